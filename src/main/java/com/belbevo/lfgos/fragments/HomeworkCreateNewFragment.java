/*
 * Lets a user fill in a homework entry and send it to the server. The entry holds a class, one or
 * more sections and subjects, an assignment type, a title, dates, a description and up to five
 * file attachments. Classes, sections and assignment types come from the local database through
 * DatabaseOperations; every result arrives in onDataLoaded and is routed by element type and by
 * the shared requestType field. Subjects come from a network call made once sections are chosen,
 * and attachments return through onActivityResult into the attachments list. Submitting runs
 * onSubmit, validateInputs, a confirm dialog, an InternetCheck callback, submitHomework and, on
 * success, resetForm.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.HomeworkActivity;
import com.belbevo.lfgos.adapters.AttachmentAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.EmployeeSubjects;
import com.belbevo.lfgos.domains.CommonMultiSpinnerBean;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.Homework;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.domain.AttachmentData;
import com.belbevo.lfgos.services.HomeworkService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.InternetCheck;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.calender.MyCalendar;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment to create homework.
 */
public class HomeworkCreateNewFragment extends BaseFragment implements AttachmentAdapter.AttachmentListner,
        DatabaseOperations.LocalDatabase, InternetCheck.InternetStatus, Listeners.CommonListener, MultiSelectionSpinner.OnMultipleItemsSelectedListener {

    /**
     * Passed to the adapters and multi-selection spinners as an identifier, and used as the
     * adapter tag for the attachment list.
     */
    private static final String logTag = HomeworkCreateNewFragment.class.getSimpleName();

    @BindView(R.id.sp_class)
    Spinner sp_class;

    @BindView(R.id.sp_section)
    MultiSelectionSpinner sp_section;

    @BindView(R.id.sp_subject)
    MultiSelectionSpinner sp_subject;

    @BindView(R.id.et_assignmentName)
    EditText et_assignmentName;

    @BindView(R.id.et_description)
    EditText et_description;

    @BindView(R.id.sp_assignmentType)
    Spinner sp_assignmentType;

    @BindView(R.id.rv_homeworkAttach)
    RecyclerView rv_homeworkAttach;

    @BindView(R.id.iv_attach)
    ImageView iv_attach;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_class)
    TextView tv_class;

    @BindView(R.id.tv_section)
    TextView tv_section;

    @BindView(R.id.tv_subject)
    TextView tv_subject;

    @BindView(R.id.tv_assignment)
    TextView tv_assignment;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_deadlineDate)
    TextView tv_deadlineDate;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.tv_attach)
    TextView tv_attach;

    @BindView(R.id.tv_date_text)
    TextView tv_date_text;

    @BindView(R.id.tv_duedate_text)
    TextView tv_duedate_text;

    /**
     * Set in onAttach, which runs before onCreate, so onCreate can already cast it to
     * HomeworkActivity.
     */
    private Context context;
    /**
     * The host activity, which is told through onCommonActionWithData(null, null) after a homework
     * is created.
     */
    private Listeners.CommonListener commonListener;
    private String userType;
    private String[] classNames;
    private String[] sectionNames;
    private String[] sectionIds;
    private String[] subjectNames;
    private String[] assignmentTypeNames;
    /**
     * The four lookup lists are created empty in onCreate and later cleared and refilled in place,
     * so the spinner listeners, which index into them, always see the current contents.
     */
    private ArrayList<ClassesData> classes;
    private ArrayList<ClassesData> sections;
    private List<EmployeeSubjects.EmployeeSubjectsData> subjects;
    private List<Homework> assignmentTypes;
    /**
     * The selected ids sent on submit; sectionId and subjectId may hold several ids joined by
     * commas, and an empty string means nothing is selected.
     */
    private String classId;
    private String sectionId;
    private String subjectId;
    private String assignmentTypeId;
    /**
     * Tells onDataLoaded whether an incoming ClassesData list is the employee's classes or the
     * sections of a class, because both loads return the same element type.
     */
    private String requestType;
    private String[] subjectIds;
    /**
     * Becomes true once the user record has been read, so submitHomework asks the database for it
     * at most once.
     */
    private boolean userLoaded;

    /**
     * Both tags are handed to the multi-selection spinners and come back in onItemsSelected to
     * tell the section and subject spinners apart.
     */
    private final String sectionSpinnerTag = "HomeworkSectionSpinner";
    private final String subjectSpinnerTag = "HomeworkSubjectSpinner";

    /**
     * Both must be set before a submit can go out; onCreate takes them from the activity, and a
     * user record from the database can fill them in later.
     */
    private String academicYearId;
    private int employeeId;
    private String assignmentTitle, assignmentDate, dueDate, remarks = "";

    /**
     * Details of the most recently picked file; each new AttachmentData is built from these fields
     * before it joins the list.
     */
    private String attachmentMimeType = "";
    private String attachmentFileName = "";
    private String attachmentFilePath = "";
    /**
     * Absolute path of the file the camera writes to, kept between launching the capture intent
     * and its result arriving.
     */
    private String cameraImagePath;
    private String sourceScreen = "";

    /**
     * Always one more than attachments.size(); adding, deleting and resetting all keep that
     * relation, and selectAttachment refuses to add more once it passes 5.
     */
    private int attachmentCounter = 1;

    /**
     * Prefix for each multipart part name, so the attachments go out as image_1, image_2 and so
     * on.
     */
    private String attachmentNamePrefix = "image_";

    /**
     * Turns a gallery result into an attachment: a content URI is resolved to a file path; without
     * a URI the path comes from the given directory plus attachmentFileName.
     */
    @RequiresApi
    private void attachFile(Uri contentURI, String path) {
        String fileToAttachPath;
        if (contentURI != null) {
            fileToAttachPath = AppUtil.getPathFromUri((Activity) context, contentURI);
        } else {
            fileToAttachPath = path + "/" + attachmentFileName;
        }
        File f = new File(fileToAttachPath);
        // A missing file adds nothing and leaves the counter unchanged, so the counter stays in
        // step with the list.
        if (f.exists()) {
            attachmentMimeType = AppUtil.getMimeType(String.valueOf(fileToAttachPath));
            // The display name is the last path segment, for example photo.jpg from a path ending
            // in /DCIM/photo.jpg.
            attachmentFileName = fileToAttachPath.substring(fileToAttachPath.lastIndexOf("/") + 1);
            // What gets uploaded is the path returned by compressImageIfNeeded, which may be a
            // different file from the one picked.
            attachmentFilePath = AppUtil.compressImageIfNeeded(context, fileToAttachPath, false);
            currentAttachment = new AttachmentData();
            currentAttachment.setMimeType(attachmentMimeType);
            currentAttachment.setFilename(attachmentFileName);
            currentAttachment.setFilePath(attachmentFilePath);
            currentAttachment.setPartName(attachmentNamePrefix + attachmentCounter);
            attachments.add(currentAttachment);
            attachmentCounter++;
            attachmentAdapter.notifyDataSetChanged();
        } else {
            showToast("Unable to fetch file.");
        }
    }

    /**
     * Shows the picker dialog; each choice starts an activity with its own request code (1 camera,
     * 2 gallery, 0 file picker), which onActivityResult uses to tell the results apart.
     */
    private void showAttachmentOptions() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Choose from Files", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            @RequiresApi
            public void onClick(DialogInterface dialog, int item) {
                // The choice is found by comparing the tapped label, so these strings must match
                // the options array above.
                if (options[item].equals("Take Photo")) {
                    boolean cameraAvailable = CameraUtils.checkAppAccess(context);
                    // Without camera access it only calls ensureRequiredApi and launches nothing;
                    // the user has to choose again.
                    if (!cameraAvailable) {
                        CameraUtils.ensureRequiredApi(context);
                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = CameraUtils.createMediaFile(1, context);
                        if (file != null) {
                            // The path is stored before the capture starts because the photo is
                            // written to this file through EXTRA_OUTPUT, and attachCapturedPhoto
                            // reads it from here once the result arrives.
                            cameraImagePath = file.getAbsolutePath();
                        }
                        attachmentFileName = CameraUtils.imageFileName + ".jpg";
                        Uri fileUri = CameraUtils.getFileUri(context, file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        startActivityForResult(intent, 1);
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (options[item].equals("Choose from Files")) {
                    Intent intent = new Intent(context, FilePickActivity.class);
                    // The file picker is limited to the extensions listed in
                    // CameraUtils.documentExtensions.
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
    private void attachCapturedPhoto() {
        attachmentMimeType = AppUtil.getMimeType(cameraImagePath);
        File f = new File(cameraImagePath);
        if (f.exists()) {
            attachmentFileName = cameraImagePath.substring(cameraImagePath.lastIndexOf("/") + 1);
            attachmentFilePath = AppUtil.compressImageIfNeeded(context, cameraImagePath, false);
            currentAttachment = new AttachmentData();
            currentAttachment.setMimeType(attachmentMimeType);
            currentAttachment.setFilename(attachmentFileName);
            currentAttachment.setFilePath(attachmentFilePath);
            currentAttachment.setPartName(attachmentNamePrefix + attachmentCounter);
            attachments.add(currentAttachment);
            attachmentCounter++;
            attachmentAdapter.notifyDataSetChanged();
        } else {
            showToast("Unable to fetch file.");
        }
    }

    /**
     * Joins the ids of the selected spinner items with commas, for example items with ids 4 and 7
     * give "4,7"; a null or empty list gives an empty string, which the callers treat as no
     * selection.
     */
    private String joinIds(List<?> selected) {

        String ids = "";
        if (selected != null && selected.size() > 0) {
            // The unchecked cast assumes the multi-selection spinner reports
            // CommonMultiSpinnerBean items.
            for (CommonMultiSpinnerBean classData : (List<CommonMultiSpinnerBean>) selected) {
                if (!TextUtils.isEmpty(ids)) {
                    ids = ids + "," + classData.getId();
                } else {
                    ids = String.valueOf(classData.getId());
                }
            }
        }
        return ids;
    }

    private void setupAttachmentList() {
        // The adapter shares the attachments list created in onCreate, so later changes to that
        // list only need notifyDataSetChanged.
        attachmentAdapter = new AttachmentAdapter(context, attachments, logTag);
        attachmentAdapter.setAttachmentListener(this);
        rv_homeworkAttach.setAdapter(attachmentAdapter);
        rv_homeworkAttach.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Sends the homework once an academic year id and a non-zero employee id are known; otherwise
     * it loads the user record first, and onDataLoaded calls back here.
     */
    private void submitHomework() {
        // The description is read at send time, not during validation, so it is never checked for
        // being empty.
        String description = et_description.getText().toString();
        if (academicYearId != null && !TextUtils.isEmpty(academicYearId) && employeeId != 0) {
            showProgressWithMessage(context, getString(R.string.creating_homework));
            Call<String> call;
            // With attachments the request is multipart, with each field as a plain-text part and
            // each file as a form-data part named by its partName.
            if (attachments.size() > 0) {
                List<MultipartBody.Part> list = new ArrayList<>();
                for (int i = 0; i < attachments.size(); i++) {
                    File file = new File(attachments.get(i).getFilePath());
                    // An attachment whose file no longer exists is left out of the parts, but the
                    // first attachment's name is still sent as the file name field.
                    if (file.exists()) {
                        list.add(MultipartBody.Part.createFormData(attachments.get(i).getPartName(), attachments.get(i).getFilename(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
                    }

                }
                // Only the first attachment's name and MIME type fill the single file name and
                // type fields; "jpeg" is used when no type can be worked out.
                String attachmentType = AppUtil.getMimeType(attachments.get(0).getFilename());
                call = HomeworkService.getStringClient().createMultipleHomework(
                        RequestBody.create(MediaType.parse("text/plain"), classId),
                        RequestBody.create(MediaType.parse("text/plain"), sectionId),
                        RequestBody.create(MediaType.parse("text/plain"), subjectId),
                        RequestBody.create(MediaType.parse("text/plain"), assignmentTypeId),
                        RequestBody.create(MediaType.parse("text/plain"), assignmentTitle),
                        RequestBody.create(MediaType.parse("text/plain"), assignmentDate),
                        RequestBody.create(MediaType.parse("text/plain"), dueDate),
                        RequestBody.create(MediaType.parse("text/plain"), description),
                        RequestBody.create(MediaType.parse("text/plain"), attachments.get(0).getFilename()),
                        RequestBody.create(MediaType.parse("text/plain"), attachmentType != null ? attachmentType : "jpeg"),
                        RequestBody.create(MediaType.parse("text/plain"), academicYearId),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(employeeId)),
                        RequestBody.create(MediaType.parse("text/plain"), "0"),
                        list);
            } else {
                // Without attachments a plain call is made, passing the attachmentFileName and
                // attachmentMimeType fields as they currently stand.
                call = HomeworkService.getStringClient().createHomework(classId, sectionId, subjectId, assignmentTypeId, assignmentTitle, assignmentDate, dueDate, description, attachmentFileName, attachmentMimeType, academicYearId, String.valueOf(employeeId), "0", remarks);
            }
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> task, Throwable call) {
                    dismissProgress();
                    AppUtil.showToastOnUiThread(context, getString(R.string.time_out));
                }

                @Override
                public void onResponse(Call<String> task, Response<String> response) {
                    dismissProgress();
                    if (response != null) {
                        String data = response.body();
                        // Success is recognised only by a body equal, ignoring case, to the
                        // data_saved string resource; any other body, including an empty one,
                        // shows the generic error.
                        if (data != null && data.equalsIgnoreCase(getString(R.string.data_saved))) {
                            // The host activity is notified before the form is cleared.
                            commonListener.onCommonActionWithData(null, null);
                            showToast(getString(R.string.homework_created));
                            resetForm();
                        } else {
                            AppUtil.showToastOnUiThread(context, getString(R.string.an_error_occurred));
                        }
                    }
                }
            });
        } else {
            // The first time the ids are missing the user record is loaded; if they are still
            // missing after that, the user is asked to refresh instead of looping.
            if (!userLoaded) {
                DatabaseOperations.executeLoad(this, R.string.getUser, "");
            } else {
                String message = "An error occurred. Please try again after refreshing the app.";
                AppUtil.showToastOnUiThread(context, message);
            }
        }
    }

    /**
     * Gives the labels and both edit fields the regular typeface fetched from AppUtil.
     */
    private void applyTypefaces() {
        AppUtil.getBoldTypeface((Activity) context);
        Typeface typeface = AppUtil.getRegularTypeface((Activity) context);
        tv_class.setTypeface(typeface);
        tv_section.setTypeface(typeface);
        tv_subject.setTypeface(typeface);
        tv_assignment.setTypeface(typeface);
        tv_title.setTypeface(typeface);
        tv_date.setTypeface(typeface);
        tv_duedate_text.setTypeface(typeface);
        tv_date_text.setTypeface(typeface);
        tv_deadlineDate.setTypeface(typeface);
        tv_description.setTypeface(typeface);
        tv_attach.setTypeface(typeface);
        et_assignmentName.setTypeface(typeface);
        et_description.setTypeface(typeface);
    }

    /**
     * Requests the assignment types and, after a short delay, the employee's classes.
     */
    private void loadInitialData() {
        // Underlines the whole attach label by wrapping its trimmed text in a span that runs from
        // index 0 to its full length.
        String yourText = this.tv_attach.getText().toString().trim();
        SpannableString content = new SpannableString(yourText);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        this.tv_attach.setText(content);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // requestType is set when the delayed task runs, so a sections or assignment-types
                // result arriving after that is read against this value.
                requestType = "EMPLOYEE_CLASSES";
                DatabaseOperations.executeLoad(HomeworkCreateNewFragment.this, R.string.getEmployeeClasses, requestType);
            }
        }, 300);
        // This request is issued before the delayed classes request; its results are Homework
        // items, which onDataLoaded routes by type rather than by requestType.
        requestType = "ASSIGNMENT_TYPES";
        DatabaseOperations.executeLoad(HomeworkCreateNewFragment.this, R.string.getAssignmentTypes, requestType);
        // Uses the same dd/MM/yyyy pattern that validateInputs parses.
        tv_date.setText(AppUtil.formatCurrentDate("dd/MM/yyyy"));
        AppUtil.setNarrowRegularFontAlt(this.tv_duedate_text, (Activity) (context));
        AppUtil.setNarrowRegularFontAlt(this.tv_title, (Activity) (context));
        AppUtil.setNarrowRegularFontAlt(this.tv_description, (Activity) (context));
        AppUtil.setNarrowRegularFontAlt(this.tv_attach, (Activity) (context));
    }

    /**
     * Wires the two single-selection spinners; section and subject selections arrive through
     * onItemsSelected instead.
     */
    private void setupSpinnerListeners() {
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select a class" prompt, so real classes are offset by one:
                // position 3 maps to classes.get(2).
                if (position != 0) {
                    String itemValue = parent.getItemAtPosition(position).toString();
                    classId = String.valueOf(classes.get(position - 1).getServerId());
                    // A new class invalidates the earlier section and subject choices, so both ids
                    // are cleared before the sections of the new class are loaded.
                    sectionId = "";
                    subjectId = "";
                    if (subjects != null) {
                        subjects.clear();
                        populateSubjectSpinner();
                    }
                    // Set before the load so the ClassesData result fills the section spinner
                    // rather than the class list.
                    requestType = "EMPLOYEE_SECTIONS";
                    DatabaseOperations.executeLoadByArgs(HomeworkCreateNewFragment.this, R.string.getEmployeeClassesOrSections, new String[]{classId, "EMPLOYEE_SECTIONS"});
                } else {
                    // Picking the prompt clears the class and empties both dependent spinners.
                    classId = "";
                    if (sections != null) {
                        sections.clear();
                        populateSectionSpinner();
                    }
                    if (subjects != null) {
                        subjects.clear();
                        populateSubjectSpinner();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_assignmentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same prompt offset as the class spinner; position 0 leaves assignmentTypeId
                // empty, which validateInputs rejects.
                assignmentTypeId = position != 0 ? String.valueOf(assignmentTypes.get(position - 1).getHomeworkId()) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the class names with a leading prompt, so the array is one longer than the list; an
     * empty list shows a single non-clickable message.
     */
    private void populateClassSpinner() {
        if (classes.size() > 0) {
            classNames = new String[classes.size() + 1];
            sp_class.setClickable(true);
            classNames[0] = "Select a class";
            int i = 0;
            for (ClassesData classStandEntity : classes) {
                i++;
                classNames[i] = classStandEntity.getName();
            }
        } else {
            classNames = new String[]{"Classes not defined"};
            sp_class.setClickable(false);
        }
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(((Activity) context), classNames);
        sp_class.setAdapter(adapter);
    }

    /**
     * Sections have no prompt entry: names and ids are parallel arrays with the same index, and
     * the multi-selection spinner reports back through onItemsSelected with sectionSpinnerTag.
     */
    private void populateSectionSpinner() {
        if (sections.size() > 0) {
            sectionNames = new String[sections.size()];
            sectionIds = new String[sections.size()];
            sp_section.setClickable(true);
            int i = 0;
            for (ClassesData classesData : sections) {
                sectionNames[i] = classesData.getName();
                sectionIds[i] = String.valueOf(classesData.getServerId());
                i++;
            }
            sp_section.setItems(sectionNames, sectionIds, true, logTag);
            sp_section.setSelectionListener(this, true, sectionSpinnerTag);
        } else {
            // With no sections a single message is shown with null ids and the flag set to false.
            sectionNames = new String[]{"Sections not available."};
            sp_section.setItems(sectionNames, null, false, logTag);
        }
    }

    /**
     * Mirrors populateSectionSpinner for subjects, with ids taken from getId and selections
     * reported under subjectSpinnerTag.
     */
    private void populateSubjectSpinner() {
        if (subjects.size() > 0) {
            subjectNames = new String[subjects.size()];
            subjectIds = new String[subjects.size()];
            sp_subject.setClickable(true);
            int i = 0;
            for (EmployeeSubjects.EmployeeSubjectsData subjectData : subjects) {
                subjectNames[i] = subjectData.getName();
                subjectIds[i] = String.valueOf(subjectData.getId());
                i++;
            }
            sp_subject.setItems(subjectNames, subjectIds, true, logTag);
            sp_subject.setSelectionListener(this, true, subjectSpinnerTag);
        } else {
            subjectNames = new String[]{"Subjects not available."};
            sp_subject.setItems(subjectNames, null, false, logTag);

        }
    }

    /**
     * Mirrors populateClassSpinner: a prompt at index 0 followed by the type names, matching the
     * position minus one lookup in the type listener.
     */
    private void populateAssignmentTypeSpinner() {
        if (assignmentTypes.size() > 0) {
            assignmentTypeNames = new String[assignmentTypes.size() + 1];
            sp_assignmentType.setClickable(true);
            assignmentTypeNames[0] = "Select a assignment type";
            int i = 0;
            for (final Homework assignmentType : assignmentTypes) {
                i++;
                assignmentTypeNames[i] = assignmentType.getName();
            }
        } else {
            assignmentTypeNames = new String[]{"Assignment types not defined"};
            sp_assignmentType.setClickable(false);
        }
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(((Activity) context), assignmentTypeNames);
        sp_assignmentType.setAdapter(adapter);
    }

    /**
     * Creates the fragment with an empty arguments bundle; it needs no arguments to start.
     */
    public static HomeworkCreateNewFragment newInstance() {
        HomeworkCreateNewFragment fragment = new HomeworkCreateNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound first because every following step reads the bound fields; the
        // attachment list is set up after the loads are started.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_homework_new_create, container, false);
        ButterKnife.bind(this, view);
        loadInitialData();
        applyTypefaces();
        setupSpinnerListeners();
        setupAttachmentList();

        return view;
    }

    private AttachmentData currentAttachment;
    private ArrayList<AttachmentData> attachments;
    private AttachmentAdapter attachmentAdapter;

    /**
     * Handles results from the three launches made in showAttachmentOptions, telling them apart by
     * request code; any exception thrown while adding an attachment is caught and printed.
     */
    @Override
    @RequiresApi
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file;
        Uri selectedImage;
        double fileSize;

        try {
            // Gallery result: the content URI is resolved inside attachFile.
            if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                selectedImage = data.getData();
                attachFile(selectedImage, "");
            } else if (requestCode == 1) {
                // Camera result: the photo is registered with the media scanner before it is
                // attached; a cancelled capture only shows a message.
                if (resultCode == Activity.RESULT_OK) {
                    CameraUtils.scanMediaFile(context, cameraImagePath);
                    attachCapturedPhoto();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(context, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                if (data == null || !data.hasExtra("selectedFile")) {
                    return;
                }
                FileModel selectedFile = data.getParcelableExtra("selectedFile");
                if (selectedFile == null) {
                    return;
                }
                attachmentFileName = AppUtil.getFileNameFromPath(selectedFile.getPath());
                attachmentMimeType = AppUtil.getMimeType(String.valueOf(selectedFile.getPath()));
                file = new File(selectedFile.getPath());
                long size = file.length();
                // Bytes are converted to megabytes: 6291456 bytes gives 6.0 and is refused, while
                // 5242880 gives exactly 5.0 and is accepted.
                fileSize = (double) size / 1024.0 / 1024.0;
                System.out.println("File Size ==" + fileSize + "MB");
                if (fileSize <= 5.0) {
                    // Picked documents are attached from their own path, with no compression step
                    // as for images.
                    attachmentFilePath = selectedFile.getPath();
                } else {
                    attachmentFilePath = "";
                    showToast("File size should not exceed 5 MB.");
                    return;
                }
                currentAttachment = new AttachmentData();
                currentAttachment.setMimeType(attachmentMimeType);
                currentAttachment.setFilename(attachmentFileName);
                currentAttachment.setFilePath(attachmentFilePath);
                currentAttachment.setPartName(attachmentNamePrefix + attachmentCounter);
                attachments.add(currentAttachment);
                attachmentCounter++;
                attachmentAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The host must implement Listeners.CommonListener; any other activity makes this cast throw a
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.commonListener = (Listeners.CommonListener) context;
    }

    /**
     * Callback from InternetCheck; connectCode tells which action was waiting on the check.
     */
    @Override
    public void onInternetStatus(Boolean aBoolean, String connectCode) {
        // These locals come from the activity's getAdminSession and getBranchId and are what the
        // subject request sends; the fields of the same name are not used here.
        String academicID = ((HomeworkActivity) context).getAdminSession();
        int employeeId = ((HomeworkActivity) context).getBranchId();
        LogUtils.logInfo("", ":::: Academic Year Id: " + academicID + ", And Employee Id: " + employeeId);
        if (aBoolean && connectCode != null) {
            if (connectCode.equalsIgnoreCase("SUBJECT_API")) {
                /**
                 * Fetch the subjects of the employee for the selected class and sections.
                 */
                HashMap<String, String> data = new HashMap<>();
                data.put("employeeid", String.valueOf(employeeId));
                // sectionId may be a comma-separated list when several sections are selected.
                data.put("sectionid", String.valueOf(sectionId));
                data.put("classid", String.valueOf(classId));
                data.put("academicyearid", String.valueOf(academicID));
                HomeworkService.getHomeworkApi().getEmployeeSubjects(data).enqueue(new Callback<EmployeeSubjects>() {
                    @Override
                    public void onFailure(Call<EmployeeSubjects> call, Throwable t) {
                        dismissProgress();
                        if (context != null) {
                            AppUtil.showToastOnUiThread(context, getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onResponse(Call<EmployeeSubjects> call, Response<EmployeeSubjects> response) {
                        dismissProgress();
                        EmployeeSubjects subjectsData = response.body();

                        if (subjectsData != null) {
                            List<EmployeeSubjects.EmployeeSubjectsData> subjectList = subjectsData.getSubjectArray();
                            // The existing list is refilled in place; if the response carries no
                            // subject array the list is left empty and the spinner is not rebuilt.
                            if (subjects != null) {
                                subjects.clear();
                                if (subjectList != null) {
                                    subjects.addAll(subjectList);
                                    populateSubjectSpinner();
                                }
                            } else {
                                AppUtil.showToastOnUiThread(context, getString(R.string.no_subject_available));
                                subjectNames = new String[]{"Subjects not available."};
                                sp_subject.setItems(subjectNames, null, false, logTag);
                            }
                        } else {
                            AppUtil.showToastOnUiThread(context, getString(R.string.an_error_occurred));
                        }
                    }
                });
            } else if (connectCode.equalsIgnoreCase("SUBMIT_API")) {
                // The connectivity check for a confirmed submit leads here.
                submitHomework();
            }
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    /**
     * Failure callback from the host; it closes the progress dialog and shows the time-out
     * message.
     */
    @Override
    public void onCommonAction(Object object) {
        dismissProgress();
        AppUtil.showToastOnUiThread(context, getString(R.string.time_out));
    }

    /**
     * Shows a one-button alert naming both dates; it is shown from validateInputs.
     */
    public void showDueDateError(String duedate, String date) {
        String alertMsg = "Due date (" + duedate + ") cannot be less than homework creation date (" + date + ").";
        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }

            @Override
            public void onDialogNegative(DialogInterface dialogInterface) {
            }
        }, alertMsg, false);
    }

    @Override
    public void onIndicesSelected(List<Integer> list, String spinnerTag) {

    }

    /**
     * Receives every local database result and routes it by the runtime class of the first
     * element; a null or empty list is ignored, so an empty result leaves the spinners as they
     * were.
     */
    @Override
    public void onDataLoaded(List<?> aClasses, Object obj) {
        if (aClasses != null && aClasses.size() > 0) {
            if (aClasses.get(0).getClass() == ClassesData.class) {
                // Both classes and sections arrive as ClassesData, so the last requestType decides
                // which list is replaced.
                if (requestType.equalsIgnoreCase("EMPLOYEE_CLASSES")) {
                    if (classes != null) {
                        classes.clear();
                    }
                    assert classes != null;
                    classes.addAll((Collection<? extends ClassesData>) aClasses);
                    populateClassSpinner();
                } else if (requestType.equalsIgnoreCase("EMPLOYEE_SECTIONS")) {
                    if (sections != null) {
                        sections.clear();
                    }
                    assert sections != null;
                    sections.addAll((Collection<? extends ClassesData>) aClasses);
                    populateSectionSpinner();
                }
            } else if (aClasses.get(0).getClass() == Homework.class) {
                if (assignmentTypes != null) {
                    assignmentTypes.clear();
                }
                assert assignmentTypes != null;
                assignmentTypes.addAll((Collection<? extends Homework>) aClasses);
                populateAssignmentTypeSpinner();
            } else if (aClasses.size() > 0 && aClasses.get(0).getClass() == User.class) {
                // The user record fills in the ids submitHomework was missing and then retries it;
                // userLoaded stops the next attempt from loading again.
                userLoaded = true;
                User user = (User) aClasses.get(0);
                employeeId = user.getEmployeeId();
                // For the ADMIN_STUDENT_DETAILS source screen the academic year from the activity
                // is kept; otherwise teachers use the current academic year id and other user
                // types the plain academic year id.
                if (!sourceScreen.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                    academicYearId = userType.equalsIgnoreCase("teacher") ? user.getCurrentAcademicYearId() : user.getAcademicYearId();
                }
                submitHomework();
            }
        }
    }

    /**
     * Called by the multi-selection spinners; choosing sections starts the connectivity check that
     * leads to the subject request, and choosing subjects only records their ids.
     */
    @Override
    public void onItemsSelected(List<?> list, String spinnerTag) {
        if (spinnerTag.equalsIgnoreCase(sectionSpinnerTag)) {
            sectionId = joinIds(list);
            if (!TextUtils.isEmpty(sectionId)) {
                new InternetCheck(context, "SUBJECT_API", this);
            } else {
                Toast.makeText(context, "No Section Selected", Toast.LENGTH_SHORT).show();
            }
        } else if (spinnerTag.equalsIgnoreCase(subjectSpinnerTag)) {
            subjectId = joinIds(list);
        }
    }

    /**
     * Checks the fields in a fixed order and shows a message for the first one that fails, so the
     * user fixes one field at a time.
     */
    public boolean validateInputs() {
        try {
            assignmentTitle = et_assignmentName.getText().toString();
            assignmentDate = tv_date.getText().toString();
            dueDate = tv_deadlineDate.getText().toString();
            if (TextUtils.isEmpty(classId) || classId.equalsIgnoreCase("Select a class")) {
                Toast.makeText(getActivity(), "Not a valid class", Toast.LENGTH_LONG).show();
                return false;
            } else if (TextUtils.isEmpty(sectionId)) {
                Toast.makeText(getActivity(), "Not a  valid section", Toast.LENGTH_LONG).show();
                return false;
            } else if (TextUtils.isEmpty(subjectId)) {
                Toast.makeText(getActivity(), "Not a valid subject", Toast.LENGTH_LONG).show();
                return false;
            } else if (TextUtils.isEmpty(assignmentTypeId)) {
                Toast.makeText(getActivity(), "Not a valid assignment type", Toast.LENGTH_LONG).show();
                return false;
            } else if (TextUtils.isEmpty(assignmentTitle)) {
                Toast.makeText(getActivity(), "Assignment title is mandatory", Toast.LENGTH_LONG).show();
                return false;
            } else if (TextUtils.isEmpty(assignmentDate)) {
                Toast.makeText(getActivity(), "Assignment date is mandatory", Toast.LENGTH_LONG).show();
                return false;
            } else if (TextUtils.isEmpty(dueDate) || dueDate.equalsIgnoreCase(getString(R.string.select_a_date))) {
                Toast.makeText(getActivity(), "Assignment duedate is mandatory", Toast.LENGTH_LONG).show();
                return false;
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date fromCal = simpleDateFormat.parse(assignmentDate);
                Date toCal = simpleDateFormat.parse(dueDate);
                // before is strict, so a due date equal to the assignment date passes, while one a
                // day earlier opens the alert.
                if (toCal.before(fromCal)) {
                    showDueDateError(dueDate, assignmentDate);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        if (validateInputs()) {
            // The dates are sent with dashes, so dd/MM/yyyy becomes dd-MM-yyyy; the labels keep
            // slashes for the next validation.
            assignmentDate = tv_date.getText().toString().replace("/", "-");
            dueDate = tv_deadlineDate.getText().toString().replace("/", "-");
            String alertMsg = "Do you want to update homework for " + assignmentDate + " ?";
            AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialogInterface) {
                    // The connectivity check reports back through onInternetStatus with
                    // SUBMIT_API, which calls submitHomework.
                    new InternetCheck(context, "SUBMIT_API", HomeworkCreateNewFragment.this);
                }

                @Override
                public void onDialogNegative(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }
            }, alertMsg, true);
        }
    }

    /**
     * Success callback from the host; data must be a String, and anything other than "Fail",
     * ignoring case, is handled as a created homework.
     */
    @Override
    public void onCommonActionWithData(Object data, Object data2) {
        dismissProgress();
        if (!((String) data).equalsIgnoreCase("Fail")) {
            commonListener.onCommonActionWithData(null, null);
            showToast(getString(R.string.homework_created));
            resetForm();
        } else {
            AppUtil.showToastOnUiThread(context, getString(R.string.an_error_occurred));
        }
    }

    /**
     * Returns the form to its starting state after a successful submit; sections and subjects are
     * cleared before the spinners are rebuilt, so both show their not-available message.
     */
    public void resetForm() {
        classId = "";
        sectionId = "";
        subjectId = "";
        assignmentTypeId = "";
        assignmentTitle = "";
        assignmentDate = "";
        dueDate = "";
        attachmentFileName = "";
        attachmentMimeType = "";
        remarks = "";

        sections.clear();
        subjects.clear();

        et_description.setText("");
        et_assignmentName.setText("");
        et_description.setText("");

        // Both single spinners go back to their prompt entries, and the due date label goes back
        // to the placeholder that validateInputs rejects.
        sp_class.setSelection(0);
        sp_assignmentType.setSelection(0);
        tv_date.setText(AppUtil.formatCurrentDate("dd/MM/yyyy"));
        tv_deadlineDate.setText(getString(R.string.select_a_date));
        et_description.setText("");
        if (attachments != null) {
            attachments.clear();
        }
        if (attachmentAdapter != null) {
            attachmentAdapter.notifyDataSetChanged();
        }
        // Reset together with the cleared list so the next attachment is named image_1 again.
        attachmentCounter = 1;

        populateSectionSpinner();
        populateSubjectSpinner();
    }

    /**
     * Creates every list and array empty before the view exists, so the populate methods and
     * adapters never see null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userType = PreferenceService.getInstance().getString("UserType");
        classNames = new String[0];
        sectionNames = new String[0];
        sectionIds = new String[0];
        subjectNames = new String[0];
        subjectIds = new String[0];
        assignmentTypeNames = new String[0];
        classes = new ArrayList<>();
        sections = new ArrayList<>();
        subjects = new ArrayList<>();
        assignmentTypes = new ArrayList<>();
        attachments = new ArrayList<>();
        // The academic year, employee id and source screen come from the host activity, which must
        // be a HomeworkActivity.
        academicYearId = ((HomeworkActivity) context).getAdminSession();
        employeeId = ((HomeworkActivity) context).getBranchId();
        sourceScreen = ((HomeworkActivity) context).getType();
    }

    /**
     * Removes the attachment at the given adapter position, then renumbers the part names so they
     * stay gap-free: removing image_2 from three attachments leaves image_1 and image_2.
     */
    @Override
    public void onAttachmentDelete(Object object) {
        int position = (int) object;
        AttachmentData attachmentData = attachments.get(position);
        attachments.remove(attachmentData);
        for (int i = 0; i < attachments.size(); i++) {
            attachments.get(i).setPartName(attachmentNamePrefix + (i + 1));
        }
        // Decremented by one to keep the counter at the list size plus one.
        attachmentCounter--;
        attachmentAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_attachAlumni)
    public void selectAttachment() {
        // With five attachments the counter is 6, so no sixth attachment can be added; the dialog
        // appears only when the camera permission check passes.
        if (attachmentCounter > 5) {
            showToast(getString(R.string.five_image_only));
        } else {
            if (AppUtil.checkCameraPermissionsAlt(context)) {
                showAttachmentOptions();
            }
        }
    }

    @OnClick(R.id.tv_date)
    public void selectDate() {
        // Opens the date picker, which writes the chosen date into tv_date.
        new MyCalendar((Activity) (context), tv_date, false, 1);
    }

    @OnClick(R.id.tv_deadlineDate)
    public void selectDeadlineDate() {
        // Opens the date picker for tv_deadlineDate, whose text validateInputs later parses as the
        // due date.
        new MyCalendar((Activity) (context), tv_deadlineDate, false, 1);
    }
}
