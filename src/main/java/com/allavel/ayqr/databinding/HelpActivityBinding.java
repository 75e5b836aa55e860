/*
 * Declares typed references to the help screen's title bar, state layout, two lists and two text
 * views, plus the HelpViewModel slot. A concrete subclass finds these views in the inflated tree
 * and passes them to the constructor. It also implements setVm to store the model and schedule a
 * rebind that shows uiState in `state`.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allavel.ayqr.module.help.HelpViewModel;
import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;

/**
 * Base binding for help_activity. It holds a HelpViewModel as `vm`; its uiState drives `state`.
 */
public abstract class HelpActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final StateLayout state;
  @NonNull
  public final RecyclerView headRv;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TextView service;
  @NonNull
  public final TextView feedback;

  @Bindable
  protected HelpViewModel mVm;

  /**
   * The subclass constructor passes the views it found. The base ViewDataBinding keeps the root
   * and the number of observed local fields.
   */
  protected HelpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar,
      StateLayout state, RecyclerView headRv, RecyclerView rv, TextView service, TextView feedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.state = state;
    this.headRv = headRv;
    this.rv = rv;
    this.service = service;
    this.feedback = feedback;
  }

  /**
   * The implementation must store vm in mVm and request a rebind so that the state view follows
   * the new model's uiState.
   */
  public abstract void setVm(@Nullable HelpViewModel vm);

  @Nullable
  public HelpViewModel getVm() {
    // Returns null until setVm is first called, or after setVm(null).
    return mVm;
  }
}
