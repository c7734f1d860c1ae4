/*
 * Base binding that exposes thirteen final view references: nine LinearLayouts, one Switch, two
 * TextViews and one ImageView. A subclass locates each view and passes it through the constructor,
 * which assigns the fields once. Nothing here reads or changes the views.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public abstract class FragmentMeBinding extends ViewDataBinding {

    /**
     * canCancel and llCanCancel are separate views, mapped from the ids canCancel and ll_canCancel
     * in the subclass.
     */
    @NonNull
    public final LinearLayout canCancel;

    @NonNull
    public final LinearLayout cancellation;

    @NonNull
    public final LinearLayout jieZhang;

    @NonNull
    public final LinearLayout llCanCancel;

    @NonNull
    public final LinearLayout llPayList;

    @NonNull
    public final LinearLayout llSetUp;

    @NonNull
    public final LinearLayout llUpdate;

    @NonNull
    public final LinearLayout myQRCode;

    @NonNull
    public final Switch switch1Posts;

    @NonNull
    public final LinearLayout tiXian;

    @NonNull
    public final TextView tvDanNum;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ImageView userHead;

    /**
     * The parameters run alphabetically by field name, which is not the layout order. Nine of them
     * share the LinearLayout type, so a misordered call compiles and silently binds the wrong
     * views.
     */
    protected FragmentMeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout canCancel
        , LinearLayout cancellation
        , LinearLayout jieZhang
        , LinearLayout llCanCancel
        , LinearLayout llPayList
        , LinearLayout llSetUp
        , LinearLayout llUpdate
        , LinearLayout myQRCode
        , Switch switch1Posts
        , LinearLayout tiXian
        , TextView tvDanNum
        , TextView tvUserName
        , ImageView userHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.canCancel = canCancel;
        this.cancellation = cancellation;
        this.jieZhang = jieZhang;
        this.llCanCancel = llCanCancel;
        this.llPayList = llPayList;
        this.llSetUp = llSetUp;
        this.llUpdate = llUpdate;
        this.myQRCode = myQRCode;
        this.switch1Posts = switch1Posts;
        this.tiXian = tiXian;
        this.tvDanNum = tvDanNum;
        this.tvUserName = tvUserName;
        this.userHead = userHead;
    }
}
