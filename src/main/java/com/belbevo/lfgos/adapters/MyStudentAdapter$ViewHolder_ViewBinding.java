/*
 * Connects a MyStudentAdapter.ViewHolder to the seven views of its item layout and later
 * disconnects them. The constructor looks up each view by id inside the item's root view and
 * stores it in the holder field of the same name, and unbind sets those fields back to null.
 * unbind may run only once per binding object, because a second call finds target already cleared
 * and throws IllegalStateException.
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

public class MyStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyStudentAdapter.ViewHolder target;

  @UiThread
  public MyStudentAdapter$ViewHolder_ViewBinding(MyStudentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the given field text when the id is absent under
    // source or the view found has a different type.
    target.iv_student = Utils.findRequiredViewAsType(source, R.id.iv_student, "field 'iv_student'", ImageView.class);
    target.iv_camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_enrollmentNo = Utils.findRequiredViewAsType(source, R.id.tv_enrollmentNo, "field 'tv_enrollmentNo'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_pickup = Utils.findRequiredViewAsType(source, R.id.tv_pickup, "field 'tv_pickup'", TextView.class);
    target.tv_drop = Utils.findRequiredViewAsType(source, R.id.tv_drop, "field 'tv_drop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_student = null;
    target.iv_camera = null;
    target.tv_name = null;
    target.tv_enrollmentNo = null;
    target.tv_mobile = null;
    target.tv_pickup = null;
    target.tv_drop = null;
  }
}
