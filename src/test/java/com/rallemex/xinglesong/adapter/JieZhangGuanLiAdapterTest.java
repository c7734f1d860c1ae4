/*
 * Adds three bills for the rider, one per ispay value, and opens the bill list with the rider's
 * wxId. It checks each row's texts, where the label follows ispay and the time shows "--" for a
 * missing start or end date.
 */
package com.rallemex.xinglesong.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.ui.JieZhangGuanLiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

public class JieZhangGuanLiAdapterTest extends AppTestCase {
    @Test
    public void rowTypeFollowsIspayAndTimeShowsTheDays() {
        String wx = loggedInRider(false);
        backend.addBill(wx, "1", "2024-03-05", "2024-03-12");
        // The first bill keeps ispay unset, the second gets "1" and the third "2", giving three
        // different labels.
        backend.bill(backend.addBill(wx, "2", null, "2024-04-09")).ispay = "1";
        backend.bill(backend.addBill(wx, "3", "2024-12-30", null)).ispay = "2";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), JieZhangGuanLiActivity.class).putExtra("wxId", wx);
        RecyclerView list = Robolectric.buildActivity(JieZhangGuanLiActivity.class, i).setup().get()
                .findViewById(R.id.rvPayList);
        waitFor(() -> list.getAdapter() != null);
        // Rows exist as children only after measure and layout; the 4000 px height is expected to
        // hold all three, so child k is row k.
        list.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        list.layout(0, 0, 1000, 4000);
        // Same-month bills show the start month and then "start-end" days. A missing start gives
        // "--" for month and start day, and a missing end gives "--" after the start day.
        String[] rows = {"3月 5-12 日|¥1|提现|", "--月 --9 日|¥2|提现中|", "12月 30-- 日|¥3|已提现|"};
        for (int k = 0; k < rows.length; k++) {
            assertEquals(rows[k], texts(list.getChildAt(k)));
        }
    }

    /**
     * Depth-first: a TextView adds its text plus "|", a ViewGroup adds its children in order, and
     * any other view adds nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            all.append(texts(((ViewGroup) v).getChildAt(k)));
        }
        return all.toString();
    }
}
