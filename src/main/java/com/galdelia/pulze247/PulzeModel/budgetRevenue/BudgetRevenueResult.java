/*
 * Wraps one BudgetRevenueData object with Description and Response strings, giving the path
 * result, then data, then a list of Budget rows.
 */
package com.galdelia.pulze247.PulzeModel.budgetRevenue;

public class BudgetRevenueResult {


    /**
     * A single object, not a list; getData returns null until setData is called.
     */
    private BudgetRevenueData Data;

    private String Description;

    private String Response;

    public BudgetRevenueData getData ()
    {
        return Data;
    }

    public void setData (BudgetRevenueData Data)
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
