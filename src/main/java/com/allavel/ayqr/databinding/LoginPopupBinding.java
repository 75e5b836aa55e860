/*
 * Declares the popup layout's four views as final fields set once in the constructor, plus the
 * popup slot. The subclass supplies the views from the inflated tree and implements setPopup.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.popup.LoginPopup;

/**
 * Views of login_popup, and its one variable, popup: the check image follows popup.checkImg.
 */
public abstract class LoginPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView wxLogin;

  /**
   * Null until setPopup is called; the subclass reads it on every binding pass.
   */
  @Bindable
  protected LoginPopup mPopup;

  protected LoginPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, ImageView check, ImageView close, TextView wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.check = check;
    this.close = close;
    this.wxLogin = wxLogin;
  }

  /**
   * The implementation stores popup, notifies its variable id and requests a rebind.
   */
  public abstract void setPopup(@Nullable LoginPopup popup);

  @Nullable
  public LoginPopup getPopup() {
    return mPopup;
  }
}
