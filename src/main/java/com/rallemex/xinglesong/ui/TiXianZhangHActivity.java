/*
 * Edits the withdrawal account. The stored user info fills in the name and account fields, and the
 * commit button sends them with the user's wxId through cashMessage. After a non-null save result,
 * getConfirm calls confirm with wxId and the fixed argument "5". It copies the returned account
 * and real name into the object stored under "userInfo" through ObjectSaveUtil. A missing wxId at
 * either step opens login instead of making the request.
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
import com.rallemex.bottlelilibrary.util.ObjectSaveUtil;
import com.rallemex.bottlelilibrary.util.PerfectClickListener;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.ActivityTixianBinding;
import com.rallemex.xinglesong.model.UserInfo;
import com.rallemex.xinglesong.util.UserUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现账户
 */

public class TiXianZhangHActivity extends BaseActivity<ActivityTixianBinding> {

    /**
     * Read once in onCreate. Both cashMessage and getConfirm read wxId from it; a null here only
     * skips the field pre-fill.
     */
    private UserInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        setMidTitle("提现账户", true);
        info = UserUtil.getUserInfo();
        showContentView();
        if (info != null) {
            bindingView.zhangHao.setText(info.getAccount());
            bindingView.name.setText(info.getTrue_name());
        }

        bindingView.commit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                cashMessage();
            }
        });
    }

    /**
     * Runs only after a successful save. Failures are ignored, so the stored user stays as it was.
     * When the stored object or the result is null, the object read is saved back unchanged.
     */
    private void getConfirm() {

        String wxId = info.getWxId();
        if (TextUtils.isEmpty(wxId) || wxId.length() == 0) {
            LoginActivity.start(this);
            return;
        }
        RisHttp.createApi(WaiMCubeApi.class)
                .confirm(wxId, "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result) {
                        // Uses its own read of the stored object rather than the field, so the
                        // field and the screen keep their earlier values.
                        UserInfo info = (UserInfo) ObjectSaveUtil.readObject("userInfo");
                        if (info != null && result != null) {
                            info.setAccount(result.getAccount());
                            info.setTrue_name(result.getTrue_name());
                        }
                        ObjectSaveUtil.saveObject("userInfo", info);
                    }

                    @Override
                    public void onFail(String errorMsg) {

                    }
                });
    }

    public void cashMessage() {
        String name = bindingView.name.getText().toString();
        String zhanghao = bindingView.zhangHao.getText().toString();

        // wxId is checked before the fields, so a user without one is sent to login even when both
        // fields are empty.
        String wxId = info.getWxId();
        if (TextUtils.isEmpty(wxId) || wxId.length() == 0) {
            LoginActivity.start(this);
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(zhanghao)) {
            ToastUtils.showShortToast("请输入支付宝账户");
            return;
        }

        // Blocks repeat submits until a callback re-enables the button.
        bindingView.commit.setClickable(false);
        RisHttp.createApi(WaiMCubeApi.class)
                .cashMessage(wxId, name, zhanghao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // A null result skips the toast and the confirm step, but the button is
                        // still re-enabled below.
                        if (result != null) {
                            ToastUtils.showShortToastSafe("保存成功");
                            getConfirm();
                        }
                        bindingView.commit.setClickable(true);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        bindingView.commit.setClickable(true);
                        ToastUtils.showShortToastSafe(errorMsg);
                    }
                });

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TiXianZhangHActivity.class);
        context.startActivity(intent);
    }
}
