/*
 * Binds the teacher-name, inspection-type and initial-letter views of an admin inspection row to
 * InspectionAdminAdapter.ViewHolder, and clears them on unbind. The field names, including
 * tv_firstLatter, match their ids exactly.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class InspectionAdminAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionAdminAdapter.ViewHolder target;

  @UiThread
  public InspectionAdminAdapter$ViewHolder_ViewBinding(InspectionAdminAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the view is absent or is not a TextView.
    target.tv_teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tv_teacherName'", TextView.class);
    target.tv_inspectionType = Utils.findRequiredViewAsType(source, R.id.tv_inspectionType, "field 'tv_inspectionType'", TextView.class);
    target.tv_firstLatter = Utils.findRequiredViewAsType(source, R.id.tv_firstLatter, "field 'tv_firstLatter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionAdminAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_teacherName = null;
    target.tv_inspectionType = null;
    target.tv_firstLatter = null;
  }
}
