/*
 * Binds FilterActivity's view fields and button clicks to the inflated layout. The constructor
 * looks up each required view by id, casts it and assigns it to the activity's fields. It also
 * routes Apply clicks to onSubmit and Cancel clicks to onCancel through debouncing listeners.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class FilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FilterActivity target;

  private View btnApplyView;

  private View btnCancelView;

  /**
   * The superclass binding runs first. A missing or wrongly typed view makes the lookup fail, with
   * the quoted field and method names in the message. The Apply and Cancel views are also kept in
   * this object's own fields.
   */
  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tvSelected, "field 'tvSelected'", TextView.class);
    target.llSelectedText = Utils.findRequiredViewAsType(source, R.id.llSelectedText, "field 'llSelectedText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onSubmit'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onSubmit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.llButtons, "field 'llButtons'", LinearLayout.class);
  }
}
