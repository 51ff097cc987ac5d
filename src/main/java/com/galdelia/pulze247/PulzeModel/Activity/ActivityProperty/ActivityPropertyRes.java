/*
 * Wraps an activity-property reply made of Response and Description strings and a list of property
 * Data records, each of which in turn holds its own list of ActivityProperty entries.
 */
package com.galdelia.pulze247.PulzeModel.Activity.ActivityProperty;

import java.util.ArrayList;

public class ActivityPropertyRes
{
    /**
     * The list is kept by reference, so if a caller changes its list after setData, getData
     * returns those changes.
     */
    private ArrayList<Data> Data;

    private String Description;

    private String Response;

    public ArrayList<Data> getData ()
    {
        return Data;
    }

    public void setData (ArrayList<Data> Data)
    {
        this.Data = Data;
    }

    public String getDescription ()
    {
        return Description;
    }

    public void setDescription (String Description)
    {
        this.Description = Description;
    }

    public String getResponse ()
    {
        return Response;
    }

    public void setResponse (String Response)
    {
        this.Response = Response;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
