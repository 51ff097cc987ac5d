/*
 * Wraps a house-use group reply: Response and Description strings plus a list of group Data
 * entries from this package. The list reference is stored and returned as is, and it stays null
 * until setData is called.
 */
package com.galdelia.pulze247.PulzeModel.HouseUse.HouseUseGroup;

import java.util.ArrayList;

public class HouseUseGroupRes {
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
