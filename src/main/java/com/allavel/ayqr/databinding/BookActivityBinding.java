/*
 * Declares the binding for the book_activity layout. It exposes nine views as non-null fields:
 * three action images, a StateLayout, a title TextView, a TitleBar, a top FrameLayout, an info
 * LinearLayout and a ViewPager2. It also holds a bindable BookViewModel. setVm is abstract so the
 * concrete subclass can record dirty state and schedule a rebind. getVm returns the last value
 * set. The inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.book_activity.
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.allavel.ayqr.R;
import com.allavel.ayqr.module.book.BookViewModel;

public abstract class BookActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView catalogue;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView share;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final LinearLayout topInfo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the BookViewModel last passed to setVm; it is null until then.
   */
  @Bindable
  protected BookViewModel mVm;

  /**
   * Each view reference is fixed at construction; the subclass supplies them from its mapped
   * bindings array.
   */
  protected BookActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView catalogue, ImageView like, ImageView share, StateLayout state, TextView title,
      TitleBar titleBar, FrameLayout topBar, LinearLayout topInfo, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogue = catalogue;
    this.like = like;
    this.share = share;
    this.state = state;
    this.title = title;
    this.titleBar = titleBar;
    this.topBar = topBar;
    this.topInfo = topInfo;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the value in mVm and mark it dirty so executeBindings re-reads its
   * model.
   */
  public abstract void setVm(@Nullable BookViewModel Vm);

  @Nullable
  public BookViewModel getVm() {
    // Returns the field directly, without triggering any pending bindings.
    return mVm;
  }

  @NonNull
  public static BookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the deprecated variant using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding ViewDataBinding builds.
    return ViewDataBinding.<BookActivityBinding>inflateInternal(inflater, R.layout.book_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller owns the placement of the root.
    return ViewDataBinding.<BookActivityBinding>inflateInternal(inflater, R.layout.book_activity, null, false, component);
  }

  public static BookActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from the base binding lookup for this layout id.
    return (BookActivityBinding)bind(component, view, R.layout.book_activity);
  }
}
