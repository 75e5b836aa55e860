/*
 * Declares a header binding that exposes no views, only the bindable SpecialHeaderModel `mM`.
 * SpecialHeaderBindingImpl writes `mM` through setM and renders its two text values.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import com.allavel.ayqr.model.SpecialHeaderModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of special_header: the topic's title and introduction.
 */
public abstract class SpecialHeaderBinding extends ViewDataBinding {
  @Bindable
  protected SpecialHeaderModel mM;

  /**
   * There are no view fields, so only the root and the local field count go to the base class.
   */
  protected SpecialHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setM(@Nullable SpecialHeaderModel m);

  @Nullable
  public SpecialHeaderModel getM() {
    return mM;
  }
}
