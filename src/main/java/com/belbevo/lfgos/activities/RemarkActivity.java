/*
 * Shows remarks in a ViewPager of fragments and loads them from the server. onCreate reads the
 * user type and extras first, since they decide whether the user counts as staff, then builds the
 * tabs and starts loading. Staff get a VIEW and a CREATE tab and fetch the daily remarks they
 * gave, by employee id. Everyone else gets only VIEW and fetches remarks by student profile id.
 * Loaded remarks are saved to the local database, and RemarkViewFragment reads them from there;
 * when offline or after a failure, it just shows what is already stored.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.Remark;
import com.belbevo.lfgos.fragments.RemarkCreateFragment;
import com.belbevo.lfgos.fragments.RemarkViewFragment;
import com.belbevo.lfgos.services.RemarkService;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Remarks: the student and parent see their remarks; the teacher and admin see the daily remarks
 * they gave and create new ones (RemarkCreateFragment calls {@link #refreshRemarks()} after saving).
 */
public class RemarkActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    private RemarkViewFragment viewFragment;
    /**
     * Both fields start as empty strings and are kept non-null, so the equalsIgnoreCase calls in
     * isStaff never see null.
     */
    private String userType = "";
    private String type = "";
    /**
     * Set only from the DATA extra; when present, it supplies the student profile id for the
     * request.
     */
    private AdminStudentDetailsData studentDetails;

    /**
     * A teacher or admin counts as staff, except when the screen is opened with TYPE
     * ADMIN_STUDENT_DETAILS. In that case an admin gets the student's view and requests.
     */
    private boolean isStaff() {
        return !type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")
                && (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin"));
    }

    private void setupViewPager(ViewPager viewPager) {

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        viewFragment = new RemarkViewFragment();
        pagerAdapter.addFragment(viewFragment, "VIEW");
        // CREATE exists only for staff, so the pager has one or two pages.
        if (isStaff())
            pagerAdapter.addFragment(new RemarkCreateFragment(), "CREATE");

        viewPager.setAdapter(pagerAdapter);
    }

    private void readIntentExtras() {

        Intent intent = getIntent();

        userType = PreferenceService.getInstance().getString("UserType");
        if (userType == null)
            userType = "";

        // TYPE is taken only when non-null, so type never becomes null.
        if (intent.hasExtra("TYPE") && intent.getStringExtra("TYPE") != null)
            type = intent.getStringExtra("TYPE");

        if (intent.hasExtra("DATA"))
            studentDetails = intent.getParcelableExtra("DATA");

        String screen = "";

        if (intent.hasExtra(getString(R.string.screen)))
            screen = intent.getStringExtra(getString(R.string.screen));

        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen))
            getSupportActionBar().setTitle(screen);
    }

    private void setupTabs() {

        setupViewPager(viewPager);

        tabs.setupWithViewPager(viewPager);
        // With only the VIEW page there is nothing to switch to, so the tab strip is hidden.
        tabs.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // Seven density-independent pixels are converted to pixels and truncated: a density of 2.0
        // gives 14 px, and 1.5 gives 10.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        // Unselected tab text is light gray and selected tab text is white.
        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remark);

        ButterKnife.bind(this);

        // setupToolbar comes before readIntentExtras, which sets the title on the action bar.
        // readIntentExtras must precede setupTabs and loadRemarks, because both depend on isStaff.
        // setupTabs must precede loadRemarks, because it creates the viewFragment that loadRemarks
        // uses.
        setupToolbar();

        readIntentExtras();

        setupTabs();

        loadRemarks();
    }

    /**
     * Fetches the remarks again (after a new remark was saved) and shows the list.
     */
    public void refreshRemarks() {
        // Switching to the first page, VIEW, puts the reloaded list on screen.
        loadRemarks();
        viewPager.setCurrentItem(0);
    }

    private void loadRemarks() {
        if (!isConnectionGood()) {
            showToast(getString(R.string.noInternet));
            // When offline, the fragment shows the remarks already stored locally.
            viewFragment.fetchRemarkData();
            return;
        }
        showProgressWithMessage(this, "Getting data");
        Map<String, Object> params = new HashMap<>();
        Call<Remark> call;
        if (isStaff()) {
            // The stored EmployeeId is sent as an int under employeeid.
            params.put("employeeid", PreferenceService.getInstance().getInt("EmployeeId"));
            call = RemarkService.getRemarkApi().getDailyRemarks(params);
        } else {
            // A student passed in the DATA extra wins over the stored StudentProfileId, which is
            // sent in its string form.
            params.put("studentprofileid", studentDetails != null ? studentDetails.getStudentProfileId()
                    : String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId")));
            call = RemarkService.getRemarkApi().getStudentRemarks(params);
        }
        call.enqueue(new Callback<Remark>() {
            @Override
            public void onResponse(@NonNull Call<Remark> call, @NonNull Response<Remark> response) {
                hideProgress();
                Remark remark = response.body();
                List<Remark.RemarkData> list = new ArrayList<>();
                if (remark != null) {
                    // Staff read the teacher list and others the student list, the same isStaff
                    // choice that picked the request.
                    List<Remark.RemarkData> remarks = isStaff() ? remark.getTeacherDailyRemarks() : remark.getStudentDailyRemarks();
                    if (remarks != null)
                        list.addAll(remarks);
                }
                // Rows without a type get REMARK, the same tag the list is saved under.
                for (Remark.RemarkData data : list) {
                    if (TextUtils.isEmpty(data.getType()))
                        data.setType("REMARK");
                }
                // The whole list is saved under REMARK, even when it is empty.
                DatabaseOperations.saveList(list, "REMARK", DatabaseUtils.REMARK_CLASS);
                // The fragment rereads its data 400 ms after the list is handed to saveList rather
                // than at once.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewFragment.fetchRemarkData();
                    }
                }, 400);
            }

            @Override
            public void onFailure(@NonNull Call<Remark> call, @NonNull Throwable t) {
                hideProgress();
                handleError(t, RemarkActivity.this);
                // After a failure, the fragment still refreshes from stored data.
                viewFragment.fetchRemarkData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
