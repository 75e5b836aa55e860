/*
 * Binds a popup layout that has no id-bearing views and no variables. Only the root is located,
 * and the remaining hooks report no pending work and run no bindings.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavel.ayqr.R;

public class ReadVipContentTipsPopupBindingImpl extends ReadVipContentTipsPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map is empty, so the one-slot array built by mapBindings holds only the root, in
        // slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
    }

    public ReadVipContentTipsPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ReadVipContentTipsPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules one rebind of the empty executeBindings; hasPendingBindings still returns
        // false because no dirty state is kept.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
