/*
 * Holds the recommend screen's paged refresh container and list, plus the view model whose state
 * drives the container. The subclass implements setVm and does the binding, while getVm returns
 * the last model set, or null.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.allavel.ayqr.module.home.RecommendViewModel;
import com.drake.brv.PageRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of recommend_fragment: a paged list; `page` shows vm.uiState.
 */
public abstract class RecommendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected RecommendViewModel mVm;

  /**
   * _localFieldCount tells the parent how many observed sources the subclass registers; the
   * subclass passes 1.
   */
  protected RecommendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout page,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.rv = rv;
  }

  public abstract void setVm(@Nullable RecommendViewModel vm);

  @Nullable
  public RecommendViewModel getVm() {
    return mVm;
  }
}
