/*
 * Shows the team member list for the logged-in user. initData sets the title and fetches
 * area_staff for the stored wxId. On success it installs a new TeamInfoAdapter and layout manager,
 * while empty results and failures show the error view instead. Pull-to-refresh, the base class's
 * onRefresh hook and an RxBus REFRESH_FRAGMENT_LIST event with value 7 each rerun initData.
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
import com.rallemex.xinglesong.adapter.TeamInfoAdapter;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.FragmentRecyclerBinding;
import com.rallemex.xinglesong.model.TeamImfo;
import com.rallemex.xinglesong.rx.RxBus;
import com.rallemex.xinglesong.rx.RxCodeConstants;
import com.rallemex.xinglesong.util.UserUtil;
import com.example.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CancelListActivity extends BaseActivity<FragmentRecyclerBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycler);
        // The first request is sent before the refresh listener is set, and its result arrives
        // later on the main thread.
        initData();
        bindingView.recyclerView.setPullRefreshEnabled(true);
        // Load-more is off, so each load replaces the whole list.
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
        initRxBus();
    }
    private void initData(){
        setMidTitle("队员列表",true);
        String wxId = UserUtil.getUserInfo().getWxId();
        // An empty wxId opens the login screen; this activity stays open and no request is sent.
        if (TextUtils.isEmpty(wxId) || wxId.length() == 0) {
            LoginActivity.start(this);
            return;
        }
        RisHttp.createApi(WaiMCubeApi.class)
                .area_staff(wxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<List<TeamImfo>>() {
                    @Override
                    public void onSuccess(List<TeamImfo> teamImfos) {
                        // The pull indicator is ended whether the request succeeds or fails.
                        bindingView.recyclerView.refreshComplete();
                        if (teamImfos != null && teamImfos.size() > 0) {
                            // A new adapter is built on each success, so rows from the previous
                            // load are dropped rather than merged.
                            TeamInfoAdapter adapter = new TeamInfoAdapter(CancelListActivity.this);
                            adapter.freshData(teamImfos);
                            bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(CancelListActivity.this, LinearLayoutManager.VERTICAL, false));
                            bindingView.recyclerView.setAdapter(adapter);
                            showContentView();
                        } else {
                            // A null or empty list shows the error view with a tap-to-refresh
                            // message.
                            showError("暂无数据，点击刷新");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        bindingView.recyclerView.refreshComplete();
                        showError("加载失败，点击重试");
                        ToastUtils.showShortToast(msg);
                    }
                });
    }
    public static void start(Context context) {
        Intent starter = new Intent(context, CancelListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        initData();
    }
    private void initRxBus(){
        addSubscription(
            RxBus.getDefault().toObservable(RxCodeConstants.REFRESH_FRAGMENT_LIST, Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Only value 7 reloads this list; MyReceiver posts only 1 and 2, so pushes alone
                // do not refresh it.
                if (integer==7){
                    initData();
                }
            }
        }));
    }
}
