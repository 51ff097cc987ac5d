/*
 * One entry in a TableRevenue list: outlet name and code, currency code, unit and the TablerData
 * rows that belong to it. Values are stored as given with no checks, and setTablerData keeps the
 * caller's list reference rather than a copy, so later changes to that list show through
 * getTablerData.
 */
package com.galdelia.pulze247.PulzeModel.tabulerformat;

import java.util.ArrayList;

public class TableRevenueData {

    private String OutletName;

    private String OutletCode;

    private ArrayList<TablerData> TablerData;

    private String CurrencyCode;

    private String Unit;

    public String getOutletName() {
        return OutletName;
    }

    public void setOutletName(String outletName) {
        OutletName = outletName;
    }

    public String getOutletCode() {
        return OutletCode;
    }

    public void setOutletCode(String outletCode) {
        OutletCode = outletCode;
    }

    public ArrayList<TablerData> getTablerData() {
        return TablerData;
    }

    public void setTablerData(ArrayList<TablerData> tablerData) {
        TablerData = tablerData;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    @Override
    public String toString() {
        // The TablerData list is rendered by ArrayList.toString, which nests each row's own
        // ClassPojo text inside this one.
        return "ClassPojo [OutletName = " + OutletName + ", OutletCode = " + OutletCode + ", TablerData = " + TablerData + ", CurrencyCode = " + CurrencyCode + ", Unit = " + Unit + "]";
    }
}
