/*
 * Gathers six strings, DeviceID, AppVersion, CustomerCode, OS, UserID and CurrencyCode, each with
 * a getter and setter that pass values through unchanged. It holds no Data array, unlike
 * DashBoardResult in this package.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class DashBoardRes {

    private String DeviceID;

    private String AppVersion;

    private String CustomerCode;

    private String OS;

    private String UserID;

    /**
     * CurrencyCode is free text; nothing here checks it against CurrencyRes entries or any code
     * list.
     */
    private String CurrencyCode;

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
        // Null fields appear as the text null, because string concatenation turns a null reference
        // into "null".
        return "ClassPojo [DeviceID = "+DeviceID+", AppVersion = "+AppVersion+", CustomerCode = "+CustomerCode+", OS = "+OS+", UserID = "+UserID+", CurrencyCode = "+CurrencyCode+"]";
    }
}
