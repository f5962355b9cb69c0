/*
 * Connects ApplyLeaveStudentFragment to its layout. The constructor finds each required view by
 * id, stores it in the fragment's field, and attaches a DebouncingOnClickListener to the four
 * clickable views so that taps call selectFromDate, selectToDate, attachFile and applyLeave.
 * unbind reverses this by nulling the fragment's fields and detaching the listeners, and it may
 * run only once.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ApplyLeaveStudentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ApplyLeaveStudentFragment target;

  /**
   * These clickable views are kept so that unbind can still remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View viewFromDateValue;

  private View viewToDateValue;

  private View viewAttach;

  private View viewApplyLeave;

  @UiThread
  public ApplyLeaveStudentFragment_ViewBinding(final ApplyLeaveStudentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming this field if the id is missing or the
    // view has another type.
    target.tv_fromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate, "field 'tv_fromDate'", TextView.class);
    // A view that is both a field and a click target is found once, cast with castView, and kept
    // in a holder field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_fromDateValue, "field 'tv_fromDateValue' and method 'selectFromDate'");
    target.tv_fromDateValue = Utils.castView(view, R.id.tv_fromDateValue, "field 'tv_fromDateValue'", TextView.class);
    viewFromDateValue = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so one quick double tap does not
    // run the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFromDate();
      }
    });
    target.tv_toDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate, "field 'tv_toDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toDateValue, "field 'tv_toDateValue' and method 'selectToDate'");
    target.tv_toDateValue = Utils.castView(view, R.id.tv_toDateValue, "field 'tv_toDateValue'", TextView.class);
    viewToDateValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectToDate();
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tv_attach = Utils.findRequiredViewAsType(source, R.id.tv_attachAlumni, "field 'tv_attach'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_attachAlumni, "field 'iv_attach' and method 'attachFile'");
    target.iv_attach = Utils.castView(view, R.id.iv_attachAlumni, "field 'iv_attach'", ImageView.class);
    viewAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.attachFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_applpyLeave, "field 'btn_applpyLeave' and method 'applyLeave'");
    target.btn_applpyLeave = Utils.castView(view, R.id.btn_applpyLeave, "field 'btn_applpyLeave'", Button.class);
    viewApplyLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyLeave();
      }
    });
  }

  /**
   * Throws if called a second time; otherwise it clears every bound field and listener so the
   * views are no longer referenced.
   */
  @Override
  public void unbind() {
    ApplyLeaveStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fromDate = null;
    target.tv_fromDateValue = null;
    target.tv_toDate = null;
    target.tv_toDateValue = null;
    target.tv_reason = null;
    target.et_reason = null;
    target.tv_attach = null;
    target.iv_attach = null;
    target.btn_applpyLeave = null;

    // Listeners are removed through the saved views because the fragment's own fields were set to
    // null just above.
    viewFromDateValue.setOnClickListener(null);
    viewFromDateValue = null;
    viewToDateValue.setOnClickListener(null);
    viewToDateValue = null;
    viewAttach.setOnClickListener(null);
    viewAttach = null;
    viewApplyLeave.setOnClickListener(null);
    viewApplyLeave = null;
  }
}
