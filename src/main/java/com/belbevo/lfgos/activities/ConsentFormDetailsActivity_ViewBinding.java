/*
 * Looks up the consent detail screen's views in the inflated layout, assigns them to the
 * activity's fields and wires up two click handlers. Every lookup is required, so a missing id or
 * a wrong view type throws. The two clickable views are also kept in fields of the binding, and
 * their debouncing listeners forward clicks to onSignTheContentClick and onButtonClick.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ConsentFormDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConsentFormDetailsActivity target;

  private View viewSignTheContent;

  private View viewBtnSearch;

  @UiThread
  public ConsentFormDetailsActivity_ViewBinding(final ConsentFormDetailsActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvDeclarationText = Utils.findRequiredViewAsType(source, R.id.tvDeclarationText, "field 'tvDeclarationText'", TextView.class);
    // The view is looked up once and used for both the field and the click listener; the
    // description names both, so a failure message shows what needed the id.
    view = Utils.findRequiredView(source, R.id.tvSignTheContent, "field 'tvSignTheContent' and method 'onSignTheContentClick'");
    target.tvSignTheContent = Utils.castView(view, R.id.tvSignTheContent, "field 'tvSignTheContent'", TextView.class);
    viewSignTheContent = view;
    // A debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap does not start the signature screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignTheContentClick();
      }
    });
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rbAgree, "field 'rbAgree'", RadioButton.class);
    target.rbDisAgree = Utils.findRequiredViewAsType(source, R.id.rbDisAgree, "field 'rbDisAgree'", RadioButton.class);
    target.ivAttachSign = Utils.findRequiredViewAsType(source, R.id.ivAttachSign, "field 'ivAttachSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onButtonClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    // The same debouncing applies to submit, which lowers the chance of a quick double tap sending
    // the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick();
      }
    });
  }
}
