/*
 * Draws one payment-method row from a PaymentItemModel. setM observes the model, stores it and
 * sets bit 0x1. executeBindings then pushes the background, the type's icon and title, the
 * recommend visibility and the checked icon onto the row's five views. Each change notice sets the
 * same bit through onFieldChange, and the row is redrawn in full.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allavel.ayqr.model.PaymentItemModel;
import com.orange.common.binding.ImageViewAdapter;
import com.orange.common.binding.ViewAdapter;

/**
 * Binds the model (registered in local field 0, so its notifyChange rebinds): background, icon,
 * title, recommend mark and check icon.
 */
public class PaymentMethodItem2BindingImpl extends PaymentMethodItem2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: all five views hold bindings and are taken by position, with the root item in
     * slot 0 and the children in slots 1 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public PaymentMethodItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentMethodItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.item.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone triggers a full pass, because executeBindings tests the 0x3 mask.
            mDirtyFlags = 0x2L;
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
            setM((PaymentItemModel) variable);
            return true;
        }
        return false;
    }

    public void setM(@Nullable PaymentItemModel M) {
        // Registration comes first, so the new model's changes are observed and the previous
        // model's no longer are; passing null just drops the old one.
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
        // Only a change with field id 0 on slot 0 sets the bit; other field ids are ignored.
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
            // Copies and clears in one locked step, so a bit set during the pass survives to the
            // next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentItemModel m = mM;
        // A null model skips the whole block, so the row keeps what it last showed. getType() is
        // dereferenced twice, so a model bound here needs a type.
        if ((dirtyFlags & 0x3L) != 0 && m != null) {
            ViewAdapter.setBackgroundRes(this.item, m.getBackground());
            ImageViewAdapter.src(this.mboundView1, m.getType().getIcon());
            TextViewBindingAdapter.setText(this.mboundView2, m.getType().getTitle());
            ViewAdapter.visibility(this.mboundView3, m.getShowRecommend());
            ImageViewAdapter.src(this.mboundView4, m.getCheckedIcon());
        }
    }
    // dirty flag: 0x1 m, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
