/*
 * Binds the four view fields of ResultActivity from the layout, after the base binding has bound
 * its own.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.CustomCircleIndicator;

public class ResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResultActivity target;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each call finds the view by id and casts it to the field type; ButterKnife throws, quoting
    // the field description, if the id is missing.
    target.tv_poweredby = Utils.findRequiredViewAsType(source, R.id.tv_poweredby, "field 'tv_poweredby'", TextView.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.ci_circleIndicator = Utils.findRequiredViewAsType(source, R.id.ci_circleIndicator, "field 'ci_circleIndicator'", CustomCircleIndicator.class);
  }
}
