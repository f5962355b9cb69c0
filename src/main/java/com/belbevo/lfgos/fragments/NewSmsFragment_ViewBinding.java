/*
 * Connects NewSmsFragment to its layout. The constructor looks up each required view in the source
 * view, casts it and stores it in the fragment's fields, then sets click listeners that call
 * SendSms, SendMe and saveButton. The three clickable views are also kept here so unbind can
 * detach their listeners. unbind clears the fragment's view fields and these listeners, and it may
 * run only once.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;

public class NewSmsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as cleared.
   */
  private NewSmsFragment target;

  private View viewSaveNext;

  private View viewSendSms;

  private View viewSendMe;

  /**
   * Each lookup fails with the given description if the layout lacks the id or the view is of
   * another type.
   */
  @UiThread
  public NewSmsFragment_ViewBinding(final NewSmsFragment target, View source) {
    this.target = target;

    View view;
    target.rl_typeMsg = Utils.findRequiredViewAsType(source, R.id.rl_typeMsg, "field 'rl_typeMsg'", RelativeLayout.class);
    target.tv_typesms = Utils.findRequiredViewAsType(source, R.id.tv_typesms, "field 'tv_typesms'", TextView.class);
    target.et_typeSms = Utils.findRequiredViewAsType(source, R.id.et_typeSms, "field 'et_typeSms'", EditText.class);
    target.rl_mainLayoutSms = Utils.findRequiredViewAsType(source, R.id.rl_mainLayoutSms, "field 'rl_mainLayoutSms'", RelativeLayout.class);
    target.rl_forStudent = Utils.findRequiredViewAsType(source, R.id.rl_forStudent, "field 'rl_forStudent'", RelativeLayout.class);
    target.tv_selectClass = Utils.findRequiredViewAsType(source, R.id.tv_selectClass, "field 'tv_selectClass'", TextView.class);
    target.multiSpinnerClass = Utils.findRequiredViewAsType(source, R.id.multiSpinnerClass, "field 'multiSpinnerClass'", MultiSelectionSpinner.class);
    target.tv_spinner_dropdown_studentClass = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_studentClass, "field 'tv_spinner_dropdown_studentClass'", TextView.class);
    target.rl_forStaff = Utils.findRequiredViewAsType(source, R.id.rl_forStaff, "field 'rl_forStaff'", RelativeLayout.class);
    target.tv_selectDepartment = Utils.findRequiredViewAsType(source, R.id.tv_selectDepartment, "field 'tv_selectDepartment'", TextView.class);
    target.multiSpinnerDepartment = Utils.findRequiredViewAsType(source, R.id.multiSpinnerDepartment, "field 'multiSpinnerDepartment'", MultiSelectionSpinner.class);
    target.tv_spinner_dropdown_department = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_department, "field 'tv_spinner_dropdown_department'", TextView.class);
    target.tv_selectStaff = Utils.findRequiredViewAsType(source, R.id.tv_selectStaff, "field 'tv_selectStaff'", TextView.class);
    target.multiSpinnerStaff = Utils.findRequiredViewAsType(source, R.id.multiSpinnerStaff, "field 'multiSpinnerStaff'", MultiSelectionSpinner.class);
    target.tv_spinner_dropdown_staff = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_staff, "field 'tv_spinner_dropdown_staff'", TextView.class);
    target.rl_btnLayout = Utils.findRequiredViewAsType(source, R.id.rl_btnLayout, "field 'rl_btnLayout'", RelativeLayout.class);
    // The send buttons need both a field and a handler, so each uses one lookup followed by a
    // cast, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_sendSms, "field 'btn_sendSms' and method 'SendSms'");
    target.btn_sendSms = Utils.castView(view, R.id.btn_sendSms, "field 'btn_sendSms'", Button.class);
    viewSendSms = view;
    // The debouncing listener suppresses rapid repeat clicks before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sendMe, "field 'btn_sendMe' and method 'SendMe'");
    target.btn_sendMe = Utils.castView(view, R.id.btn_sendMe, "field 'btn_sendMe'", Button.class);
    viewSendMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendMe();
      }
    });
    // btn_saveNext has no field in the fragment; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.btn_saveNext, "method 'saveButton'");
    viewSaveNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveButton();
      }
    });
  }

  @Override
  public void unbind() {
    NewSmsFragment target = this.target;
    // target is cleared before anything else, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_typeMsg = null;
    target.tv_typesms = null;
    target.et_typeSms = null;
    target.rl_mainLayoutSms = null;
    target.rl_forStudent = null;
    target.tv_selectClass = null;
    target.multiSpinnerClass = null;
    target.tv_spinner_dropdown_studentClass = null;
    target.rl_forStaff = null;
    target.tv_selectDepartment = null;
    target.multiSpinnerDepartment = null;
    target.tv_spinner_dropdown_department = null;
    target.tv_selectStaff = null;
    target.multiSpinnerStaff = null;
    target.tv_spinner_dropdown_staff = null;
    target.rl_btnLayout = null;
    target.btn_sendSms = null;
    target.btn_sendMe = null;

    // Removing the listeners stops the views from calling back into the fragment after the binding
    // is cleared.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewSendMe.setOnClickListener(null);
    viewSendMe = null;
    viewSaveNext.setOnClickListener(null);
    viewSaveNext = null;
  }
}
