/*
 * Shows the user's own page with the order counts, name, avatar and an order-taking switch, plus
 * entries to reports, settings, the QR code and other screens. Each resume or base-class refresh
 * calls getConfirm. It fetches the user's record, copies status, orderben, true_name and account
 * into the cached UserInfo saved under "userInfo", and redraws the page. Flipping the switch goes
 * through setLay, which posts the new status and then calls getConfirm, so the switch ends up
 * showing the server's reply. Account cancellation runs through a confirm dialog and then logout,
 * which flags the cached user as logged out and opens the login screen.
 */
package com.rallemex.xinglesong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallemex.bottlelilibrary.base.BaseFragment;
import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.http.RisSubscriber;
import com.rallemex.bottlelilibrary.util.ObjectSaveUtil;
import com.rallemex.bottlelilibrary.util.SPUtils;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.FragmentMeBinding;
import com.rallemex.xinglesong.model.Uid;
import com.rallemex.xinglesong.model.UserInfo;
import com.rallemex.xinglesong.util.AppUpdate;
import com.rallemex.xinglesong.util.BaseDialog;
import com.rallemex.xinglesong.util.TagAliasOperatorHelper;
import com.rallemex.xinglesong.util.UserUtil;
import com.bumptech.glide.Glide;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的页面
 */
public class MeFragment extends BaseFragment<FragmentMeBinding> implements View.OnClickListener {

    @Override
    public int setContent() {
        return R.layout.fragment_me;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every clickable row is routed to the single onClick switch, so a new row needs both a
        // listener here and a case there.
        bindingView.llPayList.setOnClickListener(this);
        bindingView.llSetUp.setOnClickListener(this);
        bindingView.llCanCancel.setOnClickListener(this);
        bindingView.switch1Posts.setOnClickListener(this);
        bindingView.llUpdate.setOnClickListener(this);
        bindingView.myQRCode.setOnClickListener(this);
        bindingView.jieZhang.setOnClickListener(this);
        bindingView.tiXian.setOnClickListener(this);
        bindingView.cancellation.setOnClickListener(this);
        // Content is shown at once; getConfirm later swaps it for the retry view if loading fails.
        showContentView();
    }

