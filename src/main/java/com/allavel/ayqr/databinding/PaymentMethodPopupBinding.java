/*
 * Holds the close, ok and rv handles of the first payment-method popup. The subclass passes them
 * through the constructor and binds nothing else, so callers work on these views directly.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of payment_method_popup that the code reaches. The layout declares no variables.
 */
public abstract class PaymentMethodPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView rv;

  protected PaymentMethodPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close,
      TextView ok,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ok = ok;
    this.rv = rv;
  }
}
