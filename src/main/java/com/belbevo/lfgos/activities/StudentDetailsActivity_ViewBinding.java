package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.CircularImageView;

public class StudentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudentDetailsActivity activity;

  private View moreButtonView;

  @UiThread
  public StudentDetailsActivity_ViewBinding(StudentDetailsActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    activity.rlClass = Utils.b(view, R.ViewIds.rlClass, "field 'rlClass'", RelativeLayout.class);
    activity.llAddressAndButton = Utils.b(view, R.ViewIds.llAddressAndButton, "field 'llAddressAndButton'", LinearLayout.class);
    activity.llStudentInfo = Utils.b(view, R.ViewIds.llStudentInfo, "field 'llStudentInfo'", LinearLayout.class);
    activity.ll_main = Utils.b(view, R.ViewIds.ll_main, "field 'll_main'", LinearLayout.class);
    activity.recyclerView = Utils.b(view, R.ViewIds.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.tv_noData = Utils.b(view, R.ViewIds.tv_noData, "field 'tv_noData'", TextView.class);
    activity.tv_class = Utils.b(view, R.ViewIds.tv_class, "field 'tv_class'", TextView.class);
    activity.tv_classData = Utils.b(view, R.ViewIds.tv_classData, "field 'tv_classData'", TextView.class);
    activity.tv_address = Utils.b(view, R.ViewIds.tv_address, "field 'tv_address'", TextView.class);
    activity.tv_corrs_address = Utils.b(view, R.ViewIds.tv_corrs_address, "field 'tv_corrs_address'", TextView.class);
    activity.tv_corrs_addressData = Utils.b(view, R.ViewIds.tv_corrs_addressData, "field 'tv_corrs_addressData'", TextView.class);
    activity.tv_addressData = Utils.b(view, R.ViewIds.tv_addressData, "field 'tv_addressData'", TextView.class);
    activity.tv_rollNoVal = Utils.b(view, R.ViewIds.tv_rollNoVal, "field 'tv_rollNoVal'", TextView.class);
    activity.tv_bloodGrpVal = Utils.b(view, R.ViewIds.tv_bloodGrpVal, "field 'tv_bloodGrpVal'", TextView.class);
    activity.tv_rollNo = Utils.b(view, R.ViewIds.tv_rollNo, "field 'tv_rollNo'", TextView.class);
    activity.tv_bloodGrp = Utils.b(view, R.ViewIds.tv_bloodGrp, "field 'tv_bloodGrp'", TextView.class);
    View moreButton = Utils.findRequiredView(view, R.ViewIds.btnMore, "field 'btnMore' and method 'onMoreClick'");
    activity.btnMore = Utils.c(moreButton, R.ViewIds.btnMore, "field 'btnMore'", Button.class);
    moreButtonView = moreButton;
    moreButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onMoreClick();
      }
    });
    activity.tv_doa = Utils.b(view, R.ViewIds.tv_doa, "field 'tv_doa'", TextView.class);
    activity.tv_doaVal = Utils.b(view, R.ViewIds.tv_doaVal, "field 'tv_doaVal'", TextView.class);
    activity.tv_dob = Utils.b(view, R.ViewIds.tv_dob, "field 'tv_dob'", TextView.class);
    activity.tv_dobVal = Utils.b(view, R.ViewIds.tv_dobVal, "field 'tv_dobVal'", TextView.class);
    activity.tv_house = Utils.b(view, R.ViewIds.tv_house, "field 'tv_house'", TextView.class);
    activity.tv_houseVal = Utils.b(view, R.ViewIds.tv_houseVal, "field 'tv_houseVal'", TextView.class);
    activity.iv_stuImgDetail = Utils.b(view, R.ViewIds.iv_stuImgDetail, "field 'iv_stuImgDetail'", CircularImageView.class);
    activity.tv_nameTextView = Utils.b(view, R.ViewIds.tv_nameTextView, "field 'tv_nameTextView'", TextView.class);
    activity.tv_admsnNo = Utils.b(view, R.ViewIds.tv_admsnNo, "field 'tv_admsnNo'", TextView.class);
    activity.tv_mobilNo = Utils.b(view, R.ViewIds.tv_mobilNo, "field 'tv_mobilNo'", TextView.class);
    activity.tv_admsnNoVal = Utils.b(view, R.ViewIds.tv_admsnNoVal, "field 'tv_admsnNoVal'", TextView.class);
    activity.tv_mobilNoVal = Utils.b(view, R.ViewIds.tv_mobilNoVal, "field 'tv_mobilNoVal'", TextView.class);
    activity.tv_familyDetail = Utils.b(view, R.ViewIds.tv_familyDetail, "field 'tv_familyDetail'", TextView.class);
    activity.tv_guardianDetail = Utils.b(view, R.ViewIds.tv_guardianDetail, "field 'tv_guardianDetail'", TextView.class);
    activity.tv_motherTxt = Utils.b(view, R.ViewIds.tv_motherTxt, "field 'tv_motherTxt'", TextView.class);
    activity.tv_motherMobTxt = Utils.b(view, R.ViewIds.tv_motherMobTxt, "field 'tv_motherMobTxt'", TextView.class);
    activity.tv_fatherTxt = Utils.b(view, R.ViewIds.tv_fatherTxt, "field 'tv_fatherTxt'", TextView.class);
    activity.tv_fatherMobTxt = Utils.b(view, R.ViewIds.tv_fatherMobTxt, "field 'tv_fatherMobTxt'", TextView.class);
    activity.tv_motherName = Utils.b(view, R.ViewIds.tv_motherName, "field 'tv_motherName'", TextView.class);
    activity.tv_motherMob = Utils.b(view, R.ViewIds.tv_motherMob, "field 'tv_motherMob'", TextView.class);
    activity.tv_fatherName = Utils.b(view, R.ViewIds.tv_fatherName, "field 'tv_fatherName'", TextView.class);
    activity.tv_fatherMob = Utils.b(view, R.ViewIds.tv_fatherMob, "field 'tv_fatherMob'", TextView.class);
    activity.tv_fatherEmail = Utils.b(view, R.ViewIds.tv_fatherEmail, "field 'tv_fatherEmail'", TextView.class);
    activity.tv_motherEmail = Utils.b(view, R.ViewIds.tv_motherEmail, "field 'tv_motherEmail'", TextView.class);
    activity.tv_motherEmailText = Utils.b(view, R.ViewIds.tv_motherEmailText, "field 'tv_motherEmailText'", TextView.class);
    activity.tv_FatherEmailText = Utils.b(view, R.ViewIds.tv_FatherEmailText, "field 'tv_FatherEmailText'", TextView.class);
    activity.recyclerViewGaurdian = Utils.b(view, R.ViewIds.recyclerViewGaurdian, "field 'recyclerViewGaurdian'", RecyclerView.class);
    activity.rl_guardian = Utils.b(view, R.ViewIds.rl_guardian, "field 'rl_guardian'", RelativeLayout.class);
  }
}
