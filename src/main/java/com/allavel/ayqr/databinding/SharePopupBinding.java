/*
 * Holds typed references to the five TextViews of a share popup so callers can attach behavior to
 * them directly. SharePopupBindingImpl finds each view by id and passes it into this constructor.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of share_popup that the code reaches. The layout declares no variables.
 */
public abstract class SharePopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView friendCircle;

  @NonNull
  public final TextView wx;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView more;

  /**
   * The order matches slots 1 to 5 in SharePopupBindingImpl: cancel, friendCircle, wx, copy, more.
   */
  protected SharePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView friendCircle,
      TextView wx,
      TextView copy,
      TextView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.friendCircle = friendCircle;
    this.wx = wx;
    this.copy = copy;
    this.more = more;
  }
}
