/*
 * Describes one outlet's revenue: its name and code, the actual, budget and change figures, a
 * currency code, Unit, and a RevenueGraph holding the series of points. Every figure is a string,
 * so callers must parse it before formatting or doing arithmetic. Every field, Graph included, is
 * null until its setter runs. RevenueResult carries a list of these.
 */
package com.galdelia.pulze247.PulzeModel.revenuecomparison;

public class RevenueData {

    private String RevenueActual;

    private String OutletName;

    private String OutletCode;

    /**
     * Typed as RevenueGraph although the field is named Graph. The Graph class in this package has
     * the same four lists, but it is a different type and cannot be assigned here.
     */
    private RevenueGraph Graph;

    private String RevenueChange;

    private String RevenueBudget;

    private String CurrencyCode;

    private String Unit;

    public String getRevenueActual() {
        return RevenueActual;
    }

    public void setRevenueActual(String RevenueActual) {
        this.RevenueActual = RevenueActual;
    }

    public String getOutletName() {
        return OutletName;
    }

    public void setOutletName(String OutletName) {
        this.OutletName = OutletName;
    }

    public String getOutletCode() {
        return OutletCode;
    }

    public void setOutletCode(String OutletCode) {
        this.OutletCode = OutletCode;
    }

    public RevenueGraph getGraph() {
        return Graph;
    }

    public void setGraph(RevenueGraph Graph) {
        this.Graph = Graph;
    }

    public String getRevenueChange() {
        return RevenueChange;
    }

    public void setRevenueChange(String RevenueChange) {
        this.RevenueChange = RevenueChange;
    }

    public String getRevenueBudget() {
        return RevenueBudget;
    }

    public void setRevenueBudget(String RevenueBudget) {
        this.RevenueBudget = RevenueBudget;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String CurrencyCode) {
        this.CurrencyCode = CurrencyCode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    @Override
    public String toString() {
        // Graph is printed through RevenueGraph.toString, so all four of its lists appear inline.
        return "ClassPojo [RevenueActual = " + RevenueActual + ", OutletName = " + OutletName + ", OutletCode = " + OutletCode + ", Graph = " + Graph + ", RevenueChange = " + RevenueChange + ", RevenueBudget = " + RevenueBudget + ", CurrencyCode = " + CurrencyCode + ", Unit = " + Unit + "]";
    }
}
