package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of comment_operate_popup that the code reaches. The layout declares no variables.
 */
public abstract class CommentOperatePopupBinding extends ViewDataBinding {
  protected CommentOperatePopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
