/*
 * Attaches each @BindView field of HostelManagementActivity to the view with the same id inside
 * source, checking the view's type. The superclass constructor runs first so the base activity's
 * own bindings are in place before these fields are set.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;

public class HostelManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity whose fields were filled by this binding.
   */
  private HostelManagementActivity target;

  @UiThread
  public HostelManagementActivity_ViewBinding(HostelManagementActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing from
    // source or the view has a different type.
    target.tv_hostel = Utils.findRequiredViewAsType(source, R.id.tv_hostel, "field 'tv_hostel'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
    target.tv_dateHeader = Utils.findRequiredViewAsType(source, R.id.tv_dateHeader, "field 'tv_dateHeader'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.sp_hostel = Utils.findRequiredViewAsType(source, R.id.sp_hostel, "field 'sp_hostel'", Spinner.class);
    target.multiSpinnerFloor = Utils.findRequiredViewAsType(source, R.id.multiSpinnerFloor, "field 'multiSpinnerFloor'", MultiSelectionSpinner.class);
    target.sp_frequency = Utils.findRequiredViewAsType(source, R.id.sp_frequency, "field 'sp_frequency'", Spinner.class);
  }
}
