/*
 * Lets a user write a school news item or circular, optionally attach a photo or document, and
 * post it to the web service. The "TYPE" intent extra chooses between news and circular. onCreate
 * reads the type and sets the title and labels; for circulars it also loads the user's name from
 * the local database, which arrives in onDataLoaded. Attachment choices go out as activity
 * requests and come back in onActivityResult, which fills the shared attachment name, MIME type
 * and Base64 fields. Submitting copies the form into the subject, date and description fields and
 * asks for confirmation, then an AsyncTask's background step enqueues the Retrofit call, which
 * closes the screen on the expected success text.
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
import android.support.v7.widget.Toolbar;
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
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.ManageWebsiteService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.calender.MyCalendar;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LocalDatabase so DatabaseOperations.executeLoad can hand its results back through
 * onDataLoaded.
 */
public class SchoolAddNewsCircularActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.etSubject)
    EditText etSubject;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvAttachment)
    TextView tvAttachment;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.tvSubjectOrNews)
    TextView tvSubjectOrNews;
    /**
     * Bound to the view id iv_attachAlumni; it previews image attachments and is hidden when a
     * camera capture is cancelled or a library document is chosen.
     */
    @BindView(R.id.iv_attachAlumni)
    ImageView iv_attach;
    private String employeeId;
    /**
     * Absolute path of the file the camera writes to; it is set before the capture intent starts
     * and read again when request 1 returns.
     */
    private String photoPath;
    /**
     * Stays null unless the launching intent carries "TYPE"; "NEWS" in any letter case selects
     * news, and any other value selects circular.
     */
    private String type;
    /**
     * The attachment fields start empty, so a submission without an attachment sends empty
     * strings; every pick path overwrites them.
     */
    private String attachmentExtension = "";
    private String subject = "";
    private String description = "";
    private String date = "";
    private String attachmentName = "";
    private String attachmentBase64 = "";
    /**
     * Filled only for circulars, from the first User row passed to onDataLoaded, and sent as the
     * circular's name parameter.
     */
    private String userName = "";

    /**
     * Handles a gallery pick: it resolves the Uri to a path, compresses and decodes the image,
     * saves the bitmap through the MediaStore and encodes the file as Base64. With a null Uri the
     * path falls back to "/" plus the current attachmentName.
     */
    @RequiresApi
    private void loadAttachment(Uri selectedFile) {
        Bitmap imgCapFile = null;


        String fileLocation;
        if (selectedFile != null) {
            fileLocation = AppUtil.getPathFromUri(this, selectedFile);
        } else {
            fileLocation = "/" + attachmentName;
        }


        fileLocation = AppUtil.compressImageIfNeeded(this, fileLocation, false);

        imgCapFile = AppUtil.decodeScaledBitmap(fileLocation);

        Uri uri = AppUtil.saveBitmapToMediaStore(this, imgCapFile);

        attachmentBase64 = AppUtil.encodeFileToBase64(fileLocation, imgCapFile);
        // The MIME type comes from the compressed source path, before fileLocation is replaced by
        // the path of the MediaStore copy below.
        attachmentExtension = AppUtil.getMimeType(String.valueOf(fileLocation));
        fileLocation = AppUtil.getPathFromUri(this, uri);
        // The attachment name is the last path segment of the saved copy, e.g.
        // "/storage/emulated/0/Pictures/a.jpg" gives "a.jpg".
        attachmentName = fileLocation.substring(fileLocation.lastIndexOf("/") + 1);
        Glide.with(this)
                .load(uri)
                .into(iv_attach);
        tvAttachment.setText(attachmentName);
    }

    /**
     * type must already be set when this runs, which is why onCreate calls readTypeExtra first.
     */
    private void setToolbarTitle() {
        toolbar = getToolbar();
        if (toolbar != null) {
            if (type.equalsIgnoreCase("NEWS")) {
                toolbar.setTitle("School News");
            } else {
                toolbar.setTitle("School Circulars");
            }

        }
    }

    @OnClick(R.id.tvSelectDate)
    void onDateClick() {
        // MyCalendar receives tvSelectDate, and validateForm later reads that view's text as the
        // submitted date.
        new MyCalendar(this, tvSelectDate, false, 0);
    }

    /**
     * Also caches the stored EmployeeId, which only news submissions send. For circulars the
     * subject field is relabelled as a name and the user lookup starts; its result arrives
     * asynchronously in onDataLoaded.
     */
    private void setupFormFields() {

        employeeId = String.valueOf(PreferenceService.getInstance().getValue("EmployeeId"));
        if (type.equalsIgnoreCase("NEWS")) {
            tvSubjectOrNews.setText(getString(R.string.subjects));
            etSubject.setHint(getString(R.string.subjects));
        } else {

            tvSubjectOrNews.setText(getString(R.string.name));
            etSubject.setHint(getString(R.string.name));

            // the user's name is delivered to onDataLoaded
            DatabaseOperations.executeLoad(this, R.string.getUser, "");

        }
        // The date defaults to today in dd-MM-yyyy form, so a user who never opens the calendar
        // still submits a date.
        tvSelectDate.setText(AppUtil.formatCurrentDate("dd-MM-yyyy"));
    }

    /**
     * Progress is shown only after the user confirms, and the callbacks in submitNewsCircular hide
     * it again on every outcome.
     */
    @OnClick(R.id.btnSubmit)
    void onSubmitClick() {
        if (validateForm()) {

            AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialogInterface) {
                    showProgress(SchoolAddNewsCircularActivity.this);
                    new CreateNewsCircularTask().execute();
                    dialogInterface.dismiss();
                }

                @Override
                public void onDialogNegative(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }
            }, type.equalsIgnoreCase("NEWS") ? "Do you want to save news?" : "Do you want to save circular?", true);


        }
    }

    private void readTypeExtra() {
        Intent i = getIntent();
        // Without the extra, type keeps its previous value, which is null on first creation.
        if (i.hasExtra("TYPE")) {
            type = i.getStringExtra("TYPE");
        }
    }

    /**
     * Only assigns fonts: regular to the inputs and the attachment text, bold to the labels and
     * the button.
     */
    private void setupTouchListeners() {
        AppUtil.setNarrowRegularFontAlt(etSubject, this);
        AppUtil.setNarrowRegularFontAlt(tvSelectDate, this);
        AppUtil.setNarrowRegularFontAlt(etDescription, this);
        AppUtil.setNarrowRegularFontAlt(tvAttachment, this);

        AppUtil.setNarrowBoldFont(tvSubjectOrNews, this);
        AppUtil.setNarrowBoldFont(tvDate, this);
        AppUtil.setNarrowBoldFont(tvDescription, this);
        AppUtil.setNarrowBoldFont(btnSubmit, this);
    }

    @Override
    public void onDataLoaded(List<?> list, Object o) {
        // Results for other entity classes are ignored. An empty User list leaves userName as "",
        // and that empty string is then sent with the circular.
        if (o == User.class) {
            if (list.size() > 0) {
                userName = ((User) list.get(0)).getName();
            }
        }
    }

    /**
     * Runs from CreateNewsCircularTask.doInBackground, off the main thread. Retrofit's enqueue
     * delivers its callbacks on the main thread, but the offline branch has to post to it with
     * runOnUiThread.
     */
    private void submitNewsCircular() {

        if (isNetworkAvailable()) {
            Call<String> call;
            if (type.equalsIgnoreCase("NEWS")) {
                // News and circulars use different endpoints; news sends employeeId where a
                // circular sends userName.
                call = ManageWebsiteService.getManageWebsiteApi().updateSchoolNews(date, subject, description, "3", employeeId, "0", attachmentExtension, attachmentName, attachmentBase64);
            } else {
                call = ManageWebsiteService.getManageWebsiteApi().updateSchoolCircular(date, subject, description, userName, "0", attachmentExtension, attachmentName, attachmentBase64);
            }

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    String msg = response.body();

                    LogUtils.logInfo("", ":::: Response: " + msg);

                    // Only a body equal to "Sucessfully Saved.", ignoring case, counts as success.
                    // A null body or any other text shows the generic error and keeps the screen
                    // open.
                    if (msg != null && msg.equalsIgnoreCase("Sucessfully Saved.")) {
                        showToast(type.equalsIgnoreCase("NEWS") ? getString(R.string.news_created_successfully) : getString(R.string.circular_created_successfully));
                        finish();
                    } else {
                        showToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    handleError(t, SchoolAddNewsCircularActivity.this);
                    // A Throwable whose message is "timeout" gets the timeout text; every other
                    // failure gets the generic error.
                    showToast(((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred)));
                }
            });

        } else {
            runOnUiThread(() -> {
                hideProgress();
                showToast(getString(R.string.noInternet));
            });
        }
    }

    /**
     * Copies the trimmed inputs into the fields that submitNewsCircular sends, so it must run
     * before each submission. Only the subject or name is required; an empty description is
     * accepted.
     */
    private boolean validateForm() {
        subject = etSubject.getText().toString().trim();
        date = tvSelectDate.getText().toString().trim();
        description = etDescription.getText().toString().trim();


        if (TextUtils.isEmpty(subject)) {
            showToast((type.equalsIgnoreCase("NEWS") ? "Please enter subject." : "Please enter name."));
            return false;
        }


        return true;
    }

    /**
     * Runs submitNewsCircular on a background thread. Its "success" result is returned as soon as
     * the call is enqueued, not when the server answers, and onPostExecute makes no use of it.
     */
    @RequiresApi
    public class CreateNewsCircularTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            submitNewsCircular();
            return "success";
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);


        }
    }

    @OnClick(R.id.tvAttachment)
    void onAttachmentClick() {
        // The picker dialog opens only when checkCameraPermissions returns true; otherwise the
        // click does nothing more here.
        if (AppUtil.checkCameraPermissions(this)) {
            showAttachmentOptions();
        }
    }

    /**
     * Each choice starts an activity with its own request code (1 camera, 2 gallery, 0 file
     * library), and onActivityResult routes results by that code. Choices are matched by their
     * label text, so the labels in options and in the checks must stay identical.
     */
    private void showAttachmentOptions() {
        CharSequence[] options = {"Take Photo", "Choose from Gallery", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            @RequiresApi
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    // Without app access the camera is not launched and ensureRequiredApi is
                    // called instead.
                    if (!CameraUtils.checkAppAccess(SchoolAddNewsCircularActivity.this)) {
                        CameraUtils.ensureRequiredApi(SchoolAddNewsCircularActivity.this);
                        return;
                    }
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = CameraUtils.createMediaFile(1, SchoolAddNewsCircularActivity.this);

                    if (file != null) {
                        // If no file could be created, photoPath keeps its earlier value.
                        photoPath = file.getAbsolutePath();
                    }
                    // The name is set now, before the camera starts, and showCapturedPhoto later
                    // displays it.
                    attachmentName = CameraUtils.imageFileName + ".jpg";
                    Uri fileUri;
                    fileUri = CameraUtils.getFileUri(SchoolAddNewsCircularActivity.this, file);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(cameraIntent, 1);
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);

                } else if (options[item].equals("Choose from Library")) {
                    Intent intent = new Intent(SchoolAddNewsCircularActivity.this, FilePickActivity.class);
                    // Limits the picker to the suffixes in CameraUtils.documentExtensions.
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);
                    startActivityForResult(intent, 0);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();

                }
            }
        });

        builder.show();
    }

    /**
     * Finishes a camera capture. The MIME type is read from the original path before compression
     * may replace photoPath; the decoded bitmap is then both Base64-encoded and shown in the
     * preview.
     */
    @RequiresApi
    private void showCapturedPhoto() {
        attachmentExtension = AppUtil.getMimeType(photoPath);

        photoPath = AppUtil.compressImageIfNeeded(this, photoPath, false);

        Bitmap imgCapFile = CameraUtils.decodeSampledBitmap(8, photoPath);

        attachmentBase64 = AppUtil.encodeFileToBase64(photoPath, imgCapFile);
        iv_attach.setVisibility(View.VISIBLE);
        iv_attach.setImageBitmap(imgCapFile);
        tvAttachment.setText(attachmentName);
    }

    /**
     * All branches run inside one try, so an exception while processing any attachment is caught
     * and printed. Results with any other request code are ignored.
     */
    @Override
    @RequiresApi
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            if (requestCode == 2) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        loadAttachment(data.getData());
                    }
                }
            } else if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    CameraUtils.scanMediaFile(this, photoPath);
                    showCapturedPhoto();

                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled capture hides the preview but leaves attachmentName, which was
                    // set when the camera was launched.
                    iv_attach.setVisibility(View.GONE);
                    Toast.makeText(this, "User cancelled image capture",
                            Toast.LENGTH_SHORT).show();

                }


            } else if (requestCode == 0) {
                if (resultCode == RESULT_OK && data != null && data.hasExtra("selectedFile")) {

                    FileModel fileModel = data.getParcelableExtra("selectedFile");

                    // Library documents get no preview, so the image view is hidden before the
                    // file is read.
                    iv_attach.setVisibility(View.GONE);

                    if (fileModel != null) {
                        attachmentName = AppUtil.getFileNameFromPath(fileModel.getPath());
                        tvAttachment.setText(attachmentName);

                        attachmentExtension = AppUtil.getMimeType(String.valueOf(fileModel.getPath()));
                        File file = new File(fileModel.getPath());
                        long length = file.length();
                        // Example: a 3,145,728-byte file gives 3072 KB and exactly 3 MB, so it is
                        // encoded. A 6 MB file is over the limit and sends an empty Base64 string,
                        // while its name and MIME type are still set.
                        double fileSizeInKB = (double) length / 1024;
                        // Convert the KB to MegaBytes (1 MB = 1024 KBytes)
                        double fileSizeInMB = fileSizeInKB / 1024;
                        System.out.println("File Size ==" + fileSizeInMB + "MB");
                        try {
                            if (fileSizeInMB <= 5) {
                                byte[] bytes = readFileBytes(file);
                                byte[] encode = new Base64().encode(bytes);
                                String base64Encoded = new String(encode);
                                attachmentBase64 = base64Encoded;
                            } else {
                                attachmentBase64 = "";
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the whole file into an array sized from file.length(); its only caller passes files of
     * at most 5 MB, so the int cast holds there. If the first read returns fewer bytes, the loop
     * reads the rest into tmpBuff and copies each chunk to offset len - missing. For example, with
     * len 1000 and a first read of 600, the next chunk lands at offset 600.
     */
    @RequiresApi
    byte[] readFileBytes(File file) throws IOException {
        int len = (int) file.length();
        byte[] bytes = new byte[len];

        byte[] tmpBuff = new byte[len];

        try (FileInputStream fis = new FileInputStream(file)) {

            int read = fis.read(bytes, 0, len);
            if (read < len) {
                int missing = len - read;
                while (missing > 0) {
                    int toRead = fis.read(tmpBuff, 0, missing);
                    System.arraycopy(tmpBuff, 0, bytes, (len - missing), toRead);
                    missing -= toRead;
                }
            }
        }

        return bytes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before anything touches them, and type is read before the
        // title and labels that depend on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_common_news_circular);
        ButterKnife.bind(this);
        readTypeExtra();
        setToolbarTitle();
        setupToolbar();
        setupFormFields();
        setupTouchListeners();
        // Checks permissions on entry; attachment clicks check again before opening the picker.
        AppUtil.checkCameraPermissions(this);
    }
}
