/*
 * Connects VisitorDetailsActivity's annotated fields to views in the inflated layout after the
 * base binding has run. Each field is looked up by id and checked against its declared type, so a
 * missing id or a wrong view class fails at bind time with the quoted field name in the message.
 * The save button is found once, cast to Button for its field, kept in saveButton and given a
 * click listener that calls btn_save.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.CircularImageView;

public class VisitorDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VisitorDetailsActivity target;

  /**
   * Keeps the save view that received the listener.
   */
  private View saveButton;

  @UiThread
  public VisitorDetailsActivity_ViewBinding(VisitorDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // The image view must be a CircularImageView, the type the activity declares for this field.
    target.iv_visitorImgDetail = Utils.findRequiredViewAsType(source, R.id.iv_visitorImgDetail, "field 'iv_visitorImgDetail'", CircularImageView.class);
    target.tv_firstLatterDetails = Utils.findRequiredViewAsType(source, R.id.tv_firstLatterDetails, "field 'tv_firstLatterDetails'", TextView.class);
    target.tv_nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_nameTextView, "field 'tv_nameTextView'", TextView.class);
    target.tv_visitorDetail = Utils.findRequiredViewAsType(source, R.id.tv_visitorDetail, "field 'tv_visitorDetail'", TextView.class);
    target.tv_visitorPass = Utils.findRequiredViewAsType(source, R.id.tv_visitorPass, "field 'tv_visitorPass'", TextView.class);
    target.tv_addressDetails = Utils.findRequiredViewAsType(source, R.id.tv_addressDetails, "field 'tv_addressDetails'", TextView.class);
    target.tv_mobileno = Utils.findRequiredViewAsType(source, R.id.tv_mobileno, "field 'tv_mobileno'", TextView.class);
    target.tv_inTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tv_inTime'", TextView.class);
    target.tv_outTime = Utils.findRequiredViewAsType(source, R.id.tv_outTime, "field 'tv_outTime'", TextView.class);
    target.tv_visitorPassTxt = Utils.findRequiredViewAsType(source, R.id.tv_visitorPassTxt, "field 'tv_visitorPassTxt'", TextView.class);
    target.tv_addressDetailsTxt = Utils.findRequiredViewAsType(source, R.id.tv_addressDetailsTxt, "field 'tv_addressDetailsTxt'", TextView.class);
    target.tv_mobilenoTxt = Utils.findRequiredViewAsType(source, R.id.tv_mobilenoTxt, "field 'tv_mobilenoTxt'", TextView.class);
    target.tv_inTimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_inTimeTxt, "field 'tv_inTimeTxt'", TextView.class);
    target.tv_outTimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_outTimeTxt, "field 'tv_outTimeTxt'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_statusTxt = Utils.findRequiredViewAsType(source, R.id.tv_statusTxt, "field 'tv_statusTxt'", TextView.class);
    target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
    target.tv_purposeTxt = Utils.findRequiredViewAsType(source, R.id.tv_purposeTxt, "field 'tv_purposeTxt'", TextView.class);
    // The remark field is bound as a TextView to match the activity's declaration; btn_save reads
    // its text.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", TextView.class);
    // One lookup serves both the field and the click method, so the failure message names both.
    View view = Utils.findRequiredView(source, R.id.btn_saveBtn, "field 'btn_saveBtn' and method 'btn_save'");
    // The found view is cast separately so its field gets the Button type, while the raw view
    // keeps the listener.
    target.btn_saveBtn = Utils.castView(view, R.id.btn_saveBtn, "field 'btn_saveBtn'", Button.class);
    saveButton = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps calls btn_save,
    // and so submits the remark, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_save();
      }
    });
  }


}
