/*
 * Runs a two-step login: the entered credentials first go to a lookup call that returns the
 * account's user type, and that type picks a second, type-specific login request. A successful
 * second login stores session data in preferences and the local database, then opens the home
 * screen for that type. At creation the screen binds its views and applies branding chosen by the
 * group id. It also restores cached school images, loads domain details through the LocalDatabase
 * callback and asks the server whether guest access exists. Domain details fill URL and coordinate
 * fields that the icon clicks read later. The pendingPermission field records which action to
 * resume once a permission is granted.
 */
package com.belbevo.lfgos.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminLogin;
import com.belbevo.lfgos.domains.Employee;
import com.belbevo.lfgos.domains.GuestData;
import com.belbevo.lfgos.domains.MultipleDomain;
import com.belbevo.lfgos.domains.SchoolDetail;
import com.belbevo.lfgos.domains.SchoolImages;
import com.belbevo.lfgos.domains.Student;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.UserType;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.domains.tables.GuestUser;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.forgot_password.activities.Forgot_PasswordActivity;
import com.belbevo.lfgos.gps.FusedLocationProviderNew;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;
import com.belbevo.lfgos.services.GuestService;
import com.belbevo.lfgos.services.LoginService;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements LocalDatabase so that DatabaseOperations.executeLoad results come back through
 * onDataLoaded. Implements CustomListener so that a raised event carrying a dialog and four
 * strings reaches changePassword. As the View.OnClickListener for every tappable icon and label,
 * it routes all of them through the one onClick switch.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,
        DatabaseOperations.LocalDatabase, Listeners.CustomListener {

    private static final String TAG = "LoginActivity";
    /**
     * Being static, the flag belongs to the class rather than to one screen, so a new
     * LoginActivity starts with whatever value the last instance left behind.
     */
    private static boolean passwordVisible;
    @BindView(R.id.changeSchoolCode)
    TextView changeSchoolCode;
    @BindView(R.id.socialMediaLayout)
    RelativeLayout socialMediaLayout;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.userPassword)
    EditText userPassword;
    @BindView(R.id.tv_changeBranch)
    TextView changeBranch;
    @BindView(R.id.forgotPassword)
    TextView forgotPassword;
    @BindView(R.id.guestUser)
    TextView guestUser;
    @BindView(R.id.locationIcon)
    ImageView locationIcon;
    @BindView(R.id.fbIcon)
    ImageView fbIcon;
    @BindView(R.id.internetIcon)
    ImageView internetIcon;
    @BindView(R.id.helpdeskIcon)
    ImageView helpdeskIcon;
    @BindView(R.id.schoolLogo)
    ImageView schoolLogo;
    @BindView(R.id.locationIconManthan)
    ImageView locationIconManthan;
    @BindView(R.id.fbIconManthan)
    ImageView fbIconManthan;
    @BindView(R.id.twitterIconManthan)
    ImageView twitterIconManthan;
    @BindView(R.id.instaIconManthan)
    ImageView instaIconManthan;
    @BindView(R.id.socialLayoutManthan)
    LinearLayout socialLayoutManthan;
    @BindView(R.id.infoIconManthan)
    ImageView infoIconManthan;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textPassword)
    TextView textPassword;
    @BindView(R.id.version)
    TextView version;

    /**
     * First row handed to onDataLoaded; it stays null until that load delivers a non-empty list,
     * and the Facebook click tests for that null.
     */
    private Domain domain;
    /**
     * These URL fields are copied from SchoolDetail in onDataLoaded and may stay null or become
     * empty, so every reader checks both cases.
     */
    private String instagramUrl;
    private String twitterUrl;
    private String facebookUrl;
    private String aboutUsUrl;
    private String locationUrl;
    /**
     * The school's coordinates are kept as strings; the location icon uses them only when both are
     * non-empty and no locationUrl is set.
     */
    private String longitude;
    private String latitude;
    /**
     * Starts as an empty string and is replaced in onCreate by ServerData; that result can be
     * null, so branding and icon logic test for null as well as empty.
     */
    private String groupId = "";
    private StudentLogin studentLogin;
    /**
     * Holds the "valid" value of the most recent type-specific login response, whichever path
     * produced it.
     */
    String loginResult = "";
    /**
     * Filled from the "UserType" preference after the lookup call succeeds, and null before that.
     * navigateToHome and the teacher and student paths branch on it.
     */
    String userType;
    /**
     * Forwarded to SelectDomainActivity when the user taps the change-branch label.
     */
    private String currentSchoolCode;
    /**
     * At most one provider is kept here; stopLocationUpdates stops it and clears the field before
     * a new one is created.
     */
    private FusedLocationProviderNew fusedLocationProvider;
    /**
     * The device's own fix, used as the start point of the directions URI.
     */
    private String userLongitude, userLatitude;
    /**
     * Lets only the first fix of each request trigger directions, because the provider can call
     * back repeatedly before it is stopped.
     */
    private boolean locationFetched;
    /**
     * Either "LOCATION_STATE" or "READ_PHONE_STATE". onRequestPermissionsResult reads it to decide
     * which action to resume after a grant.
     */
    private String pendingPermission = "";

    //====================METHOD======================//

    private void fetchLocation() {
        // With GPS off, only the settings alert is shown. Otherwise the flag is reset and any
        // earlier provider is stopped before a new one starts, so this request handles only its
        // own first fix.
        if (AppUtil.isGpsEnabled(LoginActivity.this)) {
            locationFetched = false;
            stopLocationUpdates();
            // The callback receives an Object, which is cast to Location; handling is gated on
            // locationFetched.
            fusedLocationProvider = new FusedLocationProviderNew(LoginActivity.this, new FusedLocationProviderNew.NotifyCallback() {
                // We have got the new location
                @Override
                public void onGettingLocation(Object object) {
                    // Getting the current latitude and longitude
                    Location currentLocation = (Location) object;
                    if (!locationFetched) {
                        locationFetched = true;
                        // The coordinates are captured as final strings so the dialog's positive
                        // callback can use them after this callback has returned.
                        final String userLatStr = String.valueOf(currentLocation.getLatitude());
                        final String userLngStr = String.valueOf(currentLocation.getLongitude());

                        // getAccuracy is a radius in meters. A fix accurate to 80 m opens the
                        // confirm dialog, while one accurate to 30 m goes straight to directions.
                        // "Continue" accepts the coarse fix; "Try Again." does nothing here, so
                        // the user has to tap the icon again to start a new request.
                        if (currentLocation.getAccuracy() > 50) {
                            AppUtil.showCustomConfirmDialog(LoginActivity.this, new Listeners.DialogListener() {
                                @Override
                                public void onDialogPositive(DialogInterface dialog) {
                                    userLongitude = userLngStr;
                                    userLatitude = userLatStr;
                                    // Builds the directions URI with the device as the start and
                                    // the stored school coordinate fields as the destination, then
                                    // opens it with ACTION_VIEW.
                                    String uri = "http://maps.google.com/?saddr=" + userLatitude + "," + userLongitude + "&daddr=" + longitude + "," + latitude;
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(uri));
                                    startActivity(intent);
                                }

                                @Override
                                public void onDialogNegative(DialogInterface dialog) {

                                }
                            }, LoginActivity.this.getString(R.string.gps_alert_of_50_meter), true, "Continue", "Try Again.");

                        } else {
                            userLongitude = userLngStr;
                            userLatitude = userLatStr;
                            String uri = "http://maps.google.com/?saddr=" + userLatitude + "," + userLongitude + "&daddr=" + longitude + "," + latitude;
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(uri));
                            startActivity(intent);
                        }
                        // Updates stop right after the first fix on both branches; the dialog may
                        // answer later but only uses the strings it captured.
                        stopLocationUpdates();
                    }
                }
            });

        } else
            GPSTracker.showSettingsAlert(LoginActivity.this);
    }

    /**
     * Does nothing when no provider is active, so fetchLocation can call it unconditionally before
     * starting a new one.
     */
    private void stopLocationUpdates() {
        if (fusedLocationProvider != null) {
            fusedLocationProvider.stop();
            fusedLocationProvider = null;
        }
    }

    private void navigateToHome() {
        // PreferenceService.loaded is cleared before leaving for the home screen.
        PreferenceService.loaded = false;
        // Transport incharge accounts go to MainTransportActivity. Everyone else goes to
        // MainActivity with SHOW_BANNER set. Both branches call finish so the login screen is
        // removed from the back stack.
        if (userType != null && userType.equalsIgnoreCase("transport_incharge")) {
            startActivity(new Intent(LoginActivity.this,
                    MainTransportActivity.class).putExtra("type","LOGIN"));
            finish();
        } else {
            startActivity(new Intent(LoginActivity.this,
                    MainActivity.class).putExtra("type","LOGIN").putExtra("SHOW_BANNER", true));
            finish();
        }
    }

    private void updateSocialIcons() {
        // Acts only for the two manthan group ids; for any other group it returns without touching
        // any icon.
        if (groupId != null && (groupId.equalsIgnoreCase(getString(R.string.manthan_group_id)) || groupId.equalsIgnoreCase(getString(R.string.manthan5_group_id)))) {
            // The location icon is shown when locationUrl is set, or failing that when both
            // longitude and latitude are non-empty; missing either coordinate hides it.
            if (locationUrl == null || TextUtils.isEmpty(locationUrl)) {
                if (longitude == null || TextUtils.isEmpty(longitude)) {
                    locationIconManthan.setVisibility(View.GONE);
                } else if (latitude == null || TextUtils.isEmpty(latitude)) {
                    locationIconManthan.setVisibility(View.GONE);
                } else {
                    locationIconManthan.setVisibility(View.VISIBLE);
                }
            } else {
                locationIconManthan.setVisibility(View.VISIBLE);
            }
            // The remaining icons each follow their own URL: visible when it is non-empty, gone
            // otherwise.
            if (instagramUrl != null && !TextUtils.isEmpty(instagramUrl)) {
                instaIconManthan.setVisibility(View.VISIBLE);
            } else {
                instaIconManthan.setVisibility(View.GONE);
            }
            if (twitterUrl != null && !TextUtils.isEmpty(twitterUrl)) {
                twitterIconManthan.setVisibility(View.VISIBLE);
            } else {
                twitterIconManthan.setVisibility(View.GONE);
            }
            if (facebookUrl != null && !TextUtils.isEmpty(facebookUrl)) {
                fbIconManthan.setVisibility(View.VISIBLE);
            } else {
                fbIconManthan.setVisibility(View.GONE);
            }
            if (aboutUsUrl != null && !TextUtils.isEmpty(aboutUsUrl)) {
                infoIconManthan.setVisibility(View.VISIBLE);
            } else {
                infoIconManthan.setVisibility(View.GONE);
            }
        }
    }

    private void changePassword(final Dialog dialog, String userId, String currentPassword, final String newPassword, String newPasswordConfirm) {

        // The progress indicator appears before userId is checked.
        showProgressWithMessage(this, getString(R.string.changing_password));
        if (userId != null) {
            // The server replies with plain text instead of JSON, so the outcome is decided by
            // comparing strings.
            OtherService.getOtherApiAlternate().changePassword(currentPassword, newPassword, userId).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    String result = response.body();
                    if (result != null) {
                        // Only this exact message, compared ignoring case, counts as success. On
                        // success the stored "userPass" preference is replaced and the dialog is
                        // dismissed. Any other text is shown to the user word for word and the
                        // dialog stays open.
                        if (result.equalsIgnoreCase("Password has been changed")) {
                            PreferenceService.getInstance().putString("userPass", newPassword);
                            showToast(getString(R.string.password_change_successfully_relogin));
                            dialog.dismiss();
                        } else {
                            showToast(result);
                        }
                    } else {
                        showToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    // A throwable whose message is "timeout" gets the timeout text; every other
                    // failure, including one with a null message, gets the generic error.
                    showToast(((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred)));
                }
            });
        } else {
            showToast("No user found.");
        }
    }

    /**
     * A non-empty logo URL is loaded with Glide; otherwise the bundled login_logo drawable is
     * shown.
     */
    private void applySchoolImages(final SchoolImages schoolImages) {
        String logoUrl = schoolImages.getLogoUrl();
        if (logoUrl != null && !logoUrl.isEmpty()) {
            Glide.with(this).load(logoUrl).into(schoolLogo);
        } else {
            schoolLogo.setImageDrawable(getResources().getDrawable(R.drawable.login_logo));
        }
        // The background is loaded only when the inherited layout view exists and a URL is
        // present. It arrives asynchronously through SimpleTarget and is set as the layout
        // background once ready.
        if (layout != null) {
            String backgroundUrl = schoolImages.getBackgroundUrl();
            if (backgroundUrl != null && !backgroundUrl.isEmpty()) {
                Glide.with(this)
                        .load(backgroundUrl)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                layout.setBackground(resource);
                            }
                        });
            }
        }
    }

    /**
     * Takes a snapshot of the session from preferences as they stand at call time, so callers run
     * it after the login data has been stored. The local userName shadows the EditText field of
     * the same name inside this method.
     */
    private void saveUserManagement(Object userData){
        String userName = PreferenceService.getInstance().getString("Name");
        String userId = PreferenceService.getInstance().getString("username");
        String userPass = PreferenceService.getInstance().getString("userPass");
        String selectedDomain = PreferenceService.getInstance().getString("SelectedDomain");
        String schoolImagesList = PreferenceService.getInstance().getString("SchoolImagesList");
        String schoolName = PreferenceService.getInstance().getString("SchoolName");
        String userType = PreferenceService.getInstance().getString("UserType");
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        // userData is serialized to JSON with Gson, so an Employee or a Student object can both be
        // stored here. A null school code is stored as an empty string.
        UserManagement userManagement = new UserManagement(userName, userId, userPass, userType,new Gson().toJson(userData),
                schoolName, selectedDomain, schoolImagesList,1, schoolCode != null ? schoolCode : "");
        // The record is saved with the "DELETE_ALL" tag.
        DatabaseOperations.saveObject(userManagement, "DELETE_ALL");

        List<UserManagement> users = new ArrayList<>();
        users.add(userManagement);

        // The preference list is rebuilt with this single record, which overwrites any list stored
        // before.
        PreferenceService.getInstance().putString("UserManagementList",new Gson().toJson(users));
    }

    /**
     * Used for both student and parent accounts; the two differ only in which user id the
     * password-change dialog receives.
     */
    private void loginStudent(HashMap<String, Object> map) {
        showProgressWithMessage(this, getString(R.string.getting_data));

        LoginService.getLoginApi().studentLogin(map).enqueue(new retrofit2.Callback<StudentLogin>() {
            @Override
            public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                hideProgress();
                studentLogin = response.body();
                if (studentLogin != null) {
                    // Success means getValid matches the success resource string, compared
                    // ignoring case; any other value, or null, shows the invalid-credentials
                    // toast.
                    loginResult = studentLogin.getValid();
                    if (loginResult != null && loginResult.equalsIgnoreCase(getString(R.string.success))) {
                        boolean pwdChange = studentLogin.getPwdChange();
                        Student student = studentLogin.getStudentData();

                        if(student != null){
                            // HIDE_FEEDETAILS is written only when the server sends a non-empty
                            // value, so otherwise the previously stored value remains.
                            String hideFeeDetails = student.getHideFeeDetails();
                            if(hideFeeDetails != null && !hideFeeDetails.isEmpty()) {
                                PreferenceService.getInstance().putString("HIDE_FEEDETAILS",hideFeeDetails);
                            }
                        }

                        //Checking for password change
                        if (pwdChange && student != null) {
                            // Parents are identified by the family user id and students by their
                            // own user id; with a null userType the dialog receives an empty id.
                            String userId = "";
                            if (userType != null) {
                                userId = String.valueOf(userType.equalsIgnoreCase("parent") ? studentLogin.getFamilyUserId() : studentLogin.getStudentData().getUserId());

                            }
                            // Returning here skips IsLoggedIn and all saving, so the user stays on
                            // the login screen until the password has been changed.
                            AppUtil.showChangePasswordDialog(LoginActivity.this, userId, null, null);
                            return;
                        }

                        // Order on success: mark logged in, save login data, set the badge flag
                        // and load badge counts, save the UserManagement record, then navigate.
                        PreferenceService.getInstance().putBoolean("IsLoggedIn", true);

                        DatabaseOperations.saveLoginData(studentLogin);

                        // load Badges counts
                        PreferenceService.getInstance().putBoolean("FROM_LOGIN_BADGECOUNT", true);
                        loadBadgeCounts(LoginActivity.this, studentLogin, null);

                        saveUserManagement(student);

                        // Redirect to HomeScreen
                        navigateToHome();
                    } else {
                        showToast(getString(R.string.invalid_id_password));
                    }
                } else {
                    showToast(getString(R.string.resultNull));
                }
            }

            @Override
            public void onFailure(Call<StudentLogin> call, Throwable t) {
                // Failures go to the shared handleError and then show a toast that tells a timeout
                // apart from other errors.
                handleError(t,LoginActivity.this);
                showToast(((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred)));
            }
        });
    }

    /**
     * Unlike the other paths, this one writes the alumni profile id, name, image path and batch id
     * straight into preferences. It saves the User object with an empty tag and loads no badge
     * counts.
     */
    private void loginAlumni(HashMap<String, Object> map) {
        showProgressWithMessage(this, getString(R.string.getting_data));

        LoginService.getLoginApi().alumniLogin(map).enqueue(new retrofit2.Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideProgress();
                User alumniUserData = response.body();
                if (alumniUserData != null) {
                    loginResult = alumniUserData.getValid();
                    if (loginResult != null && loginResult.equalsIgnoreCase(getString(R.string.success))) {
                        boolean pwdChange = alumniUserData.isPwdChange();
                        PreferenceService.getInstance().putBoolean("IsLoggedIn", true);

                        PreferenceService.getInstance().putString("ALUMNI_PROFILEID", alumniUserData.getAlumniProfileId());
                        PreferenceService.getInstance().putString("Name", alumniUserData.getName());
                        PreferenceService.getInstance().putString("profile_image",alumniUserData.getImageStoragePath());
                        PreferenceService.getInstance().putString("ALUMNI_BATCHID", alumniUserData.getBatchId());
                        DatabaseOperations.saveObject(alumniUserData,"");
                        navigateToHome();
                    } else {
                        showToast(getString(R.string.invalid_id_password));
                    }
                } else {
                    showToast(getString(R.string.resultNull));
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                handleError(t,LoginActivity.this);
                showToast(((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred)));
            }
        });
    }

    /**
     * Serves both teacher and transport_incharge accounts, since attemptLogin sends both here; the
     * two then diverge on userType.
     */
    private void loginTeacher(HashMap<String, Object> map) {
        showProgressWithMessage(this, getString(R.string.getting_data));

        LoginService.getLoginApi().teacherLogin(map).enqueue(new retrofit2.Callback<TeacherLogin>() {
            @Override
            public void onResponse(Call<TeacherLogin> call, Response<TeacherLogin> response) {
                hideProgress();
                TeacherLogin teacherLoginData = response.body();
                if (teacherLoginData != null) {
                    loginResult = teacherLoginData.getValid();
                    if (loginResult != null && loginResult.equalsIgnoreCase(getString(R.string.success))) {
                        boolean pwdChange = teacherLoginData.getPwdChange();
                        Employee employee = teacherLoginData.getEmployeeInformation();

                        //Checking for password change
                        if (pwdChange && employee != null) {
                            // The employee's user id is passed as a string to the change-password
                            // dialog, and returning skips the whole login state.
                            String userId = String.valueOf(employee.getUserId());
                            AppUtil.showChangePasswordDialog(LoginActivity.this, userId, null, null);
                            return;
                        }

                        PreferenceService.getInstance().putBoolean("IsLoggedIn", true);

                        // Transport incharge data is written straight to preferences. Teachers
                        // instead go through saveLoginData and badge loading.
                        if (userType != null && userType.equalsIgnoreCase("transport_incharge")) {
                            PreferenceService.getInstance().putString("UserId", String.valueOf(teacherLoginData.getEmployeeInformation().getUserId()));
                            PreferenceService.getInstance().putString("EmployeeId", teacherLoginData.getEmployeeInformation().getEmployeeId());
                            PreferenceService.getInstance().putString("Name", teacherLoginData.getEmployeeInformation().getEmployeeName());
                            PreferenceService.getInstance().putString("profile_image",teacherLoginData.getEmployeeInformation().getEmployeeImage());
                            Employee employeeInfo = teacherLoginData.getEmployeeInformation();
                            if(employeeInfo != null){
                                // The academic year values from the response are copied onto the
                                // Employee before it is saved, so the stored row carries them.
                                employeeInfo.setCurrentAcademicYear(teacherLoginData.getAcademicYear().getCurrentAcademicYear());
                                employeeInfo.setCurrentAcademicYearId(teacherLoginData.getAcademicYear().getCurrentAcademicYearId());
                            }
                            DatabaseOperations.saveObject(employeeInfo,"");
                        } else {
                            DatabaseOperations.saveLoginData(teacherLoginData);
                            PreferenceService.getInstance().putBoolean("FROM_LOGIN_BADGECOUNT", true);
                            loadBadgeCounts(LoginActivity.this, teacherLoginData, null);
                        }

                        // Both branches then record the UserManagement entry from the employee and
                        // leave the login screen.
                        saveUserManagement(employee);
                        // Redirect to HomeScreen
                        navigateToHome();
                    } else {
                        showToast(getString(R.string.invalid_id_password));
                    }
                } else {
                    showToast(getString(R.string.resultNull));
                }
            }

            @Override
            public void onFailure(Call<TeacherLogin> call, Throwable t) {
                handleError(t,LoginActivity.this);
                showToast(((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred)));
            }
        });
    }

    /**
     * The admin request carries the extra "type" entry added in attemptLogin.
     */
    private void loginAdmin(HashMap<String, Object> map) {
        showProgressWithMessage(this, getString(R.string.getting_data));

        LoginService.getLoginApi().adminLogin(map).enqueue(new retrofit2.Callback<AdminLogin>() {
            @Override
            public void onResponse(Call<AdminLogin> call, Response<AdminLogin> response) {
                hideProgress();
                AdminLogin adminLogin = response.body();
                if (adminLogin != null) {
                    loginResult = adminLogin.getValid();
                    if (loginResult != null && loginResult.equalsIgnoreCase(getString(R.string.success))) {
                        boolean pwdChange = adminLogin.isPasswordChange();
                        Employee employee = adminLogin.getEmployeeInformation();

                        // The same gate as for teachers: when a password change is required, only
                        // the dialog opens and nothing is stored.
                        if (pwdChange && employee != null) {
                            String userId = String.valueOf(employee.getUserId());
                            AppUtil.showChangePasswordDialog(LoginActivity.this, userId, null, null);
                            return;
                        }

                        PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                        PreferenceService.getInstance().putBoolean("FROM_LOGIN_BADGECOUNT", true);
                        // Here badge counts are requested before saveLoginData, the reverse of the
                        // student path's order.
                        loadBadgeCounts(LoginActivity.this, adminLogin,null);
                        DatabaseOperations.saveLoginData(adminLogin);

                        saveUserManagement(employee);
                        // Redirect to HomeScreen
                        navigateToHome();
                    } else {
                        showToast(getString(R.string.invalid_id_password));
                    }
                } else {
                    showToast(getString(R.string.resultNull));
                }
            }

            @Override
            public void onFailure(Call<AdminLogin> call, Throwable t) {
                handleError(t,LoginActivity.this);
                showToast(((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred)));
            }
        });
    }

    /**
     * Labels, buttons and the version text use the bold face; the two input fields use the regular
     * one. The method runs again after every password visibility toggle so the field keeps the app
     * font after its input type changes.
     */
    private void applyTypefaces() {
        Typeface fontB = AppUtil.getBoldTypeface(this);
        Typeface fontR = AppUtil.getRegularTypeface(this);

        textName.setTypeface(fontB);
        textPassword.setTypeface(fontB);

        btnLogin.setTypeface(fontB);
        forgotPassword.setTypeface(fontB);
        guestUser.setTypeface(fontB);
        version.setTypeface(fontB);

        userName.setTypeface(fontR);
        userPassword.setTypeface(fontR);
    }

    private void initDomainData() {
        // Cached school images are applied first, so the logo and background appear before
        // anything else loads.
        String schoolImagesJson = PreferenceService.getInstance().getString("SchoolImagesList");
        if (schoolImagesJson != null && !TextUtils.isEmpty(schoolImagesJson)) {
            applySchoolImages(new Gson().fromJson(schoolImagesJson, SchoolImages.class));
        }
        // The domain load reports its rows through onDataLoaded, which fills the URL, coordinate
        // and forgot-password state.
        DatabaseOperations.executeLoad(this, R.string.getDomains, "");

        String domainListJson = PreferenceService.getInstance().getString("CompleteDomainList");
        if (domainListJson != null && !TextUtils.isEmpty(domainListJson)) {
            MultipleDomain domains = new Gson().fromJson(domainListJson, MultipleDomain.class);
            // The branch switch appears only when the cached list has more than one domain: three
            // domains show it, one hides it.
            changeBranch.setVisibility(domains.getDomains().size() > 1 ? View.VISIBLE : View.GONE);
            LogUtils.logError(LibraryInfoActivity.class.getSimpleName(), "))))domain List Size: " + domains.getDomains().size());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupClickListeners() {
        // All these views share the activity's onClick, which tells them apart by view id.
        guestUser.setOnClickListener(this);
        forgotPassword.setOnClickListener(this);
        changeBranch.setOnClickListener(this);
        changeSchoolCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        locationIcon.setOnClickListener(this);

        fbIcon.setOnClickListener(this);
        internetIcon.setOnClickListener(this);
        helpdeskIcon.setOnClickListener(this);
        infoIconManthan.setOnClickListener(this);
        locationIconManthan.setOnClickListener(this);
        fbIconManthan.setOnClickListener(this);
        twitterIconManthan.setOnClickListener(this);
        instaIconManthan.setOnClickListener(this);

        // Detects taps on the field's right compound drawable (index 2 is the right side). On
        // ACTION_UP, a raw x at or past right edge minus drawable width counts: with the right
        // edge at 1000 and a 60-pixel icon, any x of 940 or more toggles.
        userPassword.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (motionEvent.getRawX() >= (userPassword.getRight() - userPassword.getCompoundDrawables()[2].getBounds().width())) {
                    // Each toggle flips the static flag and swaps the icon and transformation
                    // method between masked and plain text.
                    if (passwordVisible) {
                        passwordVisible = false;
                        userPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        userPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.visibility, 0);
                        userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordVisible = true;
                        userPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        userPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide, 0);
                        userPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    //noinspection ConstantConditions
                    userPassword.setSelection(userPassword.getText() == null ? 0 : userPassword.length());
                    applyTypefaces();
                }
            }
            // Returning false lets the EditText handle the touch itself, so focus and cursor
            // placement still work.
            return false;
        });
    }

    private void checkGuestUser() {
        // The guest lookup runs on every creation of the screen.
        showProgress(this);
        GuestService.getGuestApi().getGuestUserInfo().enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                hideProgress();
                // The guest link is made visible and then hidden again unless the reply holds
                // guest pages.
                guestUser.setVisibility(View.VISIBLE);
                String result = response.body();
                // A null body or the literal "{}" means no guest access. Otherwise the JSON is
                // parsed into GuestData and only a non-empty page array counts.
                if (result != null && !result.equalsIgnoreCase("{}")) {
                    GuestData guestData = new Gson().fromJson(result, GuestData.class);
                    if (guestData.getWebPageArray() != null && guestData.getWebPageArray().size() != 0) {
                        // The guest pages are saved as a list under GUEST_MENU_CLASS, along with a
                        // GuestUser row holding the news flag. The early return keeps the link
                        // visible.
                        DatabaseOperations.saveList(guestData.getWebPageArray(), "", DatabaseUtils.GUEST_MENU_CLASS);
                        GuestUser guestUserData = new GuestUser();
                        guestUserData.setNews(guestData.isNews());
                        DatabaseOperations.saveObject(guestUserData, "");
                        return;
                    }
                }
                guestUser.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // A failure with exactly this end-of-input message is treated as "no guest
                // access": the progress is hidden along with the link. Any other failure goes to
                // handleError.
                if (t.getMessage() != null && t.getMessage().equalsIgnoreCase("End of input at line 1 column 1 path $")) {
                    hideProgress();
                    guestUser.setVisibility(View.GONE);
                } else {
                    handleError(t,LoginActivity.this);
                }
            }
        });
    }

    private void configureBranding() {
        // With a null or empty groupId no branding is applied, and the layout keeps its defaults.
        if (groupId != null && !TextUtils.isEmpty(groupId)) {
            // The change-school-code link is shown only for the "demo" group.
            changeSchoolCode.setVisibility(groupId.equalsIgnoreCase("demo") ? View.VISIBLE : View.GONE);
            if (layout != null) {
                // The manthan groups get the alternate social row, campus wording and a solid
                // background colour. Every other group gets branch wording, the default background
                // drawable and the standard social row.
                if (groupId.equalsIgnoreCase(getString(R.string.manthan_group_id)) || groupId.equalsIgnoreCase(getString(R.string.manthan5_group_id))) {
                    socialMediaLayout.setVisibility(View.GONE);
                    socialLayoutManthan.setVisibility(View.VISIBLE);
                    changeBranch.setText(R.string.change_your_campus);
                    layout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.center_blue, null));
                } else {
                    changeBranch.setText(R.string.change_your_branch);
                    layout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background_login, null));
                    socialMediaLayout.setVisibility(View.VISIBLE);
                    socialLayoutManthan.setVisibility(View.GONE);
                }
            }
            // The Facebook icon is hidden for the group ids listed here and shown for all others.
            fbIcon.setVisibility(groupId.equalsIgnoreCase(getString(R.string.dpsCoimbatore_group_id)) ||
                    groupId.equalsIgnoreCase(getString(R.string.dpsLudhiana_group_id)) ||
                    groupId.equalsIgnoreCase(getString(R.string.dpsPatna_group_id)) ||
                    groupId.equalsIgnoreCase(getString(R.string.dpsPune_group_id)) ||
                    groupId.equalsIgnoreCase(getString(R.string.bbsb_group_id)) ?
                    View.GONE : View.VISIBLE);
        }

        try {
            // Shows "Ver " plus the installed versionName; if the package lookup fails, the label
            // is left empty.
            String appVersion = "Ver " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText(appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version.setText("");
        }
    }

    private void showAboutDialog() {
        // Inflated without a parent because an AlertDialog hosts the view.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_about, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        alertDialog.setView(view);

        RelativeLayout rv_logo = view.findViewById(R.id.rv_logo);
        RelativeLayout rl_developerSite = view.findViewById(R.id.rl_developerSite);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvAbout = view.findViewById(R.id.tvAbout);
        TextView tvVersion = view.findViewById(R.id.tvVersion);
        TextView tvMySchool = view.findViewById(R.id.tvMySchool);
        TextView tvSite = view.findViewById(R.id.tvSite);
        TextView TvWebSite = view.findViewById(R.id.tvWebSite);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        TextView tvParentHelpdesk = view.findViewById(R.id.tvParentHelpdesk);
        TextView tv_mobileTxtHelp = view.findViewById(R.id.tv_mobileTxtHelp);
        TextView tv_mobileNoHelp = view.findViewById(R.id.tv_mobileNoHelp);
        TextView tv_landlineTxtHelp = view.findViewById(R.id.tv_landlineTxtHelp);
        TextView tv_landlineHelp = view.findViewById(R.id.tv_landlineHelp);

        TextView tv_emailTxtHelp = view.findViewById(R.id.tv_emailTxtHelp);
        TextView tv_emailHelp = view.findViewById(R.id.tv_emailHelp);

        tvCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        tvAbout.setTypeface(AppUtil.getBoldTypeface(this));
        tvVersion.setTypeface(AppUtil.getRegularTypeface(this));
        tvMySchool.setTypeface(AppUtil.getRegularTypeface(this));
        tvSite.setTypeface(AppUtil.getBoldTypeface(this));
        tvParentHelpdesk.setTypeface(AppUtil.getBoldTypeface(this));
        TvWebSite.setTypeface(AppUtil.getRegularTypeface(this));
        tv_mobileTxtHelp.setTypeface(AppUtil.getRegularTypeface(this));
        tv_mobileNoHelp.setTypeface(AppUtil.getRegularTypeface(this));
        tv_landlineTxtHelp.setTypeface(AppUtil.getRegularTypeface(this));
        tv_landlineHelp.setTypeface(AppUtil.getRegularTypeface(this));
        tv_emailTxtHelp.setTypeface(AppUtil.getRegularTypeface(this));
        tv_emailHelp.setTypeface(AppUtil.getRegularTypeface(this));

        // The logo, version and developer-site rows are hidden, although the version text is still
        // filled in below.
        rv_logo.setVisibility(View.GONE);
        tvVersion.setVisibility(View.GONE);
        rl_developerSite.setVisibility(View.GONE);

        String myVersionName = "";
        // If the package lookup fails, the version stays an empty string and the text reads
        // "Version : ".
        try {
            myVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String version = "Version : " + myVersionName;
        iv_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.desktop_icon, null));
        tvVersion.setText(version);

        TvWebSite.setText("www.schoolportal.example");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvMySchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("http://" + tvMySchool.getText().toString().trim());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    alertDialog.dismiss();
                } catch (ActivityNotFoundException e) {
                    showToast(getString(R.string.app_not_installed));
                }
            }
        });
        // Unlike the school link, this one dismisses the dialog whether or not an app could open
        // the URI.
        TvWebSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("http://" + TvWebSite.getText().toString().trim());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast(getString(R.string.app_not_installed));
                }
                alertDialog.dismiss();
            }
        });

        // The window background is made transparent so only the inflated layout's own background
        // shows.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }

    private boolean validateInputs() {
        // Trimming applies only to this check, so whitespace-only input counts as empty.
        // attemptLogin sends the fields untrimmed.
        String emailOrMobile = userName.getText().toString().trim();
        String password = userPassword.getText().toString().trim();

        if (TextUtils.isEmpty(emailOrMobile)) {
            showToast("Please enter user name");
            return false;
        } else if (TextUtils.isEmpty(password)) {
            showToast("Please enter password");
            return false;
        }
        return true;
    }
    // ==================INTERFACE METHODS================//

    @Override
    public void onDataLoaded(List<?> list, Object tag) {
        // Only the first row is used, and it is cast to Domain regardless of the tag. A null or
        // empty list leaves all fields and icons as they were.
        if (list != null && list.size() > 0) {
            domain = (Domain) list.get(0);
            SchoolDetail schoolDetail = domain.getSchoolDetail();
            if (schoolDetail != null) {
                instagramUrl = schoolDetail.getInstagramUrl();
                twitterUrl = schoolDetail.getTwitterUrl();
                facebookUrl = schoolDetail.getFacebookUrl();
                aboutUsUrl = schoolDetail.getAboutUs();
                locationUrl = schoolDetail.getExtraValue();
                longitude = schoolDetail.getLongitude();
                latitude = schoolDetail.getLatitude();
                // The online payment terms URL is stored only when non-empty, so an earlier stored
                // value is kept otherwise.
                if(schoolDetail.getOnlinePayTncUrl() != null && !schoolDetail.getOnlinePayTncUrl().isEmpty()) {
                    PreferenceService.getInstance().putString("onlinepayTncUrl",schoolDetail.getOnlinePayTncUrl());
                }
            }
            boolean forgetPwdHide = domain.isForgetPwdHide();
            // The server flag decides whether the forgot-password link is offered.
            forgotPassword.setVisibility(forgetPwdHide ? View.GONE : View.VISIBLE);
            updateSocialIcons();
        }
    }

    /*---------------------------------Custom Listener---------------------------------*/

    @Override
    public void onCustomEvent(Object... event) {
        // Arguments are read by position as dialog, user id, current password, new password and
        // confirmation. A different order or type throws ClassCastException, and fewer than five
        // throws ArrayIndexOutOfBoundsException.
        changePassword((Dialog) event[0], (String) event[1], (String) event[2], (String) event[3], (String) event[4]);
    }

    public void attemptLogin() {
        // Without a network connection only the toast appears and no request is made.
        if (isNetworkAvailable()) {
            showProgress(this);
            final String userNameStr = userName.getText().toString();
            String passwordStr = userPassword.getText().toString();
            // The raw credentials are saved to preferences before the server answers, so they are
            // stored even when the login later fails.
            PreferenceService.getInstance().putString("username", userNameStr);
            PreferenceService.getInstance().putString("userPass", passwordStr);
            HashMap<String, Object> map = new HashMap<>();
            map.put("username", userNameStr);
            map.put("password", passwordStr);
            // The first call only resolves the account's user type; the real login happens in the
            // type-specific method chosen below.
            LoginService.getLoginApi().login(map).enqueue(new retrofit2.Callback<UserType>() {
                @SuppressLint("HardwareIds")
                @Override
                public void onResponse(@NonNull Call<UserType> call, Response<UserType> response) {
                    hideProgress();
                    String token;
                    UserType userTypeData = response.body();
                    // The Firebase token is read from preferences and sent as regid, or as an
                    // empty string when none is stored.
                    token = PreferenceService.getInstance().getString("FirebaseToken");
                    if (userTypeData != null) {
                        if (userTypeData.getValid().equalsIgnoreCase(getString(R.string.success))) {
                            HashMap<String, Object> authMap = new HashMap<>();
                            // Alumni receive a smaller map with an "os" entry. All other types
                            // receive device details under the keys their endpoints take. The
                            // fields are read again from the EditTexts here, so the current text
                            // is sent.
                            if (userTypeData.getUserType().getUserType().equalsIgnoreCase("alumni")) {
                                authMap.put("username",userName.getText().toString());
                                authMap.put("password",userPassword.getText().toString());
                                // A fresh random UUID is generated on every attempt, so the device
                                // id differs each time.
                                authMap.put("deviceid", UUID.randomUUID().toString());
                                authMap.put("os", AppUtil.getAndroidVersion());
                            } else {
                                authMap.put("username",userName.getText().toString());
                                authMap.put("password",userPassword.getText().toString());
                                authMap.put("deviceid", UUID.randomUUID().toString());
                                authMap.put("androidOSVersion", AppUtil.getAndroidVersion());
                                authMap.put("regid", token == null ? "" : token);
                                authMap.put("manufacturerName", AppUtil.getDeviceManufacturer());
                                authMap.put("appversioncode", AppUtil.getAppVersionName(getBaseContext()));
                                authMap.put("deviceModelName", AppUtil.getDeviceModel().trim());
                                authMap.put("is_new_version", "1");
                            }

                            // The type is stored in preferences and read back into the field,
                            // which later decides navigation and the teacher branch.
                            PreferenceService.getInstance().putString("UserType", userTypeData.getUserType().getUserType());
                            userType = PreferenceService.getInstance().getString("UserType");
                            // The switch matches the type string exactly, case included.
                            switch (userTypeData.getUserType().getUserType()) {
                                case "student":
                                case "parent":
                                    loginStudent(authMap);
                                    break;
                                case "teacher":
                                    loginTeacher(authMap);
                                    break;
                                case "admin":
                                    authMap.put("type", getString(R.string.management));
                                    loginAdmin(authMap);
                                    break;
                                case "transport_incharge":
                                    // Transport incharge uses the teacher endpoint but without the
                                    // is_new_version entry.
                                    authMap.remove("is_new_version");
                                    loginTeacher(authMap);
                                    break;
                                case "alumni":
                                    loginAlumni(authMap);
                                    break;
                                default:
                                    // Any other user type gets a dialog naming the type; its
                                    // positive button only dismisses it.
                                    AppUtil.showConfirmDialog(LoginActivity.this, new Listeners.DialogListener() {
                                        @Override
                                        public void onDialogPositive(DialogInterface dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onDialogNegative(DialogInterface dialog) {

                                        }
                                    }, " Sorry, It seems that you are a " + userTypeData.getUserType().getUserType() + " usertype, This App is not for " + userTypeData.getUserType().getUserType() + " usertype. Please contact to your school admin", false);
                                    break;
                            }
                        } else
                            showToast(getString(R.string.incorrect_login_credentials));
                    } else {
                        showToast(getString(R.string.resultNull));
                    }
                }

                @Override
                public void onFailure(Call<UserType> call, Throwable t) {
                    handleError(t,LoginActivity.this);
                    showToast(((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred)));
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /*========================METHOD===================*/
    @Override
    public void onBackPressed() {
        // Back ends the whole process with System.exit instead of the default back navigation.
        System.exit(0);
    }

    /*========================ON-CLICK===================*/
    @Override
    @RequiresApi
    public void onClick(View v) {
        Intent browserIntent = null;
        switch (v.getId()) {
            case R.id.guestUser:
                browserIntent = new Intent(LoginActivity.this, GuestUserLoginActivity.class);
                startActivity(browserIntent);
                break;
            case R.id.locationIcon:
            case R.id.locationIconManthan:
                // A configured locationUrl takes precedence and opens directly. Otherwise
                // directions need both coordinates and the location permission.
                if (!TextUtils.isEmpty(locationUrl)) {
                    Uri uri = Uri.parse(locationUrl);
                    browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(browserIntent);
                } else if (longitude != null && !TextUtils.isEmpty(longitude) && latitude != null && !TextUtils.isEmpty(latitude)) {
                    // pendingPermission is set before the permission check, so a later grant can
                    // resume fetchLocation. When the check returns true, the fetch starts at once.
                    pendingPermission = "LOCATION_STATE";
                    if (AppUtil.checkLocationPermission(this)) {
                        fetchLocation();
                    }
                }
                break;
            case R.id.fbIcon:
            case R.id.fbIconManthan:
                // This reads the Facebook URL from domain directly, not from the facebookUrl
                // field. The "page not available" toast appears only when domain or its
                // SchoolDetail is missing.
                if (domain != null && domain.getSchoolDetail() != null) {
                    Uri uri = Uri.parse(domain.getSchoolDetail().getFacebookUrl());
                    browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(browserIntent);
                } else {
                    showToast(getString(R.string.page_not_available));
                }
                break;
            case R.id.twitterIconManthan:
                if (twitterUrl != null && !TextUtils.isEmpty(twitterUrl)) {
                    Uri uri = Uri.parse(twitterUrl);
                    browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(browserIntent);
                }
                break;
            case R.id.instaIconManthan:
                if (instagramUrl != null && !TextUtils.isEmpty(instagramUrl)) {
                    Uri uri = Uri.parse(instagramUrl);
                    browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(browserIntent);
                }
                break;
            case R.id.infoIconManthan:
            case R.id.internetIcon:
                // The Manthan info icon and the standard internet icon both open the about-us URL.
                if (aboutUsUrl != null && !TextUtils.isEmpty(aboutUsUrl)) {
                    Uri uri = Uri.parse(aboutUsUrl);
                    browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(browserIntent);
                } else {
                    showToast(getString(R.string.page_not_available));
                }
                break;
            case R.id.helpdeskIcon:
                showAboutDialog();
                break;
            // The current school code goes along to domain selection. The login screen is then
            // finished, so returning means creating it again.
            case R.id.tv_changeBranch:
                browserIntent = new Intent(LoginActivity.this, SelectDomainActivity.class).putExtra("CurrentSchoolCode", currentSchoolCode);
                startActivity(browserIntent);
                finish();
                break;
            case R.id.changeSchoolCode:
                browserIntent = new Intent(LoginActivity.this, SchoolCodeActivity.class);
                startActivity(browserIntent);
                finish();
                break;
            case R.id.btnLogin:
                // The network login starts only after both fields pass validation.
                if (validateInputs()) {
                    attemptLogin();
                }
                break;
            case R.id.forgotPassword:
                browserIntent = new Intent(LoginActivity.this, Forgot_PasswordActivity.class);
                startActivity(browserIntent);
                break;
        }
    }

    // =====================ON-CREATE===================//
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        // Views must be bound before any of the setup calls below touch them.
        ButterKnife.bind(this);

        // groupId has to be read before configureBranding, which decides every group-specific view
        // from it.
        groupId = ServerData.getInstance().getInfo(this);
        currentSchoolCode = PreferenceService.getInstance().getString("SchoolCodeOrGroupId");
        setupClickListeners();
        applyTypefaces();
        configureBranding();
        initDomainData();
        checkGuestUser();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, and a denial resumes nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The permission was granted.
            if (requestCode == 120) {
                // Request code 120 with READ_PHONE_STATE pending retries the login.
                if (pendingPermission.equalsIgnoreCase("READ_PHONE_STATE")) {
                    attemptLogin();
                }
            }
            // The location resume is checked regardless of request code, and pendingPermission is
            // never cleared. So any later grant while "LOCATION_STATE" is pending starts another
            // location fetch.
            if (pendingPermission.equalsIgnoreCase("LOCATION_STATE")) {
                fetchLocation();
            }
        }
    }
}
