/*
 * Taps the grab button on MainActivity and opens the GrabListActivity it starts. The list holds
 * only open orders: one at first, then two after a pull-to-refresh once another is added. A pull
 * after cancelling must show the empty view.
 */
package com.rallemex.xinglesong.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.MainActivity;
import com.rallemex.xinglesong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GrabListActivityTest extends AppTestCase {
    @Test
    public void grabButtonOpensListThatPullRefreshes() {
        String wx = loggedInRider(false);
        order(Backend.OPEN, null, "甲");
        order(Backend.GRABBED, wx, "乙");
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("status", "1")).setup().get()
                .findViewById(R.id.grab).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GrabListActivity.class.getName(), next.getComponent().getClassName());
        GrabListActivity grab = Robolectric.buildActivity(GrabListActivity.class, next).setup().get();
        XRecyclerView rv = grab.findViewById(R.id.recyclerView);
        // The grabbed order is excluded, so one row is expected.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);

        String added = order(Backend.OPEN, null, "丙");
        pull(rv);
        assertTrue(rv.isRefreshing());
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && !rv.isRefreshing());

        backend.order(added).state = Backend.CANCELLED;
        // With these two orders cancelled, no open order is expected to remain, so the empty view
        // must show.
        backend.order("1").state = Backend.CANCELLED;
        pull(rv);
        View error = grab.findViewById(com.rallemex.bottlelilibrary.R.id.base_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE && !rv.isRefreshing());
        assertEquals("暂无数据,点击刷新", ((TextView) grab.findViewById(com.rallemex.bottlelilibrary.R.id.base_error_text)).getText().toString());
    }

    /**
     * A down, a 100 px downward move and an up, all at one timestamp, form the pull; the caller
     * expects refreshing to start at once.
     */
    private static void pull(XRecyclerView rv) {
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 110, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 110, 0));
    }
}
