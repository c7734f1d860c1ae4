/*
 * Runs a password reset screen. The send button checks the phone with LoginActivity.isMobileNO and
 * asks the server for a code; the commit button checks all four inputs before calling editPass.
 * Both requests run on the io scheduler and report back on the main thread with a toast. A
 * TimeCount started after a successful send disables the send button and counts down on it, then
 * turns it back on. A successful reset closes the screen.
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
import com.rallemex.xinglesong.databinding.ActivityZhaoHuiMiMaBinding;
import com.rallemex.xinglesong.util.MCountDownTimer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 找回密码: phone, SMS code and the new password twice.
 */
public class ZhaoHuiMiMaActivity extends BaseActivity<ActivityZhaoHuiMiMaBinding> {
    private TimeCount time;//倒计时对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_hui_mi_ma);
        setMidTitle("找回密码", true);
        // 60000 ms in total with a tick every 1000 ms; this one timer object is reused for every
        // send.
        time = new TimeCount(60000, 1000);
        showContentView();
        bindingView.faSongYZM.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String phone = bindingView.phone.getText().toString();
                // isMobileNO returns the literal "ok" on success and otherwise the message to
                // show, so one result serves as both the test and the toast text.
                String check = LoginActivity.isMobileNO(phone);
                if (check.equals("ok")) {
                    sendCode(phone);
                } else {
                    ToastUtils.showShortToast(check);
                }
            }
        });
        bindingView.commit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                commit();
            }
        });
    }

    //获取验证码; the countdown starts only once the server confirms the send
    private void sendCode(String phone) {
        RisHttp.createApi(WaiMCubeApi.class)
                .sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // On false no countdown starts, so the button stays clickable for another
                        // try.
                        if (result) {
                            ToastUtils.showShortToast("验证码发送成功");
                            time.start();
                        } else {
                            ToastUtils.showShortToast("验证码发送失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // The library's error text is shown as is; the countdown does not start.
                        ToastUtils.showShortToast(errorMsg);
                    }
                });
    }

    // Checks phone, code, password and the repeat in that order; the first failure toasts and stops.
    private void commit() {
        String phone = bindingView.phone.getText().toString();
        String code = bindingView.yanZhengMa.getText().toString();
        String pwd = bindingView.miMa.getText().toString();
        String pwd2 = bindingView.queRenMiMa.getText().toString();
        // The phone is checked again here because it may have changed since the code was sent.
        String check = LoginActivity.isMobileNO(phone);
        if (!check.equals("ok")) {
            ToastUtils.showShortToast(check);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShortToast("请输入密码");
            return;
        }
        // pwd2 gets no emptiness check of its own: it only has to equal pwd, which is already
        // known to be non-empty.
        if (!pwd.equals(pwd2)) {
            ToastUtils.showShortToast("两次密码不一致");
            return;
        }
        RisHttp.createApi(WaiMCubeApi.class)
                .editPass(phone, code, pwd, pwd2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The server's message is shown before finish closes the screen; on
                        // failure the fields keep their input for a retry.
                        ToastUtils.showShortToast(result);
                        finish();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ToastUtils.showShortToast(errorMsg);
                    }
                });
    }

    /**
     * Starts the screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ZhaoHuiMiMaActivity.class);
        context.startActivity(intent);
    }

    // The countdown holds this screen and its button; it ends with the screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        time.cancel();
    }

    /**
     * An inner class, so its callbacks reach bindingView of the enclosing screen directly.
     */
    class TimeCount extends MCountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and clickability once the full 60 seconds have run out.
            bindingView.faSongYZM.setText("发送验证码");
            bindingView.faSongYZM.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays off while counting; the label shows whole seconds left.
            bindingView.faSongYZM.setClickable(false);
            // Below one second, millisUntilFinished / 1000 would show 0, so the plain label
            // appears instead; for example, 4500 ms shows 4 seconds and 800 ms shows the send
            // label.
            if (millisUntilFinished < 1000) {
                bindingView.faSongYZM.setText("发送验证码");
            } else {
                bindingView.faSongYZM.setText(millisUntilFinished / 1000 + "秒后重发");
            }
        }
    }
}
