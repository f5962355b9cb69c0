/*
 * Looks up every view the student-details screen needs from the inflated layout and assigns each
 * one to the matching field of StudentDetailsActivity, so the activity can fill them with the
 * student's profile, address, parent and guardian data. All lookups run once, in the constructor,
 * right after the base binding has run. Each lookup is required, so a missing id or a view of the
 * wrong type stops construction with an exception that names the field. The only event wired here
 * is a click on the more button, which is forwarded to the activity's onMoreClick.
 */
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

  /**
   * Keeps the more button itself, the one view that carries a listener from this binding, so it
   * stays reachable after the constructor returns.
   */
  private View moreButtonView;

  @UiThread
  public StudentDetailsActivity_ViewBinding(StudentDetailsActivity activity, View view) {
    // Must come first, so the base binding runs before this class assigns the activity's own view
    // fields.
    super(activity, view);

    this.activity = activity;

    // Each findRequiredViewAsType call finds the id under the given root view and casts it to the
    // given class. The quoted text only names the field in the exception thrown when the view is
    // absent or of another type.
    activity.rlClass = Utils.findRequiredViewAsType(view, R.id.rlClass, "field 'rlClass'", RelativeLayout.class);
    activity.llAddressAndButton = Utils.findRequiredViewAsType(view, R.id.llAddressAndButton, "field 'llAddressAndButton'", LinearLayout.class);
    activity.llStudentInfo = Utils.findRequiredViewAsType(view, R.id.llStudentInfo, "field 'llStudentInfo'", LinearLayout.class);
    activity.ll_main = Utils.findRequiredViewAsType(view, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.tv_noData = Utils.findRequiredViewAsType(view, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    activity.tv_class = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'tv_class'", TextView.class);
    activity.tv_classData = Utils.findRequiredViewAsType(view, R.id.tv_classData, "field 'tv_classData'", TextView.class);
    activity.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    activity.tv_corrs_address = Utils.findRequiredViewAsType(view, R.id.tv_corrs_address, "field 'tv_corrs_address'", TextView.class);
    activity.tv_corrs_addressData = Utils.findRequiredViewAsType(view, R.id.tv_corrs_addressData, "field 'tv_corrs_addressData'", TextView.class);
    activity.tv_addressData = Utils.findRequiredViewAsType(view, R.id.tv_addressData, "field 'tv_addressData'", TextView.class);
    activity.tv_rollNoVal = Utils.findRequiredViewAsType(view, R.id.tv_rollNoVal, "field 'tv_rollNoVal'", TextView.class);
    activity.tv_bloodGrpVal = Utils.findRequiredViewAsType(view, R.id.tv_bloodGrpVal, "field 'tv_bloodGrpVal'", TextView.class);
    activity.tv_rollNo = Utils.findRequiredViewAsType(view, R.id.tv_rollNo, "field 'tv_rollNo'", TextView.class);
    activity.tv_bloodGrp = Utils.findRequiredViewAsType(view, R.id.tv_bloodGrp, "field 'tv_bloodGrp'", TextView.class);
    // The more button is both a field and a click target, so it is first fetched untyped and then
    // cast. That lets the same view object receive the listener below, and the description names
    // both uses for the error message.
    View moreButton = Utils.findRequiredView(view, R.id.btnMore, "field 'btnMore' and method 'onMoreClick'");
    activity.btnMore = Utils.castView(moreButton, R.id.btnMore, "field 'btnMore'", Button.class);
    moreButtonView = moreButton;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs onMoreClick only once.
    moreButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the constructor's activity parameter, which the anonymous class captures, rather
        // than the field.
        activity.onMoreClick();
      }
    });
    activity.tv_doa = Utils.findRequiredViewAsType(view, R.id.tv_doa, "field 'tv_doa'", TextView.class);
    activity.tv_doaVal = Utils.findRequiredViewAsType(view, R.id.tv_doaVal, "field 'tv_doaVal'", TextView.class);
    activity.tv_dob = Utils.findRequiredViewAsType(view, R.id.tv_dob, "field 'tv_dob'", TextView.class);
    activity.tv_dobVal = Utils.findRequiredViewAsType(view, R.id.tv_dobVal, "field 'tv_dobVal'", TextView.class);
    activity.tv_house = Utils.findRequiredViewAsType(view, R.id.tv_house, "field 'tv_house'", TextView.class);
    activity.tv_houseVal = Utils.findRequiredViewAsType(view, R.id.tv_houseVal, "field 'tv_houseVal'", TextView.class);
    // The student photo is bound as CircularImageView, so the layout must declare that same view
    // class or the cast fails.
    activity.iv_stuImgDetail = Utils.findRequiredViewAsType(view, R.id.iv_stuImgDetail, "field 'iv_stuImgDetail'", CircularImageView.class);
    activity.tv_nameTextView = Utils.findRequiredViewAsType(view, R.id.tv_nameTextView, "field 'tv_nameTextView'", TextView.class);
    activity.tv_admsnNo = Utils.findRequiredViewAsType(view, R.id.tv_admsnNo, "field 'tv_admsnNo'", TextView.class);
    activity.tv_mobilNo = Utils.findRequiredViewAsType(view, R.id.tv_mobilNo, "field 'tv_mobilNo'", TextView.class);
    activity.tv_admsnNoVal = Utils.findRequiredViewAsType(view, R.id.tv_admsnNoVal, "field 'tv_admsnNoVal'", TextView.class);
    activity.tv_mobilNoVal = Utils.findRequiredViewAsType(view, R.id.tv_mobilNoVal, "field 'tv_mobilNoVal'", TextView.class);
    activity.tv_familyDetail = Utils.findRequiredViewAsType(view, R.id.tv_familyDetail, "field 'tv_familyDetail'", TextView.class);
    activity.tv_guardianDetail = Utils.findRequiredViewAsType(view, R.id.tv_guardianDetail, "field 'tv_guardianDetail'", TextView.class);
    activity.tv_motherTxt = Utils.findRequiredViewAsType(view, R.id.tv_motherTxt, "field 'tv_motherTxt'", TextView.class);
    activity.tv_motherMobTxt = Utils.findRequiredViewAsType(view, R.id.tv_motherMobTxt, "field 'tv_motherMobTxt'", TextView.class);
    activity.tv_fatherTxt = Utils.findRequiredViewAsType(view, R.id.tv_fatherTxt, "field 'tv_fatherTxt'", TextView.class);
    activity.tv_fatherMobTxt = Utils.findRequiredViewAsType(view, R.id.tv_fatherMobTxt, "field 'tv_fatherMobTxt'", TextView.class);
    activity.tv_motherName = Utils.findRequiredViewAsType(view, R.id.tv_motherName, "field 'tv_motherName'", TextView.class);
    activity.tv_motherMob = Utils.findRequiredViewAsType(view, R.id.tv_motherMob, "field 'tv_motherMob'", TextView.class);
    activity.tv_fatherName = Utils.findRequiredViewAsType(view, R.id.tv_fatherName, "field 'tv_fatherName'", TextView.class);
    activity.tv_fatherMob = Utils.findRequiredViewAsType(view, R.id.tv_fatherMob, "field 'tv_fatherMob'", TextView.class);
    activity.tv_fatherEmail = Utils.findRequiredViewAsType(view, R.id.tv_fatherEmail, "field 'tv_fatherEmail'", TextView.class);
    activity.tv_motherEmail = Utils.findRequiredViewAsType(view, R.id.tv_motherEmail, "field 'tv_motherEmail'", TextView.class);
    activity.tv_motherEmailText = Utils.findRequiredViewAsType(view, R.id.tv_motherEmailText, "field 'tv_motherEmailText'", TextView.class);
    activity.tv_FatherEmailText = Utils.findRequiredViewAsType(view, R.id.tv_FatherEmailText, "field 'tv_FatherEmailText'", TextView.class);
    // The guardian list and its container are looked up like the other views, so the layout must
    // contain both ids even when a student has no guardian to show.
    activity.recyclerViewGaurdian = Utils.findRequiredViewAsType(view, R.id.recyclerViewGaurdian, "field 'recyclerViewGaurdian'", RecyclerView.class);
    activity.rl_guardian = Utils.findRequiredViewAsType(view, R.id.rl_guardian, "field 'rl_guardian'", RelativeLayout.class);
  }
}
