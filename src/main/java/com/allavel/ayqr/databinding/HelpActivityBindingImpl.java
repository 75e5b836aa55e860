/*
 * Concrete help-screen binding: it finds the six mapped views, observes vm.uiState as a LiveData
 * and pushes its current value into the StateLayout. setVm, or an emission of uiState, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and reapplies the state. The LiveData sits in local field 0 and is re-registered on every pass,
 * so replacing vm moves the observation to the new uiState.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allavel.ayqr.R;

/**
 * Binds vm.uiState to `state` (StateLayoutAdapter.bindState). Dirty bits: 0x1 uiState changed,
 * 0x2 vm replaced, 0x4 full invalidation.
 */
public class HelpActivityBindingImpl extends HelpActivityBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the numbers start at 1 and must match the casts in the private constructor.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.state, 2);
        sViewsWithIds.put(R.id.headRv, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.service, 5);
        sViewsWithIds.put(R.id.feedback, 6);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public HelpActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private HelpActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the uiState LiveData.
        super(bindingComponent, root, 1
            , (com.hjq.bar.TitleBar) bindings[1]
            , (com.drake.statelayout.StateLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces a first pass even before any vm is set, which calls bindState with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the 0x4 bit alone already passes the 0x7 mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 4 is vm's variable id, the same id setVm notifies. Other ids return false to tell the
        // caller that this layout has no such variable.
        if (4 == variableId) {
            setVm((com.allavel.ayqr.module.help.HelpViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.allavel.ayqr.module.help.HelpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that vm changed. The rebind is only scheduled here
        // and runs later in executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the uiState LiveData) with field id 0 is handled. Returning true
        // makes the framework request a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.module.help.HelpViewModel Vm = mVm;
        if ((dirtyFlags & 0x7L) != 0) {
            // A null vm yields a null LiveData. Registering null drops the old observation, and
            // bindState then receives null.
            androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> vmUiState = Vm != null ? Vm.getUiState() : null;
            updateLiveDataRegistration(0, vmUiState);
            // getValue reads the current value immediately; later emissions come back through
            // onFieldChange.
            com.orange.common.binding.StateLayoutAdapter.bindState(this.state, vmUiState != null ? vmUiState.getValue() : null);
        }
    }
}
