/*
 * Wraps Log.d behind WaiConstants.IS_DEBUG. The flag is read on each call, so logging can be
 * switched on or off at run time.
 */
package com.rallemex.bottlelilibrary.util;

import android.util.Log;

import com.rallemex.bottlelilibrary.WaiConstants;

/**
 * Logs only while WaiConstants.IS_DEBUG is on.
 */
public class DebugUtil {

    private static final String TAG = "DebugUtil";

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (WaiConstants.IS_DEBUG) {
            Log.d(tag, msg);
        }
    }
}
