/*
 * Wraps an array of Data elements with two Strings, Description and Response. The accessors keep
 * the array reference as given instead of copying it.
 */
package com.galdelia.pulze247.PulzeModel.eodProjection;

public class EodProjectionRes {
    /**
     * This field shares its name with the Data class. As a value, Data means this field; in type
     * positions such as Data[], it means the class.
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

    /**
     * The Data array prints in Java's type-and-hash array form rather than element by element.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
