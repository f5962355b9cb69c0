/*
 * Base activity for transport screens that hosts the navigation drawer. It sets up the toolbar and
 * drawer toggle, fills the drawer header, and handles drawer item taps. On create and on each new
 * intent it asks the local database for the stored User, and onDataLoaded receives both User and
 * Domain rows. The refresh item logs in again through LoginService with the stored credentials. On
 * success the local data is wiped, flags are stored, and two delayed tasks save the employee and
 * then open MainTransportActivity. Logout goes through a confirm dialog, a server notification,
 * cancelling notifications and AppUtil.logout. The static pendingAction links refresh requests to
 * the permission result for request code 123.
 */
package com.belbevo.lfgos.activities;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.Employee;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.domains.tables.FamilyList;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.multipleuser.activities.UserManagementActivity;
import com.belbevo.lfgos.notifications.MyFirebaseMessagingService;
import com.belbevo.lfgos.services.LoginService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseNavigationTransportActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        DatabaseOperations.LocalDatabase
{
    /**
     * Filled by the generated binding class, so it must be bound before setupToolbar,
     * configureMenu or updateNavHeader touch it.
     */
    @BindView(R.id.navigationView) NavigationView navigationView;

    /**
     * Read from the "UserType" preference in loadUser before the User fetch is
     * issued. updateNavHeader compares it without a null check, so it has to be set by the time
     * user data arrives.
     */
    private String userType;
    private List<FamilyList> familyList;
    private TextView userNameView;
    private ImageView userImage,profileImage;
    /**
     * Holds the first User row delivered to onDataLoaded; it stays null while no user row has been
     * loaded.
     */
    private User user;
    /**
     * Holds the first Domain row from the local database. It is handed to AppUtil.logout and to
     * clearLocalData, and requestLogin requests it again while it is still null.
     */
    private Domain domain;
    /**
     * Static, so every instance shares it. loginAgain records the action here so that
     * onRequestPermissionsResult can replay "REFRESH" after request 123 is granted; the initial
     * "ACTION_NEEDED" matches no replay case.
     */
    public static String pendingAction = "ACTION_NEEDED";
    /**
     * Looked up once in configureMenu. Apart from that, only switchMenuItem is touched again:
     * performLogin retitles it on a successful switch.
     */
    private MenuItem aboutMenuItem,settingsMenuItem,changePasswordMenuItem,feedbackMenuItem,
            paymentMenuItem, switchMenuItem, switchWardMenuItem, historyMenuItem, refreshMenuItem;

    /**
     * Shared by the logout item (isLogout true) and the authentication-failure prompt (isLogout
     * false). In both cases a positive click runs the same server-logout path, and the negative
     * button only dismisses the dialog.
     */
    private void showConfirmDialog(String message, final boolean isLogout) {
        AppUtil.showConfirmDialog(BaseNavigationTransportActivity.this,
                new Listeners.DialogListener() {
                    @Override
                    public void onDialogPositive(DialogInterface dialog)
                    {
                        dialog.dismiss();

                        AppUtil.logoutFromServer(BaseNavigationTransportActivity.this,
                                new Listeners.CommonListener() {
                                    @Override
                                    public void onCommonAction(Object Object) {

                                    }

                                    // The local logout runs only from this success callback, and
                                    // the onComplete callback above does nothing.
                                    @Override
                                    public void onCommonActionWithData(Object Object, Object Object2) {

                                        // cancel all the current notification
                                        NotificationManager nm = MyFirebaseMessagingService.getNotificationManager();

                                        // The messaging service may hand back no manager, so
                                        // cancelling is skipped in that case rather than failing.
                                        if(nm != null) {
                                            nm.cancelAll();
                                        }

                                        // Passes whichever Domain onDataLoaded captured last.
                                        AppUtil.logoutAndRestart(BaseNavigationTransportActivity.this, domain);
                                    }
                                }, true);
                    }

                    @Override
                    public void onDialogNegative(DialogInterface dialog)
                    {
                        dialog.dismiss();
                    }
                }, message, isLogout);
    }

    /**
     * Requires connectivity; offline it only shows a message. The response decides the outcome. A
     * null body or null status shows the resultNull message, "success" reloads the session, and
     * "nosuccess" opens the failure dialog. Any other status string is ignored.
     */
    private void performLogin(HashMap<String, Object> data, final String type) {
        if(isNetworkAvailable())
        {
            // Only a refresh shows the progress dialog, while a switch logs in silently.
            // hideProgress still runs in both callbacks either way.
            if(type.equalsIgnoreCase("REFRESH")) {
                showProgressWithMessage(BaseNavigationTransportActivity.this, "Refreshing..");
            }

            Call<TeacherLogin> call = LoginService.getLoginApi().teacherLogin(data);
            call.enqueue(new Callback<TeacherLogin>() {
                @Override
                public void onResponse(Call<TeacherLogin> call, Response<TeacherLogin> response)
                {
                    hideProgress();
                    final TeacherLogin userLogin = response.body();

                    if(userLogin != null && userLogin.getStatus() != null) {
                        String result = userLogin.getStatus();

                        if(result.equalsIgnoreCase("success"))
                        {
                            // The login flag is set first, then all local tables and the domain
                            // rows are wiped, so the data saved afterwards replaces the old
                            // session's data.
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);

                            // clear app data before insertion
                            DatabaseOperations.clearDatabase(BaseNavigationTransportActivity.this);
                            clearLocalData();

                            // check if is
                            // incharge mark attendance data exists

                            if(userLogin.getInchargeMarkAttendance() != null && userLogin.getInchargeMarkAttendance().equalsIgnoreCase("true")) {
                                PreferenceService.getInstance().putBoolean("is_incharge_mark_attendance", true);
                            } else {
                                PreferenceService.getInstance().putBoolean("is_incharge_mark_attendance", false);
                            }

                            // is un check absentee checkbox exists

                            if(userLogin.getUncheckAbsenteeCheckbox() != null && userLogin.getUncheckAbsenteeCheckbox().equalsIgnoreCase("true")) {
                                PreferenceService.getInstance().putBoolean("un_check_absentee_checkbox", true);
                            } else {
                                PreferenceService.getInstance().putBoolean("un_check_absentee_checkbox", false);
                            }

                            // Switching only changes the role when the stored role is admin: both
                            // role preferences become "teacher" and the menu offers switching
                            // back. Every other type, refresh included, just shows the refreshed
                            // message.
                            if(type.equalsIgnoreCase("SWITCH"))
                            {
                                String str_re = PreferenceService.getInstance().getString("Admin_Or_Teacher");

                                if(str_re != null && str_re.equalsIgnoreCase("admin")) {

                                    if(switchMenuItem != null) {
                                        switchMenuItem.setTitle(getString(R.string.switch_to_admin));
                                    }

                                    PreferenceService.getInstance().putString("Admin_Or_Teacher", "teacher");
                                    PreferenceService.getInstance().putString("UserType", "teacher");
                                }
                            } else {
                                showMessage(getString(R.string.refreshed));
                            }

                            // save the data in preference
                            // after 1 secs

                            Handler handler = new Handler();
                            // The employee is persisted 1000 ms after the response, and the
                            // session save and navigation follow at 1200 ms. The order between
                            // them rests only on these delays. Both Handlers bind to the thread
                            // that runs the Retrofit callback.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run()
                                {
                                    // loadProfileImage later reads profile_image from here, and
                                    // the null-data branch of onDataLoaded reads Name.
                                    Employee employee = userLogin.getEmployee();

                                    if(employee != null) {
                                        PreferenceService.getInstance().putString("UserId", String.valueOf(employee.getUserId()));
                                        PreferenceService.getInstance().putString("EmployeeId", employee.getEmployeeId());
                                        PreferenceService.getInstance().putString("Name", employee.getName());
                                        PreferenceService.getInstance().putString("profile_image", employee.getProfileImage());

                                        // School code and name come from the login's school info,
                                        // so the saved employee carries them even though the
                                        // employee block lacks them.
                                        employee.setSchoolCode(userLogin.getSchoolInfo().getSchoolCode());
                                        employee.setSchoolName(userLogin.getSchoolInfo().getSchoolName());
                                    }

                                    DatabaseOperations.saveObject(employee, "");

                                    // Only a refresh writes PrevVersionCode; after a switch the
                                    // stored value is left as it was.
                                    if(type.equalsIgnoreCase("REFRESH")) {
                                        PreferenceService.getInstance().putInt("PrevVersionCode", 5);
                                    }
                                }
                            }, 1000);

                            // then open MainTransportActivity
                            // when MainActivity has no pending action
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run()
                                {
                                    AppUtil.saveCurrentUser(userLogin.getEmployee());

                                    // MainActivity.actionType is a static shared with that screen.
                                    // When it holds a pending action the session is still saved,
                                    // but MainTransportActivity is not opened.
                                    if(MainActivity.actionType.length() == 0) {
                                        openMainTransport();
                                    }
                                }
                            }, 1200);
                        }
                        else if(result.equalsIgnoreCase("nosuccess"))
                        {
                            showConfirmDialog(getString(R.string.authentication_failed), false);
                        }

                    } else {
                        showMessage(getString(R.string.resultNull));
                    }
                }

                @Override
                public void onFailure(Call<TeacherLogin> call, Throwable t) {

                    hideProgress();
                    handleError(t,
                            BaseNavigationTransportActivity.this);
                }
            });
        }
        else
        {
            showMessage(getString(R.string.noInternet));
        }
    }

    /**
     * The userType parameter shadows the field. When it is null or empty the "UserType" preference
     * is used instead. Only "transport_incharge" sends a request; every other role falls into the
     * empty default branch and nothing is sent. For example, loginAgain(null, "REFRESH") with a
     * stored role of "transport_incharge" calls performLogin without the is_new_version entry.
     */
    private void requestLogin(String userType, String type)
    {
        // This request only starts the domain lookup. The login below goes ahead without waiting
        // for it.
        if(domain == null) {
            DatabaseOperations.executeLoad(BaseNavigationTransportActivity.this,
                    R.string.getDomains, "");
        }

        String storedUserType = PreferenceService.getInstance().getString("UserType");
        String userName = PreferenceService.getInstance().getString("username");
        String passWord = PreferenceService.getInstance().getString("userPass");
        String fcmToken = PreferenceService.getInstance().getString("FirebaseToken");


        HashMap<String, Object> userValues = new HashMap<>();

        if(userType == null || TextUtils.isEmpty(userType))
        {
            userType = storedUserType;
        }

        // A missing FCM token is sent as an empty string rather than null.
        if(fcmToken == null) {
            fcmToken = "";
        }

        // A new random UUID is generated on every call, so each login reports a different
        // deviceid.
        userValues.put("deviceid", UUID.randomUUID().toString());
        userValues.put("username", userName);
        userValues.put("password", passWord);
        userValues.put("regid", fcmToken);
        userValues.put("androidOSVersion", AppUtil.getAndroidVersion());
        userValues.put("manufacturerName", AppUtil.getDeviceManufacturer());
        userValues.put("appversioncode", AppUtil.getAppVersionCode(getBaseContext()));
        userValues.put("deviceModelName", AppUtil.getDeviceModel().trim());
        userValues.put("is_new_version", "1");

        switch (userType)
        {
            case "transport_incharge":
                // The transport-incharge login is the one variant sent without is_new_version.
                userValues.remove("is_new_version");

                performLogin(userValues, type);
                break;


            default:
                break;
        }
    }

    /**
     * This resets the family list, reloads the role and asks for the stored
     * User. The header is filled later, when onDataLoaded receives the rows.
     */
    private void loadUser()
    {
        familyList = new ArrayList<>();
        userType = PreferenceService.getInstance().getString("UserType");

        DatabaseOperations.executeLoad(BaseNavigationTransportActivity.this,
                R.string.getUser, "");
    }

    /**
     * Every listed item except history is hidden. Refresh, logout and user management are not
     * touched here, so they keep whatever visibility the menu resource gives them.
     */
    private void configureMenu()
    {
        feedbackMenuItem = navigationView.getMenu().findItem(R.id.nav_console_feedback);
        paymentMenuItem = navigationView.getMenu().findItem(R.id.nav_payment);
        switchMenuItem = navigationView.getMenu().findItem(R.id.nav_switch);
        switchWardMenuItem = navigationView.getMenu().findItem(R.id.nav_switch_ward);
        settingsMenuItem = navigationView.getMenu().findItem(R.id.nav_settings);
        refreshMenuItem = navigationView.getMenu().findItem(R.id.nav_refresh);
        historyMenuItem = navigationView.getMenu().findItem(R.id.nav_history);
        aboutMenuItem = navigationView.getMenu().findItem(R.id.nav_about);
        changePasswordMenuItem = navigationView.getMenu().findItem(R.id.nav_change_password);

        // hide all and display it
        // as per need

        feedbackMenuItem.setVisible(false);
        settingsMenuItem.setVisible(false);
        aboutMenuItem.setVisible(false);
        changePasswordMenuItem.setVisible(false);
        switchMenuItem.setVisible(false);
        switchWardMenuItem.setVisible(false);

        historyMenuItem.setVisible(true);

        paymentMenuItem.setVisible(false);
    }

    private void clearLocalData() {
        // Uses the current domain with "DELETE_ALL"; it runs right after the full database clear
        // in performLogin.
        DatabaseOperations.saveObject(domain, "DELETE_ALL");
    }

    private void openMainTransport() {
        Intent intent =
                new Intent(BaseNavigationTransportActivity.this,
                MainTransportActivity.class);

        // The "REFRESH" extra is always sent, even when the login was a switch.
        intent.putExtra("type", "REFRESH");
        startActivity(intent);
    }

    //////////////////// View related /////////////////////

    private void loadProfileImage()
    {
        // Relies on userImage and profileImage having been looked up by updateNavHeader or by the
        // null-data branch of onDataLoaded. Both views are built with the blank_user drawable in
        // their request options.
        String profileBase64 = PreferenceService.getInstance().getString("profile_image");
        RequestBuilder<Drawable> multiTypeRequest = null;
        ImageView tempImageView;

        if(profileBase64 != null && profileBase64.length() > 0)
        {
            userImage.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.VISIBLE);

            // a plain file key is turned into a full url

            if(!profileBase64.contains("/file?key=") &&
                    !profileBase64.startsWith("http"))
            {
                profileBase64 = AppUtil.buildServerUrl(
                        "/file?key=" + profileBase64);
            }

            multiTypeRequest = Glide.with(this)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .placeholder(ResourcesCompat.getDrawable(getResources(),
                                            R.drawable.blank_user, null))
                    ).load(profileBase64);

            tempImageView = userImage;

            // first nav drawer
            multiTypeRequest.into(tempImageView);

            // second in my profile
            multiTypeRequest = Glide.with(this)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .placeholder(ResourcesCompat.getDrawable(getResources(),
                                            R.drawable.blank_user, null))
                    ).load(profileBase64);

            // The profile view's request is not started here; the shared into call at the end of
            // the method loads it.
            tempImageView = profileImage;
        }
        else
        {
            // Without a stored image only the drawer image is loaded, with blank_user, and the
            // visibility of both views is left unchanged.
            multiTypeRequest = Glide.with(this)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .placeholder(ResourcesCompat.getDrawable(getResources(),
                                            R.drawable.blank_user, null))
                    ).load(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.blank_user, null));

            tempImageView = userImage;
        }

        // Starts the request held last: the profile image when a picture exists, otherwise the
        // blank drawer image.
        multiTypeRequest.into(tempImageView);
    }

    /**
     * Takes the e-mail from the user row and the name from the student or employee fields,
     * depending on the role. Any role other than student, parent, teacher or admin leaves the name
     * empty. The picture always comes from the stored preference rather than from the user row.
     */
    public void updateNavHeader(User user)
    {
        View navHead = navigationView.getHeaderView(0);

        userNameView = (TextView) navHead.findViewById(R.id.tv_userName);
        TextView tv_userEmail = (TextView) navHead.findViewById(R.id.tv_userEmail);


        userImage =
                (ImageView) navHead.findViewById(R.id.iv_userImage);

        profileImage =
                (ImageView) navHead.findViewById(R.id.iv_profileImage);

        // change typeface
        userNameView.setTypeface(AppUtil.getBoldTypeface(this));
        tv_userEmail.setTypeface(AppUtil.getRegularTypeface(this));


        String userEmail = user.getEmailId();
        String userName = "";


        if(userType.equalsIgnoreCase("student") ||
                userType.equalsIgnoreCase("parent"))
        {
            user.getImage();
            userName = user.getStudentName();
        }
        else if(userType.equalsIgnoreCase("teacher") ||
                userType.equalsIgnoreCase("admin"))
        {
            user.getEmployeeImage();
            userName = user.getEmployeeName();
        }

        tv_userEmail.setText(userEmail);
        userNameView.setText(AppUtil.capitalizeWords(userName));

        // load profile image
        loadProfileImage();
    }

    public void loginAgain(String platform, String type)
    {
        // Stored before the request so that a later grant of permission request 123 can replay the
        // same action.
        pendingAction = type;

        // call api to login the user back
        requestLogin(platform, type);
    }

    /**
     * Dispatches on the model class. User rows refresh the header, and Domain rows set the domain.
     * An empty User or Domain list changes nothing. A null list falls back to the stored name,
     * shown without title casing, plus the stored picture.
     */
    @Override
    public void onDataLoaded(List<?> list, Object modelType)
    {
        if(list != null)
        {
            if(modelType == User.class)
            {
                if (list.size() > 0) {
                    user = ((User) list.get(0));
                    updateNavHeader(((User) list.get(0)));
                }
            }
            else if(modelType == Domain.class)
            {
                // Unchecked cast; it relies on the database layer returning an ArrayList of Domain
                // for this model type.
                ArrayList<Domain> domains = (ArrayList<Domain>) list;

                if(domains.size() > 0)
                {
                    domain = ((ArrayList<Domain>) list).get(0);
                }
            }
        }
        else
        {
            // no user data, show the stored name
            View navHead = navigationView.getHeaderView(0);

            userNameView =
                    (TextView) navHead.findViewById(R.id.tv_userName);

            userImage =
                    (ImageView) navHead.findViewById(R.id.iv_userImage);

            profileImage =
                    (ImageView) navHead.findViewById(R.id.iv_profileImage);

            String EmployeeName = PreferenceService.getInstance().getString("Name");

            // Keeps setText from receiving null when no name has been stored yet.
            if(EmployeeName == null)
            {
                EmployeeName = "";
            }

            userNameView.setText(EmployeeName);

            loadProfileImage();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        Intent intent;
        // Returns true for every item, handled or not, and closes the drawer afterwards when one
        // exists.
        switch (item.getItemId())
        {
            case R.id.nav_history:
                // Without the permissions AppUtil checks, the tap opens nothing here.
                if(AppUtil.checkLocationPermission(BaseNavigationTransportActivity.this))
                {
                    intent = new Intent(BaseNavigationTransportActivity.this,
                            TripHistoryActivity.class);

                    startActivity(intent);
                }

                break;

            case R.id.nav_logout:
                showConfirmDialog(getString(R.string.logout_message), true);
                break;

            case R.id.nav_user_management: // navigate user to user management activity

                intent = new Intent(BaseNavigationTransportActivity.this,
                        UserManagementActivity.class);

                startActivity(intent);
                break;

            case R.id.nav_refresh:

                // Passes a null platform so requestLogin falls back to the stored role.
                loginAgain(null, "REFRESH");
                break;
        }

        if(drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.START);
        }

        return true;
    }

    @Override
    protected void setupToolbar()
    {
        // With no toolbar or no drawer the method returns early. Then the item listener is never
        // attached and configureMenu never runs.
        if(toolbar == null) return;
        setSupportActionBar(toolbar);

        if(drawerLayout == null) return;

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string
                .navigation_drawer_close);

        drawerLayout.addDrawerListener( toggle );
        toggle.syncState();

        if(getSupportActionBar() != null)
        {
            // An empty or missing stored school name falls back to the default school_name string.
            String SchoolName = PreferenceService.getInstance().getString("SchoolName");

            if(SchoolName != null && !TextUtils.isEmpty(SchoolName))
            {
                getSupportActionBar().setTitle(SchoolName);
            }
            else
            {
                getSupportActionBar().setTitle(R.string.school_name);
            }

            // change toolbar font
            View view = toolbar.getChildAt(0);
            if (view instanceof TextView)
            {
                TextView tv = (TextView) view;
                tv.setTypeface(AppUtil.getRegularTypeface(BaseNavigationTransportActivity.this));
                tv.setTextColor(Color.WHITE);
            }
        }

        navigationView.setNavigationItemSelectedListener(this);

        configureMenu();
    }

    @Override
    public void onBackPressed()
    {
        // Without a drawer layout back behaves as normal. Otherwise the result of the drawerLayout
        // query at START decides between closing the drawer and the default back action.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadUser();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // The user is reloaded here too, so a reused instance refreshes its header when a new
        // intent arrives.
        loadUser();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode)
        {
            // Only request code 123 is handled, and only when the first result is a grant. Among
            // pending actions only "REFRESH" is replayed.
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    switch (pendingAction)
                    {
                        case "REFRESH":

                            loginAgain(null, "REFRESH");
                            break;
                    }

                }
                break;
        }
    }

}
