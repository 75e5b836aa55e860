/*
 * Declares the view handles and the vm variable of the paged-list fragment layout.
 * OtherFragmentBindingImpl passes page and rv to the constructor and implements setVm, which also
 * schedules a rebind.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.allavel.ayqr.module.home.OtherViewModel;
import com.drake.brv.PageRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of other_fragment: a paged list; `page` shows vm.uiState.
 */
public abstract class OtherFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected OtherViewModel mVm;

  protected OtherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout page,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.rv = rv;
  }

  /**
   * Implemented by the subclass, which stores vm and sets a dirty bit; getVm only reads the stored
   * field.
   */
  public abstract void setVm(@Nullable OtherViewModel vm);

  @Nullable
  public OtherViewModel getVm() {
    return mVm;
  }
}
