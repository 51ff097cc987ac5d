/*
 * Holds one row of five string values (CCYYMM, CurBudget, CurActual, CurChange, PrvActual) of the
 * kind a TableRevenueData keeps in its TablerData list.
 */
package com.galdelia.pulze247.PulzeModel.tabulerformat;

public class TablerData {

    /**
     * Each value stays text exactly as set; nothing here parses, rounds or validates it, so any
     * arithmetic must convert first and handle null.
     */
    private String CCYYMM;
    private String CurBudget;
    private String CurActual;
    private String CurChange;
    private String PrvActual;


    public String getCCYYMM() {
        return CCYYMM;
    }

    /**
     * The parameter shares the field's name, so "this." is needed; without it the parameter would
     * just be assigned to itself.
     */
    public void setCCYYMM(String CCYYMM) {
        this.CCYYMM = CCYYMM;
    }

    public String getCurBudget() {
        return CurBudget;
    }

    public void setCurBudget(String curBudget) {
        CurBudget = curBudget;
    }

    public String getCurActual() {
        return CurActual;
    }

    public void setCurActual(String curActual) {
        CurActual = curActual;
    }

    public String getCurChange() {
        return CurChange;
    }

    public void setCurChange(String curChange) {
        CurChange = curChange;
    }

    public String getPrvActual() {
        return PrvActual;
    }

    public void setPrvActual(String prvActual) {
        PrvActual = prvActual;
    }

    @Override
    public String toString() {
        return "ClassPojo [CCYYMM = " + CCYYMM + ", CurBudget = " + CurBudget + ", CurActual = " + CurActual + ", CurChange = " + CurChange + ", PrvActual = " + PrvActual + "]";
    }


}
