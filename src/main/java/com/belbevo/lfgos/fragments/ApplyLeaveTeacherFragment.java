/*
 * Collects a teacher's leave request, validates it and posts it to the leaves service. The request
 * holds from and to dates with a duration choice for each end, a leave type, a reason and an
 * optional attachment. onCreateView binds the views, starts an asynchronous load of leave types
 * and fills the spinners with default constants; onDataLoaded later replaces the leave-type rows
 * with the loaded LeaveType names. Attachments come back through onActivityResult from the camera,
 * the gallery or a file picker, and are kept as Base64 text with a name and a MIME type.
 * applyLeave runs validateForm, asks for confirmation, then calls submitLeave, which sends those
 * fields and opens TeacherLeaveActivity on success.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.TeacherLeaveActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.ConstantSpinnerBean;
import com.belbevo.lfgos.domains.tables.LeaveType;
import com.belbevo.lfgos.services.LeavesService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.CustomSpinnerForConstant;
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
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LocalDatabase so DatabaseOperations.executeLoad can return its results through
 * onDataLoaded.
 */
public class ApplyLeaveTeacherFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

    private static final String TAG = ApplyLeaveTeacherFragment.class.getSimpleName();
    @BindView(R.id.tv_dateFromTxt)
    TextView tv_dateFromTxt;
    @BindView(R.id.tv_dateFromValue)
    TextView tv_dateFromValue;
    @BindView(R.id.sp_leaveforFrom)
    Spinner sp_leaveforFrom;

    @BindView(R.id.tv_leaveForFrom)
    TextView tv_leaveForFrom;

    @BindView(R.id.tv_dateToTxt)
    TextView tv_dateToTxt;
    @BindView(R.id.tv_dateToValue)
    TextView tv_dateToValue;
    @BindView(R.id.sp_leaveForTo)
    Spinner sp_leaveForTo;
    @BindView(R.id.tv_leaveType)
    TextView tv_leaveType;

    @BindView(R.id.tv_leaveForTo)
    TextView tv_leaveForTo;

    /**
     * Ids of the ConstantSpinnerBean rows picked in the two duration spinners. They are set only
     * by the listeners in setSpinnerListeners and stay null until the first selection callback
     * fires.
     */
    String leaveForFrom, leaveForTo;

    @BindView(R.id.sp_leaveType)
    Spinner sp_leaveType;
    @BindView(R.id.tv_reasonTxt)
    TextView tv_reasonTxt;
    @BindView(R.id.et_reasonValue)
    TextView et_reasonValue;
    @BindView(R.id.iv_attachTeacher)
    ImageView iv_attachTeacher;
    @BindView(R.id.tv_attachTeacher)
    TextView tv_attachTeacher;
    /**
     * Absolute path of the file the camera writes into. It is set in showAttachOptions before the
     * capture starts and read back when request code 1 returns.
     */
    private String capturedFilePath;

    Resources resources;

    private Context context;
    /**
     * Rows shown by the leave-type adapter once types are loaded; index 0 is the placeholder
     * label.
     */
    private String[] leaveTypeNames;
    private List<LeaveType> leaveTypes;
    /**
     * Server id of the chosen leave type, or empty while the placeholder row is selected.
     */
    private String leaveTypeId = "";
    /**
     * The attachment fields are sent by submitLeave as they stand, and all stay empty when nothing
     * is attached.
     */
    private String attachmentBase64 = "";
    private String attachmentType = "";
    private String attachmentName = "";
    private String attachmentLabel = "";

    CustomSpinnerForConstant constantSpinnerAdapter;
    CustomSpinnerForConstant leaveTypeAdapter;

    /**
     * Handles a gallery pick. It resolves the Uri to a path, decodes a scaled bitmap, encodes it
     * to Base64 and saves the bitmap to the media store, then names the attachment after the saved
     * copy rather than the picked file. With a null Uri the path falls back to "/" plus the
     * current attachmentName. When the size test fails, it shows a toast and returns before the
     * type, name or preview change.
     */
    @RequiresApi
    private void handlePickedFile(Uri selectedImage) {
        String filePath = "/" + attachmentName;


        if (selectedImage != null) {
            filePath = AppUtil.getPathFromUri((Activity) context, selectedImage);
        }

        Uri getAttachmentUri = null;
        Bitmap bitmap;
        // The 5 MB size limit applies only to these server codes
        if (ServerData.getInfoCode() != 64 && ServerData.getInfoCode() != 65 && ServerData.getInfoCode() != 66) {
            bitmap = AppUtil.decodeScaledBitmap(filePath);
            attachmentBase64 = AppUtil.encodeFileToBase64(filePath, bitmap);
            getAttachmentUri = AppUtil.saveBitmapToMediaStore(context, bitmap);
            if (attachmentBase64 == null || attachmentBase64.isEmpty()) {
                showToast("Unable to fetch file.");
                return;
            }
        } else {
            long fileSize = AppUtil.getFileSize(filePath);
            // A size of -1 or below gets the same limit toast as a size over 5.
            if (fileSize > -1 && fileSize <= 5) {
                bitmap = AppUtil.decodeScaledBitmap(filePath);
                attachmentBase64 = AppUtil.encodeFileToBase64(filePath, bitmap);
                getAttachmentUri = AppUtil.saveBitmapToMediaStore(context, bitmap);
                if (attachmentBase64 == null || attachmentBase64.isEmpty()) {
                    showToast("Unable to fetch file.");
                    return;
                }
            } else {
                showToast("Selected file exceeds the maximum limit of 5 MB.");
                return;
            }
        }

        // The MIME type comes from the picked path, while the name below comes from the saved
        // media-store copy.
        attachmentType = AppUtil.getMimeType(String.valueOf(filePath));


        String attachmentPath = AppUtil.getPathFromUri((Activity) context, getAttachmentUri);
        // Keeps only the text after the last "/", so ".../Pictures/img_1.jpg" gives "img_1.jpg".
        // With no "/", lastIndexOf returns -1 and the whole path is kept.
        attachmentName = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);
        AppUtil.loadImageFromUrl(context, filePath, iv_attachTeacher);

        tv_attachTeacher.setText(attachmentName);

    }

    /**
     * Encodes the photo at capturedFilePath using a bitmap that CameraUtils samples with factor 8,
     * and shows it in the preview. attachmentName must already be set, as onActivityResult does,
     * because it becomes the label. It applies the same server-code size test as handlePickedFile,
     * but saves nothing to the media store, and on failure it only shows a toast.
     */
    @RequiresApi
    private void attachCapturedImage() {
        attachmentType = AppUtil.getMimeType(capturedFilePath);

        Bitmap bitmap = null;
        if (ServerData.getInfoCode() != 64 && ServerData.getInfoCode() != 65 && ServerData.getInfoCode() != 66) {
            bitmap = CameraUtils.decodeSampledBitmap(8, capturedFilePath);
            attachmentBase64 = AppUtil.encodeFileToBase64(capturedFilePath, bitmap);
            if (attachmentBase64 != null && !attachmentBase64.isEmpty()) {
                iv_attachTeacher.setVisibility(View.VISIBLE);
                AppUtil.loadImageFromUrl(context, capturedFilePath, iv_attachTeacher);

                tv_attachTeacher.setText(attachmentName);

            } else {
                showToast("Unable to fetch file.");
            }
        } else {
            long fileSize = AppUtil.getFileSize(capturedFilePath);
            if (fileSize > -1 && fileSize <= 5) {
                bitmap = CameraUtils.decodeSampledBitmap(8, capturedFilePath);
                attachmentBase64 = AppUtil.encodeFileToBase64(capturedFilePath, bitmap);
                if (attachmentBase64 != null && !attachmentBase64.isEmpty()) {
                    iv_attachTeacher.setVisibility(View.VISIBLE);
                    AppUtil.loadImageFromUrl(context, capturedFilePath, iv_attachTeacher);

                    tv_attachTeacher.setText(attachmentName);
                } else {
                    showToast("Unable to fetch file.");
                }
            } else {
                showToast("Selected file exceeds the maximum limit of 5 MB.");
            }
        }

    }

    /**
     * Dispatches on the request codes chosen in showAttachOptions: 2 is a gallery pick, 1 a camera
     * capture and 0 the file picker. Any exception inside is caught and printed, so a failed
     * attachment leaves the form usable with whatever attachment fields were already set.
     */
    @RequiresApi
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri userImageUri = data.getData();
                    // The preview is made visible after handlePickedFile even when that method
                    // returned early.
                    handlePickedFile(userImageUri);
                    iv_attachTeacher.setVisibility(View.VISIBLE);
                }
            } else {
                if (requestCode == 1) {
                    if (resultCode == Activity.RESULT_OK) {
                        //Refreshing gallery
                        CameraUtils.scanMediaFile(context, capturedFilePath);
                        iv_attachTeacher.setVisibility(View.VISIBLE);
                        // The name must be set before attachCapturedImage, which writes it into
                        // tv_attachTeacher. It is CameraUtils.imageFileName plus ".jpg".
                        attachmentName = CameraUtils.imageFileName + ".jpg";
                        attachCapturedImage();
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        // user cancelled Image capture
                        iv_attachTeacher.setVisibility(View.GONE);
                        Toast.makeText(context, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (requestCode == 0) {
                        // Code 0 also needs the "selectedFile" extra, which holds the FileModel
                        // chosen in FilePickActivity.
                        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("selectedFile")) {
                            FileModel fileModel = data.getParcelableExtra("selectedFile");
                            // Documents from the picker get no preview image, only their name in
                            // tv_attachTeacher.
                            iv_attachTeacher.setVisibility(View.GONE);
                            if (fileModel != null) {
                                File file = new File(fileModel.getPath());
                                double length = file.length();
                                // The MB value is only logged: 2,621,440 bytes / 1024 / 1024 =
                                // 2.5. It is not compared to any limit here.
                                double fileSizeInKB = length / 1024;
                                double fileSizeInMB = fileSizeInKB / 1024;
                                System.out.println("File Size ==" + fileSizeInMB + "MB");
                                byte[] fileBytes;
                                try {
                                    fileBytes = AppUtil.readFileBytes(file);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    attachmentBase64 = "";
                                    attachmentName = "";
                                    attachmentType = "";
                                    tv_attachTeacher.setText("");
                                    showToast("Unable to fetch file.");
                                    return;
                                }
                                // The raw file bytes are encoded with Apache Commons Codec instead
                                // of AppUtil.encodeFileToBase64. Base64 output is pure ASCII, so
                                // new String keeps it intact under the default charset.
                                byte[] encode = new Base64().encode(fileBytes);
                                attachmentBase64 = new String(encode);
                                attachmentName = AppUtil.getFileNameFromPath(fileModel.getPath());
                                tv_attachTeacher.setText(attachmentName);
                                attachmentType = AppUtil.getMimeType(String.valueOf(fileModel.getPath()));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the host context, which the rest of the fragment casts to Activity; every use of
     * context assumes this has run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Callback for the executeLoad started in initFormData. Only a non-empty list whose first
     * element's class is exactly LeaveType replaces leaveTypes, and the unchecked cast assumes
     * every other element matches the first. A null or empty result leaves the default constant
     * spinner in place.
     */
    @Override
    public void onDataLoaded(List<?> collection, Object identifier) {
        if (collection != null && collection.size() > 0 && collection.get(0).getClass() == LeaveType.class) {
            leaveTypes.clear();
            leaveTypes.addAll((Collection<? extends LeaveType>) collection);
            updateLeaveTypeSpinner();
        }
    }

    /**
     * The order of calls matters. ButterKnife.bind fills the view fields that initFormData styles,
     * and the spinner adapters are set before the listeners that read their rows.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
        View view = layoutInflater.inflate(R.layout.fragment_apply_leave_teacher, container, false);
        ButterKnife.bind(this, view);
        initFormData();

        setupFromToSpinner();
        setSpinnerListeners();

        return view;
    }


    /**
     * Validation runs first. Only a confirmed dialog shows progress and calls submitLeave, which
     * dismisses that progress on every outcome.
     */
    @OnClick(R.id.btn_applyTeacherLeave)
    public void applyLeave() {
        if (validateForm()) {
            AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialogInterface) {
                    showProgressWithMessage(context, getString(R.string.applying_leave));
                    submitLeave();
                }

                @Override
                public void onDialogNegative(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }
            }, getString(R.string.sure_apply_leave), true);
        }
    }

    /**
     * Reads the form, turns each "/" in the dd/MM/yyyy date text into "-", and sends the values
     * through Retrofit asynchronously. Along with them go the employee id from PreferenceService,
     * the duration and leave-type ids, and the attachment fields.
     */
    private void submitLeave() {
        if (isConnected(context)) {
            String dateFrom = tv_dateFromValue.getText().toString().trim();
            String dateTo = tv_dateToValue.getText().toString().trim();
            String reason = et_reasonValue.getText().toString().trim();
            dateFrom = dateFrom.replace("/", "-");
            dateTo = dateTo.replace("/", "-");
            // Arguments must follow createStaffLeave's parameter order. If getValue returns null,
            // String.valueOf sends it as the text "null".
            Call<String> applyLeaveCall = LeavesService.getLeavesApiSecondary().createStaffLeave(String.valueOf(PreferenceService.getInstance().getValue("EmployeeId")), dateFrom, dateTo, reason, leaveForFrom, leaveForTo, leaveTypeId, attachmentName, attachmentBase64, attachmentType);
            applyLeaveCall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    dismissProgress();
                   // A failure whose message equals "timeout" in any case gets the timeout text;
                   // every other failure gets the generic error.
                   showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ?
                            R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String result = response.body();
                    dismissProgress();
                    // Success means a body equal, ignoring case, to the "successful" string
                    // resource. Any other non-null body is shown to the user as the error message.
                    if (result != null && result.equalsIgnoreCase(getResources().getString(R.string.successful))) {
                        showToast(getString(R.string.applied_leave));
                        // Opens TeacherLeaveActivity; neither this fragment nor its host is
                        // finished here.
                        Intent intent = new Intent(context, TeacherLeaveActivity.class);

                       startActivity(intent);
                    } else {
                        if (result != null) {
                            showToast(result);
                        } else {
                           showToast(getString(R.string.an_error_occurred));
                        }
                    }
                }
            });
        } else {
            // Progress is dismissed here too, because applyLeave showed it before calling this
            // method.
            dismissProgress();
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure as a toast. The order
     * is from date, to date, leave type, reason, matching durations on a single day, then from not
     * after to. Date text equal to the "select a date" label counts as empty.
     */
    public boolean validateForm() {
        boolean isValid = true;
        String selectFromValueToCompare = getString(R.string.select_a_date);
        String dateTo = tv_dateToValue.getText().toString().trim();
        String dateFrom = tv_dateFromValue.getText().toString().trim();
        String reason = et_reasonValue.getText().toString().trim();
        String toastMessage = "";

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date fromDate = null;
        Date toDate = null;

        // Parsing is tried before the emptiness checks; a ParseException is only printed and
        // leaves the date null.
        try {
            fromDate = format.parse(dateFrom);
            toDate = format.parse(dateTo);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(dateFrom) || dateFrom.equalsIgnoreCase(selectFromValueToCompare)) {
            isValid = false;
            toastMessage = getString(R.string.select_from_date);

        } else {
            if (TextUtils.isEmpty(dateTo) || dateTo.equalsIgnoreCase(selectFromValueToCompare)) {
                isValid = false;
                toastMessage = getString(R.string.select_to_date);

            } else {
                // The leave type is judged by the selected row's text, not by leaveTypeId, so this
                // fails only while the placeholder label is selected.
                if (sp_leaveType.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.selectLeaveType))) {
                    isValid = false;
                    toastMessage = getString(R.string.selectLeaveType);
                } else {
                    if (TextUtils.isEmpty(reason)) {
                        isValid = false;
                        toastMessage = getString(R.string.enter_valid_reason);
                    } else if (dateFrom.equalsIgnoreCase(dateTo) && !leaveForFrom.equalsIgnoreCase(leaveForTo)) {
                        isValid = false;
                        toastMessage = getString(R.string.error_different_day_type);
                    } else {
                        assert fromDate != null;
                        // compareTo above 0 means the from date is after the to date; equal dates
                        // pass.
                        if (fromDate.compareTo(toDate) > 0) {
                            isValid = false;
                            toastMessage = getString(R.string.to_date_greater);
                        }
                    }
                }
            }
        }
        if (!toastMessage.isEmpty()) {
            showToast(toastMessage);

        }
        return isValid;
    }

    /**
     * The label and the preview image open the same chooser, and only after
     * AppUtil.checkCameraPermissions passes.
     */
    @OnClick(R.id.tv_attachTeacher)
    public void attachFileText() {
        if (AppUtil.checkCameraPermissions(context))
            showAttachOptions();
    }

    @OnClick(R.id.iv_attachTeacher)
    public void attachFile() {
        if (AppUtil.checkCameraPermissions(context))
            showAttachOptions();
    }

    /**
     * Shows a four-item chooser and identifies the tapped item by comparing its text with the same
     * string resources. It then starts the matching activity with the request code that
     * onActivityResult dispatches on.
     */
    private void showAttachOptions() {
        final CharSequence items[] = new CharSequence[]{getResources().getString(R.string.take_photo),
                getResources().getString(R.string.choose_gallery),
                getResources().getString(R.string.choose_library),
                getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Intent cameraIntent = null;
                int requestCode = 0;
                File file = null;
                if (items[item].equals(getResources().getString(R.string.take_photo))) {
                    // When CameraUtils.checkAppAccess fails, ensureRequiredApi is called and
                    // nothing is started.
                    if (CameraUtils.checkAppAccess(context))
                        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    else {
                        CameraUtils.ensureRequiredApi(context);
                        return;
                    }


                    requestCode = 1;
                    // The output file is created first so its path can be kept in
                    // capturedFilePath. The camera writes to it through EXTRA_OUTPUT, and the
                    // result intent for code 1 is not read.
                    file = CameraUtils.createMediaFile(1, context);
                    if (file != null)
                        capturedFilePath = file.getAbsolutePath();


                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(context, file));
                } else if (items[item].equals(getResources().getString(R.string.choose_gallery))) {
                    // ACTION_PICK over external images; the chosen Uri comes back as
                    // data.getData() under code 2.
                    cameraIntent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    requestCode = 2;
                } else if (items[item].equals(getResources().getString(R.string.choose_library))) {
                    cameraIntent = new Intent(context, FilePickActivity.class);
                    // Limits the picker to CameraUtils.documentExtensions through the "Suffix"
                    // extra.
                    cameraIntent.putExtra("Suffix", CameraUtils.documentExtensions);
                    requestCode = 0;
                } else if (items[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                    return;
                } else {
                    return;
                }

                startActivityForResult(cameraIntent, requestCode);
            }
        });
        builder.show();
    }

    @OnClick(R.id.tv_dateFromValue)
    public void selectFromDate() {
        // MyCalendar attaches its picker to the given TextView, and the instance isn't kept.
        // validateForm later parses the text it leaves as dd/MM/yyyy.
        MyCalendar myCalendar = new MyCalendar(((Activity) context),
                tv_dateFromValue, true,
                1);
    }

    @OnClick(R.id.tv_dateToValue)
    public void selectToDate() {

        MyCalendar myCalendar = new MyCalendar(((Activity) context),
                tv_dateToValue, true,
                1);
    }

    /**
     * Keeps the id fields in step with the spinners, so submitLeave sends ids rather than spinner
     * positions.
     */
    private void setSpinnerListeners() {
        sp_leaveforFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ConstantSpinnerBean leaveforFrom = (ConstantSpinnerBean) adapterView.getItemAtPosition(i);
                leaveForFrom = leaveforFrom.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_leaveForTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ConstantSpinnerBean leaveforTo = (ConstantSpinnerBean) adapterView.getItemAtPosition(i);
                leaveForTo = leaveforTo.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_leaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 of the loaded adapter is the placeholder, so position p maps to
                // leaveTypes index p - 1; position 2, for example, gives the second loaded type.
                // Without loaded types the row is a ConstantSpinnerBean, and its id is used
                // directly.
                if (leaveTypes.size() > 0) {
                    leaveTypeId = position != 0 ? String.valueOf(leaveTypes.get(position - 1).getLeaveTypeId()) : "";
                } else {
                    ConstantSpinnerBean leaveTypeConstant = (ConstantSpinnerBean) adapterView.getItemAtPosition(position);
                    leaveTypeId = leaveTypeConstant.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Styles the labels, then starts loading leave types from the local database under the
     * getLeaveTypeData key. The results come back through onDataLoaded.
     */
    private void initFormData() {
        AppUtil.setNarrowBoldFont(tv_dateFromTxt, ((Activity) context));
        AppUtil.setNarrowBoldFont(tv_leaveForFrom, ((Activity) context));
        AppUtil.setNarrowBoldFont(tv_dateToTxt, ((Activity) context));
        AppUtil.setNarrowBoldFont(tv_leaveForTo, ((Activity) context));
        AppUtil.setNarrowBoldFont(tv_leaveType, ((Activity) context));
        AppUtil.setNarrowBoldFont(tv_reasonTxt, ((Activity) context));

        DatabaseOperations.executeLoad(this, R.string.getLeaveTypeData, "");
        leaveTypes = new ArrayList<>();
        leaveTypeNames = new String[]{};
    }

    /**
     * Both duration spinners share one adapter built from AppUtil.getLeaveDurations. The
     * leave-type spinner gets the constant list only while no types are loaded.
     */
    private void setupFromToSpinner() {

        resources = getResources();

        ArrayList<ConstantSpinnerBean> defaultFromToList = AppUtil.getLeaveDurations();
        constantSpinnerAdapter = new CustomSpinnerForConstant((Activity) context, this.resources, R.layout.custom_spinner_row, defaultFromToList);
        sp_leaveforFrom.setAdapter(constantSpinnerAdapter);
        sp_leaveForTo.setAdapter(constantSpinnerAdapter);

        if (leaveTypes == null || leaveTypes.size() == 0) {
            setupLeaveTypeSpinner();
        }
    }

    private void setupLeaveTypeSpinner() {
        // Fallback leave-type rows are ConstantSpinnerBean objects, which the leave-type listener
        // reads while leaveTypes is empty.
        ArrayList<ConstantSpinnerBean> defaultLeaveList = AppUtil.getLeaveTypes();
        leaveTypeAdapter = new CustomSpinnerForConstant((Activity) context, this.resources, R.layout.custom_spinner_row, defaultLeaveList);
        sp_leaveType.setAdapter(leaveTypeAdapter);
    }

    /**
     * Builds the names with the placeholder at index 0 and the types after it in list order, so 3
     * types give 4 rows. The pre-increment puts the first type at index 1, matching the position -
     * 1 lookup in the listener. With no types, the spinner shows one fixed label, becomes
     * unclickable, and leaveTypeId is cleared.
     */
    private void updateLeaveTypeSpinner() {
        if (leaveTypes.size() > 0) {
            leaveTypeNames = new String[leaveTypes.size() + 1];
            sp_leaveType.setClickable(true);
            leaveTypeNames[0] = getString(R.string.selectLeaveType);
            int count = 0;
            for (LeaveType v : leaveTypes) {
                leaveTypeNames[++count] = v.getName();
            }
        } else {
            leaveTypeNames = new String[]{"Leave Type not defined"};
            sp_leaveType.setClickable(false);
            leaveTypeId = "";
        }

        CustomSpinnerAdapter spinnerAdapter = new CustomSpinnerAdapter(((Activity) context), leaveTypeNames);
        sp_leaveType.setAdapter(spinnerAdapter);

    }
}
