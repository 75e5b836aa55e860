package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Views of vip_buy_activity in the order the Impl passes them, and its vm variable (id 4).
 */
public abstract class VipBuyActivityBinding extends ViewDataBinding {
  @NonNull public final ShapeFrameLayout buy1;
  @NonNull public final ShapeFrameLayout buy2;
  @NonNull public final ShapeFrameLayout buy3;
  @NonNull public final AppCompatCheckBox checkBox;
  @NonNull public final ImageView close;
  @NonNull public final ShapeTextView openImmediately;
  @NonNull public final TextView renewalRule;
  @NonNull public final StateLayout state;
  @NonNull public final TextView tips;
  @NonNull public final ImageView topBg;

  @Bindable
  protected com.allavel.ayqr.module.vip.VipBuyViewModel mVm;

  protected VipBuyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout buy1, ShapeFrameLayout buy2, ShapeFrameLayout buy3, AppCompatCheckBox checkBox,
      ImageView close, ShapeTextView openImmediately, TextView renewalRule, StateLayout state,
      TextView tips, ImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buy1 = buy1;
    this.buy2 = buy2;
    this.buy3 = buy3;
    this.checkBox = checkBox;
    this.close = close;
    this.openImmediately = openImmediately;
    this.renewalRule = renewalRule;
    this.state = state;
    this.tips = tips;
    this.topBg = topBg;
  }

  public abstract void setVm(@Nullable com.allavel.ayqr.module.vip.VipBuyViewModel vm);

  @Nullable
  public com.allavel.ayqr.module.vip.VipBuyViewModel getVm() {
    return mVm;
  }
}
