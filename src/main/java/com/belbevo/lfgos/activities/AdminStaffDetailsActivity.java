/*
 * Shows a screen where an administrator picks a class from a spinner, types a search term and
 * fetches matching student records from a remote service into a list. onCreate binds views,
 * creates the empty lists, asks the local database for classes, and wires the spinner and the
 * list. The class result comes back through onDataLoaded, which refills the spinner with "All"
 * followed by class names and rebuilds both adapters. selectedClassId is shared between the
 * spinner listener and the search call: it holds the chosen class's server id, or an empty string
 * for "All". The search button sends the trimmed text and that id, then fills staffList and
 * switches between the list and the no-data label.
 */
package com.belbevo.lfgos.activities;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.belbevo.lfgos.services.AdminStudentDetailsService;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AdminStaffDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.tvSelectClass)
    TextView tvSelectClass;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.spClass)
    Spinner spClass;

    @BindView(R.id.etData)
    EditText etData;

    @BindView(R.id.btnSearch)
    Button btnSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter over staffList; a new one is built each time setupRecyclerView runs, so staffList
     * must stay the same list object for search results to reach the current adapter.
     */
    private AdminStudentDetailsAdapter staffAdapter;
    /**
     * Server id of the chosen class as text, or empty for the "All" row; stays null until the
     * spinner listener first runs.
     */
    private String selectedClassId;
    /**
     * Rows shown in the class spinner; when classes are loaded, index 0 is "All", so row n maps to
     * classesList entry n - 1.
     */
    private List<String> spinnerItems;
    private List<ClassesData> classesList;
    private List<AdminStudentModel.AdminStudentData> staffList;

    /**
     * Setup spinner item selected listener for class selection
     */
    private void setupClassSpinner() {
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is "All" and clears the filter; any other row is shifted by one, e.g. row
                // 3 picks classesList.get(2), and an empty class list yields an empty id.
                if (position != 0 ) {
                    selectedClassId = classesList.size() > 0 ? String.valueOf(classesList.get(position - 1).getServerId()) : "";
                } else {
                    selectedClassId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No action needed
            }
        });
    }

    /**
     * Setup RecyclerView with appropriate layout manager
     */
    private void setupRecyclerView() {
        // Runs once from onCreate with empty lists and again after classes load, so both the list
        // adapter and the spinner adapter are rebuilt from the current field lists.
        staffAdapter = new AdminStudentDetailsAdapter(this, staffList);
        recyclerView.setAdapter(staffAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);

        // Setup spinner with adapter
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                this,
                R.layout.layout_spinner_textview,
                spinnerItems
        );
        spClass.setAdapter(spinnerAdapter);
    }

    /**
     * Fetch classes data from database
     */
    private void fetchClasses() {
        // This activity is passed as the LocalDatabase receiver, so the classes that come back are
        // handled in onDataLoaded.
        DatabaseOperations.executeLoadByArgs(
                this,
                R.string.getClasses,
                "CLASSES"
        );
    }

    /**
     * Initialize UI components with proper styling
     */
    private void initViews() {
        // Initialize collections
        spinnerItems = new ArrayList<>();
        // The lists are created here, before fetchClasses and setupRecyclerView, because the
        // database callback and both adapters use them.
        classesList = new ArrayList<>();
        staffList = new ArrayList<>();

        // Apply fonts
        AppUtil.setNarrowRegularFontAlt(tvSelectClass, this);
        AppUtil.setNarrowRegularFontAlt(etData, this);
        AppUtil.setNarrowBoldFont(tv_noData, this);
        AppUtil.setNarrowBoldFont(btnSearch, this);

        // Setup button appearance
        GradientDrawable gradientDrawable = (GradientDrawable) btnSearch.getBackground();
        // Requires the button background to be a GradientDrawable, or the cast throws; its fill is
        // set to white.
        gradientDrawable.setColor(ResourcesCompat.getColor(
                getResources(),
                R.color.white,
                null
        ));
    }

    @Override
    public void onDataLoaded(List<?> result, Object clazz) {
        // Clear existing data
        spinnerItems.clear();
        classesList.clear();

        // Process loaded data
        if (null != clazz && clazz == ClassesData.class) {
            classesList.addAll((Collection<? extends ClassesData>) result);
            spinnerItems.add("All");

            for (ClassesData classData : classesList) {
                spinnerItems.add(classData.getName());
            }
        }

        // Update UI based on data availability
        if (spinnerItems.size() == 0) {
            selectedClassId = "";
            spinnerItems.add(getString(R.string.no_data_available));
            btnSearch.setVisibility(View.GONE);
        } else {
            btnSearch.setVisibility(View.VISIBLE);
        }

        // Initialize RecyclerView with loaded data
        setupRecyclerView();
    }

    /**
     * Make API call to fetch student data based on search criteria
     */
    @OnClick(R.id.btnSearch)
    public void apiForStudentList() {
        // Returns before the progress dialog is shown, so a bad connection leaves no dialog open.
        if (!isConnectionGood()) {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
            return;
        }

        showProgressWithMessage(this, (getString(R.string.getting_Student_List)));

        String query = etData.getText().toString().trim();
        // An empty selectedClassId means no class filter; if no spinner selection has happened
        // yet, the id may still be null.
        Call<AdminStudentModel> call = AdminStudentDetailsService.getAdminFeesApi().searchStudentDetails(query, selectedClassId);

        call.enqueue(new retrofit2.Callback<AdminStudentModel>() {
            @Override
            public void onFailure(@NonNull Call<AdminStudentModel> call, @NonNull Throwable t) {
                showToast(getString(R.string.an_error_occurred));
                hideProgress();
                handleError(t, AdminStaffDetailsActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<AdminStudentModel> call, @NonNull Response<AdminStudentModel> response) {
                hideProgress();

                AdminStudentModel responseData = response.body();
                // Cleared before filling, so each search replaces the previous results instead of
                // appending to them.
                staffList.clear();

                if (responseData != null) {
                    // The adapter shares this list, so the notify call below is what redraws it.
                    staffList.addAll(responseData.getStudentArray());
                    recyclerView.setVisibility(staffList.size() > 0 ? View.VISIBLE : View.GONE);
                    tv_noData.setVisibility(staffList.size() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tv_noData.setVisibility(View.VISIBLE);
                    showToast(getString(R.string.no_data_available));
                }

                // Runs in both branches, so a null body also removes old rows from the adapter.
                staffAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_staff_details);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this);
        setupToolbar();
        initViews();
        fetchClasses();
        setupClassSpinner();
        setupRecyclerView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes this screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
