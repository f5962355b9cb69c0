/*
 * Shows one month of homework as a horizontal strip of day numbers over a list of the homework for
 * the chosen day, and lets the user open an item to write an answer, attach files and submit it.
 * Homework comes from the local database through DatabaseOperations.executeLoad, which reports
 * back in onDataLoaded. While dataFetched is false, the server is also queried, the result is
 * saved to the database and reloaded, and onDataLoaded rebuilds the month. The submit dialog
 * shares the attachments list, attachmentAdapter and answerEditText fields with the camera,
 * gallery and file-picker results in onActivityResult, so those results always go to the dialog
 * opened most recently.
 */
package com.belbevo.lfgos.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.HomeworkActivity;
import com.belbevo.lfgos.adapters.AttachmentAdapter;
import com.belbevo.lfgos.adapters.HomeworkAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.StudentHomeworkDetailModel;
import com.belbevo.lfgos.domains.StudentHomeworkDetailModel.StudentHomeworkDetailData;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.tables.Homework;
import com.belbevo.lfgos.elearning_module.domain.AttachmentData;
import com.belbevo.lfgos.services.HomeworkService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for three roles: attachment deletion in the dialog, local database
 * loads, and taps on homework rows.
 */
public class HomeworkViewFragment extends BaseFragment implements AttachmentAdapter.AttachmentListner, DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {
    /**
     * Passed to AttachmentAdapter as a tag, so the adapter receives this fragment's simple class
     * name.
     */
    private static final String TAG = HomeworkViewFragment.class.getSimpleName();
    /**
     * Set in onAttach and used for every view, network and cast-to-activity call, which assume the
     * host is a HomeworkActivity.
     */
    private Context context;
    /**
     * Gates the network request in loadHomeworkData. While it is false, each database load also
     * queries the server. A successful server response sets it to true, so the reload that follows
     * does not query again.
     */
    private boolean dataFetched;
    private DayAdapter dayAdapter;
    private HomeworkAdapter homeworkAdapter;
    /**
     * Maps day of month, starting at 1, to that day's homework. DayAdapter holds this same map
     * object, so displayMonth clears and refills it in place rather than replacing it.
     */
    private HashMap<Integer, List<Homework>> homeworksByDay;
    /**
     * Every homework row loaded from the database, for any month.
     */
    private List<Homework> allHomeworks;
    /**
     * Used in two ways: displayMonth first fills it with the month's homework, and showDay then
     * refills it with one day's homework. HomeworkAdapter displays it.
     */
    private List<Homework> dayHomeworks;
    /**
     * Month string that the AppUtil date helpers use to build day strings. initState sets it.
     */
    private String monthYear = "";
    private String currentMonthName;
    /**
     * Captured once in initState. It caps the day strip for the current month until initState runs
     * again.
     */
    private int currentDayOfMonth;
    private String userType = "";
    @BindView(R.id.rv_homework) RecyclerView rv_homework;
    @BindView(R.id.rv_date) RecyclerView rv_date;
    @BindView(R.id.rl_noData) RelativeLayout rl_noData;
    @BindView(R.id.tv_noData_text) TextView tv_noData_text;
    @BindView(R.id.tv_noData) TextView tv_noData;
    @BindView(R.id.tv_date) TextView tv_date;
    @BindView(R.id.tv_day) TextView tv_day;
    private boolean initialized;


    /**
     * Attachments of the open submit dialog. Items marked cached already exist on the server. All
     * other items are local files picked in this session.
     */
    private List<AttachmentData> attachments;
    private AttachmentAdapter attachmentAdapter;
    /**
     * Answer field of the open dialog. Each call to showSubmitDialog replaces it.
     */
    private EditText answerEditText;
    /**
     * Absolute path of the file the camera is told to write into. It is read again when the
     * capture result arrives.
     */
    private String photoPath;
    /**
     * File name recorded at capture time. addAttachmentFromUri uses it to rebuild a path when it
     * gets no Uri.
     */
    private String capturedFileName;

