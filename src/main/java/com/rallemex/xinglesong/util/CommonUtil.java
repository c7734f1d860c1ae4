/*
 * Holds the application context in a static field set by initialize, which the version lookup
 * depends on. uploadLocation sends the stored rider's wxId with the given coordinates and ignores
 * the answer.
 */
package com.rallemex.xinglesong.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.http.RisSubscriber;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.model.Uid;

public class CommonUtil {
    /**
     * The application context, set by initialize.
     */
    public static Context mApplicationContext;

    public static void initialize(Application application) {
        mApplicationContext = application;
    }

    /**
     * The installed versionName, or "" if the package can't be read.
     */
    public static String getAppVersionName() {
        try {
            // initialize must run first; with mApplicationContext still null this call throws
            // NullPointerException, and the catch does not cover that.
            return mApplicationContext.getPackageManager()
                    .getPackageInfo(mApplicationContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Sends the stored rider's position. Runs the request on the calling thread.
     */
    public static void uploadLocation(String lat, String lng) {
        // Both callbacks are empty, so callers cannot tell success from failure;
        // UserUtil.getUserInfo must return a rider here, or getWxId throws before any request is
        // made.
        RisHttp.createApi(WaiMCubeApi.class)
                .setLocation(UserUtil.getUserInfo().getWxId(), lat, lng)
                .subscribe(new RisSubscriber<Uid>() {
                    @Override
                    public void onSuccess(Uid uid) {
                    }

                    @Override
                    public void onFail(String errorMsg) {
                    }
                });
    }
}
