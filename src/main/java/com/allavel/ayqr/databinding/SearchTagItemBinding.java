/*
 * Declares the handle for a tag chip whose root is the single TextView `tag`.
 * SearchTagItemBindingImpl sets its text, background and text color from the bindable
 * SearchTagModel `mM`.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.TextView;
import com.allavel.ayqr.model.SearchTagModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of search_tag_item: one history or hot word (`tag`).
 */
public abstract class SearchTagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag;

  @Bindable
  protected SearchTagModel mM;

  protected SearchTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
  }

  /**
   * Implemented by SearchTagItemBindingImpl; the change shows on the next rebind.
   */
  public abstract void setM(@Nullable SearchTagModel m);

  @Nullable
  public SearchTagModel getM() {
    return mM;
  }
}
