/*
 * Shows a teacher's leave records in a list that can be filtered by status. When the view is
 * created, it sets up the spinner, the list and the listeners, shows whatever is stored locally
 * under "TEACHER_LEAVE", and then asks the leaves API for fresh data if the network is fast. A
 * successful, non-empty response is saved locally and, after a short delay, reloaded with the
 * current filter. Every load ends in onDataLoaded, which refills the shared leaves list behind the
 * adapter. Tapping a row opens the details screen, and the button opens the apply-leave screen.
 */
package com.belbevo.lfgos.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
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
import com.belbevo.lfgos.activities.ApplyLeaveTeacherActivity;
import com.belbevo.lfgos.activities.AttenderActivity;
import com.belbevo.lfgos.activities.TeacherLeaveDetails;
import com.belbevo.lfgos.adapters.TeacherMyLeavesAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.Leaves;
import com.belbevo.lfgos.services.LeavesService;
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

public class MyLeavesTeacherFragment extends BaseFragment implements DatabaseOperations.LocalDatabase
{
    @BindView((R.id.tv_noData)) TextView tv_noData;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh) SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.fab_applyLeave) FloatingActionButton fab_applyLeave;
    @BindView(R.id.sp_teacherLeaveStatusSpinner) Spinner sp_teacherLeaveStatusSpinner;
    /**
     * Spinner options in display order; onItemSelected uses its position as an index into this
     * list, so the order must match the adapter built from it.
     */
    List<String> statuses;
    /**
     * Current filter. "All" (compared ignoring case) loads without a status argument; any other
     * value is passed as the first load argument, followed by "TEACHER_LEAVE".
     */
    String selectedStatus = "All";

    private static final String TAG = "MyLeavesTeacherFragment";
    private Context context;
    private TeacherMyLeavesAdapter adapter;
    /**
     * Backing list shared with the adapter. onDataLoaded clears and refills it in place, because
     * the adapter was built with this same instance.
     */
    private ArrayList<Leaves.LeavesData> leaves;

    /**
     * Runs at creation and on every swipe. Without a fast network it only stops the swipe
     * indicator and shows a toast, so the cached rows stay on screen.
     */
    private void refreshLeaves()
    {
        if (isConnectedToFastNetwork(context))
        {
            Map<String, Object> data = new HashMap<>();
            // The request is keyed by the employee id stored in preferences.
            data.put("employeeid", PreferenceService.getInstance().getInt("EmployeeId"));
            fetchLeaves(data);
        }
        else
        {
            hideRefreshing();
            showToast(context, context.getResources().getString(R.string.noInternet));
        }
    }

    private void fetchLeaves(Map<String, Object> data)
    {
        // Both callbacks dismiss this progress message and the swipe indicator before handling the
        // outcome.
        showProgressWithMessage(context, "Getting your leave data");
        LeavesService.getLeavesApi().getLeaves(data)
                .enqueue(new Callback<Leaves>()
                {
                    @Override
                    public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable t)
                    {
                        dismissProgress();
                        hideRefreshing();
                        handleError(t);
                    }

                    @Override
                    public void onResponse(Call<Leaves> call, Response<Leaves> response)
                    {
                        dismissProgress();
                        hideRefreshing();
                        // A non-successful HTTP status only shows a toast and leaves the list as
                        // it is.
                        if (response.isSuccessful())
                            cacheLeaves(response);
                        else
                            showToast(context, "Could not get your leave data");
                    }
                });
    }

    /**
     * A null response or body, or an empty leave list, saves nothing and triggers no reload, so
     * the display keeps its current rows.
     */
    private void cacheLeaves(Response<Leaves> response)
    {
        if (response != null && response.body() != null)
        {
            List<Leaves.LeavesData> leaves = response.body().getEmployeeLeaves();
            if (leaves.size() > 0)
            {
                // Converts the API items into instances for the "TEACHER_LEAVE" key before they
                // are saved.
                List<?> leavesInstances = DatabaseOperations.setListValues(leaves, "TEACHER_LEAVE");
                DatabaseOperations.saveList(leavesInstances, "TEACHER_LEAVE", com.belbevo.lfgos.database.DatabaseUtils.LEAVES_CLASS);

                // The reload waits 300 ms after the save. It reads selectedStatus when the timer
                // fires, so a filter changed during the wait is honoured.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (selectedStatus.equalsIgnoreCase("All"))
                            DatabaseOperations.executeLoad(MyLeavesTeacherFragment.this, R.string.getLeaves, "TEACHER_LEAVE");
                        else
                            DatabaseOperations.executeLoadByArgs(MyLeavesTeacherFragment.this, R.string.getLeaves, new String[]{selectedStatus, "TEACHER_LEAVE"});
                    }
                }, 300);

            }
        }
    }

    /**
     * Must run before any load, because onDataLoaded writes into leaves and notifies adapter.
     */
    private void setupRecyclerView()
    {
        leaves = new ArrayList<>();
        adapter = new TeacherMyLeavesAdapter(getContext(), leaves);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void hideRefreshing()
    {
        // Only stops the indicator when it is showing, since this is called from both the swipe
        // path and the plain-network path.
        if (srl_swipeToRefresh.isRefreshing()) srl_swipeToRefresh.setRefreshing(false);
    }

    private void setupStatusSpinner()
    {
        statuses = new LinkedList<>();
        statuses.add("All");
        statuses.add("New");
        statuses.add("Approved");
        statuses.add("Rejected");
        statuses.add("Pending");

        CustomSpinnerRemark arrayAdapter = new CustomSpinnerRemark(getActivity(), getResources(),
                R.layout.custom_spinner_remarktype, statuses);

        sp_teacherLeaveStatusSpinner.setAdapter(arrayAdapter);
    }

    private void setupListeners()
    {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                refreshLeaves();
            }
        });

        sp_teacherLeaveStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
            {
                // Maps the spinner position back to the status text; for example, position 2 gives
                // "Approved", which is then passed with "TEACHER_LEAVE".
                selectedStatus = statuses.get(position);

                if (selectedStatus.equalsIgnoreCase("All"))
                    DatabaseOperations.executeLoad(MyLeavesTeacherFragment.this, R.string.getLeaves, "TEACHER_LEAVE");
                else
                    DatabaseOperations.executeLoadByArgs(MyLeavesTeacherFragment.this, R.string.getLeaves, new String[]{selectedStatus, "TEACHER_LEAVE"});
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        // The position indexes the currently displayed list, which is filtered when a status is
        // chosen. The tapped record is sent as Gson JSON under "employee_leaves".
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView,
                new AttenderActivity.ClickListener()
                {
                    @Override
                    public void onItemClick(View view, int position)
                    {
                        Leaves.LeavesData leaveData = leaves.get(position);
                        Intent intent = new Intent(getContext(), TeacherLeaveDetails.class);
                        intent.putExtra("employee_leaves", new Gson().toJson(leaveData));
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position)
                    {
                    }
                }));

        fab_applyLeave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getContext(), ApplyLeaveTeacherActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Unfiltered load of the cached rows, matching the spinner's first option, "All".
     */
    private void loadFromDatabase()
    {
        DatabaseOperations.executeLoad(this, R.string.getLeaves, "TEACHER_LEAVE");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // Binding must come first so the view fields are set before the setup calls. The local
        // load runs before the network refresh, so stored rows can appear while the request is in
        // flight.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_my_leaves_teacher, container, false);
        ButterKnife.bind(this, view);

        setupStatusSpinner();
        setupRecyclerView();
        setupListeners();
        loadFromDatabase();
        refreshLeaves();

        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Kept for the network check and the toasts; it is set here, before onCreateView runs.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    /**
     * Replaces the list contents on each load. Rows are added only when the first element's exact
     * class is LeavesData, so any other result leaves the list empty. For example, three rows show
     * the list and hide the no-data text, while zero rows do the reverse. The keys argument is not
     * used.
     */
    @Override
    public void onDataLoaded(List<?> objects, Object keys)
    {
        leaves.clear();
        if ( objects != null && objects.size() > 0 && objects.get(0).getClass() == Leaves.LeavesData.class )
        {
            leaves.addAll((Collection<? extends Leaves.LeavesData>) objects);
        }
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(leaves.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(leaves.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
