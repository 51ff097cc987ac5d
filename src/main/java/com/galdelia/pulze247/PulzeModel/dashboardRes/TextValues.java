/*
 * Carries six String values (TOTALREVENUE, UNIT, Show, CurrencyCode, SourcePageName and
 * TOTALREVENUELable) through getters and setters that store and return each one unchanged. Null is
 * accepted, and nothing is parsed or checked.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class TextValues {
    private String TOTALREVENUE;

    private String UNIT;

    private String Show;

    private String CurrencyCode;

    private String SourcePageName;

    /**
     * The spelling Lable is shared by this field, its getter, its setter and the toString label,
     * so a rename has to change all four together.
     */
    private String TOTALREVENUELable;

    public String getTOTALREVENUE ()
    {
        return TOTALREVENUE;
    }

    public void setTOTALREVENUE (String TOTALREVENUE)
    {
        this.TOTALREVENUE = TOTALREVENUE;
    }

    public String getUNIT ()
    {
        return UNIT;
    }

    public void setUNIT (String UNIT)
    {
        this.UNIT = UNIT;
    }

    public String getShow ()
    {
        return Show;
    }

    public void setShow (String Show)
    {
        this.Show = Show;
    }

    public String getCurrencyCode ()
    {
        return CurrencyCode;
    }

    public void setCurrencyCode (String CurrencyCode)
    {
        this.CurrencyCode = CurrencyCode;
    }

    public String getSourcePageName ()
    {
        return SourcePageName;
    }

    public void setSourcePageName (String SourcePageName)
    {
        this.SourcePageName = SourcePageName;
    }

    public String getTOTALREVENUELable ()
    {
        return TOTALREVENUELable;
    }

    public void setTOTALREVENUELable (String TOTALREVENUELable)
    {
        this.TOTALREVENUELable = TOTALREVENUELable;
    }

    /**
     * Each field prints under its own name, and any field never set prints as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [TOTALREVENUE = "+TOTALREVENUE+", UNIT = "+UNIT+", Show = "+Show+", CurrencyCode = "+CurrencyCode+", SourcePageName = "+SourcePageName+", TOTALREVENUELable = "+TOTALREVENUELable+"]";
    }
}
