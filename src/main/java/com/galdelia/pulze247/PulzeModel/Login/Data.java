/*
 * Holds the details returned for a logged-in user: group name, profile ID, property ID, user name,
 * URL and property name, all as strings. It is Serializable because LoginResult keeps one of these
 * as its Data field, and a field of a non-serializable type would make writing a LoginResult fail
 * with NotSerializableException.
 */
package com.galdelia.pulze247.PulzeModel.Login;

import java.io.Serializable;

public class Data implements Serializable
{
    private String GroupName;

    private String ProfileID;

    private String PropertyID;

    private String UserName;

    /**
     * Stored as a plain string; nothing here parses it or checks that it is a URL.
     */
    private String URL;

    private String PropertyName;

    public String getGroupName ()
    {
        return GroupName;
    }

    public void setGroupName (String GroupName)
    {
        this.GroupName = GroupName;
    }

    public String getProfileID ()
    {
        return ProfileID;
    }

    public void setProfileID (String ProfileID)
    {
        this.ProfileID = ProfileID;
    }

    public String getPropertyID ()
    {
        return PropertyID;
    }

    public void setPropertyID (String PropertyID)
    {
        this.PropertyID = PropertyID;
    }

    public String getUserName ()
    {
        return UserName;
    }

    public void setUserName (String UserName)
    {
        this.UserName = UserName;
    }

    public String getURL ()
    {
        return URL;
    }

    public void setURL (String URL)
    {
        this.URL = URL;
    }

    public String getPropertyName ()
    {
        return PropertyName;
    }

    public void setPropertyName (String PropertyName)
    {
        this.PropertyName = PropertyName;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [GroupName = "+GroupName+", ProfileID = "+ProfileID+", PropertyID = "+PropertyID+", UserName = "+UserName+", URL = "+URL+", PropertyName = "+PropertyName+"]";
    }

}
