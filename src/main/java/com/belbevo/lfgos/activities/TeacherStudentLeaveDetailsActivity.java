/*
 * Shows one leave record that arrives as JSON through the launching intent. A reviewer can approve
 * or reject a leave whose status is New by writing a remark, and the attached file can be
 * downloaded. onCreate reads the extras, parses the JSON into leaveData, styles the views and then
 * fills them. An approve or reject tap sets approvalStatus and remark and calls submitLeaveUpdate,
 * which sends them along with the stored EmployeeId and the record id. A reply equal to the
 * data_saved string returns to TeacherAndStudentLeaveActivity and finishes this screen, as back
 * and the home arrow also do.
 */
package com.belbevo.lfgos.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Leaves;
import com.belbevo.lfgos.services.LeavesService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.Gson;

import java.text.ParseException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The BindView fields below are filled by ButterKnife.bind in onCreate, so any access before that
 * call sees null views.
 */
public class TeacherStudentLeaveDetailsActivity extends BaseActivity {

    //region UiBinding

    //TextView
    @BindView(R.id.tv_fromDateTeacherTxt)
    TextView tv_fromDateTeacherTxt;
    @BindView(R.id.tv_toDateTeacherTxt)
    TextView tv_toDateTeacherTxt;
    @BindView(R.id.tv_statusTeacherTxt)
    TextView tv_statusTeacherTxt;
    @BindView(R.id.tv_reasonTeacherTxt)
    TextView tv_reasonTeacherTxt;
    @BindView(R.id.tv_approvedTxt)
    TextView tv_approvedTxt;
    @BindView(R.id.tv_remarkTeacherTxt)
    TextView tv_remarkTeacherTxt;
    @BindView(R.id.tv_fromDateTeacher)
    TextView tv_fromDateTeacher;
    @BindView(R.id.tv_toDateTeacher)
    TextView tv_toDateTeacher;
    @BindView(R.id.tv_statusTeacher)
    TextView tv_statusTeacher;
    @BindView(R.id.tv_reasonTeacher)
    TextView tv_reasonTeacher;
    @BindView(R.id.tv_approved)
    TextView tv_approved;
    @BindView(R.id.tv_remarkTeacherLeave)
    TextView tv_remarkTeacherLeave;
    @BindView(R.id.tv_studName)
    TextView tv_studName;
    @BindView(R.id.tv_studNameTxt)
    TextView tv_studNameTxt;
    @BindView(R.id.tv_classSec)
    TextView tv_classSec;
    @BindView(R.id.tv_classSecTxt)
    TextView tv_classSecTxt;
    @BindView(R.id.tv_approved_on)
    TextView tv_approved_on;
    @BindView(R.id.tv_approvedTxtOn)
    TextView tv_approvedTxtOn;
    @BindView(R.id.tvAttachment)
    TextView tvAttachment;

    //EditText
    @BindView(R.id.et_remark)
    EditText et_remark;

    //ImageView
    @BindView(R.id.iv_approveimg)
    ImageView iv_approveimg;
    @BindView(R.id.iv_rejectimg)
    ImageView iv_rejectimg;
    @BindView(R.id.iv_updateimg)
    ImageView iv_updateimg;

