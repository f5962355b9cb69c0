/*
 * Lists each employee's attendance for a chosen date and department, and shows one employee's
 * details in a dialog. onAttach creates the lists. onCreate sets today's date and asks the local
 * database for the department list, which arrives in onDataLoaded and fills the spinner.
 * onCreateView binds the views, wires the adapters and listeners, and fetches attendance for today
 * with Retrofit. Later fetches start from the Go button or from swipe-to-refresh, and both read
 * the date text from tv_date and use the department chosen in the spinner. Tapping a row opens a
 * dialog that can only be closed by its cancel view.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AttendanceDepartmentWiseAdapter;
import com.belbevo.lfgos.adapters.AttendanceInfoAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AdminAttendanceModel;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.services.AttendanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceDepartmentWiseFragment extends BaseFragment implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    private static final String TAG = "AttendanceDepartmentWiseFragment";
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.spnDepartment)
    Spinner spnDepartment;
    @BindView(R.id.tv_calender)
    TextView tv_calender;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.btn_go)
    Button btn_go;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    private String currentDate;
    /**
     * Holds the departments in spinner order, shifted by one because index 0 of departmentNames is
     * "All".
     */
    private List<ClassesData> classesList;
    private Context context;
    private List<String> departmentNames;
    private ArrayAdapter<String> departmentAdapter;
    /**
     * An empty string means all departments, and it is the value sent until the user picks a
     * department.
     */
    private String selectedDepartmentId = "";
    /**
     * The attendance adapter shares this list, so a clear followed by addAll and
     * notifyDataSetChanged updates the rows.
     */
    private List<AdminAttendanceModel.AdminAttendanceData> attendanceList;
    private AttendanceDepartmentWiseAdapter attendanceAdapter;

    public static AttendanceDepartmentWiseFragment newInstance() {
        return new AttendanceDepartmentWiseFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
        View rootView = layoutInflater.inflate(R.layout.fragment_attendance_departmentwise, container, false);
        ButterKnife.bind(this, rootView);
        applyTypefaces();
        setDateText();
        setupAdapters();
        setListeners();
        // The first fetch uses today's date and the empty department id.
        loadAttendance(currentDate);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The lists are created here because onCreate, onCreateView and the load callbacks all run
        // after onAttach and use them.
        this.classesList = new ArrayList<>();
        this.departmentNames = new ArrayList<>();
        this.attendanceList = new ArrayList<>();
    }

    @Override
    public void onItemClick(Object _position, Object _id) {
        // The adapter passes its row position as an Object, and that position indexes
        // attendanceList.
        int position = (int) _position;
        if (attendanceList.size() > 0)
            showAttendanceDetails(attendanceList.get(position));
    }

    @Override
    public void onItemLongClick(Object _position, Object _id) {
    }

    @Override
    public void onDataLoaded(List<?> data, Object _id) {
        classesList.clear();
        departmentNames.clear();
        // Only ClassesData rows are taken. Both lists are still cleared when the rows are of any
        // other kind.
        if (data != null && data.size() > 0 && data.get(0).getClass() == ClassesData.class) {
            classesList.addAll((Collection<? extends ClassesData>) data);
            // "All" always sits at index 0, so spinner position p maps to classesList index p - 1.
            departmentNames.add("All");
            for (ClassesData model : (List<ClassesData>) data) {
                departmentNames.add(model.getName());
            }
            // This depends on setupAdapters having created departmentAdapter over the same
            // departmentNames list.
            departmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentDate = AppUtil.formatNow("dd-MM-yyyy");
        // The department request is made here, before the view exists, so the spinner fills when
        // the rows arrive.
        DatabaseOperations.executeLoad(this, R.string.getAdminDepartmentArray, "DEPARTMENT_ARRAY");
    }

    private void showAttendanceDetails(AdminAttendanceModel.AdminAttendanceData data) {
        ArrayList<String> list = new ArrayList<>();
        // Each empty field is shown as "NA", so the dialog always gets exactly seven lines.
        String employeeName = "Employee Name: " + (data.getEmployeeName().length() > 0 ? data.getEmployeeName() : "NA");
        String employeeCode = "Employee Code: " + (data.getEmployeeCode().length() > 0 ? data.getEmployeeCode() : "NA");
        String attendanceStatus = "Attendance Status: " + (data.getStatus().length() > 0 ? data.getStatus() : "NA");
        String inTime = "In Time: " + (data.getInTime().length() > 0 ? data.getInTime() : "NA");
        String outTime = "Out Time: " + (data.getOutTime().length() > 0 ? data.getOutTime() : "NA");
        String leaveType = "Leave Type: " + (data.getLeaveType().length() > 0 ? data.getLeaveType() : "NA");
        String remark = "Remark: " + (data.getRemarks().length() > 0 ? data.getRemarks() : "NA");
        list.add(employeeName);
        list.add(employeeCode);
        list.add(attendanceStatus);
        list.add(inTime);
        list.add(outTime);
        list.add(leaveType);
        list.add(remark);
        // The row's status colour is handed to AttendanceInfoAdapter with the lines.
        showDetailsDialog(list, data.getStatusColor());
    }

    private void showDetailsDialog(ArrayList<String> list, String color) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close the dialog. Only tvCancel dismisses it.
        dialog.setCancelable(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_info_data, null), params);

        TextView tvBack = (TextView) dialog.findViewById(R.id.tvBack);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvNoData = (TextView) dialog.findViewById(R.id.tv_noData);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);

        // With the seven lines from showAttendanceDetails the list is shown and the no-data text
        // is hidden.
        tvNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

        tvBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.attendance_details);
        tvCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tvTitle.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        AttendanceInfoAdapter attendanceInfoAdapter = new AttendanceInfoAdapter((Activity) context, list, color);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(attendanceInfoAdapter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void setListeners() {
        spnDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // With departments A (serverId 7) and B (serverId 9), position 0 gives "",
                // position 1 gives "7" and position 2 gives "9". Choosing a department does not
                // fetch again. It takes effect on the next Go or refresh.
                selectedDepartmentId = position == 0 ?
                        "" :
                        String.valueOf(classesList.get(position - 1).getServerId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An empty date text means no request is sent.
                String date = tv_date.getText().toString().trim();
                if (!TextUtils.isEmpty(date))
                    loadAttendance(date);
            }
        });
    }

    private void setDateText() {
        tv_date.setText(currentDate);
    }

    private void applyTypefaces() {
        Typeface bold = AppUtil.getBoldTypeface((Activity) context);
        Typeface regular = AppUtil.getRegularTypeface((Activity) context);
        btn_go.setTypeface(bold);
        tv_calender.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_date.setTypeface(regular);
        tvDepartment.setTypeface(regular);
    }

    private void setupAdapters() {
        // The adapters wrap departmentNames and attendanceList by reference, so later changes to
        // those lists appear after a notify call.
        departmentAdapter = new ArrayAdapter<String>(context, R.layout.layout_spinner_textview, departmentNames);
        spnDepartment.setAdapter(departmentAdapter);
        attendanceAdapter = new AttendanceDepartmentWiseAdapter(context, attendanceList, this);
        recyclerView.setAdapter(attendanceAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    private void loadAttendance(String date) {
        // Without a network the request is skipped, the refresh spinner is stopped and a
        // no-internet toast is shown.
        if (AppUtil.isNetworkAvailable(context)) {
            showProgress(context);
            AttendanceService.getAttendanceApi().getEmployeeAttendanceService(selectedDepartmentId, date).enqueue(new Callback<AdminAttendanceModel>() {
                @Override
                public void onFailure(@NonNull Call<AdminAttendanceModel> call, @NonNull Throwable t) {
                    dismissProgress();
                    hideRefreshing();
                    assert context != null;
                    // A failure whose message equals "timeout", ignoring case, shows the time-out
                    // text. Every other failure shows the generic error text.
                    showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(@NonNull Call<AdminAttendanceModel> call, @NonNull Response<AdminAttendanceModel> response) {
                    dismissProgress();
                    hideRefreshing();
                    // Retrofit gives a null body for unsuccessful HTTP responses. The list is
                    // cleared in either case, so no old rows stay on screen.
                    AdminAttendanceModel attendanceModel = response.body();
                    attendanceList.clear();
                    if (attendanceModel != null) {
                        attendanceList.addAll(attendanceModel.getEmployeeAttArray());
                    } else {
                        AppUtil.showToastOnUiThread(context, getString(R.string.no_data_available));
                    }
                    // Exactly one of the empty text and the list is visible, depending on whether
                    // any rows came back.
                    tv_noData.setVisibility(attendanceList.size() > 0 ? View.GONE : View.VISIBLE);
                    recyclerView.setVisibility(attendanceList.size() > 0 ? View.VISIBLE : View.GONE);
                    attendanceAdapter.notifyDataSetChanged();
                }
            });
        } else {
            hideRefreshing();
            AppUtil.showToastOnUiThread(context, getString(R.string.noInternet));
        }
    }

    public void hideRefreshing() {
        // Stops the spinner only if a pull-to-refresh started it. The same path runs after Go or
        // the first load.
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    @OnClick(R.id.tv_calender)
    public void onCalendarClick() {
        // The calendar is given tv_date, which is the field Go and refresh read the date from.
        new MyCalendar((Activity) context, tv_date, false, 2);
    }

    @OnClick(R.id.tv_date)
    public void onDateClick() {
        new MyCalendar((Activity) context, tv_date, false, 2);
    }

    @OnClick(R.id.btn_go)
    public void onGoClick() {
        // Uses the current spinner choice and the date text as shown. An empty date is sent here
        // without a check, unlike in refresh.
        loadAttendance(tv_date.getText().toString().trim());
    }

}
