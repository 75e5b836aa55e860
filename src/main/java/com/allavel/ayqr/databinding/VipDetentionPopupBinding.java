/*
 * Declares the typed binding for the VIP retention popup layout, exposing its cancel text and
 * close image as fields. Every inflate and bind variant targets the vip_detention_popup layout,
 * and the variants without a component pass DataBindingUtil's default one.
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

import com.allavel.ayqr.R;

public abstract class VipDetentionPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  /**
   * The subclass supplies both views after mapping the layout; the fields are assigned once and
   * never change.
   */
  protected VipDetentionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
  }

  @NonNull
  public static VipDetentionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipDetentionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the concrete binding for this layout id, adding the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<VipDetentionPopupBinding>inflateInternal(inflater, R.layout.vip_detention_popup, root, attachToRoot, component);
  }

  @NonNull
  public static VipDetentionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipDetentionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<VipDetentionPopupBinding>inflateInternal(inflater, R.layout.vip_detention_popup, null, false, component);
  }

  @NonNull
  public static VipDetentionPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipDetentionPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (VipDetentionPopupBinding)bind(component, view, R.layout.vip_detention_popup);
  }
}
