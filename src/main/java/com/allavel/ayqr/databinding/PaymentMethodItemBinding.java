/*
 * Declares the root LinearLayout of the first payment-method row and its m variable. The subclass
 * supplies the root through the constructor and implements setM, which also observes the model.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One payment method row of payment_method_item (root id item) and its model variable m (id 2).
 */
public abstract class PaymentMethodItemBinding extends ViewDataBinding {
  @NonNull public final LinearLayout item;

  @Bindable
  protected com.allavel.ayqr.model.PaymentItemModel mM;

  protected PaymentMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * Implemented in the subclass, which registers m for change notices before storing it.
   */
  public abstract void setM(@Nullable com.allavel.ayqr.model.PaymentItemModel m);

  @Nullable
  public com.allavel.ayqr.model.PaymentItemModel getM() {
    return mM;
  }
}
