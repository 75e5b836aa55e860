/*
 * Fills one recommend row from a BookModel: each time the row is rebound, the thumbnail, title,
 * description, tag, topic tag and stars go into six views. setM stores the model and sets bit 0x1
 * of mDirtyFlags, which executeBindings snapshots and clears under the object's lock. Changes
 * inside the model are not observed, because setM registers nothing and onFieldChange returns
 * false.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;

public class RecommendItemBindingImpl extends RecommendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only flAd is found by id, in slot 7. The six bound views take slots 1–6, and book, the
        // root, takes slot 0.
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
    @NonNull
    private final android.widget.TextView mboundView6;

    public RecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // book comes from slot 0, the root, which is why the root's tag is cleared through book
        // below rather than separately.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            );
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Clears the root's layout tag; setRootTag then stores this binding on the root.
        this.book.setTag(null);
        setRootTag(root);
        // This runs last so that every field above is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the full-rebind bit inside the 0x3 mask.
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
        // Any id other than 2 returns false and leaves the row as it was.
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.BookModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.BookModel M) {
        this.mM = M;
        synchronized(this) {
            // The OR keeps a pending full rebind, and the requestRebind that follows merges with
            // any rebind already scheduled.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the snapshot under the lock lets a setM made during the update raise a fresh
            // bit and get its own pass.
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.model.BookModel m = mM;
        java.lang.String mThumb = null;
        java.lang.String mTitle = null;
        java.lang.String mDesc = null;
        java.lang.String mTag = null;
        java.lang.String mTopicTag = null;
        java.lang.String mStars = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every local null, so all six views are then given null.
                if (m != null) {
                    // read m.getThumb()
                    mThumb = m.getThumb();
                    // read m.getTitle()
                    mTitle = m.getTitle();
                    // read m.getDesc()
                    mDesc = m.getDesc();
                    // read m.getTag()
                    mTag = m.getTag();
                    // read m.getTopicTag()
                    mTopicTag = m.getTopicTag();
                    // read m.getStars()
                    mStars = m.getStars();
                }
        }
        // Example: setM alone leaves 0x1, and 0x1 & 0x3 is nonzero, so the thumbnail, texts and
        // stars are all rewritten in one pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.allavel.ayqr.binding.ImageViewAdapter.load(this.mboundView1, mThumb, 4, 2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mTopicTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mStars);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
