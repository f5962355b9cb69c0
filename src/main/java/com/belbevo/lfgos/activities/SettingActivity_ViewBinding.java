/*
 * Binds SettingActivity's labels and switches from its root view, by view id and expected widget
 * class, after the base binding runs. tv_change_theme is both a bound field and the click target:
 * its view receives a DebouncingOnClickListener whose doClick calls hitUrl, so a tap opens the
 * theme screen.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * The tv_change_theme view that holds the click listener.
   */
  private View clickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", TextView.class);
    // The description names both the field and hitUrl, since this one view serves as both.
    View view = Utils.findRequiredView(source, R.id.tv_change_theme, "field 'tv_change_theme' and method 'hitUrl'");
    target.tv_change_theme = Utils.castView(view, R.id.tv_change_theme, "field 'tv_change_theme'", TextView.class);
    this.clickView = view;
    this.clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hitUrl();
      }
    });
    target.tv_notifications = Utils.findRequiredViewAsType(source, R.id.tv_notifications, "field 'tv_notifications'", TextView.class);
    target.tv_vibrate = Utils.findRequiredViewAsType(source, R.id.tv_vibrate, "field 'tv_vibrate'", TextView.class);
    target.tv_sound = Utils.findRequiredViewAsType(source, R.id.tv_sound, "field 'tv_sound'", TextView.class);
    target.tv_notifications_alert = Utils.findRequiredViewAsType(source, R.id.tv_notifications_alert, "field 'tv_notifications_alert'", TextView.class);
    // Only the three switches are bound here; their change listeners are attached by the activity,
    // not by this binding.
    target.switch_vibrate = Utils.findRequiredViewAsType(source, R.id.switch_vibrate, "field 'switch_vibrate'", Switch.class);
    target.switch_sound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'switch_sound'", Switch.class);
    target.switch_notificationAlert = Utils.findRequiredViewAsType(source, R.id.switch_notificationAlert, "field 'switch_notificationAlert'", Switch.class);
  }
}
