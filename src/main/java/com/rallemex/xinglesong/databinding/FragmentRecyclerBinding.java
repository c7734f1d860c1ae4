/*
 * Base binding that exposes one final XRecyclerView. A subclass finds it in the inflated layout
 * and passes it to the constructor together with the root and an observed-field count.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.xrecyclerview.XRecyclerView;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final XRecyclerView recyclerView;

    protected FragmentRecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , XRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
