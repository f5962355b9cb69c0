/*
 * Binds AdminLoginInfoActivity's views by id inside the source view and connects tv_previous and
 * tv_next to onPreviousClick and onNextClick. Every lookup is required and throws with the quoted
 * description if the id is missing or the view is not the expected type, so any layout change must
 * keep these ids. The superclass constructor binds the base activity's fields first.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminLoginInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdminLoginInfoActivity target;

  private View previousView;

  private View nextView;

  @UiThread
  public AdminLoginInfoActivity_ViewBinding(final AdminLoginInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once, cast into the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tv_previous' and method 'onPreviousClick'");
    target.tv_previous = Utils.castView(view, R.id.tv_previous, "field 'tv_previous'", TextView.class);
    previousView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so one tap
    // moves the window by only one week.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClick();
      }
    });
    // tv_next gets the same single lookup, cast and debounced listener as tv_previous.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // These views are only assigned to fields; no click handling is attached to them.
    target.tv_userLogin = Utils.findRequiredViewAsType(source, R.id.tv_userLogin, "field 'tv_userLogin'", TextView.class);
    target.tv_dateValue = Utils.findRequiredViewAsType(source, R.id.tv_dateValue, "field 'tv_dateValue'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }
}
