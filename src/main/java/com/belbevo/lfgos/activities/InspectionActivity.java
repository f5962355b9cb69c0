/*
 * Shows teacher observation records for the employee id stored in preferences. onCreate requests
 * stored inspections from the local database, and the first onDataLoaded callback, whatever its
 * result, starts a network fetch when a network is available. A non-empty response replaces the
 * stored rows with "DELETE_ALL" and is read back 300 ms later. That result reaches onDataLoaded
 * again, which refills the list shared with the adapter. Swipe-to-refresh sets firstLoad again and
 * starts the same fetch.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.InspectionAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.Inspection;
import com.belbevo.lfgos.services.InspectionService;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InspectionActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    private ArrayList<Inspection.InspectionData> inspections;

    private InspectionAdapter adapter;

    /**
     * Stays true until onDataLoaded has reacted once. The refresh listener sets it back, so the
     * next database result after a refresh also starts a network fetch.
     */
    private boolean firstLoad = true;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Both callbacks hide the progress dialog and stop the swipe spinner first. A failure only
     * shows a toast and keeps whatever list is on screen.
     */
    private void fetchInspections(String employeeId) {
        showProgressWithMessage(this, "Getting Observation Data");

        InspectionService.getInspectionApi().getTeacherObservation(employeeId).enqueue(new Callback<Inspection>() {
            @Override
            public void onFailure(@NonNull Call<Inspection> call, @NonNull Throwable error) {
                hideProgress();
                hideRefreshing();
                showToast("Unable to get observation data");
            }

            @Override
            public void onResponse(@NonNull Call<Inspection> call, @NonNull Response<Inspection> response) {
                hideProgress();
                hideRefreshing();

                saveInspections(response);
            }
        });

    }

    /**
     * A null response or body leaves the database untouched. An empty observation list also keeps
     * the stored rows and only shows a toast, so the old records stay visible.
     */
    private void saveInspections(Response<Inspection> response) {

        if (response != null) {
            Inspection inspection = response.body();
            if (inspection == null) {
                return;
            }
            List<Inspection.InspectionData> datas = inspection.getObservationData();
            if (datas.size() > 0) {

                DatabaseOperations.saveList(datas, "DELETE_ALL", DatabaseUtils.INSPECTION_CLASS);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        DatabaseOperations.executeLoad(InspectionActivity.this, Integer.valueOf(R.string.getInspection), "");
                    }
                }, 300);
            } else {
                showToast(this.getResources().getString(R.string.no_observation_detail_yet));
            }
        }

    }

    private void setScreenTitle() {
        String screenName = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        if (getSupportActionBar() != null && (screenName != null && !TextUtils.isEmpty(screenName)))
            getSupportActionBar().setTitle(screenName);
    }

    private void loadLocalInspections() {
        DatabaseOperations.executeLoad(InspectionActivity.this, Integer.valueOf(R.string.getInspection), "");
    }

    /**
     * Without a network, only the spinner is stopped; no message is shown.
     */
    private void loadInspections() {
        if (isNetworkAvailable()) {
            int employeeID = PreferenceService.getInstance().getInt("EmployeeId");
            fetchInspections(String.valueOf(employeeID));
        } else {
            hideRefreshing();
        }
    }

    /**
     * Checks isRefreshing first, so it can also be called from fetches not started by a swipe.
     */
    private void hideRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * Setting firstLoad before fetching means the database read that follows the save will also
     * call loadInspections.
     */
    private void setupRefreshListener(){
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstLoad = true;
                loadInspections();
            }
        });
    }

    private void setupRecycler() {
        inspections = new ArrayList<>();
        adapter = new InspectionAdapter(this, inspections);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDataLoaded(List<?> list, Object object) {

        LogUtils.logError(InspectionActivity.class.getSimpleName(),"))))Inspection List: " + list.size());

        // Any result whose key object is not the InspectionData class, including null, shows the
        // no-observation message and hides the list.
        if (object != null && object == Inspection.InspectionData.class) {
                inspections.clear();
                inspections.addAll((Collection<? extends Inspection.InspectionData>) list);
                adapter.notifyDataSetChanged();

                tv_noData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
        } else {
                tv_noData.setText(getString(R.string.no_observation_detail_yet));
                tv_noData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
        }
        // Starts the network fetch once per firstLoad, after the local result has been shown.
        if (firstLoad) {
            firstLoad = false;
            loadInspections();
        }

    }

    /**
     * Opens a fixed web page in whatever app handles ACTION_VIEW when the logo is tapped.
     */
    @OnClick(R.id.comp_logo)
    public void hitUrl() {
        Uri webpage = Uri.parse("http://www.schoolvendor.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection);
        ButterKnife.bind(this);
        setupToolbar();
        setScreenTitle();
        loadLocalInspections();
        setupRecycler();
        setupRefreshListener();

    }


    /**
     * The toolbar's home button closes this screen directly; other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
