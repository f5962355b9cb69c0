/*
 * Lists the signed-in student's quiz results in a RecyclerView. onCreate sets up an empty list
 * shared with QuizResultAdapter, then asks the local database for the stored user. onDataLoaded
 * receives that user and starts the network request with its student id. The response replaces the
 * list contents in place, and showList swaps between the list and the no-data text.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.QuizResultAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.QuizResult;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.services.QuizService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Quiz results of the signed-in student (dashboard item quiz_result); a row opens
 * QuizResultDetailsActivity through QuizResultAdapter.
 */
public class QuizResultActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * This is the same list instance the adapter holds, so it is refilled with clear and addAll
     * instead of being replaced.
     */
    private List<QuizResult.QuizResultData> quizResults;
    private QuizResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        ButterKnife.bind(this);
        setupToolbar();

        Intent intent = getIntent();
        String screen = intent.getStringExtra(getString(R.string.screen));
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen))
            getSupportActionBar().setTitle(screen);

        quizResults = new ArrayList<>();
        adapter = new QuizResultAdapter(this, quizResults);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The answer arrives asynchronously in onDataLoaded, and nothing is fetched until then.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    @Override
    public void onDataLoaded(List<?> list, Object entityClass) {
        // Only the first User row is used; an empty result or another entity type leaves the
        // screen without a request.
        if (entityClass == User.class && list != null && list.size() > 0)
            loadQuizResults(String.valueOf(((User) list.get(0)).getStudentId()));
    }

    private void loadQuizResults(String studentId) {
        // When offline, the still-empty list makes showList show the no-data text.
        if (!isConnectionGood()) {
            showToast(getString(R.string.noInternet));
            showList();
            return;
        }
        showProgressWithMessage(this, "Getting data");
        QuizService.getQuizApi().getStudentQuizResults(studentId).enqueue(new Callback<QuizResult>() {
            @Override
            public void onResponse(@NonNull Call<QuizResult> call, @NonNull Response<QuizResult> response) {
                hideProgress();
                // The list is cleared even when the body is null, so an empty response shows the
                // empty state rather than stale rows.
                quizResults.clear();
                if (response.body() != null && response.body().getStudentQuizResult() != null)
                    quizResults.addAll(response.body().getStudentQuizResult());
                adapter.notifyDataSetChanged();
                showList();
            }

            @Override
            public void onFailure(@NonNull Call<QuizResult> call, @NonNull Throwable t) {
                hideProgress();
                // On failure the list keeps its earlier contents.
                handleError(t, QuizResultActivity.this);
                showList();
            }
        });
    }

    private void showList() {
        recyclerView.setVisibility(quizResults.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(quizResults.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
