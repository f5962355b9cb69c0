/*
 * Finds the achievement screen's no-data text, pager and circle indicator in the source view and
 * assigns them to the activity's fields, after the base binding has done its own setup.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.CustomCircleIndicator;

public class AchievementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AchievementActivity target;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the ID is absent or the view has another
    // type.
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.ci_circleIndicator = Utils.findRequiredViewAsType(source, R.id.ci_circleIndicator, "field 'ci_circleIndicator'", CustomCircleIndicator.class);
  }
}
