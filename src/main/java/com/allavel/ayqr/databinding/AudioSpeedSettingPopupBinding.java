/*
 * Exposes the close image, the RecyclerView and the title text from the audio_speed_setting_popup
 * layout. Static factories inflate that layout, or bind an already-inflated view of it, and return
 * a binding with those fields set. The plain overloads route through the deprecated ones with
 * DataBindingUtil's default component. No variables exist, so callers set the title and give rv
 * its adapter and items directly.
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AudioSpeedSettingPopupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView title;

    protected AudioSpeedSettingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView close
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView title
        ) {
        // The subclass passes 0 for the local field count because the layout has no observed data.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.rv = rv;
        // The fields are final and set once here from slots the subclass has already mapped, so
        // they never change over the binding's life.
        this.title = title;
    }

    @NonNull
    public static AudioSpeedSettingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioSpeedSettingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Parent and attachToRoot follow LayoutInflater rules; the parent supplies layout params
        // even when the view is not attached.
        return ViewDataBinding.<AudioSpeedSettingPopupBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.audio_speed_setting_popup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AudioSpeedSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioSpeedSettingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the popup root is inflated detached and without parent layout
        // params.
        return ViewDataBinding.<AudioSpeedSettingPopupBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.audio_speed_setting_popup, null, false, bindingComponent);
    }
    @NonNull
    public static AudioSpeedSettingPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioSpeedSettingPopupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires that the view came from audio_speed_setting_popup; bind on another
        // layout's view fails here.
        return (AudioSpeedSettingPopupBinding)bind(bindingComponent, view, com.allavel.ayqr.R.layout.audio_speed_setting_popup);
    }
}
