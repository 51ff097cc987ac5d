/*
 * Holds the seven String fields of a dashboard update, IOFlag, PageName, DeviceID, AppVersion,
 * FieldName, UserID and OS, each stored and returned unchanged; DashBoradUpdate has these same
 * fields plus an int Sequence.
 */
package com.galdelia.pulze247.PulzeModel.DashBoardUpdate;

public class Input
{
    /**
     * Every field starts as null, so setting only some of them leaves the rest null for any
     * reader.
     */
    private String IOFlag;

    private String PageName;

    private String DeviceID;

    private String AppVersion;

    private String FieldName;

    private String UserID;

    private String OS;

    public String getIOFlag ()
    {
        return IOFlag;
    }

    public void setIOFlag (String IOFlag)
    {
        this.IOFlag = IOFlag;
    }

    public String getPageName ()
    {
        return PageName;
    }

    public void setPageName (String PageName)
    {
        this.PageName = PageName;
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

    public String getFieldName ()
    {
        return FieldName;
    }

    public void setFieldName (String FieldName)
    {
        this.FieldName = FieldName;
    }

    public String getUserID ()
    {
        return UserID;
    }

    public void setUserID (String UserID)
    {
        this.UserID = UserID;
    }

    public String getOS ()
    {
        return OS;
    }

    public void setOS (String OS)
    {
        this.OS = OS;
    }

    @Override
    public String toString()
    {
        // Field order matches the declarations, so a fresh instance prints ClassPojo [IOFlag =
        // null, PageName = null, DeviceID = null, AppVersion = null, FieldName = null, UserID =
        // null, OS = null].
        return "ClassPojo [IOFlag = "+IOFlag+", PageName = "+PageName+", DeviceID = "+DeviceID+", AppVersion = "+AppVersion+", FieldName = "+FieldName+", UserID = "+UserID+", OS = "+OS+"]";
    }
}
