/*
 * Finds the LinearLayout root and six form views through mapBindings, casts each slot to its
 * widget type and passes the six views to the base class. The constructor tags the root, then
 * calls invalidateAll so a first rebind pass is queued. The long dirty-flag word is read and
 * written under the instance lock. It is the state shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.rallemex.xinglesong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityZhaoHuiMiMaBindingImpl extends ActivityZhaoHuiMiMaBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the layout order; slot 0 is the root.
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.phone, 1);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.yanZhengMa, 2);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.faSongYZM, 3);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.miMa, 4);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.queRenMiMa, 5);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.commit, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 at once.
     */
    private long mDirtyFlags = -1L;

    public ActivityZhaoHuiMiMaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityZhaoHuiMiMaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so slots are taken out of order:
        // commit is slot 6, faSongYZM 3, miMa 4, phone 1, queRenMiMa 5 and yanZhengMa 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // The lock pairs with invalidateAll. A rebind request that lands after this swap sets bit
        // 0 again and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
