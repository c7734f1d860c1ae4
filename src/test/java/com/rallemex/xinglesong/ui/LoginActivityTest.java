/*
 * Drives LoginActivity through its fields and button with RegisterActivityTest's helpers. A good
 * login must finish the screen, open MainActivity and store the rider with the Backend's wxId. It
 * must also set isLocation, unset the push "stopped" flag and save the alias, after which back
 * finishes other screens. Bad input is rejected, and isMobileNO is checked directly.
 */
package com.rallemex.xinglesong.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.rallemex.bottlelilibrary.util.SPUtils;
import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.MainActivity;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.model.UserInfo;
import com.rallemex.xinglesong.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.rallemex.xinglesong.ui.RegisterActivityTest.click;
import static com.rallemex.xinglesong.ui.RegisterActivityTest.type;
import static org.junit.Assert.*;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void logsInThenBackClosesEveryScreen() {
        String wx = backend.addRider(PHONE, PASSWORD, "张三", false, "A1");
        // Opened first, so back on the login screen can be shown to finish it too.
        Activity other = Robolectric.setupActivity(RegisterActivity.class);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        logIn(login, PHONE, PASSWORD);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted());
        UserInfo user = UserUtil.getUserInfo();
        assertTrue(user.isLogin());
        assertEquals(wx, user.getWxId());
        assertTrue(SPUtils.getBoolean("isLocation", false));
        SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0);
        // The default of true means false proves the flag was written.
        assertFalse(push.getBoolean("stopped", true));
        assertEquals(wx, push.getString("alias", null));
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(other.isFinishing());
    }

    @Test
    public void rejectsEmptyAndWrongInput() {
        backend.addRider(PHONE, PASSWORD, "张三", false, "A1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        logIn(login, "", "x");
        // Empty fields are refused before any request, so their toast needs no wait; the wrong
        // password needs the Backend reply.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        logIn(login, PHONE, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logIn(login, PHONE, "wrong1");
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.getUserInfo().isLogin());
    }

    @Test
    public void isMobileNOAcceptsElevenDigitsOfKnownPrefixes() {
        // These cases accept 11 digits starting 130, 159, 170 or 189. They reject 154 and 140,
        // lengths 10 and 12, and a letter. Null, empty and blank all count as empty.
        for (String ok : new String[]{"13012345678", "15912345678", "17012345678", "18912345678"}) {
            assertEquals("ok", LoginActivity.isMobileNO(ok));
        }
        for (String bad : new String[]{"15412345678", "14012345678", "1381234567", "138123456789", "1381234567a"}) {
            assertEquals("请输入正确手机号码", LoginActivity.isMobileNO(bad));
        }
        for (String empty : new String[]{null, "", " "}) {
            assertEquals("手机号码不能为空", LoginActivity.isMobileNO(empty));
        }
    }

    /** Types the account and password as given and taps "log in". */
    static void logIn(Activity login, String name, String pwd) {
        type(login, R.id.tv_Name, name);
        type(login, R.id.tv_PassWord, pwd);
        click(login, R.id.login);
    }
}
