/*
 * Declares the binding type for one catalogue entry, whose root LinearLayout is exposed as item,
 * with a bindable CatalogueItemModel. Callers inflate the catalogue_item layout or bind an
 * existing view, then pass the model through setM. The implementing class must store it and
 * rebind. Factories without a component argument delegate to the ones with one, passing
 * DataBindingUtil's default component.
 */
package com.allavel.ayqr.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.model.CatalogueItemModel;

@SuppressLint({ "RestrictedApi", "UseCompatLoadingForDrawables", "UseCompatTextViewDrawableApis" })
public abstract class CatalogueItemBinding extends ViewDataBinding {
    // Root layout of the entry, exposed for callers such as click handling.
    @NonNull
    public final LinearLayout item;
    // Written by setM in the implementing class. It is null until a model is set.
    @Bindable
    protected CatalogueItemModel mM;

    protected CatalogueItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout item
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }

    // Implementations must store the model and schedule a rebind so the entry's views follow it.
    public abstract void setM(@Nullable CatalogueItemModel M);

    @Nullable
    public CatalogueItemModel getM() {
        return mM;
    }

    @NonNull
    public static CatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated entry is added to root right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CatalogueItemBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.catalogue_item, root, attachToRoot, component);
    }
    @NonNull
    public static CatalogueItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CatalogueItemBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.catalogue_item, null, false, component);
    }
    public static CatalogueItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CatalogueItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from the catalogue_item layout, whose binding class
        // is this type.
        return (CatalogueItemBinding)bind(component, view, com.allavel.ayqr.R.layout.catalogue_item);
    }
}
