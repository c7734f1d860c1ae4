/*
 * Shows the orders open for grabbing. Unlike the team list, the refresh listener is set before the
 * first initData, and the grabOrder request is registered through addSubscription along with the
 * RxBus subscription. Each non-empty result installs a new UnconfirmedAdapter built with the value
 * 1, while null, empty or failed results show the error view.
 */
package com.rallemex.xinglesong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.rallemex.bottlelilibrary.base.BaseActivity;
import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.http.RisSubscriber;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.adapter.UnconfirmedAdapter;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.FragmentRecyclerBinding;
import com.rallemex.xinglesong.model.OrderInfo;
import com.rallemex.xinglesong.rx.RxBus;
import com.rallemex.xinglesong.rx.RxCodeConstants;
import com.rallemex.xinglesong.util.UserUtil;
import com.example.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Grab-order screen. initData sets the title and loads the open orders for the stored wxId.
 * Pull-to-refresh, the refresh hook and RxBus value 5 all rerun it.
 */
public class GrabListActivity extends BaseActivity<FragmentRecyclerBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycler);
        bindingView.recyclerView.setPullRefreshEnabled(true);
        // With load-more off, every reload fetches and replaces the full order list.
        bindingView.recyclerView.setLoadingMoreEnabled(false);
        bindingView.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        initData();
        initRxBus();
    }

    private void initData(){
        setMidTitle("抢单中心",true);
        String wxId = UserUtil.getUserInfo().getWxId();
        // An empty wxId opens the login screen, and this activity stays open without a request.
        if (TextUtils.isEmpty(wxId) || wxId.length() == 0) {
            LoginActivity.start(this);
            return;
        }
        addSubscription(RisHttp.createApi(WaiMCubeApi.class)
                .grabOrder(wxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<List<OrderInfo>>() {
                    @Override
                    public void onSuccess(List<OrderInfo> result) {
                        // The pull indicator is ended before the code chooses between the list and
                        // the error view.
                        bindingView.recyclerView.refreshComplete();
                        if (result != null && result.size() > 0) {
                            // The adapter and layout manager are replaced on each success, so rows
                            // from the previous load are dropped.
                            UnconfirmedAdapter unconfirmedAdapter = new UnconfirmedAdapter(GrabListActivity.this, 1);
                            unconfirmedAdapter.freshData(result);
                            bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(GrabListActivity.this, LinearLayoutManager.VERTICAL, false));
                            bindingView.recyclerView.setAdapter(unconfirmedAdapter);
                            showContentView();
                        } else {
                            showError("暂无数据,点击刷新");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // On failure, the server message is shown as a toast and the error view
                        // offers a retry.
                        bindingView.recyclerView.refreshComplete();
                        ToastUtils.showShortToast(errorMsg);
                        showError("加载失败,点击重试");
                    }
                }));
    }
    private void initRxBus() {
        addSubscription(
                RxBus.getDefault().toObservable(RxCodeConstants.REFRESH_FRAGMENT_LIST, Integer.class).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Only value 5 reloads the list; MyReceiver posts only 1 and 2, so
                        // new-order pushes do not refresh this screen through the bus.
                        if (integer==5){
                            initData();
                        }
                    }
                }));
    }
    public static void start(Context context) {
        Intent starter = new Intent(context, GrabListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onRefresh() {
        // The base-class refresh hook reruns the same load as pull-to-refresh.
        super.onRefresh();
        initData();
    }
}
