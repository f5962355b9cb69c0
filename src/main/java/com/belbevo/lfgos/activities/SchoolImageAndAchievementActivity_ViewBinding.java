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
    target.tvDate = Utils.b(source, R.ViewIds.tvDate, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.b(source, R.ViewIds.tvDescription, "field 'tvDescription'", TextView.class);
    view = Utils.a(source, R.ViewIds.tvAttachment, "field 'tvAttachment' and method 'onAttachmentClick'");
    target.tvAttachment = Utils.c(view, R.ViewIds.tvAttachment, "field 'tvAttachment'", TextView.class);
    tvAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onAttachmentClick();
      }
    });
    target.tvSequence = Utils.b(source, R.ViewIds.tvSequence, "field 'tvSequence'", TextView.class);
    target.etDescription = Utils.b(source, R.ViewIds.etDescription, "field 'etDescription'", EditText.class);
    view = Utils.a(source, R.ViewIds.tvSelectDate, "field 'tvSelectDate' and method 'onDateClick'");
    target.tvSelectDate = Utils.c(view, R.ViewIds.tvSelectDate, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onDateClick();
      }
    });
    target.tvTitle = Utils.b(source, R.ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.a(source, R.ViewIds.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.c(view, R.ViewIds.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onSubmitClick();
      }
    });
    target.iv_attach = Utils.b(source, R.ViewIds.iv_attachAlumni, "field 'iv_attach'", ImageView.class);
    target.etTitle = Utils.b(source, R.ViewIds.etTitle, "field 'etTitle'", EditText.class);
    target.etSequence = Utils.b(source, R.ViewIds.etSequence, "field 'etSequence'", EditText.class);
  }
}
