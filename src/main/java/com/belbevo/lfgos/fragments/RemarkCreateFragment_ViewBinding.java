/*
 * Connects RemarkCreateFragment to its layout. The constructor looks up each bound view by id in
 * source, assigns it to the fragment's field with a type check, and attaches click handlers that
 * call openCalendar, onStudentSpinnerClick and sendRemark. It keeps the three clickable views so
 * unbind can detach their listeners after nulling every field, and a second unbind throws.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class RemarkCreateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private RemarkCreateFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View etSelectDtView;

  private View tvSpinnerStudentNameView;

  private View btnSubmitView;

  /**
   * Runs on the UI thread. A view missing from source, or of the wrong type, makes the lookup
   * throw with the quoted field description, so the layout must contain every id listed here.
   */
  @UiThread
  public RemarkCreateFragment_ViewBinding(final RemarkCreateFragment target, View source) {
    this.target = target;

    target.tv_remarkdate = Utils.findRequiredViewAsType(source, R.id.tv_remarkdate, "field 'tv_remarkdate'", TextView.class);
    target.tv_classtext = Utils.findRequiredViewAsType(source, R.id.tv_classtext, "field 'tv_classtext'", TextView.class);
    target.tv_stdname = Utils.findRequiredViewAsType(source, R.id.tv_stdname, "field 'tv_stdname'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_remarkType = Utils.findRequiredViewAsType(source, R.id.tv_remarkType, "field 'tv_remarkType'", TextView.class);
    target.tv_enterRemark = Utils.findRequiredViewAsType(source, R.id.tv_enterRemark, "field 'tv_enterRemark'", TextView.class);
    // The date field is first fetched as a plain View so the same object can fill the typed field
    // and also take the click listener.
    View view = Utils.findRequiredView(source, R.id.et_selectDt, "field 'et_selectDt' and method 'openCalendar'");
    target.et_selectDt = Utils.castView(view, R.id.et_selectDt, "field 'et_selectDt'", EditText.class);
    etSelectDtView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two
    // calendars.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCalendar();
      }
    });
    target.spinnerClassName = Utils.findRequiredViewAsType(source, R.id.spinnerClassName, "field 'spinnerClassName'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName' and method 'onStudentSpinnerClick'");
    target.tvSpinnerStudentName = Utils.castView(view, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName'", TextView.class);
    tvSpinnerStudentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStudentSpinnerClick();
      }
    });
    target.cb_excludeStudentLogin = Utils.findRequiredViewAsType(source, R.id.cb_excludeStudentLogin, "field 'cb_excludeStudentLogin'", CheckBox.class);
    target.spinner_category = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'spinner_category'", Spinner.class);
    target.spinner_remarkType = Utils.findRequiredViewAsType(source, R.id.spinner_remarkType, "field 'spinner_remarkType'", Spinner.class);
    target.et_remarkSend = Utils.findRequiredViewAsType(source, R.id.et_remarkSend, "field 'et_remarkSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'sendRemark'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // Same debouncing for submit, so a quick double tap does not raise two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendRemark();
      }
    });
    target.tv_spinner_dropdown_class = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_class, "field 'tv_spinner_dropdown_class'", TextView.class);
    target.tv_spinner_dropdown_category = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_category, "field 'tv_spinner_dropdown_category'", TextView.class);
    target.tv_spinner_dropdown_remarkType = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_remarkType, "field 'tv_spinner_dropdown_remarkType'", TextView.class);
    target.tv_spinner_dropdown_student = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_student, "field 'tv_spinner_dropdown_student'", TextView.class);
  }

  /**
   * Nulls the fragment's view fields so they no longer hold the old view tree, then removes the
   * click listeners, which reference target.
   */
  @Override
  @CallSuper
  public void unbind() {
    RemarkCreateFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_remarkdate = null;
    target.tv_classtext = null;
    target.tv_stdname = null;
    target.tv_category = null;
    target.tv_remarkType = null;
    target.tv_enterRemark = null;
    target.et_selectDt = null;
    target.spinnerClassName = null;
    target.tvSpinnerStudentName = null;
    target.cb_excludeStudentLogin = null;
    target.spinner_category = null;
    target.spinner_remarkType = null;
    target.et_remarkSend = null;
    target.btn_submit = null;
    target.tv_spinner_dropdown_class = null;
    target.tv_spinner_dropdown_category = null;
    target.tv_spinner_dropdown_remarkType = null;
    target.tv_spinner_dropdown_student = null;

    etSelectDtView.setOnClickListener(null);
    etSelectDtView = null;
    tvSpinnerStudentNameView.setOnClickListener(null);
    tvSpinnerStudentNameView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
