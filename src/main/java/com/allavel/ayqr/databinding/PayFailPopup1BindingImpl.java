/*
 * Connects the first payment-failure popup layout without any bound expression. The constructor
 * takes close, title and unlock out of the view tree by id, and the variable setters only store
 * their values. There is no dirty state, so a rebind request runs an empty executeBindings and
 * hasPendingBindings always answers false.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavel.ayqr.R;

/**
 * The layout reads no variable: the popup sets its texts from code.
 */
public class PayFailPopup1BindingImpl extends PayFailPopup1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; close, title and unlock fill slots 1 to 3 of the four-slot array
        // that mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.unlock, 3);
    }

    public PayFailPopup1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PayFailPopup1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 3 select m and popup; other ids return false.
        if (2 == variableId) {
            setM((com.allavel.ayqr.model.BookDetailModel) variable);
        } else if (3 == variableId) {
            setPopup((com.allavel.ayqr.popup.PayFailPopup1) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setM(@Nullable com.allavel.ayqr.model.BookDetailModel M) {
        // Neither setter calls notifyPropertyChanged or requests a rebind, so property listeners
        // are not told of the new value.
        this.mM = M;
    }

    public void setPopup(@Nullable com.allavel.ayqr.popup.PayFailPopup1 Popup) {
        this.mPopup = Popup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
