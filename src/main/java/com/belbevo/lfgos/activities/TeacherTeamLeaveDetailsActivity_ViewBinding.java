/*
 * Binds the leave-details screen's widgets into the fields of TeacherTeamLeaveDetailsActivity by
 * resource id and wires four clickable views to the activity's btn_approve, btn_reject,
 * setImageFullScreen and openUrl methods. All work happens in the constructor, on the UI thread,
 * after the superclass binding has run. Each clickable view is stored in both the activity field
 * and a field of this binding, and each click reaches the activity through a ButterKnife
 * DebouncingOnClickListener, which drops rapid repeat clicks before calling doClick.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

/**
 * Extends BaseActivity_ViewBinding so the base activity's views are bound by the superclass and
 * only this screen's fields are filled here.
 */
public class TeacherTeamLeaveDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are assigned and whose handler methods the click listeners call.
   */
  private TeacherTeamLeaveDetailsActivity target;

  /**
   * Keeps the approve image view that carries the btn_approve listener.
   */
  private View viewApprove;

  /**
   * Keeps the reject image view that carries the btn_reject listener.
   */
  private View viewReject;

  /**
   * Keeps the attachment image view that carries the setImageFullScreen listener.
   */
  private View viewImageAttach;

  /**
   * Keeps the download text view that carries the openUrl listener.
   */
  private View viewDownloadAttachment;

  @UiThread
  public TeacherTeamLeaveDetailsActivity_ViewBinding(final TeacherTeamLeaveDetailsActivity target,
      View source) {
    // The superclass constructor runs first, so the base activity's bindings exist before any
    // subclass field is assigned.
    super(target, source);

    this.target = target;

    // One variable is reused for each widget that is both a field and a click target, so it always
    // refers to the most recently handled clickable widget.
    View view;
    target.tv_fromDateTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_fromDateTeacherTxt, "field 'tv_fromDateTeacherTxt'", TextView.class);
    target.tv_toDateTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_toDateTeacherTxt, "field 'tv_toDateTeacherTxt'", TextView.class);
    target.tv_statusTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_statusTeacherTxt, "field 'tv_statusTeacherTxt'", TextView.class);
    target.tv_reasonTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_reasonTeacherTxt, "field 'tv_reasonTeacherTxt'", TextView.class);
    target.tv_approvedTxt = Utils.findRequiredViewAsType(source, R.id.tv_approvedTxt, "field 'tv_approvedTxt'", TextView.class);
    target.tv_fromDateTeacher = Utils.findRequiredViewAsType(source, R.id.tv_fromDateTeacher, "field 'tv_fromDateTeacher'", TextView.class);
    target.tv_toDateTeacher = Utils.findRequiredViewAsType(source, R.id.tv_toDateTeacher, "field 'tv_toDateTeacher'", TextView.class);
    target.tv_statusTeacher = Utils.findRequiredViewAsType(source, R.id.tv_statusTeacher, "field 'tv_statusTeacher'", TextView.class);
    target.tv_reasonTeacher = Utils.findRequiredViewAsType(source, R.id.tv_reasonTeacher, "field 'tv_reasonTeacher'", TextView.class);
    target.tv_approved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'tv_approved'", TextView.class);
    target.tv_remarkTeacherLeave = Utils.findRequiredViewAsType(source, R.id.tv_remarkTeacherLeave, "field 'tv_remarkTeacherLeave'", TextView.class);
    target.tv_remarkTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_remarkTeacherTxt, "field 'tv_remarkTeacherTxt'", TextView.class);
    // The only editable widget on this screen; every other field here is a TextView, ImageView or
    // layout.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_empTeamName = Utils.findRequiredViewAsType(source, R.id.tv_empTeamName, "field 'tv_empTeamName'", TextView.class);
    // The description string names both the field and the method, because this one view becomes
    // the iv_approveimg field and also the target of the btn_approve click.
    view = Utils.findRequiredView(source, R.id.iv_approveimg, "field 'iv_approveimg' and method 'btn_approve'");
    target.iv_approveimg = Utils.castView(view, R.id.iv_approveimg, "field 'iv_approveimg'", ImageView.class);
    // The same view object is kept in this binding as well as in the activity field.
    viewApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_approve();
      }
    });
    // Reject follows the same pattern as approve: one view serves as the field and as the click
    // target for btn_reject.
    view = Utils.findRequiredView(source, R.id.iv_rejectimg, "field 'iv_rejectimg' and method 'btn_reject'");
    target.iv_rejectimg = Utils.castView(view, R.id.iv_rejectimg, "field 'iv_rejectimg'", ImageView.class);
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_reject();
      }
    });
    target.tv_leaveTypeTxt = Utils.findRequiredViewAsType(source, R.id.tv_leaveTypeTxt, "field 'tv_leaveTypeTxt'", TextView.class);
    target.tv_leaveType = Utils.findRequiredViewAsType(source, R.id.tv_leaveType, "field 'tv_leaveType'", TextView.class);
    target.tv_appliedOn = Utils.findRequiredViewAsType(source, R.id.tv_appliedOn, "field 'tv_appliedOn'", TextView.class);
    target.tv_appliedOnTxt = Utils.findRequiredViewAsType(source, R.id.tv_appliedOnTxt, "field 'tv_appliedOnTxt'", TextView.class);
    target.tv_viewAttachmentTeamLeave = Utils.findRequiredViewAsType(source, R.id.tv_viewAttachmentTeamLeave, "field 'tv_viewAttachmentTeamLeave'", TextView.class);
    target.rl_attachmentTeamLeave = Utils.findRequiredViewAsType(source, R.id.rl_attachmentTeamLeave, "field 'rl_attachmentTeamLeave'", RelativeLayout.class);
    // Container that groups the approve and reject controls bound above.
    target.ll_approve_Reject = Utils.findRequiredViewAsType(source, R.id.ll_approve_Reject, "field 'll_approve_Reject'", LinearLayout.class);
    // Tapping the attachment image calls setImageFullScreen on the activity.
    view = Utils.findRequiredView(source, R.id.iv_imgattachTeamLeave, "field 'iv_imgattachTeamLeave' and method 'setImageFullScreen'");
    target.iv_imgattachTeamLeave = Utils.castView(view, R.id.iv_imgattachTeamLeave, "field 'iv_imgattachTeamLeave'", ImageView.class);
    viewImageAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setImageFullScreen();
      }
    });
    // The download text view is both a field and the click target that calls openUrl.
    view = Utils.findRequiredView(source, R.id.tv_downloadAttachmentTeamLeave, "field 'tv_downloadAttachmentTeamLeave' and method 'openUrl'");
    target.tv_downloadAttachmentTeamLeave = Utils.castView(view, R.id.tv_downloadAttachmentTeamLeave, "field 'tv_downloadAttachmentTeamLeave'", TextView.class);
    viewDownloadAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl();
      }
    });
  }
}
