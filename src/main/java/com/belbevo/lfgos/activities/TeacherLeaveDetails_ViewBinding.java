/*
 * Binds the views of a TeacherLeaveDetails screen to the target's fields once the base binding has
 * run. It also routes taps on the download-attachment text to the target's openUrl method, and
 * taps on the attachment image to its setImageFullScreen method. All of this happens in the
 * constructor, which is marked to run on the UI thread. The two clickable views are also kept in
 * fields of this binding, so they stay referenced after construction.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class TeacherLeaveDetails_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the screen whose fields this constructor fills.
   */
  private TeacherLeaveDetails target;

  /**
   * Holds the download-attachment view that carries the openUrl listener.
   */
  private View downloadAttachmentView;

  /**
   * Holds the attachment image view that carries the setImageFullScreen listener.
   */
  private View imageAttachView;

  @UiThread
  public TeacherLeaveDetails_ViewBinding(TeacherLeaveDetails target, View source) {
    // The superclass constructor runs first, so the inherited fields are set before this class
    // assigns its own.
    super(target, source);

    this.target = target;

    // view is reused for each clickable id: the result of Utils.findRequiredView is passed to
    // Utils.castView for the typed field, stored in a field here and given a listener, so the field
    // and the listener always refer to the same view.
    View view;
    target.tv_fromDateTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_fromDateTeacherTxt, "field 'tv_fromDateTeacherTxt'", TextView.class);
    target.tv_toDateTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_toDateTeacherTxt, "field 'tv_toDateTeacherTxt'", TextView.class);
    target.tv_statusTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_statusTeacherTxt, "field 'tv_statusTeacherTxt'", TextView.class);
    target.tv_reasonTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_reasonTeacherTxt, "field 'tv_reasonTeacherTxt'", TextView.class);
    target.tv_approvedTxt = Utils.findRequiredViewAsType(source, R.id.tv_approvedTxt, "field 'tv_approvedTxt'", TextView.class);
    target.tv_remarkTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_remarkTeacherTxt, "field 'tv_remarkTeacherTxt'", TextView.class);
    target.tv_fromDateTeacher = Utils.findRequiredViewAsType(source, R.id.tv_fromDateTeacher, "field 'tv_fromDateTeacher'", TextView.class);
    target.tv_toDateTeacher = Utils.findRequiredViewAsType(source, R.id.tv_toDateTeacher, "field 'tv_toDateTeacher'", TextView.class);
    target.tv_statusTeacher = Utils.findRequiredViewAsType(source, R.id.tv_statusTeacher, "field 'tv_statusTeacher'", TextView.class);
    target.tv_reasonTeacher = Utils.findRequiredViewAsType(source, R.id.tv_reasonTeacher, "field 'tv_reasonTeacher'", TextView.class);
    target.tv_approved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'tv_approved'", TextView.class);
    target.tv_remarkTeacherLeave = Utils.findRequiredViewAsType(source, R.id.tv_remarkTeacherLeave, "field 'tv_remarkTeacherLeave'", TextView.class);
    target.tv_leaveTypeTxt = Utils.findRequiredViewAsType(source, R.id.tv_leaveTypeTxt, "field 'tv_leaveTypeTxt'", TextView.class);
    target.tv_leaveType = Utils.findRequiredViewAsType(source, R.id.tv_leaveType, "field 'tv_leaveType'", TextView.class);
    target.tv_appliedOn = Utils.findRequiredViewAsType(source, R.id.tv_appliedOn, "field 'tv_appliedOn'", TextView.class);
    // This view gets both a field and a click handler, unlike the plain TextView fields above,
    // which are assigned straight from source.
    view = Utils.findRequiredView(source, R.id.tv_downloadAttachment, "field 'tv_downloadAttachment' and method 'openUrl'");
    target.tv_downloadAttachment = Utils.castView(view, R.id.tv_downloadAttachment, "field 'tv_downloadAttachment'", TextView.class);
    downloadAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the tapped view p0 is not used.
        target.openUrl();
      }
    });
    // Plain fields like this one only take a value and get no listener.
    target.tv_viewAttachment = Utils.findRequiredViewAsType(source, R.id.tv_viewAttachment, "field 'tv_viewAttachment'", TextView.class);
    target.tv_empTeamName = Utils.findRequiredViewAsType(source, R.id.tv_empTeamName, "field 'tv_empTeamName'", TextView.class);
    target.ll_approveBy = Utils.findRequiredViewAsType(source, R.id.ll_approveBy, "field 'll_approveBy'", LinearLayout.class);
    target.rl_attachment = Utils.findRequiredViewAsType(source, R.id.rl_attachment, "field 'rl_attachment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_imgattach, "field 'iv_imgattach' and method 'setImageFullScreen'");
    target.iv_imgattach = Utils.castView(view, R.id.iv_imgattach, "field 'iv_imgattach'", ImageView.class);
    imageAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // As with openUrl, the tapped view is dropped and only the target's method is called.
        target.setImageFullScreen();
      }
    });
    target.tv_appliedOnTxt = Utils.findRequiredViewAsType(source, R.id.tv_appliedOnTxt, "field 'tv_appliedOnTxt'", TextView.class);
  }
}
