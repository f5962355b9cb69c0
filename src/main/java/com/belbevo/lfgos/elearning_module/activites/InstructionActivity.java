/*
 * Shows the instructions for one quiz, fetched from the server by quiz id. onCreate binds views
 * and reads QUIZID and QUIZ_TITLE. It sets the heading from the stored subject name, starts the
 * request and fixes the toolbar title. The response then fills in the instruction text as HTML. A
 * progress indicator appears before the request and is hidden in both the success and the failure
 * callback.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.domains.InstructionModel;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstructionActivity extends BaseActivity {

    @BindView(R.id.tv_quiz_title)
    TextView tv_quiz_title;
    @BindView(R.id.tv_instruction)
    TextView tv_instruction;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    private String quizId, quizTitle;

    private void loadInstruction(String quiz_Id) {
        // Without a network connection no request is made and only a toast is shown.
        if (AppUtil.isNetworkAvailable(this)) {
            showProgress(this);
            Call<InstructionModel> instructionCall = OtherService.getOtherApi().getQuizInstructions(quiz_Id);
            if (instructionCall != null) {
                // Retrofit on Android delivers both callbacks on the main thread, so they can
                // update views and show toasts directly.
                instructionCall.enqueue(new Callback<InstructionModel>() {
                    @Override
                    public void onFailure(Call<InstructionModel> call, Throwable t) {
                        hideProgress();
                        String msg = getString(R.string.an_error_occurred);
                        // A failure whose message is exactly "timeout", ignoring case, shows the
                        // time-out text. Every other failure, including one with no message, shows
                        // the generic error.
                        if (t.getMessage() != null) {
                            if (t.getMessage() == null) {
                                msg = getString(R.string.an_error_occurred);
                            } else if (t.getMessage().equalsIgnoreCase("timeout")) {
                                msg = getString(R.string.time_out);
                            }
                        }
                        showToast(msg);
                    }

                    @Override
                    public void onResponse(Call<InstructionModel> call, Response<InstructionModel> response) {
                        hideProgress();
                        InstructionModel result = response.body();
                        // A body without instruction details shows the no-data toast. Details with
                        // a null or empty instruction leave the text view as it is and show no
                        // toast.
                        if (result != null && result.getInstructionDetails() != null) {
                            String instruction = result.getInstructionDetails().getInstruction();
                            if (instruction != null && !instruction.isEmpty()) {
                                // Html.fromHtml renders the markup, so tags in the instruction
                                // show as formatting rather than as literal text.
                                tv_instruction.setText(Html.fromHtml(instruction));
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

    private void setTypefaces() {
        AppUtil.setNarrowBoldFont(tv_quiz_title, this);
        AppUtil.setNarrowRegularFontAlt(tv_instruction, this);
    }

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("QUIZID")) {
            quizId = intent.getStringExtra("QUIZID");
        }
        if (intent.hasExtra("QUIZ_TITLE")) {
            quizTitle = intent.getStringExtra("QUIZ_TITLE");
        }
        // QuizActivity stores this key when it receives a subject. If the value is missing or
        // empty, tv_quiz_title keeps its layout text.
        String subjectName = PreferenceService.getInstance().getString("SubjectName");
        if (subjectName != null && !subjectName.isEmpty()) {
            tv_quiz_title.setText(subjectName + " - " + quizTitle);
        }

        // An absent or empty QUIZID skips the request and shows a toast instead.
        if (quizId != null && !quizId.isEmpty()) {
            loadInstruction(quizId);
        } else {
            showToast("Instruction Not Available");
        }

        // The action bar title is emptied and the heading is shown in toolbar_title instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        toolbar_title.setText("Instruction");
        // With one argument, setTextSize uses scaled pixels, so 20 means 20sp.
        toolbar_title.setTextSize(20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        ButterKnife.bind(this);
        setupToolbar();
        // readIntentData needs the views bound by ButterKnife.bind, because it writes
        // tv_quiz_title and toolbar_title and may start the request.
        readIntentData();
        setTypefaces();
    }
}
