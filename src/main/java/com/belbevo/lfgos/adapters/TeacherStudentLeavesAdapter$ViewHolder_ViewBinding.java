/*
 * Binds the header layout, four text views and the status image of a leave row holder by id from
 * its root view, and nulls all six on unbind.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class TeacherStudentLeavesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherStudentLeavesAdapter.ViewHolder target;

  @UiThread
  public TeacherStudentLeavesAdapter$ViewHolder_ViewBinding(
      TeacherStudentLeavesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.tv_fromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate, "field 'tv_fromDate'", TextView.class);
    target.tv_toDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate, "field 'tv_toDate'", TextView.class);
    // The name view is found under the tv_stuName id; like every lookup here, it throws if that
    // view is missing or is not a TextView.
    target.tv_stuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tv_stuName'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherStudentLeavesAdapter.ViewHolder target = this.target;
    // Only the first unbind passes this check, because target is set to null right after it and
    // the fields are then cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header = null;
    target.tv_fromDate = null;
    target.tv_toDate = null;
    target.tv_stuName = null;
    target.tv_reason = null;
    target.iv_status = null;
  }
}
