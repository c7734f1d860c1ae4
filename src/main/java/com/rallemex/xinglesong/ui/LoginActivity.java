/*
 * Login screen that checks both fields are filled, then sends the credentials with an app version
 * tag to the login endpoint. When the reply carries a wxopenid, it saves the account in UserInfo,
 * resumes push, registers the push alias and opens MainActivity. Push state is paired with the
 * "isLocation" flag: opening this screen stops push and clears the flag, and a successful login
 * sets the flag and resumes push. The register and forgot-password buttons open their own screens,
 * and Back calls ActivityManager.closeAllActivity instead of returning.
 */
package com.rallemex.xinglesong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.rallemex.bottlelilibrary.base.BaseActivity;
import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.http.RisSubscriber;
import com.rallemex.bottlelilibrary.util.ObjectSaveUtil;
import com.rallemex.bottlelilibrary.util.PerfectClickListener;
import com.rallemex.bottlelilibrary.util.SPUtils;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.xinglesong.MainActivity;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.ActivityLoginBinding;
import com.rallemex.xinglesong.model.Uid;
import com.rallemex.xinglesong.model.UserInfo;
import com.rallemex.xinglesong.util.ActivityManager;
import com.rallemex.xinglesong.util.CommonUtil;
import com.rallemex.xinglesong.util.TagAliasOperatorHelper;
import com.rallemex.xinglesong.util.UserUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle(null);
        // Push is stopped and the flag cleared only while push is still running, so it stays off
        // from this screen until the next successful login.
        if (!JPushInterface.isPushStopped(CommonUtil.mApplicationContext)) {
            SPUtils.putBoolean("isLocation", false);
            JPushInterface.stopPush(CommonUtil.mApplicationContext);
        }
        showContentView();
        bindingView.login.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                final String userName = bindingView.tvName.getText().toString();
                final String password = bindingView.tvPassWord.getText().toString();
                // The username is checked first, so with both fields empty only the account prompt
                // appears and no request is sent.
                if (TextUtils.isEmpty(userName) || userName.length() == 0) {
                    ToastUtils.showShortToast("请输入账号");
                } else {
                    if (TextUtils.isEmpty(password) || password.length() == 0) {
                        ToastUtils.showShortToast("请输入密码");
                    } else {
                        login(userName, password);
                    }
                }
            }
        });
        bindingView.zhuCe.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                RegisterActivity.start(LoginActivity.this);
            }
        });
        bindingView.wangJiMiMa.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ZhaoHuiMiMaActivity.start(LoginActivity.this);
            }
        });
    }


    /**
     * Called only after both fields passed the empty checks; the third argument is "xls" joined to
     * the app's version name.
     */
    public void login(final String userName, final String pwd) {
        RisHttp.createApi(WaiMCubeApi.class)
                .login(userName, pwd, "xls" + CommonUtil.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<Uid>() {
                    @Override
                    public void onSuccess(Uid uid) {
                        // A reply without a wxopenid is handled as an account problem, not a
                        // request failure, and keeps the user here with a contact-support toast.
                        if (uid != null && !TextUtils.isEmpty(uid.getWxopenid())) {
                            showContentView();
                            // The current UserInfo is updated in place and persisted under
                            // "userInfo", including password and wxopenid, before the screen
                            // changes.
                            UserInfo userInfo = UserUtil.getUserInfo();
                            userInfo.setLogin(true);
                            userInfo.setPwd(pwd);
                            userInfo.setUserName(userName);
                            userInfo.setWxId(uid.getWxopenid());
                            ObjectSaveUtil.saveObject("userInfo", userInfo);
                            SPUtils.putBoolean("isLocation", true);
                            if (JPushInterface.isPushStopped(CommonUtil.mApplicationContext)) {
                                JPushInterface.resumePush(CommonUtil.mApplicationContext);
                            }
                            // The wxopenid is set as the push alias after push has been resumed.
                            TagAliasOperatorHelper.getInstance().handleAction(getBaseContext(), TagAliasOperatorHelper.ACTION_SET, uid.getWxopenid());
                            // finish removes the login screen after MainActivity is started, so it
                            // is not left behind the main screen.
                            MainActivity.start(LoginActivity.this);
                            finish();
                        } else {
                            ToastUtils.showShortToast("用户异常，请联系客服");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ToastUtils.showShortToast(errorMsg);
                    }
                });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }


    /**
     * Returns "ok" for an 11-digit number starting 13, 15 (except 154), 17 or 18, and a Chinese
     * error message otherwise. Null, empty and a single space are reported as empty. For example
     * "13812345678" gives "ok" and "15412345678" gives the format message.
     */
    public static String isMobileNO(String mobile) {
        if (!TextUtils.isEmpty(mobile) && !mobile.equals(" ")) {
            Pattern p = Pattern.compile("^((17[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
            Matcher m = p.matcher(mobile);
            if (m.matches()) {
                return "ok";
            } else {
                return "请输入正确手机号码";
            }
        } else {
            return "手机号码不能为空";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes all activities tracked by ActivityManager rather than
        // returning to an earlier screen; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManager.closeAllActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
