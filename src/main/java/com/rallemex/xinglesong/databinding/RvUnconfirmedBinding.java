/*
 * Exposes the views of an order row layout, including a nested RecyclerView of order details, as
 * final public fields so callers can reach each view by name instead of searching the tree. The
 * constructor is protected: a subclass finds the views and hands them in, and ViewDataBinding
 * keeps the root view and the count of observed fields. Each field is set once in the constructor
 * and cannot change afterwards.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class RvUnconfirmedBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final TextView orderPhone;

    /**
     * The only RecyclerView in the row; nothing in this binding gives it an adapter or a layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvOrderDetails;

    @NonNull
    public final TextView secondRow;

    @NonNull
    public final ImageView secondRowIv;

    @NonNull
    public final LinearLayout secondRowLl;

    @NonNull
    public final LinearLayout seventhRow;

    @NonNull
    public final TextView seventhRowText;

    @NonNull
    public final TextView shortNum;

    @NonNull
    public final LinearLayout sixthRow;

    @NonNull
    public final TextView sixthRowText;

    @NonNull
    public final TextView totalNum;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TextView tvOrderAddress;

    @NonNull
    public final TextView tvOrderPrice;

    @NonNull
    public final TextView tvOrderRemark;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvOrderUserGrade;

    @NonNull
    public final TextView tvOrderUserName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView xdTime;

    /**
     * Parameters come in alphabetical field order, not layout order, so a subclass must put each
     * view in the matching slot; swapping two views of the same type would still compile but bind
     * the wrong view.
     */
    protected RvUnconfirmedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout info
        , LinearLayout llAddress
        , TextView orderPhone
        , RecyclerView rvOrderDetails
        , TextView secondRow
        , ImageView secondRowIv
        , LinearLayout secondRowLl
        , LinearLayout seventhRow
        , TextView seventhRowText
        , TextView shortNum
        , LinearLayout sixthRow
        , TextView sixthRowText
        , TextView totalNum
        , TextView totalPrice
        , TextView tvOrderAddress
        , TextView tvOrderPrice
        , TextView tvOrderRemark
        , TextView tvOrderType
        , TextView tvOrderUserGrade
        , TextView tvOrderUserName
        , TextView tvTitle
        , TextView xdTime
    ) {
        // _localFieldCount tells ViewDataBinding how many observable objects to listen to;
        // RvUnconfirmedBindingImpl passes 0, so no field change ever triggers a rebind.
        super(_bindingComponent, _root, _localFieldCount);
        this.info = info;
        this.llAddress = llAddress;
        this.orderPhone = orderPhone;
        this.rvOrderDetails = rvOrderDetails;
        this.secondRow = secondRow;
        this.secondRowIv = secondRowIv;
        this.secondRowLl = secondRowLl;
        this.seventhRow = seventhRow;
        this.seventhRowText = seventhRowText;
        this.shortNum = shortNum;
        this.sixthRow = sixthRow;
        this.sixthRowText = sixthRowText;
        this.totalNum = totalNum;
        this.totalPrice = totalPrice;
        this.tvOrderAddress = tvOrderAddress;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderRemark = tvOrderRemark;
        this.tvOrderType = tvOrderType;
        this.tvOrderUserGrade = tvOrderUserGrade;
        this.tvOrderUserName = tvOrderUserName;
        this.tvTitle = tvTitle;
        this.xdTime = xdTime;
    }
}
