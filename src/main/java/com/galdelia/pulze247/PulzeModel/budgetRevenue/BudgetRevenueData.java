/*
 * Carries the CurrentMonth and CurrencyCode strings with a list of Budget rows, and is the Data
 * payload of BudgetRevenueResult; it parallels BudgetGetData but holds Budget rather than
 * BudgetMonth elements.
 */
package com.galdelia.pulze247.PulzeModel.budgetRevenue;

import java.util.ArrayList;

public class BudgetRevenueData {

    private String CurrentMonth;

    private String CurrencyCode;

    private ArrayList<Budget> Budget;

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

    /**
     * Returns the stored list reference, so changes a caller makes to it show up here.
     */
    public ArrayList<Budget> getBudget ()
    {
        return Budget;
    }

    public void setBudget (ArrayList<Budget> Budget)
    {
        this.Budget = Budget;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [CurrentMonth = "+CurrentMonth+", CurrencyCode = "+CurrencyCode+", Budget = "+Budget+"]";
    }
}
