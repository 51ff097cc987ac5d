/*
 * Holds update details as four Strings: UpdateType, AppUrl, AppText and IsUpdate. None of them is
 * parsed, so a flag such as IsUpdate must be compared as text by the caller.
 */
package com.galdelia.pulze247.PulzeModel.forceUpdate;

public class Data
{
    private String UpdateType;

    private String AppUrl;

    private String AppText;

    /**
     * IsUpdate is a String, not a boolean; calling equals on a null value throws, so compare from
     * the literal side.
     */
    private String IsUpdate;

    public String getUpdateType ()
    {
        return UpdateType;
    }

    public void setUpdateType (String UpdateType)
    {
        this.UpdateType = UpdateType;
    }

    public String getAppUrl ()
    {
        return AppUrl;
    }

    public void setAppUrl (String AppUrl)
    {
        this.AppUrl = AppUrl;
    }

    public String getAppText ()
    {
        return AppText;
    }

    public void setAppText (String AppText)
    {
        this.AppText = AppText;
    }

    public String getIsUpdate ()
    {
        return IsUpdate;
    }

    public void setIsUpdate (String IsUpdate)
    {
        this.IsUpdate = IsUpdate;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [UpdateType = "+UpdateType+", AppUrl = "+AppUrl+", AppText = "+AppText+", IsUpdate = "+IsUpdate+"]";
    }
}
