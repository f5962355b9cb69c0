/*
 * Lets the user write a subject and message to alumni, optionally attach a file, and send both to
 * the server. Either attach control opens a chooser once the storage permission check passes. Each
 * choice starts another activity with its own request code: 1 for the camera, 2 for the gallery
 * and 0 for the library file picker. onActivityResult sends each result to a handler that fills
 * the shared fields encodedAttachment, attachmentName and attachmentType and updates the preview.
 * Sending validates the text, asks for confirmation, then posts those fields with the profile and
 * batch ids that onCreate loads from preferences.
 */
package com.belbevo.lfgos.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.services.CommunicationService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;

import java.io.File;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The edit texts are read into subject and message only during validation, so both are current
 * whenever submitMessage runs.
 */
public class AlumniComposeActivity extends BaseActivity {

    @BindView(R.id.tv_subjectAlumni)
    TextView tv_subjectAlumni;
    @BindView(R.id.et_subjectAlumni)
    EditText et_subjectAlumni;
    @BindView(R.id.tv_messageAlumni)
    TextView tv_messageAlumni;
    @BindView(R.id.tv_attachAlumni)
    TextView tv_attachAlumni;
    @BindView(R.id.et_messageAlumni)
    EditText et_messageAlumni;
    @BindView(R.id.iv_attachmentAlumni)
    ImageView iv_attachmentAlumni;
    @BindView(R.id.iv_attachAlumni)
    ImageView iv_attachAlumni;
    @BindView(R.id.btn_sendAlumni)
    Button btn_sendAlumni;
    private String profileId, batchId;
    /**
     * Snapshots of the two edit texts, refreshed by validateInput before every send.
     */
    private String subject = "", message = "";
    /**
     * Context used for dialogs, toasts and camera helpers; it is assigned in onCreate before any
     * click or result callback can read it.
     */
    private AlumniComposeActivity activity;
    /**
     * encodedAttachment is the base64 payload and stays null until a pick succeeds or after a
     * camera cancel; attachmentType is a MIME type. All three attachment fields are sent
     * unchanged, so whatever the last pick left here goes out with the message.
     */
    private String encodedAttachment, attachmentType = "";
    private String attachmentName = "";
    /**
     * Absolute path the camera is told to write to. It is set before capture starts and read back
     * when request code 1 returns.
     */
    private String imagePath = "";

    /**
     * If the permission check returns false, nothing else happens here.
     */
    @OnClick(R.id.tv_attachAlumni)
    public void attachMediaFile() {
        if (AppUtil.checkStoragePermission(this)) {
            showAttachChooser();
        }
    }

    @OnClick(R.id.iv_attachmentAlumni)
    public void attachmentMediaFile() {
        if (AppUtil.checkStoragePermission(this)) {
            showAttachChooser();
        }
    }

    /**
     * Progress is hidden first. Gallery results (2) go to handleSelectedFile and camera results
     * (1) go to displayAttachment or a reset. Only a successful library pick (0) with a
     * selectedFile extra reaches the read-and-encode code below; every other case returns early.
     * The outer catch stops any failure from leaving this method.
     */
    @RequiresApi(api = 29)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            FileModel file;
            hideProgress();
            long length;
            File actualFile;

