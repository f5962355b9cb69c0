/*
 * Connects the views of AdminStaffDetailsActivity to its fields by id after the base class
 * binding, and sends search-button taps to apiForStudentList.
 */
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

    target.tvSelectClass = Utils.findRequiredViewAsType(source, R.id.tvSelectClass, "field 'tvSelectClass'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.spClass = Utils.findRequiredViewAsType(source, R.id.spClass, "field 'spClass'", Spinner.class);
    target.etData = Utils.findRequiredViewAsType(source, R.id.etData, "field 'etData'", EditText.class);
    // The button is looked up once and serves as both the btnSearch field and the click source;
    // each required lookup throws with the given description if the id is absent from the layout.
    View searchButton = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'apiForStudentList'");
    target.btnSearch = Utils.castView(searchButton, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = searchButton;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap starts one search
    // rather than two.
    btnSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.apiForStudentList();
      }
    });
    // The list is bound last; nothing in this constructor depends on the order of the field
    // lookups.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
