/*
 * Lets a teacher view and change student attendance in one of three modes, class-wise,
 * section-wise or group-wise, with the mode read from preferences. onCreateView reads preferences,
 * starts local database loads and, in section or group mode, a network fetch, then builds the
 * views and adapters. Results come back through onDataLoaded and Retrofit callbacks, which fill
 * attendanceList in place. The row adapter shares attendanceList and statusList, and the summary
 * adapter shares the statusCounts map, so these are only cleared and refilled, never replaced.
 * Submitting opens a confirmation dialog, then posts a JSON payload built from attendanceList to a
 * mode-specific endpoint.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.belbevo.lfgos.adapters.AttendanceCountStatusAdapter;
import com.belbevo.lfgos.adapters.StatusRecyclerViewAdapter;
import com.belbevo.lfgos.adapters.TeacherAttendanceStatusAdapter;
import com.belbevo.lfgos.adapters.TeacherCreateAttendanceAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AttendanceStatusCountBean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherAttendanceCreateFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.classRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.selectedSectionTextView)
    Spinner sp_class_sections;
    @BindView(R.id.goButton)
    Button btn_go;
    @BindView(R.id.submitButton)
    Button btn_submit;
    @BindView(R.id.selClassView)
    LinearLayout llClassSpinner;
    @BindView(R.id.tvNoRecord)
    TextView tv_noData;
    @BindView(R.id.tvRollNo)
    TextView tv_rollNo;
    @BindView(R.id.tvStudentName)
    TextView tv_stuName;
    @BindView(R.id.tvAttStatus)
    TextView tv_status;
    @BindView(R.id.attendance_date)
    TextView tv_date;
    @BindView(R.id.txsAbsent)
    TextView tv_absent;
    @BindView(R.id.txsLeave)
    TextView tv_leave;
    @BindView(R.id.txsPresent)
    TextView tv_present;
    @BindView(R.id.txsOther)
    TextView tv_other;
    @BindView(R.id.ll_statusCount)
    LinearLayout ll_statusCount;
    @BindView(R.id.ll_options)
    LinearLayout ll_options;
    @BindView(R.id.rvAttendanceStatus)
    RecyclerView rvAttendanceStatus;
    /**
     * Bound to the should_not_save view id; setupViews gives it the icon typeface.
     */
    @BindView(R.id.should_not_save)
    TextView tv_calender;

    /**
     * Class server id from the stored dataList, sent only in group mode.
     */
    public String classId;
    /**
     * date is the preference-supplied date for section and group modes, kept in its stored format
     * until submit swaps slashes for dashes; the other three ids come from the same dataList.
     */
    public String groupId, subjectId, date, periodId;
    /**
     * Section id from dataList in section mode, kept apart from selectedSectionId, which the
     * class-wise flow uses.
     */
    private String sectionId;
    /**
     * Shared with attendanceAdapter by reference; loaders clear and refill it so the adapter keeps
     * seeing the same list.
     */
    private ArrayList<TeacherAttendance.TeacherAttendanceData> attendanceList;
    /**
     * Status definitions from the local database; a status short name is the key of statusCounts
     * and statusNames.
     */
    private ArrayList<AttendanceStatusData> statusList;
    private ArrayList<AttendanceStatusCountBean> statusCountList;
    /**
     * selectedDate holds the class-wise date shown as dd/MM/yyyy until submitAttendance turns
     * slashes into dashes. rollNumber is the header label the server returns. notifyParentFlag
     * comes from the user record, and the string "false" makes submit ask whether to notify
     * parents.
     */
    private String selectedDate = "", rollNumber, notifyParentFlag = "";
    /**
     * uncheckAbsentee and isIncharge are read from preferences in readPreferences; isLoaded is
     * never assigned here.
     */
    private boolean uncheckAbsentee, isLoaded, isIncharge;
    /**
     * selectedSectionId is "" when no classes are listed, and "0" means the user record has no
     * section, which shows a toast. academicYearId comes from dataList or from the user record.
     */
    private String selectedSectionId = "", academicYearId = "";
    /**
     * Compared case-insensitively with the class_wise_att, section_wise_att and group_wise_att
     * string resources to pick layout, endpoints and payload keys.
     */
    public String attendanceType;
    /**
     * Rebuilt from scratch by buildAttendanceArray before each submit.
     */
    private JSONArray attendanceArray;
    private TeacherCreateAttendanceAdapter attendanceAdapter;
    private TeacherAttendanceStatusAdapter statusSummaryAdapter;
    /**
     * Tally of students per status short name. The same instance goes to statusSummaryAdapter, so
     * resetStatusCounts clears it rather than making a new map.
     */
    private Map<String, Integer> statusCounts = new HashMap<>();
    /**
     * Maps a status short name to its full name; buildStatusCounts uses it to label the dialog
     * rows.
     */
    private Map<String, String> statusNames = new HashMap<>();
    private Context context;
    private ArrayList<ClassesData> classesList;
    private List<String> classNames;
    /**
     * Lets the first spinner selection callback pass without a network load. Later selections
     * fetch the chosen section.
     */
    private boolean spinnerInitialized = false;
    /**
     * Sum of all statusCounts values, recomputed by buildStatusCounts for the confirmation dialog.
     */
    private int totalStudents;
    /**
     * Placeholder shown when there are no classes; the spinner listener compares against it to
     * tell the placeholder from a real class.
     */
    private String unassignedClassLabel = "Classes not defined";


    /**
     * Fetches section or group attendance with the given query params. Counts are zeroed first so
     * the tally reflects only this response. With students, the list is replaced in place and each
     * row's status is counted. With an empty list, a "No Students Found" message is only toasted.
     * Any other message re-requests with an insert type. A null body or a failed call shows the
     * no-data state and hides submit. Without a network connection no request is made.
     */
    private void loadAttendance(Map<String, Object> params) {
        resetStatusCounts();
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, getString(R.string.getting_attendance_data));
            TeacherAttendanceService.getAttendanceApi().getAttendance(params).enqueue(new Callback<TeacherAttendance>() {
                @Override
                public void onResponse(@NonNull Call<TeacherAttendance> call, @NonNull Response<TeacherAttendance> responseData) {
                    dismissProgress();
                    TeacherAttendance response = responseData.body();
                    if (response != null && response.getStudents() != null) {
                        List<TeacherAttendance.TeacherAttendanceData> data = response.getStudents();

                        if (data.size() > 0) {
                            btn_submit.setVisibility(View.VISIBLE);
                            showAttendanceViews();
                            // Refilled rather than reassigned because attendanceAdapter was built
                            // around this list instance.
                            attendanceList.clear();
                            attendanceList.addAll(data);
                            attendanceAdapter.notifyDataSetChanged();
                            // Each row adds one to its status; null or unknown short names are
                            // ignored by updateStatusCount. For example, with statuses P and A and
                            // rows P, P, A, the counts become P=2 and A=1.
                            for (int i = 0; i < data.size(); i++) {
                                String statusShortName = data.get(i).getAttendanceStatus();
                                updateStatusCount(statusShortName, null);
                            }
                            statusSummaryAdapter.refreshStatuses();
                            statusSummaryAdapter.notifyDataSetChanged();
                        } else {
                            String message = response.getMessage();
                            if ("No Students Found".equalsIgnoreCase(message)) {
                                showToast(message);
                            } else if (!"insert".equals(params.get("type"))) {
                                // No attendance yet: request it again with default entries inserted
                                params.put("type", "insert");
                                // The params map is changed in place, so the recursive call sends
                                // every original key plus type and defaultstatusid "1".
                                params.put("defaultstatusid", "1");
                                loadAttendance(params);
                            }
                        }
                    } else {
                        showNoDataMessage();
                        btn_submit.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<TeacherAttendance> call, @NonNull Throwable t) {
                    dismissProgress();
                    showNoDataMessage();
                    btn_submit.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            AppUtil.showToast(context, getString(R.string.noInternet));
        }
    }

    /**
     * Posts class-wise attendance for selectedSectionId. The date goes from dd/MM/yyyy to
     * dd-MM-yyyy and is kept in selectedDate in that form. The teacher id is the stored int
     * EmployeeId sent as a string, and is_sms_send is "1" or "0" from notifyParent. A
     * JSONException while building is only printed, and whatever keys were already put are still
     * sent. Success means the response's valid field equals the yes string, ignoring case. The
     * host activity is then asked to refilter by date and section.
     */
    private void submitAttendance(boolean notifyParent) {
        selectedDate = selectedDate.replace("/", "-");
        buildAttendanceArray();
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("attendancearray", attendanceArray);
            dataObject.put("teacherid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
            dataObject.put("academicyearid", academicYearId);
            dataObject.put("sectionid", selectedSectionId);
            dataObject.put("date", selectedDate);
            dataObject.put("is_sms_send", notifyParent ? "1" : "0");
            dataObject.put("is_response_json", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isConnected(context)) {
            Call<String> updateCall = TeacherAttendanceService.getUpdateApi().updateAttendance(dataObject.toString(),"1");
            updateCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> result) {
                    String responseString = result.body();
                    if (responseString != null && !TextUtils.isEmpty(responseString)) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            String message = jsonObject.optString("message");
                            String valid = jsonObject.optString("valid");
                            dismissProgress();
                            if (valid != null && valid.equalsIgnoreCase(getString(R.string.yes))) {
                                showToast(getString(R.string.attendanceUpdate));
                                ((TeacherAttendanceActivity) context).filterAttendance(selectedDate,selectedSectionId);
                            } else {
                                showToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgress();
                            showToast(getString(R.string.an_error_occurred));
                        }
                    } else {
                        dismissProgress();
                        showToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    dismissProgress();
                    showToast(getString(R.string.an_error_occurred));
                }
            });
        } else {
            dismissProgress();
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Posts section or group attendance using the preference-supplied date, not the on-screen one.
     * attendanceType picks both the endpoint and the keys: section sends sectionid, group sends
     * classid and groupid, and both send defaultstatusid "1". Success is recognised only when the
     * message equals the data_saved string, ignoring case, and then the host activity is finished.
     */
    private void submitSectionOrGroupAttendance() {
        selectedDate = date.replace("/", "-");
        buildAttendanceArray();
        JSONObject dataObject = new JSONObject();
        Call<String> updateCall = null;
        try {
            if (attendanceType.equalsIgnoreCase(context.getString(R.string.section_wise_att))) {
                dataObject.put("attendancearray", attendanceArray);
                dataObject.put("sectionid", sectionId);
                dataObject.put("academicyearid", academicYearId);
                dataObject.put("periodid", periodId);
                dataObject.put("subjectid", subjectId);
                dataObject.put("date", selectedDate);
                dataObject.put("defaultstatusid", "1");
                dataObject.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
                updateCall = TeacherAttendanceService.getUpdateApi().saveSectionAttendance(dataObject.toString());
            } else if (attendanceType.equalsIgnoreCase(context.getString(R.string.group_wise_att))) {
                dataObject.put("attendancearray", attendanceArray);
                dataObject.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
                dataObject.put("academicyearid", academicYearId);
                dataObject.put("classid", classId);
                dataObject.put("periodid", periodId);
                dataObject.put("subjectid", subjectId);
                dataObject.put("groupid", groupId);
                dataObject.put("date", selectedDate);
                dataObject.put("defaultstatusid", "1");
                updateCall = TeacherAttendanceService.getUpdateApi().saveGroupAttendance(dataObject.toString(),"1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both a connection and a built call are required; if attendanceType matched neither mode,
        // updateCall stays null and the else branch runs.
        if (isConnected(context) && updateCall != null) {
            updateCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> result) {
                    AppUtil.dismissProgressDialog();
                    String responseString = result.body();
                    if (responseString != null && !TextUtils.isEmpty(responseString)) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            String message = jsonObject.optString("message");
                            dismissProgress();
                            if (message != null && message.equalsIgnoreCase(getString(R.string.data_saved))) {
                                showToast(getString(R.string.attendanceUpdate));
                                ((TeacherAttendanceActivity) context).finish();
                            } else {
                                showToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    AppUtil.dismissProgressDialog();
                    showToast(getString(R.string.an_error_occurred));
                }
            });
        } else {
            AppUtil.dismissProgressDialog();
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Rebuilds the spinner from classesList, one full name per class at the same index, so a
     * position maps straight to classesList. With classes, the first class's server id becomes the
     * default section. With none, the section becomes "" and the placeholder is the only entry.
     * The spinner row is hidden in that case.
     */
    private void populateClassSpinner() {
        // classNames is created in initAdapters, which has to run before any classes result is
        // handled.
        assert classNames != null;
        classNames.clear();
        if (classesList != null && classesList.size() > 0) {
            for (ClassesData cls : classesList) {
                classNames.add(cls.getFullName());
            }
            selectedSectionId = String.valueOf(classesList.get(0).getServerId());
        } else {
            selectedSectionId = "";
            classNames.add(unassignedClassLabel);
        }
        llClassSpinner.setVisibility(classesList == null || classesList.size() <= 0 ? View.GONE : View.VISIBLE);
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter((android.app.Activity) context, classNames);
        sp_class_sections.setAdapter(adapter);
    }

    /**
     * Starts the loads each mode needs. The user record is requested 200 ms later through a
     * Handler on the main thread, and the status list straight away. Section and group modes read
     * dataList and fetch attendance directly. Class-wise mode loads the employee's sections only
     * for an in-charge teacher and returns, because its attendance is fetched once the user record
     * reaches onDataLoaded.
     */
    private void loadInitialData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DatabaseOperations.executeLoad(TeacherAttendanceCreateFragment.this, R.string.getUser, "");
            }
        }, 200);

        DatabaseOperations.executeLoad(this, R.string.getAttendanceStatus, "");

        Map<String, Object> params = null;

        if(attendanceType.equalsIgnoreCase(getString(R.string.group_wise_att))) {
            // dataList must hold at least six strings in this order: date, academic year, class or
            // section id, group, period, subject; a shorter list throws IndexOutOfBoundsException.
            ArrayList<String> dataList = PreferenceService.getStringList("dataList", context);
            date = dataList.get(0);
            academicYearId = dataList.get(1);
            classId = dataList.get(2);
            groupId = dataList.get(3);
            periodId = dataList.get(4);
            subjectId = dataList.get(5);

            // Always GONE inside this branch, since the check repeats the branch condition.
            ll_options.setVisibility(attendanceType.equalsIgnoreCase(getString(R.string.group_wise_att)) ? View.GONE : View.VISIBLE);

            params = new HashMap<>();
            params.put("date", date);
            params.put("subjectid", subjectId);
            params.put("periodid", periodId);
            params.put("classid", classId);
            params.put("groupid", groupId);
            params.put("academicyearid", academicYearId);
            // isGroup "1" marks a group query; the section branch sends "0" and a sectionid
            // instead of classid and groupid.
            params.put("isGroup", "1");


        }else if(attendanceType.equalsIgnoreCase(getString(R.string.section_wise_att))) {
            ArrayList<String> dataList = PreferenceService.getStringList("dataList", context);
            date = dataList.get(0);
            academicYearId = dataList.get(1);
            sectionId = dataList.get(2);
            groupId = dataList.get(3);
            periodId = dataList.get(4);
            subjectId = dataList.get(5);

            ll_options.setVisibility(attendanceType.equalsIgnoreCase(getString(R.string.section_wise_att)) ? View.GONE : View.VISIBLE);

            params = new HashMap<>();
            params.put("date", date);
            params.put("subjectid", subjectId);
            params.put("periodid", periodId);
            params.put("academicyearid", academicYearId);
            params.put("sectionid", sectionId);
            params.put("isGroup", "0");
        }else {
            if (isIncharge) {
                DatabaseOperations.executeLoad(this, R.string.getEmployeeSections, "EMPLOYEE_ATT_SECTIONS");
            }
            return;
        }
        loadAttendance(params);
    }

    /**
     * Must run before loadInitialData and setupViews, which both dereference attendanceType and
     * read isIncharge.
     */
    private void readPreferences() {
        uncheckAbsentee = PreferenceService.getInstance().getBoolean("un_check_absentee_checkbox");
        isIncharge = PreferenceService.getInstance().getBoolean("is_incharge_mark_attendance");
        attendanceType = PreferenceService.getInstance().getString("type");

    }

    /**
     * Maps a spinner position back to classesList by index. A real class sets selectedSectionId,
     * and the section loads only once the first callback has passed. Picking the placeholder
     * empties the attendance list instead.
     */
    private void setClassSpinnerListener() {
        sp_class_sections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (classNames.size() > 0 && !classNames.get(position).equalsIgnoreCase(unassignedClassLabel)) {
                    selectedSectionId = String.valueOf(classesList.get(position).getServerId());
                    if (selectedSectionId.length() > 0 && spinnerInitialized) {
                        loadSectionAttendance(selectedSectionId);
                    } else {
                        spinnerInitialized = true;
                    }
                } else {
                    attendanceList.clear();
                    attendanceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebuilds both maps with a zero count for every known status. A null or empty statusList
     * leaves them empty, and updateStatusCount then ignores every key until statuses arrive.
     */
    private void resetStatusCounts() {

        statusNames.clear();
        statusCounts.clear();
        if (statusList != null && statusList.size() > 0) {
            for (int i = 0; i < statusList.size(); i++) {
                String key = statusList.get(i).getShortName();
                String value = statusList.get(i).getName();
                statusCounts.put(key, 0);
                statusNames.put(key, value);
            }
        }
    }

    /**
     * The class spinner row shows only in class-wise mode for an in-charge teacher; the Go button
     * is always hidden. The view opens in the no-data state, and today's date as dd/MM/yyyy goes
     * into tv_date, which class-wise loading and submit later read back.
     */
    private void setupViews() {
        llClassSpinner.setVisibility(attendanceType.equalsIgnoreCase(getString(R.string.group_wise_att)) ||
                attendanceType.equalsIgnoreCase(getString(R.string.section_wise_att)) ? View.GONE : isIncharge ?
                View.VISIBLE : View.GONE);
        btn_go.setVisibility(View.GONE);
        tv_noData.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tv_noData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        tv_calender.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_rollNo.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        tv_stuName.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        tv_status.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        tv_date.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        AppUtil.setNarrowRegularFontAlt(btn_submit, getActivity());
        AppUtil.setNarrowRegularFontAlt(btn_go, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_absent, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_leave, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_present, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_other, getActivity());
        selectedDate = AppUtil.formatCurrentDate("dd/MM/yyyy");
        tv_date.setText(selectedDate);
    }

    /**
     * Switches from the no-data message to the list and the status summary strip.
     */
    private void showAttendanceViews() {

        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ll_statusCount.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one JSON object per student in list order. Class-wise mode sends the student's name;
     * the other modes send studentprofileid under a different key. A null status id becomes "1",
     * so {studentid, statusid null} is sent as statusid "1".
     */
    private void buildAttendanceArray() {

        attendanceArray = new JSONArray();
        try {
            for (int i = 0; i < attendanceList.size(); i++) {
                JSONObject studObj = new JSONObject();
                studObj.put("studentid", attendanceList.get(i).getStudentId());
                studObj.put(attendanceType.equalsIgnoreCase(getString(R.string.class_wise_att)) ? "name" : "studentprofileid", attendanceType.equalsIgnoreCase(getString(R.string.class_wise_att)) ?
                attendanceList.get(i).getName() : attendanceList.get(i).getStudentProfileId());
                studObj.put("statusid", attendanceList.get(i).getStatusId());
                if (attendanceList.get(i).getStatusId() == null) {
                    studObj.put("statusid", "1");
                }
                System.out.println("statusResult== " + attendanceList.get(i).getStatusId());
                attendanceArray.put(studObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches class-wise attendance for a section on the date currently shown in tv_date, sent as
     * displayed. The roll-number header falls back to the roll_no string when the response has
     * none. Only a non-empty student list returns early. Every other outcome falls through to the
     * no-data state with submit hidden.
     */
    private void loadSectionAttendance(String sectionId) {
        String date = tv_date.getText().toString();
        resetStatusCounts();
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, getString(R.string.getting_attendance_data));
            TeacherAttendanceService.getAttendanceApi().getSectionAttendance(sectionId, date).enqueue(new Callback<TeacherAttendance>() {
                @Override
                public void onResponse(@NonNull Call<TeacherAttendance> call, @NonNull Response<TeacherAttendance> responseData) {
                    dismissProgress();
                    TeacherAttendance response = responseData.body();
                    if (response != null && response.getStudentAttendance() != null) {
                        List<TeacherAttendance.TeacherAttendanceData> data = response.getStudentAttendance();
                        rollNumber = response.getStudentRollNo();
                        tv_rollNo.setText(rollNumber != null && !TextUtils.isEmpty(rollNumber) ? rollNumber :
                                getString(R.string.roll_no));

                        if (data.size() > 0) {
                            btn_submit.setVisibility(View.VISIBLE);
                            showAttendanceViews();
                            attendanceList.clear();
                            attendanceList.addAll(data);
                            attendanceAdapter.notifyDataSetChanged();
                            for (int i = 0; i < data.size(); i++) {
                                String statusShortName = data.get(i).getAttendanceStatus();
                                updateStatusCount(statusShortName, null);
                            }
                            statusSummaryAdapter.refreshStatuses();
                            statusSummaryAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    showNoDataMessage();
                    btn_submit.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(@NonNull Call<TeacherAttendance> call, @NonNull Throwable t) {
                    dismissProgress();
                    showNoDataMessage();
                    btn_submit.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            AppUtil.showToast(context, getString(R.string.noInternet));
        }
    }

    /**
     * Builds the screen in a fixed order. Preferences come first because the loads and view setup
     * branch on them. Retrofit callbacks from loadInitialData arrive on the main thread after this
     * method returns, by which time initAdapters has created the adapters they use.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Local context from the inflater, separate from the context field set in onAttach.
        Context context = inflater.getContext();
        LayoutInflater inflaterThemed = LayoutInflater.from(context);
        View view = inflaterThemed.inflate(R.layout.fragment_teacher_attendance_create, container, false);
        ButterKnife.bind(this, view);
        readPreferences();
        loadInitialData();
        setupViews();
        initAdapters();
        setClassSpinnerListener();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, adapters and casts to Activity throughout; it is set before
        // onCreateView runs.
        this.context = context;
    }

    /**
     * Applies a status change to the tally: adds one to the new key and takes one from the old.
     * Null or unknown keys are skipped. For example, changing a row from A to P with A=1 and P=2
     * gives A=0 and P=3. Passing a null old key, as the loaders do, only counts.
     */
    public void updateStatusCount(String newStatusKey, String oldStatusKey) {
        if (newStatusKey != null) {
            if (statusCounts.containsKey(newStatusKey)) {
                statusCounts.put(newStatusKey, statusCounts.get(newStatusKey) + 1);
            }
        }
        if (oldStatusKey != null) {
            if (statusCounts.containsKey(oldStatusKey)) {
                statusCounts.put(oldStatusKey, statusCounts.get(oldStatusKey) - 1);
            }
        }
    }

    @Override
    public void onDataLoaded(List<?> data, Object paramsInObject) {
        if (data != null && data.size() > 0) {
            if (data.get(0).getClass() == User.class) {
                ArrayList<User> uData = (ArrayList<User>) data;
                if (uData.size() > 0) {
                    // Only a non-in-charge teacher takes the section from the user record; an
                    // in-charge teacher picks it from the spinner.
                    if (!isIncharge) {
                        selectedSectionId = String.valueOf(uData.get(0).getClassSectionId());
                        if (selectedSectionId.length() > 0 && selectedSectionId.equalsIgnoreCase("0")) {
                            showToast("No class has been assigned.");
                            btn_submit.setVisibility(View.INVISIBLE);
                        }
                    }

                    academicYearId = uData.get(0).getCurrentAcademicYearId();
                    notifyParentFlag = uData.get(0).getClassTeacherAttendanceSmsButton();
                    // Class-wise attendance loads only for a real section, meaning neither "" nor
                    // "0".
                    if (attendanceType.equalsIgnoreCase(getString(R.string.class_wise_att)) && selectedSectionId.length() > 0 && !selectedSectionId.equalsIgnoreCase("0")) {
                        loadSectionAttendance(selectedSectionId);
                    }
                }
            } else if (data.get(0).getClass() == AttendanceStatusData.class) {
                statusList.clear();
                statusList.addAll((Collection<? extends AttendanceStatusData>) data);
                // Rebuilds the zeroed counts and names for the newly loaded statuses.
                resetStatusCounts();
            } else if (data.get(0).getClass() == ClassesData.class) {
                assert classesList != null;
                classesList.clear();
                // Copied into the existing list so populateClassSpinner indexes the same instance
                // the spinner listener reads.
                classesList.addAll((Collection<? extends ClassesData>) data);
                populateClassSpinner();
            }
        }
    }

    /**
     * Asks whether parents should be notified. Either answer shows progress and submits, with SMS
     * on a yes and off on a no.
     */
    public void showNotifyParentDialog() {

        AppUtil.showCustomConfirmDialog(context, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialog) {
                dialog.dismiss();
                showProgressWithMessage(context, getString(R.string.updating_attendance));
                submitAttendance(true);
            }

            @Override
            public void onDialogNegative(DialogInterface dialog) {
                dialog.dismiss();
                showProgressWithMessage(context, getString(R.string.updating_attendance));
                submitAttendance(false);
            }
        }, getString(R.string.notify_parent_message), true, getString(R.string.yes), getString(R.string.no));
    }

    /**
     * Turns statusCounts into one labelled bean per status for the dialog and sums them into
     * totalStudents. For example, P=2 and A=1 give two beans and a total of 3. Row order follows
     * the HashMap's key order, which is not fixed.
     */
    public void buildStatusCounts() {
        totalStudents = 0;
        statusCountList.clear();
        if (statusCounts != null && statusCounts.size() > 0) {
            String[] keys = statusCounts.keySet().toArray(new String[0]);
            if (keys.length > 0) {
                for (String key : keys) {
                    AttendanceStatusCountBean bean = new AttendanceStatusCountBean();
                    bean.setName(statusNames.get(key));
                    bean.setCount(String.valueOf(statusCounts.get(key)));
                    statusCountList.add(bean);
                    totalStudents += statusCounts.get(key);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows a confirmation with per-status counts and the total for the given date. Counts are
     * rebuilt first so the dialog matches the current tallies. It cannot be cancelled, so only No
     * or Yes closes it. Yes submits section or group attendance directly; class-wise submission
     * goes through the parent-notification rules.
     */
    public void showUpdateDialog(String dateString) {
        buildStatusCounts();
        // setup the alert builder
        LayoutInflater inflaterThemed = LayoutInflater.from(getActivity());
        View dialogView = inflaterThemed.inflate(R.layout.dialog_attendance_status, null);
        final AlertDialog updateDialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT).create();
        updateDialog.setView(dialogView);
        TextView tvHeader = (TextView) dialogView.findViewById(R.id.tvHeader);
        TextView tvAlertMessage = (TextView) dialogView.findViewById(R.id.tvAlertMessage);
        TextView tvTotalStudents = (TextView) dialogView.findViewById(R.id.tvStudentCount);
        TextView btnNo = (TextView) dialogView.findViewById(R.id.btnNo);
        TextView btnYes = (TextView) dialogView.findViewById(R.id.btnYes);
        RecyclerView rvStatus = (RecyclerView) dialogView.findViewById(R.id.rvStatus);
        AttendanceCountStatusAdapter statusAdapter = new AttendanceCountStatusAdapter((Activity) context, statusCountList);
        rvStatus.setLayoutManager(new LinearLayoutManager(context));
        rvStatus.setAdapter(statusAdapter);
        rvStatus.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        tvTotalStudents.setTextColor(Color.BLUE);
        AppUtil.setNarrowBoldFont(tvHeader, getActivity());
        AppUtil.setNarrowRegularFontAlt(tvAlertMessage, getActivity());
        AppUtil.setNarrowRegularFontAlt(tvTotalStudents, getActivity());
        AppUtil.setNarrowRegularFontAlt(btnNo, getActivity());
        AppUtil.setNarrowRegularFontAlt(btnYes, getActivity());
        tvTotalStudents.setText(getString(R.string.total_student) + totalStudents);
        tvAlertMessage.setText(getString(R.string.update_attendance) + " " + dateString + " ?");
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
               if(attendanceType.equalsIgnoreCase(getString(R.string.group_wise_att)) ||
                       attendanceType.equalsIgnoreCase(getString(R.string.section_wise_att))){
                   AppUtil.showProgressDialog(context, getString(R.string.updating_attendance));
                   submitSectionOrGroupAttendance();
               }else {
                   // In class-wise mode a flag of "false" always asks the teacher. Otherwise SMS
                   // is the opposite of uncheckAbsentee, so uncheckAbsentee=false with flag "true"
                   // sends is_sms_send "1".
                   if (!uncheckAbsentee) {
                       if (notifyParentFlag != null && notifyParentFlag.equalsIgnoreCase("false")) {
                           showNotifyParentDialog();
                       } else {
                           showProgressWithMessage(context, getString(R.string.updating_attendance));
                           submitAttendance(true);
                       }
                   } else {
                       if (notifyParentFlag != null && notifyParentFlag.equalsIgnoreCase("false")) {
                           showNotifyParentDialog();
                       } else {
                           showProgressWithMessage(context, getString(R.string.updating_attendance));
                           submitAttendance(false);
                       }
                   }
               }
            }
        });
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

    /**
     * Creates the shared lists and wires the adapters to them. The row adapter gets attendanceList
     * and statusList by reference, and a row tap opens the status chooser for that position. The
     * summary adapter gets the statusCounts map itself.
     */
    public void initAdapters() {
        classesList = new ArrayList<>();
        classNames = new ArrayList<>();
        attendanceList = new ArrayList<>();
        statusCountList = new ArrayList<>();
        statusList = new ArrayList<>();
        attendanceAdapter = new TeacherCreateAttendanceAdapter(context, attendanceList, statusList, new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object position, Object data) {
                int clickedPosition = (Integer) position;
                showStatusChooser(clickedPosition);
            }

            @Override
            public void onItemLongClick(Object position, Object data) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(attendanceAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        statusSummaryAdapter = new TeacherAttendanceStatusAdapter(context, statusCounts);
        rvAttendanceStatus.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvAttendanceStatus.setAdapter(statusSummaryAdapter);
    }

    /**
     * Shows the not-marked message and hides the list and summary; callers also hide the submit
     * button.
     */
    public void showNoDataMessage() {
        tv_noData.setText(R.string.attendanceNotMarked);
        tv_noData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        ll_statusCount.setVisibility(View.GONE);
    }

    /**
     * Opens a list of statuses for the row at position. Picking one stores the status's short name
     * as the row's attendance status and its server id as statusId. The tally is adjusted by the
     * old-to-new difference, the summary is refreshed, and the dialog closes. The position is
     * captured when the dialog opens and indexes attendanceList when a status is picked.
     */
    public void showStatusChooser(final int position) {
        LayoutInflater inflaterThemed = LayoutInflater.from(context);
        View dialogView = inflaterThemed.inflate(R.layout.dialog_status_chooser, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final Dialog statusDialog = new Dialog(context);
        statusDialog.setContentView(dialogView, params);
        TextView tvBack = (TextView) dialogView.findViewById(R.id.tvBack);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
        tvCancel.setVisibility(View.INVISIBLE);
        tvBack.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.statusRecyclerView);
        tvTitle.setText(R.string.choose_status);
        tvBack.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        StatusRecyclerViewAdapter statusAdapter = new StatusRecyclerViewAdapter(context, statusList);
        statusAdapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object data, Object adapter) {
                int clickedStatusPosition = (Integer) data;
                AttendanceStatusData sData = statusList.get(clickedStatusPosition);
                // Despite the variable name, this holds the status short name; the server id
                // becomes statusId below.
                String serverId = sData.getShortName();
                String statusId = String.valueOf(sData.getServerId());
                TeacherAttendance.TeacherAttendanceData attendanceData = attendanceList.get(position);
                String oldStatus = attendanceData.getAttendanceStatus();
                String newStatus = serverId;
                attendanceData.setAttendanceStatus(newStatus);
                attendanceData.setStatusId(statusId);
                attendanceAdapter.notifyItemChanged(position);
                updateStatusCount(newStatus, oldStatus);
                statusSummaryAdapter.refreshStatuses();
                statusSummaryAdapter.notifyDataSetChanged();
                statusDialog.dismiss();
            }

            @Override
            public void onItemLongClick(Object data, Object adapter) {

            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
            }
        });
        // set the RecyclerView adapter
        recyclerView.setAdapter(statusAdapter);
        statusDialog.show();
    }

    /**
     * Section and group modes confirm with the preference date. Class-wise mode reads tv_date and
     * stores it in selectedDate, which submitAttendance later reformats.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.submitButton)
    public void onSubmit() {
        String date = "";
        if(attendanceType.equalsIgnoreCase(getString(R.string.group_wise_att)) ||
                attendanceType.equalsIgnoreCase(getString(R.string.section_wise_att))){
            date = this.date;
        }else {
            date = tv_date.getText().toString();
            this.selectedDate = date;
        }
        showUpdateDialog(date);
    }

    /**
     * Opens MyCalendar on tv_date. When it reports a choice through onCommonActionWithData, the
     * current section is reloaded if one is set, and loadSectionAttendance reads its date from
     * tv_date.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.selectedDate)
    public void selectDate() {
       new MyCalendar(getActivity(),tv_date,false,2).setCommonListener(new Listeners.CommonListener() {
           @Override
           public void onCommonAction(Object dataInObject) {

           }

           @Override
           public void onCommonActionWithData(Object dataInObject, Object data) {
               if (selectedSectionId.length() > 0) {
                   loadSectionAttendance(selectedSectionId);
               }
           }
       });

    }

    /**
     * Tapping the date text opens the same picker as the selectedDate view.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.attendance_date)
    public void selectTextDate(){
        selectDate();
    }
}
