/*
 * Fills the special item row from a SpecialModel: the cover goes to an ImageView and the tag to a
 * TextView. setM or invalidateAll sets a dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the lock, and when 0x1 or 0x2 is set it reads the model and updates
 * both views. Changes inside the model are not observed, so they only appear after another setM or
 * invalidateAll.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecommendSpecialItemBindingImpl extends RecommendSpecialItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 sets both bits, so hasPendingBindings stays true until the first bind pass zeroes the
     * field.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RecommendSpecialItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates the 3 tagged views. Index 0 is the root LinearLayout, which becomes
        // item.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecommendSpecialItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Drops the lookup tag from each bound view once it has been found.
        this.item.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Triggers an initial bind so the views are filled even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full refresh and passes the 0x3 mask whether or not a model was ever
                // set.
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
        // Only id 2, the m variable, is handled. Other ids return false without changing any
        // state.
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.SpecialModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.SpecialModel M) {
        // Stores the model first so the next executeBindings reads it, then marks bit 0x1,
        // notifies property 2 and schedules the rebind.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are read and reset together under the lock, so a setM made during binding
            // leaves a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.model.SpecialModel m = mM;
        java.lang.String mTag = null;
        java.lang.String mCover = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves cover and tag null, so the text is emptied and load receives
                // a null cover.
                if (m != null) {
                    // read m.tag
                    mTag = m.getTag();
                    // read m.cover
                    mCover = m.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The final argument here is 2, where the rank item passes 1. Both values are passed
            // to ImageViewAdapter.load unchanged.
            com.allavel.ayqr.binding.ImageViewAdapter.load(this.mboundView1, mCover, 4, 2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTag);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
