/*
 * Binds the branch row's one name TextView into its view holder and clears it again on unbind.
 */
package com.belbevo.lfgos.multipleuser.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SelectBranchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectBranchAdapter.ViewHolder target;

  @UiThread
  public SelectBranchAdapter$ViewHolder_ViewBinding(SelectBranchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectBranchAdapter.ViewHolder target = this.target;
    // target is set to null before the field is cleared, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
  }
}
