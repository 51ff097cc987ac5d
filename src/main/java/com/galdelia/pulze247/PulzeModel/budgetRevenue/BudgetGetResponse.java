/*
 * Wraps a single BudgetGetData object with Description and Response strings; unlike the room
 * summary wrappers, Data here is one object rather than a list.
 */
package com.galdelia.pulze247.PulzeModel.budgetRevenue;

public class BudgetGetResponse {
    private BudgetGetData Data;

    private String Description;

    private String Response;

    public BudgetGetData getData ()
    {
        return Data;
    }

    public void setData (BudgetGetData Data)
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
        // Data is printed through BudgetGetData.toString, which in turn prints each BudgetMonth,
        // so the whole tree appears in one string.
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
