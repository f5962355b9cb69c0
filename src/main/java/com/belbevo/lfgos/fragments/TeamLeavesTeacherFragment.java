/*
 * Shows the leave requests of the logged-in employee's team, filterable by status. On view
 * creation it builds the status spinner, the list and its listeners. It then asks the server for
 * the team's leaves, keyed by the stored EmployeeId, and at once loads any rows already saved
 * locally under "TEACHER_TEAM_LEAVE". A server reply is saved to the local database and reread
 * after a short delay, filtered by the selected status. Every database read ends in onDataLoaded,
 * which refills the list the adapter shows. Tapping a row opens a details screen with that leave
 * passed as JSON.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.AttenderActivity;
import com.belbevo.lfgos.activities.TeacherTeamLeaveDetailsActivity;
import com.belbevo.lfgos.adapters.TeacherTeamLeavesAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.Leaves;
import com.belbevo.lfgos.services.LeavesService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerRemark;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the local-database callback, so every executeLoad/executeLoadByArgs started here
 * reports back through onDataLoaded.
 */
public class TeamLeavesTeacherFragment extends BaseFragment implements DatabaseOperations.LocalDatabase{

    /**
     * Set in onAttach; used for progress dialogs, toasts, the network check and the typeface cast,
     * so it must be attached before onCreateView runs.
     */
    private Context context;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @BindView(R.id.sp_teacherTeamLeaveStatusSpinner)
    Spinner sp_teacherTeamLeaveStatusSpinner;
    private TeacherTeamLeavesAdapter leavesAdapter;
    /**
     * The same list object given to the adapter; onDataLoaded changes it in place so the adapter
     * sees the new rows.
     */
    private ArrayList<Leaves.LeavesData> leaves;
    private static final String TAG = "TeamLeavesTeacherFragment";
    List<String> statusLabels;
    /**
     * Starts at "All", matching spinner position 0, and decides whether the reload after a server
     * reply is filtered.
     */
    String selectedStatus ="All";

