/*
 * Connects ComplaintCreateFragment's labels, spinners, text fields, image and button to views in
 * an inflated layout. It also wires the attach image to onAttachClick and the submit button to
 * submitComplaint. The constructor fills every field and sets both click listeners. unbind nulls
 * the fields and removes those listeners, and can run only once.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ComplaintCreateFragment_ViewBinding implements Unbinder {

  private ComplaintCreateFragment target;

  /**
   * Kept as a plain View so unbind can remove its click listener.
   */
  private View viewAttachComplaint;

  /**
   * Kept for the same reason as viewAttachComplaint, for the submit button.
   */
  private View viewSubmit;

  @UiThread
  public ComplaintCreateFragment_ViewBinding(final ComplaintCreateFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type, so a
    // layout without any one of these views fails here.
    target.tv_stafftext = Utils.findRequiredViewAsType(source, R.id.tv_stafftext, "field 'tv_stafftext'",
        TextView.class);
    target.spinnerStaff = Utils.findRequiredViewAsType(source, R.id.spinnerStaff, "field 'spinnerStaff'",
        Spinner.class);
    target.tv_spinner_dropdown_staff = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_staff,
        "field 'tv_spinner_dropdown_staff'", TextView.class);
    target.tv_complaintType = Utils.findRequiredViewAsType(source, R.id.tv_complaintType, "field 'tv_complaintType'",
        TextView.class);
    target.spinner_complaint_type = Utils.findRequiredViewAsType(source, R.id.spinner_complaint_type, "field 'spinner_complaint_type'",
        Spinner.class);
    target.tv_spinner_dropdown_complaintType = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_complaintType, "field 'tv_spinner_dropdown_complaintType'",
        TextView.class);
    target.tv_complaintTypeCategory = Utils.findRequiredViewAsType(source, R.id.tv_complaintTypeCategory, "field 'tv_complaintTypeCategory'",
        TextView.class);
    target.spinner_complaintTypeCategory = Utils.findRequiredViewAsType(source, R.id.spinner_complaintTypeCategory,
        "field 'spinner_complaintTypeCategory'", Spinner.class);
    target.tv_spinner_dropdown_complaintTypeCategory = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_complaintTypeCategory,
        "field 'tv_spinner_dropdown_complaintTypeCategory'", TextView.class);
    target.tv_severity = Utils.findRequiredViewAsType(source, R.id.tv_severity, "field 'tv_severity'",
        TextView.class);
    target.spinner_severity = Utils.findRequiredViewAsType(source, R.id.spinner_severity, "field 'spinner_severity'",
        Spinner.class);

      target.spinner_block = Utils.findRequiredViewAsType(source, R.id.spinner_block, "field 'spinner_block'",
              Spinner.class);

      target.spinner_floor = Utils.findRequiredViewAsType(source, R.id.spinner_floor, "field 'spinner_floor'",
              Spinner.class);

      target.spinner_room = Utils.findRequiredViewAsType(source, R.id.spinner_room, "field 'spinner_room'",
              Spinner.class);

    target.tv_spinner_dropdown_severity = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_severity,
        "field 'tv_spinner_dropdown_severity'", TextView.class);
    target.tv_complaintDesc = Utils.findRequiredViewAsType(source, R.id.tv_complaintDesc, "field 'tv_complaintDesc'",
        TextView.class);
    target.et_descrComplaint = Utils.findRequiredViewAsType(source, R.id.et_descrComplaint, "field 'et_descrComplaint'",
        EditText.class);
    target.tv_complaintAmt = Utils.findRequiredViewAsType(source, R.id.tv_complaintAmt, "field 'tv_complaintAmt'",
        TextView.class);
    target.et_complaintAmt = Utils.findRequiredViewAsType(source, R.id.et_complaintAmt, "field 'et_complaintAmt'",
        EditText.class);
    target.tv_attachComplaint = Utils.findRequiredViewAsType(source, R.id.tv_attachComplaint, "field 'tv_attachComplaint'",
        TextView.class);
    // One variable is reused for the two clickable views; each is also stored in its own field
    // before the variable is overwritten.
    View view;
    // The view is found first as a plain View and then cast, so the uncast reference can hold the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_attachComplaint, "field 'iv_attachComplaint' and method 'onAttachClick'");
    target.iv_attachComplaint = Utils.castView(view, R.id.iv_attachComplaint, "field 'iv_attachComplaint'",
        ImageView.class);
    viewAttachComplaint = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // again, so a quick double tap triggers onAttachClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAttachClick();
      }
    });
    target.tv_complaintCmt = Utils.findRequiredViewAsType(source, R.id.tv_complaintCmt, "field 'tv_complaintCmt'",
        TextView.class);
    target.tv_block = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tv_block'",
            TextView.class);
    target.tv_spinner_dropdown_block = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_block,
            "field 'tv_spinner_dropdown_block'", TextView.class);
    target.tv_spinner_dropdown_floor = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_floor,
            "field 'tv_spinner_dropdown_floor'", TextView.class);
    target.tv_spinner_dropdown_room = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_room,
            "field 'tv_spinner_dropdown_room'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'",
            TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'",
            TextView.class);
    target.et_complaintCmt = Utils.findRequiredViewAsType(source, R.id.et_complaintCmt, "field 'et_complaintCmt'",
        EditText.class);
    // Found and cast the same way as the attach image, for the submit button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submitComplaint'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'",
        Button.class);
    viewSubmit = view;
    // Debounced like the attach image, so submitComplaint is not called twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.submitComplaint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above even if the null
    // assignments below fail.
    this.target = null;

    target.tv_stafftext = null;
    target.spinnerStaff = null;
    target.tv_spinner_dropdown_staff = null;
    target.tv_complaintType = null;
    target.spinner_complaint_type = null;
    target.tv_spinner_dropdown_complaintType = null;
    target.tv_complaintTypeCategory = null;
    target.spinner_complaintTypeCategory = null;
    target.tv_spinner_dropdown_complaintTypeCategory = null;
    target.tv_severity = null;
    target.spinner_severity = null;
    target.spinner_block = null;
    target.spinner_floor = null;
    target.spinner_room = null;
    target.tv_spinner_dropdown_severity = null;
    target.tv_complaintDesc = null;
    target.et_descrComplaint = null;
    target.tv_complaintAmt = null;
    target.et_complaintAmt = null;
    target.tv_attachComplaint = null;
    target.iv_attachComplaint = null;
    target.tv_complaintCmt = null;
    target.tv_block = null;
    target.tv_spinner_dropdown_block = null;
    target.tv_spinner_dropdown_floor = null;
    target.tv_spinner_dropdown_room = null;
    target.tv_floor = null;
    target.tv_room = null;
    target.et_complaintCmt = null;
    target.btn_submit = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    viewAttachComplaint.setOnClickListener(null);
    viewAttachComplaint = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
