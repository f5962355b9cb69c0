/*
 * Binds the toolbar from the attendance layout into StaffAttendanceActivity after the base
 * binding. The lookup throws if the id is missing or is not a Toolbar.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StaffAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StaffAttendanceActivity activity;

  @UiThread
  public StaffAttendanceActivity_ViewBinding(StaffAttendanceActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
}
