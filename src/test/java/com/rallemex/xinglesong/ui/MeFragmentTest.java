/*
 * Tests the me tab of MainActivity and the screens its rows open, each against a rider logged in
 * before every test, with orders, bills and riders seeded straight into the backend. openMe starts
 * MainActivity, switches to the me tab and waits for its order counts. open then clicks a row,
 * checks the started intent through next and builds that screen from it, and row lays out a
 * RecyclerView so its children exist. Assertions read both the UI and the backend's records after
 * each action, and taps guarded by time are reached by advancing the shadow clock.
 */
package com.rallemex.xinglesong.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.rallemex.bottlelilibrary.util.SPUtils;
import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.MainActivity;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.rallemex.bottlelilibrary.R.id.base_container;
import static com.rallemex.bottlelilibrary.R.id.base_error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab and the screens its rows open. */
public class MeFragmentTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity openMe last built; open and most assertions read views from it, so openMe must
     * run before them.
     */
    private MainActivity main;
    /**
     * Id of the rider logged in before each test, used to seed orders and bills and to look the
     * rider up in the backend.
     */
    private String wx;

    @Before
    public void rider() {
        wx = loggedInRider(false);
    }

    @Test
    public void meTabShowsRiderAndSwitchSetsStatus() {
        // One grabbed and two delivered orders for this rider give the expected count line of 1
        // current and 2 today.
        order(Backend.GRABBED, wx, "A");
        order(Backend.DELIVERED, wx, "A");
        order(Backend.DELIVERED, wx, "A");
        openMe();
        assertEquals("张三", text(main, R.id.tvUserName));
        assertEquals("当前1单，今日2单", text(main, R.id.tvDanNum));
        // canCancel, the team row, stays hidden for a rider who is not a captain;
        // captainOpensTeamMemberReport checks the visible case.
        assertEquals(View.GONE, main.findViewById(R.id.canCancel).getVisibility());
        CompoundButton duty = main.findViewById(R.id.switch1Posts);
        assertFalse(duty.isChecked());
        // Going on duty must set the isLocation preference and the rider's backend status to 1;
        // the preference is what gets waited on before the backend and the switch are checked.
        duty.performClick();
        waitFor(() -> SPUtils.getBoolean("isLocation", false));
        assertEquals("1", backend.rider(wx).status);
        assertTrue(duty.isChecked());
        // The second click goes off duty, giving a false preference and status 0.
        duty.performClick();
        waitFor(() -> !SPUtils.getBoolean("isLocation", true));
        assertEquals("0", backend.rider(wx).status);
        assertFalse(duty.isChecked());
    }

    @Test
    public void dailyReportRowOpensDetail() {
        order(Backend.DELIVERED, wx, "A");
        order(Backend.DELIVERED, wx, "A");
        // The third order's doneTime is moved to an earlier day, so the report splits into a today
        // row with two orders and a dated row with one.
        backend.order(order(Backend.DELIVERED, wx, "A")).doneTime = "2024-03-05 12:00:00";
        openMe();
        PayListActivity report = open(R.id.ll_payList, PayListActivity.class);
        View today = row(report, R.id.rvPayList, 0);
        // 10.00 for two orders today and 5.00 for one order on the earlier day are both consistent
        // with 5.00 per delivered order.
        assertEquals("结算金额：￥10.00", text(today, R.id.tvJinE));
        View old = row(report, R.id.rvPayList, 1);
        assertEquals("2024-03-05", text(old, R.id.time));
        assertEquals("结算金额：￥5.00", text(old, R.id.tvJinE));
        // Clicking today's row opens a detail dialog showing the same order count and sum as the
        // row.
        today.findViewById(R.id.item).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) detail.findViewById(R.id.tvOrderNum)).getText().toString());
        assertEquals("￥10.00", ((TextView) detail.findViewById(R.id.tvJinE)).getText().toString());
    }

    @Test
    public void captainOpensTeamMemberReport() {
        // Making the rider a captain with one team member shows the team row, and that member
        // becomes the list's only row.
        backend.rider(wx).captain = 1;
        String member = backend.addRider("13900001111", PASSWORD, "李四", false, "B1");
        backend.addToTeam(wx, member);
        openMe();
        assertEquals(View.VISIBLE, main.findViewById(R.id.canCancel).getVisibility());
        CancelListActivity team = open(R.id.ll_canCancel, CancelListActivity.class);
        View row = row(team, R.id.recyclerView, 0);
        assertEquals("李四", text(row, R.id.time));
        row.findViewById(R.id.item).performClick();
        // The member row starts PayListActivity with the member's id, not the logged-in rider's,
        // in the wxId extra.
        assertEquals(member, next(PayListActivity.class).getStringExtra("wxId"));
    }

    @Test
    public void unpaidBillWithdrawalAsksThenApplies() {
        String bill = backend.addBill(wx, "120.00", "2024-03-05", "2024-03-12");
        openMe();
        JieZhangGuanLiActivity bills = open(R.id.jieZhang, JieZhangGuanLiActivity.class);
        row(bills, R.id.rvPayList, 0).findViewById(R.id.payType).performClick();
        // The row click only opens a confirmation, so ispay is still 0 until the dialog's commit
        // is pressed.
        assertEquals("0", backend.bill(bill).ispay);
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        waitForToast("申请成功");
        assertEquals("1", backend.bill(bill).ispay);
        // After the apply, the first row must come back without a payType view; row re-measures
        // the list on every poll.
        waitFor(() -> row(bills, R.id.rvPayList, 0).findViewById(R.id.payType) == null);
    }

    @Test
    public void withdrawalAccountChecksAndSaves() {
        // Values seeded in the backend before openMe must appear prefilled on the account screen.
        backend.rider(wx).true_name = "张三";
        backend.rider(wx).account = "a@b.cn";
        openMe();
        TiXianZhangHActivity account = open(R.id.tiXian, TiXianZhangHActivity.class);
        EditText name = account.findViewById(R.id.name), number = account.findViewById(R.id.zhangHao);
        assertEquals("张三", name.getText().toString());
        assertEquals("a@b.cn", number.getText().toString());
        name.setText("");
        // Each save is checked in order: an empty name is refused before the account is looked at,
        // then an empty account is refused; the backend keeps the old values until the valid third
        // save.
        save(account, "请输入姓名");
        name.setText("李四");
        number.setText("");
        save(account, "请输入支付宝账户");
        number.setText("c@d.cn");
        save(account, null);
        waitForToast("保存成功");
        assertEquals("李四", backend.rider(wx).true_name);
        assertEquals("c@d.cn", backend.rider(wx).account);
        // The local user info must change as well as the backend record, and it is polled because
        // it follows the save reply.
        waitFor(() -> "c@d.cn".equals(UserUtil.getUserInfo().getAccount()));
        assertEquals("李四", UserUtil.getUserInfo().getTrue_name());
    }

    @Test
    public void deliveryCodeAsksBarcodeServiceElseShowsError() {
        // Collects every URL Glide tries. A CopyOnWriteArrayList is used because loadData runs on
        // a Glide worker thread while the test thread reads the list.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Registering a GlideUrl loader that records the URL and then fails replaces network
        // loading, so the test sees which image URL QRCodeActivity asks for without a server.
        Glide.get(app).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context c, GenericLoaderFactory f) {
                return (url, w, h) -> new DataFetcher<InputStream>() {
                    public InputStream loadData(Priority p) throws IOException {
                        asked.add(url.toStringUrl());
                        // Throwing after recording ends the load at once; only the requested URL
                        // matters here.
                        throw new IOException("offline");
                    }

                    public void cleanup() {
                    }

                    public String getId() {
                        return url.toStringUrl();
                    }

                    public void cancel() {
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
        openMe();
        QRCodeActivity code = open(R.id.myQRCode, QRCodeActivity.class);
        assertEquals(View.VISIBLE, code.findViewById(base_container).getVisibility());
        waitFor(() -> !asked.isEmpty());
        // The first requested URL must contain content=A100; the assertion message prints the full
        // URL if it does not.
        assertTrue(asked.get(0), asked.get(0).contains("content=A100"));
        // A QRCodeActivity built with no intent shows the base error view instead of the content.
        QRCodeActivity none = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(base_error).getVisibility());
    }

    @Test
    public void updateOffersNewerVersionElseSaysLatest() {
        String url = backend.baseUrl() + "app.apk";
        // Version code 2 counts as newer, so the update row offers a dialog naming 1.1, and
        // committing opens the apk URL with ACTION_VIEW.
        backend.setVersion(2, "1.1", url);
        openMe();
        main.findViewById(R.id.ll_update).performClick();
        // The dialog appears only after the version reply, so it is waited for.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("新版本：1.1", ((TextView) offer.findViewById(R.id.hint)).getText().toString());
        offer.findViewById(R.id.commit).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        // With version 1 set back, the same click gives the latest-version toast instead of a
        // dialog.
        backend.setVersion(1, "1.0", url);
        main.findViewById(R.id.ll_update).performClick();
        waitForToast("当前已是最新版本");
    }

    @Test
    public void cancellingAccountDeletesRiderAndLogsOut() {
        // A stored jpush alias must be removed when the account is cancelled.
        SharedPreferences push = app.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        push.edit().putString("alias", wx).commit();
        // Status 1 makes openMe turn isLocation on, which is checked next; the cancellation must
        // then clear it.
        backend.rider(wx).status = "1";
        openMe();
        assertTrue(SPUtils.getBoolean("isLocation", false));
        main.findViewById(R.id.cancellation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        // Logout is the signal waited on; after it, the rider is gone from the backend, location
        // is off, the alias is removed and LoginActivity is started.
        waitFor(() -> !UserUtil.getUserInfo().isLogin());
        assertNull(backend.rider(wx));
        assertFalse(SPUtils.getBoolean("isLocation", true));
        assertFalse(push.contains("alias"));
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void replyAfterLeavingIsDropped() throws InterruptedException {
        backend.rider(wx).status = "1";
        Intent start = new Intent(app, MainActivity.class).putExtra("status", "1");
        // The whole create-to-destroy sequence runs while holding the backend's monitor, so
        // backend work guarded by that monitor can finish only after the activity is gone. The
        // sleep and the looper idle then deliver any reply that arrives late.
        synchronized (backend) {
            Robolectric.buildActivity(MainActivity.class, start).setup().pause().stop().destroy();
        }
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // The late status reply must neither turn isLocation on nor show a toast.
        assertFalse(SPUtils.getBoolean("isLocation", false));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** MainActivity as MainActivity.start opens it, on the me tab once its data came. */
    private void openMe() {
        Intent start = new Intent(app, MainActivity.class).putExtra("status", "1");
        main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        main.findViewById(R.id.bar_me).performClick();
        // tvDanNum starting with its count prefix marks the point where the me tab's data has been
        // applied.
        waitFor(() -> text(main, R.id.tvDanNum).startsWith("当前"));
    }

    /** Clicks a me-tab row and starts the screen it asked for. */
    private <T extends Activity> T open(int rowId, Class<T> screen) {
        main.findViewById(rowId).performClick();
        // next both checks the started component and supplies its intent, so the screen gets the
        // extras the row put in.
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    private Intent next(Class<?> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Row i of the screen's list, laid out once the list has it. */
    private static View row(Activity screen, int listId, int i) {
        RecyclerView list = screen.findViewById(listId);
        // Waits until the adapter holds at least i + 1 items. Measuring and laying out at a fixed
        // 1000 by 4000 px makes the RecyclerView create child views for the rows that fit.
        // getChildAt(i) is the i-th visible child, which matches adapter position i only while the
        // list is unscrolled.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    private static void save(Activity account, String toast) {
        // Moving the clock two seconds before each tap keeps the commit button's repeat-click
        // guard from dropping it. A null toast skips the check, for the save whose toast comes
        // after a reply.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        account.findViewById(R.id.commit).performClick();
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    private static String text(Object parent, int id) {
        // Accepts an Activity or a View as parent; anything else throws ClassCastException, and
        // the view found must be a TextView.
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
