/*
 * Launches the app from its launcher intent, with every requested permission granted, against a
 * freshly started Backend. It then follows the chain of activities the app starts and prints the
 * last screen reached. Each pass builds the activity named by the current intent and polls for the
 * next started activity, and the chain ends when a polling round finds none.
 */
package com.rallemex.xinglesong;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.rallemex.bottlelilibrary.WaiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test; see README): WaiCApp from the manifest, then the launcher activity with
 * its permissions granted, against the backend stand-in; prints the screen that it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Backend backend = new Backend().start();
        WaiConstants.HTTP_BASE_URL = backend.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Each try idles the main looper once, since waitFor returns at once on a condition
            // that always holds, and then sleeps 20 ms. That gives 100 tries, at least 2 s, before
            // the chain counts as ended.
            for (int i = 0; i < 100 && (intent = shadowOf(app).getNextStartedActivity()) == null; i++) {
                AppTestCase.waitFor(() -> true);
                Thread.sleep(20);
            }
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        backend.stop();
    }
}
