/*
 * Declares the Button, the TextView and four EditText fields that a subclass fills from the
 * inflated tree. The constructor parameters follow the field names alphabetically, so a subclass
 * must pass views in that order, not in layout order.
 */
package com.rallemex.xinglesong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Typed view references for the activity_zhao_hui_mi_ma layout, assigned once, in the
 * constructor.
 */
public abstract class ActivityZhaoHuiMiMaBinding extends ViewDataBinding {

    @NonNull
    public final Button commit;

    @NonNull
    public final TextView faSongYZM;

    @NonNull
    public final EditText miMa;

    @NonNull
    public final EditText phone;

    @NonNull
    public final EditText queRenMiMa;

    @NonNull
    public final EditText yanZhengMa;

    /**
     * Arguments bind to fields by position. Swapping two EditText arguments still compiles but
     * wires the wrong view.
     */
    protected ActivityZhaoHuiMiMaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button commit
        , TextView faSongYZM
        , EditText miMa
        , EditText phone
        , EditText queRenMiMa
        , EditText yanZhengMa
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.faSongYZM = faSongYZM;
        this.miMa = miMa;
        this.phone = phone;
        this.queRenMiMa = queRenMiMa;
        this.yanZhengMa = yanZhengMa;
    }
}
