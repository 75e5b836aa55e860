/*
 * Declares the typed binding for the book_vip_item layout. It exposes the FrameLayout root, keeps
 * the bound VipBuyModel2 in mM, and leaves setM to a subclass. The static inflate and bind
 * overloads all reach ViewDataBinding.inflateInternal or bind with R.layout.book_vip_item, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.allavel.ayqr.R;
import com.allavel.ayqr.model.VipBuyModel2;

public abstract class BookVipItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.FrameLayout root;
  // variables
  @Bindable
  protected VipBuyModel2 mM;

  /**
   * The root field is separate from the _root View handed to the base class; it holds the
   * FrameLayout passed as the last argument.
   */
  protected BookVipItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setM(@Nullable VipBuyModel2 m);
  @Nullable
  public VipBuyModel2 getM() {
    return mM;
  }
  @NonNull
  public static BookVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  @Deprecated
  public static BookVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when false, root only
    // shapes its layout parameters.
    return ViewDataBinding.<BookVipItemBinding>inflateInternal(inflater, R.layout.book_vip_item, root, attachToRoot, component);
  }
  @NonNull
  public static BookVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BookVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view later.
    return ViewDataBinding.<BookVipItemBinding>inflateInternal(inflater, R.layout.book_vip_item, null, false, component);

  }
  public static BookVipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());

  }
  @Deprecated
  public static BookVipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to BookVipItemBinding relies on the view coming from book_vip_item, the layout
    // passed alongside it.
    return (BookVipItemBinding)bind(component, view, R.layout.book_vip_item);

  }
}
