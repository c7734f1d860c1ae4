/*
 * Tracks live activities through lifecycle callbacks: each created activity is added to a static
 * list, and it is removed when destroyed. The other five callbacks do nothing. closeAllActivity
 * calls finish on every activity tracked at that moment.
 */
package com.rallemex.xinglesong.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities (register getActivityLifecycleCallbacks on the Application) so that
 * closeAllActivity can finish them all.
 */
public class ActivityManager {
    /**
     * Static, so it lives as long as the process; an entry leaves only through
     * onActivityDestroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    public static Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return callbacks;
    }

    public static void closeAllActivity() {
        // A copy is iterated so that a removal from the list during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
