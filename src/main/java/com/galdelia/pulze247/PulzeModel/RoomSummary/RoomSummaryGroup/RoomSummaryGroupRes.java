/*
 * Wraps a room summary group reply: a list of group Data rows alongside Description and Response
 * strings, each passed in and out by reference through its accessors.
 */
package com.galdelia.pulze247.PulzeModel.RoomSummary.RoomSummaryGroup;

import java.util.ArrayList;

public class RoomSummaryGroupRes {

    /**
     * Field and type share the name Data; inside ArrayList<...> Java reads it as the type.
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
