/*
 * Binds RemarkActivity's tab strip and pager from the inflated layout, after the base class binds
 * its shared views.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class RemarkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RemarkActivity target;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required, so an absent id or a wrong view type throws.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }
}
