/*
 * Holds nine plain string fields naming a revenue code, device, app version, outlet, customer, OS,
 * user, currency and a selected customer, each read and written through its own accessor with no
 * validation. It carries no Data, Description or Response fields, so it is shaped unlike the
 * result wrappers in this package; BudgetSaveResponse repeats most of the same fields.
 */
package com.galdelia.pulze247.PulzeModel.budgetRevenue;

public class BudgetRevenueRes {
    private String RevenueCode;

    private String DeviceID;

    private String AppVersion;

    private String OutletCode;

    private String CustomerCode;

    private String OS;

    private String UserID;

    /**
     * CurrencyCode sits at the top level here, while BudgetSaveResponse keeps it on each
     * BudgetSaveData row instead.
     */
    private String CurrencyCode;

    private String SelectedCustomer;

    public String getSelectedCustomer() {
        return SelectedCustomer;
    }

    /**
     * The parameter is lowercase, so the bare name SelectedCustomer on the left refers to the
     * field; renaming the parameter to match would make the assignment write the parameter to
     * itself.
     */
    public void setSelectedCustomer(String selectedCustomer) {
        SelectedCustomer = selectedCustomer;
    }

    public String getRevenueCode ()
    {
        return RevenueCode;
    }

    public void setRevenueCode (String RevenueCode)
    {
        this.RevenueCode = RevenueCode;
    }

    public String getDeviceID ()
    {
        return DeviceID;
    }

    public void setDeviceID (String DeviceID)
    {
        this.DeviceID = DeviceID;
    }

    public String getAppVersion ()
    {
        return AppVersion;
    }

    public void setAppVersion (String AppVersion)
    {
        this.AppVersion = AppVersion;
    }

    public String getOutletCode ()
    {
        return OutletCode;
    }

    public void setOutletCode (String OutletCode)
    {
        this.OutletCode = OutletCode;
    }

    public String getCustomerCode ()
    {
        return CustomerCode;
    }

    public void setCustomerCode (String CustomerCode)
    {
        this.CustomerCode = CustomerCode;
    }

    public String getOS ()
    {
        return OS;
    }

    public void setOS (String OS)
    {
        this.OS = OS;
    }

    public String getUserID ()
    {
        return UserID;
    }

    public void setUserID (String UserID)
    {
        this.UserID = UserID;
    }

    public String getCurrencyCode ()
    {
        return CurrencyCode;
    }

    public void setCurrencyCode (String CurrencyCode)
    {
        this.CurrencyCode = CurrencyCode;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [RevenueCode = "+RevenueCode+", DeviceID = "+DeviceID+", AppVersion = "+AppVersion+", OutletCode = "+OutletCode+", CustomerCode = "+CustomerCode+", OS = "+OS+", UserID = "+UserID+", CurrencyCode = "+CurrencyCode+"]";
    }
}
