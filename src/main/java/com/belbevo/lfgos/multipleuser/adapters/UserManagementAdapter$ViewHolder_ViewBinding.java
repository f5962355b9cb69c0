/*
 * Binds the nine views of a user row into the UserManagementAdapter view holder and releases them
 * on unbind. The constructor looks up each id in the row view, checks its type and assigns the
 * holder field; any missing id makes construction throw. unbind clears the stored target first and
 * then nulls every field, so the holder no longer refers to the row's views, and a second call
 * throws IllegalStateException.
 */
package com.belbevo.lfgos.multipleuser.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class UserManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserManagementAdapter.ViewHolder target;

  @UiThread
  public UserManagementAdapter$ViewHolder_ViewBinding(UserManagementAdapter.ViewHolder target,
      View source) {
    // Kept only so unbind can find the holder whose fields to clear.
    this.target = target;

    target.iv_deleteUser = Utils.findRequiredViewAsType(source, R.id.iv_deleteUser, "field 'iv_deleteUser'", ImageView.class);
    target.tv_userNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_userNameTxt, "field 'tv_userNameTxt'", TextView.class);
    target.tv_userTypeTxt = Utils.findRequiredViewAsType(source, R.id.tv_userTypeTxt, "field 'tv_userTypeTxt'", TextView.class);
    target.tv_schoolNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_schoolNameTxt, "field 'tv_schoolNameTxt'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_userType = Utils.findRequiredViewAsType(source, R.id.tv_userType, "field 'tv_userType'", TextView.class);
    target.tv_schoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tv_schoolName'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.ll_deleteUser = Utils.findRequiredViewAsType(source, R.id.ll_deleteUser, "field 'll_deleteUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserManagementAdapter.ViewHolder target = this.target;
    // Guards against a repeat call, since target becomes null on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, so adding a view means updating both
    // places.
    target.iv_deleteUser = null;
    target.tv_userNameTxt = null;
    target.tv_userTypeTxt = null;
    target.tv_schoolNameTxt = null;
    target.tv_userName = null;
    target.tv_userType = null;
    target.tv_schoolName = null;
    target.rlMain = null;
    target.ll_deleteUser = null;
  }
}
