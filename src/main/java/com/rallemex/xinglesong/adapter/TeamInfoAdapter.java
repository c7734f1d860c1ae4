/*
 * Lists team members by reusing the settlement row layout, rv_pay_list_item1. The date view shows
 * the member's scname and the amount view shows the member's scphone. Tapping a row starts
 * PayListActivity with the member's wxopenid, using the context given to the constructor.
 */
package com.rallemex.xinglesong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rallemex.bottlelilibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.rallemex.bottlelilibrary.base.baseadapter.BaseRecyclerViewHolder;
import com.rallemex.bottlelilibrary.util.PerfectClickListener;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.databinding.RvPayListItem1Binding;
import com.rallemex.xinglesong.model.TeamImfo;
import com.rallemex.xinglesong.ui.PayListActivity;

public class TeamInfoAdapter extends BaseRecyclerViewAdapter<TeamImfo> {

    private Context context;

    public TeamInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder1(parent, R.layout.rv_pay_list_item1);
    }

    private class ViewHolder1 extends BaseRecyclerViewHolder<TeamImfo, RvPayListItem1Binding> {

        public ViewHolder1(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TeamImfo object, int position) {

            // The listener is set again on each bind, so a recycled holder opens the activity for
            // the member it shows now.
            binding.item.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    //跳转
                    PayListActivity.start(context,object.getWxopenid());
                }
            });
            // The views keep their settlement-list names but hold member data here: time shows the
            // name and tvJinE shows the phone.
            binding.time.setText(object.getScname());
            binding.tvJinE.setText(object.getScphone());

        }
    }
}
