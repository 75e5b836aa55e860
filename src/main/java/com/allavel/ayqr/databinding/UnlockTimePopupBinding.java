package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of unlock_time_popup that the code reaches. The layout declares no variables.
 */
public abstract class UnlockTimePopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  protected UnlockTimePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }
}
