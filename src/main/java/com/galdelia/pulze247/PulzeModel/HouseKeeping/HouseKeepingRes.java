/*
 * Wraps a housekeeping reply made of Response and Description strings plus an array of
 * HouseKeeping Data records, unlike the other reply classes, which hold an ArrayList.
 */
package com.galdelia.pulze247.PulzeModel.HouseKeeping;

public class HouseKeepingRes
{
    /**
     * A plain array has a fixed length once set, so adding a record means building a new array and
     * passing it to setData.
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
