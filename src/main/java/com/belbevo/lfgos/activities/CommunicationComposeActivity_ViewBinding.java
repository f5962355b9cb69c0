/*
 * Connects CommunicationComposeActivity's fields to the views in its compose layout. The
 * superclass constructor binds the base activity first, then each field is looked up by id under
 * the source view and cast to its declared type. Two fields are MultiSelectionSpinner views rather
 * than plain spinners. Four views also get click listeners that call the activity's
 * attachmentMediaFile, onTeacherNameClick, onStudentClick and sendMessage methods. Every view this
 * binding reaches is thereby assigned to the activity's fields when its constructor returns.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;

public class CommunicationComposeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CommunicationComposeActivity target;

    /**
     * These hold the four views that received click listeners, kept alongside the target in this
     * binding object.
     */
    private View attachmentView;
    private View sendView;
    private View studentNameView;
    private View teacherNameView;

    @UiThread
    public CommunicationComposeActivity_ViewBinding(final CommunicationComposeActivity target, View source) {
        // The base binding must run first so that fields declared in BaseActivity are set before
        // this class adds its own.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing from the
        // layout or the view has a different type.
        target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
        target.tv_class_with_section = Utils.findRequiredViewAsType(source, R.id.tv_class_with_section, "field 'tv_class_with_section'", TextView.class);
        target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
        target.tv_communicationType = Utils.findRequiredViewAsType(source, R.id.tv_communicationType, "field 'tv_communicationType'", TextView.class);
        target.tv_departmentName = Utils.findRequiredViewAsType(source, R.id.tv_departmentName, "field 'tv_departmentName'", TextView.class);
        target.tv_attach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tv_attach'", TextView.class);
        // The message names both the field and the click method, because the same view serves
        // both.
        View view1 = Utils.findRequiredView(source, R.id.iv_attachmentMultipart, "field 'iv_attachmentMultipart' and method 'attachmentMediaFile'");
        target.iv_attachmentMultipart = Utils.castView(view1, R.id.iv_attachmentMultipart, "field 'iv_attachmentMultipart'", ImageView.class);
        attachmentView = view1;
        // The debouncing listener collapses rapid repeated taps into one call of
        // attachmentMediaFile.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.attachmentMediaFile();
            }
        });
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        target.sp_senderType = Utils.findRequiredViewAsType(source, R.id.sp_senderType, "field 'sp_senderType'", Spinner.class);
        target.sp_departmentName = Utils.findRequiredViewAsType(source, R.id.sp_departmentName, "field 'sp_departmentName'", Spinner.class);
        target.sp_communicationType = Utils.findRequiredViewAsType(source, R.id.sp_communicationType, "field 'sp_communicationType'", Spinner.class);
        // This TextView acts as a tappable teacher picker; its click goes to onTeacherNameClick
        // instead of being a plain label.
        View view2 = Utils.findRequiredView(source, R.id.tvSpinnerTeacherName, "field 'tvSpinnerTeacherName' and method 'onTeacherNameClick'");
        target.tvSpinnerTeacherName = Utils.castView(view2, R.id.tvSpinnerTeacherName, "field 'tvSpinnerTeacherName'", TextView.class);
        teacherNameView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTeacherNameClick();
            }
        });
        // Typed as MultiSelectionSpinner, so the layout must declare that custom view under this
        // id, not a standard Spinner.
        target.sp_class_with_section = Utils.findRequiredViewAsType(source, R.id.sp_class_with_section, "field 'sp_class_with_section'", MultiSelectionSpinner.class);
        // Like the teacher picker, this TextView is wired to onStudentClick.
        View view3 = Utils.findRequiredView(source, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName' and method 'onStudentClick'");
        target.tvSpinnerStudentName = Utils.castView(view3, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName'", TextView.class);
        studentNameView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStudentClick();
            }
        });
        target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
        target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
        // The send button is looked up, cast to Button and wired in the same step, so its field
        // and its click handler are both set here.
        View view4 = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'sendMessage'");
        target.btn_send = Utils.castView(view4, R.id.btn_send, "field 'btn_send'", Button.class);
        sendView = view4;
        // The debouncing listener collapses rapid repeated taps into one sendMessage call.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendMessage();
            }
        });
        // A second MultiSelectionSpinner, paired with the tv_group label and the ll_group
        // container bound below.
        target.sp_group = Utils.findRequiredViewAsType(source, R.id.sp_group, "field 'sp_group'", MultiSelectionSpinner.class);
        target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
        // These LinearLayout containers each wrap one group of label and input, so the activity
        // can show or hide a whole row through one field.
        target.ll_subject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'll_subject'", LinearLayout.class);
        target.ll_communication_type = Utils.findRequiredViewAsType(source, R.id.ll_communication_type, "field 'll_communication_type'", LinearLayout.class);
        target.ll_student_name = Utils.findRequiredViewAsType(source, R.id.ll_student_name, "field 'll_student_name'", LinearLayout.class);
        target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
        target.ll_teacher_name = Utils.findRequiredViewAsType(source, R.id.ll_teacher_name, "field 'll_teacher_name'", LinearLayout.class);
        target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
        target.ll_department_name = Utils.findRequiredViewAsType(source, R.id.ll_department_name, "field 'll_department_name'", LinearLayout.class);
        // The RecyclerView for compose attachments is the last field bound; every field is set
        // once this line completes.
        target.rv_composeAttach = Utils.findRequiredViewAsType(source, R.id.rv_composeAttach, "field 'rv_composeAttach'", RecyclerView.class);
    }
}
