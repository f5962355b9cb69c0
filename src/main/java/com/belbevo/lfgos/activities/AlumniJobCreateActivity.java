/*
 * Collects a job posting (company name, title, date and description) from a form and sends it with
 * the stored alumni profile id to AlumniService.createJob. onCreate binds the views, sets fonts
 * and reads profileId from preferences. onDateSelectionClick opens a MyCalendar picker on the
 * tapped date view. onJobCreateClick runs validateForm first, because validateForm fills the
 * shared string fields that the request then reads. After a successful response the screen sets
 * result code 122 and closes; on any failure it shows a message and stays open.
 */
package com.belbevo.lfgos.activities;

import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.services.AlumniService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlumniJobCreateActivity extends BaseActivity {

    private static final String logTag = "AlumniJobCreateActivity";
    /**
     * validateForm fills the first four fields on each create click, and loadProfileId sets
     * profileId once in onCreate. onJobCreateClick sends all five in the request.
     */
    private String companyName, title, jobDate, description, profileId;

    public void onDateSelectionClick(View view) {
        // The tapped view is cast to TextView, so this handler must only be attached to a
        // TextView, such as tvJobDate, or the cast throws.
        new MyCalendar(this, (TextView) view, false, 1);
    }

    public void onJobCreateClick(View view) {

        // When validation fails, the user has already seen a message, so nothing more happens
        // here.
        if (validateForm()) {

            String strErrorMessage;

            if (AppUtil.isNetworkAvailable(this)) {
                // No request is sent without a profile id; the user sees only the generic error
                // text.
                if (profileId != null) {
                    // enqueue runs the call in the background, and Retrofit delivers the callback
                    // on the Android main thread, so showMessage and finish can touch the UI.
                    AlumniService.getApi().createJob(companyName, title, jobDate, description, profileId).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            System.out.print("::::: Response: " + response.body());
                            // An HTTP status outside 2xx counts as failure even when a body
                            // arrived, and the form stays filled so the user can retry.
                            if (!response.isSuccessful()) {
                                showMessage(getString(R.string.an_error_occurred));
                                return;
                            }
                            showMessage("Job created.");
                            // Code 122 tells the activity that started this one that a job was
                            // created before this screen closes.
                            setResult(122);
                            finish();
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Reached when the call cannot complete at all, for example no
                            // connection or a body that cannot be converted to String.
                            showMessage(getString(R.string.an_error_occurred));
                        }
                    });
                } else {
                    strErrorMessage = getString(R.string.an_error_occurred);
                    showMessage(strErrorMessage);
                }
            } else {
                strErrorMessage = getString(R.string.internet_unreachable);
                showMessage(strErrorMessage);
            }
        }
    }

    /**
     * Trims each input and checks them in form order, and only the first empty one is reported.
     * For example, company "  " and an empty title give "Please enter company name." because "  "
     * trims to "". It returns true without showing anything when all four are non-empty.
     */
    public boolean validateForm() {

        String strErrorMessage = null;
        companyName = etCompanyName.getText().toString().trim();
        title = etTitle.getText().toString().trim();
        jobDate = tvJobDate.getText().toString().trim();
        description = etDescription.getText().toString().trim();

        if (companyName.length() == 0) {
            strErrorMessage = "Please enter company name.";
        } else if (title.length() == 0) {
            strErrorMessage = "Please enter title.";
        } else if (jobDate.length() == 0) {
            strErrorMessage = "Please enter date.";
        } else if (description.length() == 0) {
            strErrorMessage = "Please enter description.";
        } else {
            return true;
        }

        showMessage(strErrorMessage);
        return false;
    }

    /**
     * Labels and the button get the bold face and the inputs get the regular face. The bound views
     * must already be set, so this runs only after ButterKnife.bind.
     */
    private void applyFonts() {
        tv_companyName.setTypeface(AppUtil.getBoldTypeface(this));
        tvDescription.setTypeface(AppUtil.getBoldTypeface(this));
        tvJobDateText.setTypeface(AppUtil.getBoldTypeface(this));
        tvTitle.setTypeface(AppUtil.getBoldTypeface(this));
        btn_create.setTypeface(AppUtil.getBoldTypeface(this));
        etCompanyName.setTypeface(AppUtil.getRegularTypeface(this));
        etTitle.setTypeface(AppUtil.getRegularTypeface(this));
        etDescription.setTypeface(AppUtil.getRegularTypeface(this));
        tvJobDate.setTypeface(AppUtil.getRegularTypeface(this));
    }

    /**
     * Bound fields are package-visible because the generated AlumniJobCreateActivity_ViewBinding
     * assigns them directly.
     */
    @BindView(R.id.tv_companyName)
    TextView tv_companyName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvJobDateText)
    TextView tvJobDateText;
    @BindView(R.id.tvJobDate)
    TextView tvJobDate;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.btn_create)
    Button btn_create;

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, which looks the bound ids up in it.
        setContentView(R.layout.activity_alumni_create_job);
        // Bind ButterKnife
        ButterKnife.bind(this);

        initToolbar();
        // Apply fonts
        applyFonts();
        // Loaded once here, so the profile id stays fixed for the lifetime of this screen.
        loadProfileId();
    }

    private void loadProfileId() {
        // Read from preferences under "ALUMNI_PROFILEID"; onJobCreateClick refuses to send while
        // this is null.
        profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
    }
}
