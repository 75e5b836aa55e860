/*
 * Binds a BookCommentModel to a comment row. The itemExpand flag goes to the expand button and the
 * expandContent flag to the expandContent layout, both through ViewAdapter.gone. The text view in
 * slot 2 gets 999 max lines when expandContent is true and 2 otherwise. The avatar is loaded from
 * a fixed address, and only when bit 0x2 (a full rebind) is set. setM observes the model in slot
 * 0, and a whole-object change sets bit 0x1. executeBindings takes and clears the flags under a
 * lock.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;

public class BookCommentBindingImpl extends BookCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id in slots 5–8; slots 0–4 are tagged bound views.
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.operate, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.time, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BookCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, four tagged views and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BookCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is kept for the observed comment model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Avatar, expand and expandContent are tagged because expressions are bound to them.
        this.avatar.setTag(null);
        this.expand.setTag(null);
        this.expandContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that reaches the avatar load, so that load runs on full
                // rebinds only.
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
        // 2 is the binding id of the "m" variable
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.BookCommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.BookCommentModel M) {
        // Registering before storing moves the change listener from any previous model to this
        // one.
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
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.allavel.ayqr.model.BookCommentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavel.ayqr.model.BookCommentModel M, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes made during the pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mMItemExpand = false;
        com.allavel.ayqr.model.BookCommentModel M = mM;

        boolean mMExpandContent = false;
        int mboundView2AndroidMaxLines = 0;

        // Either a model change or a full rebind re-reads both flags; a null model leaves both
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (M != null) {
                // read M.itemExpand
                mMItemExpand = M.getItemExpand();
                // read M.expandContent
                mMExpandContent = M.getExpandContent();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(mMExpandContent) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                // read M.expandContent ? 999 : 2
                mboundView2AndroidMaxLines = ((mMExpandContent) ? (999) : (2));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The three zeros and true are passed unchanged to ImageViewAdapter.load; the image
            // does not depend on the model.
            com.orange.common.binding.ImageViewAdapter.load(this.avatar, "https://avatars.example/u/1000?v=4", 0, 0, 0, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each call receives the raw boolean from the model; the visibility rule is left to
            // ViewAdapter.gone.
            com.orange.common.binding.ViewAdapter.gone(this.expand, mMItemExpand);
            com.orange.common.binding.ViewAdapter.gone(this.expandContent, mMExpandContent);
            // The max-lines value is set directly on the view rather than through an adapter.
            this.mboundView2.setMaxLines(mboundView2AndroidMaxLines);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
