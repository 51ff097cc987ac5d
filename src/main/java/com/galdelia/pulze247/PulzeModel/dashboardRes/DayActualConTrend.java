/*
 * Holds one trend point as six strings: CCYYMM, UNIT, AMOUNT, CurrencyCode, REVENUECODE and
 * ACTUAL. Graph keeps an array of these, and MonthActualConTrend has the same fields in another
 * order.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class DayActualConTrend {
    /**
     * CCYYMM is plain text with no parsing or range check, so any value, including null, is
     * accepted.
     */
    private String CCYYMM;

    private String UNIT;

    /**
     * AMOUNT and ACTUAL are separate strings. Nothing here relates or converts them, so callers
     * must parse each one before plotting or summing.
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
        return "ClassPojo [CCYYMM = "+CCYYMM+", UNIT = "+UNIT+", AMOUNT = "+AMOUNT+", CurrencyCode = "+CurrencyCode+", REVENUECODE = "+REVENUECODE+", ACTUAL = "+ACTUAL+"]";
    }
}
