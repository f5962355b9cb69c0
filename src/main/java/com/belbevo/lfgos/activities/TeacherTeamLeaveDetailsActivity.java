/*
 * Shows one team member's leave request and lets the viewer approve or reject it with a remark.
 * readIntentExtras either decodes a leave passed as JSON in "employee_leaves", or, for ACTION_TYPE
 * "EmployeeLeave", stores the requested record id. initData then asks the local database for leave
 * types and, in the second case, fetches leaves from the server, saves them locally and reads them
 * back. Each local load result reaches onDataLoaded, which updates leaveTypes or picks the
 * matching leave and calls populateViews again to fill the labels, attachment preview and
 * approve/reject controls. Approve or reject posts the decision through the secondary leaves API
 * and, on a "successful" reply, opens TeacherLeaveActivity and finishes.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.ConstantSpinnerBean;
import com.belbevo.lfgos.domains.tables.LeaveType;
import com.belbevo.lfgos.domains.tables.Leaves;
import com.belbevo.lfgos.services.LeavesService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DatabaseOperations.LocalDatabase so that results of
 * DatabaseOperations.executeLoad(this, ...) are delivered to onDataLoaded.
 */
public class TeacherTeamLeaveDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    @BindView(R.id.tv_fromDateTeacher)
    TextView tv_fromDateTeacher;

    @BindView(R.id.tv_appliedOn)
    TextView tv_appliedOn;

    @BindView(R.id.tv_empTeamName)
    TextView tv_empTeamName;

    @BindView(R.id.tv_toDateTeacher)
    TextView tv_toDateTeacher;

    @BindView(R.id.tv_statusTeacher)
    TextView tv_statusTeacher;

    @BindView(R.id.tv_approvedTxt)
    TextView tv_approvedTxt;

    @BindView(R.id.tv_leaveTypeTxt)
    TextView tv_leaveTypeTxt;

    @BindView(R.id.tv_appliedOnTxt)
    TextView tv_appliedOnTxt;

    @BindView(R.id.tv_approved)
    TextView tv_approved;

    @BindView(R.id.tv_reasonTeacher)
    TextView tv_reasonTeacher;

    @BindView(R.id.tv_remarkTeacherLeave)
    TextView tv_remarkTeacherLeave;

    @BindView(R.id.tv_fromDateTeacherTxt)
    TextView tv_fromDateTeacherTxt;

    @BindView(R.id.tv_toDateTeacherTxt)
    TextView tv_toDateTeacherTxt;

    @BindView(R.id.tv_statusTeacherTxt)
    TextView tv_statusTeacherTxt;

    @BindView(R.id.tv_reasonTeacherTxt)
    TextView tv_reasonTeacherTxt;

    @BindView(R.id.tv_remarkTeacherTxt)
    TextView tv_remarkTeacherTxt;

    @BindView(R.id.et_remark)
    EditText et_remark;
    String approvalStatus; //2: Approved 3: Rejected
    /**
     * Set from et_remark by the approve and reject handlers and sent by submitLeaveUpdate;
     * populateViews declares a local of the same name that shadows this field.
     */
    String remark;
    @BindView(R.id.tv_viewAttachmentTeamLeave)
    TextView tv_viewAttachmentTeamLeave;

    @BindView(R.id.tv_downloadAttachmentTeamLeave)
    TextView tv_downloadAttachmentTeamLeave;

    @BindView(R.id.tv_leaveType)
    TextView tv_leaveType;

    @BindView(R.id.iv_imgattachTeamLeave)
    ImageView iv_imgattachTeamLeave;

    @BindView(R.id.ll_approve_Reject)
    LinearLayout ll_approve_Reject;

    @BindView(R.id.rl_attachmentTeamLeave)
    RelativeLayout rl_attachmentTeamLeave;

    @BindView(R.id.iv_approveimg)
    ImageView iv_approveimg;

    @BindView(R.id.iv_rejectimg)
    ImageView iv_rejectimg;

    /**
     * Starts as an empty string so the equalsIgnoreCase check in initData runs even when no
     * ACTION_TYPE extra was supplied.
     */
    private String actionType = "";

    String leaveId, leaveTypeId;

    /**
     * Leave duration options from AppUtil.getLeaveDurations, used by populateViews to turn
     * fromDayId and toDayId into display names.
     */
    private ArrayList<ConstantSpinnerBean> constantSpinnerBeans;

    /**
     * Created in initData before the leave type load is requested, then replaced in place by
     * onDataLoaded; populateViews maps the leave's type id to a name through it.
     */
    private ArrayList<LeaveType> leaveTypes;

    /**
     * Record id to pick out of the loaded leaves; stays empty unless the screen was opened with
     * ACTION_TYPE "EmployeeLeave" and an ID extra.
     */
    private String requestedLeaveId = "";

    /**
     * The leave on screen, set from the intent JSON or chosen in onDataLoaded; populateViews does
     * nothing while it is null, and submitLeaveUpdate reads its record and type ids.
     */
    Leaves.LeavesData leaveData;

    /**
     * Filled by populateViews and reused by openUrl and setImageFullScreen, so those handlers
     * depend on populateViews having run with a leave.
     */
    String attachmentUrl;

    /**
     * Shows a progress dialog, queries the getLeaves endpoint with the given parameters and hides
     * the dialog in both callbacks before handing a response to handleLeaveResponse or showing a
     * generic error.
     */
    private void loadLeaveData(Map<String, Object> map) {
        showProgressWithMessage(TeacherTeamLeaveDetailsActivity.this, "Getting your leave data");
        LeavesService.getLeavesApi().getLeaves(map).enqueue(new Callback<Leaves>() {

            @Override
            public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable throwable) {
                hideProgress();
                showToast(getString(R.string.an_error_occurred));
            }

            @Override
            public void onResponse(Call<Leaves> call, Response<Leaves> response) {
                hideProgress();
                handleLeaveResponse(response);
            }
        });
    }

    /**
     * A missing response or body is ignored silently. A non-empty list is saved to the local
     * database under "TEACHER_TEAM_LEAVE" and later read back with requestedLeaveId, so the chosen
     * leave comes through onDataLoaded rather than straight from this response; an empty list only
     * shows a no-data toast.
     */
    private void handleLeaveResponse(Response<Leaves> response) {
        if (response != null && response.body() != null) {
            Leaves leaves = response.body();
            assert leaves != null;
            List<Leaves.LeavesData> leavesList = leaves.getEmployeeLeaves();
            if (leavesList.size() > 0) {
                DatabaseOperations.saveList(DatabaseOperations.setListValues(leavesList, "TEACHER_TEAM_LEAVE"), "TEACHER_TEAM_LEAVE", DatabaseUtils.LEAVES_CLASS);
                // The read-back is posted 500 ms later on a Handler of the current thread instead
                // of running right after saveList.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.executeLoad(TeacherTeamLeaveDetailsActivity.this, R.string.getLeaves, requestedLeaveId);
                    }
                }, 500);
            } else {
                showToast(getResources().getString(R.string.no_data_available));
            }
        }
    }

    /**
     * Must run after readIntentExtras, because it branches on actionType and populateViews needs
     * leaveData. In the intent-JSON case populateViews runs at once; the leave type name appears
     * on the populateViews call that follows the leave type load in onDataLoaded.
     */
    private void initData() {
        leaveTypes = new ArrayList<>();
        constantSpinnerBeans = AppUtil.getLeaveDurations();
        DatabaseOperations.executeLoad(this, R.string.getLeaveTypeData, "");
        if (actionType.equalsIgnoreCase("EmployeeLeave")) {
            loadEmployeeLeave();
        } else {
            populateViews();
        }
    }

    /**
     * Approval needs a non-empty remark; whitespace still counts as text because TextUtils.isEmpty
     * only checks for length zero. Without a remark the field gets a prompt hint and the
     * anim_valid animation, and nothing is sent.
     */
    @OnClick(R.id.iv_approveimg)
    public void btn_approve() {
        approvalStatus = "2";
        remark = et_remark.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            showProgressWithMessage(TeacherTeamLeaveDetailsActivity.this, getString(R.string.update_leave));
            submitLeaveUpdate();
        } else {
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_valid);
            et_remark.setHint("Pls Write Something..!!");
            et_remark.startAnimation(anim);
        }
    }

    /**
     * Same flow as btn_approve, but stores status "3", so both decisions require a remark.
     */
    @OnClick(R.id.iv_rejectimg)
    public void btn_reject() {
        approvalStatus = "3";
        remark = et_remark.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            showProgressWithMessage(TeacherTeamLeaveDetailsActivity.this, getString(R.string.update_leave));
            submitLeaveUpdate();
        } else {
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_valid);
            et_remark.setHint("Pls Write Something..!!");
            et_remark.startAnimation(anim);
        }
    }

    /**
     * The caller has already shown the progress dialog, so every path here hides it. The request
     * carries the logged-in employee id from preferences, the remark, the status and the leave's
     * type and record ids.
     */
    private void submitLeaveUpdate() {
        if (isNetworkAvailable()) {
            leaveId = leaveData.getRecordId();
            leaveTypeId = leaveData.getLeaveTypeId();

            LeavesService.getLeavesApiSecondary().updateStaffLeaveStatus(
                    String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")),
                    remark,
                    approvalStatus,
                    leaveTypeId,
                    leaveId).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    // A failure whose message equals "timeout" in any letter case gets the
                    // time-out text; any other failure gets the generic error.
                    showToast(getString("timeout".equalsIgnoreCase(t.getMessage()) ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String responseData = response.body();
                    hideProgress();
                    // Success is only an exact, case-insensitive match of the body with
                    // R.string.successful; then TeacherLeaveActivity opens and finish() takes this
                    // screen off the back stack.
                    if (responseData != null && responseData.equalsIgnoreCase(getResources().getString(R.string.successful))) {
                        showToast(getString(R.string.leaveupdate));
                        Intent intent = new Intent(TeacherTeamLeaveDetailsActivity.this, TeacherLeaveActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(getString(R.string.an_error_occurred));
                    }
                }
            });
        } else {
            hideProgress();
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * ButterKnife.bind must precede font setup and population because those use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_team_leave_details);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        applyFontsToViews();
        initData();

        // Info code 80 hides the whole approve/reject row. Otherwise the row is shown, but
        // populateViews still hides the buttons and remark box unless the status is New or
        // Pending.
        if (ServerData.getInfoCode() == 80) {
            ll_approve_Reject.setVisibility(View.GONE);
        } else {
            ll_approve_Reject.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Value fields, the employee name and the remark box get the regular alternate font; the
     * caption views get the bold font.
     */
    private void applyFontsToViews() {
        AppUtil.setNarrowRegularFontAlt(tv_appliedOnTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_leaveTypeTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_fromDateTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_toDateTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_statusTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_approvedTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_reasonTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_remarkTeacherTxt, this);

        AppUtil.setNarrowRegularFontAlt(tv_empTeamName, this);
        AppUtil.setNarrowRegularFontAlt(et_remark, this);

        AppUtil.setNarrowBoldFont(tv_fromDateTeacher, this);
        AppUtil.setNarrowBoldFont(tv_toDateTeacher, this);
        AppUtil.setNarrowBoldFont(tv_statusTeacher, this);
        AppUtil.setNarrowBoldFont(tv_approved, this);
        AppUtil.setNarrowBoldFont(tv_reasonTeacher, this);
        AppUtil.setNarrowBoldFont(tv_remarkTeacherLeave, this);
        AppUtil.setNarrowBoldFont(tv_appliedOn, this);
        AppUtil.setNarrowBoldFont(tv_leaveType, this);
        AppUtil.setNarrowRegularFontAlt(tv_empTeamName, this);
        AppUtil.setNarrowBoldFont(tv_viewAttachmentTeamLeave, this);
    }

    /**
     * Skips the request with a no-internet toast when the connection check fails. It sends the
     * logged-in employee's id as "employeeid", so the requested record can only be found if it is
     * in that employee's result.
     */
    private void loadEmployeeLeave() {
        if (isConnectionGood()) {
            Map<String, Object> map = new HashMap<>();
            PreferenceService prefs = PreferenceService.getInstance();
            int employeeId = prefs.getInt("EmployeeId");
            map.put("employeeid", employeeId);
            loadLeaveData(map);
        } else {
            showToast(getResources().getString(R.string.noInternet));
        }
    }

    /**
     * Dispatches on the identity of dataClass. For leaves the first record whose id matches
     * requestedLeaveId, ignoring case, becomes leaveData; with no match the previous leaveData
     * stays. Leave types replace the list. Every call ends in populateViews.
     */
    @Override
    public void onDataLoaded(List<?> loadedData, Object dataClass) {
        if (dataClass == Leaves.LeavesData.class) {
            List<Leaves.LeavesData> leaveList = new ArrayList<>();
            leaveList.clear();
            leaveList.addAll((Collection<? extends Leaves.LeavesData>) loadedData);
            for (Leaves.LeavesData leave : leaveList) {
                if (leave.getRecordId().equalsIgnoreCase(requestedLeaveId)) {
                    leaveData = leave;
                    break;
                }
            }
        } else if (dataClass == LeaveType.class) {
            leaveTypes.clear();
            leaveTypes.addAll((Collection<? extends LeaveType>) loadedData);
        }
        populateViews();
    }

    /**
     * Returns without touching any view while leaveData is null. Each text field falls back to the
     * N/A string when its value is null or empty.
     */
    private void populateViews() {
        if (leaveData != null) {
            String fromDate = leaveData.getFromDate();
            String toDate = leaveData.getToDate();
            String status = leaveData.getStatus();
            String reason = leaveData.getReason();
            String remark = leaveData.getApproveRejectRemarks();
            String approved_name = leaveData.getApprovalName();
            String employeename = leaveData.getEmployeeName();
            // Holds the leave type id, not a name; it is compared with String.valueOf of each
            // LeaveType id, so id 4 matches the text "4".
            String leavetypename = leaveData.getLeaveTypeId();
            String fromDayId = leaveData.getFromDayId();
            String toDayId = leaveData.getTodayId();
            String appliedOndate = leaveData.getCreationDateTime();

            attachmentUrl = leaveData.getLeaveImageUrl();

            // Hidden by the Glide listener when the image loads or fails, or straight away for
            // non-image attachments.
            final ProgressBar pb_progress = (ProgressBar) findViewById(R.id.pb_progress);

            if (attachmentUrl != null && !attachmentUrl.isEmpty()) {
                //Attachment
                rl_attachmentTeamLeave.setVisibility(View.VISIBLE);
                // Images are detected by a case-sensitive substring test: a URL containing "jpg"
                // or "jpeg" is previewed, while one ending in ".JPG" or ".png" gets the download
                // link instead.
                if (attachmentUrl.contains("jpg") || attachmentUrl.contains("jpeg")) {
                    // Memory and disk caches are both skipped, so every display fetches the URL
                    // again. The listener returns false, so Glide still sets the image or error on
                    // the view after hiding the progress bar.
                    Glide.with(this)
                            .load(attachmentUrl)
                            .apply(new RequestOptions()
                                    .transform(new RoundedCorners(30))
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    pb_progress.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource) {
                                    pb_progress.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(iv_imgattachTeamLeave);
                } else {
                    tv_downloadAttachmentTeamLeave.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
                    tv_downloadAttachmentTeamLeave.setVisibility(View.VISIBLE);
                    pb_progress.setVisibility(View.GONE);
                    iv_imgattachTeamLeave.setVisibility(View.GONE);
                }
            } else {
                rl_attachmentTeamLeave.setVisibility(View.GONE);
            }
            // When no leave type matches, tv_leaveTypeTxt keeps whatever text it already had.
            if (leavetypename != null && leavetypename.length() > 0) {
                for (LeaveType item : leaveTypes) {
                    if (String.valueOf(item.getLeaveTypeId()).equalsIgnoreCase(leavetypename)) {
                        tv_leaveTypeTxt.setText(item.getName());
                        break;
                    }
                }

            }
            // The loop has no break, so if two options share an id the last one wins; both ends
            // are looked up in the same pass.
            String fromDurationName = "", toDurationName = "";
            for (ConstantSpinnerBean item : constantSpinnerBeans) {
                if (fromDayId != null && fromDayId.length() > 0 && item.getId().equalsIgnoreCase(fromDayId)) {
                    fromDurationName = item.getName();
                }
                if (toDayId != null && toDayId.length() > 0 && item.getId().equalsIgnoreCase(toDayId)) {
                    toDurationName = item.getName();
                }
            }

            if (appliedOndate != null && !TextUtils.isEmpty(appliedOndate)) {
                tv_appliedOnTxt.setText(appliedOndate);

            } else {
                tv_appliedOnTxt.setText(getString(R.string.n_a));
            }
            if (employeename != null && !TextUtils.isEmpty(employeename)) {
                tv_empTeamName.setText(employeename);

            } else {
                tv_empTeamName.setText(getString(R.string.n_a));
            }

            // A date D with duration name N becomes "D (N)"; without a duration name just D. N/A
            // appears only when this combined text is empty.
            String fromDate1 = fromDate + (fromDurationName.length() > 0 ? (" (" + fromDurationName + ")") : "");
            if (!TextUtils.isEmpty(fromDate1)) {
                tv_fromDateTeacherTxt.setText(fromDate1);

            } else {
                tv_fromDateTeacherTxt.setText(getString(R.string.n_a));
            }
            String toDate1 = toDate + (toDurationName.length() > 0 ? (" (" + toDurationName + ")") : "");
            if (!TextUtils.isEmpty(toDate1)) {
                tv_toDateTeacherTxt.setText(toDate1);

            } else {
                tv_toDateTeacherTxt.setText(getString(R.string.n_a));
            }
            if (status != null && !TextUtils.isEmpty(status)) {
                tv_statusTeacherTxt.setText(status);

            } else {
                tv_statusTeacherTxt.setText(getString(R.string.n_a));
            }
            // Approve, reject and the remark box are shown only for status New or Pending in any
            // case; a null or other status hides them.
            if (status != null && (status.equalsIgnoreCase("New") || status.equalsIgnoreCase("Pending"))) {
                iv_approveimg.setVisibility(View.VISIBLE);
                iv_rejectimg.setVisibility(View.VISIBLE);
                et_remark.setVisibility(View.VISIBLE);
            } else {
                iv_approveimg.setVisibility(View.GONE);
                iv_rejectimg.setVisibility(View.GONE);
                et_remark.setVisibility(View.GONE);
            }
            if (reason != null && !TextUtils.isEmpty(reason)) {
                tv_reasonTeacherTxt.setText(reason);

            } else {
                tv_reasonTeacherTxt.setText(getString(R.string.n_a));
            }
            // This is the stored approver remark from leaveData, not the text typed into
            // et_remark.
            if (remark != null && !TextUtils.isEmpty(remark)) {
                tv_remarkTeacherTxt.setText(remark);

            } else {
                tv_remarkTeacherTxt.setText(getString(R.string.n_a));
            }
            if (approved_name != null && !TextUtils.isEmpty(approved_name)) {
                tv_approvedTxt.setText(approved_name);

            } else {
                tv_approvedTxt.setText(getString(R.string.n_a));
            }
        }
    }

    /**
     * "employee_leaves" takes precedence over ACTION_TYPE. The ID extra is read only for
     * "EmployeeLeave"; with neither extra, leaveData stays null and the details stay empty.
     */
    public void readIntentExtras() {
        Gson gson = new Gson();
        Intent intent = getIntent();
        if (intent.hasExtra("employee_leaves")) {
            leaveData = gson.fromJson(intent.getStringExtra("employee_leaves"), Leaves.LeavesData.class);
        } else if (intent.hasExtra("ACTION_TYPE")) {
            actionType = intent.getStringExtra("ACTION_TYPE");
            if (actionType.equalsIgnoreCase("EmployeeLeave")) {
                if (intent.hasExtra("ID")) {
                    requestedLeaveId = intent.getStringExtra("ID");
                }
            }
        }
    }


    /**
     * The toolbar's home button closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hands the attachment URL to whichever app handles ACTION_VIEW; this view is only made
     * visible for non-image attachments.
     */
    @OnClick(R.id.tv_downloadAttachmentTeamLeave)
    public void openUrl() {
        Uri uri = Uri.parse(attachmentUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Opens a full-screen dialog that loads the same URL with the same Glide options as the
     * preview and closes from its cancel text.
     */
    @OnClick(R.id.iv_imgattachTeamLeave)
    public void setImageFullScreen() {
        final Dialog myDialog = new Dialog(this);
        myDialog.setCancelable(true);
        myDialog.setContentView(R.layout.dialog_full_image);
        myDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv_cancel = (TextView) myDialog.findViewById(R.id.tv_cancel);
        ImageView iv_fullAttachImage = (ImageView) myDialog.findViewById(R.id.iv_fullAttachImage);

        tv_cancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        final ProgressBar pb_progress = (ProgressBar) myDialog.findViewById(R.id.pb_progress);
        Glide.with(this)
                .load(attachmentUrl)
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(30))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pb_progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource) {
                        pb_progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(iv_fullAttachImage);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.cancel();
            }
        });
        // Taps outside do not dismiss the dialog; the back key still does, because
        // setCancelable(true) was set above.
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.show();
    }
}
