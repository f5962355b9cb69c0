/*
 * Runs the compose screen for sending a message with optional attachments, with the form shaped by
 * the role that AppUtil.getCurrentUserType returns. Student and parent users pick only a recipient
 * type. Teacher and admin users choose between addressing teachers (sender code "2") or students
 * by class and group (sender code "1"). onCreate wires the views, prefills a forwarded message and
 * then asks DatabaseOperations for local rows, which come back through onDataLoaded and fill the
 * spinners and the ids that sending needs. Recipients come from the multi-selection spinners and
 * from CommonSearchSpinnerActivity, and attachments come from the camera, the gallery or a file
 * picker. Sending runs validateForm, a confirm dialog and an InternetCheck, then a background task
 * posts everything as one multipart Retrofit request.
 */
package com.belbevo.lfgos.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.MultiAttachAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.CommonMultiSpinnerBean;
import com.belbevo.lfgos.domains.StudentDataResponse;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.CommunicationType;
import com.belbevo.lfgos.domains.tables.GroupData;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.domains.tables.TeacherList;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.domain.AttachmentData;
import com.belbevo.lfgos.services.CommunicationService;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.InternetCheck;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements four callbacks that other components call back into: attachment deletion from the
 * adapter, local query results from DatabaseOperations, the connectivity result from
 * InternetCheck, and selections from the multi-selection spinners.
 */
public class CommunicationComposeActivity extends BaseActivity implements MultiAttachAdapter.AttachmentListner, DatabaseOperations.LocalDatabase, InternetCheck.InternetStatus, MultiSelectionSpinner.OnMultipleItemsSelectedListener {

