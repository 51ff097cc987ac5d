/*
 * Carries one trend row of six String fields with plain getters and setters; nothing is parsed or
 * validated, so values keep whatever form the setter received and unset ones stay null.
 */
package com.galdelia.pulze247.dataaudit.Model;

public class DayActualConTrend
{
    /**
     * Stored as a String; nothing here checks its length or digits.
     */
    private String CCYYMM;

    private String UNIT;

    /**
     * Like the other fields, holds text rather than a number.
     */
    private String AMOUNT;

    private String CurrencyCode;

    private String REVENUECODE;

    private String ACTUAL;

    public String getCCYYMM ()
    {
        return CCYYMM;
    }

    public void setCCYYMM (String CCYYMM)
    {
        this.CCYYMM = CCYYMM;
    }

    public String getUNIT ()
    {
        return UNIT;
    }

    public void setUNIT (String UNIT)
    {
        this.UNIT = UNIT;
    }

    public String getAMOUNT ()
    {
        return AMOUNT;
    }

    public void setAMOUNT (String AMOUNT)
    {
        this.AMOUNT = AMOUNT;
    }

    public String getCurrencyCode ()
    {
        return CurrencyCode;
    }

    public void setCurrencyCode (String CurrencyCode)
    {
        this.CurrencyCode = CurrencyCode;
    }

    public String getREVENUECODE ()
    {
        return REVENUECODE;
    }

    public void setREVENUECODE (String REVENUECODE)
    {
        this.REVENUECODE = REVENUECODE;
    }

    public String getACTUAL ()
    {
        return ACTUAL;
    }

    public void setACTUAL (String ACTUAL)
    {
        this.ACTUAL = ACTUAL;
    }

    @Override
    public String toString()
    {
        // Lists the fields in declaration order, printing null for any that were never set.
        return "ClassPojo [CCYYMM = "+CCYYMM+", UNIT = "+UNIT+", AMOUNT = "+AMOUNT+", CurrencyCode = "+CurrencyCode+", REVENUECODE = "+REVENUECODE+", ACTUAL = "+ACTUAL+"]";
    }
}
