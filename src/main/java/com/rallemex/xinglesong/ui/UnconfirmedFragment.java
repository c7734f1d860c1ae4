/*
 * Lists the user's accepted orders. getOrderList calls orderList with wxId and the argument "1".
 * On a non-empty success it builds a fresh UnconfirmedAdapter and layout manager and stores the
 * order count in SPUtils under "unconfirmed". The list reloads on pull-to-refresh, on every
 * onResume, from the error view's retry, and on RxBus REFRESH_FRAGMENT_LIST events that carry 1.
 * The request and the bus subscription are both registered through addSubscription.
 */
package com.rallemex.xinglesong.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.rallemex.bottlelilibrary.base.BaseFragment;
import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.http.RisSubscriber;
import com.rallemex.bottlelilibrary.util.SPUtils;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.adapter.UnconfirmedAdapter;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.FragmentRecyclerBinding;
import com.rallemex.xinglesong.model.OrderInfo;
import com.rallemex.xinglesong.model.UserInfo;
import com.rallemex.xinglesong.rx.RxBus;
import com.rallemex.xinglesong.rx.RxCodeConstants;
import com.rallemex.xinglesong.util.UserUtil;
import com.example.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/***
 * 已接单
 */

public class UnconfirmedFragment extends BaseFragment<FragmentRecyclerBinding> {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only pull-to-refresh is on; paging is off, so onLoadMore does nothing.
        bindingView.recyclerView.setPullRefreshEnabled(true);
        bindingView.recyclerView.setLoadingMoreEnabled(false);
        bindingView.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getOrderList();
            }

            @Override
            public void onLoadMore() {

            }

        });
        initRxBus();
    }

    private void getOrderList() {
        // When wxId is missing, login opens and the list and stored count stay as they were.
        UserInfo info = UserUtil.getUserInfo();
        String wxId = info.getWxId();
        if (TextUtils.isEmpty(wxId) || wxId.length() == 0) {
            LoginActivity.start(getContext());
            return;
        }

        addSubscription(RisHttp.createApi(WaiMCubeApi.class)
                .orderList(wxId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<List<OrderInfo>>() {
                    @Override
                    public void onSuccess(List<OrderInfo> result) {
                        // Called first in both callbacks, so the pull header stops whatever the
                        // result.
                        bindingView.recyclerView.refreshComplete();
                        if (result != null && result.size() > 0) {
                            // Each success replaces the adapter and layout manager completely
                            // instead of updating the existing ones.
                            UnconfirmedAdapter unconfirmedAdapter = new UnconfirmedAdapter(getContext(), 1);
                            unconfirmedAdapter.freshData(result);
                            // The count is stored under "unconfirmed"; an empty list stores 0 and a
                            // failed load leaves the earlier count in place.
                            SPUtils.putInt("unconfirmed",result.size());
                            bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            bindingView.recyclerView.setAdapter(unconfirmedAdapter);
                            showContentView();
                        }else {
                            SPUtils.putInt("unconfirmed", 0);
                            // The empty case also uses the error view, so its tap reloads through
                            // onRefresh.
                            showError("暂无数据,点击刷新");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        bindingView.recyclerView.refreshComplete();
                        ToastUtils.showShortToast(errorMsg);
                        showError("加载失败,点击重试");
                    }
                }));
    }

    private void initRxBus() {
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.REFRESH_FRAGMENT_LIST, Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Only the value 1 reloads this list; other values posted on the same event are
                // ignored.
                if (integer == 1) {
                    getOrderList();
                }
            }
        }));
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        getOrderList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated only sets up listeners, so the first load and every reload on return
        // come from here.
        getOrderList();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_recycler;
    }


}
