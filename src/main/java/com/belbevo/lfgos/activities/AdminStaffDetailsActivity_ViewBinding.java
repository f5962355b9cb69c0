package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminStaffDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdminStaffDetailsActivity target;

  private View btnSearchView;

  @UiThread
  public AdminStaffDetailsActivity_ViewBinding(final AdminStaffDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSelectClass = Utils.b(source, R.ViewIds.tvSelectClass, "field 'tvSelectClass'", TextView.class);
    target.tv_noData = Utils.b(source, R.ViewIds.tv_noData, "field 'tv_noData'", TextView.class);
    target.spClass = Utils.b(source, R.ViewIds.spClass, "field 'spClass'", Spinner.class);
    target.etData = Utils.b(source, R.ViewIds.etData, "field 'etData'", EditText.class);
    View searchButton = Utils.a(source, R.ViewIds.btnSearch, "field 'btnSearch' and method 'apiForStudentList'");
    target.btnSearch = Utils.c(searchButton, R.ViewIds.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = searchButton;
    btnSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.apiForStudentList();
      }
    });
    target.recyclerView = Utils.b(source, R.ViewIds.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
