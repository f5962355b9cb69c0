/*
 * Resolves a layout resource ID and its inflated root view to the matching binding class for five
 * layouts. Each layout ID is first turned into a small case number through a sparse table. The
 * root view's tag must then equal that layout's expected tag string, or an exception is thrown.
 * Layouts not in the table give null, and so does the multi-view lookup once its tag check passes.
 * Two lookup tables, filled on first use, map tag strings back to layout IDs and variable indices
 * to variable names.
 */
package com.belbevo.lfgos;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static {
    layoutIdMap.put(R.layout.activity_quiz_result_details, 1);
    layoutIdMap.put(R.layout.activity_rfid_attendance, 2);
    layoutIdMap.put(R.layout.adapter_rfid_attendance, 3);
    layoutIdMap.put(R.layout.layout_recyclerview_with_swipe_2, 4);
    layoutIdMap.put(R.layout.toolbar_2, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so 0 means the layout is not handled here;
    // the known layouts map to 1 through 5.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read before the switch, so any known layout with an untagged root fails here
      // rather than with the tag-mismatch message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.toolbar_2 maps to 5, and a root tagged "layout/toolbar_2_0" yields a
      // Toolbar2BindingImpl; any other tag throws IllegalArgumentException naming toolbar_2.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_quiz_result_details_0".equals(tag)) {
            return new com.belbevo.lfgos.databinding.ActivityQuizResultDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz_result_details is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_rfid_attendance_0".equals(tag)) {
            return new com.belbevo.lfgos.databinding.ActivityRfidAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rfid_attendance is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/adapter_rfid_attendance_0".equals(tag)) {
            return new com.belbevo.lfgos.databinding.AdapterRfidAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rfid_attendance is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/layout_recyclerview_with_swipe_2_0".equals(tag)) {
            return new com.belbevo.lfgos.databinding.LayoutRecyclerviewWithSwipe2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_with_swipe_2 is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/toolbar_2_0".equals(tag)) {
            return new com.belbevo.lfgos.databinding.Toolbar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs absent from layoutIdMap.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so index 0 below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout this method returns null once the tag check
      // passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds exactly one mapper, from the library's base adapters package.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested class, its table is filled only when the class is first used.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same five tag strings checked in getDataBinder; values are their layout
     * resource IDs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_quiz_result_details_0", R.layout.activity_quiz_result_details);
      sKeys.put("layout/activity_rfid_attendance_0", R.layout.activity_rfid_attendance);
      sKeys.put("layout/adapter_rfid_attendance_0", R.layout.adapter_rfid_attendance);
      sKeys.put("layout/layout_recyclerview_with_swipe_2_0", R.layout.layout_recyclerview_with_swipe_2);
      sKeys.put("layout/toolbar_2_0", R.layout.toolbar_2);
    }
  }

  private static class InnerBrLookup {
    /**
     * Indices 0 to 6 map to variable names, giving seven entries in a table sized for eight.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
      sKeys.put(2, "toolbarModel");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "rfidViewModel");
      sKeys.put(5, "position");
      sKeys.put(6, "recyclerviewViewModel");
    }
  }
}
