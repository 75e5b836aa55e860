/*
 * Declares the binding type for one history-shelf list item, whose only referenced view is an
 * ImageView, with a bindable ShelfHistoryModel. Callers either inflate the item layout or attach
 * to an already inflated view. They then hand over the model through setM, which the implementing
 * class turns into a rebind. The static factories that take no component argument delegate to the
 * ones that do, passing DataBindingUtil's default component.
 */
package com.allavel.ayqr.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.model.ShelfHistoryModel;

@SuppressLint({ "RestrictedApi", "UseCompatLoadingForDrawables", "UseCompatTextViewDrawableApis" })
public abstract class BookshelfHistoryItemBinding extends ViewDataBinding {
    // The item's ImageView, which displays the model's thumbnail.
    @NonNull
    public final ImageView item;
    // Written by setM in the implementing class. It may be null, and getM then returns null.
    @Bindable
    protected ShelfHistoryModel mM;

    protected BookshelfHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView item
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }

    // Implementations must store the model and schedule a rebind so the image follows it.
    public abstract void setM(@Nullable ShelfHistoryModel M);

    @Nullable
    public ShelfHistoryModel getM() {
        return mM;
    }

    @NonNull
    public static BookshelfHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the item layout with the default binding component. attachToRoot decides
        // whether the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BookshelfHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BookshelfHistoryItemBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.bookshelf_history_item, root, attachToRoot, component);
    }
    @NonNull
    public static BookshelfHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BookshelfHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BookshelfHistoryItemBinding>inflateInternal(inflater, com.allavel.ayqr.R.layout.bookshelf_history_item, null, false, component);
    }
    public static BookshelfHistoryItemBinding bind(@NonNull View view) {
        // Binds a view that was inflated from the item layout without data binding, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BookshelfHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from the bookshelf_history_item layout, whose binding
        // class is this type.
        return (BookshelfHistoryItemBinding)bind(component, view, com.allavel.ayqr.R.layout.bookshelf_history_item);
    }
}
