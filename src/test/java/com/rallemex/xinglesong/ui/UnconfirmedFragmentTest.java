/*
 * Tests the open-orders list for a logged-in rider. The first test expands a row to show its
 * items. It then checks that the phone and address taps start a dial intent and MapActivity with
 * the order's coordinates, and that grabbing the order assigns it to this rider and moves it to
 * the PickFragment list. The second test checks that an order with a blank latitude does not open
 * the map. It also checks that an order another rider took after the list loaded is refused and
 * stays listed.
 */
package com.rallemex.xinglesong.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UnconfirmedFragmentTest extends AppTestCase {
    @Test
    public void listExpandDialMapAndGrab() {
        String wx = loggedInRider(false);
        String first = order(Backend.OPEN, null, "甲");
        order(Backend.OPEN, null, "乙");
        RecyclerView rv = open(UnconfirmedFragment.class, 2);
        View row = row(rv, 0);
        assertEquals("甲", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.info).getVisibility());
        row.findViewById(R.id.secondRowLl).performClick();
        // The row is looked up again after the tap, so the check reads the view the list now has
        // at position 0.
        row = row(rv, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.info).getVisibility());
        RecyclerView items = row.findViewById(R.id.rvOrderDetails);
        assertEquals("炒饭", ((TextView) items.getChildAt(0).findViewById(R.id.tvOrderCommodityName)).getText().toString());

        row.findViewById(R.id.orderPhone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());
        row.findViewById(R.id.llAddress).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The four coordinates arrive as string extras named slat, slng, elat and elng, the same
        // ones MapActivityTest passes.
        assertEquals("39.9,116.4,39.91,116.41", map.getStringExtra("slat") + "," + map.getStringExtra("slng")
                + "," + map.getStringExtra("elat") + "," + map.getStringExtra("elng"));

        row.findViewById(R.id.seventhRow).performClick();
        waitForToast("操作成功");
        // After the success toast the grabbed row is gone, leaving one order.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(Backend.GRABBED, backend.order(first).state);
        assertEquals(wx, backend.order(first).rider);
        RecyclerView picked = list(PickFragment.class);
        waitFor(() -> picked.getAdapter() != null && picked.getAdapter().getItemCount() == 1);
    }

    @Test
    public void noCoordinatesAndTakenOrderRefused() {
        loggedInRider(false);
        // Blanking only order_lat is enough to make the address tap give a toast and start
        // nothing.
        backend.order(order(Backend.OPEN, null, "甲")).order_lat = "";
        String taken = order(Backend.OPEN, null, "乙");
        RecyclerView rv = open(UnconfirmedFragment.class, 2);
        row(rv, 0).findViewById(R.id.llAddress).performClick();
        assertEquals("订单配送地址或取货地址异常", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        String other = backend.addRider("13900001111", PASSWORD, "李四", false, "B1");
        // The order is given to another rider only after the list loaded, so the app still shows
        // it as open when it sends the grab.
        backend.order(taken).state = Backend.GRABBED;
        backend.order(taken).rider = other;
        row(rv, 1).findViewById(R.id.seventhRow).performClick();
        waitForToast("订单已被抢");
        assertEquals(other, backend.order(taken).rider);
        // The refused grab keeps both rows and leaves the other rider's claim in place.
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
