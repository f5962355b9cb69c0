/*
 * Shows a teacher the classes returned by the e-learning service and opens
 * ELearningTeacherChaptersActivity for the tapped class. onCreate binds views and builds the
 * adapter, then asks the local database for the user. onDataLoaded stores that user's employee id
 * and calls loadClasses, which posts the id to the service and refills the classes list the
 * adapter reads. Swipe-to-refresh and onNewIntent run the same load again with the stored id.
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

public class ELearningTeacherClassActivity extends BaseActivity implements
        DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    /**
     * This same list instance is handed to the adapter, so loads must clear and refill it in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<ELearningTeacherModel.ClassOrSubjectData> classes =
            new ArrayList<>();

    /**
     * Stays 0 until onDataLoaded finds a user row, so a refresh before that sends "0".
     */
    private int employeeId;

    private ELearningTeacherClassAdapter adapter;

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz_subjects_teacher);

        ButterKnife.bind(this);

        setupToolbar();

        setupTitle();

        setupAdapter();

        // Loading the user is what starts the first network request, through onDataLoaded, so the
        // list stays empty until the database answers.
        loadUser();

        setupRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Reloads with the employee id already stored and does not query the user again.
        loadClasses();
    }

    private void setupTitle() {

        Typeface fontawesomeFree = AppUtil.getFontAwesomeFreeTypeface(this);

        tvTitle.setText(getString(R.string.classes));

        tvTitle.setTypeface(fontawesomeFree);
    }

    private void setupRefresh() {

        srl_swipeToRefresh.setOnRefreshListener(ELearningTeacherClassActivity.this::loadClasses);
    }

    private void loadUser(){

        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void setupAdapter() {

        // The list is still empty here, so the no-data text shows and the list stays hidden until
        // a load fills it.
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

            HashMap<String, String> quizMap = new HashMap<>();
            quizMap.put("employeeid", String.valueOf(employeeId));

            Call<ELearningTeacherModel> call = ELearningService.getELearningServiceApi()
                    .getTeacherClassSubjectDetails(quizMap);

            if (call != null) {

                call.enqueue(new Callback<ELearningTeacherModel>() {
                    @Override
                    public void onFailure(Call<ELearningTeacherModel> call,
                                            Throwable t) {

                        hideProgress();

                        srl_swipeToRefresh.setRefreshing(false);

                        // The timeout text is chosen only when the error message equals "timeout"
                        // in any case, for example "Timeout"; a null or any other message gives
                        // the generic error.
                        showToast(getString(t.getMessage() != null && t.getMessage() != null &&
                                t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out :
                                R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<ELearningTeacherModel> call,
                                       Response<ELearningTeacherModel> response) {

                        // Retrofit on Android delivers these callbacks on the main thread, so
                        // views are updated directly here.
                        hideProgress();

                        srl_swipeToRefresh.setRefreshing(false);

                        ELearningTeacherModel quizSubjectsModel = response.body();

                        // A null body or a missing class array leaves the current list untouched;
                        // an empty array clears it and shows the no-data text.
                        if (quizSubjectsModel != null && quizSubjectsModel.getClassArray() != null) {

                            classes.clear();

                            classes.addAll(quizSubjectsModel.getClassArray());

                            adapter.notifyDataSetChanged();

                            tv_noData.setVisibility(classes != null && classes.size() > 0 ? View.GONE : View.VISIBLE);

                            recyclerView.setVisibility(classes != null && classes.size() > 0 ? View.VISIBLE : View.GONE);

                        } else {
                            showToast(getString(R.string.no_data_available));
                        }
                    }
                });
            }
        } else {
            // Stops the refresh spinner here, since no request will be made to end it.
            srl_swipeToRefresh.setRefreshing(false);
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    @Override
    public void onItemClick(Object position, Object transitionToView) {

        // The adapter reports the row position as a boxed Integer, which must be a valid index
        // into classes.
        int index = (int) position;

        ELearningTeacherModel.ClassOrSubjectData classOrSubject = classes.get(index);

        String classId = classOrSubject.getId();
        String className = classOrSubject.getName();

        // The chapters screen receives the class id under "CLASS_ID" and the class name under the
        // shared screen-name key.
        Intent intent = new Intent(this, ELearningTeacherChaptersActivity.class);
        intent.putExtra("CLASS_ID", classId);
        intent.putExtra(getString(R.string.screen), className);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(Object position, Object transitionToView) {

    }

    @Override
    public void onDataLoaded(List<?> data, Object modelClass) {

        // Only user results are handled; results for other model classes are ignored.
        if (modelClass == User.class) {

            // With no user row, employeeId keeps its previous value, yet the classes are still
            // requested.
            if (data.size() > 0) {

                employeeId = ((User) data.get(0)).getEmployeeId();
            }

            loadClasses();
        }
    }
}
