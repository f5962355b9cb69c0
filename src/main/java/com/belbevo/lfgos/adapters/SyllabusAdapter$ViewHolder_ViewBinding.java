/*
 * Binds the seven views of a SyllabusAdapter row holder, two RelativeLayouts and five TextViews,
 * from the inflated row by id, and nulls them all on unbind. It runs once per holder on the UI
 * thread; unbind may be called only once, and a second call throws.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SyllabusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SyllabusAdapter.ViewHolder target;

  @UiThread
  public SyllabusAdapter$ViewHolder_ViewBinding(SyllabusAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from the row,
    // or if the view is not a RelativeLayout here or a TextView below.
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_download_main = Utils.findRequiredViewAsType(source, R.id.tv_download_main, "field 'tv_download_main'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_className = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tv_className'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyllabusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any repeated unbind.
    this.target = null;

    target.rl_header = null;
    target.rl_data = null;
    target.tv_title = null;
    target.tv_download_main = null;
    target.tv_description = null;
    target.tv_download = null;
    target.tv_className = null;
  }
}
