/*
 * Wraps a reply as an array of dashboardRes Data entries, each carrying Graph, GraphValue and
 * DashboardShow arrays, plus Description and Response strings.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class DashBoardResult {
    private Data[] Data;

    private String Description;

    private String Response;

    public Data[] getData () {
        return Data;
    }

    /**
     * Keeps the caller's array by reference, with no copy and no null check.
     */
    public void setData(Data[] Data) {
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
