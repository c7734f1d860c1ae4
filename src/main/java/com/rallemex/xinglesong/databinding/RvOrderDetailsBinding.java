/*
 * Base binding with three final TextViews, tvNum, tvOrderCommodityName and tvOrderCommodityNum,
 * set once in the constructor from views a subclass located. The parameter order follows the field
 * names alphabetically, not the layout, where the name view comes first. Same-typed arguments in
 * the wrong order would still compile.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class RvOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOrderCommodityName;

    @NonNull
    public final TextView tvOrderCommodityNum;

    protected RvOrderDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvNum
        , TextView tvOrderCommodityName
        , TextView tvOrderCommodityNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNum = tvNum;
        this.tvOrderCommodityName = tvOrderCommodityName;
        this.tvOrderCommodityNum = tvOrderCommodityNum;
    }
}
