/*
 * Binds the bookshelf screen's layout to a BookshelfViewModel. It keeps a bitmask of pending
 * changes, marks bits when the view model is replaced or its observed LiveData values change, and
 * runs them all in one later pass. Setting the view model starts observation of its editState and
 * uiState LiveData. The edit flag drives the edit button's label and a container's visibility. The
 * UI state value is pushed into the state layout. Each bit decides which of these two groups is
 * recomputed, so unrelated views are left alone.
 */
package com.allavel.ayqr.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;

@SuppressWarnings("unchecked")
@SuppressLint({ "RestrictedApi", "UseCompatLoadingForDrawables", "UseCompatTextViewDrawableApis" })
public class BookshelfFragmentBindingImpl extends BookshelfFragmentBinding  {

    // No included sub-layouts need mapping, so this stays null.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 4 to 12 of the bindings array. Slots 0 to 3 hold the root
        // and the views whose properties are bound to expressions, and they are located through
        // their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.allHistory, 6);
        sViewsWithIds.put(R.id.historyState, 7);
        sViewsWithIds.put(R.id.historyRv, 8);
        sViewsWithIds.put(R.id.starsPage, 9);
        sViewsWithIds.put(R.id.starsRv, 10);
        sViewsWithIds.put(R.id.editCancel, 11);
        sViewsWithIds.put(R.id.delete, 12);
    }
    // Root view at slot 0. The container at slot 3 has its visibility driven by the edit state.
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;

    public BookshelfFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size, one slot for each index from 0 to 12, so every index used
        // below must stay under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BookshelfFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable fields: slot 0 is the editState LiveData and slot 1
        // is the uiState LiveData. The casts must match the view types at those indexes in the
        // layout.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.drake.statelayout.StateLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.drake.brv.PageRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.drake.statelayout.StateLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tag the layout used to locate this view during mapping, so the tag cannot be
        // matched again later.
        this.edit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.state.setTag(null);
        // The root tag lets a later bind call on the same view find this instance. invalidateAll
        // then schedules the first full binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Both masks used in executeBindings, 0xd and 0xe,
                // contain it, so a full refresh recomputes every bound view.
                mDirtyFlags = 0x8L;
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
        // Only variable id 4 is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (4 == variableId) {
            setVm((com.allavel.ayqr.module.bookshelf.BookshelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavel.ayqr.module.bookshelf.BookshelfViewModel Vm) {
        // The field is assigned before the bit is set, so the next executeBindings reads the new
        // view model. 0x4 is in both 0xd and 0xe, so replacing the view model refreshes both
        // groups.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the registrations made in executeBindings: 0 for editState, 1
        // for uiState.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEditState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmUiState((androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEditState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEditState, int fieldId) {
        // fieldId 0 means the whole value changed. Bit 0x1 is only in mask 0xd, so the edit button
        // and the container refresh while the state layout is untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiState(androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0xe, so a uiState change refreshes only the state
                    // layout.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // runs sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.module.bookshelf.BookshelfViewModel Vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEditState = null;
        boolean vmEditStateGetBoolean = false;
        com.orange.common.compose.ui.StateModel vmUiStateGetValue = null;
        java.lang.String vmEditStateGetBooleanStringFullSelectStringManage = null;
        androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> vmUiState = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, flags 0x1 give 0x1 & 0xd = 0x1, which is non-zero, so this branch runs;
            // 0x1 & 0xe = 0, so the uiState branch below is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read vm.editState
                    vmEditState = (Vm != null) ? Vm.getEditState() : null;
                    // Re-registering slot 0 moves observation to the current view model's
                    // LiveData. A null view model clears the slot.
                    updateLiveDataRegistration(0, vmEditState);


                    // read vm.editState.get()
                    vmEditStateGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEditState != null ? vmEditState.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vmEditStateGetBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read vm.editState.get() ? "全选" : "管理"
                    vmEditStateGetBooleanStringFullSelectStringManage = ((vmEditStateGetBoolean) ? "全选" : "管理");
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    // read vm.uiState
                    vmUiState = (Vm != null) ? Vm.getUiState() : null;
                    // This keeps slot 1 observing the current view model's uiState, or nothing if
                    // it is null.
                    updateLiveDataRegistration(1, vmUiState);


                    // read vm.uiState.value
                    vmUiStateGetValue = (vmUiState != null) ? vmUiState.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // If the view model, the LiveData or its value is null, safeUnbox yields false, so the
            // second literal label is shown and the container gets the false visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, vmEditStateGetBooleanStringFullSelectStringManage);
            com.orange.common.binding.ViewAdapter.visibility(this.mboundView3, vmEditStateGetBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model, LiveData or value reaches the adapter as a null StateModel.
            com.orange.common.binding.StateLayoutAdapter.bindState(this.state, vmUiStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
