/*
 * Binds SMSHistoryDetailActivity's four view fields to their views in source by id and type, after
 * the superclass constructor runs. tv_message is bound to the view with id tv_messageAlumni, so
 * the field name and the id differ.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SMSHistoryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SMSHistoryDetailActivity target;

  @UiThread
  public SMSHistoryDetailActivity_ViewBinding(SMSHistoryDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_messageAlumni, "field 'tv_message'", TextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
  }
}
