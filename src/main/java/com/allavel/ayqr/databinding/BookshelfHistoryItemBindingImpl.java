/*
 * Connects a history item's ImageView to a ShelfHistoryModel's thumbnail. It tracks just two dirty
 * bits: 0x1 when a model is set and 0x2 for a full refresh. Both fall under mask 0x3, so every
 * pass reloads the image. The model is not observed, so the image changes only when setM or
 * invalidateAll is called.
 */
package com.allavel.ayqr.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
@SuppressLint({ "RestrictedApi", "UseCompatLoadingForDrawables", "UseCompatTextViewDrawableApis" })
public class BookshelfHistoryItemBindingImpl extends BookshelfHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The only view is the root at slot 0, so no id-to-slot map is needed.
        sViewsWithIds = null;
    }

    public BookshelfHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has one slot, which is the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BookshelfHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields: the model is stored but never registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the first pass loads the image even before a model
                // is set.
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
        // Only variable id 2 is accepted. Other ids return false.
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.ShelfHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.ShelfHistoryModel M) {
        this.mM = M;
        synchronized(this) {
            // Each call sets the model bit and requests a rebind, so setting the same model again
            // still reloads the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during binding
            // trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelThumb = null;
        com.allavel.ayqr.model.ShelfHistoryModel m = mM;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, modelThumb stays null and that null is passed on to the image
                // adapter.
                if (m != null) {
                    // read m.thumb
                    modelThumb = m.getThumb();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The two trailing constants are fixed arguments of this adapter, passed unchanged on
            // every load.
            com.allavel.ayqr.binding.ImageViewAdapter.load(this.item, modelThumb, 4, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
