/*
 * Shows an admin a list of leave records that are fetched for one department from a remote service
 * and then filtered locally by status. Startup reads the user type, starts the department load
 * through DatabaseOperations, builds the lists and adapter, and attaches the listeners.
 * onDataLoaded fills the department spinner, and picking a department resets the status spinner
 * and calls loadLeaves. The response fills allLeaves as the unfiltered copy and visibleLeaves as
 * the list the adapter draws; the status spinner rebuilds visibleLeaves from allLeaves. Tapping a
 * row opens TeacherLeaveDetails with that record serialized as JSON.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.TeacherStudentLeavesAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.Leaves;
import com.belbevo.lfgos.services.LeavesService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements DatabaseOperations.LocalDatabase so that executeLoad can hand its results back
 * through onDataLoaded.
 */
public class AdminLeaveRecordsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sp_department)
    Spinner sp_department;
    @BindView(R.id.sp_status)
    Spinner sp_status;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private TeacherStudentLeavesAdapter adapter;
    /**
     * allLeaves holds the whole response for the chosen department. visibleLeaves is the list
     * object given to the adapter, so it is changed in place and followed by notifyDataSetChanged
     * instead of being replaced.
     */
    private ArrayList<Leaves.LeavesData> allLeaves, visibleLeaves;
    /**
     * The status spinner's position indexes this list, so the order of entries matters.
     */
    private LinkedList<String> statusFilters;

    private List<String> departmentNames;
    /**
     * departments is offset by one from departmentNames, because departmentNames starts with an
     * "All" entry that has no department.
     */
    private List<ClassesData> departments;

    /**
     * Empty when "All" is chosen or no departments are loaded, and passed unchanged to
     * getLeavesByDepartment.
     */
    private String departmentId = "";

    private String userRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_leave_admin);
        ButterKnife.bind(this);
        setupToolbar();

        // Must be set before setupViews, which calls equalsIgnoreCase on it.
        this.userRole = AppUtil.getCurrentUserType();
        applyScreenTitle();
        // Creates the two department lists that onDataLoaded clears and fills.
        loadDepartments();
        // Creates the leave lists and the adapter that the loadLeaves callbacks and the status
        // listener write into.
        setupViews();
        setupListeners();
    }

    /**
     * Requests the leaves for one department asynchronously while a progress dialog shows. On
     * success both leave lists are replaced.
     */
    private void loadLeaves(String departmentId) {
        showProgressWithMessage(AdminLeaveRecordsActivity.this, "Getting data");
        LeavesService.getLeavesApi().getAllStaffLeaveRecord(departmentId).enqueue(new retrofit2.Callback<Leaves>() {
            @Override
            public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable t) {
                // On failure both lists are cleared, so the previous department's leaves are not
                // shown; the progress dialog is hidden and the empty state is recomputed.
                hideProgress();
                visibleLeaves.clear();
                allLeaves.clear();
                adapter.notifyDataSetChanged();
                updateEmptyState();
                handleError(t, AdminLeaveRecordsActivity.this);
            }
            @Override
            public void onResponse(@NonNull Call<Leaves> call, @NonNull Response<Leaves> response) {

                hideProgress();

                Leaves studentLeave = response.body();
                // Both lists are cleared before the body is checked. A null body or empty data
                // therefore leaves the screen empty instead of showing the previous department's
                // leaves.
                visibleLeaves.clear();
                allLeaves.clear();


                if (studentLeave != null) {
                    List<Leaves.LeavesData> leaves;
                    leaves = studentLeave.getLeavesData();
                    if (leaves != null && leaves.size() > 0) {
                        visibleLeaves.addAll(leaves);
                        allLeaves.addAll(leaves);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(getResources().getString(R.string.no_data_available));
                    }
                } else showToast(getResources().getString(R.string.no_data_available));

                // Runs on every success path so that the list and the no-data label match
                // visibleLeaves.
                updateEmptyState();

            }
        });
    }



    /**
     * Uses the extra stored under the R.string.screen key as the toolbar title. A missing, null or
     * empty extra keeps the default title.
     */
    private void applyScreenTitle() {
        Intent intent = getIntent();
        String screen = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen)) {
            getSupportActionBar().setTitle(screen);
        }
    }

    private void setupViews() {
        // Position 0 must stay "All", because the status listener treats that entry as "show
        // everything".
        statusFilters = new LinkedList<>();
        statusFilters.add("All");
        statusFilters.add("New");
        statusFilters.add("Approved");
        statusFilters.add("Rejected");
        statusFilters.add("Pending");

        allLeaves = new ArrayList<>();
        visibleLeaves = new ArrayList<>();
        // The adapter holds visibleLeaves by reference, so later clear and addAll calls on that
        // list change what it shows.
        adapter = new TeacherStudentLeavesAdapter(AdminLeaveRecordsActivity.this, visibleLeaves);
        recyclerView.setLayoutManager(new LinearLayoutManager(AdminLeaveRecordsActivity.this));
        recyclerView.setAdapter(adapter);

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_textview, statusFilters);
        sp_status.setAdapter(spinnerAdapter);
        // Only the user type "admin", compared ignoring case, is passed to the adapter; other
        // roles leave the adapter's default.
        if(this.userRole.equalsIgnoreCase("admin")) {adapter.setUserRole("admin");}
    }

    private void loadDepartments() {
        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
        departmentNames = new ArrayList<>();
        departments = new ArrayList<>();
        // Results arrive through onDataLoaded, with this activity as the listener.
        DatabaseOperations.executeLoad(this, R.string.getAdminDepartmentArray, "DEPARTMENT_ARRAY");
    }

    private void setupListeners() {

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(AdminLeaveRecordsActivity.this, recyclerView, new AttenderActivity.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes visibleLeaves, the adapter's own list, so a tap maps to the
                // filtered record and not to allLeaves.
                Leaves.LeavesData leaves = visibleLeaves.get(position);
                Intent intent = new Intent(AdminLeaveRecordsActivity.this, TeacherLeaveDetails.class);
                // The whole record travels as JSON under the "employee_leaves" key, which the
                // details screen must read.
                intent.putExtra("employee_leaves", new Gson().toJson(leaves));
                startActivity(intent);
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }

        }));

        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is "All", so position n maps to departments.get(n - 1). For example,
                // with names ["All", "A", "B"], choosing position 2 uses departments.get(1). If
                // departments is empty, the id falls back to "".
                if (position > 0) {
                    departmentId = departments.size() > 0 ? String.valueOf(departments.get(position-1).getServerId()) : "";
                } else {
                    departmentId = "";
                }
                // Resets the filter to "All" before fetching, so the fully loaded visibleLeaves
                // matches what the status spinner shows.
                sp_status.setSelection(0);
                // This is the only caller of loadLeaves. Leaves are fetched only after the
                // department spinner has an adapter and reports a selection.
                if (isNetworkAvailable()) loadLeaves(departmentId);
                else showToast(getString(R.string.noInternet));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        sp_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Filtering always starts again from allLeaves, so moving between statuses never
                // loses records.
                String status = statusFilters.get(position);
                visibleLeaves.clear();
                if (status.equalsIgnoreCase("All")) {
                    visibleLeaves.addAll(allLeaves);
                } else {
                    if (allLeaves != null && allLeaves.size() > 0) {
                        for (int indx = 0; indx < allLeaves.size(); indx++) {
                            String status_ = allLeaves.get(indx).getStatus();
                            // A record with a null or empty status appears only under "All". Other
                            // statuses match the filter ignoring case.
                            if (status_ != null && status_.length() > 0 && status_.toLowerCase().equalsIgnoreCase(status.toLowerCase())) {
                                visibleLeaves.add(allLeaves.get(indx));
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                updateEmptyState();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Sets both views so that exactly one is visible: the list when visibleLeaves has items, the
     * no-data label otherwise.
     */
    private void updateEmptyState() {

        recyclerView.setVisibility((visibleLeaves.size() > 0 ? View.VISIBLE : View.GONE));
        tv_noData.setVisibility((visibleLeaves.size() > 0 ? View.GONE : View.VISIBLE));
    }

    @OnClick(R.id.comp_logo)
    public void hitUrl() {
        // Opens a fixed web address with ACTION_VIEW, so whichever app handles the link shows it.
        Uri uri = Uri.parse("http://www.vendor.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataLoaded(List<?> loadedData, Object extraInfo) {
        LogUtils.logInfo(AdminLeaveRecordsActivity.class.getSimpleName(), "))))StudentLeave List: " + loadedData.size());
        // Both lists are cleared first, so a repeated load replaces the entries instead of
        // appending to them.
        departmentNames.clear();
        departments.clear();
        // Compares extraInfo by identity with the ClassesData class object. Any other value leaves
        // both lists empty, and the spinner then gets an empty adapter.
        if(extraInfo == ClassesData.class) {
            departments.addAll((List<ClassesData>) loadedData);
            // Adding "All" first keeps the spinner positions one ahead of the departments indexes,
            // which is what the department listener relies on.
            departmentNames.add("All");
            for (ClassesData department : departments) {
                departmentNames.add(department.getName());
            }
        }
        // A new adapter replaces the department choices; the spinner's selection listener is what
        // then triggers loading leaves.
        ArrayAdapter<String> adapter_ = new ArrayAdapter<>(this, R.layout.layout_spinner_textview, departmentNames);
        sp_department.setAdapter(adapter_);
    }


}
