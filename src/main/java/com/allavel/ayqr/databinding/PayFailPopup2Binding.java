/*
 * Holds the seven view handles of the second payment-failure popup and its m and popup variables.
 * The subclass passes the views to the constructor in the order agreement, amount, check, close,
 * desc, time, vipTryOut, and it implements both setters. Only popup feeds a binding, the check
 * image; m is stored but no binding reads it.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of pay_fail_popup_2 and its variables m (id 2) and popup (id 3), whose checkImg the check image shows.
 */
public abstract class PayFailPopup2Binding extends ViewDataBinding {
  @NonNull public final TextView agreement;
  @NonNull public final TextView amount;
  @NonNull public final ImageView check;
  @NonNull public final ImageView close;
  @NonNull public final TextView desc;
  @NonNull public final TextView time;
  @NonNull public final TextView vipTryOut;

  @Bindable
  protected com.allavel.ayqr.model.BookDetailModel mM;
  @Bindable
  protected com.allavel.ayqr.popup.PayFailPopup2 mPopup;

  protected PayFailPopup2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, TextView amount, ImageView check, ImageView close, TextView desc, TextView time, TextView vipTryOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.amount = amount;
    this.check = check;
    this.close = close;
    this.desc = desc;
    this.time = time;
    this.vipTryOut = vipTryOut;
  }

  /**
   * Stores m only and schedules no rebind.
   */
  public abstract void setM(@Nullable com.allavel.ayqr.model.BookDetailModel m);

  /**
   * Setting popup schedules a pass that re-reads its checkImg.
   */
  public abstract void setPopup(@Nullable com.allavel.ayqr.popup.PayFailPopup2 popup);

  @Nullable
  public com.allavel.ayqr.model.BookDetailModel getM() {
    return mM;
  }

  @Nullable
  public com.allavel.ayqr.popup.PayFailPopup2 getPopup() {
    return mPopup;
  }
}
