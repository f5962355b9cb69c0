/*
 * Shows a timetable grid for one teacher or one class section picked from a spinner, with the mode
 * set by the TYPE intent extra. Spinner entries, the current user and stored timetables are all
 * read through DatabaseOperations.executeLoad, and every result comes back to onDataLoaded, which
 * branches on the source class. Picking an entry sends the selected id and the academic year to
 * the server. The raw JSON reply is saved to the database and read back, and buildTable then draws
 * the grid into two side-by-side TableLayouts. In teacher mode the filter button opens
 * FilterActivity, whose chosen section narrows the next request.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.TimeTableBean;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.OtherInfoResponse;
import com.belbevo.lfgos.domains.tables.TeacherList;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives executeLoad results through the LocalDatabase callback. The activity needs a TYPE
 * extra, because the spinner listener, loadSpinnerData and loadTimeTable call equalsIgnoreCase on
 * it.
 */
public class AdminTimeTableActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    private static final String TAG = "AdminTimeTableActivity";

    @BindView(R.id.tl_days_rows)
    TableLayout tl_days_rows;
    @BindView(R.id.tl_columns)
    TableLayout tl_columns;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.sv_table)
    ScrollView sv_table;
    @BindView(R.id.spn_teacher)
    Spinner spnteacherOrClassSections;
    @BindView(R.id.fab_filter)
    FloatingActionButton fab_filter;

    /**
     * Column (day) and row (period) headers parsed from day_array and period_array; buildTable
     * replaces both lists on each call.
     */
    private List<TimeTableBean> days, periods;
    private List<TeacherList> teacherList;
    private List<ClassesData> classesList;
    private List<String> spinnerLabels;
    /**
     * timeTableJson holds the last timetable JSON, from the server or read back from storage.
     * selectedId is the server id of the current spinner entry, or empty if that lookup found
     * nothing.
     */
    private String timeTableJson = "", type, selectedId, userType;
    /**
     * Lets onDataLoaded request the User record once, on its first call, so academicYearId gets
     * filled.
     */
    private boolean firstLoad = true;

    private String lastSelection = "";
    /**
     * Stays empty until a User record loads; until then a spinner selection loads the user instead
     * of the timetable.
     */
    private String academicYearId = "";
    private String pendingMessage = "";

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        ButterKnife.bind(this);
        setupToolbar();
        // Must run before initLists and loadSpinnerData, which both read type; ButterKnife.bind
        // must come before initLists, which touches fab_filter and tvNoData.
        readIntentExtras();
        initLists();
        setupSpinnerListener();
        loadSpinnerData();
    }


    /**
     * Wraps each array element as a bean whose detail is optString of that element, so
     * ["Math","Room 4"] gives two beans with details "Math" and "Room 4".
     */
    public static List<TimeTableBean> parseStringBeans(JSONArray jsonArray) {
        List<TimeTableBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            TimeTableBean b = new TimeTableBean();
            b.setDetail(jsonArray.optString(i));
            list.add(b);
        }
        return list;
    }

    /**
     * Reads id and name from each object, with a missing key giving "". A null or empty array
     * yields an empty list, which buildTable treats as no data.
     */
    public static List<TimeTableBean> parseBeans(JSONArray jsonArray) {

        List<TimeTableBean> list = new ArrayList<>();

        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {
                TimeTableBean b = new TimeTableBean();
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                b.setId(jsonObject.optString("id"));
                b.setName(jsonObject.optString("name"));
                list.add(b);
            }
        }
        return list;
    }

    /**
     * type stays null when the extra is absent.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }
    }

    private void setupSpinnerListener() {

        spnteacherOrClassSections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cleared first so that a failed lookup leaves it empty rather than holding the
                // previous selection's id.
                selectedId = "";
                // position indexes teacherList in teacher mode and classesList otherwise; it
                // matches because onDataLoaded builds spinnerLabels in the same order as the list.
                if (type.equalsIgnoreCase("TEACHER_WISE_TIME_TABLE")) {
                    if (teacherList != null && teacherList.size() > 0) {
                        TeacherList d = teacherList.get(position);
                        if (d != null) {
                            selectedId = String.valueOf(d.getServerId());
                        }
                    }
                } else {
                    if (classesList != null && classesList.size() > 0) {
                        ClassesData classesData = classesList.get(position);
                        if (classesData != null) {
                            selectedId = String.valueOf(classesData.getServerId());
                        }
                    }
                }

                // Needs the academic year for the request; once the User loads, onDataLoaded
                // fetches the timetable itself.
                if (academicYearId.length() > 0) {
                    loadTimeTable("");
                } else {
                    // academic year not known yet, load the user first
                    DatabaseOperations.executeLoad(AdminTimeTableActivity.this, R.string.getUser, "");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void initLists() {
        days = new ArrayList<>();
        periods = new ArrayList<>();
        teacherList = new ArrayList<>();
        classesList = new ArrayList<>();
        spinnerLabels = new ArrayList<>();
        spinnerLabels.add(type != null && type.equalsIgnoreCase("CLASS_WISE_TIME_TABLE") ? "No classes found." : "No teacher found.");
        userType = PreferenceService.getInstance().getString("UserType");
        // The section filter only matters in teacher mode, since loadTimeTable ignores
        // predecessorId otherwise, so the button is hidden for class-wise timetables.
        fab_filter.setVisibility(type != null && type.equalsIgnoreCase("CLASS_WISE_TIME_TABLE") ? View.GONE : View.VISIBLE);
        AppUtil.setNarrowBoldFont(tvNoData, this);
    }

    /**
     * Teacher mode loads the teacher list with an empty key, and every other mode loads classes
     * and sections under "CLASSES_SECTIONS"; the result arrives in onDataLoaded.
     */
    private void loadSpinnerData() {
        int requestId;
        String key;
        if (type.equalsIgnoreCase("TEACHER_WISE_TIME_TABLE")) {
            requestId = R.string.getTeacherList;
            key = "";
        } else {
            requestId = R.string.getClassesSections;
            key = "CLASSES_SECTIONS";
        }
        DatabaseOperations.executeLoad(this, requestId, key);
    }

    /**
     * Only acts when no days were parsed; if days exist, the current table stays visible.
     */
    private void showNoData() {
        if (days == null || days.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            sv_table.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fab_filter)
    public void onFilter() {
        Intent intent = new Intent(this, FilterActivity.class);
        // Request code 123 is matched in onActivityResult.
        startActivityForResult(intent, 123);
    }

    /**
     * predecessorId is a section chosen in FilterActivity. In teacher mode it adds sectionid
     * unless it is empty or "0"; in other modes selectedId is itself the section. For example,
     * year 5, teacher 17 and section "3" send {academicyearid: 5, teacherid: 17, sectionid: 3}.
     */
    private void loadTimeTable(String predecessorId) {
        Map<String, Object> params = new HashMap<>();
        if (isConnectionGood()) {
            OtherService.OtherServiceApi apiService = OtherService.getOtherApiAlternate();

            params.put("academicyearid", academicYearId);

            if (type.equalsIgnoreCase("TEACHER_WISE_TIME_TABLE")) {
                params.put("teacherid", selectedId);

                if (!TextUtils.isEmpty(predecessorId)) {
                    if (!predecessorId.equalsIgnoreCase("0")) {
                        params.put("sectionid", predecessorId);
                    }
                }
            } else {
                params.put("sectionid", selectedId);
            }

            // One endpoint serves both modes, told apart by whether teacherid or sectionid is
            // sent.
            Call<String> call = apiService.getTeacherTimeTable(params);
            showProgress(this);
            if (call != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        hideProgress();
                        String respString = response.body();
                        // A null body, as Retrofit gives for an unsuccessful response, hides the
                        // progress and draws nothing.
                        if (respString != null) {
                            timeTableJson = respString;

                            // store the response, then read it back from the database
                            OtherInfoResponse.OtherInfoData infoData = new OtherInfoResponse.OtherInfoData();
                            infoData.setType("TIME_TABLE");
                            infoData.setTimeTable(timeTableJson);
                            DatabaseOperations.saveObject(infoData, "TIME_TABLE");
                            // The read-back is posted to the main thread 300 ms after the save
                            // starts; the grid is drawn from what that load returns, through
                            // onDataLoaded, not from respString directly.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.executeLoad(AdminTimeTableActivity.this, R.string.getTimeTable, "TIME_TABLE");
                                }
                            }, 300);
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        hideProgress();
                        showToast(getString(R.string.slow_internet_or_no_internet_alert));
                    }
                });
            }

        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    /**
     * tl_columns gets the left header column: a "Days/Periods" corner cell, then one cell per
     * period. tl_days_rows gets the day header row, then one row of cells per period. With 5 days
     * and 8 periods, tl_columns holds 9 single-cell rows and tl_days_rows holds 9 rows of 5 cells.
     */
    private void buildTable() {

        int whiteColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int blackColor = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int appBlueColor = AppUtil.getPrimaryColor(this);
        int timeTableHeaderColor = ResourcesCompat.getColor(getResources(), R.color.black, null);

        JSONObject jsonObject;
        try {
            // Malformed or empty timeTableJson throws JSONException, which is caught below and
            // shows the no-data message.
            jsonObject = new JSONObject(timeTableJson);
            // Clears the old grid first so repeated loads do not stack rows.
            days.clear();
            periods.clear();
            tl_days_rows.removeAllViews();
            tl_columns.removeAllViews();

            JSONArray dayArray = jsonObject.optJSONArray("day_array");
            JSONArray timingsArray = jsonObject.optJSONArray("period_array");
            days = parseBeans(dayArray);
            periods = parseBeans(timingsArray);

            if (days.size() > 0) {

                TableRow tableRow = new TableRow(this);
                // Sizes are in pixels. Period labels and body cells share 220x200, so each period
                // label lines up with its body row. The corner cell and day headers share 160x100,
                // so the two header rows line up.
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(220, 200);
                layoutParams.setMargins(2, 2, 2, 2);
                TableRow.LayoutParams dayViewLayoutParams = new TableRow.LayoutParams(160, 100);
                dayViewLayoutParams.setMargins(1, 1, 1, 1);
                for (int i = 0; i < days.size(); i++) {
                    tableRow.addView(AppUtil.createLabelView(this, days.get(i).getName(), appBlueColor, whiteColor), dayViewLayoutParams);
                }
                tl_days_rows.addView(tableRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                if (periods.size() > 0) {
                    // The bound is inclusive: i = 0 builds the corner cell and i = 1..size builds
                    // period i-1, giving periods.size() + 1 rows in tl_columns.
                    for (int i = 0; i <= periods.size(); i++) {

                        TableRow tableRow1;
                        if (i == 0) {
                            tableRow1 = new TableRow(this);
                            TextView tv = AppUtil.createLabelView(this, "Days/Periods", appBlueColor, whiteColor);
                            tv.setGravity(Gravity.CENTER);
                            tableRow1.addView(tv, dayViewLayoutParams);
                        } else {
                            tableRow1 = new TableRow(this);
                            TextView tv = AppUtil.createLabelView(this, periods.get(i - 1).getName(), appBlueColor, whiteColor);
                            tv.setGravity(Gravity.CENTER);
                            tableRow1.addView(tv, layoutParams);
                        }
                        tl_columns.addView(tableRow1, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                        // The day header row was already added, so body rows start at i = 1 and
                        // stay in step with the period labels.
                        if (i != 0) {
                            TableRow tableRow2 = new TableRow(this);
                            for (int j = 0; j < days.size(); j++) {
                                // A cell with no matching key or no details stays empty; for
                                // period id "2" and day id "4" the looked-up key is "2_4".
                                StringBuilder sb = new StringBuilder();
                                // each cell is keyed as "<periodId>_<dayId>"
                                JSONObject dayObject = jsonObject.optJSONObject(periods.get(i - 1).getId() + "_" + days.get(j).getId());
                                System.out.println("***** " + periods.get(i - 1).getId() + "_" + days.get(j).getId() + "==" + dayObject);
                                if (dayObject != null) {
                                    JSONArray detailArray = dayObject.optJSONArray("detail_array");

                                    if (detailArray != null && detailArray.length() > 0) {
                                        List<TimeTableBean> detailList = parseStringBeans(detailArray);

                                        for (int k = 0; k < detailList.size(); k++) {
                                            // Details are joined with no separator, so
                                            // ["Math","7A"] shows as "Math7A".
                                            sb.append(detailList.get(k).getDetail());
                                        }
                                    }
                                }
                                tableRow2.setGravity(Gravity.CENTER_VERTICAL);
                                tableRow2.addView(AppUtil.createLabelView(this, sb.toString(), whiteColor, blackColor), layoutParams);
                            }
                            tl_days_rows.addView(tableRow2, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    }
                }
            } else {
                showNoData();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showNoData();
        }
    }

    /**
     * Dispatches on sourceClass. The unchecked casts rely on DatabaseOperations returning elements
     * of that class. An empty or null list only shows the no-data message.
     */
    @Override
    public void onDataLoaded(List<?> list, Object sourceClass) {

        if (list != null && list.size() > 0) {
            if (sourceClass != OtherInfoResponse.OtherInfoData.class) {
                if (sourceClass == User.class) {
                    // Only the first User record supplies the academic year; loading the timetable
                    // here completes a selection made before the year was known.
                    User user = (User) list.get(0);
                    academicYearId = user.getCurrentAcademicYearId();
                    loadTimeTable("");
                } else if (sourceClass == TeacherList.class) {
                    teacherList.clear();
                    spinnerLabels.clear();
                    teacherList.addAll((Collection<? extends TeacherList>) list);
                    for (TeacherList rn : teacherList) {
                        spinnerLabels.add(rn.getName());
                    }
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this,
                            R.layout.layout_spinner_textview,
                            spinnerLabels);
                    spnteacherOrClassSections.setAdapter(spinnerArrayAdapter);
                    tvNoData.setVisibility(teacherList.size() > 0 ? View.GONE : View.VISIBLE);
                    spnteacherOrClassSections.setVisibility(teacherList.size() > 0 ? View.VISIBLE : View.GONE);
                    // The first entry becomes the selection right after the list loads.
                    selectedId = String.valueOf(teacherList.get(0).getServerId());
                } else if (sourceClass == ClassesData.class) {
                    classesList.clear();
                    spinnerLabels.clear();
                    classesList.addAll((Collection<? extends ClassesData>) list);
                    for (ClassesData rn : classesList) {
                        spinnerLabels.add(rn.getName());
                    }
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this,
                            R.layout.layout_spinner_textview,
                            spinnerLabels);
                    spnteacherOrClassSections.setAdapter(spinnerArrayAdapter);
                    tvNoData.setVisibility(classesList.size() > 0 ? View.GONE : View.VISIBLE);
                    spnteacherOrClassSections.setVisibility(classesList.size() > 0 ? View.VISIBLE : View.GONE);
                    selectedId = String.valueOf(classesList.get(0).getServerId());
                }
            } else {
                // The first stored record is used; an empty stored string shows the no-data
                // message instead of calling buildTable.
                OtherInfoResponse.OtherInfoData otherInfoData = (OtherInfoResponse.OtherInfoData) list.get(0);
                timeTableJson = otherInfoData.getTimeTable();
                if (timeTableJson.length() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    sv_table.setVisibility(View.VISIBLE);
                    buildTable();
                } else {
                    showNoData();
                }
            }
        } else {
            showNoData();
        }

        // on the first callback also load the user to get the academic year
        if (firstLoad) {
            firstLoad = false;
            DatabaseOperations.executeLoad(this, R.string.getUser, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 123 with data counts. A missing extra gives null, which
        // TextUtils.isEmpty treats as empty, so no section filter is applied.
        if (resultCode == RESULT_OK && requestCode == 123 && data != null) {
            String predecessorId = data.getStringExtra("SELECTED_CLASS_OR_SECTION");
            loadTimeTable(predecessorId);
        }
    }

}
