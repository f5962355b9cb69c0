/*
 * Runs a timed quiz screen. It loads the signed-in user from the local database, fetches the
 * quiz's questions from the quiz service, shows them one per page in a ViewPager with a row of
 * dots and a circular countdown, and posts each answer to the server before moving to another
 * question. Control starts in onCreate and runs through fetchUser, onDataLoaded, fetchQuizDetails
 * and loadQuestions, then follows the arrow and submit buttons through saveAnswer and
 * submitQuestion. visibleQuestions is the list that the pager, the dots and the navigation work
 * on, while allQuestions holds the full set used for counting and for the status screen. Several
 * static fields keep state beyond one instance, and onResume rebuilds the visible list when
 * filterType names a filter.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.adapter.QuizQuestionsDotAdapter;
import com.belbevo.lfgos.elearning_module.domain.AttachmentData;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;
import com.belbevo.lfgos.elearning_module.fragment.QuizFragment;
import com.belbevo.lfgos.elearning_module.services.QuizService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.timer.CircularTimerListener;
import com.belbevo.lfgos.utils.timer.CircularTimerView;
import com.belbevo.lfgos.utils.timer.TimeFormatEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for pager page changes and receives local database loads through onDataLoaded, which is
 * where the quiz loading chain really begins.
 */
public class QuizDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, DatabaseOperations.LocalDatabase {

    /**
     * Question types from the last loaded quiz, replaced in loadQuestions whenever the response
     * carries a type array; being public and static, it can be read without a reference to this
     * screen.
     */
    public static List<QuizDetailsModel.QuestionTypeData> questionTypes = new ArrayList<>();

