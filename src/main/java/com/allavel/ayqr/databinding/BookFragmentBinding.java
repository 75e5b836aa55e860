/*
 * Abstract binding for the book_fragment layout. It exposes a final field for each view with an id
 * in that layout, plus a @Bindable view-model field mVm. Instances come either from the static
 * inflate methods, which inflate R.layout.book_fragment, or from bind on a view that already holds
 * that layout. The variants without a component argument pass DataBindingUtil's default component
 * to the deprecated ones. setVm is abstract, so storing the view model and reacting to it belong
 * to the concrete subclass; callers reach the views directly through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.allavel.ayqr.R;
import com.allavel.ayqr.module.book.BookFragmentViewModel;
import com.allavel.ayqr.view.VerticalScrollView;

public abstract class BookFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout adUnlock;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ShapeLinearLayout alipay;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ShapeLinearLayout listenBook;

  @NonNull
  public final LinearLayout needVipLayout;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final ShapeTextView openVip;

  @NonNull
  public final FrameLayout readingCompletion;

  @NonNull
  public final LinearLayout recommend;

  /**
   * Typed as the app's own VerticalScrollView, so callers can use its members without a cast.
   */
  @NonNull
  public final VerticalScrollView scrollView;

  @NonNull
  public final LinearLayout scrollViewContent;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final LinearLayout unlockLayout;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final RecyclerView vipRv;

  @NonNull
  public final ShapeLinearLayout wxPay;

  /**
   * getVm returns this field; it is null until a subclass's setVm assigns it, so callers of getVm
   * must handle null.
   */
  @Bindable
  protected BookFragmentViewModel mVm;

  /**
   * Every view argument is stored once in a final field, in alphabetical order of name. Several
   * share a type, such as LinearLayout, so the compiler cannot catch a subclass that passes them
   * in the wrong order.
   */
  protected BookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout adUnlock, TextView agreement, ShapeLinearLayout alipay, ImageView check,
      LinearLayout content, LinearLayout header, ShapeLinearLayout listenBook,
      LinearLayout needVipLayout, LinearLayout next, ShapeTextView openVip,
      FrameLayout readingCompletion, LinearLayout recommend, VerticalScrollView scrollView,
      LinearLayout scrollViewContent, StateLayout state, LinearLayout unlockLayout,
      LinearLayout vipLayout, RecyclerView vipRv, ShapeLinearLayout wxPay) {
    // _localFieldCount is forwarded so the base class can size its table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.adUnlock = adUnlock;
    this.agreement = agreement;
    this.alipay = alipay;
    this.check = check;
    this.content = content;
    this.header = header;
    this.listenBook = listenBook;
    this.needVipLayout = needVipLayout;
    this.next = next;
    this.openVip = openVip;
    this.readingCompletion = readingCompletion;
    this.recommend = recommend;
    this.scrollView = scrollView;
    this.scrollViewContent = scrollViewContent;
    this.state = state;
    this.unlockLayout = unlockLayout;
    this.vipLayout = vipLayout;
    this.vipRv = vipRv;
    this.wxPay = wxPay;
  }

  /**
   * The value passed here becomes visible through getVm only once a subclass implementation
   * assigns mVm.
   */
  public abstract void setVm(@Nullable BookFragmentViewModel vm);

  @Nullable
  public BookFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, the form most callers use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; in either case a non-null root
    // supplies the layout params.
    return ViewDataBinding.<BookFragmentBinding>inflateInternal(inflater, R.layout.book_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout params until it is added to a
    // container.
    return ViewDataBinding.<BookFragmentBinding>inflateInternal(inflater, R.layout.book_fragment, null, false, component);
  }

  @NonNull
  public static BookFragmentBinding bind(@NonNull View view) {
    // Forwards with the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BookFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a book_fragment layout, since the base bind chooses the
    // binding by that layout id.
    return (BookFragmentBinding)bind(component, view, R.layout.book_fragment);
  }
}
