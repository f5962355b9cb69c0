/*
 * Binds the views of SectionWiseAttendanceActivity from its root view. The constructor hands both
 * objects to the base binding, keeps the activity as target, then fills four of its fields, each
 * by view id and expected widget class.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SectionWiseAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills.
   */
  private SectionWiseAttendanceActivity target;

  @UiThread
  public SectionWiseAttendanceActivity_ViewBinding(SectionWiseAttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_nameText = Utils.findRequiredViewAsType(source, R.id.tv_nameText, "field 'tv_nameText'", TextView.class);
    target.tv_stuCount = Utils.findRequiredViewAsType(source, R.id.tv_stuCount, "field 'tv_stuCount'", TextView.class);
  }
}
