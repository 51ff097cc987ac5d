/*
 * Wraps a list of Data items from the same package with Description and Response strings. The
 * getter hands back the very list passed to the setter, so a change made through either reference
 * is seen by both.
 */
package com.galdelia.pulze247.PulzeModel.eodProjection.EodProjectionGroup;

import java.util.ArrayList;

public class EodProjectionRes
{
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
        // The list prints each of its items through Data.toString.
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
