/*
 * Holds six arrays side by side: four of the element types MonthActualCon, MonthActualConTrend,
 * YearActualCon and YearActualConTrend, and two of String (MonthBudgetCon, YearBudgetCon). Each
 * setter stores the array reference it receives and each getter returns that same reference.
 * Nothing is copied, validated or derived, so later changes to an array's elements are seen
 * through this object.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class RevenueComparison {

    /**
     * The field names repeat their element type names. Where a bare MonthActualCon is used as a
     * value it means this field, and where it is used as a type it means the class.
     */
    private MonthActualCon[] MonthActualCon;

    /**
     * These are plain String elements with no element type of their own, and nothing here checks
     * their count against the other arrays.
     */
    private String[] MonthBudgetCon;

    private String[] YearBudgetCon;

    private MonthActualConTrend[] MonthActualConTrend;

    private YearActualConTrend[] YearActualConTrend;

    private YearActualCon[] YearActualCon;

    public MonthActualCon[] getMonthActualCon ()
    {
        return MonthActualCon;
    }

    public void setMonthActualCon (MonthActualCon[] MonthActualCon)
    {
        this.MonthActualCon = MonthActualCon;
    }

    public String[] getMonthBudgetCon ()
    {
        return MonthBudgetCon;
    }

    public void setMonthBudgetCon (String[] MonthBudgetCon)
    {
        this.MonthBudgetCon = MonthBudgetCon;
    }

    public String[] getYearBudgetCon ()
    {
        return YearBudgetCon;
    }

    public void setYearBudgetCon (String[] YearBudgetCon)
    {
        this.YearBudgetCon = YearBudgetCon;
    }

    public MonthActualConTrend[] getMonthActualConTrend ()
    {
        return MonthActualConTrend;
    }

    public void setMonthActualConTrend (MonthActualConTrend[] MonthActualConTrend)
    {
        this.MonthActualConTrend = MonthActualConTrend;
    }

    public YearActualConTrend[] getYearActualConTrend ()
    {
        return YearActualConTrend;
    }

    public void setYearActualConTrend (YearActualConTrend[] YearActualConTrend)
    {
        this.YearActualConTrend = YearActualConTrend;
    }

    public YearActualCon[] getYearActualCon ()
    {
        return YearActualCon;
    }

    public void setYearActualCon (YearActualCon[] YearActualCon)
    {
        this.YearActualCon = YearActualCon;
    }

    /**
     * Arrays joined into a String appear in Java's type-and-hash form rather than as their
     * elements, and an unset array appears as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [MonthActualCon = "+MonthActualCon+", MonthBudgetCon = "+MonthBudgetCon+", YearBudgetCon = "+YearBudgetCon+", MonthActualConTrend = "+MonthActualConTrend+", YearActualConTrend = "+YearActualConTrend+", YearActualCon = "+YearActualCon+"]";
    }
}
