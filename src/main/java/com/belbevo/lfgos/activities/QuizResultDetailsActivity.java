/*
 * Shows one quiz's report, fetched for the stored student and the quiz id from the intent.
 * onCreate binds the layout, sets the title to the subject name, fills the header from the stored
 * name and the subject, and wires two tab-like labels. It then loads the user from the local
 * database, and onDataLoaded starts the report request with that user's student id. showReport
 * switches between the report scroll view and the no-data text.
 */
package com.belbevo.lfgos.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.databinding.ActivityQuizResultDetailsBinding;
import com.belbevo.lfgos.domains.QuizTestResult;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.services.QuizService;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Test report of one quiz (opened from QuizResultAdapter with the subject name as screen title
 * and QUIZ_ID): the student's name and subject in the header, then the report from the server.
 */
public class QuizResultDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    private ActivityQuizResultDetailsBinding binding;
    /**
     * Comes from the QUIZ_ID extra, is null when that extra is absent, and is passed as is to the
     * report request.
     */
    private String quizId;
    private String subjectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_result_details);

        // The toolbar becomes the action bar only when the bound view really is a Toolbar; the
        // getSupportActionBar check below guards the title code either way.
        if (binding.toolbar instanceof Toolbar)
            setSupportActionBar((Toolbar) binding.toolbar);
        subjectName = getIntent().getStringExtra(getString(R.string.screen));
        quizId = getIntent().getStringExtra("QUIZ_ID");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (subjectName != null && !TextUtils.isEmpty(subjectName))
                getSupportActionBar().setTitle(subjectName);
        }

        // The name comes from preferences, not from the User loaded later.
        binding.tvNameValue.setText(PreferenceService.getInstance().getString("Name"));
        binding.tvSubjectName.setText(subjectName);
        // The report label reveals the score area, while the question-wise label hides it and
        // shows the coming-soon text.
        binding.tvTestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.svTestReport.setVisibility(View.VISIBLE);
                binding.tvComingSoon.setVisibility(View.GONE);
            }
        });
        binding.tvQuestionWise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.svTestReport.setVisibility(View.GONE);
                binding.tvComingSoon.setVisibility(View.VISIBLE);
            }
        });

        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    @Override
    public void onDataLoaded(List<?> list, Object entityClass) {
        // The first stored User supplies the student id; with no user, no request is made.
        if (entityClass == User.class && list != null && list.size() > 0)
            loadReport(((User) list.get(0)).getStudentId());
    }

    private void loadReport(int studentId) {
        if (!isConnectionGood()) {
            showToast(getString(R.string.noInternet));
            showReport(false);
            return;
        }
        showProgressWithMessage(this, "Getting data");
        QuizService.getQuizApi().getStudentResultReport(studentId, quizId).enqueue(new Callback<QuizTestResult>() {
            @Override
            public void onResponse(@NonNull Call<QuizTestResult> call, @NonNull Response<QuizTestResult> response) {
                hideProgress();
                QuizTestResult result = response.body();
                if (result != null) {
                    binding.tvTestNameTxt.setText(result.getQuizTitle());
                    binding.tvDateTime.setText(result.getQuizDate());
                    // The score reads obtained over total, so 7 and 10 give 7/10.
                    binding.tvScoreTxt.setText(result.getMarksObtained() + "/" + result.getTotalMarks());
                }
                // A null body counts as no report and shows the no-data text.
                showReport(result != null);
            }

            @Override
            public void onFailure(@NonNull Call<QuizTestResult> call, @NonNull Throwable t) {
                hideProgress();
                handleError(t, QuizResultDetailsActivity.this);
                showReport(false);
            }
        });
    }

    /**
     * The report area and the no-data text are always set to opposite visibilities.
     */
    private void showReport(boolean found) {
        binding.svTestReport.setVisibility(found ? View.VISIBLE : View.GONE);
        binding.tvNoData.setVisibility(found ? View.GONE : View.VISIBLE);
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