    /**
     * Filled by countAttemptedQuestions from allQuestions and passed to the status screen as
     * UN_ATTEMPT and ATTEMPT; attemptedCount is the next field.
     */
    private int unattemptedCount;
    private int attemptedCount;
    /**
     * Activity Variables
     */
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_marks)
    TextView tv_marks;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.tv_perQuestionMarks)
    TextView tv_perQuestionMarks;
    @BindView(R.id.tvWarning)
    TextView tvWarning;
    @BindView(R.id.tvMarksText)
    TextView tvMarksText;
    @BindView(R.id.tvProgressText)
    TextView tvProgressText;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_Main)
    RelativeLayout rl_Main;
    @BindView(R.id.clTimerView)
    CircularTimerView clTimerView;
    /**
     * Created over visibleQuestions in setupDotAdapter and notified after every flag change in
     * selectQuestion, so the highlighted dot follows the current page.
     */
    private QuizQuestionsDotAdapter dotAdapter;
    /**
     * Replaced in each setupViewPager call; it holds the visibleQuestions reference itself, so
     * list changes show after notifyDataSetChanged.
     */
    private ViewPagerAdapter pagerAdapter;
    /**
     * Response body from fetchQuizDetails. startTimer does nothing while this is null, so the
     * countdown cannot begin before the quiz has loaded.
     */
    private QuizDetailsModel quizDetails;
    /**
     * One-based position shown in the progress text, as in "3/10". It is stepped by one on each
     * arrow move rather than read from the pager, so every path that changes the page must adjust
     * it as well.
     */
    private int currentQuestionNumber = 0;
    /**
     * Set from the response's show-result string: true only when it equals "true" ignoring case,
     * and left as it was when the response has no value.
     */
    public static boolean showResult;
    /**
     * onResume builds the filtered list only while this is false, then sets it to true so later
     * resumes do not rebuild it again.
     */
    public static boolean isListLoaded;
    /**
     * Remaining quiz time, rewritten on every timer tick; because it outlives the timer, a later
     * startTimer call such as the one in onResume continues from what is left instead of the full
     * duration.
     */
    public static long timeLeftMillis;
    private CountDownTimer countDownTimer;
    /**
     * Stored as fields so onDestroy can cancel a time-up submission that is still waiting to run.
     */
    private Handler timeUpHandler;
    private Runnable timeUpRunnable;
    /**
     * Chooses what onResume shows: "ATTEMPTED", "UN_ATTEMPTED" and "TOTAL" trigger a rebuild of
     * the visible list, while "NORMAL" is the default that onDestroy restores.
     */
    public static String filterType = "NORMAL";
    /**
     * quizId comes from the intent and quizKey from the quiz response; the save and submit
     * requests send quizKey when it is set and fall back to quizId.
     */
    private String quizId = "";
    private String quizKey = "";
    /**
     * Both lists hold the same question objects after loadQuestions, so answers typed on a page
     * are also seen through allQuestions until a filter rebuilds the visible list.
     */
    private List<QuizDetailsModel.QuizQuestionData> visibleQuestions = new ArrayList<>();
    private List<QuizDetailsModel.QuizQuestionData> allQuestions = new ArrayList<>();
    /**
     * Copied from the first User row in onDataLoaded; studentId is sent with every request and
     * stays 0 when no user row was found.
     */
    private int studentId;
    private int userGroupId;
    private int userLevelId;
    private String userCode;

    /**
     * Installed as the pager's touch listener. Returning true consumes every touch, so swiping
     * between questions is blocked and pages change only through the arrow buttons, which save the
     * answer first.
     */
    private static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Returns the id of the checked option, or "0" when none is checked or the list is null or
     * empty. The loop does not stop at the first match, so with several checked options the last
     * one wins: "4" unchecked, "7" checked and "9" checked give "9".
     */
    private String getSelectedOptionId(ArrayList<QuizDetailsModel.OptionData> options) {
        String selectedOptionId = "0";
        if (options != null && options.size() > 0) {
            for (int j = 0; j < options.size(); j++) {
                if (options.get(j).isChecked()) {
                    selectedOptionId = options.get(j).getOptionId();
                }
            }
        }
        return selectedOptionId;
    }

    /**
     * Recomputes whether a question holds an answer from what the user entered and stores the
     * result with setReviewed. Type "2" counts as answered once any option is checked; every other
     * type counts as answered when the text answer is non-empty or at least one attachment entry
     * exists.
     */
    private void updateAnsweredState(QuizDetailsModel.QuizQuestionData questionData) {
        String questionTypeId = questionData.getQuestionTypeId();
        String descriptiveAnswer = questionData.getDescriptiveAnswer();
        ArrayList<AttachmentData> studentAttachmentData = questionData.getAttachments();
        ArrayList<QuizDetailsModel.OptionData> multiChoiceAnswer = questionData.getOptions();
        boolean isAnswered = false;

        if (questionTypeId.equalsIgnoreCase("2")) {
            if (multiChoiceAnswer != null && multiChoiceAnswer.size() > 0) {
                for (int i = 0; i < multiChoiceAnswer.size(); i++) {
                    if (multiChoiceAnswer.get(i).isChecked()) {
                        isAnswered = true;
                        break;
                    }
                }
            }
        } else {
            // An attachment alone is enough here, so a question with a photo and no text still
            // counts as answered.
            if ((descriptiveAnswer != null && descriptiveAnswer.length() > 0)
                    || (studentAttachmentData != null && studentAttachmentData.size() > 0)) {
                isAnswered = true;
            }
        }

        // Written both ways, so clearing the only answer also clears the flag again.
        questionData.setReviewed(isAnswered);

    }

    /**
     * Turns the answers the server already holds into the in-memory form the pages use, changing
     * the question objects in place and returning the same list. A question with saved content, a
     * non-zero option id or a non-empty attachment object is marked reviewed and required. Type
     * "1" questions get their text copied into the remark and their attachment JSON expanded into
     * AttachmentData entries; other types mark the previously chosen option. loadQuestions runs it
     * on an io thread.
     */
    private static ArrayList<QuizDetailsModel.QuizQuestionData> parseQuestions(ArrayList<QuizDetailsModel.QuizQuestionData> questions) {
        for (QuizDetailsModel.QuizQuestionData questionData : questions) {
            if (questionData != null) {
                String questionTypeId = questionData.getQuestionTypeId();
                String content = questionData.getContent();
                String selectedOptionId = questionData.getSelectedOptionId();
                String studentAttachment = questionData.getStudentAttachment();
                ArrayList<QuizDetailsModel.OptionData> options = questionData.getOptions();

                // A selected option id of "0" means no choice, matching the "0" the save requests
                // send when nothing is checked; an attachment string of "{}" is an empty JSON
                // object and counts as no attachment.
                boolean isContentAnswered = content != null && content.length() > 0;
                boolean isSelectedOptionAnswered = selectedOptionId != null && selectedOptionId.length() > 0 && !selectedOptionId.equalsIgnoreCase("0");
                boolean isStudentAttachmentAnswered = studentAttachment != null && studentAttachment.length() > 0 && !studentAttachment.equalsIgnoreCase("{}");
                if (isContentAnswered || isSelectedOptionAnswered || isStudentAttachmentAnswered) {
                    questionData.setReviewed(true);
                    // setRequired(true) is the flag the arrow handlers check to skip the save
                    // call, so answers already stored on the server are not sent again when the
                    // user only moves past them.
                    questionData.setRequired(true);
                }

                if (questionTypeId.equalsIgnoreCase("1")) {
                    questionData.setRemark(content);
                    // The attachment string is a JSON object whose keys image_1 to image_3 each
                    // hold a nested JSON string with filename, servingUrl and content_type. Each
                    // key found becomes one AttachmentData whose parameter is the slot number,
                    // which the save requests later use to build the image_N and
                    // attachment_N_changed names.
                    if (studentAttachment != null && studentAttachment.length() > 0) {
                        ArrayList<AttachmentData> mAttchments = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(studentAttachment);
                            if (jsonObject.has("image_1")) {
                                String imageJson = jsonObject.getString("image_1");
                                AttachmentData data = new AttachmentData();
                                // Entries from the server are flagged cached and enabled, and
                                // servingUrl is stored as the image storage path, not as a local
                                // file path.
                                data.setParameter("1");
                                data.setCached(true);
                                data.setEnabled(true);
                                JSONObject jsonObjectIn = new JSONObject(imageJson);
                                if (jsonObjectIn.has("filename")) {
                                    data.setFilename(jsonObjectIn.getString("filename"));
                                }
                                if (jsonObjectIn.has("servingUrl")) {
                                    data.setImageStoragePath(jsonObjectIn.getString("servingUrl"));
                                }
                                if (jsonObjectIn.has("content_type")) {
                                    data.setContentType(jsonObjectIn.getString("content_type"));
                                }
                                mAttchments.add(data);
                            }

                            // Same steps for the second slot, with parameter "2".
                            if (jsonObject.has("image_2")) {
                                String imageJson = jsonObject.getString("image_2");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("2");
                                data.setCached(true);
                                data.setEnabled(true);
                                JSONObject jsonObjectIn = new JSONObject(imageJson);
                                if (jsonObjectIn.has("filename")) {
                                    data.setFilename(jsonObjectIn.getString("filename"));
                                }
                                if (jsonObjectIn.has("servingUrl")) {
                                    data.setImageStoragePath(jsonObjectIn.getString("servingUrl"));
                                }
                                if (jsonObjectIn.has("content_type")) {
                                    data.setContentType(jsonObjectIn.getString("content_type"));
                                }
                                mAttchments.add(data);
                            }

                            // Same steps for the third slot, with parameter "3"; a key beyond
                            // image_3 is not read.
                            if (jsonObject.has("image_3")) {
                                String imageJson = jsonObject.getString("image_3");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("3");
                                data.setCached(true);
                                data.setEnabled(true);
                                JSONObject jsonObjectIn = new JSONObject(imageJson);
                                if (jsonObjectIn.has("filename")) {
                                    data.setFilename(jsonObjectIn.getString("filename"));
                                }
                                if (jsonObjectIn.has("servingUrl")) {
                                    data.setImageStoragePath(jsonObjectIn.getString("servingUrl"));
                                }
                                if (jsonObjectIn.has("content_type")) {
                                    data.setContentType(jsonObjectIn.getString("content_type"));
                                }
                                mAttchments.add(data);
                            }
                            // Reached only when all parsing succeeds; any JSON error is swallowed,
                            // leaving this question's attachments as they were while the other
                            // questions keep loading.
                            questionData.setAttachments(mAttchments);
                        } catch (Exception ignored) {

                        }
                    }
                } else {
                    // For the other types, and only when a real option id was saved, the option
                    // whose id equals it, ignoring case, is marked selected, and every option in
                    // the list is marked, selected or not.
                    if (options != null
                            && options.size() > 0
                            && isSelectedOptionAnswered) {
                        for (QuizDetailsModel.OptionData optionData : options) {
                            if (optionData.getOptionId().equalsIgnoreCase(selectedOptionId)) {
                                optionData.setSelected(true);
                            }
                            optionData.setMarked(true);
                        }
                    }
                }
            }
        }
        return questions;
    }

    /**
     * Falls back to the no-data text for a null or empty message. The positive button dismisses
     * the dialog and closes the screen; the negative button only dismisses it.
     */
    private void showErrorDialog(String message) {
        if (message == null || message.length() <= 0) {
            message = getString(R.string.no_data_available);
        }
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                finish();
            }

            @Override
            public void onDialogNegative(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        }, message, false);
    }

    /**
     * Counts attempted and unattempted questions on an io thread and then, on the main thread,
     * starts QuizStatusActivity with the counts, the total, the quiz id and the last question. The
     * observable emits no items, so onComplete is the only path that opens the status screen; an
     * error just hides the progress dialog.
     */
    private void openStatusScreen() {
        createCountObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                        // Open Status Activity
                        Intent intent = new Intent(QuizDetailActivity.this, QuizStatusActivity.class);
                        // The extra named TYPE carries the total number of questions in
                        // allQuestions.
                        intent.putExtra("TYPE", allQuestions.size());
                        intent.putExtra("UN_ATTEMPT", unattemptedCount);
                        intent.putExtra("ATTEMPT", attemptedCount);
                        // Reads the last element, so allQuestions must hold at least one question
                        // by this point; the question object is cast to Parcelable to travel in
                        // the intent.
                        intent.putExtra("DATA", (Parcelable) allQuestions.get(allQuestions.size() - 1));
                        intent.putExtra("QUIZ_ID", quizId);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Wraps countAttemptedQuestions so it runs at subscription time, on the scheduler chosen by
     * subscribeOn in openStatusScreen.
     */
    private Observable createCountObservable() {
        return Observable.create(emitter -> countAttemptedQuestions(emitter));
    }

    /**
     * Brings allQuestions up to date with the answers held in the visible list before counting. In
     * a filtered view, anything but NORMAL or TOTAL, each visible question replaces the entry in
     * allQuestions with the same id, compared trimmed and ignoring case; for example, a visible
     * "q5" replaces only the "q5" entry, and questions hidden by the filter keep their objects.
     * For NORMAL and TOTAL the visible list is copied over allQuestions whole. Then the status
     * screen opens.
     */
    private void filterQuestions() {
        if (!filterType.equalsIgnoreCase("NORMAL")
                && !filterType.equalsIgnoreCase("TOTAL")) {
            if (allQuestions.size() > 0 && visibleQuestions.size() > 0) {
                // loop the visible questions and replace with ori list
                for (QuizDetailsModel.QuizQuestionData questionData : visibleQuestions) {
                    String questionId = questionData.getQuestionId();
                    for (int i = 0; i < allQuestions.size(); i++) {
                        if (allQuestions.get(i).getQuestionId() != null &&
                                questionId != null && questionId.trim().equalsIgnoreCase(allQuestions.get(i).getQuestionId().trim())) {
                            allQuestions.set(i, questionData);
                        }
                    }
                }
            }
        } else {
            allQuestions.clear();
            allQuestions.addAll(visibleQuestions);
        }
        openStatusScreen();
    }

    /**
     * Rebuilds visibleQuestions from allQuestions according to filterType: ATTEMPTED keeps
     * reviewable questions, UN_ATTEMPTED keeps the others and TOTAL keeps all; any other value
     * adds nothing. It then resets the arrows for a first page, shows progress 1/N with the first
     * question's marks and flags that question. When the result is empty, the progress and marks
     * text are left unchanged.
     */
    private void setupQuestionList() {
        if (allQuestions != null && allQuestions.size() > 0) {
            visibleQuestions.clear();
            for (QuizDetailsModel.QuizQuestionData questionData : allQuestions) {
                if ((filterType.equalsIgnoreCase("ATTEMPTED")
                        && questionData.isReviewable())
                        || (filterType.equalsIgnoreCase("UN_ATTEMPTED")
                        && !questionData.isReviewable())
                        || filterType.equalsIgnoreCase("TOTAL")) {
                    visibleQuestions.add(questionData);
                }
            }
        }

        // A single question is both first and last page, so both arrows are hidden and only submit
        // remains.
        if (visibleQuestions.size() == 1) {
            ivLeft.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.INVISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
        } else {
            ivLeft.setVisibility(View.INVISIBLE);
            btn_submit.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.VISIBLE);
        }

        if (visibleQuestions != null && visibleQuestions.size() > 0) {
            // Reset to 1 to match the first page, which selectQuestion(0) flags just below.
            currentQuestionNumber = 1;
            String progress = "" + currentQuestionNumber + "/" + visibleQuestions.size();
            tvProgressText.setText(progress);
            String question_marks = "Marks: " + visibleQuestions.get(0).getMarks();
            tv_perQuestionMarks.setText(question_marks);
            selectQuestion(0);
        }

        // Notified again so the dots redraw over the rebuilt list.
        dotAdapter.notifyDataSetChanged();
    }

    /**
     * Tidies a question before the page moves away from it. For type "1" every attachment is
     * re-enabled and marked cached, and entries flagged deleted are dropped; then
     * updateAnsweredState records whether an answer remains. A null question is ignored.
     */
    private void prepareQuestion(QuizDetailsModel.QuizQuestionData questionData) {
        if (questionData != null) {
            ArrayList<AttachmentData> attachmentData = questionData.getAttachments();
            String questionTypeId = questionData.getQuestionTypeId();
            if (questionTypeId.equalsIgnoreCase("1") && attachmentData != null) {
                Iterator<AttachmentData> attachmentIterator = attachmentData.iterator();
                while (attachmentIterator.hasNext()) {
                    AttachmentData ad = attachmentIterator.next();
                    ad.setEnabled(true);
                    ad.setCached(true);
                    if (ad.isDeleted()) {
                        // Removal goes through the iterator rather than the list, which avoids a
                        // ConcurrentModificationException during the walk.
                        attachmentIterator.remove();
                    }
                }
            }
            updateAnsweredState(questionData);
        }
    }

    /**
     * Posts the current question's answer and, only after the server confirms, moves the pager one
     * page in the given direction, "right" or "left". With attachment entries it sends a multipart
     * request of text parts plus files not yet uploaded; without, a plain form. The progress
     * dialog is shown first, and if neither quizKey nor quizId is set or the question is null, no
     * call is made and a toast is shown.
     */
    private void saveAnswer(QuizDetailsModel.QuizQuestionData questionData, String direction) {
        Call<String> call = null;
        showProgressWithMessage(this, getString(R.string.processing));
        if ((quizKey != null && quizKey.length() > 0)
                || (quizId != null && quizId.length() > 0)) {
            if (questionData != null) {
                ArrayList<QuizDetailsModel.OptionData> multiChoiceAnswers = questionData.getOptions();
                String descriptiveAnswer = questionData.getDescriptiveAnswer();
                String questionId = questionData.getQuestionId();
                String questionTypeId = questionData.getQuestionTypeId();
                ArrayList<AttachmentData> questionAttachments = questionData.getAttachments();
                String questionMark = questionData.getMarks();
                // Any attachment entry at all selects the multipart request, even when none needs
                // uploading; studentImages is then empty and only text parts are sent.
                if (questionAttachments != null && questionAttachments.size() > 0) {
                    List<MultipartBody.Part> studentImages = new ArrayList<>();
                    Map<String, RequestBody> map = new HashMap<>();
                    boolean attachmentChanged = false;
                    // A file is added as image_N only when it exists on disk, has a slot
                    // parameter, is not deleted and is not yet uploaded; the changed flag is
                    // tracked across all entries regardless of the file check.
                    for (int x = 0; x < questionAttachments.size(); x++) {
                        if (questionAttachments.get(x).isChanged()) {
                            attachmentChanged = true;
                        }
                        File inFile = new File(questionAttachments.get(x).getFilePath());
                        if (inFile.exists()) {
                            if (questionAttachments.get(x).getParameter() != null &&
                                    !questionAttachments.get(x).isDeleted() && !questionAttachments.get(x).isUploaded()) {
                                studentImages.add(MultipartBody.Part.createFormData("image_" + questionAttachments.get(x).getParameter(),
                                        questionAttachments.get(x).getFilename(),
                                        RequestBody.create(MediaType.parse("multipart/form-data"), inFile)));
                            }
                        }
                    }
                    // The attachment_N_changed parts are sent only when some entry has changed,
                    // one part per entry: "true" for entries not yet uploaded and "false" for
                    // uploaded ones. With slot 1 uploaded and slot 2 new, the request carries
                    // attachment_1_changed=false and attachment_2_changed=true.
                    if (attachmentChanged) {
                        for (int x = 0; x < questionAttachments.size(); x++) {
                            if (!questionAttachments.get(x).isUploaded()) {
                                String key = "attachment_" + questionAttachments.get(x).getParameter() + "_changed";
                                map.put(key,
                                        RequestBody.create(MediaType.parse("text/plain"),
                                                "true"));
                                System.out.println(":::: Question :" + questionId + ", Key: " + key + ", Value: " + true);
                            } else {
                                String key = "attachment_" + questionAttachments.get(x).getParameter() + "_changed";
                                map.put(key,
                                        RequestBody.create(MediaType.parse("text/plain"),
                                                "false"));
                                System.out.println(":::: Question :" + questionId + ", Key: " + key + ", Value: " + false);
                            }
                        }
                    }
                    // quizKey from the quiz response takes priority over quizId from the intent;
                    // both empty cannot happen here because of the guard above.
                    String quizKeyValue = "";
                    if (quizKey != null && quizKey.length() > 0) {
                        quizKeyValue = quizKey;
                    } else if (quizId != null && quizId.length() > 0) {
                        quizKeyValue = quizId;
                    }

                    // Type "1" sends its text in option_contents with "0" as the option id; type
                    // "2" sends empty text and the checked option id, or "0" when none is checked;
                    // any other type sends empty strings for both.
                    String optionContent = "";
                    String selectedOptionValue = "";
                    if (questionTypeId.equalsIgnoreCase("1")) {
                        optionContent = descriptiveAnswer != null ? descriptiveAnswer : "";
                        selectedOptionValue = "0";
                    } else if (questionTypeId.equalsIgnoreCase("2")) {
                        String temp = getSelectedOptionId(multiChoiceAnswers);
                        selectedOptionValue = temp.length() > 0 ? temp : "0";
                    }

                    map.put("studentid",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    String.valueOf(studentId)));
                    map.put("quizid",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    quizKeyValue));
                    map.put("questiontypeid",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    questionTypeId));
                    map.put("questionid",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    questionId));
                    map.put("marks",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    questionMark));
                    map.put("option_contents",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    optionContent));
                    map.put("optioncorrectids",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    selectedOptionValue));
                    call = QuizService.getQuizApiAlternate()
                            .saveAnswerWithAttachments(map, studentImages);
                } else {
                    // Without attachments the same fields go as a plain form map. quizid is taken
                    // from quizKey first and quizId second, and for types other than "1" and "2"
                    // the two answer fields are left out of the map.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("studentid",
                            String.valueOf(studentId));
                    if (quizKey != null && quizKey.length() > 0) {
                        map.put("quizid", quizKey);
                    } else if (quizId != null && quizId.length() > 0) {
                        map.put("quizid", quizId);
                    }


                    try {
                        map.put("questiontypeid", questionTypeId);
                        map.put("questionid", questionId);
                        map.put("marks", questionMark);
                        if (questionTypeId.equalsIgnoreCase("1")) {
                            map.put("option_contents", descriptiveAnswer != null ? descriptiveAnswer : "");
                            map.put("optioncorrectids", "0");
                        } else if (questionTypeId.equalsIgnoreCase("2")) {
                            String selectedOptionId = getSelectedOptionId(multiChoiceAnswers);
                            map.put("option_contents", "");
                            map.put("optioncorrectids", selectedOptionId.length() > 0 ? selectedOptionId : "0");
                        }
                    } catch (Exception e) {

                    }


                    call = QuizService.getQuizApiAlternate()
                            .saveSingleQuizQuestionForm(map);
                }
            }
        }
        // call is still null when neither quiz identifier is set or the question is null, and only
        // the toast is shown then.
        if (call != null) {
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    // Only the msg field decides the outcome: "Question Saved Successfully" and
                    // "Quiz already completed." both count as success, and any other message is
                    // shown as a toast while the page stays where it is. A missing body or one
                    // that is not JSON leaves the page unchanged too.
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("msg")) {
                                String message = jsonObject.getString("msg");
                                if (message.equalsIgnoreCase("Question Saved Successfully") ||
                                        message.equalsIgnoreCase("Quiz already completed.")) {
                                    hideProgress();
                                    // Marks the question as saved, so leaving it again later skips
                                    // the save call and moves at once.
                                    visibleQuestions.get(viewPager.getCurrentItem()).setRequired(true);
                                    if (direction.equalsIgnoreCase("right")) {
                                        // Smooth scroll
                                        QuizDetailsModel.QuizQuestionData questionData2 = visibleQuestions.get(viewPager.getCurrentItem() + 1);
                                        prepareQuestion(visibleQuestions.get(viewPager.getCurrentItem()));
                                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                        updateNavButtons(viewPager.getCurrentItem());
                                        String question_marks = "Marks: " + questionData2.getMarks();
                                        tv_perQuestionMarks.setText(question_marks);
                                        // Stepped by hand to follow the page: moving right from
                                        // page 3 of 10 makes the text "4/10".
                                        currentQuestionNumber++;
                                        String progress = "" + currentQuestionNumber + "/" + visibleQuestions.size();
                                        tvProgressText.setText(progress);
                                    } else if (direction.equalsIgnoreCase("left")) {
                                        // Smooth scroll
                                        QuizDetailsModel.QuizQuestionData questionData2 = visibleQuestions.get(viewPager.getCurrentItem() - 1);
                                        prepareQuestion(visibleQuestions.get(viewPager.getCurrentItem()));
                                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                                        updateNavButtons(viewPager.getCurrentItem());
                                        String question_marks = "Marks: " + questionData2.getMarks();
                                        tv_perQuestionMarks.setText(question_marks);
                                        currentQuestionNumber--;
                                        String progress = "" + currentQuestionNumber + "/" + visibleQuestions.size();
                                        tvProgressText.setText(progress);
                                    }
                                } else {
                                    showToast(message);
                                    hideProgress();
                                }
                            }
                        } catch (Exception e) {
                            hideProgress();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure leaves the page where it is, so the user can press the
                    // arrow again to retry the save.
                    hideProgress();
                    showToast("An error occurred. some parameters are missing.");
                }
            });
        } else {
            showToast("An error occurred. some parameters are missing.");
        }
    }

    /**
     * Splits allQuestions by isReviewable into attemptedCount and unattemptedCount, resetting both
     * first so repeated runs do not add up; ten questions with seven reviewable give 7 and 3. No
     * item is emitted, and the emitter is completed afterwards, which is the signal
     * openStatusScreen waits for.
     */
    private void countAttemptedQuestions(ObservableEmitter emitter) {
        if (!emitter.isDisposed()) {
            attemptedCount = 0;
            unattemptedCount = 0;
            for (QuizDetailsModel.QuizQuestionData data : allQuestions) {
                if (data.isReviewable()) {
                    attemptedCount++;
                } else {
                    unattemptedCount++;
                }
            }
        }
        emitter.onComplete();
    }

    /**
     * Sends the last visible question as the final answer. "preview" comes from the submit button
     * and, on success, opens the status screen after two seconds; "times_up" comes from the timer,
     * adds a submit flag and, on success, shows a dialog that returns to the subjects screen. The
     * body is built as in saveAnswer, multipart when the question has attachment entries and a
     * form otherwise.
     */
    private void submitQuestion(String type) {
        QuizDetailsModel.QuizQuestionData questionData = visibleQuestions.get(visibleQuestions.size() - 1);
        Call<String> call = null;
        // Refreshes the answered flag before sending, so the counts that follow on the status
        // screen include the latest input on this question.
        updateAnsweredState(questionData);
        showProgressWithMessage(this, getString(R.string.processing));
        if ((quizKey != null && quizKey.length() > 0)
                || (quizId != null && quizId.length() > 0)) {
            ArrayList<QuizDetailsModel.OptionData> multiChoiceAnswers = questionData.getOptions();
            String descriptiveAnswer = questionData.getDescriptiveAnswer();
            String questionId = questionData.getQuestionId();
            String questionTypeId = questionData.getQuestionTypeId();
            ArrayList<AttachmentData> questionAttachments = questionData.getAttachments();
            String questionMark = questionData.getMarks();

            // Any attachment entry selects the multipart path here as well, with the same per-file
            // filter and changed flags as in saveAnswer.
            if (questionAttachments != null && questionAttachments.size() > 0) {
                List<MultipartBody.Part> studentImages = new ArrayList<>();
                Map<String, RequestBody> map = new HashMap<>();
                boolean attachmentChanged = false;
                for (int x = 0; x < questionAttachments.size(); x++) {
                    if (questionAttachments.get(x).isChanged()) {
                        attachmentChanged = true;
                    }
                    File inFile = new File(questionAttachments.get(x).getFilePath());
                    if (inFile.exists()) {
                        if (questionAttachments.get(x).getParameter() != null &&
                                !questionAttachments.get(x).isDeleted() &&
                                !questionAttachments.get(x).isUploaded()) {
                            studentImages.add(MultipartBody.Part.createFormData("image_" + questionAttachments.get(x).getParameter(),
                                    questionAttachments.get(x).getFilename(),
                                    RequestBody.create(MediaType.parse("multipart/form-data"), inFile)));
                        }
                    }
                }
                if (attachmentChanged) {
                    for (int x = 0; x < questionAttachments.size(); x++) {
                        if (!questionAttachments.get(x).isUploaded()) {
                            String key = "attachment_" + questionAttachments.get(x).getParameter() + "_changed";
                            map.put(key,
                                    RequestBody.create(MediaType.parse("text/plain"),
                                            "true"));
                            System.out.println(":::: Question :" + questionId + ", Key: " + key + ", Value: " + true);
                        } else {
                            String key = "attachment_" + questionAttachments.get(x).getParameter() + "_changed";
                            map.put(key,
                                    RequestBody.create(MediaType.parse("text/plain"),
                                            "false"));
                            System.out.println(":::: Question :" + questionId + ", Key: " + key + ", Value: " + false);
                        }
                    }
                }
                String quizKeyValue = "";
                if (quizKey != null && quizKey.length() > 0) {
                    quizKeyValue = quizKey;
                } else if (quizId != null && quizId.length() > 0) {
                    quizKeyValue = quizId;
                }
                String optionContent = "";
                String selectedOptionValue = "";
                if (questionTypeId.equalsIgnoreCase("1")) {
                    optionContent = descriptiveAnswer != null ? descriptiveAnswer : "";
                    selectedOptionValue = "0";
                } else if (questionTypeId.equalsIgnoreCase("2")) {
                    String temp = getSelectedOptionId(multiChoiceAnswers);
                    selectedOptionValue = temp.length() > 0 ? temp : "0";
                }

                // On time-up the multipart request goes through saveSingleQuizQuestion with each
                // field as its own part and an extra "1" part after the option id; the map, and
                // with it any attachment_N_changed parts, is not sent on this path.
                if (type.equalsIgnoreCase("times_up")) {
                    call = QuizService.getQuizApiAlternate()
                            .saveSingleQuizQuestion(RequestBody.create(MediaType.parse("text/plain"),
                                    String.valueOf(studentId)),
                                    RequestBody.create(MediaType.parse("text/plain"),
                                            quizKeyValue),
                                    RequestBody.create(MediaType.parse("text/plain"),
                                            questionTypeId),
                                    RequestBody.create(MediaType.parse("text/plain"),
                                            questionId),
                                    RequestBody.create(MediaType.parse("text/plain"),
                                            questionMark),
                                    RequestBody.create(MediaType.parse("text/plain"),
                                            optionContent),
                                    RequestBody.create(MediaType.parse("text/plain"),
                                            selectedOptionValue),
                                    RequestBody.create(MediaType.parse("text/plain"),
                                            "1"), studentImages);
                } else {
                    map.put("studentid",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    String.valueOf(studentId)));
                    map.put("quizid",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    quizKeyValue));
                    map.put("questiontypeid",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    questionTypeId));
                    map.put("questionid",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    questionId));
                    map.put("marks",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    questionMark));
                    map.put("option_contents",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    optionContent));
                    map.put("optioncorrectids",
                            RequestBody.create(MediaType.parse("text/plain"),
                                    selectedOptionValue));
                    call = QuizService.getQuizApiAlternate()
                            .saveAnswerWithAttachments(map, studentImages);
                }
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("studentid",
                        String.valueOf(studentId));
                if (quizKey != null && quizKey.length() > 0) {
                    map.put("quizid", quizKey);
                } else if (quizId != null && quizId.length() > 0) {
                    map.put("quizid", quizId);
                }

                try {
                    map.put("questiontypeid", questionTypeId);
                    map.put("questionid", questionId);
                    map.put("marks", questionMark);
                    if (questionTypeId.equalsIgnoreCase("1")) {
                        map.put("option_contents", descriptiveAnswer != null ? descriptiveAnswer : "");
                        map.put("optioncorrectids", "0");
                    } else if (questionTypeId.equalsIgnoreCase("2")) {
                        String selectedOptionId = getSelectedOptionId(multiChoiceAnswers);
                        map.put("option_contents", "");
                        map.put("optioncorrectids", selectedOptionId.length() > 0 ? selectedOptionId : "0");
                    }
                } catch (Exception e) {

                }

                // The form path adds issubmit=1 only on time-up; a preview submit stores the
                // answer without it.
                if (type.equalsIgnoreCase("times_up")) {
                    map.put("issubmit", "1");
                }

                call = QuizService.getQuizApiAlternate()
                        .saveSingleQuizQuestionForm(map);
            }
        } else {
            showToast("An error occurred. some parameters are missing.");
            return;
        }
        if (call != null) {
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The two success messages are the same as in saveAnswer; the dialog is hidden
                    // before the body is read.
                    hideProgress();
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("msg")) {
                                String message = jsonObject.getString("msg");
                                if (message.equalsIgnoreCase("Question Saved Successfully") ||
                                        message.equalsIgnoreCase("Quiz already completed.")) {
                                    // Preview success tidies the current page, then waits two
                                    // seconds under a progress dialog before filterQuestions syncs
                                    // allQuestions and opens the status screen.
                                    if (type.equalsIgnoreCase("preview")) {
                                        try {
                                            showProgress(QuizDetailActivity.this);
                                            prepareQuestion(visibleQuestions.get(viewPager.getCurrentItem()));
                                            new Handler().postDelayed(() -> {
                                                filterQuestions();
                                            }, 2000);
                                        } catch (Exception ignored) {
                                            hideProgress();
                                        }
                                    } else if (type.equalsIgnoreCase("times_up")) {
                                        // The dialog cannot be cancelled, so the user must press
                                        // Ok, which starts QuizSubjectsActivity with CLEAR_TOP,
                                        // closing activities above an existing instance of it, and
                                        // finishes this screen.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(QuizDetailActivity.this);
                                        builder.setCancelable(false);
                                        builder.setMessage("The time is up for the quiz and it has been submitted successfully.");
                                        builder.setPositiveButton("Ok", (dialog, which) -> {
                                            Intent intent = new Intent(QuizDetailActivity.this, QuizSubjectsActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                            dialog.dismiss();
                                        });
                                        builder.show();
                                    }
                                } else if (message.equalsIgnoreCase("Something went wrong while submitting your question.")) {
                                    showToast(message);
                                    hideProgress();
                                } else {
                                    showToast("Something went wrong while submitting your question.");
                                    hideProgress();
                                }
                            }
                        } catch (Exception e) {
                            // A body that is not JSON is only logged; the progress dialog was
                            // already hidden above.
                            System.out.println("::::: Exception: " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    showToast("An error occurred. some parameters are missing.");
                }
            });
        }
    }

    /**
     * Parses the fetched questions on an io thread, then on the main thread fills both lists with
     * the same objects and refreshes the pager, the first question's marks, the progress, the
     * total marks, quizKey and the question types. It flags the first question and starts the
     * timer with the quiz's full time. pagerAdapter and dotAdapter must already exist by then,
     * which onCreate ensures; parsing errors reach the empty onError and nothing is shown.
     */
    private void loadQuestions(ArrayList<QuizDetailsModel.QuizQuestionData> questions) {
        // Cleared before parsing so a repeated load does not append to questions from an earlier
        // one.
        visibleQuestions.clear();
        allQuestions.clear();
        Observable.just(questions)
                .map(questionData -> {
                    return parseQuestions(questionData);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<QuizDetailsModel.QuizQuestionData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ArrayList<QuizDetailsModel.QuizQuestionData> questionData) {
                        allQuestions.addAll(questionData);
                        visibleQuestions.addAll(questionData);

                        pagerAdapter.notifyDataSetChanged();

                        if (visibleQuestions.size() > 0) {
                            String question_marks = "Marks: " + visibleQuestions.get(0).getMarks();
                            tv_perQuestionMarks.setText(question_marks);
                        }

                        // Goes from its starting 0 to 1 on the first load, so a twelve-question
                        // quiz shows "1/12".
                        currentQuestionNumber++;
                        String progress = "" + currentQuestionNumber + "/" + visibleQuestions.size();
                        tvProgressText.setText(progress);

                        updateTotalMarks();

                        // Replaces quizId as the identifier sent with later save and submit
                        // requests, but only when the response carries a non-empty key.
                        if (quizDetails.getQuizKey() != null
                                && quizDetails.getQuizKey().length() > 0) {
                            quizKey = quizDetails.getQuizKey();
                        }

                        if (quizDetails.getQuestionTypeArray() != null) {
                            questionTypes.clear();
                            questionTypes.addAll(quizDetails.getQuestionTypeArray());
                        }

                        // The single-question layout, as in setupQuestionList; for more questions
                        // the first-page state set in applyStyles stays.
                        if (visibleQuestions.size() == 1) {
                            ivLeft.setVisibility(View.INVISIBLE);
                            ivRight.setVisibility(View.INVISIBLE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }

                        selectQuestion(0);

                        // Total time is given in minutes and converted to milliseconds: 15 gives
                        // 15 × 60 × 1000 = 900000.
                        timeLeftMillis = quizDetails.getTotalTime() * 60 * 1000;
                        // Called only after quizDetails is set, which startTimer needs before it
                        // does anything.
                        startTimer();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Receives the results of DatabaseOperations loads, with value carrying the loaded type. For
     * User it copies the first row's ids and code and then fetches the quiz, so the quiz request
     * always follows this load; with no user row the fetch still runs, sending studentId 0.
     */
    @Override
    public void onDataLoaded(List<?> list, Object value) {
        if (value == User.class) {
            if (list.size() > 0) {
                User user = ((User) list.get(0));
                this.studentId = user.getStudentId();
                this.userGroupId = user.getUserGroupId();
                this.userLevelId = user.getUserLevelId();
                this.userCode = user.getUserCode();
            }
            fetchQuizDetails();
        }
    }

    /**
     * Flags the selected page and sets the arrows: the first page shows only right, the last page
     * shows left and submit, any middle page shows both arrows.
     */
    @Override
    public void onPageSelected(int position) {
        selectQuestion(position);
        if (position == 0) {
            ivLeft.setVisibility(View.INVISIBLE);
            btn_submit.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.VISIBLE);
        } else if (position == visibleQuestions.size() - 1) {
            ivRight.setVisibility(View.INVISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
        } else {
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Asks for confirmation before leaving; only the positive button finishes the screen, and the
     * timers are then stopped in onDestroy.
     */
    public void showExitDialog() {
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialogInterface) {
                finish();
            }

            @Override
            public void onDialogNegative(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        }, "Are you sure, you want to close this quiz?", true);
    }

    /**
     * Views are bound before any step touches them. fetchUser starts the chain that ends in
     * loadQuestions, and the quiz response arrives through an enqueued call, so setupViewPager and
     * setupDotAdapter have both run by the time loadQuestions needs their adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_detail);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        fetchUser();
        applyStyles();
        setupViewPager();
        setupDotAdapter();
    }

    /**
     * Stops the countdown, drops a pending time-up submission and restores filterType to NORMAL,
     * because that field is static and would otherwise carry a filter into the next quiz screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel the timer when the activity is destroyed
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Remove any delayed callbacks
        if (timeUpHandler != null) {
            timeUpHandler.removeCallbacks(timeUpRunnable);
        }
        filterType = "NORMAL";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to the exit dialog and consumed, so the quiz is never left without
        // confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves one question back. The answered state is refreshed first; if the question has not been
     * saved yet (isRequired false), the move waits for the success callback of saveAnswer,
     * otherwise the page changes at once. The keyboard is hidden in both cases.
     */
    @OnClick(R.id.ivLeft)
    public void onLeftClick() {
        if (visibleQuestions.size() > 0
                && (viewPager.getCurrentItem() - 1) < visibleQuestions.size()) {
            QuizDetailsModel.QuizQuestionData questionData = visibleQuestions.get(viewPager.getCurrentItem());
            updateAnsweredState(questionData);
            if (!questionData.isRequired()) {
                saveAnswer(questionData, "left");
            } else {
                QuizDetailsModel.QuizQuestionData questionData2 = visibleQuestions.get(viewPager.getCurrentItem() - 1);
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                updateNavButtons(viewPager.getCurrentItem());
                String question_marks = "Marks: " + questionData2.getMarks();
                tv_perQuestionMarks.setText(question_marks);
                currentQuestionNumber--;
                String progress = "" + currentQuestionNumber + "/" + visibleQuestions.size();
                tvProgressText.setText(progress);
            }
        }
        AppUtil.hideKeyboard(this, ivLeft);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            showExitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when filterType names a filter and the filtered list has not been built yet.
        // It rebuilds visibleQuestions, gives the pager a new adapter over it and restarts the
        // timer from timeLeftMillis, then sets isListLoaded so later resumes skip this.
        if (!isListLoaded && (filterType.equalsIgnoreCase("ATTEMPTED")
                || filterType.equalsIgnoreCase("UN_ATTEMPTED")
                || filterType.equalsIgnoreCase("TOTAL"))) {
            setupQuestionList();
            setupViewPager();
            startTimer();
            isListLoaded = true;
        }
    }

    /**
     * Moves one question forward, saving first when the question has not been saved yet, as in
     * onLeftClick. The bound check keeps the next index inside the list, so on the last page
     * nothing happens and submit is used there instead.
     */
    @OnClick(R.id.ivRight)
    public void onRightClick() {
        if (visibleQuestions.size() > 0
                && (viewPager.getCurrentItem() + 1) < visibleQuestions.size()) {
            QuizDetailsModel.QuizQuestionData questionData = visibleQuestions.get(viewPager.getCurrentItem());
            updateAnsweredState(questionData);
            if (!questionData.isRequired()) {
                saveAnswer(questionData, "right");
            } else {
                // Smooth scroll
                QuizDetailsModel.QuizQuestionData questionData2 = visibleQuestions.get(viewPager.getCurrentItem() + 1);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                updateNavButtons(viewPager.getCurrentItem());
                String question_marks = "Marks: " + questionData2.getMarks();
                tv_perQuestionMarks.setText(question_marks);
                currentQuestionNumber++;
                String progress = "" + currentQuestionNumber + "/" + visibleQuestions.size();
                tvProgressText.setText(progress);
            }
        }
        AppUtil.hideKeyboard(this, ivRight);
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        // The submit button always submits the last visible question, which is the only page that
        // shows it once the user has moved through the pages.
        submitQuestion("preview");
    }

    /**
     * Flags the given page and sets the arrows for it, with the same three cases as
     * onPageSelected; with five questions, position 4 shows left and submit while position 2 shows
     * both arrows.
     */
    private void updateNavButtons(int position) {
        selectQuestion(position);
        if (position == 0) {
            ivLeft.setVisibility(View.INVISIBLE);
            btn_submit.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.VISIBLE);
        } else if (position == visibleQuestions.size() - 1) {
            ivRight.setVisibility(View.INVISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
        } else {
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flags exactly one question, the one at position, and clears the flag on every other, then
     * redraws the dots. An empty list is left alone, but the dot adapter is still notified.
     */
    private void selectQuestion(int position) {
        if (visibleQuestions.size() > 0) {
            visibleQuestions.get(position).setFlagged(true);
            for (int i = 0; i < visibleQuestions.size(); i++) {
                if (i != position) {
                    visibleQuestions.get(i).setFlagged(false);
                }
            }
        }
        dotAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the asynchronous user lookup; the result is handled in onDataLoaded when its value is
     * User.class.
     */
    private void fetchUser() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    /**
     * Applies the shared font to the buttons and labels, colours the toolbar, and sets the arrows
     * to the first-page state before any question is loaded.
     */
    private void applyStyles() {
        Typeface typeface = AppUtil.getOpenSansTypeface(this);
        btn_submit.setTypeface(typeface);

        tvMarksText.setTypeface(typeface);
        tvProgressText.setTypeface(typeface);
        tvProgress.setTypeface(typeface);
        tv_marks.setTypeface(typeface);
        tvTimer.setTypeface(typeface);
        tv_perQuestionMarks.setTypeface(typeface);
        tvWarning.setTypeface(typeface);

        if (toolbar != null) {
            toolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.quiz_blue, null));
        }

        ivLeft.setVisibility(View.INVISIBLE);
        btn_submit.setVisibility(View.INVISIBLE);
        ivRight.setVisibility(View.VISIBLE);
    }

    /**
     * Starts two clocks from timeLeftMillis: a CountDownTimer that writes the remaining time back
     * into the field every 500 ms, and the circular timer view that draws the countdown and
     * triggers the time-up submission. An earlier CountDownTimer is cancelled first so two of them
     * never update the field at once. Nothing starts before quizDetails is loaded.
     */
    private void startTimer() {
        if (quizDetails != null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(timeLeftMillis, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long secondsRemaining = millisUntilFinished / 1000;
                    // Keeps the static remaining time current, so a later restart resumes from
                    // here rather than from the full quiz time.
                    timeLeftMillis = millisUntilFinished;
                }

                @Override
                public void onFinish() {

                }
            }.start();

            // The view receives the remaining time in whole seconds, so 900000 ms becomes 900,
            // together with the time format and the listener for formatting and time-up.
            clTimerView.setTimerListener(new CircularTimerListener() {
                @Override
                public String formatRemainingTime(long remainingMillis) {
                    // Splits the remaining time into hours, minutes and seconds: 3725000 ms is
                    // 3725 s, giving hours 1, minutes 2 and seconds 5, shown as 01:02:05. Hours
                    // come from the seconds left within one day (86400 s), so whole days are
                    // dropped from the display.
                    long remainedSecs = remainingMillis / 1000;
                    long secondsOfDay = remainedSecs % 86400;
                    long hours = secondsOfDay / 3600;
                    long minutes = (secondsOfDay % 3600) / 60;
                    long seconds = remainedSecs % 60;
                    return String.format(Locale.getDefault(), "%02d", hours) + ":" +
                            String.format(Locale.getDefault(), "%02d", minutes) + ":" +
                            String.format(Locale.getDefault(), "%02d", seconds);
                }

                @Override
                public void onTimeUp() {
                    // Submit the quiz shortly after the time is up
                    timeUpHandler = new Handler();
                    timeUpRunnable = () -> submitQuestion("times_up");
                    timeUpHandler.postDelayed(timeUpRunnable, 2000);

                }
            }, timeLeftMillis / 1000, TimeFormatEnum.SECONDS, 10);

            clTimerView.startTimer();
        }
    }

    /**
     * Lays the dots out in one horizontal row over visibleQuestions; this must run before
     * selectQuestion, which notifies dotAdapter.
     */
    private void setupDotAdapter() {
        dotAdapter = new QuizQuestionsDotAdapter(this, visibleQuestions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(dotAdapter);
    }

    /**
     * Reads the quiz id and the screen title from the intent. With a non-empty title the action
     * bar's own title is blanked, and the text is shown in toolbar_title at 20 sp instead; an
     * absent title leaves an empty string there.
     */
    private void readIntentExtras() {
        String screen = "";
        Intent intent = getIntent();
        if (intent.hasExtra("QUIZ_ID")) {
            quizId = (intent.getStringExtra("QUIZ_ID"));

        }
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen)) {
            getSupportActionBar().setTitle("");
        }
        toolbar_title.setText(screen);
        toolbar_title.setTextSize(20);
    }

    /**
     * Creates a fresh adapter over visibleQuestions and installs the touch consumer; onResume
     * calls this again after rebuilding the list, so the pager shows the new contents from
     * scratch.
     */
    private void setupViewPager() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setQuestions(visibleQuestions);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnTouchListener((v, event) -> consumeTouch(v, event));
    }

    /**
     * Requests the quiz's questions for studentId and quizId when a network is available. A body
     * with questions goes to loadQuestions; a null array shows the server message or a
     * no-questions text, an empty array shows no-questions, a missing body shows no-data, and a
     * failure shows a time-out text when its message is "timeout" ignoring case or a generic error
     * otherwise. Each error dialog closes the screen on its positive button.
     */
    private void fetchQuizDetails() {
        if (AppUtil.isNetworkAvailable(this)) {
            showProgress(this);

            HashMap<String, String> map = new HashMap<>();
            map.put("studentid", String.valueOf(studentId));
            map.put("quizid", quizId);

            Call<QuizDetailsModel> call = QuizService.getQuizApi()
                    .getStudentQuizQuestionDetails(map);

            if (call != null) {
                call.enqueue(new Callback<QuizDetailsModel>() {
                    @Override
                    public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {
                        System.out.println("::: Request: " + call.request().url());
                        hideProgress();
                        // Progress was hidden above, so each branch below only has to choose
                        // between loading the questions and an error dialog.
                        if (response.body() != null) {
                            quizDetails = response.body();
                            String showResultTemp = quizDetails.getShowResult();
                            if (showResultTemp != null) {
                                showResult = showResultTemp.equalsIgnoreCase("true");
                            }
                            if (quizDetails.getQuestionArray() == null) {
                                String message = quizDetails.getMessage();
                                if (message == null || message.length() <= 0) {
                                    message = getString(R.string.no_questions_available);
                                }
                                showErrorDialog(message);
                            } else {
                                if (quizDetails.getQuestionArray()
                                        .size() > 0) {
                                    loadQuestions(quizDetails.getQuestionArray());
                                } else {
                                    showErrorDialog(getString(R.string.no_questions_available));
                                }
                            }
                        } else {
                            showErrorDialog(getString(R.string.no_data_available));
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
                        hideProgress();
                        showErrorDialog(getString(t.getMessage() != null && t.getMessage() != null &&
                                t.getMessage()
                                        .equalsIgnoreCase("timeout")
                                ? R.string.time_out
                                : R.string.an_error_occurred));
                    }
                });
            }

        } else {
            showErrorDialog(getString(R.string.noInternet));
        }
    }

    /**
     * Sums the marks strings of allQuestions as floats, skipping null or empty ones: "2", "3.5"
     * and "" give 5.5, shown as "5.5". A marks value that is not a number makes parseFloat throw
     * NumberFormatException.
     */
    private void updateTotalMarks() {
        float totalMark = 0;
        if (allQuestions != null && allQuestions.size() > 0) {
            for (QuizDetailsModel.QuizQuestionData questionData : allQuestions) {
                if (questionData.getMarks() != null && questionData.getMarks().length() > 0) {
                    totalMark += Float.parseFloat(questionData.getMarks());
                }
            }
        }
        tvMarksText.setText(String.valueOf(totalMark));
    }

    /**
     * Builds a new QuizFragment for each question position. As a FragmentStatePagerAdapter it may
     * destroy pages far from the current one and restore their saved state later. It keeps the
     * list reference it is given, so count and items follow visibleQuestions.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        List<QuizDetailsModel.QuizQuestionData> questions;

        private ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Must be called before the adapter is attached to the pager, since getCount reads the
         * list it stores.
         */
        private void setQuestions(List<QuizDetailsModel.QuizQuestionData> questions) {
            this.questions = questions;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is made from the question object at that index each time the pager
            // asks for one.
            return QuizFragment.newInstance(questions.get(position));
        }

        @Override
        public int getCount() {
            return questions.size();
        }
    }
}
