package com.syleza.commonui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The map is empty, so get returns 0 for every id and getDataBinder always returns null on its
   * first check.
   */
  private static final SparseIntArray sparseLayoutIds = new SparseIntArray(
      0);


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper has no layouts of its own and only forwards to the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Ids not present in the map are not handled here, and null tells the caller to try other
    // mappers.
    if(sparseLayoutIds.get(layoutId) <= 0){
      return null;
    }
    final Object tag = view.getTag();
    // A view without a tag cannot be matched to a generated binding.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layouts are mapped here, so array views are never handled by this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layout tags are known to this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding ids are known to this mapper.
    return null;
  }

}
