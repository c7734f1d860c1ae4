package com.rallemex.bottlelilibrary.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.rallemex.bottlelilibrary.base.BottleApplication;

/**
 * Short toasts on the app context.
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(BottleApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the number itself as text (not a string resource). */
    public static void showShortToast(int msg) {
        showShortToast(String.valueOf(msg));
    }

    /** May be called from any thread. */
    public static void showShortToastSafe(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showShortToast(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showShortToast(msg);
                }
            });
        }
    }
}
