package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of update_popup that the code reaches. The layout declares no variables.
 */
public abstract class UpdatePopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView content;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView updateNow;

  protected UpdatePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionName,
      TextView content,
      ProgressBar progressBar,
      TextView progressText,
      TextView cancel,
      TextView updateNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionName = versionName;
    this.content = content;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.cancel = cancel;
    this.updateNow = updateNow;
  }
}
