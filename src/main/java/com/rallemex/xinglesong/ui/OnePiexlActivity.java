/*
 * Shows a one-by-one-pixel window at the top-left corner that closes itself whenever the screen is
 * on. It finishes in onCreate or onResume if the screen is already on, and on any broadcast with
 * the action "finish". The receiver for that broadcast is registered in onCreate and released in
 * onDestroy.
 */
package com.rallemex.xinglesong.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.rallemex.bottlelilibrary.util.DebugUtil;

public class OnePiexlActivity extends Activity{

    private BroadcastReceiver endReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Gravity LEFT|TOP with x and y at 0 pins the window to the corner, and a width and height
        // of 1 shrink it to a single pixel.
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
        endReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // Any broadcast with the plain action "finish" closes this activity while the receiver is
        // registered.
        registerReceiver(endReceiver, new IntentFilter("finish"));
        checkScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugUtil.debug("1像素onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugUtil.debug("1像素onResume");
        checkScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        DebugUtil.debug("1像素onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after unregistering keeps the receiver from being unregistered
        // twice.
        if (endReceiver != null) {
            unregisterReceiver(endReceiver);
            endReceiver = null;
        }
        DebugUtil.debug("1像素onDestroy");
    }

    /**
     * 屏幕亮着时 finish 掉这个 1 像素 Activity
     */
    private void checkScreen(){
        PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
        // This check runs on creation and on each resume, so the window only stays while the
        // screen is off.
        if(pm.isScreenOn()){
            finish();
        }
    }
}
