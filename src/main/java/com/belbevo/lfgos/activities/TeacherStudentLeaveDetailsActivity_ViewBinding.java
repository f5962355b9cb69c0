/*
 * Fills the fields of TeacherStudentLeaveDetailsActivity once the base binding has run, and
 * connects four clickable views to its handlers. The approve and reject images call btn_approve
 * and btn_reject, the update image calls btn_update, and the attachment text calls getAttachment.
 * Each field is assigned from the source view using its resource id, a description naming the
 * field and the expected class. ButterKnife.bind in the activity's onCreate leads here, before the
 * activity reads or styles any view.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class TeacherStudentLeaveDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the same activity whose handlers the listeners below call.
   */
  private TeacherStudentLeaveDetailsActivity target;

  /**
   * The four clickable views are held until unbind, alongside target.
   */
  private View approveView;

  private View rejectView;

  private View updateView;

  private View attachmentView;

  @UiThread
  public TeacherStudentLeaveDetailsActivity_ViewBinding(TeacherStudentLeaveDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // view is reused for each clickable id: the value from Utils.findRequiredView is passed to
    // Utils.castView for the typed field, stored in a field and given a listener, so the field and
    // the listener share one view.
    View view;
    target.tv_studName = Utils.findRequiredViewAsType(source, R.id.tv_studName, "field 'tv_studName'", TextView.class);
    target.tv_studNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_studNameTxt, "field 'tv_studNameTxt'", TextView.class);
    target.tv_classSec = Utils.findRequiredViewAsType(source, R.id.tv_classSec, "field 'tv_classSec'", TextView.class);
    target.tv_classSecTxt = Utils.findRequiredViewAsType(source, R.id.tv_classSecTxt, "field 'tv_classSecTxt'", TextView.class);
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
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // The approve image gets both a field and a handler; the reject and update images below follow
    // the same three steps.
    view = Utils.findRequiredView(source, R.id.iv_approveimg, "field 'iv_approveimg' and method 'btn_approve'");
    target.iv_approveimg = Utils.castView(view, R.id.iv_approveimg, "field 'iv_approveimg'", ImageView.class);
    approveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is not passed on; btn_approve reads the remark box itself.
        target.btn_approve();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rejectimg, "field 'iv_rejectimg' and method 'btn_reject'");
    target.iv_rejectimg = Utils.castView(view, R.id.iv_rejectimg, "field 'iv_rejectimg'", ImageView.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reject();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_updateimg, "field 'iv_updateimg' and method 'btn_update'");
    target.iv_updateimg = Utils.castView(view, R.id.iv_updateimg, "field 'iv_updateimg'", ImageView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btn_update only changes visibility, revealing the approve and reject images bound above.
        target.btn_update();
      }
    });
    // These rows are the ones bindLeaveData and btn_update switch between VISIBLE and GONE.
    target.ll_approve_reject = Utils.findRequiredViewAsType(source, R.id.ll_approve_reject, "field 'll_approve_reject'", LinearLayout.class);
    target.ll_update = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'll_update'", LinearLayout.class);
    target.ll_approveBy = Utils.findRequiredViewAsType(source, R.id.ll_approveBy, "field 'll_approveBy'", LinearLayout.class);
    target.ll_approveOn = Utils.findRequiredViewAsType(source, R.id.ll_approveOn, "field 'll_approveOn'", LinearLayout.class);
    target.ll_remarkShow = Utils.findRequiredViewAsType(source, R.id.ll_remarkShow, "field 'll_remarkShow'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.llClass, "field 'llClass'", LinearLayout.class);
    target.tv_approved_on = Utils.findRequiredViewAsType(source, R.id.tv_approved_on, "field 'tv_approved_on'", TextView.class);
    target.tv_approvedTxtOn = Utils.findRequiredViewAsType(source, R.id.tv_approvedTxtOn, "field 'tv_approvedTxtOn'", TextView.class);
    // The attachment text is both a field and a tap target, bound the same way as the images.
    view = Utils.findRequiredView(source, R.id.tvAttachment, "field 'tvAttachment' and method 'getAttachment'");
    target.tvAttachment = Utils.castView(view, R.id.tvAttachment, "field 'tvAttachment'", TextView.class);
    attachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reached only through a tap on tvAttachment, which bindLeaveData hides when the file path
        // is null, empty or {}.
        target.getAttachment();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherStudentLeaveDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_studName = null;
    target.tv_studNameTxt = null;
    target.tv_classSec = null;
    target.tv_classSecTxt = null;
    target.tv_fromDateTeacherTxt = null;
    target.tv_toDateTeacherTxt = null;
    target.tv_statusTeacherTxt = null;
    target.tv_reasonTeacherTxt = null;
    target.tv_approvedTxt = null;
    target.tv_fromDateTeacher = null;
    target.tv_toDateTeacher = null;
    target.tv_statusTeacher = null;
    target.tv_reasonTeacher = null;
    target.tv_approved = null;
    target.tv_remarkTeacherLeave = null;
    target.tv_remarkTeacherTxt = null;
    target.et_remark = null;
    target.iv_approveimg = null;
    target.iv_rejectimg = null;
    target.iv_updateimg = null;
    target.ll_approve_reject = null;
    target.ll_update = null;
    target.ll_approveBy = null;
    target.ll_approveOn = null;
    target.ll_remarkShow = null;
    target.llName = null;
    target.llClass = null;
    target.tv_approved_on = null;
    target.tv_approvedTxtOn = null;
    target.tvAttachment = null;

    approveView.setOnClickListener(null);
    approveView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    attachmentView.setOnClickListener(null);
    attachmentView = null;

    super.unbind();
  }
}
