/*
 * Lists the classes that the signed-in teacher has, fetched from the e-learning API, and opens
 * that class's subject list when one is tapped. onCreate binds views, sets the title, and builds
 * the adapter over an empty classes list. It then asks the local database for the user.
 * onDataLoaded takes the employee ID from the first user row and starts the network load, so the
 * first request waits on that database result. Swipe-to-refresh and onNewIntent rerun the request
 * with the stored ID, and every response refills the shared list in place and recomputes which of
 * the list and no-data text is visible.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.adapter.ELearningTeacherClassAdapter;
import com.belbevo.lfgos.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.lfgos.elearning_module.services.ELearningService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EContentTeacherClassActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    /**
     * Stays 0 until the user row arrives; a refresh before that, or an empty user table, sends "0"
     * as the employee ID.
     */
    private int employeeId;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created at construction and shared with the adapter; responses clear and refill this same
     * object.
     */
    private ArrayList<ELearningTeacherModel.ClassOrSubjectData> classes = new ArrayList<>();
    private ELearningTeacherClassAdapter adapter;

    private void setupTitle() {
        Typeface typeface = AppUtil.getOpenSansTypeface(this);
        tvTitle.setText(getString(R.string.classes));
        tvTitle.setTypeface(typeface);
    }

    private void setupRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(() -> loadClasses());
    }

    private void loadUser() {
        // The user is loaded asynchronously with an empty argument; onDataLoaded reacts when the
        // action is User.class.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void setupList() {
        // On first setup the list is empty, so the no-data text shows and the list stays hidden
        // until a response has items.
        tv_noData.setVisibility(classes != null && classes.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(classes != null && classes.size() > 0 ? View.VISIBLE : View.GONE);
        adapter = new ELearningTeacherClassAdapter(this, classes);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadClasses() {
        if (AppUtil.isNetworkAvailable(this)) {
            showProgress(this);
            HashMap<String, String> params = new HashMap<>();
            // The int ID is sent as a string, e.g. 42 becomes "42".
            params.put("employeeid", String.valueOf(employeeId));
            Call<ELearningTeacherModel> call = ELearningService.getELearningServiceApi().getTeacherClassSubjectDetails(params);
            if (call != null) {
                call.enqueue(new Callback<ELearningTeacherModel>() {
                    @Override
                    public void onFailure(Call<ELearningTeacherModel> call, Throwable t) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        // Only a message equal to "timeout" in any case picks the time-out text; a
                        // null or other message falls back to the generic error.
                        int id = (t.getMessage() != null && t.getMessage() != null &&
                                t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out :
                                R.string.an_error_occurred;
                        showToast(getString(id));
                    }

                    @Override
                    public void onResponse(Call<ELearningTeacherModel> call, Response<ELearningTeacherModel> response) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        ELearningTeacherModel elearningModel = response.body();
                        if (elearningModel != null && elearningModel.getClassArray() != null) {
                            // Refilling in place keeps the adapter's reference valid.
                            classes.clear();
                            classes.addAll(elearningModel.getClassArray());
                            adapter.notifyDataSetChanged();
                            // Visibility is recomputed after each refill, so an empty array from
                            // the server switches back to the no-data text.
                            tv_noData.setVisibility(classes != null && classes.size() > 0 ? View.GONE : View.VISIBLE);
                            recyclerView.setVisibility(classes != null && classes.size() > 0 ? View.VISIBLE : View.GONE);
                        } else
                            showToast(getString(R.string.no_data_available));
                    }
                });
            }
        } else {
            srl_swipeToRefresh.setRefreshing(false);
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    @Override
    public void onItemClick(Object object1, Object object2) {
        // object1 carries the row position from the adapter; object2 is not read.
        int position = (int) object1;
        ELearningTeacherModel.ClassOrSubjectData classOrSubject = classes.get(position);
        String classId = classOrSubject.getId();
        String className = classOrSubject.getName();
        Intent intent = new Intent(EContentTeacherClassActivity.this, EContentTeacherSubjectActivity.class);
        // The class ID and its name go to the subject screen, the name as that screen's title.
        intent.putExtra("CLASS_ID", classId);
        intent.putExtra(getString(R.string.screen), className);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(Object object1, Object object2) {

    }

    @Override
    public void onDataLoaded(List<?> table, Object action) {
        // action is compared by identity with the User class object, so other load results are
        // ignored.
        if (action == User.class) {
            if (table.size() > 0) {
                User user = (User) table.get(0);
                employeeId = user.getEmployeeId();
            }
            // Runs even when no user row exists, in which case employeeId keeps its current value.
            loadClasses();
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_econtent_classes);
        ButterKnife.bind(this);
        setupToolbar();
        setupTitle();
        // The list and adapter must exist before loadUser, because the load chain ends in a
        // callback that fills them.
        setupList();
        loadUser();
        setupRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not stored or read; this only reloads classes for the employee ID
        // already held.
        loadClasses();

    }
}
