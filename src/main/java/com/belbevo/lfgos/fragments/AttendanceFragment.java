/*
 * Shows an admin the attendance for a chosen date in a tabbed pager of child pages, fetching it
 * from the server and caching it in the local database. onCreate sets the date to today in
 * dd-MM-yyyy. onCreateView then binds the views, styles them, fills the pager and starts the first
 * fetch for that date. The calendar icon and the date label both pass tv_date to MyCalendar, and
 * the Go button fetches whatever date text tv_date then holds. A successful fetch stores the
 * response as JSON; after a short delay each child page reloads that date and the date labels are
 * updated.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminAttendanceModel;
import com.belbevo.lfgos.domains.tables.AdminAttendance;
import com.belbevo.lfgos.services.AttendanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.ServerData;
import com.belbevo.lfgos.utils.ViewPagerAdapter;
import com.belbevo.lfgos.utils.calender.MyCalendar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This fragment is for Admin
 */
public class AttendanceFragment extends BaseFragment {

    private static final String TAG = "AttendanceFragment";
    /**
     * Host context saved in onAttach and used for resources, toasts and typefaces; it is also cast
     * to Activity for typefaces and MyCalendar, so the host must be an Activity.
     */
    private Context context;
    /**
     * Holds the pager's pages; refreshChildFragments walks its fragment list, so initViewPager
     * must build it before any fetch can succeed.
     */
    private ViewPagerAdapter adapter;
    private boolean isFirstLoad = true;
    /**
     * Date in dd-MM-yyyy, set to today in onCreate and used for the first label update and the
     * first fetch; later dates from Go are passed as arguments instead of being stored here.
     */
    private String date;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_calender)
    TextView tv_calender;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tvStatusDate)
    TextView tvStatusDate;
    @BindView(R.id.btn_go)
    Button btn_go;

    public AttendanceFragment() {
    }

    /**
     * set the left and right margin of every tab
     **/
    public static void setTabMargins(TabLayout tabLayout, int margin) {
        // The TabLayout's first child is the strip holding one view per tab. Every tab view with
        // margin params gets the same pixel margin on both sides, so margin 10 leaves 20 px
        // between neighbouring tabs.
        View firstTab = tabLayout.getChildAt(0);
        if (firstTab instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) firstTab;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View tabView = vg.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = margin;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = margin;
                }
            }
            // Margins changed in place on existing params take effect only after a new layout
            // pass.
            tabLayout.requestLayout();
        }
    }

    /**
     * Initialize ViewPager Adapters
     */
    private void initViewPager() {
        // Tabs are styled and linked to the pager first; the pages and their titles come from the
        // adapter set at the end of this method.
        setupTabs();
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The chart page is added only when the server info string is not "manthan", ignoring
        // case; otherwise the pager has only the table page. Pages are added in order, so with
        // both pages the chart is tab 0 and the table is tab 1.
        if (!ServerData.getInstance().getInfo(context).equalsIgnoreCase("manthan")) {
            adapter.addFragment(AttendanceChartViewFragment.newInstance(), "Chart View");
        }
        adapter.addFragment(AttendanceTableViewFragment.newInstance(), "Table View");
        viewPager.setAdapter(adapter);
    }

    /**
     * Restyle the tab bar: indicator color and height,
     * tab text colors and tab margins
     */
    private void setupTabs() {
        tabs.setupWithViewPager(viewPager);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // Indicator height is 7 dp converted to whole pixels, for example 7 × 1.5 = 10.5,
        // truncated to 10 px on a density-1.5 screen.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        // Unselected tabs use light gray text and the selected tab uses the app's primary color.
        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), AppUtil.getPrimaryColor(context));
        AttendanceFragment.setTabMargins(tabs, 10);
    }

    /**
     * fetch, store and notify to all children fragments only if
     * network available else show in toast
     */
    private void loadAttendance(String date) {
        // Without a network connection nothing is requested and only a toast is shown; otherwise a
        // progress indicator stays up until one of the callbacks dismisses it.
        if (AppUtil.isNetworkAvailable(context)) {
            showProgress(context);
            // The callbacks run after this method returns, possibly after the fragment has been
            // detached.
            AttendanceService.getAttendanceApi().getAttendanceRecord(date).enqueue(new Callback<AdminAttendanceModel>() {
                @Override
                public void onFailure(Call<AdminAttendanceModel> call, Throwable t) {
                    dismissProgress();
                    // The progress is dismissed before this check so it never stays up; the toast
                    // is skipped when the fragment is no longer added, because Fragment.getString
                    // needs an attached fragment.
                    if (!isAdded()) {
                        return;
                    }
                    assert context != null;
                    // A failure whose message is "timeout" in any case shows the timeout text; any
                    // other failure, including one with no message, shows the generic error.
                    showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<AdminAttendanceModel> call, Response<AdminAttendanceModel> response) {
                    dismissProgress();
                    // A null body, which Retrofit gives for an unsuccessful HTTP response, shows
                    // the no-data toast and caches nothing.
                    AdminAttendanceModel body = response.body();
                    if (body != null) {
                        AdminAttendance attendanceData = new AdminAttendance();
                        // The whole response is re-serialised to JSON and stored with the
                        // requested date; AttendanceTableViewFragment parses this same JSON back
                        // into AdminAttendanceModel.
                        attendanceData.setAttendanceData(new Gson().toJson(body));
                        attendanceData.setDate(date);
                        List newAttendanceList = new ArrayList<>();
                        newAttendanceList.add(attendanceData);
                        // The one-row list is saved with the date and the admin attendance class
                        // id.
                        DatabaseOperations.saveList(newAttendanceList, date, DatabaseUtils.ADMIN_ATTENDANCE_CLASS);
                        // The children read the same date back from the database; the 300 ms delay
                        // leaves a gap after the save before they do, and the labels switch to the
                        // new date at the same moment.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshChildFragments(date);
                                updateDateLabels(date);
                            }
                        }, 300);
                    } else {
                        AppUtil.showToastOnUiThread(context, context.getString(R.string.no_data_available));
                    }

                }
            });
        } else {
            AppUtil.showToastOnUiThread(context, getString(R.string.noInternet));
        }
    }

    public static AttendanceFragment newInstance() {
        AttendanceFragment fragment = new AttendanceFragment();
        // Arguments are an empty bundle; the date is not passed in but is set in onCreate.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * set the the appropriate Typeface styles to all text views
     */
    private void applyTypefaces() {
        Typeface boldFont = AppUtil.getBoldTypeface((Activity) context);
        Typeface regularFont = AppUtil.getRegularTypeface((Activity) context);
        btn_go.setTypeface(boldFont);
        // The calendar label uses the Font Awesome face, so its text is drawn as an icon glyph.
        tv_calender.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tv_date.setTypeface(regularFont);
        tvStatusDate.setTypeface(regularFont);
    }

    /**
     * notify all children fragments from given date if child is
     * an instance of AttendanceChartViewFragment then load attendance from Chart Fragment only
     * else invoke the other fragment for notify with new date
     */
    private void refreshChildFragments(String date) {
        // Pages are visited in adapter order: a chart page reloads itself, and any other page is
        // treated as the table page.
        List<Fragment> fragments = adapter.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof AttendanceChartViewFragment) {
                    ((AttendanceChartViewFragment) fragment).loadAttendance(date);
                } else {
                    ((AttendanceTableViewFragment) fragment).loadAttendanceForDate(date);
                }
            }
        }
    }

    private void updateDateLabels(String date) {
        // For a date d, the status label shows "Attendance Status of: d" and tv_date shows d
        // alone, which is the text the Go button reads back.
        String text = "Attendance Status of: " + date;
        tvStatusDate.setText(text);
        tv_date.setText(date);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before they are styled and labelled, and the pager must be filled
        // before loadAttendance, whose success path refreshes the adapter's pages.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_attendance, container, false);
        ButterKnife.bind(this, view);
        applyTypefaces();
        updateDateLabels(date);
        initViewPager();
        loadAttendance(date);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every other method uses this stored context, and all of them run after attach.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Today's date in dd-MM-yyyy, the form used for the labels, the request and the saved row.
        date = AppUtil.formatNow("dd-MM-yyyy");
    }

    /**
     * Butter Knife Click based events
     **/

    @OnClick(R.id.tv_calender)
    public void onCalendarClick() {
        // The icon and the date label open the same calendar over tv_date.
        new MyCalendar((Activity) context, tv_date, false, 2);
    }

    @OnClick(R.id.tv_date)
    public void onDateClick() {
        new MyCalendar((Activity) context, tv_date, false, 2);
    }

    @OnClick(R.id.btn_go)
    public void onGoClick() {
        // The date text is trimmed and passed to loadAttendance with no further checks.
        loadAttendance(tv_date.getText().toString().trim());
    }
}
