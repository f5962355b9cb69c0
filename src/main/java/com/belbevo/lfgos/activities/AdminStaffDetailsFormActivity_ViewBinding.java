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

    target.tvSelect = Utils.b(source, R.ViewIds.tvSelect, "field 'tvSelect'", TextView.class);
    target.tvName = Utils.b(source, R.ViewIds.tvName, "field 'tvName'", TextView.class);
    target.spDepartment = Utils.b(source, R.ViewIds.spSelect, "field 'spDepartment'", Spinner.class);
    target.etName = Utils.b(source, R.ViewIds.etData, "field 'etName'", EditText.class);
    View searchButton = Utils.a(source, R.ViewIds.btnSearch, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.c(searchButton, R.ViewIds.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = searchButton;
    btnSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onSearchClick();
      }
    });
    target.ll_main = Utils.b(source, R.ViewIds.ll_main, "field 'll_main'", LinearLayout.class);
  }
}
