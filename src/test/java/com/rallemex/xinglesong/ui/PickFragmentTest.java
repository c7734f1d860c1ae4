/*
 * Checks the picked-orders list for a logged-in rider with two grabbed orders. Confirming a
 * delivery moves the first order to the PrepareFragment list. Sending the second order back does
 * nothing when the dialog is cancelled, but when committed it reopens the order with no rider.
 */
package com.rallemex.xinglesong.ui;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class PickFragmentTest extends AppTestCase {
    @Test
    public void deliverAndSendBackAfterAsking() {
        String wx = loggedInRider(false);
        String a = order(Backend.GRABBED, wx, "甲");
        String b = order(Backend.GRABBED, wx, "乙");
        RecyclerView rv = open(PickFragment.class, 2);
        row(rv, 0).findViewById(R.id.seventhRow).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定标记送达吗？", ((TextView) ask.findViewById(R.id.hint)).getText().toString());
        ask.findViewById(R.id.commit).performClick();
        waitForToast("操作成功");
        assertEquals(Backend.DELIVERED, backend.order(a).state);
        RecyclerView done = list(PrepareFragment.class);
        waitFor(() -> done.getAdapter() != null && done.getAdapter().getItemCount() == 1);

        // Once order a has left the list, b is expected at row 0; the view is kept so that the
        // same button can be tapped twice.
        View back = row(rv, 0).findViewById(R.id.sixthRow);
        back.performClick();
        ask = ShadowDialog.getLatestDialog();
        assertEquals("确定退回待抢吗？", ((TextView) ask.findViewById(R.id.hint)).getText().toString());
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals(Backend.GRABBED, backend.order(b).state);
        // The clock moves a second so the repeat tap on the same view is not dropped as a quick
        // double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        back.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // Committing the send-back must empty the list, return b to OPEN and clear its rider.
        assertEquals(Backend.OPEN, backend.order(b).state);
        assertNull(backend.order(b).rider);
    }
}
