/*
 * Gives typed access to R.layout.audio_catalog_item, whose named view is the item LinearLayout.
 * The layout takes a BookDetailModel variable: the subclass implements setM, and getM returns
 * whatever sits in mM. inflate creates the layout through ViewDataBinding.inflateInternal, and
 * bind wraps a view already inflated from it. The overloads without a component forward
 * DataBindingUtil's default component.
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
import com.allavel.ayqr.model.BookDetailModel;

public abstract class AudioCatalogItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  /**
   * Null until a value is stored by the subclass. getM returns it as is.
   */
  @Bindable
  protected BookDetailModel mM;

  protected AudioCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * Left to the subclass, so getM only reflects values that the subclass stores in mM.
   */
  public abstract void setM(@Nullable BookDetailModel m);

  @Nullable
  public BookDetailModel getM() {
    return mM;
  }

  /**
   * Inflates under root when one is given. With attachToRoot false, root's layout params are
   * applied but the view is not added to it.
   */
  @NonNull
  public static AudioCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioCatalogItemBinding>inflateInternal(inflater, R.layout.audio_catalog_item, root, attachToRoot, component);
  }

  @NonNull
  public static AudioCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioCatalogItemBinding>inflateInternal(inflater, R.layout.audio_catalog_item, null, false, component);
  }

  /**
   * The view must come from audio_catalog_item, because the lookup below is keyed by that layout
   * id.
   */
  public static AudioCatalogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioCatalogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AudioCatalogItemBinding)bind(component, view, R.layout.audio_catalog_item);
  }
}
