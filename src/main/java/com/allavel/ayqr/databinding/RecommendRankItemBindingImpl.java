/*
 * Binds a RankModel onto a rank row made of an image, two text views and a shape text view under a
 * LinearLayout. setM and invalidateAll each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock, and when either bit is set it
 * reads cover, px, pxMark, title and tag from the model and pushes them to the views. The model is
 * not observed, so changes inside it only show after another setM or invalidateAll.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecommendRankItemBindingImpl extends RecommendRankItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the model was replaced and 0x2 means a full refresh. Starting at -1 sets every
     * bit, so hasPendingBindings reports true until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView4;

    public RecommendRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 5 tagged views into an array indexed 0 to 4. Index 0 is the root
        // LinearLayout, which the superclass keeps as rankItem.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecommendRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clearing each tag drops the marker that mapBindings used to find the view, so the tag is
        // free for other uses.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.hjq.shape.view.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rankItem.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get values even if setM is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is overwritten. 0x2 alone still
                // passes the 0x3 mask in executeBindings, so every view is refreshed.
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
        // Only variable id 2, the m variable, is accepted. Any other id returns false and leaves
        // the binding untouched, which tells the caller the variable belongs elsewhere.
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
        // The model is stored before the flag is set, so the executeBindings pass that the flag
        // triggers reads the new value. A non-RankModel passed through setVariable fails at its
        // cast.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 2 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // m is a plain model that is not observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setM that arrives during
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTag = null;
        int mPxMark = 0;
        int mPx = 0;
        com.allavel.ayqr.model.RankModel m = mM;
        java.lang.String stringValueOfMPx = null;
        java.lang.String mTitle = null;
        java.lang.String mCover = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, the strings stay null and px and pxMark stay 0, so the title
                // and tag are cleared and the px text reads "0".
                if (m != null) {
                    // read m.pxMark
                    mPxMark = m.getPxMark();
                    // read m.px
                    mPx = m.getPx();
                    // read m.tag
                    mTag = m.getTag();
                    // read m.cover
                    mCover = m.getCover();
                    // read m.title
                    mTitle = m.getTitle();
                }

                // read String.valueOf(m.px)
                stringValueOfMPx = java.lang.String.valueOf(mPx);
        }
        // Example: after setM with px 3, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // second text view shows "3".
        if ((dirtyFlags & 0x3L) != 0) {

            com.allavel.ayqr.binding.ImageViewAdapter.load(this.mboundView1, mCover, 4, 1);
            // pxMark goes in as a background resource on the same text view that shows px.
            com.orange.common.binding.ViewAdapter.setBackgroundRes(this.mboundView2, mPxMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfMPx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mTag);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
