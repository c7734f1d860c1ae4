/*
 * Gives typed access to five views of the login layout: one Button, two EditTexts and two
 * TextViews. Each is kept in a final field that the implementing subclass fills through the
 * protected constructor.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button login;

    @NonNull
    public final EditText tvName;

    @NonNull
    public final EditText tvPassWord;

    @NonNull
    public final TextView wangJiMiMa;

    @NonNull
    public final TextView zhuCe;

    /**
     * The views arrive in the order the fields are declared, each marked non-null, and
     * _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button login
        , EditText tvName
        , EditText tvPassWord
        , TextView wangJiMiMa
        , TextView zhuCe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.login = login;
        this.tvName = tvName;
        this.tvPassWord = tvPassWord;
        this.wangJiMiMa = wangJiMiMa;
        this.zhuCe = zhuCe;
    }
}
