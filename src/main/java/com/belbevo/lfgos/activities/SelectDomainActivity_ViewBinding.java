/*
 * Binds SelectDomainActivity's views from its root view and wires the Go button. After the base
 * binding runs, each field is filled by view id and expected widget class. btnGo takes two calls
 * whose descriptions name the field and the method setBtnGo, and the view returned for it both
 * fills btnGo and receives a DebouncingOnClickListener whose doClick calls setBtnGo on the
 * activity.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SelectDomainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectDomainActivity target;

  /**
   * The btnGo view that holds the click listener.
   */
  private View clickView;

  @UiThread
  public SelectDomainActivity_ViewBinding(SelectDomainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.schoolLogo = Utils.findRequiredViewAsType(source, R.id.schoolLogo, "field 'schoolLogo'", ImageView.class);
    target.textSelectDomain = Utils.findRequiredViewAsType(source, R.id.textSelectDomain, "field 'textSelectDomain'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field jaipuriaFbUrl is bound from the id jaipuriFbUrl; the two spellings differ, so a
    // rename in the layout must keep the id spelled this way.
    target.jaipuriaFbUrl = Utils.findRequiredViewAsType(source, R.id.jaipuriFbUrl, "field 'jaipuriaFbUrl'", TextView.class);
    target.jaipuriaWebUrl = Utils.findRequiredViewAsType(source, R.id.jaipuriaWebUrl, "field 'jaipuriaWebUrl'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.rl_recyclerLayout = Utils.findRequiredViewAsType(source, R.id.rl_recyclerLayout, "field 'rl_recyclerLayout'", RelativeLayout.class);
    target.spinnerDomains = Utils.findRequiredViewAsType(source, R.id.spinnerDomains, "field 'spinnerDomains'", Spinner.class);
    View view = Utils.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'setBtnGo'");
    target.btnGo = Utils.castView(view, R.id.btnGo, "field 'btnGo'", ImageView.class);
    this.clickView = view;
    // Butterknife's debouncing listener ignores rapid repeat clicks and otherwise calls doClick,
    // which forwards to setBtnGo.
    this.clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setBtnGo();
      }
    });
  }
}
