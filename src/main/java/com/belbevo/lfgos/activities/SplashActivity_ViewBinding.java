/*
 * Looks up the splash image and progress bar by id in the given root view and assigns them to
 * SplashActivity's fields. The base class binds its own views first, and a missing or wrongly
 * typed view makes the lookup throw.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity activity;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.ivSplash = Utils.findRequiredViewAsType(source, R.id.ivSplash, "field 'ivSplash'", ImageView.class);
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }
}
