/*
 * Concrete binding for activity_main that resolves the root LinearLayout and thirteen id-bearing
 * views once, then tracks only a dirty-flag word. mapBindings fills a 14-slot array, slot 0 for
 * the root and slots 1 to 13 from the static id table. The private constructor casts each slot to
 * its view type and passes it to ActivityMainBinding's constructor. invalidateAll marks the
 * binding dirty and requests a rebind, executeBindings clears the flag, and setVariable and
 * onFieldChange store nothing.
 */
package com.rallemex.xinglesong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers come from this table, not from field order. Adding a view means a new entry
        // here, a larger count in the mapBindings call and a new cast in the private constructor,
        // all using the same index.
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.vp_content, 1);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.grab, 2);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tv_qNum, 3);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.rg_root, 4);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.bar_unconfirmed, 5);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.bar_pick, 6);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.bar_prepare, 7);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.bar_cancel, 8);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.bar_me, 9);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tv_unconfirmedNum, 10);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tv_pickNum, 11);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tv_prepareNum, 12);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tv_cancelNum, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit; invalidateAll lowers it to 1, and only executeBindings brings it to 0, so
     * hasPendingBindings stays true until that pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is slot 0 for the root plus the 13 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the indices jump around:
        // barCancel is slot 8 (bar_cancel), barMe slot 9, and vpContent, last in the list, is slot
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.rallemex.bottlelilibrary.view.BotViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links this binding to the
        // root view.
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
        // Because the read and the reset share the lock, an invalidateAll that races with this
        // call either lands before the read or leaves 1 set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
