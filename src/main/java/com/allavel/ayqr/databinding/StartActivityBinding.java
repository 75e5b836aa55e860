package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of start_activity that the code reaches. The layout declares no variables.
 */
public abstract class StartActivityBinding extends ViewDataBinding {
  protected StartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
