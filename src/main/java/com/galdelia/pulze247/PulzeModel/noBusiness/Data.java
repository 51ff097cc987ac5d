/*
 * Groups an array of Corporate rows with PROPERTYNAME and CITY strings. The array is stored and
 * returned as the same reference, so writes into its slots show through every holder.
 */
package com.galdelia.pulze247.PulzeModel.noBusiness;

public class Data
{

    /**
     * This array is null until it is set; an empty array that has been set gives zero rows.
     */
    private Corporate[] Corporate;

    private String PROPERTYNAME;

    private String CITY;

    public Corporate[] getCorporate ()
    {
        return Corporate;
    }

    public void setCorporate (Corporate[] Corporate)
    {
        this.Corporate = Corporate;
    }

    public String getPROPERTYNAME ()
    {
        return PROPERTYNAME;
    }

    public void setPROPERTYNAME (String PROPERTYNAME)
    {
        this.PROPERTYNAME = PROPERTYNAME;
    }

    public String getCITY ()
    {
        return CITY;
    }

    public void setCITY (String CITY)
    {
        this.CITY = CITY;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Corporate = "+Corporate+", PROPERTYNAME = "+PROPERTYNAME+", CITY = "+CITY+"]";
    }
}
