/*
 * Carries one row of six String fields shaped like DayActualCon and MonthActualCon; each setter
 * stores its argument as given and each getter returns it, with no parsing, range check or null
 * handling.
 */
package com.galdelia.pulze247.dataaudit.Model;

public class YearActualCon
{
    private String UNIT;

    /**
     * Text rather than a number; nothing here checks that it holds a valid figure.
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

    @Override
    public String toString()
    {
        // Joins all six fields in declaration order, writing null for any that are unset.
        return "ClassPojo [UNIT = "+UNIT+", REVENUEGROWTHPER = "+REVENUEGROWTHPER+", ACTUALLASTYEARREVENUE = "+ACTUALLASTYEARREVENUE+", ACTUALREVENUE = "+ACTUALREVENUE+", CurrencyCode = "+CurrencyCode+", REVENUECODE = "+REVENUECODE+"]";
    }
}
