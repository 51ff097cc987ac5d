/*
 * Stores six String fields (UNIT, REVENUEGROWTHPER, ACTUALLASTYEARREVENUE, ACTUALREVENUE,
 * CurrencyCode and REVENUECODE) with getters and setters that pass each value through unchanged.
 * The field set, accessors and toString text match YearActualCon field for field. The two types
 * are unrelated, however, so a change to one is not picked up by the other.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class Values {
    private String UNIT;

    /**
     * This is held as a String and set directly; this class never derives it from ACTUALREVENUE
     * and ACTUALLASTYEARREVENUE.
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
     * Prints all six fields in declaration order, with null for any field never set.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [UNIT = "+UNIT+", REVENUEGROWTHPER = "+REVENUEGROWTHPER+", ACTUALLASTYEARREVENUE = "+ACTUALLASTYEARREVENUE+", ACTUALREVENUE = "+ACTUALREVENUE+", CurrencyCode = "+CurrencyCode+", REVENUECODE = "+REVENUECODE+"]";
    }
}
