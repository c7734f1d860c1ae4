/*
 * Covers BotActivity in two roles. As the launch screen, it replays a stored login against the
 * Backend and goes on to MainActivity or LoginActivity, or offers settings when permissions are
 * denied. Started with "type" 1, it is the settings screen, whose exit button logs the rider out.
 */
package com.rallemex.xinglesong.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.rallemex.bottlelilibrary.util.SPUtils;
import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.MainActivity;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BotActivityTest extends AppTestCase {
    /**
     * Granted on the application shadow in every test except the denial one, so permission checks
     * pass.
     */
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE"};
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashReplaysStoredLoginThenOpensMain() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        loggedInRider(false);
        BotActivity bot = Robolectric.setupActivity(BotActivity.class);
        waitFor(bot::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void splashWithoutOrWithRefusedLoginOpensLogin() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // With no stored login, setup alone must finish the screen and open LoginActivity.
        assertTrue(Robolectric.setupActivity(BotActivity.class).isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // A login is stored, then the Backend password is changed, so the replayed login gets the
        // password error.
        Backend.Rider rider = backend.rider(loggedInRider(false));
        rider.password = "changed";
        BotActivity bot = Robolectric.setupActivity(BotActivity.class);
        waitForToast("密码错误");
        assertTrue(bot.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // With the password restored but wxopenid cleared, the reply lacks an openid and must end
        // at the re-login toast.
        rider.password = PASSWORD;
        rider.wxopenid = null;
        Robolectric.setupActivity(BotActivity.class);
        waitForToast("用户异常，请重新登录");
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void deniedPermissionsOfferSettings() {
        BotActivity bot = Robolectric.setupActivity(BotActivity.class);
        // Every permission BotActivity requested is answered with -1,
        // PackageManager.PERMISSION_DENIED.
        String[] asked = shadowOf(bot).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, -1);
        bot.onRequestPermissionsResult(0, asked, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("打开设置"));
        // No screen may open while the dialog waits.
        assertNull(nextStarted());
    }

    @Test
    public void settingsExitLogsOutAndOpensLogin() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        String wx = loggedInRider(false);
        SPUtils.putBoolean("isLocation", true);
        SharedPreferences push = app.getSharedPreferences("jpush", 0);
        // Seeds the push alias so that exit has something to remove.
        push.edit().putString("alias", wx).commit();
        BotActivity bot = Robolectric.buildActivity(BotActivity.class,
                new Intent(app, BotActivity.class).putExtra("type", 1)).setup().get();
        assertEquals("设置", ((TextView) bot.findViewById(R.id.base_title)).getText().toString());
        bot.findViewById(R.id.exit).performClick();
        assertFalse(UserUtil.getUserInfo().isLogin());
        // The default of true means a false result proves exit wrote false.
        assertFalse(SPUtils.getBoolean("isLocation", true));
        assertFalse(push.contains("alias"));
        assertTrue(bot.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }
}
