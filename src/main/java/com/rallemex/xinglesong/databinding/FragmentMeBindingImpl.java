/*
 * Builds the binding for a layout rooted at a ScrollView. mapBindings fills fourteen slots: slot 0
 * for the root and slots 1 to 13 for the ids in the static map. The constructor casts each slot
 * and hands thirteen of them to the base class, then clears the root's tag, stores itself on the
 * root and queues a first rebind through invalidateAll. The dirty-flag long, guarded by the
 * instance lock, links invalidateAll, hasPendingBindings and executeBindings. There are no
 * variables or observed fields, so a rebind only clears that flag.
 */
package com.rallemex.xinglesong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Layout ids such as ll_payList map to slots, and each slot number here must match the
        // bindings index read in the constructor below.
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.userHead, 1);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tvUserName, 2);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tvDanNum, 3);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.switch1Posts, 4);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.ll_payList, 5);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.canCancel, 6);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.ll_canCancel, 7);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.jieZhang, 8);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tiXian, 9);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.myQRCode, 10);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.ll_update, 11);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.ll_setUp, 12);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.cancellation, 13);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentMeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must be one more than the highest slot in the map, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's alphabetical order, for example canCancel from
        // slot 6 first and userHead from slot 1 last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Switch) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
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
            // Nonzero means a rebind was requested but executeBindings has not yet cleared the
            // flags.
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
