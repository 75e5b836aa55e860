/*
 * Holds typed references to the rank screen's title bar, paged refresh container and list. The
 * layout has no variables, so the subclass only wires these views.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of rank_activity that the code reaches. The layout declares no variables.
 */
public abstract class RankActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  /**
   * The fields are final and are filled in argument order, so callers must pass the views as title
   * bar, page, then list.
   */
  protected RankActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar,
      PageRefreshLayout page,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.page = page;
    this.rv = rv;
  }
}
