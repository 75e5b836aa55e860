/*
 * Fills a help question row from its ContentModel: the title text, the answer text and the
 * answer's visibility. The model itself is observed as local field 0. Its change notifications,
 * like a new model passed to setM, set bit 0x1 and lead to a rebind of all three views. When no
 * model is set, executeBindings skips the whole update and the views keep what they last showed.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds m.title (binding_1) and m.content (binding_2), the answer shown only while m.checked;
 * m is observed. Dirty bits: 0x1 m changed, 0x2 full invalidation.
 */
public class HelpContentItemBindingImpl extends HelpContentItemBinding {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public HelpContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed: all three views are found by binding tag, the root as slot 0 and
        // the two text views as slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private HelpContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[0]);
        this.item.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough to pass the 0x3 mask in executeBindings.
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
        // 2 is m's variable id, the same id setM notifies.
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.HelpItemModel.ContentModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.HelpItemModel.ContentModel M) {
        // Moves observation from the old model to M before storing it, so notifications from a
        // previous model no longer mark this row dirty. Passing null only unregisters.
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
        // Field id 0 is the whole-object change id. Notifications carrying any other property id
        // return false and cause no rebind.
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
        com.allavel.ayqr.model.HelpItemModel.ContentModel M = mM;
        // Both bits lead to the same full refresh. With M null nothing is written, so the views
        // keep their previous text.
        if ((dirtyFlags & 0x3L) != 0 && M != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, M.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, M.getContent());
            // The title stays visible in both cases; only the answer view is toggled by checked.
            com.orange.common.binding.ViewAdapter.visibility(this.mboundView2, M.getChecked());
        }
    }
}
