/*
 * Connects the student-list row holder to the shared student/staff row layout. The constructor
 * finds each child view by id, casts it to its widget type and stores it in the holder. The class
 * field reads the view tvText1, and the photo field reads ivImage. unbind clears every field and
 * throws if the binding was already cleared.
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

public class AdminStudentDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AdminStudentDetailsAdapter.ViewHolder target;

  @UiThread
  public AdminStudentDetailsAdapter$ViewHolder_ViewBinding(AdminStudentDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: a missing id or a wrong widget type fails with an error naming the field.
    target.tv_studentName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tv_studentName'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tv_class'", TextView.class);
    target.tv_enrollmentNo = Utils.findRequiredViewAsType(source, R.id.tv_enrollmentNo, "field 'tv_enrollmentNo'", TextView.class);
    target.iv_studentImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'iv_studentImage'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminStudentDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_studentName = null;
    target.tv_class = null;
    target.tv_enrollmentNo = null;
    target.iv_studentImage = null;
    target.rlMain = null;
  }
}
