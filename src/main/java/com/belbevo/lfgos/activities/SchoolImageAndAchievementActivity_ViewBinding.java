/*
 * Connects a SchoolImageAndAchievementActivity to its layout by looking up each view by id in
 * source and storing it in target's matching field. The ButterKnife Utils lookups throw if a
 * required view is missing or has the wrong type. Three views also get a DebouncingOnClickListener
 * that forwards a click to the activity: the attachment text to onAttachmentClick, the date text
 * to onDateClick and the submit button to onSubmitClick.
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

public class SchoolImageAndAchievementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolImageAndAchievementActivity target;

  private View tvSelectDateView;

  private View tvAttachmentView;

  private View btnSubmitView;

  @UiThread
  public SchoolImageAndAchievementActivity_ViewBinding(final SchoolImageAndAchievementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // The view is looked up once as a plain View, so it serves both as the tvAttachment field and
    // as the click source. The same pattern repeats for tvSelectDate and btnSubmit.
    view = Utils.findRequiredView(source, R.id.tvAttachment, "field 'tvAttachment' and method 'onAttachmentClick'");
    target.tvAttachment = Utils.castView(view, R.id.tvAttachment, "field 'tvAttachment'", TextView.class);
    tvAttachmentView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap opens the
    // picker dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onAttachmentClick();
      }
    });
    target.tvSequence = Utils.findRequiredViewAsType(source, R.id.tvSequence, "field 'tvSequence'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSelectDate, "field 'tvSelectDate' and method 'onDateClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onDateClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onSubmitClick();
      }
    });
    // The field iv_attach is filled from the view with id iv_attachAlumni, so the field and id
    // names differ here.
    target.iv_attach = Utils.findRequiredViewAsType(source, R.id.iv_attachAlumni, "field 'iv_attach'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etSequence = Utils.findRequiredViewAsType(source, R.id.etSequence, "field 'etSequence'", EditText.class);
  }
}
