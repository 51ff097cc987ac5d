/*
 * Holds one trend point as six strings, the same set as DayActualConTrend with UNIT listed first,
 * passed through plain accessors with no conversion.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class MonthActualConTrend {
    private String UNIT;

    /**
     * CCYYMM is text, so sorting points by it as strings gives numeric order only when every value
     * has the same number of digits.
     */
    private String CCYYMM;

    /**
     * AMOUNT is not parsed here, so a malformed value only fails when a caller converts it.
     */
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
        // A null field prints as "null", so toString never throws on unset fields.
        return "ClassPojo [UNIT = "+UNIT+", CCYYMM = "+CCYYMM+", AMOUNT = "+AMOUNT+", CurrencyCode = "+CurrencyCode+", REVENUECODE = "+REVENUECODE+", ACTUAL = "+ACTUAL+"]";
    }
}
