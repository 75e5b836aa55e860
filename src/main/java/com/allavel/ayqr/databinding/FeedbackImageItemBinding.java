/*
 * Declares the image item's close button as a public field so callers can reach it. Also holds the
 * bindable FeedbackImageModel m, which the concrete binding sets through setM and getM returns.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.model.FeedbackImageModel;

/**
 * Base binding for feedback_image_item: a picked image and its `close` button.
 */
public abstract class FeedbackImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @Bindable
  protected FeedbackImageModel mM;

  /**
   * The picked image view stays private to the concrete binding; only close is passed in here.
   */
  protected FeedbackImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  public abstract void setM(@Nullable FeedbackImageModel M);

  @Nullable
  public FeedbackImageModel getM() {
    return mM;
  }
}
