/*
 * Seeds one delivered and one grabbed order and checks that the first row of the PrepareFragment
 * list hides both action buttons, sixthRow and seventhRow.
 */
package com.rallemex.xinglesong.ui;

import android.view.View;

import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.R;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;

public class PrepareFragmentTest extends AppTestCase {
    @Test
    public void completedRowsHaveNoActions() {
        String wx = loggedInRider(false);
        order(Backend.DELIVERED, wx, "甲");
        order(Backend.GRABBED, wx, "乙");
        View row = row(open(PrepareFragment.class, 1), 0);
        assertEquals(View.GONE, row.findViewById(R.id.sixthRow).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.seventhRow).getVisibility());
    }
}
