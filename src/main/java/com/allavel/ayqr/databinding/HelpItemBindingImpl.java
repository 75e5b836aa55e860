/*
 * Renders one help category row from its HelpItemModel: the label text, a background resource and
 * a text color that depends on checked. setM registers the model as observed object 0. A new model
 * and a change notification from the current model both set bit 0x1. Either of those bits, or the
 * 0x2 set by invalidateAll, makes the next pass rewrite all three properties.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds m.text and m.background (checked or normal) to the category; m is observed, so its
 * notifyChange rebinds the row. Dirty bits: 0x1 m changed, 0x2 full invalidation.
 */
public class HelpItemBindingImpl extends HelpItemBinding {

    private long mDirtyFlags = -1L;

    public HelpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot: the root text view is the only bound view and needs no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private HelpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[0]);
        this.tag.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.HelpItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.HelpItemModel M) {
        // Registration moves before the field is set, so only the current model can mark the row
        // dirty.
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
        // Only a whole-object change (field id 0) of the model in slot 0 triggers a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.model.HelpItemModel M = mM;
        // With no model set, nothing is written and the row keeps its previous look.
        if ((dirtyFlags & 0x3L) != 0 && M != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, M.getText());
            com.orange.common.binding.ViewAdapter.setBackgroundRes(this.tag, M.getBackground());
            // setTextColor takes ARGB ints, so both values are fully opaque. Checked true picks
            // 0xFFFE3453; false picks 0xFF333333.
            this.tag.setTextColor(M.getChecked() ? 0xFFFE3453 : 0xFF333333);
        }
    }
}
