/*
 * Shows the details of one leave record, read from a JSON string extra, and lets the user open its
 * attachment. onCreate binds views, and then initLeaveData parses the record and starts loading
 * leave types from the local database. After that, bindLeaveData fills every field, falling back
 * to the N/A string for blank values. When the leave types arrive through onDataLoaded, the list
 * is replaced and bindLeaveData runs again, which fills in the leave type name; each run
 * overwrites the same views, so a second run just refreshes them. Image attachments are previewed
 * inline and in a full-screen dialog, while other attachments open through an external viewer.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.belbevo.lfgos.domains.ConstantSpinnerBean;
import com.belbevo.lfgos.domains.tables.LeaveType;
import com.belbevo.lfgos.domains.tables.Leaves;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TeacherLeaveDetails extends BaseActivity implements DatabaseOperations.LocalDatabase {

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
    @BindView(R.id.tv_approvedTxt)
    TextView tv_approvedTxt;
    @BindView(R.id.tv_leaveTypeTxt)
    TextView tv_leaveTypeTxt;
    @BindView(R.id.tv_appliedOnTxt)
    TextView tv_appliedOnTxt;
    @BindView(R.id.tv_viewAttachment)
    TextView tv_viewAttachment;
    @BindView(R.id.tv_empTeamName)
    TextView tv_empTeamName;
    @BindView(R.id.tv_leaveType)
    TextView tv_leaveType;
    @BindView(R.id.tv_appliedOn)
    TextView tv_appliedOn;
    @BindView(R.id.tv_fromDateTeacher)
    TextView tv_fromDateTeacher;
    @BindView(R.id.tv_toDateTeacher)
    TextView tv_toDateTeacher;
    @BindView(R.id.tv_statusTeacher)
    TextView tv_statusTeacher;
    @BindView(R.id.tv_approved)
    TextView tv_approved;
    @BindView(R.id.tv_reasonTeacher)
    TextView tv_reasonTeacher;
    @BindView(R.id.tv_remarkTeacherLeave)
    TextView tv_remarkTeacherLeave;
    @BindView(R.id.tv_downloadAttachment)
    TextView tv_downloadAttachment;

    @BindView(R.id.rl_attachment)
    RelativeLayout rl_attachment;

    @BindView(R.id.ll_approveBy)
    LinearLayout ll_approveBy;
    /**
     * Set by bindLeaveData and read by both click handlers, so those handlers depend on
     * bindLeaveData having run with a record.
     */
    String attachmentUrl;
    @BindView(R.id.iv_imgattach)
    ImageView iv_imgattach;

    /**
     * Duration options from AppUtil, matched by id against the record's from-day and to-day ids.
     */
    private ArrayList<ConstantSpinnerBean> sessionOptions;
    /**
     * Created empty in initLeaveData before the database load starts, and replaced in place by
     * onDataLoaded.
     */
    private ArrayList<LeaveType> leaveTypes;

    /**
     * The record parsed from the intent. When it is null, bindLeaveData leaves every view as
     * inflated.
     */
    Leaves.LeavesData leaveData;

    private void bindLeaveData() {

        // Without a record nothing is bound, including the attachment area.
        if (leaveData != null) {

            String applyLeaveFromDate = leaveData.getFromDate();
            String applyLeaveToDate = leaveData.getToDate();
            String applyLeaveStatus = leaveData.getStatus();
            String applyLeaveReason = leaveData.getReason();
            String applyLeaveRemark = leaveData.getRemarks();
            String applyLeaveApproved = leaveData.getApprovalName();
            String applyLeaveLeaveType = leaveData.getLeaveTypeId();
            String applyLeaveDuration = leaveData.getFromDayId();
            String applyLeaveTodayDuration = leaveData.getTodayId();
            String applyLeaveAppliedOn = leaveData.getCreationDateTime();
            attachmentUrl = leaveData.getLeaveImageUrl();

            String employeeName = leaveData.getEmployeeName();
            // The loader is hidden on every attachment outcome: Glide success, Glide failure, or
            // the non-image branch.
            ProgressBar loader = (ProgressBar) findViewById(R.id.pb_progress);
            if (attachmentUrl != null && !attachmentUrl.isEmpty()) {
                rl_attachment.setVisibility(View.VISIBLE);
                 // This is a case-sensitive substring test on the whole URL. Both checks are
                 // needed because "jpeg" does not contain "jpg". A URL ending in ".JPG" or ".png"
                 // takes the download branch.
                 if (attachmentUrl.contains("jpg") || attachmentUrl.contains("jpeg")) {
                     // The radius of 30 is in pixels. Caching is off both in memory and on disk,
                     // so each opening of this screen fetches the file again.
                     Glide.with(this)
                             .load(attachmentUrl)
                             .apply(new RequestOptions()
                                     .transform(new RoundedCorners(30))
                                     .skipMemoryCache(true)
                                     .diskCacheStrategy(DiskCacheStrategy.NONE))
                             .listener(new RequestListener<Drawable>() {
                                 @Override
                                 public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                     loader.setVisibility(View.GONE);
                                     // Returning false lets Glide go on to set the image or error
                                     // drawable on the target itself; the listener only hides the
                                     // loader.
                                     return false;
                                 }

                                 @Override
                                 public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                     loader.setVisibility(View.GONE);
                                     return false;
                                 }
                             })
                             .into(iv_imgattach);
                 }else {
                     // Non-image attachments instead show an icon-font glyph that the user taps to
                     // open the URL through openUrl.
                     tv_downloadAttachment.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
                     tv_downloadAttachment.setVisibility(View.VISIBLE);
                     loader.setVisibility(View.GONE);
                          iv_imgattach.setVisibility(View.GONE);
                 }
            } else {
                // With no attachment, the whole attachment row is hidden.
                rl_attachment.setVisibility(View.GONE);
            }
            // The name is only made visible for admins (see onCreate), but its text is set for
            // every user.
            tv_empTeamName.setText(employeeName != null && !employeeName.isEmpty() ? employeeName : getString(R.string.n_a));

            // Leave type names are looked up by id, comparing the string form of the id and
            // ignoring case; the first match wins. On the first bind, leaveTypes may still be
            // empty, which leaves the text unchanged until onDataLoaded binds again.
            if (applyLeaveLeaveType != null && applyLeaveLeaveType.length() > 0) {

                for (LeaveType leaveType : leaveTypes) {

                    if (String.valueOf(leaveType.getLeaveTypeId()).equalsIgnoreCase(applyLeaveLeaveType)) {

                        tv_leaveTypeTxt.setText(leaveType.getName());
                        break;
                    }

                }
            }
            String strDuration = "";
            String strTodayDuration = "";

            // A single pass resolves both the start and end session names. There is no break, so
            // if two options share an id, the last one wins. An unmatched or blank id leaves the
            // empty string, which adds no suffix.
            for (ConstantSpinnerBean durationBean : sessionOptions) {

                if (applyLeaveDuration != null && applyLeaveDuration.length() > 0 && durationBean.getId().equalsIgnoreCase(applyLeaveDuration)) {
                    strDuration = durationBean.getName();
                }

                if (applyLeaveTodayDuration != null && applyLeaveTodayDuration.length() > 0 && durationBean.getId().equalsIgnoreCase(applyLeaveTodayDuration)) {
                    strTodayDuration = durationBean.getName();
                }
            }


            if (applyLeaveAppliedOn != null && !TextUtils.isEmpty(applyLeaveAppliedOn)) {
                tv_appliedOnTxt.setText(applyLeaveAppliedOn);
            } else {
                tv_appliedOnTxt.setText(getString(R.string.n_a));
            }

            // StringBuilder appends a null date as the text "null", but the isEmpty check below
            // puts N/A in its place before that can show. For example, date D with session name N
            // becomes "D (N)"; with no session name it is just "D".
            StringBuilder fromStr = new StringBuilder().append(applyLeaveFromDate);
            fromStr.append(strDuration.length() > 0 ? " (".concat(strDuration).concat(")") : "");
            if (!TextUtils.isEmpty(applyLeaveFromDate)) { /* Start Date */
                tv_fromDateTeacherTxt.setText(fromStr);
            } else {
                tv_fromDateTeacherTxt.setText(getString(R.string.n_a));
            }

            // The same rule applies to the end date, using the to-day session.
            StringBuilder todayStr = new StringBuilder().append(applyLeaveToDate);
            todayStr.append(strTodayDuration.length() > 0 ? " (".concat(strTodayDuration).concat(")") : "");
            if (!TextUtils.isEmpty(applyLeaveToDate)) { /* To Date */
                tv_toDateTeacherTxt.setText(todayStr);
            } else {
                tv_toDateTeacherTxt.setText(getString(R.string.n_a));
            }
            if (applyLeaveStatus != null && !TextUtils.isEmpty(applyLeaveStatus)) {
                tv_statusTeacherTxt.setText(applyLeaveStatus);
            } else {
                tv_statusTeacherTxt.setText(getString(R.string.n_a));
            }

            if (applyLeaveReason != null && !TextUtils.isEmpty(applyLeaveReason)) {
                tv_reasonTeacherTxt.setText(applyLeaveReason);
            } else {
                tv_reasonTeacherTxt.setText(getString(R.string.n_a));
            }

            if (applyLeaveRemark != null && !TextUtils.isEmpty(applyLeaveRemark)) {
                tv_remarkTeacherTxt.setText(applyLeaveRemark);
            } else {
                tv_remarkTeacherTxt.setText(getString(R.string.n_a));
            }

            if (applyLeaveApproved != null && !TextUtils.isEmpty(applyLeaveApproved)) {
                tv_approvedTxt.setText(applyLeaveApproved);
            } else {
                tv_approvedTxt.setText(getString(R.string.n_a));
            }
        }
    }

    private void applyTypefaces() {
        AppUtil.setNarrowRegularFontAlt(tv_appliedOnTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_leaveTypeTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_fromDateTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_toDateTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_statusTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_approvedTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_reasonTeacherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_remarkTeacherTxt, this);
        AppUtil.setNarrowBoldFont(tv_fromDateTeacher, this);
        AppUtil.setNarrowBoldFont(tv_toDateTeacher, this);
        AppUtil.setNarrowBoldFont(tv_statusTeacher, this);
        AppUtil.setNarrowBoldFont(tv_approved, this);
        AppUtil.setNarrowBoldFont(tv_reasonTeacher, this);
        AppUtil.setNarrowBoldFont(tv_remarkTeacherLeave, this);
        AppUtil.setNarrowBoldFont(tv_appliedOn, this);
        AppUtil.setNarrowBoldFont(tv_leaveType, this);
        AppUtil.setNarrowBoldFont(tv_viewAttachment, this);
    }

    /**
     * Only a callback tagged with the LeaveType class itself, compared by reference, is handled;
     * its results are cast unchecked to leave types.
     */
    @Override
    public void onDataLoaded(List<?> results, Object variable) {

        if (variable != null) {

            if (variable == LeaveType.class) {
                // Clearing and then adding keeps the same list instance and drops any earlier
                // load, so a repeated callback does not duplicate entries.
                leaveTypes.clear();
                leaveTypes.addAll((List<LeaveType>) results);

                bindLeaveData();
            }
        }

    }

    /**
     * leaveTypes must exist before executeLoad, in case the callback arrives before this method
     * returns. sessionOptions must be set before any bindLeaveData call iterates it.
     */
    public void initLeaveData() {

        leaveTypes = new ArrayList<>();
        sessionOptions = AppUtil.getLeaveDurations();
        DatabaseOperations.executeLoad(TeacherLeaveDetails.this, R.string.getLeaveTypeData, "");
        // Gson returns null for a null string, so a missing extra yields a null record rather than
        // an exception.
        leaveData = new Gson().fromJson(getIntent().getStringExtra("employee_leaves"), Leaves.LeavesData.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_leave_details);
        // Views must be bound before applyTypefaces and bindLeaveData write to them.
        ButterKnife.bind(this);
        setupToolbar();
        initLeaveData();
        applyTypefaces();
        // This is the first bind; the leave type name may only appear after onDataLoaded triggers
        // a second one.
        bindLeaveData();

        // The user type is compared ignoring case; for any other user, the name view keeps the
        // visibility set in the layout.
        if (AppUtil.getCurrentUserType().equalsIgnoreCase("admin")) {
            tv_empTeamName.setVisibility(View.VISIBLE);
        }

        // Info code 80 hides the approved-by row; any other code shows it.
        if (ServerData.getInfoCode() == 80) {
            ll_approveBy.setVisibility(View.GONE);
        } else {
            ll_approveBy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * This view is made visible only in the non-image branch; the parsed URL is handed to whatever
     * app handles ACTION_VIEW for it.
     */
    @OnClick(R.id.tv_downloadAttachment)
    public void openUrl() {
        Uri uri = Uri.parse(attachmentUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens the attachment in a full-screen dialog with the same Glide options, reloading the file
     * because caching is off.
     */
    @OnClick(R.id.iv_imgattach)
    public void setImageFullScreen() {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_full_image);
        // Stretches the dialog window to fill the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        ImageView iv_fullAttachImage = dialog.findViewById(R.id.iv_fullAttachImage);
        tv_cancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(TeacherLeaveDetails.this));
        ProgressBar loader = (ProgressBar) dialog.findViewById(R.id.pb_progress);
        Glide.with(this)
                .load(attachmentUrl)
                .apply(new RequestOptions().transform(new RoundedCorners(30))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;

                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;

                    }
                })
                .into(iv_fullAttachImage);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // Touching outside does nothing. The dialog closes through the cancel view, or through the
        // back key because it stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background means only the layout's own content is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }
}
