/*
 * Lets a student fill in a leave request (from date, to date, reason and an optional attachment)
 * and send it to the leave service. On creation it loads the stored user record, and the ids taken
 * from it are kept in fields for the submit call. Attachments come from the camera, the gallery or
 * a document picker. Each path ends in onActivityResult, which fills the shared fileContent,
 * fileName and fileType fields that submitLeave later sends. The apply button runs validateInput,
 * then a confirm dialog, then submitLeave, whose success reply refreshes the host activity's leave
 * list and resets the form.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belbevo.lfgos.activities.StudentLeaveActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.LeavesService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.belbevo.lfgos.utils.calender.MyCalendar;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DatabaseOperations.LocalDatabase so that the user lookup started in onCreateView can
 * hand its rows back through onDataLoaded.
 */
public class ApplyLeaveStudentFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {


    /**
     * These view fields are filled by ApplyLeaveStudentFragment_ViewBinding from the inflated
     * layout; they are null before onCreateView binds them and after unbind clears them.
     */
    @BindView(R.id.tv_fromDate)
    TextView tv_fromDate;
    @BindView(R.id.tv_fromDateValue)
    TextView tv_fromDateValue;
    @BindView(R.id.tv_toDate)
    TextView tv_toDate;
    @BindView(R.id.tv_toDateValue)
    TextView tv_toDateValue;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.iv_attachAlumni)
    ImageView iv_attach;
    @BindView(R.id.tv_attachAlumni)
    TextView tv_attach;
    @BindView(R.id.btn_applpyLeave)
    Button btn_applpyLeave;

    private static final String TAG = "ApplyLeaveStudentFragment";

    /**
     * Host context saved in onAttach. Several methods cast it to Activity, and a successful submit
     * casts it to StudentLeaveActivity, so any other host type would throw a ClassCastException
     * there.
     */
    private Context context;
    /**
     * These ids are copied from the first stored User in onDataLoaded and passed to
     * createStudentLeave unchanged; if no user row arrives before submitting, they keep their
     * defaults of null and zero.
     */
    private String studentId;
    private int departmentId;
    private int batchId;
    private int sectionId;
    /**
     * Attachment state shared by the three pick paths and read by submitLeave: the Base64 text,
     * the MIME type and the display name. They start empty and are sent as they are, so a leave
     * with no attachment sends empty values.
     */
    private String fileContent = "";
    private String fileType = "";
    private String fileName = "";
    private String pendingAttachment = "";
    /**
     * Absolute path of the file the camera is told to write to; it is set before capture starts
     * and read back when the capture result arrives.
     */
    private String photoPath;

    /**
     * Loads a gallery image: it resolves the uri to a file path, decodes a scaled bitmap,
     * Base64-encodes it into fileContent and saves the bitmap to MediaStore. With a null uri it
     * falls back to a path built from the current fileName.
     */
    private void loadAttachment(Uri uri) {
        String fileFullPath;
        if (uri != null) {
            fileFullPath = AppUtil.getPathFromUri((Activity) context, uri);
        } else {
            fileFullPath = "/" + fileName;
        }

        Uri selectedImage;
        // The 5 MB size limit is only checked for these servers
        if (ServerData.getInfoCode() == 64 || ServerData.getInfoCode() == 65 || ServerData.getInfoCode() == 66) {
            // size in MB, -1 when it could not be read
            long fileSize = AppUtil.getFileSize(fileFullPath);
            // A size of -1 fails this test, so an unreadable file gets the same too-large message
            // as a file over 5 MB.
            if (fileSize > -1 && fileSize <= 5) {
                Bitmap bitmap = AppUtil.decodeScaledBitmap(fileFullPath);
                fileContent = AppUtil.encodeFileToBase64(fileFullPath,
                        bitmap);
                // The preview and the displayed name set below come from this saved copy, not from
                // the picked file.
                selectedImage = AppUtil.saveBitmapToMediaStore(context, bitmap);

                // This check runs after the MediaStore save, so a failed encoding returns before
                // fileType, fileName and the preview are updated.
                if (fileContent == null || fileContent.isEmpty()) {
                    showToast("Unable to fetch file.");
                    return;
                }
            } else {
                showToast("Selected file exceeds the maximum limit of 5 MB.");
                return;
            }
        } else {
            Bitmap bitmap = AppUtil.decodeScaledBitmap(fileFullPath);
            fileContent = AppUtil.encodeFileToBase64(fileFullPath,
                    bitmap);

            selectedImage = AppUtil.saveBitmapToMediaStore(context, bitmap);

            if (fileContent == null || fileContent.isEmpty()) {
                showToast("Unable to fetch file.");
                return;
            }
        }
        // The MIME type comes from the original path, while fileName is the last segment of the
        // saved copy's path; for a path ending in /IMG_1.jpg the name becomes IMG_1.jpg.
        fileType = AppUtil.getMimeType(String.valueOf(fileFullPath));
        String getFullName = AppUtil.getPathFromUri((Activity) context, selectedImage);
        fileName = getFullName.substring(getFullName.lastIndexOf("/") + 1);
        Glide.with(this)
                .load(selectedImage)
                .into(iv_attach);
        tv_attach.setText(fileName);
    }

    /**
     * Builds a four-choice dialog. The clicked label is matched against the same string resources
     * to pick the action, so the labels must stay distinct. Each choice starts an activity with
     * its own request code, which onActivityResult uses to route the result.
     */
    private void showAttachmentDialog(){
        final CharSequence[] options = {getResources().getString(R.string.take_photo),getResources().getString(R.string.choose_gallery),
                getResources().getString(R.string.choose_library),getResources().getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent;
                if(options[i].equals(getResources().getString(R.string.take_photo))){
                    // Without access the camera is not launched on this tap; ensureRequiredApi is
                    // called instead.
                    if (CameraUtils.checkAppAccess(context)) {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = CameraUtils.createMediaFile(
                                1, context);

                        if (file != null) {
                            // Stored before launch because the result handler finds the captured
                            // picture only through photoPath.
                            photoPath = file.getAbsolutePath();
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                CameraUtils.getFileUri(context,file));
                        startActivityForResult(intent, 1);
                    }else {
                        CameraUtils.ensureRequiredApi(context);
                    }

                }else if(options[i].equals(getResources().getString(R.string.choose_gallery))){
                    intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }else if(options[i].equals(getResources().getString(R.string.choose_library))){
                    intent = new Intent(context,
                            FilePickActivity.class);
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);
                    startActivityForResult(intent, 0);
                }else if(options[i].equals(getResources().getString(R.string.cancel))){
                    dialogInterface.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Encodes and shows the photo at photoPath after a camera capture; onActivityResult sets
     * fileName first, and this method puts it on the label. fileType is set before the size check,
     * so it changes even when the photo is then rejected.
     */
    private void showCapturedPhoto() {
        fileType = AppUtil.getMimeType(photoPath);
        Bitmap bitmap;
        // The 5 MB size limit is only checked for these servers
        if (ServerData.getInfoCode() == 64 || ServerData.getInfoCode() == 65 || ServerData.getInfoCode() == 66) {
            // size in MB, -1 when it could not be read
            long fileSize = AppUtil.getFileSize(photoPath);
            if (fileSize > -1 && fileSize <= 5) {
                bitmap = CameraUtils.decodeSampledBitmap(8, photoPath);
                fileContent = AppUtil.encodeFileToBase64(photoPath,
                        bitmap);
                // The preview and label are updated only when encoding produced text.
                if (fileContent != null && !fileContent.isEmpty()) {
                    iv_attach.setVisibility(View.VISIBLE);
                    iv_attach.setImageBitmap(bitmap);
                    tv_attach.setText(fileName);
                }else {
                    showToast("Unable to fetch file.");
                    return;
                }
            } else {
                showToast("Selected file exceeds the maximum limit of 5 MB.");
                return;
            }
        } else {
            bitmap = CameraUtils.decodeSampledBitmap(8, photoPath);
            fileContent = AppUtil.encodeFileToBase64(photoPath,
                    bitmap);
            if (fileContent != null && !fileContent.isEmpty()) {
                iv_attach.setVisibility(View.VISIBLE);
                iv_attach.setImageBitmap(bitmap);
                tv_attach.setText(fileName);
            }else {
                showToast("Unable to fetch file.");
                return;
            }
        }

    }

    /**
     * Inflates and binds the layout, styles the labels, then starts the user lookup whose rows
     * arrive in onDataLoaded. Binding must come before applyViewStyles because the styles are
     * applied to the bound fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext())
                .inflate(R.layout.fragment_apply_leave_student, container, false);
        ButterKnife.bind(this, view);
        applyViewStyles();

        DatabaseOperations.executeLoad(this, R.string.getUser, "");

        return view;
    }


    /**
     * Each date label opens a MyCalendar tied to that label; validateInput and submitLeave read
     * the date only from the label's text.
     */
    @OnClick(R.id.tv_fromDateValue)
    public void selectFromDate() {
        new MyCalendar((Activity) context, tv_fromDateValue, false, 1);
    }

    @OnClick(R.id.tv_toDateValue)
    public void selectToDate() {
        new MyCalendar((Activity) context, tv_toDateValue, false, 1);
    }

    /**
     * Routes results by request code. Any Exception thrown while handling them is printed and
     * otherwise ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 0 file picker, 1 camera, 2 gallery
        try{
            if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        loadAttachment(data.getData());
                        iv_attach.setVisibility(View.VISIBLE);

                    }
                }
            } else if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    CameraUtils.scanMediaFile(context,photoPath);
                    // fileName is built from CameraUtils.imageFileName plus .jpg before
                    // showCapturedPhoto puts it on the label.
                    fileName = CameraUtils.imageFileName + ".jpg";
                    showCapturedPhoto();
                    iv_attach.setVisibility(View.VISIBLE);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    iv_attach.setVisibility(View.GONE);
                    Toast.makeText(context,
                            "User cancelled image capture", Toast.LENGTH_SHORT)
                            .show();
                }
            }else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("selectedFile")) {
                    FileModel filePath = data.getParcelableExtra("selectedFile");
                    // The preview is hidden for documents, so only the label shows the file name.
                    iv_attach.setVisibility(View.GONE);

                    if (filePath == null) {
                        return;
                    }

                    File file = new File(filePath.getPath());
                    long fileSize = file.length();
                    // The size in MB is used only for the log line; 3,145,728 bytes gives 3.0.
                    // This document path applies no size limit.
                    double fileSizeInMB = fileSize / 1024.0 / 1024.0;

                    try {
                        System.out.println("File Size ==" + fileSizeInMB + "MB");
                        Base64 base64 = new Base64();
                        // The whole file is read into memory and Base64-encoded as it is, without
                        // the bitmap scaling used for images.
                        byte[] bytesEncoded = base64.encode(AppUtil.readFileBytes(file));
                        fileContent = new String(bytesEncoded);
                        fileName = AppUtil.getFileNameFromPath(filePath.getPath());
                        tv_attach.setText(fileName);
                        fileType = AppUtil.getMimeType(String.valueOf(filePath.getPath()));
                    }catch (Exception ex){
                        ex.printStackTrace();
                        fileContent = "";
                        fileName = "";
                        fileType = "";
                        tv_attach.setText(R.string.attachment);
                        showToast("Unable to fetch file.");
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }

    /**
     * Runs validateInput, then asks for confirmation. Only the positive button shows the progress
     * dialog and calls submitLeave, whose result paths hide it again.
     */
    @OnClick(R.id.btn_applpyLeave)
    public void

    applyLeave() {
        if (validateInput()) {

            Listeners.DialogListener listener = new Listeners.DialogListener() {

                @Override
                public void onDialogPositive(DialogInterface dialog) {
                    showProgressWithMessage(context, getString(R.string.applying_leave));

                    submitLeave();
                }

                @Override
                public void onDialogNegative(DialogInterface dialog) {
                    dialog.dismiss();
                }
            };

            AppUtil.showConfirmDialog(context, listener, getString(R.string.sure_apply_leave), true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick(R.id.iv_attachAlumni)
    public void attachFile() {
        // The dialog opens only when checkCameraPermissionsAlt returns true, even for the gallery
        // and document choices.
        if(AppUtil.checkCameraPermissionsAlt(context)){
            showAttachmentDialog();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Checks run in this order: from date, to date, reason, then date order. The first failure
     * shows its toast and returns false. A label still showing the select_a_date placeholder
     * counts as unset. If the from date is later than the to date, compareTo returns a positive
     * value and the request is rejected; equal dates pass.
     */
    public boolean validateInput() {

        String fromDate = tv_fromDateValue.getText().toString().trim();
        String toDate = tv_toDateValue.getText().toString().trim();
        String reason = et_reason.getText().toString().trim();
        Date firstDate = null;
        Date secondDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {
            firstDate = sdf.parse(fromDate);
            secondDate = sdf.parse(toDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (TextUtils.isEmpty(fromDate) || fromDate.equalsIgnoreCase(getString(R.string.select_a_date))) {
            showToast(getActivity(), getString(R.string.select_from_date));
            return false;
        } else if (TextUtils.isEmpty(toDate) || toDate.equalsIgnoreCase(getString(R.string.select_a_date))) {
            showToast(getActivity(), getString(R.string.select_to_date));
            return false;
        } else if (TextUtils.isEmpty(reason)) {
            showToast(getActivity(), getString(R.string.enter_valid_reason));
            return false;
        } else if (firstDate.compareTo(secondDate) > 0) {
            showToast(getActivity(), getString(R.string.to_date_greater));
            return false;
        }

        return true;
    }

    /**
     * Accepts only a non-empty list whose first element is exactly a User, then copies four values
     * from that first record into the id fields used by submitLeave.
     */
    @Override
    public void onDataLoaded(List<?> data, Object object) {
        if (data != null && data.size() > 0 && data.get(0).getClass() == User.class) {
            ArrayList<User> user = (ArrayList<User>) data;
            if (user.size() > 0) {
                studentId = user.get(0).getAcademicYearId();
                departmentId = user.get(0).getStudentId();
                batchId = user.get(0).getSectionId();
                sectionId = user.get(0).getClassId();

            }
        }
    }

    /**
     * Sends the form with the stored StudentProfileId preference, the ids from onDataLoaded and
     * the attachment fields. Slashes in the dates become dashes, so a label in dd/MM/yyyy form is
     * sent as dd-MM-yyyy. Without a connection it hides the progress shown by applyLeave and shows
     * a no-internet toast instead.
     */
    private void submitLeave() {
        if (isConnected(context)) {

            String startDate   = tv_fromDateValue.getText().toString().trim();
            String endDate       = tv_toDateValue.getText().toString().trim();
            // The reason is sent untrimmed, unlike the dates; validateInput trims it only to test
            // for emptiness.
            String reason        = et_reason.getText().toString();
            String start = startDate.replace("/", "-");
            String end   = endDate.replace("/", "-");

            LeavesService.getLeavesApiSecondary().createStudentLeave(String.valueOf(PreferenceService.getInstance().getValue("StudentProfileId")), studentId, departmentId, batchId, sectionId, end, start, reason,
                    fileName, fileContent, fileType)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // The body is a plain status string. A case-insensitive match with
                            // R.string.successful counts as success, any other non-null text is
                            // shown to the user as the error, and a null body gives a generic
                            // error.
                            String responseCode = response.body();

                            hideProgress();

                            if (responseCode != null && responseCode.equalsIgnoreCase(getResources().getString(R.string.successful))) {
                                showToast(context, getString(R.string.applied_leave));
                                ((StudentLeaveActivity) context).reloadMyLeaves();
                                resetForm();
                            } else if (responseCode != null) {
                                showToast(context, responseCode);
                            } else {
                                showToast(context, getString(R.string.an_error_occurred));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            hideProgress();
                            // A failure whose message equals timeout in any case gets the time-out
                            // text; every other failure, including one with no message, gets the
                            // generic error.
                            showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                        }
                    });
        } else {
            hideProgress();
            showToast(context, getString(R.string.noInternet));
        }

    }

    /**
     * Puts the placeholder text back so that validateInput treats both dates as unset again, then
     * clears the reason.
     */
    private void resetForm() {
        tv_fromDateValue.setText(getResources().getString(R.string.select_a_date));
        tv_toDateValue.setText(getResources().getString(R.string.select_a_date));
        et_reason.setText("");
    }

    /**
     * Applies the regular font to the three captions and the bold font to the apply button; it
     * runs after binding because these fields are null before it.
     */
    private void applyViewStyles() {
        AppUtil.setNarrowRegularFontAlt(tv_fromDate, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_toDate, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_reason, getActivity());
        AppUtil.setNarrowBoldFont(btn_applpyLeave, getActivity());
    }
}
