/*
 * Connects AdminLeaveRecordsActivity's annotated fields to views inside the given source view and
 * sends clicks on comp_logo to hitUrl. The superclass constructor binds the base fields first.
 * Each required lookup fails with the quoted field or method description if the id is missing or
 * the view has another type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminLeaveRecordsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdminLeaveRecordsActivity target;

  private View compLogoView;

  @UiThread
  public AdminLeaveRecordsActivity_ViewBinding(AdminLeaveRecordsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sp_department = Utils.findRequiredViewAsType(source, R.id.sp_department, "field 'sp_department'", Spinner.class);
    target.sp_status = Utils.findRequiredViewAsType(source, R.id.sp_status, "field 'sp_status'", Spinner.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comp_logo, "method 'hitUrl'");
    compLogoView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so one tap opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hitUrl();
      }
    });
  }
}
