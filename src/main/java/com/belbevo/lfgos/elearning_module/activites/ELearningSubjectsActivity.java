/*
 * Shows the e-learning subjects for the signed-in student. On create it binds views, sets the
 * title from the launching intent, wires an empty list to the adapter and asks the local database
 * for the user. The user callback stores the student, class, section and academic-year ids and
 * starts a network fetch. A successful fetch is saved to the database and then read back, and that
 * second database callback refills the shared list the adapter displays. Swipe-to-refresh repeats
 * only the network fetch, using the ids already held.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.adapter.ELearningSubjectAdapter;
import com.belbevo.lfgos.elearning_module.domain.tables.ELearningSubjectModel;
import com.belbevo.lfgos.elearning_module.services.ELearningService;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ELearningSubjectsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    /**
     * The list is created in initViews and handed to the adapter there. It is always refilled in
     * place and never replaced, so the adapter keeps seeing the same instance.
     */
    private List<ELearningSubjectModel.ELearningSubjectData> subjects;
    private ELearningSubjectAdapter adapter;
    /**
     * These ids are filled from the stored user in onDataLoaded. Until then the ids are 0 and
     * academicYearId is null, and they are sent that way if no user row is found.
     */
    private int studentId;
    private int classId;
    private int sectionId;
    private String academicYearId;

    /**
     * Only wires the refresh gesture to a new network fetch. It is called last in onCreate, after
     * the views are bound.
     */
    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(this::loadSubjects);
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning);
        // Binding must come before every helper below, since they all touch the injected views.
        ButterKnife.bind(this);
        setupToolbar();
        readScreenExtra();
        initViews();
        fetchUser();
        setupSwipeRefresh();
    }

    private void readScreenExtra() {
        Intent intent = getIntent();
        String screenName = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }
        // The title changes only for a non-empty screen extra; otherwise the toolbar keeps what
        // setupToolbar gave it.
        if (getActionBarHelper() != null && screenName != null && !TextUtils.isEmpty(screenName)) {
            getActionBarHelper().setTitle(screenName);
        }
    }

    private void initViews() {
        subjects = new ArrayList<>();
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.subjects));
        adapter = new ELearningSubjectAdapter(this, subjects);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tv_noData.setTypeface(AppUtil.getKefaTypeface(this));
        tvTitle.setTypeface(AppUtil.getKefaTypeface(this));
    }

    private void fetchUser() {
        // The result arrives later in onDataLoaded, with User.class as the key.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void loadSubjects() {
        if (AppUtil.isNetworkAvailable(this)) {
            showProgress(this);
            HashMap<String, String> map = new HashMap<>();
            map.put("academicyearid", academicYearId);
            map.put("studentid", String.valueOf(studentId));
            map.put("classid", String.valueOf(classId));
            map.put("sectionid", String.valueOf(sectionId));

            Call<ELearningSubjectModel> eLearningSubjectModelCall = ELearningService.getELearningServiceApi().getStudentSubjectDetails(map);

            if (eLearningSubjectModelCall != null) {
                eLearningSubjectModelCall.enqueue(new Callback<ELearningSubjectModel>() {
                    @Override
                    public void onResponse(Call<ELearningSubjectModel> call, Response<ELearningSubjectModel> response) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        ELearningSubjectModel eLearningSubjectModel = response.body();
                        // Only a body with a non-null subject list is stored. An empty but
                        // non-null list still passes this check and goes to saveList with the
                        // "DELETE_ALL" mode.
                        if (eLearningSubjectModel != null && eLearningSubjectModel.getSubjects() != null) {
                            DatabaseOperations.saveList(eLearningSubjectModel.getSubjects(), "DELETE_ALL", DatabaseUtils.ELEARNING_SUBJECT_CLASS);
                            // The read-back is posted 300 ms later rather than run at once. The
                            // screen is therefore filled from the stored rows after saveList has
                            // been called, not straight from the response.
                            new Handler().postDelayed(this::loadSubjectsFromDatabase, 300);
                        } else {
                            AppUtil.showToastOnUiThread(ELearningSubjectsActivity.this, getString(R.string.no_data_available));
                        }
                    }

                    @Override
                    public void onFailure(Call<ELearningSubjectModel> call, Throwable t) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        // A throwable whose message equals "timeout", ignoring case, gets the
                        // time-out text. Any other failure, including one with a null message,
                        // gets the generic error.
                        showToast(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? getString(R.string.time_out) : getString(R.string.an_error_occurred));
                    }

                    // Declared inside the callback so it can be passed to postDelayed as a method
                    // reference. Its result returns through onDataLoaded, keyed by the subject
                    // data class.
                    private void loadSubjectsFromDatabase() {
                        DatabaseOperations.executeLoad(ELearningSubjectsActivity.this, R.string.getSubjectDataDao, "");
                    }
                });
            }
        } else {
            srl_swipeToRefresh.setRefreshing(false);
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    @Override
    public void onDataLoaded(List<?> data, Object object) {
        // The class object passed back by the database layer tells which load finished, so the
        // user load and the subject load share this one callback.
        if (object == User.class) {
            if (data.size() > 0) {
                User user = (User) data.get(0);
                studentId = user.getStudentId();
                classId = user.getClassId();
                sectionId = user.getSectionId();
                academicYearId = user.getAcademicYearId();
            }
            // The fetch runs even when no user row exists, using the default ids.
            loadSubjects();
        } else if (object == ELearningSubjectModel.ELearningSubjectData.class) {
            if (subjects != null) {
                subjects.clear();
                // The cast relies on the class key matching the element type. A full redraw
                // follows because every row may change.
                subjects.addAll((List<ELearningSubjectModel.ELearningSubjectData>) data);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
