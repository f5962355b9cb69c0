/*
 * Shows one month of calendar events as a seven-column grid, with a dialog that lists a tapped
 * day's events. onCreate creates the shared lists. onCreateView binds the views, sets currentMonth
 * to today's month, asks the local database for that month and builds the grid. Database results
 * come back through onDataLoaded, which refills eventList and redraws. The first callback also
 * calls requestCalendar, either directly or after loading the user, and a fetched list is written
 * to the database and read back, which feeds onDataLoaded again. buildMonthGrid produces the date
 * keys and updateCalendarGrid turns them into cells, and setMonth and refresh both go through that
 * pair.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.CalendarMonthlyViewTeacherAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.SameDayEventsModel;
import com.belbevo.lfgos.domains.tables.MyCalendar;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.CalendarService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with the grid adapter as its tap callback and with DatabaseOperations as the receiver
 * of loads. The CommonListener methods are left empty.
 */
public class CalendarMonthlyViewTeacherFragment extends BaseFragment implements CalendarMonthlyViewTeacherAdapter.CalendarMonthlyViewTeacherCallback, DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    private static final String TAG = "CalendarMonthlyViewTeacherFragment";

    /**
     * Holds calendarDays itself, so the grid is redrawn by refilling that list and calling
     * notifyDataSetChanged.
     */
    private CalendarMonthlyViewTeacherAdapter calendarAdapter;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_events)
    TextView tv_events;
    @BindView(R.id.tv_holiday)
    TextView tv_holiday;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.rv_calendar)
    RecyclerView rv_calendar;
    @BindView(R.id.gridViewCalendar)
    GridView gridViewCalendar;
    @BindView(R.id.view_holiday)
    View view_holiday;
    @BindView(R.id.view_event)
    View view_event;
    @BindView(R.id.rv_calendarColor)
    RelativeLayout rv_calendarColor;
    /**
     * Set in onAttach and null before attachment. It is cast to Activity for typefaces, so the
     * host must be an Activity.
     */
    private Context context;

    /**
     * Events read from the database for the current month. updateCalendarGrid removes each event
     * once it places it on a cell, which is why a copy-on-write list is used.
     */
    private List<MyCalendar.CalendarData> eventList;
    /**
     * One entry per grid cell, in the same order as dateStrings, and shared with the adapter.
     */
    private List<MyCalendar.CalendarData> calendarDays;
    private String userType;
    /**
     * Class id and section id of the stored User, together with userCode below. onDataLoaded fills
     * them for student or parent users before a fetch.
     */
    private String userId;
    private String userCode;

    private int dayOfWeek, daysInMonth;
    /**
     * Cell keys built by buildMonthGrid: empty strings for padding, and day-month-year text with a
     * zero-based month for real days.
     */
    private List<String> dateStrings;
    /**
     * Zero-based month, as Calendar.MONTH uses. It indexes AppUtil.monthAbbreviations, which is
     * also the database key of the cached month.
     */
    private int currentMonth;
    /**
     * Makes the first-load step in onDataLoaded run once. Every successful fetch ends in another
     * database load and another onDataLoaded, so without the flag each fetch would start the next
     * one.
     */
    private boolean isFirstLoad = true;

    /**
     * Runs the prepared request asynchronously when the network is reachable. It shows a progress
     * message, which both callbacks dismiss before anything else.
     */
    private void loadCalendar(Call<MyCalendar> call) {
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, "Getting data..");
            if (call != null) {
                call.enqueue(new Callback<MyCalendar>() {
                    @Override
                    public void onFailure(Call<MyCalendar> call, Throwable t) {
                        dismissProgress();
                        assert context != null;
                        // A throwable whose message is "timeout", in any case, gets the time-out
                        // text. Any other failure, including one with no message, gets the generic
                        // error.
                        showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<MyCalendar> call, Response<MyCalendar> response) {
                        dismissProgress();
                        MyCalendar mc = response.body();
                        if (mc != null) {
                            List<MyCalendar.CalendarData> calendar_data = null;

                            // Only the teacher-event list of the body is used. An empty or absent
                            // list shows the no-data toast and leaves the database and grid as
                            // they were.
                            if (mc.getTeacherEvent() != null && mc.getTeacherEvent().size() > 0) {
                                calendar_data = mc.getTeacherEvent();
                            } else {
                                showToast(context, getString(R.string.no_data_available));
                            }

                            // The list is stored under the month abbreviation and read back 300 ms
                            // later rather than used directly. This way the grid is drawn from
                            // what the database returns, through the same onDataLoaded path used
                            // offline.
                            if (calendar_data != null) {
                                // Updating latest API data to Database
                                DatabaseOperations.saveList(DatabaseOperations.setListValues(calendar_data, AppUtil.monthAbbreviations[currentMonth]), AppUtil.monthAbbreviations[currentMonth], DatabaseUtils.MY_CALENDAR_CLASS);

                                // Fetching updated Data from Database
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DatabaseOperations.executeLoad(CalendarMonthlyViewTeacherFragment.this, R.string.getCalendarMonthWise, AppUtil.monthAbbreviations[currentMonth]);
                                    }
                                }, 300);
                            }
                        }else {
                            showToast(context, getString(R.string.an_error_occurred));
                        }
                    }
                });
            }
        }
    }

    /**
     * Must run after applyStyles has set currentMonth. The userType read here is needed by
     * onDataLoaded and updateCalendarGrid.
     */
    private void initData() {
        userType = PreferenceService.getInstance().getString("UserType");

        //LOAD DATABASE WISE
        DatabaseOperations.executeLoad(this, R.string.getCalendarMonthWise, AppUtil.monthAbbreviations[currentMonth]);
    }

    private void setupWeekdayHeader() {
        ArrayAdapter mArrayAdapter = new ArrayAdapter<>(context, R.layout.layout_spinner_textview, AppUtil.weekdayAbbreviations);
        gridViewCalendar.setAdapter(mArrayAdapter);
    }

    /**
     * Besides styling, sets currentMonth, dayOfWeek and daysInMonth from the device clock and
     * locale, which is why onCreateView calls it first.
     */
    private void applyStyles() {
        Calendar mCalendar = Calendar.getInstance(Locale.getDefault());
        currentMonth = mCalendar.get(Calendar.MONTH);
        dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        daysInMonth = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // The legend swatches must have GradientDrawable backgrounds for these casts. Each gets a
        // 2-pixel red or green outline.
        int holidayColorRed = Color.RED;
        ((GradientDrawable) view_holiday.getBackground()).setStroke(2, holidayColorRed);

        int eventColorGreen = Color.GREEN;
        ((GradientDrawable) view_event.getBackground()).setStroke(2, eventColorGreen);

        tv_refresh.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_events.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tv_holiday.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tv_info.setTypeface(AppUtil.getRegularTypeface((Activity) context));
    }

    /**
     * Uses seven columns so that each run of seven keys in dateStrings fills one row. Must run
     * before buildMonthGrid, which calls notifyDataSetChanged on this adapter.
     */
    private void setupRecyclerView() {

        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 7);
        rv_calendar.setLayoutManager(mLayoutManager);
        calendarAdapter = new CalendarMonthlyViewTeacherAdapter(context, calendarDays, this);
        calendarAdapter.setCallback(this);
        rv_calendar.setAdapter(calendarAdapter);

    }

    /**
     * Only the admin and teacher types build a request, using the stored EmployeeId. Without a
     * network it shows a toast and falls back to the cached month in the database.
     */
    private void requestCalendar() {
        if (AppUtil.isNetworkAvailable(context)) {
            Call<MyCalendar> call = null;

            String users = PreferenceService.getInstance().getString("UserType");
            Map<String, String> params = new HashMap<>();
            switch (users) {
                case "admin":
                case "teacher":
                    int id = PreferenceService.getInstance().getInt("EmployeeId");
                    call = CalendarService.getCalendarApi().getEmployeeCalendar(String.valueOf(id));
                    break;
            }

            loadCalendar(call);
        } else {
            showToast(context, getString(R.string.noInternet));
            DatabaseOperations.executeLoad(this, R.string.getCalendarMonthWise, AppUtil.monthAbbreviations[currentMonth]);
        }
    }

    /**
     * Fills dateStrings for currentMonth of AppUtil.currentYear, then hands off to
     * updateCalendarGrid. isForcedCall is passed on and decides whether a network fetch follows.
     */
    private void buildMonthGrid(boolean isForcedCall) {
        dateStrings.clear();
        int month = currentMonth;
        int year = AppUtil.currentYear;
        Calendar mCal = Calendar.getInstance(Locale.getDefault());
        mCal.set(year, month, 1);
        // DAY_OF_WEEK counts from Sunday as 1, so a month starting on a Wednesday (4) gets three
        // blank cells before day 1.
        int offset = mCal.get(Calendar.DAY_OF_WEEK);
        int maxDays = mCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int prevMonth = (month == 0? 11: month-1);
        int prevYear = (prevMonth == 11? year - 1: year);
        Calendar mCalPrev = Calendar.getInstance();
        mCalPrev.set(prevYear, prevMonth, 1);

        // Blank cells before the first day of the month
        for(int i = 1; i <= offset - 1; i++) {
            dateStrings.add("");
        }

        // The month keeps its zero-based value: day 5 of March in year y becomes "5-02-y", and day
        // 5 of November becomes "5-10-y". updateCalendarGrid adds one before parsing.
        for (int i = 1; i <= maxDays; i++) {
            dateStrings.add((month < 10? i + "-0": i + "-") + month + "-" + year);
        }

        // Pads the last week. For example, 3 leading blanks plus 31 days gives 34 cells, so one
        // blank is added to reach 35.
        while (dateStrings.size() % 7 != 0) {
            dateStrings.add("");
        }

        updateCalendarGrid(isForcedCall);
    }

    public static CalendarMonthlyViewTeacherFragment newInstance() {
        Bundle args = new Bundle();

        CalendarMonthlyViewTeacherFragment fragment = new CalendarMonthlyViewTeacherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Appends the one-based current month and the app's year to the given text, then asks AppUtil
     * to turn that dd-MM-yyyy value into a day and short month name.
     */
    private String formatDisplayDate(String date) {
        return AppUtil.reformatDate(date + "-" + (currentMonth + 1) + "-" + AppUtil.currentYear, "dd-MM-yyyy", "dd MMM");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_calendar_monthly_view, container, false);
        ButterKnife.bind(this, view);

        // Order matters here: applyStyles sets currentMonth, which initData and buildMonthGrid
        // read, and setupRecyclerView creates the adapter that updateCalendarGrid notifies.
        applyStyles();

        initData();
        setupRecyclerView();
        setupWeekdayHeader();
        buildMonthGrid(false);

        // The colour legend is bound and styled but kept hidden in this view.
        rv_calendarColor.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onItemClick(MyCalendar.CalendarData calendarData) {
        showEventDialog(calendarData);
    }

    @Override
    public void onCommonAction(Object data) {

    }

    /**
     * Handles every result of DatabaseOperations.executeLoad by checking the class of the first
     * element. Calendar rows replace eventList and redraw without a fetch. A User row supplies
     * userId and userCode and then requests. An empty or null result skips both branches but still
     * reaches the first-load step.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onDataLoaded(List<?> entities, Object data) {
        if (entities != null && entities.size() > 0) {
            if (entities.get(0).getClass() == MyCalendar.CalendarData.class) {
                eventList.clear();
                eventList.addAll((List<MyCalendar.CalendarData>) entities);

                updateCalendarGrid(false);
            } else if (entities.get(0).getClass() == User.class) {
                if (entities.size() > 0) {
                    User user = (User) entities.get(0);
                    userId = String.valueOf(user.getClassId());
                    userCode = String.valueOf(user.getSectionId());

                    requestCalendar();
                }
            }
        }

        // Runs once per fragment. Student and parent users first load their User row, whose
        // callback makes the request, while teacher and admin users request straight away.
        if (isFirstLoad) {
            isFirstLoad = false;

            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                DatabaseOperations.executeLoad(this, R.string.getUser, "");
            } else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
                requestCalendar();
            }
        }
    }

    /**
     * Rebuilds calendarDays from dateStrings. Blank keys become cells whose date is a single
     * space, and each day becomes one cell holding the events whose start date falls on it. After
     * redrawing the adapter, it fetches from the network when isForcedCall is set. Student or
     * parent users still missing userId or userCode get their User row loaded first.
     */
    public void updateCalendarGrid(boolean isForcedCall) {
        calendarDays.clear();

        for (int i = 0; i < dateStrings.size(); i++) {
            String date_value = dateStrings.get(i);
            List<SameDayEventsModel> sameDayEventsModels = new ArrayList<>();
            if (date_value != null && date_value.length() > 0) {
                String[] dateValues = date_value.split("-");
                // Turns the zero-based month back into a calendar month: "5-02-y" becomes "5-3-y",
                // which reformatDate then rewrites in dd-MM-yyyy form for comparison with event
                // start dates.
                String month = String.valueOf(Integer.parseInt(dateValues[1]) + 1);
                String adjustedDate = dateValues[0] + "-" + month + "-" + dateValues[2];
                date_value = AppUtil.reformatDate(adjustedDate, "dd-MM-yyyy", "dd-MM-yyyy");
                boolean isEventOnTheDate = false;

                if (eventList.size() > 0) {
                    MyCalendar.CalendarData data = new MyCalendar.CalendarData();
                    sameDayEventsModels.clear();
                    // Every event whose start date, in the same format, equals this day is added
                    // to the cell's list. The holiday flag and colour are overwritten by each
                    // match, so the last match wins. Matches are removed from eventList, so each
                    // event lands on at most one cell. The copy-on-write iterator walks a
                    // snapshot, which lets the loop remove items without a
                    // ConcurrentModificationException.
                    for (MyCalendar.CalendarData cd : eventList) {

                        String event_date = AppUtil.reformatDate(cd.getStart(), "dd-MM-yyyy", "dd-MM-yyyy");
                        SameDayEventsModel sameDayEvents = new SameDayEventsModel();
                        if (event_date.equals(date_value)) {
                            sameDayEvents.setTitle(cd.getTitle());
                            sameDayEvents.setHolidayFlag(cd.getIsHolidayZ());
                            sameDayEvents.setStartDate(cd.getStart());
                            sameDayEvents.setEndDate(cd.getEnd());
                            sameDayEventsModels.add(sameDayEvents);
                            data.setEventDate(date_value);
                            data.setIsHoliday(cd.getIsHolidayZ());
                            data.setColor(cd.getColor());

                            // Sunday cells get sameDayIndex 1 whether or not they have events, as
                            // the no-event branch below repeats. The weekday comes from the
                            // one-based adjustedDate.
                            if (AppUtil.reformatDate(adjustedDate, "dd-MM-yyyy", "EE").equalsIgnoreCase("Sun")) {
                                data.setSameDayIndex(1);
                            }

                            //Removing Same day events from List
                            eventList.remove(cd);
                            isEventOnTheDate = true;
                        }

                    }

                    if (isEventOnTheDate) {
                        data.setSameDayEvents(sameDayEventsModels);
                        calendarDays.add(data);
                    }

                }

                // Days without events still get a cell with their date and an empty event list. If
                // such a cell reaches showEventDialog, the dialog shows its no-data text.
                if (!isEventOnTheDate) {
                    MyCalendar.CalendarData data = new MyCalendar.CalendarData();
                    String toCompare = AppUtil.reformatDate(adjustedDate, "dd-MM-yyyy", "EE");

                    data.setEventDate(date_value);
                    data.setSameDayEvents(sameDayEventsModels);
                    if (toCompare.equalsIgnoreCase("Sun")) {
                        data.setSameDayIndex(1);
                    }

                    calendarDays.add(data);
                }
            } else {
                MyCalendar.CalendarData data = new MyCalendar.CalendarData();

                data.setEventDate(" ");

                calendarDays.add(data);
            }
        } // - for end

        calendarAdapter.notifyDataSetChanged();

        //API CALL
        if (isForcedCall) {
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                if (userId == null || userId.length() <= 0 || userCode.length() <= 0 || userCode == null) {
                    DatabaseOperations.executeLoad(this, R.string.getUser, "");
                } else {
                    requestCalendar();
                }
            } else {
                requestCalendar();
            }
        }
    }

    @Override
    public void onCommonActionWithData(Object data, Object extras) {

    }

    /**
     * Created once per fragment instance, before onCreateView, and only cleared and refilled
     * afterwards, so the same lists outlive a recreated view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateStrings = new ArrayList<>();
        eventList = new CopyOnWriteArrayList<>();
        calendarDays = new ArrayList<>();
    }

    /**
     * Non-cancelable dialog listing the cell's events: back presses and outside taps do nothing,
     * and only the cross icon closes it. With no events, the list is hidden and the no-data text
     * is shown.
     */
    public void showEventDialog(MyCalendar.CalendarData args) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_events, null);
        dialog.setContentView(dialogLayout);

        // Dialog Views to be used
        TextView tv_event_icon = dialogLayout.findViewById(R.id.tv_event_icon);
        TextView tv_cross = dialogLayout.findViewById(R.id.tv_cross);
        TextView tv_event = dialogLayout.findViewById(R.id.tv_event);
        final RecyclerView recyclerView = dialogLayout.findViewById(R.id.recyclerView);
        final TextView tv_noData = dialogLayout.findViewById(R.id.tv_noData);

        tv_event_icon.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_cross.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_event.setTypeface(AppUtil.getRegularTypeface((Activity) context));

        // Fetching values from calendar data
        String event_date = args.getEventDate();
        List<SameDayEventsModel> sameDayEvents = args.getSameDayEvents();
        tv_event.setText("Event on " + formatDisplayDate(event_date));

        tv_noData.setVisibility(sameDayEvents != null && sameDayEvents.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(sameDayEvents != null && sameDayEvents.size() > 0 ? View.VISIBLE : View.GONE);

        if (sameDayEvents != null && sameDayEvents.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            EventListAdapter mAdapter = new EventListAdapter(context, sameDayEvents);
            recyclerView.setAdapter(mAdapter);

            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(mDividerItemDecoration);
        }

        tv_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {
        private List<SameDayEventsModel> items;
        private Context context;

        public EventListAdapter(Context context, List<SameDayEventsModel> args) {
            this.context = context;
            this.items = args;
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_calendar_event_list, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            final SameDayEventsModel args = items.get(viewHolder.getAdapterPosition());

            if (args != null) {
                String event_title = args.getTitle();
                String holidayFlag = args.getHolidayFlag();
                String start_date = args.getStartDate();
                String end_date = args.getEndDate();

                event_title = "Title: " + event_title;
                start_date = "Start Date: " + start_date;
                end_date = "End Date: " + end_date;

                viewHolder.tv_event_name.setText(event_title);
                viewHolder.tv_startDate.setText(start_date);
                viewHolder.tv_endDate.setText(end_date);

                // The title variable is reused for the description. It reads "Holiday" when the
                // flag is true in any case and is otherwise empty text, which also clears text
                // left over from a recycled row.
                event_title = holidayFlag != null && holidayFlag.equalsIgnoreCase("true") ? "Holiday" : "";
                viewHolder.tv_eventDescription.setText(event_title);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_eventDescription)
            TextView tv_eventDescription;
            @BindView(R.id.tv_event_name)
            TextView tv_event_name;
            @BindView(R.id.tv_startDate)
            TextView tv_startDate;
            @BindView(R.id.tv_endDate)
            TextView tv_endDate;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                tv_event_name.setTypeface(AppUtil.getRegularTypeface((Activity) context));
                tv_eventDescription.setTypeface(AppUtil.getRegularTypeface((Activity) context));
                tv_startDate.setTypeface(AppUtil.getRegularTypeface((Activity) context));
                tv_endDate.setTypeface(AppUtil.getRegularTypeface((Activity) context));
            }
        }
    }

    /**
     * Takes a month name and converts AppUtil's one-based number to the zero-based currentMonth.
     * It then rebuilds the grid and forces a network fetch.
     */
    public void setMonth(String month) {
        currentMonth = AppUtil.getMonthNumber(month) - 1;
        buildMonthGrid(true);
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    /**
     * Bound to tv_refresh by the view binding. Redraws the same month and forces a network fetch.
     */
    @OnClick(R.id.tv_refresh)
    public void refresh() {
        buildMonthGrid(true);
    }
}
