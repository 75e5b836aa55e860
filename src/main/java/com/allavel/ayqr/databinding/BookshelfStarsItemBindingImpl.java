/*
 * Two-way binds a starred-book item to a ShelfStarsModel. setM stores the model and registers it
 * as observable slot 0, so a whole-object change from the model marks bit 0x1 and schedules a
 * rebind. Every pass under mask 0x3 reads six model properties and pushes them into the checkbox,
 * cover, badge, title and progress views. An inverse listener writes the checkbox's state back
 * into the model. That listener is attached only in passes carrying the full-refresh bit 0x2, so
 * it is installed once per invalidateAll, not on every model change.
 */
package com.allavel.ayqr.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.orange.common.binding.ViewAdapter;

@SuppressWarnings("unchecked")
@SuppressLint({ "RestrictedApi", "UseCompatLoadingForDrawables", "UseCompatTextViewDrawableApis" })
public class BookshelfStarsItemBindingImpl extends BookshelfStarsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // The views at slots 2 to 4 have no ids and are reachable only through this binding: a badge
    // whose visibility follows recommend, plus the title and progress texts.
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // Copies the checkbox's state into the model when the user toggles it.
    private final InverseBindingListener checkandroidCheckedAttrChanged;

    public BookshelfStarsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, one per view in the item layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookshelfStarsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable field: slot 0 holds the model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.check.setTag(null);
        this.cover.setTag(null);
        this.item.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This is created before invalidateAll, so it exists when the first pass attaches it.
        checkandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of m.checked
                boolean checkandroidChecked = check.isChecked();
                // m
                com.allavel.ayqr.model.ShelfStarsModel m = mM;
                // m != null
                boolean mJavaLangObjectNull = false;



                // A toggle that happens while no model is set changes only the checkbox and is
                // otherwise dropped.
                mJavaLangObjectNull = (m) != (null);
                if (mJavaLangObjectNull) {



                    m.setChecked(((boolean) (checkandroidChecked)));
                }
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 both covers the 0x3 mask and is the only bit that attaches the checkbox
                // listener.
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
            setM((com.allavel.ayqr.model.ShelfStarsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.ShelfStarsModel M) {
        // Registration comes before the field write, so change callbacks follow the new model; a
        // null model clears slot 0.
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
                return onChangeM((com.allavel.ayqr.model.ShelfStarsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavel.ayqr.model.ShelfStarsModel M, int fieldId) {
        // fieldId 0 is the id used for a whole-object change, which refreshes every view. A change
        // reported under any other property id returns false and updates nothing.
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
            // The flags are copied and cleared under the lock, so a change raised during binding,
            // for example by the checkbox write-back, leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mCheckedBoolean = false;
        boolean mRecommendBoolean = false;
        com.allavel.ayqr.model.ShelfStarsModel m = mM;
        java.lang.String mThumbString = null;
        java.lang.String mProgressStringString = null;
        java.lang.String mTitleString = null;
        boolean mEditStateBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, both booleans stay false and the strings stay null, so the
            // checkbox is unchecked, the badge and checkbox get the false visibility and the texts
            // are cleared.
            if (m != null) {
                // read m.editState
                mEditStateBoolean = m.getEditState();
                // read m.checked
                mCheckedBoolean = m.getChecked();
                // read m.thumb
                mThumbString = m.getThumb();
                // read m.progressString
                mProgressStringString = m.getProgressString();
                // read m.title
                mTitleString = m.getTitle();
                // read m.recommend
                mRecommendBoolean = m.getRecommend();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Pushing the checked value can fire the inverse listener, which writes the same value
            // back into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, mCheckedBoolean);
            ViewAdapter.visibility(this.check, mEditStateBoolean);
            com.allavel.ayqr.binding.ImageViewAdapter.load(this.cover, mThumbString, 4, 1);
            ViewAdapter.visibility(this.mboundView2, mRecommendBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mProgressStringString);
        }
        // For example, setM alone gives flags 0x1, and 0x1 & 0x2 = 0, so the listener is not
        // attached again. The first pass gives 0x2, which attaches it.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.check, null, checkandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
