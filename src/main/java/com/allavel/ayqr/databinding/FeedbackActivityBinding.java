/*
 * Declares the feedback screen's reachable views as public final fields, plus the bindable mVm
 * slot that the concrete binding fills through setVm. Screen code reads and wires the title bar,
 * image list, add, service and submit views directly. The content field and count follow the view
 * model through the concrete binding.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allavel.ayqr.module.help.FeedbackViewModel;
import com.hjq.bar.TitleBar;

/**
 * Base binding for feedback_activity. It holds a FeedbackViewModel as `vm`: the text and the
 * contact are two-way bound to vm.content and vm.email, `count` shows vm.formatLength.
 */
public abstract class FeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final EditText content;
  @NonNull
  public final TextView count;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final ImageView add;
  @NonNull
  public final TextView service;
  @NonNull
  public final TextView submit;

  @Bindable
  protected FeedbackViewModel mVm;

  protected FeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar,
      EditText content, TextView count, RecyclerView rv, ImageView add, TextView service, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.content = content;
    this.count = count;
    this.rv = rv;
    this.add = add;
    this.service = service;
    this.submit = submit;
  }

  /**
   * Implementations must store vm in mVm, because getVm and the bindings both read that field.
   */
  public abstract void setVm(@Nullable FeedbackViewModel vm);

  @Nullable
  public FeedbackViewModel getVm() {
    return mVm;
  }
}
