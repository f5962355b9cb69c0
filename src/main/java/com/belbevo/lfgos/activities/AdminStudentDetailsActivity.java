/*
 * Lets an admin pick a class, search students by name or admission number, and open a follow-up
 * screen for the tapped student. The TYPE extra chooses that screen: location update, student
 * details, or document update. Classes are loaded through DatabaseOperations, and onDataLoaded
 * fills the classes list and a parallel classNames list headed by "All" before rebuilding the
 * spinner and list adapters. The search button sends the search text and the chosen classId to
 * AdminStudentDetailsService and refills students, which onCommonActionWithData indexes by
 * position.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AdminStudentDetailsAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.services.AdminStudentDetailsService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStudentDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvSelect)
    TextView tvSelect;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.spSelect)
    Spinner spClass;

    @BindView(R.id.etData)
    EditText etData;

    @BindView(R.id.btnSearch)
    Button btnSearch;

    /**
     * Parallel to classNames but offset by one: classNames[0] is "All", so classNames[i]
     * corresponds to classes[i - 1].
     */
    private List<ClassesData> classes;

    private List<String> classNames;

    private String type;

    /**
     * Server id of the chosen class. It is "" for "All" and in the no-data case, and null until
     * the spinner reports a selection or onDataLoaded resets it.
     */
    private String classId;

    private AdminStudentDetailsAdapter adapter;

    /**
     * Static, so it is shared by every instance and outlives this activity; it stops startGps from
     * requesting GPS again until it is reset.
     */
    public static boolean gpsStarted = false;

    private List<AdminStudentModel.AdminStudentData> students;

    /**
     * initViews must create the lists before setupLists hands them to the adapters; onDataLoaded
     * calls setupLists again once classes arrive.
     */
    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_student_staff_details);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        initViews();
        loadClasses();
        setupClassSpinner();
        setupLists();
    }

    private void readIntentExtras() {
        String screen = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen)))
            screen = intent.getStringExtra(getString(R.string.screen));

        if (getSupportActionBar() != null) {
            if (screen != null) {
                if (!TextUtils.isEmpty(screen)) {
                    getSupportActionBar().setTitle(screen);
                }
            }
        }

        // Without a TYPE extra, type stays null and tapping a student does nothing.
        if (intent.hasExtra("TYPE"))
            type = intent.getStringExtra("TYPE");
    }

    private void setupClassSpinner() {
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                // Position 0 is "All" and maps to "". Any other position i maps to classes.get(i -
                // 1); for example, position 2 gives the server id of the second class.
                classId = (i != 0) ? (classes.size() > 0) ? String.valueOf(classes.get(i - 1).getServerId()) : "" : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Called from onCreate and after each class load; it builds a fresh list adapter over students
     * and a fresh spinner adapter over classNames.
     */
    private void setupLists() {
        adapter = new AdminStudentDetailsAdapter(this, students);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        spClass.setAdapter(new ArrayAdapter<>(this, R.layout.layout_spinner_textview, classNames));
    }

    private void loadClasses() {
        DatabaseOperations.executeLoad(this, R.string.getClassesSections, "CLASSES_SECTIONS");
    }

    private void initViews() {
        classNames = new ArrayList<>();
        classes = new ArrayList<>();
        students = new ArrayList<>();
        AppUtil.setNarrowRegularFontAlt(tvSelect, this);
        AppUtil.setNarrowRegularFontAlt(etData, this);
        AppUtil.setNarrowRegularFontAlt(tvName, this);
        AppUtil.setNarrowBoldFont(tv_noData, this);
        AppUtil.setNarrowBoldFont(btnSearch, this);
        String classString = getString(R.string.select_class) + "*";
        tvName.setText(getString(R.string.hint_student_name_admission_no));
        tvSelect.setText(classString);
        etData.setHint(getString(R.string.hint_student_name_admission_no));
    }

    /**
     * Requests GPS only while gpsStarted is false; callers clear the flag to force another
     * request.
     */
    private void startGps() {
        if (!gpsStarted) {
            gpsStarted = true;
            GPSTracker.requestGps(this);
        }
    }

    @Override
    public void onDataLoaded(List<?> dataList, Object typeOfData) {
        classNames.clear();
        classes.clear();
        if (typeOfData == ClassesData.class) {
            classes.addAll((Collection<? extends ClassesData>) dataList);
            classNames.add("All");
            for (ClassesData data : classes) {
                classNames.add(data.getName());
            }
        }
        if (classNames.size() == 0) {
            classId = "";
            classNames.add(getString(R.string.no_data_available));
            btnSearch.setVisibility(View.GONE);
        } else
            btnSearch.setVisibility(View.VISIBLE);
        setupLists();
    }

    @Override
    public void onCommonAction(Object data) {

    }

    @Override
    public void onCommonActionWithData(Object data1, Object data2) {
        // data1 is the tapped position in students; data2 is not used.
        int position = (int) data1;
        AdminStudentModel.AdminStudentData data = students.get(position);
        if (type != null) {
            if (type.equalsIgnoreCase("FOR_STUDENT_LOCATION_UPDATE")) {
                // Without location permission nothing happens. With GPS off, the flag is cleared
                // so that startGps asks again. With GPS on, the update screen opens after 300 ms,
                // receiving the student as JSON under request code 121.
                if (AppUtil.checkLocationPermission(this)) {
                    if (!AppUtil.isGpsEnabled(this)) {
                        gpsStarted = false;
                        startGps();
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(AdminStudentDetailsActivity.this, UpdateStudentLocationActivity.class);
                                intent.putExtra("DATA", new Gson().toJson(data));
                                startActivityForResult(intent, 121);
                            }
                        }, 300);
                    }
                }
            } else if (type.equalsIgnoreCase("FOR_STUDENT_DETAILS")) {
                Intent intent = new Intent(this, StudentDetailsActivity.class);
                intent.putExtra("TYPE", "ADMIN_STUDENT_DETAILS");
                // The details screen opens only when the storage permission check passes;
                // otherwise the tap is dropped.
                if (!AppUtil.checkStoragePermission(this))
                    return;
                intent.putExtra("DATA", new Gson().toJson(data));
                startActivity(intent);
            } else if (type.equalsIgnoreCase("FOR_STUDENT_DOCUMENT_UPDATE")) {
                Intent intent = new Intent(this, StudentDocumentActivity.class);
                intent.putExtra("DATA", new Gson().toJson(data));
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.btnSearch)
    public void apiForStudentList() {
        // The trimmed search text and the current classId are both sent; an empty search text is
        // not blocked here.
        if (isNetworkAvailable()) {
            showProgressWithMessage(this, getString(R.string.getting_Student_List));
            String key = etData.getText().toString().trim();
            AdminStudentDetailsService.getAdminFeesApi().searchStudentDetails(key, classId).enqueue(new Callback<AdminStudentModel>() {
                @Override
                public void onResponse(@NonNull Call<AdminStudentModel> call, @NonNull Response<AdminStudentModel> response) {
                    hideProgress();
                    AdminStudentModel studentModel = response.body();
                    // students is cleared and refilled in place, and the adapter is then notified
                    // of the change.
                    students.clear();
                    if (studentModel != null) {
                        students.addAll(studentModel.getStudentArray());
                        recyclerView.setVisibility(students.size() > 0 ? View.VISIBLE : View.GONE);
                        tv_noData.setVisibility(students.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        tv_noData.setVisibility(View.VISIBLE);
                        showToast(getString(R.string.no_data_available));
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(@NonNull Call<AdminStudentModel> call, @NonNull Throwable t) {
                    // The progress dialog is hidden and the error passed to handleError; the
                    // previous results stay in the list.
                    showToast(getString(R.string.an_error_occurred));
                    hideProgress();
                    handleError(t, AdminStudentDetailsActivity.this);
                }
            });
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning result code 123 clears the results, so the admin has to search
        // again; the request code is not checked.
        if (resultCode == 123) {
            students.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
