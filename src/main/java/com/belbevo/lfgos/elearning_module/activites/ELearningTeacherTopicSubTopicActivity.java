/*
 * Lists a chapter's topics or a topic's subtopics for a teacher and lets them add or edit entries.
 * The TYPE extra sets the mode: "TOPIC" loads and saves by chapter id through the topic endpoints,
 * and any other value uses topic id through the subtopic endpoints; the same value picks titles
 * and toast texts. Startup reads the extras, builds the views, then loads the user from the local
 * database, and onDataLoaded stores the employee id and fetches the list. The add button and the
 * adapter's edit action open one dialog whose submit posts the form and, on a "Data Saved" reply,
 * closes it and reloads the list.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.adapter.ELearningTeacherTopicSubTopicAdapter;
import com.belbevo.lfgos.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.lfgos.elearning_module.services.ELearningService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ELearningTeacherTopicSubTopicActivity extends BaseActivity implements
        DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    /**
     * Created once in setupViews and shared with the adapter, so loads clear and refill it in
     * place.
     */
    private List<ELearningTeacherModel.ChapterOrTopicData> items;

    private ELearningTeacherTopicSubTopicAdapter adapter;

    /**
     * type and screenName start as empty strings so the checks on them have a value when their
     * extras are absent; chapterOrTopicId stays null without its extra.
     */
    private String screenName = "", type = "", chapterOrTopicId;

    private Context context;

    /**
     * Stays 0 until onDataLoaded finds a user row, and it is sent with each save.
     */
    private int employeeId;

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_elearning_teacher_topic_subtopic);

        ButterKnife.bind(this);

        context = this;

        setupToolbar();

        // Must run before setupViews, which reads type to pick the title text.
        readIntentExtras();

        setupViews();

        loadUser();

        setupRefresh();
    }

    private void setupRefresh() {

        srl_swipeToRefresh.setOnRefreshListener(ELearningTeacherTopicSubTopicActivity.this::loadTopics);
    }

    private void readIntentExtras() {

        Intent intent = getIntent();

        // Each extra is read only if present, so missing ones keep the defaults above.
        if (intent.hasExtra("CHAPTER_OR_TOPIC_ID")) {

            chapterOrTopicId = intent.getStringExtra("CHAPTER_OR_TOPIC_ID");
        }

        if (intent.hasExtra("TYPE")) {

            type = intent.getStringExtra("TYPE");
        }

        if (intent.hasExtra(getString(R.string.screen))) {

            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        // The toolbar title is replaced only by a non-empty screen name.
        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName)) {

            getSupportActionBar().setTitle(screenName);
        }
    }

    private void setupViews() {

        items = new ArrayList<>();

        recyclerView.setVisibility(View.VISIBLE);

        tv_noData.setVisibility(View.GONE);

        adapter = new ELearningTeacherTopicSubTopicAdapter(this, items);

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tv_noData.setTypeface(AppUtil.getKefaTypeface(this));

        tvTitle.setTypeface(AppUtil.getKefaTypeface(this));

        // A type of "TOPIC" in any case selects the topics title; every other value, including an
        // empty one, selects subtopics.
        tvTitle.setText(getString(type.equalsIgnoreCase("TOPIC") ? R.string.topics :
                R.string.subtopics));
    }

    private void loadUser(){

        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void loadTopics() {

        if (AppUtil.isNetworkAvailable(this)) {

            showProgress(this);

            HashMap<String, String> formMap = new HashMap<>();

            Call<ELearningTeacherModel> call = null;

            // Example: type "TOPIC" with id "7" sends chapterid=7 to the chapter-topic endpoint,
            // while type "SUB_TOPIC" sends topicid=7 to the subtopic endpoint.
            if (type.equalsIgnoreCase("TOPIC")) {

                formMap.put("chapterid", String.valueOf(chapterOrTopicId));

                call = ELearningService.getELearningServiceApi().getChapterTopicDetails(formMap);

            } else {

                formMap.put("topicid", String.valueOf(chapterOrTopicId));

                call = ELearningService.getELearningServiceApi().getSubtopicDetails(formMap);
            }

            if (call != null) {

                call.enqueue(new Callback<ELearningTeacherModel>() {
                    @Override
                    public void onFailure(Call<ELearningTeacherModel> call,
                                            Throwable t) {
                        hideProgress();

                        srl_swipeToRefresh.setRefreshing(false);

                        // The timeout text is shown only for an error message equal to "timeout"
                        // in any case; anything else gives the generic error.
                        showToast(getString(t.getMessage() != null && t.getMessage() != null &&
                                t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out :
                                R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<ELearningTeacherModel> call,
                                       Response<ELearningTeacherModel> response) {

                        hideProgress();

                        srl_swipeToRefresh.setRefreshing(false);

                        ELearningTeacherModel elearningTeacherModel = response.body();

                        // With a body present, the list is cleared even when the expected array is
                        // missing, so the screen then shows the no-data text; a null body keeps
                        // the old items and only shows a toast.
                        if (elearningTeacherModel != null) {

                            items.clear();

                            if (type.equalsIgnoreCase("TOPIC")) {

                                if (elearningTeacherModel.getTopicArray() != null) {

                                    items.addAll(elearningTeacherModel.getTopicArray());
                                }
                            } else {

                                if (elearningTeacherModel.getSubtopicArray() != null) {

                                    items.addAll(elearningTeacherModel.getSubtopicArray());
                                }
                            }

                            if (items.size() > 0) {

                                // Items are shown in reverse of the server order, for example [A,
                                // B, C] becomes [C, B, A].
                                Collections.reverse(items);
                            }

                            adapter.notifyDataSetChanged();

                            tv_noData.setVisibility(items != null && items.size() > 0 ? View.GONE : View.VISIBLE);

                            recyclerView.setVisibility(items != null && items.size() > 0 ? View.VISIBLE : View.GONE);

                        } else {

                            AppUtil.showToastOnUiThread(ELearningTeacherTopicSubTopicActivity.this,
                                    getString(R.string.an_error_occurred));
                        }
                    }
                });
            }
        } else {

            srl_swipeToRefresh.setRefreshing(false);
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    /**
     * Serves both add and edit: a null chapterOrTopicData gives empty fields for a new entry, and
     * a non-null one prefills name and description. btnTitle ("ADD" or "EDIT") only chooses the
     * success toast later. context is cast to Activity for the fonts, so it must be an Activity.
     */
    public void showAddEditDialog(Context context, ELearningTeacherModel.ChapterOrTopicData chapterOrTopicData, String titleStr,
                                String btnTitle) {

        final Dialog dialogOption = new Dialog(context);

        dialogOption.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Not cancelable: back presses and outside taps do not close it, so only Cancel or a
        // confirmed save dismisses it, and a failed save keeps the typed text for a retry.
        dialogOption.setCancelable(false);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View dialogView = layoutInflater.inflate(R.layout.dialog_add_edit_topic_subtopic, null);

        dialogOption.setContentView(dialogView);

        Window window = dialogOption.getWindow();

        // Centers the dialog and stretches it to full width, with its height fitted to the
        // content.
        if (window != null) {

            WindowManager.LayoutParams lp = window.getAttributes();

            lp.gravity = Gravity.CENTER;

            window.setAttributes(lp);

            dialogOption.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        TextView tv_Name = dialogOption.findViewById(R.id.tv_Name);

        TextView tv_title = dialogOption.findViewById(R.id.tv_title);

        TextView tvCancel = dialogOption.findViewById(R.id.tvCancel);

        TextView tv_description = dialogOption.findViewById(R.id.tv_description);

        EditText et_Name = dialogOption.findViewById(R.id.et_Name);

        EditText et_description = dialogOption.findViewById(R.id.et_description);

        Button btn_submit = dialogOption.findViewById(R.id.btn_submit);

        et_Name.setTypeface(AppUtil.getRegularTypeface((Activity) context));

        et_description.setTypeface(AppUtil.getRegularTypeface((Activity) context));

        tv_Name.setTypeface(AppUtil.getBoldTypeface((Activity) context));

        tv_description.setTypeface(AppUtil.getBoldTypeface((Activity) context));

        tv_title.setTypeface(AppUtil.getBoldTypeface((Activity) context));

        btn_submit.setTypeface(AppUtil.getBoldTypeface((Activity) context));

        tvCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) this));

        tv_title.setText(titleStr);

        tv_Name.setText(getString(type.equalsIgnoreCase("TOPIC") ? R.string.topic_name : R.string.sub_topic_name));

        if (chapterOrTopicData != null) {

            // A missing name or description leaves that field empty.
            et_Name.setText(chapterOrTopicData.getName() != null ? chapterOrTopicData.getName() : "");
            et_description.setText(chapterOrTopicData.getDescription() != null ?
                    chapterOrTopicData.getDescription() : "");
        }

        // The dialog's fields and the data are captured so submit can read the typed text and pass
        // the dialog on to be closed after a save.
        btn_submit.setOnClickListener(v -> submitTopicForm(et_description, et_Name,
                chapterOrTopicData, btnTitle, dialogOption, context, v));

        tvCancel.setOnClickListener(v -> dismissDialog(dialogOption, v));

        dialogOption.show();
    }

    private void submitTopicForm(EditText et_description, EditText et_Name,
                                 ELearningTeacherModel.ChapterOrTopicData chapterOrTopicData, String btnTitle, Dialog dialogOption, Context context, View v) {

        String description = et_description.getText().toString();

        String name = et_Name.getText().toString();

        // Only an empty name is rejected; a name made of spaces counts as filled.
        if (name.length() > 0) {

            HashMap<String, String> formMap = new HashMap<>();

            if (type.equalsIgnoreCase("TOPIC")) {

                // id is "" for a new entry (null data) or for data without an id, and the existing
                // id when editing; for example, editing an entry with id "12" sends id=12.
                formMap.put("id", chapterOrTopicData != null && (chapterOrTopicData.getId() == null)
                        ? "" : (chapterOrTopicData != null ?
                        chapterOrTopicData.getId() : ""));

                formMap.put("name", name);

                formMap.put("description", description);

                // The parent key is chapterid here and topicid in the other branch, and both take
                // this screen's id extra.
                formMap.put("chapterid", chapterOrTopicId);

            } else {

                formMap.put("id", chapterOrTopicData != null && (chapterOrTopicData.getId() == null)
                        ? "" : (chapterOrTopicData != null ?
                        chapterOrTopicData.getId() : ""));

                formMap.put("name", name);

                formMap.put("description", description);

                formMap.put("topicid", chapterOrTopicId);
            }

            // employeeid is added in both modes and is 0 if no user was loaded.
            formMap.put("employeeid", String.valueOf(employeeId));

            saveTopicData(formMap, btnTitle, dialogOption);

        } else {

            AppUtil.showToastOnUiThread(context, "Please enter name.");
        }
    }

    /**
     * The clicked view is not used; Cancel just closes the dialog without saving.
     */
    private static void dismissDialog(Dialog dialogOption, View v) {

        dialogOption.dismiss();
    }

    private void saveTopicData(HashMap<String, String> formMap, String btnTitle, Dialog dialogOption) {

        if (AppUtil.isNetworkAvailable(this)) {

            showProgress(this);

            // Saves go through the alternate service, whose reply is read as a raw string and
            // parsed as JSON below.
            Call<String> call = null;

            if (type.equalsIgnoreCase("TOPIC")) {
                call = ELearningService.getELearningServiceApiAlternate().addTopic(formMap);
            } else {
                call = ELearningService.getELearningServiceApiAlternate().addSubtopic(formMap);
            }

            if (call != null) {

                call.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call,
                                            Throwable t) {
                        hideProgress();

                        // On failure the dialog stays open with the user's input.
                        showToast(getString(t.getMessage() != null && t.getMessage() != null &&
                                t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out :
                                R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<String> call,
                                       Response<String> response) {

                        hideProgress();

                        String status = response.body();

                        // Success needs a JSON object whose "msg" equals "Data Saved" in any case.
                        // Any other msg is shown as is, a missing msg or an unparsable body gives
                        // the generic error, and a null body gives the no-data message.
                        if (status != null) {

                            try {

                                JSONObject jsonObject = new JSONObject(status);

                                if (jsonObject.has("msg")) {

                                    String msg = jsonObject.getString("msg");

                                    if (msg.equalsIgnoreCase("Data Saved")) {

                                        if (type.equalsIgnoreCase("TOPIC")) {

                                            // A btnTitle of "EDIT" means the dialog came from an
                                            // existing entry, so the update text is shown instead
                                            // of the added text.
                                            if (btnTitle.equalsIgnoreCase("EDIT")) {

                                                showToast("Data Updated Successfully.");
                                            } else {

                                                showToast("Topic Added Successfully.");
                                            }
                                        } else {

                                            if (btnTitle.equalsIgnoreCase("EDIT")) {

                                                showToast("Data Updated Successfully.");
                                            } else {

                                                showToast("Sub Topic Added Successfully.");
                                            }
                                        }

                                        // The dialog is closed and the list fetched again only
                                        // after a confirmed save, so the new or edited entry then
                                        // appears.
                                        dialogOption.dismiss();

                                        loadTopics();

                                    } else {

                                        showToast(msg);
                                    }
                                } else {

                                    showToast(getString(R.string.an_error_occurred));
                                }

                            }catch (Exception ex) {

                                // The exception text is also printed to standard output before the
                                // generic toast.
                                System.out.println("::::: Exception: " + ex.getMessage());

                                showToast(getString(R.string.an_error_occurred));

                            }
                        } else {

                            showToast(getString(R.string.no_data_available));
                        }
                    }
                });
            }
        } else {

            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    /**
     * ButterKnife routes taps on the add button here. It opens the dialog with no data, so the
     * form is empty and the save sends an empty id.
     */
    @OnClick(R.id.fab_add)
    public void addChapter() {

        showAddEditDialog(this, null, getString(type.equalsIgnoreCase("TOPIC") ?
                        R.string.add_new_topic : R.string.add_new_sub_topic),
                "ADD");
    }

    @Override
    public void onCommonAction(Object index) {

    }

    /**
     * The adapter passes the row position as an Integer and an action label as a String; the label
     * decides between editing the row and opening it.
     */
    @Override
    public void onCommonActionWithData(Object position, Object btnTitle) {

        int index = (int) position;

        String btnText = (String) btnTitle;

        ELearningTeacherModel.ChapterOrTopicData chapterOrTopic = items.get(index);

        // "FOR_EDIT" in any case opens the prefilled dialog. Any other label opens the row's
        // subtopics, except when type is "SUB_TOPIC", where nothing happens.
        if (btnText.equalsIgnoreCase("FOR_EDIT")) {

            showAddEditDialog(this, chapterOrTopic,
                    getString(type.equalsIgnoreCase("TOPIC") ? R.string.edit_topic_info :
                            R.string.edit_sub_topic_info), "EDIT");

        } else if(!type.equalsIgnoreCase("SUB_TOPIC")) {

            // Reopens this same activity in subtopic mode with the tapped topic's id as parent,
            // passing the current screen name so the toolbar title stays the same.
            final Intent intent = new Intent(this, ELearningTeacherTopicSubTopicActivity.class);
            intent.putExtra("TYPE", "SUB_TOPIC");
            intent.putExtra("CHAPTER_OR_TOPIC_ID", chapterOrTopic.getId());
            intent.putExtra(getString(R.string.screen), screenName);
            startActivity(intent);
        }
    }

    @Override
    public void onDataLoaded(List<?> data, Object modelClass) {

        // Only user results start the load; with no user row, employeeId keeps its value and the
        // list is still requested.
        if (modelClass == User.class) {

            if (data.size() > 0) {

                employeeId = ((User) data.get(0)).getEmployeeId();
            }

            loadTopics();
        }
    }
}
