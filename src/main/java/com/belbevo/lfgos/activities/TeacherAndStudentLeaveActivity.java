/*
 * Lists leave records in one of two modes. When the "TYPE" extra is "ADMIN_STUDENT_DETAILS", it
 * shows one student's leaves, using the ids from the "DATA" parcel; otherwise it shows the class
 * leaves for the current employee. Server results are written to the "TEACHER_STUDENT_LEAVE" local
 * table, then read back either in full or filtered by the status picked in the spinner. The
 * database layer delivers the rows to onDataLoaded, which refills the shared leaves list. Changing
 * the spinner only re-queries the local table and does not fetch again. Tapping a row opens the
 * detail screen with that row as JSON and closes this one.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.TeacherStudentLeavesAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.Leaves;
import com.belbevo.lfgos.services.LeavesService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerRemark;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherAndStudentLeaveActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sp_teacherStuLeaveStatusSpinner)
    Spinner sp_teacherStuLeaveStatusSpinner;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * "All" means no filter. Any other value is passed as the first argument to the by-status
     * query.
     */
    String selectedStatus = "All";
    /**
     * The order must match the spinner positions, because onItemSelected looks up the status by
     * position.
     */
    List<String> statusOptions;
    private ArrayList<Leaves.LeavesData> leaves;
    private TeacherStudentLeavesAdapter adapter;
    private boolean refreshPending = true;
    /**
     * The delayed read-back posted after employee leaves are saved.
     */
    private Runnable pendingRunnable;
    /**
     * Mode flag from the "TYPE" extra. "" selects the employee mode.
     */
    private String screenType = "";
    private AdminStudentDetailsData studentDetails;

    /**
     * Employee path. It does not check the network itself; loadForCurrentEmployee does that first.
     * Responses go through handleLeavesResponse.
     */
    private void loadLeavesForEmployee(String empid) {
        showProgressWithMessage(this, "Getting data");
        LeavesService.getLeavesApi().getMyClassLeave(empid).enqueue(new Callback<Leaves>() {
            @Override
            public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable t) {
                hideProgress();
                handleError(t, TeacherAndStudentLeaveActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<Leaves> call, @NonNull Response<Leaves> response) {
                hideProgress();
                handleLeavesResponse(response);
            }
        });
    }

    /**
     * Student path. It checks the network itself and, unlike the employee path, reads its rows
     * from getLeaveData and reloads straight after saving, with no delay. A null body is treated
     * like an empty list.
     */
    private void loadStudentLeaves(String studentProfileId, String academicYearId) {
        if (isNetworkAvailable()) {
            showProgressWithMessage(this, "Getting data");
            LeavesService.getLeavesApi().getStudentLeaves(studentProfileId, academicYearId).enqueue(new Callback<Leaves>() {
                @Override
                public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable t) {
                    hideProgress();
                    handleError(t, TeacherAndStudentLeaveActivity.this);
                }

                @Override
                public void onResponse(@NonNull Call<Leaves> call, @NonNull Response<Leaves> response) {
                    hideProgress();
                    Leaves leaves = response.body();
                    List<Leaves.LeavesData> list = leaves != null ? leaves.getLeaveData() : null;
                    if (list != null && list.size() > 0) {
                        DatabaseOperations.saveList(DatabaseOperations.setListValues(list, "TEACHER_STUDENT_LEAVE"),
                                "TEACHER_STUDENT_LEAVE", DatabaseUtils.LEAVES_CLASS);
                        // The status decides the query. For example, "Approved" runs
                        // getLeavesByStatus with {"Approved", "TEACHER_STUDENT_LEAVE"}, while
                        // "All" runs getLeaves on the whole table.
                        if (selectedStatus.equalsIgnoreCase("All"))
                            DatabaseOperations.executeLoad(TeacherAndStudentLeaveActivity.this,
                                    Integer.valueOf(R.string.getLeaves), "TEACHER_STUDENT_LEAVE");
                        else
                            DatabaseOperations.executeLoadByArgs(TeacherAndStudentLeaveActivity.this,
                                    Integer.valueOf(R.string.getLeavesByStatus),
                                    new String[]{selectedStatus, "TEACHER_STUDENT_LEAVE"});
                    } else
                        showToast(getResources().getString(R.string.no_data_available));
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Reads getStudentLeaveArray from the response. A non-empty list is saved and then read back
     * after 300 ms. A null body or an empty list shows the no-data toast, and a null response does
     * nothing.
     */
    private void handleLeavesResponse(Response<Leaves> response) {
        if (response != null) {
            Leaves leaves = response.body();
            if (leaves != null) {
                List<Leaves.LeavesData> list = leaves.getStudentLeaveArray();
                if (list != null && list.size() > 0) {
                    DatabaseOperations.saveList(DatabaseOperations.setListValues(list, "TEACHER_STUDENT_LEAVE"),
                            "TEACHER_STUDENT_LEAVE", DatabaseUtils.LEAVES_CLASS);
                    Handler handler = new Handler();
                    pendingRunnable = new Runnable() {
                        public void run() {
                            // selectedStatus is read when the runnable runs, not when it is
                            // posted, so a spinner change within the 300 ms is applied.
                            if (selectedStatus.equalsIgnoreCase("All"))
                                DatabaseOperations.executeLoad(TeacherAndStudentLeaveActivity.this,
                                        Integer.valueOf(R.string.getLeaves), "TEACHER_STUDENT_LEAVE");
                            else
                                DatabaseOperations.executeLoadByArgs(TeacherAndStudentLeaveActivity.this,
                                        Integer.valueOf(R.string.getLeavesByStatus),
                                        new String[]{selectedStatus, "TEACHER_STUDENT_LEAVE"});
                        }
                    };
                    handler.postDelayed(pendingRunnable, 300);
                    return;
                }
            }
            showToast(getResources().getString(R.string.no_data_available));
        }
    }


    /**
     * screenType and studentDetails stay at their defaults when their extras are absent. The
     * screen-name extra is used as the title only when non-empty.
     */
    private void readIntentExtras() {
        final Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            screenType = intent.getStringExtra("TYPE");
        }
        if (intent.hasExtra("DATA")) {
            studentDetails = intent.getParcelableExtra("DATA");
        }
        String currentScreenName = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            currentScreenName =
                    intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && currentScreenName != null && !TextUtils.isEmpty
                (currentScreenName)) {
            getSupportActionBar().setTitle(currentScreenName);
        }
    }

    /**
     * The five labels are fixed here and shown through CustomSpinnerRemark. Position 0 is "All".
     */
    private void setupStatusSpinner() {
        statusOptions = new LinkedList<String>();
        statusOptions.add("All");
        statusOptions.add("New");
        statusOptions.add("Approved");
        statusOptions.add("Rejected");
        statusOptions.add("Pending");

        CustomSpinnerRemark customSpinnerAdapter =
                new CustomSpinnerRemark(this, getResources(),
                        R.layout.custom_spinner_remarktype,
                        statusOptions);
        sp_teacherStuLeaveStatusSpinner.setAdapter(customSpinnerAdapter);
    }

    /**
     * Drops this activity's reference to the delayed read-back.
     */
    @Override
    protected void onStop() {
        super.onStop();
        pendingRunnable = null;
    }

    /**
     * setupStatusSpinner must run before setupListeners, whose handler reads statusOptions.
     * readIntentExtras must run before setupRecyclerView and setupData, which both branch on
     * screenType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_teacher_leave);
        ButterKnife.bind(this);

        setupToolbar();
        setupStatusSpinner();
        readIntentExtras();
        applyTypeface();
        setupRecyclerView();
        setupListeners();
        setupData();
    }

    /**
     * If the details parcel is missing, both ids stay "" and are still sent to the student
     * endpoint.
     */
    private void setupData() {
        if (screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            String studentProfileId = "";
            if (studentDetails != null) {
                studentProfileId = studentDetails.getStudentProfileId();
            }
            String academicYearId = "";
            if (studentDetails != null) {
                academicYearId = studentDetails.getAcademicYearId();
            }
            loadStudentLeaves(studentProfileId, academicYearId);
        } else {
            applyTypeface();
            loadForCurrentEmployee();
        }
    }

    private void applyTypeface() {
        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
    }

    /**
     * Offline, it only shows a toast, and no cached rows are loaded on this path.
     */
    private void loadForCurrentEmployee() {
        if (isNetworkAvailable()) {
            String empid =
                    String.valueOf(PreferenceService.getInstance().getInt
                            ("EmployeeId"));
            loadLeavesForEmployee(empid);
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Also reached from a click on comp_logo. It opens the fixed address with ACTION_VIEW, handled
     * by whichever app takes that intent.
     */
    @OnClick(R.id.comp_logo)
    public void hitUrl() {
        String url = "http://www.vendor-site.example/";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * A click position indexes leaves, which is the adapter's own list, so positions match the
     * rows shown. finish() runs before startActivity, so going back from the detail screen does
     * not return here. "TYPE" is forwarded only in student mode.
     */
    private void setupListeners() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new AttenderActivity.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Leaves.LeavesData data = leaves.get(position);
                Intent i = new Intent(TeacherAndStudentLeaveActivity.this, TeacherStudentLeaveDetailsActivity.class);
                i.putExtra("student_leave_array", new Gson().toJson(data));
                if (screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                    i.putExtra("TYPE", "ADMIN_STUDENT_DETAILS");
                }
                finish();
                startActivity(i);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        sp_teacherStuLeaveStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int i, long id) {

                // Maps the position to its label; for example, position 2 gives "Approved". The
                // new filter is applied to rows already stored locally.
                selectedStatus = statusOptions.get(i);
                if (selectedStatus.equalsIgnoreCase("All"))
                    DatabaseOperations.executeLoad(TeacherAndStudentLeaveActivity.this,
                            Integer.valueOf(R.string.getLeaves), "TEACHER_STUDENT_LEAVE");
                else
                    DatabaseOperations.executeLoadByArgs(TeacherAndStudentLeaveActivity.this,
                            Integer.valueOf(R.string.getLeavesByStatus),
                            new String[]{selectedStatus, "TEACHER_STUDENT_LEAVE"});
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Needs screenType to be read first, because the adapter role is set only in student mode.
     */
    private void setupRecyclerView() {
        leaves = new ArrayList<>();
        adapter = new TeacherStudentLeavesAdapter(this, leaves);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS"))
            adapter.setUserRole("ADMIN_STUDENT_DETAILS");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the database layer. The size of leaves decides which of the list and the no-data
     * text is shown: an empty result hides the list and shows the text.
     */
    @Override
    public void onDataLoaded(List<?> data, Object dataClassName) {
        LogUtils.logError(TeacherAndStudentLeaveActivity.class.getSimpleName(),
                "))))StudentLeave List: " + data.size());
        leaves.clear();
        if (dataClassName == Leaves.LeavesData.class) {
            leaves.addAll((List<Leaves.LeavesData>) data);
            adapter.notifyDataSetChanged();
        }

        recyclerView.setVisibility((leaves.size() > 0) ? View.VISIBLE :
                View.GONE);
        tv_noData.setVisibility((leaves.size() > 0) ? View.GONE :
                View.VISIBLE);
    }
}
