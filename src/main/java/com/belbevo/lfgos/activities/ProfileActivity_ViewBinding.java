/*
 * Binds the profile screen's views to ProfileActivity fields after the superclass binding has run.
 * Plain views are bound with findRequiredViewAsType. The five clickable ones are found once with
 * findRequiredView, cast into the target field, kept in a field of this class, and given a
 * DebouncingOnClickListener. That listener calls one ProfileActivity method per view: teacher
 * phone call, family data, address data, phone call or email. A missing or wrongly typed view
 * throws IllegalStateException naming the field and, for clickable views, the method.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfileActivity target;

  /**
   * One field per clickable view, each holding the same view whose listener was set.
   */
  private View classTeacherView;

  private View familyInfoView;

  private View addressView;

  private View phoneView;

  private View emailView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // Temporary holder reused for each clickable view: it is found once, cast for the target
    // field, and then given its listener.
    View view;
    target.tv_admission_no = Utils.findRequiredViewAsType(source, R.id.tv_admission_no, "field 'tv_admission_no'", TextView.class);
    target.tv_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_dateOfBirth, "field 'tv_dateOfBirth'", TextView.class);
    target.tv_class_sections = Utils.findRequiredViewAsType(source, R.id.tv_class_sections, "field 'tv_class_sections'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_teacher, "field 'tv_class_teacher' and method 'makeTeacherPhoneCall'");
    target.tv_class_teacher = Utils.castView(view, R.id.tv_class_teacher, "field 'tv_class_teacher'", TextView.class);
    classTeacherView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the earlier
    // click has been handled, so a fast double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.makeTeacherPhoneCall();
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_familyInfo, "field 'tv_familyInfo' and method 'showFamilyData'");
    target.tv_familyInfo = Utils.castView(view, R.id.tv_familyInfo, "field 'tv_familyInfo'", TextView.class);
    familyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showFamilyData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'showAddressData'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAddressData();
      }
    });
    // Back to plain lookups: these views get no click handling.
    target.tv_fatherName = Utils.findRequiredViewAsType(source, R.id.tv_fatherName, "field 'tv_fatherName'", TextView.class);
    target.tv_motherOrTeacherInfo = Utils.findRequiredViewAsType(source, R.id.tv_motherOrTeacherInfo, "field 'tv_motherOrTeacherInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'makePhoneCall'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.makePhoneCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'sendEmail'");
    target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendEmail();
      }
    });
    target.tv_addressDetails = Utils.findRequiredViewAsType(source, R.id.tv_addressDetails, "field 'tv_addressDetails'", TextView.class);
    target.tv_houseName = Utils.findRequiredViewAsType(source, R.id.tv_houseName, "field 'tv_houseName'", TextView.class);
    target.tv_rollNo = Utils.findRequiredViewAsType(source, R.id.tv_rollNo, "field 'tv_rollNo'", TextView.class);
    target.tv_bloodGrp = Utils.findRequiredViewAsType(source, R.id.tv_bloodGrp, "field 'tv_bloodGrp'", TextView.class);
    target.tv_corrs_addressTxt = Utils.findRequiredViewAsType(source, R.id.tv_corrs_addressTxt, "field 'tv_corrs_addressTxt'", TextView.class);
    target.tv_corrs_addressDetails = Utils.findRequiredViewAsType(source, R.id.tv_corrs_addressDetails, "field 'tv_corrs_addressDetails'", TextView.class);
    target.tv_addressTxt = Utils.findRequiredViewAsType(source, R.id.tv_addressTxt, "field 'tv_addressTxt'", TextView.class);
    target.tv_gr_no = Utils.findRequiredViewAsType(source, R.id.tv_gr_no, "field 'tv_gr_no'", TextView.class);
    target.rl_familyInfo = Utils.findRequiredViewAsType(source, R.id.rl_familyInfo, "field 'rl_familyInfo'", RelativeLayout.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.rl_class_info = Utils.findRequiredViewAsType(source, R.id.rl_class_info, "field 'rl_class_info'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.view_father = Utils.findRequiredView(source, R.id.view_father, "field 'view_father'");
    // Last binding; every required view must be present in source for the constructor to finish.
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
  }
}
