/*
 * Registers a new account in two steps: first an SMS code is requested for a phone number, then
 * name, password, ID number and code are submitted together. The send button checks the number
 * with isMobileNO and calls sendCode. A true result starts TimeCount, a one-minute countdown that
 * holds the button unclickable and shows the seconds left. zhuce validates the fields locally in a
 * fixed order, disables the register button while its request runs, and closes the screen on
 * success. onDestroy cancels the countdown.
 */
package com.rallemex.xinglesong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rallemex.bottlelilibrary.base.BaseActivity;
import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.http.RisSubscriber;
import com.rallemex.bottlelilibrary.util.PerfectClickListener;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.ActivityRegisterBinding;
import com.rallemex.xinglesong.util.MCountDownTimer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {
    /**
     * Built once in onCreate with 60000 ms in total and 1000 ms steps; it starts only after a send
     * returns true.
     */
    private TimeCount time;//倒计时对象
    /**
     * Shared by both click paths, and each path overwrites it from the phone field before use.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setMidTitle("注册", true);
        time = new TimeCount(60000, 1000);//倒计时
        showContentView();
        bindingView.faSongYZM.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                phone = bindingView.phone.getText().toString();
                // isMobileNO returns either "ok" or the message to show, so a failed check toasts
                // its own reason.
                if (isMobileNO(phone).equals("ok")) {
                    sendCode(phone);
                } else {
                    ToastUtils.showShortToastSafe(isMobileNO(phone));
                }
            }
        });

        bindingView.register.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                zhuce();
            }
        });

        bindingView.xieYi.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The title passed here is non-empty, so WebActivity keeps it and installs no
                // WebViewClient of its own.
                WebActivity.start(RegisterActivity.this, "https://www.courier-app.example/terms.html", "用户协议");
            }
        });
        bindingView.yinSiXieYi.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebActivity.start(RegisterActivity.this, "https://www.courier-app.example/privacy.html", "隐私协议");

            }
        });

    }


    //获取验证码
    public void sendCode(String phone) {
        RisHttp.createApi(WaiMCubeApi.class)
                .sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        showContentView();
                        // The button is made clickable here in every outcome, but each countdown
                        // tick sets it unclickable again until onFinish.
                        if (result) {
                            ToastUtils.showShortToast("验证码发送成功");
                            time.start();//把我们计数器开始
                            bindingView.faSongYZM.setClickable(true);
                        } else {
                            ToastUtils.showShortToast("验证码发送失败");
                            bindingView.faSongYZM.setClickable(true);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        bindingView.faSongYZM.setClickable(true);
                        ToastUtils.showShortToast(errorMsg);
                    }
                });
    }

    /**
     * Checks the fields in this order: code, password (empty, then shorter than 6 characters), ID
     * number, name. It stops at the first failure with a toast. The phone number is not checked
     * again here and goes to the server as typed.
     */
    private void zhuce() {
        phone = bindingView.phone.getText().toString();
        String name = bindingView.name.getText().toString();
        String miMa = bindingView.miMa.getText().toString();
        String shenFen = bindingView.shenFenHao.getText().toString();
        String yanZMa = bindingView.yanZhengMa.getText().toString();
        if (TextUtils.isEmpty(yanZMa)){
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(miMa)) {
            ToastUtils.showShortToast("请输入秘密");
            return;
        }
        if (miMa.length() < 6) {
            ToastUtils.showShortToast("请输入6位以上秘密");
            return;
        }
        if (TextUtils.isEmpty(shenFen)) {
            ToastUtils.showShortToast("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }

        // Disabled for the request and re-enabled in both callbacks, so repeated taps cannot send
        // a second registration while one is pending.
        bindingView.register.setClickable(false);
        RisHttp.createApi(WaiMCubeApi.class)
                .reg(name, phone, miMa, shenFen, yanZMa)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShortToast("注册成功");
                        bindingView.register.setClickable(true);
                        finish();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        bindingView.register.setClickable(true);
                        ToastUtils.showShortToast(errorMsg);
                    }
                });
    }

    /**
     * Takes no extras; the screen starts with empty fields.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    // The countdown holds this screen and its button; it ends with the screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        time.cancel();
    }

    /**
     * 匹配手机号格式
     */

    public String isMobileNO(String str) {
        // A single space counts as empty; other blank strings fall through to the pattern and fail
        // it.
        if (!TextUtils.isEmpty(str) && !str.equals(" ")) {
            // Accepts exactly 11 digits starting with 13, 15, 17 or 18, where after 15 the third
            // digit may be any digit but 4. For example, 13812345678 passes, while 15412345678 and
            // 14712345678 fail.
            Pattern p = Pattern.compile("^((17[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
            Matcher m = p.matcher(str);
            if (m.matches()) {
                return "ok";
            } else {
                return "请输入正确手机号码";
            }
        } else {
            return "手机号码不能为空";
        }
    }

    /**
     * Drives the send button's label and clickability; both callbacks return early when the
     * binding holds no button.
     */
    class TimeCount extends MCountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (bindingView.faSongYZM == null) {
                return;
            }
            bindingView.faSongYZM.setText("发送验证码");
            // Restores the label and clickability once the full minute has run out.
            bindingView.faSongYZM.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (bindingView.faSongYZM == null) {
                return;
            }
            bindingView.faSongYZM.setClickable(false);
            // Under one second left, the label is already reset. Otherwise integer division shows
            // whole seconds: for example, 59500 ms reads as 59秒后重发.
            if (millisUntilFinished < 1000) {
                bindingView.faSongYZM.setText("发送验证码");
            } else {
                long millis = millisUntilFinished / 1000;// 得到秒
                bindingView.faSongYZM.setText(millis + "秒后重发");
            }
        }
    }

}
