/*
 * Holds the app's JPush message permission name as a constant.
 */
package com.rallemex.xinglesong;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.rallemex.xinglesong.permission.JPUSH_MESSAGE";
    }
}
