/*
 * Keeps the feedback form and a FeedbackViewModel in sync in both directions. executeBindings
 * pushes vm.content and vm.email into the two EditTexts and the length text, and text watchers
 * push what the user types back through write. The two LiveData objects are registered as local
 * fields 0 and 1, so a LiveData change reaches onFieldChange, which sets that field's dirty bit
 * and leads to a rebind. setVm replaces the model and marks both fields dirty, while invalidateAll
 * also installs the watchers.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.allavel.ayqr.R;
import com.allavel.ayqr.module.help.FeedbackViewModel;

/**
 * Two-way binds `content` to vm.content and the contact field (binding_5) to vm.email, and
 * shows vm.formatLength(vm.content) in `count`. Dirty bits: 0x1 content changed, 0x2 email
 * changed, 0x4 vm replaced, 0x8 full invalidation.
 */
public class FeedbackActivityBindingImpl extends FeedbackActivityBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.add, 6);
        sViewsWithIds.put(R.id.service, 7);
        sViewsWithIds.put(R.id.submit, 8);
    }
    @NonNull
    private final EditText mboundView5;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    // Writes the typed text back into the view model's LiveData.
    private final InverseBindingListener contentAttrChanged = () -> write(0);
    /**
     * Field 1 is the contact EditText and vm.email.
     */
    private final InverseBindingListener emailAttrChanged = () -> write(1);

    public FeedbackActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the id views at 1 to 4 and 6 to 8, and the contact field at
        // 5, which has no id and is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FeedbackActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: vm.content as 0 and vm.email as 1.
        super(bindingComponent, root, 2
            , (com.hjq.bar.TitleBar) bindings[1]
            , (EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Without a vm the typed text is dropped. Field 0 copies the content EditText into vm.content,
     * and any other value copies the contact field into vm.email.
     */
    private void write(int field) {
        FeedbackViewModel vm = mVm;
        if (vm == null) return;
        MutableLiveData<String> data = field == 0 ? vm.getContent() : vm.getEmail();
        // Setting the LiveData leads back through onFieldChange to a rebind, which writes the same
        // text into the field. The library's setText returns early for unchanged text, so typing
        // is not reset.
        data.setValue(TextViewBindingAdapter.getTextString(field == 0 ? this.content : this.mboundView5));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        if (4 == variableId) {
            setVm((FeedbackViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable FeedbackViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the observed LiveData changed as a whole. Local field 0 sets 0x1 and
        // local field 1 sets 0x2, and returning true asks for a rebind.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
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
        FeedbackViewModel Vm = mVm;
        // Both LiveData are read up front, so with a null vm the registrations below receive null
        // and stop observing the old model's data.
        MutableLiveData<String> vmContent = Vm != null ? Vm.getContent() : null;
        MutableLiveData<String> vmEmail = Vm != null ? Vm.getEmail() : null;
        // 0xd is 0x1, 0x4 and 0x8 together. A content change (0x1) runs only this block, while a
        // new vm (0x4) runs both this block and the email block.
        if ((dirtyFlags & 0xdL) != 0) {
            updateLiveDataRegistration(0, vmContent);
            String text = vmContent != null ? vmContent.getValue() : null;
            TextViewBindingAdapter.setText(this.content, text);
            // The count is refreshed only when a vm exists. A null text is passed to formatLength
            // as an empty string.
            if (Vm != null) TextViewBindingAdapter.setText(this.count, Vm.formatLength(text != null ? text : ""));
        }
        // 0xe is 0x2, 0x4 and 0x8 together, so an email change alone skips the content block.
        if ((dirtyFlags & 0xeL) != 0) {
            updateLiveDataRegistration(1, vmEmail);
            TextViewBindingAdapter.setText(this.mboundView5, vmEmail != null ? vmEmail.getValue() : null);
        }
        // Watchers are installed only after invalidateAll, as in the constructor. Ordinary value
        // changes do not install them.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.content, null, null, null, contentAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, emailAttrChanged);
        }
    }
}
