/*
 * Runs LocationService under Robolectric. With a logged-in rider, "isLocation" set and a last
 * known GPS fix, the service must upload that fix to the rider on the Backend within 75 s.
 * Screen-off and screen-on broadcasts must open and close OnePiexlActivity, and a destroyed
 * service must ignore them.
 */
package com.rallemex.xinglesong.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;

import com.rallemex.bottlelilibrary.util.SPUtils;
import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.ui.OnePiexlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationServiceTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void uploadsTheLastFixAfterAMinute() throws InterruptedException {
        String wx = loggedInRider(false);
        SPUtils.putBoolean("isLocation", true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.95);
        fix.setLongitude(116.45);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // The loop idles the main looper every 100 ms so posted work runs, and fails once the
        // deadline passes with no latitude on the rider.
        long end = System.currentTimeMillis() + 75000;
        while (backend.rider(wx).lat == null) {
            assertTrue("no fix uploaded", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The service is destroyed before the value checks, so it is stopped even when they fail.
        service.destroy();
        assertEquals("39.95", backend.rider(wx).lat);
        assertEquals("116.45", backend.rider(wx).lng);
    }

    @Test
    public void screenOffOpensOnePixelAndScreenOnClosesIt() {
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        Intent onePixel = screen(Intent.ACTION_SCREEN_OFF);
        assertEquals(OnePiexlActivity.class.getName(), onePixel.getComponent().getClassName());
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // The power shadow is set to report the screen off before the one-pixel activity is built,
        // and on before the screen-on broadcast. The screen-on broadcast must start a
        // home-category intent and finish the activity.
        shadowOf(power).setIsScreenOn(false);
        OnePiexlActivity px = Robolectric.buildActivity(OnePiexlActivity.class, onePixel).setup().get();
        assertFalse(px.isFinishing());
        shadowOf(power).setIsScreenOn(true);
        assertTrue(screen(Intent.ACTION_SCREEN_ON).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(px.isFinishing());
        service.destroy();
        // Once the service is destroyed, screen-off must start no activity.
        assertNull(screen(Intent.ACTION_SCREEN_OFF));
    }

    /**
     * Broadcasts the action, idles once so receivers run, and returns the next started activity
     * intent, or null.
     */
    private Intent screen(String action) {
        app.sendBroadcast(new Intent(action));
        waitFor(() -> true);
        return shadowOf(app).getNextStartedActivity();
    }
}
