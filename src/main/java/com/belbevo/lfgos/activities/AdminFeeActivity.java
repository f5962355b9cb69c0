/*
 * Shows admin fee figures: a horizontal list of payment details and a pager of fee views for a
 * seven-day window that the previous and next arrows move one week at a time. onCreate binds the
 * views, sets the date and fonts, builds the recycler and the tabs, then starts two network
 * requests. Payment details fill the list that the adapter shares. Admission data for the window
 * ending at currentDate goes to every fragment held by ViewPagerAdapter through showAdmissionData.
 * dayOffset, fromDate and currentDate together hold the window the arrow handlers move, and
 * loadAdmissionData reloads the data after each move.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AdminFeeAdapter;
import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.lfgos.domains.tables.AdminFeePaymentDetails;
import com.belbevo.lfgos.fragments.FeeChartViewFragment;
import com.belbevo.lfgos.fragments.FeeTableViewFragment;
import com.belbevo.lfgos.services.AdminFeeDataService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminFeeActivity extends BaseActivity {
    @BindView(R.id.tv_previous)
    TextView tv_previous;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_feeText)
    TextView tv_feeText;

    @BindView(R.id.tv_dateValue)
    TextView tv_dateValue;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.ll_tableHeader)
    LinearLayout ll_tableHeader;

    @BindView(R.id.rv_allFeeDetailsRecycler)
    RecyclerView rv_allFeeDetailsRecycler;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * End date of the shown window in dd-MM-yyyy; initViews sets it to today and the arrow
     * handlers recompute it from dayOffset, and it is the date sent to the admission request.
     */
    private String currentDate;

    /**
     * Days from today to the end of the shown window, changed only in steps of 7: 0 is the window
     * ending today, -7 the week before, +7 the week after.
     */
    private int dayOffset = 0;
    /**
     * Start date of the shown window; stays empty until the first arrow click, which onCreate uses
     * to tell the first load apart.
     */
    private String fromDate = "";
    /**
     * The same list object is passed to feeAdapter, so responses clear and refill it in place
     * instead of replacing it.
     */
    private ArrayList<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> paymentDetails;
    private AdminFeeAdapter feeAdapter;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_fee);
        ButterKnife.bind(this);
        setupToolbar();

        // initViews must run before the date text below, because it sets currentDate; setupTabs
        // must run before any admission response, because showAdmissionData reads pagerAdapter.
        initViews();
        setupScreenTitle();
        setupRecyclerView();
        setupTabs();
        loadPaymentDetails();

        String dateText;
        // On first creation fromDate is still empty, so the label runs from six days before today
        // to today, the same window as dayOffset 0.
        if (fromDate.length() > 0) {
            dateText = "From : " + fromDate + " To " + currentDate;
        } else {
            dateText = "From : " + AppUtil.addDaysToToday(-6, "dd-MM-yyyy") + " To " + currentDate;
        }
        loadAdmissionData(currentDate, dateText);


    }

    /**
     * Chooses the tabs from the value ServerData returns: if it matches either group id resource,
     * only the table tab is added; otherwise the chart comes first and the table second. The order
     * of addFragment calls is the tab order.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        String strcheck = ServerData.getInstance().getInfo(AdminFeeActivity.this);
        if(strcheck.equalsIgnoreCase(getString(R.string.manthan_group_id))||
                strcheck.equalsIgnoreCase(getString(R.string.manthan5_group_id))) {
            pagerAdapter.addFragment(new FeeTableViewFragment(), "Table View");
        }else {
            pagerAdapter.addFragment(new FeeChartViewFragment(), "Chart View");
            pagerAdapter.addFragment(new FeeTableViewFragment(), "Table View");

        }
        viewPager.setAdapter(pagerAdapter);

    }

    private void showAdmissionData(AdminFeeAdmissionArray admissionData) {
        // The fragments are the instances the pager shows, as kept by the adapter; an
        // empty list simply skips the update.
        List<Fragment> fragments = pagerAdapter.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof FeeChartViewFragment) {
                    ((FeeChartViewFragment) fragment).setFeeData(admissionData, getString(R.string.admin_fee));
                } else {
                    ((FeeTableViewFragment) fragment).setData(admissionData, getString(R.string.admin_fee), "", "");
                }
            }
        }
    }

    @OnClick(R.id.tv_next)
    void onNextClick() {
        // Moves the window one week forward. From 0: dayOffset becomes 7, fromDate is today+1 and
        // currentDate is today+7.
        dayOffset = dayOffset + 7;
        fromDate = AppUtil.addDaysToToday(dayOffset - 6, "dd-MM-yyyy");
        currentDate = AppUtil.addDaysToToday(dayOffset, "dd-MM-yyyy");
        System.out.println("::::::: Next) Count: " + dayOffset + " From: " + currentDate + " To " + fromDate);
        // The next arrow is hidden only when the window ends today again; for example, going from
        // -7 back to 0 hides it.
        tv_next.setVisibility(dayOffset == 0 ? View.INVISIBLE : View.VISIBLE);
        String dateText = "From : " + fromDate + " To " + currentDate;
        loadAdmissionData(currentDate, dateText);
    }


    @OnClick(R.id.tv_previous)
    void onPreviousClick() {
        // Moves the window one week back. From 0: dayOffset becomes -7, fromDate is today-13 and
        // currentDate is today-7.
        dayOffset = dayOffset - 7;
        fromDate = AppUtil.addDaysToToday(dayOffset - 6, "dd-MM-yyyy");
        currentDate = AppUtil.addDaysToToday(dayOffset, "dd-MM-yyyy");
        System.out.println("::::::: Previous) Count: " + dayOffset + " From: " + currentDate + " To " + fromDate);
        // After a step back the arrow shows whenever the window ends before today; at 0 or above
        // it stays hidden.
        tv_next.setVisibility(dayOffset < 0 ? View.VISIBLE : View.INVISIBLE);
        String dateText = "From : " + fromDate + " To " + currentDate;
        loadAdmissionData(currentDate, dateText);
    }

    /**
     * Sets the action bar title from the screen name passed in the intent.
     */
    private void setupScreenTitle() {
        String screen = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }
        // A missing, null or empty screen extra leaves the toolbar's existing title unchanged.
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen)) {
            getSupportActionBar().setTitle(screen);
        }
    }

    /**
     * Sets up the tabs.
     */
    private void setupTabs() {
        // The pager is given its adapter before setupWithViewPager, so the tabs are built from the
        // adapter's page titles.
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // The indicator height is 7dp converted to pixels: at density 2.0 it is 14 px, and the
        // cast drops any fraction.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    /**
     * Sets up the recycler view
     */
    private void setupRecyclerView() {
        paymentDetails = new ArrayList<>();
        feeAdapter = new AdminFeeAdapter(this, paymentDetails);

        // Horizontal, so the payment rows scroll sideways under the table header.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        rv_allFeeDetailsRecycler.setLayoutManager(mLayoutManager);
        rv_allFeeDetailsRecycler.setAdapter(feeAdapter);
    }

    /**
     * Sets the views.
     */
    private void initViews() {
        // Today in the same dd-MM-yyyy pattern the arrow handlers use, so all dates in the label
        // match.
        currentDate = AppUtil.formatNow("dd-MM-yyyy");
        AppUtil.setNarrowBoldFont(tv_noData, this);
        AppUtil.setNarrowBoldFont(tv_feeText, this);
        AppUtil.setNarrowBoldFont(tv_dateValue, this);

        // Both arrow labels use the icon font, so their text is drawn as icons rather than as
        // plain letters.
        tv_next.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        tv_previous.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up button closes the screen instead of going to a parent activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the payment details.
     */
    public void loadPaymentDetails() {
        // Uses the inherited isConnectionGood check; when it fails, no request is made and only a
        // toast appears.
        if (isConnectionGood()) {
            showProgressWithMessage(this, getString(R.string.getting_data));

            AdminFeeDataService.getAdminFeesApi().getTodayFees().enqueue(new Callback<AdminFeePaymentDetails>() {
                @Override
                public void onFailure(@NonNull Call<AdminFeePaymentDetails> call, @NonNull Throwable t) {
                    showToast(getString(R.string.an_error_occurred));
                    hideProgress();
                    handleError(t, AdminFeeActivity.this);
                }

                @Override
                public void onResponse(@NonNull Call<AdminFeePaymentDetails> call, @NonNull Response<AdminFeePaymentDetails> response) {
                    hideProgress();
                    AdminFeePaymentDetails data = response.body();
                    // A null body, for example from a non-success response, shows the no-data
                    // state instead of the list.
                    if (data != null) {
                        // Clearing first keeps the rows from an earlier response from piling up,
                        // since the adapter reads this same list.
                        paymentDetails.clear();
                        paymentDetails.addAll(data.getPaymentArray());

                        rv_allFeeDetailsRecycler.setVisibility(paymentDetails.size() > 0 ? View.VISIBLE : View.GONE);
                        feeAdapter.notifyDataSetChanged();

                        // Exactly one of the no-data text and the list is visible: zero rows shows
                        // the text, any rows show the list.
                        tv_noData.setVisibility(paymentDetails.size() > 0 ? View.GONE : View.VISIBLE);
                        rv_allFeeDetailsRecycler.setVisibility(paymentDetails.size() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        showToast(getString(R.string.no_data_available));
                        tv_noData.setVisibility(View.VISIBLE);
                        rv_allFeeDetailsRecycler.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    /**
     * Loads the admission data.
     *
     * @param currentDate The date.
     * @param dateText    The date text.
     */
    public void loadAdmissionData(String currentDate, String dateText) {
        // Uses the inherited isNetworkAvailable check, unlike loadPaymentDetails; when it fails,
        // only a toast appears and the label stays as it was.
        if (isNetworkAvailable()) {
            showProgressWithMessage(this, getString(R.string.getting_data));

            AdminFeeDataService.getAdminFeesApi().getFeeSummaryReport(currentDate).enqueue(new Callback<AdminFeeAdmissionArray>() {
                @Override
                public void onFailure(@NonNull Call<AdminFeeAdmissionArray> call, @NonNull Throwable t) {
                    showToast(getString(R.string.an_error_occurred));
                    hideProgress();
                    handleError(t, AdminFeeActivity.this);
                }

                @Override
                public void onResponse(@NonNull Call<AdminFeeAdmissionArray> call, @NonNull Response<AdminFeeAdmissionArray> response) {
                    hideProgress();
                    AdminFeeAdmissionArray admissionData = response.body();
                    // The date label and the fragments are updated only when a body arrives, so
                    // after a failure both keep showing the earlier window.
                    if (admissionData != null) {
                        tv_dateValue.setText(dateText);
                        showAdmissionData(admissionData);
                    }
                }
            });
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }


    /**
     * Pager adapter that keeps its fragments and titles in two lists in the same order; the tabs
     * read getPageTitle and showAdmissionData reads getFragments.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Adds to both lists together so a position always indexes the matching fragment and
         * title; getCount reads the size, so all pages must be added before setAdapter.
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
         * Returns the live list, not a copy, so callers reach the same fragment instances the
         * pager shows.
         */
        public List<Fragment> getFragments() {
            return fragments;
        }
    }
}
