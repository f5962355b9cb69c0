package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.AdminHomeworkResponse;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.DownloadFileTask;
import com.belbevo.lfgos.utils.Listeners;

import java.io.File;

public class HomeworkAdminDetailsActivity extends BaseActivity implements DownloadFileTask.DownloadStatusListener {

    private String attachmentKey;
    private String attachmentUrl = "";
    private String downloadPath;
    @BindView(R.id.tv_homeworkDetails)
    TextView tv_homeworkDetails;
    @BindView(R.id.tv_className)
    TextView tv_className;
    @BindView(R.id.tv_classNameText)
    TextView tv_classNameText;
    @BindView(R.id.tv_sectionName)
    TextView tv_sectionName;
    @BindView(R.id.tv_sectionNameText)
    TextView tv_sectionNameText;
    @BindView(R.id.tv_assignmentName)
    TextView tv_assignmentName;
    @BindView(R.id.tv_assignmentNameText)
    TextView tv_assignmentNameText;
    @BindView(R.id.tv_assignmentType)
    TextView tv_assignmentType;
    @BindView(R.id.tv_assignmentTypeText)
    TextView tv_assignmentTypeText;
    @BindView(R.id.tv_submissionDate)
    TextView tv_submissionDate;
    @BindView(R.id.tv_submissionDateText)
    TextView tv_submissionDateText;
    @BindView(R.id.tv_createdOn)
    TextView tv_createdOn;
    @BindView(R.id.tv_createdBy)
    TextView tv_createdBy;
    @BindView(R.id.tv_createdOnText)
    TextView tv_createdOnText;
    @BindView(R.id.tv_attachment)
    TextView tv_attachment;
    @BindView(R.id.tv_attachmentText)
    TextView tv_attachmentText;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_descriptionText)
    TextView tv_descriptionText;
    @BindView(R.id.tv_powered)
    TextView tv_powered;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    private String createdByLabel = "N/A";
    private String subjectLabel = "N/A";
    private DownloadFileTask downloadTask;

    /**
     * Opens a dialog with a WebView to display the content of the provided URL.
     * The dialog can be dismissed by clicking on the cancel button.
     *
     * @param url The URL to be loaded in the WebView.
     */
    private void showWebViewDialog(final String url) {
        // Create a new dialog without a title bar
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        // Set the layout parameters for the dialog window
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Inflate the custom layout for the dialog
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        dialog.setContentView(inflater.inflate(R.layout.dialog_webview, null), layoutParams);

        // Find the views in the dialog layout
        TextView close = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView heading = (TextView) dialog.findViewById(R.id.tv_heading);
        WebView webView = (WebView) dialog.findViewById(R.id.webview);

        // Set font and load the URL in the WebView
        close.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        heading.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        webView.loadUrl(url);

        // Disable JavaScript for the WebView
        webView.getSettings().setJavaScriptEnabled(false);

        // Set a click listener for the close button to dismiss the dialog
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Show the dialog
        dialog.show();
    }

    @Override
    public void onSuccess(Object obj) {
        Toast.makeText(this, getString(R.string.files_downloded_successfully), Toast.LENGTH_LONG).show();
        String localPath = obj.toString();
        String file = localPath.substring(localPath.lastIndexOf("/") + 1);
        File localFile = new File(localPath);
        if (localFile.exists()) {
            Toast.makeText(this, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();
            AppUtil.openFileWithApp(this, file, localPath);
        } else {
            Toast.makeText(this, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Initiates the download process for a file from a given URL and saves it
     * to a specified destination path.
     *
     * @param fileUrl  The URL of the file to be downloaded.
     * @param destPath The destination path where the file will be saved.
     */
    public void startDownload(final String fileUrl, final String destPath) {
        // Cancel any previous download task if it exists
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
        // Create a new download task with the provided URL and path
        downloadTask = new DownloadFileTask(this, fileUrl, destPath, this);
        downloadTask.execute();
    }

    @Override
    public void onFailure(Object obj) {
        Toast.makeText(this, getString(R.string.download_failed), Toast.LENGTH_LONG).show();
    }

    /**
     * Called when the activity is created. It initializes the layout and binds the UI elements.
     *
     * @param savedInstance The saved instance state.
     */
    @RequiresApi()
    @Override
    protected void onCreate(Bundle savedInstance) {
        // Call the superclass's onCreate method
        super.onCreate(savedInstance);

        // Set the layout for this activity
        setContentView(R.layout.activity_homework_admin_details);

        // Bind the UI elements using ButterKnife
        ButterKnife.bind(this);

        // Set up the toolbar for the activity
        setupToolbar();

        // Populate the UI with details from the AdminHomeworkData model
        populateDetails();

        // Apply fonts to the labels and values
        applyFonts();
    }

    private void applyFonts() {
        AppUtil.setNarrowBoldFont(tv_powered, this);
        AppUtil.setNarrowBoldFont(tv_homeworkDetails, this);
        AppUtil.setNarrowBoldFont(tv_className, this);
        AppUtil.setNarrowBoldFont(tv_sectionName, this);
        AppUtil.setNarrowBoldFont(tv_assignmentName, this);
        AppUtil.setNarrowBoldFont(tv_assignmentType, this);
        AppUtil.setNarrowBoldFont(tv_submissionDate, this);
        AppUtil.setNarrowBoldFont(tv_createdOn, this);
        AppUtil.setNarrowBoldFont(tv_attachment, this);
        AppUtil.setNarrowBoldFont(tv_description, this);

        AppUtil.setNarrowRegularFontAlt(tv_createdBy,this);
        AppUtil.setNarrowRegularFontAlt(tv_subject,this);

        AppUtil.setNarrowRegularFontAlt(tv_classNameText,this);
        AppUtil.setNarrowRegularFontAlt(tv_sectionNameText,this);
        AppUtil.setNarrowRegularFontAlt(tv_assignmentNameText,this);
        AppUtil.setNarrowRegularFontAlt(tv_assignmentTypeText,this);
        AppUtil.setNarrowRegularFontAlt(tv_submissionDateText,this);
        AppUtil.setNarrowRegularFontAlt(tv_createdOnText,this);
        AppUtil.setNarrowRegularFontAlt(tv_assignmentTypeText,this);
        AppUtil.setNarrowRegularFontAlt(tv_descriptionText,this);
    }

    /**
     * Populates the UI with details from the intent extras if available.
     */
    private void populateDetails() {
        Intent intent = getIntent();
        if (intent.hasExtra("HOMEWORK_DETAIL_DATA")) {
            // Retrieve the AdminHomeworkData object from the intent
            AdminHomeworkResponse.AdminHomeworkData homeworkData = intent.getParcelableExtra("HOMEWORK_DETAIL_DATA");
            if (homeworkData != null) {
                // Populate the TextViews with data from the homeworkData object
                String createdBy = homeworkData.getCreatedBy();
                String subject = homeworkData.getSubject();
                String className = homeworkData.getClassName();
                String sectionName = homeworkData.getSectionName();
                String assignmentName = homeworkData.getAssignmentName();
                String assignmentType = homeworkData.getAssignmentType();
                String submissionDate = homeworkData.getSubmissionDate();
                String createdOn = homeworkData.getCreatedOn();
                String description = homeworkData.getDescription();
                String text = description != null ? Html.fromHtml(description).toString() : "N/A";
                String attachment = homeworkData.getAttachment();
                attachmentKey = AppUtil.getContentTypeFromKey(attachment);

                // Set the text for each TextView after null/empty checks
                tv_classNameText.setText(className != null && !TextUtils.isEmpty(className) ? className : "N/A");
                tv_sectionNameText.setText(sectionName != null && !TextUtils.isEmpty(sectionName) ? sectionName : "N/A");
                tv_assignmentNameText.setText(assignmentName != null && !TextUtils.isEmpty(assignmentName) ? assignmentName : "N/A");
                tv_assignmentTypeText.setText(assignmentType != null && !TextUtils.isEmpty(assignmentType) ? assignmentType : "N/A");
                tv_submissionDateText.setText(submissionDate != null && !TextUtils.isEmpty(submissionDate) ? submissionDate : "N/A");
                tv_createdOnText.setText(createdOn != null && !TextUtils.isEmpty(createdOn) ? createdOn : "N/A");
                tv_descriptionText.setText(description != null && !TextUtils.isEmpty(description) ? text : "N/A");

                // Handle "Created By" and "Subject" fields
                if (createdBy != null && !TextUtils.isEmpty(createdBy)) {
                    createdByLabel = "Created By: " + createdBy;
                }
                tv_createdBy.setText(createdByLabel);

                if (subject != null && !TextUtils.isEmpty(subject)) {
                    subjectLabel = "Subject: " + " " + subject;
                }
                tv_subject.setText(subjectLabel);

                // Handle the attachment URL or hide the attachment field if empty
                if (attachment != null && !TextUtils.isEmpty(attachment)) {
                    attachmentUrl = AppUtil.buildServerUrl(attachment);
                } else {
                    tv_attachment.setVisibility(View.GONE);
                    tv_attachmentText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles the click event on the attachment link. If the attachment URL
     * contains the "/file?key", it prompts the user to download the file.
     * Otherwise, it opens the URL in a WebView dialog.
     */
    @RequiresApi()
    @OnClick(R.id.tv_attachmentText)
    public void onLinkClick() {
        if (attachmentUrl != null && attachmentUrl.length() > 0) {
            // Check if the attachment URL is a downloadable file
            if (attachmentUrl.contains("/file?key")) {
                AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                    @Override
                    public void onDialogPositive(DialogInterface dialog) {
                        dialog.dismiss();
                        if (isNetworkAvailable()) {
                            // Check for storage permission before downloading
                            if (AppUtil.checkStoragePermission(HomeworkAdminDetailsActivity.this)) {
                                String fileName = AppUtil.getFileNameFromKey(attachmentUrl);
                                if (fileName != null) {
                                    // Create download path and start downloading the file
                                    String extension = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf("."), fileName.length()) : "";
                                    downloadPath = AppUtil.createCacheFilePath(HomeworkAdminDetailsActivity.this, extension, true);
                                    if (downloadPath.length() > 0) {
                                        startDownload(attachmentUrl, downloadPath);
                                    } else {
                                        Toast.makeText(HomeworkAdminDetailsActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(HomeworkAdminDetailsActivity.this, getString(R.string.invalid_file_path), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            // Show a toast if there is no network
                            showToast(getResources().getString(R.string.noInternet));
                        }
                    }

                    @Override
                    public void onDialogNegative(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, getString(R.string.alert_download_attachemnt), true);
            } else {
                // Show the attachment URL in a WebView dialog
                showWebViewDialog(attachmentUrl);
            }
        } else {
            showToast("Improper Url.");
        }
    }
}
