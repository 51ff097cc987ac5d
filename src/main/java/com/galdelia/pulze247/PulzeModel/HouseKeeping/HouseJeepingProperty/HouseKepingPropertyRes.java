/*
 * Wraps a housekeeping reply: a Response and Description string pair plus a list of per-property
 * Data entries from the same package. Nothing is checked or defaulted, so getData returns null
 * when no list was set, and toString then prints null for it.
 */
package com.galdelia.pulze247.PulzeModel.HouseKeeping.HouseJeepingProperty;

import java.util.ArrayList;

public class HouseKepingPropertyRes {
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
