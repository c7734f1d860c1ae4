/*
 * Serves as both the launch screen and the settings screen, chosen by the "type" extra: 0 or
 * absent shows the logo, and any other value shows a titled page with a logout button. Both modes
 * request permissions in onCreate. The granted callback runs doSkip, which acts only in launch
 * mode, either logging in again with the stored phone and password or opening LoginActivity. Every
 * outcome of login finishes this activity, either into MainActivity or back to LoginActivity.
 */
package com.rallemex.xinglesong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.rallemex.bottlelilibrary.base.BaseActivity;
import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.http.RisSubscriber;
import com.rallemex.bottlelilibrary.util.DebugUtil;
import com.rallemex.bottlelilibrary.util.ObjectSaveUtil;
import com.rallemex.bottlelilibrary.util.SPUtils;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.bottlelilibrary.view.statusbar.StatusBarUtils;
import com.rallemex.xinglesong.MainActivity;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.ActivityBotBinding;
import com.rallemex.xinglesong.model.Uid;
import com.rallemex.xinglesong.model.UserInfo;
import com.rallemex.xinglesong.util.CommonUtil;
import com.rallemex.xinglesong.util.TagAliasOperatorHelper;
import com.rallemex.xinglesong.util.UserUtil;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BotActivity extends BaseActivity<ActivityBotBinding> implements EasyPermissions.PermissionCallbacks {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot);
        showContentView();
        // getIntExtra defaults to 0, so a launch without the extra gives the logo mode.
        if (getIntent().getIntExtra("type", 0)==0) {
            setTitle(null);
            // The translucent header lets the logo background run under the status bar in launch
            // mode.
            StatusBarUtils.setTranslucentImageHeader(this, 0, null);
            bindingView.ivBgLogo.setVisibility(View.VISIBLE);
            bindingView.exit.setVisibility(View.GONE);
        }else {
            setMidTitle("设置",true);
            bindingView.ivBgLogo.setVisibility(View.GONE);
            bindingView.exit.setVisibility(View.VISIBLE);
            // Logout marks the user as logged out and persists that. It writes "isLocation" false,
            // which stops LocationService's uploads, calls TagAliasOperatorHelper with ACTION_DELETE
            // and the literal "null", then opens login.
            bindingView.exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfo userInfo = UserUtil.getUserInfo();
                    userInfo.setLogin(false);
                    ObjectSaveUtil.saveObject("userInfo", userInfo);
                    SPUtils.putBoolean("isLocation",false);
                    TagAliasOperatorHelper.getInstance().handleAction(getBaseContext(), TagAliasOperatorHelper.ACTION_DELETE, "null");

                    finish();
                    LoginActivity.start(BotActivity.this);
                }
            });
        }


        //动态获取权限

        getPermissions();
    }

    /**
     * The version name is sent with an "xls" prefix. Success requires a non-empty wxopenid. The
     * credentials are then stored, push is resumed if it was stopped, ACTION_SET is sent with the
     * openid, and MainActivity opens.
     */
    private void login(String phone, String pwd) {
        RisHttp.createApi(WaiMCubeApi.class)
                .login(phone, pwd, "xls" + CommonUtil.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<Uid>() {
                    @Override
                    public void onSuccess(Uid uid) {
                        if (uid != null && !TextUtils.isEmpty(uid.getWxopenid())) {
                            UserInfo userInfo = UserUtil.getUserInfo();
                            userInfo.setLogin(true);
                            userInfo.setPwd(pwd);
                            userInfo.setUserName(phone);
                            userInfo.setWxId(uid.getWxopenid());
                            ObjectSaveUtil.saveObject("userInfo", userInfo);
                            if (JPushInterface.isPushStopped(CommonUtil.mApplicationContext))
                                JPushInterface.resumePush(CommonUtil.mApplicationContext);
                            TagAliasOperatorHelper.getInstance().handleAction(getBaseContext(), TagAliasOperatorHelper.ACTION_SET, uid.getWxopenid());
                            MainActivity.start(BotActivity.this);
                            finish();
                        } else {
                            // A reply without an openid is handled like a failure: a toast, the
                            // login screen, and finish.
                            ToastUtils.showShortToast("用户异常，请重新登录");
                            LoginActivity.start(BotActivity.this);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A network or server failure shows the message and also falls back to the
                        // login screen.
                        ToastUtils.showShortToast(msg);
                        LoginActivity.start(BotActivity.this);
                        finish();
                    }
                });
    }

    /**
     * Type 0 opens the logo mode, which logs in automatically once permissions are granted; any
     * other value opens settings.
     */
    public static void start(Context context,int type) {
        DebugUtil.debug("type====="+type);
        Intent starter = new Intent(context, BotActivity.class);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }
    private void doSkip(){
        UserInfo userInfo = UserUtil.getUserInfo();
        // The else pairs with the isLogin check, so for a non-zero type nothing happens and the
        // settings page stays open.
        if (getIntent().getIntExtra("type", 0)==0)
            if (userInfo.isLogin()) {
                // Re-sending the stored credentials keeps a saved login across restarts until
                // logout sets isLogin to false.
                login(userInfo.getUserName(), userInfo.getPwd());
            } else {
                LoginActivity.start(this);
                finish();
            }
    }

    private void getPermissions() {
        // Request code 0 is the value onPermissionsGranted checks before calling doSkip.
        EasyPermissions.requestPermissions(this, "应用程序将要获取以下权限：内存读取权限,手机状态,获取位置信息等权限", 0,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_PHONE_STATE",
                "android.permission.CALL_PHONE");
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 0) {
            doSkip();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // This callback only offers the system settings page and does not call doSkip itself.
        new AppSettingsDialog.Builder(this)
                .setRationale("您未授予程序相关权限，可能会导致部分功能无法正常使用，是否打开设置进行授权")
                .setPositiveButton("好")
                .build()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
