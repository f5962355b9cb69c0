/*
 * Shows one visitor's meeting record and lets the user save a remark for it. onCreate binds the
 * views, sets up the toolbar, parses the visitor from a JSON string extra with Gson and applies
 * fonts; it fills the labels only when parsing produced an object. The save button checks that a
 * remark was typed, shows a progress dialog and posts the remark through Retrofit together with
 * the stored employee id and the visitor id. Any server response closes this screen. A success
 * message also opens MeetingRemarkActivity, while any other answer shows an error toast.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.MeetingRemark;
import com.belbevo.lfgos.services.MeetingRemarkService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CircularImageView;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class VisitorDetailsActivity extends BaseActivity {

    /**
     * Null when the visitor_array extra is absent, because Gson returns null for a null JSON
     * string; populateDetails is skipped in that case.
     */
    MeetingRemark.MeetingRemarkData visitorData;

    @BindView(R.id.iv_visitorImgDetail)
    CircularImageView iv_visitorImgDetail;
    @BindView(R.id.tv_firstLatterDetails)
    TextView tv_firstLatterDetails;
    @BindView(R.id.tv_nameTextView)
    TextView tv_nameTextView;
    @BindView(R.id.tv_visitorDetail)
    TextView tv_visitorDetail;


    @BindView(R.id.tv_visitorPass)
    TextView tv_visitorPass;
    @BindView(R.id.tv_addressDetails)
    TextView tv_addressDetails;
    @BindView(R.id.tv_mobileno)
    TextView tv_mobileno;
    @BindView(R.id.tv_inTime)
    TextView tv_inTime;
    @BindView(R.id.tv_outTime)
    TextView tv_outTime;

    @BindView(R.id.tv_visitorPassTxt)
    TextView tv_visitorPassTxt;
    @BindView(R.id.tv_addressDetailsTxt)
    TextView tv_addressDetailsTxt;
    @BindView(R.id.tv_mobilenoTxt)
    TextView tv_mobilenoTxt;
    @BindView(R.id.tv_inTimeTxt)
    TextView tv_inTimeTxt;
    @BindView(R.id.tv_outTimeTxt)
    TextView tv_outTimeTxt;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_statusTxt)
    TextView tv_statusTxt;
    @BindView(R.id.tv_purpose)
    TextView tv_purpose;

    @BindView(R.id.tv_purposeTxt)
    TextView tv_purposeTxt;
    @BindView(R.id.et_remark)
    TextView et_remark;
    @BindView(R.id.btn_saveBtn)
    Button btn_saveBtn;

    /**
     * Both values are set at save time and sent with the request.
     */
    String visitorId;
    String remark;

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_remark_details);
        ButterKnife.bind(this);
        setupToolbar();
        readVisitorData();
        applyFonts();
        // Without parsed data the labels keep their layout defaults.
        if (visitorData != null) {
            populateDetails();
        }
    }

    @RequiresApi
    private void populateDetails() {
        // Every text field below falls back to the n_a string when its value is null or empty.
        String v_name = visitorData.getName();
        String v_PassNo = visitorData.getPassNo();
        String v_Address = visitorData.getAddress();
        String v_MobileNo = visitorData.getMobileNo();
        String v_InTime = visitorData.getInTime();
        String v_OutTime = visitorData.getOutTime();
        String v_Status = visitorData.getStatusName();
        String v_Purpose = visitorData.getPurpose();
        String v_ImgUrl = visitorData.getVisitorImage();

        // e.g. the name "abc" shows "Visitor Name: abc" and puts "a" in the initial badge.
        if ((v_name != null) && !TextUtils.isEmpty(v_name)) {
            String concatName = "Visitor Name: " + v_name;
            tv_nameTextView.setText(concatName);
            tv_firstLatterDetails.setText(v_name.substring(0, 1));
        } else {
            tv_nameTextView.setText(getString(R.string.n_a));
            tv_firstLatterDetails.setText("");
        }

        if ((v_PassNo != null) && !TextUtils.isEmpty(v_PassNo)) {
            tv_visitorPassTxt.setText(v_PassNo);
        } else {
            tv_visitorPassTxt.setText(getString(R.string.n_a));
        }

        if ((v_Address != null) && !TextUtils.isEmpty(v_Address)) {
            tv_addressDetailsTxt.setText(v_Address);
        } else {
            tv_addressDetailsTxt.setText(getString(R.string.n_a));
        }

        if ((v_MobileNo != null) && !TextUtils.isEmpty(v_MobileNo)) {
            tv_mobilenoTxt.setText(v_MobileNo);
        } else {
            tv_mobilenoTxt.setText(getString(R.string.n_a));
        }

        if ((v_InTime != null) && !TextUtils.isEmpty(v_InTime)) {
            tv_inTimeTxt.setText(v_InTime);
        } else {
            tv_inTimeTxt.setText(getString(R.string.n_a));
        }

        if ((v_OutTime != null) && !TextUtils.isEmpty(v_OutTime)) {
            tv_outTimeTxt.setText(v_OutTime);
        } else {
            tv_outTimeTxt.setText(getString(R.string.n_a));
        }


        if ((v_Status != null) && !TextUtils.isEmpty(v_Status)) {
            tv_statusTxt.setText(v_Status);
        } else {
            tv_statusTxt.setText(getString(R.string.n_a));
        }

        if ((v_Purpose != null) && !TextUtils.isEmpty(v_Purpose)) {
            tv_purposeTxt.setText(v_Purpose);
        } else {
            tv_purposeTxt.setText(getString(R.string.n_a));
        }

        // Matching ignores case, so "approved" gets blue_500 and any unlisted status gets black; a
        // null status keeps the layout's default color.
        if (v_Status != null) {
            if (v_Status.equalsIgnoreCase("New")) {
                tv_statusTxt.setTextColor(ResourcesCompat.getColor(getResources(), R.color.green_300, null));
            } else if (v_Status.equalsIgnoreCase("Approved")) {
                tv_statusTxt.setTextColor(ResourcesCompat.getColor(getResources(), R.color.blue_500, null));
            } else if (v_Status.equalsIgnoreCase("Meeting Done")) {
                tv_statusTxt.setTextColor(ResourcesCompat.getColor(getResources(), R.color.green_600, null));
            } else if (v_Status.equalsIgnoreCase("Rejected")) {
                tv_statusTxt.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red, null));
            } else {
                tv_statusTxt.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
            }
        }

        // An empty or null image URL shows the initial letter and hides the image view; otherwise
        // the roles swap and AppUtil loads the URL into the circular view.
        if ((TextUtils.isEmpty(v_ImgUrl))) {
            tv_firstLatterDetails.setVisibility(View.VISIBLE);
            iv_visitorImgDetail.setVisibility(View.GONE);
        } else {
            tv_firstLatterDetails.setVisibility(View.GONE);
            iv_visitorImgDetail.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null));
            AppUtil.loadImageFromUrl(VisitorDetailsActivity.this, v_ImgUrl, iv_visitorImgDetail);
        }
    }

    public void readVisitorData() {
        Intent intent = getIntent();
        Gson gson = new Gson();
        // The extra is a JSON string describing a single MeetingRemarkData object, not an array.
        visitorData = gson.fromJson(intent.getStringExtra("visitor_array"), MeetingRemark.MeetingRemarkData.class);
    }

    @OnClick({R.id.btn_saveBtn})
    public void btn_save() {

        // The remark is read at click time; an empty remark only shows a toast and sends nothing.
        remark = et_remark.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            showProgressWithMessage(VisitorDetailsActivity.this, getString(R.string.update_status));
            submitRemark();
        } else {
            showToast("Please Enter Remark");
        }
    }

    private void submitRemark() {
        if (isNetworkAvailable()) {
            // The visitor id and the employee id from preferences are sent as strings.
            visitorId = String.valueOf(visitorData.getVisitorId());
            retrofit2.Call<String> call = MeetingRemarkService.getMeetingRemarkApiAlternate()
                    .updateVisitorMeetingRemarks(String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")), visitorId, remark);
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String mStrJsonResponse = response.body();
                    JSONObject mJsonObject = null;
                    try {
                        // On a parse error mJsonObject stays null, so message is null and the
                        // error toast follows.
                        if (mStrJsonResponse != null) {
                            mJsonObject = new JSONObject(mStrJsonResponse);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // optString gives "" for a missing key, which also falls through to the error
                    // branch.
                    String message = mJsonObject != null ? mJsonObject.optString("message") : null;
                    hideProgress();
                    // The screen closes before either toast, whatever the server said.
                    finish();
                    // Success is recognised only by this exact phrase, compared ignoring case.
                    if (message != null && message.equalsIgnoreCase("Remarks saved successfully")) {
                        showToast(message);
                        Intent intentMobile = new Intent(VisitorDetailsActivity.this, MeetingRemarkActivity.class);
                        startActivity(intentMobile);
                        finish();
                    } else {
                        showToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    // A failure whose message is "timeout" in any case shows time_out; every other
                    // failure shows the generic error.
                    showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                }
            });

        } else {
            hideProgress();
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Value fields get the regular narrow font, while labels, name, status and the save button get
     * the bold one.
     */
    private void applyFonts() {
        AppUtil.setNarrowRegularFontAlt(tv_visitorPassTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_addressDetailsTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_mobilenoTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_inTimeTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_outTimeTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_purposeTxt, this);
        AppUtil.setNarrowRegularFontAlt(et_remark, this);

        AppUtil.setNarrowBoldFont(tv_nameTextView, this);
        AppUtil.setNarrowBoldFont(tv_visitorDetail, this);
        AppUtil.setNarrowBoldFont(tv_visitorPass, this);
        AppUtil.setNarrowBoldFont(tv_addressDetails, this);
        AppUtil.setNarrowBoldFont(tv_mobileno, this);
        AppUtil.setNarrowBoldFont(tv_inTime, this);
        AppUtil.setNarrowBoldFont(tv_outTime, this);
        AppUtil.setNarrowBoldFont(tv_status, this);
        AppUtil.setNarrowBoldFont(tv_purpose, this);
        AppUtil.setNarrowBoldFont(tv_statusTxt, this);
        AppUtil.setNarrowBoldFont(btn_saveBtn, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
