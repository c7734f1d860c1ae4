/*
 * On screen-off it starts OnePiexlActivity in a new task. On screen-on it broadcasts the "finish"
 * action and then brings up the home screen. LocationService registers it for exactly these two
 * actions.
 */
package com.rallemex.xinglesong.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rallemex.xinglesong.ui.OnePiexlActivity;

public class OnePixelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 屏幕灭屏广播
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // 启动1个activity
            Intent oneActivityintent = new Intent(context, OnePiexlActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an Activity.
            oneActivityintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(oneActivityintent);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            // 屏幕亮屏广播，关闭1像素的Activity
            context.sendBroadcast(new Intent("finish"));
            Intent app = new Intent(Intent.ACTION_MAIN);
            app.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            app.addCategory(Intent.CATEGORY_HOME);
            context.startActivity(app);
        }
    }
}
