/*
 * Loads one picked image into the item's private ImageView when its FeedbackImageModel is set.
 * setM, or setVariable, stores the model, sets a dirty bit and requests a rebind. executeBindings
 * then passes m.uri to the common image loader. The close button is found by id for outside use
 * and bound to no data.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allavel.ayqr.R;

/**
 * Shows m.uri in the image (binding_1, ImageViewAdapter.src). Dirty bits: 0x1 m replaced, 0x2
 * full invalidation.
 */
public class FeedbackImageItemBindingImpl extends FeedbackImageItemBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
    }
    @NonNull
    private final ImageView mboundView1;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeedbackImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the image at 1 found by its binding tag, and close at 2
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FeedbackImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Only id 2, the m variable, is accepted; other ids return false.
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.FeedbackImageModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.FeedbackImageModel M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.model.FeedbackImageModel M = mM;
        // The image loads only when a model is set. With a null m the call is skipped, and the
        // image keeps whatever an earlier model put there.
        if ((dirtyFlags & 0x3L) != 0 && M != null) {
            com.orange.common.binding.ImageViewAdapter.src(this.mboundView1, M.getUri());
        }
    }
}