            if (requestCode == 2) {
                if (resultCode == RESULT_OK) {

                    if (data == null) {
                        return;
                    }

                    // A null data intent has already returned above, so only the returned Uri is
                    // passed on, and that Uri may itself be null.
                    handleSelectedFile(data.getData());
                }
                return;

            } else if (requestCode == 1) {

                if (resultCode == RESULT_OK) {
                    // Registers the new photo with the media scanner before the preview is built
                    // from imagePath.
                    CameraUtils.scanMediaFile(activity, imagePath);
                    displayAttachment();

                } else if (resultCode == RESULT_CANCELED) {
                    // attachmentName was set when capture started, so a cancel must clear it and
                    // the payload fields to keep a half-set attachment from being sent.
                    iv_attachAlumni.setVisibility(View.GONE);
                    attachmentName = "";
                    encodedAttachment = null;
                    attachmentType = "";
                    tv_attachAlumni.setText(attachmentName);
                    Toast.makeText(activity, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
                return;
            } else {
                if (requestCode == 0) {
                    if (resultCode == RESULT_OK) {
                        if (data != null && data.hasExtra("selectedFile")) {
                            file = data.getParcelableExtra("selectedFile");
                            // A library document replaces any earlier photo, so the image preview
                            // is hidden.
                            iv_attachAlumni.setVisibility(View.GONE);
                            // A result without a FileModel stops here and leaves the previous
                            // attachment fields as they were.
                            if (file == null) {
                                return;
                            }
                            actualFile = new File(file.getPath());
                            length = actualFile.length();
                        } else {
                            return;
                        }

                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }

            // printing the size of file in MB
            double bytes = length;
            // For example, 2,621,440 bytes / 1024 = 2560 KB, and / 1024 again = 2.5 MB. The value
            // is only logged; this path enforces no size limit.
            double kilobytes = (bytes / 1024);
            double megabytes = (kilobytes / 1024);
            System.out.println("File Size ==" + megabytes + "MB");

            byte[] byteArray = null;
            try {
                // The whole file is read into memory and then base64 encoded, which yields 4
                // characters per 3 bytes, so a 3 MB file becomes a string of about 4 MB.
                byteArray = AppUtil.readFileBytes(actualFile);
                Base64 base64 = new Base64();
                byte[] encodedBytes = base64.encode(byteArray);
                encodedAttachment = new String(encodedBytes);

                attachmentName = AppUtil.getFileNameFromPath(file.getPath());
                tv_attachAlumni.setText(attachmentName);

                attachmentType = AppUtil.getMimeType(String.valueOf(file.getPath()));

            } catch (Exception e) {
                e.printStackTrace();
                showToast("Unable to fetch file.");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Order matters: the layout must be set before binding, and binding must come before
     * applyFonts, which uses the bound views.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set our view from the "res/layout" dir
        setContentView(R.layout.activity_alumni_compose);
        // Bind views
        activity = this;
        ButterKnife.bind(this);
        // Apply toolbar
        setupToolbar();
        // Apply the default fonts
        applyFonts();
        // Load the alumni profile and batch ids
        loadAlumniIds();
    }

    /**
     * The path comes from the Uri; a null Uri falls back to "/" + attachmentName, so "a.jpg"
     * becomes "/a.jpg". For info codes 64, 65 and 66, the AppUtil.getFileSize result must be from
     * 0 to 5 inclusive (the toast calls this 5 MB). For any other code, no size check is made. The
     * image is decoded scaled, encoded to base64 and saved to MediaStore, and the saved copy's Uri
     * drives both the name and the preview.
     */
    @RequiresApi(api = 29)
    private void handleSelectedFile(Uri selectedFile) {
        Bitmap pictureBmp;
        Uri fileUri;
        long length;

        final String uPath;
        if (selectedFile != null)
            uPath = AppUtil.getPathFromUri(this, selectedFile);
        else
            uPath = "/" + attachmentName;

        if (ServerData.getInfoCode() == 64 || ServerData.getInfoCode() == 65 || ServerData.getInfoCode() == 66) {
            length = AppUtil.getFileSize(uPath);
            // -1 fails the lower bound and 6 fails the upper bound; both lead to the size toast,
            // and the old attachment fields are kept.
            if (length > -1 && length <= 5) {
                // load bitmap image
                pictureBmp = AppUtil.decodeScaledBitmap(uPath);
                // convert to base64
                encodedAttachment = AppUtil.encodeFileToBase64(uPath, pictureBmp);
                // save bitmap and get its uri
                fileUri = AppUtil.saveBitmapToMediaStore(AlumniComposeActivity.this, pictureBmp);
                if (encodedAttachment == null || encodedAttachment.isEmpty()) {
                    AlumniComposeActivity.this.showToast("Unable to fetch file.");
                    return;
                }
            } else {
                AlumniComposeActivity.this.showToast("Selected file exceeds the maximum limit of 5 MB.");
                return;
            }
        } else {
            pictureBmp = AppUtil.decodeScaledBitmap(uPath);
            encodedAttachment = AppUtil.encodeFileToBase64(uPath, pictureBmp);
            fileUri = AppUtil.saveBitmapToMediaStore(AlumniComposeActivity.this, pictureBmp);
            if (encodedAttachment == null || encodedAttachment.isEmpty()) {
                AlumniComposeActivity.this.showToast("Unable to fetch file.");
                return;
            }
        }

        // The MIME type comes from the source path, but the name comes from the saved MediaStore
        // copy. For a saved path ending "/IMG_1.jpg", the substring after the last slash gives
        // "IMG_1.jpg".
        attachmentType = AppUtil.getMimeType(String.valueOf(uPath));

        String realPath = AppUtil.getPathFromUri(AlumniComposeActivity.this, fileUri);
        attachmentName = realPath.substring(realPath.lastIndexOf("/") + 1);

        iv_attachAlumni.setVisibility(View.VISIBLE);
        // Glide loads the saved copy into the preview asynchronously.
        Glide.with(this).load(fileUri).into(iv_attachAlumni);

        tv_attachAlumni.setText(attachmentName);

    }

    /**
     * The ids come from the PreferenceService singleton once per screen and go with every send.
     */
    private void loadAlumniIds() {
        profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
        batchId = PreferenceService.getInstance().getString("ALUMNI_BATCHID");
    }

    private void applyFonts() {
        tv_subjectAlumni.setTypeface(AppUtil.getBoldTypeface(this));
        tv_messageAlumni.setTypeface(AppUtil.getBoldTypeface(this));
        et_subjectAlumni.setTypeface(AppUtil.getRegularTypeface(this));
        et_messageAlumni.setTypeface(AppUtil.getRegularTypeface(this));
        tv_attachAlumni.setTypeface(AppUtil.getRegularTypeface(this));
        btn_sendAlumni.setTypeface(AppUtil.getRegularTypeface(this));
    }

    /**
     * Validation runs before the dialog opens. The positive button shows progress and then
     * submits, and the request callbacks hide that progress again. The negative button only
     * dismisses.
     */
    @OnClick(R.id.btn_sendAlumni)
    public void sendMessage() {
        if (validateInput()) {
            AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialog) {
                    showProgressWithMessage(AlumniComposeActivity.this, "Sending Message");
                    submitMessage();
                }

                @Override
                public void onDialogNegative(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }, getString(R.string.send_this_message), true);
        }
    }

    /**
     * Subject is checked before message, so only the first empty field is reported: with both
     * empty, the toast says "Subject field is mandatory." TextUtils.isEmpty checks only length, so
     * text made only of spaces passes.
     */
    private boolean validateInput() {

        String errorMsg = "";
        boolean isValid = true;

        subject = et_subjectAlumni.getText().toString();
        message = et_messageAlumni.getText().toString();

        if (TextUtils.isEmpty(subject)) {
            errorMsg = "Subject field is mandatory.";
            isValid = false;
        } else if (TextUtils.isEmpty(message)) {
            errorMsg = "Message field is mandatory.";
            isValid = false;
        }

        if (isValid) {
            return true;
        } else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    private void submitMessage() {
        if (isNetworkAvailable()) {
            // The last argument is always the literal "0".
            Call<String> call = CommunicationService.getScalarCommunicationApi().sendAlumniMessage(profileId, batchId, subject, message, attachmentName, encodedAttachment, attachmentType, "0");
            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit gives a null body for non-2xx responses. In that case progress is
                    // hidden but no toast is shown and the screen stays open.
                    String responseStatus = response.body();
                    hideProgress();

                    // Success is recognised only when the body matches the success string ignoring
                    // case; the screen then closes.
                    if (responseStatus != null && responseStatus.equalsIgnoreCase
                            (getResources().getString(R.string.successfully_saved_message))) {
                        showToast(getString(R.string.message_send_successfully));
                        finish();

                    } else if (responseStatus != null) {
                        showToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    String errorMessage = getString(R.string.an_error_occurred);
                    // A throwable whose message is "timeout" in any case gets the time-out text;
                    // every other failure gets the generic error.
                    if (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                        errorMessage = getString(R.string.time_out);
                    }

                    showToast(errorMessage);
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }

    }

    /**
     * Options are matched by their label text, so renaming a label means changing both the array
     * and the equals checks. Each choice's request code must match the branch for it in
     * onActivityResult.
     */
    private void showAttachChooser() {
        // custom dialog
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Choose from Library",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @RequiresApi(api = 29)
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    // The capture file's path is stored only when it was created. The name is
                    // taken from CameraUtils.imageFileName before the camera starts, and
                    // onActivityResult relies on both values.
                    if (CameraUtils.checkAppAccess(activity)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = CameraUtils.createMediaFile(1, AlumniComposeActivity.this);
                        if (file != null) {
                            imagePath = file.getAbsolutePath();
                        }
                        attachmentName = CameraUtils.imageFileName + ".jpg";
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(activity, file));
                        startActivityForResult(intent, 1);
                    } else {
                        // When checkAppAccess fails, capture is not started.
                        CameraUtils.ensureRequiredApi(activity);
                    }
                } else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (items[item].equals("Choose from Library")) {
                    Intent intent = new Intent(activity, FilePickActivity.class);
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);
                    startActivityForResult(intent, 0);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Applies the same size rule as handleSelectedFile, but to the captured photo at imagePath,
     * and decodes it with decodeSampledBitmap(8, ...). The preview shows that decoded bitmap
     * directly, and the name stays the one set when capture started.
     */
    @RequiresApi(api = 29)
    private void displayAttachment() {
        Bitmap pictureBmp;
        attachmentType = AppUtil.getMimeType(imagePath);

        if (ServerData.getInfoCode() == 64 || ServerData.getInfoCode() == 65 || ServerData.getInfoCode() == 66) {
            //get file size
            long fileSize = AppUtil.getFileSize(imagePath);
            if (fileSize > -1 && fileSize <= 5) {
                pictureBmp = CameraUtils.decodeSampledBitmap(8, imagePath);
                encodedAttachment = AppUtil.encodeFileToBase64(imagePath, pictureBmp);
                if (encodedAttachment == null || encodedAttachment.isEmpty()) {
                    showToast("Unable to fetch file.");
                    return;
                }
            } else {
                showToast("Selected file exceeds the maximum limit of 5 MB.");
                return;
            }
        } else {
            pictureBmp = CameraUtils.decodeSampledBitmap(8, imagePath);
            encodedAttachment = AppUtil.encodeFileToBase64(imagePath, pictureBmp);
            if (encodedAttachment == null || encodedAttachment.isEmpty()) {
                showToast("Unable to fetch file.");
                return;
            }
        }

        // show the captured image as preview
        iv_attachAlumni.setVisibility(View.VISIBLE);
        iv_attachAlumni.setImageBitmap(pictureBmp);
        tv_attachAlumni.setText(attachmentName);
    }
}
