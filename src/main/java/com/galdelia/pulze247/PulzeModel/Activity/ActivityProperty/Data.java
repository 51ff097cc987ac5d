/*
 * Describes one property by CUSTCODE, PropertyName and City, together with the list of
 * ActivityProperty entries attached to it.
 */
package com.galdelia.pulze247.PulzeModel.Activity.ActivityProperty;

import java.util.ArrayList;

public class Data
{
    /**
     * Null until setActivity is called, so a caller iterating getActivity on a record built
     * without it must check for null first.
     */
    private ArrayList<ActivityProperty> Activity;

    private String CUSTCODE;

    private String PropertyName;

    private String City;

    public ArrayList<ActivityProperty> getActivity ()
    {
        return Activity;
    }

    public void setActivity (ArrayList<ActivityProperty> Activity)
    {
        this.Activity = Activity;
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
        // An unset Activity list prints as null, while a set one prints its entries bracketed
        // through ArrayList.toString.
        return "ClassPojo [Activity = "+Activity+", CUSTCODE = "+CUSTCODE+", PropertyName = "+PropertyName+", City = "+City+"]";
    }
}
