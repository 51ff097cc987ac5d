/*
 * Builds the server endpoint URLs used by network calls. Every getter concatenates one fixed path
 * segment onto serverBaseLiveURL. That base is read once from the pulze.server system property
 * when the class initializes, falling back to a built-in default. Most segments end in a slash,
 * but several, such as the login and revenue-budget paths, do not. Callers get exactly these
 * strings and must not assume a trailing slash.
 */
package com.galdelia.pulze247.network;

public class EnvironmentUrl
{
    /**
     * mEnvironment starts as ENV_TEST and is public and mutable, but none of the getters below
     * read it, so changing it leaves every URL unchanged.
     */
    public static String ENV_LIVE = "ENVIRONMENT_DEV";
    public static String ENV_TEST = "ENVIRONMENT_TEST";
    public static String mEnvironment = ENV_TEST;


    /**
     * Resolved once at class initialization, so setting pulze.server afterwards has no effect.
     * Paths are appended directly, so the value must end in a slash: a base of "host" with
     * getLogin() would give "hostPulzeLogin_V31".
     */
    public static final String serverBaseLiveURL =  System.getProperty("pulze.server", "http://api-server.example/");

//server paths.

    public static String getDashboardApi()
    {

        return serverBaseLiveURL + "GetPulzeNewDashBoard_V21/";
    }
    public static String getEditItems()
    {
        return serverBaseLiveURL + "User_Page_Settings_V21/";
    }
    public static String getDashBoradUpdate()
    {
        return serverBaseLiveURL + "DashBoard_Page_Settings_V20/";
    }
    public static String getOfflinProperty()
    {
        return serverBaseLiveURL + "GetOfflineProperties_V22/";
    }
    public static String getNoBusinessData()
    {
        return serverBaseLiveURL + "GetNoBusiness_V21/";
    }
    /**
     * No trailing slash here, unlike the neighbouring _V21 paths.
     */
    public static String getPropertyNameApi()
    {
        return serverBaseLiveURL + "PulzeGetPropertyList_V30";
    }
    public static String GetPropertyHouseUse()
    {
        return serverBaseLiveURL + "GetPropertyHouseUse_V21/";
    }
    public static String GetPropertyAcitity()
    {
        return serverBaseLiveURL + "GetPropertyActivity_V21/";
    }
    public static String GetPropertyRoomSummary()
    {
        return serverBaseLiveURL + "GetPropertyRoomSummary_V21/";
    }
    public static String GetContractExpiry()
    {
        return serverBaseLiveURL + "GetContractExpiry_V21/";
    }
    public static String getGroupEodprojection()
    {
        return serverBaseLiveURL + "GetGroupEodProjection_V21/";
    }
    public static String getGroupComplimentary()
    {
        return serverBaseLiveURL + "GetGroupComplimentary_V21/";
    }
    public static String getGroupHouseKeeping()
    {
        return serverBaseLiveURL + "GetGroupHouseKeeping_V21/";
    }

    public static String getGroupActivity()
    {
        return serverBaseLiveURL + "GetGroupActivity_V21/";
    }

    public static String getGroupRoomSummary()
    {
        // Unlike the other group endpoints, this one has no trailing slash.
        return serverBaseLiveURL + "GetGroupRoomSummary_V21";
    }

    public static String getGroupHouse()
    {
        return serverBaseLiveURL + "GetGroupHouseUse_V21/";
    }
    public static String getPropertyComplimentary()
    {
        return serverBaseLiveURL + "GetPropertyComplimentary_V21/";
    }
    public static String getPropertyHouseKeeping()
    {
        return serverBaseLiveURL + "GetPropertyHouseKeeping_V21/";
    }

    /**
     * This getter and saveRevenueBudget both lack a trailing slash, while the outlets path below
     * keeps one.
     */
    public static String getPropertyRevenueBudget ()
    {
        return serverBaseLiveURL + "Get_Property_Revenue_Budget_V30";
    }
    public static String saveRevenueBudget()
    {
        return serverBaseLiveURL + "Save_Property_Revenue_Budget_V30";
    }
    public static String getOutLetName()
    {
        return serverBaseLiveURL + "Get_Property_Revenue_Outlets_V30/";
    }

    public static String getPropertyEodprojection()
    {
        return serverBaseLiveURL + "GetPropertyEodProjection_V21/";
    }
    public static String getLogin()
    {
        // The login path is appended without a trailing slash.
        return serverBaseLiveURL + "PulzeLogin_V31";
    }
    public static String GetCurrencyCodes()
    {
        return serverBaseLiveURL + "GetCurrencyCodes_V20/";
    }
    public static String getLastsyncdata()
    {
        // Last-sync path, also without a trailing slash.
        return serverBaseLiveURL + "Get_Property_Data_Last_Sync_V30";
    }

    public static String getGcmNotification()
    {
        return serverBaseLiveURL + "PushGCMNotification_V20/";
    }
    public static String getRevenueData()
    {
        return serverBaseLiveURL + "GetRevenueTrend_V20/";
    }
    public static String getCheckForceUpde()
    {
        return serverBaseLiveURL + "CheckForceUpdate_V20/";
    }

    /**
     * These two getters are named after their own endpoint segments and return them without a
     * trailing slash.
     */
    public static String Get_Property_Revenue_Trend_V30()
    {
        return serverBaseLiveURL  + "Get_Property_Revenue_Trend_V30";
    }
    public static String Get_Property_Revenue_Tabler_Trend_V30()
    {
        return serverBaseLiveURL  + "Get_Property_Revenue_Tabler_Trend_V30";
    }

}
