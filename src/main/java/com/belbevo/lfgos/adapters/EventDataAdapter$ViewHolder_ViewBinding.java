/*
 * Connects the seven view fields of an event row holder to the views with matching ids in an
 * inflated row, and clears them again later. ButterKnife.bind in the holder's constructor creates
 * this binding. The constructor fills every field at once, and unbind nulls the same fields and
 * may run only once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class EventDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EventDataAdapter.ViewHolder target;

  @UiThread
  public EventDataAdapter$ViewHolder_ViewBinding(EventDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the field's type. A missing id
    // fails with an exception whose message uses the quoted field description.
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", TextView.class);
    target.tvStartingDate = Utils.findRequiredViewAsType(source, R.id.tvStartingDate, "field 'tvStartingDate'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tvTicketPrice, "field 'tvTicketPrice'", TextView.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvPaymentStatus, "field 'tvPaymentStatus'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.fl_book_image = Utils.findRequiredViewAsType(source, R.id.fl_book_image, "field 'fl_book_image'", FrameLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventName = null;
    target.tvStartingDate = null;
    target.tvTicketPrice = null;
    target.tvPaymentStatus = null;
    target.ivLogo = null;
    target.fl_book_image = null;
    target.rlItem = null;
  }
}
