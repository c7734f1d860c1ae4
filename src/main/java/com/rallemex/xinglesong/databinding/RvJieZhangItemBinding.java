/*
 * Base binding with three final TextViews, money, payType and time, filled once by a subclass
 * constructor. The parameters come in that alphabetical order. All three share a type, so passing
 * them out of order compiles but points the fields at the wrong views.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class RvJieZhangItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView payType;

    @NonNull
    public final TextView time;

    protected RvJieZhangItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView money
        , TextView payType
        , TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.money = money;
        this.payType = payType;
        this.time = time;
    }
}
