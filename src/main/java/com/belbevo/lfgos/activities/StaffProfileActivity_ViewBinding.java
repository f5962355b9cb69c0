/*
 * Assigns every view field of StaffProfileActivity by finding its id in the given root view, after
 * the base class binds its own views. The fields are package-private in the same package, so they
 * are set directly. Each lookup throws if the id is missing from the layout or the view is not of
 * the given type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StaffProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Keeps the activity whose fields this binding set.
   */
  private StaffProfileActivity activity;

  /**
   * Runs on the UI thread because it reads views from the hierarchy.
   */
  @UiThread
  public StaffProfileActivity_ViewBinding(StaffProfileActivity activity, View source) {
    // The base binding must run first so inherited fields are set before these.
    super(activity, source);
    this.activity = activity;

    // The quoted text names the field in the error message when the view cannot be found or cast.
    activity.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    activity.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tvDesignation, "field 'tvDesignation'", TextView.class);
    activity.tv_familyDetail = Utils.findRequiredViewAsType(source, R.id.tv_familyDetail, "field 'tv_familyDetail'", TextView.class);
    activity.tvEmployeeCode = Utils.findRequiredViewAsType(source, R.id.tvEmployeeCode, "field 'tvEmployeeCode'", TextView.class);
    activity.tvEmailId = Utils.findRequiredViewAsType(source, R.id.tvEmailId, "field 'tvEmailId'", TextView.class);
    activity.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvPhoneNo, "field 'tvPhoneNo'", TextView.class);
    activity.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
    activity.tvJoiningDate = Utils.findRequiredViewAsType(source, R.id.tvJoiningDate, "field 'tvJoiningDate'", TextView.class);
    activity.tvDob = Utils.findRequiredViewAsType(source, R.id.tvDob, "field 'tvDob'", TextView.class);
    activity.tvTeacherSubject = Utils.findRequiredViewAsType(source, R.id.tvTeacherSubject, "field 'tvTeacherSubject'", TextView.class);
    activity.tvEmployeeCodeData = Utils.findRequiredViewAsType(source, R.id.tvEmployeeCodeData, "field 'tvEmployeeCodeData'", TextView.class);
    activity.tvEmailIdData = Utils.findRequiredViewAsType(source, R.id.tvEmailIdData, "field 'tvEmailIdData'", TextView.class);
    activity.tvPhoneNoData = Utils.findRequiredViewAsType(source, R.id.tvPhoneNoData, "field 'tvPhoneNoData'", TextView.class);
    activity.tvMobileNoData = Utils.findRequiredViewAsType(source, R.id.tvMobileNoData, "field 'tvMobileNoData'", TextView.class);
    activity.tvJoiningDateData = Utils.findRequiredViewAsType(source, R.id.tvJoiningDateData, "field 'tvJoiningDateData'", TextView.class);
    activity.tvDobData = Utils.findRequiredViewAsType(source, R.id.tvDobData, "field 'tvDobData'", TextView.class);
    // Both the no-data text and the list are bound because populateViews switches their visibility
    // against each other.
    activity.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    activity.tv_classNameStaff = Utils.findRequiredViewAsType(source, R.id.tv_classNameStaff, "field 'tv_classNameStaff'", TextView.class);
    activity.tv_classNameStaffVal = Utils.findRequiredViewAsType(source, R.id.tv_classNameStaffVal, "field 'tv_classNameStaffVal'", TextView.class);
    // Bound as a RecyclerView because the activity sets its layout manager and adapter directly.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
