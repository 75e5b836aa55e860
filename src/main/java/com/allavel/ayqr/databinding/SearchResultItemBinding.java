/*
 * Declares the row handle for a search result: the public root LinearLayout `item` and the
 * bindable SearchResultModel `mM`. SearchResultItemBindingImpl implements setM, registers the
 * model for change notifications and renders it into seven child views.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.allavel.ayqr.model.SearchResultModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of search_result_item: one result (`item`) with the keyword highlighted and the reading progress.
 */
public abstract class SearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @Bindable
  protected SearchResultModel mM;

  protected SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * Implementations also refresh the row when the model itself reports a change.
   */
  public abstract void setM(@Nullable SearchResultModel m);

  @Nullable
  public SearchResultModel getM() {
    return mM;
  }
}
