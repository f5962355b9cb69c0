/*
 * Fills each view field of AlumniJobCreateActivity from the inflated layout, after the base
 * binding has set up its own fields. Utils.findRequiredViewAsType looks up the id and casts the
 * result, throwing when the view is missing or has another type. The quoted text names the field
 * in that error.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AlumniJobCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity whose fields this binding assigned.
   */
  private AlumniJobCreateActivity target;

  @UiThread
  public AlumniJobCreateActivity_ViewBinding(AlumniJobCreateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvJobDateText = Utils.findRequiredViewAsType(source, R.id.tvJobDateText, "field 'tvJobDateText'", TextView.class);
    target.tvJobDate = Utils.findRequiredViewAsType(source, R.id.tvJobDate, "field 'tvJobDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.btn_create = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btn_create'", Button.class);
  }
}
