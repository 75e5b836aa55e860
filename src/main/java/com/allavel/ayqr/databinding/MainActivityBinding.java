/*
 * Gives typed access to the main screen's page container and its bottom indicator. The layout has
 * no variables, so the subclass only locates the views and has nothing to rebind.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of main_activity that the code reaches. The layout declares no variables.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final MagicIndicator bottomBar;

  /**
   * The local field count is passed through unchanged; the subclass passes 0 because nothing is
   * observed.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager,
      MagicIndicator bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.bottomBar = bottomBar;
  }
}
