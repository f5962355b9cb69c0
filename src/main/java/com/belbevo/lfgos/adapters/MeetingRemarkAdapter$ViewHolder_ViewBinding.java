/*
 * Connects the purpose, date, visitor name, initial, visitor photo and status icon views of a
 * MeetingRemarkAdapter row holder to views found by id in the row, and clears them on unbind.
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
import com.belbevo.lfgos.utils.CircularImageView;

public class MeetingRemarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Filled holder; null after unbind.
   */
  private MeetingRemarkAdapter.ViewHolder target;

  @UiThread
  public MeetingRemarkAdapter$ViewHolder_ViewBinding(MeetingRemarkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class; the photo
    // view must be a CircularImageView.
    target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_visName = Utils.findRequiredViewAsType(source, R.id.tv_visName, "field 'tv_visName'", TextView.class);
    target.tv_firstLatter = Utils.findRequiredViewAsType(source, R.id.tv_firstLatter, "field 'tv_firstLatter'", TextView.class);
    target.iv_ImageVisitor = Utils.findRequiredViewAsType(source, R.id.iv_ImageVisitor, "field 'iv_ImageVisitor'", CircularImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRemarkAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_purpose = null;
    target.tv_date = null;
    target.tv_visName = null;
    target.tv_firstLatter = null;
    target.iv_ImageVisitor = null;
    target.iv_status = null;
  }
}
