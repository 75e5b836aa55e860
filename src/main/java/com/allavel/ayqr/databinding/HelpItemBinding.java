/*
 * Exposes the single text view of a help category row and the HelpItemModel it shows. The subclass
 * writes the text, background and text color from that model.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.model.HelpItemModel;

/**
 * Base binding for help_item: one category of the help screen, the root text view `tag`.
 */
public abstract class HelpItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag;

  /**
   * Null until setM is called; getM returns it unchanged.
   */
  @Bindable
  protected HelpItemModel mM;

  protected HelpItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
  }

  public abstract void setM(@Nullable HelpItemModel M);

  @Nullable
  public HelpItemModel getM() {
    return mM;
  }
}
