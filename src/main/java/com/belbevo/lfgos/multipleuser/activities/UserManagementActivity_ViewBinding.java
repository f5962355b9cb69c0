/*
 * Wires the user-management screen's views into the activity's fields and connects its two add
 * buttons to activity methods. The constructor looks up each view by id inside the source view,
 * checks its type and stores it on the target activity. The base binding runs first, so fields
 * declared higher in the activity hierarchy are bound too. Every lookup is required: a layout that
 * lacks any of these ids makes construction throw, so no field is left half-bound.
 */
package com.belbevo.lfgos.multipleuser.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity_ViewBinding;
import com.belbevo.lfgos.utils.CircularImageView;

public class UserManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields this binding fills in.
   */
  private UserManagementActivity target;

  /**
   * The raw view behind btn_addUserMu, kept after its click listener is attached.
   */
  private View viewAddUserMu;

  /**
   * The raw view behind btn_addUser, kept after its click listener is attached.
   */
  private View viewAddUser;

  @UiThread
  public UserManagementActivity_ViewBinding(final UserManagementActivity target, View source) {
    // Runs the base binding before any field here is assigned, so inherited views are ready first.
    super(target, source);

    this.target = target;

    // Scratch reference reused by both clickable lookups, which need the plain View before the
    // cast.
    View view;
    target.iv_schoolImage = Utils.findRequiredViewAsType(source, R.id.iv_schoolImage, "field 'iv_schoolImage'", ImageView.class);
    target.iv_userImageMngmnt = Utils.findRequiredViewAsType(source, R.id.iv_userImageMngmnt, "field 'iv_userImageMngmnt'", CircularImageView.class);
    target.tv_schoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tv_schoolName'", TextView.class);
    target.tv_userNameMngmnt = Utils.findRequiredViewAsType(source, R.id.tv_userNameMngmnt, "field 'tv_userNameMngmnt'", TextView.class);
    target.tv_userTypeMngmnt = Utils.findRequiredViewAsType(source, R.id.tv_userTypeMngmnt, "field 'tv_userTypeMngmnt'", TextView.class);
    target.tv_userNameMngmntTxt = Utils.findRequiredViewAsType(source, R.id.tv_userNameMngmntTxt, "field 'tv_userNameMngmntTxt'", TextView.class);
    target.tv_userTypeMngmntTxt = Utils.findRequiredViewAsType(source, R.id.tv_userTypeMngmntTxt, "field 'tv_userTypeMngmntTxt'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // Found as a plain View first because the same object is both stored as a field and given a
    // listener; the description names the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_addUserMu, "field 'btn_addUserMu' and method 'onAddUser'");
    // Stored as a TextView, matching the field's declared type rather than its name.
    target.btn_addUserMu = Utils.castView(view, R.id.btn_addUserMu, "field 'btn_addUserMu'", TextView.class);
    viewAddUserMu = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap reaches onAddUser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddUser();
      }
    });
    target.rv_newUserMu = Utils.findRequiredViewAsType(source, R.id.rv_newUserMu, "field 'rv_newUserMu'", RecyclerView.class);
    target.rl_userValue = Utils.findRequiredViewAsType(source, R.id.rl_userValue, "field 'rl_userValue'", RelativeLayout.class);
    target.rl_addData = Utils.findRequiredViewAsType(source, R.id.rl_addData, "field 'rl_addData'", RelativeLayout.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    target.rv_branches = Utils.findRequiredViewAsType(source, R.id.rv_branches, "field 'rv_branches'", RecyclerView.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // Same pattern as the first button: found as a View, cast to Button, then routed to
    // onAddButtonClick.
    view = Utils.findRequiredView(source, R.id.btn_addUser, "field 'btn_addUser' and method 'onAddButtonClick'");
    target.btn_addUser = Utils.castView(view, R.id.btn_addUser, "field 'btn_addUser'", Button.class);
    viewAddUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddButtonClick();
      }
    });
  }
}
