/*
 * Lets a teacher step through one student's quiz answers, set marks, correctness and remarks for
 * each question, and save them to the server. onCreate binds the views and reads the student and
 * quiz ids from the intent. It then points the pager and the dot strip at one shared
 * questionAnswers list and loads the quiz, whose callback fills that list and refreshes both
 * adapters. Pages change only through the arrow and submit buttons. An unflagged current question
 * is first checked and saved by submitAnswer, and only a successful save moves the pager or, for
 * Submit, closes the screen.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.elearning_module.adapter.QuizQuestionsDotTeacherAdapter;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;
import com.belbevo.lfgos.elearning_module.fragment.QuizTeacherFragment;
import com.belbevo.lfgos.elearning_module.services.QuizService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ViewPager.OnPageChangeListener; onPageSelected repeats the same button-visibility
 * rules as updateNavigation.
 */
public class QuizDetailTeacherActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Static, so it is shared by every instance and readable without an activity reference. Each
     * successful load with a non-empty question list clears it and refills it from the response's
     * question type array.
     */
    public static List<QuizDetailsModel.QuestionTypeData> questionTypeList = new ArrayList<>();
    /**
     * Holds the correct-type list of the last response. It is cleared and refilled only when the
     * response carries that list, and getQuestionTypes hands out this same instance.
     */
    private final ArrayList<QuizDetailsModel.QuestionTypeData> questionTypes = new ArrayList<>();
    @BindView(R.id.tv_totalQues)
    TextView tv_totalQues;
    @BindView(R.id.tv_marks)
    TextView tv_marks;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    /**
     * One-based number of the question on screen. Each pager move adds or subtracts one and writes
     * the new value into the target question's order index, so it must stay equal to the pager
     * position plus one.
     */
    private int questionNumber = 1;
    private QuizDetailsModel quizDetails;
    private QuizQuestionsDotTeacherAdapter dotAdapter;
    private ViewPagerAdapter pagerAdapter;
    /**
     * When the intent lacks these extras, studentId stays null and quizId stays empty, and
     * loadQuizDetails then stops with a toast.
     */
    private String studentId, quizId = "";

    /**
     * The single list behind both the pager adapter and the dot adapter. It is cleared and
     * refilled in place so both adapters keep seeing the same reference.
     */
    private final List<QuizDetailsModel.StudentQuestionAnswerData> questionAnswers = new ArrayList<>();

    /**
     * Chooses one of two endpoints. A plain form map goes to updateQuestionMarks when the question
     * type id is "2", when there are no images, or when every image is already saved. Otherwise
     * the fields and the unsaved files go as multipart to updateQuestionMarksWithAttachments.
     * answer_type ("right", "left" or "Submit") only decides what happens after a successful save.
     */
    private void submitAnswer(final QuizDetailsModel.StudentQuestionAnswerData question, final String answer_type) {
        showProgressWithMessage(this, getString(R.string.processing));
        String questionId, correctType, remarks, marks;
        // Nothing is sent when quizId is null or empty.
        if (quizId != null && quizId.length() > 0) {
            Call<String> call = null;
            // Stays true only while every image is saved. One unsaved image makes it false, which
            // selects the multipart request and, after success, triggers the image list cleanup.
            boolean isAllVisible = true;
            if (question != null) {
                // Any exception while reading the question or building the request, such as a null
                // question type id, is swallowed by the empty catch below. call then stays null
                // and the user gets the missing-parameters toast.
                try {
                    if (question != null) {
                        questionId = question.getQuestionId();
                        correctType = question.getCorrectType();
                        remarks = question.getRemarks();
                        // In every branch below, null marks, correct type and remarks are sent as
                        // "", "0" and "".
                        marks = question.getMarksObtain();
                        //check data type of question
                        if (question.getQuestionTypeId().equalsIgnoreCase("2") || question.getImageArray() == null || (question.getImageArray() != null && question.getImageArray().size() == 0)) {
                            //attachment is not required
                            HashMap<String, String> params = new HashMap<>();
                            params.put("studentid", String.valueOf(studentId));
                            params.put("quizid", quizId);
                            params.put("questionid", questionId);
                            params.put("marks", marks == null ? "" : marks);
                            params.put("correcttype", correctType == null ? "0" : correctType);
                            params.put("remarks", remarks == null ? "" : remarks);
                            call = QuizService.getQuizApiAlternate().updateQuestionMarks(params);
                        } else {
                            if (question.getImageArray() != null) {
                                List<MultipartBody.Part> partList = new ArrayList<>();
                                Map<String, RequestBody> map = new HashMap<>();
                                boolean isAttachmentChanged = false;
                                // Example: image A is saved, B is unsaved and changed, C is
                                // unsaved and removed. Only B yields a part, named "image_" plus
                                // its name, and only if its file exists. C is skipped because it
                                // is removed and A because it is saved. The loop ends with
                                // isAttachmentChanged true and isAllVisible false.
                                for (QuizDetailsModel.ImageArrayData data : question.getImageArray()) {
                                    if (data.isChanged()) {
                                        isAttachmentChanged = true;
                                    }
                                    if (!data.isSaved()) {
                                        isAllVisible = false;
                                    }
                                    if (!data.isSaved()) {
                                        if (!data.isRemoved()) {
                                            // An unsaved image whose file path no longer exists on
                                            // disk is left out of the parts without any message.
                                            File file = new File(data.getFilePath());
                                            if (file.exists()) {
                                                partList.add(MultipartBody.Part.createFormData("image_" + data.getName(), data.getFilename(),
                                                        RequestBody.create(MediaType.parse("multipart/form-data"), file)));
                                            }
                                        }
                                    }
                                }
                                if (!isAllVisible) {
                                    // Change flags are sent only when at least one image reports
                                    // isChanged. Every named image then gets
                                    // "attachment_<name>_changed": "true" if unsaved, "false" if
                                    // saved. In the example, A gets false and B and C get true.
                                    // Images with null or empty names get no flag.
                                    if (isAttachmentChanged) {
                                        for (QuizDetailsModel.ImageArrayData object : question.getImageArray()) {
                                            if (!object.isSaved()) {
                                                String name = object.getName();
                                                if (name != null && name.length() > 0) {
                                                    map.put("attachment_" + name + "_changed", RequestBody.create(MediaType.parse("text/plain"), "true"));
                                                }
                                            } else {
                                                String name = object.getName();
                                                if (name != null && name.length() > 0) {
                                                    map.put("attachment_" + name + "_changed", RequestBody.create(MediaType.parse("text/plain"), "false"));
                                                }
                                            }
                                        }
                                    }
                                    //Add parameters
                                    map.put("studentid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentId)));
                                    // These are the same six fields as the plain request, wrapped
                                    // as text/plain bodies so they can travel next to the file
                                    // parts.
                                    map.put("quizid", RequestBody.create(MediaType.parse("text/plain"), quizId));
                                    map.put("questionid", RequestBody.create(MediaType.parse("text/plain"), questionId));
                                    map.put("marks", RequestBody.create(MediaType.parse("text/plain"), marks == null ? "" : marks));
                                    map.put("correcttype", RequestBody.create(MediaType.parse("text/plain"), correctType == null ? "0" : correctType));
                                    map.put("remarks", RequestBody.create(MediaType.parse("text/plain"), remarks == null ? "" : remarks));
                                    //image call
                                    call = QuizService.getQuizApiAlternate().updateStudentQuizRemarks(map, partList);
                                } else {
                                    //all attachments are already saved, no upload needed
                                    HashMap<String, String> params = new HashMap<>();
                                    // Reached when images exist but all of them are saved, so no
                                    // file needs uploading.
                                    params.put("studentid", String.valueOf(studentId));
                                    params.put("quizid", quizId);
                                    params.put("questionid", questionId);
                                    params.put("marks", marks == null ? "" : marks);
                                    params.put("correcttype", correctType == null ? "0" : correctType);
                                    params.put("remarks", remarks == null ? "" : remarks);
                                    call = QuizService.getQuizApiAlternate().updateQuestionMarks(params);
                                }
                            } else {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("studentid", String.valueOf(studentId));
                                params.put("quizid", quizId);
                                params.put("questionid", questionId);
                                params.put("marks", marks == null ? "" : marks);
                                params.put("correcttype", correctType == null ? "0" : correctType);
                                params.put("remarks", remarks == null ? "" : remarks);
                                call = QuizService.getQuizApiAlternate().updateQuestionMarks(params);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            //Make a call
            if (call != null) {
                // Copied into a final local so the anonymous callback can read it.
                final boolean finalIsAllVisible = isAllVisible;
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideProgress();
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // A null body, or a body without a "msg" key, ends here with the
                                // progress already hidden and nothing shown to the user.
                                if (jsonObject.has("msg")) {
                                    String msg = jsonObject.getString("msg");
                                    // Success is recognised only by this exact message text,
                                    // compared ignoring case; any other text counts as a failure.
                                    if (msg.equalsIgnoreCase("Successfully Updated.")) {
                                        //here show next question
                                        //manage index
                                        question.setFlagged(true);
                                        // Because the question is flagged before the move, later
                                        // arrow presses on it only navigate and do not send it
                                        // again. onRightClick calls this with "right" only when a
                                        // next item exists.
                                        if (answer_type.equalsIgnoreCase("right")) {
                                            //next
                                            QuizDetailsModel.StudentQuestionAnswerData nextQuestionData = questionAnswers.get(viewPager.getCurrentItem() + 1);
                                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                            updateNavigation(viewPager.getCurrentItem());
                                            questionNumber = questionNumber + 1;
                                            nextQuestionData.setOrderIndex(questionNumber);
                                            tv_marks.setText("Marks: " + (nextQuestionData.getQuestionMarks() == null ? "0" : nextQuestionData.getQuestionMarks()));
                                        } else if (answer_type.equalsIgnoreCase("left")) {
                                            //previous
                                            QuizDetailsModel.StudentQuestionAnswerData nextQuestionData = questionAnswers.get(viewPager.getCurrentItem() - 1);
                                            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                                            updateNavigation(viewPager.getCurrentItem());
                                            questionNumber = questionNumber - 1;
                                            nextQuestionData.setOrderIndex(questionNumber);
                                            tv_marks.setText("Marks: " + (nextQuestionData.getQuestionMarks() == null ? "0" : nextQuestionData.getQuestionMarks()));
                                        } else if (answer_type.equalsIgnoreCase("Submit")) {
                                            //submit
                                            showToast(msg);
                                            // Submit closes the screen after the toast. The image
                                            // cleanup below still runs on the captured question
                                            // object.
                                            finish();
                                        }
                                        //update images if it is not all visible
                                        if (!finalIsAllVisible) {
                                            // Applies to the question that was just saved, not the
                                            // one now shown. Removed images are dropped, the rest
                                            // are marked uploaded and visible, and the filtered
                                            // list replaces the question's array.
                                            ArrayList<QuizDetailsModel.ImageArrayData> itemsArray = question.getImageArray();
                                            ArrayList<QuizDetailsModel.ImageArrayData> filteredArray = new ArrayList<>();
                                            for (QuizDetailsModel.ImageArrayData object : itemsArray) {
                                                if (!object.isRemoved()) {
                                                    object.setUploaded(true);
                                                    object.setVisible(true);
                                                    filteredArray.add(object);
                                                }
                                            }
                                            question.setImageArray(filteredArray);
                                        }

                                    } else if (msg.equalsIgnoreCase("Something went wrong while submitting your response.")) {
                                        // The server's own failure text is shown as it is; any
                                        // other message gets the generic text in the next branch.
                                        showToast(msg);
                                        hideProgress();
                                    } else {
                                        showToast("Something went wrong while submitting your response.");
                                        hideProgress();
                                    }
                                }
                            } catch (Exception e) {
                                System.out.println("::::: Exception: " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Network or parsing failures of the save request end with the same
                        // missing-parameters toast as a request that could not be built.
                        hideProgress();
                        System.out.println("::::: Failure: " + t.getMessage());
                        showToast("An error occurred. some parameters are missing.");
                    }
                });
            } else {
                // Reached when the request could not be built, either because the question was
                // null or because building it threw.
                hideProgress();
                showToast("An error occurred. some parameters are missing.");
            }
        }
    }

    /**
     * A null or empty message falls back to no_data_available. The positive button closes the
     * whole activity, so load errors shown here lead off the screen; the negative button only
     * dismisses the dialog.
     */
    private void showMessageDialog(String msg) {
        if (msg == null || msg.length() <= 0) {
            msg = getString(R.string.no_data_available);
        }
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onDialogNegative(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, msg, false);
    }

    /**
     * Returns false, after a toast, only when both values are present and obtained marks exceed
     * the question's marks. Example: question marks "5" and obtained "7" gives 5 < 7, so it is
     * rejected; "5" and "5" passes. A blank value on either side always passes.
     */
    private boolean validateMarks(QuizDetailsModel.StudentQuestionAnswerData question) {
        boolean result = true;
        String questionMarks = question.getQuestionMarks();
        String obtainedMarks = question.getMarksObtain();
        if (questionMarks != null && questionMarks.length() > 0 && obtainedMarks != null && obtainedMarks.length() > 0) {
            // Both strings must be integers. A value such as "2.5" makes parseInt throw a
            // NumberFormatException, which is not caught here.
            int marks = Integer.parseInt(questionMarks);
            int totalMarks = Integer.parseInt(obtainedMarks);
            if (marks < totalMarks) {
                //show validation error
                showToast("Obtained marks should not be greater than total marks.");
                return false;
            }
        }
        return result;
    }

    /**
     * Marks the position as reviewed, then sets the arrows and submit button. The position 0
     * branch is tested first, so a one-question quiz would get submit hidden here; loadQuizDetails
     * sets that case directly.
     */
    private void updateNavigation(int position) {
        updateSelection(position);
        if (position == 0) {
            ivLeft.setVisibility(View.INVISIBLE);
            btn_submit.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.VISIBLE);
        } else if (position == questionAnswers.size() - 1) {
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
     * Exactly one question, the one at position, ends up reviewed, and the dot strip is redrawn.
     * dotAdapter must already exist. On an empty list only the redraw happens.
     */
    private void updateSelection(int position) {
        if (questionAnswers.size() > 0) {
            questionAnswers.get(position).setReviewed(true);
            for (int i = 0; i < questionAnswers.size(); i++) {
                if (i != position) {
                    questionAnswers.get(i).setReviewed(false);
                }
            }
        }
        dotAdapter.notifyDataSetChanged();
    }

    /**
     * Always reports the touch as consumed, so swipes never reach the pager and pages change only
     * through the buttons.
     */
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * The pager starts at item 0, so the left arrow and submit start hidden; the right arrow keeps
     * its layout state.
     */
    private void setupViews() {
        Typeface typeface = AppUtil.getOpenSansTypeface(QuizDetailTeacherActivity.this);
        btn_submit.setTypeface(typeface);
        if (toolbar != null) {
            toolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.quiz_blue, null));
        }
        ivLeft.setVisibility(View.INVISIBLE);
        btn_submit.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows one dot per entry of questionAnswers in a horizontal strip; the reviewed flag set by
     * updateSelection drives the highlight.
     */
    private void setupRecyclerView() {
        dotAdapter = new QuizQuestionsDotTeacherAdapter(this, questionAnswers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(dotAdapter);
    }

    /**
     * Missing extras leave the fields at their defaults. The toolbar title changes only when a
     * non-empty screen extra and an action bar both exist.
     */
    private void readIntentExtras() {
        String screen = "";
        Intent intent = getIntent();
        if (intent.hasExtra("STUDENT_ID")) {
            studentId = intent.getStringExtra("STUDENT_ID");
        }
        if (intent.hasExtra("QUIZ_ID")) {
            quizId = intent.getStringExtra("QUIZ_ID");
        }
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && (screen != null && !TextUtils.isEmpty(screen))) {
            getSupportActionBar().setTitle(screen);
        }
    }

    /**
     * setQuestions must run before setAdapter, because getCount reads that list. An offscreen
     * limit of 1 keeps one page on each side alive, and the touch listener blocks swiping.
     */
    private void setupViewPager() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setQuestions(questionAnswers);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
    }

    /**
     * Both ids must be non-empty and the network must be available, or the load ends with a toast
     * or dialog. On success, the first question's marks fill the header and the pager is refreshed
     * from the filled list.
     */
    private void loadQuizDetails() {
        if (studentId != null && studentId.length() > 0) {
            if (quizId != null && quizId.length() > 0) {
                //API call
                if (AppUtil.isNetworkAvailable(QuizDetailTeacherActivity.this)) {
                    showProgress(QuizDetailTeacherActivity.this);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("studentid", String.valueOf(studentId));
                    params.put("quizid", quizId);
                    Call<QuizDetailsModel> call = QuizService.getQuizApi().getStudentQuizesDetailsQuestion(params);
                    if (call != null) {
                        call.enqueue(new Callback<QuizDetailsModel>() {
                            @Override
                            public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {
                                hideProgress();
                                if (response.body() != null) {
                                    quizDetails = response.body();
                                    ArrayList<QuizDetailsModel.QuestionTypeData> list = quizDetails.getCorrectTypeArray();
                                    if (list != null) {
                                        // Refilled only when the response has a correct-type list;
                                        // otherwise the previous contents stay.
                                        questionTypes.clear();
                                        questionTypes.addAll(list);
                                    }
                                    ArrayList<QuizDetailsModel.StudentQuestionAnswerData> quizList = quizDetails.getStudentQuestionAnswerArray();
                                    if (quizList != null) {
                                        if (quizDetails.getStudentQuestionAnswerArray().size() > 0) {
                                            questionAnswers.clear();
                                            questionAnswers.addAll(quizDetails.getStudentQuestionAnswerArray());
                                            tv_totalQues.setText("Total Questions: " + questionAnswers.size());
                                            String marks = questionAnswers.get(0).getQuestionMarks();
                                            tv_marks.setText("Marks: " + (marks == null ? "0" : marks));
                                            // Works because the pager adapter holds this same list
                                            // reference, so the new questions become pages without
                                            // a new adapter.
                                            pagerAdapter.notifyDataSetChanged();
                                            if (quizDetails.getQuestionTypeArray() != null) {
                                                questionTypeList.clear();
                                                questionTypeList.addAll(quizDetails.getQuestionTypeArray());
                                            }
                                            // With one question, both arrows hide and submit
                                            // shows. This runs before updateSelection(0), which
                                            // marks the first question reviewed and redraws the
                                            // dots.
                                            if (questionAnswers.size() == 1) {
                                                ivLeft.setVisibility(View.INVISIBLE);
                                                ivRight.setVisibility(View.INVISIBLE);
                                                btn_submit.setVisibility(View.VISIBLE);
                                            }
                                            //update selection in dot adapter
                                            updateSelection(0);
                                        } else {
                                            showMessageDialog(getString(R.string.no_questions_available));
                                        }
                                    } else {
                                        // A null question list shows the server's message, or
                                        // no_questions_available when that message is empty.
                                        String msg = quizDetails.getMessage();
                                        if (msg == null || msg.length() <= 0) {
                                            msg = getString(R.string.no_questions_available);
                                        }
                                        showMessageDialog(msg);
                                    }
                                } else {
                                    showMessageDialog(getString(R.string.no_data_available));
                                }
                            }

                            @Override
                            public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
                                hideProgress();
                                // The timeout text is used only when the throwable's message
                                // equals "timeout", ignoring case; every other failure gets the
                                // general error.
                                int msg = R.string.an_error_occurred;
                                if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                                    msg = R.string.time_out;
                                }
                                showMessageDialog(getString(msg));
                            }
                        });
                    }
                } else {
                    showMessageDialog(getString(R.string.noInternet));
                }
            } else {
                showToast("Required Parameter Missing");
            }
        } else {
            showToast("Required Parameter Missing");
        }
    }

    //Override Methods of ViewPager Start
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Same rules as updateNavigation: position 0 hides left and submit, the last position
        // hides right and shows submit, and anything between shows both arrows.
        updateSelection(position);
        if (position == 0) {
            ivLeft.setVisibility(View.INVISIBLE);
            btn_submit.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.VISIBLE);
        } else if (position == questionAnswers.size() - 1) {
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
     * Returns the live correct-type list, not a copy, so changes made by the caller show up here.
     */
    public ArrayList<QuizDetailsModel.QuestionTypeData> getQuestionTypes() {
        return questionTypes;
    }

    /**
     * Static nested, so it holds no implicit reference to the activity. FragmentStatePagerAdapter
     * may destroy fragments and later recreate them through getItem as pages move out of the
     * offscreen limit.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {

        List<QuizDetailsModel.StudentQuestionAnswerData> questions;

        private ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Keeps the reference it is given, so later in-place changes to that list are seen after
         * notifyDataSetChanged.
         */
        private void setQuestions(List<QuizDetailsModel.StudentQuestionAnswerData> questions) {
            this.questions = questions;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for the question at this position each time the pager asks.
            return QuizTeacherFragment.newInstance(questions.get(position));
        }

        @Override
        public int getCount() {
            // setQuestions must be called before the pager first asks for the count.
            return questions.size();
        }
    }

    /**
     * The positive button finishes the activity without dismissing the dialog first; the negative
     * one only dismisses it.
     */
    public void showExitDialog() {
        AppUtil.showConfirmDialog(QuizDetailTeacherActivity.this, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialog) {
                finish();
            }

            @Override
            public void onDialogNegative(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, "Are you sure, you want to close this quiz?", true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before use, the ids must be read before
        // loadQuizDetails, and both adapters must exist before the load callback calls
        // notifyDataSetChanged and updateSelection.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_detail_teacher);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        setupViews();
        setupViewPager();
        setupRecyclerView();

        loadQuizDetails();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only opens the exit dialog; every other key goes on to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.ivLeft)
    public void onLeftClick() {
        if (questionAnswers.size() > 0) {
            if (viewPager.getCurrentItem() - 1 < questionAnswers.size()) {
                // If the current question is not yet flagged, it must pass validateMarks and a
                // successful save before the pager moves back.
                QuizDetailsModel.StudentQuestionAnswerData question = questionAnswers.get(viewPager.getCurrentItem());
                if (!question.isFlagged()) {
                    if (validateMarks(question)) {
                        //case 1: We will update question and mark as flag if successful
                        submitAnswer(question, "left");
                    }
                } else {
                    //case 2: we will show previous item
                    QuizDetailsModel.StudentQuestionAnswerData nextQuestionData = questionAnswers.get(viewPager.getCurrentItem() - 1);
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    questionNumber = questionNumber - 1;
                    nextQuestionData.setOrderIndex(questionNumber);
                    updateNavigation(viewPager.getCurrentItem());
                    String marks = nextQuestionData.getQuestionMarks();
                    tv_marks.setText("Marks: " + (marks == null ? "0" : marks));
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            // The toolbar's up button asks for confirmation the same way as the back key.
            case android.R.id.home:
                showExitDialog();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @OnClick(R.id.ivRight)
    public void onRightClick() {
        if (questionAnswers.size() > 0) {
            // With four questions, this guard lets items 0 to 2 move right. On item 3 nothing
            // happens, and the submit button shown there takes over.
            if (viewPager.getCurrentItem() + 1 < questionAnswers.size()) {
                QuizDetailsModel.StudentQuestionAnswerData question = questionAnswers.get(viewPager.getCurrentItem());
                if (!question.isFlagged()) {
                    if (validateMarks(question)) {
                        //case 1: We will update question and mark as flag if successful
                        submitAnswer(question, "right");
                    }
                } else {
                    //case 2: we will show next item
                    QuizDetailsModel.StudentQuestionAnswerData nextQuestionData = questionAnswers.get(viewPager.getCurrentItem() + 1);
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    updateNavigation(viewPager.getCurrentItem());
                    questionNumber = questionNumber + 1;
                    nextQuestionData.setOrderIndex(questionNumber);
                    String marks = nextQuestionData.getQuestionMarks();
                    tv_marks.setText("Marks: " + (marks == null ? "0" : marks));
                }
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        AppUtil.showConfirmDialog(QuizDetailTeacherActivity.this, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialog) {
                // Saves whichever question is on screen with "Submit"; a successful response then
                // shows the server message and closes the activity.
                QuizDetailsModel.StudentQuestionAnswerData question = questionAnswers.get(viewPager.getCurrentItem());
                if (validateMarks(question)) {
                    submitAnswer(question, "Submit");
                }
                dialog.dismiss();
            }

            @Override
            public void onDialogNegative(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, "Are you sure, you want to submit your response?", true);
    }

}
