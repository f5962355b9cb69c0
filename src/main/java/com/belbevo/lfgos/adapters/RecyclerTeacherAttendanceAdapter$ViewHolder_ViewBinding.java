/*
 * Binds the status count text view of RecyclerTeacherAttendanceAdapter.ViewHolder from its row and
 * clears it on unbind. The lookup fails if the row lacks tv_statusCount or it is not a TextView,
 * and a second unbind throws.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class RecyclerTeacherAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerTeacherAttendanceAdapter.ViewHolder target;

  @UiThread
  public RecyclerTeacherAttendanceAdapter$ViewHolder_ViewBinding(
      RecyclerTeacherAttendanceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_statusCount = Utils.findRequiredViewAsType(source, R.id.tv_statusCount, "field 'tv_statusCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerTeacherAttendanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_statusCount = null;
  }
}
