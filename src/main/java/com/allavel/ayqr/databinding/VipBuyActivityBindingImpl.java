/*
 * Binds a VIP purchase screen to a VipBuyViewModel: three purchase options read from the view
 * model's state LiveData, a tips text, and a UI state for a StateLayout. Change notifications from
 * the observed LiveData and VipBuyModel objects arrive through onFieldChange, which sets one bit
 * per source in mDirtyFlags; setVm and invalidateAll set bits too. executeBindings takes and
 * clears those bits under the object lock. It rereads only the view-model paths whose masks
 * intersect them, re-registers observers on what it read, and then sets only the views whose masks
 * matched.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavel.ayqr.R;

public class VipBuyActivityBindingImpl extends VipBuyActivityBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array: slots
     * 17 to 21 are filled from here, the rest from tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 17);
        sViewsWithIds.put(R.id.topBg, 18);
        sViewsWithIds.put(R.id.openImmediately, 19);
        sViewsWithIds.put(R.id.checkBox, 20);
        sViewsWithIds.put(R.id.tips, 21);
    }
    // views
    @NonNull
    private final android.widget.Space mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView9;

    /**
     * The array is sized at 22 so indices 0 through 21 each hold one view; the private constructor
     * then casts each slot to its known view type.
     */
    public VipBuyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private VipBuyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one slot per observable the bindings watch, matching
        // the ids 0 to 5 that onFieldChange handles.
        super(bindingComponent, root, 6
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[1]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (com.hjq.shape.view.ShapeTextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (com.drake.statelayout.StateLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            );
        // Views found through layout tags have those tags cleared once they are captured here.
        this.buy1.setTag(null);
        this.buy2.setTag(null);
        this.buy3.setTag(null);
        this.mboundView10 = (android.widget.Space) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.hjq.shape.view.ShapeTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.hjq.shape.view.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.hjq.shape.view.ShapeTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.renewalRule.setTag(null);
        this.state.setTag(null);
        // By this point the all-ones field initializer has run, and invalidateAll replaces it with
        // 0x80 to schedule the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x80 is part of every mask in executeBindings, so
                // it alone makes every path reread and every view set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised while executeBindings was
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (4 == variableId) {
            setVm((com.allavel.ayqr.module.vip.VipBuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavel.ayqr.module.vip.VipBuyViewModel Vm) {
        // The field is written outside the lock and only the flag update is synchronized. Bit 0x40
        // lies in every mask, so a new view model rereads all paths and re-registers all six
        // observers.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id 4 as setVariable, so listeners on this binding learn that the view
        // model changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, so slot n maps to bit 1 << n. Model3 is
        // 0, model1 is 1, model2 is 2, the state LiveData is 3, tips is 4 and UI state is 5.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStateVipBuyModel3((com.allavel.ayqr.model.VipBuyModel) object, fieldId);
            case 1 :
                return onChangeVmStateVipBuyModel1((com.allavel.ayqr.model.VipBuyModel) object, fieldId);
            case 2 :
                return onChangeVmStateVipBuyModel2((com.allavel.ayqr.model.VipBuyModel) object, fieldId);
            case 3 :
                return onChangeVmState((androidx.lifecycle.MutableLiveData<com.allavel.ayqr.module.vip.State>) object, fieldId);
            case 4 :
                return onChangeVmVipTips((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmUiState((androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStateVipBuyModel3(com.allavel.ayqr.model.VipBuyModel VmStateVipBuyModel3, int fieldId) {
        // Only a change reported with field id 0 marks the object dirty; any other field id
        // returns false and leaves the flags alone. The five handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStateVipBuyModel1(com.allavel.ayqr.model.VipBuyModel VmStateVipBuyModel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStateVipBuyModel2(com.allavel.ayqr.model.VipBuyModel VmStateVipBuyModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.MutableLiveData<com.allavel.ayqr.module.vip.State> VmState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVipTips(androidx.lifecycle.MutableLiveData<java.lang.String> VmVipTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiState(androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives while views are
        // being set raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null, 0 or false. When vm or an intermediate object is null, these
        // defaults are what reach the views.
        java.lang.String vmVipTipsGetValue = null;
        java.lang.String vmStateVipBuyModel3TitleColor = null;
        java.lang.CharSequence vmStateVipBuyModel2AmountSpannable = null;
        boolean vmStateVipBuyModel2Is = false;
        java.lang.String vmStateVipBuyModel3Mark = null;
        int vmStateVipBuyModel1Background = 0;
        java.lang.CharSequence vmStateVipBuyModel3AmountSpannable = null;
        boolean vmStateVipBuyModel3Is = false;
        java.lang.String vmStateVipBuyModel2TitleColor = null;
        java.lang.String vmStateVipBuyModel2Mark = null;
        com.allavel.ayqr.module.vip.State vmStateGetValue = null;
        com.allavel.ayqr.model.VipBuyModel vmStateVipBuyModel2 = null;
        int vmStateVipBuyModel3Background = 0;
        int vmStateVipBuyModel2Background = 0;
        boolean vmStateVipBuyModel1Is = false;
        java.lang.String vmStateVipBuyModel2Title = null;
        boolean vmStateVipBuyModel2IsVmStateVipBuyModel3Is = false;
        java.lang.String vmStateVipBuyModel1Title = null;
        com.allavel.ayqr.model.VipBuyModel vmStateVipBuyModel1 = null;
        com.orange.common.compose.ui.StateModel vmUiStateGetValue = null;
        com.allavel.ayqr.model.VipBuyModel vmStateVipBuyModel3 = null;
        java.lang.CharSequence vmStateVipBuyModel1AmountSpannable = null;
        java.lang.String vmStateVipBuyModel1Mark = null;
        com.allavel.ayqr.module.vip.VipBuyViewModel vm = mVm;
        java.lang.String vmStateVipBuyModel3Title = null;
        boolean vmVipTipsGetValueIs = false;
        java.lang.String vmStateVipBuyModel1TitleColor = null;
        java.lang.String vmStateVipBuyModel1DescColor = null;
        java.lang.String vmStateVipBuyModel1Desc = null;
        androidx.lifecycle.MutableLiveData<com.allavel.ayqr.module.vip.State> vmState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVipTips = null;
        androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> vmUiState = null;

        // 0xff covers bits 0 to 7, every bit that onFieldChange, setVm or invalidateAll can set.
        // Bits 8 and 9 are only ever added to this local copy further down.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xcf is bits 0 to 3 plus bits 6 and 7, so the state LiveData is reread whenever any
            // of the three models, the state itself, vm or invalidate-all changed.
            if ((dirtyFlags & 0xcfL) != 0) {

                    if (vm != null) {
                        // read vm.state
                        vmState = vm.getState();
                    }
                    // Registers the current state LiveData in slot 3, replacing what was observed
                    // there before, so a later value change returns through onFieldChange as bit
                    // 0x8.
                    updateLiveDataRegistration(3, vmState);


                    if (vmState != null) {
                        // read vm.state.getValue()
                        vmStateGetValue = vmState.getValue();
                    }


                    // 0xc9 selects model3's own bit plus state, vm and invalidate-all; a change to
                    // model1 or model2 alone skips this block.
                    if ((dirtyFlags & 0xc9L) != 0) {

                            if (vmStateGetValue != null) {
                                // read vm.state.getValue().vipBuyModel3
                                vmStateVipBuyModel3 = vmStateGetValue.getVipBuyModel3();
                            }
                            // Registration is redone on every pass because the state value may now
                            // hold a different model3 instance.
                            updateRegistration(0, vmStateVipBuyModel3);


                            if (vmStateVipBuyModel3 != null) {
                                // read vm.state.getValue().vipBuyModel3.amountSpannable
                                vmStateVipBuyModel3AmountSpannable = vmStateVipBuyModel3.getAmountSpannable();
                                // read vm.state.getValue().vipBuyModel3.titleColor
                                vmStateVipBuyModel3TitleColor = vmStateVipBuyModel3.getTitleColor();
                                // read vm.state.getValue().vipBuyModel3.background
                                vmStateVipBuyModel3Background = vmStateVipBuyModel3.getBackground();
                                // read vm.state.getValue().vipBuyModel3.mark
                                vmStateVipBuyModel3Mark = vmStateVipBuyModel3.getMark();
                                // read vm.state.getValue().vipBuyModel3.title
                                vmStateVipBuyModel3Title = vmStateVipBuyModel3.getTitle();
                            }


                            // read vm.state.getValue().vipBuyModel3 != null
                            vmStateVipBuyModel3Is = (vmStateVipBuyModel3) != (null);
                    }

                    // 0xca follows the same pattern for model1, using its bit 0x2.
                    if ((dirtyFlags & 0xcaL) != 0) {

                            if (vmStateGetValue != null) {
                                // read vm.state.getValue().vipBuyModel1
                                vmStateVipBuyModel1 = vmStateGetValue.getVipBuyModel1();
                            }
                            updateRegistration(1, vmStateVipBuyModel1);


                            if (vmStateVipBuyModel1 != null) {
                                // read vm.state.getValue().vipBuyModel1.background
                                vmStateVipBuyModel1Background = vmStateVipBuyModel1.getBackground();
                                // read vm.state.getValue().vipBuyModel1.titleColor
                                vmStateVipBuyModel1TitleColor = vmStateVipBuyModel1.getTitleColor();
                                // read vm.state.getValue().vipBuyModel1.desc
                                vmStateVipBuyModel1Desc = vmStateVipBuyModel1.getDesc();
                                // read vm.state.getValue().vipBuyModel1.mark
                                vmStateVipBuyModel1Mark = vmStateVipBuyModel1.getMark();
                                // read vm.state.getValue().vipBuyModel1.amountSpannable
                                vmStateVipBuyModel1AmountSpannable = vmStateVipBuyModel1.getAmountSpannable();
                                // read vm.state.getValue().vipBuyModel1.descColor
                                vmStateVipBuyModel1DescColor = vmStateVipBuyModel1.getDescColor();
                                // read vm.state.getValue().vipBuyModel1.title
                                vmStateVipBuyModel1Title = vmStateVipBuyModel1.getTitle();
                            }


                            // read vm.state.getValue().vipBuyModel1 != null
                            vmStateVipBuyModel1Is = (vmStateVipBuyModel1) != (null);
                    }

                    // 0xcd adds bit 0x1 to model2's mask because the spacer visibility below
                    // depends on model3 as well as on model2.
                    if ((dirtyFlags & 0xcdL) != 0) {

                            if (vmStateGetValue != null) {
                                // read vm.state.getValue().vipBuyModel2
                                vmStateVipBuyModel2 = vmStateGetValue.getVipBuyModel2();
                            }
                            updateRegistration(2, vmStateVipBuyModel2);


                            // 0xcc leaves out bit 0x1, so when only model3 changed, model2's
                            // display fields are not reread and only its null check runs.
                            if ((dirtyFlags & 0xccL) != 0) {

                                    if (vmStateVipBuyModel2 != null) {
                                        // read vm.state.getValue().vipBuyModel2.mark
                                        vmStateVipBuyModel2Mark = vmStateVipBuyModel2.getMark();
                                        // read vm.state.getValue().vipBuyModel2.background
                                        vmStateVipBuyModel2Background = vmStateVipBuyModel2.getBackground();
                                        // read vm.state.getValue().vipBuyModel2.titleColor
                                        vmStateVipBuyModel2TitleColor = vmStateVipBuyModel2.getTitleColor();
                                        // read vm.state.getValue().vipBuyModel2.amountSpannable
                                        vmStateVipBuyModel2AmountSpannable = vmStateVipBuyModel2.getAmountSpannable();
                                        // read vm.state.getValue().vipBuyModel2.title
                                        vmStateVipBuyModel2Title = vmStateVipBuyModel2.getTitle();
                                    }
                            }


                            // read vm.state.getValue().vipBuyModel2 != null
                            vmStateVipBuyModel2Is = (vmStateVipBuyModel2) != (null);
                        // Records which branch of the spacer expression needs evaluating: 0x200
                        // when model2 is present and model3 must be read, 0x100 when it is absent
                        // and the answer is false.
                        if((dirtyFlags & 0xcdL) != 0) {
                            if(vmStateVipBuyModel2Is) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                    }
            }


            // 0xd0 is the tips bit 0x10 plus vm and invalidate-all.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.vipTips
                        vmVipTips = vm.getVipTips();
                    }
                    // Slot 4 now follows the current tips LiveData, so its value changes come back
                    // as bit 0x10.
                    updateLiveDataRegistration(4, vmVipTips);


                    if (vmVipTips != null) {
                        // read vm.vipTips.getValue()
                        vmVipTipsGetValue = vmVipTips.getValue();
                    }


                    // read !TextUtils.isEmpty(vm.vipTips.getValue())
                    vmVipTipsGetValueIs = !android.text.TextUtils.isEmpty(vmVipTipsGetValue);
            }

            // 0xe0 is the UI state bit 0x20 plus vm and invalidate-all.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.uiState
                        vmUiState = vm.getUiState();
                    }
                    updateLiveDataRegistration(5, vmUiState);


                    if (vmUiState != null) {
                        // read vm.uiState.getValue()
                        vmUiStateGetValue = vmUiState.getValue();
                    }
            }
        }
        // Reads model3 only for the spacer condition. Example: dirty flags 0x4 (model2 changed)
        // run the 0xcd block but not the 0xc9 block. If model2 is non-null, 0x200 gets set and
        // model3 is fetched, registered and null-checked here, so the condition has a real
        // right-hand side.
        if ((dirtyFlags & 0x200L) != 0) {

                if (vmStateGetValue != null) {
                    // read vm.state.getValue().vipBuyModel3
                    vmStateVipBuyModel3 = vmStateGetValue.getVipBuyModel3();
                }
                updateRegistration(0, vmStateVipBuyModel3);
                // read vm.state.getValue().vipBuyModel3 != null
                vmStateVipBuyModel3Is = (vmStateVipBuyModel3) != (null);
        }

        // Example: a null model2 gives false whatever model3 is; model2 and model3 both non-null
        // give true; model2 present with model3 null gives false.
        if ((dirtyFlags & 0xcdL) != 0) {
                // read vm.state.getValue().vipBuyModel2 != null ? vm.state.getValue().vipBuyModel3 != null : false
                vmStateVipBuyModel2IsVmStateVipBuyModel3Is = ((vmStateVipBuyModel2Is) ? (vmStateVipBuyModel3Is) : (false));
        }
        // Sends model1's values to the first option's container and its four text views. These
        // writes run only after every read above, so a null model sends the defaults.
        if ((dirtyFlags & 0xcaL) != 0) {
            com.orange.common.binding.ViewAdapter.setBackgroundRes(this.buy1, vmStateVipBuyModel1Background);
            com.orange.common.binding.ViewAdapter.visibility(this.buy1, vmStateVipBuyModel1Is);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmStateVipBuyModel1Title);
            com.orange.common.binding.TextViewAdapter.setTextColor(this.mboundView2, vmStateVipBuyModel1TitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmStateVipBuyModel1Desc);
            com.orange.common.binding.TextViewAdapter.setTextColor(this.mboundView3, vmStateVipBuyModel1DescColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStateVipBuyModel1Mark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmStateVipBuyModel1AmountSpannable);
        }
        // Model2's views use 0xcc, so a change to model3 alone leaves them untouched.
        if ((dirtyFlags & 0xccL) != 0) {
            com.orange.common.binding.ViewAdapter.setBackgroundRes(this.buy2, vmStateVipBuyModel2Background);
            com.orange.common.binding.ViewAdapter.visibility(this.buy2, vmStateVipBuyModel2Is);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmStateVipBuyModel2Title);
            com.orange.common.binding.TextViewAdapter.setTextColor(this.mboundView7, vmStateVipBuyModel2TitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmStateVipBuyModel2AmountSpannable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmStateVipBuyModel2Mark);
        }
        // The spacer mboundView10 receives the combined condition whenever 0xcd matches.
        if ((dirtyFlags & 0xcdL) != 0) {
            com.orange.common.binding.ViewAdapter.visibility(this.mboundView10, vmStateVipBuyModel2IsVmStateVipBuyModel3Is);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            com.orange.common.binding.ViewAdapter.setBackgroundRes(this.buy3, vmStateVipBuyModel3Background);
            com.orange.common.binding.ViewAdapter.visibility(this.buy3, vmStateVipBuyModel3Is);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmStateVipBuyModel3Title);
            com.orange.common.binding.TextViewAdapter.setTextColor(this.mboundView12, vmStateVipBuyModel3TitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmStateVipBuyModel3AmountSpannable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmStateVipBuyModel3Mark);
        }
        // mboundView15 gets the tips text and renewalRule gets the non-empty check.
        // TextUtils.isEmpty treats null as empty, so a null tip gives false.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmVipTipsGetValue);
            com.orange.common.binding.ViewAdapter.visibility(this.renewalRule, vmVipTipsGetValueIs);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The UI state value, which may be null, is handed to the StateLayout adapter.
            com.orange.common.binding.StateLayoutAdapter.bindState(this.state, vmUiStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.state.vipBuyModel3
        flag 1 (0x2L): vm.state.vipBuyModel1
        flag 2 (0x4L): vm.state.vipBuyModel2
        flag 3 (0x8L): vm.state
        flag 4 (0x10L): vm.vipTips
        flag 5 (0x20L): vm.uiState
        flag 6 (0x40L): vm
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): vm.state.vipBuyModel2 == null
        flag 9 (0x200L): vm.state.vipBuyModel2 != null
    flag mapping end*/
}
