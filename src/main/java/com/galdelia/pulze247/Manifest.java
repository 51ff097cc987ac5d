/*
 * Exposes one permission name as a compile-time constant, read as Manifest.permission.C2D_MESSAGE.
 */
package com.galdelia.pulze247;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE="com.galdelia.pulze247.permission.C2D_MESSAGE";
    }
}
