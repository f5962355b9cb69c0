/*
 * Collects a department and an employee name, then opens AdminStaffListActivity with them as
 * extras. onCreate sets the action bar title from the launching intent, prepares fonts and labels,
 * schedules a delayed load of departments from the local database, and installs the spinner
 * listener. The load returns through onDataLoaded, which fills the spinner with "All" plus
 * department names and shows or hides the search button. The listener keeps selectedDepartmentId
 * as the chosen row's server id, or empty for "All", and onSearchClick passes it on unchanged.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AdminStaffDetailsFormActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.tvSelect)
    TextView tvSelect;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.spSelect)
    Spinner spDepartment;

    @BindView(R.id.etData)
    EditText etName;

    @BindView(R.id.btnSearch)
    Button btnSearch;

    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    /**
     * Starts empty, so a search before any selection carries no department filter.
     */
    private String selectedDepartmentId = "";
    private List<String> departmentNames;
    /**
     * Departments arrive typed as ClassesData; spinner row n maps to entry n - 1 here because of
     * the leading "All" row.
     */
    private List<ClassesData> classesList;

    /**
     * Set the action bar title from the screen name passed in the intent
     */
    private void setScreenTitle() {
        String screenType = "";
        Intent intent = getIntent();

        // The extra's key is itself a string resource; a missing, null or empty value keeps the
        // default title.
        if (intent.hasExtra(getString(R.string.screen))) {
            screenType = intent.getStringExtra(getString(R.string.screen));
        }

        if (getSupportActionBar() == null || screenType == null || TextUtils.isEmpty(screenType)) {
            return;
        }

        getSupportActionBar().setTitle(screenType);
    }

    /**
     * Setup department spinner with item selection listener
     */
    private void setupDepartmentSpinner() {
        spDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 ("All") and an empty list both clear the id; e.g. row 2 selects
                // classesList.get(1).
                if (position > 0 && classesList.size() > 0) {
                    selectedDepartmentId = String.valueOf(classesList.get(position - 1).getServerId());
                } else {
                    selectedDepartmentId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No action needed
            }
        });
    }

    /**
     * Fetch departments after a short delay
     */
    private void fetchDepartments() {
        // The Handler posts to the thread running onCreate, so the load starts 300 ms later, after
        // onCreate has returned and the spinner listener below is installed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DatabaseOperations.executeLoadByArgs(
                        AdminStaffDetailsFormActivity.this,
                        R.string.getAdminDepartmentArray,
                        "DEPARTMENT_ARRAY"
                );
            }
        }, 300);
    }

    /**
     * Initialize views and apply fonts
     */
    private void initViews() {
        departmentNames = new ArrayList<>();
        classesList = new ArrayList<>();

        // Apply custom fonts
        AppUtil.setNarrowRegularFontAlt(tvSelect, this);
        AppUtil.setNarrowRegularFontAlt(tvName, this);
        AppUtil.setNarrowRegularFontAlt(etName, this);
        AppUtil.setNarrowBoldFont(btnSearch, this);

        // The asterisk is appended to the department label only.
        String selectLabel = getString(R.string.select_department) + "*";
        tvName.setText(getString(R.string.name));
        tvSelect.setText(selectLabel);
        etName.setHint(getString(R.string.employee_name));

        // Hide the main layout
        ll_main.setVisibility(View.GONE);
    }

    @Override
    public void onDataLoaded(List<?> result, Object clazz) {
        departmentNames.clear();
        classesList.clear();

        // Any other result type leaves both lists empty, which leads to the no-data row and a
        // hidden search button.
        if (clazz == ClassesData.class) {
            classesList.addAll((Collection<? extends ClassesData>) result);
            departmentNames.add("All");

            for (ClassesData classData : classesList) {
                departmentNames.add(classData.getName());
            }
        }

        // A ClassesData result with zero rows still holds "All", so the button stays visible in
        // that case.
        if (departmentNames.size() == 0) {
            departmentNames.add(getString(R.string.no_data_available));
            btnSearch.setVisibility(View.GONE);
        } else {
            btnSearch.setVisibility(View.VISIBLE);
        }

        // Setup spinner with adapter
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                this,
                R.layout.layout_spinner_textview,
                departmentNames
        );
        // A new adapter is set on each load, replacing the spinner's rows with departmentNames.
        spDepartment.setAdapter(spinnerAdapter);
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_student_staff_details);
        ButterKnife.bind(this);
        setupToolbar();
        setScreenTitle();
        initViews();
        fetchDepartments();
        setupDepartmentSpinner();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnSearch)
    public void onSearchClick() {
        // Trimmed so surrounding spaces are not passed on as part of the name.
        String employeeName = etName.getText().toString().trim();

        if (selectedDepartmentId == null && TextUtils.isEmpty(employeeName)) {
            return;
        }

        // AdminStaffListActivity reads both extras and sends them as its search parameters.
        Intent intent = new Intent(this, AdminStaffListActivity.class);
        intent.putExtra("NAME", employeeName);
        intent.putExtra("SELECTED_DEPARTMENT_ID", selectedDepartmentId);
        startActivity(intent);
    }
}
