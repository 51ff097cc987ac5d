/*
 * Declares three private preference key string constants and no methods.
 */
package com.galdelia.pulze247.util;

public class LocalSharedPrefrence {

    private static final String PREF_USER_ROLE = "USER_ROLE";
    private static final String IsAutoLogin = "IsAutoLogin";
    private static final String TimeType = "TimeType";
}
