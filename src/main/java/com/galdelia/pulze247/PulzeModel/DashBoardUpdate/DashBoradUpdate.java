/*
 * Gathers the fields of a dashboard update: an IOFlag, page and field names, device, user, app
 * version and OS strings, plus an int Sequence. It has the same String fields as Input with
 * Sequence added, and its accessors only store and return values.
 */
package com.galdelia.pulze247.PulzeModel.DashBoardUpdate;

public class DashBoradUpdate
{
    private String IOFlag;

    private String PageName;

    private String DeviceID;

    private String AppVersion;

    private String FieldName;

    private String UserID;

    private String OS;

    /**
     * An int, so it reads 0 until setSequence is called and, unlike the String fields, can never
     * be null.
     */
    private int Sequence;

    public int getSequence() {
        return Sequence;
    }

    /**
     * The parameter is lower case, so the bare Sequence on the next line refers to the field and
     * needs no this prefix.
     */
    public void setSequence(int sequence) {
        Sequence = sequence;
    }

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
        return "ClassPojo [IOFlag = "+IOFlag+", PageName = "+PageName+", DeviceID = "+DeviceID+", AppVersion = "+AppVersion+", FieldName = "+FieldName+", UserID = "+UserID+", OS = "+OS+"]";
    }
}
