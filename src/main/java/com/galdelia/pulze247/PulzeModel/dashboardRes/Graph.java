/*
 * Wraps the DayActualConTrend array for one Graph entry in dashboardRes Data; the setter keeps the
 * caller's array, and the getter returns that same array.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class Graph {
    private DayActualConTrend[] DayActualConTrend;

    public DayActualConTrend[] getDayActualConTrend () {
        return DayActualConTrend;
    }

    public void setDayActualConTrend(DayActualConTrend[] dayActualConTrend) {
        this.DayActualConTrend = dayActualConTrend;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [DayActualConTrend = "+DayActualConTrend+"]";
    }
}
