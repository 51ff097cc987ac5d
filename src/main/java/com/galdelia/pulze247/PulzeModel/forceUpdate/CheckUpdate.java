/*
 * Wraps a single Data object from this package, not a list, alongside Description and Response
 * strings. getData returns null until setData has been called, so callers must check before
 * reading its fields.
 */
package com.galdelia.pulze247.PulzeModel.forceUpdate;

public class CheckUpdate
{
    private Data Data;

    private String Description;

    private String Response;

    public Data getData ()
    {
        return Data;
    }

    public void setData (Data Data)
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
        // Data is printed through its own toString.
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
