/*
 * Shows the details of one e-learning chapter, topic or sub-topic and lets the user add, edit,
 * delete, schedule, publish or hide its audio, document, video and web-link resources. onCreate
 * reads the intent, fills one list per resource kind from whichever static model matches the TYPE
 * extra, and shows the video list first. The tab handlers then change which list feeds the shared
 * adapter. Adapter callbacks either open the add/edit dialog or send a form request through
 * executeRequest. The dialog's submit path runs isValidInput and then saveContent, using the file
 * path, name and type picked through onActivityResult. A reply whose msg marks success reopens the
 * chapters screen with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.adapter.EContentDetailsAdapter;
import com.belbevo.lfgos.elearning_module.domain.EContentCommonData;
import com.belbevo.lfgos.elearning_module.domain.EContentModel;
import com.belbevo.lfgos.elearning_module.services.EContentService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.FileInfo;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.calender.MyCalendar;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EContentDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.EContentClickListener, Listeners.UploadFilesOrMediaListener {

    /**
     * These three static models are read here but never assigned in this class. The loader and
     * saveContent branch chosen by the TYPE extra need the matching one to be non-null:
     * chaptersData for CHAPTER, topicData for TOPIC, and subTopicData for anything else. If the
     * matching model is null, its loader shows nothing.
     */
    public static EContentModel.ChaptersData chaptersData;
    public static EContentModel.EContentTopicData topicData;
    public static EContentModel.EContentSubTopicData subTopicData;
    /**
     * Holds the TYPE extra, such as CHAPTER or TOPIC, and decides which model is loaded and which
     * ids are sent. It is a different value from the ADD/EDIT string that is passed as a parameter
     * named type into showAddEditDialog and saveContent, where it shadows this field.
     */
    private String type = "";
    private String screen = "";
    /**
     * Comes from the SUBTOPIC_CHAPTER_ID extra. It is used only when saving from a sub-topic,
     * because that is the only level whose chapter id is not read from a model here.
     */
    private String subTopicChapterId;
    private EContentDetailsAdapter adapter;
    /**
     * The adapter is built around this same list instance, so the tab handlers and loaders only
     * clear and refill it. If the field were given a new list, the adapter would keep showing the
     * old one.
     */
    private List<EContentCommonData> displayList;
    /**
     * Index 0 is the spinner placeholder. Indexes 1 to 4 (Audio, Document, Video, WebLink) are the
     * numeric type codes that selectedType, isValidInput, saveContent and openFilePicker switch
     * on. initLists replaces this initial empty list.
     */
    private List<String> typeOptions = new ArrayList<>();
    /**
     * Each list is filled once by the loader and is only read by the tab handlers afterwards. The
     * counts shown on screen come from the model's count getters, not from the sizes of these
     * lists.
     */
    private List<EContentCommonData> audioList, videoList, docList, webLinkList;
    @BindView(R.id.view_videos)
    View view_videos;
    @BindView(R.id.view_doc)
    View view_doc;
    @BindView(R.id.view_weblink)
    View view_weblink;
    @BindView(R.id.view_audio)
    View view_audio;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_topic_subtopic)
    LinearLayout ll_topic_subtopic;
    @BindView(R.id.cl_weblink)
    ConstraintLayout cl_weblink;
    @BindView(R.id.cl_docs)
    ConstraintLayout cl_docs;
    @BindView(R.id.cl_videos)
    ConstraintLayout cl_videos;
    @BindView(R.id.cl_audio)
    ConstraintLayout cl_audio;
    @BindView(R.id.tv_audioCount)
    TextView tv_audioCount;
    @BindView(R.id.tv_videoCount)
    TextView tv_videoCount;
    @BindView(R.id.tv_weblinkCount)
    TextView tv_weblinkCount;
    @BindView(R.id.tv_docsCount)
    TextView tv_docsCount;
    @BindView(R.id.tv_chapter)
    TextView tv_chapter;
    @BindView(R.id.tv_chapter_text)
    TextView tv_chapter_text;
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
    @BindView(R.id.tv_docs)
    TextView tv_docs;
    @BindView(R.id.tv_weblink)
    TextView tv_weblink;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_latest_resouces)
    TextView tv_latest_resouces;
    @BindView(R.id.tv_swipe)
    TextView tv_swipe;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * fileName and filePath describe the file picked for the open dialog. showAddEditDialog resets
     * both to null. An empty filePath means a pick was rejected for size, and saveContent and
     * isValidInput treat it the same as no file.
     */
    private String fileName;
    private String filePath;
    /**
     * Points at the file-name label of the most recently opened dialog, so onActivityResult can
     * show the picked name there.
     */
    private TextView tvFileName;
    /**
     * Holds the value from AppUtil.getMimeType or FileInfo.getFileType for the picked file. It is
     * sent as a plain-text form field with file uploads.
     */
    private String fileExtension;
    /**
     * Stays 0 until onDataLoaded receives the user record. Every add, delete, schedule and publish
     * request sends its current value.
     */
    private int employeeId;
    /**
     * Holds the type code (see typeOptions) for the open dialog. It is -1 when no type is known,
     * which routes validation to the title-and-url rule and means saveContent builds no request.
     */
    private int selectedType;

    /**
     * This row is bound to the topic or sub-topic count. openTopicOrSubTopicList decides whether
     * there is anything to open.
     */
    @OnClick(R.id.ll_topic_subtopic)
    public void onTopic_SubTopicClick() {
        openTopicOrSubTopicList();
    }

    /**
     * Passing a null item and -1 puts the dialog in add mode, with the type spinner visible and
     * the resource fields hidden until a type is chosen.
     */
    @OnClick(R.id.ivAdd)
    public void addChapter() {
        showAddEditDialog(this, "ADD", null, -1);
    }

    /**
     * Picks the value that stands for an item's existing attachment. It returns attachData unless
     * that is null, empty or "{}", then falls back to the url, and otherwise returns an empty
     * string. For example, with attachData "{}" and url "u" the result is "u". A null item, as in
     * add mode, always gives "", so a new audio or document needs a picked file.
     */
    private String getContentDescription(EContentCommonData item) {
        if (item != null) {
            String description = item.getAttachData(), url = item.getUrl();
            if (description != null && description.length() > 0 && !description.equalsIgnoreCase("{}")) {
                return description;
            } else if (url != null && url.length() > 0) {
                return url;
            }
        }
        return "";
    }

    /**
     * Builds and shows the add/edit dialog. In edit mode, item is non-null and selectedTypeIndex
     * fixes the kind, so the spinner row is hidden. In add mode the spinner chooses the kind. The
     * type argument (ADD or EDIT) is only passed through to saveContent to pick the success toast.
     * context is cast to Activity for typefaces, so it must be an Activity.
     */
    public void showAddEditDialog(Context context, String type, EContentCommonData item, int selectedTypeIndex) {
        // Resetting the pick state here stops a file chosen in an earlier dialog from being
        // uploaded with this one.
        this.selectedType = selectedTypeIndex;
        this.filePath = null;
        this.fileName = null;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by tapping outside it. It closes only through the cancel
        // label or a successful save in saveContent.
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_add_edit_econtent, null);
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Views
        TextView tv_main_title = dialog.findViewById(R.id.tv_main_title);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tv_description = dialog.findViewById(R.id.tv_description);
        TextView tv_type = dialog.findViewById(R.id.tv_type);
        TextView tv_url = dialog.findViewById(R.id.tv_url);
        TextView tv_attach = dialog.findViewById(R.id.tv_attach);
        // Stored in a field rather than a local so that onActivityResult, which runs after the
        // picker returns, can write the chosen file name into this dialog.
        tvFileName = dialog.findViewById(R.id.tv_fileName);

        ImageView iv_attach = dialog.findViewById(R.id.iv_attach);

        LinearLayout ll_resource_field = dialog.findViewById(R.id.ll_resource_field);
        LinearLayout llAttach = dialog.findViewById(R.id.llAttach);
        LinearLayout llType = dialog.findViewById(R.id.llType);
        final LinearLayout llUrl = dialog.findViewById(R.id.llUrl);
        LinearLayout llTitle = dialog.findViewById(R.id.llTitle);

        EditText et_description = dialog.findViewById(R.id.et_description);
        EditText et_title = dialog.findViewById(R.id.et_title);
        EditText et_url = dialog.findViewById(R.id.et_url);

        Spinner sp_type = dialog.findViewById(R.id.sp_type);

        Button btn_submit = dialog.findViewById(R.id.btn_submit);

        //Type Faces
        et_description.setTypeface(AppUtil.getRegularTypeface(((Activity) context)));
        et_url.setTypeface(AppUtil.getRegularTypeface(((Activity) context)));
        et_title.setTypeface(AppUtil.getRegularTypeface(((Activity) context)));

        tvFileName.setTypeface(AppUtil.getBoldTypeface(((Activity) context)));
        tv_attach.setTypeface(AppUtil.getBoldTypeface(((Activity) context)));
        tv_type.setTypeface(AppUtil.getBoldTypeface(((Activity) context)));
        tv_description.setTypeface(AppUtil.getBoldTypeface(((Activity) context)));
        tv_main_title.setTypeface(AppUtil.getBoldTypeface(((Activity) context)));
        tv_url.setTypeface(AppUtil.getBoldTypeface(((Activity) context)));
        tv_title.setTypeface(AppUtil.getBoldTypeface(((Activity) context)));
        btn_submit.setTypeface(AppUtil.getBoldTypeface(((Activity) context)));

        tvCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(EContentDetailsActivity.this));

        // Both rows start hidden. They are revealed only once a type is known, either here in edit
        // mode or by the spinner listener in add mode.
        ll_resource_field.setVisibility(View.GONE);
        llAttach.setVisibility(View.GONE);

        if (item != null) {
            et_title.setText(item.getTitle() != null ? item.getTitle() : "");
            et_description.setText(item.getDescription() != null ? item.getDescription() : "");
            et_url.setText(item.getUrl() != null ? item.getUrl() : "");

            // Stays -1 when onEContentOpen finds no typeOptions entry matching the adapter's
            // content type. In that case the fields are prefilled but the resource section stays
            // hidden.
            if (selectedType != -1) {
                ll_resource_field.setVisibility(View.VISIBLE);
                // typeOptions supplies the label, so an audio item gives the title "Edit Audio
                // Info".
                tv_main_title.setText("Edit " + typeOptions.get(selectedType) + " Info");
                llType.setVisibility(View.GONE);
                // Matches the spinner listener's rules. Audio shows both attach and url rows,
                // document shows attach only, and video and web link show url only. These match
                // the fields isValidInput checks for each kind.
                switch (selectedType) {
                    case 1://AUDIO
                        llAttach.setVisibility(View.VISIBLE);
                        llUrl.setVisibility(View.VISIBLE);
                        break;
                    case 2://DOCUMENT
                        llAttach.setVisibility(View.VISIBLE);
                        llUrl.setVisibility(View.GONE);
                        break;
                    case 3://VIDEO
                        llAttach.setVisibility(View.GONE);
                        llUrl.setVisibility(View.VISIBLE);
                        break;
                    case 4://WEB LINK
                        llAttach.setVisibility(View.GONE);
                        llUrl.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            llType.setVisibility(View.VISIBLE);
            ll_resource_field.setVisibility(View.GONE);
            tv_main_title.setText(R.string.add_new_econtent);
            // The spinner gets an adapter only in add mode. In edit mode its row is hidden, so the
            // listener below has nothing to select.
            sp_type.setAdapter(new CustomSpinnerAdapter(this, typeOptions));
        }

        sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select Type" placeholder. Choosing it hides the fields but
                // leaves selectedType at its last value.
                if (position != 0) {
                    selectedType = position;
                    ll_resource_field.setVisibility(View.VISIBLE);
                    switch (position) {
                        case 1://AUDIO
                            llAttach.setVisibility(View.VISIBLE);
                            llUrl.setVisibility(View.VISIBLE);
                            break;
                        case 2://DOCUMENT
                            llAttach.setVisibility(View.VISIBLE);
                            llUrl.setVisibility(View.GONE);
                            break;
                        case 3://VIDEO
                            llAttach.setVisibility(View.GONE);
                            llUrl.setVisibility(View.VISIBLE);
                            break;
                        case 4://WEB LINK
                            llAttach.setVisibility(View.GONE);
                            llUrl.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Clears the inputs whenever the kind changes, so text typed for one kind is
                    // not submitted as another.
                    et_description.setText("");
                    et_title.setText("");
                    et_url.setText("");
                } else {
                    ll_resource_field.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // The attach icon goes through a storage-permission check before opening a picker, and
        // only audio and document types open one.
        iv_attach.setOnClickListener((vw) -> onAttachClick(context, vw));

        final Dialog finalDialog = dialog;
        // Submission reads the EditText values at click time. The dialog reference lets
        // saveContent close it only after the server confirms the save.
        btn_submit.setOnClickListener(v -> submitForm(et_description, et_title, et_url, item, type, finalDialog, v));

        tvCancel.setOnClickListener(v -> dismissDialog(finalDialog, v));

        dialog.show();
    }

    /**
     * Only dismisses. Any picked file stays in filePath and fileName until the next dialog resets
     * them.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * If AppUtil.checkStoragePermission returns false, nothing opens. The user has to tap the icon
     * again once the permission is granted.
     */
    private void onAttachClick(Context context, View v) {
        if (AppUtil.checkStoragePermission(context)) {
            openFilePicker();
        }
    }

    /**
     * Shows the first view and hides the other three. Callers pass the marker view of the selected
     * tab first, so exactly one of the four marker views is visible after each call.
     */
    private void showOnlyView(View visibleView, View nonVisibleView1, View nonVisibleView2, View nonVisibleView3) {
        visibleView.setVisibility(View.VISIBLE);
        nonVisibleView1.setVisibility(View.GONE);
        nonVisibleView2.setVisibility(View.GONE);
        nonVisibleView3.setVisibility(View.GONE);
    }

    /**
     * Reads the three inputs and the item's existing attachment value, then sends a request only
     * if isValidInput accepts them. On rejection the dialog stays open with a toast explaining
     * why.
     */
    private void submitForm(EditText et_description, EditText et_title, EditText et_url, EContentCommonData item, String type, Dialog dialog, View v) {
        String description = et_description.getText().toString();
        String title = et_title.getText().toString();
        String url = et_url.getText().toString();
        // Comes from getContentDescription, so in edit mode an item that has only a url also
        // counts as already having an attachment.
        String attachData = getContentDescription(item);
        if (this.isValidInput(this.selectedType, title, url, attachData)) {
            this.saveContent(item, description, title, url, this.selectedType, type, dialog);
        }
    }

    /**
     * Builds the request that matches filterType and enqueues it. Audio and document go as
     * multipart, with a file part only when a file was picked. Video and web link go as a form
     * map. The ids come from whichever static model matches this.type (the TYPE extra), not from
     * the type parameter, which is ADD or EDIT. An empty id means a new record.
     */
    private void saveContent(final EContentCommonData item, String description, String title, String url, int filterType, final String type, final Dialog dialog) {
        // Without a network connection only the noInternet toast is shown, and the dialog stays
        // open.
        if (AppUtil.isNetworkAvailable(this)) {
            this.showProgress(this);
            Call<String> requestCall = null;
            String chapterId = "", topicId = "", subTopicId = "", resourceType = "";
            String id = "";
            final String attachData = this.getContentDescription(item);
            final HashMap<String, String> filterMap = new HashMap<>();

            // CHAPTER sends only the chapter id, TOPIC sends topic and chapter ids, and any other
            // type sends sub-topic and topic ids plus the chapter id from the intent extra. Ids
            // that do not apply stay as empty strings.
            if (this.type.equalsIgnoreCase("CHAPTER")) {
                chapterId = EContentDetailsActivity.chaptersData.getChapterId();
                resourceType = "chapter";
            } else if (this.type.equalsIgnoreCase("TOPIC")) {
                topicId = EContentDetailsActivity.topicData.getTopicId();
                chapterId = EContentDetailsActivity.topicData.getChapterId();
                resourceType = "topic";
            } else {
                subTopicId = EContentDetailsActivity.subTopicData.getSubtopicId();
                topicId = EContentDetailsActivity.subTopicData.getTopicId();
                chapterId = this.subTopicChapterId;
                resourceType = "subtopic";
            }
            // In add mode the item is null and id stays "", which is sent as-is.
            if (item != null) {
                id = item.getId();
            }
            // With a picked file, the upload sends the file as the attach_data part, with fileName
            // and fileExtension as text fields and an empty string as the last text field. Without
            // a file, that last field carries the existing attachData instead.
            if (filterType == 1) {//AUDIO
                if (this.filePath != null && this.filePath.length() > 0) {
                    File file = new File(this.filePath);
                    // The part is named attach_data and uses the picked display name as its file
                    // name. The body is read from the path stored by onActivityResult.
                    MultipartBody.Part videoFileMPB = MultipartBody.Part.createFormData("attach_data", this.fileName,
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
                    requestCall = EContentService.getEContentApiAlternate().addAudioWithFile(
                            RequestBody.create(MediaType.parse("text/plain"), url),
                            RequestBody.create(MediaType.parse("text/plain"), chapterId),
                            RequestBody.create(MediaType.parse("text/plain"), topicId),
                            RequestBody.create(MediaType.parse("text/plain"), subTopicId),
                            RequestBody.create(MediaType.parse("text/plain"), resourceType),
                            RequestBody.create(MediaType.parse("text/plain"), description),
                            RequestBody.create(MediaType.parse("text/plain"), title),
                            RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.employeeId)),
                            RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id)),
                            RequestBody.create(MediaType.parse("text/plain"), this.fileName),
                            RequestBody.create(MediaType.parse("text/plain"), this.fileExtension),
                            RequestBody.create(MediaType.parse("text/plain"), ""),
                            videoFileMPB);

                } else {
                    // Edit without a new file: the existing attachment value is resent, so the
                    // server keeps the current attachment.
                    requestCall = EContentService.getEContentApiAlternate().addAudio(
                            RequestBody.create(MediaType.parse("text/plain"), url),
                            RequestBody.create(MediaType.parse("text/plain"), chapterId),
                            RequestBody.create(MediaType.parse("text/plain"), topicId),
                            RequestBody.create(MediaType.parse("text/plain"), subTopicId),
                            RequestBody.create(MediaType.parse("text/plain"), resourceType),
                            RequestBody.create(MediaType.parse("text/plain"), description),
                            RequestBody.create(MediaType.parse("text/plain"), title),
                            RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.employeeId)),
                            RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id)),
                            RequestBody.create(MediaType.parse("text/plain"), attachData));
                }
            } else if (filterType == 2) {//DOCUMENT
                // Documents follow the same file-or-no-file split as audio, but without the url
                // field, because the document dialog hides the url row.
                if (this.filePath != null && this.filePath.length() > 0) {
                    File file = new File(this.filePath);
                    MultipartBody.Part videoFileMPB = MultipartBody.Part.createFormData("attach_data", this.fileName,
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
                    requestCall = EContentService.getEContentApiAlternate().addDocumentWithFile(

                            RequestBody.create(MediaType.parse("text/plain"), chapterId),
                            RequestBody.create(MediaType.parse("text/plain"), topicId),
                            RequestBody.create(MediaType.parse("text/plain"), subTopicId),
                            RequestBody.create(MediaType.parse("text/plain"), resourceType),
                            RequestBody.create(MediaType.parse("text/plain"), description),
                            RequestBody.create(MediaType.parse("text/plain"), title),
                            RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.employeeId)),
                            RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id)),
                            RequestBody.create(MediaType.parse("text/plain"), this.fileName),
                            RequestBody.create(MediaType.parse("text/plain"), this.fileExtension),
                            RequestBody.create(MediaType.parse("text/plain"), ""),
                            videoFileMPB);

                } else {
                    requestCall = EContentService.getEContentApiAlternate().addDocument(

                            RequestBody.create(MediaType.parse("text/plain"), chapterId),
                            RequestBody.create(MediaType.parse("text/plain"), topicId),
                            RequestBody.create(MediaType.parse("text/plain"), subTopicId),
                            RequestBody.create(MediaType.parse("text/plain"), resourceType),
                            RequestBody.create(MediaType.parse("text/plain"), description),
                            RequestBody.create(MediaType.parse("text/plain"), title),
                            RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.employeeId)),
                            RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id)),
                            RequestBody.create(MediaType.parse("text/plain"), attachData));
                }
            } else if (filterType == 3) {//VIDEO
                // Video and web link have no attachment, so they send only the shared fields as a
                // form map under these keys.
                filterMap.put("url", url);
                filterMap.put("chapterid", chapterId);
                filterMap.put("topicid", topicId);
                filterMap.put("subtopicid", subTopicId);
                filterMap.put("type", resourceType);
                filterMap.put("description", description);
                filterMap.put("title", title);
                filterMap.put("employeeid", String.valueOf(this.employeeId));
                filterMap.put("id", String.valueOf(id));
                requestCall = EContentService.getEContentApiAlternate().addVideo(filterMap);
            } else if (filterType == 4) {//WEB LINK
                // Uses the same keys as video. Only the endpoint differs.
                filterMap.put("url", url);
                filterMap.put("chapterid", chapterId);
                filterMap.put("topicid", topicId);
                filterMap.put("subtopicid", subTopicId);
                filterMap.put("type", resourceType);
                filterMap.put("description", description);
                filterMap.put("title", title);
                filterMap.put("employeeid", String.valueOf(this.employeeId));
                filterMap.put("id", String.valueOf(id));
                requestCall = EContentService.getEContentApiAlternate().addWebContent(filterMap);
            }
            // Stays null when filterType is not 1 to 4, for example -1 or 0 when no kind was
            // chosen, and then no request is sent.
            if (requestCall != null) {
                requestCall.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideProgress();
                        // A failure message equal to "timeout", ignoring case, gets the time_out
                        // string. Any other failure, or a null message, gets the generic error.
                        showToast(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideProgress();
                        // A null body shows no_data_available. A body that is not valid JSON is
                        // caught below and shown as the generic error.
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.has("msg")) {
                                    String msg = jsonObject.getString("msg");
                                    // Only "Data Saved", ignoring case, counts as success. Any
                                    // other msg text is shown to the user unchanged, and the
                                    // dialog stays open.
                                    if (msg.equalsIgnoreCase("Data Saved")) {
                                        if (type.equalsIgnoreCase("EDIT")) {
                                            showToast("Data Updated Successfully.");
                                        } else {
                                            showToast("Data Added Successfully.");
                                        }
                                        // CLEAR_TOP returns to the chapters screen. Finishing this
                                        // one makes the lists load again from fresh data on the
                                        // next visit.
                                        Intent intent = new Intent(EContentDetailsActivity.this, EContentChaptersActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        dialog.dismiss();
                                        finish();
                                    } else {
                                        showToast(msg);
                                    }
                                } else {
                                    showToast(getString(R.string.an_error_occurred));
                                }
                            } catch (Exception ex) {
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

    private boolean isValidInput(int selectedType, String title, String url, String attachData) {
        String msg = null;
        switch (selectedType) {
            case 1://AUDIO
            case 2://DOCUMENT
                if (title.length() == 0) {
                    msg = "Please enter title.";
                } else {
                    if (url != null && url.length() > 0
                            && !(url.startsWith("https://") || url.startsWith("http://"))) {
                        msg = "Invalid url.";
                    } else {
                        // Existing attachData is enough on its own, so editing an item that
                        // already has an attachment does not need a new file.
                        if (attachData == null || attachData.length() == 0) {
                            if (this.filePath == null || this.filePath.length() == 0) {
                                msg = "Please attach file.";
                            } else {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    }
                }
                break;
            default://VIDEO, WEB LINK and no type selected
                if (title.length() == 0) {
                    msg = "Please enter title.";
                } else {
                    if (url == null || url.length() == 0) {
                        msg = "Please attach url.";
                    } else {
                        if (!url.startsWith("https://") && !url.startsWith("http://")) {
                            msg = "Invalid url.";
                        } else {
                            return true;
                        }
                    }
                }
                break;
        }

        // msg is set on every path that reaches here, so each rejection shows exactly one toast.
        if (msg != null && msg.length() > 0) {
            showToast(msg);
        }
        return false;
    }

    /**
     * Sends a prepared delete, schedule, publish or hide request and handles its reply in the same
     * way each time. type is the past-tense word used in the success toast. For example, "Delete"
     * gives "Content Delete Successfully."
     */
    private void executeRequest(Call<String> request, final String type) {
        if (AppUtil.isNetworkAvailable(this)) {
            showProgress(this);
            if (request != null) {
                request.enqueue(new Callback<String>() {

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideProgress();
                        showToast(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideProgress();
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.has("msg")) {
                                    String message = jsonObject.getString("msg");
                                    // Accepts both "Data Saved" and "Data Deleted", ignoring case,
                                    // because delete, schedule and publish requests share this
                                    // handler.
                                    if (message.equalsIgnoreCase("Data Saved") || message.equalsIgnoreCase("Data Deleted")) {
                                        showToast("Content " + type + " Successfully.");
                                        Intent intent = new Intent(EContentDetailsActivity.this, EContentChaptersActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        showToast(message);
                                    }
                                } else {
                                    showToast(getString(R.string.an_error_occurred));
                                }
                            } catch (Exception ex) {
                                System.out.println("::::: Exception: " + ex.getMessage());
                                showToast(getString(R.string.an_error_occurred));
                            }
                        } else {
                            showToast(getString(R.string.no_data_available));
                        }
                    }
                });
            } else {
                // Here the progress indicator stays up, because hideProgress is called only from
                // the callbacks.
                showToast(getString(R.string.an_error_occurred));
            }
        } else {
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    /**
     * Needs the views bound by ButterKnife, so it must run after ButterKnife.bind in onCreate.
     */
    private void setTypefaces() {
        final Typeface custom_font = AppUtil.getOpenSansTypeface(this);
        this.tv_chapter.setTypeface(custom_font);
        this.tv_chapter_text.setTypeface(custom_font);
        this.tv_topic_subtopic.setTypeface(custom_font);
        this.tv_topic_subtopic_count.setTypeface(custom_font);
        this.tv_summary.setTypeface(custom_font);
        this.tv_summary_text.setTypeface(custom_font);
        this.tv_video.setTypeface(custom_font);
        this.tv_docs.setTypeface(custom_font);
        this.tv_weblink.setTypeface(custom_font);
        this.tv_audio.setTypeface(custom_font);
        this.tv_noData.setTypeface(custom_font);
        this.tv_latest_resouces.setTypeface(custom_font);
        this.tv_swipe.setTypeface(custom_font);
        this.tv_weblinkCount.setTypeface(custom_font);
        this.tv_docsCount.setTypeface(custom_font);
        this.tv_audioCount.setTypeface(custom_font);
        this.tv_videoCount.setTypeface(custom_font);
    }

    /**
     * An empty type, meaning there was no TYPE extra, loads nothing and leaves the empty adapter.
     * Any value other than CHAPTER or TOPIC is treated as a sub-topic.
     */
    private void loadContentByType() {
        if (this.type.length() > 0) {
            if (this.type.equalsIgnoreCase("CHAPTER")) {
                this.loadChapterData();
            } else if (this.type.equalsIgnoreCase("TOPIC")) {
                this.loadTopicData();
            } else {
                this.loadSubTopicData();
            }
        }
    }

    /**
     * Fills the header from the chapter model, copies its four resource lists, and then shows the
     * video tab. The video list is shown reversed, so videos [A, B, C] appear as C, B, A, and
     * adapter positions refer to that reversed order. The lists are appended to without being
     * cleared, so this should run once per activity instance.
     */
    private void loadChapterData() {
        if (EContentDetailsActivity.chaptersData != null) {
            String chapterName = EContentDetailsActivity.chaptersData.getChapterName();
            String chapterDesc = EContentDetailsActivity.chaptersData.getChapterDescription();
            final int topic_count = EContentDetailsActivity.chaptersData.getTopicCount();
            final int video_count = EContentDetailsActivity.chaptersData.getVideoCount();
            final int audio_count = EContentDetailsActivity.chaptersData.getAudioCount();
            final int docs_count = EContentDetailsActivity.chaptersData.getDocumentCount();
            final int all_cout = EContentDetailsActivity.chaptersData.getContentCount();
            final int webLink_count = EContentDetailsActivity.chaptersData.getWebDocumentCount();

            this.tv_chapter.setText(this.getString(R.string.chapter));
            this.tv_chapter_text.setText(chapterName == null ? "" : chapterName);
            this.tv_summary_text.setText(chapterDesc == null ? "" : chapterDesc);
            this.tv_topic_subtopic.setText(this.getString(R.string.topic));
            this.tv_topic_subtopic_count.setText(String.valueOf(topic_count));
            this.tv_videoCount.setText(String.valueOf(video_count));
            this.tv_audioCount.setText(String.valueOf(audio_count));
            this.tv_docsCount.setText(String.valueOf(docs_count));
            this.tv_weblinkCount.setText(String.valueOf(webLink_count));

            // A null list from the model is skipped, leaving that tab empty and showing tv_noData
            // when it is opened.
            if (EContentDetailsActivity.chaptersData.getWebDocuments() != null) {
                webLinkList.addAll(EContentDetailsActivity.chaptersData.getWebDocuments());
            }
            if (EContentDetailsActivity.chaptersData.getAudios() != null) {
                audioList.addAll(EContentDetailsActivity.chaptersData.getAudios());
            }
            if (EContentDetailsActivity.chaptersData.getVideos() != null) {
                videoList.addAll(EContentDetailsActivity.chaptersData.getVideos());
            }
            if (EContentDetailsActivity.chaptersData.getDocuments() != null) {
                docList.addAll(EContentDetailsActivity.chaptersData.getDocuments());
            }

            // displayList is cleared first because it is the adapter's own list, and the adapter
            // must be notified after the refill.
            this.displayList.clear();
            if (this.videoList != null) {
                this.displayList.addAll(this.videoList);
                Collections.reverse(this.displayList);
            }
            this.adapter.setContentType("VIDEO");
            this.adapter.notifyDataSetChanged();
            this.recyclerView.setVisibility(this.displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
            this.tv_noData.setVisibility(this.displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
            // Marks the video tab as selected to match the video list just shown.
            showOnlyView(view_videos, view_audio, view_doc, view_weblink);
        }
    }

    /**
     * Same steps as loadChapterData, but one level down. The header shows the topic, and the count
     * row shows sub-topics.
     */
    private void loadTopicData() {
        if (EContentDetailsActivity.topicData != null) {
            String name = EContentDetailsActivity.topicData.getName();
            String description = EContentDetailsActivity.topicData.getDescription();
            final int subTopic_count = EContentDetailsActivity.topicData.getSubTopicCount();
            final int video_count = EContentDetailsActivity.topicData.getVideoCount();
            final int audio_count = EContentDetailsActivity.topicData.getAudioCount();
            final int docs_count = EContentDetailsActivity.topicData.getDocumentCount();
            final int all_count = EContentDetailsActivity.topicData.getContentCount();
            final int webLink_count = EContentDetailsActivity.topicData.getWebDocumentCount();


            this.tv_chapter.setText(this.getString(R.string.topic));
            this.tv_chapter_text.setText(name == null ? "" : name);
            this.tv_summary_text.setText(description == null ? "" : description);
            this.tv_topic_subtopic.setText(this.getString(R.string.subtopic));
            this.tv_topic_subtopic_count.setText(String.valueOf(subTopic_count));
            this.tv_videoCount.setText(String.valueOf(video_count));
            this.tv_audioCount.setText(String.valueOf(audio_count));
            this.tv_docsCount.setText(String.valueOf(docs_count));
            this.tv_weblinkCount.setText(String.valueOf(webLink_count));

            if (EContentDetailsActivity.topicData.getWebDocuments() != null) {
                webLinkList.addAll(EContentDetailsActivity.topicData.getWebDocuments());
            }
            if (EContentDetailsActivity.topicData.getAudios() != null) {
                audioList.addAll(EContentDetailsActivity.topicData.getAudios());
            }
            if (EContentDetailsActivity.topicData.getVideos() != null) {
                videoList.addAll(EContentDetailsActivity.topicData.getVideos());
            }
            if (EContentDetailsActivity.topicData.getDocuments() != null) {
                docList.addAll(EContentDetailsActivity.topicData.getDocuments());
            }

            this.displayList.clear();
            if (this.videoList != null) {
                this.displayList.addAll(this.videoList);
                Collections.reverse(this.displayList);
            }
            this.adapter.setContentType("VIDEO");
            this.adapter.notifyDataSetChanged();
            this.recyclerView.setVisibility(this.displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
            this.tv_noData.setVisibility(this.displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
            showOnlyView(view_videos, view_audio, view_doc, view_weblink);
        }
    }


    /**
     * Sub-topics have no lower level, so the count row and its divider are hidden. When the
     * description is null, the summary shows no_data_available rather than an empty string.
     */
    private void loadSubTopicData() {
        if (EContentDetailsActivity.subTopicData != null) {
            this.ll_topic_subtopic.setVisibility(View.GONE);
            this.view1.setVisibility(View.GONE);

            String name = EContentDetailsActivity.subTopicData.getName();
            String description = EContentDetailsActivity.subTopicData.getDescription();
            final int video_count = EContentDetailsActivity.subTopicData.getVideoCount();
            final int audio_count = EContentDetailsActivity.subTopicData.getAudioCount();
            final int docs_count = EContentDetailsActivity.subTopicData.getDocumentCount();
            final int all_count = EContentDetailsActivity.subTopicData.getContentCount();
            final int webLink_count = EContentDetailsActivity.subTopicData.getWebDocumentCount();

            this.tv_chapter.setText(this.getString(R.string.subtopic));
            this.tv_chapter_text.setText(name == null ? "" : name);
            this.tv_summary_text.setText(description == null ? this.getString(R.string.no_data_available) : description);
            this.tv_videoCount.setText(String.valueOf(video_count));
            this.tv_audioCount.setText(String.valueOf(audio_count));
            this.tv_docsCount.setText(String.valueOf(docs_count));
            this.tv_weblinkCount.setText(String.valueOf(webLink_count));

            if (EContentDetailsActivity.subTopicData.getWebDocuments() != null) {
                webLinkList.addAll(EContentDetailsActivity.subTopicData.getWebDocuments());
            }
            if (EContentDetailsActivity.subTopicData.getAudios() != null) {
                audioList.addAll(EContentDetailsActivity.subTopicData.getAudios());
            }
            if (EContentDetailsActivity.subTopicData.getVideos() != null) {
                videoList.addAll(EContentDetailsActivity.subTopicData.getVideos());
            }
            if (EContentDetailsActivity.subTopicData.getDocuments() != null) {
                docList.addAll(EContentDetailsActivity.subTopicData.getDocuments());
            }

            this.displayList.clear();
            if (this.videoList != null) {
                this.displayList.addAll(this.videoList);
                Collections.reverse(this.displayList);
            }
            this.adapter.setContentType("VIDEO");
            this.adapter.notifyDataSetChanged();
            this.recyclerView.setVisibility(this.displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
            this.tv_noData.setVisibility(this.displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
            showOnlyView(view_videos, view_audio, view_doc, view_weblink);
        }
    }

    /**
     * Creates the lists and the adapter. It must run before loadContentByType, which adds to these
     * lists and calls the adapter. The adapter reports item actions back to this activity through
     * the EContentClickListener callbacks.
     */
    private void initLists() {
        this.displayList = new ArrayList<>();
        this.audioList = new ArrayList<>();
        this.videoList = new ArrayList<>();
        this.docList = new ArrayList<>();
        this.webLinkList = new ArrayList<>();
        this.typeOptions = new ArrayList<>();

        // The order here defines the type codes. Moving an entry would change which kind each code
        // means in the switch statements, and which row onEContentOpen finds.
        this.typeOptions.add("Select Type");
        this.typeOptions.add("Audio");
        this.typeOptions.add("Document");
        this.typeOptions.add("Video");
        this.typeOptions.add("WebLink");

        this.recyclerView.setVisibility(View.VISIBLE);
        this.tv_noData.setVisibility(View.GONE);
        this.adapter = new EContentDetailsAdapter(EContentDetailsActivity.this, displayList);
        this.adapter.setClickListener(this);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.tv_noData.setTypeface(AppUtil.getKefaTypeface(this));
    }

    /**
     * Reads the screen title, TYPE and sub-topic chapter id extras, and a missing extra keeps the
     * field's default. The final call asks DatabaseOperations to load the user. onDataLoaded
     * receives the result and sets employeeId.
     */
    private void readIntentExtras() {
        final Intent intent = this.getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            this.screen = intent.getStringExtra(getString(R.string.screen));
        }
        if (intent.hasExtra("TYPE")) {
            this.type = intent.getStringExtra("TYPE");
        }
        if (intent.hasExtra("SUBTOPIC_CHAPTER_ID")) {
            this.subTopicChapterId = intent.getStringExtra("SUBTOPIC_CHAPTER_ID");
        }

        // The title is set only when a support action bar exists and the screen extra is
        // non-empty.
        if (this.getSupportActionBar() != null && this.screen != null && !TextUtils.isEmpty(this.screen)) {
            this.getSupportActionBar().setTitle(this.screen);
        }
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    /**
     * Each tab handler copies its list into the shared displayList in reverse order, tells the
     * adapter which kind it is showing, and swaps the list for tv_noData when it is empty. The
     * content type string set here is what the adapter passes back in the click callbacks.
     */
    @OnClick(R.id.cl_audio)
    public void onAudioClick() {
        this.displayList.clear();
        if (this.audioList != null) {
            this.displayList.addAll(this.audioList);
            Collections.reverse(this.displayList);
        }
        this.adapter.setContentType("AUDIO");
        this.adapter.notifyDataSetChanged();
        this.recyclerView.setVisibility(this.displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
        this.tv_noData.setVisibility(this.displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
        showOnlyView(view_audio, view_videos, view_doc, view_weblink);
    }

    @OnClick(R.id.cl_videos)
    public void onVideoClick() {
        this.displayList.clear();
        if (this.videoList != null) {
            this.displayList.addAll(this.videoList);
            Collections.reverse(this.displayList);
        }
        this.adapter.setContentType("VIDEO");
        this.adapter.notifyDataSetChanged();
        this.recyclerView.setVisibility(this.displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
        this.tv_noData.setVisibility(this.displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
        showOnlyView(view_videos, view_doc, view_weblink, view_audio);
    }

    @OnClick(R.id.cl_docs)
    public void onDocClick() {
        this.displayList.clear();
        if (this.docList != null) {
            this.displayList.addAll(this.docList);
            Collections.reverse(this.displayList);
        }
        this.adapter.setContentType("DOCUMENT");
        this.adapter.notifyDataSetChanged();
        this.recyclerView.setVisibility(this.displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
        this.tv_noData.setVisibility(this.displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
        showOnlyView(view_doc, view_weblink, view_audio, view_videos);
    }

    @OnClick(R.id.cl_weblink)
    public void onWebLinkClick() {
        this.displayList.clear();
        if (this.webLinkList != null) {
            this.displayList.addAll(this.webLinkList);
            Collections.reverse(this.displayList);
        }
        this.adapter.setContentType("WEBLINK");
        this.adapter.notifyDataSetChanged();
        this.recyclerView.setVisibility(this.displayList != null && displayList.size() > 0 ? View.VISIBLE : View.GONE);
        this.tv_noData.setVisibility(this.displayList != null && displayList.size() > 0 ? View.GONE : View.VISIBLE);
        showOnlyView(view_weblink, view_audio, view_videos, view_doc);
    }

    /**
     * Starts FilePickActivity with document extensions under request code 0, which
     * onActivityResult handles as a document pick, and then closes the options dialog.
     */
    @Override
    public void onUploadCancelled(DialogInterface log) {
        Intent videoIntent = new Intent(EContentDetailsActivity.this, FilePickActivity.class);
        videoIntent.putExtra("Suffix",
                CameraUtils.documentExtensions);
        startActivityForResult(videoIntent, 0);
        log.dismiss();
    }

    @Override
    public void onUploadFileChosen(DialogInterface log) {
        // Not Required.
    }

    @Override
    public void onUploadConfirmed(DialogInterface log) {
        log.dismiss();
    }

    /**
     * Request code 2 is handled in onActivityResult by copying the gallery image and compressing
     * it if needed.
     */
    @Override
    public void onMediaChosen(DialogInterface log) {
        // pick an image from the gallery
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // start picking image intent
        startActivityForResult(intent, 2);
        log.dismiss();
    }

    /**
     * position is an index into the currently shown, reversed displayList, and type is the
     * adapter's content type. The type is mapped to a resource name: AUDIO to audios, VIDEO to
     * videos, DOCUMENT to documents, WEBLINK to web_contents, and anything else to contents. For
     * example, deleting the first shown video sends resource "videos" with that item's id.
     */
    @Override
    public void onEContentDelete(Object position, Object type) {
        int pos = (Integer) position;
        String contentType = (String) type;
        EContentCommonData item = this.displayList.get(pos);
        contentType = (contentType.equalsIgnoreCase("AUDIO") ? "audios" : contentType.equalsIgnoreCase("VIDEO") ? "videos" : contentType.equalsIgnoreCase("DOCUMENT") ? "documents" : contentType.equalsIgnoreCase("WEBLINK") ? "web_contents" : "contents");
        if (item != null) {
            String id = item.getId();
            final HashMap<String, String> filterMap = new HashMap<>();
            filterMap.put("id", id == null ? "" : id);
            filterMap.put("employeeid", String.valueOf(this.employeeId));
            filterMap.put("resource", contentType);
            this.executeRequest(EContentService.getEContentApiAlternate().deleteLmsResources(filterMap), "Delete");
        } else {
            this.showToast("Invalid data.");
        }
    }

    /**
     * Despite the callback name, this schedules the item. It registers a date listener on a
     * MyCalendar, and the schedule request is built only when onDateSet delivers a date. The item
     * and content type are captured as finals for that later call.
     */
    @Override
    public void onEContentEdit(Object position, Object type) {
        final int pos = (Integer) position;
        final String contentType = (String) type;
        final EContentCommonData item = this.displayList.get(pos);

        MyCalendar calendar = new MyCalendar(this, null, false, 0);
        calendar.setDateListener(new Listeners.DateListener() {

            @Override
            public void onDateSet(Object dateDMY, Object from) {
                String scheduleDate = (String) dateDMY;
                final String contentType1 = (contentType.equalsIgnoreCase("AUDIO") ? "audios" : contentType.equalsIgnoreCase("VIDEO") ? "videos" : contentType.equalsIgnoreCase("DOCUMENT") ? "documents" : contentType.equalsIgnoreCase("WEBLINK") ? "web_contents" : "contents");
                if (item != null) {
                    String resourceId = item.getId();
                    final HashMap<String, String> filterMap = new HashMap<>();
                    filterMap.put("resourceid", resourceId == null ? "" : resourceId);
                    filterMap.put("employeeid", String.valueOf(EContentDetailsActivity.this.employeeId));
                    filterMap.put("resource", contentType1);
                    filterMap.put("scheduledate", scheduleDate);
                    Call<String> request = EContentService.getEContentApiAlternate().scheduleResource(filterMap);
                    EContentDetailsActivity.this.executeRequest(request, "Scheduled");
                } else {
                    EContentDetailsActivity.this.showToast("Invalid data.");
                }
            }
        });
    }

    /**
     * Finds the dialog type code by matching the content type against typeOptions, ignoring case.
     * For example, WEBLINK matches "WebLink" at index 4 and AUDIO matches index 1. Then it opens
     * the dialog in EDIT mode with the item's values.
     */
    @Override
    public void onEContentOpen(Object position, Object type) {
        int pos = (Integer) position;
        String contentType = (String) type;
        EContentCommonData item = this.displayList.get(pos);
        int selectedIndex = -1;
        // The loop stops at the first match. If there is no match, -1 is kept.
        for (int i = 0; i < this.typeOptions.size(); i++) {
            if (this.typeOptions.get(i).equalsIgnoreCase(contentType)) {
                selectedIndex = i;
                break;
            }
        }
        this.showAddEditDialog(this, "EDIT", item, selectedIndex);
    }

    /**
     * Sends an unpublish request for the item, with the same resource-name mapping as delete. The
     * success toast reads "Content Hide Successfully."
     */
    @Override
    public void onEContentShare(Object position, Object type) {
        int pos = (Integer) position;
        String contentType = (String) type;
        EContentCommonData item = this.displayList.get(pos);
        contentType = (contentType.equalsIgnoreCase("AUDIO") ? "audios" : contentType.equalsIgnoreCase("VIDEO") ? "videos" : contentType.equalsIgnoreCase("DOCUMENT") ? "documents" : contentType.equalsIgnoreCase("WEBLINK") ? "web_contents" : "contents");
        if (item != null) {
            String resourceId = item.getId();
            final HashMap<String, String> filterMap = new HashMap<>();
            filterMap.put("resourceid", resourceId == null ? "" : resourceId);
            filterMap.put("employeeid", String.valueOf(this.employeeId));
            filterMap.put("resource", contentType);
            this.executeRequest(EContentService.getEContentApiAlternate().unPublishResource(filterMap), "Hide");
        } else {
            this.showToast("Invalid data.");
        }
    }

    /**
     * Sends a publish request for the item, with the same resource-name mapping as delete. The
     * success toast reads "Content Published Successfully."
     */
    @Override
    public void onEContentDownload(Object position, Object type) {
        int pos = (Integer) position;
        String contentType = (String) type;
        EContentCommonData item = this.displayList.get(pos);
        contentType = (contentType.equalsIgnoreCase("AUDIO") ? "audios" : contentType.equalsIgnoreCase("VIDEO") ? "videos" : contentType.equalsIgnoreCase("DOCUMENT") ? "documents" : contentType.equalsIgnoreCase("WEBLINK") ? "web_contents" : "contents");
        if (item != null) {
            String resourceId = item.getId();
            final HashMap<String, String> filterMap = new HashMap<>();
            filterMap.put("resourceid", resourceId == null ? "" : resourceId);
            filterMap.put("employeeid", String.valueOf(this.employeeId));
            filterMap.put("resource", contentType);
            this.executeRequest(EContentService.getEContentApiAlternate().publishResource(filterMap), "Published");
        } else {
            this.showToast("Invalid data.");
        }
    }

    /**
     * Accepts only results tagged with User.class that are non-empty, and takes the employee id
     * from the first record. Any other result is ignored, leaving employeeId at its previous
     * value.
     */
    @Override
    public void onDataLoaded(List<?> data, Object belongsTo) {
        if (belongsTo == User.class && data.size() > 0) {
            final User item = (User) data.get(0);
            this.employeeId = item.getEmployeeId();
        }
    }

    /**
     * Hands the child list to EContentTopic_SubTopicActivity through its static field before
     * starting it. TOPIC also passes the chapter id, which that screen needs for sub-topics. Any
     * other type opens nothing, and its row is hidden by loadSubTopicData anyway.
     */
    public void openTopicOrSubTopicList() {
        Intent intent;
        if (this.type.equalsIgnoreCase("CHAPTER")) {
            // An empty or missing topic list shows a toast instead of opening an empty screen.
            if (EContentDetailsActivity.chaptersData != null && EContentDetailsActivity.chaptersData.getTopics() != null && EContentDetailsActivity.chaptersData.getTopics().size() > 0) {
                EContentTopic_SubTopicActivity.topics = EContentDetailsActivity.chaptersData.getTopics();
                intent = new Intent(this, EContentTopic_SubTopicActivity.class);
                intent.putExtra("TYPE", "TOPIC");
                intent.putExtra(getString(R.string.screen), this.screen);
                startActivity(intent);
            } else {
                this.showToast("No topic available");
            }
        } else if (this.type.equalsIgnoreCase("TOPIC")) {
            if (EContentDetailsActivity.topicData != null && EContentDetailsActivity.topicData.getSubTopics() != null && EContentDetailsActivity.topicData.getSubTopics().size() > 0) {
                EContentTopic_SubTopicActivity.subTopics = EContentDetailsActivity.topicData.getSubTopics();
                intent = new Intent(this, EContentTopic_SubTopicActivity.class);
                intent.putExtra("TYPE", "SUB_TOPIC");
                intent.putExtra("CHAPTER_ID", EContentDetailsActivity.topicData.getChapterId());
                intent.putExtra(getString(R.string.screen), this.screen);
                startActivity(intent);
            } else {
                this.showToast("No sub-topic available");
            }
        }
    }

    /**
     * The order matters. Views are bound before typefaces and lists use them, and the intent is
     * read before loadContentByType needs type. initLists must come before loadContentByType.
     */
    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_econtent_details);
        ButterKnife.bind(this);

        this.setupToolbar();

        this.readIntentExtras();
        this.setTypefaces();
        this.initLists();
        this.loadContentByType();
    }

    /**
     * Handles the three picker results, which all set fileName, fileExtension and filePath for the
     * open dialog and show the name in tvFileName. Any exception during this handling is caught
     * and only printed, so a failed pick leaves the earlier values in place.
     */
    @Override
    @RequiresApi
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 3: audio file picker, 2: gallery image, 0: document file picker
            if (requestCode == 3) {
                if (resultCode == RESULT_OK && data != null) {
                    if (data.hasExtra("selectedFile")) {
                        FileModel model = data.getParcelableExtra("selectedFile");
                        if (model != null) {
                            this.fileName = AppUtil.getFileNameFromPath(model.getPath());
                            this.fileExtension = AppUtil.getMimeType(String.valueOf(model.getPath()));
                            File file = new File(model.getPath());
                            // The size in MB is bytes / 1024 / 1024. For example, 31,457,280 bytes
                            // gives 30720 KB, which is 30 MB, so it is rejected. Exactly
                            // 20,971,520 bytes gives 20 MB, which is accepted because the check is
                            // less than or equal to 20.
                            long fileSizeInBytes = file.length();
                            double fileSizeInKB = fileSizeInBytes / 1024.0;
                            double fileSizeInMB = fileSizeInKB / 1024.0;
                            System.out.println("File Size ==" + fileSizeInMB + "MB");
                            if (fileSizeInMB <= 20) {
                                this.filePath = model.getPath();
                                this.tvFileName.setText(fileName != null && this.fileName.length() > 0 ? fileName : "");
                            } else {
                                this.showToast("File size is too large to upload.");
                                // fileName and fileExtension were already updated, but an empty
                                // filePath makes isValidInput and saveContent behave as if no file
                                // was picked.
                                this.filePath = "";
                            }
                        }
                    }
                }
            } else if (requestCode == 2) {
                if (resultCode == RESULT_OK && data != null) {
                    Uri selectedFile = data.getData();
                    FileInfo fileInfo = AppUtil.createFileInfo(this, selectedFile, "");
                    this.fileExtension = fileInfo.getFileType();
                    this.fileName = fileInfo.getFileName();
                    this.filePath = fileInfo.getFilePath();
                    // The path sent on upload is whatever compressImageIfNeeded returns, which
                    // replaces the path from FileInfo.
                    this.filePath = AppUtil.compressImageIfNeeded(this, this.filePath, false);
                    this.tvFileName.setText(fileName != null && this.fileName.length() > 0 ? fileName : "");
                }
            } else if (requestCode == 0) {
                // Document picks go through the same 20 MB limit as audio picks.
                if (resultCode == RESULT_OK && data != null) {
                    if (data.hasExtra("selectedFile")) {
                        FileModel model = data.getParcelableExtra("selectedFile");
                        if (model != null) {
                            this.fileName = AppUtil.getFileNameFromPath(model.getPath());
                            this.fileExtension = AppUtil.getMimeType(String.valueOf(model.getPath()));
                            File file = new File(model.getPath());
                            long fileSizeInBytes = file.length();
                            double fileSizeInKB = fileSizeInBytes / 1024.0;
                            double fileSizeInMB = fileSizeInKB / 1024.0;
                            System.out.println("File Size ==" + fileSizeInMB + "MB");
                            if (fileSizeInMB <= 20) {
                                this.filePath = model.getPath();
                                this.tvFileName.setText(fileName != null && this.fileName.length() > 0 ? fileName : "");
                            } else {
                                this.showToast("File size is too large to upload.");
                                this.filePath = "";
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Chooses the picker from the dialog's type code. Documents get the upload-options dialog,
     * which reports back through the UploadFilesOrMediaListener callbacks. Audio goes straight to
     * FilePickActivity with audio extensions under request code 3. Other types open nothing,
     * because their attach row is hidden.
     */
    private void openFilePicker() {
        if (this.selectedType == 2) {// DOCUMENT
            AppUtil.showUploadOptionsDialog(this, false, true,
                    true, this);
        } else if (this.selectedType == 1) {// AUDIO
            Intent intent = new Intent(this, FilePickActivity.class);
            intent.putExtra("Suffix", CameraUtils.audioExtensions);
            intent.putExtra("data_type", 1);
            startActivityForResult(intent, 3);
        }
    }

}
