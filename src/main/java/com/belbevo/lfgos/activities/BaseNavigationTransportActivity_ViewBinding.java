/*
 * Binding class for BaseNavigationTransportActivity. Its constructor runs the base binding first,
 * keeps the target, then fills the navigationView field from the source view using its id and the
 * NavigationView type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class BaseNavigationTransportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseNavigationTransportActivity target;

  @UiThread
  public BaseNavigationTransportActivity_ViewBinding(BaseNavigationTransportActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
  }
}
