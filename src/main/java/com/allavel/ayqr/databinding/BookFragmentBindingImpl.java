/*
 * Binds a book-detail screen's views to the LiveData values of a BookFragmentViewModel. The
 * constructor finds the views through mapBindings, clears their tags and calls invalidateAll.
 * setVm stores a new model, and LiveData changes arrive through onFieldChange; both only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the LiveData whose bit is set, and pushes the values into the matching views through
 * binding adapters. Bits 0x1 to 0x10 stand for the five observed LiveData slots, 0x20 for a new
 * view model and 0x40 for a full invalidation.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavel.ayqr.R;

public class BookFragmentBindingImpl extends BookFragmentBinding {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that are found only by resource id to slots 24 to 37 of the bindings array,
        // after the slots 0 to 23 that the constructor reads by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 24);
        sViewsWithIds.put(R.id.scrollViewContent, 25);
        sViewsWithIds.put(R.id.header, 26);
        sViewsWithIds.put(R.id.vipLayout, 27);
        sViewsWithIds.put(R.id.alipay, 28);
        sViewsWithIds.put(R.id.wxPay, 29);
        sViewsWithIds.put(R.id.vipRv, 30);
        sViewsWithIds.put(R.id.openVip, 31);
        sViewsWithIds.put(R.id.agreement, 32);
        sViewsWithIds.put(R.id.adUnlock, 33);
        sViewsWithIds.put(R.id.needVipLayout, 34);
        sViewsWithIds.put(R.id.recommend, 35);
        sViewsWithIds.put(R.id.next, 36);
        sViewsWithIds.put(R.id.listenBook, 37);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree from root and fills a 38-slot array, indices 0 to 37, which
     * the private constructor then casts slot by slot.
     */
    public BookFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The count of 5 passed to super matches the LiveData slots 0 to 4 used by
     * updateLiveDataRegistration and onFieldChange.
     */
    private BookFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (com.hjq.shape.view.ShapeTextView) bindings[31]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[35]
            , (com.allavel.ayqr.view.VerticalScrollView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (com.drake.statelayout.StateLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[29]
            );
        // Clearing the layout tags that mapBindings used to locate the bound views leaves those
        // views with a null tag once binding is set up.
        this.check.setTag(null);
        this.content.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.button.MaterialButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.google.android.material.button.MaterialButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.readingCompletion.setTag(null);
        this.state.setTag(null);
        this.unlockLayout.setTag(null);
        // Stores this binding on the root view so a later bind lookup on the same root can find
        // it.
        setRootTag(root);
        // Schedules the first pass so every view gets its initial value before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask that executeBindings tests (0x61, 0x62, 0x64, 0x68,
                // 0x70), so the next pass re-reads all five LiveData and updates every bound view.
                // Plain assignment rather than OR is enough because 0x40 already covers the finer
                // bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x20 for a new model and 0x40 for a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "vm" variable
        if (4 == variableId) {
            setVm((com.allavel.ayqr.module.book.BookFragmentViewModel) variable);
        }
        else {
            // Returning false for any other id tells the caller that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavel.ayqr.module.book.BookFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is also in every mask, so swapping the model re-registers all five LiveData
            // against the new instance and rebinds all views.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners with the same id that setVariable checks for the vm
        // variable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 ShowUnlock, 1
        // UiState, 2 ShowReadingCompletion, 3 CheckImg, 4 Model. A true result means a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowUnlock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmUiState((androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel>) object, fieldId);
            case 2 :
                return onChangeVmShowReadingCompletion((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCheckImg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmModel((androidx.lifecycle.MutableLiveData<com.allavel.ayqr.model.BookDetailModel>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeVmShowUnlock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowUnlock, int fieldId) {
        // Field id 0 stands for a change of the whole observed value. Any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the state-layout block, mask 0x62.
     */
    private boolean onChangeVmUiState(androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects only the reading-completion visibility block, mask 0x64.
     */
    private boolean onChangeVmShowReadingCompletion(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowReadingCompletion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects only the check-image block, mask 0x68.
     */
    private boolean onChangeVmCheckImg(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCheckImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the whole model block, so any new model value rebinds every model-driven
     * view, even if only one field differs.
     */
    private boolean onChangeVmModel(androidx.lifecycle.MutableLiveData<com.allavel.ayqr.model.BookDetailModel> VmModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so when vm, a LiveData or its value is null, the
        // views receive these defaults.
        java.lang.String vmModelContent = null;
        java.lang.String vmModelTitle = null;
        com.orange.common.compose.ui.StateModel vmUiStateValue = null;
        java.lang.String vmModelAllvisit = null;
        boolean vmShowUnlockValue = false;
        boolean vmShowReadingCompletionValue = false;
        java.lang.String vmModelClassify = null;
        com.allavel.ayqr.model.BookDetailModel vmModelValue = null;
        int vmCheckImgValue = 0;
        java.lang.String vmModelWordsCountStr = null;
        boolean vmModelRecommendJavaLangObjectNull = false;
        com.allavel.ayqr.model.BookDetailModel.Next vmModelNext = null;
        java.lang.String vmModelProgressStr = null;
        java.lang.String vmModelStars = null;
        java.lang.String vmModelThumb = null;
        com.allavel.ayqr.model.BookDetailModel.Recommend vmModelRecommend = null;
        java.lang.String vmModelTag = null;
        androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> vmUiState = null;
        androidx.lifecycle.MutableLiveData<com.allavel.ayqr.model.BookDetailModel> vmModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCheckImg = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowUnlock = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowReadingCompletion = null;
        boolean vmModelNextJavaLangObjectNull = false;
        java.lang.String vmModelNextText = null;
        java.lang.String vmModelRecommendDesc = null;
        java.lang.String vmModelRecommendStars = null;
        java.lang.String vmModelRecommendTag = null;
        java.lang.String vmModelRecommendTitle = null;
        java.lang.String vmModelRecommendThumb = null;
        java.lang.String vmModelNextAllvisit = null;
        java.lang.String vmModelNextClassify = null;
        java.lang.String vmModelNextTitle = null;

        // Reading mVm once keeps every block of this pass on the same model instance.
        com.allavel.ayqr.module.book.BookFragmentViewModel vm = mVm;

        // 0x7f covers all seven bits. With none set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the ShowUnlock bit 0x1 plus 0x20 and 0x40. For example, dirty 0x8 (CheckImg
            // only) & 0x61 = 0, so ShowUnlock is neither re-read nor re-registered.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.ShowUnlock
                        vmShowUnlock = vm.getShowUnlock();
                    }
                    // Observes this LiveData in slot 0 in place of any earlier one. When vm is
                    // null, null is passed and the slot stops observing.
                    updateLiveDataRegistration(0, vmShowUnlock);


                    // read vm.ShowUnlock.getValue()
                    vmShowUnlockValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowUnlock != null ? vmShowUnlock.getValue() : null);
            }
            // 0x62 is the UiState bit 0x2 plus the model and full-invalidation bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.UiState
                        vmUiState = vm.getUiState();
                    }
                    updateLiveDataRegistration(1, vmUiState);


                    // The StateModel stays null when there is no UiState LiveData; safeUnbox is
                    // not needed because the value is an object.
                    if (vmUiState != null) {
                        // read vm.UiState.getValue()
                        vmUiStateValue = vmUiState.getValue();
                    }
            }
            // 0x64 is the ShowReadingCompletion bit 0x4 plus 0x20 and 0x40. A missing LiveData or
            // a null value unboxes to false.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.ShowReadingCompletion
                        vmShowReadingCompletion = vm.getShowReadingCompletion();
                    }
                    updateLiveDataRegistration(2, vmShowReadingCompletion);


                    // read vm.ShowReadingCompletion.getValue()
                    vmShowReadingCompletionValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowReadingCompletion != null ? vmShowReadingCompletion.getValue() : null);
            }
            // 0x68 is the CheckImg bit 0x8 plus 0x20 and 0x40. A missing value unboxes to 0.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.CheckImg
                        vmCheckImg = vm.getCheckImg();
                    }
                    updateLiveDataRegistration(3, vmCheckImg);


                    // read vm.CheckImg.getValue()
                    vmCheckImgValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckImg != null ? vmCheckImg.getValue() : null);
            }
            // 0x70 is the Model bit 0x10 plus 0x20 and 0x40, and it gates reading every
            // BookDetailModel field below.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.Model
                        vmModel = vm.getModel();
                    }
                    updateLiveDataRegistration(4, vmModel);


                    if (vmModel != null) {
                        // read vm.Model.getValue()
                        vmModelValue = vmModel.getValue();
                    }


                    // When Model or its value is null, every model string, recommend and next stay
                    // null.
                    if (vmModelValue != null) {
                        // read vm.Model.getValue().allvisit
                        vmModelAllvisit = vmModelValue.getAllvisit();
                        // read vm.Model.getValue().thumb
                        vmModelThumb = vmModelValue.getThumb();
                        // read vm.Model.getValue().classify
                        vmModelClassify = vmModelValue.getClassify();
                        // read vm.Model.getValue().wordsCountStr
                        vmModelWordsCountStr = vmModelValue.getWordsCountStr();
                        // read vm.Model.getValue().progressStr
                        vmModelProgressStr = vmModelValue.getProgressStr();
                        // read vm.Model.getValue().content
                        vmModelContent = vmModelValue.getContent();
                        // read vm.Model.getValue().recommend
                        vmModelRecommend = vmModelValue.getRecommend();
                        // read vm.Model.getValue().stars
                        vmModelStars = vmModelValue.getStars();
                        // read vm.Model.getValue().next
                        vmModelNext = vmModelValue.getNext();
                        // read vm.Model.getValue().title
                        vmModelTitle = vmModelValue.getTitle();
                        // read vm.Model.getValue().tag
                        vmModelTag = vmModelValue.getTag();
                    }


                    // read vm.Model.getValue().recommend != null
                    vmModelRecommendJavaLangObjectNull = (vmModelRecommend) != (null);
                    // read vm.Model.getValue().next != null
                    vmModelNextJavaLangObjectNull = (vmModelNext) != (null);

                    if((dirtyFlags & 0x70L) != 0) {
                        if(vmModelNextJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // A null recommend leaves its five strings null, and its presence flag
                    // computed above is false.
                    if (vmModelRecommend != null) {
                        // read vm.Model.getValue().recommend.desc
                        vmModelRecommendDesc = vmModelRecommend.getDesc();
                        // read vm.Model.getValue().recommend.stars
                        vmModelRecommendStars = vmModelRecommend.getStars();
                        // read vm.Model.getValue().recommend.tag
                        vmModelRecommendTag = vmModelRecommend.getTag();
                        // read vm.Model.getValue().recommend.title
                        vmModelRecommendTitle = vmModelRecommend.getTitle();
                        // read vm.Model.getValue().recommend.thumb
                        vmModelRecommendThumb = vmModelRecommend.getThumb();
                    }

                    // A null next leaves its three strings null, while the label below still gets
                    // a value.
                    if (vmModelNext != null) {
                        // read vm.Model.getValue().next.allvisit
                        vmModelNextAllvisit = vmModelNext.getAllvisit();
                        // read vm.Model.getValue().next.classify
                        vmModelNextClassify = vmModelNext.getClassify();
                        // read vm.Model.getValue().next.title
                        vmModelNextTitle = vmModelNext.getTitle();
                    }

                    // read ((vm.Model.getValue().next != null)) ? ("下一个故事") : ("已到最后一篇")
                    vmModelNextText = (vmModelNextJavaLangObjectNull) ? ("下一个故事") : ("已到最后一篇");
            }
        }

        // The applying phase reuses the same masks, so a view is touched only when its source is
        // dirty. For example, dirty 0x8 runs this block alone.
        if ((dirtyFlags & 0x68L) != 0) {

            com.orange.common.binding.ImageViewAdapter.src(this.check, vmCheckImgValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The content string goes through a project adapter on the content layout rather than
            // a plain setText.
            com.allavel.ayqr.binding.LinearLayoutAdapter.content(this.content, vmModelContent);
            // The title is bound to two views, mboundView1 here and mboundView9 below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmModelWordsCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmModelTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmModelStars);
            // Visibility follows whether a recommend object exists, not any of its fields.
            com.orange.common.binding.ViewAdapter.visibility(this.mboundView14, vmModelRecommendJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmModelRecommendTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmModelRecommendDesc);
            com.allavel.ayqr.binding.ImageViewAdapter.load(this.mboundView17, vmModelRecommendThumb, 4, 2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmModelRecommendTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmModelRecommendStars);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmModelClassify);
            // The label is one of two fixed strings, the first when next is present and the second
            // when next is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmModelNextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmModelNextTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, vmModelNextClassify);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, vmModelNextAllvisit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmModelAllvisit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmModelProgressStr);
            com.allavel.ayqr.binding.ImageViewAdapter.load(this.mboundView8, vmModelThumb, 4, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmModelTitle);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Takes the unboxed ShowReadingCompletion flag, false when the value is missing.
            com.orange.common.binding.ViewAdapter.visibility(this.readingCompletion, vmShowReadingCompletionValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Hands the whole StateModel, possibly null, to the state layout adapter.
            com.orange.common.binding.StateLayoutAdapter.bindState(this.state, vmUiStateValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Takes the unboxed ShowUnlock flag, false when the value is missing.
            com.orange.common.binding.ViewAdapter.visibility(this.unlockLayout, vmShowUnlockValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
