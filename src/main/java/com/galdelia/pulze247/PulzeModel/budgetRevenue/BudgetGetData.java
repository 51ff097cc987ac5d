/*
 * Carries budget data: the CurrentMonth and CurrencyCode strings plus a list of BudgetMonth rows,
 * and is itself the Data payload of BudgetGetResponse.
 */
package com.galdelia.pulze247.PulzeModel.budgetRevenue;

import java.util.ArrayList;

public class BudgetGetData
{
    /**
     * Named Budget, yet its elements are BudgetMonth, not the Budget class of this package.
     */
    private ArrayList<BudgetMonth> Budget;

    private String CurrentMonth;

    private String CurrencyCode;

    public ArrayList<BudgetMonth> getBudget ()
    {
        return Budget;
    }

    public void setBudget (ArrayList<BudgetMonth> Budget)
    {
        this.Budget = Budget;
    }

    public String getCurrentMonth ()
    {
        return CurrentMonth;
    }

    public void setCurrentMonth (String CurrentMonth)
    {
        this.CurrentMonth = CurrentMonth;
    }

    public String getCurrencyCode ()
    {
        return CurrencyCode;
    }

    public void setCurrencyCode (String CurrencyCode)
    {
        this.CurrencyCode = CurrencyCode;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [CurrentMonth = "+CurrentMonth+", CurrencyCode = "+CurrencyCode+", Budget = "+Budget+"]";
    }
}
