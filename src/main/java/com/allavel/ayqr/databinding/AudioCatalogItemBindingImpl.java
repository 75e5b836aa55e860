/*
 * Shows a BookDetailModel in a catalog row made of five child views under a LinearLayout. setM
 * stores the model, sets dirty bit 0x1 and asks for a rebind. invalidateAll sets bit 0x2, and the
 * constructor calls it so the first pass runs. executeBindings snapshots and clears the flags
 * under the lock, reads the model's getters and pushes text and visibility to the views. Only bit
 * 0x2 also loads the playing animation, so that happens on full invalidation and not on each model
 * change.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * No model fields are observed, so edits inside a BookDetailModel reach the views only when setM
 * is called again or everything is invalidated.
 */
public class AudioCatalogItemBindingImpl extends AudioCatalogItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final org.libpag.PAGView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;

    public AudioCatalogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, with slot 0 the row root and slots 1–5 the children;
        // both lookup tables are null, so views are found only by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AudioCatalogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing each tag once the view is captured leaves the tag slot free for other use on
        // that view.
        this.item.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (org.libpag.PAGView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // After this, mDirtyFlags is 0x2, which passes both masks in executeBindings, so the first
        // pass fills every view and sets the animation source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, but 0x2 alone already satisfies
                // every check in executeBindings, so nothing is skipped.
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
        // Id 2 is the only variable this layout accepts; a value of another type fails the cast
        // with ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.BookDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.allavel.ayqr.model.BookDetailModel M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is set before the notification and the rebind request, so the scheduled
        // pass sees the new model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are registered, so no observable change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setM that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMPxTitle = null;
        int mMPx = 0;
        java.lang.String mMWordsCountStr = null;
        java.lang.String mMTitle = null;
        boolean mMIsPlaying = false;
        java.lang.String mMIntro = null;
        java.lang.String mMStars = null;
        com.allavel.ayqr.model.BookDetailModel m = mM;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults: null strings, px 0 and isPlaying false.
                if (m != null) {
                    // read m.px
                    mMPx = m.getPx();
                    // read m.stars
                    mMStars = m.getStars();
                    // read m.intro
                    mMIntro = m.getIntro();
                    // read m.isPlaying
                    mMIsPlaying = m.isPlaying();
                    // read m.title
                    mMTitle = m.getTitle();
                    // read m.wordsCountStr
                    mMWordsCountStr = m.getWordsCountStr();
                }


                // read (m.px) + ("、")
                mMPxTitle = (mMPx) + ("、");
                // read ((m.px) + ("、")) + (m.title)
                mMPxTitle = (mMPxTitle) + (mMTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mMPxTitle);
            TextViewBindingAdapter.setText(this.mboundView2, mMIntro);
            // The playing flag is passed to the visibility adapter for the animation view.
            com.orange.common.binding.ViewAdapter.visibility(this.mboundView3, mMIsPlaying);
            TextViewBindingAdapter.setText(this.mboundView4, mMWordsCountStr);
            TextViewBindingAdapter.setText(this.mboundView5, mMStars);
        }
        // Bit 0x2 is set only by invalidateAll, so setM alone never reloads the animation asset.
        if ((dirtyFlags & 0x2L) != 0) {

            com.orange.common.binding.PagAdapter.pagSrc(this.mboundView3, "pag/playing.pag", null, true, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): M
        flag 1 (0x2L): null
    flag mapping end*/
}
