/*
 * Provides a navigation-drawer base activity that fills the drawer header and menu from locally
 * stored user data, and repeats the server login for refreshes, admin/teacher switches and ward
 * switches. At creation it asks the local database for the user, family list, domains and banners.
 * Each result comes back through onDataLoaded, which fills the shared fields user, wards, domain,
 * banners and userManagements. Drawer selections lead into handleActionRequest or switchWard,
 * which pick a login endpoint by user type and send the credentials kept in preferences. Each
 * successful login clears the database, then a 1000 ms task saves the new data and a 1200 ms task
 * hides progress and navigates, so the save is queued ahead of the navigation. A failed
 * authentication ends in either a user-switch dialog or a forced logout dialog.
 */
package com.belbevo.lfgos.activities;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.WardListAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminLogin;
import com.belbevo.lfgos.domains.Student;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.tables.BannerInfo;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.domains.tables.FamilyList;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.activites.ELearningSubjectsActivity;
import com.belbevo.lfgos.elearning_module.activites.QuizSubjectsActivity;
import com.belbevo.lfgos.multipleuser.activities.UserManagementActivity;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;
import com.belbevo.lfgos.notifications.MyFirebaseMessagingService;
import com.belbevo.lfgos.notifications.MyScheduledReceiver;
import com.belbevo.lfgos.services.LoginService;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.belbevo.lfgos.utils.SwitchUserManagement;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses inherit the whole drawer behaviour. The class implements both the drawer item
 * listener and the local-database callback, so every executeLoad(this, ...) started here reports
 * its rows back into onDataLoaded on this same instance.
 */
public class BaseNavigationActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        DatabaseOperations.LocalDatabase {

    /**
     * Filled by view binding, so it stays null until binding has run. updateMenuItems,
     * updateNavHeader, setupToolbar and the empty-result branch of onDataLoaded all dereference
     * it.
     */
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * Static, so every instance shares the same value. It records the last requested action
     * ("REFRESH", "SWITCH" or "SWITCH_WARD") so that onRequestPermissionsResult can replay that
     * action after request 123 is granted. The initial value matches none of those cases, so a
     * grant that arrives before any action does nothing.
     */
    public static String currentAction = "ACTION_NEEDED";
    /**
     * Banner records from the local database, filled by the BannerInfo branch of onDataLoaded.
     * shouldShowBanner reads it, every login saves it back in "DELETE_ALL" mode, and
     * showUserSwitchDialog passes it on to SwitchUserManagement.
     */
    public ArrayList<BannerInfo> banners;
    private TextView userNameView;
    private ImageView userImageView, profileImageView;
    private MenuItem switchMenuItem, paymentMenuItem;
    /**
     * Set in onDataLoaded from the loaded user's date of birth with a fixed " 07:00:00" time
     * appended.
     */
    String dayStart;
    private User user;
    /**
     * Read once from the "UserType" preference in initData. Many methods call equalsIgnoreCase on
     * it directly, so they need it to be non-null. Later changes to the preference, such as those
     * made by a switch, show up here only after initData runs again.
     */
    private String userType;
    /**
     * Family members of a parent account. onDataLoaded replaces it with the loaded list, the
     * switch-ward menu removes duplicate profile ids from it, and switchWard rewrites its
     * currently-logged-in flags.
     */
    private List<FamilyList> wards;
    /**
     * Saved accounts. When it holds more than one entry, an authentication failure offers to
     * switch to another account instead of forcing a logout.
     */
    private List<UserManagement> userManagements;
    /**
     * Selected domain. It comes either from the domain load in onDataLoaded or from the
     * "SelectedDomain" preference, and it is handed to logoutAndRestart. Several entry points
     * start a fresh domain load when it is still null, but they do not wait for that load to
     * finish.
     */
    private Domain domain;

    /**
     * Parses the "SelectedDomain" preference JSON into a Domain with Gson and saves it with the
     * "DELETE_ALL" mode. Every successful login calls this right after clearDatabase, so a domain
     * record is written again after the wipe. A missing preference, or JSON that parses to null,
     * leaves the field and the database untouched.
     */
    private void loadSelectedDomain() {
        // getting domain from preference
        String domainPref = PreferenceService.getInstance().getString("SelectedDomain");
        if (domainPref != null) {
            domain = new Gson().fromJson(domainPref, Domain.class);
            if (domain != null) {
                DatabaseOperations.saveObject(domain, "DELETE_ALL");
            }
        }
    }

