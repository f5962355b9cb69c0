/*
 * Fills SavedSmsFragment's annotated view fields from views found by id under the source view, and
 * connects clicks on the teacher-name label and the two buttons to onTeacherNameClick, SendSms and
 * SendMe. A required lookup throws, naming the field, when the id is absent or the view has the
 * wrong type. unbind undoes everything once: it nulls the fields, detaches the listeners and drops
 * its own references, and a second call throws IllegalStateException.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;

public class SavedSmsFragment_ViewBinding implements Unbinder {
  private SavedSmsFragment target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View teacherNameView;
  private View sendSmsView;
  private View sendMeView;

  /**
   * Must run on the UI thread once the layout is inflated, because it assigns straight into the
   * fragment's fields. DebouncingOnClickListener filters out rapid repeat clicks, so a quick
   * double tap does not run a handler twice.
   */
  @UiThread
  public SavedSmsFragment_ViewBinding(final SavedSmsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_selectSms = Utils.findRequiredViewAsType(source, R.id.tv_selectSms, "field 'tv_selectSms'", TextView.class);
    target.tv_spinner_select_sms = Utils.findRequiredViewAsType(source, R.id.tv_spinner_select_sms, "field 'tv_spinner_select_sms'", TextView.class);
    target.select_sms_spinner = Utils.findRequiredViewAsType(source, R.id.select_sms_spinner, "field 'select_sms_spinner'", Spinner.class);
    target.rl_forStudent = Utils.findRequiredViewAsType(source, R.id.rl_forStudent, "field 'rl_forStudent'", RelativeLayout.class);
    target.tv_selectClass = Utils.findRequiredViewAsType(source, R.id.tv_selectClass, "field 'tv_selectClass'", TextView.class);
    target.multiSpinnerClass = Utils.findRequiredViewAsType(source, R.id.multiSpinnerClass, "field 'multiSpinnerClass'", MultiSelectionSpinner.class);
    target.tv_spinner_dropdown_studentClass = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_studentClass, "field 'tv_spinner_dropdown_studentClass'", TextView.class);
    target.rl_forStaff = Utils.findRequiredViewAsType(source, R.id.rl_forStaff, "field 'rl_forStaff'", RelativeLayout.class);
    target.tv_selectDepartment = Utils.findRequiredViewAsType(source, R.id.tv_selectDepartment, "field 'tv_selectDepartment'", TextView.class);
    target.multiSpinnerDepartment = Utils.findRequiredViewAsType(source, R.id.multiSpinnerDepartment, "field 'multiSpinnerDepartment'", MultiSelectionSpinner.class);
    target.tv_spinner_dropdown_department = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_department, "field 'tv_spinner_dropdown_department'", TextView.class);
    target.tv_selectStaff = Utils.findRequiredViewAsType(source, R.id.tv_selectStaff, "field 'tv_selectStaff'", TextView.class);
    // Finding and casting are separate steps here because the plain view is also needed for its
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tvSpinnerTeacherName, "field 'tvSpinnerTeacherName' and method 'onTeacherNameClick'");
    target.tvSpinnerTeacherName = Utils.castView(view, R.id.tvSpinnerTeacherName, "field 'tvSpinnerTeacherName'", TextView.class);
    teacherNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeacherNameClick();
      }
    });
    target.tv_spinner_dropdown_staff = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_staff, "field 'tv_spinner_dropdown_staff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sendSms, "field 'btn_sendSms' and method 'SendSms'");
    target.btn_sendSms = Utils.castView(view, R.id.btn_sendSms, "field 'btn_sendSms'", Button.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sendMe, "field 'btn_sendMe' and method 'SendMe'");
    target.btn_sendMe = Utils.castView(view, R.id.btn_sendMe, "field 'btn_sendMe'", Button.class);
    sendMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendMe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedSmsFragment target = this.target;
    // Clearing target first means any later call sees null and throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_selectSms = null;
    target.tv_spinner_select_sms = null;
    target.select_sms_spinner = null;
    target.rl_forStudent = null;
    target.tv_selectClass = null;
    target.multiSpinnerClass = null;
    target.tv_spinner_dropdown_studentClass = null;
    target.rl_forStaff = null;
    target.tv_selectDepartment = null;
    target.multiSpinnerDepartment = null;
    target.tv_spinner_dropdown_department = null;
    target.tv_selectStaff = null;
    target.tvSpinnerTeacherName = null;
    target.tv_spinner_dropdown_staff = null;
    target.btn_sendSms = null;
    target.btn_sendMe = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous click handlers.
    teacherNameView.setOnClickListener(null);
    teacherNameView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    sendMeView.setOnClickListener(null);
    sendMeView = null;
  }
}
