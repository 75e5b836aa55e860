/*
 * Declares the binding type for one starred-books list item. It exposes a checkbox, a cover image
 * and the root ConstraintLayout, with a bindable ShelfStarsModel. Callers inflate the item layout
 * or bind an existing view and then pass the model through setM. The implementing class renders
 * the model into these views and writes checkbox toggles back. The static factories without a
 * component argument delegate to the ones with one, passing DataBindingUtil's default component.
 */
package com.allavel.ayqr.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.model.ShelfStarsModel;

@SuppressLint({ "RestrictedApi", "UseCompatLoadingForDrawables", "UseCompatTextViewDrawableApis" })
public abstract class BookshelfStarsItemBinding extends ViewDataBinding {
    // Checkbox whose checked state both reflects and updates the model.
    @NonNull
    public final AppCompatCheckBox check;
    @NonNull
    public final ImageView cover;
    // The root layout of the item, exposed for callers such as click handling.
    @NonNull
    public final ConstraintLayout item;
    // Written by setM in the implementing class. It is null until a model is set.
    @Bindable
    protected ShelfStarsModel mM;

    protected BookshelfStarsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox check
        , ImageView cover
        , ConstraintLayout item
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.cover = cover;
        this.item = item;
    }

    // Implementations must store the model and schedule a rebind, plus any observation needed for
    // in-place changes.
    public abstract void setM(@Nullable ShelfStarsModel M);

    @Nullable
    public ShelfStarsModel getM() {
        return mM;
    }

    @NonNull
    public static BookshelfStarsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the stars item layout with the default component. attachToRoot decides whether
        // the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BookshelfStarsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BookshelfStarsItemBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.bookshelf_stars_item, root, attachToRoot, component);
    }
    @NonNull
    public static BookshelfStarsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BookshelfStarsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BookshelfStarsItemBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.bookshelf_stars_item, null, false, component);
    }
    public static BookshelfStarsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BookshelfStarsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from the bookshelf_stars_item layout.
        return (BookshelfStarsItemBinding)bind(component, view, com.allavel.ayqr.R.layout.bookshelf_stars_item);
    }
}
