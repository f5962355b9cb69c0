/*
 * Lists staff that match a name and a department id passed in as intent extras, fetched from a
 * remote search service. onCreate reads the extras, sets up an empty list and adapter, starts the
 * first load and enables swipe-to-refresh, which repeats the same request. Each response replaces
 * the contents of staffList, which the adapter shares, and switches between the list and the
 * no-data label. Tapping a row opens StaffProfileActivity with that row's data.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AdminStaffListAdapter;
import com.belbevo.lfgos.domains.StaffInfoBean;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class AdminStaffListActivity extends BaseActivity implements Listeners.ItemClickListener {

    private static final String TAG = "AdminStaffListActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private ArrayList<StaffInfoBean.StaffInfoBeanData> staffList;
    private AdminStaffListAdapter staffAdapter;
    /**
     * Search parameters from the intent; either stays null if its extra is missing and is sent as
     * it is.
     */
    private String departmentId, name;

    /**
     * Setup swipe to refresh functionality
     */
    private void setupSwipeToRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadStaffList();
            }
        });
    }

    /**
     * Read data from intent extras and initialize UI elements
     */
    private void readIntentExtras() {
        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
        Intent intent = getIntent();

        if (intent.hasExtra("SELECTED_DEPARTMENT_ID")) {
            departmentId = intent.getStringExtra("SELECTED_DEPARTMENT_ID");
        }

        if (intent.hasExtra("NAME")) {
            name = intent.getStringExtra("NAME");
        }
    }

    /**
     * Load staff list data from API
     */
    private void loadStaffList() {
        // Without a network it also stops the refresh indicator, since a swipe may have started
        // this call.
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.noInternet));
            srl_swipeToRefresh.setRefreshing(false);
            return;
        }

        showProgressWithMessage(this, getString(R.string.getting_data));

        retrofit2.Callback<StaffInfoBean> callback = new retrofit2.Callback<StaffInfoBean>() {
            @Override
            public void onFailure(@NonNull Call<StaffInfoBean> call, @NonNull Throwable t) {
                hideProgress();
                handleError(t, AdminStaffListActivity.this);
                showToast(getString(R.string.an_error_occurred));
                // The refresh indicator is cleared on failure too, so a failed swipe does not
                // leave it spinning.
                srl_swipeToRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(@NonNull Call<StaffInfoBean> call, @NonNull Response<StaffInfoBean> response) {
                hideProgress();
                // Both indicators are cleared before the body is read, so they stop even when the
                // body is empty.
                srl_swipeToRefresh.setRefreshing(false);

                StaffInfoBean responseData = response.body();
                // Cleared first so a refresh replaces rows; a null body or null data leaves the
                // list empty and the no-data label shown.
                staffList.clear();

                if (responseData != null && responseData.getData() != null) {
                    staffList.addAll(responseData.getData());
                    staffAdapter.notifyDataSetChanged();
                } else {
                    showToast(getString(R.string.no_data_available));
                }

                // Visibility follows the list size after the update, e.g. zero rows show tv_noData
                // and hide the list.
                tv_noData.setVisibility(staffList.size() > 0 ? View.GONE : View.VISIBLE);
                recyclerView.setVisibility(staffList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        };

        retrofit2.Call<StaffInfoBean> call = OtherService.getOtherApi().searchStaff(name, departmentId);
        call.enqueue(callback);
    }

    /**
     * Setup RecyclerView with layout manager and initial data
     */
    private void setupRecyclerView() {
        // Initialize UI
        tv_noData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // Setup adapter
        staffList = new ArrayList<>();
        // The adapter keeps this list, so loadStaffList changes it in place instead of replacing
        // it.
        staffAdapter = new AdminStaffListAdapter(this, staffList);
        recyclerView.setAdapter(staffAdapter);

        // Configure layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
    }

    @Override
    public void onItemClick(Object position, Object view) {
        // The position arrives as an Object and is unboxed to int, so the adapter must pass an
        // Integer.
        int pos = (int) position;

        // Only emptiness is checked; pos must be a valid index into staffList.
        if (staffList.size() > 0) {
            // Get the selected staff data
            StaffInfoBean.StaffInfoBeanData data = staffList.get(pos);

            // Start profile activity with staff data
            Intent intent = new Intent(this, StaffProfileActivity.class);
            // Passing the row as an extra requires StaffInfoBeanData to be Serializable or
            // Parcelable.
            intent.putExtra("DATA", data);
            startActivity(intent);
        } else {
            showToast(getString(R.string.no_data_available));
        }
    }

    @Override
    public void onItemLongClick(Object position, Object view) {
        // Long click functionality not implemented
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_list);
        ButterKnife.bind(this);
        setupToolbar();
        // Extras are read before the first load so the request carries them, and setupRecyclerView
        // must run before loadStaffList because the callback writes into staffList.
        readIntentExtras();
        setupRecyclerView();
        loadStaffList();
        setupSwipeToRefresh();
    }
}
