/*
 * Binds the ten guardian TextViews of a row's ViewHolder from the row view, and clears them again
 * in unbind. Each binding object can be unbound only once, because unbind drops its target and
 * throws if called again.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StudentDetailsActivity$GuardianDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind call is detected.
   */
  private StudentDetailsActivity.GuardianDataAdapter.ViewHolder target;

  @UiThread
  public StudentDetailsActivity$GuardianDataAdapter$ViewHolder_ViewBinding(StudentDetailsActivity.GuardianDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view isn't a TextView.
    target.tv_guardianName = Utils.findRequiredViewAsType(source, R.id.tv_guardianName, "field 'tv_guardianName'", TextView.class);
    target.tv_guardianMobile = Utils.findRequiredViewAsType(source, R.id.tv_guardianMobile, "field 'tv_guardianMobile'", TextView.class);
    target.tv_guardianAddress = Utils.findRequiredViewAsType(source, R.id.tv_guardianAddress, "field 'tv_guardianAddress'", TextView.class);
    target.tv_guardianEmail = Utils.findRequiredViewAsType(source, R.id.tv_guardianEmail, "field 'tv_guardianEmail'", TextView.class);
    target.tv_guardianRelation = Utils.findRequiredViewAsType(source, R.id.tv_guardianRelation, "field 'tv_guardianRelation'", TextView.class);
    target.tv_guardianNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_guardianNameTxt, "field 'tv_guardianNameTxt'", TextView.class);
    target.tv_guardianMobileTxt = Utils.findRequiredViewAsType(source, R.id.tv_guardianMobileTxt, "field 'tv_guardianMobileTxt'", TextView.class);
    target.tv_guardianAddressTxt = Utils.findRequiredViewAsType(source, R.id.tv_guardianAddressTxt, "field 'tv_guardianAddressTxt'", TextView.class);
    target.tv_guardianEmailTxt = Utils.findRequiredViewAsType(source, R.id.tv_guardianEmailTxt, "field 'tv_guardianEmailTxt'", TextView.class);
    target.tv_guardianRelationTxt = Utils.findRequiredViewAsType(source, R.id.tv_guardianRelationTxt, "field 'tv_guardianRelationTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDetailsActivity.GuardianDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a second call fails at the check
    // above instead of running again.
    this.target = null;

    // Nulling every field releases the views; the holder's fields must not be used after this
    // point.
    target.tv_guardianName = null;
    target.tv_guardianMobile = null;
    target.tv_guardianAddress = null;
    target.tv_guardianEmail = null;
    target.tv_guardianRelation = null;
    target.tv_guardianNameTxt = null;
    target.tv_guardianMobileTxt = null;
    target.tv_guardianAddressTxt = null;
    target.tv_guardianEmailTxt = null;
    target.tv_guardianRelationTxt = null;
  }
}
