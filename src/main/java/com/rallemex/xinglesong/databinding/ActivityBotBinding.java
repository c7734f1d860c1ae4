/*
 * Holds typed references to the two id-bearing views of the activity_bot layout and provides the
 * ways to get them: every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_bot, and every bind overload wraps a view that is already inflated. Overloads
 * that take no DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the overload
 * that does. The two view fields are set only in the protected constructor, which a subclass calls
 * with views it has already looked up in the layout.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ActivityBotBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout exit;

    @NonNull
    public final ImageView ivBgLogo;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks; ActivityBotBindingImpl passes 0.
     */
    protected ActivityBotBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout exit
        , ImageView ivBgLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exit = exit;
        this.ivBgLogo = ivBgLogo;
    }

    @NonNull
    public static ActivityBotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters; the
        // binding's root is the inflated view, not root.
        return android.databinding.DataBindingUtil.<ActivityBotBinding>inflate(inflater, com.rallemex.xinglesong.R.layout.activity_bot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false leaves the inflated view without parent layout parameters and
        // unattached, so the caller must add it to a hierarchy itself.
        return android.databinding.DataBindingUtil.<ActivityBotBinding>inflate(inflater, com.rallemex.xinglesong.R.layout.activity_bot, null, false, bindingComponent);
    }

    public static ActivityBotBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from activity_bot, since that layout id is what
        // the base bind is given.
        return (ActivityBotBinding)bind(bindingComponent, view, com.rallemex.xinglesong.R.layout.activity_bot);
    }
}
