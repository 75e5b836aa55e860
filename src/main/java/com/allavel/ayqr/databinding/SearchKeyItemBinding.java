/*
 * Declares the row handle for a search key: the public root LinearLayout `item` and the bindable
 * SearchKeyData `mM`. SearchKeyItemBindingImpl writes `mM` through setM and turns it into view
 * content.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.allavel.ayqr.data.SearchKeyData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of search_key_item: one suggestion (`item`), its alias and a "read now" mark.
 */
public abstract class SearchKeyItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @Bindable
  protected SearchKeyData mM;

  protected SearchKeyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * Implemented by SearchKeyItemBindingImpl, which also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setM(@Nullable SearchKeyData m);

  @Nullable
  public SearchKeyData getM() {
    return mM;
  }
}
