/*
 * Binds SchoolAddNewsCircularActivity to its inflated layout: each annotated view is looked up by
 * id, cast and assigned to the activity's field. The attachment, date and submit views also get
 * click listeners that forward to onAttachmentClick, onDateClick and onSubmitClick. The base
 * binder's constructor runs first, so the base activity's bindings are in place before these. Each
 * view that carries a handler is found once, and that same reference is cast, stored and given its
 * listener.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SchoolAddNewsCircularActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are assigned; the listeners call back into it.
   */
  private SchoolAddNewsCircularActivity target;

  /**
   * Holds the views that received click listeners.
   */
  private View attachmentView;

  private View selectDateView;

  private View submitView;

  @UiThread
  public SchoolAddNewsCircularActivity_ViewBinding(final SchoolAddNewsCircularActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or its view has another type.
    target.tvSubjectOrNews = Utils.findRequiredViewAsType(source, R.id.tvSubjectOrNews, "field 'tvSubjectOrNews'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAttachment, "field 'tvAttachment' and method 'onAttachmentClick'");
    target.tvAttachment = Utils.castView(view, R.id.tvAttachment, "field 'tvAttachment'", TextView.class);
    attachmentView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachmentClick();
      }
    });
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSelectDate, "field 'tvSelectDate' and method 'onDateClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    // The field iv_attach is bound to the layout id iv_attachAlumni.
    target.iv_attach = Utils.findRequiredViewAsType(source, R.id.iv_attachAlumni, "field 'iv_attach'", ImageView.class);
  }

}
