/*
 * Shows a RecyclerView list of delivery orders and lets the user change each order's status from
 * its row. The row's buttons depend on orderType, set once in the constructor. Taps open a confirm
 * dialog or go straight to setOrderStatus, which sends the wxId, status code and order id to the
 * server on an IO thread and handles the result on the main thread. On success the order is
 * removed from the list and an RxBus event asks another list to refresh. The dialog field is
 * shared: showPop fills it, and the request callback dismisses it.
 */
package com.rallemex.xinglesong.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallemex.bottlelilibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.rallemex.bottlelilibrary.base.baseadapter.BaseRecyclerViewHolder;
import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.http.RisSubscriber;
import com.rallemex.bottlelilibrary.util.DebugUtil;
import com.rallemex.bottlelilibrary.util.PerfectClickListener;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.RvUnconfirmedBinding;
import com.rallemex.xinglesong.model.OrderInfo;
import com.rallemex.xinglesong.model.Uid;
import com.rallemex.xinglesong.rx.RxBus;
import com.rallemex.xinglesong.rx.RxCodeConstants;
import com.rallemex.xinglesong.ui.LoginActivity;
import com.rallemex.xinglesong.ui.MapActivity;
import com.rallemex.xinglesong.util.BaseDialog;
import com.rallemex.xinglesong.util.UserUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adapter for order rows; its single view type always inflates rv_unconfirmed.
 */
public class UnconfirmedAdapter extends BaseRecyclerViewAdapter<OrderInfo> {
    private Context context;
    /**
     * Selects the row layout in onBindViewHolder: 1 shows only the grab action, 2 shows
     * mark-delivered and return actions plus the short number, 3 hides both action rows.
     */
    private int orderType;

