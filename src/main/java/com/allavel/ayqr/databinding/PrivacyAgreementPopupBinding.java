/*
 * Holds the title, exit, ok and content text views of the privacy agreement popup. The subclass
 * passes them through the constructor and binds nothing else, so callers work on these views
 * directly.
 */
package com.allavel.ayqr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of privacy_agreement_popup that the code reaches. The layout declares no variables.
 */
public abstract class PrivacyAgreementPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView content;

  protected PrivacyAgreementPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView exit,
      TextView ok,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.exit = exit;
    this.ok = ok;
    this.content = content;
  }
}
