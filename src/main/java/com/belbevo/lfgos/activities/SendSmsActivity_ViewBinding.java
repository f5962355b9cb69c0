/*
 * Binds SendSmsActivity's tabLayout and viewPager from its root view after the base binding runs,
 * each by view id and expected widget class, and keeps the activity as target.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SendSmsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SendSmsActivity target;

  @UiThread
  public SendSmsActivity_ViewBinding(SendSmsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }
}
