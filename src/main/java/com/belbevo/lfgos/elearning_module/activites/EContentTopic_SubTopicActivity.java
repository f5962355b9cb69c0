/*
 * Shows either the topics or the subtopics of a chapter, taken from the static topics and
 * subTopics fields, and opens the details screen for a tapped row. The TYPE extra picks the title
 * and decides how a tap is forwarded. setupLists copies the static lists into new lists for the
 * adapter. A user row is loaded from the local database, but this screen makes no network request,
 * and swipe-to-refresh is turned off.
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
import com.belbevo.lfgos.elearning_module.adapter.EContentTopic_SubTopicAdapter;
import com.belbevo.lfgos.elearning_module.domain.EContentModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class EContentTopic_SubTopicActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    /**
     * Static input read by setupLists and again by onCommonActionWithData. The tap handler indexes
     * these lists, not the adapter's copies, so both need the same order.
     */
    public static List<EContentModel.EContentTopicData> topics;

    public static List<EContentModel.EContentSubTopicData> subTopics;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    private EContentTopic_SubTopicAdapter adapter;

    private String screenTitle = "";

    private int studentId, classId, userRoleId, branchId;
    private String userKey;

    private String type;

    private String chapterId;

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_econtent_topic_subtopic);
        ButterKnife.bind(this);

        setupToolbar();
        readIntentExtras();
        // setupLists reads type, so readIntentExtras has to run before it.
        setupLists();
        loadUser();
    }

    private void readIntentExtras() {

        Intent intent = getIntent();

        if (intent.hasExtra("TYPE"))
            type = intent.getStringExtra("TYPE");

        if (intent.hasExtra("CHAPTER_ID"))
            chapterId = intent.getStringExtra("CHAPTER_ID");

        if (intent.hasExtra(getString(R.string.screen)))
            screenTitle = intent.getStringExtra(getString(R.string.screen));

        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
            getSupportActionBar().setTitle(screenTitle);
        }
    }

    private void loadUser() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void setupLists() {

        List<EContentModel.EContentTopicData> topicsD = new ArrayList<>();
        List<EContentModel.EContentSubTopicData> subTopicsD = new ArrayList<>();

        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        // There is nothing to reload on this screen, so pull-to-refresh is disabled.
        srl_swipeToRefresh.setEnabled(false);

        // A null static list just leaves the copy empty, so the adapter never gets a null list.
        if (EContentTopic_SubTopicActivity.topics != null) {
            topicsD.addAll(EContentTopic_SubTopicActivity.topics);
        }

        if (EContentTopic_SubTopicActivity.subTopics != null) {
            subTopicsD.addAll(EContentTopic_SubTopicActivity.subTopics);
        }

        // type is passed along so the adapter can tell which of the two lists applies.
        adapter = new EContentTopic_SubTopicAdapter(this, topicsD, subTopicsD, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tv_noData.setTypeface(AppUtil.getKefaTypeface(this));
        tvTitle.setTypeface(AppUtil.getKefaTypeface(this));

        // Any TYPE other than TOPIC, ignoring case, is shown as subtopics. The TYPE extra must be
        // present, because type is dereferenced here.
        tvTitle.setText(type.equalsIgnoreCase("TOPIC") ? getString(R.string.topics) : getString(R.string.subtopics));

    }

    @Override
    public void onDataLoaded(List<?> data, Object useCase) {

        if (useCase == User.class) {

            if (data.size() > 0) {
                User user = ((User) data.get(0));
                studentId = user.getStudentId();
                classId = user.getClassId();
                userRoleId = user.getSectionId();
                userKey = user.getAcademicYearId();
                branchId = user.getStudentProfileId();

            }
        }
    }

    @Override
    public void onCommonActionWithData(Object item1, Object item2) {

        // item1 must be the tapped position boxed as an Integer; item2 is not used.
        int position = (int) item1;

        Intent intent = new Intent(this, EContentDetailsActivity.class);
        // For a topic the extra is TYPE=TOPIC. Otherwise the chapter id goes under
        // SUBTOPIC_CHAPTER_ID, and TYPE is set to SUB_TOPIC just below.
        intent.putExtra(type.equalsIgnoreCase("TOPIC") ? "TYPE" : "SUBTOPIC_CHAPTER_ID", type.equalsIgnoreCase("TOPIC") ? "TOPIC" : chapterId);

        // The chosen item is handed to EContentDetailsActivity through its static field, not
        // through the intent.
        if (type.equalsIgnoreCase("TOPIC"))
            EContentDetailsActivity.topicData = topics.get(position);
        else {
            EContentDetailsActivity.subTopicData = subTopics.get(position);
            intent.putExtra("TYPE", "SUB_TOPIC");
        }

        // The details screen reuses this screen's title.
        intent.putExtra(getString(R.string.screen), screenTitle);
        startActivity(intent);
    }

    @Override
    public void onCommonAction(Object item) {

    }

}
