/*
 * Typed references to the home screen's views and the HomeViewModel slot. A concrete subclass
 * finds the views in the inflated tree and passes them up. Its setVm stores the model, which the
 * binding reads on each pass to show uiState in `state`.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.allavel.ayqr.module.home.HomeViewModel;
import com.drake.statelayout.StateLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of home_fragment: the title bar with search box and history button, the column tabs and their pages; `state` shows vm.uiState.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView history;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Replaced only through setVm. While it is null, the state layout is bound with null.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * The parameters come in alphabetical order, not layout order, and the subclass casts each array
   * slot to match.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView history,
      MagicIndicator indicator,
      LinearLayout search,
      StateLayout state,
      LinearLayout titleBar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.history = history;
    this.indicator = indicator;
    this.search = search;
    this.state = state;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  /**
   * Returns null until setVm is called.
   */
  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }
}
