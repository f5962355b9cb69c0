/*
 * Runs a form for filing a complaint: it fills the pickers, takes an optional photo or file
 * attachment, and sends the whole form to the server. onCreateView runs setUpView, which creates
 * the presenter and starts a local database load. The load returns either the staff list or the
 * current user's record through onDataLoaded. Complaint types and severities come back from a
 * Retrofit call, and blocks, floors, rooms and type categories come back from the presenter
 * through onCommonActionWithData. Spinner picks and attachment results are stored in shared
 * fields, and sendComplaint reads those fields once validateForm has passed.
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
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.Complaint;
import com.belbevo.lfgos.domains.tables.TeacherList;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.presenter.ComplaintPresenter;
import com.belbevo.lfgos.services.ComplaintService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for three kinds of callback: spinner picks arrive in onItemSelected, local
 * database results in onDataLoaded, and presenter results in onCommonActionWithData, which
 * switches on a numeric view id.
 */
public class ComplaintCreateFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, DatabaseOperations.LocalDatabase, Listeners.CommonListener {
    /**
     * ButterKnife fills these view fields when onCreateView calls bind, so they are null before
     * then and every method that touches them depends on that call having run.
     */
    @BindView(R.id.spinner_complaint_type)
    Spinner spinner_complaint_type;
    @BindView(R.id.spinner_severity)
    Spinner spinner_severity;
    @BindView(R.id.spinner_complaintTypeCategory)
    Spinner spinner_complaintTypeCategory;
    @BindView(R.id.tv_complaintType)
    TextView tv_complaintType;
    @BindView(R.id.tv_severity)
    TextView tv_severity;
    @BindView(R.id.tv_complaintTypeCategory)
    TextView tv_complaintTypeCategory;
    @BindView(R.id.tv_complaintDesc)
    TextView tv_complaintDesc;
    @BindView(R.id.tv_complaintAmt)
    TextView tv_complaintAmt;
    @BindView(R.id.tv_complaintCmt)
    TextView tv_complaintCmt;
    @BindView(R.id.et_descrComplaint)
    EditText et_descrComplaint;
    @BindView(R.id.et_complaintAmt)
    EditText et_complaintAmt;
    @BindView(R.id.et_complaintCmt)
    EditText et_complaintCmt;
    @BindView(R.id.iv_attachComplaint)
    ImageView iv_attachComplaint;
    @BindView(R.id.tv_attachComplaint)
    TextView tv_attachComplaint;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * The staff picker and its label and arrow are hidden by setUpView unless the user role is
     * teacher or admin, so staffId is only set for those roles.
     */
    @BindView(R.id.spinnerStaff)
    Spinner spinnerStaff;
    @BindView(R.id.tv_spinner_dropdown_staff)
    TextView tv_spinner_dropdown_staff;
    @BindView(R.id.tv_spinner_dropdown_complaintType)
    TextView tv_spinner_dropdown_complaintType;
    @BindView(R.id.tv_spinner_dropdown_severity)
    TextView tv_spinner_dropdown_severity;
    @BindView(R.id.tv_spinner_dropdown_complaintTypeCategory)
    TextView tv_spinner_dropdown_complaintTypeCategory;
    @BindView(R.id.spinner_block)
    Spinner spinner_block;
    @BindView(R.id.spinner_floor)
    Spinner spinner_floor;
    @BindView(R.id.spinner_room)
    Spinner spinner_room;
    @BindView(R.id.tv_spinner_dropdown_block)
    TextView tv_spinner_dropdown_block;
    @BindView(R.id.tv_spinner_dropdown_floor)
    TextView tv_spinner_dropdown_floor;
    @BindView(R.id.tv_spinner_dropdown_room)
    TextView tv_spinner_dropdown_room;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_floor)
    TextView tv_floor;
    @BindView(R.id.tv_block)
    TextView tv_block;
    @BindView(R.id.tv_stafftext)
    TextView tv_stafftext;
    /**
     * Absolute path of the file that the camera app is asked to write into; showAttachDialog sets
     * it, and onActivityResult and attachCapturedPhoto read it back after the capture returns.
     */
    private String photoPath;
    private static final String TAG = "ComplaintCreateFragment";
    /**
     * Starts as an empty string and is sent unchanged when no staff member is picked.
     */
    private String staffId = "";
    private CustomSpinnerAdapter floorAdapter;
    private CustomSpinnerAdapter blockAdapter;
    private CustomSpinnerAdapter staffAdapter;
    private CustomSpinnerAdapter complaintTypeAdapter;
    private CustomSpinnerAdapter complaintTypeCategoryAdapter;
    private CustomSpinnerAdapter severityAdapter;
    private List<String> summaryNames;
    private List<String> complaintTypeNames;
    private List<String> complaintTypeCategoryNames;
    private List<String> severityNames;
    private List<String> blockNames;
    private List<String> floorNames;
    private ComplaintPresenter complaintPresenter;
    private ArrayList<Complaint.ComplaintData> allComplaintTypes;
    /**
     * These lists are indexed by spinner position in onItemSelected, so each must line up entry
     * for entry with the name list behind its spinner; complaintTypes and severities are replaced
     * outright by the server arrays rather than refilled.
     */
    private ArrayList<Complaint.ComplaintData> complaintTypes;
    private ArrayList<Complaint.ComplaintData> complaintTypeCategories;
    private ArrayList<Complaint.ComplaintData> severities;
    /**
     * Blocks, floors and rooms hold only server entries, while their name lists carry an extra
     * "Select ..." prompt at index 0, so a spinner position maps to data index position-1.
     */
    private ArrayList<Complaint.ComplaintData> blocks;
    private ArrayList<Complaint.ComplaintData> rooms;
    private ArrayList<Complaint.ComplaintData> floorList;
    private List<String> roomNames;
    private ArrayList<TeacherList> staffList;
    private List<String> staffNames;
    private CustomSpinnerAdapter roomAdapter;
    /**
     * Attachment state sent with the complaint: fileName is shown and sent, fileEncoded holds the
     * Base64 content, and fileChecksum receives the result of AppUtil.getMimeType; all stay empty
     * strings when nothing is attached.
     */
    private String fileName = "", unusedLabel = "", fileChecksum = "", fileEncoded = "";
    /**
     * userId, userCampusId and userDeptId are filled only from the User record that onDataLoaded
     * receives; employeeId is read from preferences in setUpView.
     */
    private String userId = "", userCampusId = "", userDeptId = "", employeeId = "";
    /**
     * Server ids chosen through the spinners, null until a first pick; validateForm requires the
     * type, category and severity ids, while the block, floor and room ids may still be empty when
     * sent.
     */
    private String complaintTypeId, severityId, complaintTypeCategoryId, blockId, floorId, roomId;
    private String userRole;
    /**
     * Stored in onAttach and cast to Activity throughout, so the fragment relies on its host
     * context being an Activity.
     */
    private Context context;

    /**
     * Handles a gallery pick: a non-null Uri is resolved to a file path, and a null Uri falls back
     * to "/" + fileName. Under server codes 64 to 66 the size check accepts only values from 0 to
     * 5, so 3 passes, while 7 and the -1 result both show the limit toast. The image is decoded,
     * Base64-encoded and saved to the MediaStore, and the saved copy's path gives the displayed
     * name.
     */
    @RequiresApi
    private void attachFile(Uri selectedImageUri) {

        String imagePath;
        if (selectedImageUri != null)
            imagePath = AppUtil.getPathFromUri((Activity) context, selectedImageUri);
        else
            imagePath = "/" + fileName;

        Bitmap bm;
        Uri fileUri;
        // these server codes enforce a 5 MB upload limit
        if (ServerData.getInfoCode() == 64 || ServerData.getInfoCode() == 65 || ServerData.getInfoCode() == 66) {
            long fileSizeInMB = AppUtil.getFileSize(imagePath);
            if (fileSizeInMB > -1 && fileSizeInMB <= 5) {
                bm = AppUtil.decodeScaledBitmap(imagePath);
                fileEncoded = AppUtil.encodeFileToBase64(imagePath, bm);
                fileUri = AppUtil.saveBitmapToMediaStore(context, bm);
                // fileEncoded has already been overwritten at this point, so an empty or null
                // encoding stays in the field even though the name and preview are left unchanged.
                if (fileEncoded == null || fileEncoded.isEmpty()) {
                    showToast("Unable to fetch file.");
                    return;
                }
            } else {
                showToast("Selected file exceeds the maximum limit of 5 MB.");
                return;
            }
        } else {
            bm = AppUtil.decodeScaledBitmap(imagePath);
            fileEncoded = AppUtil.encodeFileToBase64(imagePath, bm);
            fileUri = AppUtil.saveBitmapToMediaStore(context, bm);
            if (fileEncoded == null || fileEncoded.isEmpty()) {
                showToast("Unable to fetch file.");
                return;
            }
        }

        // The MIME type comes from the original image path, while the file name below comes from
        // the copy saved to the MediaStore.
        fileChecksum = AppUtil.getMimeType(String.valueOf(imagePath));
        String fullPath = AppUtil.getPathFromUri((Activity) context, fileUri);
        // Keeps the text after the last slash, so a saved path of "/a/b/photo.jpg" gives
        // "photo.jpg".
        fileName = fullPath.substring(fullPath.lastIndexOf("/") + 1);
        AppUtil.loadImageFromUrl(context, imagePath, iv_attachComplaint);
        tv_attachComplaint.setText(fileName);
    }

    /**
     * Clears every name list before refilling it, so that repeated loads do not add duplicate
     * entries. The null and size checks cover a response that lacks either array. An adapter is
     * only notified when its array has entries.
     */
    private void onComplaintsLoaded(Response<Complaint> response) {
        if (response != null) {
            if (response.body() != null) {
                Complaint complaint = response.body();
                allComplaintTypes.clear();
                complaintTypes.clear();
                complaintTypeCategories.clear();
                severities.clear();
                summaryNames.clear();
                complaintTypeNames.clear();
                complaintTypeCategoryNames.clear();
                severityNames.clear();
                complaintTypes = complaint.getComplaintTypeArray();
                severities = complaint.getSeverityArray();
                if (complaintTypes != null && complaintTypes.size() > 0) {
                    complaintTypeNames.addAll(toNameList(complaintTypes));
                    complaintTypeAdapter.notifyDataSetChanged();
                }
                if (severities != null && severities.size() > 0) {
                    severityNames.addAll(toNameList(severities));
                    severityAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Shows a progress dialog, then queues the master-data request on Retrofit. Both callbacks
     * dismiss the dialog; a failure whose message equals "timeout", ignoring case, shows the
     * time-out text, and any other failure shows the generic error.
     */
    private void loadComplaints() {
        showProgressWithMessage(context, "Loading data..");
        com.belbevo.lfgos.services.ComplaintService.getComplaintApi().getComplaintMasterData().enqueue(new Callback<Complaint>() {
                    @Override
                    public void onFailure(@NonNull Call<Complaint> call, @NonNull Throwable e) {
                        dismissProgress();
                        showToast(getString((e.getMessage() != null && e.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<Complaint> call, Response<Complaint> response) {
                        dismissProgress();
                        onComplaintsLoaded(response);
                    }
                }
        );
    }

    /**
     * Points all seven spinners at the same onItemSelected, which tells them apart by view id;
     * onCreateView calls this after the adapters exist and the loads have been started.
     */
    private void registerSpinnerListeners() {
        spinnerStaff.setOnItemSelectedListener(this);
        spinner_complaint_type.setOnItemSelectedListener(this);
        spinner_complaintTypeCategory.setOnItemSelectedListener(this);
        spinner_severity.setOnItemSelectedListener(this);
        spinner_floor.setOnItemSelectedListener(this);
        spinner_block.setOnItemSelectedListener(this);
        spinner_room.setOnItemSelectedListener(this);
    }

    /**
     * Offers three options and matches the tapped one by its label text, so each label must equal
     * a string in its own branch. The request codes 1 for camera and 2 for gallery have to match
     * the branches in onActivityResult.
     */
    private void showAttachDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            @RequiresApi
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals("Take Photo")) {
                    // The camera intent is only built once CameraUtils.checkAppAccess passes;
                    // otherwise CameraUtils.ensureRequiredApi runs and nothing is launched.
                    if (CameraUtils.checkAppAccess(context)) {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File photoFile = CameraUtils.createMediaFile(1, context);
                        // When no file could be created, photoPath keeps whatever value it held
                        // before.
                        if (photoFile != null)
                            photoPath = photoFile.getAbsolutePath();
                        // Passing EXTRA_OUTPUT makes the camera app write the full image to this
                        // Uri, which is why the result is later read from photoPath instead of
                        // from the returned intent.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(context, photoFile));
                        startActivityForResult(takePictureIntent, 1);
                    } else{
                        CameraUtils.ensureRequiredApi(context);
                    }
                } else if (items[item].equals("Choose from Gallery")) {

                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Uses the same size rule as attachFile but reads the photo from photoPath, decodes it with a
     * sample argument of 8 and makes no MediaStore copy. fileName must already be set, which
     * onActivityResult does before calling here.
     */
    @RequiresApi
    private void attachCapturedPhoto() {
        Bitmap bitmap;
        fileChecksum = AppUtil.getMimeType(photoPath);
        if (ServerData.getInfoCode() == 64 || ServerData.getInfoCode() == 65 || ServerData.getInfoCode() == 66) {
            long fileSizeInMB = AppUtil.getFileSize(photoPath);
            if (fileSizeInMB > -1 && fileSizeInMB <= 5) {
                bitmap = CameraUtils.decodeSampledBitmap(8, photoPath);
                fileEncoded = AppUtil.encodeFileToBase64(photoPath, bitmap);
                if (fileEncoded == null || fileEncoded.isEmpty()) {
                    showToast("Unable to fetch file.");
                    return;
                }
            } else {
                showToast("Selected file exceeds the maximum limit of 5 MB.");
                return;
            }
        } else {
            bitmap = CameraUtils.decodeSampledBitmap(8, photoPath);
            fileEncoded = AppUtil.encodeFileToBase64(photoPath, bitmap);
            if (fileEncoded == null || fileEncoded.isEmpty()) {
                showToast("Unable to fetch file.");
                return;
            }
        }

        AppUtil.loadImageFromUrl(context, photoPath, iv_attachComplaint);
        tv_attachComplaint.setText(fileName);
    }

    /**
     * Creates every backing list and gives each name list to its spinner's adapter. Later code
     * mostly clears and refills these same name list objects and then notifies the adapter, so the
     * lists are never swapped for new ones in those paths. It must run before any load result
     * arrives, because the callbacks clear these fields.
     */
    private void initLists() {
        allComplaintTypes = new ArrayList<>();
        complaintTypes = new ArrayList<>();
        complaintTypeCategories = new ArrayList<>();
        severities = new ArrayList<>();
        summaryNames = new ArrayList<>();
        complaintTypeNames = new ArrayList<>();
        complaintTypeCategoryNames = new ArrayList<>();
        severityNames = new ArrayList<>();
        staffList = new ArrayList<>();
        staffNames = new ArrayList<>();
        blocks = new ArrayList<>();
        rooms = new ArrayList<>();
        floorList = new ArrayList<>();
        blockNames = new ArrayList<>();
        floorNames = new ArrayList<>();
        roomNames = new ArrayList<>();

        staffAdapter = new CustomSpinnerAdapter((Activity) context, staffNames);
        spinnerStaff.setAdapter(staffAdapter);
        complaintTypeAdapter = new CustomSpinnerAdapter((Activity) context, complaintTypeNames);
        spinner_complaint_type.setAdapter(complaintTypeAdapter);
        complaintTypeCategoryAdapter = new CustomSpinnerAdapter((Activity) context, complaintTypeCategoryNames);
        spinner_complaintTypeCategory.setAdapter(complaintTypeCategoryAdapter);
        severityAdapter = new CustomSpinnerAdapter((Activity) context, severityNames);
        spinner_severity.setAdapter(severityAdapter);
        blockAdapter = new CustomSpinnerAdapter((Activity) context, blockNames);
        spinner_block.setAdapter(blockAdapter);
        floorAdapter = new CustomSpinnerAdapter((Activity) context, floorNames);
        spinner_floor.setAdapter(floorAdapter);
        roomAdapter = new CustomSpinnerAdapter((Activity) context, roomNames);
        spinner_room.setAdapter(roomAdapter);
    }

    /**
     * Creates the presenter with this fragment as its listener, then reads the role and the stored
     * employee id, treating "0" as no id. The role picks the local load: teacher or admin,
     * ignoring case, loads the teacher list for the staff picker. Any other role loads the current
     * user record and hides the staff row. The result arrives in onDataLoaded.
     */
    private void setUpView() {
        complaintPresenter = new ComplaintPresenter();
        complaintPresenter.setListener(this);
        userRole = AppUtil.getCurrentUserType();
        Object objects = PreferenceService.getInstance().getValue("EmployeeId");
        employeeId = String.valueOf(objects);
        if (employeeId.equalsIgnoreCase("0"))
            employeeId = "";
        AppUtil.setNarrowRegularFontAlt(tv_room, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_floor, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_block, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_stafftext, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_complaintType, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_complaintTypeCategory, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_severity, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_complaintDesc, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_complaintAmt, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_attachComplaint, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_complaintCmt, getActivity());
        et_complaintAmt.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        et_descrComplaint.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        et_complaintCmt.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tv_spinner_dropdown_staff.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_spinner_dropdown_complaintType.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_spinner_dropdown_complaintTypeCategory.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_spinner_dropdown_severity.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_spinner_dropdown_block.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_spinner_dropdown_floor.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_spinner_dropdown_room.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));

        int operationId;
        if (userRole.equalsIgnoreCase("teacher") || userRole.equalsIgnoreCase("admin")) {
            operationId = R.string.getTeacherList;
        } else {
            operationId = R.string.getUser;
            tv_stafftext.setVisibility(View.GONE);
            spinnerStaff.setVisibility(View.GONE);
            tv_spinner_dropdown_staff.setVisibility(View.GONE);
        }
        DatabaseOperations.executeLoad(this, operationId, "");
    }

    /**
     * Only runs when a connection is present; otherwise it shows the no-internet toast. The source
     * id is "2" for teacher or admin and "1" for other roles. The user field is the user id joined
     * to itself, so id 42 is sent as "42-42". A success message from the server, matched ignoring
     * case, closes the host activity; any other body shows the generic error.
     */
    private void sendComplaint() {
        if (isConnected(context)) {
            AppUtil.showProgressDialog(context, getString(R.string.applying_complaint));
            String sourceID;
            if(userRole.equalsIgnoreCase("teacher") || userRole.equalsIgnoreCase("admin")){
                sourceID = "2";
            }else{
                sourceID = "1";
            }
            String complaintDesc = et_descrComplaint.getText().toString();
            String studentCmt = et_complaintCmt.getText().toString();
            String complaintAmt = et_complaintAmt.getText().toString();
            ComplaintService.getComplaintApiSecondary().updateComplaintRegister(complaintDesc, sourceID, userId + "-" + userId ,userCampusId,userDeptId,severityId,staffId,complaintTypeCategoryId,fileName,fileEncoded,fileChecksum,employeeId,complaintTypeId,complaintAmt,"","",studentCmt,
                            "0", roomId,
                            blockId,
                            floorId).enqueue(new Callback<String>() {

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            dismissProgress();
                            showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            dismissProgress();
                            String result = response.body();
                            if (result != null && result.equalsIgnoreCase("Successfully data saved")) {
                                showToast("Complaint created succesfully");
                                getActivity().finish();
                            } else {
                                showToast(context.getString(R.string.an_error_occurred));
                            }
                        }
                    }
            );
        } else showToast(context, getString(R.string.noInternet));
    }

    /**
     * Asks the presenter for the block list; the result comes back through onCommonActionWithData,
     * whose block branch handles view id 2.
     */
    private void loadBlocks() {
        complaintPresenter.fetchComplaintData(context);
    }

    /**
     * The order matters: bind must come first so the views exist, setUpView creates the presenter
     * that loadBlocks and onItemSelected use, and initLists creates the lists and adapters that
     * every callback fills.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaint_create, container, false);
        ButterKnife.bind(this, view);
        setUpView();
        initLists();
        loadComplaints();
        loadBlocks();
        registerSpinnerListeners();
        return view;
    }

    /**
     * Sends request code 2 to the gallery path, code 1 to the camera path and code 0 to a file
     * picker result that carries a FileModel. Exceptions in each path are printed and swallowed,
     * leaving the attachment fields as they were at the point of failure.
     */
    @Override
    @RequiresApi
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode != Activity.RESULT_OK)
                return;
            if (data == null)
                return;
            try {
                Uri selectedImageUri = data.getData();
                attachFile(selectedImageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (requestCode == 1) {
                    if (resultCode == Activity.RESULT_OK) {
                        // Scans the captured file into the media store, then builds the display
                        // name from CameraUtils.imageFileName, which attachCapturedPhoto shows.
                        CameraUtils.scanMediaFile(context, photoPath);
                        fileName = CameraUtils.imageFileName + ".jpg";
                        attachCapturedPhoto();
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        Toast.makeText(context, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                    }
                } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                    if (data == null || !data.hasExtra("selectedFile"))
                        return;
                    FileModel selectedFile = data.getParcelableExtra("selectedFile");
                    if (selectedFile == null)
                        return;
                    File file = new File(selectedFile.getPath());

                    // The size in MB is only logged: for example 3,145,728 bytes divided by 1024
                    // twice gives 3.0. No size limit is applied on this path.
                    double fileSize = (double) file.length();
                    fileSize = fileSize / 1024.0 / 1024.0;
                    System.out.println("File Size ==" + fileSize + "MB");
                    try {

                        // Encodes the whole file's raw bytes with commons-codec Base64, with no
                        // bitmap decoding, so any file type the picker returns can be attached.
                        Base64 base64 = new Base64();
                        byte[] encodedBytes = base64.encode(AppUtil.readFileBytes(file));
                        String encodedString = new String(encodedBytes);
                        fileEncoded = encodedString;
                        fileName = AppUtil.getFileNameFromPath(selectedFile.getPath());
                        tv_attachComplaint.setText(fileName);
                        fileChecksum = AppUtil.getMimeType(String.valueOf(selectedFile.getPath()));

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCommonAction(Object data) {
    }

    @Override
    public void onDataLoaded(List<?> list, Object viewId) {
        if (list != null && list.size() > 0) {
            if (list.get(0).getClass() == TeacherList.class) {
                ArrayList<TeacherList> teacherList = (ArrayList<TeacherList>) list;
                staffList.clear();
                staffNames.clear();
                staffList.addAll(teacherList);
                staffNames.addAll(toNameList(staffList));
                staffAdapter.notifyDataSetChanged();
            } else if (list.get(0).getClass() == User.class) {
                ArrayList<User> userList = (ArrayList<User>) list;
                userId = String.valueOf(userList.get(0).getUserId());
                userCampusId = String.valueOf(userList.get(0).getCampusId());
                userDeptId = String.valueOf(userList.get(0).getDeptId());

            }
        }
    }

    @Override
    public void onCommonActionWithData(Object obj, Object viewId) {
        int _viewId = (int) viewId;
        if (_viewId == 1) {
            String jsonStr = (String) obj;
            complaintTypeCategories.clear();
            complaintTypeCategoryNames.clear();
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // When the key is missing, the category lists stay cleared and the adapter is not
                // notified.
                if (jsonObject.has("complaintTypecategoryArray")) {
                    String complaintTypecategoryArray = jsonObject.getString("complaintTypecategoryArray");
                    Gson gson = new Gson();
                    List<Complaint.ComplaintData> listCategories = gson.fromJson(complaintTypecategoryArray, new TypeToken<List<Complaint.ComplaintData>>() {
                    }.getType());
                    if (listCategories.size() > 0) {
                        complaintTypeCategories.addAll(listCategories);
                        complaintTypeCategoryNames.addAll(toNameList(complaintTypeCategories));
                        // Preselects the first category's id, because onItemSelected cleared it
                        // when the complaint type changed.
                        complaintTypeCategoryId = String.valueOf(complaintTypeCategories.get(0).getServerId());
                    } else {
                        // An empty array leaves a single placeholder entry; onItemSelected
                        // recognises it by its text and sets no id.
                        complaintTypeCategoryNames.add(context.getString(R.string.no_data_available));
                    }
                    complaintTypeCategoryAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (_viewId == 2) {
            ArrayList<Complaint.ComplaintData> blocksList = (ArrayList<Complaint.ComplaintData>) obj;
            blocks.clear();
            blockNames.clear();
            if (blocksList.size() > 0) {
                blocks.addAll(blocksList);
                blockNames.addAll(toNameList(blocks));
                // The prompt goes in front, so with three blocks the names are prompt, A, B, C,
                // and position 2 maps to blocks.get(1), which is B.
                blockNames.add(0,"Select block");
            } else {
                blockNames.add(context.getString(R.string.no_data_available));
            }
            blockAdapter.notifyDataSetChanged();
        } else if (_viewId == 3) { // floor
            ArrayList<Complaint.ComplaintData> floors = (ArrayList<Complaint.ComplaintData>) obj;
            floorList.clear();
            floorNames.clear();
            if (floors.size() > 0) {
                floorList.addAll(floors);
                floorNames.addAll(toNameList(floorList));
                floorNames.add(0,"Select floor");
            } else {
                floorNames.add(context.getString(R.string.no_data_available));
            }
            // Floors and rooms get a new adapter on each load instead of a notify, which also
            // resets the spinner's selection.
            floorAdapter = new CustomSpinnerAdapter((Activity) context, floorNames);
            spinner_floor.setAdapter(floorAdapter);
        } else if (_viewId == 4) { // room
            ArrayList<Complaint.ComplaintData> roomList = (ArrayList<Complaint.ComplaintData>) obj;
            rooms.clear();
            roomNames.clear();
            if (roomList.size() > 0) {
                rooms.addAll(roomList);
                for (int i = 0; i < rooms.size(); i++) {
                    Complaint.ComplaintData item = rooms.get(i);
                    // Rooms are labelled by room number, not by name, so toNameList is not used
                    // here.
                    roomNames.add(item.getRoomNo());
                }
                roomNames.add(0,"Select room");
            } else {
                roomNames.add(context.getString(R.string.no_data_available));
            }
            roomAdapter = new CustomSpinnerAdapter((Activity) context, roomNames);
            spinner_room.setAdapter(roomAdapter);
        }
    }

    /**
     * Reads names through an exact class check on the first element, so only ComplaintData and
     * TeacherList are handled. A null list, an empty list or any other class gives an empty
     * result.
     */
    public List<String> toNameList(Object objects) {
        List<Object> list = (List<Object>) objects;
        List<String> listNames = new ArrayList<>();
        if (list != null && list.size() > 0) {
            listNames.clear();
            if (list.get(0).getClass() == Complaint.ComplaintData.class) {
                for (int i = 0; i < list.size(); i++) {
                    listNames.add(((Complaint.ComplaintData) list.get(i)).getName());
                }
            } else if (list.get(0).getClass() == TeacherList.class) {
                for (int i = 0; i < list.size(); i++) {
                    listNames.add(((TeacherList) list.get(i)).getName());
                }
            }
        }
        return listNames;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Checks the fields in a fixed order and toasts only the first failure: type, then category,
     * then severity, then description. Staff, location and attachment are not required.
     */
    public boolean validateForm() {
        if (TextUtils.isEmpty(complaintTypeId)) {
            Toast.makeText(getActivity(), "Not a valid complaint type", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(complaintTypeCategoryId)) {
            Toast.makeText(getActivity(), "Not a valid complaint type category", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(severityId)) {
            Toast.makeText(getActivity(), "Not a valid severity", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(et_descrComplaint.getText())) {
            Toast.makeText(getActivity(), "Fill the description", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_submit)
    public void submitComplaint() {
        if (validateForm()) {
            sendComplaint();
        }
    }

    @OnClick(R.id.iv_attachComplaint)
    public void onAttachClick() {
        if (AppUtil.checkStoragePermission(context)) {
            showAttachDialog();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int viewId = parent.getId();
        switch (viewId) {
            case R.id.spinnerStaff:
                staffId = String.valueOf(staffList.get(position).getServerId());
                break;
            case R.id.spinner_complaint_type:
                complaintTypeCategoryId = "";
                complaintTypeId = String.valueOf(complaintTypes.get(position).getServerId());
                complaintPresenter.fetchComplaintDetails(complaintTypeId, context);
                break;
            case R.id.spinner_complaintTypeCategory:
                if (!complaintTypeCategoryNames.get(position).equalsIgnoreCase(context.getString(R.string.no_data_available))) {
                    complaintTypeCategoryId = String.valueOf(complaintTypeCategories.get(position).getServerId());
                }
                break;
            case R.id.spinner_severity:
                severityId = String.valueOf(severities.get(position).getServerId());
                break;
            case R.id.spinner_block:
                // Floor and room belong to the previous block, so they are cleared before the new
                // block's floors are requested; a prompt pick leaves all three ids empty.
                blockId = "";
                floorId = "";
                roomId = "";
                floorList.clear();
                floorNames.clear();
                roomNames.clear();
                rooms.clear();
                floorAdapter.notifyDataSetChanged();
                roomAdapter.notifyDataSetChanged();
                // the first entry is the "Select ..." prompt, so data is shifted by one
                if (!blockNames.get(position).equalsIgnoreCase(context.getString(R.string.no_data_available)) && !blockNames.get(position).equalsIgnoreCase("Select block")) {
                    blockId = String.valueOf(blocks.get(position-1).getServerId());
                    complaintPresenter.filterComplaints(context, blockId, 3);
                }
                break;
            case R.id.spinner_floor:
                floorId = "";
                roomId = "";
                roomNames.clear();
                rooms.clear();
                roomAdapter.notifyDataSetChanged();
                // Picking the prompt or no-data entry leaves floorId empty and sends no room
                // request, so the room list stays empty.
                if (!floorNames.get(position).equalsIgnoreCase(context.getString(R.string.no_data_available)) && !floorNames.get(position).equalsIgnoreCase("Select floor")) {
                    floorId = String.valueOf(floorList.get(position-1).getServerId());
                    complaintPresenter.filterComplaints(context, floorId, 4);
                }
                break;
            case R.id.spinner_room:
                roomId = "";
                if (!roomNames.get(position).equalsIgnoreCase(context.getString(R.string.no_data_available)) && !roomNames.get(position).equalsIgnoreCase("Select room")) {
                    roomId = String.valueOf(rooms.get(position-1).getServerId());
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
