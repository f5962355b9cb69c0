/*
 * Fills the three row views of a BusStopsAdapter.ViewHolder from the inflated row layout, and
 * clears them again when unbind is called.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class BusStopsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusStopsAdapter.ViewHolder target;

  @UiThread
  public BusStopsAdapter$ViewHolder_ViewBinding(BusStopsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or holds another
    // view type, so the holder never receives a null view here.
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.tv_firstText = Utils.findRequiredViewAsType(source, R.id.tv_firstText, "field 'tv_firstText'", TextView.class);
    target.tv_busStopName = Utils.findRequiredViewAsType(source, R.id.tv_busStopName, "field 'tv_busStopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusStopsAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work. The fields
    // are then nulled so the holder no longer references the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_text = null;
    target.tv_firstText = null;
    target.tv_busStopName = null;
  }
}
