/*
 * Holds one reply: a list of Data entries plus Description and Response strings. Each field is
 * read and written through a plain accessor with no checks, so a field stays null until its setter
 * runs.
 */
package com.galdelia.pulze247.PulzeModel.complimentary;

import java.util.ArrayList;

public class ComplimentaryRes {
    private ArrayList<Data> Data;

    private String Description;

    private String Response;

    public ArrayList<Data> getData ()
    {
        return Data;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through getData.
     */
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
        // ArrayList's toString lists the elements in order, each through Data.toString; a null
        // list prints as null.
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
