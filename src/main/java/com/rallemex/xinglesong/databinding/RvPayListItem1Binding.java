/*
 * Base binding with three final references, a LinearLayout named item and two TextViews, time and
 * tvJinE, set once in the constructor. Here the parameter order, item then time then tvJinE,
 * matches the slot order 1 to 3 used by the subclass.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class RvPayListItem1Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout item;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tvJinE;

    protected RvPayListItem1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout item
        , TextView time
        , TextView tvJinE
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.time = time;
        this.tvJinE = tvJinE;
    }
}
