/*
 * Carries a reply made of a list of ActivityGroup Data entries plus two strings, Description and
 * Response, each read and written through plain getters and setters with no checks or copying.
 */
package com.galdelia.pulze247.PulzeModel.Activity.ActivityGroup;

import java.util.ArrayList;

public class ActivityGroupRes
{
    /**
     * Data in the type argument resolves to the same-package ActivityGroup.Data class; Java keeps
     * field and type names apart, so the shared name does not clash.
     */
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
        // The list prints through ArrayList.toString, so each entry's own ClassPojo text appears
        // bracketed and comma separated.
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
