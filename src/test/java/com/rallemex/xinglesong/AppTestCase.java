package com.rallemex.xinglesong;

import android.os.Looper;

import com.rallemex.bottlelilibrary.WaiConstants;
import com.rallemex.bottlelilibrary.util.ObjectSaveUtil;
import com.rallemex.xinglesong.model.UserInfo;
import com.rallemex.xinglesong.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in, which each test fills. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend().start();
        WaiConstants.HTTP_BASE_URL = backend.baseUrl();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Idles the main looper until the condition holds, while the io threads talk to the backend. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Stores a logged-in rider as LoginActivity does. */
    protected static void storeLogin(String phone, String pwd, String wxId) {
        UserInfo info = UserUtil.getUserInfo();
        info.setLogin(true);
        info.setUserName(phone);
        info.setPwd(pwd);
        info.setWxId(wxId);
        ObjectSaveUtil.saveObject("userInfo", info);
    }
}
