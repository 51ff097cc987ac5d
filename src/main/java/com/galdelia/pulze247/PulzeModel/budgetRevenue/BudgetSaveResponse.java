/*
 * Holds a list of BudgetSaveData rows together with seven strings for the revenue code, device,
 * app version, customer, OS, user and selected customer. It repeats the header fields of
 * BudgetRevenueRes except OutletCode and CurrencyCode, which move onto each row of Data.
 */
package com.galdelia.pulze247.PulzeModel.budgetRevenue;

import java.util.ArrayList;

public class BudgetSaveResponse {

    /**
     * Stored and returned by reference, so rows added to the list after setData are part of this
     * object; an unset list reads as null, not empty.
     */
    private ArrayList<BudgetSaveData> Data;

    private String RevenueCode;

    private String DeviceID;

    private String AppVersion;

    private String CustomerCode;

    private String OS;

    private String UserID;

    private String SelectedCustomer;

    public String getSelectedCustomer() {
        return SelectedCustomer;
    }

    /**
     * Parameter case differs from the field, so the unqualified SelectedCustomer assigns the
     * field.
     */
    public void setSelectedCustomer(String selectedCustomer) {
        SelectedCustomer = selectedCustomer;
    }

    public ArrayList<BudgetSaveData> getData ()
    {
        return Data;
    }

    public void setData (ArrayList<BudgetSaveData> Data)
    {
        this.Data = Data;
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

    @Override
    public String toString()
    {
        return "ClassPojo [Data = "+Data+", RevenueCode = "+RevenueCode+", DeviceID = "+DeviceID+", AppVersion = "+AppVersion+", CustomerCode = "+CustomerCode+", OS = "+OS+", UserID = "+UserID+"]";
    }
}
