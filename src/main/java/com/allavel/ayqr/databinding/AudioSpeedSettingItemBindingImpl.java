/*
 * Binds an observable AudioSpeedModel to a speed-option row: a title text and a check icon. setM
 * registers the model in local slot 0, so property changes come back through onFieldChange to
 * onChangeM, which sets dirty bit 0x1. invalidateAll sets bit 0x2. executeBindings snapshots the
 * flags, reads the title, icon and checked state, picks a text colour from the checked state and
 * applies all three to the views. Both bits pass the same 0x3 mask, so any change refreshes the
 * whole row.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AudioSpeedSettingItemBindingImpl extends AudioSpeedSettingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public AudioSpeedSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AudioSpeedSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because exactly one object, the model, is observed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // The constructor leaves mDirtyFlags at 0x2, so the first pass fills the row even before
        // any model is set.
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
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.AudioSpeedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.allavel.ayqr.model.AudioSpeedModel M) {
        // Registration comes before the field update; it drops the listener on the previous model
        // and attaches one to M, and null simply unregisters.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; the rebind request below schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model registered in setM, and changes to any other slot are
                // ignored.
                return onChangeM((com.allavel.ayqr.model.AudioSpeedModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavel.ayqr.model.AudioSpeedModel M, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty; other property ids return false and cause no
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mMChecked = false;
        int mMCheckedIcon = 0;
        java.lang.String mMTitle = null;
        com.allavel.ayqr.model.AudioSpeedModel m = mM;
        String mMCheckedTextColor = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the title stays null, the icon stays 0 and checked stays
                // false.
                if (m != null) {
                    // read m.checkedIcon
                    mMCheckedIcon = m.getCheckedIcon();
                    // read m.title
                    mMTitle = m.getTitle();
                    // read m.checked
                    mMChecked = m.getChecked();
                }
            // Bits 0x4 and 0x8 record which colour branch was taken, but only in the local copy;
            // nothing reads them later.
            if((dirtyFlags & 0x3L) != 0) {
                if(mMChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read m.checked ? "#FF3454" : "#333333"
                mMCheckedTextColor = mMChecked ? "#FF3454" : "#333333";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mMTitle);
            com.orange.common.binding.TextViewAdapter.setTextColor(this.mboundView1, mMCheckedTextColor);
            // The icon value comes straight from getCheckedIcon and is passed unchanged to the
            // image adapter.
            com.orange.common.binding.ImageViewAdapter.src(this.mboundView2, mMCheckedIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
        flag 2 (0x4L): m.checked ? "#FF3454" : "#333333"
        flag 3 (0x8L): m.checked ? "#FF3454" : "#333333"
    flag mapping end*/
}
