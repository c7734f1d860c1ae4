/*
 * Drives MainActivity with a logged-in rider and orders on the Backend in several states. The
 * first test checks that LocationService is started, that the badge counts are fetched, and that
 * each tab sets the title and pager page. It also checks when notification 11111 is posted and
 * cleared. The second test checks that fragments handed to the pager adapter get attached.
 */
package com.rallemex.xinglesong;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.rallemex.xinglesong.adapter.MyFragmentPagerAdapter;
import com.rallemex.xinglesong.service.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {
    @Test
    public void tabsBadgesBackgroundNoticeAndLocation() {
        String wx = loggedInRider(false);
        // Two open orders, one grabbed and one delivered by this rider give the expected counts: 2
        // waiting, 1 grabbed, 1 finished.
        order(Backend.OPEN, null, "甲");
        order(Backend.OPEN, null, "乙");
        order(Backend.GRABBED, wx, "丙");
        order(Backend.DELIVERED, wx, "丁");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("status", "1")).setup();
        MainActivity main = c.get();
        // getNextStartedService pops the first service start queued during setup, which must be
        // LocationService.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        TextView title = main.findViewById(com.rallemex.bottlelilibrary.R.id.base_title);
        assertEquals("待抢单", title.getText().toString());
        // Counts arrive from io threads, so this waits on the first badge. text returns null while
        // a badge is hidden, so the wait also covers it becoming visible.
        waitFor(() -> "2".equals(text(main, R.id.tv_unconfirmedNum)));
        assertEquals("1", text(main, R.id.tv_pickNum));
        assertEquals("1", text(main, R.id.tv_prepareNum));
        assertEquals("2", text(main, R.id.tv_qNum));
        // No cancelled order was added, so the cancel badge must stay hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_cancelNum).getVisibility());

        int[] tabs = {R.id.bar_pick, R.id.bar_prepare, R.id.bar_me, R.id.bar_unconfirmed};
        String[] titles = {"已抢单", "已完成", "个人中心", "待抢单"};
        // pages[i] is the pager index expected after tapping tabs[i]; the last tap returns to page
        // 0 and its starting title.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(titles[i], title.getText().toString());
            assertEquals(pages[i], ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        }

        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Back must post notification 11111 on channel "system". A resume must clear it, and pause
        // plus userLeaving must post it again.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("system", nm.getNotification(11111).getChannelId());
        c.pause().resume();
        assertNull(nm.getNotification(11111));
        c.pause().userLeaving();
        assertNotNull(nm.getNotification(11111));
        c.resume();
        assertNull(nm.getNotification(11111));
    }

    @Test
    public void newFragmentListReplacesThePages() {
        loggedInRider(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("status", "1")).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_content);
        // Four bare fragments, one per tab; each must be added once addFragmentList has run.
        List<Fragment> pages = Arrays.asList(new Fragment(), new Fragment(), new Fragment(), new Fragment());
        ((MyFragmentPagerAdapter) pager.getAdapter()).addFragmentList(pages);
        for (Fragment page : pages) {
            assertTrue(page.isAdded());
        }
    }

    /**
     * A hidden badge yields null, so it never equals an expected count.
     */
    private static String text(MainActivity main, int id) {
        TextView v = main.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }
}
