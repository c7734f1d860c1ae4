/*
 * Lists the items of one order with a single row layout, showing each item's name, its count after
 * "X  ", and its price.
 */
package com.rallemex.xinglesong.adapter;

import android.view.ViewGroup;

import com.rallemex.bottlelilibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.rallemex.bottlelilibrary.base.baseadapter.BaseRecyclerViewHolder;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.databinding.RvOrderDetailsBinding;
import com.rallemex.xinglesong.model.OrderInfo;

public class OrderDetailsAdapter extends BaseRecyclerViewAdapter<OrderInfo.OrderinBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.rv_order_details);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<OrderInfo.OrderinBean, RvOrderDetailsBinding> {

        public ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(OrderInfo.OrderinBean orderinBean, int position) {
            binding.tvOrderCommodityName.setText(orderinBean.getName());
            // The count is joined onto the "X  " prefix with string concatenation before it
            // reaches setText, whatever type getCount returns.
            binding.tvNum.setText("X  " + orderinBean.getCount());
            binding.tvOrderCommodityNum.setText(orderinBean.getPrice());

        }
    }
}
