/*
 * Describes one property by CUSTCODE, PropertyName and City and carries the list of
 * ComplimentaryProperty entries for it, with accessors that store and return values unchanged.
 */
package com.galdelia.pulze247.PulzeModel.ComplimentaryProperty;

import java.util.ArrayList;

public class Data
{
    /**
     * Field names mirror ActivityProperty.Data except for this list, so code that walks both kinds
     * reads getComplimentary here and getActivity there.
     */
    private ArrayList<ComplimentaryProperty> Complimentary;

    private String CUSTCODE;

    private String PropertyName;

    private String City;

    public ArrayList<ComplimentaryProperty> getComplimentary ()
    {
        return Complimentary;
    }

    public void setComplimentary (ArrayList<ComplimentaryProperty> Complimentary)
    {
        this.Complimentary = Complimentary;
    }

    public String getCUSTCODE ()
    {
        return CUSTCODE;
    }

    public void setCUSTCODE (String CUSTCODE)
    {
        this.CUSTCODE = CUSTCODE;
    }

    public String getPropertyName ()
    {
        return PropertyName;
    }

    public void setPropertyName (String PropertyName)
    {
        this.PropertyName = PropertyName;
    }

    public String getCity ()
    {
        return City;
    }

    public void setCity (String City)
    {
        this.City = City;
    }

    @Override
    public String toString()
    {
        // An unset list prints as null rather than as an empty pair of brackets.
        return "ClassPojo [Complimentary = "+Complimentary+", CUSTCODE = "+CUSTCODE+", PropertyName = "+PropertyName+", City = "+City+"]";
    }

}
