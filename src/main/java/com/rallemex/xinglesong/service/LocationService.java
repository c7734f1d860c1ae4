/*
 * Runs a background loop that requests a location once a minute and uploads it. onCreate registers
 * OnePixelReceiver for screen on and off, and the first onStartCommand starts the single
 * ThreadShow thread. onDestroy unregisters the receiver, interrupts the thread and tears down any
 * live client. On each tick, initLocation builds a fresh AMapLocationClient, and the listener
 * uploads the first callback's coordinates and then stops and destroys that client.
 */
package com.rallemex.xinglesong.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.rallemex.bottlelilibrary.util.DebugUtil;
import com.rallemex.bottlelilibrary.util.SPUtils;
import com.rallemex.xinglesong.receiver.OnePixelReceiver;
import com.rallemex.xinglesong.util.CommonUtil;

import java.util.Date;

/**
 * Every 60 seconds a background thread requests one location fix, while the "isLocation"
 * preference allows it, and uploads it through CommonUtil.uploadLocation.
 */
public class LocationService extends Service {

    public final String TAG = "LocationService";
    private PendingIntent pi;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption;
    private Thread thread;
    private final OnePixelReceiver onePixelReceiver = new OnePixelReceiver();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(onePixelReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start command creates the thread, and later starts reuse the running
        // loop; onDestroy sets the field back to null.
        if (thread==null){
            thread=new Thread(new ThreadShow());
            thread.start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(onePixelReceiver);
        // The interrupt makes sleep throw InterruptedException, so run returns. If the interrupt
        // lands while initLocation is running, the flag stays set and the next sleep throws at
        // once.
        thread.interrupt();
        thread=null;

        if (null != locationClient) {
            locationClient.stopLocation();
            destroyLocation();
        }
        super.onDestroy();
    }

    class ThreadShow implements Runnable{

        @Override
        public void run() {
            // This value is only the default used when the "isLocation" preference was never
            // written; BotActivity's logout writes false.
            boolean isLocation=true;
            while (true){
                try {
                    // Sleeps first, so the first fix comes a minute after start. An interrupt ends
                    // the loop; any other exception is logged and the loop continues.
                    Thread.sleep(60000);
                    DebugUtil.debug("打印时间: "+new Date().toString());
                    if (SPUtils.getBoolean("isLocation",isLocation)){
                        initLocation();
                    }
                    DebugUtil.debug("send...");
                }catch (InterruptedException e){
                    return;
                }catch (Exception e){
                    e.printStackTrace();
                    DebugUtil.debug("thread error...");
                }

            }

        }
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                DebugUtil.debug( "定位成功");
                DebugUtil.debug("定位的经度位置是：" + location.getLatitude());
                DebugUtil.debug("定位的维度位置是：" + location.getLongitude());
                CommonUtil.uploadLocation(location.getLatitude()+"",location.getLongitude()+"");
            } else {
                DebugUtil.debug( "定位失败");
            }
            // Stopping and destroying here leaves locationClient null, so the next tick's
            // initLocation builds a new client.
            locationClient.stopLocation();
            destroyLocation();
        }
    };

    private void initLocation() {
        if (null == locationClient) {
            // The client is built on CommonUtil.mApplicationContext, not on the service.
            locationClient = new AMapLocationClient(CommonUtil.mApplicationContext);
            locationOption = new AMapLocationClientOption();
        }

        if (null == locationOption) {
            locationOption = new AMapLocationClientOption();
        }

        // The client is set to continuous high-accuracy mode with no cache, no GPS priority and no
        // address, but the listener still tears it down after the first callback.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        locationOption.setLocationCacheEnable(false);

        locationOption.setGpsFirst(false);

        locationOption.setNeedAddress(false);

        locationOption.setOnceLocation(false);

        locationOption.setOnceLocationLatest(false);

        locationClient.setLocationOption(locationOption);

        locationClient.setLocationListener(locationListener);

        locationClient.startLocation();

    }

    /**
     * Both fields are cleared together, which is what lets initLocation's null check rebuild them.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
}
