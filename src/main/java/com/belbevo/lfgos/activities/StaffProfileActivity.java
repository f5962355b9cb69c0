/*
 * Shows one staff member's profile from a parcelable passed in the intent: contact fields, photo,
 * class names and a list of subjects. On create it reads the intent, starts a load of class
 * records through DatabaseOperations, sets up the subject list and fills the views at once. When
 * the load calls back with class records, the views are filled again, so class ids can be matched
 * to class names. The class and subject lists are created once and refilled on each pass, shared
 * between the adapter and populateViews.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.StaffSubjectsAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.StaffInfoBean;
import com.belbevo.lfgos.domains.StaffInfoBeanSubData;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.utils.AppUtil;
import com.paytm.pgsdk.easypay.manager.PaytmAssist;

import java.util.ArrayList;
import java.util.List;

public class StaffProfileActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDesignation)
    TextView tvDesignation;
    @BindView(R.id.tv_familyDetail)
    TextView tv_familyDetail;
    @BindView(R.id.tvEmployeeCode)
    TextView tvEmployeeCode;
    @BindView(R.id.tvEmailId)
    TextView tvEmailId;
    @BindView(R.id.tvPhoneNo)
    TextView tvPhoneNo;
    @BindView(R.id.tvMobileNo)
    TextView tvMobileNo;
    @BindView(R.id.tvJoiningDate)
    TextView tvJoiningDate;
    @BindView(R.id.tvDob)
    TextView tvDob;
    @BindView(R.id.tvTeacherSubject)
    TextView tvTeacherSubject;
    @BindView(R.id.tvEmployeeCodeData)
    TextView tvEmployeeCodeData;
    @BindView(R.id.tvEmailIdData)
    TextView tvEmailIdData;
    @BindView(R.id.tvPhoneNoData)
    TextView tvPhoneNoData;
    @BindView(R.id.tvMobileNoData)
    TextView tvMobileNoData;
    @BindView(R.id.tvJoiningDateData)
    TextView tvJoiningDateData;
    @BindView(R.id.tvDobData)
    TextView tvDobData;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_classNameStaff)
    TextView tv_classNameStaff;
    @BindView(R.id.tv_classNameStaffVal)
    TextView tv_classNameStaffVal;

    /**
     * This list object is handed to the adapter, so it is changed in place and never reassigned
     * after setup.
     */
    private List<StaffInfoBeanSubData> subjects;
    /**
     * Filled only by onDataLoaded; until then it is empty and no class names can be resolved.
     */
    private List<ClassesData> classes;
    private StaffInfoBean.StaffInfoBeanData staffData;
    private StaffSubjectsAdapter subjectsAdapter;

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_staff_profile);
        // The setup steps run in this order because populateViews reads subjects, classes and
        // subjectsAdapter, which setupRecyclerView creates.
        ButterKnife.bind(this);
        setupToolbar();
        loadIntentData();
        setupRecyclerView();
        applyTextStyles();
        populateViews();
    }

    private void setupRecyclerView() {
        subjects = new ArrayList<>();
        classes = new ArrayList<>();
        subjectsAdapter = new StaffSubjectsAdapter(this, subjects);
        // The layout manager is built with the context from PaytmAssist.getContext(), not with
        // this activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(PaytmAssist.getContext()));
        recyclerView.setAdapter(subjectsAdapter);
        // Nested scrolling and focus are turned off on the list, so it neither handles nested
        // scroll itself nor takes focus.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    private void applyTextStyles() {
        // Labels and the name use the bold face; the value fields and the designation use the
        // regular face below.
        AppUtil.setNarrowBoldFont(tvName, this);
        AppUtil.setNarrowBoldFont(tv_familyDetail, this);
        AppUtil.setNarrowBoldFont(tvEmployeeCode, this);
        AppUtil.setNarrowBoldFont(tvEmailId, this);
        AppUtil.setNarrowBoldFont(tvPhoneNo, this);
        AppUtil.setNarrowBoldFont(tvMobileNo, this);
        AppUtil.setNarrowBoldFont(tvJoiningDate, this);
        AppUtil.setNarrowBoldFont(tvDob, this);
        AppUtil.setNarrowBoldFont(tvTeacherSubject, this);
        AppUtil.setNarrowBoldFont(tv_noData, this);
        AppUtil.setNarrowBoldFont(tv_classNameStaff, this);
        AppUtil.setNarrowRegularFontAlt(tvDesignation, this);
        AppUtil.setNarrowRegularFontAlt(tvEmployeeCodeData, this);
        AppUtil.setNarrowRegularFontAlt(tvEmailIdData, this);
        AppUtil.setNarrowRegularFontAlt(tvPhoneNoData, this);
        AppUtil.setNarrowRegularFontAlt(tvMobileNoData, this);
        AppUtil.setNarrowRegularFontAlt(tvJoiningDateData, this);
        AppUtil.setNarrowRegularFontAlt(tvDobData, this);
        AppUtil.setNarrowRegularFontAlt(tv_classNameStaffVal, this);
    }

    private void loadIntentData() {
        Intent intent = getIntent();

        // With no "DATA" extra, staffData stays null and populateViews only shows a toast and the
        // no-data state.
        if (intent.hasExtra("DATA")) {
            staffData = intent.getParcelableExtra("DATA");
        }

        // The results arrive in onDataLoaded; only a ClassesData result is kept, but the views are
        // refilled on every callback.
        DatabaseOperations.executeLoad(this, R.string.getClassesSections, "CLASSES_SECTIONS");
    }

    private void populateViews() {


        if (staffData != null) {
            // Cleared first because this method runs more than once, once from onCreate and again
            // after each load callback, and must not duplicate subjects.
            subjects.clear();
            String name = staffData.getName();
            String designation = staffData.getDesignation();
            String employeeCode = staffData.getEmployeeCode();
            String email = staffData.getEmail();
            String phone = staffData.getPhone();
            String mobile = staffData.getMobile();
            String joiningDate = staffData.getJoiningDate();
            String dob = staffData.getDob();
            String photoUrl = staffData.getPhotoUrl();
            // Ids are split on commas without trimming, so "3, 7" yields "3" and " 7", and the
            // second does not match server id 7.
            String interestedClassId[] = staffData.getClassIds().split(",");
            StringBuilder classBuilder=new StringBuilder();
            // Resolve the comma-separated class ids to class names
            if(classes!=null&&classes.size()>0){

                // Names come out in the order the ids are listed. For ids "7,3" with classes whose
                // server ids are 3 and 7, the result is the name for 7 followed by ", " and the
                // name for 3. Ids with no match are skipped, and a repeated id repeats its name.
                for(String sid:interestedClassId){
                    for(int i=0;i<classes.size();i++){

                        if(sid.equalsIgnoreCase(String.valueOf(classes.get(i).getServerId()))){

                            String className = classes.get(i).getFullName();
                            if (classBuilder.length() == 0) {
                                classBuilder = new StringBuilder(className);
                            } else {
                                classBuilder.append(", ").append(className);
                            }
                            // Stops at the first class whose server id matches, so the name comes
                            // from that class only.
                            break;
                        }

                    }
                }
            }
            tv_classNameStaffVal.setText(classBuilder.toString());
            List<StaffInfoBeanSubData> sbData = staffData.getSubjects();


            // Empty or null name and designation show as blank; the other fields fall back to the
            // "na" string.
            tvName.setText(name == null || TextUtils.isEmpty(name) ? "" : name);
            tvDesignation.setText(designation == null || TextUtils.isEmpty(designation) ? "" : designation);
            tvEmployeeCodeData.setText(employeeCode == null || TextUtils.isEmpty(employeeCode) ? getString(R.string.na) : employeeCode);
            tvEmailIdData.setText(email == null || TextUtils.isEmpty(email) ? getString(R.string.na) : email);
            tvPhoneNoData.setText(phone == null || TextUtils.isEmpty(phone) ? getString(R.string.na) : phone);
            tvMobileNoData.setText(mobile == null || TextUtils.isEmpty(mobile) ? getString(R.string.na) : mobile);
            tvJoiningDateData.setText(joiningDate == null || TextUtils.isEmpty(joiningDate) ? getString(R.string.na) : joiningDate);
            tvDobData.setText(dob == null || TextUtils.isEmpty(dob) ? getString(R.string.na) : dob);

            // TextUtils.isEmpty is also true for null, so a missing URL shows the blank-user
            // drawable. Otherwise Glide loads the URL with that drawable as its placeholder.
            if (TextUtils.isEmpty(photoUrl)) {
                ivImage.setImageResource(R.drawable.blank_user);
            } else {
                ivImage.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null));
                Glide.with(this).setDefaultRequestOptions(options).load(photoUrl).into(ivImage);
            }


            if (sbData != null) {
                subjects.addAll(sbData);
            }
            // Notified even when no subjects were added, so the adapter always matches the cleared
            // list.
            subjectsAdapter.notifyDataSetChanged();
        } else {
            // Because populateViews runs again after each load, this toast can appear more than
            // once.
            showToast(getString(R.string.no_data_available));
        }
        // Runs whether or not staffData is set. With no subjects, the no-data text shows and the
        // list hides.
        tv_noData.setVisibility(subjects.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(subjects.size() > 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation finishes the activity directly instead of going through back handling.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDataLoaded(List<?> kids, Object type) {

        // Compares the Class object by identity; other result types are ignored, and the unchecked
        // cast relies on kids holding ClassesData when type matches.
        if (type == ClassesData.class) {
            classes.clear();
            classes.addAll((List<ClassesData>) kids);

        }
        populateViews();

    }
}
