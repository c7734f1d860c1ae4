/*
 * Gives typed access to the nine views of the register layout: two Buttons (faSongYZM, register),
 * five EditTexts (miMa, name, phone, shenFenHao, yanZhengMa) and two TextViews (xieYi,
 * yinSiXieYi), each stored once in a final field marked non-null.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final Button faSongYZM;

    @NonNull
    public final EditText miMa;

    @NonNull
    public final EditText name;

    @NonNull
    public final EditText phone;

    @NonNull
    public final Button register;

    @NonNull
    public final EditText shenFenHao;

    @NonNull
    public final TextView xieYi;

    @NonNull
    public final EditText yanZhengMa;

    @NonNull
    public final TextView yinSiXieYi;

    /**
     * The parameters follow the alphabetical field order, not the layout's id order, so a caller
     * must pass each view at its matching position. For example, phone is fourth here even though
     * the subclass maps it to slot 1.
     */
    protected ActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button faSongYZM
        , EditText miMa
        , EditText name
        , EditText phone
        , Button register
        , EditText shenFenHao
        , TextView xieYi
        , EditText yanZhengMa
        , TextView yinSiXieYi
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faSongYZM = faSongYZM;
        this.miMa = miMa;
        this.name = name;
        this.phone = phone;
        this.register = register;
        this.shenFenHao = shenFenHao;
        this.xieYi = xieYi;
        this.yanZhengMa = yanZhengMa;
        this.yinSiXieYi = yinSiXieYi;
    }
}