    /**
     * 切换接单状态
     *
     * @param status 状态
     */
    private void setLay(String status) {
        String wxId = UserUtil.getUserInfo().getWxId();
        // An empty wxId means no user is logged in, so no request is sent and the login screen
        // opens instead.
        if (TextUtils.isEmpty(wxId) || wxId.length() == 0) {
            LoginActivity.start(getContext());
            return;
        }
        // status is the value to switch to, either "0" or "1" as chosen in onClick; the returned
        // Uid is not read, only success matters.
        addSubscription(RisHttp.createApi(WaiMCubeApi.class)
                .lay(wxId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<Uid>() {
                    @Override
                    public void onSuccess(Uid response) {
                        // Reload the record so the switch and the cached status follow the
                        // server's value after the change.
                        getConfirm();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                }));

    }


    /**
     * 获取并刷新用户信息
     */
    private void getConfirm() {
        // userInfo is read before the request and updated in the callback, so fields the reply
        // does not set keep their cached values when it is saved back.
        final UserInfo userInfo = UserUtil.getUserInfo();
        String wxId = userInfo.getWxId();
        if (TextUtils.isEmpty(wxId) || wxId.length() == 0) {
            LoginActivity.start(getContext());
            return;
        }
        addSubscription(RisHttp.createApi(WaiMCubeApi.class).confirm(wxId, "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo response) {
                        if (response != null) {
                            // Status "0" turns the switch off and stores isLocation false; any
                            // other status, such as "1", turns both on.
                            if (response.getStatus().equals("0")) {
                                SPUtils.putBoolean("isLocation", false);
                                bindingView.switch1Posts.setChecked(false);
                            } else {
                                SPUtils.putBoolean("isLocation", true);
                                bindingView.switch1Posts.setChecked(true);
                            }
                            // Only these four fields go into the cached user; the counts, name,
                            // avatar and captain value from the reply are used for the views only.
                            userInfo.setStatus(response.getStatus());
                            userInfo.setOrderben(response.getOrderben());
                            userInfo.setTrue_name(response.getTrue_name());
                            userInfo.setAccount(response.getAccount());
                            ObjectSaveUtil.saveObject("userInfo", userInfo);
                            // With now_count 3 and today_count 12 the label reads "当前3单，今日12单".
                            bindingView.tvDanNum.setText("当前" + response.getNow_count() + "单，今日" + response.getToday_count() + "单");
                            bindingView.tvUserName.setText(response.getScname());
                            Glide.with(getContext()).load(response.getAvatar_url()).into(bindingView.userHead);
                            // A captain value of 0 hides the canCancel row; any other value shows
                            // it.
                            if (response.getCaptain() == 0) {
                                bindingView.canCancel.setVisibility(View.GONE);
                            } else {
                                bindingView.canCancel.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A null reply is handled like a failure and replaces the page with
                            // the retry view.
                            showError("加载失败,点击重试");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showShortToast(msg);
                        showError("加载失败,点击重试");
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // The user is read fresh on each click, so the switch case sees the status saved by the
        // last getConfirm.
        UserInfo userInfo = UserUtil.getUserInfo();
        String wxId = userInfo.getWxId();
        if (TextUtils.isEmpty(wxId) || wxId.length() == 0) {
            LoginActivity.start(getContext());
        }
        switch (v.getId()) {
            case R.id.ll_payList:
                PayListActivity.start(getContext(), wxId);
                break;
            case R.id.ll_setUp:
                BotActivity.start(getContext(), 1);
                break;
            case R.id.ll_canCancel:
                CancelListActivity.start(getContext());
                break;
            case R.id.switch1Posts:
                // Toggle: a cached status of "1" asks for "0", and anything else, including "0",
                // asks for "1".
                if (userInfo.getStatus().equals("1")) {
                    setLay("0");
                } else {
                    setLay("1");
                }
                break;
            case R.id.ll_update:
                //版本更新
                AppUpdate.update(true, getActivity());
                break;
            case R.id.myQRCode:
                Intent intent = new Intent(getContext(), QRCodeActivity.class);
                // The QR screen receives the cached orderben as its content.
                intent.putExtra("content", userInfo.getOrderben());
                getContext().startActivity(intent);
                break;
            case R.id.jieZhang:
                JieZhangGuanLiActivity.start(getContext(), wxId);
                break;
            case R.id.tiXian:
                TiXianZhangHActivity.start(getContext());
                break;
            case R.id.cancellation:
                // Cancellation asks first; logout only runs after the user confirms in the dialog.
                showDialog();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the counts and the switch current after coming back from
        // any screen opened here.
        getConfirm();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Retries the same load that runs on resume.
        getConfirm();
    }


    private void showDialog() {
        // close, commit and cancel are the dialog's click targets; the listener below acts only on
        // commit.
        BaseDialog baseDialog = new BaseDialog(getContext(), R.layout.dialog_pay, new int[]{R.id.close, R.id.commit, R.id.cancel}, false);
        ((TextView) baseDialog.getmView().findViewById(R.id.dialogTime)).setText("温馨提示");
        // The pay dialog layout is reused: its content view is hidden and the hint view carries
        // the cancellation warning.
        baseDialog.getmView().findViewById(R.id.content).setVisibility(View.GONE);
        TextView hint = baseDialog.getmView().findViewById(R.id.hint);
        TextView commit = baseDialog.getmView().findViewById(R.id.seventhRowText);
        hint.setVisibility(View.VISIBLE);
        hint.setText("确定要注销账户吗？\n（注销后用户数据将被删除）");
        commit.setText("确定");
        baseDialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View view) {
                if (view.getId() == R.id.commit) {
                    logout();
                }
                // Any click target closes the dialog; for commit this happens after logout has
                // started the request.
                dialog.dismiss();
            }
        });
        baseDialog.show();
    }

    private void logout() {
        String wxId = UserUtil.getUserInfo().getWxId();
        if (TextUtils.isEmpty(wxId) || wxId.length() == 0) {
            LoginActivity.start(getContext());
            return;
        }
        RisHttp.createApi(WaiMCubeApi.class).logout(wxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // Only a body of exactly "success" counts; any other text, including an
                        // empty one, shows the failure toast.
                        if (!TextUtils.isEmpty(response) && response.equals("success")) {
                            ToastUtils.showShortToast("操作成功");
                            UserInfo userInfo = UserUtil.getUserInfo();
                            // The cached user is kept but flagged as logged out, and isLocation is
                            // cleared so the next session starts with the order-taking flag off.
                            userInfo.setLogin(false);
                            ObjectSaveUtil.saveObject("userInfo", userInfo);
                            SPUtils.putBoolean("isLocation", false);
                            TagAliasOperatorHelper.getInstance().handleAction(getContext(), TagAliasOperatorHelper.ACTION_DELETE, "null");
                            LoginActivity.start(getContext());
                        } else {
                            ToastUtils.showShortToast("操作失败");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });

    }
}
