/*
 * Keeps the check image in step with popup.checkImg. setPopup sets dirty bit 0x2 and requests a
 * pass. executeBindings reads the LiveData, registers it in local field 0 and sets the image from
 * its value. A later value change arrives through onFieldChange as bit 0x1. The other six views
 * are only handed out by id, and m is stored without effect on any view.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.allavel.ayqr.R;

/**
 * Binds popup.checkImg (LiveData, local field 0) to the check image; the texts are set from code.
 */
public class PayFailPopup2BindingImpl extends PayFailPopup2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // check is absent from this map yet fills slot 3, since it is the view holding the
        // binding; the other six views are placed by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.agreement, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.vipTryOut, 7);
    }

    public PayFailPopup2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PayFailPopup2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, for the checkImg LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // The check image carries android:id="@+id/check" and the tag binding_3.
        this.check.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone forces a full pass, because executeBindings tests the 0x7 mask.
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
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.BookDetailModel) variable);
        } else if (3 == variableId) {
            setPopup((com.allavel.ayqr.popup.PayFailPopup2) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setM(@Nullable com.allavel.ayqr.model.BookDetailModel M) {
        // m sets no dirty bit and requests no rebind; it can only be read back through getM.
        this.mM = M;
    }

    public void setPopup(@Nullable com.allavel.ayqr.popup.PayFailPopup2 Popup) {
        this.mPopup = Popup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported with field id 0 in slot 0 counts. Returning true lets the base
        // class schedule the rebind.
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
        // Copies and clears under the lock, so a bit set during the pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.popup.PayFailPopup2 popup = mPopup;
        MutableLiveData<Integer> checkImg = null;
        Integer checkImgValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (popup != null) {
                checkImg = popup.getCheckImg();
            }
            // Registering on every pass moves the observer to the current popup's LiveData, or
            // drops it when there is none.
            updateLiveDataRegistration(0, checkImg);
            if (checkImg != null) {
                checkImgValue = checkImg.getValue();
            }
            // A null value leaves the image as it was. For example, a null popup skips both reads
            // and calls no src.
            if (checkImgValue != null) {
                com.orange.common.binding.ImageViewAdapter.src(this.check, checkImgValue);
            }
        }
    }
    // dirty flag: 0x1 popup.checkImg, 0x2 popup, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
