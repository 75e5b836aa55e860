package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.model.RankModel;

/**
 * Binding of recommend_rank_item: the root row `rankItem` of one story in the home rank grid,
 * holding one nullable RankModel, m.
 */
public abstract class RecommendRankItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rankItem;

  @Bindable
  protected RankModel mM;

  protected RecommendRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rankItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankItem = rankItem;
  }

  public abstract void setM(@Nullable RankModel m);

  @Nullable
  public RankModel getM() {
    return mM;
  }
}
