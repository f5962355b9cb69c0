/*
 * Shows one quiz's results per student. It reads the quiz id and an optional title from the
 * launching intent, fetches the quiz details with a Retrofit call, and lists the returned students
 * under the quiz title and total marks. The rows live in a static list that the adapter built on
 * each resume reads directly, so the network callback only refills that list and notifies the
 * adapter. Pull-to-refresh runs the same fetch again, and tapping a student opens the teacher's
 * detail screen for that student and quiz.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.content.Intent;
import android.graphics.Typeface;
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
import com.belbevo.lfgos.elearning_module.adapter.StudentQuizDetailsAdapter;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;
import com.belbevo.lfgos.elearning_module.services.QuizService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentQuizDetailsActivity extends BaseActivity implements Listeners.ItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private StudentQuizDetailsAdapter adapter;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tvQuizTitle)
    TextView tvQuizTitle;
    @BindView(R.id.tvTotalMarks)
    TextView tvTotalMarks;
    /**
     * Static, so it outlives the activity and is shared with any other instance; onCreate clears
     * it so a new screen does not show an earlier quiz's rows before its own fetch returns.
     */
    public static List<QuizDetailsModel.StudentQuizData> studentQuizList = new ArrayList<>();
    private String quizId;
    /**
     * Starts empty so the toolbar title is left unchanged when the intent carries no screen extra.
     */
    private String screenTitle = "";
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_student_quiz_details);
        ButterKnife.bind(this);

        setupToolbar();
        // Must run before loadQuizDetails, which needs quizId; it also runs after setupToolbar
        // because it sets the title through the support action bar.
        readIntentExtras();
        studentQuizList.clear();
        applyTypeface();
        setupRefresh();
        loadQuizDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshViews();
    }

    private void applyTypeface() {
        Typeface typeface = AppUtil.getOpenSansTypeface(this);
        tvTotalMarks.setTypeface(typeface);
        tvQuizTitle.setTypeface(typeface);
    }

    private void setupRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(this::loadQuizDetails);
    }

    /**
     * Runs on every resume, so the empty-state text and list visibility follow whatever the shared
     * list holds at that moment, and a fresh adapter over that list is attached; the fetch
     * callback later notifies this same adapter.
     */
    private void refreshViews() {
        boolean hasData = studentQuizList != null && studentQuizList.size() > 0;
        tv_noData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(hasData ? View.VISIBLE : View.GONE);

        adapter = new StudentQuizDetailsAdapter(this, studentQuizList);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadQuizDetails(){
       // Every exit path stops the swipe spinner: a missing id, no network, a completed response
       // and a failure.
       if (quizId != null && quizId.length() > 0) {
           if (AppUtil.isNetworkAvailable(this)) {
               showProgress(this);
               HashMap<String, String> map = new HashMap<>();
               map.put("quizid", quizId);
               Call<QuizDetailsModel> call = QuizService.getQuizApi().getStudentQuizesDetails(map);
               if (call != null) {
                   call.enqueue(new Callback<QuizDetailsModel>() {
                       @Override
                       public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {
                           hideProgress();
                           srl_swipeToRefresh.setRefreshing(false);
                           QuizDetailsModel model = response.body();
                           if (model != null) {
                                // A missing student array leaves the current rows as they are,
                                // while the title and marks below are still updated.
                                if(model.getStudentArray() != null){
                                    studentQuizList.clear();
                                    studentQuizList.addAll(model.getStudentArray());
                                    // No new adapter is needed here, because the attached one
                                    // holds the same static list, so notifying it is enough to
                                    // show the new rows.
                                    adapter.notifyDataSetChanged();
                                    tv_noData.setVisibility(studentQuizList != null && studentQuizList.size() > 0? View.GONE:View.VISIBLE);
                                    recyclerView.setVisibility(studentQuizList == null || studentQuizList.size() <= 0? View.GONE:View.VISIBLE);
                                }
                               String totalMarks = model.getTotalMarks() != null ? model.getTotalMarks() : "0";
                               String quizTitle = model.getQuizTitle() != null ? model.getQuizTitle() : "N/A";
                               // For example, a total of 20 shows as "Total Marks " with 20 on the
                               // next line, and a missing total shows 0.
                               totalMarks = "Total Marks " + "\n" + totalMarks;
                               tvQuizTitle.setText(quizTitle);
                               tvTotalMarks.setText(totalMarks);
                           } else {
                               AppUtil.showToastOnUiThread(StudentQuizDetailsActivity.this, getString(R.string.an_error_occurred));
                           }
                       }

                       @Override
                       public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
                           hideProgress();
                           srl_swipeToRefresh.setRefreshing(false);
                           String errorMsg = getString(R.string.an_error_occurred);
                           // Only a message equal to timeout, ignoring case, gets the time-out
                           // text; any other failure, or one with no message, shows the general
                           // error.
                           if (t.getMessage() != null && t.getMessage() != null
                                   && t.getMessage().equalsIgnoreCase("timeout")) {
                               errorMsg = getString(R.string.time_out);
                           }
                           showToast(errorMsg);
                       }
                   });
               }
           } else {
               srl_swipeToRefresh.setRefreshing(false);
               AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
           }
       } else {
           srl_swipeToRefresh.setRefreshing(false);
           showToast("Missing Require Parameter.");
       }
    }

    @Override
    public void onItemClick(Object o, Object o1)
    {
        // The first argument is taken as the row position, and the second is not used.
        int position=(int)o;
        QuizDetailsModel.StudentQuizData data = studentQuizList.get(position);
        // A row without a student id cannot open the detail screen, so the user gets a
        // missing-parameter toast instead.
        if (data.getStudentId() != null) {
            Intent iQuiz = new Intent(this, QuizDetailTeacherActivity.class);
            iQuiz.putExtra("STUDENT_ID", data.getStudentId());
            iQuiz.putExtra("QUIZ_ID", quizId);
            startActivity(iQuiz);
        } else {
            showToast(getString(R.string.error_missing_param));
        }
    }

    @Override
    public void onItemLongClick(Object o, Object o1) {

    }

    public void readIntentExtras() {
        Intent iScreen = getIntent();
        // The extra's key comes from a string resource, so the launching screen must use the same
        // resource.
        if(iScreen.hasExtra(getString(R.string.screen))){
            screenTitle = iScreen.getStringExtra(getString(R.string.screen));
        }

        if (getSupportActionBar() != null) {
            if (screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
                getSupportActionBar().setTitle(screenTitle);
            }
        }

        // Without a QUIZ_ID extra, quizId stays null, and loadQuizDetails then only shows the
        // missing-parameter toast.
        if(iScreen.hasExtra("QUIZ_ID"))
            quizId = iScreen.getStringExtra("QUIZ_ID");
    }
}
