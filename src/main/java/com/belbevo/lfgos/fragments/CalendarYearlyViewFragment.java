/*
 * Shows a school calendar's events as one scrolling list, marked where each month begins. On
 * creation it reads the user type from preferences and then takes class and section ids either
 * from the host CalendarActivity or from the User row in the local database. Both paths end in
 * fetchCalendar, which calls the calendar API, writes the events to the local database and reads
 * them back 300 ms later. onDataLoaded is the one callback for both database reads and branches on
 * the key it is given. prepareCalendarData sorts the events, marks the first event of each month
 * and finds where the current month starts, so the list can scroll there.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.CalendarActivity;
import com.belbevo.lfgos.adapters.CalendarYearlyViewAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.MyCalendar;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.CalendarService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DatabaseOperations hands loaded rows back through the LocalDatabase interface, which arrive in
 * onDataLoaded.
 */
public class CalendarYearlyViewFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

    private static final String tag = CalendarYearlyViewFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * The adapter holds this same instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<MyCalendar.CalendarData> calendarDataList;
    private CalendarYearlyViewAdapter adapter;
    /**
     * userId is set only from the stored User, where it holds the current academic year id, and
     * only the teacher/admin request uses it.
     */
    private String classId, sectionId, userId, userType, adminStudentDetails;
    /**
     * Set in onAttach; loadUserData casts it to CalendarActivity and showNoDataView casts it to
     * Activity.
     */
    private Context context;
    private boolean refreshPending = true;
    /**
     * Index where the current month's events start, or -1 when none was found; prepareCalendarData
     * resets it on every run.
     */
    private int currentMonthPosition = -1;

    public static CalendarYearlyViewFragment newInstance() {
        return new CalendarYearlyViewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext())
                .inflate(R.layout.fragment_calendar_yearly_view, container, false);
        ButterKnife.bind(this, view);

        // The empty label shows until data arrive. setupRecyclerView must run before loadUserData,
        // because the load callbacks write into calendarDataList and adapter.
        showNoDataView();
        setupRecyclerView();
        loadUserData();
        setupSwipeRefresh();
        return view;
    }

    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPending = true;
                // A swipe reruns the whole load path, so preferences and user ids are read again.
                loadUserData();
            }
        });
    }

    private void setupRecyclerView() {
        calendarDataList = new ArrayList<>();
        adapter = new CalendarYearlyViewAdapter(context, calendarDataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void loadUserData() {
        userType = PreferenceService.getInstance().getString("UserType");
        adminStudentDetails = PreferenceService.getInstance().getString("AdminStudentDetails");
        // The progress dialog is closed later by the fetch callbacks or by onDataLoaded.
        showProgress(context);
        // The null check covers a missing preference. With the marker set, the ids come from the
        // host activity and the database user read is skipped.
        if (adminStudentDetails != null && adminStudentDetails.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            // The host must be a CalendarActivity, or this cast throws ClassCastException.
            classId = String.valueOf(((CalendarActivity) context).getStudentId());
            sectionId = String.valueOf(((CalendarActivity) context).getClassId());
            fetchCalendar();
        } else
            DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void fetchCalendar() {
        showProgress(context);

            if (AppUtil.isNetworkAvailable(context)) {

                // The query map is sent only to getStudentEvents; getYearlyCalendar takes userId
                // alone.
                Map<String, Object> map = new HashMap<>();
                map.put("classid", classId);
                map.put("sectionid", sectionId);
                map.put("alldata", "1");

                Call<MyCalendar> mCall = null;
                // Student and parent users, or any user with the admin marker, get class events.
                // Teacher and admin users get the yearly calendar. Any other user type leaves
                // mCall null, and no request is sent.
                if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent"))
                    mCall = CalendarService.getCalendarApi().getStudentEvents(map);
                else if (adminStudentDetails != null && adminStudentDetails.equalsIgnoreCase("ADMIN_STUDENT_DETAILS"))
                    mCall = CalendarService.getCalendarApi().getStudentEvents(map);
                else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin"))
                    mCall = CalendarService.getCalendarApi().getYearlyCalendar(userId);

                if (mCall != null) {

                    // Retrofit runs the call off the main thread and delivers these callbacks on
                    // the Android main thread.
                    mCall.enqueue(new Callback<MyCalendar>() {
                        @Override
                        public void onFailure(Call<MyCalendar> call, Throwable t) {
                            dismissProgress();
                            stopRefreshing();
                            // getString needs an attached fragment, so the toast is shown only
                            // while it is added.
                            if (isAdded())
                                showToast(context, getString(R.string.an_error_occurred));
                        }

                        @Override
                        public void onResponse(Call<MyCalendar> call, Response<MyCalendar> response) {
                            dismissProgress();
                            stopRefreshing();
                            // The spinners are stopped before this check, so they are cleared even
                            // when the fragment has detached.
                            if (!isAdded()) {
                                return;
                            }
                            MyCalendar myCalendar = response.body();
                            if (myCalendar != null) {
                                // This local variable hides the field. The field is filled only
                                // through onDataLoaded, after the database read.
                                List<MyCalendar.CalendarData> calendarDataList = null;
                                // The student event list wins when it is non-empty, then the event
                                // array. When both are empty, a toast is shown and nothing is
                                // saved.
                                if (myCalendar.getStudentEventCalendar() != null && myCalendar.getStudentEventCalendar().size() > 0)
                                    calendarDataList = myCalendar.getStudentEventCalendar();
                                else if (myCalendar.getEventArray() != null && myCalendar.getEventArray().size() > 0)
                                    calendarDataList = myCalendar.getEventArray();
                                else
                                    showToast(context, getString(R.string.no_data_available));

                                // The rows are tagged "CALENDAR_YEAR_WISE", and the same tag is
                                // passed to the delayed read below.
                                if (calendarDataList != null)
                                    DatabaseOperations.saveList(DatabaseOperations.setListValues(calendarDataList, "CALENDAR_YEAR_WISE"), "DELETE_ALL", DatabaseUtils.MY_CALENDAR_CLASS);

                                // The read runs 300 ms after saveList is called. It also runs when
                                // nothing was saved, so rows stored by earlier fetches are still
                                // shown.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DatabaseOperations.executeLoad(CalendarYearlyViewFragment.this, R.string.getCalendarYearWise, "CALENDAR_YEAR_WISE");
                                    }
                                }, 300);
                            } else
                                showToast(context, getString(R.string.no_data_available));
                        }
                    });
                }
            } else {
                // With no network no request is made, and the list keeps whatever it already
                // shows.
                dismissProgress();
                stopRefreshing();
                showToast(context, getString(R.string.noInternet));
            }
    }

    /**
     * Clears the swipe spinner only when it is active.
     */
    private void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing())
            srl_swipeToRefresh.setRefreshing(false);
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        context = c;
    }

    /**
     * The key is compared by identity with a class object: CalendarData.class fills the list,
     * User.class supplies ids and starts the fetch, and any other key only stops the spinners.
     */
    @Override
    public void onDataLoaded(List<?> dataObjectList, Object key) {
        if (dataObjectList != null){
            if (key == MyCalendar.CalendarData.class){
                calendarDataList.clear();
                calendarDataList.addAll(prepareCalendarData((List<MyCalendar.CalendarData>) dataObjectList));
                adapter.notifyDataSetChanged();
                // Scrolls to the first event of the current month, or to the top when the month
                // has no events.
                recyclerView.scrollToPosition(currentMonthPosition == -1 ? 0 : currentMonthPosition);
                tv_noData.setVisibility(calendarDataList.size()>0?View.GONE:View.VISIBLE);
                // tv_noData.GONE is the static View.GONE, reached through an instance.
                recyclerView.setVisibility(calendarDataList.size()>0?View.VISIBLE:tv_noData.GONE);
                dismissProgress();
            }else if (key == User.class){
                // With no stored user, no fetch starts.
                if (dataObjectList.size() > 0){
                    User user = (User) dataObjectList.get(0);
                    classId = String.valueOf(user.getClassId());
                    sectionId = String.valueOf(user.getSectionId());
                    userId = String.valueOf(user.getCurrentAcademicYearId());
                    fetchCalendar();
                }
            }else{
                dismissProgress();
                stopRefreshing();
            }
        }else{
            dismissProgress();
            stopRefreshing();
            tv_noData.setVisibility(calendarDataList.size()>0?View.GONE:View.VISIBLE);
            recyclerView.setVisibility(calendarDataList.size()>0?View.VISIBLE:tv_noData.GONE);
        }
    }

    /**
     * Sorts the given list in place by event date and drops events with a null or empty date. The
     * first event of each new month gets a running count in setSameDayCount (1, 2, 3…). For
     * example, 05-01, 20-01 and 03-02 of one year give counts 1, none and 2.
     */
    private List<MyCalendar.CalendarData> prepareCalendarData(List<MyCalendar.CalendarData> calendarDataList){
        String monthNo = "";
        int count = 1;

        List<MyCalendar.CalendarData> calendarData = new ArrayList<>();
        Collections.sort(calendarDataList, new Comparator<MyCalendar.CalendarData>() {
            @Override
            public int compare(MyCalendar.CalendarData a1, MyCalendar.CalendarData a2) {
                return AppUtil.parseDateWithFormat(a1.getEventDate(), "dd-MM-yyyy").compareTo(AppUtil.parseDateWithFormat(a2.getEventDate(), "dd-MM-yyyy"));
            }
        });
        currentMonthPosition = -1;
        for (int i=0; i<calendarDataList.size();i++){
            MyCalendar.CalendarData cd = calendarDataList.get(i);
            String eventDate = cd.getEventDate();
            if (eventDate != null && eventDate.length()>0){
                String mMonthNo = AppUtil.reformatDate(eventDate, "", "MM-yyyy");
                // Today's month is worked out once per event, in the same "MM-yyyy" form as
                // mMonthNo, so the two strings can be compared.
                String currentMonthNo = AppUtil.reformatDate(AppUtil.formatNow("dd-MM-yyyy"), "", "MM-yyyy");
                if (currentMonthNo.equalsIgnoreCase(mMonthNo) && currentMonthPosition == -1)
                    currentMonthPosition = i;
                // && binds tighter than ||, so the first event is always marked. After that, an
                // event is marked only when its month differs from the last marked month and no
                // kept event already holds the next count.
                if (calendarData.size() == 0 || !hasPosition(calendarData, count) && !mMonthNo.equalsIgnoreCase(monthNo)){
                    monthNo = mMonthNo;
                    cd.setSameDayCount(count);
                    calendarData.add(cd);
                    count++;
                }else {
                    calendarData.add(cd);
                }
            }
        }
        return calendarData;
    }

    /**
     * A linear scan over the kept events for one that carries the given count.
     */
    private boolean hasPosition(List<MyCalendar.CalendarData> calendarData, int count){
        for (MyCalendar.CalendarData cd : calendarData){
            if (cd.getSameDayCount() == count)
                return true;
        }
        return false;
    }

    /**
     * Starts in the empty state; onDataLoaded swaps the label for the list once it has rows.
     */
    private void showNoDataView() {
        tv_noData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        AppUtil.setNarrowBoldFont(tv_noData, (Activity) context);
    }
}