    /**
     * Passed as the last argument of every setItems call on the multi-selection spinners.
     */
    private static final String TAG = CommunicationComposeActivity.class.getSimpleName();
    @BindView(R.id.sp_senderType)
    Spinner sp_senderType;
    @BindView(R.id.sp_class_with_section)
    MultiSelectionSpinner sp_class_with_section;
    @BindView(R.id.sp_communicationType)
    Spinner sp_communicationType;
    @BindView(R.id.sp_departmentName)
    Spinner sp_departmentName;
    @BindView(R.id.et_subject)
    EditText et_subject;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.tv_to)
    TextView tv_to;
    @BindView(R.id.tv_class_with_section)
    TextView tv_class_with_section;
    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.tv_group)
    TextView tv_group;
    @BindView(R.id.tv_communicationType)
    TextView tv_communicationType;
    @BindView(R.id.tv_departmentName)
    TextView tv_departmentName;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.ll_communication_type)
    LinearLayout ll_communication_type;
    @BindView(R.id.tv_attach)
    TextView tv_attach;
    @BindView(R.id.ll_department_name)
    LinearLayout ll_department_name;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.ll_subject)
    LinearLayout ll_subject;
    @BindView(R.id.ll_teacher_name)
    LinearLayout ll_teacher_name;
    @BindView(R.id.sp_group)
    MultiSelectionSpinner sp_group;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.iv_attachmentMultipart)
    ImageView iv_attachmentMultipart;
    @BindView(R.id.rv_composeAttach)
    RecyclerView rv_composeAttach;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.ll_student_name)
    LinearLayout ll_student_name;
    @BindView(R.id.tvSpinnerStudentName)
    TextView tvSpinnerStudentName;
    @BindView(R.id.tvSpinnerTeacherName)
    TextView tvSpinnerTeacherName;
    /**
     * These four fields are working values. They are overwritten for each attachment that is
     * added, and submitMessage reloads the name and content from the first attachment before
     * sending.
     */
    private String attachmentContent = "";
    private String attachmentName = "";
    private String attachmentPath = "";
    private String attachmentDescription = "";

    /*-- setData values for API call --*/
    private String userId, recipientType = "", branchId, parentId = "", senderTypeCode = "2", communicationTypeId, studentIds = "", teacherIds, departmentId;
    /**
     * Parallel arrays in which index i of classNames labels the id at index i of classIds. Index 0
     * holds the placeholder "Select Classes" with id "-1", which collectSelectedIds filters out.
     */
    private String[] classNames, classIds;
    /**
     * Comma-joined server ids from the class and group spinners, for example "12,15". An empty
     * string means nothing is selected, and validateForm rejects an empty class list when students
     * are addressed.
     */
    private String selectedClassIds = "", selectedGroupIds = "";
    /**
     * Mutated in place (cleared, then refilled) rather than replaced, and handed whole to the
     * teacher picker. Result code 111 maps the picked ids back to names through this list.
     */
    private ArrayList<TeacherList> teachers;
    /**
     * Handed to the student picker through the static CommonSearchSpinnerActivity.sharedData
     * rather than through the intent. Result code 222 maps the picked ids back to names through
     * this list.
     */
    private ArrayList<StudentDataResponse.StudentData> students;
    /**
     * Entry 0 is always "All", followed by one name per element of classes. Spinner position p
     * therefore maps to classes.get(p - 1).
     */
    private List<String> departmentNames;
    /**
     * Compared against the exact lowercase strings "student", "parent", "admin" and "teacher" in
     * the switches below. A value outside these matches no case.
     */
    private String userRole;

    /**
     * Each adapter keeps a reference to the list it was built with, so senderTypes and
     * communicationTypeNames are changed in place and followed by notifyDataSetChanged.
     * departmentAdapter is instead rebuilt on every department load.
     */
    private CustomSpinnerAdapter senderTypeAdapter, communicationTypeAdapter, departmentAdapter;
    private List<String> senderTypes, communicationTypeNames;
    /**
     * The last CommunicationType rows loaded. Spinner positions index straight into this list,
     * because the name lists are built from it in the same order.
     */
    private ArrayList<CommunicationType> communicationTypes;

    /*-- for attachment --*/
    private CommunicationComposeActivity activityContext;
    private AttachmentData attachment;
    /**
     * Backing list of attachmentAdapter. Its order is the order of the file parts in the upload,
     * and its first element also supplies the separate name and content text fields.
     */
    private ArrayList<AttachmentData> attachments;
    /**
     * Suffix for each attachment's multipart part name, for example image_1, then image_2. It is
     * only ever incremented, so deleting image_1 and adding a file yields image_3, and part names
     * stay distinct.
     */
    private int attachmentCounter = 1;
    private String attachmentNamePrefix = "image_";
    private MultiAttachAdapter attachmentAdapter;
    /**
     * Server id of the chosen department, or "" when "All" (position 0) is selected or no
     * department rows exist.
     */
    private String selectedDepartmentId = "";
    /**
     * When the sender code is "2", holds the ClassesData rows that back the department spinner,
     * with position p mapping to index p - 1.
     */
    private List<ClassesData> classes;
    /**
     * Parallel arrays like classNames and classIds, with "Select Group" and id "-1" at index 0.
     */
    private String[] groupNames;
    private String[] groupIds;

    /**
     * Absolute path of the file the camera was told to write into, or of the file picked from the
     * library. It is saved in onSaveInstanceState because the activity can be recreated while the
     * camera app is in front, and the capture result has to find the file again.
     */
    private String capturedImagePath;

    /**
     * The order of steps matters. Views are bound before prefill and initState use them, and
     * initState creates senderTypes and communicationTypeNames before setupSpinners builds
     * adapters on them. loadCommunicationTypes runs after that because its results notify those
     * adapters. setupAttachmentList comes after initState has created the attachments list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first so that a camera result delivered after recreation sees the path that was
        // set before the camera app launched.
        if (savedInstanceState != null) capturedImagePath = savedInstanceState.getString("capturedImagePath");
        setContentView(R.layout.activity_communication_compose);
        ButterKnife.bind(this);
        activityContext = this;
        setupToolbar();

        CameraUtils.ensureRequiredApi(activityContext);

        userRole = AppUtil.getCurrentUserType();
        // Must run after ButterKnife.bind, since it writes into the subject and message EditTexts.
        prefillForwardedMessage();
        initState();
        applyTypefaces();
        setupSpinners();
        loadCommunicationTypes(senderTypeCode);
        setupAttachmentList();
    }

    /**
     * Acts only when the launching intent carries a parcelable "data" message. The subject becomes
     * "Fw: " plus the original subject, so "Exam" gives "Fw: Exam". The body is a header block
     * with From, To, On and Subject, followed by the original text. The To line uses the "Name"
     * preference, not the original recipient.
     */
    private void prefillForwardedMessage() {
        Intent intent = getIntent();
        PreferenceService preferenceService = PreferenceService.getInstance();
        String to = preferenceService.getString("Name");

        if (intent.hasExtra("data")) {
            // From Message Forwarded
            MessageResponseModel.Message message = intent.getParcelableExtra("data");

            if (message != null) {
                // Pre-fill subject and message
                String fwd = "Fw: " + message.getSubject();
                String from = message.getFrom();
                String sentDate = message.getDate();
                String subject = message.getSubject();
                String body = message.getMessage();
                String composeMessage = "---Forwarded Message---\n" +
                        "From: " + from + "\n" +
                        "To: " + to + "\n" +
                        "On: " + sentDate + "\n" +
                        "Subject: " + subject + "\n" +
                        "Message: " + "\n" +
                        body;
                et_subject.setText(fwd);
                et_message.setText(composeMessage);
                // Places the cursor at the end of each prefilled field. "Fw: Exam" has length 8,
                // so the cursor lands after the last character and typing continues the text.
                et_subject.setSelection(fwd.length());
                et_message.setSelection(composeMessage.length());
            }
        }
    }

    /**
     * Creates the lists that the adapters and callbacks share, makes the message box scroll
     * internally, and sets the first row visibility from the role.
     */
    private void initState() {
        students = new ArrayList<>();
        teachers = new ArrayList<>();
        departmentNames = new ArrayList<>();
        classes = new ArrayList<>();
        attachments = new ArrayList<>();
        et_message.setVerticalScrollBarEnabled(true);
        et_message.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        et_message.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        et_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Stops the parent container from intercepting touches while a finger is on the message
        // box, so the box scrolls its own text. Returning false still lets the EditText handle the
        // event for cursor placement and scrolling.
        et_message.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // When the action value tests positive against the ACTION_UP bit, the parent is
                // allowed to intercept again, so outer scrolling resumes after the gesture.
                if ((event.getAction() & MotionEvent.ACTION_UP) != 0
                        && (event.getActionMasked() & MotionEvent.ACTION_UP) != 0) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        userRole = AppUtil.getCurrentUserType();
        senderTypes = new ArrayList<>();
        communicationTypeNames = new ArrayList<>();

        // Student and parent users see only the sender-type spinner (used as a recipient-type
        // list), subject and message. Teacher and admin users start in teacher mode, with the
        // teacher and department rows visible.
        switch (userRole) {
            case "student":
            case "parent":
                ll_class.setVisibility(View.GONE);
                ll_communication_type.setVisibility(View.GONE);
                ll_student_name.setVisibility(View.GONE);
                ll_teacher_name.setVisibility(View.GONE);
                ll_department_name.setVisibility(View.GONE);
                ll_group.setVisibility(View.GONE);
                break;
            case "admin":
            case "teacher":
                // The order is significant. "Teacher" at position 0 is the initial spinner
                // selection and matches the default senderTypeCode "2". For student and parent
                // users, senderTypes stays empty here and is filled from COMMUNICATION_MAP rows in
                // onDataLoaded.
                senderTypes.add("Teacher");
                senderTypes.add("Student");
                ll_teacher_name.setVisibility(View.VISIBLE);
                ll_class.setVisibility(View.GONE);
                ll_department_name.setVisibility(View.VISIBLE);
                ll_student_name.setVisibility(View.GONE);
                break;
        }
    }

    private void applyTypefaces() {
        tv_to.setTypeface(AppUtil.getBoldTypeface(this));
        tv_class_with_section.setTypeface(AppUtil.getBoldTypeface(this));
        tv_student_name.setTypeface(AppUtil.getBoldTypeface(this));
        tv_group.setTypeface(AppUtil.getBoldTypeface(this));
        tv_communicationType.setTypeface(AppUtil.getBoldTypeface(this));
        tv_departmentName.setTypeface(AppUtil.getBoldTypeface(this));
        tv_subject.setTypeface(AppUtil.getBoldTypeface(this));
        tv_message.setTypeface(AppUtil.getBoldTypeface(this));

        tv_teacher_name.setTypeface(AppUtil.getBoldTypeface(this));

        et_subject.setTypeface(AppUtil.getRegularTypeface(this));
        et_message.setTypeface(AppUtil.getRegularTypeface(this));
        tv_attach.setTypeface(AppUtil.getRegularTypeface(this));
        tvSpinnerTeacherName.setTypeface(AppUtil.getRegularTypeface(this));
    }

    /**
     * Binds adapters to the shared name lists and installs the selection listeners. The class
     * spinner shows a single placeholder item until class rows arrive.
     */
    private void setupSpinners() {
        senderTypeAdapter = new CustomSpinnerAdapter(this, senderTypes);
        sp_senderType.setAdapter(senderTypeAdapter);

        communicationTypeAdapter = new CustomSpinnerAdapter(this, communicationTypeNames);
        sp_communicationType.setAdapter(communicationTypeAdapter);

        classNames = new String[1];
        classNames[0] = "Classes not available.";
        sp_class_with_section.setItems(classNames, null, false, TAG);

        tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
        tvSpinnerTeacherName.setText(getString(R.string.teacher_not_available));

        // Android calls this for the initial selection as well as for user changes. The same
        // spinner plays two roles. For teacher and admin users it switches between teacher mode
        // and student mode. For other roles, the position picks a recipient type from
        // communicationTypes.
        sp_senderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                userRole = AppUtil.getCurrentUserType();
                if ((userRole.equalsIgnoreCase("teacher") || userRole.equalsIgnoreCase("admin")) && senderTypes != null && senderTypes.size() > 0) {

                    // Picking "Teacher" sets code "2" and shows the teacher and department rows.
                    // Picking "Student" sets code "1" and shows the class, communication type,
                    // student and group rows.
                    if ((senderTypes.get(position)).equalsIgnoreCase("Teacher")) {
                        senderTypeCode = "2";
                        ll_teacher_name.setVisibility(View.VISIBLE);
                        ll_class.setVisibility(View.GONE);
                        ll_student_name.setVisibility(View.GONE);
                        ll_group.setVisibility(View.GONE);
                        ll_department_name.setVisibility(View.VISIBLE);
                    } else {
                        senderTypeCode = "1";
                        ll_teacher_name.setVisibility(View.GONE);
                        ll_class.setVisibility(View.VISIBLE);
                        ll_communication_type.setVisibility(View.VISIBLE);
                        ll_student_name.setVisibility(View.VISIBLE);
                        ll_group.setVisibility(View.VISIBLE);
                        ll_department_name.setVisibility(View.GONE);
                    }

                    // Reloads the data for the new mode. The results replace the communication
                    // types and either the class and group lists or the teacher and department
                    // lists in onDataLoaded.
                    loadCommunicationTypes(senderTypeCode);
                } else {
                    if (communicationTypes != null && communicationTypes.size() > 0) {
                        // Relies on senderTypes having been filled from communicationTypes in the
                        // same order, so the spinner position is also the row index.
                        recipientType = String.valueOf(communicationTypes.get(position).getServerId());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_communicationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with communicationTypes because communicationTypeNames is
                // rebuilt from it in the same order.
                if (communicationTypes != null && communicationTypes.size() > 0) {
                    communicationTypeId = String.valueOf(communicationTypes.get(position).getServerId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_departmentName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 ("All") gives "". Position p > 0 gives the server id of classes.get(p
                // - 1); for example, position 2 reads classes.get(1). Any position gives "" while
                // classes is empty.
                selectedDepartmentId = position > 0 ? classes.size() > 0 ? String.valueOf(classes.get(position - 1).getServerId()) : "" : "";

                // With a department chosen and a connection available, teachers come from the
                // server for that department and the method returns. If "All" is chosen, or the
                // device is offline (after a message), the full local teacher list is loaded
                // instead.
                if (!selectedDepartmentId.isEmpty()) {
                    if (isNetworkAvailable()) {
                        loadTeachers(selectedDepartmentId);
                        return;
                    } else {
                        showMessage(getString(R.string.noInternet));
                    }

                }
                DatabaseOperations.executeLoad(activityContext, R.string.getTeacherList, "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The adapter wraps the attachments list by reference, so adding or removing an item and
     * calling notifyDataSetChanged updates the view. Delete taps reach onDelete through
     * setListener(this).
     */
    private void setupAttachmentList() {
        attachmentAdapter = new MultiAttachAdapter(activityContext, attachments);
        attachmentAdapter.setListener(this);
        rv_composeAttach.setAdapter(attachmentAdapter);
        rv_composeAttach.setLayoutManager(new LinearLayoutManager(activityContext));
    }

    /**
     * Fetches the staff of one department asynchronously and replaces the teacher list with the
     * response.
     */
    private void loadTeachers(String departmentId) {
        showProgressWithMessage(this, "Getting Teacher data");
        OtherService.OtherServiceApi otherService = OtherService.getOtherApi();
        Call<TeacherLogin> enqueue = otherService.getStaffByDepartment(departmentId);
        enqueue.enqueue(new retrofit2.Callback<TeacherLogin>() {
            @Override
            public void onFailure(@NonNull Call<TeacherLogin> call, @NonNull Throwable t) {
                hideProgress();
                handleError(t, CommunicationComposeActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<TeacherLogin> call, @NonNull Response<TeacherLogin> response) {
                hideProgress();
                TeacherLogin teacherLogin = response.body();
                // Cleared before the null check, so a response without a body also empties the
                // previous list. The label text is then left as it was.
                teachers.clear();
                if (teacherLogin != null) {
                    List<TeacherList> teacherDataResponse = teacherLogin.getEmployees();
                    teachers.addAll(teacherDataResponse);

                    // Any earlier teacher selection is dropped, because its ids may not exist in
                    // the new list.
                    teacherIds = "";
                    if (teachers.size() > 0) {
                        tvSpinnerTeacherName.setText("Select Teacher");
                    }

                } else {
                    showMessage(getResources().getString(R.string.no_data_available));
                }
            }
        });
    }

    /**
     * Opens the searchable picker with request code 212. The picker's result code 222 marks a
     * student selection, which onActivityResult maps back to names.
     */
    @OnClick(R.id.tvSpinnerStudentName)
    public void onStudentClick() {
        if (students.size() > 0) {
            CommonSearchSpinnerActivity.sharedData = students;
            Intent intent = new Intent(this, CommonSearchSpinnerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", "COMMUNICATION_STUDENT");
            intent.putExtras(bundle);
            startActivityForResult(intent, 212);
        } else showMessage(getString(R.string.student_list_not_available));
    }

    /**
     * Uses the same request code 212 as the student picker. The two are told apart only by the
     * result code, which is 111 for teachers. The teacher list travels in the bundle under "DATA".
     */
    @OnClick(R.id.tvSpinnerTeacherName)
    public void onTeacherNameClick() {
        if (teachers.size() > 0) {
            Intent intent = new Intent(this, CommonSearchSpinnerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("DATA", teachers);
            bundle.putString("TYPE", "COMMUNICATION_TEACHER");
            intent.putExtras(bundle);
            startActivityForResult(intent, 212);
        } else showMessage(getString(R.string.teacher_not_available));
    }

    /**
     * Always loads the User row first, because onDataLoaded takes from it the ids that
     * submitMessage and loadStudents send. The string passed with each load travels to
     * DatabaseOperations, while results are routed back in onDataLoaded by row class. Student and
     * parent users get COMMUNICATION_MAP types. In student mode ("1"), classes (CLASSES_SECTIONS
     * for admin, EMPLOYEE_SECTIONS for teacher), groups and communication types are loaded. In
     * teacher mode ("2"), the teacher list, departments and communication types are loaded.
     */
    private void loadCommunicationTypes(String senderTypeCode) {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        switch (userRole) {
            case "student":
            case "parent":
                DatabaseOperations.executeLoad(activityContext, R.string.getCommunicationType, "COMMUNICATION_MAP");
                break;
            case "admin":
                if (senderTypeCode.equalsIgnoreCase("1")) {
                    DatabaseOperations.executeLoad(activityContext, R.string.getClassesSections, "CLASSES_SECTIONS");
                    DatabaseOperations.executeLoad(activityContext, R.string.getGroupData, "");
                    DatabaseOperations.executeLoad(activityContext, R.string.getCommunicationType, "COMMUNICATION_TYPE");
                } else {
                    DatabaseOperations.executeLoad(activityContext, R.string.getTeacherList, "");
                    DatabaseOperations.executeLoad(this, R.string.getAdminDepartmentArray, "DEPARTMENT_ARRAY");
                    DatabaseOperations.executeLoad(activityContext, R.string.getCommunicationType, "COMMUNICATION_TYPE");
                }

                break;
            case "teacher":
                if (senderTypeCode.equalsIgnoreCase("1")) {
                    DatabaseOperations.executeLoad(activityContext, R.string.getClassesSections, "EMPLOYEE_SECTIONS");
                    DatabaseOperations.executeLoad(activityContext, R.string.getGroupData, "");
                    DatabaseOperations.executeLoad(activityContext, R.string.getCommunicationType, "COMMUNICATION_TYPE");
                } else {
                    DatabaseOperations.executeLoad(activityContext, R.string.getTeacherList, "");
                    // The department load is posted to run 300 ms later on this thread's looper,
                    // so it starts after the loads queued around it rather than in sequence with
                    // them.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DatabaseOperations.executeLoad(activityContext, R.string.getAdminDepartmentArray, "DEPARTMENT_ARRAY");
                        }
                    }, 300);
                    DatabaseOperations.executeLoad(activityContext, R.string.getCommunicationType, "COMMUNICATION_TYPE");
                }
                break;
        }
    }

    /**
     * Validates first, then asks for confirmation. On confirm, and only if checkNetworkConnection
     * passes, an InternetCheck is started with this activity as listener, and the send continues
     * in onInternetStatus. If the check fails, the dialog stays open.
     */
    @OnClick(R.id.btn_send)
    public void sendMessage() {
        if (validateForm()) {
            AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialog) {
                    if (checkNetworkConnection()) {
                        new InternetCheck(CommunicationComposeActivity.this);
                        dialog.dismiss();
                    }
                }

                @Override
                public void onDialogNegative(DialogInterface dialog) {

                }
            }, getString(R.string.send_this_message), true);
        }
    }

    /**
     * The picker appears only when the storage permission check returns true.
     */
    @OnClick(R.id.iv_attachmentMultipart)
    public void attachmentMediaFile() {
        if (AppUtil.checkStoragePermission(activityContext)) {
            showAttachmentPicker();
        }
    }

    /**
     * Each choice is recognised by comparing its label text, so a renamed label must be changed in
     * the matching comparison too. The request codes used (1 camera, 2 gallery, 0 library) are the
     * ones onActivityResult branches on.
     */
    private void showAttachmentPicker() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setTitle("Add Photo!");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Intent intent;
                if (items[item].equals("Take Photo")) {

                    // Without camera access, the camera is not launched; ensureRequiredApi is
                    // called instead.
                    if (!CameraUtils.checkAppAccess(activityContext)) {
                        CameraUtils.ensureRequiredApi(activityContext);
                    } else {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The output file is created and its path stored before launch, because
                        // with EXTRA_OUTPUT the result intent does not carry the image path.
                        // handleCapturedImage later reads the image from capturedImagePath.
                        File file = CameraUtils.createMediaFile(1, CommunicationComposeActivity.this);
                        if (file != null) {
                            capturedImagePath = file.getAbsolutePath();
                        }
                        CommunicationComposeActivity.this.attachmentName = CameraUtils.imageFileName + ".jpg";
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                CameraUtils.getFileUri(activityContext, file));
                        startActivityForResult(intent, 1);
                    }

                } else if (items[item].equals("Choose from Gallery")) {
                    intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (items[item].equals("Choose from Library")) {
                    intent = new Intent(activityContext, FilePickActivity.class);
                    // "Suffix" passes CameraUtils.documentExtensions to the file picker as its
                    // allowed extensions.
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
     * Saves the pending camera path so the capture result can still be handled if the activity is
     * destroyed and recreated meanwhile.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("capturedImagePath", capturedImagePath);
    }

    /**
     * Handles the gallery (2), camera (1), file library (0) and recipient picker (212) results.
     * Any exception is caught and printed, so a failed step only skips that attachment or label
     * update instead of crashing the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            hideProgress();
            if (requestCode == 2) {
                // GALLERY
                if (resultCode == RESULT_OK && data != null) {
                    // A null URI is handled inside addAttachmentFromUri by falling back to the
                    // last attachmentName.
                    addAttachmentFromUri(data.getData());
                }
            } else if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    // The new photo is scanned into the media store before it is encoded and
                    // added.
                    CameraUtils.scanMediaFile(activityContext, capturedImagePath);
                    handleCapturedImage();
                } else if (resultCode == RESULT_CANCELED) {
                    // user cancelled Image capture
                    Toast.makeText(activityContext, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 0 && resultCode == RESULT_OK && data != null && data.hasExtra("selectedFile")) {
                // The picker returns a FileModel under "selectedFile", and the method stops if it
                // is absent.
                FileModel userSelectedFile = data.getParcelableExtra("selectedFile");
                if (userSelectedFile == null) return;
                File file = new File(userSelectedFile.getPath());
                long file_size = file.length();
                // Converts bytes to megabytes for the log line only; 3,145,728 bytes gives 3.0.
                // The size limits nothing here.
                double size = file_size / 1024.0 / 1024.0;
                System.out.println("File Size ==" + size + "MB");

                capturedImagePath = userSelectedFile.getPath();
                // The Base64 content is taken from the original file, while attachmentPath holds
                // the possibly compressed copy that the multipart upload sends.
                attachmentContent = AppUtil.encodeFileToBase64(capturedImagePath, null);
                attachmentPath = AppUtil.compressImageIfNeeded(activityContext, capturedImagePath, false);
                attachmentName = AppUtil.getFileNameFromPath(userSelectedFile.getPath());
                attachment = new AttachmentData();
                attachment.setFileContent(attachmentContent);
                attachment.setFilename(attachmentName);
                attachment.setFilePath(attachmentPath);
                // The part name uses the current counter, and the counter is bumped after the add,
                // so the next file gets the following number.
                attachment.setPartName(attachmentNamePrefix + attachmentCounter);
                attachments.add(attachment);
                attachmentCounter++;
                attachmentAdapter.notifyDataSetChanged();

            } else if (requestCode == 212 && data != null) {
                // SelectedId is a comma list such as "4,9". Each id is matched case-insensitively
                // against the string form of each teacher's id, and the matching names are joined
                // with commas for the label. Ids with no match are skipped. An empty result falls
                // back to "Select Teacher" when teachers exist, or to the not-available text when
                // none do.
                if (resultCode == 111) {
                    String str = "";
                    teacherIds = data.getStringExtra("SelectedId");
                    if (teacherIds.length() > 0) {
                        String[] strids = teacherIds.split(",");
                        for (String id : strids) {
                            for (TeacherList obj : teachers) {
                                if (id.equalsIgnoreCase(String.valueOf(obj.getId()))) {
                                    if (str.length() > 0) {
                                        str = str + "," + obj.getName();
                                    } else {
                                        str = obj.getName();
                                    }
                                }
                            }
                        }
                    } else if (teachers.size() > 0) {
                        str = "Select Teacher";
                    } else
                        str = getString(R.string.teacher_not_available);

                    tvSpinnerTeacherName.setText(str);
                } else if (resultCode == 222) {

                    // Same mapping as for teachers, applied to students. The joined ids stay in
                    // studentIds, which validateForm and submitMessage read.
                    String str = "";
                    studentIds = data.getStringExtra("SelectedId");
                    if (studentIds.length() > 0) {
                        String[] strids = studentIds.split(",");
                        for (String id : strids) {
                            for (StudentDataResponse.StudentData obj : students) {
                                if (id.equalsIgnoreCase(String.valueOf(obj.getId()))) {
                                    if (str.length() > 0) {
                                        str = str + "," + obj.getName();
                                    } else {
                                        str = obj.getName();
                                    }
                                }
                            }
                        }
                    } else if (students.size() > 0) {
                        str = "Select Student";
                    } else {
                        str = getString(R.string.student_list_not_available);
                    }
                    tvSpinnerStudentName.setText(str);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a gallery URI into a file path and, if that file exists, appends it as an attachment.
     * For "/storage/pics/IMG_1.jpg", the name becomes "IMG_1.jpg" (the text after the last slash).
     * A null URI falls back to "/" plus the current attachmentName.
     */
    private void addAttachmentFromUri(Uri uri) {
        String filePath;
        if (uri != null) {
            filePath = AppUtil.getPathFromUri(this, uri);
        } else {
            filePath = "/" + attachmentName;
        }

        if (new File(filePath).exists()) {
            attachmentContent = AppUtil.encodeFileToBase64(String.valueOf(filePath), null);
            attachmentName = filePath.substring(filePath.lastIndexOf("/") + 1);
            attachmentPath = AppUtil.compressImageIfNeeded(activityContext, filePath, false);
            attachment = new AttachmentData();
            attachment.setFileContent(attachmentContent);
            attachment.setFilename(attachmentName);
            attachment.setFilePath(attachmentPath);
            attachment.setPartName(attachmentNamePrefix + attachmentCounter);
            attachments.add(attachment);
            attachmentCounter++;
            attachmentAdapter.notifyDataSetChanged();
        } else {
            showMessage("Unable to fetch file.");
        }
    }

    /**
     * Builds an attachment from the file the camera wrote at capturedImagePath, and names it from
     * the text after the last slash of that path.
     */
    private void handleCapturedImage() {
        attachmentContent = AppUtil.encodeFileToBase64(capturedImagePath, null);
        if (new File(capturedImagePath).exists()) {
            attachmentName = capturedImagePath.substring(capturedImagePath.lastIndexOf("/") + 1);
            attachmentPath = AppUtil.compressImageIfNeeded(activityContext, capturedImagePath, false);
            attachment = new AttachmentData();
            attachment.setFileContent(attachmentContent);
            attachment.setFilename(attachmentName);
            attachment.setFilePath(attachmentPath);
            attachment.setPartName(attachmentNamePrefix + attachmentCounter);
            attachments.add(attachment);
            attachmentCounter++;
            attachmentAdapter.notifyDataSetChanged();
        } else {
            showMessage("Unable to fetch file.");
        }
    }

    /**
     * The adapter reports a list position boxed as an Object, which is unboxed here. The element
     * at that position is then removed by reference. attachmentCounter is left unchanged, so later
     * part names keep counting upward.
     */
    @Override
    public void onDelete(Object index) {
        int position = (int) index;
        AttachmentData attachmentString = attachments.get(position);
        attachments.remove(attachmentString);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Checks only the first failing rule and shows its message in a long toast. In student mode,
     * teacher and admin users need a class selection, then a student selection. In teacher mode
     * they need teacher ids. Every teacher and admin send also needs a non-empty subject. Student
     * and parent users need a recipient type, then a subject. The message body is not checked, a
     * role matching no case passes, and an exception during the checks also returns true.
     */
    public boolean validateForm() {
        try {
            boolean isValid = true;
            String message = "";
            String subject = et_subject.getText().toString();

            switch (userRole) {
                case "admin":
                case "teacher":
                    if (senderTypeCode.equalsIgnoreCase("1")) {
                        if (selectedClassIds == null || TextUtils.isEmpty(selectedClassIds)) {
                            isValid = false;
                            message = "Class is mandatory.";
                        } else if (studentIds == null || TextUtils.isEmpty(studentIds)) {
                            isValid = false;
                            message = "Student name is mandatory.";
                        }
                    } else {
                        if (teacherIds == null || TextUtils.isEmpty(teacherIds)) {
                            isValid = false;
                            message = "Teacher name is mandatory.";
                        }
                    }

                    if (isValid && TextUtils.isEmpty(subject)) {
                        isValid = false;
                        message = "Subject field is mandatory.";
                    }
                    break;

                case "student":
                case "parent":
                    if (recipientType.isEmpty()) {
                        isValid = false;
                        message = "To field is mandatory.";
                    } else if (TextUtils.isEmpty(subject)) {
                        isValid = false;
                        message = "Subject field is mandatory.";
                    }
                    break;
            }

            if (!isValid) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
            return isValid;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }

    /**
     * Results are told apart by comparing the tag with the row class. The list is then cast to
     * that row type.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tag) {
        if (tag != null) {
            if (tag == User.class) {
                ArrayList<User> userdata = (ArrayList<User>) data;
                if (userdata.size() > 0) {
                    // From the first User row: userId comes from getStudentId, branchId from
                    // getSectionId, parentId from getCurrentAcademicYearId and departmentId from
                    // getEmployeeId. Later requests send these fields.
                    userId = String.valueOf(userdata.get(0).getStudentId());
                    branchId = String.valueOf(userdata.get(0).getSectionId());
                    parentId = String.valueOf(userdata.get(0).getCurrentAcademicYearId());
                    departmentId = String.valueOf(userdata.get(0).getEmployeeId());

                }
            } else if (tag == CommunicationType.class) {
                communicationTypes = (ArrayList<CommunicationType>) data;
                if (communicationTypes != null && communicationTypes.size() > 0) {
                    // The first row's type decides which spinner the rows feed. COMMUNICATION_MAP
                    // rows are appended to senderTypes, and recipientType defaults to the first
                    // row so it matches spinner position 0. Other rows replace
                    // communicationTypeNames, and communicationTypeId defaults to the first row's
                    // id.
                    if (communicationTypes.get(0).getType().equalsIgnoreCase("COMMUNICATION_MAP")) {
                        for (int i = 0; i < communicationTypes.size(); i++) {
                            senderTypes.add(communicationTypes.get(i).getName());
                        }
                        recipientType = String.valueOf(communicationTypes.get(0).getServerId());
                        senderTypeAdapter.notifyDataSetChanged();
                    } else {
                        communicationTypeNames.clear();
                        for (int i = 0; i < communicationTypes.size(); i++) {
                            communicationTypeNames.add(communicationTypes.get(i).getName());
                        }
                        communicationTypeId = String.valueOf(communicationTypes.get(0).getServerId());
                        communicationTypeAdapter.notifyDataSetChanged();
                    }
                }
            } else if (tag == TeacherList.class) {
                // Replaces the teacher list in place and clears teacherIds, because earlier picks
                // may not exist in the new list.
                ArrayList<TeacherList> allTeacher = (ArrayList<TeacherList>) data;
                teachers.clear();
                teachers.addAll(allTeacher);

                teacherIds = "";
                if (teachers.size() > 0) {
                    tvSpinnerTeacherName.setText("Select Teacher");
                }
            } else if (tag == ClassesData.class) {
                // The current sender code decides how the rows are read. In teacher mode ("2"),
                // they become departments, shown after an "All" entry in a freshly built adapter.
                // Otherwise they become the class list, and the students, studentIds and
                // selectedClassIds are reset because they depended on the old class choice.
                if (senderTypeCode.equalsIgnoreCase("2")) {
                    departmentNames.clear();
                    classes.clear();
                    classes.addAll((List<ClassesData>) data);

                    departmentNames.add("All");
                    for (ClassesData teacherDesignation : classes) {
                        departmentNames.add(teacherDesignation.getName());
                    }

                    departmentAdapter = new CustomSpinnerAdapter(CommunicationComposeActivity.this, departmentNames);
                    sp_departmentName.setAdapter(departmentAdapter);
                } else {
                    // One extra slot is reserved for the placeholder. Three rows give arrays of
                    // length 4, with "Select Classes" and "-1" at index 0 and the rows at indexes
                    // 1 to 3.
                    classNames = new String[data.size() + 1];
                    classIds = new String[data.size() + 1];
                    sp_class_with_section.setClickable(true);

                    students.clear();
                    studentIds = "";
                    tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));

                    selectedClassIds = "";

                    classNames[0] = "Select Classes";
                    classIds[0] = "-1";
                    int index = 1;
                    for (ClassesData classData : (List<ClassesData>) data) {
                        // Admin users see each class's getName and teacher users see its
                        // getFullName; the id is the server id either way.
                        classNames[index] = userRole.equalsIgnoreCase("admin") ? classData.getName() : classData.getFullName();
                        classIds[index] = String.valueOf(classData.getServerId());
                        index++;
                    }
                    sp_class_with_section.setItems(classNames, classIds, true, TAG);
                    sp_class_with_section.setListener(this, false, "CLASS_LIST_SPINNER");
                }
            } else if (tag == GroupData.class) {

                // Builds group arrays in the same placeholder-first layout as the classes and
                // clears any earlier group selection.
                groupNames = new String[data.size() + 1];
                groupIds = new String[data.size() + 1];
                sp_group.setClickable(true);

                selectedGroupIds = "";

                groupNames[0] = "Select Group";
                groupIds[0] = "-1";
                int index = 1;
                for (GroupData groupData : (List<GroupData>) data) {
                    groupNames[index] = groupData.getGroupName();
                    groupIds[index] = String.valueOf(groupData.getGroupId());
                    index++;
                }
                sp_group.setItems(groupNames, groupIds, true, TAG);
                sp_group.setListener(this, false, "GROUP_LIST_SPINNER");
                sp_group.setMultiSelectEnabled(true);

            }
        }
    }

    /**
     * Selections are handled by ids and names in onItemsSelected, so index callbacks need no
     * action here.
     */
    @Override
    public void onIndicesSelected(List<Integer> index, String type) {

    }

    /**
     * A class change stores the ids and then reloads students. An empty class selection clears the
     * students instead and returns. A student or teacher change only stores the ids. A group
     * change stores the group ids and falls through to reload students for the current classes,
     * which may be "". Any other type is ignored.
     */
    @Override
    public void onItemsSelected(List<?> data, String type) {
        if (type.equalsIgnoreCase("CLASS_LIST_SPINNER")) {
            selectedClassIds = collectSelectedIds(data, "CLASS_LIST_SPINNER");
            if (TextUtils.isEmpty(selectedClassIds)) {
                Toast.makeText(this, "No class Selected", Toast.LENGTH_SHORT).show();
                studentIds = "";
                students.clear();
                tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
                return;
            }
        } else if (type.equalsIgnoreCase("STUDENT_LIST_SPINNER")) {
            studentIds = collectSelectedIds(data, "STUDENT_LIST_SPINNER");
            return;
        } else if (type.equalsIgnoreCase("TEACHER_LIST_SPINNER")) {
            teacherIds = collectSelectedIds(data, "TEACHER_LIST_SPINNER");
            return;
        } else if (type.equalsIgnoreCase("GROUP_LIST_SPINNER")) {
            selectedGroupIds = collectSelectedIds(data, "GROUP_LIST_SPINNER");
        } else return;
        loadStudents(selectedClassIds);
    }

    /**
     * Joins the ids of the selected items, skipping the "-1" placeholder. The selected names are
     * pushed back as the spinner's shown selection. For items (-1 "Select Classes"), (12 "5A"),
     * (15 "5B") it returns "12,15" and shows "5A" and "5B". With no real item selected, the
     * spinner reverts to its placeholder and "" is returned. The items must be
     * CommonMultiSpinnerBean instances.
     */
    private String collectSelectedIds(List<?> data, String type) {
        StringBuilder sb = new StringBuilder();
        List<String> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (CommonMultiSpinnerBean s : (List<CommonMultiSpinnerBean>) data) {
                if (!s.getId().equalsIgnoreCase("-1")) {
                    // A comma goes before every id except the first, so no leading or trailing
                    // comma appears.
                    if (!TextUtils.isEmpty(sb.toString()))
                        sb.append(",").append(s.getId());
                    else sb.append(s.getId());
                    list.add(s.getName());
                }
            }

            if (list.size() == 0) resetSpinnerSelection(type);
            else {
                // Only the class and group spinners have their shown selection rewritten. Student
                // and teacher selections just return their ids.
                if (type.equalsIgnoreCase("CLASS_LIST_SPINNER"))
                    sp_class_with_section.setSelection(list);
                else if (type.equalsIgnoreCase("GROUP_LIST_SPINNER"))
                    sp_group.setSelection(list);
            }
        } else {
            resetSpinnerSelection(type);
        }
        return sb.toString();
    }

    /**
     * Shows the placeholder text as the current selection of the class or group spinner. Other
     * types are left alone.
     */
    public void resetSpinnerSelection(String type) {
        List<String> data = new ArrayList<>();
        if (type.equalsIgnoreCase("CLASS_LIST_SPINNER")) {
            data.add("Select Classes");
            sp_class_with_section.setSelection(data);
        } else if (type.equalsIgnoreCase("GROUP_LIST_SPINNER")) {
            data.add("Select Group");
            sp_group.setSelection(data);
        }
    }

    /**
     * Requests students for the comma-joined class ids, together with parentId (or "" when null)
     * and the group ids. A response with a body replaces the students and clears studentIds, so
     * earlier picks must be made again. A response without a body leaves the list and label as
     * they were.
     */
    private void loadStudents(String classSectionId) {
        showProgress(activityContext);

        Call<StudentDataResponse> studentsCall = OtherService.getOtherApi().searchStudentsBySection(classSectionId, parentId != null ? parentId : "", selectedGroupIds);
        studentsCall.enqueue(new retrofit2.Callback<StudentDataResponse>() {
            @Override
            public void onFailure(Call<StudentDataResponse> call, Throwable t) {
                hideProgress();
                // A failure message equal to "timeout" (ignoring case) shows the time-out text,
                // and any other failure shows the generic error.
                showMessage(t.getMessage() != null ?
                        getString(t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred)
                        : getString(R.string.an_error_occurred)
                );
            }

            @Override
            public void onResponse(Call<StudentDataResponse> call, Response<StudentDataResponse> response) {
                hideProgress();
                StudentDataResponse studentResponse = response.body();
                if (studentResponse != null) {
                    List<StudentDataResponse.StudentData> list = studentResponse.getStudents();
                    studentIds = "";
                    students.clear();
                    if (list != null && list.size() > 0) {
                        students.addAll(list);
                        tvSpinnerStudentName.setText(students.size() > 0 ? "Select Student" : getString(R.string.student_list_not_available));
                    } else {
                        tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
                    }
                }
            }
        });
    }

    /**
     * onPreExecute shows the progress dialog on the main thread. doInBackground then calls
     * submitMessage on a worker thread. submitMessage only enqueues the request, so the task
     * returns "success" at once. The progress is hidden by the Retrofit callbacks, not by this
     * task.
     */
    public class CreateCommunicationTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressWithMessage(activityContext, getString(R.string.loading));
        }

        @Override
        protected String doInBackground(String... params) {
            submitMessage();
            return "success";
        }

    }

    /**
     * Continues the send that the confirm dialog started. A positive connectivity check starts the
     * upload task, and a negative one shows the slow or no internet alert.
     */
    @Override
    public void onInternetStatus(Boolean arg, String checkInternet) {
        if (arg) new CreateCommunicationTask().execute();
        else
            showMessage(getString(R.string.slow_internet_or_no_internet_alert));
    }

    /**
     * Builds and sends the multipart request. The message and subject are trimmed here.
     */
    private void submitMessage() {
        String message = et_message.getText().toString().trim();
        String subject = et_subject.getText().toString().trim();
        // The first attachment's file name and Base64 content go as plain text fields, and an
        // empty list sends "" for both.
        if (attachments.size() > 0) {
            attachmentName = attachments.get(0).getFilename();
            attachmentContent = attachments.get(0).getFileContent();
        } else {
            attachmentName = "";
            attachmentContent = "";
        }
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        // Every attachment whose (possibly compressed) file still exists becomes a file part named
        // by its part name, such as image_1. Files missing from disk are dropped without notice.
        for (int i = 0; i < attachments.size(); i++) {
            File file = new File(attachments.get(i).getFilePath());
            if (file.exists()) {
                RequestBody requestFile = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData(attachments.get(i).getPartName(), attachments.get(i).getFilename(), requestFile);
                parts.add(body);
            }
        }

        Call<String> call = null;
        // Student and parent users use the student endpoint with the user, recipient type and
        // branch ids. Admin and teacher users make the same createCommunication call with the
        // student, communication type, sender code, teacher and department ids. Every text field
        // is sent as text/plain.
        switch (userRole) {
            case "student":
            case "parent":
                call = CommunicationService.getService().sendMultipleStudentMessages(
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), userId),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), recipientType),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), message),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), subject),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), branchId),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), attachmentName),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), attachmentContent),
                        parts);
                break;

            case "admin":
                call = CommunicationService.getService().createCommunication(
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), studentIds),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), communicationTypeId),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), message),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), subject),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), senderTypeCode),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), teacherIds),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), departmentId),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), attachmentName),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), attachmentContent),
                        parts);
                break;

            case "teacher":
                call = CommunicationService.getService().createCommunication(
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), studentIds),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), communicationTypeId),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), message),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), subject),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), senderTypeCode),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), teacherIds),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), departmentId),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), attachmentName),
                        RequestBody.create(okhttp3.MediaType.parse("text/plain"), attachmentContent),
                        parts);
                break;
        }
        assert call != null;
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Uses the same time-out and generic error mapping as the student load failure,
                // and also handles a null throwable.
                hideProgress();
                if (t != null)
                    showMessage(getString(t.getMessage() != null ? t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred : R.string.an_error_occurred));
                else
                    showMessage(getString(R.string.an_error_occurred));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Success is recognised only when the body is exactly "data saved" (ignoring
                // case), which closes the screen. Any other body, or a null body, shows the
                // generic error and keeps the form open for another try.
                String otp = response.body();
                hideProgress();
                if (otp != null && otp.equalsIgnoreCase("data saved")) {
                    showMessage(getString(R.string.message_send_successfully));
                    finish();
                } else {
                    showMessage(getString(R.string.an_error_occurred));
                }
            }
        });
    }
}
