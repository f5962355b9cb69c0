/*
 * Binds AdminStaffDetailsFormActivity's views by id after the base class binding and sends
 * search-button taps to onSearchClick.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminStaffDetailsFormActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdminStaffDetailsFormActivity target;

  private View btnSearchView;

  @UiThread
  public AdminStaffDetailsFormActivity_ViewBinding(final AdminStaffDetailsFormActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Field names differ from layout ids here: spSelect fills spDepartment and etData fills
    // etName.
    target.spDepartment = Utils.findRequiredViewAsType(source, R.id.spSelect, "field 'spDepartment'", Spinner.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etData, "field 'etName'", EditText.class);
    // One lookup serves as both the btnSearch field and the click target; a missing id throws with
    // the description given.
    View searchButton = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.castView(searchButton, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = searchButton;
    // Debounced, so rapid repeated taps open the list screen once.
    btnSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }
}
