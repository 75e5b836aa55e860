/*
 * Keeps the paged refresh container in step with the view model's uiState LiveData. setVm sets the
 * vm bit, and a change of the observed LiveData sets the uiState bit through onFieldChange.
 * executeBindings reads the current StateModel and passes it to PageRefreshAdapter.bindState. The
 * single local field slot holds that LiveData registration, which is renewed on every rebind so it
 * follows a replaced view model.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;

public class RecommendFragmentBindingImpl extends RecommendFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rv is found by id. page, which carries a bound expression, sits in slot 1 and the
        // root in slot 0, making three slots in all.
        sViewsWithIds.put(R.id.rv, 2);
    }

    /**
     * Bits: 0x1 vm.uiState, 0x2 vm, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public RecommendFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecommendFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which is used for vm.uiState.
        super(bindingComponent, root, 1
            , (com.drake.brv.PageRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.page.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (4 == variableId) {
            setVm((com.allavel.ayqr.module.home.RecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavel.ayqr.module.home.RecommendViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // setVm does not register the LiveData itself; that happens in executeBindings, so the
            // new vm's uiState is observed only after the scheduled rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.uiState: a change of it marks the binding dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the parent that this change needs a rebind, which the parent
            // then schedules.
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
        com.allavel.ayqr.module.home.RecommendViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> vmUiState = null;
        com.orange.common.compose.ui.StateModel vmUiStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                // Registering null drops the observer of the previous LiveData. LiveData updates
                // arrive only once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, vmUiState);

                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateGetValue = vmUiState.getValue();
                }
        }
        // Example: a uiState change alone gives 0x1, and 0x1 & 0x7 is nonzero, so bindState is
        // called; with a null vm it receives null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.orange.common.binding.PageRefreshAdapter.bindState(this.page, vmUiStateGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.uiState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