    /**
     * Holds the popup from showPop so the request callbacks can close it; it stays null until
     * showPop first runs.
     */
    BaseDialog dialog;
    public UnconfirmedAdapter(Context context, int orderType) {
        this.context = context;
        this.orderType = orderType;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.rv_unconfirmed);
    }

    /**
     * Sends a status change for one order and, on success, removes that order from this adapter.
     */
    private void setOrderStatus(final String status,final OrderInfo object) {

        String wxId = UserUtil.getUserInfo().getWxId();
        if (TextUtils.isEmpty(wxId) || wxId.length() == 0) {
            LoginActivity.start(context);
        }
        // The callback runs on the main thread, so callers can safely call showPop right after
        // this and have its dialog in place before the result arrives.
        RisHttp.createApi(WaiMCubeApi.class)
                .setOrderStatus(wxId, status, object.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<Uid>() {
                    @Override
                    public void onSuccess(Uid uid) {
                        // The row disappears locally without reloading this list; only the other
                        // list is told to refresh.
                        remove(object);
                        ToastUtils.showShortToast("操作成功");
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                        // Status "4" refreshes list 2 and "7" refreshes list 3; "6" and any other
                        // code post nothing.
                        switch (status){
                            case "4":
                                RxBus.getDefault().post(RxCodeConstants.REFRESH_FRAGMENT_LIST, 2);
                                break;
                            case "7":
                                RxBus.getDefault().post(RxCodeConstants.REFRESH_FRAGMENT_LIST, 3);
                                break;
                            case "6":
                                break;
                            default:
                                break;
                        }

                    }

                    // On failure the server message is shown and the order stays in the list.
                    @Override
                    public void onFail(String s) {
                        ToastUtils.showShortToast(s);
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                    }
                });

    }
    /**
     * 验证输入的手机号码是否合法
     */
    private String isMobileNO(String mobiles) {
        // A blank or single-space input gives the empty message rather than the format message.
        if (TextUtils.isEmpty(mobiles) || mobiles.equals(" ")) {
            return "手机号码不能为空";
        } else {
            // Accepts 11 digits starting with 13, 15 (not 154), 17 or 18; for example
            // "13812345678" matches "138" then the eight digits "12345678", giving "ok".
            Pattern p = Pattern
                    .compile("^((17[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
            Matcher m = p.matcher(mobiles);
            if (m.matches()) {
                return "ok";
            } else {
                return "请输入正确手机号码";
            }
        }
    }
    /**
     * Each call replaces the dialog field, so only the most recent popup can be dismissed by a
     * later request result.
     */
    private void showPop() {
        dialog = new BaseDialog(context, R.layout.pop_login, null, false);
        dialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View view) {


            }
        });
        dialog.show();
    }
    /**
     * Confirm dialog for a status change; this local dialog shadows the field, so the request
     * callback never closes it.
     */
    private void showDialog(final String status, final OrderInfo object) {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_pay, new int[]{R.id.close, R.id.commit,R.id.cancel}, false);
        TextView title = dialog.getmView().findViewById(R.id.dialogTime);
        title.setText("温馨提示");
        dialog.getmView().findViewById(R.id.content).setVisibility(View.GONE);

        TextView hint = dialog.getmView().findViewById(R.id.hint);
        TextView okBtn = dialog.getmView().findViewById(R.id.seventhRowText);
        hint.setVisibility(View.VISIBLE);
        // Only status "6" gets custom hint and button text; for "7" the hint keeps whatever the
        // layout holds.
        if (status.equals("6")) {
            hint.setText("确定退回待抢吗？");
            okBtn.setText("确定");
        }
        dialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.close:

                        break;
                    case R.id.commit:

                        // The request is sent before showPop so the popup is on screen while the
                        // call is pending.
                        setOrderStatus(status, object);
                        showPop();
                        break;
                    case R.id.cancel:

                        break;


                }

                // Runs for every registered button, so close, commit and cancel all close the
                // dialog.
                dialog.dismiss();
            }
        });
        dialog.show();


    }
    /**
     * Binds one order; listeners are attached again on every bind so recycled rows act on their
     * current order.
     */
    private class ViewHolder extends BaseRecyclerViewHolder<OrderInfo, RvUnconfirmedBinding> {


        public ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final OrderInfo object, int i) {
            // Visibility is set explicitly in each case because recycled views keep whatever an
            // earlier bind left.
            if (orderType == 1) {
                binding.seventhRowText.setText("抢单");
                binding.sixthRow.setVisibility(View.GONE);
                binding.shortNum.setVisibility(View.GONE);


            }else if (orderType==2){
                binding.shortNum.setVisibility(View.VISIBLE);
                binding.seventhRow.setVisibility(View.VISIBLE);
                binding.seventhRowText.setText("标记送达");
                binding.sixthRowText.setText("退回待抢");
                binding.sixthRow.setVisibility(View.VISIBLE);
            }else if (orderType==3){
                binding.shortNum.setVisibility(View.VISIBLE);
                binding.seventhRow.setVisibility(View.GONE);
                binding.sixthRow.setVisibility(View.GONE);
            }
            // The expand state lives on the OrderInfo, so it survives recycling and scrolling.
            if (object.isShow()) {
                binding.info.setVisibility(View.VISIBLE);
                binding.secondRowIv.setImageResource(R.mipmap.ic_more_up);
            } else {
                binding.info.setVisibility(View.GONE);
                binding.secondRowIv.setImageResource(R.mipmap.ic_more);
            }
            binding.tvTitle.setText(Html.fromHtml(object.getShopname()));
            // Joins the type text, the first order id and "#"; type "A" with id "15" shows "A15#".
            binding.tvOrderType.setText(object.getOrdertype() + object.getFirst_order_id() + "#");
            binding.shortNum.setText(object.getSort_number() + "号");
            binding.secondRow.setText(object.getOrdersongtime());
            binding.tvOrderUserName.setText(object.getOrdername());
            binding.tvOrderUserGrade.setText(object.getIs_olduser());
            // Only overtake equal to 1 adds the red tag, which is why the address goes through
            // Html.fromHtml in that branch alone.
            if (object.getOvertake() == 1) {
                binding.tvOrderAddress.setText(Html.fromHtml(object.getOrderadd() + "<font color= '#f7001c'>【超区】</font>"));
            } else {
                binding.tvOrderAddress.setText(object.getOrderadd());
            }
            binding.tvOrderPrice.setText("￥" + object.getOrdermoney());
            binding.tvOrderRemark.setText(object.getOrdernote());
            binding.totalNum.setText("总数：" + object.getTotal_count());
            binding.totalPrice.setText("总价：" + object.getBill_money());
            binding.xdTime.setText(object.getOrdertime());


            binding.orderPhone.setText(object.getOrderphone());
            binding.orderPhone.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (!TextUtils.isEmpty(object.getOrderphone())) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call; NEW_TASK lets this start from a non-Activity context.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + object.getOrderphone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    }
                }
            });


            // Flips the order's expand flag and redraws the whole list, so the bind code shows or
            // hides the details.
            binding.secondRowLl.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (object.isShow()) {
                        object.setShow(false);
                    } else {
                        object.setShow(true);
                    }
                    notifyDataSetChanged();
                }
            });


            if (object.getOrderin() != null && object.getOrderin().size() > 0) {

                // A new inner adapter is made on every bind so the nested list shows only this
                // order's items.
                OrderDetailsAdapter adapter = new OrderDetailsAdapter();
                adapter.freshData(object.getOrderin());
                binding.rvOrderDetails.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                binding.rvOrderDetails.setAdapter(adapter);
            } else {
                // A recycled row must not keep the previous order's items.
                binding.rvOrderDetails.setAdapter(null);
            }


            binding.sixthRow.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    showDialog("6", object);


                }
            });
            // The action comes from the button's current label, which the orderType branch above
            // set.
            binding.seventhRow.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    String s = binding.seventhRowText.getText().toString();
                    // Grabbing skips the confirm dialog and sends status "4" at once.
                    if (s.equals("抢单")) {
                        setOrderStatus("4", object);
                        showPop();

                    }else if (s.equals("标记送达")){
                        showDialog("7",object);
                    }

                }
            });

            binding.llAddress.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    String slat = object.getShop_lat();
                    String slng = object.getShop_lng();
                    String elat = object.getOrder_lat();
                    String elng = object.getOrder_lng();
                    // All four coordinates must be present; if any is missing, the map is not
                    // opened and a toast is shown.
                    if (TextUtils.isEmpty(slat)||TextUtils.isEmpty(slng)||TextUtils.isEmpty(elat)||TextUtils.isEmpty(elng)){
                        ToastUtils.showShortToast("订单配送地址或取货地址异常");
                        return;
                    }
                    // The shop coordinates go in as the start (slat, slng) and the order
                    // coordinates as the end (elat, elng).
                    Intent intent = new Intent(context, MapActivity.class);
                    intent.putExtra("orderId", object.getId());
                    intent.putExtra("slat", slat);
                    intent.putExtra("slng", slng);
                    intent.putExtra("elat", elat);
                    intent.putExtra("elng", elng);
                    DebugUtil.debug("slat:"+object.getOrder_lat()+"\nslng:"+object.getOrder_lng());
                    DebugUtil.debug("elat:"+object.getShop_lat()+"\nelng:"+object.getShop_lng());
                    context.startActivity(intent);
                }
            });
        }
    }
}
