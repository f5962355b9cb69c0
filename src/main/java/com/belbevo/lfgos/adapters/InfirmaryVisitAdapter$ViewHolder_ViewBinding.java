/*
 * Binds the eight views of an infirmary visit row to InfirmaryVisitAdapter.ViewHolder and drops
 * them on unbind. The holder's constructor applies fonts to these fields right after binding, so
 * every lookup must succeed first.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class InfirmaryVisitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfirmaryVisitAdapter.ViewHolder target;

  @UiThread
  public InfirmaryVisitAdapter$ViewHolder_ViewBinding(InfirmaryVisitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view is not of the given
    // class, naming the field in the message.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_prescription = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'tv_prescription'", TextView.class);
    target.tv_medicine = Utils.findRequiredViewAsType(source, R.id.tv_medicine, "field 'tv_medicine'", TextView.class);
    target.tv_image = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tv_image'", TextView.class);
    // fl_book_image is the only FrameLayout here; the adapter paints its background with a color
    // chosen by position.
    target.fl_book_image = Utils.findRequiredViewAsType(source, R.id.fl_book_image, "field 'fl_book_image'", FrameLayout.class);
    target.tv_checkedBy = Utils.findRequiredViewAsType(source, R.id.tv_checkedBy, "field 'tv_checkedBy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfirmaryVisitAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is nulled right after, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_reason = null;
    target.tv_remark = null;
    target.tv_prescription = null;
    target.tv_medicine = null;
    target.tv_image = null;
    target.fl_book_image = null;
    target.tv_checkedBy = null;
  }
}
