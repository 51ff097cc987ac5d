/*
 * Bundles six arrays: month, day and year rows of their own types, plus three String arrays named
 * for budget figures. Every accessor passes the array reference straight through without copying,
 * and any array left unset stays null.
 */
package com.galdelia.pulze247.dataaudit.Model;

public class GraphValue
{
    private MonthActualCon[] MonthActualCon;

    /**
     * These budget entries are bare Strings, unlike the actual entries beside them, which are
     * objects of their own row types.
     */
    private String[] MonthBudgetCon;

    private String[] DayBudgetCon;

    private String[] YearBudgetCon;

    private DayActualCon[] DayActualCon;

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

    public String[] getDayBudgetCon ()
    {
        return DayBudgetCon;
    }

    public void setDayBudgetCon (String[] DayBudgetCon)
    {
        this.DayBudgetCon = DayBudgetCon;
    }

    public String[] getYearBudgetCon ()
    {
        return YearBudgetCon;
    }

    public void setYearBudgetCon (String[] YearBudgetCon)
    {
        this.YearBudgetCon = YearBudgetCon;
    }

    public DayActualCon[] getDayActualCon ()
    {
        return DayActualCon;
    }

    public void setDayActualCon (DayActualCon[] DayActualCon)
    {
        this.DayActualCon = DayActualCon;
    }

    public YearActualCon[] getYearActualCon ()
    {
        return YearActualCon;
    }

    public void setYearActualCon (YearActualCon[] YearActualCon)
    {
        this.YearActualCon = YearActualCon;
    }

    @Override
    public String toString()
    {
        // Each array is joined as Java's default array text (type and hash code), so the output
        // does not list any elements.
        return "ClassPojo [MonthActualCon = "+MonthActualCon+", MonthBudgetCon = "+MonthBudgetCon+", DayBudgetCon = "+DayBudgetCon+", YearBudgetCon = "+YearBudgetCon+", DayActualCon = "+DayActualCon+", YearActualCon = "+YearActualCon+"]";
    }
}
