/*
 * Declares the binding for the book_history_item layout, exposing its root LinearLayout as item
 * and holding a BookHistoryModel in the bindable field mM, which getM returns. setM is abstract
 * and implemented by a subclass. The static inflate and bind factories resolve against
 * R.layout.book_history_item and use DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;
import com.allavel.ayqr.model.BookHistoryModel;

public abstract class BookHistoryItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @Bindable
  protected BookHistoryModel mM;

  protected BookHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  public abstract void setM(@Nullable BookHistoryModel M);

  @Nullable
  public BookHistoryModel getM() {
    // Returns null until a value has been stored in mM.
    return mM;
  }

  @NonNull
  public static BookHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's root and attachToRoot straight through with this item layout.
    return ViewDataBinding.<BookHistoryItemBinding>inflateInternal(inflater, R.layout.book_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root gets no parent layout parameters
    // until it is added to a list or container.
    return ViewDataBinding.<BookHistoryItemBinding>inflateInternal(inflater, R.layout.book_history_item, null, false, component);
  }

  public static BookHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from book_history_item.
    return (BookHistoryItemBinding)bind(component, view, R.layout.book_history_item);
  }
}
