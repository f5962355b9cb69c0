/*
 * Shows one visitor record passed in through the launching Intent. onCreate inflates the layout,
 * binds the views, reads the "TYPE" and "DATA" extras, sets fonts, and then fills the text views.
 * The order matters: readIntentExtras changes bound layouts, so it must run after binding, and
 * showDetails needs the visitorData that readIntentExtras sets. Tapping the mobile number opens
 * the dialer with that number, unless the view shows the N/A placeholder.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.AdminVisitorBean;
import com.belbevo.lfgos.utils.AppUtil;

public class AdminVisitorDetailsActivity extends BaseActivity {

    /**
     * Stays null when the Intent has no "DATA" extra; showDetails then changes no text, so the
     * views keep their layout defaults.
     */
    private AdminVisitorBean.AdminVisitorData visitorData;

    @BindView(R.id.tvMeetingTo)
    TextView tvMeetingTo;
    @BindView(R.id.ll_studentName)
    LinearLayout ll_studentName;
    @BindView(R.id.ll_relation)
    LinearLayout ll_relation;
    @BindView(R.id.tvVisitorName)
    TextView tvVisitorName;
    @BindView(R.id.tvVisitorDetails)
    TextView tvVisitorDetails;
    @BindView(R.id.tvVisitorPass)
    TextView tvVisitorPass;
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvMobileNo)
    TextView tvMobileNo;
    @BindView(R.id.tvInTime)
    TextView tvInTime;
    @BindView(R.id.tvOutTime)
    TextView tvOutTime;
    @BindView(R.id.tvPurpose)
    TextView tvPurpose;
    @BindView(R.id.tvVisitorPassData)
    TextView tvVisitorPassData;
    @BindView(R.id.tvStudentNameData)
    TextView tvStudentNameData;
    @BindView(R.id.tvRelationData)
    TextView tvRelationData;
    @BindView(R.id.tvAddressData)
    TextView tvAddressData;
    @BindView(R.id.tvMobileNoData)
    TextView tvMobileNoData;
    @BindView(R.id.tvInTimeData)
    TextView tvInTimeData;
    @BindView(R.id.tvOutTimeData)
    TextView tvOutTimeData;
    @BindView(R.id.tvPurposeData)
    TextView tvPurposeData;

    /**
     * Starts as "" so the equalsIgnoreCase check in readIntentExtras has a string to work on when
     * no "TYPE" extra is sent; an empty type falls into the branch that shows the student and
     * relation rows.
     */
    String visitorType = "";


    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_visitor_details);
        // Must follow setContentView, because binding looks the fields up in the inflated layout,
        // and every later step uses those fields.
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        setupClickListeners();
        showDetails();

    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent.hasExtra("TYPE"))
            visitorType = intent.getStringExtra("TYPE");

        // other visitors have no student or relation to show
        if (visitorType.equalsIgnoreCase("otherVisitor")) {
            ll_relation.setVisibility(View.GONE);
            ll_studentName.setVisibility(View.GONE);
        } else {
            ll_studentName.setVisibility(View.VISIBLE);
            ll_relation.setVisibility(View.VISIBLE);
        }

        // The extra must hold a Parcelable AdminVisitorData; if the extra is missing, visitorData
        // keeps its previous value.
        if (intent.hasExtra("DATA"))
            visitorData = intent.getParcelableExtra("DATA");


    }

    /**
     * Despite its name, this attaches no listeners: it gives the value views the regular font and
     * the label views the bold font. The mobile number click is wired by the binding class.
     */
    private void setupClickListeners() {
        AppUtil.setNarrowRegularFontAlt(tvVisitorName, this);
        AppUtil.setNarrowRegularFontAlt(tvVisitorPassData, this);
        AppUtil.setNarrowRegularFontAlt(tvStudentNameData, this);
        AppUtil.setNarrowRegularFontAlt(tvRelationData, this);
        AppUtil.setNarrowRegularFontAlt(tvAddressData, this);
        AppUtil.setNarrowRegularFontAlt(tvAddressData, this);
        AppUtil.setNarrowRegularFontAlt(tvMobileNoData, this);
        AppUtil.setNarrowRegularFontAlt(tvInTimeData, this);
        AppUtil.setNarrowRegularFontAlt(tvOutTimeData, this);
        AppUtil.setNarrowRegularFontAlt(tvPurposeData, this);

        AppUtil.setNarrowBoldFont(tvMeetingTo, this);
        AppUtil.setNarrowBoldFont(tvVisitorDetails, this);
        AppUtil.setNarrowBoldFont(tvVisitorPass, this);
        AppUtil.setNarrowBoldFont(tvStudentName, this);
        AppUtil.setNarrowBoldFont(tvRelation, this);
        AppUtil.setNarrowBoldFont(tvAddress, this);
        AppUtil.setNarrowBoldFont(tvMobileNo, this);
        AppUtil.setNarrowBoldFont(tvInTime, this);
        AppUtil.setNarrowBoldFont(tvOutTime, this);
        AppUtil.setNarrowBoldFont(tvPurpose, this);

    }

    /**
     * Every value view falls back to the R.string.na resource when its field is null or empty. The
     * two header lines use their own fallbacks: a missing visitor name leaves "Visitor Name : "
     * with nothing after it, and a missing meeting target gives the literal "Meeting To : N/A".
     */
    private void showDetails() {
        if (visitorData != null) {
            String visitorName = visitorData.getVisitorName();
            String meetingTo = visitorData.getMeetingTo();
            String purpose = visitorData.getPurpose();
            String inTime = visitorData.getInTime();
            String outTime = visitorData.getOutTime();
            String visitorPass = visitorData.getVisitorPass();
            String studentName = visitorData.getStudentName();
            String relation = visitorData.getRelation();
            String mobileNo = visitorData.getMobileNo();
            String address = visitorData.getAddress();

            visitorName = "Visitor Name : " + (visitorName == null || TextUtils.isEmpty(visitorName) ? "" : visitorName);
            meetingTo = "Meeting To : " + (meetingTo == null || TextUtils.isEmpty(meetingTo) ? "N/A" : meetingTo);

            tvMeetingTo.setText(meetingTo);
            tvVisitorName.setText(visitorName);
            tvVisitorPassData.setText(visitorPass == null || TextUtils.isEmpty(visitorPass) ? getString(R.string.na) : visitorPass);
            tvStudentNameData.setText(studentName == null || TextUtils.isEmpty(studentName) ? getString(R.string.na) : studentName);
            tvRelationData.setText(relation == null || TextUtils.isEmpty(relation) ? getString(R.string.na) : relation);
            tvAddressData.setText(address == null || TextUtils.isEmpty(address) ? getString(R.string.na) : address);
            tvMobileNoData.setText(mobileNo == null || TextUtils.isEmpty(mobileNo) ? getString(R.string.na) : mobileNo);
            tvInTimeData.setText(inTime == null || TextUtils.isEmpty(inTime) ? getString(R.string.na) : inTime);
            tvOutTimeData.setText(outTime == null || TextUtils.isEmpty(outTime) ? getString(R.string.na) : outTime);
            tvPurposeData.setText(purpose == null || TextUtils.isEmpty(purpose) ? getString(R.string.na) : purpose);


            // A missing number is shown in gray and a present one in blue, so only a real number
            // looks tappable. For example, mobileNo "" gives the na text in gray.
            tvMobileNoData.setTextColor(ResourcesCompat.getColor(getResources(), (mobileNo == null || TextUtils.isEmpty(mobileNo) ? R.color.text_gray : R.color.blue_800), null));
        }

    }

    /**
     * Reads the number back from the view text rather than from visitorData, so it must skip the
     * na placeholder that showDetails may have written. ACTION_DIAL only opens the dialer with the
     * number filled in and places no call. The catch covers startActivity failing, for example
     * when no app handles the Intent.
     */
    @OnClick(R.id.tvMobileNoData)
    void onMobileNoClick() {
        String mobileNo = tvMobileNoData.getText().toString().trim();
        if (!TextUtils.isEmpty(mobileNo) && !mobileNo.equalsIgnoreCase(getString(R.string.na))) {
            try {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + mobileNo));
                startActivity(callIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow closes this screen and returns to the caller.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
