/*
 * Exposes the feedback record screen's title bar, StateLayout and RecyclerView as public final
 * fields for screen code to drive. The concrete binding supplies them, found by id, and no data is
 * bound.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of feedback_record_activity that the code reaches. The layout declares no variables.
 */
public abstract class FeedbackRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the concrete binding passes 0, since
   * nothing is observed.
   */
  protected FeedbackRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar,
      StateLayout state,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.state = state;
    this.rv = rv;
  }
}
