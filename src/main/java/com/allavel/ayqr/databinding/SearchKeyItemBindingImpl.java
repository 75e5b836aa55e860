/*
 * Fills a search-key row from a SearchKeyData. setM stores the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later reads the name, alias and two visibility flags and
 * writes them into three child views. The only state the two sides share is mDirtyFlags, and every
 * access to it is inside synchronized(this). The constructor ends with invalidateAll, so a first
 * bind is scheduled even before any setM.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchKeyItemBindingImpl extends SearchKeyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds the children by
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 m, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slots 1 to 3 of the mapBindings array: a name text, an alias text, and a ShapeTextView that
     * only receives a visibility from showReadNow.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView3;

    public SearchKeyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root LinearLayout at 0 plus the three children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchKeyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the binding marker tag once the view is held in a field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.hjq.shape.view.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing because the 0x2 bit alone passes the 0x3 test in
                // executeBindings, so every view is refreshed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1L, so this is true from construction until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id that setM reports through notifyPropertyChanged. Any other id returns
        // false and stores nothing.
        if (2 == variableId) {
            setM((com.allavel.ayqr.data.SearchKeyData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.data.SearchKeyData M) {
        // Only the reference is kept; the views change on the next executeBindings, not here.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the local field count is 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setM that arrives during the view
            // updates sets 0x1 again instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.data.SearchKeyData m = mM;
        java.lang.CharSequence mNameSpannable = null;
        java.lang.String mAlias = null;
        boolean mShowAlias = false;
        boolean mShowReadNow = false;

        // Example: a fresh binding after setM holds 0x2|0x1 = 0x3, and 0x3 & 0x3 != 0, so all four
        // values are read. With m null they stay null and false, which blanks both texts and
        // passes false to both visibility calls.
        if ((dirtyFlags & 0x3L) != 0) {

                if (m != null) {
                    // read m.getNameSpannable()
                    mNameSpannable = m.getNameSpannable();
                    // read m.getAlias()
                    mAlias = m.getAlias();
                    // read m.showAlias()
                    mShowAlias = m.showAlias();
                    // read m.showReadNow()
                    mShowReadNow = m.showReadNow();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mNameSpannable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mAlias);
            com.orange.common.binding.ViewAdapter.visibility(this.mboundView2, mShowAlias);
            com.orange.common.binding.ViewAdapter.visibility(this.mboundView3, mShowReadNow);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
