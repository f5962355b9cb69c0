/*
 * Looks up the sales row's text views and image frame by id and stores them in
 * SalesItemAdapter.ViewHolder, then nulls them again on unbind. Any missing id or wrong view type
 * stops the binding with an exception naming the field.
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

public class SalesItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesItemAdapter.ViewHolder target;

  @UiThread
  public SalesItemAdapter$ViewHolder_ViewBinding(SalesItemAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_receiptNo = Utils.findRequiredViewAsType(source, R.id.tv_receiptNo, "field 'tv_receiptNo'", TextView.class);
    target.tv_itemName = Utils.findRequiredViewAsType(source, R.id.tv_itemName, "field 'tv_itemName'", TextView.class);
    target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tv_totalAmount'", TextView.class);
    target.tv_image = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tv_image'", TextView.class);
    // fl_book_image must be a FrameLayout in the row layout, since the adapter sets its background
    // color per row.
    target.fl_book_image = Utils.findRequiredViewAsType(source, R.id.fl_book_image, "field 'fl_book_image'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesItemAdapter.ViewHolder target = this.target;
    // Unbind clears its own target reference before the fields, so a repeated call hits the null
    // check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_receiptNo = null;
    target.tv_itemName = null;
    target.tv_totalAmount = null;
    target.tv_image = null;
    target.fl_book_image = null;
  }
}
