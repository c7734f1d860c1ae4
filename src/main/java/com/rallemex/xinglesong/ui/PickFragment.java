/*
 * Lists the user's orders with status "2" and keeps their count in shared preferences under
 * "pick". getOrderList fetches the list for the cached wxId and fills a new UnconfirmedAdapter
 * built with the same 2. It shows the error view on an empty reply or a failure. It runs on every
 * resume, on pull-to-refresh, on the base class's onRefresh, and whenever RxBus posts
 * REFRESH_FRAGMENT_LIST with the value 2, which lets other screens ask this list to reload.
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
import com.rallemex.xinglesong.rx.RxBus;
import com.rallemex.xinglesong.rx.RxCodeConstants;
import com.rallemex.xinglesong.util.UserUtil;
import com.example.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订单列表（状态 2）
 */
public class PickFragment extends BaseFragment<FragmentRecyclerBinding> {


    @Override
    public int setContent() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh reloads the whole list; load-more stays off, so onLoadMore does nothing.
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
        // The bus subscription is made once here, not on each resume, and is registered through
        // addSubscription like the HTTP requests.
        initRxBus();
    }

    /**
     * 获取订单
     */
    private void getOrderList() {
        String wxId = UserUtil.getUserInfo().getWxId();
        // With no wxId there is no user to query, so the login screen opens and the stored "pick"
        // count is left unchanged.
        if (TextUtils.isEmpty(wxId) || wxId.length() == 0) {
            LoginActivity.start(getContext());
            return;
        }
        // The "2" sent here matches the adapter's 2 and the bus value 2 below; changing one
        // without the others separates the list from its refresh trigger.
        addSubscription(RisHttp.createApi(WaiMCubeApi.class)
                .orderList(wxId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<List<OrderInfo>>() {
                    @Override
                    public void onSuccess(List<OrderInfo> response) {
                        //结束刷新
                        bindingView.recyclerView.refreshComplete();
                        //判断请求结果
                        if (response != null && response.size() > 0) {
                            //创建适配器
                            UnconfirmedAdapter unconfirmedAdapter = new UnconfirmedAdapter(getContext(), 2);
                            // The whole reply is loaded into the adapter before the adapter is
                            // attached to the view.
                            unconfirmedAdapter.freshData(response);
                            // The order count is stored under "pick"; an empty reply stores 0.
                            SPUtils.putInt("pick", response.size());
                            //设置布局管理器
                            bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            //设置适配器
                            bindingView.recyclerView.setAdapter(unconfirmedAdapter);
                            //显示数据
                            showContentView();
                        } else {
                            // A failed request never reaches this line, so after a failure the
                            // last stored count stays in place.
                            SPUtils.putInt("pick", 0);
                            showError("暂无数据,点击刷新");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // The spinner is stopped here as well, because onSuccess is not reached on
                        // failure.
                        bindingView.recyclerView.refreshComplete();
                        ToastUtils.showShortToast(msg);
                        showError("加载失败,点击重试");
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
        // Reloading on each resume refreshes both the list and the stored count after coming back
        // from any other screen.
        getOrderList();
    }

    /**
     * 初始化rxBus
     */
    private void initRxBus() {
        // REFRESH_FRAGMENT_LIST is shared with the other list fragments; the posted integer
        // decides which one reloads.
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.REFRESH_FRAGMENT_LIST, Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Only the value 2 reloads this list; 3 is the value PrepareFragment listens for,
                // and other values are ignored here.
                if (integer == 2) {
                    getOrderList();
                }
            }
        }));
    }
}
