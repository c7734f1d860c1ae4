package com.rallemex.xinglesong.ui;

import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BotActivityTest extends AppTestCase {
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE"};

    @Test
    public void splashReplaysStoredLoginThenOpensMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        loggedInRider(false);
        BotActivity bot = Robolectric.setupActivity(BotActivity.class);
        waitFor(bot::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }
}
