/*
 * Holds typed references to nine views of a settings screen so callers can use them directly.
 * SettingActivityBindingImpl finds each view by id and passes it into this constructor.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hjq.bar.TitleBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of setting_activity that the code reaches. The layout declares no variables.
 */
public abstract class SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout cancelAccount;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View cancelAccountLine;

  @NonNull
  public final TextView exitLogin;

  /**
   * The parameter order matches slots 1 to 9 of the binding array in SettingActivityBindingImpl.
   * Reordering a parameter would put a view under the wrong field or fail its cast.
   */
  protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar,
      LinearLayout clearCache,
      TextView cacheSize,
      LinearLayout privacyPolicy,
      LinearLayout userAgreement,
      LinearLayout about,
      LinearLayout cancelAccount,
      View cancelAccountLine,
      TextView exitLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.clearCache = clearCache;
    this.cacheSize = cacheSize;
    this.privacyPolicy = privacyPolicy;
    this.userAgreement = userAgreement;
    this.about = about;
    this.cancelAccount = cancelAccount;
    this.cancelAccountLine = cancelAccountLine;
    this.exitLogin = exitLogin;
  }
}
