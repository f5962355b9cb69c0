/*
 * Shows a school-wide student attendance list for one date. onCreate binds the views, puts today's
 * date into tv_date_val and loads attendance for it straight away. The calendar menu item opens
 * MyCalendar on that same TextView, and its callback reloads using whatever date text the view
 * then holds. loadAttendance sends the date to AdminAttendanceService, keeps the raw JSON in
 * responseData and parses it with Gson. It then rebuilds the adapter with the student list and
 * selectedDate, or shows the no-data message instead. getJsonValue reads single top-level keys
 * from that cached response.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AdminStudentAttendanceAdapter;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.services.AdminAttendanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.calender.MyCalendar;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStudentAttendanceActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_mainDetail)
    RelativeLayout rl_mainDetail;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tv_totalStuCount)
    TextView tv_totalStuCount;

    @BindView(R.id.tv_totalStd)
    TextView tv_totalStd;

    @BindView(R.id.tv_date_val)
    TextView tv_date_val;

    /**
     * Null until the first successful parse; each successful load replaces the whole list.
     */
    private List<AdminStudentModel.AdminStudentData> students;

    /**
     * Set on every response and null when the body was null; a failed call leaves the previous
     * value in place.
     */
    private String responseData;

    /**
     * Date string sent to the server and passed to the adapter; it is read from tv_date_val before
     * each load.
     */
    String selectedDate = "";

    /**
     * Views must be bound before setupViews fills tv_date_val, and setupViews must run before
     * fetchAttendanceForDate, which reads that text as the date to request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_student_attendance);
        ButterKnife.bind(this);
        setupToolbar();
        setScreenTitle();
        setupViews();
        fetchAttendanceForDate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Only the calendar item is made visible here; the other items of R.menu.main keep their
        // own settings.
        menu.findItem(R.id.menu_calendar).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_calendar) {
            showCalendar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With no network, the detail panel is hidden, the no-data message and a toast are shown, and
     * no request is made. Otherwise a progress dialog is shown and is dismissed in both callbacks.
     */
    private void loadAttendance(String date) {
        if (AppUtil.isNetworkAvailable(this)) {

            showProgressWithMessage(this, "Getting Attendance Data");
            AdminAttendanceService.getAttendanceApi().getSchoolAttendance(date).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    responseData = response.body();

                    if (responseData != null) {
                        // The body arrives as a plain String and is parsed here, so responseData
                        // keeps the exact text that getJsonValue reads later.
                        AdminStudentModel studentModel = new Gson().fromJson(responseData, AdminStudentModel.class);
                        if (studentModel != null) {
                            String totalStd = studentModel.getTotalStudent();
                            // An empty total leaves the previous count text unchanged.
                            if (!totalStd.isEmpty())
                                tv_totalStuCount.setText(totalStd);
                            students = studentModel.getLeaveTypeArray();
                            // A new adapter is created on every load, so it receives the current
                            // selectedDate along with the new list.
                            setupAdapter();
                            recyclerView.setVisibility(View.VISIBLE);
                            rl_mainDetail.setVisibility(View.VISIBLE);
                            tv_noData.setVisibility(View.GONE);
                        } else {
                            showNoData();
                        }
                    } else {
                        showNoData();
                    }
                    hideProgress();
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // A request failure hides only the list; rl_mainDetail keeps its current
                    // visibility, unlike in the offline branch.
                    showNoData();
                    hideProgress();
                }
            });
        } else {
            rl_mainDetail.setVisibility(View.GONE);
            showNoData();
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    /**
     * The action-bar title changes only when the launching intent carries a non-empty screen
     * extra; otherwise the default title stays.
     */
    private void setScreenTitle() {
        String screen = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen)))
            screen = intent.getStringExtra(getString(R.string.screen));
        if (getSupportActionBar() != null) {
            if (screen != null) {
                if (!TextUtils.isEmpty(screen)) {
                    getSupportActionBar().setTitle(screen);
                }
            }
        }
    }

    private void setupViews() {
        AppUtil.setNarrowBoldFont(tv_totalStuCount, this);
        AppUtil.setNarrowBoldFont(tv_totalStd, this);
        AppUtil.setNarrowRegularFontAlt(tv_date_val, this);
        String todaysDate = AppUtil.getCurrentDateSlash();
        // Every slash becomes a dash, so the first date shown and requested uses dashes.
        tv_date_val.setText(todaysDate.replace("/", "-"));
    }

    /**
     * selectedDate is read from the view first, and only then are the view's slashes turned into
     * dashes; the request uses the value read first.
     */
    private void fetchAttendanceForDate() {
        selectedDate = tv_date_val.getText().toString();
        tv_date_val.setText(tv_date_val.getText().toString().replace("/", "-"));
        loadAttendance(selectedDate);
    }

    /**
     * Leaves rl_mainDetail as it is; callers hide it separately when needed.
     */
    private void showNoData() {
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }

    private void setupAdapter() {
        AdminStudentAttendanceAdapter adapter = new AdminStudentAttendanceAdapter(this, students, selectedDate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the string for a top-level key of the cached response. It returns "" when there is
     * no response, when the key is absent, or when the JSON cannot be read. The key scan ignores
     * case, but the value is fetched with jsonKey exactly as given, and any JSONException from
     * that lookup also ends in "".
     */
    public String getJsonValue(String jsonKey) {
        String responseString = responseData;
        if (responseString != null) {
            try {
                JSONObject json = new JSONObject(responseString);
                Iterator x = json.keys();
                boolean isAvailable = false;
                while (x.hasNext()) {
                    String key = (String) x.next();
                    if (key.equalsIgnoreCase(jsonKey)) {
                        isAvailable = true;
                        break;
                    }
                }
                if (isAvailable)
                    return json.getString(jsonKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public void showCalendar() {
        // The calendar is handed tv_date_val. Only the two-argument callback triggers a reload,
        // and that reload takes its date from that view.
        MyCalendar cal = new MyCalendar(this, tv_date_val, false, 2);
        cal.setCommonListener(new Listeners.CommonListener() {
            @Override
            public void onCommonAction(Object data) {

            }

            @Override
            public void onCommonActionWithData(Object data1, Object data2) {
                fetchAttendanceForDate();
            }
        });
    }
}
