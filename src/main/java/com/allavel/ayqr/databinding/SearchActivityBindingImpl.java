/*
 * Keeps the search screen's views in step with a SearchViewModel. setVm stores the model and sets
 * bit 0x8. executeBindings then reads vm.state, vm.searchData and vm.uiState, registers this
 * binding as an observer of each LiveData through updateLiveDataRegistration, and pushes their
 * values to the views. When one of those LiveData emits, onFieldChange sets its matching bit (0x1,
 * 0x2 or 0x4), so the next pass redoes only the reads and updates that depend on it. vm.state
 * chooses the visibility of page, searchKeyRv and searchPage, searchData feeds searchKeyRv, and
 * uiState drives page's refresh state.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;

public class SearchActivityBindingImpl extends SearchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are found by id and stored at the indexes
        // given here, 4 to 10. Indexes 0 to 3 are the root and the three views whose tags are
        // cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.clear, 6);
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.searchRv, 9);
        sViewsWithIds.put(R.id.flAd, 10);
    }

    /**
     * -1 sets every bit, so a pass is pending until the first executeBindings clears the field.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, one for each index 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields reserve observer slots 0, 1 and 2 for state, searchData and uiState.
        // These are the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.hjq.shape.view.ShapeEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (com.drake.brv.PageRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[2]
            , (com.drake.brv.PageRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three bound views carry lookup tags to clear; the other views were
        // found by id.
        this.page.setTag(null);
        this.searchKeyRv.setTag(null);
        this.searchPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes each of the masks 0x19, 0x1a and 0x1c, so every group re-reads
                // its LiveData and every view is updated.
                mDirtyFlags = 0x10L;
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
        // Variable id 4 is vm. Other ids return false and change nothing.
        if (4 == variableId) {
            setVm((com.allavel.ayqr.module.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavel.ayqr.module.search.SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 belongs to all three masks, so a new model re-reads all three LiveData and moves
            // the observers onto the new model's instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is state, 1 is
        // searchData and 2 is uiState. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmSearchData((androidx.lifecycle.MutableLiveData<java.util.List<com.allavel.ayqr.data.SearchKeyData>>) object, fieldId);
            case 2 :
                return onChangeVmUiState((androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmState, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchData(androidx.lifecycle.MutableLiveData<java.util.List<com.allavel.ayqr.data.SearchKeyData>> VmSearchData, int fieldId) {
        // Same pattern as state, but sets bit 0x2 for the searchData group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiState(androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> VmUiState, int fieldId) {
        // Same pattern again, setting bit 0x4 for the uiState group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so an emission during this pass sets a new bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmState = null;
        com.allavel.ayqr.module.search.SearchViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmStateGetValue = 0;
        boolean vmStateGetValueInt2 = false;
        boolean vmStateGetValueInt0 = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.allavel.ayqr.data.SearchKeyData>> vmSearchData = null;
        com.orange.common.compose.ui.StateModel vmUiStateGetValue = null;
        androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> vmUiState = null;
        java.util.List<com.allavel.ayqr.data.SearchKeyData> vmSearchDataGetValue = null;
        boolean vmStateGetValueInt1 = false;

        // 0x1f covers all five bits, so a pass with no bit set reads nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 combines state (0x1), vm (0x8) and full refresh (0x10). Example: when only
                // state emits, dirtyFlags is 0x1; that passes this mask but gives 0 against 0x1a
                // and 0x1c, so only the visibility calls run.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (vm != null) {
                            // read vm.state
                            vmState = vm.getState();
                        }
                        // Called even when vmState is null, so that slot 0 stops observing
                        // whatever LiveData it held from an earlier model.
                        updateLiveDataRegistration(0, vmState);


                        // If the LiveData is null or holds null, safeUnbox turns the missing
                        // Integer into 0, so the state counts as 0.
                        if (vmState != null) {
                            // read vm.state.getValue()
                            vmStateGetValue = vmState.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.state.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmStateGetValue);


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.state.getValue())) == (1)
                        vmStateGetValueInt1 = (androidxDatabindingViewDataBindingSafeUnboxVmStateGetValue) == (1);
                        // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.state.getValue())) == (0)
                        vmStateGetValueInt0 = (androidxDatabindingViewDataBindingSafeUnboxVmStateGetValue) == (0);
                        // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.state.getValue())) == (2)
                        vmStateGetValueInt2 = (androidxDatabindingViewDataBindingSafeUnboxVmStateGetValue) == (2);
                }
                // 0x1a combines searchData (0x2), vm and full refresh.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (vm != null) {
                            // read vm.searchData
                            vmSearchData = vm.getSearchData();
                        }
                        updateLiveDataRegistration(1, vmSearchData);


                        if (vmSearchData != null) {
                            // read vm.searchData.getValue()
                            vmSearchDataGetValue = vmSearchData.getValue();
                        }
                }
                // 0x1c combines uiState (0x4), vm and full refresh.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (vm != null) {
                            // read vm.uiState
                            vmUiState = vm.getUiState();
                        }
                        updateLiveDataRegistration(2, vmUiState);


                        if (vmUiState != null) {
                            // read vm.uiState.getValue()
                            vmUiStateGetValue = vmUiState.getValue();
                        }
                }
        }
        // Example: when only uiState emits, dirtyFlags is 0x4, so only bindState runs and the
        // other views are left as they are.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.orange.common.binding.PageRefreshAdapter.bindState(this.page, vmUiStateGetValue);
        }
        // For state 0, 1 or 2, exactly one of the three flags is true. Any other value passes
        // false to all three.
        if ((dirtyFlags & 0x19L) != 0) {

            com.orange.common.binding.ViewAdapter.visibility(this.page, vmStateGetValueInt0);
            com.orange.common.binding.ViewAdapter.visibility(this.searchKeyRv, vmStateGetValueInt1);
            com.orange.common.binding.ViewAdapter.visibility(this.searchPage, vmStateGetValueInt2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // If searchData or its value is null, null is passed to bindData as it stands.
            com.orange.common.binding.RecyclerViewAdapter.bindData(this.searchKeyRv, vmSearchDataGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.state
        flag 1 (0x2L): vm.searchData
        flag 2 (0x4L): vm.uiState
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
