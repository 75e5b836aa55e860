/*
 * Fills one feedback record row from a FeedbackRecordItemModel. setM, or setVariable, stores the
 * model, marks it dirty and schedules a rebind. executeBindings then writes the content, time and
 * state texts, uses showReply to toggle the reply block, and fills the reply's two texts. The
 * model is not observed, so changes inside it appear only after another setM or invalidateAll.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allavel.ayqr.R;

/**
 * Binds m.content, m.cdatetime and the state text, and the reply block (binding_4 with the
 * reply and its time) shown only when m.showReply(). Dirty bits: 0x1 m replaced, 0x2 full
 * invalidation.
 */
public class FeedbackRecordItemBindingImpl extends FeedbackRecordItemBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.tvState, 3);
    }
    @NonNull
    private final TextView tvContent;
    @NonNull
    private final TextView tvTime;
    @NonNull
    private final TextView tvState;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    private long mDirtyFlags = -1L;

    public FeedbackRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, tvContent, tvTime and tvState at 1 to 3 by id, and the reply
        // block and its two texts at 4 to 6 by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FeedbackRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvTime = (TextView) bindings[2];
        this.tvState = (TextView) bindings[3];
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 2 is m; other ids return false and leave the binding unchanged.
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.FeedbackRecordItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setM(@Nullable com.allavel.ayqr.model.FeedbackRecordItemModel M) {
        this.mM = M;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavel.ayqr.model.FeedbackRecordItemModel M = mM;
        // Nothing runs when m is null, so the row keeps the texts and visibility it showed before.
        if ((dirtyFlags & 0x3L) != 0 && M != null) {
            TextViewBindingAdapter.setText(this.tvContent, M.getContent());
            TextViewBindingAdapter.setText(this.tvTime, M.getCdatetime());
            // The state text and the reply block's visibility both follow showReply. true gives
            // 已回复 and shows the block; false gives 待回复 and the block is not shown.
            TextViewBindingAdapter.setText(this.tvState, M.showReply() ? "已回复" : "待回复");
            com.orange.common.binding.ViewAdapter.visibility(this.mboundView4, M.showReply());
            // The reply and its time are written whatever showReply returns; only the block's
            // visibility depends on it.
            TextViewBindingAdapter.setText(this.mboundView5, M.getReply());
            TextViewBindingAdapter.setText(this.mboundView6, M.getReplyDatetime());
        }
    }
}
