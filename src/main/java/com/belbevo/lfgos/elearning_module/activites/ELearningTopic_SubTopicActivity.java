/*
 * Shows either topics or subtopics, chosen by the TYPE extra, and opens the detail screen for a
 * tapped row after an e-learning API call. onCreate binds views, reads the extras and builds the
 * adapter from the static topics and subTopics lists. It then loads the stored user, and
 * onDataLoaded fills in the student ids that the click handler later sends. The click handler
 * indexes into the same static lists, so they must still hold the rows the adapter was built from.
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
import com.belbevo.lfgos.elearning_module.adapter.ELearningTopic_SubTopicAdapter;
import com.belbevo.lfgos.elearning_module.domain.ELearningSubTopicData;
import com.belbevo.lfgos.elearning_module.domain.ELearningTopicData;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ELearningTopic_SubTopicActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    /**
     * Filled in by the caller before this activity starts, then read both when the adapter is
     * built and when a row is clicked.
     */
    public static List<ELearningTopicData> topics;
    public static List<ELearningSubTopicData> subTopics;

    private int classId, sectionId;
    private String studentName,type;
    private int studentId, studentProfileId;
    private ELearningTopic_SubTopicAdapter adapter;
    /**
     * Starts empty so the title check and the extra passed on to the detail screen have a value
     * when no screen extra was sent.
     */
    private String screenName = "";

    /**
     * TYPE stays null if the extra is absent, and setupList calls equalsIgnoreCase on it, so
     * callers must send it. The action bar title changes only when a non-empty screen name
     * arrives.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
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
        setContentView(R.layout.activity_elearning);
        ButterKnife.bind(this);
        setupToolbar();
        // readIntentExtras must run before setupList, which reads type for the adapter and the
        // heading.
        readIntentExtras();
        setupList();
        // The user arrives later through onDataLoaded. Until then studentId and studentProfileId
        // are 0, and a click made before that sends those zeros.
        fetchUser();
    }

    private void fetchUser() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    /**
     * The adapter gets its own copies of the static lists, so later changes to topics or subTopics
     * do not change the rows shown. Pull-to-refresh is disabled because nothing here reloads the
     * lists.
     */
    private void setupList() {
        List<ELearningTopicData> lstTopic = new ArrayList<>();
        List<ELearningSubTopicData> lstSub_topic = new ArrayList<>();
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        srl_swipeToRefresh.setEnabled(false);

        if(topics != null)lstTopic.addAll(topics);
        if(subTopics != null) lstSub_topic.addAll(subTopics);

        adapter = new ELearningTopic_SubTopicAdapter(this, lstTopic, lstSub_topic,type);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tv_noData.setTypeface(AppUtil.getKefaTypeface(this));
        tvTitle.setTypeface(AppUtil.getKefaTypeface(this));
        // Any TYPE other than TOPIC, ignoring case, counts as a subtopic. For example, SUB_TOPIC
        // shows the subtopics heading.
        tvTitle.setText(type.equalsIgnoreCase("TOPIC") ? getString(R.string.topics): getString(R.string.subtopics));
    }

    @Override
    public void onDataLoaded(List<?> data, Object objectClass) {
        if (objectClass == User.class) {
            if (data.size() > 0) {
                User user = (User) data.get(0);
                studentId = user.getStudentId();
                classId = user.getClassId();
                sectionId = user.getSectionId();
                studentName = user.getAcademicYearId();
                studentProfileId = user.getStudentProfileId();
            }
        }
    }

    @Override
    public void onCommonAction(Object object) {

    }

    @Override
    public void onCommonActionWithData(Object object, Object position) {

        // object carries the tapped row index as an Integer, and that same index is used on the
        // static lists below.
        int index = (int)object;

        HashMap<String, String> params = new HashMap<>();
        // A topic row sends elearning=topic with topicid, and any other row sends
        // elearning=subtopic with subtopicid. A null id is sent as an empty string rather than
        // left out.
        if (type.equalsIgnoreCase("TOPIC")) {
            String topicId = topics.get(index).getTopicId();
            params.put("elearning", "topic");
            params.put("topicid", topicId != null ? topicId : "");
        } else {
            String subTopicId = subTopics.get(index).getSubtopicId();
            params.put("elearning", "subtopic");
            params.put("subtopicid", subTopicId != null ? subTopicId : "");
        }
        params.put("studentid", String.valueOf(studentId));
        params.put("studentprofileid", String.valueOf(studentProfileId));
        // Both callbacks open ELearningDetailsActivity the same way. Each stores the tapped item
        // in that activity's static selectedTopic or selectedSubTopic field before startActivity,
        // rather than in the intent, and passes TYPE as TOPIC or SUB_TOPIC plus the screen name.
        callELearningApi(params, new Listeners.CommonListener() {
            @Override
            public void onCommonAction(Object object) {
                Intent intent = new Intent(ELearningTopic_SubTopicActivity.this, ELearningDetailsActivity.class);
                String type = "";
                if (ELearningTopic_SubTopicActivity.this.type.equalsIgnoreCase("TOPIC")) {
                    ELearningDetailsActivity.selectedTopic = topics.get(index);
                    type = "TOPIC";
                } else {
                    ELearningDetailsActivity.selectedSubTopic = subTopics.get(index);
                    type = "SUB_TOPIC";
                }
                intent.putExtra("TYPE", type);
                intent.putExtra(getString(R.string.screen), screenName);
                startActivity(intent);
            }

            @Override
            public void onCommonActionWithData(Object object, Object position) {
                // This callback also receives a last-seen value as a String, which is only printed
                // before the screen opens.
                String lastSeen = (String)object;
                System.out.println(":::: Response Last Seen: "+lastSeen);
                Intent intent = new Intent(ELearningTopic_SubTopicActivity.this, ELearningDetailsActivity.class);
                String type = "";
                if (ELearningTopic_SubTopicActivity.this.type.equalsIgnoreCase("TOPIC")) {
                    ELearningDetailsActivity.selectedTopic = topics.get(index);
                    type = "TOPIC";
                } else {
                    ELearningDetailsActivity.selectedSubTopic = subTopics.get(index);
                    type = "SUB_TOPIC";
                }
                intent.putExtra("TYPE", type);
                intent.putExtra(getString(R.string.screen), screenName);
                startActivity(intent);
            }
        });
    }
}
