/*
 * Shows a single achievement passed in the intent extra "DATA" as label and value text pairs, with
 * "N/A" for missing values. If the achievement has a file URL, it also shows a rounded preview
 * loaded by Glide and a download link. showDetails stores the URL in fileUrl, and onDownloadClick
 * and viewFullImage read it later. A server file-key URL is downloaded, after a confirm dialog and
 * network and storage-permission checks, into a cache path by DownloadFileTask, whose result comes
 * back to onSuccess. Any other URL is opened with AppUtil.openUrl. At most one download task is
 * kept: a new one cancels the old, and onDestroy cancels the last.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.belbevo.lfgos.domains.tables.AchievementListStaff;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.DownloadFileTask;
import com.belbevo.lfgos.utils.Listeners;

import java.io.File;

public class AchievementStaffDetailsActivity extends BaseActivity implements DownloadFileTask.DownloadStatusListener {

    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvClassNameText)
    TextView tvClassNameText;
    @BindView(R.id.tvEnrollmentNo)
    TextView tvEnrollmentNo;
    @BindView(R.id.tvEnrollmentNoText)
    TextView tvEnrollmentNoText;
    @BindView(R.id.tvAcademicYear)
    TextView tvAcademicYear;
    @BindView(R.id.tvAcademicYearText)
    TextView tvAcademicYearText;
    @BindView(R.id.tvActivityGroup)
    TextView tvActivityGroup;
    @BindView(R.id.tvActivityGroupText)
    TextView tvActivityGroupText;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvLevelText)
    TextView tvLevelText;
    @BindView(R.id.tvActivityName)
    TextView tvActivityName;
    @BindView(R.id.tvActivityNameText)
    TextView tvActivityNameText;
    @BindView(R.id.tvActivityDate)
    TextView tvActivityDate;
    @BindView(R.id.tvActivityDateText)
    TextView tvActivityDateText;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvDescriptionText)
    TextView tvDescriptionText;
    @BindView(R.id.tvDownload)
    TextView tvDownload;
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;

    /**
     * Stays null when the intent has no "DATA" extra, and showDetails then fills nothing.
     */
    private AchievementListStaff.AchievementListStaffData achievementData = null;
    private DownloadFileTask downloadTask;
    /**
     * fileUrl may be rewritten by showDetails into a full server URL. localFilePath is the
     * destination of the current download.
     */
    private String fileUrl, localFilePath;

    @OnClick(R.id.tvDownload)
    public void onDownloadClick() {
        // A null or empty URL only shows the "Improper Url." toast.
        if (fileUrl != null && fileUrl.length() > 0) {
            // showDetails turns bare keys into URLs that contain "/file?key", so those are
            // downloaded. Full http URLs without a key are opened externally instead.
            if (fileUrl.contains("/file?key")) {
                AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                    @Override
                    public void onDialogPositive(DialogInterface dialog) {
                        dialog.dismiss();

                        // The network and permission checks run only after the user confirms. If
                        // the storage-permission check fails, this branch shows no message of its
                        // own.
                        if (isNetworkAvailable()) {
                            if (AppUtil.checkStoragePermission(AchievementStaffDetailsActivity.this)) {
                                String fileName = AppUtil.getFileNameFromKey(fileUrl);
                                if (fileName != null) {
                                    // Only the extension, with its dot, is kept. For example
                                    // "report.pdf" becomes ".pdf", and a name with no dot becomes
                                    // "".
                                    int dotIndex = fileName.lastIndexOf(".");
                                    fileName = dotIndex >= 0 ? fileName.substring(dotIndex, fileName.length()) : "";
                                    localFilePath = AppUtil.createCacheFilePath(AchievementStaffDetailsActivity.this, fileName, true);
                                    // An empty cache path counts as a failure and gives the
                                    // generic error toast instead of a download.
                                    if (localFilePath.length() > 0) {
                                        startDownload(fileUrl, localFilePath);
                                    } else {
                                        Toast.makeText(AchievementStaffDetailsActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(AchievementStaffDetailsActivity.this, getString(R.string.invalid_file_path), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            showToast(getResources().getString(R.string.noInternet));
                        }
                    }

                    @Override
                    public void onDialogNegative(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, getString(R.string.alert_download_attachemnt), true);
            } else {
                AppUtil.openUrl(this, fileUrl);
            }
        } else {
            showToast("Improper Url.");
        }
    }

    @OnClick(R.id.ivImage)
    public void viewFullImage() {
        // fileUrl is not checked here. The image is only visible when showDetails found a
        // non-empty URL.
        AppUtil.openUrl(this, fileUrl);
    }

    /* Starts the downloading process about the file to be downloaded from the server */
    public void startDownload(String myUrl, String localFilePath) {
        // Any earlier task is cancelled before a new one starts, so at most one download runs from
        // this screen.
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }

        // This activity is passed as the status listener, so the result arrives in onSuccess or
        // onFailure.
        downloadTask = new DownloadFileTask(this, myUrl, localFilePath, this);
        downloadTask.execute();
    }

    @Override
    public void onSuccess(Object data) {
        // The result's text is taken as the local file path. The name is what follows the last
        // '/', for example ".../cache/a.pdf" gives "a.pdf". A path with no '/' gives index -1 + 1
        // = 0, which keeps the whole string.
        String str = data.toString();
        String fileName = str.substring(str.lastIndexOf("/") + 1);
        File file = new File(str);
        // The file is opened only if it really exists on disk. Otherwise a not-exist toast is
        // shown.
        if (file.exists()) {
            Toast.makeText(AchievementStaffDetailsActivity.this, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();
            AppUtil.openFileWithApp(AchievementStaffDetailsActivity.this, fileName, str);
        } else {
            Toast.makeText(AchievementStaffDetailsActivity.this, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Object data) {

    }

    /* Shows the details of the achievement and loads its attached image */
    private void showDetails() {
        if (achievementData != null) {
            String studentName = achievementData.getStudentName();
            String className = achievementData.getClassName();
            String enrollmentNo = achievementData.getEnrollmentNo();
            String academicYear = achievementData.getAcademicYear();
            String activityGroup = achievementData.getActivityGroup();
            String level = achievementData.getLevel();
            String activityName = achievementData.getActivityName();
            String activityDate = achievementData.getActivityDate();
            String description = achievementData.getDescription();
            // Stored in the field because both click handlers read it later.
            fileUrl = achievementData.getFileUrl();

            // Each label gets a " :  " suffix. The values go in the matching *Text views.
            String classText = getString(R.string.class_name) + " :  ";
            String enrollmentNoText = getString(R.string.enrollment_no) + " :  ";
            String academicYearText = getString(R.string.academic_year) + " :  ";
            String activityGroupText = getString(R.string.activity_group) + " :  ";
            String levelText = getString(R.string.level) + " :  ";
            String activityNameText = getString(R.string.activity_name) + " :  ";
            String activityDateText = getString(R.string.activity_date) + " :  ";
            String descriptionText = getString(R.string.description) + " :  ";

            tvClassName.setText(classText);
            tvEnrollmentNo.setText(enrollmentNoText);
            tvAcademicYear.setText(academicYearText);
            tvActivityGroup.setText(activityGroupText);
            tvLevel.setText(levelText);
            tvActivityName.setText(activityNameText);
            tvActivityDate.setText(activityDateText);
            tvDescription.setText(descriptionText);

            // A null or empty value is shown as "N/A".
            tvStudentName.setText(studentName == null ? "N/A" : TextUtils.isEmpty(studentName) ? "N/A" : studentName);
            tvClassNameText.setText(className == null ? "N/A" : TextUtils.isEmpty(className) ? "N/A" : className);
            tvEnrollmentNoText.setText(enrollmentNo == null ? "N/A" : TextUtils.isEmpty(enrollmentNo) ? "N/A" : enrollmentNo);
            tvAcademicYearText.setText(academicYear == null ? "N/A" : TextUtils.isEmpty(academicYear) ? "N/A" : academicYear);
            tvActivityGroupText.setText(activityGroup == null ? "N/A" : TextUtils.isEmpty(activityGroup) ? "N/A" : activityGroup);
            tvLevelText.setText(level == null ? "N/A" : TextUtils.isEmpty(level) ? "N/A" : level);
            tvActivityNameText.setText(activityName == null ? "N/A" : TextUtils.isEmpty(activityName) ? "N/A" : activityName);
            tvActivityDateText.setText(activityDate == null ? "N/A" : TextUtils.isEmpty(activityDate) ? "N/A" : activityDate);
            tvDescriptionText.setText(description == null ? "N/A" : TextUtils.isEmpty(description) ? "N/A" : description);

            // With no attachment, the download link, image and progress bar are hidden, and the
            // method returns before any Glide request.
            if (fileUrl == null || fileUrl.length() <= 0) {
                tvDownload.setVisibility(View.GONE);
                ivImage.setVisibility(View.GONE);
                pb_progress.setVisibility(View.GONE);
                return;
            }
            // pb_progress is left as it is here. It is hidden only by the Glide callbacks below.
            tvDownload.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);

            // A value that has neither the key path nor an http prefix is treated as a bare key.
            // For example "abc" becomes "/file?key=abc", and AppUtil.buildServerUrl then builds
            // the full URL from it.
            if (!fileUrl.contains("/file?key=") && !fileUrl.startsWith("http")) {
                fileUrl = "/file?key=" + fileUrl;
                fileUrl = AppUtil.buildServerUrl(fileUrl);
            }

            RequestOptions requestOptions = new RequestOptions();
            // RoundedCorners takes its radius in pixels.
            requestOptions = requestOptions.transform(new RoundedCorners(30));
            // Memory and disk caching are both off, so the image is fetched again each time the
            // screen opens.
            requestOptions = requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

            // Both outcomes hide the progress bar. Returning false lets Glide carry on with its
            // normal handling of the target.
            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    pb_progress.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    pb_progress.setVisibility(View.GONE);
                    return false;
                }
            };

            Glide.with(this).load(fileUrl).apply(requestOptions).listener(requestListener).into(ivImage);
        }
    }

    /* Reading intents */
    private void readIntentData() {
        Intent initialIntent = getIntent();
        // A "DATA" extra of a different Parcelable type fails the cast with ClassCastException.
        if (initialIntent.hasExtra("DATA")) {
            Parcelable parcelable = initialIntent.getParcelableExtra("DATA");
            achievementData = (AchievementListStaff.AchievementListStaffData) parcelable;
        }
    }

    /* Sets the typeface for the views */
    private void setupTypefaces() {
        // Labels use the bold typeface and values the regular one. The download link gets its own
        // typeface from AppUtil.
        Typeface boldTypeface = AppUtil.getBoldTypeface(this);
        Typeface regularTypeface = AppUtil.getRegularTypeface(this);

        /* Bold Values */
        tvClassName.setTypeface(boldTypeface);
        tvEnrollmentNo.setTypeface(boldTypeface);
        tvAcademicYear.setTypeface(boldTypeface);
        tvActivityGroup.setTypeface(boldTypeface);
        tvLevel.setTypeface(boldTypeface);
        tvActivityName.setTypeface(boldTypeface);
        tvActivityDate.setTypeface(boldTypeface);
        tvDescription.setTypeface(boldTypeface);

        /* Regular Values */
        tvClassNameText.setTypeface(regularTypeface);
        tvEnrollmentNoText.setTypeface(regularTypeface);
        tvAcademicYearText.setTypeface(regularTypeface);
        tvActivityGroupText.setTypeface(regularTypeface);
        tvLevelText.setTypeface(regularTypeface);
        tvActivityNameText.setTypeface(regularTypeface);
        tvActivityDateText.setTypeface(regularTypeface);
        tvDescriptionText.setTypeface(regularTypeface);

        /* Download link */
        tvDownload.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_staff_details);
        // The views must be bound before the typefaces are set. The intent must be read before
        // showDetails uses achievementData.
        ButterKnife.bind(this);

        setupToolbar();
        setupTypefaces();
        readIntentData();
        showDetails();
    }

    @Override
    protected void onDestroy() {
        // Stops any running download before the activity is destroyed.
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
        super.onDestroy();
    }

    /**
     * Dismisses the Dialog held in its field. dialog must be assigned before the first click, or
     * onClick throws NullPointerException.
     */
    static class DismissDialogClickListener implements View.OnClickListener {
        Dialog dialog;

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
