/*
 * Copies the subject and class text views of a staff-subject row from the inflated row into its
 * holder, and nulls them on unbind, which can only be called once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StaffSubjectsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaffSubjectsAdapter.ViewHolder target;

  @UiThread
  public StaffSubjectsAdapter$ViewHolder_ViewBinding(StaffSubjectsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required; if either id is missing from the layout, binding throws with the
    // field's name.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffSubjectsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.tvClass = null;
  }
}
