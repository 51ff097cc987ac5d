/*
 * Stores six String fields for one element of the YearActualCon array that RevenueComparison
 * holds. Its getters and setters keep each value as given and do no validation. Its fields,
 * accessors and toString output are the same as those of Values, but the two types are unrelated,
 * so one can only be turned into the other by copying each field.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class YearActualCon {
    private String UNIT;

    /**
     * Set as text by its setter; nothing here computes it from ACTUALREVENUE or
     * ACTUALLASTYEARREVENUE.
     */
    private String REVENUEGROWTHPER;

    private String ACTUALLASTYEARREVENUE;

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

    /**
     * The text begins with ClassPojo rather than YearActualCon, so logged instances of this class
     * and of Values look the same.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [UNIT = "+UNIT+", REVENUEGROWTHPER = "+REVENUEGROWTHPER+", ACTUALLASTYEARREVENUE = "+ACTUALLASTYEARREVENUE+", ACTUALREVENUE = "+ACTUALREVENUE+", CurrencyCode = "+CurrencyCode+", REVENUECODE = "+REVENUECODE+"]";
    }
}
