/*
 * Shows a quiz's question counts and remaining time before final submission, and sends the
 * submission. onCreate binds the views and reads the counts, one question and the quiz id from the
 * launching Intent. It then asks the local database for the user so that onDataLoaded can fill
 * studentId, and starts a countdown seeded from the static QuizDetailActivity.timeLeftMillis,
 * which each tick writes back. A checked checkbox on submit, or the timer running out, calls
 * submitQuiz, which posts the stored question and reads the JSON reply to show success or an error
 * dialog offering retry or an email report. Tapping a non-zero count sets static filter fields on
 * QuizDetailActivity and finishes this screen.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.domain.AttachmentData;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;
import com.belbevo.lfgos.elearning_module.services.QuizService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;
import com.belbevo.lfgos.utils.Listeners;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DatabaseOperations.LocalDatabase so that the user load started in setupViews reports
 * back through onDataLoaded.
 */
public class QuizStatusActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.tvTotalNo)
    TextView tvTotalNo;
    @BindView(R.id.tvTotalNoText)
    TextView tvTotalNoText;
    @BindView(R.id.tvUnAttempted)
    TextView tvUnAttempted;
    @BindView(R.id.tvUnAttemptedText)
    TextView tvUnAttemptedText;
    @BindView(R.id.tvAttempted)
    TextView tvAttempted;
    @BindView(R.id.tvAttemptedText)
    TextView tvAttemptedText;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvInfo1_timer)
    TextView tvInfo1_timer;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    /**
     * quizType holds the value of the TYPE extra and is shown as the total question count; the
     * other two come from UN_ATTEMPT and ATTEMPT. Each stays 0 when its extra is absent, and a
     * zero value disables the matching review tap.
     */
    private int quizType, unAttemptedCount, attemptedCount;
    /**
     * The single question that submitQuiz sends; when it is null no request is built and the
     * missing-parameters toast is shown instead.
     */
    private QuizDetailsModel.QuizQuestionData quizData;
    private String quizId;
    /**
     * countDownTimer, handler and timerRunnable are kept in fields so onDestroy can cancel the
     * countdown and any pending time-up submission.
     */
    private CountDownTimer countDownTimer;
    private Handler handler;
    private Runnable timerRunnable;
    /**
     * Stays 0 until onDataLoaded receives a User list; submitQuiz sends whatever value it holds at
     * that moment.
     */
    private int studentId;

    /**
     * Returns the id of the last selected option in list order, or an empty string for a null or
     * empty list or when none is selected. For example, with options A unselected, B selected and
     * C selected, it returns C's id. Callers turn the empty result into "0".
     */
    private String getSelectedOption(ArrayList<QuizDetailsModel.OptionData> optionsList) {
        String selectedOptId = "";
        if (optionsList != null && optionsList.size() > 0)
            for (int i = 0; i < optionsList.size(); i++)
                if (optionsList.get(i).isSelected())
                    selectedOptId = optionsList.get(i).getOptionId();
        return selectedOptId;
    }


    /**
     * Submission needs the confirmation checkbox to be ticked; otherwise only a toast is shown and
     * nothing is sent.
     */
    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        if (checkBox.isChecked())
            submitQuiz("Submit");

        else
            showToast("Please select the checkbox to proceed for submission.");

    }

    /**
     * Same behaviour as onTotalNoClick, but wired to tvTotalNoText, the view that shows the
     * number.
     */
    private void onTotalNoTextClick(View view) {
        if (quizType != 0)
            showReviewDialog("Do yo want to review your total questions?", "TOTAL");
    }

    /**
     * Builds and sends the save request for quizData. submitType only changes the success message:
     * "Time_Up" selects the time-up text, while "Submit" and "Retry" both show the normal one. The
     * request is a multipart call when the question has attachments and a form-field call
     * otherwise; both send issubmit as 1.
     */
    private void submitQuiz(String submitType) {
        // The progress indicator is hidden in onResponse and onFailure of the enqueued call.
        showProgressWithMessage(this, getString(R.string.processing));
        Call<String> call = null;

        if (quizData != null) {
            ArrayList<QuizDetailsModel.OptionData> options = quizData.getOptions();
            String otherResponse = quizData.getOtherResponse();
            String questionId = quizData.getQuestionId();
            String questionTypeId = quizData.getQuestionTypeId();
            String marks = quizData.getMarks();
            ArrayList<AttachmentData> attachments = quizData.getAttachments();
            // Only attachments whose file exists on disk become parts, so the parts list can be
            // empty even when attachments were present.
            if (attachments != null && attachments.size() > 0) {
                List<MultipartBody.Part> parts = new ArrayList<>();
                MultipartBody.Part optionData;
                File file;
                for (int i = 0; i < attachments.size(); i++) {
                    file = new File(attachments.get(i).getFilePath());
                    if (file.exists()) {
                        optionData = MultipartBody.Part.createFormData(
                                attachments.get(i).getParamName(),
                                attachments.get(i).getFilename(),
                                RequestBody.create(MediaType.parse("multipart/form-data"), file));
                        parts.add(optionData);
                    }
                }
                // For question type 1, the free-text answer goes in the option contents with "0"
                // as the option id. For type 2, the contents stay empty and the selected option id
                // is sent, or "0" if none is selected. Any other type sends both values as empty
                // strings.
                String option_COntents = "";
                String optionCorrectId = "";
                if (questionTypeId.equalsIgnoreCase("1")) {
                    option_COntents = otherResponse != null ? otherResponse : "";
                    optionCorrectId = "0";
                } else if (questionTypeId.equalsIgnoreCase("2")) {
                    String selOptId = getSelectedOption(options);
                    optionCorrectId = selOptId.length() > 0 ? selOptId : "0";
                }
                // Each text value is wrapped as a text/plain part; the eighth value is the submit
                // flag, fixed at 1, followed by the file parts.
                call = QuizService.getQuizApiAlternate().saveSingleQuizQuestion(RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentId)),
                        RequestBody.create(MediaType.parse("text/plain"), quizId),
                        RequestBody.create(MediaType.parse("text/plain"), questionTypeId),
                        RequestBody.create(MediaType.parse("text/plain"), questionId),
                        RequestBody.create(MediaType.parse("text/plain"), marks),
                        RequestBody.create(MediaType.parse("text/plain"), option_COntents),
                        RequestBody.create(MediaType.parse("text/plain"), optionCorrectId),
                        RequestBody.create(MediaType.parse("text/plain"), "1"),
                        parts);
            } else {
                // Without attachments the same values go as named form fields. Unlike the
                // multipart branch, a question type other than 1 or 2 leaves option_contents and
                // optioncorrectids out of the map altogether.
                HashMap<String, String> data = new HashMap<>();
                data.put("studentid", String.valueOf(studentId));
                data.put("quizid", quizId);
                // An exception while filling the type-dependent fields is caught and ignored, so
                // the map is sent with whatever keys were added before it, plus issubmit.
                try {
                    data.put("questiontypeid", questionTypeId);
                    data.put("questionid", questionId);
                    data.put("marks", marks);
                    if (questionTypeId.equalsIgnoreCase("1")) {
                        data.put("option_contents", otherResponse != null ? otherResponse : "");
                        data.put("optioncorrectids", "0");
                    } else if (questionTypeId.equalsIgnoreCase("2")) {
                        String selOptId = getSelectedOption(options);
                        data.put("option_contents", "");
                        data.put("optioncorrectids", selOptId.length() > 0 ? selOptId : "0");
                    }
                } catch (Exception e) {
                }
                int iSubmitType = 1;
                data.put("issubmit", iSubmitType + "");
                call = QuizService.getQuizApiAlternate().saveSingleQuizQuestionForm(data);
            }
        }
        // call stays null only when quizData is null, which falls through to the toast at the end.
        if (call != null) {
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    // A non-null body is parsed as JSON. A null body, as Retrofit gives for a
                    // non-2xx response, shows the no-data message with isRetry false.
                    if (response.body() != null) {
                        System.out.println("::: Success: " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("msg")) {
                                String msg = jsonObject.getString("msg");
                                // Either of these two msg values counts as success, so a quiz that
                                // the server reports as already completed is also treated as
                                // submitted.
                                if (msg.equalsIgnoreCase("Question Saved Successfully") || msg.equalsIgnoreCase("Quiz already completed.")) {
                                    String toShow = "Your quiz has been submitted successfully.";
                                    if (submitType.equalsIgnoreCase("Time_Up"))
                                        toShow = "The time is up for the quiz and it has been submitted successfully.";
                                    AlertDialog.Builder builder = new AlertDialog.Builder(QuizStatusActivity.this);
                                    builder.setCancelable(false);
                                    builder.setMessage(toShow);
                                    // Ok opens QuizSubjectsActivity with FLAG_ACTIVITY_CLEAR_TOP,
                                    // which closes activities above an existing instance of it in
                                    // the task, and this activity is finished as well.
                                    builder.setPositiveButton("Ok", (dialog, which) -> {
                                        Intent i = new Intent(QuizStatusActivity.this, QuizSubjectsActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        finish();
                                        dialog.dismiss();
                                    });
                                    builder.show();

                                } else {
                                    // Any other msg is treated as a failed submission. The JSON
                                    // built here holds the request URL, the raw body, the student,
                                    // quiz and device details, and becomes the body of the error
                                    // report email.
                                    JSONObject retryJsonObject = new JSONObject();
                                    retryJsonObject.put("package", getPackageName());
                                    retryJsonObject.put("url_used", call.request().url());
                                    retryJsonObject.put("messsage_displayed", "Submission Failed. Would you like to retry or send error report?");
                                    retryJsonObject.put("studentid", String.valueOf(studentId));
                                    retryJsonObject.put("response", response.body() != null ? response.body() : "");
                                    retryJsonObject.put("model", Build.MODEL);
                                    retryJsonObject.put("android_version", Build.VERSION.SDK_INT);
                                    retryJsonObject.put("quizid", quizId);
                                    showErrorDialog("Submission Failed. Would you like to retry or send error report?", retryJsonObject.toString(), true);
                                }
                            } else {
                                // A reply without a msg key takes the same path, with an
                                // invalid-response message instead.
                                JSONObject retryJsonObject = new JSONObject();
                                retryJsonObject.put("package", getPackageName());
                                retryJsonObject.put("url_used", call.request().url());
                                retryJsonObject.put("messsage_displayed", "Invalid Response. Would you like to retry or send error report?");
                                retryJsonObject.put("studentid", String.valueOf(studentId));
                                retryJsonObject.put("response", response.body() != null ? response.body() : "");
                                retryJsonObject.put("model", Build.MODEL);
                                retryJsonObject.put("android_version", Build.VERSION.SDK_INT);
                                retryJsonObject.put("quizid", quizId);
                                showErrorDialog("Invalid Response. Would you like to retry or send error report?", retryJsonObject.toString(), true);

                            }
                        } catch (Exception e) {
                            // Covers failures while parsing or reading the body; the report built
                            // here also carries the exception message.
                            System.out.println("::::: Exception: " + e.getMessage());
                            try {
                                JSONObject retryJsonObject = new JSONObject();
                                retryJsonObject.put("package", getPackageName());
                                retryJsonObject.put("url_used", call.request().url());
                                retryJsonObject.put("messsage_displayed", "An error occurred. Would you like to retry or send error report?");
                                retryJsonObject.put("studentid", String.valueOf(studentId));
                                retryJsonObject.put("response", response.body() != null ? response.body() : "");
                                retryJsonObject.put("exception", e.getMessage());
                                retryJsonObject.put("model", Build.MODEL);
                                retryJsonObject.put("android_version", Build.VERSION.SDK_INT);
                                retryJsonObject.put("quizid", quizId);
                                showErrorDialog("An error occurred. Would you like to retry or send error report?", retryJsonObject.toString(), true);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    } else {
                        showErrorDialog(getString(R.string.no_data_available), "", false);

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On transport failure, the shown text depends on the throwable's message:
                    // exactly "timeout", ignoring case, picks R.string.time_out, and anything
                    // else, including null, picks R.string.an_error_occurred. The same choice is
                    // stored in the report.
                    hideProgress();
                    try {
                        JSONObject retryJsonObject = new JSONObject();
                        retryJsonObject.put("package", getPackageName());
                        retryJsonObject.put("url_used", call.request().url());
                        retryJsonObject.put("messsage_displayed", getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                        retryJsonObject.put("studentid", String.valueOf(studentId));
                        retryJsonObject.put("exception", t.getMessage());
                        retryJsonObject.put("model", Build.MODEL);
                        retryJsonObject.put("android_version", Build.VERSION.SDK_INT);
                        retryJsonObject.put("quizid", quizId);
                        showErrorDialog(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred), retryJsonObject.toString(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else
            showToast("An error occurred. some parameters are missing.");
    }

    /**
     * Asks for confirmation. On Yes it writes the chosen filter into QuizDetailActivity's static
     * filterType, clears isListLoaded and finishes this activity. No result Intent is set; the
     * static fields carry the choice.
     */
    private void showReviewDialog(String message, String type) {
        AppUtil.showCustomConfirmDialog(this, new Listeners.DialogListener() {
                    @Override
                    public void onDialogPositive(DialogInterface dialog) {
                        // type is expected to be one of the three labels; any other value still
                        // finishes the activity but leaves the static fields unchanged.
                        switch (type) {
                            case "ATTEMPTED":
                                QuizDetailActivity.isListLoaded = false;
                                QuizDetailActivity.filterType = "ATTEMPTED";
                                break;
                            case "UN_ATTEMPTED":
                                QuizDetailActivity.isListLoaded = false;
                                QuizDetailActivity.filterType = "UN_ATTEMPTED";
                                break;
                            case "TOTAL":
                                QuizDetailActivity.isListLoaded = false;
                                QuizDetailActivity.filterType = "TOTAL";
                                break;
                        }
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void onDialogNegative(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, message, true, "Yes",
                "No");
    }

    /**
     * A null or empty message falls back to the no-data text. isRetry is passed straight to the
     * dialog helper, with Retry and Send Error Report as the button labels.
     */
    private void showErrorDialog(String message, String bodyMessage, boolean isRetry) {
        if (message == null || message.length() <= 0)
            message = getString(R.string.no_data_available);
        AppUtil.showCustomConfirmDialog(this, new Listeners.DialogListener() {
                    @Override
                    public void onDialogPositive(DialogInterface dialog) {
                        // Retry runs the whole submission again with the current quizData, and
                        // shows the normal success text if it goes through.
                        submitQuiz("Retry");
                        dialog.dismiss();
                    }

                    @Override
                    public void onDialogNegative(DialogInterface dialog) {
                        // Send Error Report opens a chooser for an email with the collected JSON
                        // as its text. The later setType call replaces text/plain with
                        // message/rfc822, so the chooser is offered for the mail type.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        //Fill it with Data
                        emailIntent.setType("text/plain");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"report.one@mail.example", "report.two@mail.example"});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Issue Reporting.");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, bodyMessage);
                        //Send it
                        emailIntent.setType("message/rfc822");
                        try {

                            startActivity(Intent.createChooser(emailIntent, "Send email using..."));
                        } catch (ActivityNotFoundException ex) {
                            showToast("No email clients installed.");
                        }
                        // The activity finishes half a second after the chooser is started,
                        // whether or not an email app was found.
                        new Handler().postDelayed(() -> finishActivity(), 500);
                        dialog.dismiss();
                    }

                    private void finishActivity() {

                        finish();

                    }
                }, message, isRetry, "Retry",
                "Send Error Report");
    }

    /**
     * The total review is offered only when the TYPE value is non-zero.
     */
    private void onTotalNoClick(View view) {
        if (quizType != 0)
            showReviewDialog("Do yo want to review your total questions?", "TOTAL");
    }

    /**
     * The attempted and un-attempted handlers come in pairs, one for the caption view and one for
     * the number view. Each offers review only when its count is non-zero, so a -1 from a mistyped
     * extra still counts as non-zero.
     */
    private void onAttemptedTextClick(View view) {
        if (attemptedCount != 0)
            showReviewDialog("Do yo want to review your attempted questions?", "ATTEMPTED");
    }

    private void onAttemptedClick(View view) {
        if (attemptedCount != 0)
            showReviewDialog("Do yo want to review your attempted questions?", "ATTEMPTED");
    }

    private void onUnAttemptedTextClick(View view) {
        if (unAttemptedCount != 0)
            showReviewDialog("Do yo want to review your un-attempted questions?", "UN_ATTEMPTED");
    }

    private void onUnAttemptedClick(View view) {
        if (unAttemptedCount != 0)
            showReviewDialog("Do yo want to review your un-attempted questions?", "UN_ATTEMPTED");
    }

    /**
     * Counts down from the static QuizDetailActivity.timeLeftMillis, ticking every 500 ms.
     */
    private void startCountDownTimer() {
        countDownTimer = new CountDownTimer(QuizDetailActivity.timeLeftMillis, 500) {
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Writing the remaining time back to the shared static means a later timer started
                // from the same field resumes from this point rather than from the earlier value.
                QuizDetailActivity.timeLeftMillis = millisUntilFinished;
                seconds = seconds % 86400; // remove days from seconds

                long hours = seconds / 3600; // find hours
                seconds = seconds % 3600; // remove hours from seconds

                long mins = seconds / 60; // find minutes
                seconds = seconds % 60; // find seconds
                // Worked example: 3725000 ms gives 3725 s, which is 1 hour with 125 s left, then 2
                // minutes and 5 seconds, shown as 01:02:05. Days are dropped, so a time of 24
                // hours or more wraps around.
                String timeInTemp =
                        String.format(Locale.getDefault(), "%02d", hours) + ":" + String.format(Locale.getDefault(), "%02d", mins) + ":" + String.format(Locale.getDefault(), "%02d", seconds);
                String info1Text = "You still have (" + timeInTemp + ") minutes to submit quiz for evaluation. You can review/re-attempt the questions by clicking on the question counts as mentioned under.";
                Typeface typefaceBold = AppUtil.getBoldTypeface(QuizStatusActivity.this);
                // The bold span runs from the opening parenthesis up to, but not including, the
                // closing one, so it covers "(" and the time. The sentence has exactly one pair of
                // parentheses, so indexOf finds these.
                int startText1 = info1Text.indexOf("(");
                int endText1 = info1Text.indexOf(")");
                SpannableString spannableString = new SpannableString(info1Text);
                spannableString.setSpan(new CustomTypefaceSpan("", typefaceBold), startText1, endText1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvInfo1_timer.setText(spannableString);

            }

            public void onFinish() {
                // When time runs out the text switches, and the submission is posted 2 seconds
                // later with the Time_Up type, which bypasses the checkbox check in onSubmitClick.
                tvInfo1_timer.setText(R.string.time_up);
                handler = new Handler();
                timerRunnable = () -> submitQuiz("Time_Up");
                handler.postDelayed(timerRunnable, 2000);

            }

        }.start();
    }

    /**
     * Each field changes only when its extra is present. An int extra stored with another type
     * reads as -1, and quizData and quizId stay null when they are missing.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.hasExtra("TYPE"))
                quizType = intent.getIntExtra("TYPE", -1);
            if (intent.hasExtra("UN_ATTEMPT"))
                unAttemptedCount = intent.getIntExtra("UN_ATTEMPT", -1);
            if (intent.hasExtra("ATTEMPT"))
                attemptedCount = intent.getIntExtra("ATTEMPT", -1);
            if (intent.hasExtra("DATA"))
                quizData = intent.getParcelableExtra("DATA");
            if (intent.hasExtra("QUIZ_ID"))
                quizId = intent.getStringExtra("QUIZ_ID");
        }
    }

    private void setupViews() {
        // Starts the user lookup; onDataLoaded picks up the result when its tag is User.class and
        // sets studentId from it.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        Typeface typefaceOpenSans = AppUtil.getOpenSansTypeface(this);
        tvTotalNo.setTypeface(typefaceOpenSans);
        tvTotalNoText.setTypeface(typefaceOpenSans);
        tvUnAttempted.setTypeface(typefaceOpenSans);
        tvUnAttemptedText.setTypeface(typefaceOpenSans);
        tvAttempted.setTypeface(typefaceOpenSans);
        tvAttemptedText.setTypeface(typefaceOpenSans);
        btnSubmit.setTypeface(typefaceOpenSans);
        tvInfo1_timer.setTypeface(typefaceOpenSans);
        // The number views show the Intent values as read, including -1 for an extra that could
        // not be read as an int.
        tvTotalNoText.setText(String.valueOf(quizType));
        tvUnAttemptedText.setText(String.valueOf(unAttemptedCount));
        tvAttemptedText.setText(String.valueOf(attemptedCount));
    }

    /**
     * Review taps are attached here in code. Each of the six count views calls its own handler,
     * which checks the relevant count before showing a dialog.
     */
    private void setClickListeners() {
        tvUnAttempted.setOnClickListener(this::onUnAttemptedClick);
        tvUnAttemptedText.setOnClickListener(this::onUnAttemptedTextClick);
        tvAttempted.setOnClickListener(this::onAttemptedClick);
        tvAttemptedText.setOnClickListener(this::onAttemptedTextClick);
        tvTotalNo.setOnClickListener(this::onTotalNoClick);
        tvTotalNoText.setOnClickListener(this::onTotalNoTextClick);
    }

    @Override
    public void onDataLoaded(List<?> list, Object tag) {
        // Only a non-empty list tagged User.class is used, and only its first entry supplies
        // studentId; loads with other tags are ignored.
        if (tag == User.class && list.size() > 0) {
            studentId = ((User) list.get(0)).getStudentId();
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before setupViews touches them, extras are read before
        // setupViews displays the counts, and the timer starts last, once tvInfo1_timer is ready.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_status);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        setupViews();
        setClickListeners();
        startCountDownTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and removing the pending runnable stop a time-up submission from
        // firing after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
    }
}
