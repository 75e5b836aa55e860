/*
 * Binds an AudioViewModel to the audio player screen: two LiveData sources, the current AudioInfo
 * and a StateModel, drive the artwork, title, speed text, play and pause controls, next and
 * previous alpha, and the StateLayout. setVm and the two LiveData callbacks only set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits, re-reads just the sources they name and updates the matching views. Bit 0x1 is the
 * audio model, 0x2 the UI state, 0x4 the view model and 0x8 invalidate-all, so masks 0xd and 0xe
 * select the audio-model and UI-state work.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.common.binding.ImageViewAdapter;
import com.orange.common.binding.ViewAdapter;
import com.allavel.ayqr.R;

public class AudioActivityBindingImpl extends AudioActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views reachable only by id get slots 9 to 19. Slots 0 to 8 hold the root and the views
        // that carry binding expressions, and the private constructor reads every slot by the same
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 9);
        sViewsWithIds.put(R.id.vipTips, 10);
        sViewsWithIds.put(R.id.addBookshelf, 11);
        sViewsWithIds.put(R.id.share, 12);
        sViewsWithIds.put(R.id.minusTime, 13);
        sViewsWithIds.put(R.id.addTime, 14);
        sViewsWithIds.put(R.id.seekbar, 15);
        sViewsWithIds.put(R.id.time, 16);
        sViewsWithIds.put(R.id.catalog, 17);
        sViewsWithIds.put(R.id.tone, 18);
        sViewsWithIds.put(R.id.listeningAndReading, 19);
    }

    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AudioActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private AudioActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for vm.audioModel and slot 1 for
        // vm.uiState, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.allavel.ayqr.view.seekbar.TextSeekBar) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.drake.statelayout.StateLayout) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (com.hjq.bar.TitleBar) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[10]
            );
        // Views with binding expressions have their tags cleared once mapped. setRootTag then
        // stores this binding on the root view for later bind calls.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.next.setTag(null);
        this.pause.setTag(null);
        this.play.setTag(null);
        this.pre.setTag(null);
        this.root.setTag(null);
        this.speed.setTag(null);
        this.state.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all lies in both masks 0xd and 0xe, so the next pass re-reads the
                // audio model and the UI state and refreshes every bound view.
                mDirtyFlags = 0x8L;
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
        // 4 is the id of the "vm" variable
        if (4 == variableId) {
            setVm((com.allavel.ayqr.module.audio.AudioViewModel) variable);
        }
        else {
            // Any other id is rejected, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavel.ayqr.module.audio.AudioViewModel Vm) {
        // Only flag 0x4 is set here. Observing the new model's LiveData waits for executeBindings,
        // whose registration calls replace the old listeners.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the audio model and
        // 1 for the UI state. Other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAudioModel((androidx.lifecycle.MutableLiveData<com.allavel.ayqr.module.player.AudioInfo>) object, fieldId);
            case 1 :
                return onChangeVmUiState((androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAudioModel(androidx.lifecycle.MutableLiveData<com.allavel.ayqr.module.player.AudioInfo> VmAudioModel, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiState(androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock first. A change that arrives while the views
        // are being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm or a LiveData value is null: no
        // artwork, title or speed text, a false showPlay, and both alphas computed from false,
        // which is 0.5.
        java.lang.String vmAudioModelSpeedStr = null;
        com.allavel.ayqr.module.audio.AudioViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.allavel.ayqr.module.player.AudioInfo> vmAudioModel = null;
        float vmAudioModelHasNextFloat1Float05 = 0f;
        androidx.lifecycle.LiveData<com.orange.common.compose.ui.StateModel> vmUiState = null;
        java.lang.String vmAudioModelArtworkUrl = null;
        float vmAudioModelHasPreviousFloat1Float05 = 0f;
        com.allavel.ayqr.module.player.AudioInfo vmAudioModelValue = null;
        java.lang.String vmAudioModelFormatTitle = null;
        boolean vmAudioModelHasNext = false;
        boolean vmAudioModelHasPrevious = false;
        com.orange.common.compose.ui.StateModel vmUiStateValue = null;
        boolean vmAudioModelShowPlay = false;

        // Example: a new AudioInfo posted to vm.audioModel sets only 0x1. Since 0x1 & 0xd is
        // nonzero, the audio views are refreshed, while 0x1 & 0xe is 0, so the StateLayout is left
        // alone.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.audioModel
                            vmAudioModel = vm.getAudioModel();
                        }
                        // Registers slot 0 on the current LiveData, or clears it when vm is null,
                        // so that later value changes reach onChangeVmAudioModel.
                        updateLiveDataRegistration(0, vmAudioModel);


                        if (vmAudioModel != null) {
                            // read vm.audioModel.getValue()
                            vmAudioModelValue = vmAudioModel.getValue();
                        }


                        if (vmAudioModelValue != null) {
                            // read vm.audioModel.getValue().artworkUrl
                            vmAudioModelArtworkUrl = vmAudioModelValue.getArtworkUrl();
                            // read vm.audioModel.getValue().speedStr()
                            vmAudioModelSpeedStr = vmAudioModelValue.speedStr();
                            // read vm.audioModel.getValue().hasNext
                            vmAudioModelHasNext = vmAudioModelValue.getHasNext();
                            // read vm.audioModel.getValue().formatTitle()
                            vmAudioModelFormatTitle = vmAudioModelValue.formatTitle();
                            // read vm.audioModel.getValue().hasPrevious
                            vmAudioModelHasPrevious = vmAudioModelValue.getHasPrevious();
                            // read vm.audioModel.getValue().showPlay
                            vmAudioModelShowPlay = vmAudioModelValue.getShowPlay();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmAudioModelHasNext) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmAudioModelHasPrevious) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read vm.audioModel.getValue().hasNext ? 1f : 0.5f
                        vmAudioModelHasNextFloat1Float05 = ((vmAudioModelHasNext) ? (1f) : (0.5f));
                        // read vm.audioModel.getValue().hasPrevious ? 1f : 0.5f
                        vmAudioModelHasPreviousFloat1Float05 = ((vmAudioModelHasPrevious) ? (1f) : (0.5f));
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.uiState
                            vmUiState = vm.getUiState();
                        }
                        // Slot 1 follows vm.uiState the same way and sends its changes to
                        // onChangeVmUiState.
                        updateLiveDataRegistration(1, vmUiState);


                        if (vmUiState != null) {
                            // read vm.uiState.getValue()
                            vmUiStateValue = vmUiState.getValue();
                        }
                }
        }
        // All audio-model views are set together, including when the value is null, so stale data
        // from a previous model is overwritten.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewAdapter.load(this.mboundView2, vmAudioModelArtworkUrl, 0, 0, 10, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmAudioModelFormatTitle);
            // pause receives showPlay and play its negation, so the two buttons are always driven
            // in opposite states.
            ViewAdapter.invisible(this.pause, vmAudioModelShowPlay);
            ViewAdapter.invisible(this.play, !vmAudioModelShowPlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, vmAudioModelSpeedStr);
            // setAlpha exists from API 11 on. next and pre are fully opaque at 1 when hasNext or
            // hasPrevious holds, and dimmed to 0.5 otherwise.
            if(getBuildSdkInt() >= 11) {
                this.next.setAlpha(vmAudioModelHasNextFloat1Float05);
                this.pre.setAlpha(vmAudioModelHasPreviousFloat1Float05);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs on a UI-state change, a new vm or invalidate-all, and passes the state value
            // even when it is null.
            com.orange.common.binding.StateLayoutAdapter.bindState(this.state, vmUiStateValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.audioModel
        flag 1 (0x2L): vm.uiState
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): vm.audioModel.getValue().hasNext ? 1f : 0.5f
        flag 5 (0x20L): vm.audioModel.getValue().hasNext ? 1f : 0.5f
        flag 6 (0x40L): vm.audioModel.getValue().hasPrevious ? 1f : 0.5f
        flag 7 (0x80L): vm.audioModel.getValue().hasPrevious ? 1f : 0.5f
    flag mapping end*/
}
