/*
 * Holds the three view handles of the first payment-failure popup plus its m and popup variables.
 * The subclass supplies the views through the constructor and implements both setters; the getters
 * only return the stored fields.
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
 * Views of pay_fail_popup_1 and its variables m (id 2) and popup (id 3).
 */
public abstract class PayFailPopup1Binding extends ViewDataBinding {
  @NonNull public final ImageView close;
  @NonNull public final TextView title;
  @NonNull public final TextView unlock;

  @Bindable
  protected com.allavel.ayqr.model.BookDetailModel mM;
  @Bindable
  protected com.allavel.ayqr.popup.PayFailPopup1 mPopup;

  protected PayFailPopup1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView title, TextView unlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.title = title;
    this.unlock = unlock;
  }

  /**
   * Implemented in PayFailPopup1BindingImpl, which only stores the value. Because that class's
   * executeBindings is empty, setting m or popup changes no view.
   */
  public abstract void setM(@Nullable com.allavel.ayqr.model.BookDetailModel m);

  public abstract void setPopup(@Nullable com.allavel.ayqr.popup.PayFailPopup1 popup);

  @Nullable
  public com.allavel.ayqr.model.BookDetailModel getM() {
    return mM;
  }

  @Nullable
  public com.allavel.ayqr.popup.PayFailPopup1 getPopup() {
    return mPopup;
  }
}
