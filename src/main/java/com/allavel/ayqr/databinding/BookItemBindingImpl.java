/*
 * Binds a book row from a SpecialItemModel: title, description, tag, thumbnail and a stars button
 * inside the book root, while flAd is held but never written. setM stores the model without
 * registering it for observation, so onFieldChange never sees it. The views refresh only after
 * setM or invalidateAll. Pending work is tracked in mDirtyFlags and applied in one pass by
 * executeBindings.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;

public class BookItemBindingImpl extends BookItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // flAd has an ordinary id rather than a binding tag, so this map places it at index 6 of
        // the bindings array; the tagged views take indexes 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flAd, 6);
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
    private final com.google.android.material.button.MaterialButton starsButton;

    /**
     * Bit 0x1 means the model changed and 0x2 means a full refresh. -1L keeps every bit set until
     * invalidateAll in the constructor resets the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public BookItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six tagged views plus flAd, which comes from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BookItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches setM never calling updateRegistration.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            );
        // flAd's tag is left alone because flAd was found through its id, not through a tag.
        this.book.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.descText = (android.widget.TextView) bindings[2];
        this.descText.setTag(null);
        this.thumbImage = (android.widget.ImageView) bindings[3];
        this.thumbImage.setTag(null);
        this.tagText = (android.widget.TextView) bindings[4];
        this.tagText.setTag(null);
        this.starsButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.starsButton.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 reaches setM; other ids return false. A value that is not a
     * SpecialItemModel makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.SpecialItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setM(@Nullable com.allavel.ayqr.model.SpecialItemModel M) {
        // The model is not observed, so later changes inside it reach the views only through
        // another setM or invalidateAll.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch is empty, and every notification returns false
        // without marking anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps a setM made during this pass as
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field M
        com.allavel.ayqr.model.SpecialItemModel M = mM;
        java.lang.String mMTag = null;
        java.lang.String mMTitle = null;
        java.lang.String mMDesc = null;
        java.lang.String mMStars = null;
        java.lang.String mMThumb = null;

        // Either bit re-reads all five properties. A null model leaves every string null, and
        // those nulls are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {


            if (M != null) {
                // read M.tag
                mMTag = M.getTag();
                // read M.title
                mMTitle = M.getTitle();
                // read M.desc
                mMDesc = M.getDesc();
                // read M.stars
                mMStars = M.getStars();
                // read M.thumb
                mMThumb = M.getThumb();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, mMDesc);
            // The thumbnail uses the app's image adapter with 4 and 2 passed as they stand; the
            // stars value goes to the button's text.
            com.allavel.ayqr.binding.ImageViewAdapter.load(this.thumbImage, mMThumb, 4, 2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, mMTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starsButton, mMStars);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
