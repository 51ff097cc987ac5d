/*
 * Groups five strings for login: device ID, app version, password, OS and user name, each set and
 * read through its own accessor with no checks or defaults. Unlike LoginResult in the same
 * package, it has no Response, Description or Data field and does not implement Serializable.
 */
package com.galdelia.pulze247.PulzeModel.Login;

public class LoginRes
{
    private String DeviceID;

    private String AppVersion;

    /**
     * Stored exactly as passed to setPassword.
     */
    private String Password;

    private String OS;

    private String UserName;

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

    public String getPassword ()
    {
        return Password;
    }

    public void setPassword (String Password)
    {
        this.Password = Password;
    }

    public String getOS ()
    {
        return OS;
    }

    public void setOS (String OS)
    {
        this.OS = OS;
    }

    public String getUserName ()
    {
        return UserName;
    }

    public void setUserName (String UserName)
    {
        this.UserName = UserName;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [DeviceID = "+DeviceID+", AppVersion = "+AppVersion+", Password = "+Password+", OS = "+OS+", UserName = "+UserName+"]";
    }
}
