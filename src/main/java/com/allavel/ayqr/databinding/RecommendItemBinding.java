/*
 * Holds the recommend row's story container and banner slot, and keeps the BookModel the row
 * shows. The subclass implements setM and schedules the refresh, while getM returns the last model
 * set, or null.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.allavel.ayqr.model.BookModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of recommend_item: one story row (`book`) with a banner slot `flAd` below it.
 */
public abstract class RecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout book;

  @NonNull
  public final FrameLayout flAd;

  @Bindable
  protected BookModel mM;

  /**
   * In the subclass, book is the layout root, so this reference and the binding's root are the
   * same view.
   */
  protected RecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout book,
      FrameLayout flAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.book = book;
    this.flAd = flAd;
  }

  public abstract void setM(@Nullable BookModel m);

  @Nullable
  public BookModel getM() {
    return mM;
  }
}
