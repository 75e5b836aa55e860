/*
 * Binds a TimeSettingModel to a list row made of a LinearLayout, a TextView and an ImageView. The
 * row shows the model's title, a text color picked by the checked state, and the icon resource
 * from checkedIcon. setM registers the model as observed slot 0, so a whole-object change
 * notification marks bit 0x1 dirty. invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under a lock, reads the model, and pushes the values to the views. A null model yields
 * a null title, icon 0 and the unchecked color.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AudioTimeSettingItemBindingImpl extends AudioTimeSettingItemBinding  {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public AudioTimeSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 for the root and 1 and 2 for the tagged TextView and
        // ImageView. No id map is needed because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AudioTimeSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, which setM fills with the
        // model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Without this first invalidation nothing would be bound until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value with just the full-rebind
                // bit.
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
        // Only id 2 is accepted; any other id leaves the binding untouched and returns false.
        boolean variableSet = true;
        // 2 is the binding id of the "m" variable
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.TimeSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.TimeSettingModel M) {
        // Registration comes first so the listener on a previous model is moved to the new one
        // before it is stored.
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
                return onChangeM((com.allavel.ayqr.model.TimeSettingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavel.ayqr.model.TimeSettingModel M, int fieldId) {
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
            // Flags are copied and zeroed atomically, so a change arriving during binding sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMTitle = null;
        int mMCheckedIcon = 0;
        boolean mMChecked = false;
        com.allavel.ayqr.model.TimeSettingModel M = mM;
        java.lang.String mMCheckedTextColor = null;

        // Either bit 0x1 or bit 0x2 forces all three values to be re-read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (M != null) {
                // read M.checkedIcon
                mMCheckedIcon = M.getCheckedIcon();
                // read M.title
                mMTitle = M.getTitle();
                // read M.checked
                mMChecked = M.getChecked();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(mMChecked) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                // read M.checked ? "#FF3454" : "#333333"
                mMCheckedTextColor = mMChecked ? "#FF3454" : "#333333";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mMTitle);
            com.orange.common.binding.TextViewAdapter.setTextColor(this.mboundView1, mMCheckedTextColor);
            // checkedIcon is passed as an int, which is 0 when the model is null.
            com.orange.common.binding.ImageViewAdapter.src(this.mboundView2, mMCheckedIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
