/*
 * Abstract binding type for the recommend_special_item layout; it exposes the root LinearLayout as
 * item and holds a SpecialModel in mM. Every static inflate and bind overload ends in the
 * deprecated form that takes a component, which loads or attaches R.layout.recommend_special_item
 * and casts the result to this type. The overloads without a component pass DataBindingUtil's
 * default component. setM is left to the subclass.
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
import com.allavel.ayqr.model.SpecialModel;

public abstract class RecommendSpecialItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @Bindable
  protected SpecialModel mM;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * RecommendSpecialItemBindingImpl passes 0.
   */
  protected RecommendSpecialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  public abstract void setM(@Nullable SpecialModel m);

  @Nullable
  public SpecialModel getM() {
    return mM;
  }

  @NonNull
  public static RecommendSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendSpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToParent false inflates the view detached, so the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<RecommendSpecialItemBinding>inflateInternal(inflater, R.layout.recommend_special_item, null, false, component);
  }

  @NonNull
  public static RecommendSpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendSpecialItemBinding>inflateInternal(inflater, R.layout.recommend_special_item, parent, attachToParent, component);
  }

  @NonNull
  public static RecommendSpecialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendSpecialItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated, which is expected to come from
    // recommend_special_item, instead of inflating a new one.
    return (RecommendSpecialItemBinding)bind(component, view, R.layout.recommend_special_item);
  }
}
