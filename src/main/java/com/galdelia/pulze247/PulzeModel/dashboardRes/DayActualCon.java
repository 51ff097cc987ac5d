/*
 * Holds one actual-revenue row as six strings: UNIT, REVENUEGROWTHPER, ACTUALLASTYEARREVENUE,
 * ACTUALREVENUE, CurrencyCode and REVENUECODE. GraphValue keeps an array of these, and
 * MonthActualCon has the same fields.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class DayActualCon {
    private String UNIT;

    /**
     * REVENUEGROWTHPER is stored as received. This class never computes it from ACTUALREVENUE and
     * ACTUALLASTYEARREVENUE, so the three can be set independently and need not agree.
     */
    private String REVENUEGROWTHPER;

    private String ACTUALLASTYEARREVENUE;

    /**
     * The revenue figures are text, so numeric work needs parsing first, for example new
     * BigDecimal("1250.50"), and the caller must handle a null or blank value.
     */
    private String ACTUALREVENUE;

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

    public String getREVENUEGROWTHPER ()
    {
        return REVENUEGROWTHPER;
    }

    public void setREVENUEGROWTHPER (String REVENUEGROWTHPER)
    {
        this.REVENUEGROWTHPER = REVENUEGROWTHPER;
    }

    public String getACTUALLASTYEARREVENUE ()
    {
        return ACTUALLASTYEARREVENUE;
    }

    public void setACTUALLASTYEARREVENUE (String ACTUALLASTYEARREVENUE)
    {
        this.ACTUALLASTYEARREVENUE = ACTUALLASTYEARREVENUE;
    }

    public String getACTUALREVENUE ()
    {
        return ACTUALREVENUE;
    }

    public void setACTUALREVENUE (String ACTUALREVENUE)
    {
        this.ACTUALREVENUE = ACTUALREVENUE;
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

    @Override
    public String toString()
    {
        return "ClassPojo [UNIT = "+UNIT+", REVENUEGROWTHPER = "+REVENUEGROWTHPER+", ACTUALLASTYEARREVENUE = "+ACTUALLASTYEARREVENUE+", ACTUALREVENUE = "+ACTUALREVENUE+", CurrencyCode = "+CurrencyCode+", REVENUECODE = "+REVENUECODE+"]";
    }
}
