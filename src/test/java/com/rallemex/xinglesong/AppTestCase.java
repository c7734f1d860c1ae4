package com.rallemex.xinglesong;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallemex.bottlelilibrary.WaiConstants;
import com.rallemex.bottlelilibrary.util.ObjectSaveUtil;
import com.rallemex.xinglesong.model.UserInfo;
import com.rallemex.xinglesong.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in, which each test fills. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String PHONE = "13812345678", PASSWORD = "secret1";
    protected Backend backend;
    protected MainActivity main;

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

    /** A rider on the backend, stored on the device as logged in (as LoginActivity leaves him). */
    protected String loggedInRider(boolean captain) {
        String wxId = backend.addRider(PHONE, PASSWORD, "张三", captain, "A100");
        storeLogin(PHONE, PASSWORD, wxId);
        return wxId;
    }

    /** An order on the backend in that state (of that rider unless open), with one item and coordinates. */
    protected String order(String state, String rider, String shop) {
        Backend.Order o = new Backend.Order();
        o.state = state;
        o.rider = rider;
        o.shopname = shop;
        o.orderadd = "人民路1号";
        o.orderphone = "13900000000";
        o.ordermoney = "30.00";
        o.shop_lat = "39.9";
        o.shop_lng = "116.4";
        o.order_lat = "39.91";
        o.order_lng = "116.41";
        return backend.addOrder(o.item("炒饭", "2", "15.00"));
    }

    /** Opens the main screen as MainActivity.start does; waits until that page's list holds the rows. */
    protected RecyclerView open(Class<? extends Fragment> page, int rows) {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("status", "1")).setup().get();
        RecyclerView rv = list(page);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    protected RecyclerView list(Class<? extends Fragment> page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(page);
    }

    protected static View row(RecyclerView rv, int position) {
        rv.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity that the app started last, if any. */
    protected static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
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
