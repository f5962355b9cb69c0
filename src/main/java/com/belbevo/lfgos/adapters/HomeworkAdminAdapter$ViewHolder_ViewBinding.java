/*
 * Finds the four views of an admin homework row by resource id and assigns them to a
 * HomeworkAdminAdapter.ViewHolder, throwing if any id is absent. unbind nulls those fields once,
 * and a second call throws IllegalStateException.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class HomeworkAdminAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkAdminAdapter.ViewHolder target;

  @UiThread
  public HomeworkAdminAdapter$ViewHolder_ViewBinding(HomeworkAdminAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkAdminAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fields lets the row's views be collected once the holder is unbound.
    target.ll_main = null;
    target.tv_text = null;
    target.tv_section = null;
    target.tv_subject = null;
  }
}
