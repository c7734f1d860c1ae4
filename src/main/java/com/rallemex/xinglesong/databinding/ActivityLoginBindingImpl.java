/*
 * Concrete binding for activity_login that resolves its views once and then tracks only a
 * dirty-flag word. mapBindings fills a 6-slot array whose slot 0 is the root ScrollView and whose
 * slots 1 to 5 come from the static id table. The private constructor casts the slots and hands
 * them to ActivityLoginBinding's constructor. After that only mDirtyFlags changes: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and setVariable and onFieldChange
 * store nothing.
 */
package com.rallemex.xinglesong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the bindings[] indices the private constructor reads; for
        // example, login is slot 3 and is cast to Button, while tv_Name and tv_PassWord at 1 and 2
        // are cast to EditText.
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tv_Name, 1);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tv_PassWord, 2);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.login, 3);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.zhuCe, 4);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.wangJiMiMa, 5);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 for the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than the slot order, so
        // the indices run 3, 1, 2, 5, 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any nonzero value, including the initial -1, means executeBindings has not run since
            // the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
