/*
 * Groups four lists of Amount/CCYYMM points: current-year change, current-year actual,
 * previous-year actual and current-year budget. Each list uses its own class, although those
 * classes share the same two fields. Nothing links the lengths or order of the lists, and each
 * stays null until set. RevenueGraph has the same shape, but RevenueData holds a RevenueGraph, not
 * this class.
 */
package com.galdelia.pulze247.PulzeModel.revenuecomparison;

import java.util.ArrayList;

public class Graph {
    /**
     * Each field has the same name as its element type. Inside this class, a bare name such as
     * CurrentYearChange in an expression resolves to the field, not the class.
     */
    private ArrayList<CurrentYearChange> CurrentYearChange;

    private ArrayList<CurrentYearActual> CurrentYearActual;

    private ArrayList<PreviousYearActual> PreviousYearActual;

    private ArrayList<CurrentYearBudget> CurrentYearBudget;

    public ArrayList<CurrentYearChange> getCurrentYearChange() {
        return CurrentYearChange;
    }

    public void setCurrentYearChange(ArrayList<CurrentYearChange> CurrentYearChange) {
        this.CurrentYearChange = CurrentYearChange;
    }

    public ArrayList<CurrentYearActual> getCurrentYearActual() {
        return CurrentYearActual;
    }

    public void setCurrentYearActual(ArrayList<CurrentYearActual> CurrentYearActual) {
        this.CurrentYearActual = CurrentYearActual;
    }

    public ArrayList<PreviousYearActual> getPreviousYearActual() {
        return PreviousYearActual;
    }

    public void setPreviousYearActual(ArrayList<PreviousYearActual> PreviousYearActual) {
        this.PreviousYearActual = PreviousYearActual;
    }

    public ArrayList<CurrentYearBudget> getCurrentYearBudget() {
        return CurrentYearBudget;
    }

    public void setCurrentYearBudget(ArrayList<CurrentYearBudget> CurrentYearBudget) {
        this.CurrentYearBudget = CurrentYearBudget;
    }

    @Override
    public String toString() {
        return "ClassPojo [CurrentYearChange = " + CurrentYearChange + ", CurrentYearActual = " + CurrentYearActual + ", PreviousYearActual = " + PreviousYearActual + ", CurrentYearBudget = " + CurrentYearBudget + "]";
    }
}
