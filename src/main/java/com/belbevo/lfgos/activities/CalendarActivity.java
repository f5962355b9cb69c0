/*
 * Shows a calendar screen with a month header above a tab pager that holds a monthly view and a
 * yearly view. onCreate binds the views and prepares the calendar, reads the intent extras into
 * type and studentDetails, reads the user type from preferences and builds the pager; the order
 * matters because the pager is chosen from those values. The left and right arrows shift
 * currentMonth through changeMonth, which pushes the new month name into the monthly fragment the
 * pager is showing. The academic-year date loaded into userId limits how far back the user can
 * step. The month header is visible only on the first tab, and any download is cancelled on pause.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.fragments.CalendarMonthlyViewFragment;
import com.belbevo.lfgos.fragments.CalendarMonthlyViewTeacherFragment;
import com.belbevo.lfgos.fragments.CalendarYearlyViewFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.DownloadFileTask;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ViewPagerAdapter;

import java.util.List;

public class CalendarActivity extends BaseActivity implements  ViewPager.OnPageChangeListener, DatabaseOperations.LocalDatabase {
    /**
     * Month name shown in the header; changeMonth shifts it and passes it to the monthly fragment,
     * while the year shown next to it comes from the static AppUtil.currentYear.
     */
    private String currentMonth;
    /**
     * Academic-year start date of the first loaded User, used by previousMonth as the lower bound;
     * it stays null until onDataLoaded receives a User row.
     */
    private String userId;
    /**
     * Cancelled and cleared by cancelDownload when the activity pauses.
     */
    private DownloadFileTask downloadTask;
    /**
     * Built by setupAdminViewPager or setupViewPager; the refresh methods look up the visible
     * fragment through it by the pager's current position.
     */
    private ViewPagerAdapter adapter;
    @BindView(R.id.tv_month_year)
    TextView tv_month_year;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Read from the "UserType" preference in onCreate, after the intent extras and before the
     * pager is built; "student" and "parent", compared ignoring case, select the student monthly
     * fragment, and any other value selects the teacher one.
     */
    private String userType;
    /**
     * studentId and classId are filled only in admin student detail mode and stay 0 otherwise.
     */
    private int studentId;
    private int classId;
    /**
     * Parcelable from the "DATA" extra, or null when the intent has none.
     */
    private AdminStudentDetailsData studentDetails;
    @BindView(R.id.rl_month)
    RelativeLayout rl_month;
    public final int requestCode = 123;
    /**
     * Value of the "TYPE" extra; "ADMIN_STUDENT_DETAILS" switches the pager to admin mode and
     * sends month changes to the student fragment, and the empty default keeps the other modes.
     */
    private String type = "";
    public int getStudentId ()
    {
        return studentId;
    }
    public int getClassId()
    {
        return classId;
    }

    @OnClick(R.id.tv_right)
    public void nextMonth()
    {
        // Operation code 0 is what the right arrow passes; unlike previousMonth, no bound is
        // checked here.
        changeMonth(0);
    }
    @OnClick(R.id.tv_left)
    public void previousMonth()
    {
        // stop when the previous month matches the month of the user's academic year date
        String currentMonthYear = AppUtil.buildDateString(-1,currentMonth);
        String academicYearMonthYear = AppUtil.getMonthYear(userId);
        // When userId has not loaded yet, or yields no month-year, the bound is skipped and the
        // user can step back without limit.
        if(academicYearMonthYear != null && academicYearMonthYear.length() > 0) {
            if (currentMonthYear.equalsIgnoreCase(academicYearMonthYear)) {
                showToast(getString(R.string.details_for_current_session_message));
                return;
            }
        }
        // Operation code 1 is what the left arrow passes once the bound allows it.
        changeMonth(1);
    }

    /**
     * cancel(true) lets the running task be interrupted; clearing the field afterwards means a
     * second pause does nothing.
     */
    private void cancelDownload()
    {
        if (this.downloadTask != null )
        {
            downloadTask.cancel(true);
            downloadTask = null;
        }
    }


    /**
     * Computes the new month from the current one, rewrites the header, then forwards the month to
     * whichever monthly fragment this screen's mode placed in the pager.
     */
    private void  changeMonth(int operationType)
    {
        currentMonth  = AppUtil.getShiftedMonthName(false,operationType,currentMonth);
        tv_month_year.setText(currentMonth+" "+AppUtil.currentYear);
        // Admin student detail mode uses the student fragment whatever the stored user type is,
        // matching the pager built in setupAdminViewPager.
        if(userType.equalsIgnoreCase("student")||userType.equalsIgnoreCase("parent")||type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS"))
        refreshStudentMonth();
        else
        refreshTeacherMonth();
    }



    /**
     * ButterKnife.bind must come before initCalendar, which touches the bound views, and
     * readIntentExtras plus the userType read must come before setupAdminViewPager, which branches
     * on them.
     */
    @RequiresApi @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        setupToolbar();
        initCalendar();
        readIntentExtras();
        userType = PreferenceService.getInstance().getString("UserType");
        setupAdminViewPager();


    }
    /**
     * The title is read under a key taken from a string resource, and a missing or empty title
     * leaves the toolbar title as it is.
     */
    private void readIntentExtras ()
    {
        String screen = "";
        Intent i = getIntent();
        if(i.hasExtra(getString(R.string.screen)))
        {
            screen = i.getStringExtra(getString(R.string.screen));
        }
        if(getSupportActionBar()!= null && screen != null && !TextUtils.isEmpty(screen))
        {
            getSupportActionBar().setTitle(screen);
        }
        if(i.hasExtra("TYPE"))
        {
            type = i.getStringExtra("TYPE");
        }
        if(i.hasExtra("DATA"))
        studentDetails=i.getParcelableExtra("DATA");

    }
    private void setupAdminViewPager()
    {
        // The type is written to the "AdminStudentDetails" preference every time, so opening the
        // screen in a normal mode overwrites an earlier admin value with the empty string.
        PreferenceService.getInstance().putString("AdminStudentDetails",type);
        if(type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS"))
        {

            // studentId takes the parsed class id and classId the parsed section id of
            // studentDetails.
            studentId=Integer.parseInt(studentDetails!=null?studentDetails.getClassId():"");
            classId =Integer.parseInt(studentDetails!=null?studentDetails.getSectionId():"");
            tabLayout.setVisibility(View.VISIBLE);
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(CalendarMonthlyViewFragment.newInstance(),"MONTHLY VIEW");
            adapter.addFragment(CalendarYearlyViewFragment.newInstance(),"YEARLY VIEW");
            setupTabLayout();
            viewPager.setAdapter(adapter);
        }
        else
            setupViewPager();
    }
    /**
     * Tab 0 is the monthly view (student or teacher fragment by user type) and tab 1 the yearly
     * view; onPageSelected relies on the monthly view being at position 0.
     */
    private void setupViewPager()
    {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if(userType.equalsIgnoreCase("student")||userType.equalsIgnoreCase("parent"))
            adapter.addFragment(CalendarMonthlyViewFragment.newInstance(),"MONTHLY VIEW");
        else
            adapter.addFragment(CalendarMonthlyViewTeacherFragment.newInstance(),"MONTHLY VIEW");
        adapter.addFragment(CalendarYearlyViewFragment.newInstance(),"YEARLY VIEW");
        setupTabLayout();
        viewPager.setAdapter(adapter);
    }
    private void setupTabLayout()
    {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // The 7 dp indicator height is converted to pixels with the screen density, e.g. 7 × 2.0 =
        // 14 px, with the cast dropping any fraction.
        int selectedIndicatorHeightPx = (int)(7 * getResources().getDisplayMetrics().density);
        tabLayout.setSelectedTabIndicatorHeight(selectedIndicatorHeightPx);
        tabLayout.setTabTextColors(getResources().getColor(R.color.light_gray),getResources().getColor(R.color.white));
        AppUtil.setupTabTitles(this,tabLayout,adapter);
        }

    /**
     * Starts the local User load, sets up the arrow fonts and the header, and registers this
     * activity as the pager's page listener.
     */
    private void initCalendar()
    {
        // The static year is reset before the first month is computed, so a value left by an
        // earlier screen is not reused.
        AppUtil.currentYear = 0;

        // The User rows come back through onDataLoaded with type User.class, where userId is taken
        // from the first row.
        DatabaseOperations.executeLoad(this, R.string.getUser,"");
        rl_month.setVisibility(View.VISIBLE);
        tv_left.setTypeface( AppUtil.getFontAwesomeFreeTypeface(this));
        tv_right.setTypeface( AppUtil.getFontAwesomeFreeTypeface(this));
        AppUtil.setNarrowBoldFont(tv_month_year,this);
        currentMonth = AppUtil.getShiftedMonthName(true, -1,null);
        tv_month_year.setText(currentMonth+" "+AppUtil.currentYear);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * The month header is shown only on the monthly tab at position 0 and hidden on the yearly
     * tab.
     */
    @Override
    public void onPageSelected(int position) {
        if(position == 0)
            rl_month.setVisibility(View.VISIBLE);
        else
            rl_month.setVisibility(View.GONE);

    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * The instanceof check makes this a no-op when the yearly tab is showing, since only the
     * monthly fragment accepts a month name.
     */
    private void refreshStudentMonth() {
        Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
        if(fragment instanceof CalendarMonthlyViewFragment)
        ((CalendarMonthlyViewFragment)fragment).setMonthFromName(currentMonth);
    }
    private void refreshTeacherMonth() {
        Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
        if(fragment instanceof CalendarMonthlyViewTeacherFragment)
            ((CalendarMonthlyViewTeacherFragment)fragment).setMonth(currentMonth);
    }

    /**
     * Only User results are handled; an empty list leaves userId null, which disables the
     * previousMonth bound.
     */
    @Override
    public void onDataLoaded(List<?> data, Object type) {

        if(type == User.class)
        {
            if(data.size()  > 0 )
            {
                userId = ((User)(data.get(0))).getAcademicYearFromDate();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the download when the screen leaves the foreground.
        cancelDownload();
    }

    /**
     * A static nested class holds no implicit activity reference; its activity field must be set
     * before either callback runs, because both show a Toast with it as the context.
     */
    static class DownloadToastListener implements DownloadFileTask.DownloadStatusListener
    {
        CalendarActivity activity;

        @Override public void onSuccess(Object result)
        {

            Toast.makeText(activity, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();

        }

        @Override public void onFailure(Object msg)  {

            Toast.makeText(activity, activity.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();

        }
    }

}
