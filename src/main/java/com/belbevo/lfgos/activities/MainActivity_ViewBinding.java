/*
 * Generated binder for MainActivity: the constructor runs the superclass binding, then assigns the
 * activity's fragmentContainer field from Utils.findRequiredViewAsType on the root view using the
 * fragment_container id.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MainActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    activity.fragmentContainer = Utils.findRequiredViewAsType(view, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }
}
