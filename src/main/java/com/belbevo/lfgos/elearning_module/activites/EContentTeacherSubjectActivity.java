/*
 * Lists the subjects a teacher handles in one class, each tagged with how many chapters it has,
 * and opens the chapter screen for a tapped subject. onCreate binds the views, reads the class id
 * and title from the intent, builds an adapter over subjectList, and asks the local database for
 * the user. onDataLoaded takes the employee id from that user and only then sends the first
 * network request. Swipe-to-refresh and onNewIntent send the same request again. Each response
 * fills in a chapter count per subject, and onItemClick reads it to decide between navigating and
 * showing a toast.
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
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.adapter.EContentTeacherSubjectAdapter;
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

public class EContentTeacherSubjectActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    private EContentTeacherSubjectAdapter adapter;
    /**
     * Backing list shared with the adapter. Responses clear and refill it in place rather than
     * replacing it, so the adapter keeps seeing the same instance.
     */
    private ArrayList<ELearningTeacherModel.ClassOrSubjectData> subjectList = new ArrayList<>();

    /**
     * Set from the stored user in onDataLoaded. It stays 0 when no user row is returned and is
     * then sent as "0".
     */
    private int employeeId;
    private String classId;

    /**
     * Scratch counter for the response loop, reset to 0 before each subject is counted.
     */
    private int chapterCount = 0;

    private String screenTitle = "";

    /**
     * Order matters here. Views must be bound before any setup touches them. The adapter must also
     * exist before loadUser, whose callback leads to loadSubjects calling notifyDataSetChanged on
     * it.
     */
    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_econtent_subjects);
        ButterKnife.bind(this);

        setupToolbar();
        readIntentExtras();
        setupTitle();
        setupRecyclerView();
        loadUser();
        setupRefresh();
    }

    private void readIntentExtras() {

        Intent intent = getIntent();

        if (intent.hasExtra("CLASS_ID"))
            classId = intent.getStringExtra("CLASS_ID");

        if (intent.hasExtra(getString(R.string.screen)))
            screenTitle = intent.getStringExtra(getString(R.string.screen));

        // The action bar title is replaced only when a non-empty title extra was passed; otherwise
        // the default title stays.
        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
            getSupportActionBar().setTitle(screenTitle);
        }

    }

    private void setupTitle() {
        Typeface typeface = AppUtil.getKefaTypeface(this);
        tvTitle.setText(getString(R.string.subject));
        tvTitle.setTypeface(typeface);
    }

    private void setupRefresh() {

        srl_swipeToRefresh.setOnRefreshListener(() -> loadSubjects());
    }

    private void loadUser() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void setupRecyclerView() {

        // At creation the list is still empty, so the no-data text shows and the list stays hidden
        // until a response fills it.
        tv_noData.setVisibility(subjectList != null && subjectList.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(subjectList != null && subjectList.size() > 0 ? View.VISIBLE : View.GONE);

        adapter = new EContentTeacherSubjectAdapter(EContentTeacherSubjectActivity.this, subjectList);
        adapter.setItemClickListener(EContentTeacherSubjectActivity.this);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadSubjects() {

        if (AppUtil.isNetworkAvailable(this)) {

            showProgress(this);

            // Both ids go as strings in a form-style map; employeeId is whatever onDataLoaded set
            // before this call.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("employeeid", String.valueOf(employeeId));
            hashMap.put("classid", String.valueOf(classId));

            Call<ELearningTeacherModel> call = ELearningService.getELearningServiceApi().getTeacherClassSubjectDetails(hashMap);
            if (call != null) {
                call.enqueue(new Callback<ELearningTeacherModel>() {
                    @Override
                    public void onFailure(Call<ELearningTeacherModel> call, Throwable t) {

                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        // A failure whose message equals "timeout", ignoring case, gets the
                        // timeout text. Any other failure, including one with no message, gets the
                        // generic error text.
                        showToast(getString((t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<ELearningTeacherModel> call, Response<ELearningTeacherModel> response) {

                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);

                        final ELearningTeacherModel attendances = response.body();


                        if (attendances != null) {

                            // This local list shadows the field, so the counting below works on
                            // the response's list before it is copied into the field.
                            ArrayList<ELearningTeacherModel.ClassOrSubjectData> subjectList = attendances.getSubjectArray();

                            // If either array is missing, the screen keeps its previous content
                            // and no toast is shown.
                            if (subjectList != null && attendances.getChapterArray() != null) {

                                // count the chapters that belong to each subject
                                for (int i = 0; i < subjectList.size(); i++) {

                                    chapterCount = 0;

                                    for (int j = 0; j < attendances.getChapterArray().size(); j++) {

                                        // Ids are compared ignoring case. Example: subjects with
                                        // ids 5 and 7, and chapters whose subject ids are 5, 5 and
                                        // 7, give counts of 2 and 1.
                                        if (subjectList.get(i).getId().equalsIgnoreCase(attendances.getChapterArray().get(j).getSubjectId()))
                                            chapterCount++;
                                    }

                                    // The count is stored through setSelection; onItemClick later
                                    // reads it back through getSelection.
                                    subjectList.get(i).setSelection(chapterCount);
                                }

                                EContentTeacherSubjectActivity.this.subjectList.clear();
                                EContentTeacherSubjectActivity.this.subjectList.addAll(subjectList);

                                adapter.notifyDataSetChanged();

                                // Visibility is worked out again from the refilled list, so an
                                // empty subject array shows the no-data text.
                                tv_noData.setVisibility(EContentTeacherSubjectActivity.this.subjectList != null && EContentTeacherSubjectActivity.this.subjectList.size() > 0 ? View.GONE : View.VISIBLE);
                                recyclerView.setVisibility(EContentTeacherSubjectActivity.this.subjectList != null && EContentTeacherSubjectActivity.this.subjectList.size() > 0 ? View.VISIBLE : View.GONE);
                            }


                        } else
                            showToast(getString(R.string.no_data_available));

                    }
                });
            }

        } else {
            // Without a network no request is made; the refresh spinner is stopped so it does not
            // keep spinning.
            srl_swipeToRefresh.setRefreshing(false);
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    @Override
    public void onDataLoaded(List<?> data, Object useCase) {

        if (useCase == User.class) {

            // With no user row, employeeId stays 0, but subjects are still requested.
            if (data.size() > 0) {
                User user = ((User) data.get(0));
                employeeId = user.getEmployeeId();
            }
            loadSubjects();
        }
    }

    @Override
    public void onItemClick(Object item1, Object item2) {

        // item1 must be the tapped position boxed as an Integer; item2 is not used.
        int position = (int) item1;

        ELearningTeacherModel.ClassOrSubjectData subject = subjectList.get(position);
        String subjectId = subject.getId();
        String subjectTitle = subject.getName();

        // A subject whose counted chapter total is zero does not open the chapter screen.
        if (subject.getSelection() != 0) {

            // The class id and subject id go under the E_CONTENT_ keys, and the subject name
            // becomes the next screen's title.
            Intent intent = new Intent(EContentTeacherSubjectActivity.this, EContentChaptersActivity.class);

            // put Extra Data for E-Content Chapter Activity
            intent.putExtra("E_CONTENT_CLASS_ID", classId);
            intent.putExtra("E_CONTENT_SUBJECT_ID", subjectId);
            intent.putExtra(getString(R.string.screen), subjectTitle);
            startActivity(intent);

        } else {
            showToast("No Chapter Available.");
        }

    }

    @Override
    public void onItemLongClick(Object item1, Object item2) {

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent delivered to the running instance only reloads. Its extras are not read, so
        // classId and the title stay as first set.
        loadSubjects();
    }

}