    /**
     * Chooses the fallback drawable first: desktop_icon when the info code is 158, blank_user
     * otherwise. It then loads the stored profile image into the header. It needs userImageView
     * and profileImageView, which updateNavHeader or the empty-result branch of onDataLoaded sets
     * first. When a photo value is present it also needs userType to be non-null.
     */
    private void loadProfileImage() {
        String userPhotoUrl = PreferenceService.getInstance().getString("profile_image");
        int drawableId = ServerData.getInfoCode() == 158 ? R.drawable.desktop_icon :
                R.drawable.blank_user;
        if (userPhotoUrl != null && userPhotoUrl.length() > 0) {
            userImageView.setVisibility(View.VISIBLE);
            profileImageView.setVisibility(View.VISIBLE);
            // For teachers the stored value is a JSON object and its "servingUrl" field is used.
            // If parsing fails, the stack trace is printed and the raw string is used as it is.
            if (userType.equalsIgnoreCase("teacher")) {
                try {
                    JSONObject imageObject = new JSONObject(userPhotoUrl);
                    userPhotoUrl = imageObject.optString("servingUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Bare keys are turned into server file URLs. For example, a stored value "abc123"
            // becomes "/file?key=abc123" and is then passed to buildServerUrl. A value that starts
            // with "http", or that already contains "/file?key=", is left unchanged.
            if (!userPhotoUrl.contains("/file?key=") && !userPhotoUrl.startsWith("http")) {
                userPhotoUrl = "/file?key="+userPhotoUrl;
                userPhotoUrl = AppUtil.buildServerUrl(userPhotoUrl);
            }
            Glide.with(this).setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions()
                    .placeholder(ResourcesCompat.getDrawable(getResources(), drawableId, null)))
                    .load(userPhotoUrl)
                    .into(userImageView);
        } else {
            // With no stored photo, the fallback drawable itself is loaded into the header image
            // and the second image view is hidden. In the branch above, both views are made
            // visible again.
            Glide.with(this).setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions()
                    .placeholder(ResourcesCompat.getDrawable(getResources(), drawableId, null)))
                    .load(ResourcesCompat.getDrawable(getResources(), drawableId, null))
                    .into(userImageView);
            profileImageView.setVisibility(View.GONE);
        }
    }


    private void openWebsite(TextView tvMySchool, AlertDialog dialog, View view) {
        try {
            String url = "http://" + tvMySchool.getText().toString().trim();
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
            dialog.dismiss();
        } catch (ActivityNotFoundException exp) {
            showToast(getString(R.string.app_not_installed));
        }
    }

    /**
     * On confirm it dismisses the dialog and logs out on the server. When the logout reports back
     * through onCommonActionWithData, it cancels all notifications and restarts through
     * logoutAndRestart with the current domain. The cancellable flag is passed straight to the
     * dialog helper, and authentication failures pass false.
     */
    private void showLogoutDialog(String message, boolean cancellable) {
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dropdown) {
                dropdown.dismiss();
                AppUtil.logoutFromServer(BaseNavigationActivity.this, new Listeners.CommonListener() {
                    @Override
                    public void onCommonAction(Object data) {

                    }

                    @Override
                    public void onCommonActionWithData(Object object, Object data) {
                        // The manager comes from a static accessor and can be null, so cancelling
                        // notifications is skipped in that case while the restart still happens.
                        NotificationManager notifyMgr = MyFirebaseMessagingService.getNotificationManager();
                        if (notifyMgr != null) {
                            notifyMgr.cancelAll();  // cancels all its notifications
                        }
                        AppUtil.logoutAndRestart(BaseNavigationActivity.this, domain);
                    }
                }, true);
            }

            @Override
            public void onDialogNegative(DialogInterface dropdown) {
                dropdown.dismiss();
            }
        }, message, cancellable);
    }


    /**
     * Re-logs in a student or parent with the prepared params. The type is the action label
     * ("REFRESH", "SWITCH" and so on), and it chooses the progress text and is carried into
     * navigation. A network failure, or having no network at all, still navigates with the banner
     * flag set to true. A success both saves the data and navigates on timers.
     */
    private void loginStudent(HashMap<String, Object> params, String type) {
        if (isNetworkAvailable()) {
            showProgressWithMessage(this, type.equalsIgnoreCase("REFRESH") ? "Refreshing.." : "");
            LoginService.getLoginApi().studentLogin(params).enqueue(new Callback<StudentLogin>() {
                @Override
                public void onFailure(Call<StudentLogin> call, Throwable t) {
                    // unsuccessful login attempt on the server
                    hideProgress();
                    handleError(t, BaseNavigationActivity.this);
                    showToast(getString(R.string.an_error_occurred));
                    navigateAfterLogin(true, type);
                }

                @Override
                public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                    StudentLogin studentLogin = response.body();
                    // A null body or a missing "valid" field only shows a null-result toast. Any
                    // status other than "success" or the no_success string takes no branch at all.
                    if (studentLogin != null && studentLogin.getValid() != null) {
                        String status = studentLogin.getValid();
                        if (status.equalsIgnoreCase("success")) {
                            // Clears the self-attendance preference on every successful login, so
                            // it is never carried over from the previous session.
                            PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", null);
                            Student studentLogin_tmp = studentLogin.getStudentData();
                            if (studentLogin_tmp != null) {
                                // The hide-fee flag is stored only when the response carries a
                                // non-empty value. An empty or missing value keeps whatever an
                                // earlier login stored.
                                String feeDetails = studentLogin_tmp.getHideFeeDetails();
                                if (feeDetails != null && !feeDetails.isEmpty()) {
                                    PreferenceService.getInstance().putString("HIDE_FEEDETAILS", feeDetails);
                                }
                            }

                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            // The database is wiped before any new data is saved. The banner check
                            // below still works because it reads the in-memory banners list, not
                            // the database.
                            DatabaseOperations.clearDatabase(BaseNavigationActivity.this);

                            // banner check
                            String bannerId = studentLogin.getBannerId();
                            // Worked out before the delayed save rewrites the banners, so it
                            // compares the new banner id against the banners cached before this
                            // login.
                            boolean showBanner = shouldShowBanner(bannerId);

                            loadSelectedDomain();
                            DatabaseOperations.saveList(studentLogin.getNewsList(), "", DatabaseUtils.NEWS_CLASS);

                            // Runs on the main looper 1000 ms later. It saves banners, wards and
                            // login data, then optionally loads badge counts.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.saveList(banners, "DELETE_ALL", DatabaseUtils.BANNER_INFO_CLASS);
                                    DatabaseOperations.saveList(wards, "DELETE_ALL", DatabaseUtils.FAMILY_LIST_CLASS);
                                    DatabaseOperations.saveLoginData(studentLogin);

                                    // A true FROM_LOGIN_BADGECOUNT flag skips exactly one badge
                                    // load, because the flag is set back to false right after.
                                    if (!PreferenceService.getInstance().getBoolean("FROM_LOGIN_BADGECOUNT")) {
                                        loadBadgeCounts(BaseNavigationActivity.this, studentLogin, null);
                                    }

                                    PreferenceService.getInstance().putBoolean("FROM_LOGIN_BADGECOUNT", false);

                                    if (type.equalsIgnoreCase("REFRESH")) {
                                        // Only a REFRESH writes this preference. Switches and
                                        // other actions leave the stored value as it was.
                                        PreferenceService.getInstance().putInt("PrevVersionCode", 5);
                                    }
                                }
                            }, 1000);


                            // Scheduled 200 ms after the save task on the same looper, so the
                            // saves run before the current user is stored and the next screen
                            // opens.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppUtil.saveCurrentUser(studentLogin.getStudentData());
                                    hideProgress();
                                    showToast(getString(R.string.refreshed));
                                    navigateAfterLogin(showBanner, type);
                                }
                            }, 1200);
                        } else if (status.equalsIgnoreCase(getString(R.string.no_success))) {
                            hideProgress();
                            // unsuccessful login attempt on the server
                            String url = "URL: " + response.raw().request().url();
                            // Whether the user is offered another account or forced to log out
                            // depends on how many saved accounts userManagements holds.
                            showAuthenticationFailed(url);
                        } else {
                            hideProgress();
                        }
                    } else {
                        hideProgress();
                        showToast(getString(R.string.resultNull));
                    }
                }
            });
        } else {
            // With no connection it still leaves this screen, through the same routing as a failed
            // request and with the banner shown.
            showToast(getString(R.string.noInternet));
            navigateAfterLogin(true, type);
        }
    }

    /**
     * Opens the main screen with the action label under "type" and the banner decision under
     * "SHOW_BANNER".
     */
    private void openMainActivity(boolean showBanner, String type) {
        Intent intent = new Intent(BaseNavigationActivity.this, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("SHOW_BANNER", showBanner);
        startActivity(intent);
    }


    /**
     * Rebuilds the login request from the stored username and password and sends it to the
     * endpoint for the resolved user type. A missing domain starts an asynchronous reload whose
     * result arrives later in onDataLoaded. The login goes ahead without waiting for it.
     */
    private void handleActionRequestByType(String type, String action) {
        if (domain == null) {
            DatabaseOperations.executeLoad(this, R.string.getDomains, "");
        }

        String userType = PreferenceService.getInstance().getString("UserType");
        String username = PreferenceService.getInstance().getString("username");
        String password = PreferenceService.getInstance().getString("userPass");

        // Filled in one of two ways. Alumni send four fields: username, password, deviceid and
        // "os". Every other type sends eight fields plus "is_new_version" set to "1".
        HashMap<String, Object> params = new HashMap<>();

        // if type is null, use the types retrieved during initial successful login request
        // if type is not null, then its a request from "switch to admin/teacher" options from the drawer
        type = type == null || TextUtils.isEmpty(type)?userType:type;
        String regId = PreferenceService.getInstance().getString("FirebaseToken");
        String lastKey, lastValue;
        if (type.equalsIgnoreCase("alumni")) {
            params.put("username", username);
            params.put("password", password);
            // A fresh random UUID is generated on every call, so each login request carries a
            // different device id.
            params.put("deviceid", UUID.randomUUID().toString());
            lastKey = "os";
            lastValue = AppUtil.getAndroidVersion();
        } else {
            params.put("username", username);
            params.put("password", password);
            params.put("deviceid", UUID.randomUUID().toString());
            params.put("androidOSVersion", AppUtil.getAndroidVersion());
            // A missing Firebase token is sent as an empty string instead of null.
            params.put("regid", regId == null ? "" : regId);
            params.put("manufacturerName", AppUtil.getDeviceManufacturer());
            params.put("appversioncode", AppUtil.getAppVersionName(getBaseContext()));
            params.put("deviceModelName", AppUtil.getDeviceModel().trim());
            lastKey = "is_new_version";
            lastValue = "1";
        }
        // Adds the last field chosen above: "os" with the Android version for alumni, or
        // "is_new_version" = "1" for everyone else.
        params.put(lastKey, lastValue);

        // log in again with the stored credentials for the resolved user type
        switch (type) {
            case "student":
            case "parent":
                loginStudent(params, action);
                break;
            case "alumni":
                loginAlumni(params, action);
                break;
            // A transport in-charge logs in through the teacher endpoint, but without the
            // "is_new_version" field.
            case "transport_incharge":
                params.remove("is_new_version");
                // falls through to the teacher login
            case "teacher":
                loginTeacher(params, action);
                break;
            case "admin":
                // Admins use the management string resource as their "type" value and go to the
                // admin endpoint.
                params.put("type", getString(R.string.management));
                loginAdmin(params, action);
                break;
        }

    }

    /**
     * Alumni login differs from the other logins. There is no banner check and no badge count
     * load. The profile id, name and image are stored in preferences, and the whole User object is
     * saved. On success it always opens the main screen through openMainActivityWithType, so any
     * pending action type is ignored. Failures and offline calls still go through
     * navigateAfterLogin.
     */
    private void loginAlumni(HashMap<String, Object> params, String type) {
        if (isNetworkAvailable()) {
            showProgressWithMessage(this, type.equalsIgnoreCase("REFRESH") ? "Refreshing.." : "");
            LoginService.getLoginApi().alumniLogin(params).enqueue(new Callback<User>() {
                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    // unsuccessful login attempt on the server
                    hideProgress();
                    handleError(t, BaseNavigationActivity.this);
                    showToast(getString(R.string.an_error_occurred));
                    navigateAfterLogin(true, type);
                }

                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    User alumniLogin = response.body();
                    if (alumniLogin != null && alumniLogin.getValid() != null) {
                        String status = alumniLogin.getValid();
                        if (status.equalsIgnoreCase("success")) {
                            PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", null);
                            // user login successful
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            DatabaseOperations.clearDatabase(BaseNavigationActivity.this);
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            PreferenceService.getInstance().putString("ALUMNI_PROFILEID", alumniLogin.getAlumniProfileId());
                            PreferenceService.getInstance().putString("Name", alumniLogin.getName());
                            // loadProfileImage reads this preference later, so a new alumni photo
                            // shows up the next time the header is built.
                            PreferenceService.getInstance().putString("profile_image", alumniLogin.getImage());

                            loadSelectedDomain();
                            DatabaseOperations.saveObject(alumniLogin, "");

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgress();
                                    showToast(getString(R.string.refreshed));
                                    openMainActivityWithType(type);
                                }
                            }, 1200);
                        } else if (status.equalsIgnoreCase(getString(R.string.no_success))) {
                            hideProgress();
                            // unsuccessful login attempt on the server
                            String url = "URL: " + response.raw().request().url();
                            showAuthenticationFailed(url);
                        } else {
                            hideProgress();
                        }
                    } else {
                        hideProgress();
                        showToast(getString(R.string.resultNull));
                    }
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
            navigateAfterLogin(true, type);
        }
    }

    /**
     * MainActivity.actionType is static. When it is empty, the main screen opens. Otherwise it is
     * routed to its target screen, but openActionTarget only acts while the "clearActionType"
     * preference is true.
     */
    private void navigateAfterLogin(boolean showBanner, String typeLogin) {
        if (MainActivity.actionType.length() == 0) {
            openMainActivity(showBanner, typeLogin);
        } else {
            // a pending action type routes to its target screen
            hideProgress();
            openActionTarget(MainActivity.actionType);
        }
    }

    /**
     * Mirrors the student login for teachers, and also for transport in-charges. Besides
     * "Refreshing..", the progress text can be "Switching..". The response also stores two
     * attendance flags, and on a SWITCH it updates the admin/teacher state. The current user is
     * saved inside the 1000 ms task instead of the navigation task.
     */
    private void loginTeacher(HashMap<String, Object> param, String typeLogin) {
        if (isNetworkAvailable()) {
            showProgressWithMessage(this, typeLogin.equalsIgnoreCase("REFRESH") ? "Refreshing.." :
                    typeLogin.equalsIgnoreCase("SWITCH") ? "Switching.." : "");
            LoginService.getLoginApi().teacherLogin(param).enqueue(new Callback<TeacherLogin>() {
                @Override
                public void onFailure(Call<TeacherLogin> call, Throwable t) {
                    // unsuccessful login attempt on the server
                    hideProgress();
                    handleError(t, BaseNavigationActivity.this);
                    showToast(getString(R.string.an_error_occurred));
                    navigateAfterLogin(true, typeLogin);
                }

                @Override
                public void onResponse(Call<TeacherLogin> call, Response<TeacherLogin> response) {
                    TeacherLogin teacherLogin = response.body();
                    if (teacherLogin != null && teacherLogin.getValid() != null) {
                        String status = teacherLogin.getValid();
                        if (status.equalsIgnoreCase("success")) {
                            PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", null);
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            DatabaseOperations.clearDatabase(BaseNavigationActivity.this);

                            // banner check
                            String bannerId = teacherLogin.getBannerId();
                            boolean showBanner = shouldShowBanner(bannerId);

                            loadSelectedDomain();
                            DatabaseOperations.saveList(teacherLogin.getNewsList(), "", DatabaseUtils.NEWS_CLASS);
                            String markAttendance = teacherLogin.getInchargeMarkAttendance();
                            // Stored as true only when the server value equals "true" ignoring
                            // case. A null or any other value stores false.
                            PreferenceService.getInstance().putBoolean("is_incharge_mark_attendance",
                                    markAttendance != null && markAttendance.equalsIgnoreCase("true"));
                            String callCheck = teacherLogin.getUncheckAbsenteeCheckbox();
                            PreferenceService.getInstance().putBoolean("un_check_absentee_checkbox",
                                    callCheck != null && callCheck.equalsIgnoreCase("true"));

                            //  UserType Management change
                            if (typeLogin.equalsIgnoreCase("SWITCH")) {
                                String type = PreferenceService.getInstance().getString("Admin_Or_Teacher");
                                if (type != null && type.equalsIgnoreCase("admin")) {
                                    if (switchMenuItem != null)
                                        switchMenuItem.setTitle(getString(R.string.switch_to_admin));

                                    PreferenceService.getInstance().putString("Admin_Or_Teacher", "teacher");
                                    PreferenceService.getInstance().putString("UserType", "teacher");
                                }
                            }
                            //  UserType Management change

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.saveList(banners, "DELETE_ALL", DatabaseUtils.BANNER_INFO_CLASS);
                                    DatabaseOperations.saveLoginData(teacherLogin);
                                    AppUtil.saveCurrentUser(teacherLogin.getEmployeeInformation());

                                    if (!PreferenceService.getInstance().getBoolean("FROM_LOGIN_BADGECOUNT")) {
                                        loadBadgeCounts(BaseNavigationActivity.this, teacherLogin, null);
                                    }

                                    PreferenceService.getInstance().putBoolean("FROM_LOGIN_BADGECOUNT", false);

                                    if (typeLogin.equalsIgnoreCase("REFRESH")) {
                                        PreferenceService.getInstance().putInt("PrevVersionCode", 5);
                                    }
                                }
                            }, 1000);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgress();
                                    // The "refreshed" toast is suppressed for switches, because a
                                    // switch already showed "Switching.." while it ran.
                                    if (!typeLogin.equalsIgnoreCase("SWITCH")) {
                                        showToast(getString(R.string.refreshed));
                                    }
                                    navigateAfterLogin(showBanner, typeLogin);
                                }
                            }, 1200);
                        } else if (status.equalsIgnoreCase(getString(R.string.no_success))) {
                            hideProgress();
                            // unsuccessful login attempt on the server
                            String url = "URL: " + response.raw().request().url();
                            showAuthenticationFailed(url);
                        } else {
                            hideProgress();
                        }
                    } else {
                        hideProgress();
                        showToast(getString(R.string.resultNull));
                    }
                }

            });
        } else {
            showToast(getString(R.string.noInternet));
            navigateAfterLogin(true, typeLogin);
        }
    }

    /**
     * called to determine should we show the banner or not
     *
     * @param bannerId banner id information from the response
     * @return true if banner should show, false if it is already cached for this server
     */
    private boolean shouldShowBanner(String bannerId) {
        // Starts from "not shown", so an empty cache or an empty or null banner id always makes
        // the banner show. For example, a cache entry with banner id "B7" recorded for the current
        // server URL, and a response with id "b7", marks it as already shown, so the method
        // returns false.
        boolean alreadyShown = false;

        // check if banner id is present in cache
        if (banners != null && banners.size() > 0 && bannerId != null && !bannerId.isEmpty()) {
            String serverUrl = ServerData.getInstance().getServerUrl();
            for (int index = 0; index < banners.size(); index++) {
                String baseUrlAppPref = banners.get(index).getDomainUrl();
                if (bannerId.equalsIgnoreCase(banners.get(index).getBannerId()) &&
                        baseUrlAppPref != null && serverUrl.equalsIgnoreCase(banners.get(index).getDomainUrl())) {
                    alreadyShown = true;
                    break;
                }
            }
        }
        return !alreadyShown;
    }

    /**
     * Used only after an alumni login. It carries the action label but no SHOW_BANNER extra.
     */
    private void openMainActivityWithType(String type) {    // from ALUMNI
        Intent intent = new Intent(BaseNavigationActivity.this, MainActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Mirrors the teacher login for admins. On a SWITCH it updates the role the other way round,
     * and it stores no attendance flags.
     */
    private void loginAdmin(HashMap<String, Object> param, String typeLogin) {
        if (isNetworkAvailable()) {
            showProgressWithMessage(this, typeLogin.equalsIgnoreCase("REFRESH") ? "Refreshing.." :
                    typeLogin.equalsIgnoreCase("SWITCH") ? "Switching.." : "");
            LoginService.getLoginApi().adminLogin(param).enqueue(new Callback<AdminLogin>() {
                @Override
                public void onFailure(Call<AdminLogin> call, Throwable t) {
                    // unsuccessful login attempt on the server
                    hideProgress();
                    handleError(t, BaseNavigationActivity.this);
                    showToast(getString(R.string.an_error_occurred));
                    navigateAfterLogin(true, typeLogin);
                }

                @Override
                public void onResponse(Call<AdminLogin> call, Response<AdminLogin> response) {
                    AdminLogin adminLogin = response.body();
                    if (adminLogin != null && adminLogin.getValid() != null) {
                        String status = adminLogin.getValid();
                        if (status.equalsIgnoreCase("success")) {
                            PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", null);
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            DatabaseOperations.clearDatabase(BaseNavigationActivity.this);

                            // banner check
                            String bannerId = adminLogin.getBannerId();
                            boolean showBanner = shouldShowBanner(bannerId);

                            loadSelectedDomain();
                            DatabaseOperations.saveList(adminLogin.getNewsList(), "", DatabaseUtils.NEWS_CLASS);

                            //  UserType Management change
                            if (typeLogin.equalsIgnoreCase("SWITCH")) {
                                // A switch to admin is recorded only when the stored role is
                                // currently "teacher". Both role preferences then become "admin",
                                // and the drawer item is renamed to offer switching back to
                                // teacher.
                                String type = PreferenceService.getInstance().getString("Admin_Or_Teacher");
                                if (type != null && type.equalsIgnoreCase("teacher")) {
                                    if (switchMenuItem != null)
                                        switchMenuItem.setTitle(getString(R.string.switch_to_teacher));

                                    PreferenceService.getInstance().putString("Admin_Or_Teacher", "admin");
                                    PreferenceService.getInstance().putString("UserType", "admin");
                                }
                            }
                            //  UserType Management change

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgress();
                                    DatabaseOperations.saveList(banners, "DELETE_ALL", DatabaseUtils.BANNER_INFO_CLASS);

                                    DatabaseOperations.saveLoginData(adminLogin);
                                    AppUtil.saveCurrentUser(adminLogin.getEmployeeInformation());

                                    if (!PreferenceService.getInstance().getBoolean("FROM_LOGIN_BADGECOUNT")) {
                                        loadBadgeCounts(BaseNavigationActivity.this, adminLogin, null);
                                    }

                                    PreferenceService.getInstance().putBoolean("FROM_LOGIN_BADGECOUNT", false);

                                    if (typeLogin.equalsIgnoreCase("REFRESH")) {
                                        PreferenceService.getInstance().putInt("PrevVersionCode", 5);
                                    }
                                }
                            }, 1000);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgress();
                                    if (!typeLogin.equalsIgnoreCase("SWITCH")) {
                                        showToast(getString(R.string.refreshed));
                                    }
                                    navigateAfterLogin(showBanner, typeLogin);
                                }
                            }, 1200);
                        } else if (status.equalsIgnoreCase(getString(R.string.no_success))) {
                            hideProgress();
                            // unsuccessful login attempt on the server
                            String url = "URL: " + response.raw().request().url();
                            showAuthenticationFailed(url);
                        } else {
                            hideProgress();
                        }
                    } else {
                        hideProgress();
                        showToast(getString(R.string.resultNull));
                    }
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
            navigateAfterLogin(true, typeLogin);
        }
    }

    /**
     * More than one saved account leads to the user-switch dialog. Otherwise a logout dialog that
     * cannot be cancelled is shown.
     */
    private void showAuthenticationFailed(String url) {
        if (userManagements != null && userManagements.size() > 1) {
            showUserSwitchDialog(getString(R.string.authentication_failed));
        } else {
            showLogoutDialog(getString(R.string.authentication_failed), false);
        }
    }

    /**
     * On confirm it logs out on the server. Once that reports back, it removes the current
     * username from the saved accounts and switches to the first account that remains. If no
     * account remains, nothing more happens. The dialog is shown with cancellable set to false.
     */
    private void showUserSwitchDialog(String failed_message) {
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dropdown) {
                dropdown.dismiss();
                AppUtil.logoutFromServer(BaseNavigationActivity.this, new Listeners.CommonListener() {
                    @Override
                    public void onCommonAction(Object data) {

                    }

                    @Override
                    public void onCommonActionWithData(Object object, Object data) {
                        String userName = PreferenceService.getInstance().getString("username");
                        List<UserManagement> remainingUsers = AppUtil.removeUserFromList(BaseNavigationActivity.this, userManagements, userName);
                        // The same list instance is kept and refilled, because the field is shared
                        // with onDataLoaded and handed on to SwitchUserManagement.
                        userManagements.clear();
                        userManagements.addAll(remainingUsers);

                        if (userManagements.size() > 0)
                            new SwitchUserManagement(BaseNavigationActivity.this, userManagements.get(0),
                                    userManagements, false, banners, new Listeners.CommonListener() {
                                @Override
                                public void onCommonAction(Object data) {

                                }

                                @Override
                                public void onCommonActionWithData(Object object, Object data) {

                                }
                            });
                    }
                }, true);
            }

            @Override
            public void onDialogNegative(DialogInterface dropdown) {
                dropdown.dismiss();
            }
        }, failed_message, false);
    }

    /**
     * Called from both onCreate and onNewIntent, so a reused activity rebuilds its lists and
     * reloads everything. The user load starts at once. The family-list and domain loads are
     * posted 300 ms later, and all of them return through onDataLoaded.
     */
    private void initData() {
        // initializing local variables, user info, family list
        wards = new ArrayList<>();
        userManagements = new ArrayList<>();
        // userType is read here only. Preference changes made later, such as a switch rewriting
        // "UserType", do not reach this field until initData runs again.
        userType = PreferenceService.getInstance().getString("UserType");
        wards = new ArrayList<>();
        banners = new ArrayList<>();

        // fetch the user object from local database
        DatabaseOperations.executeLoad(this, R.string.getUser, ""); // update the navigation header

        // load the family list
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFamilyList();
            }
        }, 300);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DatabaseOperations.executeLoad(BaseNavigationActivity.this, R.string.getDomains, "");
            }
        }, 300);
    }

    /**
     * Runs from setupToolbar and again whenever a family list is loaded. It also caches the
     * payment and switch items in fields so that later code can change them. The alumni branch
     * reads the user-management and change-password items without null checks, so both must exist
     * in the menu.
     */
    private void updateMenuItems() {
        MenuItem feedback = navigationView.getMenu().findItem(R.id.nav_console_feedback);
        paymentMenuItem = navigationView.getMenu().findItem(R.id.nav_payment);
        switchMenuItem = navigationView.getMenu().findItem(R.id.nav_switch);
        MenuItem switchWardMenuItem = navigationView.getMenu().findItem(R.id.nav_switch_ward);
        MenuItem menuSettings = navigationView.getMenu().findItem(R.id.nav_settings);
        MenuItem menuUserManagement = navigationView.getMenu().findItem(R.id.nav_user_management);
        MenuItem menuChangePassword = navigationView.getMenu().findItem(R.id.nav_change_password);

        if (feedback != null) {
            feedback.setVisible(false);
        }

        if ("alumni".equalsIgnoreCase(userType)) {
            menuUserManagement.setVisible(false);
            menuChangePassword.setVisible(false);
        }

        // Must run after paymentMenuItem has been looked up just above, because updatePaymentMenu
        // does nothing while that field is null.
        updatePaymentMenu();

        // The settings item is hidden when the info code is 74 or 67.
        if ((ServerData.getInfoCode() == 74 || ServerData.getInfoCode() == 67) && menuSettings != null)
            menuSettings.setVisible(false);

        if (switchWardMenuItem != null) {
            // Shown only for a parent with more than one ward. For example, 2 wards show the item,
            // while 1 ward or a teacher account hides it.
            switchWardMenuItem.setVisible(wards != null && wards.size() > 1 && userType.equalsIgnoreCase("parent"));
        }

        // visibility and title of the admin/teacher switch button
        if (switchMenuItem != null) {
            // A stored role makes the item visible, with its title offering the opposite role.
            // With no stored role, only an admin sees it, titled switch-to-teacher. Any other
            // stored value keeps the item visible but leaves its title unchanged.
            String type = PreferenceService.getInstance().getString("Admin_Or_Teacher");
            if (type != null) {
                switchMenuItem.setVisible(true);
                if (type.equalsIgnoreCase("admin")) {
                    switchMenuItem.setTitle(getString(R.string.switch_to_teacher));
                } else if (type.equalsIgnoreCase("teacher")) {
                    switchMenuItem.setTitle(getString(R.string.switch_to_admin));
                }
            } else {
                if (userType != null && userType.equalsIgnoreCase("admin")) {
                    switchMenuItem.setVisible(true);
                    switchMenuItem.setTitle(getString(R.string.switch_to_teacher));
                } else {
                    switchMenuItem.setVisible(false);
                }
            }
        }

    }

    /**
     * Works out the role to log in as from the stored role. An admin with no stored role first
     * gets "admin" written, so that the SWITCH branch in loginTeacher finds "admin" and flips both
     * preferences to "teacher". Unknown roles, and non-admins with no stored role, return without
     * a request. handleActionRequest still sends the request to switchWard if a ward switch is
     * active.
     */
    private void switchAdminTeacher() {
        String toType = null;

        String type = PreferenceService.getInstance().getString("Admin_Or_Teacher");
        if (type != null) {
            if (type.equalsIgnoreCase("admin")) {
                toType = "teacher";
            } else if (type.equalsIgnoreCase("teacher")) {
                toType = "admin";
            } else {
                return;
            }
        } else {
            if (userType.equalsIgnoreCase("admin")) {
                PreferenceService.getInstance().putString("Admin_Or_Teacher", "admin");

                toType = "teacher";
            } else {
                return;
            }
        }

        // switch type == toType
        handleActionRequest(toType, "SWITCH");
    }

    /**
     * Lists the wards in a dialog that the user cannot cancel, so only the cancel text or choosing
     * a ward closes it. Picking a ward starts a ward switch and dismisses the dialog.
     */
    private void showWardListDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 300);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert layoutInflater != null;

        View view = layoutInflater.inflate(R.layout.dialog_ward_list, null);
        // A non-empty list fills the screen. An empty list uses a fixed height of 300 pixels with
        // only the no-data text visible.
        dialog.setContentView(view, wards.size() > 0 ? params : params1);

        TextView tvBack = dialog.findViewById(R.id.tvBack);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvNoData = dialog.findViewById(R.id.tv_noData);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);

        tvNoData.setVisibility(wards.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(wards.size() > 0 ? View.VISIBLE : View.GONE);
        tvNoData.setTypeface(AppUtil.getBoldTypeface(this));

        tvBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.choose_ward);


        Typeface tfBold = AppUtil.getBoldTypeface(this);
        AppUtil.getRegularTypeface(this);

        tvBack.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        tvCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        tvNoData.setTypeface(tfBold);
        tvTitle.setTypeface(tfBold);

        WardListAdapter adapter = new WardListAdapter(this, wards);
        adapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object data1, Object data2) {
                // The adapter reports the clicked row as an Integer position in the first
                // argument, and that position indexes the wards list.
                int position = (int) data1;
                FamilyList family = wards.get(position);

                switchWard(family, "SWITCH_WARD");
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(Object data1, Object data2) {

            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the About dialog with the app icon, the installed version and a fixed website
     * address. The school text opens through openWebsite, which keeps the dialog open when the
     * link fails. The website text always dismisses the dialog, whether or not opening the link
     * succeeded.
     */
    private void showAboutDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_about, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        alertDialog.setView(dialogView);

        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvAbout = dialogView.findViewById(R.id.tvAbout);
        TextView tvVersion = dialogView.findViewById(R.id.tvVersion);
        TextView tvMySchool = dialogView.findViewById(R.id.tvMySchool);
        TextView tvSite = dialogView.findViewById(R.id.tvSite);
        TextView tvWebSite = dialogView.findViewById(R.id.tvWebSite);
        ImageView iv_icon = dialogView.findViewById(R.id.iv_icon);
        TextView tvParentHelpdesk = dialogView.findViewById(R.id.tvParentHelpdesk);
        TextView tv_mobileTxtHelp = dialogView.findViewById(R.id.tv_mobileTxtHelp);
        TextView tv_mobileNoHelp = dialogView.findViewById(R.id.tv_mobileNoHelp);
        TextView tv_landlineTxtHelp = dialogView.findViewById(R.id.tv_landlineTxtHelp);
        TextView tv_landlineHelp = dialogView.findViewById(R.id.tv_landlineHelp);
        TextView tv_emailTxtHelp = dialogView.findViewById(R.id.tv_emailTxtHelp);
        TextView tv_emailHelp = dialogView.findViewById(R.id.tv_emailHelp);

        tvCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));

        tvAbout.setTypeface(AppUtil.getBoldTypeface(this));
        tvVersion.setTypeface(AppUtil.getRegularTypeface(this));
        tvMySchool.setTypeface(AppUtil.getRegularTypeface(this));
        tvSite.setTypeface(AppUtil.getBoldTypeface(this));
        tvParentHelpdesk.setTypeface(AppUtil.getBoldTypeface(this));
        tvWebSite.setTypeface(AppUtil.getRegularTypeface(this));
        tv_mobileTxtHelp.setTypeface(AppUtil.getRegularTypeface(this));
        tv_mobileNoHelp.setTypeface(AppUtil.getRegularTypeface(this));
        tv_landlineTxtHelp.setTypeface(AppUtil.getRegularTypeface(this));
        tv_landlineHelp.setTypeface(AppUtil.getRegularTypeface(this));
        tv_emailTxtHelp.setTypeface(AppUtil.getRegularTypeface(this));
        tv_emailHelp.setTypeface(AppUtil.getRegularTypeface(this));

        String versionName = "";
        try {
            // If the package lookup fails, the stack trace is printed and the version shows as
            // "Version : " with nothing after it.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = "Version : " + versionName;
        iv_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.desktop_icon, null));
        tvVersion.setText(version);
        tvWebSite.setText("www.schoolportal.example");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tvMySchool.setOnClickListener((v)->{
            openWebsite(tvMySchool, alertDialog, v);
        });

        tvWebSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String url = "http://" + tvWebSite.getText().toString().trim();
                    Uri webpage = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                } catch (ActivityNotFoundException exp) {
                    showToast(getString(R.string.app_not_installed));
                }
                alertDialog.dismiss();
            }
        });

        // A fully transparent window background lets the inflated layout's own background and
        // shape show without the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        alertDialog.show();
    }


    /**
     * Logs in again as a chosen ward, or as the current student when familyList is null. The ids
     * fall back to the loaded user's ids, and then to empty strings. A missing domain starts an
     * asynchronous reload first. Success marks the session as ward-switched, after which refreshes
     * and role switches also go through this method.
     */
    public void switchWard(FamilyList familyList, String type) {
        if (domain == null) {
            DatabaseOperations.executeLoad(this, R.string.getDomains, "");
        }
        if (isNetworkAvailable()) {
            // Only a REFRESH shows "refreshing". The callers shown pass "SWITCH_WARD", so they get
            // "switching".
            showProgressWithMessage(this, type.equalsIgnoreCase("REFRESH") ?
                    getString(R.string.refreshing) : getString(R.string.switching));
            HashMap<String, Object> params = new HashMap<>();
            params.put("studentid", familyList != null ? familyList.getStudentId() :
                    (user != null ? user.getStudentId() : ""));
            params.put("userid", familyList != null ? familyList.getUserId() :
                    (user != null ? user.getUserId() : ""));
            // Unlike the login path, the Firebase token is sent as stored here, even when it is
            // null.
            params.put("regid", PreferenceService.getInstance().getString("FirebaseToken"));
            params.put("deviceid", UUID.randomUUID().toString());
            params.put("androidOSVersion", AppUtil.getAndroidVersion());
            params.put("manufacturerName", AppUtil.getDeviceManufacturer());
            params.put("appversioncode", AppUtil.getAppVersionName(getBaseContext()));
            params.put("deviceModelName", AppUtil.getDeviceModel().trim());
            params.put("is_new_version", "1");

            OtherService.getOtherApi()
                    .getStudentFamilyData(params)
                    .enqueue(new Callback<StudentLogin>() {
                        @Override
                        public void onFailure(Call<StudentLogin> call, Throwable t) {
                            // to handle empty dashboard
                            if (type.equalsIgnoreCase("REFRESH") && user == null) {
                                openMainActivity(true, type);
                            }
                            hideProgress();
                            handleError(t, BaseNavigationActivity.this);
                        }

                        @Override
                        public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                            StudentLogin studentLogin = response.body();
                            if (studentLogin != null && studentLogin.getValid() != null) {
                                String status = studentLogin.getValid();
                                if (status.equalsIgnoreCase("success")) {
                                    PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", null);
                                    // user login successful
                                    PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                                    // Once set, this flag sends later refresh and switch requests
                                    // to switchWard instead of the type-based login.
                                    PreferenceService.getInstance().putBoolean("IS_WARD_SWITCHED", true);

                                    DatabaseOperations.clearDatabase(BaseNavigationActivity.this);

                                    // banner check
                                    String bannerId = studentLogin.getBannerId();
                                    boolean showBanner = shouldShowBanner(bannerId);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            DatabaseOperations.saveList(banners, "DELETE_ALL", DatabaseUtils.BANNER_INFO_CLASS);

                                            // Flags exactly the ward whose profile id matches the
                                            // chosen one. For example, wards A and B with B chosen
                                            // leave A false and B true. A null familyList skips
                                            // this loop and keeps the existing flags, which
                                            // handleActionRequest relies on to find the current
                                            // ward.
                                            if (familyList != null && wards.size() > 0) {
                                                for (FamilyList ward : wards) {
                                                    if (ward.getStudentProfileId() != null &&
                                                            ward.getStudentProfileId().equalsIgnoreCase(familyList.getStudentProfileId())) {
                                                        ward.setCurrentlyLoggedIn(true);
                                                    } else {
                                                        ward.setCurrentlyLoggedIn(false);
                                                    }
                                                }
                                            }
                                            DatabaseOperations.saveList(wards, "DELETE_ALL", DatabaseUtils.FAMILY_LIST_CLASS);
                                            loadSelectedDomain();
                                            AppUtil.saveCurrentUser(studentLogin.getStudentData());
                                            DatabaseOperations.saveLoginData(studentLogin);

                                            // Unlike the type-based logins, badge counts are
                                            // always loaded here, without checking
                                            // FROM_LOGIN_BADGECOUNT.
                                            loadBadgeCounts(BaseNavigationActivity.this, studentLogin, null);

                                        }
                                    }, 1000);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideProgress();
                                            if (type.equalsIgnoreCase("REFRESH")) {
                                                showToast(getString(R.string.refreshed));
                                            }
                                            // Opens the main screen directly instead of going
                                            // through navigateAfterLogin, so a pending action type
                                            // is not routed from here.
                                            openMainActivity(showBanner, type);
                                        }
                                    }, 1200);
                                } else if (status.equalsIgnoreCase(getString(R.string.no_success))) {
                                    hideProgress();
                                    // unsuccessful login attempt on the server
                                    String url = "URL: " + response.raw().request().url();
                                    showAuthenticationFailed(url);
                                } else {
                                    hideProgress();
                                }
                            } else {
                                hideProgress();
                                showToast(getString(R.string.resultNull));
                            }
                        }
                    });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Finds the header views and keeps them in fields so that loadProfileImage can use them. The
     * displayed name depends on userType: student and parent use the student name, while teacher
     * and admin use the employee name. Any other type shows an empty name. The user must be
     * non-null.
     */
    public void updateNavHeader(User user) {
        View headerView = navigationView.getHeaderView(0);
        userNameView = headerView.findViewById(R.id.tv_userName);
        TextView userEmailView = headerView.findViewById(R.id.tv_userEmail);
        userImageView = headerView.findViewById(R.id.iv_userImage);
        profileImageView = headerView.findViewById(R.id.iv_profileImage);
        userNameView.setTypeface(AppUtil.getBoldTypeface(this));
        userEmailView.setTypeface(AppUtil.getBoldTypeface(this));

        // fetch name
        String userName = "";
        String email = user.getEmailId();
        if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            user.getStudentDetails();
            userName = user.getStudentName();
        } else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
            user.getEmployeeDetails();
            userName = user.getEmployeeName();
        }

        // Names pass through capitalizeWords before they are shown. The email is shown exactly as
        // stored.
        userNameView.setText(AppUtil.capitalizeWords(userName));
        userEmailView.setText(email);

        // load the profile image
        loadProfileImage();
    }

    /**
     * called to perform actions based on application routing information
     *
     * @param objActionType action type
     */
    public void openActionTarget(String objActionType) {
        // Acts only when a pending action exists and the "clearActionType" preference is true. It
        // resets that preference at the end even when nothing opened, so each setting of the flag
        // opens at most one screen. First the action string is mapped to a number, and then the
        // number is mapped to a screen. The argument must be non-null.
        if (objActionType.length() > 0 && PreferenceService.getInstance().getBoolean("clearActionType")) {
            Intent intent = null;
            int casePos = -1;
            switch (objActionType) {
                case "Visitor Meeting":
                    // No code needed to be written as by default dashboard will be opened.
                    casePos = 0;
                    break;
                case "Student Circular":
                    casePos = 1;
                    break;
                case "Student Homework":
                    casePos = 2;
                    break;
                case "Remarks":
                    casePos = 3;
                    break;
                case "Student Leave":
                    casePos = 4;
                    break;
                case "UpdateStudentApp":
                    casePos = 5;
                    break;
                case "Transport Alert":
                    casePos = 6;
                    break;
                case "Student Event":
                    casePos = 7;
                    break;
                case "Communication":
                    casePos = 8;
                    break;
                case "Issue Book":
                    casePos = 9;
                    break;
                case "News":
                    casePos = 10;
                    break;
                case "E-Resource":
                    casePos = 11;
                    break;
                case "Syllabus":
                    casePos = 12;
                    break;
                case "Infirmary Visit":
                    casePos = 13;
                    break;
                case "EmployeeLeave":
                    casePos = 14;
                    break;
                case "Requisitions":
                    casePos = 15;
                    break;
                case "Cheque Bounce":
                    casePos = 16;
                    break;
                case "EmployeeLeaveStatus":
                    casePos = 17;
                    break;
                case "E-Connect":
                    casePos = 18;
                    break;
                case "ELearning":
                    casePos = 19;
                    break;
                case "Quiz":
                    casePos = 20;
                    break;
            }

            // For example, "News" maps to 10 and opens NewsActivity with ACTION_TYPE "News". Some
            // screens receive the label under "TYPE", some under "ACTION_TYPE", and the update and
            // transport screens under "type".
            switch (casePos) {
                case 1:
                    intent = new Intent(getApplicationContext(), CircularActivity.class);
                    intent.putExtra("ACTION_TYPE", "Student Circular");
                    break;
                case 2:
                    intent = new Intent(getApplicationContext(), HomeworkActivity.class);
                    intent.putExtra("TYPE", "Student Homework");
                    break;
                case 3:
                    intent = new Intent(getApplicationContext(), RemarkActivity.class);
                    intent.putExtra("TYPE", "Remarks");
                    break;
                case 4:
                    intent = new Intent(getApplicationContext(), TeacherAndStudentLeaveActivity.class);
                    intent.putExtra("TYPE", "Student Leave");
                    break;
                case 5:    // Student has to take new version, hence updating this app
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                    intent.putExtra("type", "UpdateStudentApp");
                    break;
                case 6:
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                    intent.putExtra("type", "Transport Alert");
                    break;
                case 7:
                    intent = new Intent(getApplicationContext(), CalendarActivity.class);
                    intent.putExtra("ACTION_TYPE", "Student Event");
                    break;
                case 8:
                    intent = new Intent(getApplicationContext(), CommunicationInboxActivity.class);
                    intent.putExtra("TYPE", "Communication");
                    break;
                case 9:
                    intent = new Intent(getApplicationContext(), LibraryInfoActivity.class);
                    intent.putExtra("TYPE", "Issue Book");
                    break;
                case 10:
                    intent = new Intent(getApplicationContext(), NewsActivity.class);
                    intent.putExtra("ACTION_TYPE", "News");
                    break;
                case 11:
                    intent = new Intent(getApplicationContext(), DownloadsActivity.class);
                    intent.putExtra("ACTION_TYPE", "E-Resource");
                    break;
                case 12:
                    intent = new Intent(getApplicationContext(), SyllabusActivity.class);
                    intent.putExtra("ACTION_TYPE", "Syllabus");
                    break;
                case 13:
                    intent = new Intent(getApplicationContext(), InfirmaryVisitsActivity.class);
                    intent.putExtra("ACTION_TYPE", "Infirmary Visit");
                    break;
                case 14:
                    intent = new Intent(getApplicationContext(), TeacherLeaveActivity.class);
                    // Employee leave also passes the static MainActivity.itemId, so that it has to
                    // be set before this routing runs.
                    intent.putExtra("ID", MainActivity.itemId);
                    intent.putExtra("ACTION_TYPE", "EmployeeLeave");
                    break;
                case 15:
                    intent = new Intent(getApplicationContext(), AlertAndApprovalsActivity.class);
                    intent.putExtra("ACTION_TYPE", "Requisitions");
                    break;
                case 16:
                    intent = new Intent(getApplicationContext(), StudentFeeActivity.class);
                    intent.putExtra("TYPE", "Cheque Bounce");
                    // The cheque-bounce screen also receives the static notification message from
                    // MainActivity.
                    intent.putExtra("NOTIFICATION_MESSAGE", MainActivity.notificationMessage);
                    break;
                case 17:
                    intent = new Intent(getApplicationContext(), TeacherLeaveActivity.class);
                    intent.putExtra("ACTION_TYPE", "EmployeeLeaveStatus");
                    break;
                case 18:
                    intent = new Intent(getApplicationContext(), EConnectActivity.class);
                    intent.putExtra("ACTION_TYPE", "E-Connect");
                    break;
                case 19:
                    intent = new Intent(getApplicationContext(), ELearningSubjectsActivity.class);
                    intent.putExtra("ACTION_TYPE", "ELearning");
                    break;
                // The quiz screen is opened without any extras.
                case 20:
                    intent = new Intent(getApplicationContext(), QuizSubjectsActivity.class);
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
            PreferenceService.getInstance().putBoolean("clearActionType", false);
        }
    }

    /**
     * called to handle a refresh, an admin/teacher switch or a ward switch request
     *
     * @param type user type to log in as, or null for the stored user type
     * @param action it can be normal 'refresh' or 'switch' or 'ward_switch' request
     */
    public void handleActionRequest(String type, String action) {
        // The action is stored before anything else, so a permission request raised during the
        // flow can replay it. When a ward switch is active, the type and action are ignored: the
        // last ward flagged as currently logged in is switched to again with "SWITCH_WARD". If no
        // ward carries that flag, a new empty FamilyList is passed.
        currentAction = action;
        if (PreferenceService.getInstance().getBoolean("IS_WARD_SWITCHED")) {
            FamilyList f = new FamilyList();
            for (FamilyList familyList : wards) {
                if (familyList.isCurrentlyLoggedIn()) {
                    f = familyList;
                }
            }
            switchWard(f, "SWITCH_WARD");
        } else {
            handleActionRequestByType(type, action);
        }

    }

    @Override
    public void onDataLoaded(List<?> objects, Object type) {
        // Results are told apart by the class passed back with them. A null or empty result of any
        // type, for example an empty family list, takes the else branch and rebuilds the header
        // from preferences.
        if (objects != null && objects.size() > 0) {
            if (type != null && type == User.class) {
                user = (User) objects.get(0);
                updateNavHeader((User) objects.get(0));
                // The user field is set before the header is built, so switchWard can fall back on
                // its ids afterwards.
                dayStart = user.getDob() + " 07:00:00";
                // The birthday greeting (MyScheduledReceiver) at that time of the next birthday
                try {
                    Calendar birthday = Calendar.getInstance();
                    birthday.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dayStart));
                    birthday.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
                    if (birthday.before(Calendar.getInstance()))
                        birthday.add(Calendar.YEAR, 1);
                    ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, birthday.getTimeInMillis(),
                            PendingIntent.getBroadcast(this, 0, new Intent(this, MyScheduledReceiver.class), 0));
                } catch (ParseException e) {
                }
            } else if (type != null && type == FamilyList.class) {
                wards.clear();
                // The field now refers to the loaded list itself. Clearing the old list first
                // matters only if other code still holds a reference to it.
                wards = (List<FamilyList>) objects;
                // Menu items are refreshed here because the switch-ward item depends on how many
                // wards there are.
                updateMenuItems();
            } else if (type != null && type == Domain.class) {
                // Only the first domain row is kept.
                domain = ((ArrayList<Domain>) objects).get(0);
            } else if (type != null && type == BannerInfo.class) {
                banners.clear();
                // The banners list is refilled in place, so the same instance stays shared with
                // shouldShowBanner and SwitchUserManagement.
                banners.addAll((Collection<? extends BannerInfo>) objects);
            } else if (type != null && type == UserManagement.class) {
                // The local variable hides the field, so the field is reached through this. It is
                // refilled in place, like the banners list.
                List<UserManagement> userManagements = ((ArrayList<UserManagement>) objects);
                this.userManagements.clear();
                this.userManagements.addAll(userManagements);
            }
        } else {
            View headerView = navigationView.getHeaderView(0);
            userNameView = headerView.findViewById(R.id.tv_userName);
            userImageView = headerView.findViewById(R.id.iv_userImage);
            profileImageView = headerView.findViewById(R.id.iv_profileImage);
            String name = PreferenceService.getInstance().getString("Name");
            userNameView.setText(name == null ? "" : name);
            loadProfileImage();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Every selection closes the drawer afterwards, when there is one, and reports the item as
        // handled by returning true.
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.nav_switch:
                switchAdminTeacher();
                break;
            case R.id.nav_console_feedback:
                intent = new Intent(BaseNavigationActivity.this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_change_password:
                intent = new Intent(BaseNavigationActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_payment:
                // A non-empty direct payment link is opened externally with ACTION_VIEW. Otherwise
                // the in-app online fee payment screen opens.
                String paymentUrl =  PreferenceService.getInstance().getString("Direct_online_payment_link");
                if(paymentUrl != null && !paymentUrl.isEmpty()){
                    Uri webpage = Uri.parse(paymentUrl);
                    Intent intentDirectPay = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intentDirectPay);
                }else{
                    intent = new Intent(BaseNavigationActivity.this, OnlineFeePaymentActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.nav_settings:
                intent = new Intent(BaseNavigationActivity.this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_about:
                showAboutDialog();
                break;
            case R.id.nav_user_management:
                intent = new Intent(BaseNavigationActivity.this, UserManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_rate_us:
                RatingAppDialog.Builder builder = new RatingAppDialog.Builder(this);
                builder.setStarColor(R.color.yellow_50)
                        .setBackgroundColor(R.color.white)
                        .build()
                        .show();
                break;
            case R.id.nav_switch_ward:
                // The action is recorded before the ward list is built, so a permission grant can
                // reopen the dialog. With no wards, the item does nothing else.
                currentAction = "SWITCH_WARD";
                if (wards.size() > 0) {
                    // keep only the last entry of each student profile id
                    ArrayList<FamilyList> families = new ArrayList<>();
                    // Keeps only the last entry of each profile id, compared ignoring case. For
                    // example, profile ids [A, B, a] give: index 0 is dropped because "a" appears
                    // later, while B and a are kept, leaving [B, a]. Each entry's profile id must
                    // be non-null, because equalsIgnoreCase is called on it.
                    for (int i = 0; i < wards.size(); i++) {
                        String currentStudentID = wards.get(i).getStudentProfileId();
                        boolean studentIDExists = false;
                        for (int j = i + 1; j < wards.size(); j++) {
                            if (currentStudentID.equalsIgnoreCase(wards.get(j).getStudentProfileId())) {
                                studentIDExists = true;
                                break;
                            }
                        }
                        if (!studentIDExists) {
                            families.add(wards.get(i));
                        }
                    }
                    wards.clear();
                    wards.addAll(families);
                    showWardListDialog();
                }
                break;
            case R.id.nav_logout:
                showLogoutDialog(getString(R.string.logout_message), true);
                break;
            case R.id.nav_refresh:
                // An active ward switch refreshes with a null ward, so the ids come from the
                // loaded user. Otherwise a null type makes handleActionRequestByType use the
                // stored "UserType".
                if (PreferenceService.getInstance().getBoolean("IS_WARD_SWITCHED")) {
                    switchWard(null, "SWITCH_WARD");  // In case of ward switch & refresh
                } else {
                    handleActionRequest(null, "REFRESH");
                }
                break;
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    /**
     * Without a toolbar nothing is set up. Without a drawer layout the toolbar is still set, but
     * the item listener and the menu update are skipped, so drawer selections are never delivered
     * here. The title is the "SchoolName" preference, or the school_name string resource when that
     * preference is empty.
     */
    @Override
    protected void setupToolbar() {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);

        if (drawerLayout == null) {
            return;
        }

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // set title text and font
        if (getSupportActionBar() != null) {
            String schoolName = PreferenceService.getInstance().getString("SchoolName");
            if (schoolName != null && !TextUtils.isEmpty(schoolName)) {
                getSupportActionBar().setTitle(schoolName);
            } else {
                getSupportActionBar().setTitle(R.string.school_name);
            }

            // Only the toolbar's first child is styled, and only when it is a TextView, in bold
            // and white. Any other layout keeps its default title look.
            View view = toolbar.getChildAt(0);
            if (view instanceof TextView) {
                TextView tView = (TextView) view;
                tView.setTypeface(AppUtil.getBoldTypeface(this));
                tView.setTextColor(Color.WHITE);
            }
        }
        navigationView.setNavigationItemSelectedListener(this);
        // updateMenuItems dereferences userType, so "UserType" must already have been read as
        // non-null before the toolbar is set up.
        updateMenuItems();
    }


    /**
     * Schedules a banner data load 400 ms later, and the rows
     * replace the banners list in onDataLoaded.
     */
    protected void loadBannerData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DatabaseOperations.executeLoad(BaseNavigationActivity.this, R.string.getBannerData, "");
            }
        }, 400);
    }

    public void loadFamilyList() {
        // Only parent accounts load a family list. For other types, wards stays as the empty list
        // from initData.
        if (userType != null && userType.equalsIgnoreCase("parent")) {

            DatabaseOperations.executeLoad(BaseNavigationActivity.this, R.string.getFamilyList, "");
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base setup runs first, then this activity's data loads are started.
        super.onCreate(savedInstanceState);

        initData();
        loadBannerData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused activity reloads the user, family list, domains and banners, exactly as it does
        // on first creation.
        super.onNewIntent(intent);
        initData();
        loadBannerData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored. Only request code
        // 123 with its first permission granted replays the recorded action. Other recorded
        // values, including the initial one, do nothing.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 123:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        switch (currentAction) {
                            case "SWITCH_WARD":
                                showWardListDialog();
                                break;
                            case "REFRESH":
                                // Replays the refresh with a null type, which again uses the
                                // stored user type, or a ward switch when one is active.
                                handleActionRequest(null, "REFRESH");
                                break;
                            case "SWITCH":
                                switchAdminTeacher();
                                break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Reloads the saved accounts. The rows come back through onDataLoaded.
     */
    public void reloadAddedUsers() {
        DatabaseOperations.executeLoad(this, R.string.getAddedUser, "");
    }

    public void updatePaymentMenu() {
        String userName = PreferenceService.getInstance().getString("Name");
        String showOnlinePayment = PreferenceService.getInstance().getString("showOnlinePaymentOption");
        // Shown only to students and parents whose "showOnlinePaymentOption" preference is "true",
        // ignoring case. The item is left unchanged while it has not been looked up.
        if (paymentMenuItem != null) {
            paymentMenuItem.setVisible(userType != null && (userType.equalsIgnoreCase("student") ||
                    userType.equalsIgnoreCase("parent")) && showOnlinePayment != null &&
                    showOnlinePayment.equalsIgnoreCase("true"));
        }
        // Any stored name that contains "online", in any letter case, forces the item visible
        // regardless of user type or option. For example, the name "Online Desk" shows it even to
        // a teacher.
        if (userName != null && userName.toLowerCase().contains("online")) {
            if (paymentMenuItem != null) {
                paymentMenuItem.setVisible(true);
            }
        }
    }
}
