/*
 * Gives typed access to the audio player screen in R.layout.audio_activity. Eighteen views, from
 * playback controls and a TextSeekBar to a StateLayout and a TitleBar, are passed in by a subclass
 * constructor and kept in public final fields. The layout also binds an AudioViewModel variable:
 * setVm is left to the subclass, which reacts to it, while getVm returns what was stored in mVm.
 * Static inflate and bind methods create or wrap the layout, and the overloads without a component
 * forward DataBindingUtil's default component.
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.allavel.ayqr.R;
import com.allavel.ayqr.module.audio.AudioViewModel;
import com.allavel.ayqr.view.seekbar.TextSeekBar;

public abstract class AudioActivityBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView addBookshelf;

  @NonNull
  public final ImageView addTime;

  @NonNull
  public final ShapeTextView catalog;

  @NonNull
  public final MaterialButton listeningAndReading;

  @NonNull
  public final ImageView minusTime;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView pre;

  /**
   * This field is a view in the layout named root. It is unrelated to the root parameter of the
   * inflate overloads, which is the parent container.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextSeekBar seekbar;

  @NonNull
  public final ShapeTextView share;

  @NonNull
  public final ShapeTextView speed;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final ShapeTextView time;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MaterialButton tone;

  @NonNull
  public final ShapeLinearLayout vipTips;

  /**
   * Holds the view model last passed to setVm and is null until then. Subclasses write it
   * directly.
   */
  @Bindable
  protected AudioViewModel mVm;

  protected AudioActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView addBookshelf, ImageView addTime, ShapeTextView catalog,
      MaterialButton listeningAndReading, ImageView minusTime, ImageView next, ImageView pause,
      ImageView play, ImageView pre, LinearLayout root, TextSeekBar seekbar, ShapeTextView share,
      ShapeTextView speed, StateLayout state, ShapeTextView time, TitleBar titleBar,
      MaterialButton tone, ShapeLinearLayout vipTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBookshelf = addBookshelf;
    this.addTime = addTime;
    this.catalog = catalog;
    this.listeningAndReading = listeningAndReading;
    this.minusTime = minusTime;
    this.next = next;
    this.pause = pause;
    this.play = play;
    this.pre = pre;
    this.root = root;
    this.seekbar = seekbar;
    this.share = share;
    this.speed = speed;
    this.state = state;
    this.time = time;
    this.titleBar = titleBar;
    this.tone = tone;
    this.vipTips = vipTips;
  }

  /**
   * Implementations must store vm in mVm and schedule a rebind so that the views reflect the new
   * model.
   */
  public abstract void setVm(@Nullable AudioViewModel vm);

  @Nullable
  public AudioViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates under root when one is given. With attachToRoot false, the view gets root's layout
   * params but is not added to it.
   */
  @NonNull
  public static AudioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioActivityBinding>inflateInternal(inflater, R.layout.audio_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller places the root view.
   */
  @NonNull
  public static AudioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioActivityBinding>inflateInternal(inflater, R.layout.audio_activity, null, false, component);
  }

  /**
   * The view must be inflated from audio_activity, because the lookup below is keyed by that
   * layout id.
   */
  public static AudioActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AudioActivityBinding)bind(component, view, R.layout.audio_activity);
  }
}
