package com.rallemex.bottlelilibrary.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the utilities and lets the app set itself up in initLib.
 */
public abstract class BottleApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        initLib();
    }

    public abstract void initLib();
}
