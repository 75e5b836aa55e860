/*
 * Abstract binding for the search_header layout. It exposes a clear ImageView and two
 * RecyclerViews, historyRv and hotRv, and holds a SearchHeaderModel in mM. Each static inflate or
 * bind overload ends in the deprecated form that takes a component, which loads or attaches
 * R.layout.search_header and casts the result to this type. Overloads without a component pass
 * DataBindingUtil's default component. setM is abstract, and getM returns whatever was last stored
 * in mM.
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allavel.ayqr.R;
import com.allavel.ayqr.model.SearchHeaderModel;

public abstract class SearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final RecyclerView hotRv;

  @Bindable
  protected SearchHeaderModel mM;

  /**
   * Views arrive in a fixed order (clear, historyRv, hotRv), which must match the casts made by
   * the subclass.
   */
  protected SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clear, RecyclerView historyRv, RecyclerView hotRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.historyRv = historyRv;
    this.hotRv = hotRv;
  }

  public abstract void setM(@Nullable SearchHeaderModel m);

  @Nullable
  public SearchHeaderModel getM() {
    return mM;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToParent false, the header comes back detached, so the caller
    // decides where to add it.
    return ViewDataBinding.<SearchHeaderBinding>inflateInternal(inflater, R.layout.search_header, null, false, component);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent; otherwise parent only supplies
    // layout parameters.
    return ViewDataBinding.<SearchHeaderBinding>inflateInternal(inflater, R.layout.search_header, parent, attachToParent, component);
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, which is expected to come from search_header, instead
    // of inflating a new one.
    return (SearchHeaderBinding)bind(component, view, R.layout.search_header);
  }
}