    /**
     * Both callbacks first hide the progress dialog and the pull-to-refresh indicator, so neither
     * stays on screen whether the request succeeds or fails.
     */
    private void loadLeaves(Map<String, Object> params) {
        showProgressWithMessage(context,"Getting your leave data");

        Call<Leaves> leavesCall = LeavesService.getLeavesApi().getEmployeeMyTeamLeaves(params);
        leavesCall.enqueue(new Callback<Leaves>() {
            @Override
            public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable t) {
                dismissProgress();
                stopRefreshing();
                handleError(t);
            }

            @Override
            public void onResponse(@NonNull Call<Leaves> call,
                                   @NonNull Response<Leaves> response) {
                dismissProgress();
                stopRefreshing();
                handleLeavesResponse(response);
            }

        });
    }

    /**
     * A reply with no body is reported as an error built from the HTTP status message. An empty
     * leave list saves and reloads nothing, so the list keeps what the earlier database load
     * showed.
     */
    private void handleLeavesResponse(Response<Leaves> response) {
        if (response == null) return;
        if (response.body() == null) {
            handleError(new Exception(response.message()));
            return;
        }
        List<Leaves.LeavesData> leaves = response.body().getEmployeeLeaves();
        if (leaves.size() > 0) {
            // String resource id used as the query identifier for the database load calls below.
            int tableValue = R.string.getLeaves;
            // Rows are stored under the "TEACHER_TEAM_LEAVE" tag, the same tag every load in this
            // class filters on.
            DatabaseOperations.saveList(DatabaseOperations.setListValues(leaves, "TEACHER_TEAM_LEAVE"),
                    "TEACHER_TEAM_LEAVE", DatabaseUtils.LEAVES_CLASS);

            if (selectedStatus.equalsIgnoreCase("All")) {
                // The reread runs later on this thread's looper, 500 ms here and 300 ms in the
                // filtered branch, instead of directly after saveList.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.executeLoad(TeamLeavesTeacherFragment.this, tableValue, "TEACHER_TEAM_LEAVE");
                    }
                },500);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Filter arguments go as status first, then tag, e.g. {"Approved",
                        // "TEACHER_TEAM_LEAVE"}.
                        DatabaseOperations.executeLoadByArgs(TeamLeavesTeacherFragment.this, tableValue, new String[]{selectedStatus, "TEACHER_TEAM_LEAVE"});
                    }
                },300);
            }

        }
    }

    /**
     * Creates a fresh list and adapter around it; must run before any database load, because
     * onDataLoaded clears and fills this list.
     */
    private void setupRecyclerView() {
        leaves = new ArrayList<>();
        leavesAdapter = new TeacherTeamLeavesAdapter(getContext(), leaves);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(leavesAdapter);
    }

    private void stopRefreshing() {
        // Only resets the indicator when a swipe started it, so the non-swipe paths that call this
        // are harmless.
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    private void setupListeners() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refetches from the server; the list updates only after the
                // save-and-reload path in handleLeavesResponse.
                fetchLeaves();
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new AttenderActivity.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes leaves because the adapter shows exactly that list.
                final Leaves.LeavesData leave = leaves.get(position);
                Intent intent = new Intent(getContext(), TeacherTeamLeaveDetailsActivity.class);
                // The whole leave row is serialized with Gson under "employee_leaves" for the
                // details screen to read.
                intent.putExtra("employee_leaves", new Gson().toJson(leave));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        // Android also reports the spinner's initial selection, position 0 ("All"), after layout,
        // so this runs once without user input and loads all rows.
        sp_teacherTeamLeaveStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map directly into statusLabels because the spinner's adapter was built
                // from that same list.
                selectedStatus = statusLabels.get(position);

                // "All" loads every team leave; any other label filters on that exact status text
                // plus the tag.
                if(selectedStatus.equalsIgnoreCase("All")){
                    DatabaseOperations.executeLoad(TeamLeavesTeacherFragment.this, R.string.getLeaves, "TEACHER_TEAM_LEAVE");
                } else {
                    DatabaseOperations.executeLoadByArgs(TeamLeavesTeacherFragment.this, R.string.getLeaves, new String[]{selectedStatus, "TEACHER_TEAM_LEAVE"});

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupStatusSpinner() {
        // Label order fixes spinner positions; "All" must stay first to match the initial value of
        // selectedStatus.
        statusLabels = new LinkedList<>();
        statusLabels.add("All");
        statusLabels.add("New");
        statusLabels.add("Approved");
        statusLabels.add("Rejected");
        statusLabels.add("Pending");

        CustomSpinnerRemark dataAdapter = new CustomSpinnerRemark(getActivity(), getResources(),
                R.layout.custom_spinner_remarktype, statusLabels);
        sp_teacherTeamLeaveStatusSpinner.setAdapter(dataAdapter);
    }

    /**
     * Without a fast connection, no request is made: the refresh indicator is stopped and a
     * no-internet toast shown, and the list keeps its current rows.
     */
    private void fetchLeaves() {
        boolean isConnected = isConnectedToFastNetwork(context);
        if (isConnected)
        {
        Map<String, Object> argMap = new HashMap<>();
        // The stored EmployeeId is sent as "employeeid"; the server returns that employee's team
        // leaves.
        int attenderId = PreferenceService.getInstance().getInt("EmployeeId");
        argMap.put("employeeid", attenderId);
        loadLeaves(argMap);
        }
        else
        {
            stopRefreshing();
            showToast(context, context.getResources().getString(R.string.noInternet));
        }
    }

    /**
     * Setup order matters: statusLabels must exist before the spinner listener reads it, and the
     * list and adapter must exist before either the network reply or the immediate database load
     * reaches onDataLoaded.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View itemView = LayoutInflater.from(inflater.getContext())
                .inflate(R.layout.fragment_team_leave_teacher, container, false);
        ButterKnife.bind(this, itemView);
        // Casting context to Activity assumes the host is an Activity.
        tv_noData.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        setupStatusSpinner();
        setupRecyclerView();
        setupListeners();
        fetchLeaves();
        // Shows locally saved leaves at once, before the server request started above returns.
        DatabaseOperations.executeLoad(this, R.string.getLeaves, "TEACHER_TEAM_LEAVE");
        return itemView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDataLoaded(List<?> dataList, Object callbackCode) {
        leaves.clear();
        if (dataList != null && dataList.size() > 0 && dataList.get(0).getClass() == Leaves.LeavesData.class )
        {
            leaves.addAll((Collection<? extends Leaves.LeavesData>) dataList);
        }
        leavesAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(leaves.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(leaves.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
