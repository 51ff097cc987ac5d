/*
 * Carries one row of six String values, each kept as text with no parsing, checking or defaulting,
 * so numeric-looking fields reach callers exactly as set and any unset field reads back as null.
 */
package com.galdelia.pulze247.dataaudit.Model;

public class DayActualCon
{
    private String UNIT;

    /**
     * Held as a String like every other field, so any arithmetic on it needs the caller to parse
     * it first; nothing here checks that it holds a number.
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
        // Builds the text from all six fields in declaration order; a null field prints as the
        // word null rather than throwing.
        return "ClassPojo [UNIT = "+UNIT+", REVENUEGROWTHPER = "+REVENUEGROWTHPER+", ACTUALLASTYEARREVENUE = "+ACTUALLASTYEARREVENUE+", ACTUALREVENUE = "+ACTUALREVENUE+", CurrencyCode = "+CurrencyCode+", REVENUECODE = "+REVENUECODE+"]";
    }
}
