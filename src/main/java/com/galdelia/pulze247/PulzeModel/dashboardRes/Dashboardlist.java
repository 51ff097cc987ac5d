/*
 * Holds one display row with no toString and no logic: several name and title strings, Revenue,
 * Budget, Actual and Last text, two double values and one String value, a currency string and an
 * int lengthCur. Each is read and written through its own getter and setter.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class Dashboardlist {

    private String name;
    private String atualName;
    private String budgetName;
    private String lastActualname;
    private String currency;
    private String unit;
    private String Type;
    private String Revenue;
    private String Budget;
    private String Actual;
    private String Last;
    private String value;
    private String gp;
    /**
     * pagetitle is reached through two getter and setter pairs, getPageTitle/setPageTitle and
     * getPagetitle/setPagetitle, and both pairs read and write this same field.
     */
    private String pagetitle;
    private String title;
    /**
     * lengthCur is a primitive int, so it is 0 until setLengthCur runs; nothing here derives it
     * from currency.
     */
    private int lengthCur;

    /**
     * Bvalue and Lvalue are doubles that default to 0.0, while Avalue below is a String that stays
     * null until set, so callers must handle the three differently.
     */
    private double Bvalue, Lvalue;
    private String Avalue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAtualName() {
        return atualName;
    }

    public void setAtualName(String atualName) {
        this.atualName = atualName;
    }

    public String getBudgetName() {
        return budgetName;
    }

    public void setBudgetName(String budgetName) {
        this.budgetName = budgetName;
    }

    public String getLastActualname() {
        return lastActualname;
    }

    public void setLastActualname(String lastActualname) {
        this.lastActualname = lastActualname;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getRevenue() {
        return Revenue;
    }

    public void setRevenue(String revenue) {
        Revenue = revenue;
    }

    public String getBudget() {
        return Budget;
    }

    public void setBudget(String budget) {
        Budget = budget;
    }

    /**
     * Returns the stored double. Budget keeps its own text, and no setter updates the other field,
     * so the two can disagree.
     */
    public double getBvalue() {
        return Bvalue;
    }

    public void setBvalue(double bvalue) {
        Bvalue = bvalue;
    }

    public String getActual() {
        return Actual;
    }

    public void setActual(String actual) {
        Actual = actual;
    }

    /**
     * Avalue is returned as text. Unlike Bvalue and Lvalue, a caller must parse it before
     * arithmetic, for example "12.5" through Double.parseDouble.
     */
    public String getAvalue() {
        return Avalue;
    }

    public void setAvalue(String avalue) {
        Avalue = avalue;
    }

    public String getLast() {
        return Last;
    }

    public void setLast(String last) {
        Last = last;
    }

    public double getLvalue() {
        return Lvalue;
    }

    public void setLvalue(double lvalue) {
        Lvalue = lvalue;
    }

    public String getPageTitle() {
        return pagetitle;
    }

    public void setPageTitle(String pagetitle) {
        this.pagetitle = pagetitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGp() {
        return gp;
    }

    public String getPagetitle() {
        return pagetitle;
    }

    public void setPagetitle(String pagetitle) {
        this.pagetitle = pagetitle;
    }

    public int getLengthCur() {
        return lengthCur;
    }

    public void setLengthCur(int lengthCur) {
        this.lengthCur = lengthCur;
    }

    public void setGp(String gp) {
        this.gp = gp;
    }
}
