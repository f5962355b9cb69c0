/*
 * Binds the create-new fragment's layout to its fields and click handlers through ButterKnife. The
 * constructor looks up each view by id in the source view, casts it to the declared type and
 * assigns it to the target fragment. It also routes clicks on the date, start-time, end-time and
 * submit views to fragment methods. unbind reverses this by nulling each bound field and detaching
 * those four listeners, and it throws if it runs again after the bindings have been cleared.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;

public class EConnectCreateNewFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value means the bindings are cleared, and unbind checks
   * for that before doing anything.
   */
  private EConnectCreateNewFragment target;

  /**
   * This field and the next three keep the clickable views so unbind can detach their listeners
   * after the fragment fields are nulled; for the submit button this is the only reference kept.
   */
  private View viewTvDate;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewBtnSubmit;

  @UiThread
  public EConnectCreateNewFragment_ViewBinding(final EConnectCreateNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from the
    // layout or the view has another type, so a layout mismatch fails at bind time instead of as a
    // later null.
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // raw for removing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectDate'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewTvDate = view;
    // DebouncingOnClickListener ignores clicks that come before the previous one has been handled,
    // so a quick double tap calls selectDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate();
      }
    });
    target.tv_date_text = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tv_date_text'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.et_TitleName = Utils.findRequiredViewAsType(source, R.id.et_TitleName, "field 'et_TitleName'", EditText.class);
    target.tv_startTime_text = Utils.findRequiredViewAsType(source, R.id.tv_startTime_text, "field 'tv_startTime_text'", TextView.class);
    target.tv_endTime_text = Utils.findRequiredViewAsType(source, R.id.tv_endTime_text, "field 'tv_endTime_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime' and method 'selectMeetingTime'");
    target.tv_startTime = Utils.castView(view, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMeetingTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'selectMeetingEndTime'");
    target.tv_endTime = Utils.castView(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMeetingEndTime();
      }
    });
    target.sp_class = Utils.findRequiredViewAsType(source, R.id.sp_class, "field 'sp_class'", Spinner.class);
    // Only the section spinner is a MultiSelectionSpinner; class and subject are plain Spinners,
    // and the cast fails if the layout declares another type.
    target.sp_section = Utils.findRequiredViewAsType(source, R.id.sp_section, "field 'sp_section'", MultiSelectionSpinner.class);
    target.sp_subject = Utils.findRequiredViewAsType(source, R.id.sp_subject, "field 'sp_subject'", Spinner.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    target.tv_url_text = Utils.findRequiredViewAsType(source, R.id.tv_url_text, "field 'tv_url_text'", TextView.class);
    target.et_Url = Utils.findRequiredViewAsType(source, R.id.et_Url, "field 'et_Url'", EditText.class);
    // The submit button is bound only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EConnectCreateNewFragment target = this.target;
    // A second unbind throws rather than doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be released while the
    // fragment object lives on.
    target.tv_class = null;
    target.tv_section = null;
    target.tv_subject = null;
    target.tv_title = null;
    target.tv_date = null;
    target.tv_date_text = null;
    target.tv_description = null;
    target.et_TitleName = null;
    target.tv_startTime_text = null;
    target.tv_endTime_text = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.sp_class = null;
    target.sp_section = null;
    target.sp_subject = null;
    target.et_description = null;
    target.tv_url_text = null;
    target.et_Url = null;

    // The anonymous listeners hold the fragment, so they are removed from the kept views before
    // those references are dropped.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
