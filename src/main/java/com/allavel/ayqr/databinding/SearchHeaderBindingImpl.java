/*
 * Drives the search header from a SearchHeaderModel: it controls whether the history block and the
 * empty hint show, and supplies the data of the history and hot-tag lists. setM registers the
 * model in observed slot 0 and sets bit 0x1, and a whole-object change notification sets the same
 * bit through onFieldChange. executeBindings snapshots and clears mDirtyFlags under the object's
 * lock before reading the model.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;

public class SearchHeaderBindingImpl extends SearchHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.historyRv, 4);
        // clear, historyRv and hotRv take slots 3–5 after the two bound views in slots 1–2, so the
        // array has 6 slots with the root at 0.
        sViewsWithIds.put(R.id.hotRv, 5);
    }

    /**
     * Bits: 0x1 m, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SearchHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the observed slot used for the model; the three id views go to the
        // parent's clear, historyRv and hotRv fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.SearchHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.SearchHeaderModel M) {
        // This runs before the field changes, so the listener moves from the old model to M, or is
        // dropped when M is null.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is m: a change of it marks the binding dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the parent schedule a rebind; property-specific ids fall
            // through to false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.model.SearchHeaderModel m = mM;
        java.util.List<com.allavel.ayqr.model.SearchTagModel> mList = null;
        java.util.List<com.allavel.ayqr.model.SearchTagModel> mHotList = null;
        boolean mShowHistory = false;
        boolean mShowEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, both flags stay false and both lists stay null.
                if (m != null) {
                    // read m.getList()
                    mList = m.getList();
                    // read m.getHotList()
                    mHotList = m.getHotList();
                    // read !m.getList().isEmpty()
                    mShowHistory = !m.getList().isEmpty();
                    // read m.getShowEmpty()
                    mShowEmpty = m.getShowEmpty();
                }
        }
        // Example: a whole-object change gives 0x1, and 0x1 & 0x3 is nonzero, so the visibility
        // and both lists are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {

            // mShowHistory is true only for a non-empty list: 2 history tags give true and 0 give
            // false. The empty hint follows the model's own getShowEmpty.
            com.orange.common.binding.ViewAdapter.visibility(this.mboundView1, mShowHistory);
            com.orange.common.binding.ViewAdapter.visibility(this.mboundView2, mShowEmpty);
            // A list is bound only when it is non-null, so a null model or list leaves the
            // RecyclerView with the data it already had.
            if (mList != null) com.orange.common.binding.RecyclerViewAdapter.bindData(this.historyRv, mList);
            if (mHotList != null) com.orange.common.binding.RecyclerViewAdapter.bindData(this.hotRv, mHotList);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
