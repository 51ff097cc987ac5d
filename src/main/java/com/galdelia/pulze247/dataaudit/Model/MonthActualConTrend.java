/*
 * Holds one trend row of six String fields, matching DayActualConTrend field for field but
 * declared as its own type, with getters and setters that store and return values unchanged.
 */
package com.galdelia.pulze247.dataaudit.Model;

public class MonthActualConTrend
{
    /**
     * Held as a String with no format check.
     */
    private String CCYYMM;

    private String UNIT;

    private String AMOUNT;

    private String CurrencyCode;

    private String REVENUECODE;

    private String ACTUAL;

    public String getUNIT ()
    {
        return UNIT;
    }

    public void setUNIT (String UNIT)
    {
        this.UNIT = UNIT;
    }

    public String getCCYYMM ()
    {
        return CCYYMM;
    }

    public void setCCYYMM (String CCYYMM)
    {
        this.CCYYMM = CCYYMM;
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
        // Prints UNIT first, then CCYYMM, which differs from the field declaration order; unset
        // fields appear as the word null.
        return "ClassPojo [UNIT = "+UNIT+", CCYYMM = "+CCYYMM+", AMOUNT = "+AMOUNT+", CurrencyCode = "+CurrencyCode+", REVENUECODE = "+REVENUECODE+", ACTUAL = "+ACTUAL+"]";
    }
}
