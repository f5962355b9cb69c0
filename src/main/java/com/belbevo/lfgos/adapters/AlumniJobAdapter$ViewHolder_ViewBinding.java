/*
 * Connects an alumni-job row holder to the views of its layout by id and later releases them. The
 * constructor stores each required view in a holder field, and unbind() nulls all of them, allowed
 * only once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AlumniJobAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null after unbind().
   */
  private AlumniJobAdapter.ViewHolder target;

  @UiThread
  public AlumniJobAdapter$ViewHolder_ViewBinding(AlumniJobAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field named date is bound to the view with id tv_date.
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.readMore = Utils.findRequiredViewAsType(source, R.id.readMore, "field 'readMore'", TextView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tvTitleText, "field 'tvTitleText'", TextView.class);
    target.tvCompanyNameText = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameText, "field 'tvCompanyNameText'", TextView.class);
    target.rl_text = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rl_text'", RelativeLayout.class);
    target.llReadMore = Utils.findRequiredViewAsType(source, R.id.llReadMore, "field 'llReadMore'", LinearLayout.class);
    // This lookup is untyped, so any View with that id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlumniJobAdapter.ViewHolder target = this.target;
    // Calling unbind() again throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.tvTitle = null;
    target.tvCompanyName = null;
    target.circle = null;
    target.readMore = null;
    target.tvTitleText = null;
    target.tvCompanyNameText = null;
    target.rl_text = null;
    target.llReadMore = null;
    target.view = null;
  }
}
