/*
 * Declares the typed binding for the purchase-succeeded popup layout, exposing its close image,
 * its content and tips texts and its ok button as fields. Every inflate and bind method resolves
 * to the vip_buy_succeed_popup layout, and the shorter forms forward DataBindingUtil's default
 * component.
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.allavel.ayqr.R;

public abstract class VipBuySucceedPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeTextView ok;

  @NonNull
  public final TextView tips;

  /**
   * The fields are final and filled once, from views the subclass has already located in the
   * layout.
   */
  protected VipBuySucceedPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView content, ShapeTextView ok, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.content = content;
    this.ok = ok;
    this.tips = tips;
  }

  @NonNull
  public static VipBuySucceedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipBuySucceedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the concrete binding for this layout id; attachToRoot decides whether
    // the inflated view is added to root.
    return ViewDataBinding.<VipBuySucceedPopupBinding>inflateInternal(inflater, R.layout.vip_buy_succeed_popup, root, attachToRoot, component);
  }

  @NonNull
  public static VipBuySucceedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipBuySucceedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, unlike the variant above that takes root.
    return ViewDataBinding.<VipBuySucceedPopupBinding>inflateInternal(inflater, R.layout.vip_buy_succeed_popup, null, false, component);
  }

  @NonNull
  public static VipBuySucceedPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipBuySucceedPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (VipBuySucceedPopupBinding)bind(component, view, R.layout.vip_buy_succeed_popup);
  }
}
