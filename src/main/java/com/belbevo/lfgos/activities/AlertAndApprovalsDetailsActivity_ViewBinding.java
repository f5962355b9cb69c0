/*
 * Connects the activity's annotated fields to views in the inflated layout and sends save button
 * clicks to onSaveClick. The base class binding runs first, then each field is looked up by its id
 * together with a description naming that field. The save button's view is also held in its own
 * field next to the target. Its click listener is ButterKnife's debouncing listener, which ignores
 * a second click that follows the first too closely, so a quick double tap opens only one
 * confirmation dialog.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AlertAndApprovalsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlertAndApprovalsDetailsActivity target;

  private View saveButtonView;

  @UiThread
  public AlertAndApprovalsDetailsActivity_ViewBinding(final AlertAndApprovalsDetailsActivity target,
      View source) {
    super(target, source);

    // The target is kept so that every field assignment below and the click handler act on this
    // activity instance.
    this.target = target;

    View view;
    target.tv_requisition_no = Utils.findRequiredViewAsType(source, R.id.tv_requisition_no, "field 'tv_requisition_no'", TextView.class);
    target.tv_requisition_type = Utils.findRequiredViewAsType(source, R.id.tv_requisition_type, "field 'tv_requisition_type'", TextView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_requisition_by = Utils.findRequiredViewAsType(source, R.id.tv_requisition_by, "field 'tv_requisition_by'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_required_date = Utils.findRequiredViewAsType(source, R.id.tv_required_date, "field 'tv_required_date'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_approval_rejection_remark = Utils.findRequiredViewAsType(source, R.id.tv_approval_rejection_remark, "field 'tv_approval_rejection_remark'", TextView.class);
    target.tv_item_details = Utils.findRequiredViewAsType(source, R.id.tv_item_details, "field 'tv_item_details'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.spn_status = Utils.findRequiredViewAsType(source, R.id.spn_status, "field 'spn_status'", Spinner.class);
    target.et_approval_rejection = Utils.findRequiredViewAsType(source, R.id.et_approval_rejection, "field 'et_approval_rejection'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onSaveClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    saveButtonView = view;
    // Every click on the save button calls onSaveClick on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }
}
