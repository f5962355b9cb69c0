/*
 * Wires a circular-list row holder to its views and later releases them. The constructor looks up
 * each child view of the row by resource id and stores it into the matching field of the holder.
 * unbind sets every one of those fields back to null, so the holder stops referencing the row's
 * views. Each binding object pairs one bind with one unbind.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CircularAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private CircularAdapter.ViewHolder target;

  @UiThread
  public CircularAdapter$ViewHolder_ViewBinding(CircularAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing from the row
    // layout, so dropping any of these ids from the layout breaks row creation.
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.readMore = Utils.findRequiredViewAsType(source, R.id.readMore, "field 'readMore'", TextView.class);
    target.rl_text = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rl_text'", RelativeLayout.class);
    target.llReadMore = Utils.findRequiredViewAsType(source, R.id.llReadMore, "field 'llReadMore'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircularAdapter.ViewHolder target = this.target;
    // The binding is single-use: a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.month = null;
    target.year = null;
    target.subject = null;
    target.tv_description = null;
    target.circle = null;
    target.download = null;
    target.readMore = null;
    target.rl_text = null;
    target.llReadMore = null;
    target.view = null;
  }
}
