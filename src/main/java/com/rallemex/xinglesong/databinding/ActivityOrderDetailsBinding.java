/*
 * Exposes the twelve id-bearing views of the activity_order_details layout as non-null final
 * fields: nine TextViews, one ImageView, a RecyclerView and a MyNestedScrollView from
 * com.rallemex.bottlelilibrary. The protected constructor is the only place these fields are
 * assigned, and it takes the views in alphabetical order of field name. An implementing subclass
 * must therefore locate each view and pass it in that order. The inflate overloads inflate
 * R.layout.activity_order_details through DataBindingUtil, and the bind overloads wrap a view that
 * is already inflated. Every overload without a DataBindingComponent falls back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallemex.bottlelilibrary.view.MyNestedScrollView;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView line2;

    /**
     * The layout's view must be this library class or a subclass of it, or the subclass's cast
     * fails when the binding is built.
     */
    @NonNull
    public final MyNestedScrollView myScroll;

    /**
     * Only the RecyclerView reference is held; this class sets neither its adapter nor its layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvOrderDetails;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView tvOrderAddress;

    @NonNull
    public final TextView tvOrderDetailsTitle;

    @NonNull
    public final TextView tvOrderPrice;

    @NonNull
    public final TextView tvOrderRemark;

    /**
     * Typed as ImageView despite the tv prefix, so code that treats it as a TextView will not
     * compile.
     */
    @NonNull
    public final ImageView tvOrderTypeImage;

    @NonNull
    public final TextView tvOrderUserGrade;

    @NonNull
    public final TextView tvOrderUserName;

    /**
     * Nine parameters share the TextView type, so passing two of them in swapped order compiles
     * but binds the wrong views; a subclass must match each argument to the field of the same
     * name.
     */
    protected ActivityOrderDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView line2
        , MyNestedScrollView myScroll
        , RecyclerView rvOrderDetails
        , TextView textView
        , TextView textView4
        , TextView tvOrderAddress
        , TextView tvOrderDetailsTitle
        , TextView tvOrderPrice
        , TextView tvOrderRemark
        , ImageView tvOrderTypeImage
        , TextView tvOrderUserGrade
        , TextView tvOrderUserName
    ) {
        // _localFieldCount goes to ViewDataBinding as the count of observable fields the subclass
        // listens to.
        super(_bindingComponent, _root, _localFieldCount);
        this.line2 = line2;
        this.myScroll = myScroll;
        this.rvOrderDetails = rvOrderDetails;
        this.textView = textView;
        this.textView4 = textView4;
        this.tvOrderAddress = tvOrderAddress;
        this.tvOrderDetailsTitle = tvOrderDetailsTitle;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderRemark = tvOrderRemark;
        this.tvOrderTypeImage = tvOrderTypeImage;
        this.tvOrderUserGrade = tvOrderUserGrade;
        this.tvOrderUserName = tvOrderUserName;
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout parameters, and the binding's root is
        // the inflated view.
        return android.databinding.DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, com.rallemex.xinglesong.R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false inflates without a parent, so no parent layout parameters apply
        // and the caller must attach the view.
        return android.databinding.DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, com.rallemex.xinglesong.R.layout.activity_order_details, null, false, bindingComponent);
    }

    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from activity_order_details, the layout id handed
        // to the base bind.
        return (ActivityOrderDetailsBinding)bind(bindingComponent, view, com.rallemex.xinglesong.R.layout.activity_order_details);
    }
}
