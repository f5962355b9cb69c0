/*
 * Copies the select-domain row's image and name views from an inflated row into its holder's
 * fields, and nulls them again on unbind.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SelectDomainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDomainAdapter.ViewHolder target;

  @UiThread
  public SelectDomainAdapter$ViewHolder_ViewBinding(SelectDomainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout lacks the id, so either row layout can
    // bind; the name view is required, and a missing one throws with the field label.
    target.schoolImage = Utils.findOptionalViewAsType(source, R.id.schoolImage, "field 'schoolImage'", ImageView.class);
    target.iv_school = Utils.findOptionalViewAsType(source, R.id.iv_school, "field 'iv_school'", ImageView.class);
    target.tv_schoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tv_schoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDomainAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolImage = null;
    target.iv_school = null;
    target.tv_schoolName = null;
  }
}
