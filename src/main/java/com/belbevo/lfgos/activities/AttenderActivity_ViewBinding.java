/*
 * Binds AttenderActivity's annotated fields to views in the inflated layout and routes logo clicks
 * to hitUrl through a debouncing listener.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AttenderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttenderActivity activity;

  private View logoView;

  @UiThread
  public AttenderActivity_ViewBinding(AttenderActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.attenderRecycler = Utils.findRequiredViewAsType(source, R.id.attenderrecyclerview, "field 'attenderRecycler'", RecyclerView.class);
    View view;
    // The logo view is needed both as a field and as a click source, so it is looked up once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.comp_logo, "field 'imageLogo' and method 'hitUrl'");
    target.imageLogo = Utils.castView(view, R.id.comp_logo, "field 'imageLogo'", ImageView.class);
    // Keeps a reference to the logo view, which is the view carrying the click listener.
    logoView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens the web page only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hitUrl();
      }
    });
    target.tv_poweredby = Utils.findRequiredViewAsType(source, R.id.tv_poweredby, "field 'tv_poweredby'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    AttenderActivity target = this.activity;
    if (target != null) {
      this.activity = null;

      target.attenderRecycler = null;
      target.imageLogo = null;
      target.tv_poweredby = null;
      target.noData = null;

      logoView.setOnClickListener(null);
      logoView = null;
    }

    super.unbind();
  }

}
