/*
 * Base binding with two final TextViews, money and time, set once in the constructor. The
 * parameter order is money then time, while the subclass map puts time in slot 1 and money in slot
 * 2.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class RvJieZhangItem3Binding extends ViewDataBinding {

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView time;

    protected RvJieZhangItem3Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView money
        , TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.money = money;
        this.time = time;
    }
}
