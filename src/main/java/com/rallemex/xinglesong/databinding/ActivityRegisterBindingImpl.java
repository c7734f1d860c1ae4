/*
 * Connects ActivityRegisterBinding to an inflated layout whose root is a ScrollView. mapBindings
 * collects the nine views by id into numbered slots, the constructor passes them up in the
 * superclass's parameter order, and one dirty flag tracks pending rebinds. No variables or
 * expressions are bound.
 */
package com.rallemex.xinglesong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids take slots 1 to 9 and the root takes slot 0, so mapBindings is asked for 10
        // slots.
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.phone, 1);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.yanZhengMa, 2);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.faSongYZM, 3);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.name, 4);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.shenFenHao, 5);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.miMa, 6);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.register, 7);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.xieYi, 8);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.yinSiXieYi, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * All bits are set at first; invalidateAll in the constructor sets it to 1, and
     * executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's parameter order, not slot order: faSongYZM comes from
        // slot 3, miMa from slot 6 and phone from slot 1. A wrong index would bind the wrong view,
        // or throw on the cast if the view types differ.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag lets DataBindingUtil.getBinding on the root return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty bits under the lock and applies nothing to the views, so afterwards
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
