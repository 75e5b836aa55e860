/*
 * Declares the typed binding for the bookshelf_fragment layout. It holds eleven views: a title bar
 * with search and edit controls, a history list with its StateLayout and an all-history button,
 * and a stars list with a PageRefreshLayout and its own StateLayout. A BookshelfViewModel is kept
 * in mVm through an abstract setVm. The static inflate and bind overloads follow the same pattern,
 * all ending in ViewDataBinding with R.layout.bookshelf_fragment and defaulting the component to
 * DataBindingUtil.getDefaultComponent().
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
import com.allavel.ayqr.module.bookshelf.BookshelfViewModel;

public abstract class BookshelfFragmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton allHistory;
  @NonNull
  public final com.hjq.shape.view.ShapeTextView delete;
  @NonNull
  public final com.google.android.material.button.MaterialButton edit;
  @NonNull
  public final com.hjq.shape.view.ShapeTextView editCancel;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyRv;
  @NonNull
  public final com.drake.statelayout.StateLayout historyState;
  @NonNull
  public final android.widget.ImageView search;
  @NonNull
  public final com.drake.brv.PageRefreshLayout starsPage;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView starsRv;
  @NonNull
  public final com.drake.statelayout.StateLayout state;
  @NonNull
  public final android.widget.LinearLayout titleBar;
  // variables
  @Bindable
  protected BookshelfViewModel mVm;

  /**
   * Views are assigned to fields strictly by position. Several parameters share a type (two
   * MaterialButtons, two ShapeTextViews, two RecyclerViews, two StateLayouts), so a caller that
   * swaps a pair still compiles but fills the wrong fields.
   */
  protected BookshelfFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton allHistory,
      com.hjq.shape.view.ShapeTextView delete,
      com.google.android.material.button.MaterialButton edit,
      com.hjq.shape.view.ShapeTextView editCancel,
      androidx.recyclerview.widget.RecyclerView historyRv,
      com.drake.statelayout.StateLayout historyState, android.widget.ImageView search,
      com.drake.brv.PageRefreshLayout starsPage,
      androidx.recyclerview.widget.RecyclerView starsRv,
      com.drake.statelayout.StateLayout state, android.widget.LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allHistory = allHistory;
    this.delete = delete;
    this.edit = edit;
    this.editCancel = editCancel;
    this.historyRv = historyRv;
    this.historyState = historyState;
    this.search = search;
    this.starsPage = starsPage;
    this.starsRv = starsRv;
    this.state = state;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the view model in mVm, and getVm returns whatever was last stored, or null
   * before the first call.
   */
  public abstract void setVm(@Nullable BookshelfViewModel vm);
  @Nullable
  public BookshelfViewModel getVm() {
    return mVm;
  }
  @NonNull
  public static BookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  @Deprecated
  public static BookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bookshelf_fragment and returns its binding typed as
    // BookshelfFragmentBinding.
    return ViewDataBinding.<BookshelfFragmentBinding>inflateInternal(inflater, R.layout.bookshelf_fragment, root, attachToRoot, component);
  }
  @NonNull
  public static BookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the fragment's view is returned unattached for the caller to
    // place.
    return ViewDataBinding.<BookshelfFragmentBinding>inflateInternal(inflater, R.layout.bookshelf_fragment, null, false, component);

  }
  public static BookshelfFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());

  }
  @Deprecated
  public static BookshelfFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bookshelf_fragment, the layout id passed to
    // bind.
    return (BookshelfFragmentBinding)bind(component, view, R.layout.bookshelf_fragment);

  }
}
