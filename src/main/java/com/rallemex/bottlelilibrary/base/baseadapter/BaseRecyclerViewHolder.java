/*
 * Base for the rows that BaseRecyclerViewAdapter binds. The constructor inflates the row layout
 * using the parent's layout params but does not attach it, and each subclass fills binding from
 * its item in onBindViewHolder.
 */
package com.rallemex.bottlelilibrary.base.baseadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A row inflated through data binding; binding holds the row's views.
 */
public abstract class BaseRecyclerViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected B binding;

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false).getRoot());
        // getBinding returns the binding that inflate just linked to the root view, so binding
        // always matches itemView.
        binding = DataBindingUtil.getBinding(itemView);
    }

    public abstract void onBindViewHolder(T object, int position);
}
