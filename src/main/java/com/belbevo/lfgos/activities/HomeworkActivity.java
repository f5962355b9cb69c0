/*
 * Homework screen that pages between a view fragment and, for teachers, a create fragment, with a
 * month selector above them. onCreate starts loading the local User row, reads the TYPE, DATA and
 * screen-title extras, sets the month label and builds the pager: admin student details and
 * student or parent users get only the View page, teachers get View and Create tabs. onDataLoaded
 * copies ids from the User row into fields that the getters hand out. The arrows shift monthYear
 * and pass it to the View fragment on page 0, and onCommonActionWithData resets the create form
 * and returns to page 0 on the current month.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.fragments.HomeworkCreateNewFragment;
import com.belbevo.lfgos.fragments.HomeworkViewFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ViewPagerAdapter;

import java.util.List;

public class HomeworkActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener,
        DatabaseOperations.LocalDatabase,
        Listeners.CommonListener {
    @BindView(R.id.rl_month) RelativeLayout rl_month;
    @BindView(R.id.tv_month_year) TextView       tv_month_year;
             private ViewPagerAdapter  pagerAdapter;
                                 @BindView(R.id.tv_left)  TextView    tv_left;
                                 @BindView(R.id.tv_right)  TextView    tv_right;
    private                      int        classId;
    private                      int        sectionId;
    private                      int        userBatchId;
    private                      int        userCourseId;
    private                      int        userBranchId;
    /**
     * Set only from the User row; previousMonth uses it to find the session's first month.
     */
    private                      String     sessionStart;
    private                      String     userType;
    private                      String     userDisplayName;
    /**
     * Month name shown in tv_month_year and passed to the View fragment; the year comes separately
     * from AppUtil.currentYear.
     */
    private                      String     monthYear;
    /**
     * Defaults to empty so the equalsIgnoreCase checks work when no TYPE extra is sent.
     */
    private                      String     type = "";
    @BindView(R.id.tabLayout) TabLayout          tabLayout;
    @BindView(R.id.viewPager) ViewPager          viewPager;
    private AdminStudentDetailsData studentDetails;
    /**
     * In admin mode these three come from the DATA extra; otherwise onDataLoaded fills them from
     * the User row.
     */
    private int                     adminClassId;
    private int                     adminSectionId;
    private String                  adminSession;

    /**
     * Reads the type, the student details and the screen title from the intent.
     */
    private void initIntentExtras() {

        Intent extras = getIntent();
        // For Admin
        if (extras.hasExtra("TYPE"))
            type = extras.getStringExtra("TYPE");
        if (extras.hasExtra("DATA"))
            studentDetails = extras.getParcelableExtra("DATA");

        String screenName = "";
        if (extras.hasExtra(getString(R.string.screen))) {
            screenName = extras.getStringExtra(getString(R.string.screen));
        }

        // The title changes only when a non-empty screen extra was sent and an action bar exists.
        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName)) {
            getSupportActionBar().setTitle(screenName);
        }

    }

    /**
     * Sets up the ViewPagerAdapter and sets it as the adapter of the viewPager based on the type.
     * If the type is "ADMIN_STUDENT_DETAILS", the ViewPagerAdapter will be initialized with the HomeworkViewFragment
     * titled "View" and the tabLayout will be set to GONE.
     * Otherwise setupPagerByUserType() method will be called to set up the ViewPagerAdapter accordingly.
     *
     */
    private void setupAdminOrUserPager() {
        if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            // Admin mode needs the DATA extra with numeric class and section ids, because
            // Integer.parseInt throws on anything else, including the empty string used when the
            // extra is absent.
            adminClassId = Integer.parseInt((studentDetails != null) ? studentDetails.getClassId() : "");
            adminSectionId = Integer.parseInt((studentDetails != null) ? studentDetails.getSectionId() : "");
            adminSession = studentDetails != null ? studentDetails.getAcademicYearId() : "";

            tabLayout.setVisibility(View.GONE);
            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            pagerAdapter.addFragment(HomeworkViewFragment.newInstance(), "View");
            viewPager.setAdapter(pagerAdapter);
        } else
            setupPagerByUserType();
    }

    /**
     * Sets up the ViewPager with the appropriate adapter and fragments based on the user type.
     */
    private void setupPagerByUserType() {
        // userType is set by initViews, which onCreate runs before this method.
        switch (userType) {
            case "student":
            case "parent":
                tabLayout.setVisibility(View.GONE);
                pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                pagerAdapter.addFragment(HomeworkViewFragment.newInstance(), "View");
                break;
            case "teacher":
                tabLayout.setVisibility(View.VISIBLE);
                // Tabs are shown only for teachers, the one case with two pages.
                setupTabLayout();
                pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                pagerAdapter.addFragment(HomeworkViewFragment.newInstance(), "View");
                pagerAdapter.addFragment(HomeworkCreateNewFragment.newInstance(), "Create");
                break;
            default:
                // Any other user type returns before setAdapter, leaving the pager without an
                // adapter and pagerAdapter unset.
                return;
        }
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // The 7 dp indicator height is converted to pixels, e.g. density 2.0 gives 14 px.
        tabLayout.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    /**
     * Initializes the views used in the activity by setting the typeface, text, listeners, and configurations.
     */
    private void initViews() {
        userType = PreferenceService.getInstance().getString("UserType");
        tv_left.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        tv_right.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        AppUtil.setNarrowBoldFont(tv_month_year, this);
        AppUtil.setNarrowBoldFont(tv_month_year, this);
        // This is the same call nextMonth treats as the current month, so the screen opens on it.
        monthYear = AppUtil.getShiftedMonthName(true, -1, null);
        tv_month_year.setText(monthYear + " " + AppUtil.currentYear);
        // Needed for onPageSelected to hide the month selector.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onCommonAction(Object tag) {

    }

    @Override
    public void onCommonActionWithData(Object data, Object tag) {
        // Resets the create form only when it is the visible page, then jumps to page 0, moves the
        // month back to the current one and refreshes the view fragment; the cast relies on each
        // adapter built here putting HomeworkViewFragment first.
        final Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());

        if (fragment instanceof HomeworkCreateNewFragment) {
            HomeworkCreateNewFragment addFragment = (HomeworkCreateNewFragment) fragment;
            addFragment.resetForm();
        }

        viewPager.setCurrentItem(0);

        HomeworkViewFragment viewFragment = (HomeworkViewFragment) pagerAdapter.getItem(0);
        monthYear = AppUtil.getShiftedMonthName(true, -1, null);
        tv_month_year.setText(monthYear + " " + AppUtil.currentYear);
        if (viewFragment != null) viewFragment.refreshData();
    }

    @Override
    public void onPageSelected(int position) {
        // The month navigation is hidden on the second page
        rl_month.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Passes the selected month to the HomeworkViewFragment at the first page of the viewPager.
     */
    private void refreshCurrentFragment() {
        // Always targets page 0, the view fragment, whichever page is visible.
        final Fragment fragment = pagerAdapter.getItem(0);

        if (fragment instanceof HomeworkViewFragment) {
            HomeworkViewFragment viewFragment = (HomeworkViewFragment) fragment;
            viewFragment.displayMonth(monthYear);
        }
    }

    /**
     * Changes the displayed month in the month navigation view.
     * Calls the {@link AppUtil#getMonth(boolean, int, String)} method to move the current month in the given direction.
     * Updates the {@code tv_month_year} TextView element with the new monthYear value.
     * Notifies the view fragment about the change in month by calling {@link #refreshCurrentFragment()}.
     *
     */
    private void changeMonth(int positive) {
        // nextMonth passes 0 and previousMonth passes 1; which way each moves is decided by
        // AppUtil.getShiftedMonthName.
        monthYear = AppUtil.getShiftedMonthName(false, positive, monthYear);
        tv_month_year.setText(monthYear + " " + AppUtil.currentYear);
        refreshCurrentFragment();
    }

    /**
     * Click listener for incrementing month.
     * Does not move beyond the current month.
     */
    @OnClick(R.id.tv_right)
    public void nextMonth() {
        // Forward is refused only when the shown month is the current month and
        // AppUtil.currentYear equals AppUtil.getCurrentYear(); otherwise the month advances.
        String currentMonthYear = AppUtil.getShiftedMonthName(true, -1, null);
        int currentDate = AppUtil.getCurrentYear();

        if (monthYear.equalsIgnoreCase(currentMonthYear) && AppUtil.currentYear == currentDate)
            showToast(getString(R.string.beyond_date_message));
        else
            changeMonth(0);
    }

    /**
     * Click listener for decrementing month.
     * Does not move before the start of the session.
     */
    @OnClick(R.id.tv_left)
    public void previousMonth() {
        String prevMonthYear = AppUtil.buildDateString(-1, monthYear);
        String sessionMonthYear = AppUtil.getMonthYear(sessionStart);

        // The check is skipped while the session month is empty; otherwise stepping back is
        // refused when the month before the shown one is the session start month.
        if (sessionMonthYear.length() > 0 && prevMonthYear.equalsIgnoreCase(sessionMonthYear))
            showToast(getString(R.string.details_for_current_session_message));
        else
            changeMonth(1);
    }

    @Override
    public void onDataLoaded(List<?> data, Object operationType) {
        // Compares class identity, so results for any other operation type are ignored.
        if (operationType == User.class) {
            if (data.size() > 0) {
                // Only the first row is read; an empty result leaves every field at its default.
                sessionStart = ((User) data.get(0)).getAcademicYearFromDate();
                userDisplayName = ((User) data.get(0)).getAcademicYearToDate();
                User mainUser = (User) data.get(0);
                userCourseId = mainUser.getUserTypeId();
                userBatchId = mainUser.getClassSectionId();
                userBranchId = mainUser.getEmployeeId();
                classId = mainUser.getStudentId();
                sectionId = mainUser.getStudentProfileId();

                // In admin mode the admin ids already came from the DATA extra and are not
                // overwritten; teachers get the current academic year id, other users the academic
                // year id.
                if (!type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                    adminClassId = mainUser.getClassId();
                    adminSectionId = mainUser.getSectionId();
                    adminSession = userType.equalsIgnoreCase("teacher") ? mainUser.getCurrentAcademicYearId() : mainUser.getAcademicYearId();
                }
            }
        }
    }

    /**
     * Each getter returns zero, or null for adminSession, until its value is set; type is never
     * null.
     */
    public int getSectionId() {
        return sectionId;
    }

    public int getBatchId() {
        return userBatchId;
    }

    public int getClassId() {
        return classId;
    }

    public int getCourseId() {
        return userCourseId;
    }

    public int getBranchId() {
        return userBranchId;
    }

    public String getType() {
        return type;
    }

    public int getAdminClassId() {
        return adminClassId;
    }

    public int getAdminSectionId() {
        return adminSectionId;
    }

    public String getAdminSession() {
        return adminSession;
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework);
        ButterKnife.bind(this);

        setupToolbar();
        DatabaseOperations.executeLoad(this, R.string.getUser, "");

        initIntentExtras();
        // Must run before setupAdminOrUserPager, whose pager choice reads userType.
        initViews();
        setupAdminOrUserPager();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the shared static year used in the month label whenever this screen stops.
        AppUtil.currentYear = 0;
    }

}
