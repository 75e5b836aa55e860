/*
 * Maps the base library's single data-binding layout to its binding. getDataBinder first matches
 * the layout id, then requires the root view's tag to equal the layout tag before it builds
 * CommonLoadingPopupBindingImpl. getLayoutId maps that tag string back to the layout id, and
 * convertBrIdToString names the ids in BR. Unknown layouts give null or 0, the multi-root lookup
 * always gives null, and no dependent mappers are listed.
 */
package com.orange.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.common.databinding.CommonLoadingPopupBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the base library's one data binding layout, common_loading_popup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.common_loading_popup) {
      Object tag = view.getTag();
      if ("layout/common_loading_popup_0".equals(tag)) {
        return new CommonLoadingPopupBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for common_loading_popup is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/common_loading_popup_0".equals(tag) ? R.layout.common_loading_popup : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example BR.vm, 4, gives "vm", while an id of 7 gives null.
    return localId == BR.vm ? "vm" : localId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>();
  }
}
