/*
 * Holds the figures for one GraphValue entry: DayBudgetCon as bare strings, a TextValues array and
 * DayActualCon rows. Each array is stored and returned by reference.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class GraphValue {
    /**
     * DayBudgetCon is a String array, not a typed row like DayActualCon, so each element is raw
     * text that the caller must interpret.
     */
    private String[] DayBudgetCon;

    private TextValues[] TextValues;

    private DayActualCon[] DayActualCon;

    public String[] getDayBudgetCon() {
        return DayBudgetCon;
    }

    public void setDayBudgetCon(String[] dayBudgetCon) {
        DayBudgetCon = dayBudgetCon;
    }

    public TextValues[] getTextValues() {
        return TextValues;
    }

    public void setTextValues(TextValues[] textValues) {
        TextValues = textValues;
    }

    public DayActualCon[] getDayActualCon() {
        return DayActualCon;
    }

    public void setDayActualCon(DayActualCon[] dayActualCon) {
        DayActualCon = dayActualCon;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [DayBudgetCon = "+DayBudgetCon+", TextValues = "+TextValues+", DayActualCon = "+DayActualCon+"]";
    }
}
