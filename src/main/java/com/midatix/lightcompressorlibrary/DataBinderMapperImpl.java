/*
 * Answers the data-binding runtime's lookups for this package and lists further mappers to consult
 * through collectDependencies. Both of its layout tables are empty, so both getDataBinder methods
 * return null for every layout and getLayoutId returns 0 for every tag. Only convertBrIdToString
 * and collectDependencies produce values.
 */
package com.midatix.lightcompressorlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table has no entries, so get returns SparseIntArray's default of 0 for any layoutId and
   * the > 0 branches below are skipped.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag-to-layout map is empty, so any non-null tag also gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a missing key. For example, 4 yields "dialogModel", while 13
    // or any negative id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding fresh mapper instances is built on every call, sized for the two entries
    // added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midatix.zappbase.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 12 follow the alphabetical order of these 13 names. They do not match the values in
     * this package's BR class, where dialogModel is 43 rather than 4.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickCamera");
      sKeys.put(2, "clickGallery");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "dialogModel");
      sKeys.put(5, "icon");
      sKeys.put(6, "isEmpty");
      sKeys.put(7, "item");
      sKeys.put(8, "selected");
      sKeys.put(9, "showGone");
      sKeys.put(10, "spannableText");
      sKeys.put(11, "text");
      sKeys.put(12, "toolbarModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
