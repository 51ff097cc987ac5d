/*
 * Wraps a list of per-property Data entries, each carrying its own EODProjectionProperty rows,
 * with Description and Response strings. Its shape mirrors EodProjectionRes, but Data here
 * resolves to the class in this package, not the group-level one, since both classes share the
 * same simple name.
 */
package com.galdelia.pulze247.PulzeModel.eodProjection.EodProjectionPropertywise;

import java.util.ArrayList;

public class EodProjectionPropertyRes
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
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
