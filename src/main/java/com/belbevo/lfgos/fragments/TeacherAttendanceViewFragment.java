/*
 * Shows a teacher's attendance for one date as a student list plus a count for each attendance
 * status. onCreateView runs a fixed order: it reads preferences, builds the adapters, starts the
 * initial loads and then configures the views. The "type" preference picks the mode. Group-wise
 * mode builds a request from a saved string list and fetches it with loadAttendanceByParams.
 * Section-wise mode only reads that list. Any other type loads either the incharge's sections,
 * which fill a class spinner, or the user's own class-section id, and then fetches by class. Local
 * database results arrive in onDataLoaded, network results arrive in the Retrofit callbacks, and
 * both fill the attendanceList and statusCounts objects that the two adapters hold.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.TeacherAttendanceActivity;
import com.belbevo.lfgos.adapters.TeacherAttendanceAdapter;
import com.belbevo.lfgos.adapters.TeacherAttendanceStatusAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.AttendanceStatusData;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.TeacherAttendance;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.TeacherAttendanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing LocalDatabase lets DatabaseOperations.executeLoad return its query results to
 * onDataLoaded.
 */
public class TeacherAttendanceViewFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

    /**
     * ButterKnife fills these package-visible fields in bind, and only after that call are they
     * usable.
     */
    @BindView(R.id.tv_calender)
    TextView tv_calender;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_rollNo)
    TextView tv_rollNo;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_statusCount)
    LinearLayout ll_statusCount;

    @BindView(R.id.tv_present)
    TextView tv_present;
    @BindView(R.id.tv_absent)
    TextView tv_absent;
    @BindView(R.id.tv_leave)
    TextView tv_leave;
    @BindView(R.id.tv_other)
    TextView tv_other;

    @BindView(R.id.btn_go)
    Button btn_go;

    @BindView(R.id.tv_stuName)
    TextView tv_stuName;
    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.sp_class_sections)
    Spinner sp_class_sections;

    @BindView(R.id.llClassSpinner)
    LinearLayout llClassSpinner;

    @BindView(R.id.rvAttendanceStatus)
    RecyclerView rvAttendanceStatus;

    @BindView(R.id.ll_options)
    LinearLayout ll_options;

    /**
     * Stored in onAttach and cast to Activity in several places, so the host must be an Activity.
     */
    private Context context;

    /**
     * The adapter holds this same list object, so it is always cleared and refilled in place and
     * never reassigned.
     */
    private ArrayList<TeacherAttendance.TeacherAttendanceData> attendanceList;

    private TeacherAttendanceAdapter attendanceAdapter;

    private TeacherAttendanceStatusAdapter statusAdapter;

    /**
     * This list runs parallel to classesList, so spinner position i names classesList entry i. The
     * one exception is a single placeholder label when there are no classes.
     */
    private List<String> sectionNames;

    private ArrayList<ClassesData> classesList;

    /**
     * The server id of the class as a string; "" means no class is selected, and the click and
     * date handlers skip the load in that case.
     */
    private String selectedClassId = "";

    private String classNotDefinedLabel = "Classes not defined";

    private String selectedDate = "";

    /**
     * Keyed by status short name and shared by reference with statusAdapter. Only the keys seeded
     * by resetStatusCounts are ever counted.
     */
    private Map<String, Integer> statusCounts = new HashMap<>();

    /**
     * Filled from the local attendance-status load and read by resetStatusCounts to seed the
     * counts.
     */
    private ArrayList<AttendanceStatusData> attendanceStatusList;

    /**
     * These are filled from the saved preference list in group-wise and section-wise modes.
     */
    private String academicYearId;
    private String sectionId;
    private String groupId;
    private String periodId;
    private String subjectId;
    private String attendanceType;
    private String classId;
    private String selectedDateText;
    private boolean isIncharge;
    private String rollNo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_teacher_attendance_view, container, false);
        ButterKnife.bind(this, view);
        // Preferences must load first, because loadInitialData and setupViews both branch on
        // attendanceType and isIncharge. The adapters must exist before any load can notify them.
        loadPreferences();
        setupAdapters();
        loadInitialData();
        setupViews();
        setupSpinnerListener();
        return view;
    }

    private void setupSpinnerListener() {
        sp_class_sections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Skips the placeholder label. For example, with classes A (id 12) and B (id 15),
                // picking position 1 sets selectedClassId to "15" and loads that class.
                if (sectionNames.size() > 0 && !sectionNames.get(i).equalsIgnoreCase(classNotDefinedLabel)) {
                    selectedClassId = String.valueOf(classesList.get(i).getServerId());

                    if (selectedClassId.length() > 0)
                        loadAttendance197ByClass(selectedClassId);
                } else {
                    // Choosing the placeholder clears any class selection and empties the list
                    // shown on screen.
                    selectedClassId = "";
                    attendanceList.clear();
                    attendanceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Puts every known status short name into the map with a count of 0. For statuses P, A and L
     * this gives {P:0, A:0, L:0}. If no statuses have loaded yet, the map stays empty and nothing
     * will be counted.
     */
    private void resetStatusCounts() {
        statusCounts.clear();

        if (attendanceStatusList != null && attendanceStatusList.size() > 0) {
            for (int i = 0; i < attendanceStatusList.size(); i++) {
                String status = attendanceStatusList.get(i).getShortName();
                statusCounts.put(status, 0); //Initial value
            }
        }
    }

    private void setupViews() {
        classesList = new ArrayList<>();
        sectionNames = new ArrayList<>();

        // The class spinner is hidden in group-wise and section-wise modes. In other modes only an
        // incharge sees it.
        if (attendanceType.equalsIgnoreCase(getString(R.string.group_wise_att)) || attendanceType.equalsIgnoreCase(getString(R.string.section_wise_att)))
            llClassSpinner.setVisibility(View.GONE);
        else
            llClassSpinner.setVisibility(isIncharge ? View.VISIBLE : View.GONE);

        // The Go button is hidden, so onGoClick only runs if something else makes the button
        // visible.
        btn_go.setVisibility(View.GONE);

        tv_noData.setTypeface(AppUtil.getOpenSansTypeface((Activity) context));
        // Defaults to today's date. It is written to tv_date below, and the class loads read the
        // date back from that text.
        selectedDate = AppUtil.formatCurrentDate("dd/MM/yyyy");

        // The view starts in the no-data state until a load returns students.
        tv_noData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        tv_calender.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));

        tv_rollNo.setTypeface(AppUtil.getBoldTypeface((Activity) context));

        tv_stuName.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        tv_status.setTypeface(AppUtil.getBoldTypeface((Activity) context));

        tv_date.setTypeface(AppUtil.getBoldTypeface((Activity) context));

        AppUtil.setNarrowRegularFontAlt(tv_absent, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_leave, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_present, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_other, getActivity());

        AppUtil.setNarrowRegularFontAlt(btn_go, getActivity());

        tv_date.setText(selectedDate);
    }

    private void showAttendanceList() {
        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ll_statusCount.setVisibility(View.VISIBLE);
    }

    /**
     * The list objects are created here and handed to the adapters; later code must change their
     * contents only, not replace them.
     */
    private void setupAdapters() {
        attendanceList = new ArrayList<>();
        attendanceStatusList = new ArrayList<>();
        attendanceAdapter = new TeacherAttendanceAdapter(context, attendanceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(attendanceAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        statusAdapter = new TeacherAttendanceStatusAdapter(context, statusCounts);
        rvAttendanceStatus.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvAttendanceStatus.setAdapter(statusAdapter);
    }

    /**
     * Rebuilds the spinner labels from classesList and preselects the first class's id, or "" when
     * there are no classes.
     */
    private void populateClassSpinner() {
        assert sectionNames != null;
        sectionNames.clear();

        String classId = "";
        if (classesList != null && classesList.size() > 0) {
            for (ClassesData cd : classesList) {
                sectionNames.add(cd.getName());
            }

            classId = String.valueOf(classesList.get(0).getServerId());
        } else {
            showToast("No class has been assigned.");
            sectionNames.add(classNotDefinedLabel);
        }

        selectedClassId = classId;

        // The spinner row is shown only when at least one class exists.
        llClassSpinner.setVisibility(classesList != null && classesList.size() > 0 ? View.VISIBLE : View.GONE);

        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter((Activity) context, sectionNames);
        sp_class_sections.setAdapter(adapter);
    }

    private void loadAttendance197ByClass(@NonNull String classId) {
        // The date comes from the text of tv_date, so a date picker or restoreSelection must write
        // it there before this runs.
        selectedDateText = tv_date.getText().toString();

        // Counts are reset before the request, so a failed or offline load leaves them zeroed
        // rather than showing the previous class's numbers.
        resetStatusCounts(); //Reset before counting
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, "Getting attendance data..");
            // Retrofit runs the call asynchronously and, on Android, delivers these callbacks on
            // the main thread, so the views can be updated directly in them.
            TeacherAttendanceService.getInstance().getSectionAttendance(classId, selectedDateText).enqueue(new Callback<TeacherAttendance>() {
                @Override
                public void onFailure(@NonNull Call<TeacherAttendance> call, @NonNull Throwable t) {
                    dismissProgress();
                    AppUtil.showToastOnUiThread(context, "Unable to get attendance data.");
                }

                @Override
                public void onResponse(@NonNull Call<TeacherAttendance> call, @NonNull Response<TeacherAttendance> response) {
                    TeacherAttendance attendance = response.body();
                    if (attendance != null) {
                        ArrayList<TeacherAttendance.TeacherAttendanceData> attArray = attendance.getStudentAttendance();
                        rollNo = attendance.getStudentRollNo();

                        // An empty roll number from the server falls back to the default roll-no
                        // label.
                        tv_rollNo.setText(rollNo.isEmpty() ? context.getString(R.string.roll_no) : rollNo);

                        if (attArray.size() > 0) {
                            attendanceList.clear();
                            attendanceList.addAll(attArray);

                            showAttendanceList();

                            // Counts are reset again in case the status list arrived after the
                            // first reset.
                            resetStatusCounts();

                            // Tallies each student's status against the seeded keys. With seeds P,
                            // A and L and statuses P, P, A this gives {P:2, A:1, L:0}. A null
                            // status or an unknown status is skipped.
                            for (int i = 0; i < attArray.size(); i++) {
                                String status = attArray.get(i).getAttendanceStatus();

                                //Now count the status list
                                if (status != null) {
                                    if (statusCounts.containsKey(status)) {
                                        statusCounts.put(status, statusCounts.get(status) + 1);
                                    }
                                }
                            }

                            // The status adapter is refreshed from the updated map before both
                            // lists are redrawn.
                            statusAdapter.refreshStatuses();

                            attendanceAdapter.notifyDataSetChanged();
                            statusAdapter.notifyDataSetChanged();

                            dismissProgress();

                        } else {
                            // When no students are returned, the no-data message replaces the list
                            // and the counts.
                            tv_noData.setText(R.string.attendanceNotMarked);
                            tv_noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            ll_statusCount.setVisibility(View.GONE);
                            dismissProgress();
                        }
                    } else {
                        // A null body, for example from a non-success response, is shown the same
                        // way as an empty list.
                        tv_noData.setText(R.string.attendanceNotMarked);
                        tv_noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        ll_statusCount.setVisibility(View.GONE);
                        dismissProgress();
                    }
                }
            });
        } else {
            // When offline, no progress dialog is shown and the current list is left as it is.
            AppUtil.showToastOnUiThread(context, getString(R.string.noInternet));
        }
    }

    private void loadInitialData() {
        // Attendance statuses are requested first so the count keys can be seeded; the result
        // comes back through onDataLoaded.
        DatabaseOperations.executeLoad(this, R.string.getAttendanceStatus, "");

        if (attendanceType.equalsIgnoreCase(getString(R.string.group_wise_att))) {
            // The saved list must hold at least six entries in this order: date, academic year,
            // class (or section in section-wise mode), group, period, subject. A shorter list
            // throws IndexOutOfBoundsException.
            ArrayList<String> dataList = PreferenceService.getStringList("dataList", context);

            selectedDateText = dataList.get(0);
            academicYearId = dataList.get(1);
            classId = dataList.get(2);
            groupId = dataList.get(3);
            periodId = dataList.get(4);
            subjectId = dataList.get(5);


            // This branch runs only in group-wise mode, so the condition is always true here and
            // the options row is hidden.
            ll_options.setVisibility(attendanceType.equalsIgnoreCase(getString(R.string.group_wise_att)) ? View.GONE : View.VISIBLE);
            Map<String, Object> params = new HashMap<>();
            params.put("date", selectedDateText);
            params.put("subjectid", subjectId);
            params.put("periodid", periodId);
            params.put("classid", classId);
            params.put("groupid", groupId);
            params.put("academicyearid", academicYearId);
            // The isGroup flag of "1" marks this as a group request; the "type" key is absent at
            // first, which allows the single insert retry in loadAttendanceByParams.
            params.put("isGroup", "1");

            loadAttendanceByParams(params);
        } else if (attendanceType.equalsIgnoreCase(getString(R.string.section_wise_att))) {
            // Section-wise mode stores the saved values but starts no attendance request here.
            ArrayList<String> dataList = PreferenceService.getStringList("dataList", context);

            selectedDateText = dataList.get(0);
            academicYearId = dataList.get(1);
            sectionId = dataList.get(2);
            groupId = dataList.get(3);
            periodId = dataList.get(4);
            subjectId = dataList.get(5);


            ll_options.setVisibility(attendanceType.equalsIgnoreCase(getString(R.string.section_wise_att)) ? View.GONE : View.VISIBLE);

        } else {
            //An incharge loads the assigned sections; anyone else loads the user profile for its class-section id

            int loadKey = isIncharge ? R.string.getEmployeeSections : R.string.getUser;
            // An incharge loads their assigned sections with this where clause; anyone else loads
            // their user record.
            String whereClause = isIncharge ? "EMPLOYEE_ATT_SECTIONS" : "";
            DatabaseOperations.executeLoad(this, loadKey, whereClause);
        }
    }

    private void loadPreferences() {
        isIncharge = PreferenceService.getInstance().getBoolean("is_incharge_mark_attendance");
        attendanceType = PreferenceService.getInstance().getString("type");
    }

    /**
     * Sets the date first so the load below uses it. classId must be numeric, because it is parsed
     * and compared with each class's server id. If no class matches, the load uses the previous
     * selectedClassId, which may be "".
     */
    public void restoreSelection(String date, String classId) {
        tv_date.setText(date);
        if (classesList != null && classesList.size() > 0) {
            for (int i = 0; i < classesList.size(); i++) {
                if (classesList.get(i).getServerId() == Integer.parseInt(classId)) {
                    //Read previous selected position
                    sp_class_sections.setSelection(i);

                    selectedClassId = classId;
                }
            }
        }
        loadAttendance197ByClass(selectedClassId);
    }

    @Override
    public void onDataLoaded(List<?> list, Object arg) {
        // Dispatches on the exact runtime class of the first element. A null or empty result is
        // ignored, and so is a subclass of the expected types.
        if (list != null && list.size() > 0) {
            if (list.get(0).getClass() == User.class) {
                ArrayList<User> userList = (ArrayList<User>) list;
                if (userList.size() > 0) {
                    // An empty class-section id or an id of "0" is treated as no class assigned.
                    selectedClassId = String.valueOf(userList.get(0).getClassSectionId());
                    if (selectedClassId.length() > 0 && !selectedClassId.equalsIgnoreCase("0")) {
                        loadAttendance197ByClass(selectedClassId);
                    } else {
                        showToast("No class has been assigned.");
                    }
                }
            } else if (list.get(0).getClass() == ClassesData.class) {
                assert classesList != null;
                classesList.clear();
                // The list is refilled in place so that spinner positions keep matching
                // classesList indices.
                classesList.addAll((Collection<? extends ClassesData>) list);

                populateClassSpinner();
            } else if (list.get(0).getClass() == AttendanceStatusData.class) {
                attendanceStatusList.clear();
                // The loaded list replaces the old reference; resetStatusCounts reads it at the
                // next load.
                attendanceStatusList = (ArrayList<AttendanceStatusData>) list;
            }
        }
    }

    /**
     * Fetches attendance with the given request map. On an empty result the map itself is changed
     * and resent, so callers should not reuse it afterwards.
     */
    public void loadAttendanceByParams(final Map<String, Object> params) {

        resetStatusCounts();
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, "Getting attendance data..");
            TeacherAttendanceService.getInstance().getAttendanceByParams(params).enqueue(new Callback<TeacherAttendance>() {
                @Override
                public void onFailure(@NonNull Call<TeacherAttendance> call, @NonNull Throwable t) {
                    dismissProgress();
                    AppUtil.showToastOnUiThread(context, "Unable to get attendance data.");
                }

                @Override
                public void onResponse(@NonNull Call<TeacherAttendance> call, @NonNull Response<TeacherAttendance> response) {
                    TeacherAttendance attendance = response.body();
                    if (attendance != null) {
                        ArrayList<TeacherAttendance.TeacherAttendanceData> attArray = attendance.getStudents();


                        if (attArray.size() > 0) {
                            attendanceList.clear();
                            attendanceList.addAll(attArray);

                            showAttendanceList();

                            resetStatusCounts();

                            for (int i = 0; i < attArray.size(); i++) {
                                String status = attArray.get(i).getAttendanceStatus();

                                //Now count the status list
                                if (status != null) {
                                    if (statusCounts.containsKey(status)) {
                                        statusCounts.put(status, statusCounts.get(status) + 1);
                                    }
                                }
                            }

                            // Prints the number of tracked status keys, not the number of
                            // students.
                            System.out.println(":::: Count: " + statusCounts.size());
                            statusAdapter.refreshStatuses();

                            attendanceAdapter.notifyDataSetChanged();
                            statusAdapter.notifyDataSetChanged();
                        } else {
                            String message = attendance.getMessage();
                            // A "No Students Found" message opens a dialog whose OK button
                            // finishes the host. That host must be a TeacherAttendanceActivity for
                            // the cast to succeed.
                            if ("No Students Found".equalsIgnoreCase(message)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(message);
                                builder.setCancelable(true);
                                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        ((TeacherAttendanceActivity) context).finish();
                                    }
                                });
                                AlertDialog alertDialog = builder.create();
                                // The dialog can still be closed with Back, because it is
                                // cancelable, but not by touching outside it.
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.show();
                            } else if (!"insert".equals(params.get("type"))) {

                                params.put("type", "insert");
                                params.put("defaultstatusid", "1");

                                loadAttendanceByParams(params);
                            }
                        }
                    } else {
                        tv_noData.setText(R.string.attendanceNotMarked);
                        tv_noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        ll_statusCount.setVisibility(View.GONE);
                    }
                    // The progress dialog is dismissed after every response branch. A retry shows
                    // it again in its own call.
                    dismissProgress();
                }
            });
        } else {
            AppUtil.showToastOnUiThread(context, getString(R.string.noInternet));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // No setup happens here; all initialisation runs in onCreateView.
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_go})
    public void onGoClick() {
        // Reloads the currently selected class, and does nothing when no class is selected.
        if (selectedClassId.length() > 0)
            loadAttendance197ByClass(selectedClassId);
    }

    @OnClick({R.id.tv_calender})
    public void selectDate() {
        // The calendar is given tv_date, and the loads read the chosen date from that view.
        MyCalendar myCalendar = new MyCalendar(getActivity(), tv_date, false, 2);
        myCalendar.setCommonListener(new Listeners.CommonListener() {
            @Override
            public void onCommonAction(Object v) {

            }

            @Override
            public void onCommonActionWithData(Object v, Object data) {
                // After the calendar reports a result, attendance is reloaded for the selected
                // class, if there is one.
                if (selectedClassId.length() > 0) {
                    loadAttendance197ByClass(selectedClassId);
                }
            }
        });
    }

    @OnClick(R.id.tv_date)
    public void selectTextDate() {
        // Tapping the date text opens the same picker as the calendar icon.
        selectDate();
    }
}
