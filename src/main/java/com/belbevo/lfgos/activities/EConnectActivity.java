/*
 * Hosts the e-connect screen: it reads the request type and title from the intent, loads the user
 * row from the local database and copies its ids into fields. It then adds a single
 * EConnectViewFragment, which reads those ids through the public getters. A calendar menu item
 * opens a date picker whose chosen date is passed to that fragment, and onCommonActionWithData
 * pops the top fragment and resets the filter to today. Back presses pop one level when two
 * fragments are stacked and close the screen when only one is.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.fragments.EConnectViewFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.List;

public class EConnectActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener, Listeners.DateListener {
    private String userName;
    private String userCode;
    private String userType;
    private int schoolId;
    private int branchId;
    private int transportId;
    /**
     * Stays empty unless the intent carries a TYPE extra; fragments read it through
     * getRequestType.
     */
    private String requestType = "";
    /**
     * Teachers get the current academic year id, other users the user's own academic year id.
     */
    private String userProfileKey;
    /**
     * The last calendar opened from the menu, kept so that onDateSet can dismiss it.
     */
    private MyCalendar calendar;
    private MenuItem notificationMenuItem;
    private int studentId;
    private int classId;
    private int sectionId;
    private int studentProfileId;

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_econnect);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        loadUserInfo();
    }

    private void loadUserInfo() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        // onDataLoaded branches on userType, so it must be set by the time the user row arrives.
        userType = PreferenceService.getInstance().getString("UserType");
    }

    /**
     * Checks fragments up to the back-stack count and gives the date to the first
     * EConnectViewFragment found; with an empty back stack nothing is updated.
     */
    private void applyDateFilterToFragment(String date) {
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            Fragment fragment = getSupportFragmentManager().getFragments().get(i);
            if (fragment instanceof EConnectViewFragment) {
                EConnectViewFragment fragmentObj = (EConnectViewFragment) fragment;
                fragmentObj.setSelectedDate(date);
                break;
            }
        }
    }

    @Override
    public void onCommonActionWithData(Object value, Object obj) {
        // Pops the top fragment, shows the notification item again and resets the filter to
        // today's date in dd-MM-yyyy form.
        getSupportFragmentManager().popBackStack();
        showNotificationMenuItem();
        applyDateFilterToFragment(AppUtil.formatNow("dd-MM-yyyy"));
    }

    private void readIntentExtras() {
        String screenTitle = "";
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            requestType = intent.getStringExtra("TYPE");
        }
        if (intent.hasExtra(getString(R.string.screen))) {
            screenTitle = intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
            getSupportActionBar().setTitle(screenTitle);
        }
    }

    /**
     * Adds each fragment on top in the container and pushes it to the back stack, so the stack
     * count follows how many fragments are shown.
     */
    public void showFragment(Fragment fragmentObject, String tagString) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragmentObject, tagString);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onCommonAction(Object action) {

    }

    @Override
    public void onDateSet(Object date, Object tag) {
        // The picker delivers the date as a String, and that same text becomes the fragment's
        // filter.
        String text = (String) date;
        System.out.println("::: Selected Calendar Date: " + text);
        if (calendar != null) {
            calendar.dismiss();
        }

        applyDateFilterToFragment(text);
    }

    @Override
    public void onDataLoaded(List<?> data, Object dataType) {
        // Only the first user row is read; the fragment is added even when the list is empty, and
        // the tag check stops a repeat load from adding a second copy.
        if (dataType == User.class) {
            if (data.size() > 0) {
                userName = ((User) data.get(0)).getAcademicYearFromDate();
                userCode = ((User) data.get(0)).getAcademicYearToDate();
                schoolId = ((User) data.get(0)).getUserTypeId();
                branchId = ((User) data.get(0)).getClassSectionId();
                transportId = ((User) data.get(0)).getEmployeeId();
                studentId = ((User) data.get(0)).getStudentId();
                studentProfileId = ((User) data.get(0)).getStudentProfileId();
                classId = ((User) data.get(0)).getClassId();
                sectionId = ((User) data.get(0)).getSectionId();
                if (userType.equalsIgnoreCase("teacher")) {
                    userProfileKey = ((User) data.get(0)).getCurrentAcademicYearId();
                } else {
                    userProfileKey = ((User) data.get(0)).getAcademicYearId();
                }
            }

            // show fragment
            if (getSupportFragmentManager().findFragmentByTag(EConnectViewFragment.class.getSimpleName()) == null) {
                showFragment(EConnectViewFragment.newInstance(), EConnectViewFragment.class.getSimpleName());
            }
        }
    }

    public void showNotificationMenuItem() {
        if (notificationMenuItem != null) {
            notificationMenuItem.setVisible(true);
        }
    }

    public int getStudentId() {
        return studentId;
    }

    public int getClassId() {
        return classId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getUserProfileKey() {
        return userProfileKey;
    }

    public int getStudentProfileId() {
        return studentProfileId;
    }

    public int getTransportId() {
        return transportId;
    }

    public String getRequestType() {
        return requestType;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_econnect, menu);
        // Kept so that showNotificationMenuItem can make it visible later; it stays null until the
        // menu is created.
        notificationMenuItem = menu.findItem(R.id.menu_notification);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_calendar) {
            // No target view is passed; the chosen date comes back through onDateSet because the
            // activity is the listener.
            calendar = new MyCalendar(this, null, true, 1);
            calendar.setDateListener((Listeners.DateListener) this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With two fragments stacked, back pops the top one; with one, it closes the activity;
            // any other count uses the default handling.
            if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
                getSupportFragmentManager().popBackStack();
                return true;
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
