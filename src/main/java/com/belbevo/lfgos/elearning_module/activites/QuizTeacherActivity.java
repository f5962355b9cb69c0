/*
 * Lists the quizzes of the signed-in teacher. onCreate sets the title from the intent, builds the
 * adapter over the static quizList and loads the user from the local database; onDataLoaded keeps
 * the employee id and calls fetchQuizzesForEmployee, which replaces quizList with the service's
 * array in reversed order. Pull-to-refresh goes through loadData, which reloads the user first
 * while the id is still 0. Adapter callbacks either open the student details for a quiz or
 * re-request the list with that quiz id added, replacing quizList with the answer.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.content.Intent;
import android.os.Bundle;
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
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.adapter.QuizTeacherAdapter;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;
import com.belbevo.lfgos.elearning_module.services.QuizService;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizTeacherActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, QuizTeacherAdapter.CommonListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    private QuizTeacherAdapter adapter;
    private String screenTitle = "";
    private int employeeId;
    /**
     * Static, so it outlives the activity: a reopened screen first shows the previous contents,
     * and setupList's visibility follows them, until a response replaces them. It is always
     * cleared and refilled in place because the adapter holds this same list.
     */
    public static List<QuizDetailsModel.QuizDataForTeacher> quizList = new ArrayList<>();
    
    /**
     * Posts quizid and employeeid to the same getTeacherQuizzes endpoint as
     * fetchQuizzesForEmployee and replaces quizList with the answer, but without reversing it, so
     * the rows keep the server's order.
     */
    private void fetchQuizDetails(String quizId) {
        if (!AppUtil.isNetworkAvailable(this)) {
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
            return;
        }

        showProgress(QuizTeacherActivity.this);
        HashMap<String, String> map = new HashMap<>();
        map.put("quizid", quizId);
        map.put("employeeid", String.valueOf(employeeId));

        Call<QuizDetailsModel> call = QuizService.getQuizApi().getTeacherQuizzes(map);
        if (call != null)
            call.enqueue(new Callback<QuizDetailsModel>() {
                @Override
                public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
                    hideProgress();
                    srl_swipeToRefresh.setRefreshing(false);
                    showToast(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));

                }

                @Override
                public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {
                    hideProgress();
                    srl_swipeToRefresh.setRefreshing(false);
                    QuizDetailsModel quizResultModel = response.body();
                    // A null body, or a body without an array, keeps the current list and shows
                    // the generic error.
                    if (quizResultModel != null && quizResultModel.getQuizArray() != null) {
                        quizList.clear();
                        quizList.addAll(quizResultModel.getQuizArray());
                        adapter.notifyDataSetChanged();
                        tv_noData.setVisibility(quizList != null && quizList.size() > 0 ? View.GONE : View.VISIBLE);
                        recyclerView.setVisibility(quizList != null && quizList.size() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        AppUtil.showToastOnUiThread(QuizTeacherActivity.this, getString(R.string.an_error_occurred));
                    }
                }
            });
    }

    private void setupRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(this::loadData);
    }

    private void fetchUser() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void setupList() {
        tv_noData.setVisibility(quizList != null && quizList.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(quizList != null && quizList.size() > 0 ? View.VISIBLE : View.GONE);

        adapter = new QuizTeacherAdapter(this, quizList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(QuizTeacherActivity.this));
    }

    private void fetchQuizzesForEmployee() {
        if (!AppUtil.isNetworkAvailable(this)) {
            srl_swipeToRefresh.setRefreshing(false);
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
            return;
        }

        showProgress(QuizTeacherActivity.this);
        HashMap<String, String> map = new HashMap<>();
        map.put("employeeid", String.valueOf(employeeId));

        Call<QuizDetailsModel> call = QuizService.getQuizApi().getTeacherQuizzes(map);
        if (call != null)
            call.enqueue(new Callback<QuizDetailsModel>() {
                @Override
                public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
                    hideProgress();
                    srl_swipeToRefresh.setRefreshing(false);
                    showToast(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));

                }

                @Override
                public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {
                    hideProgress();
                    srl_swipeToRefresh.setRefreshing(false);
                    QuizDetailsModel quizResultModel = response.body();
                    if (quizResultModel != null && quizResultModel.getQuizArray() != null) {
                        // Reverses the response's own array before copying, so quizList holds the
                        // server order back to front: A, B, C becomes C, B, A.
                        Collections.reverse(quizResultModel.getQuizArray());

                        quizList.clear();
                        quizList.addAll(quizResultModel.getQuizArray());
                        adapter.notifyDataSetChanged();
                        tv_noData.setVisibility(quizList != null && quizList.size() > 0 ? View.GONE : View.VISIBLE);
                        recyclerView.setVisibility(quizList != null && quizList.size() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        AppUtil.showToastOnUiThread(QuizTeacherActivity.this, getString(R.string.an_error_occurred));
                    }
                }
            });
    }

    /**
     * An id of 0 means no user row has been read yet, so the user is loaded first and onDataLoaded
     * then fetches.
     */
    private void loadData() {
        if (employeeId != 0)
            fetchQuizzesForEmployee();
        else
            fetchUser();
    }

    @Override
    public void onCheckQuiz(Object object, Object tag) {
        // object is the row position in quizList; tag is not read.
        final int position = (int) object;
        QuizDetailsModel.QuizDataForTeacher quizData = quizList.get(position);
        if (quizData.getQuizId() != null) {
            Intent intent = new Intent(this, StudentQuizDetailsActivity.class);
            intent.putExtra("QUIZ_ID", quizData.getQuizId());
            startActivity(intent);
        } else {
            showToast(getString(R.string.error_missing_param));
        }
    }

    @Override
    public void onDataLoaded(List<?> dataList, Object object) {
        if (object == User.class) {
            if (dataList.size() > 0) {
                User user = (User) dataList.get(0);
                employeeId = user.getEmployeeId();
            }
            // Runs even without a user row, in which case employeeid is sent as "0".
            fetchQuizzesForEmployee();
        }
    }

    @Override
    public void onPublishResult(Object object, Object tag) {
        final int position = (int) object;
        QuizDetailsModel.QuizDataForTeacher quizData = quizList.get(position);
        if (quizData.getQuizId() != null) {
            fetchQuizDetails(quizData.getQuizId());
        } else {
            showToast(getString(R.string.error_missing_param));
        }
    }

    public void setScreenTitle() {
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenTitle = intent.getStringExtra(getString(R.string.screen));
        }

        // When the extra is missing or empty the action bar title is left as it was.
        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
            getSupportActionBar().setTitle(screenTitle);
        }
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_teacher);
        ButterKnife.bind(this);

        setupToolbar();
        setScreenTitle();
        // setupList comes before fetchUser so the adapter exists when a response calls
        // notifyDataSetChanged.
        setupList();
        fetchUser();
        setupRefresh();
    }
}
