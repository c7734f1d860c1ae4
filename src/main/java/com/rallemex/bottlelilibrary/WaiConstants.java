package com.rallemex.bottlelilibrary;

/**
 * Settings the app fills in from BottleApplication.initLib.
 */
public class WaiConstants {
    /** Base url of the server api, ending with "/". */
    public static String HTTP_BASE_URL;
    /** Connect/read/write timeout in seconds. */
    public static int HTTP_TIMEOUT = 10;
    public static boolean IS_DEBUG;
}
