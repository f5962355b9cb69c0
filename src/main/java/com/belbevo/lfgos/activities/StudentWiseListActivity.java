/*
 * Lists the students who match one attendance status for the class, section and date passed in the
 * launching intent. onCreate reads those extras and sends them as query parameters to the
 * attendance service. The recycler view is filled when the reply holds at least one student. Every
 * other outcome, including no network, a failed call, a null body or an empty list, shows the
 * no-data text instead.
 */
package com.belbevo.lfgos.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.StudentListAdapter;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.services.AdminAttendanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class StudentWiseListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Filter values from the intent extras; they stay null if the intent carried no extras at all.
     */
    String statusId;
    String classId;
    String sectionId;
    String selectedDate;
    /**
     * Students parsed from the last successful reply; null until a reply arrives.
     */
    private List<AdminStudentModel.AdminStudentData> students;
    private String responseJson;

    /**
     * The request runs asynchronously, and the progress dialog shown here is hidden in both
     * callbacks.
     */
    private void loadAttendance(Map<String, Object> queryMap) {
        if (AppUtil.isNetworkAvailable(this)) {
            showProgressWithMessage(this, "Getting Attendance Data");
            AdminAttendanceService.getAttendanceApi().getStudentAttendance(queryMap).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    showNoData();
                    hideProgress();
                }

                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    responseJson = response.body();
                    if (responseJson != null) {
                        // Gson parses the whole body into AdminStudentModel; a null result shows
                        // no data, the same as an empty list.
                        AdminStudentModel adminStudentModel = new Gson().fromJson(responseJson, AdminStudentModel.class);
                        if (adminStudentModel != null) {
                            students = adminStudentModel.getStudentArray();
                            if (students.size() > 0) {
                                setupList();
                                recyclerView.setVisibility(View.VISIBLE);
                                tv_noData.setVisibility(View.GONE);
                            } else {
                                showNoData();
                            }
                        } else {
                            showNoData();
                        }
                    } else {
                        showNoData();
                    }
                    // Runs after every branch, so the dialog closes whether or not students were
                    // found.
                    hideProgress();
                }
            });
        } else {
            showNoData();
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each missing key falls back to an empty string rather than null.
            selectedDate = bundle.getString("selected_date", "");
            statusId = bundle.getString("statusid", "");
            classId = bundle.getString("classid", "");
            sectionId = bundle.getString("sectionid", "");
        }
    }

    private void buildRequestAndLoad() {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("date", selectedDate);
        queryMap.put("statusid", statusId);
        queryMap.put("sectionid", sectionId);
        queryMap.put("classid", classId);
        loadAttendance(queryMap);
    }

    private void showNoData() {
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new adapter over whatever students holds at call time. In onCreate that is still
     * null, and the response handler calls this again with the loaded list.
     */
    private void setupList() {
        StudentListAdapter studentListAdapter = new StudentListAdapter(this, students);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(studentListAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list_data);
        ButterKnife.bind(this);
        setupToolbar();
        readExtras();
        buildRequestAndLoad();
        // Runs before the reply arrives, attaching the layout manager and an adapter up front.
        setupList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
