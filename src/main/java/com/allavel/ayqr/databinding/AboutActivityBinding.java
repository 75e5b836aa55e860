/*
 * Gives typed access to the views of R.layout.about_activity: a subclass constructor passes in the
 * five views, which are kept in public final fields for the screen to use. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps a view that
 * is already inflated. Overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil's default component. The class declares no binding variables, so it only exposes
 * views.
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.allavel.ayqr.R;

public abstract class AboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView version;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed
   * straight to ViewDataBinding.
   */
  protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkUpdate, LinearLayout clearCache, TextView copyright, TitleBar titleBar,
      TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkUpdate = checkUpdate;
    this.clearCache = clearCache;
    this.copyright = copyright;
    this.titleBar = titleBar;
    this.version = version;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller has to add the root view to a
   * container itself.
   */
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, null, false, component);
  }

  /**
   * The view must come from about_activity, because the lookup below is keyed by that layout id.
   */
  public static AboutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AboutActivityBinding)bind(component, view, R.layout.about_activity);
  }
}
