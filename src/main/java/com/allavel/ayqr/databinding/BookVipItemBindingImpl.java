/*
 * Binds one VIP purchase option from a VipBuyModel2: background, title text and color, amount, a
 * time badge, a description, and two mark labels. setM registers the model as observed local field
 * 0 and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings reads all ten model values
 * at once, derives whether time is positive, and applies them through the platform text adapter
 * and the common ViewAdapter and TextViewAdapter helpers.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BookVipItemBindingImpl extends BookVipItemBinding {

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
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView amountText;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView timeView;
    @NonNull
    private final android.widget.TextView descView;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView markView;
    @NonNull
    private final android.widget.TextView newMarkView;

    /**
     * Bit 0x1 means the model changed and 0x2 means a full refresh. -1L sets every bit until the
     * constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public BookVipItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root FrameLayout at index 0 and seven tagged views at indexes 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BookVipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, which holds the model once setM registers it.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[3];
        this.amountText.setTag(null);
        this.timeView = (com.hjq.shape.view.ShapeTextView) bindings[4];
        this.timeView.setTag(null);
        this.descView = (android.widget.TextView) bindings[5];
        this.descView.setTag(null);
        this.markView = (com.hjq.shape.view.ShapeTextView) bindings[6];
        this.markView.setTag(null);
        this.newMarkView = (android.widget.TextView) bindings[7];
        this.newMarkView.setTag(null);
        // The root, found at index 0, has its tag cleared like the seven inner views.
        this.root.setTag(null);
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
     * Only id 2 reaches setM; other ids return false. A value of another type makes the cast throw
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.VipBuyModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setM(@Nullable com.allavel.ayqr.model.VipBuyModel2 M) {
        // Stops observing any previous model and starts observing this one before it is stored, so
        // its notifications arrive in onFieldChange with local field id 0.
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
                return onChangeM((com.allavel.ayqr.model.VipBuyModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavel.ayqr.model.VipBuyModel2 M, int fieldId) {
        // Only field id 0 marks the model dirty. Any other id returns false and leaves the views
        // as they are.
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
            // Taking and clearing the flags under the lock keeps a setM made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field M
        com.allavel.ayqr.model.VipBuyModel2 M = mM;
        // These defaults are what the views receive when the model is null: time 0, every flag
        // false, background 0 and every text null.
        long mMTime = 0L;
        java.lang.String mMMark = null;
        java.lang.String mMTitleColor = null;
        java.lang.String mMTimeString = null;
        java.lang.CharSequence mMAmountSpannable = null;
        boolean mMShowMark = false;
        java.lang.String mMTitle = null;
        int mMBackground = 0;
        java.lang.CharSequence mMDescSpan = null;
        boolean mMShowNewMark = false;
        boolean mMTimeGreaterThan0 = false;

        // The positive-time check runs outside the null test, so a null model still gives false.
        // For example, time 1500 gives true, while time 0 or any negative time gives false.
        if ((dirtyFlags & 0x3L) != 0) {


            if (M != null) {
                // read M.time
                mMTime = M.getTime();
                // read M.mark
                mMMark = M.getMark();
                // read M.titleColor
                mMTitleColor = M.getTitleColor();
                // read M.timeString
                mMTimeString = M.getTimeString();
                // read M.amountSpannable
                mMAmountSpannable = M.getAmountSpannable();
                // read M.showMark()
                mMShowMark = M.showMark();
                // read M.title
                mMTitle = M.getTitle();
                // read M.background
                mMBackground = M.getBackground();
                // read M.descSpan
                mMDescSpan = M.getDescSpan();
                // read M.showNewMark()
                mMShowNewMark = M.showNewMark();
            }


            // read M.time > 0
            mMTimeGreaterThan0 = (mMTime) > (0L);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background is passed as a resource id, which is 0 when there is no model.
            com.orange.common.binding.ViewAdapter.setBackgroundRes(this.container, mMBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mMTitle);
            // The title color reaches the adapter as a String, exactly as the model returns it.
            com.orange.common.binding.TextViewAdapter.setTextColor(this.titleText, mMTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, mMAmountSpannable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, mMTimeString);
            // timeView's visibility and the gone call on descView both take the same positive-time
            // flag, so the time badge and the description are switched by one condition.
            com.orange.common.binding.ViewAdapter.visibility(this.timeView, mMTimeGreaterThan0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, mMDescSpan);
            com.orange.common.binding.ViewAdapter.gone(this.descView, mMTimeGreaterThan0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markView, mMMark);
            com.orange.common.binding.ViewAdapter.visibility(this.markView, mMShowMark);
            // newMarkView shows the same mark text as markView; only their visibility flags
            // differ, with showMark() for one and showNewMark() for the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newMarkView, mMMark);
            com.orange.common.binding.ViewAdapter.visibility(this.newMarkView, mMShowNewMark);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
