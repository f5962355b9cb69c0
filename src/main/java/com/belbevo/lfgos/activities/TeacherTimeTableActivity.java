/*
 * Shows a timetable grid with days across and periods down, built from a JSON string that is read
 * from the local store and refreshed from the server. onCreate reads the TYPE extra, sets up the
 * tabs or the filter button, then asks DatabaseOperations for the stored TIME_TABLE record,
 * passing this activity as the callback. onDataLoaded renders that record, and on its first call
 * also requests the User record, whose academic year, employee and class-section ids feed
 * loadTimeTable. A server reply is saved as a new TIME_TABLE record and loaded again after 300 ms,
 * so every render goes through onDataLoaded.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.TimeTableBean;
import com.belbevo.lfgos.domains.tables.OtherInfoResponse;
import com.belbevo.lfgos.domains.tables.TeacherList;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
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
 * Implements DatabaseOperations.LocalDatabase so that the results of executeLoad come back through
 * onDataLoaded.
 */
public class TeacherTimeTableActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    private static final String TAG = "TeacherTimeTableActivity";

    /**
     * These views are assigned by TeacherTimeTableActivity_ViewBinding; tl_days_rows receives the
     * day header row and the cell rows, while tl_columns receives the period label column.
     */
    @BindView(R.id.tl_days_rows)
    TableLayout tl_days_rows;
    @BindView(R.id.tl_columns)
    TableLayout tl_columns;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.sv_table)
    ScrollView sv_table;
    @BindView(R.id.fab_filter)
    FloatingActionButton fab_filter;
    @BindView(R.id.llTabs)
    LinearLayout llTabs;
    @BindView(R.id.tvMyClass)
    TextView tvMyClass;
    @BindView(R.id.tvMyTimeTable)
    TextView tvMyTimeTable;

    /**
     * dayList and periodList are rebuilt from the JSON on every render; the cell loop needs their
     * order to line up with the header rows.
     */
    private List<TimeTableBean> dayList;
    private List<TimeTableBean> periodList;
    private List<TeacherList> teacherList;
    private List<String> teacherNames;
    /**
     * Starts empty so that onDataLoaded can test its length before rendering; both the stored
     * record and a server reply overwrite it.
     */
    private String timeTableJson = "";

    /**
     * Stays null when the TYPE extra is absent, which is why every comparison checks for null
     * first.
     */
    private String type;
    private String teacherId;
    /**
     * False until the My Class tab is tapped; together with type it decides whether loadTimeTable
     * sends sectionid or teacherid.
     */
    private boolean isMyClass;
    /**
     * Makes the first onDataLoaded call, whatever it delivers, trigger exactly one User load.
     */
    private boolean firstLoad = true;
    /**
     * These ids stay empty until the User record arrives, and the tab handlers test their length
     * to choose between a server call and a local reload.
     */
    private String academicYearId = "";//from user table
    private String classId = ""; // from user table

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_time_table);
        // Views must be bound before initViews touches them, and type must be read before
        // initViews uses it to pick which controls to show.
        ButterKnife.bind(this);

        setupToolbar();
        readIntentExtras();
        initViews();
        fetchTimeTable();
    }

    /**
     * Only copies the TYPE extra into type.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }
    }

    private void initViews() {
        dayList = new ArrayList<>();
        periodList = new ArrayList<>();
        teacherList = new ArrayList<>();
        teacherNames = new ArrayList<>();
        // A placeholder entry, so the list is never empty.
        teacherNames.add("No teacher found.");

        // MY_CLASS_TIME_TABLE mode shows the two tabs and hides the filter button; every other
        // type, including null, does the reverse.
        fab_filter.setVisibility((type != null && type.equalsIgnoreCase("MY_CLASS_TIME_TABLE")) ? View.GONE : View.VISIBLE);
        llTabs.setVisibility((type != null && type.equalsIgnoreCase("MY_CLASS_TIME_TABLE")) ? View.VISIBLE : View.GONE);

        AppUtil.setNarrowBoldFont(tvNoData, TeacherTimeTableActivity.this);
        tvNoData.setTypeface(AppUtil.getBoldTypeface(TeacherTimeTableActivity.this));
        tvMyClass.setTypeface(AppUtil.getBoldTypeface(TeacherTimeTableActivity.this));
        tvMyTimeTable.setTypeface(AppUtil.getBoldTypeface(TeacherTimeTableActivity.this));
        // My Time Table starts highlighted, which matches isMyClass starting as false.
        tvMyTimeTable.setBackgroundColor(AppUtil.getPrimaryColor(TeacherTimeTableActivity.this));
        tvMyTimeTable.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvMyClass.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvMyClass.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

        tl_days_rows.removeAllViews();
        tl_columns.removeAllViews();
    }

    private void fetchTimeTable() {
        // The result comes back through onDataLoaded and is matched on
        // OtherInfoResponse.OtherInfoData.
        DatabaseOperations.executeLoad(TeacherTimeTableActivity.this, R.string.getTimeTable, "TIME_TABLE");
    }

    /**
     * Acts only when there are no days, so after a failure with earlier days still in dayList the
     * table stays visible.
     */
    private void showNoData() {
        if (dayList == null || dayList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            sv_table.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two tables. tl_columns gets a "Days/Periods" header and then one label per period.
     * tl_days_rows gets a row of day names and then one row per period holding one cell per day.
     * Each cell is looked up in the JSON under the key periodId_dayId; for example, period id 3
     * and day id 1 read the object "3_1".
     */
    private void renderTimeTable() {
        int column_header_textColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int cell_value_text_color = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int column_row_bg_color = AppUtil.getPrimaryColor(TeacherTimeTableActivity.this);
        int column_header_bg_color = ResourcesCompat.getColor(getResources(), R.color.black, null);


        try {
            JSONObject jsonObject = new JSONObject(timeTableJson);
            // Clears the lists and views on every render so that repeated loads replace the grid
            // instead of adding to it; this runs only after the whole string has parsed.
            dayList.clear();
            periodList.clear();
            tl_days_rows.removeAllViews();
            tl_columns.removeAllViews();

            JSONArray day_array = jsonObject.optJSONArray("day_array");
            JSONArray period_array = jsonObject.optJSONArray("period_array");
            // A missing day_array or period_array gives an empty list, which then leads to
            // showNoData or to a grid with only the header row.
            dayList = parseTimeTableBeans(day_array);
            periodList = parseTimeTableBeans(period_array);

            if (dayList.size() > 0) {
                TableRow mRow = new TableRow(TeacherTimeTableActivity.this);
                // Period label rows use the same 220x200 params as the cell rows, so each label
                // lines up with its row of cells. The "Days/Periods" header uses 160x100 to match
                // the height of the day header row.
                TableRow.LayoutParams mRowParams2 = new TableRow.LayoutParams(220, 200);
                mRowParams2.setMargins(2, 2, 2, 2);
                TableRow.LayoutParams mRowParams1 = new TableRow.LayoutParams(160, 100);
                mRowParams1.setMargins(1, 1, 1, 1);

                for (int i = 0; i < dayList.size(); i++) {
                    TextView label_column = AppUtil.createLabelView(TeacherTimeTableActivity.this, dayList.get(i).getName(), column_row_bg_color, column_header_textColor);
                    mRow.addView(label_column, mRowParams1);
                }
                tl_days_rows.addView(mRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                if (periodList.size() > 0) {
                    // Runs one step more than there are periods: k = 0 adds the header and k =
                    // 1..n adds period k-1. With 5 periods, tl_columns gets 6 rows and
                    // tl_days_rows gets 5 cell rows under its day row.
                    for (int k = 0; k <= periodList.size(); k++) {
                        TableRow mRow1;
                        if (k == 0) {
                            mRow1 = new TableRow(TeacherTimeTableActivity.this);
                            TextView label_column = AppUtil.createLabelView(TeacherTimeTableActivity.this, "Days/Periods", column_row_bg_color, column_header_textColor);
                            label_column.setGravity(Gravity.CENTER);
                            mRow1.addView(label_column, mRowParams1);
                        } else {
                            mRow1 = new TableRow(TeacherTimeTableActivity.this);
                            TextView label_column = AppUtil.createLabelView(TeacherTimeTableActivity.this, periodList.get(k - 1).getName(), column_row_bg_color, column_header_textColor);
                            label_column.setGravity(Gravity.CENTER);
                            mRow1.addView(label_column, mRowParams2);
                        }
                        tl_columns.addView(mRow1, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                        if (k != 0) {
                            TableRow mRow2 = new TableRow(TeacherTimeTableActivity.this);
                            for (int l = 0; l < dayList.size(); l++) {
                                JSONArray mArray;
                                JSONObject mObject;
                                List<TimeTableBean> cellDataList;
                                StringBuilder cellData = new StringBuilder();

                                mObject = jsonObject.optJSONObject(periodList.get(k - 1).getId() + "_" + dayList.get(l).getId());
                                System.out.println("***** " + periodList.get(k - 1).getId() + "_" + dayList.get(l).getId() + "==" + mObject);
                                if (mObject != null) {
                                    mArray = mObject.optJSONArray("detail_array");
                                    // Each detail_array entry is appended in order with no
                                    // separator; a missing key leaves the cell text empty but
                                    // still adds the cell, so every row keeps one cell per day.
                                    if (mArray != null && mObject.length() > 0) {
                                        cellDataList = parseStringBeans(mArray);
                                        for (int m = 0; m < cellDataList.size(); m++) {
                                            cellData.append(cellDataList.get(m).getDetail());
                                        }
                                    }
                                }

                                mRow2.setGravity(Gravity.CENTER_VERTICAL);
                                // Cells reuse the white header text colour as their background and
                                // draw gray text.
                                TextView label_cells = AppUtil.createLabelView(TeacherTimeTableActivity.this, cellData.toString(), column_header_textColor, cell_value_text_color);
                                mRow2.addView(label_cells, mRowParams2);
                            }
                            tl_days_rows.addView(mRow2, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
     * Dispatches on the class object passed with the data: OtherInfoData carries the timetable
     * JSON and User carries the ids needed for the server query.
     */
    @Override
    public void onDataLoaded(List<?> arrayList, Object mObject) {
        if (mObject != null) {
            if (mObject == OtherInfoResponse.OtherInfoData.class) {
                // An empty result keeps the previous timeTableJson, so earlier content can be
                // rendered again.
                if (arrayList != null && arrayList.size() > 0)
                    timeTableJson = ((OtherInfoResponse.OtherInfoData) arrayList.get(0)).getTimeTable();

                if (timeTableJson.length() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    sv_table.setVisibility(View.VISIBLE);
                    renderTimeTable();
                } else {
                    showNoData();
                }
            } else if (mObject == User.class) {
                if (arrayList != null && arrayList.size() > 0) {
                    academicYearId = ((User) arrayList.get(0)).getCurrentAcademicYearId();
                    teacherId = String.valueOf(((User) arrayList.get(0)).getEmployeeId());
                    classId = String.valueOf(((User) arrayList.get(0)).getClassSectionId());
                    // Passing an empty section id means no filter section is added to the query.
                    loadTimeTable("");
                }
            } else {
                showNoData();
            }
        }

        // Runs after the first delivery of any kind; the User result then arrives with firstLoad
        // already false, so it does not load again.
        if (firstLoad) {
            firstLoad = false;
            DatabaseOperations.executeLoad(TeacherTimeTableActivity.this, R.string.getUser, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 matches the one used in onFilter; only a successful result carrying
        // data reloads the timetable.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            loadTimeTable(data.getStringExtra("SELECTED_CLASS_OR_SECTION"));
        }
    }

    @OnClick(R.id.fab_filter)
    public void onFilter() {
        Intent filterIntent = new Intent(TeacherTimeTableActivity.this, FilterActivity.class);
        startActivityForResult(filterIntent, 123);
    }

    /**
     * Builds the query parameters. In MY_CLASS_TIME_TABLE mode with isMyClass set, the map is
     * {academicyearid, sectionid=classId}; otherwise it uses teacherid=teacherId. A non-empty
     * sectionId other than "0" writes sectionid, and in class mode this replaces classId.
     */
    private void loadTimeTable(String sectionId) {
        Map<String, Object> timeTableHashMap = new HashMap<>();
        // With no usable connection only a toast is shown, and the current grid stays as it is.
        if (isConnectionGood()) {
            OtherService.OtherServiceApi getTimeTable = OtherService.getOtherApiAlternate();
            timeTableHashMap.put("academicyearid", academicYearId);
            timeTableHashMap.put((type != null && type.equalsIgnoreCase("MY_CLASS_TIME_TABLE") && isMyClass) ? "sectionid" : "teacherid", (type != null && type.equalsIgnoreCase("MY_CLASS_TIME_TABLE") && isMyClass) ? classId : teacherId);
            if (!TextUtils.isEmpty(sectionId) && !sectionId.equalsIgnoreCase("0")) {
                timeTableHashMap.put("sectionid", sectionId);
            }

            Call<String> fetchTimeTable = getTimeTable.getTeacherTimeTable(timeTableHashMap);
            // The progress indicator is hidden in both onResponse and onFailure.
            showProgress(TeacherTimeTableActivity.this);
            if (fetchTimeTable != null)
                fetchTimeTable.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        hideProgress();
                        String reply = response.body();

                        // A null reply leaves both the stored record and the screen unchanged.
                        if (reply != null) {
                            timeTableJson = reply;
                            OtherInfoResponse.OtherInfoData infoData = new OtherInfoResponse.OtherInfoData();
                            infoData.setType("TIME_TABLE");
                            infoData.setTimeTable(timeTableJson);
                            // Saves the reply under the same TIME_TABLE type that fetchTimeTable
                            // reads, and then reloads it, so rendering happens only in
                            // onDataLoaded.
                            DatabaseOperations.saveObject(infoData, "TIME_TABLE");

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.executeLoad(TeacherTimeTableActivity.this, R.string.getTimeTable, "TIME_TABLE");
                                }
                            }, 300);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        // On failure only the progress indicator is hidden, and the existing grid
                        // stays.
                        hideProgress();
                    }
                });
        } else showToast(getString(R.string.slow_internet_or_no_internet_alert));
    }

    /**
     * Switches the tabs to class mode. A query needs both the academic year and the class ids;
     * without them fetchTimeTable only renders the stored record again, because firstLoad is
     * already false and the User load will not repeat.
     */
    @OnClick(R.id.tvMyClass)
    public void onMyClassClick() {
        isMyClass = true;
        tvMyClass.setBackgroundColor(AppUtil.getPrimaryColor(TeacherTimeTableActivity.this));
        tvMyClass.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvMyTimeTable.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvMyTimeTable.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        if (academicYearId.length() > 0 && classId.length() > 0)
            loadTimeTable("");
        else fetchTimeTable();
    }

    @OnClick(R.id.tvMyTimeTable)
    public void onMyTimeTableClick() {
        // Switches back to teacher mode; only the academic year id is checked before querying.
        isMyClass = false;
        tvMyTimeTable.setBackgroundColor(AppUtil.getPrimaryColor(TeacherTimeTableActivity.this));
        tvMyTimeTable.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvMyClass.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvMyClass.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        if (academicYearId.length() > 0)
            loadTimeTable("");
        else fetchTimeTable();
    }

    /**
     * Maps each array object to its "id" and "name"; a null or empty array yields an empty list.
     */
    public static List<TimeTableBean> parseTimeTableBeans(JSONArray mArray) {
        List<TimeTableBean> dayBeans = new ArrayList<>();
        if (mArray != null && mArray.length() > 0) {
            for (int i = 0; i < mArray.length(); i++) {
                TimeTableBean dayBean = new TimeTableBean();
                JSONObject mObject = mArray.optJSONObject(i);
                dayBean.setId(mObject.optString("id"));
                dayBean.setName(mObject.optString("name"));
                dayBeans.add(dayBean);
            }
        }
        return dayBeans;
    }

    /**
     * Turns each array entry into a bean holding its string form as the detail; the array must not
     * be null.
     */
    public static List<TimeTableBean> parseStringBeans(JSONArray mArray) {
        List<TimeTableBean> periodBeans = new ArrayList<>();
        for (int i = 0; i < mArray.length(); i++) {
            TimeTableBean periodBean = new TimeTableBean();
            periodBean.setDetail(mArray.optString(i));
            periodBeans.add(periodBean);
        }
        return periodBeans;
    }
}
