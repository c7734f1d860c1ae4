/*
 * Makes the status bar see-through over header content, tinting it on newer platforms, and can
 * move one given view below it.
 */
package com.rallemex.bottlelilibrary.view.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * Lets the content draw under a status bar tinted black at the given alpha (0..255); a
     * non-null needOffsetView is padded down by the status bar height.
     */
    public static void setTranslucentImageHeader(Activity activity, int alpha, View needOffsetView) {
        Window window = activity.getWindow();
        // From API 21 the window draws the bar itself and lays out under it, and alpha sets the
        // black tint (128 gives half-transparent black). Below 21, only the translucent flag is
        // set and alpha has no effect.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (needOffsetView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // id is 0 when the dimen is not found, and then no padding is added. The height is
            // added to the existing top padding, so calling this twice on the same view moves it
            // down twice.
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + height,
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }
}
