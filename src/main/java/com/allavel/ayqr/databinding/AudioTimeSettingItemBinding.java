/*
 * Base type for a time-setting row that holds its root LinearLayout and a bindable
 * TimeSettingModel in mM. setM is abstract and left to a subclass. getM returns the last stored
 * model, or null before any call. The static inflate and bind factories target the
 * audio_time_setting_item layout, and the overloads without a component forward DataBindingUtil's
 * default component to the deprecated ones. Callers create the row with inflate and then call setM
 * to show data.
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

public abstract class AudioTimeSettingItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout root;
    // variables
    @Bindable
    protected com.allavel.ayqr.model.TimeSettingModel mM;

    protected AudioTimeSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Here root is the row's own LinearLayout and is unrelated to the root parameter of
        // inflate.
        this.root = root;
    }
    public abstract void setM(@Nullable com.allavel.ayqr.model.TimeSettingModel M);
    @Nullable
    public com.allavel.ayqr.model.TimeSettingModel getM() {
        return mM;
    }

    @NonNull
    public static AudioTimeSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioTimeSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the row is added to the parent; the parent also provides
        // layout params.
        return ViewDataBinding.<AudioTimeSettingItemBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.audio_time_setting_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AudioTimeSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioTimeSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the row is inflated detached and without parent layout params.
        return ViewDataBinding.<AudioTimeSettingItemBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.audio_time_setting_item, null, false, bindingComponent);
    }
    @NonNull
    public static AudioTimeSettingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioTimeSettingItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from audio_time_setting_item.
        return (AudioTimeSettingItemBinding)bind(bindingComponent, view, com.allavel.ayqr.R.layout.audio_time_setting_item);
    }
}
