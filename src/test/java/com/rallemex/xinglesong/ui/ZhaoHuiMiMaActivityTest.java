/*
 * Tests the password reset screen reached from the login screen's forgot-password link. After a
 * code is sent, a new password with a matching confirmation is saved in the backend and then works
 * for logging in, which starts MainActivity. The second test walks the checks in order, expecting
 * each toast before filling that field, and ends with the unregistered-number toast. type and
 * click come from RegisterActivityTest.
 */
package com.rallemex.xinglesong.ui;

import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.MainActivity;
import com.rallemex.xinglesong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.rallemex.xinglesong.ui.RegisterActivityTest.click;
import static com.rallemex.xinglesong.ui.RegisterActivityTest.type;
import static org.junit.Assert.*;

public class ZhaoHuiMiMaActivityTest extends AppTestCase {

    @Test
    public void newPasswordLogsIn() {
        backend.addRider(PHONE, PASSWORD, "张三", false, "A1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.wangJiMiMa);
        assertEquals(ZhaoHuiMiMaActivity.class.getName(), nextStarted());
        ZhaoHuiMiMaActivity z = Robolectric.setupActivity(ZhaoHuiMiMaActivity.class);
        type(z, R.id.phone, PHONE);
        click(z, R.id.faSongYZM);
        waitForToast("验证码发送成功");
        type(z, R.id.yanZhengMa, backend.lastCode(PHONE));
        type(z, R.id.miMa, "newpw1");
        type(z, R.id.queRenMiMa, "newpw1");
        click(z, R.id.commit);
        waitForToast("密码修改成功");
        assertTrue(z.isFinishing());
        assertEquals("newpw1", backend.riderByPhone(PHONE).password);
        // The same login screen is reused to log in with the new password.
        LoginActivityTest.logIn(login, PHONE, "newpw1");
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void checksPhoneCodeAndPasswordsInOrder() {
        ZhaoHuiMiMaActivity z = Robolectric.setupActivity(ZhaoHuiMiMaActivity.class);
        // phone appears twice: the first click has nothing typed and gets the empty toast, and the
        // 10-digit number then gets the format toast before PHONE is accepted.
        int[] fields = {R.id.phone, R.id.phone, R.id.yanZhengMa, R.id.miMa, R.id.queRenMiMa};
        String[] input = {"1381234567", PHONE, "123456", "newpw1", "newpw1"};
        String[] toast = {"手机号码不能为空", "请输入正确手机号码", "请输入验证码", "请输入密码", "两次密码不一致"};
        for (int i = 0; i < fields.length; i++) {
            click(z, R.id.commit);
            assertEquals(toast[i], ShadowToast.getTextOfLatestToast());
            type(z, fields[i], input[i]);
        }
        // Every field is valid, but this test added no rider for PHONE, so the reset is refused
        // and the screen stays open.
        click(z, R.id.commit);
        waitForToast("该手机号未注册");
        assertFalse(z.isFinishing());
    }
}
