/*
 * Connects the achievement fragment's annotated fields to views in an inflated layout and clears
 * them again. The constructor looks up each id in the source view, checks its type and assigns it
 * to the matching fragment field. unbind nulls those same fields and drops the target reference,
 * so it can run only once per binding.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AchievementDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private AchievementDetailsFragment target;

  /**
   * Each lookup needs the id to exist in the source view with the given type; the quoted field
   * text is the description used in the error raised when the lookup fails.
   */
  @UiThread
  public AchievementDetailsFragment_ViewBinding(AchievementDetailsFragment target, View source) {
    this.target = target;

    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    target.iv_imgView = Utils.findRequiredViewAsType(source, R.id.iv_imgView, "field 'iv_imgView'", ImageView.class);
    target.tv_stuNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_stuNameTxt, "field 'tv_stuNameTxt'", TextView.class);
    target.tv_achivStuName = Utils.findRequiredViewAsType(source, R.id.tv_achivStuName, "field 'tv_achivStuName'", TextView.class);
    target.tv_dateName = Utils.findRequiredViewAsType(source, R.id.tv_dateName, "field 'tv_dateName'", TextView.class);
    target.tv_achivDate = Utils.findRequiredViewAsType(source, R.id.tv_achivDate, "field 'tv_achivDate'", TextView.class);
    target.tv_levelName = Utils.findRequiredViewAsType(source, R.id.tv_levelName, "field 'tv_levelName'", TextView.class);
    target.tv_levelVal = Utils.findRequiredViewAsType(source, R.id.tv_levelVal, "field 'tv_levelVal'", TextView.class);
    target.tv_positionName = Utils.findRequiredViewAsType(source, R.id.tv_positionName, "field 'tv_positionName'", TextView.class);
    target.tv_positionVal = Utils.findRequiredViewAsType(source, R.id.tv_positionVal, "field 'tv_positionVal'", TextView.class);
    target.tv_achivDesc = Utils.findRequiredViewAsType(source, R.id.tv_achivDesc, "field 'tv_achivDesc'", TextView.class);
    target.tv_achivDescView = Utils.findRequiredViewAsType(source, R.id.tv_achivDescView, "field 'tv_achivDescView'", TextView.class);
    target.ll_certificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'll_certificate'", LinearLayout.class);
    target.ll_organiser = Utils.findRequiredViewAsType(source, R.id.ll_organiser, "field 'll_organiser'", LinearLayout.class);
    target.ll_event = Utils.findRequiredViewAsType(source, R.id.ll_event, "field 'll_event'", LinearLayout.class);
    target.tv_eventName = Utils.findRequiredViewAsType(source, R.id.tv_eventName, "field 'tv_eventName'", TextView.class);
    target.tv_eventVal = Utils.findRequiredViewAsType(source, R.id.tv_eventVal, "field 'tv_eventVal'", TextView.class);
    target.tv_organiserName = Utils.findRequiredViewAsType(source, R.id.tv_organiserName, "field 'tv_organiserName'", TextView.class);
    target.tv_organiserVal = Utils.findRequiredViewAsType(source, R.id.tv_organiserVal, "field 'tv_organiserVal'", TextView.class);
  }

  /**
   * Reads the target into a local before clearing it, so every field can still be nulled after
   * this.target is reset. A second call finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AchievementDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    target.tv_activity_name = null;
    target.iv_imgView = null;
    target.tv_stuNameTxt = null;
    target.tv_achivStuName = null;
    target.tv_dateName = null;
    target.tv_achivDate = null;
    target.tv_levelName = null;
    target.tv_levelVal = null;
    target.tv_positionName = null;
    target.tv_positionVal = null;
    target.tv_achivDesc = null;
    target.tv_achivDescView = null;
    target.ll_certificate = null;
    target.ll_organiser = null;
    target.ll_event = null;
    target.tv_eventName = null;
    target.tv_eventVal = null;
    target.tv_organiserName = null;
    target.tv_organiserVal = null;
  }
}
