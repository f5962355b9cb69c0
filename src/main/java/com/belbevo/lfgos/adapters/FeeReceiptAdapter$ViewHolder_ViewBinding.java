/*
 * Connects the seven view fields of a fee receipt row holder to the views with matching ids in the
 * inflated row, and clears them again on unbind. The holder's ButterKnife.bind call creates it.
 * The constructor sets all fields eagerly, and unbind can run only once, since a second call finds
 * target null and throws.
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

public class FeeReceiptAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the only reference back to the holder. unbind nulls it first, so a repeat call is
   * rejected before any field is touched.
   */
  private FeeReceiptAdapter.ViewHolder target;

  @UiThread
  public FeeReceiptAdapter$ViewHolder_ViewBinding(FeeReceiptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is looked up by id in source and cast to its declared type. An absent id raises
    // an exception that names the field using the quoted description.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_receiptNo = Utils.findRequiredViewAsType(source, R.id.tv_receiptNo, "field 'tv_receiptNo'", TextView.class);
    target.tv_paymentType = Utils.findRequiredViewAsType(source, R.id.tv_paymentType, "field 'tv_paymentType'", TextView.class);
    target.tv_receipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    target.tv_paymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_paymentAmount, "field 'tv_paymentAmount'", TextView.class);
    target.tv_image = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tv_image'", TextView.class);
    target.fl_book_image = Utils.findRequiredViewAsType(source, R.id.fl_book_image, "field 'fl_book_image'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeReceiptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_receiptNo = null;
    target.tv_paymentType = null;
    target.tv_receipt = null;
    target.tv_paymentAmount = null;
    target.tv_image = null;
    target.fl_book_image = null;
  }
}
