/*
 * Wires a StudentListAdapter.ViewHolder to its row. The constructor finds five views by id, casts
 * them to the holder's field types and stores them, and unbind nulls those fields again. The
 * holder is held as target between the two calls, and unbind checks that reference.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.CircularImageView;

public class StudentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentListAdapter.ViewHolder target;

  @UiThread
  public StudentListAdapter$ViewHolder_ViewBinding(StudentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw with the field named in the
    // message.
    target.tv_studntName = Utils.findRequiredViewAsType(source, R.id.tv_studntName, "field 'tv_studntName'", TextView.class);
    target.tv_enrollmntNo = Utils.findRequiredViewAsType(source, R.id.tv_enrollmntNo, "field 'tv_enrollmntNo'", TextView.class);
    target.tv_mobileTxt = Utils.findRequiredViewAsType(source, R.id.tv_mobileTxt, "field 'tv_mobileTxt'", TextView.class);
    target.iv_studentImage = Utils.findRequiredViewAsType(source, R.id.iv_studentImage, "field 'iv_studentImage'", CircularImageView.class);
    target.rl_mailValue = Utils.findRequiredViewAsType(source, R.id.rl_mailValue, "field 'rl_mailValue'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudentListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_studntName = null;
    target.tv_enrollmntNo = null;
    target.tv_mobileTxt = null;
    target.iv_studentImage = null;
    target.rl_mailValue = null;
  }
}
