/*
 * Carries device and user details as eight Strings: GCMDeviceKey, DeviceID, AppVersion,
 * DevicePhoneNumber, OS, UserID, Language and DeviceMailID. Each field starts null and changes
 * only through its setter, with no format checks, so values are stored exactly as given.
 */
package com.galdelia.pulze247.PulzeModel.gcm;

public class PushNotification
{
    /**
     * Kept as a plain String; an empty or null key is stored unchanged.
     */
    private String GCMDeviceKey;

    private String DeviceID;

    /**
     * AppVersion is text, so comparing versions as Strings orders "1.10" before "1.9".
     */
    private String AppVersion;

    private String DevicePhoneNumber;

    private String OS;

    private String UserID;

    private String Language;

    private String DeviceMailID;

    public String getGCMDeviceKey ()
    {
        return GCMDeviceKey;
    }

    public void setGCMDeviceKey (String GCMDeviceKey)
    {
        this.GCMDeviceKey = GCMDeviceKey;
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

    public String getDevicePhoneNumber ()
    {
        return DevicePhoneNumber;
    }

    public void setDevicePhoneNumber (String DevicePhoneNumber)
    {
        this.DevicePhoneNumber = DevicePhoneNumber;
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

    public String getLanguage ()
    {
        return Language;
    }

    public void setLanguage (String Language)
    {
        this.Language = Language;
    }

    public String getDeviceMailID ()
    {
        return DeviceMailID;
    }

    public void setDeviceMailID (String DeviceMailID)
    {
        this.DeviceMailID = DeviceMailID;
    }

    @Override
    public String toString()
    {
        // toString includes every field, DevicePhoneNumber and DeviceMailID among them, so
        // printing this object writes those values out in full.
        return "ClassPojo [GCMDeviceKey = "+GCMDeviceKey+", DeviceID = "+DeviceID+", AppVersion = "+AppVersion+", DevicePhoneNumber = "+DevicePhoneNumber+", OS = "+OS+", UserID = "+UserID+", Language = "+Language+", DeviceMailID = "+DeviceMailID+"]";
    }
}
