/*
 * Groups eight strings under a budget name: selected customer, revenue code, device ID, app
 * version, customer code, OS, user ID and currency code, each with a plain getter and setter and
 * no checks.
 */
package com.galdelia.pulze247.PulzeModel.OutLetRecord;

public class BudgetResponse
{
    /**
     * Has its own accessors but is left out of toString, so string output of this object never
     * shows it.
     */
    private String SelectedCustomer;

    private String RevenueCode;

    /**
     * DeviceID, AppVersion and OS use the same names as in LoginRes, but the two classes share no
     * type.
     */
    private String DeviceID;

    private String AppVersion;

    /**
     * Stored separately from SelectedCustomer; nothing here links or compares the two codes.
     */
    private String CustomerCode;

    private String OS;

    private String UserID;

    /**
     * Kept as a plain string; no currency format or list of codes is enforced.
     */
    private String CurrencyCode;

    public String getSelectedCustomer ()
    {
        return SelectedCustomer;
    }

    public void setSelectedCustomer (String SelectedCustomer)
    {
        this.SelectedCustomer = SelectedCustomer;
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
        return "ClassPojo [RevenueCode = "+RevenueCode+", DeviceID = "+DeviceID+", AppVersion = "+AppVersion+", CustomerCode = "+CustomerCode+", OS = "+OS+", UserID = "+UserID+", CurrencyCode = "+CurrencyCode+"]";
    }
}
