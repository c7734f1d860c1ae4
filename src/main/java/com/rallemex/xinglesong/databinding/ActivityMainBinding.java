/*
 * Exposes the views of the activity_main layout as typed, non-null final fields: five
 * RadioButtons, a RadioGroup, five TextViews, a RelativeLayout named grab and a BotViewPager. The
 * protected constructor is the only place these fields are set, and it takes the views in
 * alphabetical order of field name. A subclass must locate the views and pass them in exactly that
 * order. The static inflate overloads inflate R.layout.activity_main through DataBindingUtil, and
 * the bind overloads wrap a view that is already inflated; every overload lacking a
 * DataBindingComponent uses the default one.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallemex.bottlelilibrary.view.BotViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton barCancel;

    @NonNull
    public final RadioButton barMe;

    @NonNull
    public final RadioButton barPick;

    @NonNull
    public final RadioButton barPrepare;

    @NonNull
    public final RadioButton barUnconfirmed;

    @NonNull
    public final RelativeLayout grab;

    @NonNull
    public final RadioGroup rgRoot;

    @NonNull
    public final TextView tvCancelNum;

    @NonNull
    public final TextView tvPickNum;

    @NonNull
    public final TextView tvPrepareNum;

    @NonNull
    public final TextView tvQNum;

    @NonNull
    public final TextView tvUnconfirmedNum;

    /**
     * BotViewPager comes from com.rallemex.bottlelilibrary rather than the framework, so the
     * layout's view must be that class for the cast in the subclass to succeed.
     */
    @NonNull
    public final BotViewPager vpContent;

    /**
     * Several parameters share a type (five RadioButtons, five TextViews), so swapping two of them
     * still compiles but binds the wrong view. This order must stay in step with the argument list
     * in ActivityMainBindingImpl.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RadioButton barCancel
        , RadioButton barMe
        , RadioButton barPick
        , RadioButton barPrepare
        , RadioButton barUnconfirmed
        , RelativeLayout grab
        , RadioGroup rgRoot
        , TextView tvCancelNum
        , TextView tvPickNum
        , TextView tvPrepareNum
        , TextView tvQNum
        , TextView tvUnconfirmedNum
        , BotViewPager vpContent
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass listens
        // to; ActivityMainBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.barCancel = barCancel;
        this.barMe = barMe;
        this.barPick = barPick;
        this.barPrepare = barPrepare;
        this.barUnconfirmed = barUnconfirmed;
        this.grab = grab;
        this.rgRoot = rgRoot;
        this.tvCancelNum = tvCancelNum;
        this.tvPickNum = tvPickNum;
        this.tvPrepareNum = tvPrepareNum;
        this.tvQNum = tvQNum;
        this.tvUnconfirmedNum = tvUnconfirmedNum;
        this.vpContent = vpContent;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing attachToRoot true adds the inflated view to root; with false, root only lends
        // layout parameters.
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.rallemex.xinglesong.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the inflated view gets no parent layout
        // parameters and is left for the caller to attach.
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.rallemex.xinglesong.R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from activity_main, since that layout
        // id is what the base bind receives.
        return (ActivityMainBinding)bind(bindingComponent, view, com.rallemex.xinglesong.R.layout.activity_main);
    }
}
