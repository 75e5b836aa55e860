/*
 * Keeps the popup's check image in step with popup.checkImg. A new popup (setPopup) or a checkImg
 * emission (onFieldChange on local field 0) sets a dirty bit and requests a rebind.
 * executeBindings then takes the bits, moves the LiveData observation to the current popup's
 * checkImg and hands a non-null value to ImageViewAdapter.src. The flow matches
 * LoginActivityBindingImpl, with the popup in place of the activity.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavel.ayqr.R;

/**
 * Dirty bits: 0x1 means popup.checkImg changed, 0x2 means popup was replaced, 0x4 invalidates all.
 */
public class LoginPopupBindingImpl extends LoginPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2, the check image, is not in the map; mapBindings finds it by its binding tag.
        sViewsWithIds.put(R.id.agreement, 1);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.wxLogin, 4);
    }

    public LoginPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes popup.checkImg.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        this.check.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-bits initializer at the end of the class has already run; this narrows
                // the flags to the 0x4 full-rebind bit.
                mDirtyFlags = 0x4L;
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
        // 3 is the binding id of the "popup" variable
        if (3 == variableId) {
            setPopup((com.allavel.ayqr.popup.LoginPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopup(@Nullable com.allavel.ayqr.popup.LoginPopup Popup) {
        // The popup itself is not registered; only its checkImg is, in executeBindings.
        this.mPopup = Popup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 with field id 0 is a checkImg emission; any other pair is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> popupCheckImg = null;
        java.lang.Integer popupCheckImgGetValue = null;
        com.allavel.ayqr.popup.LoginPopup popup = mPopup;

        if ((dirtyFlags & 0x7L) != 0) {
                if (popup != null) {
                    // read popup.checkImg
                    popupCheckImg = popup.getCheckImg();
                }
                // Registering null when no popup is set stops the old checkImg from triggering
                // rebinds.
                updateLiveDataRegistration(0, popupCheckImg);
                if (popupCheckImg != null) {
                    popupCheckImgGetValue = popupCheckImg.getValue();
                }
        }
        // When checkImg holds an Integer, that value goes to src. A LiveData that was never set
        // yields null, and the image is left as it is.
        if ((dirtyFlags & 0x7L) != 0 && popupCheckImgGetValue != null) {
            com.orange.common.binding.ImageViewAdapter.src(this.check, popupCheckImgGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
