/*
 * Reads and writes single values in the private preferences file FILE_NAME, using the context that
 * BottleApplication stores, so it works only after the application's onCreate.
 */
package com.rallemex.bottlelilibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallemex.bottlelilibrary.base.BottleApplication;

/**
 * The app's SharedPreferences.
 */
public class SPUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences sp() {
        return BottleApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the new value can be read from memory at
        // once.
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
