/*
 * Runs the main dashboard screen. Each intent's extras are copied into static fields, and its
 * "type" decides whether the dashboard fragment is shown or refreshed. For LOGIN or REFRESH it
 * also decides whether the stored HTML banner and the app-update check run. The update check
 * compares a built-in version string with the one VersionChecker returns, then opens a
 * non-cancelable dialog. That dialog's Later button and ignore checkbox limit later checks through
 * a preference date and ServerData.enabled. userType2, set during onCreate, picks the visible menu
 * items, and notificationItem, captured when the menu is built, gets its bell icon swapped when
 * alerts and approvals come back.
 */
package com.belbevo.lfgos.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.InventoryApprovalResponse;
import com.belbevo.lfgos.domains.tables.BannerInfo;
import com.belbevo.lfgos.fragments.DashboardFragment;
import com.belbevo.lfgos.presenter.AlertAndApprovalPresenter;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.belbevo.lfgos.utils.VersionChecker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class MainActivity extends BaseNavigationActivity {

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Static, so the values from the latest intent outlive this instance; handleIntent overwrites
     * each one only when its extra is present, so an intent without it keeps the earlier value.
     */
    public static String actionType = "";
    public static String itemId = "";
    public static String notificationMessage;
    /**
     * True while the dashboard is in grid layout; onOptionsItemSelected flips it together with the
     * fragment's layout mode and the menu icon.
     */
    boolean isGridMode = true;
    /**
     * Set to this in onCreate before handleIntent runs, because loadSelectedDomain does nothing
     * while it is null.
     */
    private Context context;
    /**
     * At most one banner dialog is kept; a visible one is dismissed before a new one is built.
     */
    private Dialog bannerDialog;
    /**
     * Captured in onCreateOptionsMenu and null until then, so the alerts callback checks it before
     * tinting the icon yellow.
     */
    private MenuItem notificationItem;
    /**
     * Changed only when an intent carries SHOW_BANNER, so it otherwise keeps its last value; it
     * gates loadSelectedDomain.
     */
    private boolean showBanner;
    /**
     * Filled by updateMenuItems during onCreate and read by onCreateOptionsMenu to choose which
     * menu items are visible.
     */
    private String userType2;
    private AlertDialog updateDialog;
    private String appUpdateOptional = "";

    /**
     * Shows the HTML saved under the Banner preference in a full-screen dialog, but only when
     * context is set, showBanner is true and the string is non-empty.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadSelectedDomain() {
        if(context != null && showBanner){
            String BannerStr = PreferenceService.getInstance().getString("Banner");
            if (BannerStr != null && !TextUtils.isEmpty(BannerStr)) {
                if (bannerDialog != null && bannerDialog.isShowing()) {
                    bannerDialog.dismiss();
                    bannerDialog = null;
                }
                bannerDialog = new Dialog(context);
                bannerDialog.setCancelable(true);
                bannerDialog.setContentView(R.layout.dialog_school_banner);
                // requireNonNull makes a missing window fail here rather than later; the layout
                // must be set after setContentView so the dialog fills the screen.
                Objects.requireNonNull(bannerDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Button close = bannerDialog.findViewById(R.id.btn_close);
                CheckBox cbDontShow = bannerDialog.findViewById(R.id.cb_dontShow);
                close.setTypeface(AppUtil.getBoldTypeface(this));
                WebView webView = bannerDialog.findViewById(R.id.wv_webBanner);
                // Setting a WebViewClient keeps links opened from the banner inside this WebView
                // instead of handing them to another app.
                webView.setWebViewClient(new WebViewClient());
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.loadData(BannerStr, "text/html", "UTF-8");

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The banner is recorded only when the don't-show box is ticked: its id
                        // from preferences and the trimmed server URL are appended to the
                        // inherited banners list, the list is saved to BANNER_INFO with the
                        // DELETE_ALL option, and the banner data is loaded again.
                        if (cbDontShow.isChecked()) {
                            String bannerId = PreferenceService.getInstance().getString("BannerId");
                            BannerInfo bannerInfo = new BannerInfo();
                            bannerInfo.setBannerId(bannerId);
                            bannerInfo.setDomainUrl(ServerData.getInstance().getServerUrl().trim());
                            banners.add(bannerInfo);
                            DatabaseOperations.saveList(banners,"DELETE_ALL", DatabaseUtils.BANNER_INFO_CLASS);
                            loadBannerData();
                        }
                        // The dialog is cancelled whether or not the box was ticked.
                        bannerDialog.cancel();
                    }
                });

                // Outside touches do not close it, while setCancelable(true) still lets back
                // cancel it, so the close button is the normal exit.
                bannerDialog.setCanceledOnTouchOutside(false);
                // The show is held back unless AppUtil.isActivityValid accepts the context, which
                // guards against showing on an activity that is no longer usable.
                if (AppUtil.isActivityValid(context)) {
                    bannerDialog.show();
                }
            }
        }
    }

    /**
     * Scans every entry counted by getSupportFragmentManager().getBackStackEntryCount() for a
     * DashboardFragment. If one is found, that shown fragment is refreshed and the passed one is
     * dropped; otherwise the passed fragment goes into fragment_container through a new
     * transaction.
     */
    private void showFragment(Fragment fragment) {
        boolean isAlreadyShown = false;
        for (int entry = 0; entry < getSupportFragmentManager().getBackStackEntryCount(); entry++) {
            if (getSupportFragmentManager().getFragments().get(entry) instanceof DashboardFragment) {
                isAlreadyShown = true;
                fragment = getSupportFragmentManager().getFragments().get(entry);
                break;
            }
        }

        if (isAlreadyShown) {
            ((DashboardFragment) fragment).refreshViews();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * The extras are read before type is examined, so showBanner is already current when
     * loadSelectedDomain runs for LOGIN or REFRESH.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra("ACTION_TYPE")) {
            actionType = intent.getStringExtra("ACTION_TYPE");
        }
        if (intent.hasExtra("ID")) {
            itemId = intent.getStringExtra("ID");
        }
        if (intent.hasExtra("SHOW_BANNER")) {
            showBanner = intent.getBooleanExtra("SHOW_BANNER",false);
        }
        if(intent.hasExtra("NOTIFICATION_MESSAGE")){
            notificationMessage = intent.getStringExtra("NOTIFICATION_MESSAGE");
        }

        if (intent.hasExtra("type")) {
            String type = intent.getStringExtra("type");
            // Any of these nine types shows or refreshes the dashboard; the comparison ignores
            // case, so "login" behaves like "LOGIN".
            if (type.equalsIgnoreCase("LOGIN") ||
                    type.equalsIgnoreCase("NOTIFICATION") ||
                    type.equalsIgnoreCase("REFRESH") ||
                    type.equalsIgnoreCase("MEETING_REMARK") ||
                    type.equalsIgnoreCase("NEW_SMS") ||
                    type.equalsIgnoreCase("SWITCH_WARD") ||
                    type.equalsIgnoreCase("SWITCH_USER") ||
                    type.equalsIgnoreCase("SPLASH") ||
                    type.equalsIgnoreCase("SWITCH")) {
                showFragment(DashboardFragment.newInstance());
            }
            // Only login and refresh go on to the banner and the version check, and always after
            // the dashboard step above.
            if (type.equalsIgnoreCase("LOGIN") || type.equalsIgnoreCase("REFRESH")) {
                loadSelectedDomain();
                switchAdminTeacher();
            }
        }
    }

    /**
     * Builds the update prompt naming latestVersionName, replacing any prompt that is already
     * visible.
     */
    private void shouldShowBanner(String latestVersionName){
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_app_update, null);
        updateDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        updateDialog.setView(dialogView);
        // Not cancelable, so it closes only through Update or Later.
        updateDialog.setCancelable(false);

        appUpdateOptional = PreferenceService.getInstance().getString("isAppUpdateOptional");
        TextView tvTitle = dialogView.findViewById(R.id.tv_titleMain);
        TextView tvBody = dialogView.findViewById(R.id.tvInfo);
        TextView tvVersion = dialogView.findViewById(R.id.tvVersionInfo);
        CheckBox cbIgnore = dialogView.findViewById(R.id.cbIgnore);
        TextView tvUpdate = dialogView.findViewById(R.id.btn_Update);
        TextView tvLater = dialogView.findViewById(R.id.btnLater);

        // Later appears only when the isAppUpdateOptional preference equals "1", ignoring case;
        // any other value, empty or missing, hides it and leaves Update as the only way out.
        tvLater.setVisibility((appUpdateOptional != null && appUpdateOptional.length() > 0 && appUpdateOptional.equalsIgnoreCase("1"))? View.VISIBLE : View.GONE);

        tvTitle.setTypeface(AppUtil.getBoldTypeface(this));
        tvUpdate.setTypeface(AppUtil.getBoldTypeface(this));
        tvLater.setTypeface(AppUtil.getBoldTypeface(this));
        tvBody.setTypeface(AppUtil.getRegularTypeface(this));
        tvVersion.setTypeface(AppUtil.getBoldTypeface(this));
        cbIgnore.setTypeface(AppUtil.getRegularTypeface(this));

        final int stringId = getApplicationInfo().labelRes;
        // labelRes is 0 when the app label is not a string resource, and then nonLocalizedLabel
        // supplies the name; for example, latest 9.2.0 shows "New Version: <label> 9.2.0".
        String app_name = stringId == 0 ? getApplicationInfo().nonLocalizedLabel.toString() : getString(stringId);
        tvVersion.setText("New Version: "+ app_name +" "+latestVersionName);

        cbIgnore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Ticking ignore clears the static ServerData.enabled flag, which both update
                // checks test, so no check runs while it is false; unticking sets it back.
                ServerData.enabled = !isChecked;
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.belbevo.lfgos")));
                updateDialog.dismiss();
            }
        });

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores today's date as dd/MM/yyyy, which switchAdminTeacher compares against to
                // skip checks until at least one day has passed.
                PreferenceService.getInstance().putString("appUpdateLastDisplayedTime", AppUtil.formatNow("dd/MM/yyyy"));
                updateDialog.dismiss();
            }
        });

        updateDialog.show();
    }

    /**
     * Schedules the repeating alarm only when both showBookOverdueNotification and PFAlarmSet are
     * false; if either is true, nothing is scheduled.
     */
    private void initData() {
        boolean isNotificationAlerts = PreferenceService.getInstance().getBoolean("showBookOverdueNotification");
        boolean isPFAlarmSet = PreferenceService.getInstance().getBoolean("PFAlarmSet");
        if(!isNotificationAlerts && !isPFAlarmSet){
            AppUtil.scheduleRepeatingAlarm(this);
        }
    }

    /**
     * Besides recording the user type for the menu, it sets vibrate, sound and notification-alert
     * preferences to true when none is stored yet, so the choices made in Settings stay.
     */
    private void updateMenuItems() {
        userType2 = AppUtil.getCurrentUserType();
        if (PreferenceService.getInstance().getValue("isVibrate") == null) {
            PreferenceService.getInstance().putBoolean("isVibrate", true);
            PreferenceService.getInstance().putBoolean("isSound", true);
            PreferenceService.getInstance().putBoolean("isNotificationAlert", true);
        }
    }

    /**
     * Decides whether an update check is due and, if the fetched latest version is numerically
     * newer than the built-in one, shows the update dialog.
     */
    private void switchAdminTeacher() {
        boolean shouldCheckVersion = true;

        // After "Later" was chosen, check again only from the next day on
        String today = AppUtil.formatNow("dd/MM/yyyy");
        String lastDisplayed = PreferenceService.getInstance().getString("appUpdateLastDisplayedTime");
        // With no stored date the check proceeds. With a stored date it starts false and becomes
        // true only if both dates parse and today is at least one whole day later: one day apart
        // gives diff 86,400,000 ms and diffDays 1, the same day gives 0, and a parse failure
        // leaves it false.
        if(lastDisplayed != null && lastDisplayed.length() > 0){
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            shouldCheckVersion = false;
            try {
                Date todayDate = sdf.parse(today);
                Date lastDisplayedDate = sdf.parse(lastDisplayed);
                long diff = todayDate.getTime() - lastDisplayedDate.getTime();
                long diffDays = diff / (1000 * 60 * 60 * 24);
                if(diffDays >= 1){
                    shouldCheckVersion = true;
                    System.out.println(":::::: Diff Days: " + diffDays);
                } else {
                    shouldCheckVersion = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // All three conditions must hold: the info code is not 131, ServerData.enabled is still
        // true, and the day rule passed.
        if (ServerData.getInfoCode() != 131 && ServerData.enabled && shouldCheckVersion) {
            // The fetch runs in the background and onPostExecute compares its result on the main
            // thread, so the screen goes on meanwhile. A version part that is not a number is only
            // logged, and no dialog appears for it or on a screen destroyed by then.
            new VersionChecker() {
                @Override
                protected void onPostExecute(String latestVersionName) {
                    try {
                        String currentVersionName = "9.1.28";
                        String[] currentParts = currentVersionName.split("\\.");
                        // newParts stays empty when the latest version is null or empty, so the
                        // length test below skips the comparison.
                        String[] newParts = {};
                        if (latestVersionName != null && latestVersionName.length() > 0) {
                            newParts = latestVersionName.split("\\.");
                        }
                        // Compares major, then minor, then patch as integers, going deeper only
                        // while the parts are equal and both strings have that part. Against
                        // 9.1.28, latest 9.2.0 needs an update (minor 1 < 2), 9.1 does not (no
                        // third part), 10 does (9 < 10), and 9.1.3 does not (28 > 3 numerically).
                        if (currentParts.length > 0 && newParts.length > 0) {
                            boolean isUpdateNeeded = false;
                            int currentMajor = Integer.parseInt(currentParts[0]);
                            int newMajor = Integer.parseInt(newParts[0]);
                            if (currentMajor < newMajor) {
                                isUpdateNeeded = true;
                            } else if (currentMajor == newMajor) {
                                if (currentParts.length > 1 && newParts.length > 1) {
                                    int currentMinor = Integer.parseInt(currentParts[1]);
                                    int newMinor = Integer.parseInt(newParts[1]);
                                    if (currentMinor < newMinor) {
                                        isUpdateNeeded = true;
                                    } else if (currentMinor == newMinor) {
                                        if (currentParts.length > 2 && newParts.length > 2) {
                                            int currentPatch = Integer.parseInt(currentParts[2]);
                                            int newPatch = Integer.parseInt(newParts[2]);
                                            if (currentPatch < newPatch) {
                                                isUpdateNeeded = true;
                                            }
                                        }
                                    }
                                }
                            }
                            if (isUpdateNeeded && !isDestroyed()) {
                                shouldShowBanner(latestVersionName);
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }.execute();
        }
    }

    /**
     * Requests alerts and approvals for the stored EmployeeId, and the callback sets the bell
     * icon: yellow when the response has at least one pending approval and the notification item is visible,
     * plain otherwise.
     */
    private void loadSelectedDomainAlertsOrWardList() {
        int mEmpID = PreferenceService.getInstance().getInt("EmployeeId");
        AlertAndApprovalPresenter mPresenter = new AlertAndApprovalPresenter(this);
        mPresenter.getAlertsAndApprovals(MainActivity.this, String.valueOf(mEmpID));
        mPresenter.setListener(new Listeners.CommonListener() {
            @Override
            public void onCommonAction(Object responseObject) {

            }

            @Override
            public void onCommonActionWithData(Object responseObject1, Object responseObject2) {
                // responseObject1 is expected to be an InventoryApprovalResponse; responseObject2
                // is not used.
                InventoryApprovalResponse inventoryApprovalResponse = (InventoryApprovalResponse) responseObject1;
                if (inventoryApprovalResponse != null && inventoryApprovalResponse.getPendingApprovals() != null && inventoryApprovalResponse.getPendingApprovals().size() > 0) {
                    if (notificationItem != null && notificationItem.isVisible()) {
                        notificationItem.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.bell_yellow, null));
                    }

                } else {
                    notificationItem.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.bell, null));
                }
            }
        });
    }

    /**
     * PreferenceService.loaded works as a one-shot flag: when it is set, a REFRESH action request
     * is made once and the flag is cleared, so later calls go to openActionTarget with the stored
     * actionType.
     */
    private void showAboutDialog() {
        if (PreferenceService.loaded) {
            handleActionRequest("", "REFRESH");
            PreferenceService.loaded = false;
        } else {
            openActionTarget(actionType);
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        reloadAddedUsers();
        context = this;
        setupToolbar();
        // handleIntent runs after context is set and before updateMenuItems, so the banner can
        // show on a LOGIN or REFRESH launch.
        handleIntent(getIntent());
        updateMenuItems();
        initData();
        // The Handler is bound to the main thread's looper here, so showAboutDialog runs there 500
        // ms after onCreate returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAboutDialog();
            }
        }, 500);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        notificationItem = menu.findItem(R.id.menu_notification);
        MenuItem viewType = menu.findItem(R.id.menu_viewType);
        // Exactly one of the two items is visible: notification for admin or teacher, the
        // view-type toggle for every other user type; userType2 must already be set, which
        // onCreate ensures.
        notificationItem.setVisible(userType2.equalsIgnoreCase("admin") || userType2.equalsIgnoreCase("teacher"));
        viewType.setVisible(!userType2.equalsIgnoreCase("admin") && !userType2.equalsIgnoreCase("teacher"));
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is processed first, so the refreshed users, family list, action handling,
        // payment menu and bell icon reflect its extras.
        handleIntent(intent);
        reloadAddedUsers();
        loadFamilyList();
        showAboutDialog();
        updatePaymentMenu();
        loadSelectedDomainAlertsOrWardList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggles only when the container holds a DashboardFragment. The icon shows the other
        // layout: the list icon in grid mode 0 and the grid icon in list mode 1. For any other
        // fragment the call falls through to the superclass.
        if (item.getItemId() == R.id.menu_viewType) {
            Fragment visibleFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (visibleFragment instanceof DashboardFragment) {
                DashboardFragment fListDashboard = (DashboardFragment) visibleFragment;
                if (!isGridMode) {
                    isGridMode = true;
                    item.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.list, null));
                    fListDashboard.setLayoutMode(0);
                } else {
                    isGridMode = false;
                    item.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.grid, null));
                    fListDashboard.setLayoutMode(1);
                }
                return true;
            }
        } else if (item.getItemId() == R.id.menu_notification) {
            // Opens the alerts and approvals screen, then still falls through to the superclass.
            startActivity(new Intent(context, AlertAndApprovalsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadAddedUsers();
        // The version check runs on every resume; the daily Later rule and ServerData.enabled are
        // what keep it from prompting each time.
        switchAdminTeacher();
    }
}
