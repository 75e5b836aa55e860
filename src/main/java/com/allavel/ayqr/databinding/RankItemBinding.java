/*
 * Exposes the rank row's story container and banner slot, and keeps the RankModel the row shows.
 * The subclass implements setM and schedules the refresh, while getM only returns the last value
 * set, which may be null.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.allavel.ayqr.model.RankModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of rank_item: one ranked story (`item`) with its place badge, and a banner slot `flAd`.
 */
public abstract class RankItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout item;

  @Bindable
  protected RankModel mM;

  protected RankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAd,
      LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
    this.item = item;
  }

  /**
   * An implementation must mark m dirty so that the next rebind reads the new model.
   */
  public abstract void setM(@Nullable RankModel m);

  @Nullable
  public RankModel getM() {
    return mM;
  }
}
