/*
 * Tests RegisterActivity's sign-up form. The main path opens both agreement links, sends a code
 * and sees the resend button count down, then registers with the code the backend issued. The
 * other test submits with each field empty or too short in turn and checks the order of the
 * toasts. type and click are shared with ZhaoHuiMiMaActivityTest.
 */
package com.rallemex.xinglesong.ui;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTestCase {

    @Test
    public void registersWithTheSentCode() {
        RegisterActivity reg = Robolectric.setupActivity(RegisterActivity.class);
        click(reg, R.id.xieYi);
        assertEquals(WebActivity.class.getName(), nextStarted());
        click(reg, R.id.yinSiXieYi);
        assertEquals(WebActivity.class.getName(), nextStarted());
        type(reg, R.id.phone, PHONE);
        click(reg, R.id.faSongYZM);
        waitForToast("验证码发送成功");
        // One second after sending, the button reads 59 seconds and is not clickable, so the
        // countdown starts at 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView send = reg.findViewById(R.id.faSongYZM);
        assertEquals("59秒后重发", send.getText().toString());
        assertFalse(send.isClickable());
        // lastCode returns the code the backend sent to this phone, which is the only one
        // registration accepts.
        type(reg, R.id.yanZhengMa, backend.lastCode(PHONE));
        type(reg, R.id.miMa, PASSWORD);
        type(reg, R.id.shenFenHao, "110101199001011234");
        type(reg, R.id.name, "李四");
        click(reg, R.id.register);
        waitForToast("注册成功");
        assertTrue(reg.isFinishing());
        Backend.Rider rider = backend.riderByPhone(PHONE);
        assertEquals("李四", rider.name);
        assertEquals(PASSWORD, rider.password);
    }

    @Test
    public void checksPhoneThenFieldsInOrder() {
        RegisterActivity reg = Robolectric.setupActivity(RegisterActivity.class);
        click(reg, R.id.faSongYZM);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // An 11-digit number is still refused here, so the phone check is more than a length test.
        type(reg, R.id.phone, "15412345678");
        click(reg, R.id.faSongYZM);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.phone, PHONE);
        // Each pass clicks register, expects the toast for the first field still empty or invalid,
        // then fills that field. miMa appears twice because the 5-character password earns its own
        // toast before the 6-character one passes.
        int[] fields = {R.id.yanZhengMa, R.id.miMa, R.id.miMa, R.id.shenFenHao, R.id.name};
        String[] input = {"123456", "12345", "123456", "110101199001011234", "李四"};
        String[] toast = {"请输入验证码", "请输入秘密", "请输入6位以上秘密", "请输入身份证号码", "请输入姓名"};
        for (int i = 0; i < fields.length; i++) {
            click(reg, R.id.register);
            assertEquals(toast[i], ShadowToast.getTextOfLatestToast());
            type(reg, fields[i], input[i]);
        }
        // With every field filled, the code 123456 that was never sent must be refused, so no
        // rider is created and the screen stays open.
        click(reg, R.id.register);
        waitForToast("验证码错误");
        assertNull(backend.riderByPhone(PHONE));
        assertFalse(reg.isFinishing());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view a second after the last tap (PerfectClickListener drops quicker ones). */
    static void click(Activity a, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }
}
