/*
 * Concrete binding for the about screen: it locates the layout's views, hands them to
 * AboutActivityBinding and runs the data-binding dirty-flag cycle with nothing to bind. The public
 * constructor maps the view tree into a six-slot array, with slot 0 for the root and slots 1 to 5
 * for the id lookups in sViewsWithIds. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock, and executeBindings only clears it.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allavel.ayqr.R;

public class AboutActivityBindingImpl extends AboutActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings fills. The private constructor
        // reads the same slots, so the numbers here and there must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.clearCache, 2);
        sViewsWithIds.put(R.id.version, 3);
        sViewsWithIds.put(R.id.checkUpdate, 4);
        sViewsWithIds.put(R.id.copyright, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AboutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so that bind can later find it instead of creating
        // a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so the value is ignored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
