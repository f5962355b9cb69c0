/*
 * Lets the user fill up to five image slots from the camera or the gallery and uploads them in one
 * multipart request, along with the title, date, section, student and academic year passed in the
 * launching intent. Clicking a slot stores its number in currentImageSlot and opens the source
 * dialog. onActivityResult sends camera results (request 1) to handleCameraResult and gallery
 * results (request 2) to loadSelectedImage, and both compress the file and call saveAttachment,
 * which keys the attachment by slot and shows it. Submitting runs an InternetCheck whose
 * onInternetStatus callback starts saveImageTask. uploadImages then enqueues the request, and on a
 * data_saved status ImageGalleryActivity.needsRefresh is set and the screen closes.
 */
package com.belbevo.lfgos.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.BaseResponse;
import com.belbevo.lfgos.elearning_module.domain.AttachmentData;
import com.belbevo.lfgos.services.ImageGalleryService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.InternetCheck;
import com.belbevo.lfgos.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPictureActivity extends BaseActivity   implements InternetCheck.InternetStatus{

    private static final String logTag = "UploadPictureActivity";

    @BindView(R.id.submitImage)
    Button submitImage;
    @BindView(R.id.item_image1)
    ImageView item_image1;
    @BindView(R.id.item_image2)
    ImageView item_image2;
    @BindView(R.id.item_image3)
    ImageView item_image3;
    @BindView(R.id.item_image4)
    ImageView item_image4;
    @BindView(R.id.item_image5)
    ImageView item_image5;
    /**
     * Absolute path of the file the camera was told to write to; it is set before the capture
     * starts, kept across recreation and read back in handleCameraResult.
     */
    private String cameraImagePath;
    private int academicYearId;
    /**
     * imageData (the MIME type) and imageFileName describe the image being processed and are read
     * by saveAttachment, so each caller sets them before calling it.
     */
    private String imageData,imageFileName,imagePath="",sectionId,titleText,imageDate,studentId;

    /**
     * One entry per filled slot, identified by its parameter filename_N; setupViews creates the
     * list empty and it is not put into the saved state.
     */
    private ArrayList<AttachmentData> attachments;
    private AttachmentData currentAttachment;
    /**
     * Slot 1 to 5 from the last click; it is 0 until a slot is clicked, and any value outside 1 to
     * 5 makes showImageInSlot draw nothing.
     */
    private int currentImageSlot;

    /**
     * Turns a gallery Uri into a file path and falls back to "/" plus imageFileName when no Uri is
     * given; for "/sdcard/DCIM/a.jpg" the kept name is "a.jpg", the text after the last slash.
     */
    @RequiresApi
    private void loadSelectedImage(Uri data) {
        String filePath = "";
        if (data != null) {
            filePath = AppUtil.getPathFromUri(UploadPictureActivity.this, data);
        } else {
            filePath = "/" + imageFileName;
        }

        File file = new File(filePath);
        if (file.exists()) {
            // The MIME type comes from the uncompressed path, while the path stored and later
            // uploaded is the one returned by compressImageIfNeeded.
            imageData = AppUtil.getMimeType(String.valueOf(filePath));
            imageFileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            imagePath = AppUtil.compressImageIfNeeded(this, filePath, false);
            saveAttachment(imagePath);
        } else {
            showToast("Unable to fetch file.");
        }
    }

    // Replaces the attachment of the current slot, or adds one if the slot is still empty.
    private void saveAttachment(String filePath) {
        boolean hasReplaced = false;

        if (attachments.size() > 0) {
            // Slot 3 looks for "filename_3", compared without case; only the first match is
            // replaced, and the new entry also gets the attach parameter "attach_data_3".
            String filenameParam = "filename_" + currentImageSlot;
            for (int i = 0; i < attachments.size(); i++) {
                if (!hasReplaced && filenameParam.equalsIgnoreCase(attachments.get(i).getParameter())) {
                    hasReplaced = true;
                    currentAttachment = new AttachmentData();
                    currentAttachment.setContentType(imageData);
                    currentAttachment.setFilename(imageFileName);
                    currentAttachment.setImageStoragePath(filePath);
                    currentAttachment.setParameter("filename_" + currentImageSlot);
                    currentAttachment.setAttachParameter("attach_data_" + currentImageSlot);
                    attachments.set(i, currentAttachment);
                    showImageInSlot(attachments.get(i).getImageStoragePath());
                }
            }
        }

        // This slot has no entry yet, so one is appended; list order follows the order in which
        // slots were first filled, not the slot numbers.
        if (!hasReplaced) {
            currentAttachment = new AttachmentData();
            currentAttachment.setContentType(imageData);
            currentAttachment.setFilename(imageFileName);
            currentAttachment.setImageStoragePath(filePath);
            currentAttachment.setParameter("filename_" + currentImageSlot);
            currentAttachment.setAttachParameter("attach_data_" + currentImageSlot);
            attachments.add(currentAttachment);
            showImageInSlot(currentAttachment.getImageStoragePath());
        }
    }


    /**
     * Draws the image at the given path into the ImageView of currentImageSlot; the parameter
     * hides the imagePath field.
     */
    private void showImageInSlot(String imagePath) {
        ImageView imageView = null;

        switch (currentImageSlot) {
            case 1:
                imageView = item_image1;
                break;
            case 2:
                imageView = item_image2;
                break;
            case 3:
                imageView = item_image3;
                break;
            case 4:
                imageView = item_image4;
                break;
            case 5:
                imageView = item_image5;
                break;
            default:
                imageView = null;
                break;
        }

        if (imageView == null) {
            return;
        }

        AppUtil.loadImageFromUrl(this, imagePath, imageView);
    }

    /**
     * Reads the upload metadata; a missing bundle or key leaves the strings null and
     * academicYearId 0, and uploadImages sends these values as they are.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            sectionId = extras.getString("sectionid");
            titleText = extras.getString("titletext");
            imageDate = extras.getString("imagedate");
            academicYearId = extras.getInt("academicyearid");
            studentId = extras.getString("studentid");
        }

        LogUtils.logInfo(logTag, sectionId + "- " + titleText + "-" + imageDate+"-"+academicYearId+"-"+studentId);
    }
    /**
     * Creates the attachments list that every later step uses.
     */
    private void setupViews(){
        getToolbar().setTitle("Upload Image");
        AppUtil.setNarrowRegularFontAlt(submitImage,this);
        attachments = new ArrayList<>();
    }
    /**
     * Camera counterpart of loadSelectedImage: the name is the text after the last slash of
     * cameraImagePath, and a null path or a missing file shows the same toast.
     */
    @RequiresApi
    private void handleCameraResult() {
        if (cameraImagePath != null) {
            imageData = AppUtil.getMimeType(cameraImagePath);

            File imgFile = new File(cameraImagePath);
            if (imgFile.exists()) {
                imageFileName = cameraImagePath.substring(cameraImagePath.lastIndexOf("/") + 1);
                imagePath = AppUtil.compressImageIfNeeded(this, cameraImagePath, false);
                saveAttachment(imagePath);
                return;
            }
        }
        showToast("Unable to fetch file.");

    }

    /**
     * onPreExecute shows the progress dialog on the main thread and doInBackground calls
     * uploadImages off it; that call only enqueues the request, so the Retrofit callbacks hide the
     * dialog, not the end of this task.
     */
    @RequiresApi
    public class saveImageTask extends AsyncTask {
        @Override
        protected String doInBackground(Object... objects) {
            uploadImages();
            return "success";
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressWithMessage(UploadPictureActivity.this, "Uploading Image..");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_picture);
        // Binding must come before setupViews, which styles submitImage.
        ButterKnife.bind(this);
        readIntentExtras();
        setupToolbar();
        setupViews();
        // Restores the camera path and slot so that a capture finishing after the activity was
        // recreated still lands in the slot that was clicked.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
            currentImageSlot = savedInstanceState.getInt("currentImageSlot");
        }


    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraImagePath", cameraImagePath);
        outState.putInt("currentImageSlot", currentImageSlot);
    }

    @Override
    public void onInternetStatus(Boolean isInternetOn, String ip) {

        // With a connection, the upload starts only when at least one slot holds an image;
        // otherwise the user is asked to select one.
        if (isInternetOn) {
            if(attachments.size()>0)
                new saveImageTask().execute();
            else
                showToast(getString(R.string.please_select));
        } else {
           showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }

    }

    /**
     * Each slot handler records its slot number before the dialog opens, because the result
     * handlers read currentImageSlot later.
     */
    @OnClick(R.id.item_image1)
    public void getImage1() {
        currentImageSlot = 1;
        showImageSourceDialog();
    }

    @OnClick(R.id.item_image2)
    public void getImage2() {
        currentImageSlot = 2;
        showImageSourceDialog();
    }
    @OnClick(R.id.item_image3)
    public void getImage3() {

        currentImageSlot = 3;
        showImageSourceDialog();
    }
    @OnClick(R.id.item_image4)
    public void getImage4() {

        currentImageSlot = 4;
        showImageSourceDialog();
    }

    @OnClick(R.id.item_image5)
    public void getImage5() {
        currentImageSlot = 5;
        showImageSourceDialog();
    }

    /**
     * Options are told apart by their label text, so the labels and the comparisons below must
     * stay equal.
     */
    public void showImageSourceDialog() {

        final CharSequence[] items = {"Take Photo",
                "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadPictureActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            @RequiresApi
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    // The camera is told through EXTRA_OUTPUT to write into the new file, under
                    // request code 1; without access, ensureRequiredApi is called instead.
                    if (CameraUtils.checkAppAccess(UploadPictureActivity.this)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = CameraUtils.createMediaFile(1, UploadPictureActivity.this);
                        if (file != null) {
                            cameraImagePath = file.getAbsolutePath();
                        }
                        // handleCameraResult later replaces this name with the real file name
                        // taken from cameraImagePath.
                        imageFileName =  CameraUtils.imageFileName + ".jpg";
                        Uri fileUri = CameraUtils.getFileUri(UploadPictureActivity.this, file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        startActivityForResult(intent, 1);
                    } else {
                        CameraUtils.ensureRequiredApi(UploadPictureActivity.this);
                    }
                } else if (items[item].equals("Choose from Gallery")) {
                    // Gallery picks use request code 2; nothing is started here when
                    // checkStoragePermission returns false.
                    if (AppUtil.checkStoragePermission(UploadPictureActivity.this)) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 2);
                    }
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @OnClick(R.id.submitImage)
    public void submitImage() {
        // Only starts the connectivity check; this activity gets the result through
        // onInternetStatus.
        new InternetCheck(this);
    }
    public void uploadImages() {
        List<MultipartBody.Part> squaresMB  = new ArrayList<>();
        // An attachment whose file no longer exists is skipped, so fewer parts than filled slots
        // can be sent; each part is named by its filename_N parameter.
        for(int i=0;i<attachments.size();i++) {
            File file = new File(attachments.get(i).getImageStoragePath());
            if (file.exists()) {
                squaresMB.add(MultipartBody.Part.createFormData(attachments.get(i).getParameter(), attachments.get(i).getFilename(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }
        }
        // Six text parts come before the files, and the content type field is always "image/png"
        // whatever the real types of the images.
        ImageGalleryService.getImageGalleryApiSecondary().updateStudentImageGallery(
                RequestBody.create(MediaType.parse("text/plain"), titleText),
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(academicYearId)),
                RequestBody.create(MediaType.parse("text/plain"), sectionId),
                RequestBody.create(MediaType.parse("text/plain"), imageDate),
                RequestBody.create(MediaType.parse("text/plain"), studentId),
                RequestBody.create(MediaType.parse("text/plain"), "image/png"),

                squaresMB).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                // A failure whose message is "timeout", in any case, shows the time-out text; any
                // other failure, including a null message, shows the generic error.
                showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
            }
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                if (response != null) {
                    BaseResponse baseResponse = response.body();
                    // Success means a status equal to the data_saved string, ignoring case; it
                    // sets the static needsRefresh flag of ImageGalleryActivity before this screen
                    // closes.
                    if (baseResponse != null && baseResponse.getStatus().equalsIgnoreCase(getString(R.string.data_saved))) {
                        ImageGalleryActivity.needsRefresh  = true;

                        finish();
                    } else {
                        showToast("Data not saved.");
                    }
                } else {
                    showToast(getString(R.string.an_error_occurred));
                }
            }
        });
    }
    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match those in showImageSourceDialog, 2 for the gallery and 1 for the
        // camera; a cancelled or empty gallery result is ignored silently.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedFileUri = data.getData();
                loadSelectedImage(selectedFileUri);

            }

        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The captured file is scanned before it is read, and a cancelled capture only
                // shows a toast.
                CameraUtils.scanMediaFile(this, cameraImagePath);
                handleCameraResult();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
            }
        }




    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // A result for any request code whose first permission is granted reopens the source
        // dialog so the user can choose again; an empty result counts as denied.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            showImageSourceDialog();
        } else {
            showToast("Please provide permission to access files.");
        }

    }
}
