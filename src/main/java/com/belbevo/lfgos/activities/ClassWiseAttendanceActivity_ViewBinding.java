/*
 * Binds ClassWiseAttendanceActivity's four view fields after the superclass binds BaseActivity's
 * fields. Each view is looked up by id in source, with its type checked. A missing or wrongly
 * typed view fails at binding time instead of leaving the field null.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ClassWiseAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClassWiseAttendanceActivity activity;

  @UiThread
  public ClassWiseAttendanceActivity_ViewBinding(ClassWiseAttendanceActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    activity.tv_nameText = Utils.findRequiredViewAsType(source, R.id.tv_nameText, "field 'tv_nameText'", TextView.class);
    activity.tv_stuCount = Utils.findRequiredViewAsType(source, R.id.tv_stuCount, "field 'tv_stuCount'", TextView.class);
  }
}
