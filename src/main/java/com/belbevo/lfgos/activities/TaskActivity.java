/*
 * Shows the employee's task list in one of two modes, chosen by the "task_type" intent extra:
 * "MY_TASK" (matched without regard to case) means the employee's own tasks, and any other value
 * means tasks the employee assigned. When the network is up it fetches the list from the server,
 * saves it to a local table named after the mode, then reads that table back 300 ms later.
 * Offline, it reads whatever that table already holds. The database layer hands rows to
 * onDataLoaded, which refills taskList in place and switches between the list and the no-data
 * text. Swipe-to-refresh runs the fetch again.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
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

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.MyAssignedTaskAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.MyAssignTask;
import com.belbevo.lfgos.services.MyAssignedTaskService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    /**
     * The same list object is given to the adapter, so onDataLoaded must clear and refill it
     * rather than replace it.
     */
    private ArrayList<MyAssignTask.MyAssignTaskData> taskList;
    private MyAssignedTaskAdapter adapter;
    private boolean refreshPending = true;
    /**
     * Stays "" when the extra is absent, and "" falls into the assigned-tasks branch everywhere,
     * because only "MY_TASK" selects the other mode.
     */
    private String taskType = "";

    /**
     * Retrofit runs the callbacks on the main thread, so they can touch views directly. Both the
     * failure and the success path hide the progress dialog and stop the swipe spinner.
     */
    private void loadMyTasks(String employeeId) {
        showProgressWithMessage(this, getString(R.string.progress_getting_my_task_data));
        MyAssignedTaskService.getMyAssignedTaskApi().getMyTasks(employeeId).enqueue(new Callback<MyAssignTask>() {
            @Override
            public void onFailure(@NonNull Call<MyAssignTask> call, @NonNull Throwable t) {
                hideProgress();
                stopRefreshing();
                handleError(t, TaskActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<MyAssignTask> call, @NonNull Response<MyAssignTask> response) {
                hideProgress();
                handleTaskResponse(response);
                stopRefreshing();
            }
        });
    }

    /**
     * The list is chosen by mode: getMyTaskList for "MY_TASK" and getAssignTaskList otherwise. A
     * non-empty list is saved and reloaded. A null body, or a null or empty list, shows the
     * no-task toast and leaves the rows on screen unchanged. A null response does nothing.
     */
    private void handleTaskResponse(Response<MyAssignTask> response) {
        if (response != null) {
            MyAssignTask task = response.body();
            if (task == null) {
                showToast(getResources().getString(R.string.no_task_available));
                return;
            }
            if (taskType.equalsIgnoreCase("MY_TASK")) {
                List<MyAssignTask.MyAssignTaskData> list = task.getMyTaskList();
                if (list != null && list.size() > 0) {
                    // The same string names the table in both the save call and the later load, so
                    // the mode's rows are read back from where they were written.
                    DatabaseOperations.saveList(DatabaseOperations.setListValues(list, "MY_TASK"),
                            "MY_TASK", DatabaseUtils.MY_ASSIGN_TASK_CLASS);
                    // The read-back is posted 300 ms after the save so the save has time to finish
                    // before the table is queried.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            DatabaseOperations.executeLoad(TaskActivity.this,
                                    Integer.valueOf(R.string.getMyAssignedTask), "MY_TASK");
                        }
                    }, 300);
                    // Returning here skips the no-task toast below.
                    return;
                }
            } else {
                List<MyAssignTask.MyAssignTaskData> list = task.getAssignTaskList();
                if (list != null && list.size() > 0) {
                    DatabaseOperations.saveList(DatabaseOperations.setListValues(list, "ASSIGN_TASK"),
                            "ASSIGN_TASK", DatabaseUtils.MY_ASSIGN_TASK_CLASS);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            DatabaseOperations.executeLoad(TaskActivity.this,
                                    Integer.valueOf(R.string.getMyAssignedTask), "ASSIGN_TASK");
                        }
                    }, 300);
                    return;
                }
            }
            // Reached when the list for the current mode is null or empty.
            showToast(getResources().getString(R.string.no_task_available));
        }
    }

    /**
     * Same flow as loadMyTasks but calls the assigned-tasks endpoint. Here the spinner is stopped
     * before the response is handled.
     */
    private void loadAssignedTasks(String employeeId) {
        showProgressWithMessage(this, getString(R.string.progress_getting_assigned_task_data));
        MyAssignedTaskService.getMyAssignedTaskApi().getAssignedTasks(employeeId).enqueue(new Callback<MyAssignTask>() {
            @Override
            public void onFailure(@NonNull Call<MyAssignTask> call,
                          @NonNull Throwable t) {
                hideProgress();
                stopRefreshing();
                handleError(t, TaskActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<MyAssignTask> call,
                          @NonNull Response<MyAssignTask> response) {
                hideProgress();
                stopRefreshing();
                handleTaskResponse(response);
            }
        });
    }

    /**
     * Takes the toolbar's first child as its title view and sets a title that depends on the mode.
     * This works only when that child is a TextView.
     */
    private void setupTaskToolbar() {
        TextView textToolbar = null;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            assert toolbar != null;
            View view = toolbar.getChildAt(0);
            if (view instanceof TextView) {
                textToolbar = (TextView) view;
            }
        }
        assert textToolbar != null;
        textToolbar.setText(getString(taskType.equalsIgnoreCase("MY_TASK") ? R.string.app_name_my_task : R.string.app_name_assignedtask));
    }

    /**
     * readIntentExtras must run before setupRecyclerView and refreshData, because taskType decides
     * which endpoint and table they use. setupRecyclerView must run before any data arrives, since
     * onDataLoaded fills taskList through the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_teacher_admin);
        ButterKnife.bind(this);

        setupToolbar();

        readIntentExtras();

        setupRecyclerView();
        refreshData();
        setupRefresh();
        setupTaskToolbar();
    }

    /**
     * taskType is changed only when "task_type" is present. The screen-name extra sets the action
     * bar title only when it is non-empty.
     */
    private void readIntentExtras() {
        final Intent intent = getIntent();
        if (intent.hasExtra("task_type")){
            taskType = intent.getStringExtra("task_type");
        }
        String currentScreenName = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            currentScreenName =
                    intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && currentScreenName != null && !TextUtils.isEmpty
                (currentScreenName)) {
            getSupportActionBar().setTitle(currentScreenName);
        }
    }

    /**
     * A pull repeats the same fetch. The spinner is turned off by stopRefreshing in the callbacks.
     */
    private void setupRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPending = true;
                refreshData();
            }
        });
    }

    /**
     * Offline path. Both modes use the same query id and differ only in the table name.
     */
    private void loadFromDatabase() {
        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
        Integer type;
        String table;
        if (taskType.equalsIgnoreCase("MY_TASK")){
            type = R.string.getMyAssignedTask;
            table = "MY_TASK";
        } else {
            type = R.string.getMyAssignedTask;
            table = "ASSIGN_TASK";
        }
        DatabaseOperations.executeLoad(this, type, table);
    }

    /**
     * Only clears the spinner when it is showing, because the same call also follows the non-swipe
     * load started from onCreate.
     */
    private void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * EmployeeId is stored as an int and sent as text; for example, 42 becomes "42". Offline, a
     * toast is shown and the cached table is loaded instead.
     */
    private void refreshData() {
        if (isNetworkAvailable()) {
            int employeeId =
                    PreferenceService.getInstance().getInt("EmployeeId");
            if (taskType.equalsIgnoreCase("MY_TASK")){
                loadMyTasks(String.valueOf(employeeId));
            } else {
                loadAssignedTasks(String.valueOf(employeeId));
            }
        } else {
            showToast(getString(R.string.noInternet));
            loadFromDatabase();
        }
    }

    private void setupRecyclerView() {
        taskList = new ArrayList<>();
        adapter = new MyAssignedTaskAdapter(this, taskList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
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

    /**
     * Called by the database layer with the loaded rows. Rows replace taskList only when the class
     * matches MyAssignTaskData. The visibility is then set from the list size: 0 rows shows the
     * no-data text and hides the list, and 1 or more does the reverse.
     */
    @Override
    public void onDataLoaded(List<?> data, Object dataClassName) {
        LogUtils.logError(TaskActivity.class.getSimpleName(),
                "))))MyTaskAssignedData List: " + data.size());
        if (dataClassName == MyAssignTask.MyAssignTaskData.class) {
            taskList.clear();
            taskList.addAll((List<MyAssignTask.MyAssignTaskData>) data);
            adapter.notifyDataSetChanged();
        }
        tv_noData.setVisibility((taskList != null && taskList.size() > 0) ? View.GONE :
                View.VISIBLE);
        recyclerView.setVisibility((taskList != null && taskList.size() > 0) ? View.VISIBLE :
                View.GONE);
    }
}
