package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of read_vip_content_tips_popup that the code reaches. The layout declares no variables.
 */
public abstract class ReadVipContentTipsPopupBinding extends ViewDataBinding {
  protected ReadVipContentTipsPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