    //LinearLayout
    @BindView(R.id.ll_approve_reject)
    LinearLayout ll_approve_reject;
    @BindView(R.id.ll_update)
    LinearLayout ll_update;
    @BindView(R.id.ll_approveBy)
    LinearLayout ll_approveBy;
    @BindView(R.id.ll_approveOn)
    LinearLayout ll_approveOn;
    @BindView(R.id.ll_remarkShow)
    LinearLayout ll_remarkShow;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.llClass)
    LinearLayout llClass;


    //endregion UiBinding

    String screenType = "", leaveRef, remark, approvalStatus;
    /**
     * Stays null until parseLeaveData parses a non-empty leaveArray; onCreate skips
     * bindLeaveData while it is null.
     */
    Leaves.LeavesData leaveData;

    /**
     * JSON text for one leave, taken from the intent; it stays empty when neither leave extra is
     * present, and parseLeaveData then shows the no-data toast.
     */
    private String leaveArray = "";
    /**
     * Set from the leave's file path in bindLeaveData; getAttachment may later store a /file?key=
     * prefixed form back into it.
     */
    private String attachmentUrl = "";

    /**
     * Each extra is read only when present, so screenType keeps its empty default without TYPE.
     */
    private void readIntentExtras() {
        Intent leaveDetails = getIntent();
        if (leaveDetails.hasExtra("TYPE")) {
            screenType = leaveDetails.getStringExtra("TYPE");
        }
        if (leaveDetails.hasExtra("student_leave_array")) {
            leaveArray = leaveDetails.getStringExtra("student_leave_array");
        }
        // Read after the student extra, so when both are present the teacher JSON is the one kept.
        if (leaveDetails.hasExtra("teacher_leave_array")) {
            leaveArray = leaveDetails.getStringExtra("teacher_leave_array");
        }
    }

    /**
     * Copies each value of leaveData into its text view, using the n_a string when the value is
     * null or empty. It then picks which sections are visible from the status and screenType.
     */
    private void bindLeaveData() throws ParseException {
        String fromDate = leaveData.getFromDate();
        String toDate = leaveData.getToDate();
        String status = leaveData.getStatusName();
        String reason = leaveData.getReason();
        String approvedRemark = leaveData.getApproveRejectRemarks();
        String approvedBy = leaveData.getApproveRejectBy();
        String approvedOn = leaveData.getApproveRejectOn();
        String name = leaveData.getStudentName();
        String className = leaveData.getClassName();
        String sectionName = leaveData.getSectionName();
        attachmentUrl = leaveData.getFilePath();
        // Joined as className-sectionName; for example, 10 and A give 10-A, and without a section
        // only the class is used. It is shown only when className is non-empty.
        String classSec = TextUtils.isEmpty(sectionName) ? className : className + "-" + sectionName;

        //region NameTxt
        if (name != null && !TextUtils.isEmpty(name)) {
            tv_studNameTxt.setText(name);
        } else {
            tv_studNameTxt.setText(getString(R.string.n_a));
        }
        //endregion NameTxt

        //region ClassNameTxt
        if (className != null && !TextUtils.isEmpty(className)) {
            tv_classSecTxt.setText(classSec);
        } else {
            tv_classSecTxt.setText(getString(R.string.n_a));
        }
        //endregion ClassNameTxt

        //region FromDateTxt
        if (fromDate != null && !TextUtils.isEmpty(fromDate)) {
            tv_fromDateTeacherTxt.setText(fromDate);
        } else {
            tv_fromDateTeacherTxt.setText(getString(R.string.n_a));
        }
        //endregion FromDateTxt

        //region ToDateTxt
        if (toDate != null && !TextUtils.isEmpty(toDate)) {
            tv_toDateTeacherTxt.setText(toDate);
        } else {
            tv_toDateTeacherTxt.setText(getString(R.string.n_a));
        }
        //endregion ToDateTxt

        //region StatusTxt
        if (status != null && !TextUtils.isEmpty(status)) {
            tv_statusTeacherTxt.setText(status);
        } else {
            tv_statusTeacherTxt.setText(getString(R.string.n_a));
        }
        //endregion StatusTxt

        //region Status
        if (status != null && status.equalsIgnoreCase("New")) {
            ll_update.setVisibility(View.VISIBLE);
            ll_approveBy.setVisibility(View.GONE);
            ll_approveOn.setVisibility(View.GONE);
            ll_remarkShow.setVisibility(View.GONE);
        } else {
            ll_approve_reject.setVisibility(View.GONE);
            et_remark.setVisibility(View.GONE);
            ll_update.setVisibility(View.GONE);
            ll_approveBy.setVisibility(View.VISIBLE);
            ll_approveOn.setVisibility(View.VISIBLE);
            ll_remarkShow.setVisibility(View.VISIBLE);
        }
        // This check runs after the status branch, so on the ADMIN_STUDENT_DETAILS screen it
        // overrides that choice. Name, class, remark, approved-on and the editing controls are
        // hidden whatever the status. An empty screenType never matches.
        if (screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            llName.setVisibility(View.GONE);
            llClass.setVisibility(View.GONE);
            ll_remarkShow.setVisibility(View.GONE);
            ll_approveOn.setVisibility(View.GONE);
            ll_update.setVisibility(View.GONE);
            et_remark.setVisibility(View.GONE);
        }
        //endregion Status

        //region ReasonTxt
        if (reason != null && !TextUtils.isEmpty(reason)) {
            tv_reasonTeacherTxt.setText(reason);
        } else {
            tv_reasonTeacherTxt.setText(getString(R.string.n_a));
        }
        //endregion ReasonTxt

        //region RemarkTxt
        if (approvedRemark != null && !TextUtils.isEmpty(approvedRemark)) {
            tv_remarkTeacherTxt.setText(approvedRemark);
        } else {
            tv_remarkTeacherTxt.setText(getString(R.string.n_a));
        }
        //endregion RemarkTxt

        //region ApprovedByTxt
        if (approvedBy != null && !TextUtils.isEmpty(approvedBy)) {
            tv_approvedTxt.setText(approvedBy);
        } else {
            tv_approvedTxt.setText(getString(R.string.n_a));
        }
        //endregion ApprovedByTxt

        //region ApprovedByOnTxt
        if (approvedOn != null && !TextUtils.isEmpty(approvedOn)) {
            tv_approvedTxtOn.setText(approvedOn);
        } else {
            tv_approvedTxtOn.setText(getString(R.string.n_a));
        }
        //endregion ApprovedByOnTxt

        tvAttachment.setVisibility((attachmentUrl != null && attachmentUrl.length() > 0 && !attachmentUrl.equalsIgnoreCase("{}")) ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the remark and approvalStatus set by the calling button. The callers open the progress
     * dialog before calling this, and both callbacks hide it again.
     */
    private void submitLeaveUpdate() {
        if (isNetworkAvailable()) {
            // The record id is read at send time from the leaveData parsed in onCreate.
            leaveRef = leaveData.getRecordId();
            // EmployeeId is stored as an int and sent as its decimal string; for example, 57
            // becomes "57".
            Call<String> call = LeavesService.getLeavesApiSecondary().updateMyClassLeave(String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")), remark, approvalStatus, leaveRef);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they may update views and start activities.
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    String result = response.body();
                    hideProgress();
                    // Success is judged only by the reply text equalling the data_saved string,
                    // ignoring case. A null reply or any other text counts as an error, and the
                    // screen stays open for another try.
                    if (result != null && result.equalsIgnoreCase(getResources().getString(R.string.data_saved))) {
                        showToast(getString(R.string.leaveupdate));
                        // The list screen is started anew and this one finished, the same as for
                        // back and the home arrow.
                        Intent intent = new Intent(TeacherStudentLeaveDetailsActivity.this, TeacherAndStudentLeaveActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(getString(R.string.an_error_occurred));
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    // Only a Throwable whose message is exactly timeout, ignoring case, gets the
                    // time_out text; any other failure, including one with a null message, gets
                    // the generic error.
                    showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }

    }

    /**
     * Value texts and the remark box get the regular narrow font and the labels get the bold
     * narrow font. The attachment text gets the typeface from getFontAwesomeFreeTypeface.
     */
    private void applyViewStyles() {
        //region TextView
        AppUtil.setNarrowRegularFontAlt(tv_fromDateTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_toDateTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_statusTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_approvedTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_reasonTeacherTxt, this);

        AppUtil.setNarrowRegularFontAlt(tv_remarkTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(et_remark, this);
        AppUtil.setNarrowRegularFontAlt(tv_studNameTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_classSecTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_approvedTxtOn, this);
        AppUtil.setNarrowBoldFont(tv_fromDateTeacher, this);
        AppUtil.setNarrowBoldFont(tv_toDateTeacher, this);
        AppUtil.setNarrowBoldFont(tv_statusTeacher, this);
        AppUtil.setNarrowBoldFont(tv_approved, this);
        AppUtil.setNarrowBoldFont(tv_reasonTeacher, this);
        AppUtil.setNarrowBoldFont(tv_remarkTeacherLeave, this);
        AppUtil.setNarrowBoldFont(tv_studName, this);
        AppUtil.setNarrowBoldFont(tv_classSec, this);
        AppUtil.setNarrowBoldFont(tv_approved_on, this);
        tvAttachment.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        //endregion TextView
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_student_leave_details);
        // Binding must come first, because every later step here reads or writes the bound views.
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();         // for getting intent extras
        parseLeaveData(); // For Getting Array Object
        applyViewStyles();          // for applying view-styles
        // Without a parsed leave, the views keep their layout contents and the user sees only the
        // no-data toast.
        if (leaveData != null) {
            try {
                bindLeaveData();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    //region bUTTON cLICK
    @OnClick(R.id.iv_approveimg)
    public void btn_approve() {

        // This button sends 2, and btn_reject sends 3; otherwise the two flows are the same.
        approvalStatus = "2";
        remark = et_remark.getText().toString();
        // A remark is required. An empty box only changes its hint and plays anim_valid, and no
        // request is sent. A remark of only spaces is not empty here and is sent as is.
        if (!TextUtils.isEmpty(remark)) {
            showProgressWithMessage(this, getString(R.string.update_leave));
            submitLeaveUpdate();
        } else {
            Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_valid);
            et_remark.setHint("Pls Write Something..!!");
            et_remark.startAnimation(startAnimation);
        }

    }

    @OnClick(R.id.iv_rejectimg)
    public void btn_reject() {

        // Same flow as btn_approve, except approvalStatus is 3.
        approvalStatus = "3";
        remark = et_remark.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            showProgressWithMessage(this, getString(R.string.update_leave));
            submitLeaveUpdate();
        } else {
            Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_valid);
            et_remark.setHint("Pls Write Something..!!");
            et_remark.startAnimation(startAnimation);
        }
    }

    @OnClick(R.id.iv_updateimg)
    public void btn_update() {

        // Only swaps the update button for the approve and reject buttons and the remark box;
        // nothing is sent until one of those is tapped.
        ll_approve_reject.setVisibility(View.VISIBLE);
        et_remark.setVisibility(View.VISIBLE);
        ll_update.setVisibility(View.GONE);
    }
    //endregion bUTTON cLICK

    @OnClick(R.id.tvAttachment)
    public void getAttachment() {
        // When checkStoragePermission returns false, this method does nothing more.
        if (AppUtil.checkStoragePermission(this)) {
            AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialog) {

                    // A bare key becomes a server path; for example, abc.pdf becomes
                    // /file?key=abc.pdf. A value that already holds /file?key= or starts with http
                    // is kept. The result is stored back in attachmentUrl, so a second download is
                    // not prefixed twice.
                    if (!attachmentUrl.contains("/file?key=") && !attachmentUrl.startsWith("http")) {
                        attachmentUrl = "/file?key=" + attachmentUrl;
                    }

                    AppUtil.downloadFileFromServer(TeacherStudentLeaveDetailsActivity.this, attachmentUrl, false, true, null);
                }

                @Override
                public void onDialogNegative(DialogInterface dialog) {
                }
            }, getString(R.string.download_alert_message), true);

        }
    }

    //region parseLeaveData
    public void parseLeaveData() {
        // Parses leaveArray as one Leaves.LeavesData with Gson. An empty string leaves leaveData
        // null and shows the no-data toast. Malformed JSON makes Gson throw, and nothing here
        // catches it.
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(leaveArray)) {
            leaveData = gson.fromJson(leaveArray, Leaves.LeavesData.class);
        } else {
            showToast(getString(R.string.no_data_available));
        }
    }
    //endregion parseLeaveData

    @Override
    public void onBackPressed() {
        // Back always opens TeacherAndStudentLeaveActivity and finishes this screen instead of
        // only popping to the previous entry.
        startActivity(new Intent(this, TeacherAndStudentLeaveActivity.class));
        finish();
    }

    //region onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow behaves like back; every other item goes to the superclass.
            case android.R.id.home:
                startActivity(new Intent(this, TeacherAndStudentLeaveActivity.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion onOptionsItemSelected

}
