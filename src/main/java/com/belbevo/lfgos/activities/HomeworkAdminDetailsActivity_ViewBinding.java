/*
 * Fills every label and value TextView of HomeworkAdminDetailsActivity from the inflated layout,
 * after the base binding runs with the same target and source. Each lookup is required, so a
 * layout missing any of these ids, or holding a different view type there, fails when the binding
 * is built. The attachment value view is the only one with a click handler: taps go to
 * onLinkClick, which chooses between downloading the file and showing the link in a web dialog.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class HomeworkAdminDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeworkAdminDetailsActivity target;

  private View attachmentView;

  @UiThread
  public HomeworkAdminDetailsActivity_ViewBinding(HomeworkAdminDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // All fields are set before the constructor returns, and the activity first writes to them in
    // populateDetails, which runs after binding in onCreate.
    target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
    target.tv_createdBy = Utils.findRequiredViewAsType(source, R.id.tv_createdBy, "field 'tv_createdBy'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_homeworkDetails = Utils.findRequiredViewAsType(source, R.id.tv_homeworkDetails, "field 'tv_homeworkDetails'", TextView.class);
    target.tv_className = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tv_className'", TextView.class);
    target.tv_classNameText = Utils.findRequiredViewAsType(source, R.id.tv_classNameText, "field 'tv_classNameText'", TextView.class);
    target.tv_sectionName = Utils.findRequiredViewAsType(source, R.id.tv_sectionName, "field 'tv_sectionName'", TextView.class);
    target.tv_sectionNameText = Utils.findRequiredViewAsType(source, R.id.tv_sectionNameText, "field 'tv_sectionNameText'", TextView.class);
    target.tv_assignmentName = Utils.findRequiredViewAsType(source, R.id.tv_assignmentName, "field 'tv_assignmentName'", TextView.class);
    target.tv_assignmentNameText = Utils.findRequiredViewAsType(source, R.id.tv_assignmentNameText, "field 'tv_assignmentNameText'", TextView.class);
    target.tv_assignmentType = Utils.findRequiredViewAsType(source, R.id.tv_assignmentType, "field 'tv_assignmentType'", TextView.class);
    target.tv_assignmentTypeText = Utils.findRequiredViewAsType(source, R.id.tv_assignmentTypeText, "field 'tv_assignmentTypeText'", TextView.class);
    target.tv_submissionDate = Utils.findRequiredViewAsType(source, R.id.tv_submissionDate, "field 'tv_submissionDate'", TextView.class);
    target.tv_submissionDateText = Utils.findRequiredViewAsType(source, R.id.tv_submissionDateText, "field 'tv_submissionDateText'", TextView.class);
    target.tv_createdOn = Utils.findRequiredViewAsType(source, R.id.tv_createdOn, "field 'tv_createdOn'", TextView.class);
    target.tv_createdOnText = Utils.findRequiredViewAsType(source, R.id.tv_createdOnText, "field 'tv_createdOnText'", TextView.class);
    target.tv_attachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tv_attachment'", TextView.class);
    View view;
    // Fetched as a plain View so the single instance serves both as the typed tv_attachmentText
    // field and as the click target; the message names both the field and onLinkClick for the
    // error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_attachmentText, "field 'tv_attachmentText' and method 'onLinkClick'");
    target.tv_attachmentText = Utils.castView(view, R.id.tv_attachmentText, "field 'tv_attachmentText'", TextView.class);
    attachmentView = view;
    // When the activity hides tv_attachmentText for a homework with no attachment, this listener
    // stays attached but the gone view cannot be tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onLinkClick();
      }
    });
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_descriptionText = Utils.findRequiredViewAsType(source, R.id.tv_descriptionText, "field 'tv_descriptionText'", TextView.class);
  }
}
