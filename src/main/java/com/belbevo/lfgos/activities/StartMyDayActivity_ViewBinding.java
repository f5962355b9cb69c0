/*
 * Wires StartMyDayActivity's bound fields to views: the constructor first lets
 * BaseActivity_ViewBinding bind the base fields, then looks up each id under source and assigns it
 * to the matching field, cast to the declared widget type. ButterKnife.bind in the activity
 * reaches this class by its name, so its package and name must match the activity's.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StartMyDayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields were filled in, kept after the lookups finish.
   */
  private StartMyDayActivity target;

  @UiThread
  public StartMyDayActivity_ViewBinding(StartMyDayActivity target, View source) {
    // Base bindings run first, so the inherited views are set before this class's own lookups.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view isn't of the
    // given class, and the quoted field name appears in that error. Every view listed here must
    // therefore exist in activity_start_my_day.
    target.tv_goingTo = Utils.findRequiredViewAsType(source, R.id.tv_goingTo, "field 'tv_goingTo'", TextView.class);
    target.sp_goingTo = Utils.findRequiredViewAsType(source, R.id.sp_goingTo, "field 'sp_goingTo'", Spinner.class);
    target.tv_spinner_dropdown_goingTo = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_goingTo, "field 'tv_spinner_dropdown_goingTo'", TextView.class);
    target.rl_meeting = Utils.findRequiredViewAsType(source, R.id.rl_meeting, "field 'rl_meeting'", RelativeLayout.class);
    target.tv_schoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tv_schoolName'", TextView.class);
    target.act_schoolName = Utils.findRequiredViewAsType(source, R.id.act_schoolName, "field 'act_schoolName'", AutoCompleteTextView.class);
    target.tv_personName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tv_personName'", TextView.class);
    target.et_personName = Utils.findRequiredViewAsType(source, R.id.et_personName, "field 'et_personName'", EditText.class);
    target.tv_mobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobileNo, "field 'tv_mobileNo'", TextView.class);
    target.et_mobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobileNo, "field 'et_mobileNo'", EditText.class);
    target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
    target.et_purpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'et_purpose'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.rl_travel = Utils.findRequiredViewAsType(source, R.id.rl_travel, "field 'rl_travel'", RelativeLayout.class);
    target.tv_leadName = Utils.findRequiredViewAsType(source, R.id.tv_leadName, "field 'tv_leadName'", TextView.class);
    target.act_leadName = Utils.findRequiredViewAsType(source, R.id.act_leadName, "field 'act_leadName'", AutoCompleteTextView.class);
    target.tv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tv_destination'", TextView.class);
    target.et_destination = Utils.findRequiredViewAsType(source, R.id.et_destination, "field 'et_destination'", EditText.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", Button.class);
  }
}
