/*
 * Connects a list-row holder to the views of its inflated layout and later disconnects them. The
 * constructor looks up each view by id inside the row's root view, checks its type and stores it
 * in a holder field. unbind() nulls those same fields and drops the holder reference. A binding
 * can be cleared only once, so it must be constructed before unbind() is called.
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

public class AlertAndApprovalsItemDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; a null here marks the binding as already cleared.
   */
  private AlertAndApprovalsItemDetailsAdapter.ViewHolder target;

  @UiThread
  public AlertAndApprovalsItemDetailsAdapter$ViewHolder_ViewBinding(AlertAndApprovalsItemDetailsAdapter.ViewHolder target,
      View source) {
    // The holder is kept first so that unbind() can later reach the same fields this constructor
    // fills.
    this.target = target;

    // Each lookup searches only inside source for the id and requires a view of the given class; a
    // missing view fails with an error quoting the field description in the third argument.
    target.tv_itemType = Utils.findRequiredViewAsType(source, R.id.tv_itemType, "field 'tv_itemType'", TextView.class);
    target.tv_itemCode = Utils.findRequiredViewAsType(source, R.id.tv_itemCode, "field 'tv_itemCode'", TextView.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.tv_itemRemark = Utils.findRequiredViewAsType(source, R.id.tv_itemRemark, "field 'tv_itemRemark'", TextView.class);
    target.tv_approvedQuantity = Utils.findRequiredViewAsType(source, R.id.tv_approvedQuantity, "field 'tv_approvedQuantity'", TextView.class);
    target.tv_initiatePO = Utils.findRequiredViewAsType(source, R.id.tv_initiatePO, "field 'tv_initiatePO'", TextView.class);
    target.tv_itemDescription = Utils.findRequiredViewAsType(source, R.id.tv_itemDescription, "field 'tv_itemDescription'", TextView.class);
    target.tv_itemAmount = Utils.findRequiredViewAsType(source, R.id.tv_itemAmount, "field 'tv_itemAmount'", TextView.class);
    // Unlike the text fields, this one is a FrameLayout, the row's click target in the adapter.
    target.fl_view = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'fl_view'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertAndApprovalsItemDetailsAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call sees the cleared
    // state.
    this.target = null;

    target.tv_itemType = null;
    target.tv_itemCode = null;
    target.tv_item = null;
    target.tv_quantity = null;
    target.tv_itemRemark = null;
    target.tv_approvedQuantity = null;
    target.tv_initiatePO = null;
    target.tv_itemDescription = null;
    target.tv_itemAmount = null;
    target.fl_view = null;
  }
}
