/*
 * Shows a student's quiz subjects and a list of upcoming quizzes. onCreate binds the views, builds
 * both adapters over the activity's own lists, asks the local database for the user and starts a
 * 10-second timer. onDataLoaded copies the student, class, section and academic-year ids from the
 * first user row, clears awaitingUser and calls fetchQuizzes. fetchQuizzes posts those ids to the
 * quiz service and, on a response, refills subjects and quizzes in place, derives upcomingQuizzes
 * and per-subject quiz counts, and shows each list or its empty-state text. Taps from either list
 * come back through onItemClick, which opens quiz details, a status dialog or the subject's quiz
 * screen.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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
import com.belbevo.lfgos.elearning_module.adapter.QuizLocalAdapter;
import com.belbevo.lfgos.elearning_module.adapter.QuizSubjectAdapter;
import com.belbevo.lfgos.elearning_module.domain.QuizModel;
import com.belbevo.lfgos.elearning_module.services.QuizService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizSubjectsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvUpcomingQuiz)
    RecyclerView rvUpcomingQuiz;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_noDataUpcomingQuiz)
    TextView tv_noDataUpcomingQuiz;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.tvUpcomingQuiz)
    TextView tvUpcomingQuiz;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    /**
     * The timer fires on its own thread; handler, created in startRefreshTimer on the thread that
     * runs onCreate, moves each tick back to that thread so refreshTask can touch views.
     */
    private Timer timer;
    private Handler handler;
    /**
     * Filled only from the user row in onDataLoaded; until then the ints are 0 and academicYearId
     * is null, which String.valueOf sends as the text "null".
     */
    private int studentId, classId, sectionId;
    private String academicYearId;
    private QuizSubjectAdapter subjectAdapter;
    private QuizLocalAdapter localAdapter;
    /**
     * These lists are created once and only ever cleared and refilled, because the adapters built
     * in setupLists keep references to them; subjects and upcomingQuizzes feed the adapters, while
     * quizzes holds the full server list.
     */
    private ArrayList<QuizModel.SubjectData> subjects = new ArrayList<>();
    private ArrayList<QuizModel.QuizData> quizzes = new ArrayList<>();
    private ArrayList<QuizModel.QuizData> upcomingQuizzes = new ArrayList<>();
    /**
     * True until a user row arrives; pollQuizzes skips fetching while it holds, so timer ticks
     * before the user is known send no request.
     */
    private boolean awaitingUser = true;

    private void refreshQuizzes() {
        fetchQuizzes();
    }

    /**
     * Matches subject ids ignoring case, and a quiz with a null subject id never matches. Returns
     * a new list, empty when nothing matches, so the caller can hand it on without touching
     * quizzes.
     */
    private List<QuizModel.QuizData> getQuizzesForSubject(String subjectId) {
        List<QuizModel.QuizData> result = new ArrayList<>();
        if (quizzes != null && quizzes.size() > 0) {
            for (QuizModel.QuizData q : quizzes) {
                if (q.getSubjectId() != null && q.getSubjectId().equalsIgnoreCase(subjectId)) {
                    result.add(q);
                }
            }
        }
        return result;
    }

    private void setupTexts() {
        Typeface tf = AppUtil.getOpenSansTypeface(this);
        tvUpcomingQuiz.setText(getString(R.string.upcoming_quiz));
        tvSubject.setText(getString(R.string.subjects));

        tvSubject.setTypeface(tf);
        tvUpcomingQuiz.setTypeface(tf);
        tv_noDataUpcomingQuiz.setTypeface(tf);
    }

    private void setupRefresh() {
        // A pull gesture runs fetchQuizzes; its offline return and both callbacks call
        // setRefreshing(false) to stop the spinner.
        srl_swipeToRefresh.setOnRefreshListener(this::refreshQuizzes);
    }

    private void fetchUser() {
        // The loaded rows come back through onDataLoaded, which acts only when the marker object
        // is User.class.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void setupLists() {
        // At creation every list is empty, so the no-data texts show and both lists stay hidden
        // until a response fills them.
        tv_noData.setVisibility(subjects != null && subjects.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(subjects != null && subjects.size() > 0 ? View.VISIBLE : View.GONE);

        tv_noDataUpcomingQuiz.setVisibility(upcomingQuizzes != null && upcomingQuizzes.size() > 0 ? View.GONE : View.VISIBLE);
        rvUpcomingQuiz.setVisibility(upcomingQuizzes != null && upcomingQuizzes.size() > 0 ? View.VISIBLE : View.GONE);

        // Both adapters report clicks to this activity, and onItemClick tells the two lists apart
        // only by the tag string.
        subjectAdapter = new QuizSubjectAdapter(this, subjects);
        subjectAdapter.setItemClickListener(this);
        recyclerView.setAdapter(subjectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        localAdapter = new QuizLocalAdapter(this, upcomingQuizzes);
        localAdapter.setItemClickListener(this);
        rvUpcomingQuiz.setAdapter(localAdapter);
        rvUpcomingQuiz.setLayoutManager(new LinearLayoutManager(this));
    }

    private void fetchQuizzes() {
        if (!AppUtil.isNetworkAvailable(this)) {
            srl_swipeToRefresh.setRefreshing(false);
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
            return;
        }

        // The four ids go as string values in the form map; with no user row they are "0" and
        // "null".
        showProgress(QuizSubjectsActivity.this);
        HashMap<String, String> map = new HashMap<>();
        map.put("studentid", String.valueOf(studentId));
        map.put("classid", String.valueOf(classId));
        map.put("sectionid", String.valueOf(sectionId));
        map.put("academicyearid", String.valueOf(academicYearId));

        Call<QuizModel> call = QuizService.getQuizApi().getStudentQuizDetails(map);
        if (call != null) {
            call.enqueue(new Callback<QuizModel>() {
                @Override
                public void onFailure(Call<QuizModel> call, Throwable t) {
                    hideProgress();
                    srl_swipeToRefresh.setRefreshing(false);
                    // A throwable whose message equals "timeout", ignoring case, gets the time-out
                    // text; a null message or any other failure gets the generic error.
                    showToast(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<QuizModel> call, Response<QuizModel> response) {
                    hideProgress();
                    srl_swipeToRefresh.setRefreshing(false);
                    QuizModel model = response.body();
                    if (model != null) {
                        // Cleared only when a body arrives, so a failed call or a null body leaves
                        // the previous lists on screen.
                        subjects.clear();
                        quizzes.clear();

                        // Quizzes, the upcoming list and the counts are rebuilt only when the
                        // response has at least one subject; otherwise subjects and quizzes stay
                        // empty after the clear and tv_noData shows.
                        if (model.getSubjectArray() != null && model.getSubjectArray().size() > 0) {
                            subjects.addAll(model.getSubjectArray());
                            quizzes.addAll(model.getQuizArray());
                            // Both helpers read subjects and quizzes, so they must follow the
                            // addAll calls.
                            updateUpcomingQuizzes();
                            updateSubjectCounts();
                        }
                        subjectAdapter.notifyDataSetChanged();

                        tv_noData.setVisibility(subjects != null && subjects.size() > 0 ? View.GONE : View.VISIBLE);
                        recyclerView.setVisibility(subjects != null && subjects.size() > 0 ? View.VISIBLE : View.GONE);
                        rvUpcomingQuiz.setVisibility(upcomingQuizzes != null && upcomingQuizzes.size() > 0 ? View.VISIBLE : View.GONE);
                        tv_noDataUpcomingQuiz.setVisibility(upcomingQuizzes != null && upcomingQuizzes.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        showToast(getString(R.string.no_data_available));
                    }
                }
            });
        }
    }

    /**
     * Rebuilds upcomingQuizzes from quizzes: a quiz is kept when AppUtil.getTimeWindowStatus
     * returns 1, 2, 3 or 4, and other results such as -1 drop it. The kept quiz objects are the
     * same ones held in quizzes, so the name written by setStatus is seen through both lists.
     */
    private void updateUpcomingQuizzes() {
        String subjectName;
        if (quizzes != null && quizzes.size() > 0) {
            upcomingQuizzes.clear();
            for (QuizModel.QuizData quizData : quizzes) {
                String startTime = quizData.getStartTime();
                String toTime = quizData.getToTime();
                int examStatus = AppUtil.getTimeWindowStatus(quizData.getExamDate(), startTime, toTime);

                if (examStatus == 2 || examStatus == 3 || examStatus == 1 || examStatus == 4) {
                    String subjectId = quizData.getSubjectId();
                    // Copy the name of the first matching subject onto the quiz
                    if (subjects != null && subjects.size() > 0) {
                        for (QuizModel.SubjectData subjectData : subjects) {
                            // Subject ids compare ignoring case; a quiz with no matching subject
                            // is still added, only without a name.
                            if (subjectData != null && subjectData.getSubjectId().equalsIgnoreCase(subjectId)) {
                                subjectName = subjectData.getSubjectName();
                                quizData.setStatus(subjectName);
                                break;
                            }
                        }
                    }
                    upcomingQuizzes.add(quizData);
                }

            }
        }

        // Reversal puts the last kept server entry first: kept quizzes Q1, Q2, Q3 display as Q3,
        // Q2, Q1.
        Collections.reverse(upcomingQuizzes);
        localAdapter.notifyDataSetChanged();
        tv_noDataUpcomingQuiz.setVisibility(upcomingQuizzes != null && upcomingQuizzes.size() > 0 ? View.GONE : View.VISIBLE);
        rvUpcomingQuiz.setVisibility(upcomingQuizzes != null && upcomingQuizzes.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets each subject's rank to how many quizzes carry its id, ignoring case: subjects "A" and
     * "B" with quiz ids "a", "A", "b" get ranks 2 and 1. onItemClick treats rank 0 as no quiz
     * available.
     */
    private void updateSubjectCounts() {
        if (subjects != null && subjects.size() > 0 && quizzes != null && quizzes.size() > 0) {
            int rank;
            for (QuizModel.SubjectData subjectData : subjects) {
                rank = 0;

                for (QuizModel.QuizData quizData : quizzes) {
                    String subjectId = quizData.getSubjectId();
                    if (subjectData.getSubjectId().equalsIgnoreCase(subjectId)) {
                        rank += 1;
                    }
                }
                subjectData.setRank(rank);
            }
        }
    }

    private void pollQuizzes() {
        if (!awaitingUser)
            fetchQuizzes();
    }

    /**
     * Kept in a field so onDestroy can remove this same instance from the handler's queue.
     */
    Runnable refreshTask = () -> pollQuizzes();

    /**
     * position indexes upcomingQuizzes for NAVIGATE and SHOW_STATUS and subjects for FOR_SUBJECT;
     * any other tag does nothing.
     */
    @Override
    public void onItemClick(Object object, Object tag) {
        final int position = (int) object;
        String action = (String) tag;
        Intent intent;
        if (action.equalsIgnoreCase("NAVIGATE")) {
            String quizId = upcomingQuizzes.get(position).getQuizId();
            if (quizId != null && quizId.length() > 0) {
                intent = new Intent(this, QuizDetailActivity.class);
                intent.putExtra("QUIZ_ID", quizId);
                intent.putExtra(getString(R.string.screen), "Quiz");
                startActivity(intent);
            } else {
                showToast("No detail found for this quiz.");

            }
        } else if (action.equalsIgnoreCase("SHOW_STATUS")) {
            QuizModel.QuizData quizData = upcomingQuizzes.get(position);
            String msg = "";
            String startTime = quizData.getStartTime();
            String toTime = quizData.getToTime();

            // Status -1 and 2 get fixed messages; any other value, including 1, 3 and 4, reports
            // the start time through AppUtil.convertTo12HourFormat, or as given when it is null or
            // empty.
            int examStatus = AppUtil.getTimeWindowStatus(quizData.getExamDate(), startTime, toTime);
            if (examStatus == -1) {
                msg = "Your quiz has been ended.";
            } else if (examStatus == 2) {
                msg = "Your quiz is going on.";
            } else {
                startTime = startTime != null && startTime.length() > 0 ? AppUtil.convertTo12HourFormat(startTime) : startTime;
                msg = "Your quiz is scheduled at " + startTime + ".";
            }

            // Only the positive action does anything, dismissing the dialog.
            AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onDialogNegative(DialogInterface dialog) {
                }
            }, msg, false);
        } else if (action.equalsIgnoreCase("FOR_SUBJECT")) {
            String subjectId = "", subjectName = "";
            int rank = 0;
            if (subjects != null && subjects.size() > 0) {
                subjectId = subjects.get(position).getSubjectId();
                subjectName = subjects.get(position).getSubjectName();
                rank = subjects.get(position).getRank();
            }

            // rank comes from updateSubjectCounts, so 0 means no quiz in quizzes has this subject
            // id.
            if (rank != 0) {
                String screenTitle = "Quiz";
                if (subjectName != null && subjectName.length() > 0)
                    screenTitle = subjectName + " - " + screenTitle;

                // The subject's quizzes go to the next screen through QuizActivity's static field,
                // set before startActivity so they are in place when that screen starts.
                QuizActivity.quizzes = getQuizzesForSubject(subjectId);
                intent = new Intent(this, QuizActivity.class);
                intent.putExtra(getString(R.string.screen), screenTitle);
                startActivity(intent);
            } else {
                showToast(getString(R.string.no_quiz_available));
            }
        }
    }

    public void startRefreshTimer() {
        handler = new Handler();
        timer = new Timer();
        // Reloads the quizzes every 10 seconds once the user has been loaded
        TimerTask doAsyncTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(refreshTask);
            }
        };
        // Delay 0 posts the first tick at once; if the user row has not arrived yet, pollQuizzes
        // skips it.
        timer.schedule(doAsyncTask, 0, 10000);
    }

    @Override
    public void onDataLoaded(List<?> dataList, Object object) {
        if (object == User.class) {
            // With no user row awaitingUser stays true, so the timer never fetches, but
            // fetchQuizzes still runs once here with the zero ids.
            if (dataList.size() > 0) {
                User user = (User) dataList.get(0);
                studentId = user.getStudentId();
                classId = user.getClassId();
                sectionId = user.getSectionId();
                academicYearId = user.getAcademicYearId();
                awaitingUser = false;
            }
            fetchQuizzes();
        }
    }

    @Override
    public void onItemLongClick(Object object, Object tag) {

    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_subjects);
        ButterKnife.bind(this);

        setupToolbar();
        setupTexts();
        // setupLists must come before fetchUser and the timer, because the response handlers call
        // notifyDataSetChanged on the adapters it creates.
        setupLists();
        fetchUser();
        setupRefresh();
        startRefreshTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // startRefreshTimer sets timer and handler together, so a non-null timer means a handler
        // exists; cancel stops new ticks and removeCallbacks drops a tick already posted but not
        // yet run.
        if (timer != null) {
            timer.cancel();
            handler.removeCallbacks(refreshTask);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the running screen refetches at once instead of waiting for the next
        // timer tick.
        fetchQuizzes();
    }
}
