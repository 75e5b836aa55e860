/*
 * Binds the login screen's check image to the activity's checkImg LiveData. setActivity sets bit
 * 0x2, and an emission of checkImg sets 0x1 through onFieldChange; each requests a rebind.
 * executeBindings then takes the flags, registers checkImg as local field 0 and, when the LiveData
 * holds a value, passes that Integer to ImageViewAdapter.src. A null activity, LiveData or value
 * leaves the image as it was.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.allavel.ayqr.R;

/**
 * Binds activity.checkImg (LiveData, local field 0) to the check image.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is missing here; mapBindings fills it from the check view's binding tag.
        sViewsWithIds.put(R.id.agreement, 1);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.wxLogin, 4);
    }

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // The check image carries android:id="@+id/check" and the tag binding_2.
        this.check.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags field is declared at the end of the class, but its all-bits initializer
            // still runs before the constructor body; this assignment narrows it to the
            // full-rebind bit.
            mDirtyFlags = 0x4L;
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
        // 1 is the activity's variable id, the same id setActivity notifies.
        if (1 == variableId) {
            setActivity((com.allavel.ayqr.module.login.LoginActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable com.allavel.ayqr.module.login.LoginActivity Activity) {
        // The activity is not observed itself; only its checkImg is, once executeBindings runs.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the checkImg LiveData, can change. Returning true schedules a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.module.login.LoginActivity activity = mActivity;
        MutableLiveData<Integer> checkImg = null;
        Integer checkImgValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (activity != null) {
                checkImg = activity.getCheckImg();
            }
            // Passing null when no activity is set drops the observer of the previous LiveData.
            updateLiveDataRegistration(0, checkImg);
            if (checkImg != null) {
                checkImgValue = checkImg.getValue();
            }
            // A null value skips src; for example, before checkImg is first set, the image keeps
            // its current drawable.
            if (checkImgValue != null) {
                com.orange.common.binding.ImageViewAdapter.src(this.check, checkImgValue);
            }
        }
    }
    // dirty flag: 0x1 activity.checkImg, 0x2 activity, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
