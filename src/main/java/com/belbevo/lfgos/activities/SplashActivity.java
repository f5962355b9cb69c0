/*
 * Shows a splash screen, then picks the next screen from the stored login state and school or
 * group code. onCreate reads session values from PreferenceService and starts local database
 * loads; their onDataLoaded callbacks set userLoaded and fill banners. After a delay,
 * resolveAction either opens the vehicle route for a transport-alert notification or calls
 * navigateNext. When user data has not loaded yet, or no code is stored, domains are fetched from
 * the server. A single domain is stored as the selected one; several domains either reuse a saved
 * selection, reset the session and rerun the splash cycle, or open a domain chooser.
 */
package com.belbevo.lfgos.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.MultipleDomain;
import com.belbevo.lfgos.domains.SchoolImages;
import com.belbevo.lfgos.domains.VehicleTracking;
import com.belbevo.lfgos.domains.tables.BannerInfo;
import com.belbevo.lfgos.domains.tables.DashboardItem;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;
import com.belbevo.lfgos.services.GlobalService;
import com.belbevo.lfgos.services.VehicleTrackingService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener,
        Listeners.DialogListener {
    /**
     * Filled from the local database by onDataLoaded and written back in loadBanners; each
     * loadSession replaces it with a new empty list.
     */
    public ArrayList<BannerInfo> banners;
    private ServerData serverData;
    private boolean loggedIn;
    /**
     * Set once the user or dashboard items arrive from the local database; while it is false,
     * navigateNext fetches domains instead of opening the main screen.
     */
    private boolean userLoaded;
    private String userType;

    @BindView(R.id.ivSplash)
    ImageView ivSplash;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private String schoolImages;
    private boolean started = false;

    private Handler handler;
    /**
     * Taken from the launch intent's "type" extra. Empty means a normal start, and navigateNext
     * turns empty into "SPLASH" before passing it on.
     */
    private String notificationType = "";
    private String userId = "";

    private String schoolCode;
    /**
     * Milliseconds before proceed runs; scheduleProceed raises it to 9000 when the info code is
     * 122, and the raised value stays for later passes.
     */
    private int splashDelay = 3000;


    /**
     * Fetches the domain list for the stored school code, or for the code the user entered when
     * the info code is 1, and stores the chosen domain's settings. With no stored code it clears
     * the login state and reruns the splash cycle.
     */
    private void loadDomains() {

        if (schoolCode != null && (schoolCode.length() > 0)) {
            // The cached display name and profile image are cleared up front, whatever the
            // response turns out to be.
            PreferenceService.getInstance().putString("Name", null);
            PreferenceService.getInstance().putString("profile_image", null);
            Call<MultipleDomain> loginCall = null;
            if (ServerData.getInfoCode() == 1) {
                String enterSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
                loginCall = GlobalService.getGlobalApi().fetchDomains(enterSchoolCode, null, "1");
            } else {
                loginCall = GlobalService.getGlobalApi().fetchDomains(null, schoolCode, "1");
            }
            loginCall.enqueue(new Callback<MultipleDomain>() {
                @Override
                public void onFailure(Call<MultipleDomain> call, Throwable t) {
                    handleError(t, SplashActivity.this);
                    // A failure message equal to "timeout" in any letter case selects the timeout
                    // text; anything else, including a null message, shows the generic error.
                    // Nothing navigates afterwards, so the splash stays on screen.
                    showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<MultipleDomain> call, Response<MultipleDomain> response) {
                    MultipleDomain domainResponse = response.body();
                    if (domainResponse != null) {
                        if (domainResponse.getDomainSize() != 0) {
                            // Exactly one domain: it is saved to the database with the
                            // "DELETE_ALL" mode and as SelectedDomain in preferences, and both
                            // circular badge backups are reset.
                            if (domainResponse.getDomainSize() == 1) {
                                PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(domainResponse));
                                Domain domain = domainResponse.getDomains().get(0);
                                DatabaseOperations.saveObject(domain, "DELETE_ALL");
                                PreferenceService.getInstance().putString("mainCircularsBackupForBadge", null);
                                PreferenceService.getInstance().putString("previousCircularsBackupForBadge", null);

                                PreferenceService.getInstance().putString("SelectedDomain", new Gson().toJson(domain));

                                String feeTemplate = domain.getSchoolDetail().getFeeTemplate();
                                // Empty strings are stored as null, so "" and null end up the same
                                // in preferences; the payment link below is treated the same way.
                                feeTemplate = feeTemplate != null && !TextUtils.isEmpty(feeTemplate)
                                        ? feeTemplate : null;
                                PreferenceService.getInstance().putString("FeeTemplateForPayment",
                                        feeTemplate);

                                String onlinepay_url = domain.getSchoolDetail().getDirectOnlinePaymentLink();
                                onlinepay_url = onlinepay_url != null && !TextUtils.isEmpty(onlinepay_url)
                                        ? onlinepay_url : null;
                                PreferenceService.getInstance().putString("Direct_online_payment_link",
                                        onlinepay_url);
                                // Points ServerData at the selected domain's server.
                                serverData.setServerUrl(domain.getDomain());

                                // Reuses the user-management JSON and the banners loaded at
                                // startup for the selected domain. loadSchoolImages gets (false,
                                // true, true) here and (true, true, true) on the saved-position
                                // path.
                                loadUserManagement();
                                loadBanners();
                                PreferenceService.getInstance().putString("SchoolName", domain.getSchoolDetail().getSchoolName());
                                loadSchoolImages(false, true, true);
                            } else {
                                PreferenceService.getInstance().putString("mainCircularsBackupForBadge", null);
                                PreferenceService.getInstance().putString("previousCircularsBackupForBadge", null);
                                PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(domainResponse));

                                List<Domain> domainList = new ArrayList<>();
                                if (domainResponse.getDomains() != null && domainResponse.getDomains().size() > 0) {
                                    domainList.addAll(domainResponse.getDomains());
                                }
                                LogUtils.logError(LibraryInfoActivity.class.getSimpleName(), ")))) Refilled domain List Size: " + domainList.size());

                                loadUserManagement();
                                loadBanners();
                                // Several domains: the saved SelectedDomainPosition is reused only
                                // when it is present and falls inside the list. For example, "2"
                                // with three domains picks the third one, while "3" falls through
                                // to the reset branch.
                                if (PreferenceService.getInstance().getString("SelectedDomainPosition") != null
                                        && Integer.parseInt(PreferenceService.getInstance()
                                        .getString("SelectedDomainPosition")) < domainList.size()) {
                                    Domain domain = domainList.get(Integer.parseInt(PreferenceService.getInstance()
                                            .getString("SelectedDomainPosition")));
                                    DatabaseOperations.saveObject(domain, "DELETE_ALL");
                                    PreferenceService.getInstance().putString("SelectedDomain", new Gson().toJson(domain));

                                    String feeTemplate = domain.getSchoolDetail().getFeeTemplate();
                                    feeTemplate = feeTemplate != null && !TextUtils.isEmpty(feeTemplate)
                                            ? feeTemplate : null;
                                    PreferenceService.getInstance().putString("FeeTemplateForPayment",
                                            feeTemplate);

                                    ServerData.getInstance().setServerUrl(domain.getDomain());

                                    PreferenceService.getInstance().putString("SchoolName", domain.getSchoolDetail().getSchoolName());
                                    loadSchoolImages(true, true, true);
                                } else {
                                    // No usable saved position: the user is logged out and the
                                    // stored code and images are cleared. loadSession then rereads
                                    // these now-empty values, and the rerun cycle takes
                                    // navigateNext into its not-logged-in branch.
                                    PreferenceService.getInstance().putBoolean("IsLoggedIn", false);
                                    PreferenceService.getInstance().putString("UserId", null);
                                    PreferenceService.getInstance().putString("SchoolCodeOrGroupId", null);
                                    PreferenceService.getInstance().putString("SchoolImagesList", null);

                                    loadSession();

                                    loadSplashImage();
                                    scheduleProceed();
                                }
                            }
                        } else {
                            // An empty domain list, like a null body below, only shows a toast and
                            // leaves the splash on screen.
                            showToast(getString(R.string.noData));
                        }
                    } else {
                        showToast(getString(R.string.resultNull));
                    }
                }
            });

        } else {
            // Logged in but without a stored code: the session is reset and the cycle reruns
            // exactly as in the no-position branch above.
            PreferenceService.getInstance().putBoolean("IsLoggedIn", false);
            PreferenceService.getInstance().putString("UserId", null);
            PreferenceService.getInstance().putString("SchoolCodeOrGroupId", null);
            PreferenceService.getInstance().putString("SchoolImagesList", null);

            loadSession();

            loadSplashImage();
            scheduleProceed();
        }
    }

    /**
     * Writes the banners read at startup back through the database with the "DELETE_ALL" mode; a
     * null or empty list skips the save entirely.
     */
    private void loadBanners() {
        if (banners != null && banners.size() > 0) {
            DatabaseOperations.saveList(banners, "DELETE_ALL", DatabaseUtils.BANNER_INFO_CLASS);
        }
    }

    /**
     * Parses the UserManagementList JSON kept in preferences and saves the entries with the
     * "DOMAIN_SELECTED_DATA" mode. The TypeToken is needed because List<UserManagement> loses its
     * element type at runtime. Null text, empty text or an empty parsed list saves nothing.
     */
    private void loadUserManagement() {
        String listAsString = PreferenceService.getInstance().getString("UserManagementList");
        if (listAsString != null) {
            if (!listAsString.isEmpty()) {
                Type listType = new TypeToken<List<UserManagement>>() {
                }.getType();
                List<UserManagement> userManagementList = new Gson().fromJson(listAsString, listType);
                if (userManagementList != null && userManagementList.size() > 0) {
                    DatabaseOperations.saveList(userManagementList, "DOMAIN_SELECTED_DATA", DatabaseUtils.USER_MANAGEMENT_CLASS);
                }
            }
        }
    }

    /**
     * Fetches domains for the code returned by serverData.getInfo. navigateNext calls this when no
     * school code is stored and the info code is not 1.
     */
    private void loadDomainsByGroup() {
        Call<MultipleDomain> loginCall = null;

        loginCall = GlobalService.getGlobalApi().fetchDomains(null, serverData.getInfo(this), "1");

        loginCall.enqueue(new Callback<MultipleDomain>() {
            @Override
            public void onFailure(Call<MultipleDomain> call, Throwable t) {
                handleError(t, SplashActivity.this);
                showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
            }

            @Override
            public void onResponse(Call<MultipleDomain> call, Response<MultipleDomain> response) {

                MultipleDomain domainResponse = response.body();

                if (domainResponse != null) {

                    if (domainResponse.getDomainSize() != 0) {

                        if (domainResponse.getDomainSize() == 1) {
                            PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(domainResponse));

                            Domain domain = domainResponse.getDomains().get(0);
                            DatabaseOperations.saveObject(domain, "DELETE_ALL");

                            PreferenceService.getInstance().putString("SelectedDomain", new Gson().toJson(domain));

                            String feeTemplate = domain.getSchoolDetail().getFeeTemplate();
                            feeTemplate = feeTemplate != null && !TextUtils.isEmpty(feeTemplate)
                                    ? feeTemplate : null;
                            PreferenceService.getInstance().putString("FeeTemplateForPayment",
                                    feeTemplate);

                            serverData.setServerUrl(domain.getDomain());

                            // Single domain: the group code becomes the stored SchoolCodeOrGroupId
                            // and the temporary code is cleared.
                            PreferenceService.getInstance().putString("SchoolCodeOrGroupId", serverData.getInfo(SplashActivity.this));
                            PreferenceService.getInstance().putString("TemporarySchoolCodeOrGroupId", null);

                            PreferenceService.getInstance().putString("SchoolName", domain.getSchoolDetail().getSchoolName());

                            // The terms URL is stored only when non-empty; otherwise any earlier
                            // value is kept.
                            if (domain.getSchoolDetail().getOnlinePayTncUrl() != null && !domain.getSchoolDetail().getOnlinePayTncUrl().isEmpty())
                                PreferenceService.getInstance().putString("onlinepayTncUrl", domain.getSchoolDetail().getOnlinePayTncUrl());

                            loadSchoolImages(false, true, false);
                        } else {
                            // Several domains: both codes are cleared, and the full list is left
                            // in CompleteDomainList for SelectDomainActivity, which replaces the
                            // splash.
                            PreferenceService.getInstance().putString("SchoolCodeOrGroupId", null);
                            PreferenceService.getInstance().putString("TemporarySchoolCodeOrGroupId", null);
                            PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(domainResponse));
                            startActivity(new Intent(getBaseContext(), SelectDomainActivity.class));
                            finish();
                        }
                    } else {
                        showToast(getString(R.string.noData));
                    }
                } else {
                    showToast(getString(R.string.resultNull));
                }
            }
        });
    }

    /**
     * Runs after the splash delay; the intent's type is read at this point and resolveAction
     * branches on it.
     */
    private void proceed() {
        readIntentType();
        resolveAction();
    }

    /**
     * With the default delay, proceed runs 3000 ms after this call. Posting on the handler field
     * lets onDestroy cancel it.
     */
    private void scheduleProceed() {
        if (ServerData.getInfoCode() == 122) {
            splashDelay = 9000;
        }
        handler.postDelayed(() -> proceed(), splashDelay);
    }

    /**
     * Info code 122 plays a bundled GIF asset and hides the progress bar. Otherwise the progress
     * bar is shown and Glide loads the image URL from the cached SchoolImages JSON. A JSON entry
     * without a URL falls back to the splash drawable; with no cached JSON the layout's image is
     * left as it is.
     */
    private void loadSplashImage() {
        RequestBuilder<Drawable> requestBuilder;
        String url;
        if (ServerData.getInfoCode() == 122) {
            progressBar.setVisibility(View.GONE);
            url = "file:///android_asset/sanskriti_splash.gif";
            requestBuilder = Glide.with(this).load(url);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            if (schoolImages != null && !TextUtils.isEmpty(schoolImages)) {
                // The local SchoolImages object shadows the string field, so the field is read as
                // this.schoolImages.
                SchoolImages schoolImages = new Gson().fromJson(this.schoolImages, SchoolImages.class);
                String schoolImageURL = schoolImages.getImageUrl();
                if (schoolImageURL != null && !TextUtils.isEmpty(schoolImageURL)) {
                    url = AppUtil.buildServerUrl(schoolImageURL);
                    requestBuilder = Glide.with(this).load(url);
                } else {
                    ivSplash.setImageResource(R.drawable.splash);
                    return;
                }
            } else {
                return;
            }
        }
        requestBuilder.into(ivSplash);
    }

    /**
     * Reads login state, user id, school code and cached images from preferences, then starts the
     * user load at once and the dashboard load 200 ms later. Both results arrive in onDataLoaded.
     */
    private void loadSession() {
        serverData = ServerData.getInstance();
        loggedIn = PreferenceService.getInstance().getBoolean("IsLoggedIn");
        userType = PreferenceService.getInstance().getString("UserType");
        // Alumni are identified by their stored username instead of UserId.
        if (userType != null && userType.equalsIgnoreCase("alumni"))
            userId = PreferenceService.getInstance().getString("username");
        else
            userId = PreferenceService.getInstance().getString("UserId");

        schoolCode = PreferenceService.getInstance().getString("SchoolCodeOrGroupId");
        schoolImages = PreferenceService.getInstance().getString("SchoolImagesList");

        // A new list on each call, so banners from an earlier pass are dropped before new data
        // arrives.
        banners = new ArrayList<>();
        DatabaseOperations.executeLoad(this, R.string.getUser, "");

        // The dashboard screen type is "SWITCHED_TEACHER_DASHBOARD" when Admin_Or_Teacher is
        // "teacher" in any letter case, and "DASHBOARD" otherwise.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String teacher = PreferenceService.getInstance().getString("Admin_Or_Teacher");
                String screenType = "DASHBOARD";
                if (teacher != null && teacher.equalsIgnoreCase("teacher")) {
                    screenType = "SWITCHED_TEACHER_DASHBOARD";
                }
                DatabaseOperations.executeLoad(SplashActivity.this, R.string.getDashboardItems, screenType);
            }
        }, 200);
    }

    private void readIntentType() {
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            notificationType = intent.getStringExtra("type");
        }
    }

    /**
     * "UpdateStudentApp" does nothing, so the splash stays open. "Transport Alert" opens the
     * vehicle route. Every other value, including the empty default, goes through navigateNext.
     */
    private void resolveAction() {
        switch (notificationType) {
            case "UpdateStudentApp":
                break;
            case "Transport Alert":
                checkTransportAlert();
                break;
            default:
                navigateNext();
        }
    }

    /**
     * Below Android M there are no runtime permissions, so the fetch runs at once. Otherwise it
     * runs only if both the location and storage checks pass; a grant later arriving with request
     * code 120 retries it.
     */
    @RequiresApi
    private void checkTransportAlert() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || AppUtil.checkLocationPermission(this) && AppUtil.checkStoragePermission(this)) {
            fetchVehicleTracking();
        }
    }

    /**
     * Sends the stored StudentProfileId as "studentprofileid". When the response lists marking
     * places, VehicleTrackingActivity opens with them as parcelables. The splash is not finished
     * here, so it stays in the back stack. A null body shows nothing and an empty list shows a
     * no-data toast; the progress dialog is hidden on both success and failure.
     */
    private void fetchVehicleTracking() {
        if (AppUtil.isNetworkAvailable(this)) {
            int studentId = PreferenceService.getInstance().getInt("StudentProfileId");
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("studentprofileid", studentId);
            showProgress(this);

            VehicleTrackingService.getVehicleTrackingApi().getVehicleTracking(parameters).enqueue(new Callback<VehicleTracking>() {
                @Override
                public void onFailure(Call<VehicleTracking> call, Throwable t) {
                    hideProgress();
                    showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<VehicleTracking> call, Response<VehicleTracking> response) {
                    hideProgress();
                    VehicleTracking vehicleTrackingResponse = null;
                    if (response != null && (vehicleTrackingResponse = response.body()) != null) {
                        ArrayList<VehicleTracking.VehicleTrackingData> trackingData = vehicleTrackingResponse.getMarkingPlaces();
                        if (trackingData != null && trackingData.size() > 0) {
                            Intent intent = new Intent(SplashActivity.this, VehicleTrackingActivity.class);
                            intent.putParcelableArrayListExtra("LAT_LONG_DATA", trackingData);
                            intent.putExtra("ACTION_TYPE", "VEHICLE_ROUTE_BY_LAT_LANG");
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, 0);
                        } else {
                            showToast(getString(R.string.no_data_available));
                        }
                    }
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Logged in with a user id: once local user data has loaded, transport in-charge users go to
     * MainTransportActivity and everyone else to MainActivity, each with the notification type;
     * before that load, domains are fetched instead. Logged in without an id goes to the guest
     * screen. Not logged in: a stored code leads to login; with no code, info code 1 opens
     * SchoolCodeActivity and any other code fetches the group's domains.
     */
    private void navigateNext() {

        Intent intent = null;

        if (loggedIn) {
            if (!TextUtils.isEmpty(userId)) {
                if (!userLoaded) {
                    loadDomains();
                    return;
                }

                if (TextUtils.isEmpty(notificationType)) {
                    notificationType = "SPLASH";
                }

                if (userType.equalsIgnoreCase("transport_incharge"))
                    intent = new Intent(getBaseContext(), MainTransportActivity.class).putExtra("type", notificationType);
                else
                    intent = new Intent(getBaseContext(), MainActivity.class).putExtra("type", notificationType);
            } else {
                intent = new Intent(getBaseContext(), GuestUserMainActivity.class);
            }
        } else {
            if (schoolCode == null || TextUtils.isEmpty(schoolCode)) {
                LogUtils.logInfo("", "::::: Schoolcode or groupid: " + schoolCode);
                ServerData.setVodafoneCheck(false);
                if (ServerData.getInfoCode() != 1) {
                    loadDomainsByGroup();
                    return;
                } else {
                    intent = new Intent(getBaseContext(), SchoolCodeActivity.class);
                }
            } else {
                intent = new Intent(getBaseContext(), LoginActivity.class);
            }
        }

        // The splash is finished so that back does not return to it.
        startActivity(intent);
        finish();
    }

    /**
     * Confirming this activity's dialog ends the whole process with exit status 1.
     */
    @Override
    public void onDialogPositive(DialogInterface dialog) {
        dialog.dismiss();
        System.exit(1);
    }

    @Override
    public void onDialogNegative(DialogInterface dialog) {
    }

    @Override
    public void onCommonAction(Object action) {

    }

    @Override
    public void onCommonActionWithData(Object data, Object action) {

    }


    /**
     * reference tells which load finished. A User result, or the first DashboardItem result, sets
     * userLoaded; later dashboard results return early. BannerInfo results replace the banner
     * list, and the unchecked cast depends on the loader returning BannerInfo items for that
     * reference.
     */
    @Override
    public void onDataLoaded(List<?> data, Object reference) {
        if (reference == DashboardItem.class) {
            if (userLoaded) {
                return;
            }
            userLoaded = true;
        } else if (reference == User.class) {
            userLoaded = true;
        } else if (reference == BannerInfo.class) {
            banners.clear();
            banners.addAll((Collection<? extends BannerInfo>) data);
        }
    }

    /**
     * Reads banner data from the database 300 ms after onCreate, later than the user load and the
     * 200 ms dashboard load that loadSession starts.
     */
    protected void scheduleBannerLoad() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DatabaseOperations.executeLoad(SplashActivity.this, R.string.getBannerData, "");
            }
        }, 300);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        handler = new Handler();

        // Sets the static PreferenceService.loaded flag before loadSession reads preferences.
        PreferenceService.loaded = true;
        loadSession();
        loadSplashImage();
        // The order matters: loadSession fills schoolImages, loadSplashImage reads it, and only
        // then is proceed queued.
        scheduleProceed();

        scheduleBannerLoad();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending proceed so it cannot navigate after the activity is gone. The separate
        // handlers in loadSession and scheduleBannerLoad are not cancelled here.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 120 is handled; a grant retries the vehicle fetch and a denial does
        // nothing.
        if (requestCode == 120) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                fetchVehicleTracking();
        }
    }

    /**
     * On confirm, opens a chooser with an email draft whose body is message; if no email app can
     * handle it, a toast is shown instead. Both fields must be set before the dialog fires, since
     * activity is used to start the chooser and show the toast.
     */
    static class ReportIssueByMailListener implements Listeners.DialogListener
    {

        String message;
        SplashActivity activity;

        @Override
        public void onDialogPositive(DialogInterface dialog) {
            dialog.dismiss();

                        /* Create the Intent */
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

                        /* Fill it with Data */
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Issue");
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);

                        /* Send it off to the Activity-Chooser */
            try {
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDialogNegative(DialogInterface dialog) {
            dialog.dismiss();
        }

    }
}
