/*
 * Wires the gallery screen's grid, no-data text and swipe layout into SubImageGalleryActivity
 * after the base activity's bindings are made. Each lookup fails when its view is missing or of
 * another type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SubImageGalleryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubImageGalleryActivity target;

  @UiThread
  public SubImageGalleryActivity_ViewBinding(SubImageGalleryActivity target, View source) {
    // The base class binds the shared views first.
    super(target, source);

    this.target = target;

    target.rv_gallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rv_gallery'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }
}
