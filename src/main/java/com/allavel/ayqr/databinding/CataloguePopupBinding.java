/*
 * Exposes the popup's title, count and sort TextViews and its RecyclerView as public final fields,
 * so callers fill and wire them directly. The concrete binding finds these views in the layout and
 * passes them to this constructor.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of catalogue_popup that the code reaches. The layout declares no variables.
 */
public abstract class CataloguePopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView sort;

  @NonNull
  public final RecyclerView rv;

  protected CataloguePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView count,
      TextView sort,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.count = count;
    this.sort = sort;
    this.rv = rv;
  }
}
