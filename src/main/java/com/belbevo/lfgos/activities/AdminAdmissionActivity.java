/*
 * Shows an admin admission dashboard: four today-counts (enquiry, form sale, registration,
 * admission) and a seven-day window of admission data shown in chart and/or table fragments inside
 * a tabbed pager. onCreate prepares the views, starts local loads of academic years and classes,
 * builds the tabs and attaches the spinner listeners. onDataLoaded fills the spinners and, once an
 * academic year id is known, requests the counts and the window ending at toDate. Spinner changes,
 * the calendar picker and the previous/next arrows all recompute the window and call
 * loadAdmissionData, whose response goes to every pager fragment through showFeeData.
 * academicYearId and classId are shared state sent with every request.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.fragments.FeeChartViewFragment;
import com.belbevo.lfgos.fragments.FeeTableViewFragment;
import com.belbevo.lfgos.services.AdminAdmissionDataService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Local load results come back through the overridden onDataLoaded, which tells academic years
 * from classes by the type argument.
 */
public class AdminAdmissionActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.tv_tableHeading)
    TextView tv_tableHeading;
    @BindView(R.id.tv_previous)
    TextView tv_previous;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_feeText)
    TextView tv_feeText;
    @BindView(R.id.tv_dateValue)
    TextView tv_dateValue;
    @BindView(R.id.tv_dateValueSet)
    TextView tv_dateValueSet;
    @BindView(R.id.tvEnquiryData)
    TextView tvEnquiryData;
    @BindView(R.id.tvFormSaleData)
    TextView tvFormSaleData;
    @BindView(R.id.tvRegistrationData)
    TextView tvRegistrationData;
    @BindView(R.id.tvAdmissionData)
    TextView tvAdmissionData;
    @BindView(R.id.tvEnquiry)
    TextView tvEnquiry;
    @BindView(R.id.tvFormSale)
    TextView tvFormSale;
    @BindView(R.id.tvRegistration)
    TextView tvRegistration;
    @BindView(R.id.tvAdmission)
    TextView tvAdmission;
    @BindView(R.id.ll_tableHeader)
    LinearLayout ll_tableHeader;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Created in setupViewPager; showFeeData reads its fragment list, so setupTabs must have run
     * before any admission data response is handled.
     */
    private ViewPagerAdapter pagerAdapter;
    @BindView(R.id.spAcademicYear)
    Spinner spAcademicYear;
    @BindView(R.id.spAcademicClass)
    Spinner spAcademicClass;
    @BindView(R.id.tv_calenderAdmission)
    TextView tv_calenderAdmission;

    private int count = 0;
    /**
     * Both are dd-MM-yyyy strings; toDate starts as today in initViews and fromDate is kept six
     * days earlier, so the window holds seven days counting both ends (a toDate on the 10th gives
     * a fromDate on the 4th).
     */
    String toDate, fromDate;
    /**
     * Built in the same order as academicYears, so a spinner position indexes both lists alike.
     */
    private List<String> academicYearLabels;
    private List<Academic> academicYears;
    private List<ClassesData> classesList;
    /**
     * Holds "All" at index 0 ahead of the class names, so label i matches classesList entry i - 1.
     */
    private List<String> classLabels;
    private String selectedClassKey = "";
    /**
     * Starts empty; onDataLoaded only requests data once this is non-empty.
     */
    private String academicYearId = "";
    /**
     * Sent as-is with both requests; it stays empty until a class spinner selection, and "-1" is
     * sent when "All" is picked.
     */
    private String classId = "";

    /**
     * The tabs depend on the group id: the two groups named by manthan_group_id and
     * manthan5_group_id get only the table view, every other group gets the chart first and the
     * table second.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        String Group_Id = ServerData.getInstance().getInfo(this);

        if (!Group_Id.equalsIgnoreCase(getString(R.string.manthan_group_id)) && !Group_Id.equalsIgnoreCase(getString(R.string.manthan5_group_id))) {
            pagerAdapter.addFragment(new FeeChartViewFragment(), "Chart View");
            pagerAdapter.addFragment(new FeeTableViewFragment(), "Table View");
        } else {
            pagerAdapter.addFragment(new FeeTableViewFragment(), "Table View");
        }
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Any fragment that is not a FeeChartViewFragment is cast to FeeTableViewFragment, which holds
     * because setupViewPager adds only those two types; the table also gets the current year and
     * class ids.
     */
    private void showFeeData(AdminFeeAdmissionArray data) {
        List<Fragment> fragments = pagerAdapter.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof FeeChartViewFragment) {
                    ((FeeChartViewFragment) fragment).setFeeData(data, getString(R.string.admin_admission));

                } else {

                    ((FeeTableViewFragment) fragment).setData(data, getString(R.string.admin_admission),academicYearId,classId);
                }
            }
        }
    }

    /**
     * The screen name comes from the launching intent's extra; getSupportActionBar().setTitle is
     * called only when getSupportActionBar() is non-null and that name is non-empty.
     */
    private void setScreenTitle() {
        Intent intent = getIntent();
        String screenName = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName)) {
            getSupportActionBar().setTitle(screenName);
        }
    }

    private void setupSpinnerListeners() {
        spAcademicYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position maps straight into academicYears because academicYearLabels was built
                // in the same order.
                academicYearId = String.valueOf(academicYears.get(i).getServerId());
                // A year change refreshes the counts and resets the window to the seven days
                // ending at the current toDate, so a date picked earlier is kept.
                loadAdmissionCounts();
                count = 0;
                fromDate = AppUtil.addDaysToDate(-6, toDate, "dd-MM-yyyy");
                String displayDate = "From : " + fromDate + " To " + toDate;
                loadAdmissionData(toDate, displayDate);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spAcademicClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "All" label and sends -1; other positions step back one to
                // skip it, so position 3 reads classesList entry 2.
                classId =  String.valueOf(i != 0 ? classesList.get(i - 1).getClassId() : -1);
                loadAdmissionCounts();
                selectedClassKey = "";
                count = 0;
                fromDate = AppUtil.addDaysToDate(-6, toDate, "dd-MM-yyyy");
                String displayDate = "From : " + fromDate + " To " + toDate;
                loadAdmissionData(toDate, displayDate);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Academic years are loaded first with an empty key; the class load is posted 300 ms later
     * with the key "CLASSES". onDataLoaded separates the two results by type, not by key.
     */
    private void loadInitialData() {
        DatabaseOperations.executeLoad(this, R.string.getAcademicYear, "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DatabaseOperations.executeLoad(AdminAdmissionActivity.this, R.string.getClasses, "CLASSES");
            }
        }, 300);
    }

    private void setupTabs() {
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // The indicator height is seven density-independent units turned into pixels, e.g. a
        // density of 2.0 gives 14 px.
        tabs.setSelectedTabIndicatorHeight((int) (getResources().getDisplayMetrics().density * 7.0F));
        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    /**
     * The four lists are created here, before loadInitialData, so onDataLoaded can append to them.
     */
    private void initViews() {
        academicYearLabels = new ArrayList<>();
        academicYears = new ArrayList<>();
        classesList = new ArrayList<>();
        classLabels = new ArrayList<>();
        toDate = AppUtil.formatCurrentDate("dd-MM-yyyy");

        AppUtil.setNarrowBoldFont(tvEnquiry, this);
        AppUtil.setNarrowBoldFont(tvFormSale, this);
        AppUtil.setNarrowBoldFont(tvRegistration, this);
        AppUtil.setNarrowBoldFont(tvAdmission, this);
        AppUtil.setNarrowBoldFont(tv_tableHeading, this);
        AppUtil.setNarrowBoldFont(tv_feeText, this);
        AppUtil.setNarrowBoldFont(tv_dateValue, this);
        AppUtil.setNarrowRegularFontAlt(tvEnquiryData, this);
        AppUtil.setNarrowRegularFontAlt(tvFormSaleData, this);
        AppUtil.setNarrowRegularFontAlt(tvRegistrationData, this);
        AppUtil.setNarrowRegularFontAlt(tvAdmissionData, this);
        tv_next.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        tv_previous.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        tv_calenderAdmission.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
    }

    /**
     * With no network only a message is shown, and the fragments and date label keep their old
     * contents. Otherwise a progress dialog is shown and dismissed in both callbacks; the date
     * label changes only after a successful, non-null result, so after a failure it still names
     * the previous window.
     */
    public void loadAdmissionData(String date, final String displayDate) {

        if (isNetworkAvailable()) {
            showProgressDialog(this, getString(R.string.getting_data));

            AdminAdmissionDataService.getAdminAdmissionApi().getAdmissionSummaryReport(date, academicYearId, classId).enqueue(new retrofit2.Callback<AdminFeeAdmissionArray>() {
                @Override
                public void onFailure(@NonNull Call<AdminFeeAdmissionArray> call, @NonNull Throwable t) {
                    showMessage(getString(R.string.an_error_occurred));
                    dismissProgressDialog();
                    handleError(t, AdminAdmissionActivity.this);
                }

                @Override
                public void onResponse(@NonNull Call<AdminFeeAdmissionArray> call, @NonNull Response<AdminFeeAdmissionArray> response) {
                    dismissProgressDialog();
                    AdminFeeAdmissionArray admissionObj = response.body();
                    // A null value from response.body() leaves the label and fragments untouched.
                    if (admissionObj != null) {
                        tv_dateValue.setText(displayDate);
                        showFeeData(admissionObj);
                    }
                }
            });

        } else {
            showMessage(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    /**
     * Last values read from the counts response; a key missing from a later response leaves both
     * the field and its view as they were.
     */
    private String admissionCountToday = "";
    private String registrationCountToday = "";
    private String prospectusCountToday = "";
    private String enquiryCountToday = "";

    @Override
    public void onDataLoaded(List<?> list, Object type) {

        // A saved year id under ADMISSION_ACADEMICYEARID takes precedence; without it the year
        // flagged as current is chosen.
        String selectedAcademicYearId = PreferenceService.getInstance().getString("ADMISSION_ACADEMICYEARID");

        if (list != null) {
            if (type == Academic.class) {
                academicYears.addAll((Collection<? extends Academic>) list);
                // Stays -1 when no year matches, so the spinner shows position 0 but
                // academicYearId keeps its earlier value, possibly empty.
                int pos = -1;
                if (selectedAcademicYearId != null) {
                    for (int i = 0; i < academicYears.size(); i++) {
                        academicYearLabels.add(academicYears.get(i).getName());
                        // The saved preference string is parsed as an integer and compared with
                        // each year's id.
                        if (academicYears.get(i).getServerId() == Integer.valueOf(selectedAcademicYearId)) {
                            academicYearId = String.valueOf(academicYears.get(i).getServerId());
                            academicYears.get(i).getName();
                            pos = i;
                        }
                    }
                } else {
                    for (int j = 0; j < academicYears.size(); j++) {
                        academicYearLabels.add(academicYears.get(j).getName());
                        if (academicYears.get(j).isDefault()) {
                            academicYearId = String.valueOf(academicYears.get(j).getServerId());
                            academicYears.get(j).getName();
                            pos = j;
                        }
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, academicYearLabels);
                spAcademicYear.setAdapter(adapter);
                spAcademicYear.setSelection(pos == -1 ? 0 : pos);
            } else if (type == ClassesData.class) {
                classesList.addAll((Collection<? extends ClassesData>) list);
                // "All" goes first so class spinner positions are offset by one from classesList.
                classLabels.add("All");
                for (int j = 0; j < classesList.size(); j++) {
                    classLabels.add(classesList.get(j).getClassName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, classLabels);
                spAcademicClass.setAdapter(adapter);
            }
        }

        // Runs after both load types, including a null list, so once a year id is set, each later
        // load result repeats the counts and data requests.
        if (!TextUtils.isEmpty(academicYearId)) {
            loadAdmissionCounts();
            fromDate = AppUtil.addDaysToDate(-6, toDate, "dd-MM-yyyy");
            final String displayDate = "From : " + fromDate + " To " + toDate;
            loadAdmissionData(toDate, displayDate);
        }
    }

    /**
     * Uses isNetworkAvailable, whereas loadAdmissionData uses isNetworkConnected. The result is a
     * JSON text; each of the four keys updates its field and view only when present. A null value
     * shows the no-data message, and a JSONException is printed with no views changed.
     */
    public void loadAdmissionCounts() {
        if (isNetworkAvailable()) {
            showProgressDialog(this, getString(R.string.getting_data));

            AdminAdmissionDataService.getAdminAdmissionScalarApi().getDatewiseAdmissionSummary(academicYearId, classId).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    showMessage(getString(R.string.an_error_occurred));
                    dismissProgressDialog();
                    handleError(t, AdminAdmissionActivity.this);
                }

                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    dismissProgressDialog();
                    String resp = response.body();
                    try {
                        if (resp != null) {
                            JSONObject jsonObject = new JSONObject(resp);
                            if (jsonObject.has("admission_count_today")) {
                                // getString returns numeric JSON values as text, so the counts are
                                // shown exactly as sent.
                                admissionCountToday = jsonObject.getString("admission_count_today");
                                tvAdmissionData.setText(admissionCountToday);
                            }
                            if (jsonObject.has("registration_count_today")) {
                                registrationCountToday = jsonObject.getString("registration_count_today");
                                tvRegistrationData.setText(registrationCountToday);
                            }
                            if (jsonObject.has("prospectus_count_today")) {
                                prospectusCountToday = jsonObject.getString("prospectus_count_today");
                                tvFormSaleData.setText(prospectusCountToday);
                            }
                            if (jsonObject.has("enquiry_count_today")) {
                                enquiryCountToday = jsonObject.getString("enquiry_count_today");
                                tvEnquiryData.setText(enquiryCountToday);
                            }
                        } else {
                            showMessage(getString(R.string.no_data_available));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showMessage(getString(R.string.an_error_occurred));
                    }
                }
            });

        } else {
            showMessage(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    @OnClick(R.id.tv_calenderAdmission)
    void onCalanderClick() {
        // Seeds the picker's target view with today in dd/MM/yyyy; MyCalendar reads from and
        // writes to this same view.
        tv_dateValueSet.setText(AppUtil.formatCurrentDate("dd/MM/yyyy"));
        new MyCalendar(this, tv_dateValueSet, false, 2).setCommonListenerSummary(new Listeners.CommonListenerSummary() {
            @RequiresApi
            @Override
            public void onSummaryAction(Object data, Object status, int flag) {
                // Flag 0 resets to today; any other flag takes the picked text and turns slashes
                // into dashes to match the dd-MM-yyyy form used everywhere else.
                toDate = flag != 0 ? tv_dateValueSet.getText().toString().replace("/", "-") : AppUtil.formatCurrentDate("dd-MM-yyyy");

                // The next arrow is hidden whenever compareDates gives 1 or 0 for toDate against
                // today.
                tv_next.setVisibility(AppUtil.compareDates(toDate, AppUtil.formatCurrentDate("dd-MM-yyyy"), null) == 1 || AppUtil.compareDates(toDate, AppUtil.formatCurrentDate("dd-MM-yyyy"), null) == 0 ? View.INVISIBLE : View.VISIBLE);

                fromDate = AppUtil.addDaysToDate(-6, toDate, "dd-MM-yyyy");
                final String displayDate = "From : " + fromDate + " To " + toDate;
                loadAdmissionData(toDate, displayDate);
            }
        });
    }

    /**
     * loadInitialData runs before setupTabs and setupSpinnerListeners; the admission data callback
     * then reaches showFeeData, which needs the pagerAdapter that setupTabs creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_admission);
        ButterKnife.bind(this);
        setupToolbar();
        setScreenTitle();
        initViews();
        loadInitialData();
        setupTabs();
        setupSpinnerListeners();
    }

    /**
     * Moves the whole window forward a week: a window from the 4th to the 10th becomes the 11th to
     * the 17th.
     */
    @OnClick(R.id.tv_next)
    void onNextClick() {
        fromDate = AppUtil.addDaysToDate(7, fromDate, "dd-MM-yyyy");
        toDate = AppUtil.addDaysToDate(7, toDate, "dd-MM-yyyy");
        // Same visibility rule as the calendar handler, so the arrow disappears once toDate has
        // reached today.
        tv_next.setVisibility(AppUtil.compareDates(toDate, AppUtil.formatCurrentDate("dd-MM-yyyy"), null) == 1 || AppUtil.compareDates(toDate, AppUtil.formatCurrentDate("dd-MM-yyyy"), null) == 0 ? View.INVISIBLE : View.VISIBLE);
        System.out.println("::::::: Next) Count: " + count + " From: " + toDate + " To " + fromDate);
        String displayDate = "From : " + fromDate + " To " + toDate;

        loadAdmissionData(toDate, displayDate);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Moves the window back a week: the 11th to 17th becomes the 4th to 10th; the next arrow is
     * shown again when compareDates gives neither 1 nor 0.
     */
    @OnClick(R.id.tv_previous)
    void onPreviousClick() {
        fromDate = AppUtil.addDaysToDate(-7, fromDate, "dd-MM-yyyy");
        toDate = AppUtil.addDaysToDate(-7, toDate, "dd-MM-yyyy");

        tv_next.setVisibility(AppUtil.compareDates(toDate, AppUtil.formatCurrentDate("dd-MM-yyyy"), null) == 1 || AppUtil.compareDates(toDate, AppUtil.formatCurrentDate("dd-MM-yyyy"), null) == 0 ? View.INVISIBLE : View.VISIBLE);
        System.out.println("::::::: Previous) Count: " + count + " From: " + toDate + " To " + fromDate);
        String displayDate = "From : " + fromDate + " To " + toDate;
        loadAdmissionData(toDate, displayDate);
    }

    /**
     * Keeps fragments and titles in two parallel lists, so the tab at position p shows
     * fragments[p] titled titles[p]; getItem returns the fragment, getCount the count and
     * getPageTitle the title for a position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Must be called before the adapter is set on the pager, since the page count comes from
         * the list size.
         */
        private void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Returns the adapter's own list, which showFeeData walks to push new data.
         */
        public List<Fragment> getFragments() {
            return fragments;
        }
    }
}
