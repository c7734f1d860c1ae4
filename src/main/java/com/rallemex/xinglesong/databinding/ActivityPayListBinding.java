/*
 * Exposes the one XRecyclerView of the pay list layout as rvPayList; ActivityPayListBindingImpl
 * finds it and passes it to the constructor.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.xrecyclerview.XRecyclerView;

public abstract class ActivityPayListBinding extends ViewDataBinding {

    @NonNull
    public final XRecyclerView rvPayList;

    protected ActivityPayListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , XRecyclerView rvPayList
    ) {
        // The field is final, so it holds the same view for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPayList = rvPayList;
    }
}
