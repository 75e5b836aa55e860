/*
 * Abstract binding for the search_activity layout. It holds public references to the title bar,
 * the edit field with its clear and cancel controls, two PageRefreshLayouts, three lists and an ad
 * container, plus a SearchViewModel in mVm. Every inflate or bind overload loads or attaches
 * R.layout.search_activity, and the subclass constructor hands the views here in a fixed order.
 * Overloads without a component use DataBindingUtil's default component. setVm is abstract; the
 * shown subclass stores the model, marks it dirty and schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeEditText;
import com.allavel.ayqr.R;
import com.allavel.ayqr.module.search.SearchViewModel;

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ShapeEditText edit;

  @NonNull
  public final FrameLayout flAd;

  /**
   * SearchActivityBindingImpl shows this when vm.state is 0 and feeds it vm.uiState for its
   * refresh state.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  /**
   * Visible when vm.state is 1; its items come from vm.searchData.
   */
  @NonNull
  public final ShapeRecyclerView searchKeyRv;

  /**
   * Visible when vm.state is 2.
   */
  @NonNull
  public final PageRefreshLayout searchPage;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * The bindable vm property, which the subclass reads at the start of each bind pass.
   */
  @Bindable
  protected SearchViewModel mVm;

  /**
   * The parameter order must match the casts in the subclass constructor. A mismatch would store
   * the wrong view in a field or fail a cast.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView clear, ShapeEditText edit, FrameLayout flAd,
      PageRefreshLayout page, RecyclerView rv, ShapeRecyclerView searchKeyRv,
      PageRefreshLayout searchPage, RecyclerView searchRv, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clear = clear;
    this.edit = edit;
    this.flAd = flAd;
    this.page = page;
    this.rv = rv;
    this.searchKeyRv = searchKeyRv;
    this.searchPage = searchPage;
    this.searchRv = searchRv;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable SearchViewModel vm);

  @Nullable
  public SearchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null, false, component);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; otherwise parent only
    // supplies layout parameters.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, parent, attachToParent, component);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view that is expected to come from search_activity.
    return (SearchActivityBinding)bind(component, view, R.layout.search_activity);
  }
}
