/*
 * Lets a teacher browse, add and edit chapters for one class. The class id and screen title come
 * from the launching intent, and the user is loaded from the local database to get the employee
 * id. One network call then returns both the class's subjects and all its chapters. Subjects feed
 * a filter spinner whose first entry means all, and filterChapters copies matching chapters from
 * allChapters into the list the adapter shows, in reverse order. Adapter clicks come back through
 * onCommonActionWithData to open the edit dialog or the topic screen, and a saved chapter triggers
 * a full reload.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.adapter.ELearningTeacherChaptersAdapter;
import com.belbevo.lfgos.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.lfgos.elearning_module.services.ELearningService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ELearningTeacherChaptersActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @BindView(R.id.sp_subject)
    Spinner sp_subject;

    @BindView(R.id.tv_subject)
    TextView tv_subject;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * chapters is the filtered, reversed list handed to the adapter. allChapters keeps every
     * chapter from the last fetch and is the only source filterChapters reads from.
     */
    private List<ELearningTeacherModel.ChapterOrTopicData> chapters;
    private List<ELearningTeacherModel.ChapterOrTopicData> allChapters;
    /**
     * Subjects in server order. Both spinners put one header entry before them, so spinner
     * position p maps to index p - 1 here.
     */
    private List<ELearningTeacherModel.ClassOrSubjectData> classOrSubjects;
    /**
     * Two parallel lists built together. subjectNames drives the filter spinner and starts with
     * "All"; subjectLabels drives the dialog spinner and starts with "Select Subject".
     */
    private List<String> subjectNames = new ArrayList<>(), subjectLabels = new ArrayList<>();
    private ELearningTeacherChaptersAdapter adapter;
    private Context context;
    private int employeeId;
    /**
     * Taken from the CLASS_ID extra and stays null if that extra is absent. It is sent on every
     * fetch and every save.
     */
    private String classId;
    /**
     * Kept so it can be passed on to the topic screen as its title.
     */
    private String screenName = "";

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning_teacher);
        ButterKnife.bind(this);
        context = this;
        setupToolbar();
        readIntentExtras();
        initViews();
        fetchUser();
        setupListeners();
    }

    private void setupListeners() {
        // Swipe-to-refresh refetches subjects and chapters with the ids already loaded.
        srl_swipeToRefresh.setOnRefreshListener(this::loadChapters);

        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so it means no filter. Position 3, for example,
                // filters by classOrSubjects index 2.
                if (position != 0) {
                    filterChapters(position - 1);
                } else {
                    filterChapters(-1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("CLASS_ID")) {
            classId = intent.getStringExtra("CLASS_ID");
        }
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        if (getActionBarHelper() != null && screenName != null && !TextUtils.isEmpty(screenName)) {
            getActionBarHelper().setTitle(screenName);
        }
    }

    private void initViews() {
        // All lists exist before the adapter and spinner use them, and the adapter keeps this
        // chapters instance for its lifetime.
        allChapters = new ArrayList<>();
        chapters = new ArrayList<>();
        classOrSubjects = new ArrayList<>();
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        adapter = new ELearningTeacherChaptersAdapter(this, chapters);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A placeholder entry shown until a fetch returns at least one subject.
        subjectNames.add("No Subject Available.");
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(this, subjectNames);
        sp_subject.setAdapter(customSpinnerAdapter);
        tv_noData.setTypeface(AppUtil.getKefaTypeface(this));
        tv_subject.setTypeface(AppUtil.getKefaTypeface(this));
    }

    private void fetchUser() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void populateSubjectSpinner() {
        // With no subjects, the old entries such as the placeholder are kept, but the spinner
        // adapter is still rebuilt below.
        if (classOrSubjects != null && classOrSubjects.size() > 0) {
            subjectNames.clear();
            subjectLabels.clear();
            subjectNames.add("All");
            subjectLabels.add("Select Subject");
            for (ELearningTeacherModel.ClassOrSubjectData item : classOrSubjects) {
                // A subject without a name gets the na text in both lists, so positions stay
                // aligned with classOrSubjects.
                subjectNames.add(item.getName() != null ? item.getName() : getString(R.string.na));
                subjectLabels.add(item.getName() != null ? item.getName() : getString(R.string.na));
            }
        }

        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(this, subjectNames);
        sp_subject.setAdapter(customSpinnerAdapter);
    }

    private void loadChapters() {
        if (AppUtil.isNetworkAvailable(this)) {
            showProgress(this);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("employeeid", String.valueOf(employeeId));
            hashMap.put("classid", String.valueOf(classId));

            Call<ELearningTeacherModel> eLearningTeacherModelCall = ELearningService.getELearningServiceApi().getSubjectChapterDetails(hashMap);

            if (eLearningTeacherModelCall != null) {
                eLearningTeacherModelCall.enqueue(new Callback<ELearningTeacherModel>() {
                    @Override
                    public void onResponse(Call<ELearningTeacherModel> call, Response<ELearningTeacherModel> response) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        ELearningTeacherModel eLearningTeacherModel = response.body();
                        if (eLearningTeacherModel != null) {
                            // Each array replaces its list only when present. A response missing
                            // one array keeps the previous contents of that list.
                            if (eLearningTeacherModel.getChapterArray() != null) {
                                allChapters.clear();
                                allChapters.addAll(eLearningTeacherModel.getChapterArray());
                            }
                            if (eLearningTeacherModel.getSubjectArray() != null) {
                                classOrSubjects.clear();
                                classOrSubjects.addAll(eLearningTeacherModel.getSubjectArray());
                            }

                            // Rebuilding the spinner and then filtering with -1 shows all chapters
                            // after every successful fetch.
                            populateSubjectSpinner();
                            filterChapters(-1);
                        } else {
                            AppUtil.showToastOnUiThread(ELearningTeacherChaptersActivity.this, getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(Call<ELearningTeacherModel> call, Throwable t) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        // A message equal to "timeout", ignoring case, gets the time-out text;
                        // anything else gets the generic error.
                        showToast(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? getString(R.string.time_out) : getString(R.string.an_error_occurred));
                    }
                });
            }
        } else {
            srl_swipeToRefresh.setRefreshing(false);
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    /**
     * position is an index into classOrSubjects, or -1 for all chapters.
     */
    private void filterChapters(final int position) {
        // Nothing is rebuilt while there are no subjects, so chapters keeps its earlier contents
        // and only the visibility below is updated.
        if (classOrSubjects.size() > 0) {
            chapters.clear();
            if (position != -1) {
                String subId = classOrSubjects.get(position).getId();
                for (ELearningTeacherModel.ChapterOrTopicData chapter : allChapters) {
                    String chapterSubId = chapter.getSubjectId();
                    // Subject ids are matched ignoring case. Chapters without a subject id never
                    // match a specific subject, but they do appear under -1.
                    if (chapterSubId != null && chapterSubId.equalsIgnoreCase(subId)) {
                        chapters.add(chapter);
                    }
                }
            } else {
                chapters.addAll(allChapters);
            }

            if (chapters.size() > 0) {
                // Reversing shows the server order backwards: chapters received as A, B, C are
                // listed C, B, A. Click positions refer to this reversed list.
                Collections.reverse(chapters);
            }

            adapter.notifyDataSetChanged();
        }
        // The empty-state text and the list are toggled as opposites, based on the final size.
        tv_noData.setVisibility(chapters != null && chapters.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(chapters != null && chapters.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * type is "ADD" or "EDIT" and only picks the success toast. chapter is null when adding, and
     * position is the chapter's subject index in classOrSubjects or -1.
     */
    public void showChapterDialog(Context context, final String type, final ELearningTeacherModel.ChapterOrTopicData chapter, int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancellable, so it closes only through the cancel control or a
        // successful save.
        dialog.setCancelable(false);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_add_edit_chapter, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A one-element array lets the anonymous listener update a value that the submit lambda
        // reads later. It starts empty, which fails validation until a subject is picked.
        final String[] subjectId = {""};
        TextView nameLabel = dialog.findViewById(R.id.tv_Name);
        TextView title = dialog.findViewById(R.id.tv_title);
        TextView cancel = dialog.findViewById(R.id.tvCancel);
        TextView descriptionLabel = dialog.findViewById(R.id.tv_description);
        TextView chapterNoLabel = dialog.findViewById(R.id.tv_chapter_no);
        TextView subjectLabel = dialog.findViewById(R.id.tv_subject);
        EditText name = dialog.findViewById(R.id.et_Name);
        EditText description = dialog.findViewById(R.id.et_description);
        EditText chapterNo = dialog.findViewById(R.id.et_chapter_no);
        Spinner subject = dialog.findViewById(R.id.sp_subject);
        Button submit = dialog.findViewById(R.id.btn_submit);

        // The casts assume context is an Activity, which holds for the callers here because they
        // pass this.
        name.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        description.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        chapterNo.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        subjectLabel.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        chapterNoLabel.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        nameLabel.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        descriptionLabel.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        title.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        submit.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        cancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(ELearningTeacherChaptersActivity.this));

        int label = R.string.add_new_chapter;
        nameLabel.setText(getString(R.string.chapter_name));

        // Uses subjectLabels, so index 0 of this spinner is the "Select Subject" header.
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(this, subjectLabels);
        subject.setAdapter(customSpinnerAdapter);

        if (chapter != null) {
            name.setText(chapter.getName() != null ? chapter.getName() : "");
            description.setText(chapter.getDescription() != null ? chapter.getDescription() : "");
            chapterNo.setText(chapter.getChapterNo() != null ? chapter.getChapterNo() : "");
            // The header takes index 0, so subject index i is selected as spinner position i + 1.
            if (position != -1) {
                subject.setSelection(position + 1);
            }
            // The title switches to the edit text only when a chapter is given.
            label = R.string.edit_chapter_info;
        }

        title.setText(label);

        subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // The same one-entry shift as the filter spinner: position 2 picks
                    // classOrSubjects index 1, and the header clears the id.
                    subjectId[0] = classOrSubjects.get(position - 1).getId();
                } else {
                    subjectId[0] = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submit.setOnClickListener(v -> saveChapter(description, name, chapterNo, subjectId, chapter, type, dialog, v));
        cancel.setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Reads the three fields, validates them and builds the request map. An id entry is added only
     * for an existing chapter, and a null id is sent as empty.
     */
    private void saveChapter(EditText description, EditText name, EditText chapterNo, String[] subjectId, ELearningTeacherModel.ChapterOrTopicData chapter, String type, Dialog dialog, View v) {
        String str_description = description.getText().toString();
        String str_name = name.getText().toString();
        String str_chapterNo = chapterNo.getText().toString();
        if (validateChapter(str_name, str_chapterNo, subjectId[0])) {
            HashMap<String, String> hashMap = new HashMap<>();
            if (chapter != null) {
                String chapterId = chapter.getId();
                hashMap.put("id", chapterId == null ? "" : chapterId);
            }
            hashMap.put("subjectid", subjectId[0] != null ? subjectId[0] : "");
            hashMap.put("name", str_name);
            hashMap.put("description", str_description);
            hashMap.put("classid", classId);
            hashMap.put("employeeid", String.valueOf(employeeId));
            hashMap.put("chapter_no", str_chapterNo);

            submitChapter(hashMap, type, dialog);
        }
    }

    /**
     * Uses the alternate service, whose reply is a raw string parsed here as JSON.
     */
    private void submitChapter(HashMap<String, String> hashMap, final String type, final Dialog dialog) {
        if (AppUtil.isNetworkAvailable(this)) {
            showProgress(this);
            Call<String> call = ELearningService.getELearningServiceApiAlternate().addChapter(hashMap);
            if (call != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideProgress();
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.has("msg")) {
                                    String msg = jsonObject.getString("msg");
                                    // Only a msg of "Data Saved", ignoring case, counts as
                                    // success. Any other msg is shown as is and leaves the dialog
                                    // open for another try.
                                    if (msg.equalsIgnoreCase("Data Saved")) {
                                        // Only "EDIT" gets the update text; any other type,
                                        // including "ADD", gets the added text.
                                        if (type.equalsIgnoreCase("EDIT")) {
                                            showToast("Data Updated Successfully.");
                                        } else {
                                            showToast("Chapter Added Successfully.");
                                        }
                                        dialog.dismiss();
                                        // Success reloads everything from the server, which also
                                        // rebuilds the spinner and shows all chapters again.
                                        loadChapters();
                                    } else {
                                        showToast(msg);
                                    }
                                } else {
                                    showToast(getString(R.string.an_error_occurred));
                                }
                            } catch (Exception e) {
                                System.out.println("::::: Exception: " + e.getMessage());
                                showToast(getString(R.string.an_error_occurred));
                            }
                        } else {
                            showToast(getString(R.string.no_data_available));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideProgress();
                        showToast(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? getString(R.string.time_out) : getString(R.string.an_error_occurred));
                    }
                });
            }
        } else {
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    /**
     * Checks in a fixed order and reports only the first problem: subject, then chapter number,
     * then name. The description may be empty. Empty means length 0, so whitespace-only text
     * passes.
     */
    private boolean validateChapter(String name, String chapterNo, String subjectId) {
        String msg;
        if (subjectId.length() == 0) {
            msg = "Please select subject.";
        } else if (chapterNo.length() == 0) {
            msg = "Please enter chapter no.";
        } else if (name.length() == 0) {
            msg = "Please enter chapter name.";
        } else {
            return true;
        }

        showToast(msg);
        return false;
    }

    @Override
    public void onDataLoaded(List<?> data, Object object) {
        // Only the user load is handled. employeeId stays 0 if no user row exists, and the fetch
        // still runs.
        if (object == User.class) {
            if (data.size() > 0) {
                User user = (User) data.get(0);
                employeeId = user.getEmployeeId();
            }
            loadChapters();
        }
    }

    @Override
    public void onCommonAction(Object data) {

    }

    @Override
    public void onCommonActionWithData(Object positionObject, Object typeObject) {
        // The position indexes chapters, the filtered and reversed list the adapter shows, not
        // allChapters.
        int position = (int) positionObject;
        ELearningTeacherModel.ChapterOrTopicData clickedChapter = chapters.get(position);
        String type = (String) typeObject;
        // Only "FOR_EDIT", ignoring case, opens the editor; every other type opens the topic
        // screen.
        if (type.equalsIgnoreCase("FOR_EDIT")) {
            editChapter(clickedChapter);
        } else {
            String chapterId = clickedChapter.getId();
            // A chapter without an id is ignored here, since the topic screen is opened with that
            // id.
            if (chapterId != null) {
                Intent intent = new Intent(this, ELearningTeacherTopicSubTopicActivity.class);
                intent.putExtra("TYPE", "TOPIC");
                intent.putExtra("CHAPTER_OR_TOPIC_ID", chapterId);
                intent.putExtra(getString(R.string.screen), screenName);
                startActivity(intent);
            }
        }
    }

    /**
     * Finds the chapter's subject in classOrSubjects so the dialog can preselect it. With no
     * subject id or no match, it falls back to -1 and the dialog starts on the header.
     */
    private void editChapter(ELearningTeacherModel.ChapterOrTopicData chapter) {
        if (chapter != null) {
            String subjectId = chapter.getSubjectId();
            if (subjectId != null && subjectId.length() > 0) {
                for (int i = 0; i < classOrSubjects.size(); i++) {
                    if (subjectId.equalsIgnoreCase(classOrSubjects.get(i).getId())) {
                        showChapterDialog(this, "EDIT", chapter, i);
                        return;
                    }
                }
            }
        }
        showChapterDialog(this, "EDIT", chapter, -1);
    }

    /**
     * Opens the same dialog empty, in add mode.
     */
    @OnClick(R.id.fab_add)
    public void addChapter() {
        showChapterDialog(this, "ADD", null, -1);
    }
}
