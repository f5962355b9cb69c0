package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

/**
 * Auto-Implementation of Butterknife
 */
public class ViewAndModifyHostelAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ViewAndModifyHostelAttendanceActivity target;

  @UiThread
  public ViewAndModifyHostelAttendanceActivity_ViewBinding(
      ViewAndModifyHostelAttendanceActivity target, View source) {
    super(target, source);
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

}
