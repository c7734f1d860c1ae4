/*
 * Shows bill records in a RecyclerView and lets the user request a cash-out for unpaid ones. Each
 * row gets one of three layouts, chosen from the record's ispay string. Every row shows the amount
 * with a "¥" prefix and a date range built by handleTime. Only type 1 rows respond to a tap: they
 * store the row's id in commitId and open a confirmation dialog. Pressing commit sends applyCash
 * with that id and, on a non-null reply, posts a refresh code on RxBus.
 */
package com.rallemex.xinglesong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallemex.bottlelilibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.rallemex.bottlelilibrary.base.baseadapter.BaseRecyclerViewHolder;
import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.http.RisSubscriber;
import com.rallemex.bottlelilibrary.util.PerfectClickListener;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.databinding.RvJieZhangItem2Binding;
import com.rallemex.xinglesong.databinding.RvJieZhangItem3Binding;
import com.rallemex.xinglesong.databinding.RvJieZhangItemBinding;
import com.rallemex.xinglesong.model.JieZhangBean;
import com.rallemex.xinglesong.rx.RxBus;
import com.rallemex.xinglesong.rx.RxCodeConstants;
import com.rallemex.xinglesong.util.BaseDialog;
import com.rallemex.xinglesong.util.TimeUtils;

import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JieZhangGuanLiAdapter extends BaseRecyclerViewAdapter<JieZhangBean> {

    private Context context;

    public JieZhangGuanLiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The numbers come from getItemViewType; every value other than 1 or 2 gets the third
        // layout, so the two methods must keep the same numbering.
        if (viewType == 1) {
            return new ViewHolder(parent, R.layout.rv_jie_zhang_item);
        } else if (viewType == 2) {
            return new ViewHolder2(parent, R.layout.rv_jie_zhang_item2);
        } else {
            return new ViewHolder3(parent, R.layout.rv_jie_zhang_item3);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // ispay is compared as a string: "0" maps to 1, "1" maps to 2, and anything else, such as
        // "2", maps to 3.
        if (getItem(position).getIspay().equals("0")) {
            return 1;
        } else if (getItem(position).getIspay().equals("1")) {
            return 2;
        } else {
            return 3;
        }
    }

    private class ViewHolder extends BaseRecyclerViewHolder<JieZhangBean, RvJieZhangItemBinding> {

        public ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(JieZhangBean jieZhangBean, int position) {
            // The listener is set again on each bind, so when a holder is recycled the closure
            // refers to the bean bound now rather than an earlier one.
            binding.payType.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // commitId is shared by the whole adapter. It holds the id of the most recently
                    // tapped row, and the dialog reads it when commit is pressed. Only type 1 rows
                    // set it.
                    commitId = jieZhangBean.getId();
                    showDialog();
                }
            });

            binding.money.setText("¥" + jieZhangBean.getMoney());
            binding.time.setText(handleTime(jieZhangBean));

        }
    }

    private class ViewHolder2 extends BaseRecyclerViewHolder<JieZhangBean, RvJieZhangItem2Binding> {

        public ViewHolder2(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(JieZhangBean jieZhangBean, int position) {

            binding.money.setText("¥" + jieZhangBean.getMoney());
            binding.time.setText(handleTime(jieZhangBean));

        }
    }

    private class ViewHolder3 extends BaseRecyclerViewHolder<JieZhangBean, RvJieZhangItem3Binding> {

        public ViewHolder3(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(JieZhangBean jieZhangBean, int position) {

            binding.money.setText("¥" + jieZhangBean.getMoney());
            binding.time.setText(handleTime(jieZhangBean));

        }
    }

    /**
     * Stays null until a type 1 row is tapped and keeps its last value after the dialog closes.
     */
    private String commitId;

    //提交
    private void getConfirm(String order_id) {
        // isEmpty is true for both null and "", so pressing commit before any row was tapped only
        // shows a toast and sends no request.
        if (TextUtils.isEmpty(order_id)){
            ToastUtils.showShortToastSafe("账单异常");
            return;
        }
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the toast and the RxBus post happen on the UI thread.
        RisHttp.createApi(WaiMCubeApi.class)
                .applyCash(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RisSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The rows in this adapter are not changed here; any reload depends on
                        // whoever listens for REFRESH_FRAGMENT_LIST.
                        if (s != null) {
                            RxBus.getDefault().post(RxCodeConstants.REFRESH_FRAGMENT_LIST, 999);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showShortToastSafe(message);
                    }
                });
    }

    /**
     * Builds "month月 startDay-endDay 日". Each missing part keeps its placeholder, so a null bean
     * gives "--月 --- 日". A start on day 5 of the third month and an end on day 11 give "3月 5-11
     * 日".
     */
    private String handleTime(JieZhangBean jieZhangBean) {
        String startTime = "--月 ";
        String startDayOfMonth = "--";
        String endDayOfMonth = "- 日";
        String end_time;
        if (null != jieZhangBean) {
            String start_time = jieZhangBean.getStart_time();
            end_time = jieZhangBean.getEnd_time();
            //准备一个时间类

            Calendar calendar = Calendar.getInstance();
            if (null != start_time) {
                //准备时间加载器
                calendar.setTime(TimeUtils.getDateForString(start_time));
                //月份
                int month = calendar.get(Calendar.MONTH);
                // Calendar.MONTH counts from zero, so 1 is added. Because evaluation runs left to
                // right, month + 1 is summed as ints before the text is joined.
                startTime = month + 1 + "月 ";
                //日
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                startDayOfMonth = dayOfMonth + "-";

            }
            if (null != end_time) {
                //准备时间加载器
                calendar.setTime(TimeUtils.getDateForString(end_time));

                //日
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                endDayOfMonth = dayOfMonth + " 日";
            }
        }
        return startTime + startDayOfMonth + endDayOfMonth;
    }

    //提现确认 dialog
    private void showDialog() {
        // dialog_pay is also used for PayListAdapter's details dialog; here its content block is
        // hidden and the hint text is shown, turning it into a confirmation prompt.
        BaseDialog dialog = new BaseDialog(context,
                R.layout.dialog_pay,
                new int[]{R.id.close, R.id.commit, R.id.cancel},
                false);

        TextView tv = dialog.getmView().findViewById(R.id.dialogTime);
        tv.setText("温馨提示");
        dialog.getmView().findViewById(R.id.content).setVisibility(View.GONE);
        TextView content = dialog.getmView().findViewById(R.id.hint);
        TextView commit = dialog.getmView().findViewById(R.id.seventhRowText);
        content.setVisibility(View.VISIBLE);
        content.setText("点击提现,此账单会变为提现中财务打款后会变为已提现？");
        commit.setText("确定");

        dialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View view) {
                // Only commit sends the request; close and cancel fall through to the dismiss that
                // follows, which runs for every registered button.
                switch (view.getId()) {
                    case R.id.commit:
                        // commitId is read when commit is pressed, not when the dialog opens.
                        getConfirm(commitId);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
