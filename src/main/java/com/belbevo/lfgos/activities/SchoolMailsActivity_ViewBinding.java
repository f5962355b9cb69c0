/*
 * After the superclass binding, looks up the tv_powered text view, the tab strip and the view
 * pager by id in source and stores them in target's fields. Each lookup throws if its view is
 * missing or of another type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SchoolMailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolMailsActivity target;

  @UiThread
  public SchoolMailsActivity_ViewBinding(SchoolMailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }
}
