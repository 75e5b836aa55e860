package com.orange.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of common_loading_popup, the base library's loading spinner. The layout declares no
 * variables and no views with ids.
 */
public abstract class CommonLoadingPopupBinding extends ViewDataBinding {
  protected CommonLoadingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
