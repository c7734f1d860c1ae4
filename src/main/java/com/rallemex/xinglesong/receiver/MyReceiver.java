/*
 * Handles JPush broadcasts. Every intent's extras are logged through printBundle, and only the
 * message-received and notification-received actions go on to processCustomMessage. That method
 * reads "status" from the JSON in the EXTRA string and uses it to pick a channel, a sound and a
 * text. It also posts REFRESH_FRAGMENT_LIST events on RxBus so list screens can reload, and it
 * builds a notification that opens MainActivity with the status. The RxBus events go out whatever
 * the login state, but the notification is only shown while UserUtil reports a logged-in user.
 */
package com.rallemex.xinglesong.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.rallemex.bottlelilibrary.util.DebugUtil;
import com.rallemex.xinglesong.MainActivity;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.rx.RxBus;
import com.rallemex.xinglesong.rx.RxCodeConstants;
import com.rallemex.xinglesong.util.UserUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs before the action check, so extras are logged even for actions that are
        // then ignored.
        DebugUtil.debug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())
                || "cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            processCustomMessage(context, bundle);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each key is read with the type it is stored as: the notification id as an int, the
        // connection flag as a boolean, EXTRA expanded to one line per inner JSON key, and any
        // other key as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    // An empty or missing EXTRA adds nothing to the result; only a log line is
                    // written.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA loses only its own lines, and the loop goes on with the
                    // remaining keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        // status stays null when EXTRA is empty, unparsable or has no "status" key, because
        // getString throws JSONException for a missing key and that exception is caught.
        String status = null;
        if (!TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
            try {
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                DebugUtil.debug("json", json.getString("status"));
                status = json.getString("status");


            } catch (JSONException e) {

                Log.e(TAG, "Get message extra JSON error!");
            }
        }
        String channelId;
        // A missing status falls back to "2", which then also serves as the notification id below.
        if (TextUtils.isEmpty(status)) {
            status = "2";
        }
        // Status "1" uses order1, "2" uses order2, "3" and "4" share order3, and any other value
        // uses order2. For example, status "4" posts on order3.
        switch (status) {
            case "1":
                channelId = "order1";
                break;
            case "2":
                channelId = "order2";
                break;
            case "3":
            case "4":
                channelId = "order3";
                break;
            default:
                channelId = "order2";
                break;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // This default text stays for statuses "1" and "2"; statuses "3" and "4" overwrite it in
        // the second switch.
        builder.setAutoCancel(true)
                .setContentText("您有新的订单消息请查收")
                .setSmallIcon(R.mipmap.ic_logo);
        String extra = bundle.getString("cn.jpush.android.EXTRA");

        // EXTRA is parsed a second time. If it has no "status" key, the JSONException is caught
        // and status keeps its first-pass value, so the title, sound and RxBus posts are skipped.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject json = new JSONObject(extra);

                if (json.length() > 0) {
                    status = json.getString("status");
                    switch (status) {
                        case "1":
                            // Statuses "1" and "2" post value 1 only.
                            RxBus.getDefault().post(RxCodeConstants.REFRESH_FRAGMENT_LIST, 1);
                            builder.setContentTitle("新的抢单订单");
                            builder.setSound(Uri.parse("android.resource://"+context.getPackageName()+"/" + R.raw.tube));
                            break;
                        case "2":
                            RxBus.getDefault().post(RxCodeConstants.REFRESH_FRAGMENT_LIST, 1);
                            builder.setContentTitle("订单确认");
                            builder.setSound(Uri.parse("android.resource://"+context.getPackageName()+"/" + R.raw.confirm));
                            break;
                        case "3":
                            // Cancellation posts value 2 and then 1, so subscribers waiting for
                            // either value reload.
                            builder.setContentText("超时未接单，系统自动取消");
                            RxBus.getDefault().post(RxCodeConstants.REFRESH_FRAGMENT_LIST, 2);
                            RxBus.getDefault().post(RxCodeConstants.REFRESH_FRAGMENT_LIST, 1);
                            builder.setSound(Uri.parse("android.resource://"+context.getPackageName()+"/" + R.raw.cancel));
                            break;
                        // Case "4" has no break and falls into default, which only breaks, so the
                        // result is the same.
                        case "4":
                            builder.setContentText("管理员取消订单");
                            RxBus.getDefault().post(RxCodeConstants.REFRESH_FRAGMENT_LIST, 2);
                            RxBus.getDefault().post(RxCodeConstants.REFRESH_FRAGMENT_LIST, 1);
                            builder.setSound(Uri.parse("android.resource://"+context.getPackageName()+"/" + R.raw.cancel));
                        default:
                            break;
                    }
                }
            } catch (JSONException e) {
                DebugUtil.debug("空的extra");
            }
        }
        Intent intent = new Intent(context, MainActivity.class);
        DebugUtil.debug("status:"+status);
        intent.putExtra("status", status);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all these notifications share one
        // PendingIntent whose extras are replaced each time. Tapping an older notification
        // therefore opens MainActivity with the latest status.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (UserUtil.getUserInfo().isLogin()){
            // The id is the numeric status, so a newer push with the same status replaces the old
            // notification. For example, two "1" pushes leave one notification with id 1, while a
            // "3" push adds a second one with id 3.
            notificationManager.notify(Integer.valueOf(status), builder.build());
        }

    }
}
