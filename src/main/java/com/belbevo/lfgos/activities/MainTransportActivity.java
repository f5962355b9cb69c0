/*
 * Always places a fresh DashboardFragment in fragment_container when created and replaces it again
 * for REFRESH, MEETING_REMARK or NEW_SMS intents. On each resume or new intent it may trigger a
 * REFRESH login action, depending on the stored PrevVersionCode. New intents also run the same
 * day-limited version check and update dialog as MainActivity, sharing the
 * appUpdateLastDisplayedTime preference and ServerData.enabled. When permission request 120 is
 * granted, it starts bus attendance on the dashboard after a delay if GPS is on, or else shows the
 * GPS settings dialog.
 */
package com.belbevo.lfgos.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.fragments.DashboardFragment;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.belbevo.lfgos.utils.VersionChecker;
import com.ftinc.scoop.Scoop;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainTransportActivity extends BaseNavigationTransportActivity {

    public static String actionType = "";
    public static String itemId = "";
    boolean isGridMode = true;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    private String userType3;
    private AlertDialog updateDialog;
    private String appUpdateOptional = "";

    /**
     * Builds the update prompt naming latestVersionName; it is non-cancelable, and Later is
     * visible only when isAppUpdateOptional equals "1", ignoring case, so otherwise Update is the
     * only way out.
     */
    private void showUpdateDialog(String latestVersionName) {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_app_update, null);
        updateDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        updateDialog.setView(dialogView);
        updateDialog.setCancelable(false);

        appUpdateOptional = PreferenceService.getInstance().getString("isAppUpdateOptional");
        TextView tvTitle = dialogView.findViewById(R.id.tv_titleMain);
        TextView tvBody = dialogView.findViewById(R.id.tvInfo);
        TextView tvVersion = dialogView.findViewById(R.id.tvVersionInfo);
        CheckBox cbIgnore = dialogView.findViewById(R.id.cbIgnore);
        TextView tvUpdate = dialogView.findViewById(R.id.btn_Update);
        TextView tvLater = dialogView.findViewById(R.id.btnLater);

        tvLater.setVisibility((appUpdateOptional != null && appUpdateOptional.length() > 0 && appUpdateOptional.equalsIgnoreCase("1"))? View.VISIBLE : View.GONE);

        tvTitle.setTypeface(AppUtil.getBoldTypeface(this));
        tvUpdate.setTypeface(AppUtil.getBoldTypeface(this));
        tvLater.setTypeface(AppUtil.getBoldTypeface(this));
        tvBody.setTypeface(AppUtil.getRegularTypeface(this));
        tvVersion.setTypeface(AppUtil.getBoldTypeface(this));
        cbIgnore.setTypeface(AppUtil.getRegularTypeface(this));

        final int stringId = getApplicationInfo().labelRes;
        // labelRes is 0 when the label is not a string resource, and then nonLocalizedLabel
        // supplies the app name shown in the version line.
        String app_name = stringId == 0 ? getApplicationInfo().nonLocalizedLabel.toString() : getString(stringId);
        tvVersion.setText("New Version: "+ app_name +" "+latestVersionName);

        cbIgnore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Clearing the static ServerData.enabled flag stops checkAppVersion, and
                // MainActivity's check too, until the box is unticked.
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
                // The stored dd/MM/yyyy date makes checkAppVersion skip checks until at least one
                // whole day has passed.
                PreferenceService.getInstance().putString("appUpdateLastDisplayedTime", AppUtil.formatNow("dd/MM/yyyy"));
                updateDialog.dismiss();
            }
        });

        updateDialog.show();
    }

    private void handleIntent(Intent intent) {
        if (intent.hasExtra("ACTION_TYPE")) {
            actionType = intent.getStringExtra("ACTION_TYPE");
        }
        if (intent.hasExtra("ID")) {
            itemId = intent.getStringExtra("ID");
        }
        if(intent.hasExtra("type")) {
            String type = intent.getStringExtra("type");
            // Only these types, compared ignoring case, replace the dashboard with a new instance;
            // other types leave the screen as it is.
            if (type.equalsIgnoreCase("REFRESH") ||
                    type.equalsIgnoreCase("MEETING_REMARK") ||
                    type.equalsIgnoreCase("NEW_SMS") ||
                    type.equalsIgnoreCase("REFRESH")) {
                showFragment(DashboardFragment.newInstance(), false);
            }
        }
    }

    private void checkAppVersion() {
        boolean shouldCheckVersion = true;

        // After "Later" was chosen, check again only from the next day on
        String today = AppUtil.formatNow("dd/MM/yyyy");
        String lastDisplayed = PreferenceService.getInstance().getString("appUpdateLastDisplayedTime");
        // No stored date lets the check run. A stored date one day before today gives 86,400,000
        // ms and diffDays 1, so the check runs; the same day, a later date or a parse failure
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
                        String[] newParts = {};
                        if (latestVersionName != null && latestVersionName.length() > 0) {
                            newParts = latestVersionName.split("\\.");
                        }
                        // Major, minor and patch are compared as integers, going deeper only while
                        // the parts are equal and both have that part; against 9.1.28, latest 9.2.0
                        // prompts, while 9.1 or 9.1.3 does not.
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
                                showUpdateDialog(latestVersionName);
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
     * Triggers a REFRESH login action when PrevVersionCode is 0 (also the value when it is
     * missing) or between 1 and 4; 5 or more, or a negative value, does nothing. For example, a
     * stored 3 refreshes and 7 does not.
     */
    private void configureMenu() {

        int prevVersionCode = PreferenceService.getInstance().getInt("PrevVersionCode");
        if(prevVersionCode == 0){
            loginAgain("", "REFRESH");
        } else {
            if(prevVersionCode > 0 && prevVersionCode < 5){
                loginAgain("", "REFRESH");
            }
        }
    }

    /**
     * Always installs the passed fragment in fragment_container after the loop; the flag only
     * decides whether the transaction gets the extra addToBackStack(null) call before commit().
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        // Pop back stack entries while they are dashboard fragments
        for (int entry = 0; entry < getSupportFragmentManager().getBackStackEntryCount(); entry++) {
            if (getSupportFragmentManager().getFragments().get(entry) instanceof DashboardFragment) {
                getSupportFragmentManager().popBackStack();
            } else {
                break;
            }
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack((String) null);
        }
        fragmentTransaction.commit();
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both Scoop calls run before setContentView, ahead of any views being created.
        Scoop.getInstance().bind(this);
        Scoop.getInstance().apply(this);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        setupToolbar();

        userType3 = PreferenceService.getInstance().getString("UserType");
        // The dashboard is shown before the launch intent is handled, so a matching type there
        // replaces it with another new instance.
        showFragment(DashboardFragment.newInstance(), false);

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        // Runs after handleIntent, so the refresh and version check happen once the new extras are
        // stored.
        configureMenu();
        checkAppVersion();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggles only when the container holds a DashboardFragment: grid mode uses layout 0 with
        // the list icon, and list mode uses layout 1 with the grid icon; otherwise it falls
        // through to the superclass.
        if (item.getItemId() == R.id.menu_viewType) {
            Fragment visibleFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (visibleFragment instanceof DashboardFragment) {
                DashboardFragment fragDashboard = (DashboardFragment) visibleFragment;
                if (!isGridMode) {
                    isGridMode = true;
                    item.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.list, null));
                    fragDashboard.setLayoutMode(0);
                } else {
                    isGridMode = false;
                    item.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.grid, null));
                    fragDashboard.setLayoutMode(1);
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only for request code 120 when at least one result exists and the first one is
        // granted; denials and other codes do nothing here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 120) {
            if (AppUtil.isGpsEnabled(this)) {
                // The fragment is looked up now, before the delay, so the attendance call goes to
                // whatever was in the container when permission came back.
                Fragment containerFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (containerFragment instanceof DashboardFragment) {
                            ((DashboardFragment) containerFragment).startBusAttendance();
                        }
                    }
                }, 2000);
            } else {
                GPSTracker.showGpsSettingsDialog(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The PrevVersionCode rule is applied on every resume, not only once.
        configureMenu();
    }

}
