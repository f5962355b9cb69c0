/*
 * Lists the chapters of one subject for the logged-in student, and on a tap sends a request
 * through callELearningApi before opening the chapter's details. onCreate binds views, reads the
 * subject id and title, sets up an adapter over the chapters list, and asks the local database for
 * the user. onDataLoaded copies the student ids from that user and then calls loadChapters.
 * loadChapters posts the subject, class and student ids and refills the list in place.
 * Swipe-to-refresh calls loadChapters again.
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
import com.belbevo.lfgos.elearning_module.adapter.ELearningChaptersAdapter;
import com.belbevo.lfgos.elearning_module.domain.ELearningChaptersModel;
import com.belbevo.lfgos.elearning_module.services.ELearningService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ELearningChaptersActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    private ELearningChaptersAdapter adapter;

    private String screenTitle = "";

    /**
     * Created once in setupViews and shared with the adapter. Responses clear and refill it, so
     * the instance must not be replaced.
     */
    private List<ELearningChaptersModel.ChaptersData> chapters;

    private String subjectId, userCode;
    /**
     * Filled in onDataLoaded; each value stays 0 until a user row arrives.
     */
    private int studentId, classId, sectionId, studentProfileId;

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_elearning);
        ButterKnife.bind(this);

        setupToolbar();
        readIntentExtras();
        // setupViews creates chapters and the adapter before loadUser, because the user callback
        // leads to loadChapters, which fills them.
        setupViews();
        loadUser();
        setupSwipeRefresh();
    }

    private void setupSwipeRefresh() {

        srl_swipeToRefresh.setOnRefreshListener(() -> loadChapters());
    }

    private void readIntentExtras() {

        Intent intent = getIntent();

        if (intent.hasExtra("E_LEARNING_SUBJECT_ID"))
            subjectId = intent.getStringExtra("E_LEARNING_SUBJECT_ID");

        if (intent.hasExtra(getString(R.string.screen)))
            screenTitle = intent.getStringExtra(getString(R.string.screen));

        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
            getSupportActionBar().setTitle(screenTitle);
        }
    }

    private void setupViews() {

        chapters = new ArrayList<>();

        // The list is shown and the no-data text hidden from the start. Neither is changed later,
        // so an empty result leaves just an empty list.
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);

        tvTitle.setText(getString(R.string.chapters));

        adapter = new ELearningChaptersAdapter(this, chapters);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tv_noData.setTypeface(AppUtil.getKefaTypeface(this));
        tvTitle.setTypeface(AppUtil.getKefaTypeface(this));
    }

    private void loadUser() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }


    private void loadChapters() {

        if (AppUtil.isNetworkAvailable(this)) {

            showProgress(this);

            HashMap<String, String> hashMap = new HashMap<>();
            // subjectId is sent as the raw string from the intent; the numeric ids are converted
            // to strings.
            hashMap.put("subjectid", subjectId);
            hashMap.put("classid", String.valueOf(classId));
            hashMap.put("studentid", String.valueOf(studentId));

            Call<ELearningChaptersModel> call = ELearningService.getELearningServiceApi().getResourcesDetails(hashMap);
            if (call != null) {
                call.enqueue(new Callback<ELearningChaptersModel>() {
                    @Override
                    public void onFailure(Call<ELearningChaptersModel> call, Throwable t) {

                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        // A failure whose message equals "timeout", ignoring case, gets the
                        // timeout text. Any other failure gets the generic error text.
                        showToast(getString((t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<ELearningChaptersModel> call, Response<ELearningChaptersModel> response) {

                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);

                        final ELearningChaptersModel chaptersModel = response.body();

                        // A null body or a null chapter array shows the no-data toast and keeps
                        // the old list.
                        if (chaptersModel != null && chaptersModel.getChapters() != null) {

                            if (chapters != null) {
                                chapters.clear();
                                chapters.addAll(chaptersModel.getChapters());
                                adapter.notifyDataSetChanged();
                            }

                        } else
                            AppUtil.showToastOnUiThread(ELearningChaptersActivity.this, getString(R.string.no_data_available));
                    }
                });
            }

        } else {
            // Without a network no request is made, and the refresh spinner is stopped.
            srl_swipeToRefresh.setRefreshing(false);
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }


    @Override
    public void onDataLoaded(List<?> data, Object useCase) {

        if (useCase == User.class) {

            if (data.size() > 0) {
                User user = ((User) data.get(0));
                // studentProfileId is later sent with chapter taps; classId and studentId are sent
                // with loadChapters.
                ELearningChaptersActivity.this.studentId = user.getStudentId();
                ELearningChaptersActivity.this.studentProfileId = user.getStudentProfileId();
                ELearningChaptersActivity.this.classId = user.getClassId();
                ELearningChaptersActivity.this.sectionId = user.getSectionId();
                ELearningChaptersActivity.this.userCode = user.getAcademicYearId();
            }
            // Chapters are requested even when no user row came back; the ids are then sent as 0.
            loadChapters();
        }
    }

    @Override
    public void onCommonAction(Object item) {

    }

    @Override
    public void onCommonActionWithData(Object item1, Object item2) {

        // item1 must be the tapped position boxed as an Integer; item2 is not used.
        int position = (int) item1;

        ELearningChaptersModel.ChaptersData chaptersData = chapters.get(position);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("elearning", "chapter");
        // A null chapter id is sent as an empty string, so the map never holds null for it.
        hashMap.put("chapterid", chaptersData.getChapterId() != null ? chaptersData.getChapterId() : "");
        hashMap.put("studentid", String.valueOf(studentId));
        hashMap.put("studentprofileid", String.valueOf(studentProfileId));

        // Both callbacks open the same details screen, so the screen opens whichever of the two
        // callELearningApi invokes. Only the with-data path reads a response, which it prints to
        // standard output.
        callELearningApi(hashMap, new Listeners.CommonListener() {
            @Override
            public void onCommonAction(Object item) {

                // The chapter is read from the list when the callback runs, using the position
                // captured from the tap. It is handed over through a static field, while the
                // intent carries TYPE=CHAPTER and this screen's title.
                ELearningDetailsActivity.selectedChapter = chapters.get(position);

                Intent intent = new Intent(ELearningChaptersActivity.this, ELearningDetailsActivity.class);
                intent.putExtra("TYPE", "CHAPTER");
                intent.putExtra(getString(R.string.screen), screenTitle);
                startActivity(intent);
            }

            @Override
            public void onCommonActionWithData(Object item1, Object item2) {

                // item1 is cast to String, so this path expects a string response.
                String response = (String) item1;
                System.out.println(":::: Response Last Seen: " + response);

                ELearningDetailsActivity.selectedChapter = chapters.get(position);

                Intent intent = new Intent(ELearningChaptersActivity.this, ELearningDetailsActivity.class);
                intent.putExtra("TYPE", "CHAPTER");
                intent.putExtra(getString(R.string.screen), screenTitle);
                startActivity(intent);
            }
        });
    }
}
