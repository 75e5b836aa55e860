/*
 * Holds the recommend header's allRank text, its rank and special lists, and its weekly-story
 * container, and keeps the RecommendHeaderModel they show. The subclass implements setM and
 * watches the model for changes, while getM returns the last value set, or null.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.allavel.ayqr.model.RecommendHeaderModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of recommend_header: this week's story (`recommend`), the specials row and the rank grid.
 */
public abstract class RecommendHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView allRank;

  @NonNull
  public final RecyclerView rankRv;

  @NonNull
  public final LinearLayout recommend;

  @NonNull
  public final RecyclerView specialRv;

  @Bindable
  protected RecommendHeaderModel mM;

  /**
   * Views are assigned in the order allRank, rankRv, recommend, specialRv, and callers must pass
   * them in that order.
   */
  protected RecommendHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allRank,
      RecyclerView rankRv,
      LinearLayout recommend,
      RecyclerView specialRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRank = allRank;
    this.rankRv = rankRv;
    this.recommend = recommend;
    this.specialRv = specialRv;
  }

  public abstract void setM(@Nullable RecommendHeaderModel m);

  @Nullable
  public RecommendHeaderModel getM() {
    return mM;
  }
}
