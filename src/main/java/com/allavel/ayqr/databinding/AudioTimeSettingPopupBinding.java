/*
 * Declares the binding for the audio_time_setting_popup layout and exposes its close ImageView,
 * its RecyclerView rv and its title TextView as non-null fields. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id. The non-deprecated ones supply
 * DataBindingUtil's default component. bind wraps a view that has already been inflated. The
 * layout declares no variables, so there are no setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.allavel.ayqr.R;

public abstract class AudioTimeSettingPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes views already cast from the mapped bindings array; the local field count
   * goes straight to ViewDataBinding.
   */
  protected AudioTimeSettingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, RecyclerView rv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static AudioTimeSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioTimeSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root's layout
    // parameters.
    return ViewDataBinding.<AudioTimeSettingPopupBinding>inflateInternal(inflater, R.layout.audio_time_setting_popup, root, attachToRoot, component);
  }

  @NonNull
  public static AudioTimeSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioTimeSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the root
    // view.
    return ViewDataBinding.<AudioTimeSettingPopupBinding>inflateInternal(inflater, R.layout.audio_time_setting_popup, null, false, component);
  }

  public static AudioTimeSettingPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioTimeSettingPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tag marks it as this layout; the layout id is passed so the
    // correct binding is built.
    return (AudioTimeSettingPopupBinding)bind(component, view, R.layout.audio_time_setting_popup);
  }
}
