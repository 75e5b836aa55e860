/*
 * Holds the root row view of a help question item and the ContentModel bound to it. The subclass
 * implements setM to observe the model and refill the row.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.model.HelpItemModel;

/**
 * Base binding for help_content_item: one question (root `item`) with its answer below.
 */
public abstract class HelpContentItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  /**
   * Null until setM is called; getM returns it unchanged.
   */
  @Bindable
  protected HelpItemModel.ContentModel mM;

  protected HelpContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * HelpContentItemBindingImpl registers M for change notifications before storing it.
   */
  public abstract void setM(@Nullable HelpItemModel.ContentModel M);

  @Nullable
  public HelpItemModel.ContentModel getM() {
    return mM;
  }
}
