/*
 * Fills one rank row from a RankModel. setM records the model and raises a dirty bit,
 * requestRebind schedules executeBindings, and executeBindings copies the cover, place text and
 * badge, title, description and tag into five views. mDirtyFlags is the state these steps share,
 * and it is read and cleared under the object's lock. Only replacing the model triggers a redraw,
 * because setM registers nothing and onFieldChange returns false.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;

public class RankItemBindingImpl extends RankItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // item and flAd get slots 6 and 7 after the five bound views in slots 1–5, so the array
        // built below has 8 entries.
        sViewsWithIds.put(R.id.item, 6);
        sViewsWithIds.put(R.id.flAd, 7);
    }

    /**
     * Bits: 0x1 m, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView5;

    public RankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Each bound view's layout tag is cleared after the view is taken, so the tags used to
        // locate views are not left on them.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.hjq.shape.view.ShapeTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Narrows the all-bits-set start value of mDirtyFlags to the full-rebind bit and schedules
        // the first fill.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x2, the
                // full-rebind bit, which the 0x3 mask in executeBindings accepts.
                mDirtyFlags = 0x2L;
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
        // 2 is the variable id that setM answers to; any other id returns false and leaves the
        // binding unchanged.
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.RankModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.RankModel M) {
        this.mM = M;
        synchronized(this) {
            // The OR keeps a pending full rebind; the lock pairs with the snapshot taken in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setM that arrives during the update
            // sets a fresh bit and gets its own rebind, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.model.RankModel m = mM;
        java.lang.String mCover = null;
        int mPxMark = 0;
        java.lang.String mPx = null;
        java.lang.String mTitle = null;
        java.lang.String mDesc = null;
        java.lang.String mTag = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every local at null or 0, so the views are then given those
                // empty values.
                if (m != null) {
                    // read m.getCover()
                    mCover = m.getCover();
                    // read m.getPxMark()
                    mPxMark = m.getPxMark();
                    // read java.lang.String.valueOf(m.getPx())
                    mPx = java.lang.String.valueOf(m.getPx());
                    // read m.getTitle()
                    mTitle = m.getTitle();
                    // read m.getDesc()
                    mDesc = m.getDesc();
                    // read m.getTag()
                    mTag = m.getTag();
                }
        }
        // Example: after setM alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all five
        // views are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.allavel.ayqr.binding.ImageViewAdapter.load(this.mboundView1, mCover, 4, 1);
            // mboundView2 takes both a background resource from getPxMark and the text of getPx;
            // for a place value of 3 it shows "3".
            com.orange.common.binding.ViewAdapter.setBackgroundRes(this.mboundView2, mPxMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mPx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mTag);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
