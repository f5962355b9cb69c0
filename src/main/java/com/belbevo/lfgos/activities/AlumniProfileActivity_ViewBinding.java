/*
 * Assigns every view field of AlumniProfileActivity from the layout and wires two click targets.
 * Tapping the mobile value calls makePhoneCall, and tapping the email value calls sendEmail. Both
 * listeners are DebouncingOnClickListener, which ButterKnife uses to ignore a further click
 * arriving before the first has been handled, so one tap cannot open two dialers or choosers. The
 * two clickable views are kept in callPhoneView and emailView alongside target.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AlumniProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlumniProfileActivity target;

  /**
   * The same View objects that received the click listeners below.
   */
  private View callPhoneView;
  private View emailView;

  @UiThread
  public AlumniProfileActivity_ViewBinding(AlumniProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvClassNameAlumni = Utils.findRequiredViewAsType(source, R.id.tvClassNameAlumni, "field 'tvClassNameAlumni'", TextView.class);
    target.tv_fatherName = Utils.findRequiredViewAsType(source, R.id.tv_fatherName, "field 'tv_fatherName'", TextView.class);
    target.tv_motherName = Utils.findRequiredViewAsType(source, R.id.tv_motherName, "field 'tv_motherName'", TextView.class);
    target.tv_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_dateOfBirth, "field 'tv_dateOfBirth'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);

    // The lookup and the cast are split so the one View can be cast into the field, stored and
    // given a listener. The text names both the field and the method for the error raised when the
    // id is missing.
    View view = Utils.findRequiredView(source, R.id.tvMobileVal, "field 'tvMobileVal' and method 'makePhoneCall'");
    target.tvMobileVal = Utils.castView(view, R.id.tvMobileVal, "field 'tvMobileVal'", TextView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makePhoneCall();
      }
    });

    // The local view variable is reused for the second clickable field.
    view = Utils.findRequiredView(source, R.id.tvEmailVal, "field 'tvEmailVal' and method 'sendEmail'");
    target.tvEmailVal = Utils.castView(view, R.id.tvEmailVal, "field 'tvEmailVal'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmail();
      }
    });

    // The remaining fields need no listener and use the combined find-and-cast call.
    target.tvClassNameAlumniVal = Utils.findRequiredViewAsType(source, R.id.tvClassNameAlumniVal, "field 'tvClassNameAlumniVal'", TextView.class);
    target.tv_fatherNameVal = Utils.findRequiredViewAsType(source, R.id.tv_fatherNameVal, "field 'tv_fatherNameVal'", TextView.class);
    target.tv_motherNameVal = Utils.findRequiredViewAsType(source, R.id.tv_motherNameVal, "field 'tv_motherNameVal'", TextView.class);
    target.tv_dateOfBirthVal = Utils.findRequiredViewAsType(source, R.id.tv_dateOfBirthVal, "field 'tv_dateOfBirthVal'", TextView.class);
    target.tv_addressVal = Utils.findRequiredViewAsType(source, R.id.tv_addressVal, "field 'tv_addressVal'", TextView.class);
    target.tv_batch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tv_batch'", TextView.class);
  }
}
