/*
 * Base binding that exposes the layout's WebView as a final, non-null field. A subclass finds that
 * view and passes it to the constructor along with the root and the observed-field count.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

public abstract class ActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final WebView baseWebView;

    protected ActivityWebBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , WebView baseWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseWebView = baseWebView;
    }
}
