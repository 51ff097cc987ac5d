/*
 * Wraps an array of this package's Data entries with Description and Response strings, giving a
 * three-level shape: the result, then its Data entries, then their Corporate rows. Accessors read
 * and replace fields directly.
 */
package com.galdelia.pulze247.PulzeModel.noBusiness;

public class NoBusinessresult
{
    /**
     * This array is null until setData is called.
     */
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
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
