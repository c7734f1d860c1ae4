/*
 * Shows the settlement list for the account whose id arrives in the "wxId" extra. The list is
 * fetched with salarylist on an IO thread and drawn on the main thread into a pull-to-refresh
 * list. It reloads on pull-to-refresh, on the base activity's onRefresh hook, and on an RxBus
 * REFRESH_FRAGMENT_LIST event carrying 999. Every reload goes through initData, which builds a new
 * adapter each time.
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
import com.rallemex.xinglesong.adapter.JieZhangGuanLiAdapter;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.ActivityPayListBinding;
import com.rallemex.xinglesong.model.JieZhangBean;
import com.rallemex.xinglesong.rx.RxBus;
import com.rallemex.xinglesong.rx.RxCodeConstants;
import com.example.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class JieZhangGuanLiActivity extends BaseActivity<ActivityPayListBinding> {
    /**
     * Account id read once in onCreate and passed as is to salarylist; it is null if the activity
     * was opened without the extra.
     */
    private String wxId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_list);
        wxId = getIntent().getStringExtra("wxId");
        // Load-more is disabled, so the empty onLoadMore below is never needed and the whole list
        // comes back in one request.
        bindingView.rvPayList.setPullRefreshEnabled(true);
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
        // initRxBus is called only here, so each activity instance registers the event
        // subscription once.
        initData();
        initRxBus();
    }

    public static void start(Context context, String wxId) {
        Intent intent = new Intent(context, JieZhangGuanLiActivity.class);
        intent.putExtra("wxId", wxId);
        context.startActivity(intent);
    }

    /**
     * Each call sets the title and issues a fresh request; refreshComplete runs on both success
     * and failure so the pull-to-refresh indicator stops either way.
     */
    private void initData() {
        setMidTitle("结账管理", true);
        RisHttp.createApi(WaiMCubeApi.class)
                .salarylist(wxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<List<JieZhangBean>>() {
                    @Override
                    public void onSuccess(List<JieZhangBean> jieZhangBeen) {
                        bindingView.rvPayList.refreshComplete();
                        // A null or empty list is handled like no data and shows the error view
                        // with a tap-to-refresh message instead of an empty list.
                        if (jieZhangBeen != null && jieZhangBeen.size() > 0) {
                            // A new adapter and layout manager are set on every successful load,
                            // so earlier rows are replaced rather than merged.
                            JieZhangGuanLiAdapter adapter = new JieZhangGuanLiAdapter(JieZhangGuanLiActivity.this);
                            adapter.freshData(jieZhangBeen);
                            bindingView.rvPayList.setLayoutManager(new LinearLayoutManager(JieZhangGuanLiActivity.this, LinearLayoutManager.VERTICAL, false));
                            bindingView.rvPayList.setAdapter(adapter);
                            bindingView.rvPayList.setNestedScrollingEnabled(false);
                            showContentView();
                        } else {
                            showError("暂无数据，点击刷新");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        bindingView.rvPayList.refreshComplete();
                        showError("加载失败，点击重试");
                        ToastUtils.showShortToast(errorMsg);
                    }
                });
    }

    private void initRxBus() {
        this.addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.REFRESH_FRAGMENT_LIST, Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Only the value 999 on this channel shows the success toast and reloads;
                        // other integers are ignored.
                        if (integer == 999) {
                            ToastUtils.showShortToastSafe("申请成功");
                            initData();
                        }
                    }
                }));
    }

    /**
     * The base-activity refresh hook just repeats the same load.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        initData();
    }
}
