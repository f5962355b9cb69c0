/*
 * Binds AlumniComposeActivity's views. The constructor finds each view by id, checks its type and
 * assigns it straight into the activity's package-private fields. It also wires three clicks: the
 * attach text to attachMediaFile, the attachment icon to attachmentMediaFile and the send button
 * to sendMessage. Those three views are also kept in this object's own fields.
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

public class AlumniComposeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlumniComposeActivity target;

  private View attachView;

  private View attachmentView;

  private View sendView;

  @UiThread
  public AlumniComposeActivity_ViewBinding(final AlumniComposeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change that drops one of these ids fails at bind time.
    target.tv_subjectAlumni = Utils.findRequiredViewAsType(source, R.id.tv_subjectAlumni, "field 'tv_subjectAlumni'", TextView.class);
    target.et_subjectAlumni = Utils.findRequiredViewAsType(source, R.id.et_subjectAlumni, "field 'et_subjectAlumni'", EditText.class);
    target.tv_messageAlumni = Utils.findRequiredViewAsType(source, R.id.tv_messageAlumni, "field 'tv_messageAlumni'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attachAlumni, "field 'tv_attachAlumni' and method 'attachMediaFile'");
    target.tv_attachAlumni = Utils.castView(view, R.id.tv_attachAlumni, "field 'tv_attachAlumni'", TextView.class);
    attachView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // re-enabled on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.attachMediaFile();
      }
    });
    target.et_messageAlumni = Utils.findRequiredViewAsType(source, R.id.et_messageAlumni, "field 'et_messageAlumni'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_attachmentAlumni, "field 'iv_attachmentAlumni' and method 'attachmentMediaFile'");
    target.iv_attachmentAlumni = Utils.castView(view, R.id.iv_attachmentAlumni, "field 'iv_attachmentAlumni'", ImageView.class);
    attachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.attachmentMediaFile();
      }
    });
    target.iv_attachAlumni = Utils.findRequiredViewAsType(source, R.id.iv_attachAlumni, "field 'iv_attachAlumni'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sendAlumni, "field 'btn_sendAlumni' and method 'sendMessage'");
    target.btn_sendAlumni = Utils.castView(view, R.id.btn_sendAlumni, "field 'btn_sendAlumni'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendMessage();
      }
    });
  }
}
