/*
 * Keeps one catalogue row in step with a CatalogueItemModel held as m. setM, or setVariable,
 * stores the model, raises a dirty bit and asks for a rebind. executeBindings then copies the
 * model's strings into the five TextViews and picks the title colour from checked. One long of
 * dirty bits, guarded by synchronizing on the binding, records what changed between rebinds, so
 * several changes can be applied in one executeBindings. The model's fields are read during a
 * rebind and not observed, so a change inside the same model shows only after setM or
 * invalidateAll.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a CatalogueItemModel to one catalogue row: title (red when it is the open story),
 * description, word count, stars and the reading progress text.
 */
public class CatalogueItemBindingImpl extends CatalogueItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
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
    private final android.widget.TextView wordsCountText;
    @NonNull
    private final android.widget.TextView starsText;
    @NonNull
    private final android.widget.TextView progressText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any rebind.
     */
    private long mDirtyFlags = -1L;

    public CatalogueItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: the root row at 0 and the text views at 1 to 5. Because
        // sViewsWithIds is null, these views are found by their binding tags rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CatalogueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags only served to locate the views; clearing them leaves each view's tag empty.
        this.item.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.descText = (android.widget.TextView) bindings[2];
        this.descText.setTag(null);
        this.wordsCountText = (android.widget.TextView) bindings[3];
        this.wordsCountText.setTag(null);
        this.starsText = (android.widget.TextView) bindings[4];
        this.starsText.setTag(null);
        this.progressText = (android.widget.TextView) bindings[5];
        this.progressText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind fills the row even if setM is never called.
        // In that case the texts are empty and the title has the unchecked colour.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the m variable. Any other id is refused with false, so the caller learns that
        // this layout does not declare it.
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.CatalogueItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.CatalogueItemModel M) {
        this.mM = M;
        // Bit 0x1 tells executeBindings to reread the model. Listeners of m are then notified
        // before the rebind is requested.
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
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while bindings
        // run sets a fresh bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.model.CatalogueItemModel M = mM;
        java.lang.String mMTitle = null;
        java.lang.String mMDesc = null;
        java.lang.String mMWordsCount = null;
        java.lang.String mMStars = null;
        java.lang.String mMProgressString = null;
        boolean mMChecked = false;

        // 0x3 covers both a new model and a full invalidation. With M null, every text is set to
        // null and checked stays false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (M != null) {
                // read M.title, M.desc, M.wordsCount, M.stars, M.progressString, M.checked
                mMTitle = M.getTitle();
                mMDesc = M.getDesc();
                mMWordsCount = M.getWordsCount();
                mMStars = M.getStars();
                mMProgressString = M.getProgressString();
                mMChecked = M.getChecked();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mMTitle);
            // A checked row gets #FE3453. Any other row, including one with a null model, gets
            // #222222.
            com.orange.common.binding.TextViewAdapter.setTextColor(this.titleText, mMChecked ? "#FE3453" : "#222222");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, mMDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordsCountText, mMWordsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starsText, mMStars);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, mMProgressString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
