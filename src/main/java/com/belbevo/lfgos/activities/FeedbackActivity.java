/*
 * Runs a student feedback questionnaire. It fetches the student's feedback forms for the stored
 * profile and section, and lets the student pick one when several come back. It then pages through
 * that form's questions one at a time and posts the collected answers. Shared fields hold the
 * chosen form's id, template id, locked flag and question list, plus questionIndex, which the
 * forward and previous buttons move. Each page change first saves any typed reply into the current
 * question, then showCurrentQuestion redraws either the choice list or the text box. On the last
 * page the forward button becomes submit, and pressing it gathers every answer into a map and
 * sends it.
 */
package com.belbevo.lfgos.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.FeedbackRadioAdapter;
import com.belbevo.lfgos.adapters.FeedbackRecyclerViewAdapter;
import com.belbevo.lfgos.domains.tables.FeedbackDomain;
import com.belbevo.lfgos.services.FeedbackService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity implements Listeners.ItemClickListener{

    @BindView(R.id.questionText) TextView questionText;
    @BindView(R.id.radioRecycler) RecyclerView radioRecycler;
    @BindView(R.id.etReply) EditText etReply;
    @BindView(R.id.btnForward) Button btnForward;
    @BindView(R.id.btnPrevious) Button btnPrevious;
    @BindView(R.id.rl_feedback) RelativeLayout rl_feedback;
    @BindView(R.id.feedbackLayout) RelativeLayout feedbackLayout;
    @BindView(R.id.tv_noData) TextView tv_noData;

    private String responseJson;
    /**
     * Position in questions of the page on screen; the forward and previous buttons move it, and
     * after a submit press it sits one past the last question.
     */
    private int questionIndex = 0;
    private List<FeedbackDomain.FeedbackDomains.FeedbackDomainData> questions;
    private FeedbackDomain.FeedbackDomains.FeedbackDomainData currentQuestion;
    private List<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> choices;
    private List<FeedbackDomain.FeedbackDomains> feedbackList;
    /**
     * Request body for the submit call, keyed choicegroupid_ plus the question id for choice
     * questions and answer_ plus the question id for text ones; it is never cleared, so a second
     * submit overwrites the same keys.
     */
    private Map<String,Object> answers = new HashMap<>();
    private String feedbackId;
    private String feedbackName;
    private String answer;
    private String studentProfileId;
    private FeedbackRadioAdapter radioAdapter;
    /**
     * Set from the chosen form's getLocked value; when false, the inputs are disabled and the
     * final submit button is greyed out.
     */
    private Boolean answerable = true;
    private FeedbackDomain.FeedbackDomains selectedFeedback;

    /**
     * Builds a fresh adapter for each question shown, passing the current choices, the answerable
     * flag and the stored answer so the list starts in the right state.
     */
    private void setupRadioList() {
        radioAdapter = new FeedbackRadioAdapter(this,choices,answerable,answer);
        radioRecycler.setLayoutManager(new LinearLayoutManager(this));
        radioRecycler.setAdapter(radioAdapter);
    }

    /**
     * Loads the forms asynchronously; the number returned decides the screen: none shows the
     * no-data text, one opens it directly, more than one opens the chooser dialog.
     */
    private void fetchFeedback(Map<String,Object> params) {
        showProgress(this);
        FeedbackService.getFeedbackApi()
                .getStudentFeedback(params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        hideProgress();
                        handleError(t,FeedbackActivity.this);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideProgress();
                        // Retrofit gives a null body for a non-success status, which falls through
                        // to the error toast.
                        responseJson = response.body();
                        if(responseJson != null) {
                            FeedbackDomain data = new Gson().fromJson(responseJson,FeedbackDomain.class);
                            feedbackList = data.getFeedbackArray();
                            if (feedbackList.size() == 0) {
                                rl_feedback.setVisibility(View.INVISIBLE);
                                tv_noData.setVisibility(View.VISIBLE);
                            } else if (feedbackList.size() == 1) {
                                feedbackId = String.valueOf(feedbackList.get(0).getId());
                                feedbackName = feedbackList.get(0).getQuestionTemplateId();
                                questions = new ArrayList<>();
                                questions = feedbackList.get(0).getQuestionArray();
                                answerable = feedbackList.get(0).getLocked();
                                // A form with no questions is shown the same way as having no
                                // forms.
                                if (questions != null && questions.size() > 0) {
                                    showCurrentQuestion();
                                    rl_feedback.setVisibility(View.VISIBLE);
                                    tv_noData.setVisibility(View.INVISIBLE);
                                } else {
                                    rl_feedback.setVisibility(View.INVISIBLE);
                                    tv_noData.setVisibility(View.VISIBLE);
                                }
                            }else if(feedbackList.size() >1 ){
                                showFeedbackChooser(feedbackList);
                            }
                        } else {
                            showToast(getString(R.string.an_error_occurred));
                        }
                    }
                });
    }
    /**
     * Uses the screen-name extra from the launching intent as the action bar title; a missing or
     * empty extra keeps the default title.
     */
    private void setScreenTitle()
    {
        Intent callerIntent = getIntent();
        String title = "";

        if((callerIntent.hasExtra(getString(R.string.screen)))) {
            title = callerIntent.getStringExtra(getString(R.string.screen));
        }

        if (getSupportActionBar() != null && title != null && !TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
        }
    }
    /**
     * Both buttons save a typed reply for the current page before moving questionIndex, so text is
     * not lost when paging.
     */
    private void setupNavigationButtons() {
        btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int totalQuestions = questions.size();
                saveTextAnswer();
                //increment the index of the questions and show the next question
                questionIndex++;
                if (questionIndex > 0) {
                    btnPrevious.setBackgroundResource(R.drawable.round_button);
                    btnPrevious.setEnabled(true);
                }

                // Reaching the last index relabels the button as submit; with five questions this
                // happens when the index goes from 3 to 4.
                if (questionIndex == (totalQuestions-1)) {
                    btnForward.setText(getResources().getString(R.string.submit));
                    showCurrentQuestion();

                    if(answerable) {
                        btnForward.setBackgroundResource(R.drawable.round_button);
                        btnForward.setEnabled(true);
                        btnForward.setVisibility(View.VISIBLE);
                    }
                    else {
                        btnForward.setBackgroundResource(R.drawable.round_button_blur);
                        btnForward.setEnabled(false);
                    }
                } else {
                    // Past the last index the label still reads submit, which is how a press on
                    // the last page is told apart: with five questions, index 4 becomes 5, does
                    // not equal 4, and the submit label routes to collectAnswers. For a single
                    // question the same path runs from index 0 to 1.
                    String btnText = btnForward.getText().toString();

                    if(!btnText.equalsIgnoreCase(getResources().getString(R.string.submit)))
                    {
                        showCurrentQuestion();
                    }
                    else
                    {
                        collectAnswers();
                        // After submitting, previous is disabled because questionIndex now points
                        // past the list.
                        btnPrevious.setBackgroundResource(R.drawable.round_button_gray);
                        btnPrevious.setEnabled(false);
                    }
                }
            }
        });

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveTextAnswer();
                questionIndex--;
                // Going back always leaves the last page, so the label returns to next and forward
                // is re-enabled even if it was greyed out for a non-answerable form.
                btnForward.setText(getResources().getString(R.string.next));
                if (questionIndex == 0) {
                    //disable the previous button
                    btnPrevious.setBackgroundResource(R.drawable.round_button_gray);
                    btnPrevious.setEnabled(false);
                }
                btnForward.setBackgroundResource(R.drawable.round_button);
                btnForward.setEnabled(true);
                showCurrentQuestion();
            }
        });
    }

    /**
     * Builds the fetch parameters from the student profile and section ids kept in preferences.
     */
    private void requestFeedbacks() {
        Map<String, Object> params = new HashMap<>();
        params.put("studentprofileid", PreferenceService.getInstance().getInt("StudentProfileId"));
        params.put("sectionid",PreferenceService.getInstance().getInt("SectionId"));
        fetchFeedback(params);
    }

    /**
     * Walks every question, not only the visited ones. For a question with choices it records the
     * id of the first selected choice, or nothing if none is selected. For a question without
     * choices it records the stored text answer, which may be null.
     */
    private void collectAnswers() {
        studentProfileId = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        for(int i=0; i< questions.size();i++)
        {
            FeedbackDomain.FeedbackDomains.FeedbackDomainData thisQuestion = questions.get(i);
            ArrayList<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> choicesList = thisQuestion.getChoiceArray();
            if(choicesList != null && choicesList.size()>0)
            {
                for (FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray choice:choicesList)
                {
                    if(choice.getSelected() != null && choice.getSelected())
                    {
                        answers.put("choicegroupid_" + thisQuestion.getQuestionId(),choice.getChoiceId());
                        break;
                    }
                }
            }
            else
            {
                answers.put("answer_" + thisQuestion.getQuestionId(),thisQuestion.getAnswer());
            }

        }
        submitFeedback();
    }

    /**
     * Posts the answers only when a network is available; success is recognised by the status
     * field of the JSON reply matching the data_saved string, after which the activity closes.
     */
    private void submitFeedback() {
        if (isNetworkAvailable()) {

            showProgressWithMessage(this,getString(R.string.submitting_feedback));

            FeedbackService.getFeedbackApi()
                    .updateStudentFeedback(studentProfileId,feedbackName,feedbackId,answers)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            hideProgress();
                            // A failure whose message is exactly timeout, ignoring case, gets the
                            // time-out text; anything else gets the generic error.
                            int errorId = t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                                    ? R.string.time_out
                                    : R.string.an_error_occurred;
                            showToast(getString(errorId));

                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            String jsonCalendar = response.body();
                            hideProgress();
                            try {
                                if(jsonCalendar != null ) {
                                    JSONObject jobj = new JSONObject(jsonCalendar);
                                    String status = jobj.getString("status");
                                    if(status.equalsIgnoreCase(getString(R.string.data_saved))) {
                                        showToast("Feedback saved.");
                                        FeedbackActivity.this.finish();
                                    } else {
                                        showToast(getString(R.string.an_error_occurred));
                                    }
                                } else {
                                    showToast(getString(R.string.an_error_occurred));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast(getString(R.string.an_error_occurred));
                            }
                        }
                    });
        }
        else
        {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Redraws the page for questionIndex; the index must be within questions, or get throws.
     */
    private void showCurrentQuestion()
    {
        // Clears the text box first so the previous page's reply does not carry over; a stored
        // text answer is put back further down.
        etReply.setText("");
        if(questions!= null) {
            currentQuestion = questions.get(questionIndex);
            String questionNum = currentQuestion.getQuestionName();
            String newText = getResources().getString(R.string.txtques) + " " + questionNum;
            questionText.setText(newText);
            answer = currentQuestion.getAnswer();
            List<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> Listitems = new ArrayList<>();
            // choices is a new list but holds the same choice objects as the question, so marking
            // one selected here also marks it on the question that collectAnswers later reads.
            choices = new ArrayList<>();

            // A one-question form is both the first and the last page, so the button reads submit
            // straight away.
            if(questions.size() == 1)
                btnForward.setText(getResources().getString(R.string.submit));


            if(currentQuestion.getChoiceArray() != null && !currentQuestion.getChoiceArray().isEmpty()) {
                Listitems = currentQuestion.getChoiceArray();
                choices.clear();
                choices.addAll(Listitems);
            }

            if(answer == null || answer.isEmpty())
            {
                radioRecycler.setEnabled(true);
                etReply.setEnabled(true);
            }
            else
            {
                if (Listitems.size() > 0) {
                    for(int i=0; i< Listitems.size(); i++)
                    {
                        // For choice questions the stored answer is a choice id as text; for
                        // example, answer "12" selects the choice whose id is 12. Other choices
                        // keep whatever selected flag they already had.
                        if(answer.equalsIgnoreCase(String.valueOf(Listitems.get(i).getChoiceId()))) {
                            choices.get(i).setSelected(true);
                        }
                    }
                }
                else {
                    etReply.setText(currentQuestion.getAnswer());
                }
            }


            // Order matters: choices must be filled before the adapter is built, and the adapter
            // must exist before updateChoiceVisibility refreshes it.
            updateInputEnabled();
            setupRadioList();
            updateChoiceVisibility();
        }
    }
    /**
     * The answerable flag overrides the enable calls made in showCurrentQuestion, so a
     * non-answerable form is read-only.
     */
    private void updateInputEnabled() {
        boolean enabled = answerable;

        radioRecycler.setEnabled(enabled);
        etReply.setEnabled(enabled);
    }
    /**
     * Only one input is visible at a time: the choice list when the question has choices,
     * otherwise the text box.
     */
    private void updateChoiceVisibility(){
        if (choices != null && choices.size() > 0) {
            radioRecycler.setVisibility(View.VISIBLE);
            etReply.setVisibility(View.INVISIBLE);
            radioAdapter.notifyDataSetChanged();
        } else {
            radioRecycler.setVisibility(View.INVISIBLE);
            etReply.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides the soft keyboard for the window the given view belongs to.
     */
    protected void hideKeyboard(View view)
    {
        InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert inputMethodManager != null;
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Left empty; the chooser dialog uses its own click listener.
     */
    @Override
    public void onItemClick(Object args1, Object args2) {

    }

    /**
     * Stores an answer on the page currently shown; currentQuestion is null until
     * showCurrentQuestion first runs.
     */
    public void setCurrentAnswer(String newAnswer){

        currentQuestion.setAnswer(newAnswer);
    }
    /**
     * Shows a dialog listing the forms that cannot be cancelled by back or outside touches. The
     * only ways out are picking a form with questions, which loads it, or the back control, which
     * closes the activity.
     */
    public void showFeedbackChooser(List<FeedbackDomain.FeedbackDomains> feedbackList) {
        Context context = this;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_status_chooser,null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view, layoutParams);
        final TextView tvBack = view.findViewById(R.id.tvBack);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        final TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setVisibility(View.INVISIBLE);
        tvBack.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = view.findViewById(R.id.statusRecyclerView);
        tvTitle.setText(R.string.select_feedback);
        tvBack.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        tvTitle.setTypeface(AppUtil.getBoldTypeface(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        FeedbackRecyclerViewAdapter adapter = new FeedbackRecyclerViewAdapter(context,feedbackList);
        adapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object args1, Object args2) {
                // args1 carries the clicked position, boxed as an Integer.
                int feedbackPosition = (int) args1;
                // get selected status from chosen position
                selectedFeedback = feedbackList.get(feedbackPosition);
                feedbackId = String.valueOf(selectedFeedback.getId());
                feedbackName = String.valueOf(selectedFeedback.getQuestionTemplateId());
                answerable = selectedFeedback.getLocked();
                questions = selectedFeedback.getQuestionArray();

                // Picking a form without questions updates the fields but keeps the dialog open.
                if(questions != null && questions.size()>0){
                    showCurrentQuestion();
                    rl_feedback.setVisibility(View.VISIBLE);
                    tv_noData.setVisibility(View.INVISIBLE);
                    dialog.dismiss();
                }
            }

            @Override
            public void onItemLongClick(Object args1, Object args2) {

            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        recyclerView.setAdapter(adapter);
        dialog.show();
    }
    @Override
    public void onItemLongClick(Object args1, Object args2) {

    }
    /**
     * Copies the text box into the current question only when that question has no choices; choice
     * answers live on the choice objects instead.
     */
    public void saveTextAnswer(){



        // Returns when the index is past the list, as after a submit press, or when there are no
        // questions.
        if(questionIndex > (questions.size()-1)  || questions.size() <= 0)
        return;


        List<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> choices = questions.get(questionIndex).getChoiceArray();
        if (choices == null || choices.size() == 0)
            questions.get(questionIndex).setAnswer(etReply.getText().toString());
    }
    /**
     * Views are bound before anything touches them; the fetch starts before the buttons are wired,
     * but its callback runs later on the main thread.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        ButterKnife.bind(this);

        setupToolbar();
        setScreenTitle();
        requestFeedbacks();
        setupNavigationButtons();


        feedbackLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard(view);
                // Returning false leaves the touch unconsumed, so child views still receive it.
                return false;
            }
        });

    }
}
