/*
 * Binds a SearchTagModel onto one TextView that is also the layout root. setM stores the model,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings then copies the title, the background
 * resource and the text color onto the view. The dirty bits in mDirtyFlags are the only state the
 * two sides share, and they are always touched under synchronized(this).
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchTagItemBindingImpl extends SearchTagItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 m, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SearchTagItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot: the root TextView, which is also the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SearchTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no separate view fields; the root is reached through the inherited `tag`
        // field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which alone passes the 0x3 test in
                // executeBindings.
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
        // Id 2 is the property that setM announces; any other id returns false.
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.SearchTagModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.SearchTagModel M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no model notifications are observed; only setM or
        // invalidateAll leads to a refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setM during the update schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.model.SearchTagModel m = mM;
        java.lang.String mTitle = null;
        int mBackground = 0;
        int mTextColor = 0;

        // Example: with m null after setM, the flags are 0x1 and pass the 0x3 test. The title
        // stays null and both ints stay 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (m != null) {
                    // read m.getTitle()
                    mTitle = m.getTitle();
                    // read m.getBackground()
                    mBackground = m.getBackground();
                    // read m.getTextColor()
                    mTextColor = m.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, mTitle);
            com.orange.common.binding.ViewAdapter.setBackgroundRes(this.tag, mBackground);
            // mTextColor is an ARGB int applied directly; with a null model it is 0, which is
            // fully transparent.
            this.tag.setTextColor(mTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