    /**
     * Creates the fragment with an empty arguments bundle. No state is passed in.
     */
    public static HomeworkViewFragment newInstance() {
        HomeworkViewFragment fragmentOne = new HomeworkViewFragment();
        Bundle bundle = new Bundle();
        fragmentOne.setArguments(bundle);
        return fragmentOne;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on onAttach having already stored the context. The layout is inflated with that
        // context rather than with the supplied inflater.
        assert context != null;
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_homework_view, container, false);
        // Binding must run before setupViews, which uses the bound RecyclerViews and text views.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onItemClick(Object obj, Object itemAction) {
        // HomeworkAdapter reports a tapped row with the Homework as the object. The action
        // argument is ignored.
        fetchHomeworkDetails((Homework) obj);
    }

    @Override
    public void onItemLongClick(Object obj, Object itemAction) {

    }

    @Override
    public void onAttachmentDelete(Object object) {
        // The position arrives boxed as an Object. Casting it to int makes the next call use
        // List.remove(int index) instead of remove(Object), which would look for an equal element
        // instead.
        int position = (int) object;
        attachments.remove(position);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * The clicked view is not used. It only makes the method fit the click lambda.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Requests the stored submission for one homework and opens the submit dialog with it. With no
     * context or no network, it shows a toast and opens nothing.
     */
    private void fetchHomeworkDetails(Homework assignment) {
        if (context == null || !AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToastOnUiThread(context, getString(R.string.noInternet));
            return;
        }
        showProgress(context);

        // The studentid parameter is filled from the host activity's getClassId.
        int studentId = ((HomeworkActivity) context).getClassId();
        HashMap<String, String> params = new HashMap<>();
        params.put("homeworkid", String.valueOf(assignment.getHomeworkId()));
        params.put("studentid", String.valueOf(studentId));
        HomeworkService.getHomeworkApi().getSubmitHomeworkDetails(params).enqueue(new Callback<StudentHomeworkDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<StudentHomeworkDetailModel> call, @NonNull Response<StudentHomeworkDetailModel> response) {
                // Every response branch shows the dialog afterwards. After an error or an empty
                // body, the details are null and the dialog opens blank and editable.
                dismissProgress();
                StudentHomeworkDetailData studentHomeworkDetailData = null;

                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getHomeworkDetails() != null) {
                        studentHomeworkDetailData = response.body().getHomeworkDetails();
                    } else {
                        showToast(getString(R.string.no_data_available));
                    }
                } else {
                    showToast(getString(R.string.an_error_occurred));
                }

                showSubmitDialog(assignment, studentHomeworkDetailData);
            }

            @Override
            public void onFailure(@NonNull Call<StudentHomeworkDetailModel> call, @NonNull Throwable t) {
                dismissProgress();
                assert context != null;
                // The timeout toast appears only when the failure message equals "timeout",
                // ignoring case. Any other failure shows the generic error, and no dialog opens.
                showToast(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out :
                        R.string.an_error_occurred));
            }
        });
    }

    /**
     * Builds the answer dialog for one homework. It also resets the shared attachment state that
     * the picker results and submitHomework later read.
     */
    private void showSubmitDialog(Homework assignment, StudentHomeworkDetailData studentHomeworkDetailData) {
        // The heading stays empty when the homework is null or has no assignment type.
        String assignmentName = "";
        if (assignment != null) {
            if (assignment.getAssignmentType() != null && assignment.getAssignmentType().length() > 0) {
                assignmentName = assignment.getAssignmentType();
            }
        }

        assert context != null;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so back and outside taps are ignored. Only the close text,
        // or a reply of "Data Saved" to a submission, dismisses it.
        dialog.setCancelable(false);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        assert context != null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_submit_homework, null);
        dialog.setContentView(view, layoutParams);

        TextView closeTextView = dialog.findViewById(R.id.tv_cancel);
        TextView headingTextView = dialog.findViewById(R.id.tv_heading);
        TextView answerTextView = dialog.findViewById(R.id.tv_answer);
        // Stored in a field rather than a local variable, because validateAndSubmit and
        // submitHomework read the answer from it after this method returns.
        answerEditText = dialog.findViewById(R.id.et_answer);
        TextView attachmentTextView = dialog.findViewById(R.id.tv_attachment);
        Button submitButton = dialog.findViewById(R.id.btnSubmit);
        ImageView attachmentImageView = dialog.findViewById(R.id.iv_attach);
        RecyclerView attachmentRecyclerView = dialog.findViewById(R.id.rvAttachment);

        closeTextView.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        headingTextView.setText(assignmentName);

        AppUtil.setNarrowBoldFont(submitButton, (Activity) context);
        AppUtil.setNarrowBoldFont(headingTextView, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(answerTextView, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(attachmentTextView, (Activity) context);
        AppUtil.setNarrowRegularFontAlt(answerEditText, (Activity) context);

        if (studentHomeworkDetailData != null) {
            String answer = studentHomeworkDetailData.getAnswer();
            // Attachments already on the server become the dialog's list and are flagged cached.
            // submitHomework then lists them in the oldfilepath field instead of uploading them
            // again.
            attachments = studentHomeworkDetailData.getAttachments();

            // An already submitted homework opens read-only: the attach icon and submit button are
            // hidden and the answer cannot be edited.
            boolean disable = studentHomeworkDetailData.isSubmitted();

            if (this.attachments != null) {
                for (com.belbevo.lfgos.elearning_module.domain.AttachmentData attachmentData : this.attachments) {
                    attachmentData.setCached(true);
                }
            } else {
                this.attachments = new ArrayList<>();
            }

            if (disable) {
                attachmentImageView.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                answerEditText.setEnabled(false);
            }
            // The stored answer is parsed as HTML before display. A null answer shows an empty
            // field.
            answerEditText.setText(answer != null ? Html.fromHtml(answer) : "");
        } else {
            // With no details, the dialog starts with an empty list, so the attach limit counts
            // only new files.
            this.attachments = new ArrayList<>();
        }
        // A new adapter is created for each dialog and kept in a field. Picker results and
        // deletions then notify the adapter of the visible dialog.
        attachmentAdapter = new AttachmentAdapter(context, this.attachments, TAG);
        attachmentAdapter.setAttachmentListener(this);

        attachmentRecyclerView.setAdapter(attachmentAdapter);
        attachmentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        closeTextView.setOnClickListener(v -> dismissDialog(dialog, v));
        submitButton.setOnClickListener(v -> validateAndSubmit(assignment, studentHomeworkDetailData, dialog, v));
        attachmentImageView.setOnClickListener(v -> onAddAttachmentClick(v));

        dialog.show();
    }

    /**
     * Uploads the answer and attachments as one multipart request. Only new files are sent as file
     * parts. Cached attachments are sent together as JSON text. The dialog closes only when the
     * server confirms the save.
     */
    private void submitHomework(Homework assignment, StudentHomeworkDetailData studentHomeworkDetailData, Dialog dialog) {
        if (context == null || !AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToastOnUiThread(context, getString(R.string.noInternet));
            return;
        }
        showProgress(context);

        // The student id comes from getClassId and the profile id from getSectionId on the host
        // activity, the same getter fetchHomeworkDetails uses for studentid.
        int studentId = ((HomeworkActivity) context).getClassId();
        int studentProfileId = ((HomeworkActivity) context).getSectionId();

        List<com.belbevo.lfgos.elearning_module.domain.AttachmentData> originalAttachmentDataList = new ArrayList<>();
        List<com.belbevo.lfgos.elearning_module.domain.AttachmentData> cachedAttachmentDataList = new ArrayList<>();
        Map<String, RequestBody> map = new HashMap<>();

        List<MultipartBody.Part> body = new ArrayList<>();
        String oldfilepath = "";

        // Numbers the new attachments from 1 in list order, skipping cached ones. For example,
        // cached A, new B, new C gives B "1" and C "2".
        int i = 1;

        for (com.belbevo.lfgos.elearning_module.domain.AttachmentData attachmentData : this.attachments) {
            // Cached items keep no number. They exist only as entries in the JSON list.
            if (!attachmentData.isCached()) {
                attachmentData.setParameter(i + "");
                originalAttachmentDataList.add(attachmentData);
                i++;
            } else {
                cachedAttachmentDataList.add(attachmentData);
            }
        }

        if (originalAttachmentDataList.size() > 0) {
            for (com.belbevo.lfgos.elearning_module.domain.AttachmentData attachmentData : originalAttachmentDataList) {
                File file = new File(attachmentData.getFilePath());
                // A file missing from disk is skipped but keeps its number. If B above were
                // missing, only the part named image_2 would be sent.
                if (file.exists()) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Each part is named image_ plus its number, so the example uploads image_1
                    // and image_2 with their original file names.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("image_" + attachmentData.getParameter(), attachmentData.getFilename(), requestBody);
                    body.add(part);
                }
            }
        }

        if (cachedAttachmentDataList.size() > 0) {
            Gson gson = new Gson();
            // Gson serializes the whole cached AttachmentData list. With no cached items,
            // oldfilepath stays an empty string and is still sent.
            oldfilepath = gson.toJson(cachedAttachmentDataList);
        }

        map.put("homeworkid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(assignment.getHomeworkId())));
        // The answer is sent as the EditText's plain text, not as HTML.
        map.put("description", RequestBody.create(MediaType.parse("text/plain"), answerEditText.getText().toString()));
        map.put("studentid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentId)));
        map.put("studentprofileid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentProfileId)));
        map.put("oldfilepath", RequestBody.create(MediaType.parse("text/plain"), oldfilepath));

        // Uses the secondary API service. The request is only sent if it returns a call.
        Call<String> call = HomeworkService.getHomeworkApiSecondary().submitHomeworkMultipleAttachment(map, body);

        if (call != null) {
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        try {
                            // The reply body is a JSON string. Only a "msg" equal to "Data Saved",
                            // ignoring case, counts as success and closes the dialog. Any other
                            // message is shown as is.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("msg")) {
                                String msg = jsonObject.getString("msg");
                                if (msg.equalsIgnoreCase("Data Saved")) {
                                    showToast("Homework Submitted Successfully");
                                    dialog.dismiss();
                                } else {
                                    showToast(msg);
                                }
                            } else {
                                showToast(getString(R.string.an_error_occurred));
                            }
                        } catch (Exception e) {
                            System.out.println("::::: Exception: " + e.getMessage());
                            showToast(getString(R.string.an_error_occurred));
                        }
                    } else {
                        showToast(getString(R.string.no_data_available));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    dismissProgress();
                    showToast(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out :
                            R.string.an_error_occurred));
                }
            });
        }
    }

    /**
     * The only check before submitting is that the answer has at least one character. Attachments
     * alone do not allow a submit, and whitespace counts as an answer.
     */
    private void validateAndSubmit(Homework assignment, StudentHomeworkDetailData studentHomeworkDetailData, Dialog dialog, View v) {

        if (answerEditText.getText().toString().length() > 0) {
            submitHomework(assignment, studentHomeworkDetailData, dialog);
        } else {
            AppUtil.showToastOnUiThread(context, "Please write your answer.");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for use in onCreateView, the dialogs and the network callbacks, which all depend
        // on it being set first.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The collections are created here, before any view exists, because setupViews passes the
        // same objects to the adapters.
        homeworksByDay = new HashMap<>();
        allHomeworks = new ArrayList<>();
        dayHomeworks = new ArrayList<>();
        initState();
        // Starts a database load with the getUser key. Its onDataLoaded call carries no Homework
        // tag, so it only triggers a month display and a network check.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        // Set to true here, but setupViews sets it back to false when the view is created. A load
        // that completes after that point goes to the network.
        dataFetched = true;
    }

    /**
     * Resets the month shown to AppUtil.getShiftedMonthName's result and rereads the user type and
     * today's month and day. refreshData calls it again, so a refresh also picks up a new date.
     */
    private void initState() {
        initialized = true;
        monthYear = AppUtil.getShiftedMonthName(true, -1, null);
        // Only the value "teacher", ignoring case, chooses the teacher request in
        // loadHomeworkData. Any other value, including empty, uses the student request.
        userType = PreferenceService.getInstance().getString("UserType");
        currentMonthName = AppUtil.getCurrentMonthName();
        currentDayOfMonth = AppUtil.getCurrentDayOfMonth();
    }

    /**
     * Called for every load this fragment starts. Only a Homework.class tag replaces the homework
     * list. Every call redraws the month and then may query the server.
     */
    @Override
    public void onDataLoaded(List<?> dataList, Object tag) {
        if (tag != null && tag == Homework.class) {
            if (this.allHomeworks != null) {
                // Empties the previous list object before the field is pointed at the new data.
                allHomeworks.clear();
            }
            this.allHomeworks = (List<Homework>) dataList;
        }
        displayMonth(monthYear);
        loadHomeworkData();
    }

    /**
     * Starts the assignment load and sets dataFetched to false, so the first onDataLoaded after
     * the view exists also queries the server.
     */
    private void setupViews() {
        DatabaseOperations.executeLoad(this, R.string.getAssignment, "ASSIGNMENTS");
        dataFetched = false;
        if (context != null) {
            dayAdapter = new DayAdapter(context, homeworksByDay);
            rv_date.setAdapter(dayAdapter);
            rv_date.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

            homeworkAdapter = new HomeworkAdapter(context, dayHomeworks, this);
            rv_homework.setAdapter(homeworkAdapter);
            rv_homework.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

            // The empty-state panel shows until showDay finds homework for the selected day.
            rl_noData.setVisibility(View.VISIBLE);
            rv_homework.setVisibility(View.GONE);
            tv_noData.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Activity) context));
            AppUtil.setNarrowRegularFontAlt(tv_noData_text, (Activity) context);
        }
    }

    /**
     * Queries the server only while dataFetched is false. Teachers and students use different
     * endpoints and parameters. Both branches save results under the "ASSIGNMENTS" key and reload
     * them, which leads back to onDataLoaded.
     */
    private void loadHomeworkData() {
        if (context == null || !AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToastOnUiThread(context, getString(R.string.noInternet));
            return;
        }
        if (!dataFetched) {
            showProgress(context);
            // Every request parameter comes from getters on the host activity. Some are sent under
            // different key names: usertypeid gets the course id, classteacherid the batch id, and
            // employeeid the branch id.
            String academicYearId = ((HomeworkActivity) context).getAdminSession();
            int courseId = ((HomeworkActivity) context).getCourseId();
            int batchId = ((HomeworkActivity) context).getBatchId();
            int employeeId = ((HomeworkActivity) context).getBranchId();
            int classid = ((HomeworkActivity) context).getAdminClassId();
            int sectionId = ((HomeworkActivity) context).getAdminSectionId();

            if (userType.equalsIgnoreCase("teacher")) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("academicyearid", academicYearId);
                hashMap.put("usertypeid", String.valueOf(courseId));
                hashMap.put("classteacherid", String.valueOf(batchId));
                hashMap.put("employeeid", String.valueOf(employeeId));

                HomeworkService.getHomeworkApi().getTeacherHomeworks(hashMap).enqueue(new Callback<TeacherLogin>() {
                    @Override
                    public void onResponse(@NonNull Call<TeacherLogin> call, @NonNull Response<TeacherLogin> response) {
                        dismissProgress();
                        TeacherLogin teacherLogin = response.body();
                        // For teachers, dataFetched becomes true only when assignments are
                        // returned. An empty list leaves it false, so the next database load
                        // queries the server again.
                        if (teacherLogin != null && teacherLogin.getAssignments() != null && teacherLogin.getAssignments().size() > 0) {
                            dataFetched = true;
                            DatabaseOperations.saveList(DatabaseOperations.setListValues(teacherLogin.getAssignments(), "ASSIGNMENTS"), "ASSIGNMENTS", DatabaseUtils.HOMEWORK_CLASS);
                            // The reload is posted 300 ms later on a Handler created in this
                            // callback. It then calls onDataLoaded, which skips the network
                            // because dataFetched is now true.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.executeLoad(HomeworkViewFragment.this, R.string.getAssignment, "ASSIGNMENTS");
                                }
                            }, 300);
                        } else {
                            AppUtil.showToastOnUiThread(context, getString(R.string.no_data_available));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TeacherLogin> call, @NonNull Throwable t) {
                        dismissProgress();
                        assert context != null;
                        showToast(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out :
                                R.string.an_error_occurred));
                    }
                });
            } else {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("classid", String.valueOf(classid));
                hashMap.put("sectionid", String.valueOf(sectionId));
                hashMap.put("alldata", "1");
                // The key spelling academciyearid is sent to the server as written.
                hashMap.put("academciyearid", String.valueOf(academicYearId));

                HomeworkService.getHomeworkApi().getStudentHomework(hashMap).enqueue(new Callback<StudentLogin>() {
                    @Override
                    public void onResponse(@NonNull Call<StudentLogin> call, @NonNull Response<StudentLogin> response) {
                        dismissProgress();
                        StudentLogin studentLogin = response.body();
                        if (studentLogin != null) {
                            // For students, any non-null body sets dataFetched, so an empty
                            // assignment list also stops further requests.
                            dataFetched = true;
                            if (studentLogin.getStudentAssignments() != null && studentLogin.getStudentAssignments().size() > 0) {
                                DatabaseOperations.saveList(DatabaseOperations.setListValues(studentLogin.getStudentAssignments(), "ASSIGNMENTS"),
                                        "ASSIGNMENTS", DatabaseUtils.HOMEWORK_CLASS);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DatabaseOperations.executeLoad(HomeworkViewFragment.this, R.string.getAssignment, "ASSIGNMENTS");
                                    }
                                }, 300);
                            } else {
                                AppUtil.showToastOnUiThread(context, getString(R.string.no_data_available));
                            }
                        } else {
                            AppUtil.showToastOnUiThread(context, getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<StudentLogin> call, @NonNull Throwable t) {
                        dismissProgress();
                        // Same timeout check as the other failure handlers. Progress is dismissed,
                        // and dataFetched stays false.
                        showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out :
                                R.string.an_error_occurred));
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the day map for a month in two passes. It first keeps the homework whose month
     * string matches, then sorts those into lists for each day. Finally it selects and shows the
     * last day in the map.
     */
    public void displayMonth(String monthYear) {
        this.monthYear = monthYear;

        // In the current month, the strip stops at today. If today is the 14th, the map gets keys
        // 1 to 14, even when the month has 31 days.
        int dayInMonth = AppUtil.getDaysInMonth(this.monthYear);

        if (this.dayHomeworks != null) {
            this.dayHomeworks.clear();
        }

        // Day -1 asks buildDateString for a month-only string. It is compared with
        // AppUtil.getMonthYear of each homework date to keep only this month.
        String dateString = AppUtil.buildDateString(-1, this.monthYear);

        if (this.allHomeworks != null && this.allHomeworks.size() > 0) {
            for (Homework homework : this.allHomeworks) {
                String date = homework.getDate();
                date = AppUtil.getMonthYear(date);
                if (dateString != null && dateString.equalsIgnoreCase(date)) {
                    this.dayHomeworks.add(homework);
                }
            }
        }

        if (this.monthYear != null && this.monthYear.equalsIgnoreCase(this.currentMonthName)) {
            dayInMonth = currentDayOfMonth;
        }

        if (this.homeworksByDay != null) {
            this.homeworksByDay.clear();
        }

        // Each day gets its own list, even an empty one. The map always has keys 1 to dayInMonth,
        // which DayAdapter relies on when it looks up position + 1.
        for (int x = 1; x <= dayInMonth; x++) {
            String date = AppUtil.buildDateString(x, this.monthYear);
            List<Homework> dayList = new ArrayList<>();
            if (this.dayHomeworks.size() > 0) {
                for (Homework homework : this.dayHomeworks) {
                    // Day matching compares the full date string with the homework date, ignoring
                    // case. Dates in any other format never match.
                    if (date != null && date.equalsIgnoreCase(homework.getDate())) {
                        dayList.add(homework);
                    }
                }
            }

            // Each day list is a separate ArrayList, so showDay can clear dayHomeworks without
            // emptying the map entries.
            this.homeworksByDay.put(x, dayList);
        }

        dayAdapter.notifyDataSetChanged();

        if (this.homeworksByDay.size() > 0) {
            // The adapter position is 0-based and showDay takes a 1-based day. For 14 days,
            // position 13 is highlighted and showDay(14) fills the list.
            dayAdapter.setSelectedPosition(this.homeworksByDay.size() - 1);
            showDay(this.homeworksByDay.size());
        }

        rv_date.scrollToPosition(this.homeworksByDay.size() - 1);

    }

    /**
     * Resets dataFetched, the month and today's date, then reloads from the database. The
     * resulting onDataLoaded therefore also queries the server.
     */
    public void refreshData() {
        dataFetched = false;
        initState();
        DatabaseOperations.executeLoad(this, R.string.getAssignment, "ASSIGNMENTS");
    }

    /**
     * Fills dayHomeworks with one day's homework, shown as a 1-based day of the month, and updates
     * the date and weekday labels.
     */
    public void showDay(int dayOfMonth) {
        if (homeworksByDay.size() > 0) {
            List<Homework> forDayHomeworks = this.homeworksByDay.get(dayOfMonth);
            if (dayHomeworks != null) {
                dayHomeworks.clear();
            }
            if (forDayHomeworks != null && forDayHomeworks.size() > 0) {
                for (Homework homework : forDayHomeworks) {
                    // Selection flags are cleared each time a day is shown, so a row never appears
                    // selected from an earlier visit.
                    homework.setSelected(false);
                }
                dayHomeworks.addAll(forDayHomeworks);
                rl_noData.setVisibility(View.GONE);
                rv_homework.setVisibility(View.VISIBLE);
            } else {
                rl_noData.setVisibility(View.VISIBLE);
                rv_homework.setVisibility(View.GONE);
            }
            // A new HomeworkAdapter is attached on every call instead of notifying the old one.
            homeworkAdapter = new HomeworkAdapter(context, dayHomeworks, this);
            rv_homework.setAdapter(homeworkAdapter);
            rv_homework.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }

        String dateStr = AppUtil.buildDateString(dayOfMonth, this.monthYear);

        // The labels change only when buildDateString returns a non-empty string.
        if (dateStr.length() > 0) {
            String dayName = AppUtil.getDayOfWeek(dateStr, "");

            tv_date.setText(dateStr);
            tv_day.setText(dayName);
        }
    }

    /**
     * Adapter class for Day recycler view, taking the last day as selected
     */

    public class DayAdapter extends RecyclerView.Adapter {
        /**
         * The fragment's homeworksByDay object, shared by reference, so changes in displayMonth
         * show after notifyDataSetChanged.
         */
        private HashMap<Integer, List<Homework>> homeworksByDay;
        private Context context;
        /**
         * -1 means no day is highlighted. Otherwise it is a 0-based adapter position, one less
         * than the day number.
         */
        private int selectedPosition = -1;

        public DayAdapter(Context context, HashMap<Integer, List<Homework>> homeworksByDay) {
            this.context = context;
            this.homeworksByDay = homeworksByDay;
            if (homeworksByDay != null && homeworksByDay.size() > 0) {
                // The last day is preselected when the map already has entries. When setupViews
                // creates the adapter, the map is still empty, and displayMonth sets the selection
                // later.
                selectedPosition = homeworksByDay.size() - 1;
            }
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        @Override
        public int getItemCount() {
            // One row per map entry, so the row count equals the number of days built by
            // displayMonth.
            return homeworksByDay.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return createDayViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ViewHolder) holder, position);
        }

        @NonNull
        public ViewHolder createDayViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework_day, parent, false);
            return new ViewHolder(view);
        }

        public void bindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows are 0-based and map keys start at 1. Row 0 shows day 1 and its marker.
            List<Homework> list = this.homeworksByDay.get(holder.getAdapterPosition() + 1);
            holder.tv_homework.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
            // Both branches set the background and text sizes, because recycled holders would
            // otherwise keep an earlier row's highlight.
            if (selectedPosition != -1 && position == selectedPosition) {
                holder.ll_main.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.absent, null));
                holder.tv_homework.setTextSize(16);
                holder.tv_day.setTextSize(18);
            } else {
                holder.tv_homework.setTextSize(14);
                holder.tv_day.setTextSize(16);
                holder.ll_main.setBackground(null);
            }
            holder.tv_day.setText(String.valueOf(holder.getAdapterPosition() + 1));
            setClickListener(holder);
        }

        /**
         * A tap moves the highlight, scrolls to the row and shows that day's homework.
         * notifyDataSetChanged redraws both the old and new highlighted rows.
         */
        private void setClickListener(ViewHolder holder) {
            holder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = holder.getAdapterPosition();
                    rv_date.scrollToPosition(selectedPosition);
                    showDay(selectedPosition + 1);
                    notifyDataSetChanged();
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll_main) LinearLayout ll_main;
            @BindView(R.id.tv_day) TextView tv_day;
            @BindView(R.id.tv_homework) TextView tv_homework;
            private View rootView;

            ViewHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                ButterKnife.bind(this, itemView);
                // Fonts use the adapter's context cast to an Activity, so the adapter must be
                // built with an activity context.
                AppUtil.setNarrowBoldFont(tv_day, (Activity) context);
                AppUtil.setNarrowBoldFont(tv_homework, (Activity) context);
            }
        }
    }

    @RequiresApi
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes match showAttachmentPicker: 0 for the file picker, 1 for the camera and 2
        // for the gallery. Each branch appends to the open dialog's list.
        if (requestCode == 0) {
            try {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    FileModel selectedFile = intent.getParcelableExtra("selectedFile");
                    if (selectedFile == null) {
                        return;
                    }
                    String fileName = AppUtil.getFileNameFromPath(selectedFile.getFilePath());
                    String mimeType = AppUtil.getMimeType(String.valueOf(selectedFile.getFilePath()));
                    long fileSizeInBytes = new File(selectedFile.getFilePath()).length();
                    // Bytes are divided by 1024 twice. For example, 6,291,456 bytes is 6144 KB,
                    // which is 6.0 MB.
                    double fileSizeInKB = fileSizeInBytes / 1024.0;
                    double fileSizeInMB = fileSizeInKB / 1024;
                    System.out.println("File Size ==" + fileSizeInMB + "MB");

                    // Files over 5 MB are dropped without any message. At most 5 MB, the file is
                    // added with its own path and no compression.
                    if (fileSizeInMB <= 5.0) {
                        AttachmentData attachmentData = new AttachmentData();
                        attachmentData.setMimeType(mimeType);
                        attachmentData.setFilePath(selectedFile.getFilePath());
                        attachmentData.setFilename(fileName);
                        attachments.add(attachmentData);
                        attachmentAdapter.notifyDataSetChanged();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote into the file created before the capture, so the result is
                    // read from photoPath, not from the returned intent.
                    CameraUtils.scanMediaFile(context, photoPath);
                    addCapturedPhoto();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(context, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // A gallery result without an intent is ignored. Otherwise its Uri is resolved to a
            // file path by addAttachmentFromUri.
            if (intent == null) {
                return;
            }
            Uri selectedUri = intent.getData();
            try {
                addAttachmentFromUri(selectedUri, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The limit counts every attachment in the dialog, including cached ones from the server. The
     * count is checked only here, before a picker opens.
     */
    private void onAddAttachmentClick(View v) {
        if (attachments.size() < 5) {
            showAttachmentPicker();
        } else {
            AppUtil.showToastOnUiThread(context, "You can't add more than 5 images.");
        }
    }

    private void showAttachmentPicker() {
        // Choices are matched by their label text below, so changing a label requires changing its
        // comparison too.
        final CharSequence[] options = new CharSequence[]{"Take Photo", "Gallery", "Files", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                if (options[which].equals("Take Photo")) {
                    // Without camera access, the capture is not started and
                    // CameraUtils.ensureRequiredApi is called instead.
                    if (CameraUtils.checkAppAccess(context)) {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = CameraUtils.createMediaFile(1, context);
                        if (file != null) {
                            // photoPath changes only when a file was created. Otherwise the
                            // previous path stays in place for the capture result.
                            photoPath = file.getAbsolutePath();
                        }
                        // Stores the name from CameraUtils.imageFileName for
                        // addAttachmentFromUri's fallback path.
                        capturedFileName = CameraUtils.imageFileName + ".jpg";
                        Uri fileUri = CameraUtils.getFileUri(context, file);
                        // MediaStore.EXTRA_OUTPUT tells the camera app to write the image to this
                        // Uri.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        startActivityForResult(intent, 1);
                    } else {
                        CameraUtils.ensureRequiredApi(context);
                    }
                } else if (options[which].equals("Gallery")) {
                    intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (options[which].equals("Files")) {
                    intent = new Intent(context, FilePickActivity.class);
                    // The file picker receives CameraUtils.documentExtensions through the "Suffix"
                    // extra.
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);
                    startActivityForResult(intent, 0);
                } else if (options[which].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Adds the photo written by the camera. The name and MIME type come from the original path,
     * and the stored path is whatever compressImageIfNeeded returns.
     */
    @RequiresApi
    private void addCapturedPhoto() {
        String mimeType = AppUtil.getMimeType(photoPath);
        if (new File(photoPath).exists()) {
            // The file name is everything after the last slash, so a path without a slash gives
            // the whole path.
            String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
            String compressImageIfNeeded = AppUtil.compressImageIfNeeded(context, photoPath, false);
            AttachmentData attachmentData = new AttachmentData();
            attachmentData.setMimeType(mimeType);
            attachmentData.setFilePath(compressImageIfNeeded);
            attachmentData.setFilename(fileName);
            attachments.add(attachmentData);
            attachmentAdapter.notifyDataSetChanged();
        } else {
            showToast("Unable to fetch file.");
        }

    }

    @RequiresApi
    private void addAttachmentFromUri(Uri uri, String tempSrc) {
        String sourceFilePath;
        if (uri != null) {
            sourceFilePath = AppUtil.getPathFromUri((Activity) context, uri);
        } else {
            sourceFilePath = tempSrc + "/" + capturedFileName;
        }
        File sourceFile = new File(sourceFilePath);
        if (sourceFile.exists()) {
            String mimeType = AppUtil.getMimeType(sourceFilePath);
            String fileName = sourceFilePath.substring(sourceFilePath.lastIndexOf("/") + 1);
            // As with camera photos, the original name and MIME type are kept, but the upload
            // reads the path returned by compressImageIfNeeded.
            String compressImageIfNeeded = AppUtil.compressImageIfNeeded(context, sourceFilePath, false);

            AttachmentData attachmentData = new AttachmentData();
            attachmentData.setMimeType(mimeType);
            attachmentData.setFilePath(compressImageIfNeeded);
            attachmentData.setFilename(fileName);
            attachments.add(attachmentData);
            attachmentAdapter.notifyDataSetChanged();
        } else {
            showToast("Unable to fetch file.");
        }
    }
}
