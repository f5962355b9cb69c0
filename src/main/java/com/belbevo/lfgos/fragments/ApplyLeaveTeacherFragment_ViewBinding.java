/*
 * Connects ApplyLeaveTeacherFragment's view fields and click handlers to the views under a given
 * root. The constructor looks up each required id, casts the view and stores it in the target's
 * field. It also wires five views to their handler methods through debouncing listeners, keeping
 * each of those views so unbind can detach it. unbind clears the target's fields and those
 * listeners and may run only once.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

/**
 * Holds the target, and every clickable view, until unbind releases them.
 */
public class ApplyLeaveTeacherFragment_ViewBinding implements Unbinder {
  private ApplyLeaveTeacherFragment target;

  private View dateFromValueView;

  private View dateToValueView;

  private View attachImageView;

  private View attachTextView;

  private View applyLeaveButton;

  /**
   * Utils.findRequiredView fails with an error built from the description string when an id is
   * missing from source. The shared view variable is reused for each clickable view, which is
   * saved in its own field before the next lookup.
   */
  @UiThread
  public ApplyLeaveTeacherFragment_ViewBinding(final ApplyLeaveTeacherFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_dateFromTxt = Utils.findRequiredViewAsType(source, R.id.tv_dateFromTxt, "field 'tv_dateFromTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dateFromValue, "field 'tv_dateFromValue' and method 'selectFromDate'");
    target.tv_dateFromValue = Utils.castView(view, R.id.tv_dateFromValue, "field 'tv_dateFromValue'", TextView.class);
    dateFromValueView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // selectFromDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFromDate();
      }
    });
    target.tv_leaveForFrom = Utils.findRequiredViewAsType(source, R.id.tv_leaveForFrom, "field 'tv_leaveForFrom'", TextView.class);
    target.sp_leaveforFrom = Utils.findRequiredViewAsType(source, R.id.sp_leaveforFrom, "field 'sp_leaveforFrom'", Spinner.class);
    target.tv_dateToTxt = Utils.findRequiredViewAsType(source, R.id.tv_dateToTxt, "field 'tv_dateToTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dateToValue, "field 'tv_dateToValue' and method 'selectToDate'");
    target.tv_dateToValue = Utils.castView(view, R.id.tv_dateToValue, "field 'tv_dateToValue'", TextView.class);
    dateToValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectToDate();
      }
    });
    target.tv_leaveForTo = Utils.findRequiredViewAsType(source, R.id.tv_leaveForTo, "field 'tv_leaveForTo'", TextView.class);
    target.sp_leaveForTo = Utils.findRequiredViewAsType(source, R.id.sp_leaveForTo, "field 'sp_leaveForTo'", Spinner.class);
    target.tv_leaveType = Utils.findRequiredViewAsType(source, R.id.tv_leaveType, "field 'tv_leaveType'", TextView.class);
    target.sp_leaveType = Utils.findRequiredViewAsType(source, R.id.sp_leaveType, "field 'sp_leaveType'", Spinner.class);
    target.tv_reasonTxt = Utils.findRequiredViewAsType(source, R.id.tv_reasonTxt, "field 'tv_reasonTxt'", TextView.class);
    target.et_reasonValue = Utils.findRequiredViewAsType(source, R.id.et_reasonValue, "field 'et_reasonValue'", TextView.class);
    // The attachment label and the preview image below route to separate methods, attachFileText
    // and attachFile.
    view = Utils.findRequiredView(source, R.id.tv_attachTeacher, "field 'tv_attachTeacher' and method 'attachFileText'");
    target.tv_attachTeacher = Utils.castView(view, R.id.tv_attachTeacher, "field 'tv_attachTeacher'", TextView.class);
    attachTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attachFileText();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attachTeacher, "field 'iv_attachTeacher' and method 'attachFile'");
    target.iv_attachTeacher = Utils.castView(view, R.id.iv_attachTeacher, "field 'iv_attachTeacher'", ImageView.class);
    attachImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attachFile();
      }
    });
    // The apply button has no field in the fragment; only its view is kept here, so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_applyTeacherLeave, "method 'applyLeave'");
    applyLeaveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyLeave();
      }
    });
  }

  /**
   * Nulls this.target before clearing anything, so a second call hits the check and throws
   * IllegalStateException. The saved views lose their listeners, so they no longer reach the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyLeaveTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dateFromTxt = null;
    target.tv_dateFromValue = null;
    target.tv_leaveForFrom = null;
    target.sp_leaveforFrom = null;
    target.tv_dateToTxt = null;
    target.tv_dateToValue = null;
    target.tv_leaveForTo = null;
    target.sp_leaveForTo = null;
    target.tv_leaveType = null;
    target.sp_leaveType = null;
    target.tv_reasonTxt = null;
    target.et_reasonValue = null;
    target.tv_attachTeacher = null;
    target.iv_attachTeacher = null;

    dateFromValueView.setOnClickListener(null);
    dateFromValueView = null;
    dateToValueView.setOnClickListener(null);
    dateToValueView = null;
    attachTextView.setOnClickListener(null);
    attachTextView = null;
    attachImageView.setOnClickListener(null);
    attachImageView = null;
    applyLeaveButton.setOnClickListener(null);
    applyLeaveButton = null;
  }
}
