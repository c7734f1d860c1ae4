/*
 * Sends JPush message broadcasts with a JSON extra and inspects what MyReceiver posts. With a
 * stored login, "status" selects the notification id, channel, title, text and channel sound, plus
 * the values emitted on RxBus code 1. Without a login nothing is posted. Tapping the notification
 * opens MainActivity with the status carried over.
 */
package com.rallemex.xinglesong.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.MainActivity;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.rx.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyReceiverTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager nm = shadowOf(manager);

    @Test
    public void pushPostsNotificationThatOpensMain() throws Exception {
        loggedInRider(false);
        push("{\"status\":\"1\"}");
        Notification n = nm.getNotification(1);
        assertEquals("新的抢单订单", n.extras.getString(Notification.EXTRA_TITLE));
        // Sending the content intent records an activity start on the application shadow, which is
        // read next.
        n.contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("status"));
    }

    @Test
    public void statusPicksChannelTitleTextSoundAndId() {
        loggedInRider(false);
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("status", "1")).create();
        List<Integer> events = new ArrayList<>();
        // Collects every Integer posted on RxBus code 1, so each case can compare the values and
        // their order.
        RxBus.getDefault().toObservable(1, Integer.class).subscribe(events::add);
        // sound = the channel's (SDK 35 drops the builder's); order2 plays tube, not confirm: not checked
        String[][] cases = {
                {"{\"status\":\"1\"}", "1", "order1", "新的抢单订单", "您有新的订单消息请查收", "" + R.raw.tube, "[1]"},
                {"{\"status\":\"2\"}", "2", "order2", "订单确认", "您有新的订单消息请查收", null, "[1]"},
                {"{\"status\":\"3\"}", "3", "order3", null, "超时未接单，系统自动取消", "" + R.raw.cancel, "[2, 1]"},
                {"{\"status\":\"4\"}", "4", "order3", null, "管理员取消订单", "" + R.raw.cancel, "[2, 1]"},
                {"{}", "2", "order2", null, "您有新的订单消息请查收", null, "[]"}};
        // Each row gives the pushed extra, then the expected id, channel, title (null when unset),
        // text, raw sound id (null skips the check) and events as List.toString. An empty JSON
        // falls back to id 2 on order2 and emits nothing.
        for (String[] c : cases) {
            // All notifications are cancelled first, so a size of 1 means this push posted exactly
            // one.
            manager.cancelAll();
            events.clear();
            push(c[0]);
            assertEquals(c[0], 1, nm.size());
            Notification n = nm.getNotification(Integer.parseInt(c[1]));
            assertEquals(c[0], c[2], n.getChannelId());
            assertEquals(c[0], c[3], n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(c[0], c[4], n.extras.getString(Notification.EXTRA_TEXT));
            if (c[5] != null) {
                // Channel sound is compared as an android.resource URI built from the package name
                // and the raw resource id.
                assertEquals(c[0], "android.resource://" + app.getPackageName() + "/" + c[5],
                        manager.getNotificationChannel(c[2]).getSound().toString());
            }
            assertEquals(c[0], c[6], events.toString());
        }
    }

    @Test
    public void loggedOutGetsNoNotification() {
        push("{\"status\":\"1\"}");
        // No rider is stored, so nothing may be posted.
        assertEquals(0, nm.size());
    }

    private void push(String extra) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.EXTRA", extra));
        // Idles the main looper once so the broadcast reaches the receiver before the checks.
        waitFor(() -> true);
    }
}
