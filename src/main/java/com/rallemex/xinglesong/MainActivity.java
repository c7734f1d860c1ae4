/*
 * Main screen of the delivery app. It shows four fragment pages, switched by a bottom radio bar,
 * and badge counts on that bar that come from RxBus events and from a server count request on
 * every resume. The "status" extra on the launching intent chooses the first tab, and status "1"
 * also starts LocationService. It creates notification channels on Android O and later, and holds
 * a partial wake lock from onCreate until onDestroy. When the user leaves, it posts an ongoing
 * background notification, which onResume clears.
 */
package com.rallemex.xinglesong;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.IdRes;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.rallemex.bottlelilibrary.base.BaseActivity;
import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.http.RisSubscriber;
import com.rallemex.bottlelilibrary.util.DebugUtil;
import com.rallemex.bottlelilibrary.util.PerfectClickListener;
import com.rallemex.xinglesong.adapter.MyFragmentPagerAdapter;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.ActivityMainBinding;
import com.rallemex.xinglesong.model.MainEvent;
import com.rallemex.xinglesong.model.OrderNumInfo;
import com.rallemex.xinglesong.rx.RxBus;
import com.rallemex.xinglesong.rx.RxCodeConstants;
import com.rallemex.xinglesong.service.LocationService;
import com.rallemex.xinglesong.ui.GrabListActivity;
import com.rallemex.xinglesong.ui.LoginActivity;
import com.rallemex.xinglesong.ui.MeFragment;
import com.rallemex.xinglesong.ui.PickFragment;
import com.rallemex.xinglesong.ui.PrepareFragment;
import com.rallemex.xinglesong.ui.UnconfirmedFragment;
import com.rallemex.xinglesong.util.UserUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Listens to its own radio group so that checking a bottom tab moves the pager in
 * onCheckedChanged.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements RadioGroup.OnCheckedChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showContentView();
        // When the user is not logged in, the login screen is opened, but onCreate keeps going, so
        // the pages, listener and wake lock are still set up underneath it.
        if (!UserUtil.getUserInfo().isLogin()) {
            LoginActivity.start(this);
        }
        // Registers the badge listener before the pages are built, so the bottom bar counters are
        // ready to be updated by MainEvent posts.
        initRxBus();

        // The insertion order sets the page indexes that onCheckedChanged and
        // setRadioGroupSelected rely on: 0 unconfirmed, 1 pick, 2 prepare, 3 me.
        ArrayList fragmentList = new ArrayList<>();
        fragmentList.add(new UnconfirmedFragment());
        fragmentList.add(new PickFragment());
        fragmentList.add(new PrepareFragment());
        fragmentList.add(new MeFragment());

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        bindingView.vpContent.setAdapter(myFragmentPagerAdapter);
        // With four pages and a limit of 3, every other page is always within reach of the current
        // one, so no fragment is torn down when tabs switch.
        bindingView.vpContent.setOffscreenPageLimit(3);
        bindingView.vpContent.setCanScroll(false);
        // From here on, a radio check change drives the pager through onCheckedChanged.
        bindingView.rgRoot.setOnCheckedChangeListener(this);

        bindingView.grab.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The grab button opens the separate grab list screen instead of a pager page.
                GrabListActivity.start(MainActivity.this);
            }
        });
        // Picks the first tab from the launching intent; both start() and the background
        // notification put status "1".
        setRadioGroupSelected(this.getIntent());
        // 使手机不休眠
        acquireWakeLock();

        // Channels are created again on each launch. Android keeps the sound and vibration of a
        // channel id that already exists, so edits below reach installed devices only under a new
        // channel id.
        setNotificationChannel();
    }
    /**
     * The annotation only quiets lint; the SDK check below keeps older devices from touching
     * NotificationChannel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void setNotificationChannel(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // High importance lets messages on this channel pop up and play the custom sound;
            // notifications must name the ids "order1", "order2", "order3" or "system" to get
            // these settings.
            NotificationChannel orderH = new NotificationChannel("order1", "抢单消息", NotificationManager.IMPORTANCE_HIGH);
            // 开启指示灯，如果设备有的话。
            orderH.setShowBadge(true);
            orderH.enableLights(true);
            // 设置指示灯颜色
            orderH.setLightColor(Color.RED);
            Uri uri =  Uri.parse("android.resource://"+ getPackageName() +"/"+ R.raw.tube);
            orderH.setSound(uri,null);
            orderH.enableVibration(true);
            // 设置震动频率
            long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            orderH.setVibrationPattern(pattern);
            // 最后在notificationmanager中创建该通知渠道
            mManager.createNotificationChannel(orderH);


            NotificationChannel orderHw = new NotificationChannel("order2", "订单确认消息", NotificationManager.IMPORTANCE_HIGH);
            // 开启指示灯，如果设备有的话。
            orderHw.setShowBadge(true);
            orderHw.enableLights(true);
            // 设置指示灯颜色
            orderHw.setLightColor(Color.RED);
            Uri uri1 =  Uri.parse("android.resource://"+ getPackageName() +"/"+ R.raw.tube);
            orderHw.setSound( uri1,null);
            orderHw.enableVibration(true);
            // 设置震动频率
            long[] pattern1 = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            orderHw.setVibrationPattern(pattern1);
            // 最后在notificationmanager中创建该通知渠道
            mManager.createNotificationChannel(orderHw);
            NotificationChannel orderHm = new NotificationChannel("order3", "订单取消消息", NotificationManager.IMPORTANCE_HIGH);
            // 开启指示灯，如果设备有的话。
            orderHm.setShowBadge(true);
            orderHm.enableLights(true);
            // 设置指示灯颜色
            orderHm.setLightColor(Color.RED);
            Uri uri2 =  Uri.parse("android.resource://"+ getPackageName() +"/"+ R.raw.cancel);
            orderHm.setSound( uri2,null);
            orderHm.enableVibration(true);
            // 设置震动频率
            long[] pattern2 = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            orderHm.setVibrationPattern(pattern2);
            // 最后在notificationmanager中创建该通知渠道
            mManager.createNotificationChannel(orderHm);

            // A quiet, badge-free channel at default importance; setBackstage posts its ongoing
            // notification here, so that notification never rings.
            NotificationChannel systemm = new NotificationChannel("system", "系统消息", NotificationManager.IMPORTANCE_DEFAULT);
            systemm.setSound(null,null);//不发出声音
            systemm.setShowBadge(false);
            mManager.createNotificationChannel(systemm);
        }
    }

    /**
     * Log tag for the wake lock debug messages below.
     */
    private String TAG = "service";

    /**
     * Null whenever no lock is held; acquireWakeLock sets it and releaseWakeLock clears it, and
     * this null check keeps a second lock from being created.
     */
    private PowerManager.WakeLock wakeLock = null;

    /**
     * Maps the status extra to a tab. "1" selects page 0 and starts LocationService, "2" selects
     * page 1, and "3" and "4" check barCancel and set the title without moving the pager; any
     * other value changes nothing. setChecked can also fire onCheckedChanged, which makes the same
     * page change, so the explicit setCurrentItem calls give the same result either way.
     */
    private void setRadioGroupSelected(Intent intent) {
        String status = intent.getStringExtra("status");
        switch (status) {
            case "1":
                //进入检查位置自启
                setMidTitle("待抢单", false);
                bindingView.barUnconfirmed.setChecked(true);
                bindingView.vpContent.setCurrentItem(0);
                // Runs every time status "1" arrives, including each tap on the background
                // notification. startService on a running service delivers another start command;
                // it does not create a second instance.
                Intent orderIntent = new Intent(MainActivity.this, LocationService.class);
                startService(orderIntent);
                break;
            case "2":
                setMidTitle("已抢单", false);
                bindingView.barPick.setChecked(true);
                bindingView.vpContent.setCurrentItem(1);
                break;
            case "3":
            case "4":
                setMidTitle("已取消", false);
                bindingView.barCancel.setChecked(true);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setRadioGroupSelected(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //只按返回键不操作不退出
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only Back posts the background notification; other keys leave the screen in view.
            setBackstage();
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onUserLeaveHint() {
        //按Home键退出应用设置后台
        setBackstage();
        super.onUserLeaveHint();
    }

    /**
     * Posts an ongoing, non-auto-cancel notification on the silent "system" channel. Tapping it
     * opens MainActivity with status "1", which returns the user to page 0.
     */
    private void setBackstage() {
        /**设置后台运行*/
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this,"system")
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle("星乐送")
                .setContentText("星乐送正在后台运行")
                .setOngoing(true)
                .setAutoCancel(false);
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.putExtra("status", "1");
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
        // 0, so a tap always carries the status put just above.
        PendingIntent resultPendingIntent = PendingIntent.getActivities(this, 0, new Intent[]{resultIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        Notification notification = mBuilder.build();
        // The id 11111 must match the cancel call in onResume, or the notification would stay
        // after the app returns.
        notificationManager.notify(11111, notification);
    }

    /**
     * Always passes status "1", so callers land on the unconfirmed page and start LocationService.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("status", "1");
        context.startActivity(starter);
    }

    /**
     * Handles MainEvent posts on the REFRESH code. Types 1 to 5 choose the unconfirmed, pick,
     * prepare, cancel and tvQNum badges; other types are ignored. A listSize of 0 hides the badge
     * with INVISIBLE, which keeps its layout space. Any other value shows the count, for example
     * type 2 with listSize 7 shows "7" on tvPickNum.
     */
    private void initRxBus() {
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.REFRESH, MainEvent.class).subscribe(new Action1<MainEvent>() {
            @Override
            public void call(MainEvent mainEvent) {
                switch (mainEvent.type) {
                    case 1:
                        if (mainEvent.listSize == 0) {
                            bindingView.tvUnconfirmedNum.setVisibility(View.INVISIBLE);
                        } else {
                            bindingView.tvUnconfirmedNum.setVisibility(View.VISIBLE);
                            // Prefixing "" turns the int into text; passing the bare int to
                            // setText would be read as a string resource id.
                            bindingView.tvUnconfirmedNum.setText("" + mainEvent.listSize);
                        }
                        break;
                    case 2:
                        if (mainEvent.listSize == 0) {
                            bindingView.tvPickNum.setVisibility(View.INVISIBLE);
                        } else {
                            bindingView.tvPickNum.setVisibility(View.VISIBLE);
                            bindingView.tvPickNum.setText("" + mainEvent.listSize);
                        }
                        break;
                    case 3:
                        if (mainEvent.listSize == 0) {
                            bindingView.tvPrepareNum.setVisibility(View.INVISIBLE);
                        } else {
                            bindingView.tvPrepareNum.setVisibility(View.VISIBLE);
                            bindingView.tvPrepareNum.setText("" + mainEvent.listSize);
                        }
                        break;
                    case 4:
                        if (mainEvent.listSize == 0) {
                            bindingView.tvCancelNum.setVisibility(View.INVISIBLE);
                        } else {
                            bindingView.tvCancelNum.setVisibility(View.VISIBLE);
                            bindingView.tvCancelNum.setText("" + mainEvent.listSize);
                        }
                        break;
                    case 5:
                        if (mainEvent.listSize == 0) {
                            bindingView.tvQNum.setVisibility(View.INVISIBLE);
                        } else {
                            bindingView.tvQNum.setVisibility(View.VISIBLE);
                            bindingView.tvQNum.setText("" + mainEvent.listSize);
                        }
                        break;
                }
            }
        }));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        switch (i) {
            case R.id.bar_unconfirmed:
                if (bindingView.vpContent.getCurrentItem() != 0) {
                    setMidTitle("待抢单", false);
                    bindingView.vpContent.setCurrentItem(0);
                }
                break;
            case R.id.bar_pick:
                if (bindingView.vpContent.getCurrentItem() != 1) {
                    setMidTitle("已抢单", false);
                    bindingView.vpContent.setCurrentItem(1);
                }
                break;
            case R.id.bar_prepare:
                if (bindingView.vpContent.getCurrentItem() != 2) {
                    setMidTitle("已完成", false);
                    bindingView.vpContent.setCurrentItem(2);
                }
                break;
            case R.id.bar_me:
                if (bindingView.vpContent.getCurrentItem() != 3) {
                    setMidTitle("个人中心", false);
                    bindingView.vpContent.setCurrentItem(3);
                }
                break;
        }
    }

    /**
     * Fetches every badge count in one request. A null or empty wxId opens login and skips the
     * request.
     */
    private void OrderCount() {
        String wxId = UserUtil.getUserInfo().getWxId();
        if (TextUtils.isEmpty(wxId)) {
            LoginActivity.start(this);
            return;
        } else if (wxId.length() == 0) {
            LoginActivity.start(this);
            return;
        }
        // The request runs on the io scheduler and the result comes back on the main thread, which
        // the view updates in onSuccess require.
        RisHttp.createApi(WaiMCubeApi.class).OrderCount(wxId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<OrderNumInfo>() {
                    @Override
                    public void onSuccess(OrderNumInfo orderNumInfo) {
                        // Maps qr to unconfirmed, qc to pick, sc to prepare, qx to cancel and qd
                        // to tvQNum. Each value is parsed to decide visibility, and the raw string
                        // is shown, for example qc "3" shows "3" on tvPickNum while "0" hides it.
                        if (orderNumInfo != null) {
                            if (Integer.valueOf(orderNumInfo.getQr()) == 0) {
                                bindingView.tvUnconfirmedNum.setVisibility(View.INVISIBLE);
                            } else {
                                bindingView.tvUnconfirmedNum.setVisibility(View.VISIBLE);
                                bindingView.tvUnconfirmedNum.setText(orderNumInfo.getQr());
                            }
                            if (Integer.valueOf(orderNumInfo.getQc()) == 0) {
                                bindingView.tvPickNum.setVisibility(View.INVISIBLE);
                            } else {
                                bindingView.tvPickNum.setVisibility(View.VISIBLE);
                                bindingView.tvPickNum.setText(orderNumInfo.getQc());
                            }
                            if (Integer.valueOf(orderNumInfo.getSc()) == 0) {
                                bindingView.tvPrepareNum.setVisibility(View.INVISIBLE);
                            } else {
                                bindingView.tvPrepareNum.setVisibility(View.VISIBLE);
                                bindingView.tvPrepareNum.setText(orderNumInfo.getSc());
                            }
                            if (Integer.valueOf(orderNumInfo.getQx()) == 0) {
                                bindingView.tvCancelNum.setVisibility(View.INVISIBLE);
                            } else {
                                bindingView.tvCancelNum.setVisibility(View.VISIBLE);
                                bindingView.tvCancelNum.setText(orderNumInfo.getQx());
                            }
                            if (Integer.valueOf(orderNumInfo.getQd()) == 0) {
                                bindingView.tvQNum.setVisibility(View.INVISIBLE);
                            } else {
                                bindingView.tvQNum.setVisibility(View.VISIBLE);
                                bindingView.tvQNum.setText(orderNumInfo.getQd());
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(11111);
        OrderCount();
    }

    /**
     * A partial lock keeps the CPU running while the screen may turn off; ON_AFTER_RELEASE resets
     * the user activity timer when the lock is released. No timeout is given, so the lock is held
     * until releaseWakeLock.
     */
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this
                    .getSystemService(POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, getClass()
                    .getCanonicalName());
            if (null != wakeLock) {
                DebugUtil.debug(TAG, "call acquireWakeLock");
                wakeLock.acquire();
            }
        }
    }

    // 释放设备电源锁
    private void releaseWakeLock() {
        // Checking isHeld avoids releasing a lock that is not held, which throws. Setting it back
        // to null lets acquireWakeLock create a new one.
        if (null != wakeLock && wakeLock.isHeld()) {
            DebugUtil.debug(TAG, "call releaseWakeLock");
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWakeLock();
    }
}
