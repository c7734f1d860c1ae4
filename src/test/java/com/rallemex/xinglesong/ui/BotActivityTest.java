package com.rallemex.xinglesong.ui;

import android.app.Application;
import android.content.Intent;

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
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        String wxId = backend.addRider("13812345678", "secret1", "张三", false, "A100");
        storeLogin("13812345678", "secret1", wxId);
        BotActivity bot = Robolectric.setupActivity(BotActivity.class);
        waitFor(bot::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
