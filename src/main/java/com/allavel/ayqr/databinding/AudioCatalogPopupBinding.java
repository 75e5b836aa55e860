/*
 * Exposes the three views of the audio_catalog_popup layout that callers use: the close image, the
 * count text and the RecyclerView. The static factories either inflate that layout or wrap an
 * existing view of it. Each factory returns a concrete binding whose views are already mapped. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. No variables are declared, so callers fill the views directly, for example by giving
 * rv an adapter.
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AudioCatalogPopupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    protected AudioCatalogPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView close
        , android.widget.TextView count
        , androidx.recyclerview.widget.RecyclerView rv
        ) {
        // The subclass passes 0 as the local field count because nothing in this layout is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.count = count;
        this.rv = rv;
    }

    @NonNull
    public static AudioCatalogPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioCatalogPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Parent and attachToRoot behave as in LayoutInflater; the parent also supplies layout
        // params when attachToRoot is false.
        return ViewDataBinding.<AudioCatalogPopupBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.audio_catalog_popup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AudioCatalogPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioCatalogPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root gets no parent layout params and is not attached anywhere.
        return ViewDataBinding.<AudioCatalogPopupBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.audio_catalog_popup, null, false, bindingComponent);
    }
    @NonNull
    public static AudioCatalogPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioCatalogPopupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast only holds if the view's tree was inflated from audio_catalog_popup.
        return (AudioCatalogPopupBinding)bind(bindingComponent, view, com.allavel.ayqr.R.layout.audio_catalog_popup);
    }
}
