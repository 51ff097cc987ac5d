/*
 * Holds nine identification and selection strings: revenue code, device ID, app version, customer
 * code, OS, selected customer, user ID, trend type and currency code. It carries none of the
 * revenue figures; those live in RevenueResult and RevenueData. Every field is null until its
 * setter runs, and no field is checked or given a default.
 */
package com.galdelia.pulze247.PulzeModel.revenuecomparison;

public class RevenueResponse {

    private String RevenueCode;

    private String DeviceID;

    private String AppVersion;


    private String CustomerCode;

    private String OS;

    private String SelectedCustomer;

    private String UserID;

    private String TrendType;

    private String CurrencyCode;

    public String getRevenueCode() {
        return RevenueCode;
    }

    public void setRevenueCode(String RevenueCode) {
        this.RevenueCode = RevenueCode;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public String getSelectedCustomer() {
        return SelectedCustomer;
    }

    public void setSelectedCustomer(String SelectedCustomer) {
        this.SelectedCustomer = SelectedCustomer;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getTrendType() {
        return TrendType;
    }

    public void setTrendType(String TrendType) {
        this.TrendType = TrendType;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    /**
     * The parameter name differs from the field name by case, so the plain assignment reaches the
     * field without this and works like the other setters.
     */
    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    @Override
    public String toString() {
        // Lists all nine fields on one line; unset ones print as "null".
        return "ClassPojo [RevenueCode = " + RevenueCode + ", DeviceID = " + DeviceID + ", AppVersion = " + AppVersion + ", CustomerCode = " + CustomerCode + ", OS = " + OS + ", SelectedCustomer = " + SelectedCustomer + ", UserID = " + UserID + ", TrendType = " + TrendType + ", CurrencyCode = " + CurrencyCode + "]";
    }


}
