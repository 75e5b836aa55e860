/*
 * Binds a BookViewModel's model LiveData of BookDetailModel to three texts: the classify text, the
 * allvisit text, and the title built by formatTitle. Dirty bit 0x1 means the LiveData's value
 * changed, 0x2 means the view model was replaced, and 0x4 means a full rebind. Each
 * executeBindings pass re-reads vm.getModel and re-registers that LiveData in observed slot 0, so
 * a new view model or a new LiveData moves the observation with it. A null view model, a null
 * LiveData or a null value all set the three texts to null.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;

public class BookActivityBindingImpl extends BookActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 4–11, after the four tagged slots 0–3 (root, title and the two text
        // views).
        sViewsWithIds.put(R.id.topBar, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.catalogue, 6);
        sViewsWithIds.put(R.id.like, 7);
        sViewsWithIds.put(R.id.share, 8);
        sViewsWithIds.put(R.id.topInfo, 9);
        sViewsWithIds.put(R.id.state, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public BookActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: four tagged views plus eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BookActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the model LiveData registered during binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.drake.statelayout.StateLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The title is both exposed and bound, so its tag is cleared like the other bound text
        // views.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask checked in executeBindings, so a full rebind
                // refreshes every text.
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
        // 4 is the binding id of the "vm" variable
        if (4 == variableId) {
            setVm((com.allavel.ayqr.module.book.BookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavel.ayqr.module.book.BookViewModel Vm) {
        // The view model itself is not observed; only its model LiveData is registered, inside
        // executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 is the binding id of the vm variable, matching setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 always holds the vm.model LiveData, so the cast matches what was
                // registered.
                return onChangeVmModel((androidx.lifecycle.MutableLiveData<com.allavel.ayqr.model.BookDetailModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmModel(androidx.lifecycle.MutableLiveData<com.allavel.ayqr.model.BookDetailModel> VmModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.allavel.ayqr.model.BookDetailModel> vmModel = null;
        java.lang.String vmModelValueFormatTitle = null;
        com.allavel.ayqr.model.BookDetailModel vmModelGetValue = null;
        boolean javaLangObjectNull = false;
        java.lang.String vmModelValueClassify = null;
        java.lang.String vmModelValueAllvisit = null;
        com.allavel.ayqr.module.book.BookViewModel vm = mVm;

        // Example: the LiveData posts a new value, onChangeVmModel sets 0x1, and 0x1 & 0x7 is
        // nonzero, so the getter chain runs again and all three texts are refreshed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.model
                    vmModel = vm.getModel();
                }
                // A null here drops any earlier observation in slot 0, so an old LiveData stops
                // triggering rebinds.
                updateLiveDataRegistration(0, vmModel);


                if (vmModel != null) {
                    // read vm.model.getValue()
                    vmModelGetValue = vmModel.getValue();
                }
                // The flag is true when the current value is present, and guards the three getter
                // calls.
                javaLangObjectNull = (vmModelGetValue) != (null);



                if (javaLangObjectNull) {
                    // read vm.model.getValue().formatTitle()
                    vmModelValueFormatTitle = vmModelGetValue.formatTitle();
                    // read vm.model.getValue().allvisit
                    vmModelValueAllvisit = vmModelGetValue.getAllvisit();
                    // read vm.model.getValue().classify
                    vmModelValueClassify = vmModelGetValue.getClassify();
                }
        }
        // The texts are reassigned together, so a missing value clears all three rather than
        // leaving stale text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmModelValueClassify);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmModelValueAllvisit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmModelValueFormatTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
