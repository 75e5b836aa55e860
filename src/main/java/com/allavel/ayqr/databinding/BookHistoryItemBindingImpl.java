/*
 * Binds one history row: a BookHistoryModel fills a title, description, tag, thumbnail and
 * progress button inside the LinearLayout root. Bits in mDirtyFlags record pending work. setM,
 * invalidateAll and model change notifications set bits and ask for a rebind, and executeBindings
 * later reads and clears the bits and pushes every model value to the views in one pass. The model
 * is observed as local field 0, so notifications it raises come back through onFieldChange and
 * onChangeM.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BookHistoryItemBindingImpl extends BookHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView descText;
    @NonNull
    private final android.widget.ImageView thumbImage;
    @NonNull
    private final android.widget.TextView tagText;
    @NonNull
    private final com.google.android.material.button.MaterialButton progressButton;

    /**
     * Bit 0x1 marks the model as changed and bit 0x2 marks a full refresh. Starting at -1L sets
     * every bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public BookHistoryItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, one slot per view found in the layout at
        // indexes 0 to 5. With no included layouts and no id map, only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which setM fills with the model at index 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each view's tag is cleared once the view has been picked out of the bindings array,
        // which leaves the tag free for other use.
        this.item.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.descText = (android.widget.TextView) bindings[2];
        this.descText.setTag(null);
        this.thumbImage = (android.widget.ImageView) bindings[3];
        this.thumbImage.setTag(null);
        this.tagText = (android.widget.TextView) bindings[4];
        this.tagText.setTag(null);
        this.progressButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.progressButton.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on that view returns
        // this binding instead of building another.
        setRootTag(root);
        // Schedules a first pass that fills every view even before a model is set; with no model,
        // each view receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits. Nothing is lost, because
                // executeBindings treats either bit the same way.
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

    /**
     * Only variable id 2 is accepted and passed to setM; any other id returns false and leaves the
     * binding untouched. A value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.BookHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setM(@Nullable com.allavel.ayqr.model.BookHistoryModel M) {
        // Registration comes before the model is stored. It stops observing any previous model and
        // observes the new one, so later notifications arrive in onFieldChange with local field id
        // 0.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change on property id 2, the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.allavel.ayqr.model.BookHistoryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavel.ayqr.model.BookHistoryModel M, int fieldId) {
        // Only notifications with field id 0 set the dirty bit and return true. Notifications for
        // any other field id return false and cause no rebind.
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
            // Copying and clearing the flags inside the lock means a setM that arrives while the
            // views are updating sets a fresh bit for the next pass, instead of being wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field M
        com.allavel.ayqr.model.BookHistoryModel M = mM;
        java.lang.String mMTag = null;
        java.lang.String mMTitle = null;
        java.lang.String mMDesc = null;
        java.lang.String mMProgressString = null;
        java.lang.String mMThumb = null;

        // Mask 0x3 covers both bits, so a model change and a full refresh both re-read all five
        // properties. With a null model each value stays null and is still written.
        if ((dirtyFlags & 0x3L) != 0) {


            if (M != null) {
                // read M.tag
                mMTag = M.getTag();
                // read M.title
                mMTitle = M.getTitle();
                // read M.desc
                mMDesc = M.getDesc();
                // read M.progressString
                mMProgressString = M.getProgressString();
                // read M.thumb
                mMThumb = M.getThumb();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, mMDesc);
            // The thumbnail goes through the app's image adapter with the arguments 4 and 2 passed
            // as they stand; the other four views receive plain text.
            com.allavel.ayqr.binding.ImageViewAdapter.load(this.thumbImage, mMThumb, 4, 2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, mMTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressButton, mMProgressString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
