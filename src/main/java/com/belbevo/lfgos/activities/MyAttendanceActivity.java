/*
 * Shows one user's attendance for one month as a seven-column calendar grid plus summary counts,
 * for students, parents, teachers and admins. onCreate binds views, reads the role and intent
 * extras, sets role-based visibility and starts at today's month by calling populateCalendar.
 * populateCalendar rebuilds the list of day strings, draws the grid at once, then asks the server
 * for that month; either fetch method stores the reply in attendanceData and redraws through
 * showCalendar and showAttendance. The month and year fields are shared state: next-month moves
 * them forward directly. Going back first loads the stored user from the local database, and
 * onDataLoaded decides whether the step back is allowed.
 */
package com.belbevo.lfgos.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.MyAttendanceAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.StudentAttendance;
import com.belbevo.lfgos.domains.TeacherAttendance;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.services.AttendanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.InternetCheck;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAttendanceActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.previous_Month)
    TextView previousMonth;
    @BindView(R.id.current_month)
    TextView currentMonth;
    @BindView(R.id.next_Month)
    TextView nextMonth;
    @BindView(R.id.pt_NumberOfDays)
    TextView presentDays;
    @BindView(R.id.tv_halfDay_Lables)
    TextView holiday_tv;

    @BindView(R.id.tv_halfDay_Holiday)
    TextView tv_halfDay_Holiday;

    @BindView(R.id.tv_lateComing)
    TextView tv_lateComing;
    @BindView(R.id.late_coming_No_of_days)
    TextView lateComingNo_tv;


    @BindView(R.id.absent_No_of_days)
    TextView absentDays;
    @BindView(R.id.leave_No_of_days)
    TextView leaveDays;
    @BindView(R.id.tv_workingDays)
    TextView workingDays;
    @BindView(R.id.pt_AnnualPercentage)
    TextView tvAnnualPercentage;
    @BindView(R.id.pt_NumberOfDays_result)
    TextView tvNoOfDaysPresent;

    @BindView(R.id.presentTV)
    TextView present_tv;

    @BindView(R.id.absentTV)
    TextView absent_tv;

    @BindView(R.id.llWorkingDaysLayout)
    LinearLayout llWorkingDaysLayout;

    @BindView(R.id.ll_lateComing)
    LinearLayout ll_lateComing;

    @BindView(R.id.llMoreAttendanceInfo)
    LinearLayout llMoreAttendanceInfo;

    @BindView(R.id.leave_tv)
    TextView leave_tv;

    @BindView(R.id.working_days_tv)
    TextView working_dat_tv;

    @BindView(R.id.p_nod_tv)
    TextView p_nod_tv;
    @BindView(R.id.a_nod_tv)
    TextView a_nod_tv;
    @BindView(R.id.h_nod_tv)
    TextView h_nod_tv;
    @BindView(R.id.l_nod_tv)
    TextView l_nod_tv;
    @BindView(R.id.late_coming_nod_tv)
    TextView lateComing_tv;

    @BindView(R.id.totalWorkingDays)
    TextView tvWorkingDays;
    @BindView(R.id.totalWorkingDaysText)
    TextView tvWorkingDaysText;
    @BindView(R.id.totalPresentDays)
    TextView tvPresentDays;
    @BindView(R.id.no_of_days)
    TextView tvNoOfDays;
    @BindView(R.id.textAnnualPercent)
    TextView tvTextAnnualPercent;

    @BindView(R.id.marketAttendance)
    TextView tvMarkAttendance;


    @BindView(R.id.calendarHeaderGrid)
    GridView calendarHeaderGrid;
    @BindView(R.id.calendar_view)
    RecyclerView calendarView;
    /**
     * Holds one "day-monthIndex-year" string per grid cell, with a zero-based month;
     * populateCalendar clears and refills it, and the adapter reads it.
     */
    private List<String> calendarDays = new ArrayList<>();

    private String userType;
    private String studentId;
    /**
     * Set from the "TYPE" extra; the value "ADMIN_STUDENT_DETAILS" switches fetching to the
     * student in the "DATA" extra and hides late coming.
     */
    private String attendanceType = "";

    /**
     * Zero-based month (0 is January) of the displayed month, kept together with currentYear.
     */
    private int currentMonthIndex;
    private int currentYear;

    /**
     * Holds a StudentAttendance or TeacherAttendance reply, or null while a month has not loaded
     * yet; it is cleared before each month change so the grid never shows another month's data.
     */
    private Object attendanceData;

    /**
     * Returns false when the displayed month is the month the academic year starts. A missing user
     * or a start date that cannot be parsed as dd-MM-yyyy also returns false, which onDataLoaded
     * treats as "cannot go back". The caller must pass a non-empty list, because only the first
     * element is read.
     */
    private Boolean isNotDisplayedMonth(List<User> users) {
        User user = users.get(0);
        if (user == null) return false;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date academicDate = null;
        try {
            academicDate = formatter.parse(user.getAcademicYearFromDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (academicDate == null) return false;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(academicDate);

        int sessionMonth = calendar.get(Calendar.MONTH);
        int sessionYear = calendar.get(Calendar.YEAR);
        return sessionMonth != currentMonthIndex || sessionYear != currentYear;
    }

    /**
     * Does not change the month itself; it starts an asynchronous local load of the user, and the
     * result arrives in onDataLoaded, which performs the step back and hides the progress started
     * here.
     */
    @OnClick(R.id.previous_Month)
    void previousMonth() {
        showProgress(this);
        DatabaseOperations.executeLoad(MyAttendanceActivity.this, R.string.getUser, "");
    }

    @OnClick(R.id.next_Month)
    void nextMonth() {
        // Compares against the real calendar date, so the grid can never move past today's month.
        int calendarCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
        if (currentMonthIndex == calendarCurrentMonth && currentYear == Calendar.getInstance().get(Calendar.YEAR)) {
            showToast("Attendance can't be fetched for upcoming months");
            return;
        }
        if (isNetworkAvailable()) {
            // Wraps December (11) to January (0) of the next year; other months just add one.
            if (currentMonthIndex == 11) {
                currentMonthIndex = 0;
                currentYear = currentYear + 1;
            } else {
                currentMonthIndex = currentMonthIndex + 1;
            }
            // Cleared before redrawing so populateCalendar's immediate showCalendar draws an empty
            // grid instead of the previous month's marks.
            attendanceData = null;
            populateCalendar();
        } else
            Toast.makeText(this, "Internet/wi-fi not available", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the date used only for the month header label; the time of day is left at the current
     * time, which the "MMMM, yyyy" pattern ignores.
     */
    private Date getFirstDayOfMonth(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return calendar.getTime();
    }


    /**
     * Fills the summary views from whichever reply type is loaded; the shared half-day/holiday
     * view gets a holiday label for students and a half-day label for employees.
     */
    private void showAttendance(Object response) {
        if (response instanceof StudentAttendance) {
            StudentAttendance.AttendanceSummary summary = ((StudentAttendance) response).getSummary();

            holiday_tv.setText(R.string.holiday);

            // With no summary object the counts keep their previous text; only the label and
            // layout visibility change.
            if (summary != null) {
                String totalPresentDays = summary.getTotalPresentDay();
                String totalWorkingDays = summary.getTotalWorkingDay();

                String pDays = summary.getCurrentMonthPresentDay();
                String wDays = summary.getCurrentMonthWorkingDay();
                String hDays = summary.getCurrentMonthHoliday();   // holiday
                String aDays = summary.getCurrentMonthAbsentDay();
                String lDays = summary.getCurrentMonthLeaveDay();

                // Each count falls back to "N/A" when missing or empty, so a partial summary still
                // fills every view.
                String presentDays = (pDays == null || TextUtils.isEmpty(pDays)) ? "N/A" :
                        MessageFormat.format("{0}", pDays);

                String halDisplay = (hDays == null || TextUtils.isEmpty(hDays)) ? "N/A" :
                        MessageFormat.format("{0}", hDays);

                String absentDays = (aDays == null || TextUtils.isEmpty(aDays)) ? "N/A" :
                        MessageFormat.format("{0}", aDays);

                String leaveDays = (lDays == null || TextUtils.isEmpty(lDays)) ? "N/A" :
                        MessageFormat.format("{0}", lDays);

                String workingDays = (totalWorkingDays == null || TextUtils.isEmpty(totalWorkingDays)) ? "N/A" :
                        MessageFormat.format("{0}", totalWorkingDays);

                String totalPresent = (totalPresentDays == null || TextUtils.isEmpty(totalPresentDays)) ? "N/A" :
                        MessageFormat.format("{0}", totalPresentDays);

                this.presentDays.setText(presentDays);
                this.tv_halfDay_Holiday.setText(halDisplay);
                this.absentDays.setText(absentDays);
                this.leaveDays.setText(leaveDays);
                this.workingDays.setText(workingDays);
                this.tvPresentDays.setText(totalPresent);

                // The percentage uses the yearly totals, not the month's counts; for example 25
                // present of 50 working gives 0.5 × 100, shown as "50.0".
                if (totalPresentDays != null && !TextUtils.isEmpty(totalPresentDays) &&
                        totalWorkingDays != null && !TextUtils.isEmpty(totalWorkingDays)) {
                    try {
                        float present = Float.parseFloat(totalPresentDays),
                                working = Float.parseFloat(totalWorkingDays);
                        float percent = present / working;
                        // Float division by zero does not throw, so the zero check is done here
                        // and shows "N/A" in place of an infinite or undefined value.
                        this.tvTextAnnualPercent.setText(working != 0 ? String.valueOf(percent * 100) : "N/A");
                    } catch (NumberFormatException e) {
                        this.tvTextAnnualPercent.setText("N/A");
                    }
                } else
                    this.tvTextAnnualPercent.setText("N/A");

            }
            // Students never see the working-days row, even if applyRoleVisibility showed it.
            llWorkingDaysLayout.setVisibility(View.GONE);
        } else if (response instanceof TeacherAttendance) {
            TeacherAttendance attendance = (TeacherAttendance) response;
            holiday_tv.setText(R.string.halfDay);

            // Late days are subtracted from present days and shown separately, so 20 present days
            // with 3 late shows 17 present and 3 late coming.
            float presentDays = (attendance.countPresentDays() - attendance.countLateComings());
            this.presentDays.setText(MessageFormat.format("{0}", presentDays));
            this.tv_halfDay_Holiday.setText(MessageFormat.format("{0}", attendance.countHalfDays()));
            this.absentDays.setText(MessageFormat.format("{0}", attendance.getTotalAbsentDays()));
            this.leaveDays.setText(MessageFormat.format("{0}", attendance.getTotalLeaveDays()));
            this.tvWorkingDaysText.setText(MessageFormat.format("{0}", attendance.getWorkingDays()));
            this.tv_lateComing.setText(MessageFormat.format("{0}", attendance.countLateComings()));

            // Employees always see the working-days row once their data arrives.
            llWorkingDaysLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the connectivity check first and makes the request only when it reports a connection.
     * The progress dialog opened here is hidden in both Retrofit callbacks.
     */
    private void fetchStudentAttendance(final Map<String, Object> params) {

        new InternetCheck(this, new InternetCheck.InternetStatus() {
            @Override
            public void onInternetStatus(Boolean isConnected, String error) {
                if (isConnected) {

                    showProgressWithMessage(MyAttendanceActivity.this, getString(R.string.getting_data));
                    AttendanceService.getAttendanceApi().getStudentAttendanceData(params).enqueue(new Callback<StudentAttendance>() {
                        @Override
                        public void onResponse(Call<StudentAttendance> call, Response<StudentAttendance> response) {
                            // Retrofit returns a null body for unsuccessful HTTP codes, so those
                            // land in the "no data" toast rather than in onFailure.
                            StudentAttendance attendanceResponse = response.body();
                            hideProgress();
                            if (attendanceResponse != null) {
                                attendanceData = attendanceResponse;
                                // Redraws the grid and the summary with the new reply.
                                showCalendar();
                            } else
                                showToast(getString(R.string.no_data_available));
                        }

                        @Override
                        public void onFailure(Call<StudentAttendance> call, Throwable t) {
                            handleError(t, MyAttendanceActivity.this);
                            hideProgress();
                            // A throwable whose message equals "timeout" (case ignored) gets the
                            // timeout text; any other failure gets the generic error text.
                            showToast(getString(
                                    (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ?
                                            R.string.time_out :
                                            R.string.an_error_occurred));
                        }
                    });

                } else
                    showToast(getString(R.string.slow_internet_or_no_internet_alert));
            }
        });
    }

    /**
     * Mirrors fetchStudentAttendance but calls the employee endpoint and stores a
     * TeacherAttendance; the same storing and redraw path follows a reply.
     */
    private void fetchTeacherAttendance(final Map<String, Object> params) {
        new InternetCheck(this, new InternetCheck.InternetStatus() {
            @Override
            public void onInternetStatus(Boolean isConnected, String error) {
                if (isConnected) {
                    showProgressWithMessage(MyAttendanceActivity.this, getString(R.string.getting_data));
                    AttendanceService.getAttendanceApi().getEmployeeAttendance(params).enqueue(new Callback<TeacherAttendance>() {
                        @Override
                        public void onResponse(Call<TeacherAttendance> call, Response<TeacherAttendance> response) {
                            hideProgress();
                            TeacherAttendance attendanceResponse = response.body();
                            if (attendanceResponse != null) {
                                attendanceData = attendanceResponse;
                                showCalendar();
                            } else
                                showToast(getString(R.string.no_data_available));
                        }

                        @Override
                        public void onFailure(Call<TeacherAttendance> call, Throwable t) {
                            handleError(t, MyAttendanceActivity.this);
                            hideProgress();
                            showToast(getString(
                                    (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ?
                                            R.string.time_out :
                                            R.string.an_error_occurred));

                        }
                    });

                } else
                    showToast(getString(R.string.slow_internet_or_no_internet_alert));
            }
        });
    }

    /**
     * Both typeface variables come from the same call, so the two groups below end up with the
     * same face.
     */
    private void applyFonts() {

        Typeface lightFont = AppUtil.getRegularTypeface(MyAttendanceActivity.this);
        Typeface regularFont = AppUtil.getRegularTypeface(MyAttendanceActivity.this);

        present_tv.setTypeface(lightFont);
        absent_tv.setTypeface(lightFont);
        holiday_tv.setTypeface(lightFont);
        leave_tv.setTypeface(lightFont);
        working_dat_tv.setTypeface(lightFont);
        currentMonth.setTypeface(lightFont);
        lateComing_tv.setTypeface(lightFont);
        tvNoOfDaysPresent.setTypeface(lightFont);
        tvAnnualPercentage.setTypeface(lightFont);
        tvWorkingDays.setTypeface(lightFont);

        p_nod_tv.setTypeface(regularFont);
        a_nod_tv.setTypeface(regularFont);
        h_nod_tv.setTypeface(regularFont);
        l_nod_tv.setTypeface(regularFont);
        lateComingNo_tv.setTypeface(regularFont);
        tvTextAnnualPercent.setTypeface(regularFont);
        tvPresentDays.setTypeface(regularFont);
        tvNoOfDays.setTypeface(regularFont);

        presentDays.setTypeface(regularFont);
        absentDays.setTypeface(regularFont);
        workingDays.setTypeface(regularFont);
        tv_halfDay_Holiday.setTypeface(regularFont);
        leaveDays.setTypeface(regularFont);
        tv_lateComing.setTypeface(regularFont);
        tvWorkingDaysText.setTypeface(regularFont);

    }

    /**
     * Must run before applyRoleVisibility and any fetch, since both read userType and
     * attendanceType; studentId stays null when no "DATA" extra is passed and becomes empty when
     * the parcel is null.
     */
    private void readIntentExtras() {
        userType = (PreferenceService.getInstance().getString("UserType"));

        Intent myAttendanceIntent = getIntent();
        if (myAttendanceIntent.hasExtra("TYPE"))
            attendanceType = myAttendanceIntent.getStringExtra("TYPE");
        if (myAttendanceIntent.hasExtra("DATA")) {
            AdminStudentDetailsData studentData = myAttendanceIntent.getParcelableExtra("DATA");
            studentId = (studentData != null) ? studentData.getStudentId() : "";
        }
        String screen = "";
        if (myAttendanceIntent.hasExtra(getString(R.string.screen)))
            screen = myAttendanceIntent.getStringExtra(getString(R.string.screen));
        // Overrides the toolbar title only when the caller passed a non-empty screen name.
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen))
            getSupportActionBar().setTitle(screen);
    }

    /**
     * Shows or hides rows according to the stored role, the screen type and stored school
     * settings; fetchAttendanceData and showAttendance may later change some of these again.
     */
    private void applyRoleVisibility() {
        String enteredSchoolCode = (PreferenceService.getInstance().getString("EnteredSchoolCode"));
        String markAttendfromMobile = (PreferenceService.getInstance().getString("IS_SELF_ATTENDANCE_FROM_MOBILE"));

        // The month arrows use the Font Awesome typeface so their text renders as icons.
        previousMonth.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) MyAttendanceActivity.this));
        nextMonth.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) MyAttendanceActivity.this));

        llWorkingDaysLayout.setVisibility((userType.equalsIgnoreCase("student") ||
                userType.equalsIgnoreCase("parent")) ? View.GONE : View.VISIBLE);

        llMoreAttendanceInfo.setVisibility(userType.equalsIgnoreCase("student") ||
                userType.equalsIgnoreCase("parent") ? View.VISIBLE : View.GONE);

        ll_lateComing.setVisibility(userType.equalsIgnoreCase("student") ||
                userType.equalsIgnoreCase("parent") ||
                attendanceType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS") ? View.GONE : View.VISIBLE);


        // The school code check ignores case; either this code or server info code 161 hides the
        // extra student info.
        if ((enteredSchoolCode != null && enteredSchoolCode.equalsIgnoreCase("cisd")) ||
                ServerData.getInfoCode() == 161) {
            llMoreAttendanceInfo.setVisibility(View.GONE);
        }

        // A missing or empty setting counts as "false", so the mark-attendance button is hidden by
        // default.
        if (markAttendfromMobile == null || markAttendfromMobile.isEmpty())
            markAttendfromMobile = "false";

        // The setting is shown only for "true" (any case) or "1".
        if (markAttendfromMobile.equalsIgnoreCase("true") ||
                markAttendfromMobile.equalsIgnoreCase("1"))
            tvMarkAttendance.setVisibility(View.VISIBLE);
        else
            tvMarkAttendance.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attendance);
        // Views must be bound here before any helper below touches them.
        ButterKnife.bind(this);

        setupToolbar();
        readIntentExtras();

        applyFonts();
        applyRoleVisibility();

        // The weekday header is a separate grid above the calendar, so the day cells in
        // calendarView must line up with this order of names.
        ArrayAdapter<String> weekNamesAdapter = new ArrayAdapter<String>(this, R.layout.layout_spinner_textview, AppUtil.weekdayAbbreviations);
        calendarHeaderGrid.setAdapter(weekNamesAdapter);

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        // This first label is replaced by showCalendar in the "MMMM, yyyy" form as soon as
        // populateCalendar runs.
        currentMonth.setText(formatter.format(calendar.getTime()));

        currentMonthIndex = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);

        // Builds the grid for today's month and starts the first fetch.
        populateCalendar();
    }

    /**
     * Builds the grid cells for the displayed month, draws them, then fetches data; every month
     * change and a successful geo-attendance return go through here.
     */
    private void populateCalendar() {
        calendarDays.clear();

        int pastMonth = currentMonthIndex;
        int pastYear = currentYear;

        int firstDayOfMonth = 1;
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(pastYear, pastMonth, firstDayOfMonth);
        // DAY_OF_WEEK is 1 for Sunday up to 7 for Saturday, so a month starting on Wednesday (4)
        // needs 3 leading cells from the previous month.
        int startDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK);
        int endDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        int previousMonth, previousYear, nextMonth, nextYear;

        // Works out the neighbouring months, wrapping January back to December of the prior year
        // and December forward to January of the next year.
        if (pastMonth == 0) {
            previousMonth = 11;
            previousYear = pastYear - 1;
            nextMonth = pastMonth + 1;
            nextYear = pastYear;
        } else if (pastMonth == 11) {
            previousMonth = pastMonth - 1;
            previousYear = pastYear;
            nextMonth = 0;
            nextYear = pastYear + 1;
        } else {
            previousMonth = pastMonth - 1;
            previousYear = pastYear;
            nextMonth = pastMonth + 1;
            nextYear = pastYear;
        }
        Calendar previousCalendar = Calendar.getInstance();
        previousCalendar.set(previousYear, previousMonth, 1);
        // Length of the previous month, used to number its trailing days.
        int startDaysInPreviousMonth = previousCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // trailing days of the previous month before the first weekday
        for (int i = 1; i <= startDayOfMonth - 1; i++) {
            // Numbers the leading cells so they end on the previous month's last day; with 31 days
            // and a start value of 4, i = 1..3 gives 29, 30 and 31.
            int day = startDaysInPreviousMonth - startDayOfMonth + i + 1;
            calendarDays.add(day + "-" + previousMonth + "-" + previousYear);
        }

        // Adds one cell for each day of the displayed month, using its zero-based month in the
        // string.
        for (int i = 1; i <= endDayOfMonth; i++) {
            calendarDays.add(i + "-" + pastMonth + "-" + pastYear);
        }
        // The loop bound re-reads the list size on every pass, since the list grows inside the
        // loop; with 33 cells (33 % 7 = 5) it adds 34 and 35, then stops because 35 % 7 is 0.
        for (int i = 1; i < calendarDays.size() % 7; i++) {
            calendarDays.add(i + "-" + nextMonth + "-" + nextYear);
        }
        // Draws the grid right away, before the reply arrives, so the month change shows without
        // waiting for the network.
        showCalendar();
        fetchAttendanceData();
    }

    /**
     * Picks the student or employee endpoint and its id; the date parameter uses the first day
     * with a one-based month that is not zero-padded, so index 2 sends "01-3-" followed by the
     * year.
     */
    private void fetchAttendanceData() {
        Map<String, Object> params = new HashMap<>();
        params.put("date", "01-" + (currentMonthIndex + 1) + "-" + currentYear);

        // Viewing a student from the admin screen always uses the student id from the intent,
        // whatever the logged-in role is.
        if (attendanceType != null && attendanceType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            params.put("studentid", studentId);
            fetchStudentAttendance(params);
            return;
        }

        // A role other than these four makes no request, and the grid stays empty.
        switch (userType) {
            case "student":
            case "parent":
                params.put("studentid", PreferenceService.getInstance().getValue("StudentId"));
                fetchStudentAttendance(params);
                break;
            case "admin":
            case "teacher":
                params.put("employeeid", PreferenceService.getInstance().getValue("EmployeeId"));
                fetchTeacherAttendance(params);
                // Shows late coming for employees even after applyRoleVisibility hid it for the
                // admin student view.
                ll_lateComing.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Rebuilds the layout manager and adapter on every call, so the grid always reflects the
     * current calendarDays and attendanceData; the adapter also gets the month index to tell cells
     * of this month from the padding.
     */
    private void showCalendar() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM, yyyy", Locale.getDefault());
        currentMonth.setText(formatter.format(getFirstDayOfMonth(currentMonthIndex, currentYear)));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        calendarView.setLayoutManager(layoutManager);
        MyAttendanceAdapter adapter = new MyAttendanceAdapter(this, attendanceData, calendarDays, currentMonthIndex);
        calendarView.setAdapter(adapter);
        // The summary is updated only once a reply exists; before that, the views keep their
        // previous values.
        if (attendanceData != null) {
            showAttendance(attendanceData);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataLoaded(List<?> list, Object o) {
        hideProgress();
        if (list == null) {
            showToast(getString(R.string.database_error));
            return;
        }
        String errorMessage = "";
        if (list.size() > 0) {
            if (!isNotDisplayedMonth((List<User>) list)) {
                errorMessage = "Attendance is available for current session only";
            } else {
                if (isNetworkAvailable()) {
                    // Wraps January back to December of the prior year, then rebuilds and
                    // refetches through populateCalendar.
                    if (currentMonthIndex == 0) {
                        currentMonthIndex = 11;
                        currentYear--;
                    } else
                        currentMonthIndex--;

                    // Cleared so the previous month's marks are not drawn while the older month
                    // loads.
                    attendanceData = null;
                    populateCalendar();
                    return;
                } else
                    errorMessage = getString(R.string.noInternet);
            }

        } else {
            errorMessage = getString(R.string.no_data_available);
        }
        // Reached only when the step back did not happen; the message says why.
        showToast(errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 122 from the launched screen reloads the month, so marks from a new geo
        // attendance appear.
        if (resultCode == 122) {
            populateCalendar();
        }
    }

    /**
     * Opens GeoAttendanceActivity only after location permission, network and GPS all pass; each
     * failing check stops here with no other effect.
     */
    @OnClick(R.id.marketAttendance)
    public void onClick() {
        if (!AppUtil.checkLocationPermission(this)) {
            return;
        }
        if (AppUtil.isNetworkAvailable(this)) {
            if (AppUtil.isGpsEnabled(this)) {
                AppUtil.showProgressDialog(this, "Processing..");
                // The progress dialog stays up for two seconds before the geo screen opens with
                // request code 121.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        AppUtil.dismissProgressDialog();
                        Intent intent = new Intent(MyAttendanceActivity.this, GeoAttendanceActivity.class);
                        startActivityForResult(intent, 121);

                    }
                }, 2000L);


            } else {
                // With GPS off, the user is sent to the settings prompt in place of the attendance
                // screen.
                GPSTracker.showSettingsAlert(this);
            }
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }
}
