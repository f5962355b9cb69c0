/*
 * Shows the signed-in user's profile as two tabs, one for family or role info and one for
 * addresses. On create it asks the local database for the stored user; the answer arrives in
 * onDataLoaded. If nothing is stored, it logs in again once through the API that matches the
 * stored user type, saves the result and reloads. After each successful load, the first user row
 * is bound to the views by the student or teacher binder, and label typefaces are reapplied. The
 * users list and the userType field are shared by the binders, the tab setup and the click
 * handlers.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AdminLogin;
import com.belbevo.lfgos.domains.Employee;
import com.belbevo.lfgos.domains.Student;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.LoginService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As a DatabaseOperations.LocalDatabase, the activity receives the results of its executeLoad
 * requests through onDataLoaded.
 */
public class ProfileActivity extends BaseActivity implements DatabaseOperations.LocalDatabase
{
    public static boolean sIsActive;
    @BindView(R.id.iv_profile)
    ImageView iv_profile;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_familyInfo)
    TextView tv_familyInfo;
    @BindView(R.id.tv_addressTxt)
    TextView tv_addressTxt;
    @BindView(R.id.tv_addressDetails)
    TextView tv_addressDetails;
    @BindView(R.id.tv_corrs_addressDetails)
    TextView tv_corrs_addressDetails;
    @BindView(R.id.tv_corrs_addressTxt)
    TextView tv_corrs_addressTxt;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rl_familyInfo)
    RelativeLayout rl_familyInfo;
    @BindView(R.id.rl_class_info)
    RelativeLayout rl_class_info;
    @BindView(R.id.tv_motherOrTeacherInfo)
    TextView tv_motherOrTeacherInfo;
    @BindView(R.id.tv_gr_no)
    TextView tv_gr_no;
    @BindView(R.id.tv_fatherName)
    TextView tv_fatherName;
    @BindView(R.id.tv_rollNo)
    TextView tv_rollNo;
    @BindView(R.id.tv_class_sections)
    TextView tv_class_sections;
    @BindView(R.id.tv_class_teacher)
    TextView tv_class_teacher;
    @BindView(R.id.tv_bloodGrp)
    TextView tv_bloodGrp;
    @BindView(R.id.tv_houseName)
    TextView tv_houseName;
    @BindView(R.id.tv_admission_no)
    TextView tv_admission_no;

    @BindView(R.id.tv_dateOfBirth)
    TextView tv_dateOfBirth;

    /**
     * Last rows delivered by onDataLoaded; only element 0 is ever read. It stays null until the
     * first load arrives, so the click handlers check it first.
     */
    private ArrayList<User> users;
    private String userType, latitude, longitude;
    @BindView(R.id.view_father)
    View view_father;

    /**
     * Set to false just before the first server fetch, so a reload that still finds no rows does
     * not start another login request.
     */
    private boolean canFetchUser = true;

    /**
     * Order matters: binding must come before initData, which starts the database load, and before
     * the tab and typeface steps, which touch the bound views. The first applyTypefaces call
     * styles only the text the views hold before any profile data arrives.
     */
    @Override
    @RequiresApi
    protected void onCreate(Bundle privacy_model) {

        super.onCreate(privacy_model);
        setContentView(R.layout.activity_my_profile);
        ButterKnife.bind(this);
        initData();
        setupToolbar();

        applyTypefaces();
        setupTabs();

    }
    /**
     * Fills the views for the non-student layout from users.get(0). The caller has already checked
     * that the list is not empty. Fields that are empty get a placeholder text; the profile
     * picture is loaded with Glide.
     */
    private void bindTeacherProfile(ArrayList<User> users)
    {
        String username = users.get(0).getEmployeeName();
        String profilepic_url = users.get(0).getEmployeeImage();
        String phone_no = users.get(0).getMobileNo();
        String address = users.get(0).getAddress();
        String city = users.get(0).getCity();
        String state = users.get(0).getState();
        String pincode = users.get(0).getPincode();
        String country = users.get(0).getCountry();
        String co_address = users.get(0).getAddressCorrespondence();
        String co_city = users.get(0).getCityCorrespondence();
        String co_pincode = users.get(0).getPinCorrespondence();
        String co_state = users.get(0).getStateCorrespondence();
        String co_country = users.get(0).getCountryCorrespondence();
        String email = users.get(0).getEmailId();
        String classteacher = users.get(0).getClassSectionName();

        // Each optional field is tested for both null and empty before use, and falls back to a
        // fixed text or R.string.na.
        if (username != null && username.length() > 0)
            tv_username.setText(username);
        else
            tv_username.setText("No Name");

        // When a number is present it is shown in holo_blue_dark; makePhoneCall reads the same
        // field again when the view is tapped.
        if (phone_no != null && phone_no.length() > 0)
        {

            tv_phone.setText(phone_no);
            tv_phone.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.holo_blue_dark,null));

        } else
        {
            tv_phone.setText(getString(R.string.na));

        }
        if (email != null && email.length() > 0)
        {
            tv_email.setText(email);
            tv_email.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.holo_blue_dark,null));

        } else
            tv_email.setText(getString(R.string.na));


        // Non-empty parts are joined in the order address, city, state, country, pincode, and each
        // is followed by a comma. For example "12 Park Rd", "Pune", empty, empty, "411001" gives
        // "12 Park Rd,Pune,411001,".
        String mainAddress = "";


        if (address != null && address.length() > 0)
            mainAddress = mainAddress + address + ",";
        if (city != null && city.length() > 0)
            mainAddress = mainAddress + city + ",";
        if (state != null && state.length() > 0)
            mainAddress = mainAddress + state + ",";
        if (country != null && country.length() > 0)
            mainAddress = mainAddress + country + ",";
        if (pincode != null && pincode.length() > 0)
            mainAddress = mainAddress + pincode + ",";

        // Only when every part was empty does the line show the "not available" string.
        if (mainAddress.length() <= 0)
            mainAddress = getString(R.string.na);

        tv_addressDetails.setText(mainAddress);


        // The correspondence line uses a different order (address, city, pincode, state, country)
        // and joins with ", ", so there is no trailing comma. When every part is empty the view
        // gets an empty string, not R.string.na.
        String corrsAddress = "";
        ArrayList<String> corrsParts = new ArrayList<>();
        for (String part : new String[]{co_address, co_city, co_pincode, co_state, co_country})
            if (part != null && part.length() > 0)
                corrsParts.add(part);
        corrsAddress = corrsAddress + TextUtils.join(", ", corrsParts);
        tv_corrs_addressDetails.setText(corrsAddress);

        if (classteacher != null && classteacher.length() > 0)
        {
            classteacher = "I'm the class teacher of " + classteacher;
            tv_motherOrTeacherInfo.setText(classteacher);
        } else
            tv_motherOrTeacherInfo.setText(getString(R.string.na));
        // The teacher icon replaces the left compound drawable that the student binder sets on the
        // same view.
        tv_motherOrTeacherInfo.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.drawable.teacher,null), null, null, null);

        // The placeholder drawable depends only on whether ServerData.getInfoCode() equals 158. It
        // is used both while loading and as the image when there is no URL.
        int placeholderResId = ServerData.getInfoCode() == 158 ? R.drawable.desktop_icon : R.drawable.blank_user;
        RequestBuilder<Drawable> requestBuilder;
        if (profilepic_url != null && profilepic_url.length() > 0)
        {

            // teachers store the picture as JSON holding the serving URL
            if (userType.equalsIgnoreCase("teacher"))
            {
                // If the value is not valid JSON, the exception is only printed and the raw string
                // is kept as the URL.
                try
                {
                    JSONObject jsonObject = new JSONObject(profilepic_url);
                    profilepic_url = jsonObject.optString("servingUrl");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }

            }
            // A value that neither contains "/file?key=" nor starts with "http" is treated as a
            // bare key. For example "abc123" becomes AppUtil.buildServerUrl("/file?key=abc123").
            if (!profilepic_url.contains("/file?key=") && !profilepic_url.startsWith("http"))
            {
                profilepic_url = AppUtil.buildServerUrl("/file?key=" + profilepic_url);


            }
            // The placeholder is shown while Glide fetches the URL.
            requestBuilder = Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), placeholderResId,null))).load(profilepic_url);

        } else
        {
            // With no URL, the placeholder drawable itself is loaded, so the image view never
            // keeps an earlier image.
            requestBuilder =  Glide.with(this)
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(ResourcesCompat.getDrawable(getResources(), placeholderResId,null)))
                    .load(ResourcesCompat.getDrawable(getResources(), placeholderResId,null));

        }
        requestBuilder.into(iv_profile);
    }

    /**
     * Fills the student and parent layout from users.get(0): name, contact details, parents,
     * class, teacher, house, roll number, blood group, date of birth, picture and both addresses.
     * Most labelled values are built as a resource label, then "\n", then the value, and
     * applyTypefaces later depends on that layout.
     */
    private void bindStudentProfile(ArrayList<User> users) {
        String username = users.get(0).getStudentName();
        String profilePicUrl = users.get(0).getImage();
        String phone_no = users.get(0).getMobileNo();
        String address = users.get(0).getAddress();
        String city = users.get(0).getCity();
        String pincode = users.get(0).getPincode();
        String state = users.get(0).getState();
        String country = users.get(0).getCountry();
        String gr_no = users.get(0).getGrNo();
        String email = users.get(0).getEmailId();
        String classTeacherMobile = users.get(0).getClassTeacherMobileNo();
        String dob = users.get(0).getDob();
        String fatherName = users.get(0).getFatherName();
        String motherName = users.get(0).getMotherName();
        String houseName = users.get(0).getHouseName();
        String admissionNo = users.get(0).getGrNo();
        String teacherName = users.get(0).getClassTeacherName();
        String sectionName = users.get(0).getSectionName();
        String rollNo = users.get(0).getStudentRollNo();
        String bloodGrp = users.get(0).getBloodGroupName();
        String className = users.get(0).getClassName();
        String motherSalutation = users.get(0).getMotherSalutation();
        String fatherSalutation = users.get(0).getFatherSalutation();

        // The correspondence address arrives as one JSON string and is parsed further down.
        String coAddrResponse = users.get(0).getCorrsAddrUdf();

        // Bare keys are expanded into server file URLs in the same way as for teachers, but
        // without the JSON unwrapping step.
        if (profilePicUrl != null && profilePicUrl.length() > 0)
        {
            if (!profilePicUrl.contains("/file?key=") && !profilePicUrl.startsWith("http"))
            {
                profilePicUrl = AppUtil.buildServerUrl("/file?key=" + profilePicUrl);

            }
        }

        // Same order and trailing-comma format as the teacher's main address; an all-empty result
        // is replaced by R.string.na below.
        String address1 = "";
        if (address != null && address.length() > 0)
            address1 += address + ",";
        if (city != null && city.length() > 0)
            address1 += (city + ",");
        if (state != null && state.length() > 0)
            address1 += state + ",";
        if (country != null && country.length() > 0)
            address1 += country + ",";
        if (pincode != null && pincode.length() > 0)
            address1 += pincode + ",";

        // Shown as "GR No. : " followed by the number, or followed by R.string.na when it is
        // missing.
        String grno = "GR No. : " + (gr_no == null || gr_no.isEmpty() ? getString(R.string.na) : gr_no);

        if (username != null && username.length() > 0)
            tv_username.setText(username);
        else
            tv_username.setText("No Name");

        tv_addressDetails.setText(address1.length() > 0 ? address1 : getString(R.string.na));

        // A missing salutation defaults to "Mr.". For example fatherName "Ravi" with no salutation
        // gives "Mr. Ravi".
        if (fatherName != null && fatherName.length() > 0)
            fatherName = ((fatherSalutation == null || fatherSalutation.length() <= 0) ? "Mr." : fatherSalutation) + " " + fatherName;
        else
            fatherName = getString(R.string.na);

        fatherName = "" + fatherName;
        tv_fatherName.setText(fatherName);
        // The label is always followed by a newline. The teacher's mobile is added as a third line
        // only when present; makeTeacherPhoneCall dials that same field.
        String classTeacherInfo = getString(R.string.text_class_teacher) + "\n";
        if (teacherName != null && teacherName.length() > 0)
            classTeacherInfo = classTeacherInfo + teacherName;
        else
            classTeacherInfo = classTeacherInfo + getString(R.string.na);


        if (classTeacherMobile != null && classTeacherMobile.length() > 0)
        {
            classTeacherInfo = classTeacherInfo + "\n" + getString(R.string.text_class_teacher_mobile) + " " + classTeacherMobile;

        }
        tv_class_teacher.setText(classTeacherInfo);

        tv_gr_no.setText(grno);

        // The value comes from getGrNo, the same field used for the GR number line.
        String admissionNo_str = getString(R.string.text_admission_no) + "\n" + (admissionNo != null && admissionNo.length() > 0 ? admissionNo : getString(R.string.na));
        tv_admission_no.setText(admissionNo_str);

        String phoneNumber = "";
        if (phone_no != null && phone_no.length() > 0)
        {
            phoneNumber = phone_no;
            tv_phone.setText(phoneNumber);
            tv_phone.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.holo_blue_dark,null));

        } else
            tv_phone.setText(R.string.na);

        String email1 = "";
        if (email != null && email.length() > 0)
        {
            email1 = email;
            tv_email.setText(email1);
            tv_email.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.holo_blue_dark,null));

        } else
            tv_email.setText(R.string.na);

        // A missing salutation defaults to "Mrs. ". With no mother name, the view shows
        // R.string.na.
        String motherName1 = "";
        if (motherName != null && motherName.length() > 0)
        {
            if (motherSalutation != null && motherSalutation.length() > 0)
                motherName1 = motherSalutation + " " + motherName;
            else
                motherName1 = "Mrs. " + motherName;
        }

        // The same view holds the class-teacher sentence in the teacher layout; here it gets the
        // mother's name and the woman icon.
        tv_motherOrTeacherInfo.setText(motherName1.length() > 0 ? motherName1 : getString(R.string.na));
        tv_motherOrTeacherInfo.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.drawable.woman,null), null, null, null);
        // The view is hidden when there is no house name, which overrides the VISIBLE that
        // setupTabs set for students.
        if (houseName != null && houseName.length() > 0)
        {
            tv_houseName.setVisibility(View.VISIBLE);
            houseName = "House:\n" + houseName;
            tv_houseName.setText(houseName);
        } else
            tv_houseName.setVisibility(View.GONE);

        // The section is added only when there is a class name. For example "8" and "B" give
        // "8-B", while an empty class with section "B" gives an empty value, which is then shown
        // as R.string.na.
        if (className == null || className.length() <= 0)
            className = "";
        else if (sectionName != null && sectionName.length() > 0)
            className += "-" + sectionName;


        className = getString(R.string.text_class_section) + "\n" + (className.length() > 0 ? className : getString(R.string.na));
        tv_class_sections.setText(className);

        dob = getString(R.string.date_of_birth) + "\n" + (dob != null && dob.length() > 0 ? dob : getString(R.string.na));
        tv_dateOfBirth.setText(dob);

        // Same placeholder choice and Glide loading as in the teacher binder.
        int placeholderResId = ServerData.getInfoCode() == 158 ? R.drawable.desktop_icon : R.drawable.blank_user;
        RequestBuilder<Drawable> requestBuilder;
        // The URL was already expanded above, so this condition is false for values that went
        // through that step.
        if (profilePicUrl != null && profilePicUrl.length() > 0)
        {
            String imageURL = profilePicUrl;
            if (!imageURL.contains("/file?key=") && !imageURL.startsWith("http"))
            {
                imageURL = AppUtil.buildServerUrl("/file?key=" + imageURL);

            }

            requestBuilder = Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), placeholderResId,null))).load(imageURL);

        } else
        {
            requestBuilder = Glide.with(this)
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(ResourcesCompat.getDrawable(getResources(), placeholderResId,null)))
                    .load(ResourcesCompat.getDrawable(getResources(), placeholderResId,null));

        }

        requestBuilder.into(iv_profile);

        // Roll number and blood group put the label and value on one line, separated by a space,
        // not a newline.
        String roll_no = getString(R.string.roll_no) + " " + (rollNo == null || rollNo.length() <= 0 ? getString(R.string.na) : rollNo);
        tv_rollNo.setText(roll_no);

        String bloodGrp1 = getString(R.string.bloodgrp) + " " + (bloodGrp == null || bloodGrp.length() <= 0 ? getString(R.string.na) : bloodGrp);
        tv_bloodGrp.setText(bloodGrp1);


        // Parts default to "" so the length checks below are safe when the JSON is missing or
        // fails to parse. optString also returns "" for absent keys.
        String co_address = "", co_city = "", co_pincode = "", co_state = "", co_country = "";
        try
        {
            if (coAddrResponse != null && !coAddrResponse.isEmpty())
            {
                JSONObject co_addrJsonObj = new JSONObject(coAddrResponse);
                co_address = co_addrJsonObj.optString("address");
                co_city = co_addrJsonObj.optString("city");
                co_pincode = co_addrJsonObj.optString("pincode");
                co_state = co_addrJsonObj.optString("state");
                co_country = co_addrJsonObj.optString("country");

            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        // Built like the main address (address, city, state, country, pincode, each followed by a
        // comma), but with no "not available" fallback.
        String corrsAddress = "";
        if (co_address.length() > 0)
            corrsAddress = corrsAddress + co_address + ",";
        if (co_city.length() > 0)
            corrsAddress = corrsAddress + co_city + ",";
        if (co_state.length() > 0)
            corrsAddress = corrsAddress + co_state + ",";
        if (co_country.length() > 0)
            corrsAddress = corrsAddress + co_country + ",";
        if (co_pincode.length() > 0)
            corrsAddress = corrsAddress + co_pincode + ",";


        tv_corrs_addressDetails.setText(corrsAddress);

    }

    /**
     * Posts a student or parent login with the given fields. On success it stores the returned
     * student data and then asks the database for the user again, which brings control back to
     * onDataLoaded.
     */
    private void loadStudentLogin(HashMap<String, Object> userLoginFields)
    {
        showProgress(this);
        LoginService.getLoginApi().studentLogin(userLoginFields).enqueue(new Callback<StudentLogin>() {
            @Override
            public void onFailure(Call<StudentLogin> call, Throwable throwable) {
                handleError(throwable, ProfileActivity.this);
                // A failure whose message equals "timeout" (ignoring case) shows the timeout text;
                // any other failure shows the generic error text.
                showToast(getString(throwable.getMessage() != null && throwable.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
            }


            // The progress indicator is hidden before the body is examined, whether or not a body
            // arrived.
            @Override
            public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                hideProgress();
                StudentLogin studentLoginModel = response.body();
                if (studentLoginModel != null) {
                    Student student = studentLoginModel.getStudentData();
                    if (student != null)
                    {
                        // The preference is written only for a non-empty value, so an empty or
                        // missing flag leaves any earlier stored value in place.
                        String hideFeeDetails = student.getHideFeeDetails();
                        if (hideFeeDetails != null && !hideFeeDetails.isEmpty()) {
                            PreferenceService.getInstance().putString("HIDE_FEEDETAILS", hideFeeDetails);
                        }
                    }

                    // The student object is handed to saveObject with the tag "DELETE_ALL".
                    DatabaseOperations.saveObject(studentLoginModel.getStudentData(), "DELETE_ALL");
                } else{
                    showToast(getString(R.string.resultNull));
                }

                // The reload runs on a Handler 300 ms after the save call, in both the success and
                // the null-body case. With canFetchUser already false, an empty result does not
                // trigger another login.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.executeLoad(ProfileActivity.this,R.string.getUser, "");
                    }
                }, 300);
            }
        });
    }

    /**
     * Teacher login, handled the same way as the student flow. Before saving, the employee record
     * receives the user name and id from the login user.
     */
    private void loadTeacherLogin(HashMap<String, Object> data) {

        showProgress(this);
        LoginService.getLoginApi().teacherLogin(data).enqueue(new Callback<TeacherLogin>() {
            @Override
            public void onFailure(Call<TeacherLogin> call, Throwable throwable)
            {
                handleError(throwable, ProfileActivity.this);
                showToast(getString(throwable.getMessage() != null && throwable.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
            }

            @Override
            public void onResponse(Call<TeacherLogin> call, Response<TeacherLogin> response)
            {
                hideProgress();
                TeacherLogin teacherLoginModel = response.body();
                if (teacherLoginModel != null)
                {
                    // getLoginUser() is dereferenced without a check whenever an employee is
                    // present.
                    Employee employee = teacherLoginModel.getEmployee();
                    if (employee != null) {
                        employee.setUserName(teacherLoginModel.getLoginUser().getUserName());
                        employee.setUserId(teacherLoginModel.getLoginUser().getUserId());
                    }
                    // The employee is passed to saveObject even when it is null.
                    DatabaseOperations.saveObject(employee, "DELETE_ALL");
                } else
                {
                    showToast(getString(R.string.resultNull));
                }
                // Delayed reload, as in the student flow, so onDataLoaded can bind what was saved.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        DatabaseOperations.executeLoad(ProfileActivity.this,R.string.getUser, "");
                    }
                }, 300);
            }
        });
    }

    /**
     * Admin login; its response is handled the same way as the teacher login, using AdminLogin.
     */
    private void loadAdminLogin(HashMap<String, Object> data) {
        showProgress(this);
        LoginService.getLoginApi().adminLogin(data).enqueue(new Callback<AdminLogin>() {
            @Override
            public void onFailure(Call<AdminLogin> call, Throwable throwable)
            {
                handleError(throwable, ProfileActivity.this);
                showToast(getString(throwable.getMessage() != null && throwable.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
            }

            @Override
            public void onResponse(Call<AdminLogin> call, Response<AdminLogin> response)
            {
                hideProgress();
                AdminLogin adminLoginModel = response.body();
                if (adminLoginModel != null)
                {
                    // The user name and id from the login user are copied onto the employee, as in
                    // the teacher flow.
                    Employee employee = adminLoginModel.getEmployee();
                    if (employee != null)
                    {
                        employee.setUserName(adminLoginModel.getLoginUser().getUserName());
                        employee.setUserId(adminLoginModel.getLoginUser().getUserId());
                    }
                    // Saved with the same "DELETE_ALL" tag as the other login flows.
                    DatabaseOperations.saveObject(employee, "DELETE_ALL");
                } else
                {
                    showToast(getString(R.string.resultNull));
                }
                // Delayed reload of the stored user, as in the other two flows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        DatabaseOperations.executeLoad(ProfileActivity.this,R.string.getUser, "");
                    }
                }, 300);
            }
        });
    }

    /**
     * Reads the current user type, starts the asynchronous load of the stored user, and sets the
     * toolbar title from the optional screen extra.
     */
    private void initData()
    {
        // Every later branch calls equalsIgnoreCase on this field, so it is expected to be
        // non-null.
        userType = AppUtil.getCurrentUserType();
        latitude = PreferenceService.getInstance().getString("LATITUDE");
        longitude = PreferenceService.getInstance().getString("LONGITUDE");
        // The result arrives later through onDataLoaded. The views are styled by setupTabs and
        // applyTypefaces before any data is bound.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        String screenName = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen)))
        {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }
        // The title is changed only when an action bar exists and the extra holds a non-empty
        // string; otherwise the default title stays.
        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName))
        {
            getSupportActionBar().setTitle(screenName);
        }


    }

    /**
     * Selects the family tab at start: it gets the primary colour with white text, the address tab
     * gets white with black text, and only the family panel is visible.
     */
    private void setupTabs() {
        tv_address.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.white,null));
        tv_familyInfo.setBackgroundColor(AppUtil.getPrimaryColor(this));
        tv_familyInfo.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.white,null));
        tv_address.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.black,null));

        rl_address.setVisibility(View.GONE);
        rl_familyInfo.setVisibility(View.VISIBLE);

        // Student and parent users see the class block, father row and house. Every other type
        // sees the info icon, and those rows are hidden.
        if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent"))
        {
            rl_class_info.setVisibility(View.VISIBLE);
            tv_familyInfo.setText(getString(R.string.icon_user_friends));
            tv_fatherName.setVisibility(View.VISIBLE);
            view_father.setVisibility(View.VISIBLE);
            tv_houseName.setVisibility(View.VISIBLE);
        } else
        {
            rl_class_info.setVisibility(View.GONE);
            tv_familyInfo.setText(getString(R.string.icon_info));
            tv_fatherName.setVisibility(View.GONE);
            view_father.setVisibility(View.GONE);
            tv_houseName.setVisibility(View.GONE);
        }
    }

    /**
     * Gives each labelled view two typefaces: the icon face on the leading label and the regular
     * face on the value after it. Each span uses fixed offsets, so the label text is expected to
     * fill exactly those first characters, with a newline at the boundary index that gets neither
     * span.
     */
    private void applyTypefaces() {

        Typeface iconTypeFace = AppUtil.getFontAwesomeFreeTypeface(this);
        Typeface typeFace = AppUtil.getRegularTypeface(this);

        String admissionNo = tv_admission_no.getText().toString().trim();
        String classStr = tv_class_sections.getText().toString().trim();
        String classTeacherstr = tv_class_teacher.getText().toString().trim();
        String Dobstr = tv_dateOfBirth.getText().toString().trim();
        String houseStr = tv_houseName.getText().toString().trim();

        // The icon face covers characters 0 to 15 and the regular face covers 16 to the end, so
        // index 15, the "\n" placed by bindStudentProfile, is left unstyled.
        if (Dobstr.contains(getString(R.string.date_of_birth)))
        {
            SpannableStringBuilder dateofbirthspannable = new SpannableStringBuilder(Dobstr);
            dateofbirthspannable.setSpan(new CustomTypefaceSpan("", iconTypeFace), 0, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            dateofbirthspannable.setSpan(new CustomTypefaceSpan("", typeFace), 16, Dobstr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_dateOfBirth.setText(dateofbirthspannable);
        }

        // The label is expected to fill the first 12 characters, with the value starting at index
        // 13.
        if (admissionNo.contains(getString(R.string.text_admission_no)))
        {
            SpannableStringBuilder admisspannable = new SpannableStringBuilder(admissionNo);
            admisspannable.setSpan(new CustomTypefaceSpan("", iconTypeFace), 0, 12, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            admisspannable.setSpan(new CustomTypefaceSpan("", typeFace), 13, admissionNo.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_admission_no.setText(admisspannable);
        }


        // Matched on the literal "Class-Section" rather than the resource string, with a split at
        // 14 and 15.
        if (classStr.contains("Class-Section"))
        {
            SpannableStringBuilder classspannable = new SpannableStringBuilder(classStr);
            classspannable.setSpan(new CustomTypefaceSpan("", iconTypeFace), 0, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            classspannable.setSpan(new CustomTypefaceSpan("", typeFace), 15, classStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_class_sections.setText(classspannable);
        }

        // Matched on the literal "Class-teacher", with the same split at 14 and 15 as the class
        // line.
        if (classTeacherstr.contains("Class-teacher"))
        {
            SpannableStringBuilder classTeacherspannable = new SpannableStringBuilder(classTeacherstr);
            classTeacherspannable.setSpan(new CustomTypefaceSpan("", iconTypeFace), 0, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            classTeacherspannable.setSpan(new CustomTypefaceSpan("", typeFace), 15, classTeacherstr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_class_teacher.setText(classTeacherspannable);
        }

        // For "House:\nRed", the icon face covers "House:" (0 to 6), index 6 is the newline, and
        // "Red" gets the regular face from index 7.
        if (houseStr.contains("House"))
        {
            SpannableStringBuilder housespannable = new SpannableStringBuilder(houseStr);
            housespannable.setSpan(new CustomTypefaceSpan("", iconTypeFace), 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            housespannable.setSpan(new CustomTypefaceSpan("", typeFace), 7, houseStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_houseName.setText(housespannable);
        }

        // These views get whole-view fonts from AppUtil instead of spans, so they need no label
        // layout.
        AppUtil.setNarrowBoldFont(tv_username, this);
        AppUtil.setNarrowRegularFontAlt(tv_motherOrTeacherInfo, this);
        AppUtil.setNarrowRegularFontAlt(tv_fatherName, this);
        AppUtil.setNarrowRegularFontAlt(tv_phone, this);
        AppUtil.setNarrowRegularFontAlt(tv_email, this);
        AppUtil.setNarrowBoldFont(tv_addressTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_addressDetails, this);
        AppUtil.setNarrowRegularFontAlt(tv_corrs_addressDetails, this);
        AppUtil.setNarrowBoldFont(tv_corrs_addressTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_bloodGrp, this);
        AppUtil.setNarrowRegularFontAlt(tv_rollNo, this);
        AppUtil.setNarrowRegularFontAlt(tv_gr_no, this);

        // Both tab headers use the icon typeface, because setupTabs fills tv_familyInfo with icon
        // string resources.
        tv_address.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        tv_familyInfo.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
    }


    /**
     * Builds the login fields from stored preferences and sends them to the login endpoint that
     * matches the stored user type.
     */
    private void requestLoginByUserType() {
        // This local userType is read from the "UserType" preference and shadows the field set in
        // initData; only the switch below uses it.
        String userType = PreferenceService.getInstance().getString("UserType");
        String username = PreferenceService.getInstance().getString("username");
        String password = PreferenceService.getInstance().getString("userPass");
        // A new random UUID is sent as deviceid on each call.
        String deviceid = UUID.randomUUID().toString();
        String fcTokenkey = PreferenceService.getInstance().getString("FirebaseToken");

        HashMap<String, Object> user_login_data = new HashMap<>();
        user_login_data.put("deviceid", deviceid);
        user_login_data.put("username", username);
        user_login_data.put("password", password);
        user_login_data.put("regid", fcTokenkey);
        user_login_data.put("androidOSVersion", AppUtil.getAndroidVersion());
        user_login_data.put("manufacturerName", AppUtil.getDeviceManufacturer());
        user_login_data.put("appversioncode", AppUtil.getAppVersionCode(getBaseContext()));
        user_login_data.put("deviceModelName", AppUtil.getDeviceModel().trim());
        user_login_data.put("is_new_version", "1");

        // A value that matches none of the cases sends no request, so the profile stays unbound.
        switch (userType) {
            case "student":
            case "parent":
                loadStudentLogin(user_login_data);
                break;
            case "teacher":
            case "transport_incharge":
                // The shared teacher case removes is_new_version only for transport_incharge
                // users.
                if (userType.equals("transport_incharge")) {
                    user_login_data.remove("is_new_version");
                }
                loadTeacherLogin(user_login_data);
                break;
            // Admin requests also carry a "type" field taken from R.string.management.
            case "admin":
                user_login_data.put("type", getString(R.string.management));
                loadAdminLogin(user_login_data);
                break;
        }
    }

    /**
     * Entry point for database results. User results either start the single server fetch, when no
     * rows are stored, or bind the first row.
     */
    @Override
    public void onDataLoaded(List<?> o, Object tag)
    {
        // Results are told apart by identity comparison of the tag with User.class; other tags are
        // ignored.
        if (tag == User.class)
        {
            users = (ArrayList<User>) o;
            if (users == null || users.size() <= 0)
            {
                // nothing stored locally yet: fetch the profile from the server once
                if (canFetchUser)
                {
                    // The flag is cleared before the request is sent, so only one fetch happens
                    // during the activity's lifetime, even if the reload still finds no rows.
                    canFetchUser = false;
                    requestLoginByUserType();
                }
            } else
            {
                // The field userType chooses the binder; any type other than student or parent
                // uses the teacher layout.
                if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent"))
                {
                    bindStudentProfile(users);
                } else
                {
                    bindTeacherProfile(users);
                }
                // Run again because the binders replaced the text with plain strings, which
                // dropped the spans added in onCreate.
                applyTypefaces();
            }
        }
    }

    /**
     * Opens the dialler with the first user's mobile number. Nothing happens before data is loaded
     * or when the number is empty.
     */
    @OnClick(R.id.tv_phone)
    public void makePhoneCall() {
        if (users != null && users.size() > 0) {
            String mobile = users.get(0).getMobileNo();
            if (mobile != null && mobile.length() > 0) {
                try {
                    // ACTION_DIAL only pre-fills the dialler, and any exception from starting it
                    // is printed instead of being thrown.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mobile));
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * Dials the class teacher's number stored on the student row. The teacher layout hides the
     * class block, so this view is not shown there.
     */
    @OnClick(R.id.tv_class_teacher)
    public void makeTeacherPhoneCall() {
        if (users != null && users.size() > 0) {
            String mobile = users.get(0).getClassTeacherMobileNo();
            if (mobile != null && mobile.length() > 0) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mobile));
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens a chooser of mail apps addressed to the first user's email. It does nothing before
     * data is loaded or when the email is empty.
     */
    @OnClick(R.id.tv_email)
    public void sendEmail() {
        if (users != null && users.size() > 0) {
            String email = users.get(0).getEmailId();
            if (email != null && email.length() > 0) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + email));
                startActivity(Intent.createChooser(emailIntent, "Send Email Via:"));
            }
        }
    }

    /**
     * Selects the address tab: swaps the header colours set by setupTabs and shows the address
     * panel in place of the family panel.
     */
    @OnClick(R.id.tv_address)
    public void showAddressData() {
        tv_familyInfo.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.white,null));
        tv_address.setBackgroundColor(AppUtil.getPrimaryColor(this));
        tv_familyInfo.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.black,null));
        tv_address.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.white,null));

        rl_address.setVisibility(View.VISIBLE);
        rl_familyInfo.setVisibility(View.GONE);

    }

    /**
     * Returns to the family tab, restoring the same colours and visibility that setupTabs sets at
     * start.
     */
    @OnClick(R.id.tv_familyInfo)
    public void showFamilyData() {
        tv_address.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.white,null));
        tv_familyInfo.setBackgroundColor(AppUtil.getPrimaryColor(this));
        tv_familyInfo.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.white,null));
        tv_address.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.black,null));

        rl_address.setVisibility(View.GONE);
        rl_familyInfo.setVisibility(View.VISIBLE);
    }
}
