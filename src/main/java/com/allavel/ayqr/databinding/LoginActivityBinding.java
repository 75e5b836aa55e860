/*
 * Typed references to the login screen's agreement text, check image, close button and sign-in
 * text, plus the LoginActivity variable. The subclass implements setActivity and binds the check
 * image from it.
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
 * Views of login_activity and its activity variable (id 1), whose checkImg the check box shows.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull public final TextView agreement;
  @NonNull public final ImageView check;
  @NonNull public final ImageView close;
  @NonNull public final TextView wxLogin;

  /**
   * Holds the activity instance itself, so the binding can read its checkImg LiveData directly.
   * Null until setActivity is called.
   */
  @Bindable
  protected com.allavel.ayqr.module.login.LoginActivity mActivity;

  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, ImageView check, ImageView close, TextView wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.check = check;
    this.close = close;
    this.wxLogin = wxLogin;
  }

  /**
   * The implementation stores the activity and schedules a rebind that re-observes its checkImg.
   */
  public abstract void setActivity(@Nullable com.allavel.ayqr.module.login.LoginActivity activity);

  @Nullable
  public com.allavel.ayqr.module.login.LoginActivity getActivity() {
    return mActivity;
  }
}
