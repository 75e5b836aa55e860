/*
 * Concrete binding for book_comment_reply that pushes one observable model into the views using
 * dirty bits. Two things set bit 0x1: setM, and a change notification from the model.
 * invalidateAll sets bit 0x2 for the one-time bindings. requestRebind then schedules
 * executeBindings, which snapshots and clears the bits and updates only the views they cover. The
 * model's expandContent flag drives both the expandContent view and the line limit of the text
 * view in slot 2. The avatar load runs only after a full invalidation.
 */
package com.allavel.ayqr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.R;

public class BookCommentReplyBindingImpl extends BookCommentReplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 4 to 8 of the bindings array. Slots 0 to 3 hold the bound views
    // without ids, giving the 9 slots requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 4);
    sViewsWithIds.put(R.id.operate, 5);
    sViewsWithIds.put(R.id.content, 6);
    sViewsWithIds.put(R.id.time, 7);
    sViewsWithIds.put(R.id.expand, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public BookCommentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the views in the slot order used by the cast list
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BookCommentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: only the model, at local field id 0, is observed.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        );
    // The tags used to locate bound views during mapping are reset to null once the views are in
    // hand.
    this.avatar.setTag(null);
    this.expandContent.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Runs last so the first executeBindings finds dirty bits and fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x2 is set, yet executeBindings tests the model bindings with mask 0x3. Since 0x2 &
        // 0x3 = 0x2, they still rerun together with the avatar load.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the model; any other id returns false, telling the caller the variable was
    // not handled here.
    if (2 == variableId) {
      setM((com.allavel.ayqr.model.BookCommentReplyModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setM(@Nullable com.allavel.ayqr.model.BookCommentReplyModel M) {
    // Registers the new model as observed local field 0 before storing it, so later notifications
    // from it reach onFieldChange.
    updateRegistration(0, M);
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeM((com.allavel.ayqr.model.BookCommentReplyModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeM(com.allavel.ayqr.model.BookCommentReplyModel M, int fieldId) {
    // Only field id 0 marks the model dirty. Notifications carrying other property ids return
    // false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the bits under the lock means a setM arriving mid-pass sets fresh bits
    // and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.allavel.ayqr.model.BookCommentReplyModel m = mM;
    boolean mExpandContent = false;
    int mboundView2AndroidMaxLines = 0;

    // For example, with expandContent true the text view allows 999 lines; with false, or a null
    // model, it allows 2.
    if ((dirtyFlags & 0x3L) != 0) {


        if (m != null) {
          // read m.expandContent
          mExpandContent = m.getExpandContent();
        }
      if ((dirtyFlags & 0x3L) != 0) {
        if (mExpandContent) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      // read m.expandContent ? 999 : 2
      mboundView2AndroidMaxLines = ((mExpandContent) ? (999) : (2));
    }
    // Bit 0x2 is set only by invalidateAll, so the avatar loads once per full invalidation and not
    // on every setM.
    if ((dirtyFlags & 0x2L) != 0) {

        com.orange.common.binding.ImageViewAdapter.load(this.avatar, "https://avatars.githubusercontent.com/u/0?v=4", 0, 0, 0, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both updates share the 0x3 mask, so the expandContent view and the line limit always
        // reflect the same read of the model.
        com.orange.common.binding.ViewAdapter.gone(this.expandContent, mExpandContent);
        this.mboundView2.setMaxLines(mboundView2AndroidMaxLines);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): constant bindings
      flag 2 (0x4L): !m.expandContent
      flag 3 (0x8L): m.expandContent
    flag mapping end*/
}
