/*
 * Holds typed references to six views: an AppBarLayout, an ImageView, a FrameLayout, a TitleBar, a
 * StateLayout and a RecyclerView. SpecialActivityBindingImpl finds each view by id and passes it
 * into this constructor.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of special_activity that the code reaches. The layout declares no variables.
 */
public abstract class SpecialActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView titleThumb;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final RecyclerView rv;

  /**
   * The parameter order matches slots 1 to 6 of the binding array in SpecialActivityBindingImpl.
   */
  protected SpecialActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      ImageView titleThumb,
      FrameLayout toolbar,
      TitleBar titleBar,
      StateLayout state,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.titleThumb = titleThumb;
    this.toolbar = toolbar;
    this.titleBar = titleBar;
    this.state = state;
    this.rv = rv;
  }
}
