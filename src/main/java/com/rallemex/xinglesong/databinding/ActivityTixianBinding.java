/*
 * Gives typed access to three views of its layout: the Button commit and the EditTexts name and
 * zhangHao. The implementing subclass passes them in that order to the protected constructor.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ActivityTixianBinding extends ViewDataBinding {

    @NonNull
    public final Button commit;

    @NonNull
    public final EditText name;

    @NonNull
    public final EditText zhangHao;

    /**
     * Each view is stored once in a final field marked non-null, so callers can use the fields
     * without null checks.
     */
    protected ActivityTixianBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button commit
        , EditText name
        , EditText zhangHao
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.name = name;
        this.zhangHao = zhangHao;
    }
}
