/*
 * Wraps a Data array together with two String fields, Description and Response; accessors keep and
 * return the given references unchanged, so unset members read as null.
 */
package com.galdelia.pulze247.dataaudit.Model;

public class RevenueResult
{
    private Data[] Data;

    private String Description;

    private String Response;

    public Data[] getData ()
    {
        return Data;
    }

    public void setData (Data[] Data)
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
        // Data is an array, so it prints as Java's default array text rather than its elements.
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
