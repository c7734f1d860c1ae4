/*
 * Shows the daily report list for the user whose wxId arrives as an intent extra set by start.
 * initData requests the report. On a non-empty reply it builds a fresh adapter and layout manager.
 * An empty or null reply, or a failure, shows the error view instead. It runs on creation, on
 * pull-to-refresh and on the base class's onRefresh.
 */
package com.rallemex.xinglesong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.rallemex.bottlelilibrary.base.BaseActivity;
import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.http.RisSubscriber;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.adapter.PayListAdapter;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.ActivityPayListBinding;
import com.rallemex.xinglesong.model.TodayUnpay;
import com.example.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 每日报表
 */
public class PayListActivity extends BaseActivity<ActivityPayListBinding> {

    private String wxId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_list);
        // wxId is read once here and reused by every reload; a launch without the extra leaves it
        // null.
        wxId = getIntent().getStringExtra("wxId");
        bindingView.rvPayList.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used; paging is off, so onLoadMore below does nothing.
        bindingView.rvPayList.setLoadingMoreEnabled(false);
        bindingView.rvPayList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        initData();
    }

    public static void start(Context context, String wxId) {
        Intent starter = new Intent(context, PayListActivity.class);
        starter.putExtra("wxId", wxId);
        context.startActivity(starter);
    }

    private void initData() {
        // The title is set again on every load, including each pull-to-refresh.
        setMidTitle("每日报表", true);
        RisHttp.createApi(WaiMCubeApi.class).report(wxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<List<TodayUnpay>>() {
                    @Override
                    public void onSuccess(List<TodayUnpay> response) {
                        // refreshComplete runs in both branches and on failure, so the pull
                        // spinner stops whatever the reply is.
                        bindingView.rvPayList.refreshComplete();
                        if (response != null && response.size() > 0) {
                            // A new adapter replaces the old one on each load instead of being
                            // refreshed in place.
                            PayListAdapter payListAdapter = new PayListAdapter(PayListActivity.this);
                            payListAdapter.freshData(response);
                            bindingView.rvPayList.setLayoutManager(new LinearLayoutManager(PayListActivity.this, LinearLayoutManager.VERTICAL, false));
                            bindingView.rvPayList.setAdapter(payListAdapter);
                            bindingView.rvPayList.setNestedScrollingEnabled(false);
                            showContentView();
                        } else {
                            showError("暂无数据，点击刷新");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        bindingView.rvPayList.refreshComplete();
                        showError("加载失败，点击重试");
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        initData();
    }
}
