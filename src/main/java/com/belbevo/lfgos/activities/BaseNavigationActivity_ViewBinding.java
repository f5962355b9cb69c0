/*
 * Binding for navigation activities: the base constructor fills layout, drawer and toolbar first,
 * then navigationView is filled from its id in the source view.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class BaseNavigationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseNavigationActivity target;

  @UiThread
  public BaseNavigationActivity_ViewBinding(BaseNavigationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
  }
}
