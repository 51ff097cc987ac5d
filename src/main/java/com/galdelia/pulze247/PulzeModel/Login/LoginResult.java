/*
 * Wraps a login reply: Response and Description strings plus a single Login Data object, where the
 * other result classes here hold a list. getData returns null until setData is called, and
 * toString then prints "Data = null".
 */
package com.galdelia.pulze247.PulzeModel.Login;

import java.io.Serializable;

/**
 * Implements Serializable, and so does its Data field, the Login Data class.
 */
public class LoginResult implements Serializable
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
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
