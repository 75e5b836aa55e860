/*
 * Holds the bindable FeedbackRecordItemModel m for a feedback record row and exposes no views. The
 * concrete binding stores the model through setM, and getM returns it, or null before it is first
 * set.
 */
package com.allavel.ayqr.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.model.FeedbackRecordItemModel;

/**
 * Base binding for feedback_record_item: one sent feedback and, once answered, its reply.
 */
public abstract class FeedbackRecordItemBinding extends ViewDataBinding {
  @Bindable
  protected FeedbackRecordItemModel mM;

  protected FeedbackRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setM(@Nullable FeedbackRecordItemModel M);

  @Nullable
  public FeedbackRecordItemModel getM() {
    return mM;
  }
}
