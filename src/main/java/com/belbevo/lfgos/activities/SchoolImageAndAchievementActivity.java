/*
 * Lets the user create either a school achievement or a school image gallery entry, chosen by the
 * TYPE extra, from a title, sequence, date, description and one attachment. The attachment comes
 * from the camera (request 1), the gallery (request 2) or the in-app file picker (request 0), and
 * its name, MIME type and Base64 content are kept in shared string fields. On submit,
 * validateInput copies the form into the same fields, and a confirmation dialog starts
 * CreateImage_AchievementTask. uploadData then sends every field to the matching
 * ManageWebsiteService endpoint.
 */
package com.belbevo.lfgos.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import com.belbevo.lfgos.services.ManageWebsiteService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.calender.MyCalendar;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;
import com.ftinc.scoop.Scoop;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolImageAndAchievementActivity extends BaseActivity {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvAttachment)
    TextView tvAttachment;
    @BindView(R.id.tvSequence)
    TextView tvSequence;
    @BindView(R.id.etSequence)
    EditText etSequence;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * These are the form values and attachment data shared by the pickers, validateInput and
     * uploadData. They start empty, so a submit with no attachment sends empty strings for the
     * three attachment fields.
     */
    private String title = "", sequence = "", description = "", date = "", attachmentName = "", attachmentBase64 = "", attachmentType = "";
    @BindView(R.id.iv_attachAlumni)
    ImageView iv_attach;
    @BindView(R.id.etTitle)
    EditText etTitle;

    /**
     * Holds the absolute path of the file the camera writes to. It is set before the capture
     * intent starts and read again when request 1 returns.
     */
    private String capturedImagePath;

    /**
     * Holds the TYPE extra: ACHIEVEMENT in any case selects the achievement title, prompts and
     * endpoint, and any other value selects the image gallery ones.
     */
    private String type;

    @RequiresApi
    private void loadAttachmentFromUri(Uri selectedUri)
    {
        // With no URI, the path falls back to "/" plus the current attachmentName. The compressed
        // file's path then drives the bitmap, the Base64 content and the MIME type.
        String compressedFilePath = AppUtil.compressImageIfNeeded(
                SchoolImageAndAchievementActivity.this,
                selectedUri != null
                        ? AppUtil.getPathFromUri(SchoolImageAndAchievementActivity.this, selectedUri)
                        : "/" + attachmentName,
                false
        );

        Bitmap downsampledBitmap =
                AppUtil.decodeScaledBitmap(compressedFilePath);
        Uri senduri = AppUtil.saveBitmapToMediaStore(SchoolImageAndAchievementActivity.this, downsampledBitmap);

        attachmentBase64 = AppUtil.encodeFileToBase64(
                compressedFilePath,
                downsampledBitmap
        );
        attachmentType = AppUtil.getMimeType(String.valueOf(compressedFilePath));

        String path = AppUtil.getPathFromUri(this,senduri);
        // Keeps the text after the last slash, so a saved path ending in /Pictures/img42.jpg gives
        // the name img42.jpg.
        attachmentName = path.substring(path
                .lastIndexOf("/") + 1);
        Glide.with(this)
                .load(senduri)
                .into(iv_attach);
        tvAttachment.setText(attachmentName);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent.hasExtra("TYPE"))
            type = intent.getStringExtra("TYPE");
    }

    private void setupToolbarTitle() {

        toolbar = getToolbar();

        if (toolbar != null) {
            if (type.equalsIgnoreCase("ACHIEVEMENT"))
                toolbar.setTitle("School AchievementStudent");
            else
                toolbar.setTitle("School Image Gallery");
        }
    }

    private void initDateField() {
        tvSelectDate.setText(AppUtil.formatNow("dd-MM-yyyy"));
    }

    private void refreshDateField() {
        tvSelectDate.setText(AppUtil.formatNow("dd-MM-yyyy"));
    }

    private void uploadData() {
        // This runs on the AsyncTask worker thread, because it is called from doInBackground. That
        // is why the no-network branch posts its UI work back with runOnUiThread.
        if (isNetworkAvailable()) {
            Call<String> call = null;

            // Both endpoints take the same arguments in the same order, including the fixed "0" in
            // fifth place; only type decides which one is called.
            if (type.equalsIgnoreCase("ACHIEVEMENT"))
                call = ManageWebsiteService.getManageWebsiteApi().updateSchoolImageAchievement(date, sequence, description, title, "0", attachmentType,
                        attachmentName, attachmentBase64);
            else
                call =  ManageWebsiteService.getManageWebsiteApi().updateSchoolImageGallery(date, sequence, description, title, "0", attachmentType,
                        attachmentName, attachmentBase64);

            // enqueue returns at once and the outcome arrives in these callbacks. Retrofit on
            // Android runs them on the main thread, so they can hide the progress dialog and show
            // toasts directly.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();

                    String strResponse = response.body();
                    LogUtils.logInfo("", ":::: Response: " + strResponse);

                    // The reply counts as success only when the body equals this exact text,
                    // ignoring case. A null body, which Retrofit gives for a non-2xx response, or
                    // any other text gets the error toast and leaves the form filled for another
                    // try.
                    if (strResponse != null && strResponse.equalsIgnoreCase("Sucessfully Saved.")) {
                        showToast(type.equalsIgnoreCase("ACHIEVEMENT") ? getString(R.string.achievement_created_successfully) :
                                getString(R.string.image_gallery_created_successfully));

                        finish();
                    } else if (type.equalsIgnoreCase("ACHIEVEMENT"))
                        showToast(getString(R.string.an_error_occurred));
                    else
                        showToast(getString(R.string.an_error_occurred));
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    handleError(t, SchoolImageAndAchievementActivity.this);
                    // A throwable whose message is exactly "timeout", in any case, gets the
                    // time-out text. All others, including one with a null message, get the
                    // generic error.
                    showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out
                            : R.string.an_error_occurred));
                }
            });
        } else {
            runOnUiThread(() -> {
                hideProgress();
                showToast(getString(R.string.noInternet));
            });
        }
    }



    private boolean validateInput() {
        // The form is read into the shared fields before checking, so uploadData sends the values
        // that passed validation.
        title = etTitle.getText().toString().trim();
        sequence = etSequence.getText().toString().trim();
        date = tvSelectDate.getText().toString().trim();
        description = etDescription.getText().toString().trim();

        // Only title and sequence are required; date and description may be empty. Title is
        // checked first, so when both are empty only the title prompt shows.
        if (TextUtils.isEmpty(title))
            showToast("Please enter title.");
        else if (TextUtils.isEmpty(sequence))
            showToast("Please enter sequence.");
        else
            return true;

        return false;
    }

    /**
     * Only applies fonts: the regular narrow font goes to input and value views, and the bold
     * narrow font to labels and the submit button. No listeners are set here.
     */
    private void setupFocusListeners() {
        AppUtil.setNarrowRegularFontAlt(tvSelectDate, SchoolImageAndAchievementActivity.this);
        AppUtil.setNarrowRegularFontAlt(etDescription, SchoolImageAndAchievementActivity.this);
        AppUtil.setNarrowRegularFontAlt(tvAttachment, SchoolImageAndAchievementActivity.this);

        AppUtil.setNarrowRegularFontAlt(etTitle, SchoolImageAndAchievementActivity.this);
        AppUtil.setNarrowRegularFontAlt(etSequence, SchoolImageAndAchievementActivity.this);

        AppUtil.setNarrowBoldFont(tvSequence, SchoolImageAndAchievementActivity.this);
        AppUtil.setNarrowBoldFont(tvDate, SchoolImageAndAchievementActivity.this);
        AppUtil.setNarrowBoldFont(tvDescription, SchoolImageAndAchievementActivity.this);
        AppUtil.setNarrowBoldFont(btnSubmit, SchoolImageAndAchievementActivity.this);
        AppUtil.setNarrowBoldFont(tvTitle, SchoolImageAndAchievementActivity.this);
    }

    private void showImageSourceDialog() {
        // Choices are matched by their label text in onClick, so a label changed here must also be
        // changed in the comparisons below, or that choice does nothing.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {

            @RequiresApi
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Intent intent;

                if (options[item].equals("Take Photo")) {
                    // Without camera access, the code hands off to CameraUtils.ensureRequiredApi
                    // and returns without starting the camera. The user must then choose Take
                    // Photo again.
                    if (!CameraUtils.checkAppAccess(SchoolImageAndAchievementActivity.this)) {
                        CameraUtils.ensureRequiredApi(SchoolImageAndAchievementActivity.this);
                        return;
                    }

                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    File file = CameraUtils.createMediaFile(1,
                            SchoolImageAndAchievementActivity.this);
                    if (file != null) {
                        capturedImagePath = file.getAbsolutePath();
                    }

                    attachmentName = CameraUtils.imageFileName + ".jpg";
                    // start the image capture Intent
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            CameraUtils.getFileUri(SchoolImageAndAchievementActivity.this, file));
                    // Request code 1 marks a camera capture in onActivityResult; 2 is the gallery
                    // and 0 is the file picker.
                    startActivityForResult(intent, 1);

                } else if (options[item].equals("Choose from Gallery")) {
                    intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (options[item].equals("Choose from Library")) {
                    intent = new Intent(SchoolImageAndAchievementActivity.this, FilePickActivity.class);
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);
                    startActivityForResult(intent, 0);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @RequiresApi
    private void handleCapturedImage() {
        // The MIME type is taken from the original capture path before compression may replace
        // capturedImagePath with a new file.
        attachmentType = AppUtil.getMimeType(capturedImagePath);
        capturedImagePath = AppUtil.compressImageIfNeeded(
                SchoolImageAndAchievementActivity.this,
                capturedImagePath,
                false
        );

        // The bitmap is decoded by CameraUtils with the argument 8 from the compressed path. The
        // same bitmap feeds both the Base64 content and the preview.
        Bitmap bitmap = CameraUtils.decodeSampledBitmap(8,
                capturedImagePath);
        attachmentBase64 = AppUtil.encodeFileToBase64(
                capturedImagePath,
                bitmap
        );
        iv_attach.setVisibility(View.VISIBLE);
        iv_attach.setImageBitmap(bitmap);
        tvAttachment.setText(attachmentName);
    }

    @RequiresApi
    byte[] readFileBytes(File file) throws IOException {
        // The length is cast to int and the whole file is held in memory twice over. Callers here
        // only pass files of 5 MB or less.
        int size = (int) file.length();
        byte[] bytes = new byte[size];
        byte[] tmpBuff = new byte[size];

        try (InputStream inputStream = new FileInputStream(file)) {
            // One read may return fewer bytes than asked, so the loop reads the rest into tmpBuff
            // and copies each chunk into place. With size 10 and a first read of 6, remain is 4
            // and the next chunk lands at offset 10 - 4 = 6.
            int read = inputStream.read(bytes, 0, size);
            if (read < size) {
                int remain = size - read;
                while (remain > 0) {
                    read = inputStream.read(tmpBuff, 0, remain);
                    System.arraycopy(tmpBuff, 0, bytes, size - remain, read);
                    remain -= read;
                }
            }
        }

        return bytes;
    }

    @RequiresApi
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception below is only printed. Fields already set before the failing step keep
        // their new values.
        try {
            if (requestCode == 2) {
                if (resultCode == RESULT_OK && data != null) {
                    // For a gallery pick, the content URI is compressed, saved again and encoded
                    // by loadAttachmentFromUri.
                    loadAttachmentFromUri(data.getData());
                }
            } else {
                if (requestCode == 1) {
                    if (resultCode == RESULT_OK) {
                        CameraUtils.scanMediaFile(this,
                                capturedImagePath);

                        handleCapturedImage();
                    } else if (resultCode == RESULT_CANCELED) {
                        // user cancelled recording
                        iv_attach.setVisibility(View.GONE);
                        Toast.makeText(SchoolImageAndAchievementActivity.this,
                                "User cancelled image capture", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
                    if (data.hasExtra("selectedFile")) {
                        FileModel file = data.getParcelableExtra("selectedFile");
                        // Library documents are shown by name only, so the preview is hidden
                        // first, even when the result turns out to be empty.
                        iv_attach.setVisibility(View.GONE);
                        if (file == null) {
                            return;
                        }

                        attachmentName = AppUtil.getFileNameFromPath(file.getFilePath());
                        tvAttachment.setText(attachmentName);
                        attachmentType = AppUtil.getMimeType(String.valueOf(file.getFilePath()));

                        File f = new File(file.getFilePath());

                        // Megabytes are bytes / 1024 / 1024: 3,145,728 bytes is 3,072 KB, which is
                        // 3.0 MB, so it is encoded. A file over 5 MB keeps its name and type but
                        // sends empty content.
                        double bytes = f.length();
                        double kilobytes = (bytes / 1024);
                        double megabytes = (kilobytes / 1024);
                        System.out.println("File Size ==" + megabytes + "MB");
                        if (megabytes <= 5) {
                            byte[] fileBytes = readFileBytes(f);

                            Base64 base64Enc = new Base64();

                            byte[] encodedBytes = base64Enc.encode(fileBytes);

                            attachmentBase64 = new String(encodedBytes);
                        } else
                            attachmentBase64 = "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvAttachment)
    void onAttachmentClick() {
        // The dialog opens only when checkStoragePermission returns true; otherwise this tap does
        // nothing further here.
        if (AppUtil.checkStoragePermission(SchoolImageAndAchievementActivity.this)) {
            showImageSourceDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied and the title feature is requested before setContentView, since
        // Android rejects window features requested after content is added.
        Scoop.getInstance()
              .apply(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_school_image_upload);

        ButterKnife.bind(this);

        // type must be read before setupToolbarTitle, which branches on it.
        readIntentExtras();

        setupToolbarTitle();

        setupToolbar();

        initDateField();

        setupFocusListeners();

        refreshDateField();
    }

    @OnClick(R.id.tvSelectDate)
    void onDateClick() {
        // MyCalendar is given tvSelectDate, and validateInput later reads the date back from that
        // view's text.
        new MyCalendar(SchoolImageAndAchievementActivity.this, tvSelectDate, false, 0);
    }

    @OnClick(R.id.btnSubmit)
    void onSubmitClick() {
        if (validateInput()) {
            AppUtil.showConfirmDialog(SchoolImageAndAchievementActivity.this, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialog) {
                    // The progress dialog shown here is hidden in uploadData's callbacks or in its
                    // no-network branch.
                    showProgress(SchoolImageAndAchievementActivity.this);

                    // A new task instance is made each time, since an AsyncTask can run only once.
                    new CreateImage_AchievementTask().execute();

                    dialog.dismiss();
                }

                @Override
                public void onDialogNegative(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }, type.equalsIgnoreCase("ACHIEVEMENT") ? "Do you want to save achievement?" :
                    "Do you want to save image gallery?", true);
        }
    }

    @RequiresApi
    public class CreateImage_AchievementTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            uploadData();

            return "success";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }
}
