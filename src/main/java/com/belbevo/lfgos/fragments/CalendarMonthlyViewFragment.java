/*
 * Shows one month of a school calendar as a seven-column grid of day cells, and opens a dialog
 * listing a day's events when a cell is tapped. populateDays turns the chosen month into date
 * labels padded to whole weeks, and buildDayItems turns those labels into cell data, merging in
 * the events held in pendingEvents. Events come from the server through fetchCalendar and
 * loadCalendar, are stored in the local database under a per-month key, and come back through
 * onDataLoaded, which refills pendingEvents and rebuilds the cells. The zero-based month field
 * drives every label, key and request date, and the host must be a CalendarActivity.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.CalendarActivity;
import com.belbevo.lfgos.adapters.CalendarMonthlyViewAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.SameDayEventsModel;
import com.belbevo.lfgos.domains.tables.MyCalendar;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.CalendarService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarMonthlyViewFragment extends BaseFragment implements CalendarMonthlyViewAdapter.CalendarMonthlyViewCallback, DatabaseOperations.LocalDatabase {
    public CalendarMonthlyViewFragment() {
    }

    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_events)
    TextView tv_events;
    @BindView(R.id.tv_holiday)
    TextView tv_holiday;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.view_event)
    View view_event;
    @BindView(R.id.view_holiday)
    View view_holiday;
    @BindView(R.id.rv_calendar)
    RecyclerView rv_calendar;
    @BindView(R.id.gridViewCalendar)
    GridView gridViewCalendar;

    /**
     * Set in onAttach; several methods cast it to Activity and buildDayItems casts it to
     * CalendarActivity, so it must be the hosting CalendarActivity.
     */
    private Context context;
    private String userType;
    /**
     * Day labels with the zero-based month, e.g. "5-03-2024" for 5 April, plus empty strings for
     * padding; after populateDays its size is a multiple of seven.
     */
    private List<String> dayLabels;
    /**
     * Events for the shown month as read back from the local database; onDataLoaded replaces its
     * whole contents.
     */
    private List<MyCalendar.CalendarData> pendingEvents;
    /**
     * One cell per label, in the same order and of the same size as dayLabels; the adapter holds
     * this list, so it is cleared and refilled in place, never reassigned.
     */
    private List<MyCalendar.CalendarData> calendarDays;
    private CalendarMonthlyViewAdapter adapter;
    private int daysInMonth;
    private int firstDayOfWeek;
    /**
     * Zero-based month (0 = January) as in java.util.Calendar; setupStyles sets it to the current
     * month and setMonthFromName changes it.
     */
    private int month;
    /**
     * 0 means not yet known; for student and parent users the User record is then loaded before
     * any fetch.
     */
    private int classId = 0;
    private int sectionId = 0;

    String adminStudentDetails;
    /**
     * Lets onDataLoaded run its one-time follow-up request only on the first database result.
     */
    private boolean firstLoad = true;

    private static final String TAG = "CalendarMonthlyViewFragment";

    /**
     * Sends the request only when the network is available. On success it stores the events in the
     * local database under "STUDENT_" plus the month's abbreviation and reads them back, so the
     * grid is always built from the stored copy through onDataLoaded.
     */
    private void loadCalendar(final retrofit2.Call<MyCalendar> call){
        if(AppUtil.isNetworkAvailable(context)){
            showProgressWithMessage(context, "Getting data..");
            if (call != null){
                call.enqueue(new Callback<MyCalendar>() {
                    @Override
                    public void onResponse(Call<MyCalendar> call, Response<MyCalendar> response) {
                        dismissProgress();
                        MyCalendar myCalendar = response.body();

                        if(myCalendar != null){
                            List<MyCalendar.CalendarData> calendarData = null;
                            // Student events take precedence over general events; if both lists
                            // are empty nothing is saved and the grid keeps what it already shows.
                            if(myCalendar.getStudentEventCalendar() != null && myCalendar.getStudentEventCalendar().size() > 0){
                                calendarData = myCalendar.getStudentEventCalendar();
                            }else if(myCalendar.getEventCalendar() != null && myCalendar.getEventCalendar().size() > 0){
                                calendarData = myCalendar.getEventCalendar();
                            }else{
                                showToast(context, getString(R.string.no_data_available));
                            }
                            if(calendarData != null){
                                DatabaseOperations.saveList(DatabaseOperations.setListValues(calendarData, "STUDENT_" + AppUtil.monthAbbreviations[month]), "STUDENT_" + AppUtil.monthAbbreviations[month], DatabaseUtils.MY_CALENDAR_CLASS);
                                // The read-back runs 300 ms after the save and reads month when it
                                // runs, so a month change within that window loads a different
                                // key.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DatabaseOperations.executeLoad(CalendarMonthlyViewFragment.this, R.string.getCalendarMonthWise, "STUDENT_" + AppUtil.monthAbbreviations[month]);
                                    }
                                }, 300);
                            }
                        }else{
                            showToast(context, getString(R.string.an_error_occurred));
                        }

                    }

                    @Override
                    public void onFailure(Call<MyCalendar> call, Throwable t) {
                        dismissProgress();
                        assert context != null;
                        // A failure whose message equals "timeout", ignoring case, gets the
                        // time-out text; any other failure, including one with a null message,
                        // gets the generic error.
                        showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }
                });
            }
        }

    }


    /**
     * Builds dayLabels for month in AppUtil.currentYear and hands them to buildDayItems, which
     * also sends a server request when remoteRequired is true.
     */
    private void populateDays(boolean remoteRequired){
        dayLabels.clear();

        adminStudentDetails = PreferenceService.getInstance().getString( "AdminStudentDetails");
        int monthSelected = month;
        int year = AppUtil.currentYear;

        java.util.Calendar cal = java.util.Calendar.getInstance(Locale.getDefault());
        cal.set(year, monthSelected, 1);

        // Sunday is 1 in DAY_OF_WEEK, so a month starting on a Wednesday (4) gets three leading
        // blanks, and the grid's first column is Sunday.
        int dayOfWeek = cal.get(java.util.Calendar.DAY_OF_WEEK);
        int maxDays = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);

        int refMonth = monthSelected == 0 ? 11 : monthSelected - 1;
        int refYear = monthSelected == 0 ? year - 1 : year;

        java.util.Calendar ref = java.util.Calendar.getInstance();
        ref.set(refYear, refMonth, 1);

        // Add empty strings for alignment
        for (int i = 1; i <= dayOfWeek - 1; i++) {
            dayLabels.add("");
        }
        for (int i = 1; i <= maxDays; i++) {
            // The label keeps the zero-based month, zero-padded below 10: 5 April becomes
            // "5-03-2024" and 5 November "5-10-2024".
            dayLabels.add(monthSelected < 10 ? i + "-0" + monthSelected + "-" + year :
                    i + "-" + monthSelected + "-" + year);
        }

        // Trailing blanks complete the last week: 3 leading blanks plus 31 days make 34, so one
        // more blank gives 35.
        while (dayLabels.size() % 7 != 0) {
            dayLabels.add("");
        }
        buildDayItems(remoteRequired);
    }

    /**
     * Must run after setupStyles has set month, because the database key depends on it; the result
     * arrives in onDataLoaded, which also reads userType.
     */
    private void loadUserType() {
        userType = PreferenceService.getInstance().getString("UserType");
        DatabaseOperations.executeLoad(this, R.string.getCalendarMonthWise, "STUDENT_" + AppUtil.monthAbbreviations[month]);
    }

    /**
     * Fills gridViewCalendar with the weekday abbreviations, which form the header row above the
     * day grid.
     */
    private void setupSpinner(){
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.layout_spinner_textview, AppUtil.weekdayAbbreviations);
        gridViewCalendar.setAdapter(adapter);
    }

    /**
     * Sets month to the current month before any labels or keys are built; the legend views'
     * backgrounds must be GradientDrawables or the casts fail.
     */
    private void setupStyles(){
        java.util.Calendar cal = java.util.Calendar.getInstance(Locale.getDefault());
        month = cal.get(java.util.Calendar.MONTH);
        firstDayOfWeek = cal.get(java.util.Calendar.DAY_OF_WEEK);
        daysInMonth = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);

        ((GradientDrawable)view_holiday.getBackground()).setStroke(2, Color.RED);
        ((GradientDrawable)view_event.getBackground()).setStroke(2, Color.GREEN);

        tv_refresh.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_events.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tv_holiday.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tv_info.setTypeface(AppUtil.getRegularTypeface((Activity) context));
    }

    private void setupRecyclerView(){
        // Seven columns match the week-length padding done in populateDays.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        rv_calendar.setLayoutManager(gridLayoutManager);
        adapter = new CalendarMonthlyViewAdapter(context, calendarDays, this);
        adapter.setCallback(this);
        rv_calendar.setAdapter(adapter);
    }

    /**
     * Rebuilds calendarDays from dayLabels, one cell per label, then refreshes the adapter. When
     * fetchFromServer is true it also requests the month from the server, or first loads the user
     * record.
     */
    private void buildDayItems(boolean fetchFromServer){
        calendarDays.clear();
        for(int i = 0; i < dayLabels.size(); i++){
            String day = dayLabels.get(i);
            List<SameDayEventsModel> sameDayEvents = new ArrayList<>();
            MyCalendar.CalendarData d;
            if(day != null && day.length() > 0){
                String[] cYearSplit = day.split("-");

                // Labels hold the zero-based month
                String calendarMonth = String.valueOf(Integer.parseInt(cYearSplit[1]) + 1);
                String dateToMatch = cYearSplit[0] + "-" + calendarMonth + "-" + cYearSplit[2];

                int dayToMatch = Integer.parseInt(AppUtil.reformatDate(dateToMatch, "dd-MM-yyyy", "dd"));

                LogUtils.logInfo(TAG, "++++++ DAY TO MATCH:" + dayToMatch + " }}} FOR DATE: " + day);
                boolean eventFound = false;
                if(pendingEvents.size() > 0){
                    MyCalendar.CalendarData item = new MyCalendar.CalendarData();
                    sameDayEvents.clear();
                    // An event matches when its day of month equals this cell's day; only the "dd"
                    // part of its date is compared. All matching events collect into one cell, and
                    // that cell takes its holiday flag from the last match.
                    for(MyCalendar.CalendarData e: pendingEvents){
                        int date = Integer.parseInt(AppUtil.reformatDate(e.getEventDate(), "dd-MM-yyyy", "dd"));
                        SameDayEventsModel sde = new SameDayEventsModel();
                        if(date == dayToMatch){
                            sde.setEventName(e.getEventName());
                            sde.setHoliday(e.getIsHoliday());
                            sde.setFileName(e.getFileName());
                            sde.setFilePath(e.getFilePath());
                            sde.setServingUrl(e.getServingUrl());
                            sameDayEvents.add(sde);
                            item.setEventDate(String.valueOf(dayToMatch));
                            item.setIsHoliday(e.getIsHoliday());
                            String weekday = AppUtil.reformatDate(dateToMatch, "dd-MM-yyyy", "EE");
                            // Sunday cells get sameDayIndex 1 whether or not they hold events.
                            if(weekday.equalsIgnoreCase("Sun")){
                                item.setSameDayIndex(1);
                            }
                            eventFound = true;
                        }
                    }
                    if(eventFound){
                        item.setSameDayEvents(sameDayEvents);
                        calendarDays.add(item);
                    }
                }

                if(!eventFound){
                    d = new MyCalendar.CalendarData();
                    String weekDay = AppUtil.reformatDate(dateToMatch, "dd-MM-yyyy", "EE");

                    d.setEventDate(String.valueOf(dayToMatch));
                    d.setSameDayEvents(sameDayEvents);
                    if(weekDay.equalsIgnoreCase("Sun")){
                        d.setSameDayIndex(1);
                    }

                }else{
                    // The event cell was already added above; falling through would add this day a
                    // second time and shift every later cell.
                    continue;
                }
            }else{
                d = new MyCalendar.CalendarData();
                d.setEventDate(" "); // Empty padding cell
            }

            calendarDays.add(d);
        }
        adapter.notifyDataSetChanged();


        // The ids are read from the host on every rebuild, so context must be a CalendarActivity
        // or this cast throws.
        classId = ((CalendarActivity)context).getStudentId();
        sectionId = ((CalendarActivity)context).getClassId();
        // Admin and teacher users, and the admin-student mode stored in preferences, fetch
        // straight away. Other users need class and section ids: if either is 0, the user record
        // is loaded first and onDataLoaded fetches once it arrives.
        if(fetchFromServer) {

            if (userType.equalsIgnoreCase("admin") || userType.equalsIgnoreCase("teacher")) {
                fetchCalendar("01-" + (month + 1) + "-" + AppUtil.currentYear);
            } else {
                if (adminStudentDetails != null && adminStudentDetails.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                    fetchCalendar("01-" + (month + 1) + "-" + AppUtil.currentYear);
                } else {

                    if (classId == 0 || sectionId == 0)
                        DatabaseOperations.executeLoad(this, R.string.getUser, "");
                    else
                        fetchCalendar("01-" + (month + 1) + "-" + AppUtil.currentYear);
                }
            }
        }
    }

    public static CalendarMonthlyViewFragment newInstance() {
        CalendarMonthlyViewFragment fragment = new CalendarMonthlyViewFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    /**
     * date is the first of the month with a one-based month, e.g. "01-5-2024" for May. In
     * admin-student mode the request is built without a network check here; loadCalendar makes
     * that check.
     */
    private void fetchCalendar(String date){
        Map<String, Object> request;

        if (adminStudentDetails != null && adminStudentDetails.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            request = new HashMap<>();
            request.put("date", date);
            request.put("classid", classId);
            request.put("sectionid", sectionId);

            loadCalendar(CalendarService.getCalendarApi().getStudentEvents(request));

        } else {
            if(AppUtil.isNetworkAvailable(context)){
                String userType = PreferenceService.getInstance().getString("UserType");
                retrofit2.Call<MyCalendar> call = null;
                request = new HashMap<>();
                // Only student and parent users build a call; for any other user type call stays
                // null and loadCalendar enqueues nothing.
                switch(userType){
                    case "student":
                    case "parent":
                        request.put("date", date);
                        request.put("classid", classId);
                        request.put("sectionid", sectionId);
                        call = CalendarService.getCalendarApi().getStudentEvents(request);
                        break;
                }

                loadCalendar(call);
            }else{
                // When offline, the cached events for the month are shown instead.
                showToast(context, getString(R.string.noInternet));
                DatabaseOperations.executeLoad(this, R.string.getCalendarMonthWise, "STUDENT_" + AppUtil.monthAbbreviations[month]);
            }
        }
    }

    /**
     * Turns a cell's day number into display text for the current month and year: "7" with month 4
     * becomes "7-5-2024", which is then formatted with "dd MMM".
     */
    private String formatDate(String date){
        String eventDate = date + "-" + (month + 1) + "-" +AppUtil.currentYear;
        return AppUtil.reformatDate(eventDate, "dd-MM-yyyy", "dd MMM");
    }

    /**
     * Reads servingUrl from the calender_attachment object in a JSON string. Returns null for
     * null, empty, non-matching or unparsable input, and an empty string if the key is absent.
     */
    private String extractServingUrl(String data){
        if(data != null && !TextUtils.isEmpty(data) && data.contains("servingUrl")){
            try {
                JSONObject jObject = new JSONObject(data);
                return jObject.getJSONObject("calender_attachment").optString("servingUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_calendar_monthly_view, container, false);

        ButterKnife.bind(this, root);

        // The order matters: setupStyles sets month for loadUserType's key, and setupRecyclerView
        // creates the adapter that buildDayItems notifies.
        setupStyles();
        loadUserType();
        setupRecyclerView();
        setupSpinner();

        // The first build uses only local data; the server request follows from the first-load
        // step in onDataLoaded.
        populateDays(false);

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onItemClick(MyCalendar.CalendarData data) {
        showEventsDialog(data);
    }

    /**
     * The type of result is judged by the class of its first element. Calendar rows replace
     * pendingEvents and redraw the grid, while a User supplies the class and section ids and
     * triggers the fetch. A null or empty result changes neither.
     */
    @Override
    public void onDataLoaded(List<?> result, Object where) {
        if(result != null && result.size() > 0){
            if(result.get(0).getClass() == MyCalendar.CalendarData.class){
                pendingEvents.clear();
                pendingEvents.addAll((List<MyCalendar.CalendarData>)result);
                buildDayItems(false);
            }else if(result.get(0).getClass() == User.class){
                User user = (User)result.get(0);
                classId = user.getClassId();
                sectionId = user.getSectionId();

                fetchCalendar("01-" + (month + 1) + "-" + AppUtil.currentYear);
            }
        }

        // The first database result, whatever it holds, starts the remote path once. Students and
        // parents load the user record, whose arrival then triggers the fetch; teachers and admins
        // fetch directly.
        if(firstLoad){
            firstLoad = false;
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                DatabaseOperations.executeLoad(this, R.string.getUser, "");
            }else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
                fetchCalendar("01-" + (month + 1) + "-" + AppUtil.currentYear);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView builds on them, so they last as long as the fragment
        // instance rather than its view.
        dayLabels = new ArrayList<>();
        pendingEvents = new CopyOnWriteArrayList<>();
        calendarDays = new ArrayList<>();
    }

    /**
     * The dialog can be closed only through tv_cross. A day with no events shows tv_noData in
     * place of the list.
     */
    public void showEventsDialog(MyCalendar.CalendarData data) {
        final Dialog dialog = new Dialog(context);
        dialog .setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_events, null);
        dialog.setContentView(view);

        TextView tv_event_icon = view.findViewById(R.id.tv_event_icon);
        TextView tv_cross = view.findViewById(R.id.tv_cross);
        TextView tv_event = view.findViewById(R.id.tv_event);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        TextView tv_noData = view.findViewById(R.id.tv_noData);

        tv_event_icon.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_cross.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));

        tv_event.setTypeface(AppUtil.getRegularTypeface((Activity) context));

        String date = data.getEventDate();
        List<SameDayEventsModel> sameDayEvents = data.getSameDayEvents();
        tv_event.setText("Event on " + formatDate(date));

        tv_noData.setVisibility((sameDayEvents == null || sameDayEvents.size() <= 0) ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility((sameDayEvents == null || sameDayEvents.size() <= 0) ? View.GONE : View.VISIBLE);

        if(sameDayEvents != null && sameDayEvents.size() > 0){
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(new EventListAdapter(context, sameDayEvents));
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }

        tv_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * month is kept zero-based, hence the minus one; the grid is rebuilt and the month is
     * requested from the server.
     */
    public void setMonthFromName(String name) {
        month = AppUtil.getMonthNumber(name) - 1;
        populateDays(true);
    }

    public int getMonth() {
        return this.month;
    }

    /**
     * Rebuilds the grid for the current month and requests it from the server again.
     */
    @OnClick(R.id.tv_refresh)
    public void refresh(){
        populateDays(true);
    }

    /**
     * An inner, non-static class, so openLink can call the fragment's extractServingUrl; it lists
     * one day's events in the dialog.
     */
    public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {
        private Context context;
        private List<SameDayEventsModel> events;

        public EventListAdapter(Context context, List<SameDayEventsModel> events) {
            this.context = context;
            this.events = events;
        }

        /**
         * The value passed in is the event's file path, read as JSON for its servingUrl. A missing
         * URL, or an activity start that throws, shows "Invalid Url.".
         */
        private void openLink(String url, View anchor){
            url = extractServingUrl(url);
            try{
                if(url != null && url.length() > 0){
                    Uri uri = Uri.parse(url);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }else{
                    Toast.makeText(context, "Invalid Url.", Toast.LENGTH_SHORT).show();
                }
            }catch(Exception e){
                Toast.makeText(context, "Invalid Url.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public int getItemCount() {
            return events.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_calendar_event_list, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            SameDayEventsModel event = events.get(viewHolder.getAdapterPosition());
            if(event != null){

                String eventName = event.getEventName();
                String isHoliday = event.getHoliday();
                String fileName = event.getFileName();
                final String servingUrl = event.getFilePath();

                String name = "Event Name: " + eventName;

                viewHolder.tv_event_name.setText(name);
                String des = "";
                // Only an isHoliday value of "true", in any letter case, shows the "Holiday" line;
                // in every other case the line is hidden.
                if(isHoliday != null && isHoliday.equalsIgnoreCase("true")){
                    des = "Holiday";
                }
                viewHolder.tv_eventDescription.setVisibility(des.length() > 0 ? View.VISIBLE : View.GONE);
                viewHolder.tv_eventDescription.setText(des);
                viewHolder.tv_link.setText(fileName != null ? fileName : "");
                // The tappable link appears only when the event has a non-empty file name.
                viewHolder.tv_link.setVisibility(fileName != null && fileName.length() > 0 ? View.VISIBLE : View.GONE);

                viewHolder.tv_link.setOnClickListener(v -> {
                    openLink(servingUrl, v);
                });
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_eventDescription)
            TextView tv_eventDescription;
            @BindView(R.id.tv_event_name)
            TextView tv_event_name;
            @BindView(R.id.tv_link)
            TextView tv_link;
            @BindView(R.id.tv_startDate)
            TextView tv_startDate;
            @BindView(R.id.tv_endDate)
            TextView tv_endDate;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // context here is the adapter's field and must be an Activity for these casts.
                tv_event_name.setTypeface(AppUtil.getRegularTypeface((Activity) context));
                tv_link.setTypeface(AppUtil.getRegularTypeface((Activity) context));
                tv_eventDescription.setTypeface(AppUtil.getRegularTypeface((Activity) context));

                // Start and end dates are always hidden in this list.
                tv_startDate.setVisibility(View.GONE);
                tv_endDate.setVisibility(View.GONE);
            }
        }
    }


}
