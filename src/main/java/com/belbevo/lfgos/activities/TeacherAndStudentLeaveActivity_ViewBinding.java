/*
 * Looks up the three views TeacherAndStudentLeaveActivity marks with @BindView and stores them in
 * its fields, then sends clicks on the comp_logo view to hitUrl. The base class binds its own
 * views first. Each lookup throws, naming the field or method in the message, when the id is
 * missing or its view has a different type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class TeacherAndStudentLeaveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherAndStudentLeaveActivity target;

  /**
   * Holds the logo view that received the click listener.
   */
  private View logoView;

  @UiThread
  public TeacherAndStudentLeaveActivity_ViewBinding(final TeacherAndStudentLeaveActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sp_teacherStuLeaveStatusSpinner = Utils.findRequiredViewAsType(source, R.id.sp_teacherStuLeaveStatusSpinner, "field 'sp_teacherStuLeaveStatusSpinner'", Spinner.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comp_logo, "method 'hitUrl'");
    logoView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // opens the address only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hitUrl();
      }
    });
  }
}
