/*
 * Loads the current month's calendar entries, from the server when the device is online and from
 * the local database otherwise. Online results are not handed to a caller directly. They are saved
 * to the database under the month's abbreviation, and calendarData is filled only when a database
 * load calls back into onDataLoaded. Students and parents need class and section ids from the
 * stored User, so onDataLoaded chains a user load before getCalender. Teachers and admins go
 * straight to the employee calendar, using the id kept in preferences, and mNeedToLoadUser makes
 * that chaining happen once.
 */
package com.belbevo.lfgos.model;

import android.content.Context;
import android.os.Handler;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.MyCalendar;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.CalendarService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model for the calendar feature.
 * Loads the current month's calendar data from either the API or the local database,
 * depending on network availability.
 */
public class CalenderModel implements DatabaseOperations.LocalDatabase {

    private Context context;
    private String userId;
    private String branchId;
    private String userType;
    /**
     * When set, the next onDataLoaded starts the load for the user type; it is cleared first so
     * the chain fires once.
     */
    private boolean mNeedToLoadUser;
    /**
     * Zero-based month from Calendar, used both in the request date and as the index into
     * AppUtil.monthAbbreviations.
     */
    private int monthIndex;
    /**
     * Filled only from local database rows; network results reach it only after they are saved and
     * read back.
     */
    private List<MyCalendar.CalendarData> calendarData = new ArrayList<>();

    /**
     * Fetches the calendar data from the API or the local database depending on connectivity.
     * For admins and teachers the employee id is read from the preferences.
     */
    private void getCalender() {
        monthIndex = Calendar.getInstance().get(Calendar.MONTH);
        if (AppUtil.isNetworkAvailable(context)) {
            Call<MyCalendar> apiCall = null;
            String userType = PreferenceService.getInstance().getString("UserType");
            Map<String, Object> queryMap = new HashMap<>();

            switch (userType) {

                case "student":
                case "parent": {
                    // Builds a date from the first day, a one-based unpadded month and the year.
                    // For March, monthIndex is 2 and the string starts "01-3-".
                    queryMap.put("date", "01-" + (monthIndex + 1) + "-" + AppUtil.currentYear);
                    // userId and branchId hold the class and section ids copied from the stored
                    // User in onDataLoaded.
                    queryMap.put("classid", userId);
                    queryMap.put("sectionid", branchId);
                    apiCall = CalendarService.getCalendarApi().getStudentEvents(queryMap);
                    break;
                }
                case "admin":
                case "teacher": {
                    // Teachers and admins are looked up by employee id alone, with no month in the
                    // request.
                    int employeeId = PreferenceService.getInstance().getInt("EmployeeId");
                    apiCall = CalendarService.getCalendarApi().getEmployeeCalendar(String.valueOf(employeeId));
                    break;
                }

            }
            // For any other user type, apiCall is still null here, and fetchCalendar enqueues no
            // request.
            fetchCalendar(apiCall);
        } else {
            // Offline, the rows saved earlier for this month are read back under the same
            // abbreviation used when saving.
            DatabaseOperations.executeLoad(this, R.string.getCalendarMonthWise, AppUtil.monthAbbreviations[monthIndex]);
        }
    }

    /**
     * Makes the actual API call to retrieve calendar data.
     * On success, saves the received calendar list to the local database.
     */
    private void fetchCalendar(Call<MyCalendar> apiCall) {
        if (AppUtil.isNetworkAvailable(context)) {
            AppUtil.showProgressDialog(context, "Getting data..");
            if (apiCall != null)
                apiCall.enqueue(new Callback<MyCalendar>() {
                    @Override
                    public void onFailure(Call<MyCalendar> call, Throwable t) {
                        AppUtil.dismissProgressDialog();
                        assert context != null;
                        // A failure whose message equals timeout, ignoring case, gets a retry
                        // hint. Every other failure, including a null message, gets a generic
                        // error text.
                        AppUtil.showToastOnUiThread(context,
                                (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? "Request time out. Please try again." :
                                        "An error occurred. Please try again.");
                    }

                    @Override
                    public void onResponse(
                            Call<MyCalendar> call,
                            Response<MyCalendar> response) {
                        AppUtil.dismissProgressDialog();
                        MyCalendar myCalendar = response.body();
                        if (myCalendar != null) {
                            List<MyCalendar.CalendarData> calendarData_ = null;
                            // A null or empty list shows a toast and nothing is saved.
                            if (myCalendar.getCalendarData() != null && myCalendar.getCalendarData().size() > 0) {
                                calendarData_ = myCalendar.getCalendarData();
                            } else
                                AppUtil.showToastOnUiThread(context, "No Data Available.");
                            if (calendarData_ != null) {
                                // Rows are tagged with the month abbreviation and saved under it,
                                // which is how the offline branch finds them later.
                                DatabaseOperations.saveList(DatabaseOperations.setListValues(calendarData_,
                                         AppUtil.monthAbbreviations[monthIndex]), AppUtil.monthAbbreviations[monthIndex], DatabaseUtils.MY_CALENDAR_CLASS);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, 300);
                            }
                        } else {
                            AppUtil.showToastOnUiThread(context, "An error occurred. Please try again.");
                        }
                    }
                });
        }
    }

    @Override
    public void onDataLoaded(List<?> listData, Object tag) {
        // A null list is tolerated here, unlike in the other models' onDataLoaded.
        if (listData != null && listData.size() > 0) {
            if (listData.get(0).getClass() == MyCalendar.CalendarData.class) {
                this.calendarData.clear();
                this.calendarData.addAll((Collection<? extends MyCalendar.CalendarData>) listData);
            } else if (listData.get(0).getClass() == User.class) {
                User user = (User) listData.get(0);
                // The User's class and section ids become the query parameters, and then the
                // network or local fetch starts.
                this.userId = String.valueOf(user.getClassId());
                this.branchId = String.valueOf(user.getSectionId());
                this.getCalender();
            }
        }
        // This check runs even when the delivered list was null or empty.
        if (mNeedToLoadUser) {
            mNeedToLoadUser = false;
            // For students and parents the User is loaded first; the resulting onDataLoaded call
            // reaches the User branch and starts getCalender.
            if (this.userType.equalsIgnoreCase("student") || this.userType.equalsIgnoreCase("parent")) {
                DatabaseOperations.executeLoad(this, R.string.getUser, "");
            } else if (this.userType.equalsIgnoreCase("teacher") || this.userType.equalsIgnoreCase("admin")) {
                this.getCalender();
            }
        }
    }
}
