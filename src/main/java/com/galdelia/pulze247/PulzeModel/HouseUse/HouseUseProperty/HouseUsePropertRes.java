/*
 * Wraps a house-use property reply: Response and Description strings plus a list of this package's
 * Data entries, one per property. Fields start null and change only through the setters, and
 * toString joins them without checks.
 */
package com.galdelia.pulze247.PulzeModel.HouseUse.HouseUseProperty;

import java.util.ArrayList;

public class HouseUsePropertRes {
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
