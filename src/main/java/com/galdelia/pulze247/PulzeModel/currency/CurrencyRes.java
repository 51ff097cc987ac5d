/*
 * Wraps a reply as an array of currency Data entries plus Description and Response strings, each
 * read and replaced through an accessor with no validation.
 */
package com.galdelia.pulze247.PulzeModel.currency;

public class CurrencyRes {
    private Data[] Data;

    private String Description;

    private String Response;

    public Data[] getData ()
    {
        return Data;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through getData.
     */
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
