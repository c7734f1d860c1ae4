/*
 * Finds the row's views once and hands them to RvUnconfirmedBinding; this binding has no variables
 * and no observed fields. The static table maps each view id to a slot in the array that
 * mapBindings fills from the view tree. The private constructor then casts the slots one by one
 * into the parent's fields, and slot 0 holds the root LinearLayout. The dirty-flag methods follow
 * the ViewDataBinding cycle, but executeBindings only clears the flags, so a rebind changes no
 * view.
 */
package com.rallemex.xinglesong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class RvUnconfirmedBindingImpl extends RvUnconfirmedBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are R.id values and values are array slots; slots 1 to 22 are used, and slot 0 is left
     * for the root, which the constructor reads separately.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.shortNum, 1);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tvTitle, 2);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tvOrderType, 3);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.secondRowLl, 4);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.secondRow, 5);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.secondRowIv, 6);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.info, 7);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.rvOrderDetails, 8);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.totalNum, 9);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.totalPrice, 10);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.xdTime, 11);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tvOrderUserName, 12);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tvOrderUserGrade, 13);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.orderPhone, 14);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.llAddress, 15);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tvOrderAddress, 16);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tvOrderPrice, 17);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.tvOrderRemark, 18);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.sixthRow, 19);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.sixthRowText, 20);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.seventhRow, 21);
        sViewsWithIds.put(com.rallemex.xinglesong.R.id.seventhRowText, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first bind; the
     * constructor's invalidateAll then narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public RvUnconfirmedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root plus the 22 ids in sViewsWithIds. Adding an id to the
        // table without raising this number would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RvUnconfirmedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds; for example, bindings[7] is the view with
        // R.id.info and goes into the first view parameter, info.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties the root view to this binding so the
        // binding can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under this lock, the same one hasPendingBindings and
        // executeBindings take.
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
        // Accepts any variable id, reports it as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable ever calls in here, and the answer is
        // always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means an invalidateAll made meanwhile sets
        // them again for the next pass; no view is then written from them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
