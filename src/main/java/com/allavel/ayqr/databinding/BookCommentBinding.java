/*
 * Declares the binding for the book_comment layout. It exposes seven views: an avatar image, a
 * content FrameLayout, an expand MaterialButton, an expandContent LinearLayout, a name TextView,
 * an operate image and a time LinearLayout. It also holds the bindable BookCommentModel mM. setM
 * is abstract so the concrete subclass can observe the model and schedule a rebind, while getM
 * returns the stored value. The inflate and bind overloads resolve through ViewDataBinding with
 * R.layout.book_comment.
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.allavel.ayqr.R;
import com.allavel.ayqr.model.BookCommentModel;

public abstract class BookCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final MaterialButton expand;

  @NonNull
  public final LinearLayout expandContent;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView operate;

  @NonNull
  public final LinearLayout time;

  /**
   * Holds the comment model last passed to setM, or null before any call.
   */
  @Bindable
  protected BookCommentModel mM;

  /**
   * The views come from the subclass's bindings array in this parameter order and never change
   * afterwards.
   */
  protected BookCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, FrameLayout content, MaterialButton expand, LinearLayout expandContent,
      TextView name, ImageView operate, LinearLayout time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.expand = expand;
    this.expandContent = expandContent;
    this.name = name;
    this.operate = operate;
    this.time = time;
  }

  /**
   * Implementations register the model for change notifications before storing it.
   */
  public abstract void setM(@Nullable BookCommentModel M);

  @Nullable
  public BookCommentModel getM() {
    // Returns the stored model without forcing pending bindings to run.
    return mM;
  }

  @NonNull
  public static BookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout becomes attached to root only when attachToRoot is true.
    return ViewDataBinding.<BookCommentBinding>inflateInternal(inflater, R.layout.book_comment, root, attachToRoot, component);
  }

  @NonNull
  public static BookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree has no parent; the caller decides where it goes.
    return ViewDataBinding.<BookCommentBinding>inflateInternal(inflater, R.layout.book_comment, null, false, component);
  }

  public static BookCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to the book_comment layout, whose id is passed.
    return (BookCommentBinding)bind(component, view, R.layout.book_comment);
  }
}
