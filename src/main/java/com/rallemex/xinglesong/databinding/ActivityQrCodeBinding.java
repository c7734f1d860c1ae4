/*
 * Exposes the ImageView of its layout as ivQRCode, set once by ActivityQrCodeBindingImpl through
 * the protected constructor.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class ActivityQrCodeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivQRCode;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
     */
    protected ActivityQrCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivQRCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQRCode = ivQRCode;
    }
}
