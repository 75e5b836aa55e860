/*
 * Gives typed access to R.layout.all_comment_popup, whose only named view is the close text view,
 * kept in a public final field. inflate creates the layout through
 * ViewDataBinding.inflateInternal, either under a parent or detached, and bind wraps a view
 * already inflated from this layout. Overloads without a component forward to the deprecated ones
 * with DataBindingUtil's default component.
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;

public abstract class AllCommentPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  protected AllCommentPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  @NonNull
  public static AllCommentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllCommentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllCommentPopupBinding>inflateInternal(inflater, R.layout.all_comment_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, which leaves the caller to place the root view.
   */
  @NonNull
  public static AllCommentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllCommentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AllCommentPopupBinding>inflateInternal(inflater, R.layout.all_comment_popup, null, false, component);
  }

  /**
   * The view must come from all_comment_popup, because the lookup below is keyed by that layout
   * id.
   */
  public static AllCommentPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllCommentPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (AllCommentPopupBinding)bind(component, view, R.layout.all_comment_popup);
  }
}
