/*
 * Base type for a speed-setting row that holds its root LinearLayout and a bindable
 * AudioSpeedModel in mM. setM is abstract; the subclass stores the model, registers it for change
 * callbacks and schedules a rebind. getM returns whatever was last stored, or null before any
 * call. The static inflate and bind factories target the audio_speed_setting_item layout, and the
 * plain overloads forward DataBindingUtil's default component to the deprecated ones.
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AudioSpeedSettingItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout root;
    // variables
    @Bindable
    protected com.allavel.ayqr.model.AudioSpeedModel mM;

    protected AudioSpeedSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Here root means the layout's LinearLayout, not the parent ViewGroup in the inflate
        // methods.
        this.root = root;
    }
    public abstract void setM(@Nullable com.allavel.ayqr.model.AudioSpeedModel M);
    @Nullable
    public com.allavel.ayqr.model.AudioSpeedModel getM() {
        return mM;
    }

    @NonNull
    public static AudioSpeedSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioSpeedSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated row is added to the given parent; either way the
        // parent supplies layout params.
        return ViewDataBinding.<AudioSpeedSettingItemBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.audio_speed_setting_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AudioSpeedSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioSpeedSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the row is created detached and without parent layout params.
        return ViewDataBinding.<AudioSpeedSettingItemBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.audio_speed_setting_item, null, false, bindingComponent);
    }
    @NonNull
    public static AudioSpeedSettingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioSpeedSettingItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only for a view inflated from audio_speed_setting_item.
        return (AudioSpeedSettingItemBinding)bind(bindingComponent, view, com.allavel.ayqr.R.layout.audio_speed_setting_item);
    }
}
