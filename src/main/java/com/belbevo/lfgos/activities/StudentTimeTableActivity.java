/*
 * Shows the current user's weekly timetable as a grid of days by periods, drawn from a JSON
 * string. On start it renders any copy cached in the local database. The first database callback
 * then loads the user record, whose section, academic year and student ids drive a server request.
 * A successful reply is saved back to the database under TIME_TABLE and reloaded from there after
 * 300 ms, which redraws the grid. All results arrive through onDataLoaded, which tells timetable
 * rows from user rows by the class passed as requestType.
 */
package com.belbevo.lfgos.activities;

import android.annotation.SuppressLint;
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.TimeTableBean;
import com.belbevo.lfgos.domains.tables.OtherInfoResponse;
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
import retrofit2.Response;

public class StudentTimeTableActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    private static final String TAG = "StudentTimeTableActivity";
    @BindView(R.id.tl_days_rows)
    TableLayout tl_days_rows;
    @BindView(R.id.tl_columns)
    TableLayout tl_columns;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.sv_table)
    ScrollView sv_table;
    @BindView(R.id.spn_teacher)
    Spinner spn_teacher;
    @BindView(R.id.fab_filter)
    FloatingActionButton fab_filter;

    /**
     * Day and period headers parsed from the latest timetable; resetTable must create these lists
     * before renderTimeTable clears them.
     */
    private List<TimeTableBean> days;
    private List<TimeTableBean> periods;

    /**
     * Raw timetable JSON from the last database load or server reply; renderTimeTable parses it
     * again each time.
     */
    private String timeTableJson = "";
    /**
     * Makes sure the user record is requested only once, on the first database callback, whatever
     * that callback carried.
     */
    private boolean firstLoad = true;
    private String sectionId = "";
    private String academicYearId = "";
    private String studentId = "";
    private String screenName = "";

    /**
     * Turns an array of objects with id and name into beans. A null or empty array gives an empty
     * list, and a missing key gives an empty string from optString.
     */
    public static List<TimeTableBean> parseIdNameBeans(JSONArray datas) {
        List<TimeTableBean> list = new ArrayList<>();
        if (datas != null && datas.length() > 0) {
            for (int i = 0; i < datas.length(); i++) {
                TimeTableBean timeTableBean = new TimeTableBean();
                JSONObject jsonObject = datas.optJSONObject(i);
                timeTableBean.setId(jsonObject.optString("id"));
                timeTableBean.setName(jsonObject.optString("name"));
                list.add(timeTableBean);
            }
        }
        return list;
    }

    /**
     * Turns an array of plain strings into beans that hold each string as detail. Unlike
     * parseIdNameBeans, it expects a non-null array, which its caller checks.
     */
    public static List<TimeTableBean> parseNameBeans(JSONArray datas) {
        List<TimeTableBean> list = new ArrayList<>();
        for (int i = 0; i < datas.length(); i++) {
            TimeTableBean timeTableBean = new TimeTableBean();
            timeTableBean.setDetail(datas.optString(i));
            list.add(timeTableBean);
        }
        return list;
    }

    private void setTitleFromIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName)) {
            getSupportActionBar().setTitle(screenName);
        }
    }

    @SuppressLint("RestrictedApi")
    private void resetTable() {
        days = new ArrayList<>();
        periods = new ArrayList<>();
        spn_teacher.setVisibility(View.GONE);
        fab_filter.setVisibility(View.GONE);
        AppUtil.setNarrowBoldFont(tvNoData, this);
    }

    private void loadTimeTableFromDatabase() {
        // Runs asynchronously; the cached row, if there is one, comes back through onDataLoaded.
        DatabaseOperations.executeLoad(this, R.string.getTimeTable, "TIME_TABLE");
    }

    private void fetchTimeTableFromServer() {
        Map<String, Object> queryMap = new HashMap<>();
        // With no usable connection, only a toast appears and the screen keeps whatever the
        // database provided.
        if (isConnectionGood()) {
            OtherService.OtherServiceApi otherService = OtherService.getOtherApiAlternate();
            queryMap.put("sectionid", sectionId);
            queryMap.put("academicyearid", academicYearId);
            queryMap.put("studentid", studentId);
            Call<String> call = otherService.getStudentTimeTable(queryMap);
            // Progress is shown before the call is queued and hidden in both callbacks; on failure
            // nothing else changes, so a cached table stays on screen.
            showProgress(this);
            if (call != null) {
                call.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        hideProgress();
                        String jsonResponse = response.body();
                        // A null body, which Retrofit returns for an unsuccessful status, leaves
                        // the cache untouched.
                        if (jsonResponse != null) {
                            timeTableJson = jsonResponse;
                            OtherInfoResponse.OtherInfoData otherInfoData = new OtherInfoResponse.OtherInfoData();
                            otherInfoData.setType("TIME_TABLE");
                            otherInfoData.setTimeTable(timeTableJson);
                            DatabaseOperations.saveObject(otherInfoData, "TIME_TABLE");
                            // The new JSON is not rendered directly; the saved row is reloaded
                            // from the database 300 ms later, and that load reaches onDataLoaded,
                            // which renders it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.executeLoad(StudentTimeTableActivity.this, R.string.getTimeTable, "TIME_TABLE");
                                }
                            }, 300);
                        }
                    }
                });
            }
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    private void updateEmptyState() {
        // The table is shown only when at least one day was parsed; a null or empty day list shows
        // the no-data text instead.
        tvNoData.setVisibility(days == null || days.size() == 0 ? View.VISIBLE : View.GONE);
        sv_table.setVisibility(days == null || days.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds two tables. tl_columns holds the left column of period names, and tl_days_rows holds
     * the row of day headers followed by one row of cells per period. With 5 days and 2 periods,
     * tl_columns gets 3 rows ("Days/Periods" plus 2 period names) and tl_days_rows gets 1 header
     * row plus 2 rows of 5 cells. Malformed JSON or an empty day list leaves the empty state
     * showing.
     */
    private void renderTimeTable() {
        int textColorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int textGrayColor = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int colorPrimary = AppUtil.getPrimaryColor(this);
        ResourcesCompat.getColor(getResources(), R.color.black, null);

        try {
            JSONObject timeTableResponse = new JSONObject(timeTableJson);
            // Old rows are removed before redrawing, so a reload replaces the grid instead of
            // adding to it.
            days.clear();
            periods.clear();
            tl_days_rows.removeAllViews();
            tl_columns.removeAllViews();
            JSONArray daysArray = timeTableResponse.optJSONArray("day_array");
            JSONArray periodsArray = timeTableResponse.optJSONArray("period_array");
            days = parseIdNameBeans(daysArray);
            periods = parseIdNameBeans(periodsArray);

            if (days.size() > 0) {
                // Sizes are raw pixels. Period labels and body cells are 220 by 200, while day
                // headers and the corner label are 160 by 100, so the corner label matches the
                // header row's height.
                TableRow.LayoutParams mainTableLayoutParamsFix = new TableRow.LayoutParams(220, 200);
                mainTableLayoutParamsFix.setMargins(2, 2, 2, 2);
                TableRow.LayoutParams mainTableLayoutParams = new TableRow.LayoutParams(160, 100);
                mainTableLayoutParams.setMargins(1, 1, 1, 1);
                TableRow mainTableRowHeaderRow = new TableRow(this);

                for (int m = 0; m < days.size(); m++) {
                    final TextView dayTextView = AppUtil.createLabelView(this, days.get(m).getName(), colorPrimary, textColorWhite);
                    mainTableRowHeaderRow.addView(dayTextView, mainTableLayoutParams);
                }
                tl_days_rows.addView(mainTableRowHeaderRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                if (periods.size() > 0) {
                    // Runs periods.size() + 1 times: pass 0 adds the corner label, and pass m adds
                    // the label for period m - 1 and its row of cells.
                    for (int m = 0; m <= periods.size(); m++) {
                        TableRow mainTableRow;
                        if (m == 0) {
                            mainTableRow = new TableRow(this);
                            final TextView periodTextView = AppUtil.createLabelView(this, "Days/Periods", colorPrimary, textColorWhite);
                            periodTextView.setGravity(Gravity.CENTER);
                            mainTableRow.addView(periodTextView, mainTableLayoutParams);
                        } else {
                            mainTableRow = new TableRow(this);
                            final TextView periodTextView = AppUtil.createLabelView(this, periods.get(m - 1).getName(), colorPrimary, textColorWhite);
                            periodTextView.setGravity(Gravity.CENTER);
                            mainTableRow.addView(periodTextView, mainTableLayoutParamsFix);
                        }
                        tl_columns.addView(mainTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                        if (m != 0) {
                            TableRow innerTableRow = new TableRow(this);
                            for (int n = 0; n < days.size(); n++) {
                                // Key example: period id 3 and day id 1 give "3_1"; a missing key
                                // leaves the cell blank.
                                StringBuilder teacherNames = new StringBuilder();
                                // Each cell is stored under the key "<periodId>_<dayId>"
                                JSONObject object = timeTableResponse.optJSONObject(periods.get(m - 1).getId() + "_" + days.get(n).getId());
                                // Prints each cell key and its object to standard output.
                                System.out.println("***** " + periods.get(m - 1).getId() + "_" + days.get(n).getId() + "==" + object);
                                if (object != null) {
                                    JSONArray dataArray = object.optJSONArray("detail_array");
                                    if (dataArray != null && object.length() > 0) {
                                        List<TimeTableBean> objectList = parseNameBeans(dataArray);
                                        for (int o = 0; o < objectList.size(); o++) {
                                            // Strings are joined with no separator, so ["Math",
                                            // "Room 4"] displays as "MathRoom 4".
                                            teacherNames.append(objectList.get(o).getDetail());
                                        }
                                    }
                                }
                                final TextView mainTableBodyTextView = AppUtil.createLabelView(this, teacherNames.toString(), textColorWhite, textGrayColor);
                                innerTableRow.setGravity(Gravity.CENTER_VERTICAL);
                                innerTableRow.addView(mainTableBodyTextView, mainTableLayoutParamsFix);
                            }
                            tl_days_rows.addView(innerTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                        }
                    }
                }
            } else {
                // With no day headers there is nothing to draw, so any periods are ignored.
                updateEmptyState();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            updateEmptyState();
        }
    }

    @Override
    public void onDataLoaded(List<?> dataList, Object requestType) {
        if (requestType != null) {
            if (requestType == OtherInfoResponse.OtherInfoData.class) {
                if (dataList.size() > 0) {
                    OtherInfoResponse.OtherInfoData otherInfoData = (OtherInfoResponse.OtherInfoData) dataList.get(0);
                    timeTableJson = otherInfoData.getTimeTable();
                    // A null or empty cached string skips rendering; the updateEmptyState call
                    // below then sets visibility from the current day list.
                    if (timeTableJson != null && timeTableJson.length() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        sv_table.setVisibility(View.VISIBLE);
                        renderTimeTable();
                    }
                }
            } else if (requestType == User.class) {
                if (dataList.size() > 0) {
                    User user = (User) dataList.get(0);
                    academicYearId = user.getAcademicYearId();
                    sectionId = String.valueOf(user.getSectionId());
                    studentId = String.valueOf(user.getStudentId());
                    // Each user load starts a new server request with the ids just read.
                    fetchTimeTableFromServer();
                }
            }
        }
        // Runs on every callback, including ones with another or a null type, so visibility always
        // matches the days currently parsed.
        updateEmptyState();
        if (firstLoad) {
            firstLoad = false;
            DatabaseOperations.executeLoad(this, R.string.getUser, "");
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before resetTable touches them, and resetTable must run before the
        // database load whose callback renders into the lists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        ButterKnife.bind(this);
        setupToolbar();
        setTitleFromIntent();
        resetTable();
        loadTimeTableFromDatabase();
    }
}
