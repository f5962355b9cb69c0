/*
 * Shows one student's quiz answer to a teacher and lets the teacher grade it. The answer arrives
 * as a parcelable in the arguments and is held in answerData, which every edit writes back into.
 * onCreateView reads it, builds the option and attachment lists, fills the views and then attaches
 * the spinner and text listeners, in that order. Student attachments are downloaded and opened in
 * EditImageActivity with request code 121. onActivityResult then stores each edited image as a
 * teacher attachment, matched by its numeric title. Teacher attachments can also be deleted or
 * re-edited, and each grading change clears the answer's flagged state.
 */
package com.belbevo.lfgos.elearning_module.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.activites.QuizDetailTeacherActivity;
import com.belbevo.lfgos.elearning_module.adapter.AttachmentQuizTeacherAdapter;
import com.belbevo.lfgos.elearning_module.adapter.QuizOptionsAdapter;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;
import com.belbevo.lfgos.fragments.BaseFragment;
import com.belbevo.lfgos.photoeditor.EditImageActivity;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.MathJaxView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows a student's quiz answer to a teacher, with fields for
 * marks, remarks, correctness type and attachments that can be annotated.
 */
public class QuizTeacherFragment extends BaseFragment {

    private static final String TAG = "QuizTeacherFragment";

    @BindView(R.id.recyclerView_objective)
    RecyclerView recyclerView_objective;
    @BindView(R.id.llSubjective)
    LinearLayout llSubjective;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.et_answer)
    EditText et_answer;
    @BindView(R.id.wv_question)
    WebView wv_question;
    @BindView(R.id.mjv_question)
    MathJaxView mjv_question;
    @BindView(R.id.nsv_question)
    NestedScrollView nsv_question;
    @BindView(R.id.tv_attach)
    TextView tv_attach;
    @BindView(R.id.rv_attach_teacher)
    RecyclerView rv_attach_teacher;
    @BindView(R.id.rv_attach_student)
    RecyclerView rv_attach_student;
    @BindView(R.id.sp_correctType)
    Spinner sp_correctType;
    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.et_marks)
    EditText et_marks;

    /**
     * Shows the answer's options read-only, with the student's chosen option marked by
     * markCorrectOption.
     */
    private QuizOptionsAdapter optionsAdapter;
    /**
     * Both attachment adapters are built over teacherImages and studentImages, so those lists are
     * changed in place and then followed by notifyDataSetChanged.
     */
    private AttachmentQuizTeacherAdapter teacherAttachAdapter;
    private AttachmentQuizTeacherAdapter studentAttachAdapter;
    /**
     * Backing list of optionsAdapter; populateViews clears and refills it rather than replacing
     * it, so the adapter keeps seeing the same list.
     */
    private List<QuizDetailsModel.OptionData> options = new ArrayList<>();
    /**
     * Set by readArguments from the "DATA" argument; every other method reads it or writes to it,
     * so readArguments must run first.
     */
    private QuizDetailsModel.StudentQuestionAnswerData answerData;
    private ArrayList<QuizDetailsModel.ImageArrayData> studentImages = new ArrayList<>();
    /**
     * Titles "1" to "3" identify the attachment slots; onActivityResult matches the editor's
     * returned id against these titles.
     */
    private ArrayList<QuizDetailsModel.ImageArrayData> teacherImages = new ArrayList<>();
    private ArrayList<QuizDetailsModel.QuestionTypeData> questionTypes = new ArrayList<>();
    /**
     * When any question types exist, index 0 holds the "Select Type" placeholder, so spinner
     * position p maps to questionTypes index p - 1.
     */
    private List<String> typeLabels = new ArrayList<>();
    /**
     * Set in onAttach; it is cast to Activity and to QuizDetailTeacherActivity, so the host must
     * be that activity.
     */
    private Context context;

    /**
     * Factory method to create a new instance of QuizTeacherFragment with given answer data.
     *
     * @param data The student question answer data.
     * @return A new instance of QuizTeacherFragment.
     */
    public static QuizTeacherFragment newInstance(QuizDetailsModel.StudentQuestionAnswerData data) {
        // The answer goes in the arguments bundle under "DATA", where readArguments looks for it.
        QuizTeacherFragment fragment = new QuizTeacherFragment();
        Bundle args = new Bundle();
        args.putParcelable("DATA", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the first option whose id matches the answer's option id as selected.
     *
     * @param data List of options.
     * @return Updated list of options.
     */
    private ArrayList<QuizDetailsModel.OptionData> markCorrectOption(ArrayList<QuizDetailsModel.OptionData> data) {
        // Compares ids ignoring case and marks only the first matching option. It changes the
        // passed list in place and never clears earlier selections; with a null or empty id, or an
        // empty list, the list is returned unchanged.
        String correctOptionId = answerData.getOptionId();
        if (correctOptionId != null && correctOptionId.length() > 0) {
            if (data != null && data.size() > 0) {
                for (QuizDetailsModel.OptionData option : data) {
                    if (option.getOptionId() != null && option.getOptionId().length() > 0) {
                        if (correctOptionId.equalsIgnoreCase(option.getOptionId())) {
                            option.setSelected(true);
                            break;
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * Handles actions on the teacher's attachments (delete, or open in the image editor).
     *
     * @param index          The index of the attachment.
     * @param attachmentType The action; "Delete" removes the attachment, anything else opens it.
     */
    private void onTeacherAttachmentAction(Object index, Object attachmentType) {
        // The adapter passes the position and the action as Objects, so these casts need an
        // Integer and a String.
        int pos = (int) index;
        String type = (String) attachmentType;
        QuizDetailsModel.ImageArrayData image = teacherImages.get(pos);

        // Deleting keeps the entry in the list but hides it and sets it as downloaded, then hands
        // the list back to answerData.
        if (type != null && type.equalsIgnoreCase("Delete")) {
            teacherImages.get(pos).setDownloaded(true);
            teacherImages.get(pos).setVisible(false);
            answerData.setFlagged(false);
            teacherAttachAdapter.notifyDataSetChanged();
            answerData.setImageArray(teacherImages);
        } else {
            // A non-empty download path means the file must be fetched from the server before it
            // can be edited; otherwise the serving URL goes straight to the editor.
            if (image.getDownloadFilePath() != null && image.getDownloadFilePath().length() > 0) {
                // Fetch the file from the server, then open it in the editor
                if (image.getServingUrl() != null) {
                    JSONObject attachmentObject = new JSONObject();
                    try {
                        attachmentObject.put("filename", image.getFilename());
                        attachmentObject.put("content_type", image.getContentType());
                        attachmentObject.put("created_on", image.getCreatedOn());
                        attachmentObject.put("savefilename", image.getSaveFileName());
                        attachmentObject.put("download_file_path", image.getDownloadFilePath());
                        attachmentObject.put("servingUrl", image.getServingUrl());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The key is the attachment's JSON text, appended to the query string as it
                    // is.
                    final String url = "/file" + "?key=" + attachmentObject.toString() + "&download=false";

                    AppUtil.downloadFileFromServer(context, url, false, false, new Listeners.CommonListener() {
                        @Override
                        public void onCommonAction(Object object) {
                            // Called when the download fails; the editor is not opened.
                            showToast("Please try again");
                        }

                        @Override
                        public void onCommonActionWithData(Object object, Object type) {
                            String filePath = (String) object;
                            Intent editorIntent = new Intent(context, EditImageActivity.class);
                            editorIntent.putExtra("IMAGE_PATH_TO_EDIT", filePath);
                            // getTitle must be a numeric string such as "2", or Integer.valueOf
                            // throws NumberFormatException; the id comes back as
                            // "previous_image_id" in onActivityResult.
                            editorIntent.putExtra("IMAGE_ID_TO_EDIT", Integer.valueOf(image.getTitle()));
                            // Request code 121 is the only one that onActivityResult handles.
                            startActivityForResult(editorIntent, 121);
                        }
                    });
                }
            } else {
                // Open the serving URL directly in the editor
                Intent editorIntent = new Intent(context, EditImageActivity.class);
                editorIntent.putExtra("IMAGE_PATH_TO_EDIT", image.getServingUrl());
                editorIntent.putExtra("IMAGE_ID_TO_EDIT", Integer.valueOf(image.getTitle()));
                startActivityForResult(editorIntent, 121);
            }
        }
    }

    /**
     * Reads arguments passed to the fragment, specifically the StudentQuestionAnswerData.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("DATA")) {
                // If the key is missing, answerData stays null, and the later steps in
                // onCreateView dereference it.
                answerData = args.getParcelable("DATA");
            }
        }
    }

    /**
     * Sets up the RecyclerViews for options and attachments with their respective adapters.
     */
    private void setupRecyclerViews() {
        // Setup Options Adapter
        optionsAdapter = new QuizOptionsAdapter(context, options);
        // Options are shown for review only and cannot be chosen here.
        optionsAdapter.setSelectable(false);
        recyclerView_objective.setAdapter(optionsAdapter);
        recyclerView_objective.setLayoutManager(new LinearLayoutManager(context));

        // Setup Student Attachments Adapter
        studentAttachAdapter = new AttachmentQuizTeacherAdapter(context, studentImages, 1);
        // Student attachments open the editor on click, and the edited copy comes back as a
        // teacher attachment.
        studentAttachAdapter.setAttachmentListener((index, type) -> onStudentAttachmentClick(index, type));
        rv_attach_student.setAdapter(studentAttachAdapter);
        rv_attach_student.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // Setup Teacher Attachments Adapter
        teacherAttachAdapter = new AttachmentQuizTeacherAdapter(context, teacherImages, 0);
        // Teacher attachments support deleting as well as editing.
        teacherAttachAdapter.setAttachmentListener((index, type) -> onTeacherAttachmentAction(index, type));
        rv_attach_teacher.setAdapter(teacherAttachAdapter);
        rv_attach_teacher.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Calculates the initial scale for the WebView based on screen width.
     *
     * @return The computed scale percentage.
     */
    private int computeWebViewScale() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // widthPixels / 300 is integer division done before widening to double. A 1080-pixel width
        // gives 3, then 3.0 × 70 = 210, so the initial scale is 210 percent. A width below 300
        // gives 0.
        double density = metrics.widthPixels / 300;
        return Double.valueOf(density * 70).intValue();
    }

    /**
     * Updates visibility of subjective/objective views based on question type.
     */
    private void updateAnswerTypeVisibility() {
        String typeId = answerData.getQuestionTypeId();
        if (typeId != null && typeId.length() > 0) {
            // Type id "2" shows the option list and locks the correctness spinner and the marks
            // field. Every other type shows the subjective answer and leaves both editable.
            if (typeId.equalsIgnoreCase("2")) {
                recyclerView_objective.setVisibility(View.VISIBLE);
                llSubjective.setVisibility(View.GONE);
                tvInfo.setVisibility(View.VISIBLE);
                tvMark.setVisibility(View.GONE);
                sp_correctType.setEnabled(false);
                et_marks.setFocusable(false);
            } else {
                recyclerView_objective.setVisibility(View.GONE);
                llSubjective.setVisibility(View.VISIBLE);
                tvInfo.setVisibility(View.GONE);
                tvMark.setVisibility(View.VISIBLE);
                sp_correctType.setEnabled(true);
                et_marks.setFocusable(true);
            }
        } else {
            // A missing or empty type id changes no visibility and only shows an error toast.
            showToast(getString(R.string.an_error_occurred));
        }
    }

    /**
     * Handles click on a student's attachment by opening it in the image editor.
     */
    private void onStudentAttachmentClick(Object index, Object type) {
        // Student images carry no titles, so the editor id is the list position plus one. Clicking
        // the first student image returns id 1, which replaces or creates the teacher attachment
        // titled "1".
        int pos = (int) index;
        QuizDetailsModel.ImageArrayData image = studentImages.get(pos);
        if (image.getServingUrl() != null) {
            JSONObject attachmentObject = new JSONObject();
            try {
                attachmentObject.put("filename", image.getFilename());
                attachmentObject.put("content_type", image.getContentType());
                attachmentObject.put("created_on", image.getCreatedOn());
                attachmentObject.put("savefilename", image.getSaveFileName());
                attachmentObject.put("download_file_path", image.getDownloadFilePath());
                attachmentObject.put("servingUrl", image.getServingUrl());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String url = "/file" + "?key=" + attachmentObject.toString() + "&download=false";

            AppUtil.downloadFileFromServer(context, url, false, false, new Listeners.CommonListener() {
                @Override
                public void onCommonAction(Object object) {
                    // Shown when the download fails; nothing else changes.
                    showToast("Please try again");
                }

                @Override
                public void onCommonActionWithData(Object object, Object type) {
                    String filePath = (String) object;
                    Intent editorIntent = new Intent(context, EditImageActivity.class);
                    editorIntent.putExtra("IMAGE_PATH_TO_EDIT", filePath);
                    editorIntent.putExtra("IMAGE_ID_TO_EDIT", pos + 1);
                    startActivityForResult(editorIntent, 121);
                }
            });
        }
    }

    /**
     * Loads the question content into the WebView.
     */
    private void loadQuestionHtml(String content) {
        wv_question.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        wv_question.setInitialScale(computeWebViewScale());
        // JavaScript must be enabled for the javascript: URL in onPageFinished to change the text
        // colour.
        wv_question.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with the wide viewport fits the page to the screen width, and the
        // initial scale set above applies to that.
        wv_question.getSettings().setLoadWithOverviewMode(true);
        wv_question.getSettings().setUseWideViewPort(true);
        wv_question.getSettings().setDisplayZoomControls(false);
        wv_question.getSettings().setBuiltInZoomControls(true);
        // The transparent background together with the white body text set after loading shows the
        // question on the layout's own background.
        wv_question.setBackgroundColor(Color.TRANSPARENT);

        wv_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, including links followed through
                // shouldOverrideUrlLoading.
                wv_question.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside the same WebView rather than in another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Sets up listeners for spinner and text changes.
     */
    private void setupListeners() {
        sp_correctType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and is ignored. Position 2, for example, stores
                // questionTypes.get(1)'s type id as the correct type.
                if (questionTypes.size() > 0) {
                    if (position > 0) {
                        answerData.setCorrectType(questionTypes.get(position - 1).getTypeId());
                        answerData.setFlagged(false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed values are compared ignoring case, so edits that only change case or
                // outer spaces do not update the remarks or clear the flag. When they do differ,
                // the untrimmed text is stored.
                if (answerData.getRemarks() == null || !answerData.getRemarks().trim().equalsIgnoreCase(s.toString().trim())) {
                    answerData.setRemarks(s.toString());
                    answerData.setFlagged(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_marks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The marks text is stored as the raw string with no number check, following the
                // same trim-and-case comparison as the remarks.
                if (answerData.getMarksObtain() == null || !answerData.getMarksObtain().trim().equalsIgnoreCase(s.toString().trim())) {
                    answerData.setMarksObtain(s.toString());
                    answerData.setFlagged(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Populates the UI with data from the answerData object.
     */
    private void populateViews() {
        // Casting context to Activity requires onAttach to have run before this method is called.
        Typeface tf = AppUtil.getOpenSansTypeface(((Activity) context));
        tv_question.setTypeface(tf);
        tv_answer.setTypeface(tf);
        et_answer.setTypeface(tf);
        tvInfo.setTypeface(tf);
        tv_attach.setTypeface(tf);
        tvMark.setTypeface(tf);
        tv_question.setVisibility(View.GONE);

        questionTypes.clear();
        // Casting context to QuizDetailTeacherActivity throws ClassCastException under any other
        // host activity.
        questionTypes.addAll(((QuizDetailTeacherActivity) context).getQuestionTypes());
        typeLabels.clear();

        // With no question types, the spinner gets an empty list and no placeholder.
        if (questionTypes.size() > 0) {
            typeLabels.add("Select Type");
            for (QuizDetailsModel.QuestionTypeData questionType : questionTypes) {
                typeLabels.add(questionType.getTypeName());
            }
        }
        // Position 0 of this adapter is the placeholder whenever question types exist.
        CustomSpinnerAdapter spinnerAdapter = new CustomSpinnerAdapter(((Activity) context), typeLabels);
        sp_correctType.setAdapter(spinnerAdapter);

        if (answerData != null) {
            String remark = answerData.getRemarks();
            etRemarks.setText(remark == null ? "" : remark);

            String questionContent = answerData.getQuestionContent();
            if (questionContent != null && questionContent.length() > 0) {
                // Content holding a MathML element goes to the MathJax view inside the scroll
                // view; any other content is rendered as HTML in the WebView.
                if (questionContent.contains("<math xmlns=")) {
                    mjv_question.setText(questionContent);
                    wv_question.setVisibility(View.GONE);
                    nsv_question.setVisibility(View.VISIBLE);
                    mjv_question.setVisibility(View.VISIBLE);
                } else {
                    loadQuestionHtml(questionContent);
                    wv_question.setVisibility(View.VISIBLE);
                    nsv_question.setVisibility(View.GONE);
                    mjv_question.setVisibility(View.GONE);
                }
            }
            String correctType = answerData.getCorrectType();
            if (correctType != null && correctType.length() > 0) {
                // Selection is offset by one because of the placeholder; a correct type equal to
                // questionTypes index 0 selects spinner position 1.
                for (int i = 0; i < questionTypes.size(); i++) {
                    QuizDetailsModel.QuestionTypeData type = questionTypes.get(i);
                    if (type.getTypeId().equalsIgnoreCase(correctType)) {
                        sp_correctType.setSelection(i + 1);
                        break;
                    }
                }
            }
            // This runs before setupListeners, so filling the fields here does not trigger the
            // text watchers.
            et_marks.setText(answerData.getMarksObtain());
            updateAnswerTypeVisibility();

            // Teacher Attachments
            String staffAttachmentJson = answerData.getStaffAttachment();
            ArrayList<QuizDetailsModel.ImageArrayData> imgArr = answerData.getImageArray();
            // An image array already on the answer, for example one stored by an earlier edit,
            // takes precedence over parsing the staff attachment JSON.
            if (imgArr != null && imgArr.size() > 0) {
                teacherImages.clear();
                teacherImages.addAll(imgArr);
            } else {
                if (staffAttachmentJson != null && staffAttachmentJson.length() > 0) {
                    teacherImages.clear();
                    try {
                        // Expects keys "image_1" to "image_3", each holding a JSON string that
                        // Gson turns into an image. Each parsed image is given its slot number as
                        // its title, and is marked visible and uploaded.
                        JSONObject jsonObject = new JSONObject(staffAttachmentJson);
                        if (jsonObject.has("image_1")) {
                            String imageStr = jsonObject.getString("image_1");
                            QuizDetailsModel.ImageArrayData image = new Gson().fromJson(imageStr, QuizDetailsModel.ImageArrayData.class);
                            image.setTitle("1");
                            image.setVisible(true);
                            image.setUploaded(true);
                            teacherImages.add(image);
                        }
                        if (jsonObject.has("image_2")) {
                            String imageStr = jsonObject.getString("image_2");
                            QuizDetailsModel.ImageArrayData image = new Gson().fromJson(imageStr, QuizDetailsModel.ImageArrayData.class);
                            image.setTitle("2");
                            image.setVisible(true);
                            image.setUploaded(true);
                            teacherImages.add(image);
                        }
                        if (jsonObject.has("image_3")) {
                            String imageStr = jsonObject.getString("image_3");
                            QuizDetailsModel.ImageArrayData image = new Gson().fromJson(imageStr, QuizDetailsModel.ImageArrayData.class);
                            image.setTitle("3");
                            image.setVisible(true);
                            image.setUploaded(true);
                            teacherImages.add(image);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            // Images parsed from JSON are also appended to the answer's own array, but only when
            // that array is an existing empty list; a null array is left as it is.
            if (teacherImages.size() > 0 && (imgArr == null || imgArr.isEmpty())) {
                ArrayList<QuizDetailsModel.ImageArrayData> dataList = answerData.getImageArray();
                if (dataList != null) {
                    for (QuizDetailsModel.ImageArrayData image : teacherImages) {
                        dataList.add(image);
                    }
                }
            }
            teacherAttachAdapter.notifyDataSetChanged();
        }

        // Student Attachments
        String studentAttachmentStr = answerData.getStudentAttachment();
        if (studentAttachmentStr != null && studentAttachmentStr.length() > 0) {
            studentImages.clear();
            try {
                // Parsed the same way as the staff JSON, but the images get no titles;
                // onStudentAttachmentClick uses their positions as ids instead.
                JSONObject jsonObject = new JSONObject(studentAttachmentStr);
                if (jsonObject.has("image_1")) {
                    String imageStr = jsonObject.getString("image_1");
                    QuizDetailsModel.ImageArrayData image = new Gson().fromJson(imageStr, QuizDetailsModel.ImageArrayData.class);
                    studentImages.add(image);
                }
                if (jsonObject.has("image_2")) {
                    String imageStr = jsonObject.getString("image_2");
                    QuizDetailsModel.ImageArrayData image = new Gson().fromJson(imageStr, QuizDetailsModel.ImageArrayData.class);
                    studentImages.add(image);
                }
                if (jsonObject.has("image_3")) {
                    String imageStr = jsonObject.getString("image_3");
                    QuizDetailsModel.ImageArrayData image = new Gson().fromJson(imageStr, QuizDetailsModel.ImageArrayData.class);
                    studentImages.add(image);
                }
            } catch (Exception ignored) {
            }
            studentAttachAdapter.notifyDataSetChanged();
        }
        // The student list, the teacher list and the attachment label are all shown only when at
        // least one student image was parsed.
        rv_attach_student.setVisibility(studentImages.size() > 0 ? View.VISIBLE : View.GONE);
        rv_attach_teacher.setVisibility(studentImages.size() > 0 ? View.VISIBLE : View.GONE);
        tv_attach.setVisibility(studentImages.size() > 0 ? View.VISIBLE : View.GONE);

        String optionContent = answerData.getOptionContent();
        et_answer.setText(optionContent == null ? "" : optionContent);
        // The student's typed answer is shown and cannot be edited.
        et_answer.setFocusable(false);

        ArrayList<QuizDetailsModel.OptionData> details = answerData.getOptionArray();
        if (details != null) {
            options.clear();
            // The option array is marked in place and then copied into the adapter's list.
            options.addAll(markCorrectOption(details));
            optionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the layout, binds the views and fills them with the answer data.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_quiz_teacher, container, false);
        ButterKnife.bind(this, view);

        // The order matters. The adapters must exist before populateViews calls
        // notifyDataSetChanged on them, and the listeners come last, so that filling the fields
        // does not clear the flag or overwrite values.
        readArguments();
        setupRecyclerViews();
        populateViews();
        setupListeners();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 is the request code used by every editor launch in this fragment.
        if (requestCode == 121) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String editedImagePath = data.getStringExtra("edited_image_path");
                String originalImageFilePath = data.getStringExtra("edited_file_name");
                // The id defaults to -1 when the extra is absent; that value then becomes a title
                // "-1".
                int imageId = data.getIntExtra("previous_image_id", -1);

                boolean found = false;
                if (teacherImages.size() > 0) {
                    for (int i = 0; i < teacherImages.size(); i++) {
                        // getTitle must not be null for any entry, or equalsIgnoreCase throws.
                        if (teacherImages.get(i).getTitle().equalsIgnoreCase(String.valueOf(imageId))) {
                            QuizDetailsModel.ImageArrayData image = teacherImages.get(i);
                            image.setFilename(originalImageFilePath);
                            image.setServingUrl(editedImagePath);
                            // The replaced entry is hidden and set as not downloaded, which sends
                            // it through the serving-URL branch the next time it is opened.
                            image.setVisible(false);
                            image.setDownloaded(false);
                            answerData.setFlagged(false);
                            found = true;
                            break;
                        }
                    }
                    // An id with no matching title becomes a new teacher attachment. The
                    // empty-list branch below does the same.
                    if (!found) {
                        QuizDetailsModel.ImageArrayData image = new QuizDetailsModel.ImageArrayData();
                        image.setFilename(originalImageFilePath);
                        image.setServingUrl(editedImagePath);
                        image.setTitle(String.valueOf(imageId));
                        image.setVisible(false);
                        teacherImages.add(image);
                        answerData.setFlagged(false);
                    }
                } else {
                    QuizDetailsModel.ImageArrayData image = new QuizDetailsModel.ImageArrayData();
                    image.setFilename(originalImageFilePath);
                    image.setServingUrl(editedImagePath);
                    image.setTitle(String.valueOf(imageId));
                    image.setVisible(false);
                    teacherImages.add(image);
                    answerData.setFlagged(false);
                }
                teacherAttachAdapter.notifyDataSetChanged();
                // The updated teacher list is handed back to answerData, which records the edit.
                answerData.setImageArray(teacherImages);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the casts in populateViews and computeWebViewScale and for building editor
        // intents.
        this.context = context;
    }
}
