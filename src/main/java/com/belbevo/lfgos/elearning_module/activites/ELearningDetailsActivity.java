/*
 * Shows one e-learning chapter, topic or subtopic: its name, summary, child count, per-type
 * resource counts, and a list of its videos, documents, web links or audio that the user switches
 * between with four tabs. onCreate reads the TYPE extra, builds empty lists and the adapter, then
 * loadContent calls the populate method for that TYPE. That method reads one of the static
 * selected fields, fills the four per-type lists once and opens on the video tab. Tab clicks later
 * copy a stored list into displayList, and tapping the topic/subtopic row hands the children to
 * ELearningTopic_SubTopicActivity through its static fields.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.elearning_module.adapter.ELearningDetailsAdapter;
import com.belbevo.lfgos.elearning_module.domain.ELearningChaptersModel;
import com.belbevo.lfgos.elearning_module.domain.ELearningCommonData;
import com.belbevo.lfgos.elearning_module.domain.ELearningSubTopicData;
import com.belbevo.lfgos.elearning_module.domain.ELearningTopicData;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ELearningDetailsActivity extends BaseActivity {

    /**
     * The bound views are package-private so that ELearningDetailsActivity_ViewBinding, in the
     * same package, can assign them.
     */
    @BindView(R.id.tv_chapter_text)
    TextView tv_chapter_text;

    @BindView(R.id.tv_chapter)
    TextView tv_chapter;

    @BindView(R.id.ll_topic_subtopic)
    LinearLayout ll_topic_subtopic;

    @BindView(R.id.tv_topic_subtopic)
    TextView tv_topic_subtopic;

    @BindView(R.id.tv_topic_subtopic_count)
    TextView tv_topic_subtopic_count;

    @BindView(R.id.tv_summary)
    TextView tv_summary;

    @BindView(R.id.tv_summary_text)
    TextView tv_summary_text;

    @BindView(R.id.tv_video)
    TextView tv_video;

    @BindView(R.id.tv_videoCount)
    TextView tv_videoCount;

    @BindView(R.id.tv_docs)
    TextView tv_docs;

    @BindView(R.id.tv_docsCount)
    TextView tv_docsCount;

    @BindView(R.id.tv_weblink)
    TextView tv_weblink;

    @BindView(R.id.tv_weblinkCount)
    TextView tv_weblinkCount;

    @BindView(R.id.tv_audio)
    TextView tv_audio;

    @BindView(R.id.tv_audioCount)
    TextView tv_audioCount;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tv_latest_resouces)
    TextView tv_latest_resouces;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.cl_videos)
    ConstraintLayout cl_videos;

    @BindView(R.id.cl_docs)
    ConstraintLayout cl_docs;

    @BindView(R.id.cl_weblink)
    ConstraintLayout cl_weblink;

    @BindView(R.id.cl_audio)
    ConstraintLayout cl_audio;

    /**
     * Divider next to the topic/subtopic row; populateSubTopic hides it together with that row.
     */
    @BindView(R.id.view1)
    View view1;

    /**
     * The four tab indicators: showOnlySection keeps exactly one of them visible, marking which
     * list is on screen.
     */
    @BindView(R.id.view_videos)
    View view_videos;

    @BindView(R.id.view_doc)
    View view_doc;

    @BindView(R.id.view_weblink)
    View view_weblink;

    @BindView(R.id.view_audio)
    View view_audio;


    /**
     * "CHAPTER" and "TOPIC" (any case) select those branches, and any other non-empty value is
     * treated as a subtopic; an empty value means loadContent loads nothing.
     */
    private String type = "";
    /**
     * Used as the toolbar title and forwarded to the next screen so that it keeps the same title.
     */
    private String screen = "";
    /**
     * The screen that opens this activity must set the matching static field first. Being static,
     * the values outlive this instance and are read only by the populate methods and
     * openTopicOrSubTopicList.
     */
    public static ELearningChaptersModel.ChaptersData selectedChapter = null;
    public static ELearningTopicData selectedTopic = null;
    public static ELearningSubTopicData selectedSubTopic = null;
    /**
     * The list given to the adapter; each tab switch clears and refills it in place rather than
     * assigning a new list.
     */
    private List<ELearningCommonData> displayList;
    /**
     * The four per-type lists are filled once by a populate method and act as the source that each
     * tab copies into displayList.
     */
    private List<ELearningCommonData> audioList;
    private List<ELearningCommonData> videoList;
    private List<ELearningCommonData> docList;
    private List<ELearningCommonData> weblinkList;
    private ELearningDetailsAdapter adapter;

    /*
    * Initializing Lists
    * */
    private void initLists() {
        // Must run before loadContent, because the populate methods append into these lists and
        // call setContentType and notifyDataSetChanged on the adapter.
        displayList = new ArrayList<>();
        audioList = new ArrayList<>();
        videoList = new ArrayList<>();
        docList = new ArrayList<>();
        weblinkList = new ArrayList<>();

        // Starting state: the list is shown and the no-data text hidden. If TYPE is empty or the
        // selected object is null, it stays this way, with an empty list and no message.
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);

        adapter = new ELearningDetailsAdapter(this, displayList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // initLists runs after applyTypeface in onCreate, so tv_noData ends up with this typeface
        // rather than the one applyTypeface gave it.
        tv_noData.setTypeface(AppUtil.getKefaTypeface(this));

    }

    /*
    * Populating content details using selectedTopic/selectedSubTopic/selectedChapter,
    * clearing array lists, assigning to adapter and populating and Updating UI for Selected Tab.
    * */

    private void loadContent() {

        // Lets a long summary scroll inside the TextView's own bounds.
        tv_summary_text.setMovementMethod(new ScrollingMovementMethod());

        // For example "SUB_TOPIC", or any unrecognised non-empty value, falls through to
        // populateSubTopic.
        if (type.length() > 0) {
            if (type.equalsIgnoreCase("CHAPTER")) {
                populateChapter();
            } else if (type.equalsIgnoreCase("TOPIC")) {
                populateTopic();
            } else {
                populateSubTopic();
            }
        }
    }

    private void populateChapter() {
        // With a null selection nothing is written, so the layout defaults and the empty list from
        // initLists remain.
        if (selectedChapter != null) {

            String chapterName = selectedChapter.getChapterName();
            String chapterDescription = selectedChapter.getChapterDescription();
            // The count labels come from the model's counters, not from the sizes of the lists
            // loaded below, so a label can differ from the number of rows shown.
            int topicCount = selectedChapter.getTopicCount();

            int videoCount = selectedChapter.getVideoCount();
            int audioCount = selectedChapter.getAudioCount();
            int documentCount = selectedChapter.getDocumentCount();
            selectedChapter.getImageCount();
            int webDocumentCount = selectedChapter.getWebDocumentCount();

            tv_chapter.setText(getString(R.string.chapter));
            // A null name or description is shown as empty text instead of being passed to
            // setText.
            tv_chapter_text.setText(chapterName == null ? "" : chapterName);
            tv_summary_text.setText(chapterDescription == null ? "" : chapterDescription);
            tv_topic_subtopic.setText(getString(R.string.topic));
            tv_topic_subtopic_count.setText(String.valueOf(topicCount));

            tv_videoCount.setText(String.valueOf(videoCount));
            tv_audioCount.setText(String.valueOf(audioCount));
            tv_docsCount.setText(String.valueOf(documentCount));
            tv_weblinkCount.setText(String.valueOf(webDocumentCount));

            // A null array is skipped, leaving that tab's list empty; otherwise its items are
            // appended to the list created in initLists.
            if (selectedChapter.getWebDocuments() != null) {
                weblinkList.addAll(selectedChapter.getWebDocuments());
            }

            if (selectedChapter.getAudios() != null) {
                audioList.addAll(selectedChapter.getAudios());
            }

            if (selectedChapter.getVideos() != null) {
                videoList.addAll(selectedChapter.getVideos());
            }

            if (selectedChapter.getDocuments() != null) {
                docList.addAll(selectedChapter.getDocuments());
            }

            // Opens on the video tab with the same steps as onVideoClick. For example, with 3
            // videos the list is shown and the no-data text hidden; with 0 videos the list is gone
            // and the no-data text shown.
            displayList.clear();
            displayList.addAll(videoList);
            adapter.setContentType("VIDEO");
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility(displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
            // Only the first argument is shown; the remaining three are hidden.
            showOnlySection(view_videos, view_audio, view_doc, view_weblink);

        }
    }

    private void populateTopic() {
        // Same steps as populateChapter, but the labels use the topic and subtopic strings, the
        // counters are getSubtopicCount and getWebLinkCount, and the lists come from the Array
        // getters.
        if (selectedTopic != null) {

            String topicName = selectedTopic.getTopicName();
            String description = selectedTopic.getDescription();
            int subtopicCount = selectedTopic.getSubtopicCount();

            int videoCount = selectedTopic.getVideoCount();
            int audioCount = selectedTopic.getAudioCount();
            int documentCount = selectedTopic.getDocumentCount();
            selectedTopic.getImageCount();
            int webDocumentCount = selectedTopic.getWebLinkCount();

            tv_chapter.setText(getString(R.string.topic));
            tv_chapter_text.setText(topicName == null ? "" : topicName);
            tv_summary_text.setText(description == null ? "" : description);
            tv_topic_subtopic.setText(getString(R.string.subtopic));
            tv_topic_subtopic_count.setText(String.valueOf(subtopicCount));
            tv_videoCount.setText(String.valueOf(videoCount));
            tv_audioCount.setText(String.valueOf(audioCount));
            tv_docsCount.setText(String.valueOf(documentCount));
            tv_weblinkCount.setText(String.valueOf(webDocumentCount));

            if (selectedTopic.getWebDocumentArray() != null) {
                weblinkList.addAll(selectedTopic.getWebDocumentArray());
            }

            if (selectedTopic.getAudioArray() != null) {
                audioList.addAll(selectedTopic.getAudioArray());
            }

            if (selectedTopic.getVideoArray() != null) {
                videoList.addAll(selectedTopic.getVideoArray());
            }

            if (selectedTopic.getDocumentArray() != null) {
                docList.addAll(selectedTopic.getDocumentArray());
            }

            displayList.clear();
            displayList.addAll(videoList);
            adapter.setContentType("VIDEO");
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility(displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
            showOnlySection(view_videos, view_audio, view_doc, view_weblink);

        }
    }

    private void populateSubTopic() {
        if (selectedSubTopic != null) {

            // A subtopic has no child level, so the child row and its divider are hidden and the
            // row can no longer be tapped to open a list.
            ll_topic_subtopic.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);

            String subtopicName = selectedSubTopic.getSubtopicName();
            String description = selectedSubTopic.getDescription();
            int videoCount = selectedSubTopic.getVideoCount();

            int audioCount = selectedSubTopic.getAudioCount();
            int documentCount = selectedSubTopic.getDocumentCount();
            selectedSubTopic.getImageCount();
            int webDocumentCount = selectedSubTopic.getWebLinkCount();

            tv_chapter.setText(getString(R.string.subtopic));
            tv_chapter_text.setText(subtopicName == null ? "" : subtopicName);
            // Unlike chapter and topic, a null description here shows the no_data_available string
            // instead of empty text.
            tv_summary_text.setText(description == null ? getString(R.string.no_data_available) : description);

            tv_videoCount.setText(String.valueOf(videoCount));
            tv_audioCount.setText(String.valueOf(audioCount));
            tv_docsCount.setText(String.valueOf(documentCount));
            tv_weblinkCount.setText(String.valueOf(webDocumentCount));

            if (selectedSubTopic.getWebDocumentArray() != null) {
                weblinkList.addAll(selectedSubTopic.getWebDocumentArray());
            }

            if (selectedSubTopic.getAudioArray() != null) {
                audioList.addAll(selectedSubTopic.getAudioArray());
            }

            if (selectedSubTopic.getVideoArray() != null) {
                videoList.addAll(selectedSubTopic.getVideoArray());
            }

            if (selectedSubTopic.getDocumentArray() != null) {
                docList.addAll(selectedSubTopic.getDocumentArray());
            }

            // Same video-first default as the other two populate methods.
            displayList.clear();
            displayList.addAll(videoList);
            adapter.setContentType("VIDEO");
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility(displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
            showOnlySection(view_videos, view_audio, view_doc, view_weblink);

        }
    }

    /*
    * Reading Extras to determine
    * Screen
    * Type - i.e Chapter/Topic/Sub Topic
    * */

    private void readIntentExtras() {
        // The screen key is read from a string resource while TYPE is a literal key;
        // openTopicOrSubTopicList writes both keys for the next screen.
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }

        // The title is replaced only when screen is non-empty; otherwise the toolbar keeps its
        // existing title.
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen)) {
            getSupportActionBar().setTitle(screen);
        }
    }

    /*
    * Updating visibility
    * i.e showing Selected View hiding other views*/
    private void showOnlySection(View view1, View view2, View view3, View view4) {
        // Callers pass the tab indicators in different orders. Only the first argument matters, as
        // it is the single one made visible.
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
    }

    /**
     * Applying Typeface to Text View
     */
    private void applyTypeface() {
        // One typeface is used for every label here; initLists later overrides it on tv_noData.
        Typeface typeface = AppUtil.getOpenSansTypeface(this);

        tv_chapter.setTypeface(typeface);
        tv_chapter_text.setTypeface(typeface);
        tv_topic_subtopic.setTypeface(typeface);
        tv_topic_subtopic_count.setTypeface(typeface);
        tv_summary.setTypeface(typeface);
        tv_summary_text.setTypeface(typeface);

        tv_video.setTypeface(typeface);
        tv_docs.setTypeface(typeface);
        tv_weblink.setTypeface(typeface);
        tv_audio.setTypeface(typeface);

        tv_noData.setTypeface(typeface);
        tv_latest_resouces.setTypeface(typeface);

        tv_weblinkCount.setTypeface(typeface);
        tv_docsCount.setTypeface(typeface);
        tv_audioCount.setTypeface(typeface);
        tv_videoCount.setTypeface(typeface);
    }

    /**
     * This method is a Override to Activity
     *
     * @param savedInstanceState references the state parameters
     */
    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound only after setContentView. readIntentExtras must precede
        // loadContent because TYPE picks the branch, and initLists must precede loadContent
        // because the populate methods write into the lists and the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning_details);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        applyTypeface();
        initLists();
        loadContent();

    }


    /**
     * For a chapter, opens the list screen with TYPE "TOPIC" and its topics. For a topic, opens it
     * with "SUB_TOPIC" and its subtopics. Null or empty children show a message instead, and any
     * other type does nothing.
     */
    public void openTopicOrSubTopicList() {
        Intent intent = null;
        String errorMessage = "";
        if (type.equalsIgnoreCase("CHAPTER")) {
            if (selectedChapter != null && selectedChapter.getTopics() != null && selectedChapter.getTopics().size() > 0) {
                // The children are passed through a static field rather than an extra, and it is
                // set before startActivity so the next screen can read it when it starts.
                ELearningTopic_SubTopicActivity.topics = selectedChapter.getTopics();
                intent = new Intent(this, ELearningTopic_SubTopicActivity.class);
                intent.putExtra("TYPE", "TOPIC");
                // Forwards the current title so the child list screen shows the same one.
                intent.putExtra(getString(R.string.screen), screen);
                startActivity(intent);
            } else {
                errorMessage = "No topic available";
                showMessage(errorMessage);
            }

        } else if (type.equalsIgnoreCase("TOPIC")) {
            if (selectedTopic != null && selectedTopic.getSubtopicArray() != null && selectedTopic.getSubtopicArray().size() > 0) {
                ELearningTopic_SubTopicActivity.subTopics = selectedTopic.getSubtopicArray();
                intent = new Intent(this, ELearningTopic_SubTopicActivity.class);
                intent.putExtra("TYPE", "SUB_TOPIC");
                intent.putExtra(getString(R.string.screen), screen);
                startActivity(intent);
            } else {
                errorMessage = "No sub-topic available";
                showMessage(errorMessage);
            }

        }

    }

    @OnClick(R.id.ll_topic_subtopic)
    public void onTopic_SubTopicClick() {
        openTopicOrSubTopicList();
    }

    /*
    * Assigning Selected List to Adapter
    * Clearing List, Notifying Adapter and
    * Updating UI for Selected Tab.
    * */

    @OnClick(R.id.cl_videos)
    public void onVideoClick() {
        // Each tab handler does the same steps: it refills displayList from its stored list, tells
        // the adapter the content type (VIDEO, DOC, WEBLINK or AUDIO) and notifies it. It then
        // shows the list if it is non-empty, otherwise the no-data text.
        displayList.clear();
        displayList.addAll(videoList);
        adapter.setContentType("VIDEO");
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
        // Only the first indicator, view_videos, becomes visible.
        showOnlySection(view_videos, view_doc, view_weblink, view_audio);
    }

    @OnClick(R.id.cl_docs)
    public void onDocClick() {
        displayList.clear();
        displayList.addAll(docList);
        adapter.setContentType("DOC");
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
        // view_doc is shown and the other three indicators are hidden.
        showOnlySection(view_doc, view_weblink, view_audio, view_videos);
    }

    @OnClick(R.id.cl_weblink)
    public void onWebLinkClick() {
        displayList.clear();
        displayList.addAll(weblinkList);
        adapter.setContentType("WEBLINK");
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
        // view_weblink is shown and the other three indicators are hidden.
        showOnlySection(view_weblink, view_audio, view_videos, view_doc);
    }

    @OnClick(R.id.cl_audio)
    public void onAudioClick() {
        displayList.clear();
        displayList.addAll(audioList);
        adapter.setContentType("AUDIO");
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
        // view_audio is shown and the other three indicators are hidden.
        showOnlySection(view_audio, view_videos, view_doc, view_weblink);
    }
}
