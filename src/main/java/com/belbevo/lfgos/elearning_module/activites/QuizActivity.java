/*
 * Lists the quizzes held in the static quizzes list and handles two kinds of row tap: opening a
 * quiz's detail screen, or showing a dialog about its time window. onCreate binds views, reads the
 * screen and subject extras, saves the subject to preferences and starts loading the stored user.
 * onResume rebuilds the adapter each time the screen comes to the front. Click handling indexes
 * into the same static list the adapter was given.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.belbevo.lfgos.elearning_module.adapter.QuizAdapter;
import com.belbevo.lfgos.elearning_module.domain.QuizModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.List;

public class QuizActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private QuizAdapter adapter;
    private int classId, sectionId;
    private String studentName;
    private int studentId;
    /**
     * Set by the caller before launch and given to the adapter as is, without copying.
     */
    public static List<QuizModel.QuizData> quizzes;
    private String screenName = "";
    private String subjectName = "";

    private void checkAccess() {
        AppUtil.getOpenSansTypeface(this);
    }

    private void fetchUser() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    /**
     * Only the first User row is used, and the student fields stay unset when no user row exists.
     */
    @Override
    public void onDataLoaded(List<?> data, Object objectClass) {
        if (objectClass == User.class) {
            if (data.size() > 0) {
                User user = (User) data.get(0);
                studentId = user.getStudentId();
                classId = user.getClassId();
                sectionId = user.getSectionId();
                studentName = user.getAcademicYearId();
            }
        }
    }

    @Override
    public void onItemClick(Object object, Object source) {

        // object carries the row index and source carries a String action tag. Tags other than
        // NAVIGATE and SHOW_STATUS do nothing.
        int position = (int) object;
        String clickSource = (String) source;
        QuizModel.QuizData quizData = quizzes.get(position);
        if (clickSource.equalsIgnoreCase("NAVIGATE")) {
            String quizId = quizData.getQuizId();
            // A missing or empty quiz id shows a toast instead of opening QuizDetailActivity.
            if (quizId != null && quizId.length() > 0) {
                Intent intent = new Intent(this, QuizDetailActivity.class);
                intent.putExtra("QUIZ_ID", quizId);
                // Falls back to "Quiz" as the title when no screen name was passed.
                intent.putExtra(getString(R.string.screen), screenName != null && screenName.length() > 0 ? screenName : "Quiz");
                startActivity(intent);
            } else {
                showToast("No detail found for this quiz.");
            }
        } else if (clickSource.equalsIgnoreCase("SHOW_STATUS")) {
            String startTime = quizData.getStartTime();
            String toTime = quizData.getToTime();
            // The status comes from AppUtil.getTimeWindowStatus on the exam date and the start and
            // end times. Here -1 means ended, 2 means in progress, and any other value, such as 0
            // or 1, means scheduled.
            int status = AppUtil.getTimeWindowStatus(quizData.getExamDate(), startTime, toTime);
            String msg = "";
            if (status == -1) {
                msg = "Your quiz has been ended.";
            } else if (status == 2) {
                msg = "Your quiz is going on.";
            } else {
                // The start time is converted to 12-hour form only when it is present and
                // non-empty.
                if (startTime != null && startTime.length() > 0) {
                    startTime = AppUtil.convertTo12HourFormat(startTime);
                }
                msg = "Your quiz is scheduled at " + startTime + ".";
            }
            // The dialog only informs: its positive button dismisses it and the negative handler
            // does nothing.
            AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }

                @Override
                public void onDialogNegative(DialogInterface dialogInterface) {

                }
            }, msg, false);
        }
    }

    @Override
    public void onItemLongClick(Object object, Object source) {

    }

    private void populateQuizList() {
        // Visibility is decided from the list itself. A null or empty list shows tv_noData and
        // hides the RecyclerView.
        tv_noData.setVisibility((quizzes != null && quizzes.size() > 0) ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility((quizzes != null && quizzes.size() > 0) ? View.VISIBLE : View.GONE);
        // A new adapter is built on every resume, so anything the previous adapter held is
        // discarded.
        adapter = new QuizAdapter(this, quizzes, subjectName);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void readIntentExtras() {

        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }
        if (intent.hasExtra("SubjectName")) {
            subjectName = intent.getStringExtra("SubjectName");
        }
        // The subject is saved only when non-empty, so InstructionActivity reads the last
        // non-empty subject even if this launch sent none.
        if (subjectName != null && !subjectName.isEmpty()) {
            PreferenceService.getInstance().putString("SubjectName", subjectName);
        }
        if (getSupportActionBar() != null) {
            if (screenName != null && !TextUtils.isEmpty(screenName)) {
                getSupportActionBar().setTitle(screenName);
            }
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        checkAccess();
        fetchUser();
    }

    @Override
    protected void onResume() {
        // Building the list here rather than in onCreate picks up changes to the static quizzes
        // list made while another screen was in front.
        super.onResume();
        populateQuizList();
    }
}
