/*
 * Declares the typed binding for the book_item layout. It holds the root LinearLayout book and the
 * FrameLayout flAd, keeps the bound SpecialItemModel in mM, and leaves setM to a subclass. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.book_item, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;
import com.allavel.ayqr.model.SpecialItemModel;

public abstract class BookItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout book;
  @NonNull
  public final FrameLayout flAd;
  // variables
  @Bindable
  protected SpecialItemModel mM;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The two views arrive already looked up from the inflated layout.
   */
  protected BookItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout book, FrameLayout flAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.book = book;
    this.flAd = flAd;
  }

  public abstract void setM(@Nullable SpecialItemModel m);
  @Nullable
  public SpecialItemModel getM() {
    return mM;
  }
  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  @Deprecated
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it, following LayoutInflater's usual rule.
    return ViewDataBinding.<BookItemBinding>inflateInternal(inflater, R.layout.book_item, root, attachToRoot, component);
  }
  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated row has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<BookItemBinding>inflateInternal(inflater, R.layout.book_item, null, false, component);

  }
  public static BookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());

  }
  @Deprecated
  public static BookItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to BookItemBinding and looked up with R.layout.book_item, so the view is
    // expected to come from that layout.
    return (BookItemBinding)bind(component, view, R.layout.book_item);

  }
}
