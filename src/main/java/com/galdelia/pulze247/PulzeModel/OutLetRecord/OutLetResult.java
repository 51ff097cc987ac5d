/*
 * Wraps an outlet reply: Response and Description strings plus a list of OutLetData code and
 * description pairs. The list is stored and returned by reference and is null until setData is
 * called, so callers iterating getData must handle that case.
 */
package com.galdelia.pulze247.PulzeModel.OutLetRecord;

import java.util.ArrayList;

public class OutLetResult
{
    private ArrayList<OutLetData> Data;

    private String Description;

    private String Response;

    public ArrayList<OutLetData> getData ()
    {
        return Data;
    }

    public void setData (ArrayList<OutLetData> Data)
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
