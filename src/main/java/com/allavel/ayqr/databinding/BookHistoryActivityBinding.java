/*
 * Declares the binding for the book_history_activity layout, exposing its paging refresh
 * container, RecyclerView and title bar as final fields set once by the constructor. Every static
 * inflate and bind factory resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.book_history_activity. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.allavel.ayqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.allavel.ayqr.R;

public abstract class BookHistoryActivityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * slots that subclass tracks.
   */
  protected BookHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout page, RecyclerView rv, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static BookHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookHistoryActivityBinding>inflateInternal(inflater, R.layout.book_history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BookHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<BookHistoryActivityBinding>inflateInternal(inflater, R.layout.book_history_activity, null, false, component);
  }

  public static BookHistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookHistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from book_history_activity.
    return (BookHistoryActivityBinding)bind(component, view, R.layout.book_history_activity);
  }
}
