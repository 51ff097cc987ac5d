/*
 * Groups three arrays of trend rows for day, month and year, each held by reference: setters keep
 * the caller's array and getters return that same array, so changes to its elements show through
 * both.
 */
package com.galdelia.pulze247.dataaudit.Model;

public class Graph
{
    /**
     * The field shares its name with its type; inside this class the bare name refers to the
     * field.
     */
    private DayActualConTrend[] DayActualConTrend;

    private MonthActualConTrend[] MonthActualConTrend;

    private YearActualConTrend[] YearActualConTrend;

    public DayActualConTrend[] getDayActualConTrend ()
    {
        return DayActualConTrend;
    }

    public void setDayActualConTrend (DayActualConTrend[] DayActualConTrend)
    {
        this.DayActualConTrend = DayActualConTrend;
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

    @Override
    public String toString()
    {
        // Concatenates the arrays directly, so each shows as Java's default array text (type and
        // hash code) rather than its elements.
        return "ClassPojo [DayActualConTrend = "+DayActualConTrend+", MonthActualConTrend = "+MonthActualConTrend+", YearActualConTrend = "+YearActualConTrend+"]";
    }
}
