/*
 * Holds five String fields for one element of the YearActualConTrend array in RevenueComparison.
 * UNIT, CurrencyCode and REVENUECODE also appear in YearActualCon, and CCYYMM and AMOUNT are added
 * here. The accessors store and return values unchanged.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class YearActualConTrend {

    private String UNIT;

    private String CCYYMM;

    /**
     * Kept as a String, so a caller must parse it before summing or comparing amounts.
     */
    private String AMOUNT;

    private String CurrencyCode;

    private String REVENUECODE;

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

    /**
     * Lists the five fields in declaration order, and unset fields print as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [UNIT = "+UNIT+", CCYYMM = "+CCYYMM+", AMOUNT = "+AMOUNT+", CurrencyCode = "+CurrencyCode+", REVENUECODE = "+REVENUECODE+"]";
    }

}
