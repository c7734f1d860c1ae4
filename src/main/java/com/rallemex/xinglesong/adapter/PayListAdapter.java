/*
 * Lists settlement records with a single row layout, showing each record's date and settlement
 * amount. Tapping a row opens a details dialog built from the shared dialog_pay layout. The dialog
 * fills in the order count, the total, the subsidy and the extra fee.
 */
package com.rallemex.xinglesong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallemex.bottlelilibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.rallemex.bottlelilibrary.base.baseadapter.BaseRecyclerViewHolder;
import com.rallemex.bottlelilibrary.util.PerfectClickListener;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.databinding.RvPayListItem1Binding;
import com.rallemex.xinglesong.model.TodayUnpay;
import com.rallemex.xinglesong.util.BaseDialog;

public class PayListAdapter extends BaseRecyclerViewAdapter<TodayUnpay> {

    private Context context;

    public PayListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder1(parent, R.layout.rv_pay_list_item1);
    }

    private class ViewHolder1 extends BaseRecyclerViewHolder<TodayUnpay, RvPayListItem1Binding> {

        public ViewHolder1(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TodayUnpay object, int position) {

            // The listener is set again on each bind, so a recycled holder opens the dialog for
            // the record it shows now.
            binding.item.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    showDialog(object);
                }
            });

            binding.time.setText(object.getDate());
            binding.tvJinE.setText("结算金额：￥" + object.getJiesuan());


        }
    }

    //结算详情 dialog
    private void showDialog(TodayUnpay object) {
        // Only close is registered as a clickable id, and the llbtn button row is hidden below, so
        // no commit or cancel button appears.
        BaseDialog dialog = new BaseDialog(context,
                R.layout.dialog_pay,
                new int[]{R.id.close},
                false);

        TextView tv = dialog.getmView().findViewById(R.id.dialogTime);

        TextView jinE = dialog.getmView().findViewById(R.id.tvJinE);
        TextView orderNum = dialog.getmView().findViewById(R.id.tvOrderNum);
        TextView total = dialog.getmView().findViewById(R.id.tvTotalPrice);
        TextView butie = dialog.getmView().findViewById(R.id.tvBuT);
        TextView psf = dialog.getmView().findViewById(R.id.tvPeiSongPrice);
        dialog.getmView().findViewById(R.id.llbtn).setVisibility(View.GONE);

        tv.setText(object.getDate());
        jinE.setText("￥" + object.getJiesuan());
        // The count is set as given, with no prefix, unlike the amount fields around it.
        orderNum.setText(object.getCount());
        total.setText("￥" + object.getTotal_caipin());
        butie.setText("￥" + object.getActive());
        psf.setText("￥" + object.getEwai());

        // The handler does nothing for close; any further reaction to the button is left to
        // BaseDialog.
        dialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View view) {

            }
        });
        dialog.show();
    }

}
