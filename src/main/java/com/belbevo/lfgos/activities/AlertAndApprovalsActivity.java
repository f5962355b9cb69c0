/*
 * Lists pending inventory approvals fetched by AlertAndApprovalPresenter and supports
 * swipe-to-refresh. For admin and teacher users, it asks the presenter for an approval id 300 ms
 * after creation and loads the list for that id. Results come back through the CommonListener
 * methods: onCommonActionWithData with the response, or onCommonAction with an error string.
 * Tapping an item opens AlertAndApprovalsDetailsActivity, and a result code of 124 from it
 * triggers a reload with the same id.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AlertAndApprovalsAdapter;
import com.belbevo.lfgos.domains.InventoryApprovalResponse;
import com.belbevo.lfgos.presenter.AlertAndApprovalPresenter;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class AlertAndApprovalsActivity extends BaseActivity implements Listeners.CommonListener, Listeners.ItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    /**
     * Filled with the alerts from the last response; the adapter is given only approvalList.
     */
    private List<InventoryApprovalResponse.InventoryApprovalData> alertList;
    /**
     * The adapter holds this same list instance, so updates clear it and refill it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<InventoryApprovalResponse.InventoryApprovalData> approvalList;

    private AlertAndApprovalsAdapter adapter;
    private AlertAndApprovalPresenter presenter;

    private String userRole;
    /**
     * Null until the delayed lookup in loadInitialData returns an id, and it stays null for roles
     * other than admin and teacher. Refresh and reload requests pass whatever value it holds at
     * that moment.
     */
    private String selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_and_approvals);
        ButterKnife.bind(this);
        setupToolbar();

        alertList = new ArrayList<>();
        approvalList = new ArrayList<>();

        // The adapter is created before any data request is made, so a response always finds it in
        // place.
        setupRecyclerView();
        loadInitialData();

        setupRefresh();

    }

    private void setupRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getAlertsAndApprovals(AlertAndApprovalsActivity.this, selectedId);
            }
        });
    }

    private void loadInitialData() {
        userRole = AppUtil.getCurrentUserType();
        presenter = new AlertAndApprovalPresenter(this);
        // The activity itself receives the results, through onCommonAction and
        // onCommonActionWithData.
        presenter.setListener((Listeners.CommonListener) this);
        if (userRole.equalsIgnoreCase("admin") || userRole.equalsIgnoreCase("teacher")) {

            // The Handler is created on the main thread in onCreate, so the runnable runs there
            // after 300 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedId = presenter.getApprovalId(AlertAndApprovalsActivity.this);
                    if (selectedId != null) {
                        presenter.getAlertsAndApprovals(AlertAndApprovalsActivity.this, selectedId);
                    }
                }
            }, 300);
        }
    }

    private void setupRecyclerView() {
        adapter = new AlertAndApprovalsAdapter(this, approvalList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The list is shown at first; onCommonActionWithData switches to the empty-state text when
        // no approvals come back.
        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCommonAction(Object data) {
        // The data is cast to a String. Only "timeout", matched without regard to case, shows the
        // time-out message; any other value, including null, shows the generic error. The refresh
        // spinner is stopped in both cases.
        String error = (String) data;
        srl_swipeToRefresh.setRefreshing(false);
        showToast(getString(error == null || !error.equalsIgnoreCase("timeout") ? R.string.an_error_occurred : R.string.time_out));
    }

    @Override
    public void onItemClick(Object data, Object position) {
        InventoryApprovalResponse.InventoryApprovalData approvalData = (InventoryApprovalResponse.InventoryApprovalData) data;
        int itemPosition = (int) position;

        Intent intent = new Intent(this, AlertAndApprovalsDetailsActivity.class);
        intent.putExtra("DATA", approvalData);
        // onActivityResult checks only the result code, not this request code.
        startActivityForResult(intent, 123);
    }

    @Override
    public void onCommonActionWithData(Object data, Object data1) {
        InventoryApprovalResponse response = (InventoryApprovalResponse) data;

        srl_swipeToRefresh.setRefreshing(false);
        // A null response keeps the lists as they were, but the spinner still stops and the
        // visibility is computed again below.
        if (response != null) {
            List<InventoryApprovalResponse.InventoryApprovalData> approvalList = response.getPendingApprovals();
            List<InventoryApprovalResponse.InventoryApprovalData> alertList = response.getAlerts();
            this.alertList.clear();
            this.approvalList.clear();
            this.approvalList.addAll(approvalList);
            this.alertList.addAll(alertList);
            adapter.notifyDataSetChanged();
        }

        // Example: a response with 0 pending approvals shows tv_noData and hides the list; with 3
        // approvals, the reverse.
        tv_noData.setVisibility(this.approvalList == null || this.approvalList.size() <= 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(this.approvalList == null || this.approvalList.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemLongClick(Object data, Object data1) {

    }

    /**
     * Does nothing when the layout has no toolbar; otherwise it installs the toolbar and shows the
     * up arrow.
     */
    @Override
    protected void setupToolbar() {
        if (toolbar == null)
            return;
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Returns the presenter created in loadInitialData, which is null until onCreate has run.
     */
    public AlertAndApprovalPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code 124 means the list has to be loaded again
        if (resultCode == 124) {
            presenter.getAlertsAndApprovals(this, selectedId);
        }
    }
}
