/*
 * Abstract binding for the book_comment_reply layout. It holds final references to that layout's
 * views that have ids, plus the @Bindable model field mM, while a concrete subclass implements
 * setM and the actual view updates. Callers get an instance in one of two ways: inflate the layout
 * through a static inflate method, or attach to an already inflated view with bind. The overloads
 * without a component argument forward to the deprecated ones, passing DataBindingUtil's default
 * component.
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
import com.allavel.ayqr.model.BookCommentReplyModel;

public abstract class BookCommentReplyBinding extends ViewDataBinding {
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
   * getM returns whatever the subclass's setM last stored here; it stays null until setM is
   * called, so readers must handle null.
   */
  @Bindable
  protected BookCommentReplyModel mM;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register.
   * Each view argument is assigned once to a final field and never changes afterwards.
   */
  protected BookCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Abstract, so registering the model for change notifications and scheduling a rebind are left
   * to the concrete subclass.
   */
  public abstract void setM(@Nullable BookCommentReplyModel m);

  @Nullable
  public BookCommentReplyModel getM() {
    return mM;
  }

  @NonNull
  public static BookCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, the form most callers use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BookCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. attachToRoot has the usual LayoutInflater
    // meaning, with root, if non-null, supplying layout params.
    return ViewDataBinding.<BookCommentReplyBinding>inflateInternal(inflater, R.layout.book_comment_reply, root, attachToRoot, component);
  }

  @NonNull
  public static BookCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BookCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached and without parent
    // layout params.
    return ViewDataBinding.<BookCommentReplyBinding>inflateInternal(inflater, R.layout.book_comment_reply, null, false, component);
  }

  @NonNull
  public static BookCommentReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BookCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a book_comment_reply layout, since the base bind looks
    // the binding up by that layout id.
    return (BookCommentReplyBinding)bind(component, view, R.layout.book_comment_reply);
  }
}
