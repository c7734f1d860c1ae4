/*
 * Sets the library HTTP base URL, timeout and debug flag, starts JPush, registers activity
 * lifecycle tracking and initializes CommonUtil.
 */
package com.rallemex.xinglesong;

import cn.jpush.android.api.JPushInterface;

import com.rallemex.bottlelilibrary.WaiConstants;
import com.rallemex.bottlelilibrary.base.BottleApplication;
import com.rallemex.bottlelilibrary.util.DebugUtil;
import com.rallemex.xinglesong.util.ActivityManager;
import com.rallemex.xinglesong.util.CommonUtil;

public class WaiCApp extends BottleApplication {
    @Override
    public void initLib() {
        WaiConstants.HTTP_BASE_URL="https://api.example/";
        WaiConstants.HTTP_TIMEOUT=7;
        WaiConstants.IS_DEBUG=true;
        /**极光推送start*/
        final String TAG = "JPush";
        DebugUtil.debug(TAG, "[BaseApplication] onCreate");
        // JPush logging follows the IS_DEBUG value set just above, so the constants must be
        // assigned before this call.
        JPushInterface.setDebugMode(WaiConstants.IS_DEBUG);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     // 初始化 JPush
        // Keeps only the newest JPush notification in the status bar.
        JPushInterface.setLatestNotificationNumber(this, 1);
        /**极光推送end*/
        registerActivityLifecycleCallbacks(ActivityManager.getActivityLifecycleCallbacks());
        CommonUtil.initialize(this);
    }
}
