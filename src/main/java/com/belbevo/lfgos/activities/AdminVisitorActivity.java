/*
 * Lists school visitors in a tabbed pager, fetched from the server once the screen is created. The
 * TYPE extra and a group id from ServerData decide the setup. For two configured groups and for
 * the student details screen, only a parent visitors tab is shown and the tab strip is hidden;
 * otherwise parent and other visitor tabs are shown. In student details mode the request is
 * limited to the student from the DATA extra. The response is split into parent and other lists
 * and pushed into whichever fragments the adapter holds.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.AdminVisitorBean;
import com.belbevo.lfgos.fragments.OthersVisitorsFragment;
import com.belbevo.lfgos.fragments.ParentVisitorsFragment;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminVisitorActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String visitorType = "", studentId;
    private ViewPagerAdapter adapter;

    /**
     * Keeps fragments and titles in two parallel lists, so addFragment must append to both,
     * keeping position i in one matched with i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        private void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Stores the fragment the FragmentManager actually returns, which can be an existing
         * instance rather than the one added. showVisitors then updates the fragment that is on
         * screen.
         */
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

        public List<Fragment> getFragments() {
            return fragments;
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        String parentId = ServerData.getInstance().getInfo(this);
        // these groups and the student details screen only show parent visitors
        if (parentId.equalsIgnoreCase(getString(R.string.manthan_group_id))
                || parentId.equalsIgnoreCase(getString(R.string.manthan5_group_id))
                || visitorType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            tabs.setVisibility(View.GONE);
            adapter.addFragment(new ParentVisitorsFragment(), "Parent Visitors");
        } else {
            adapter.addFragment(new ParentVisitorsFragment(), "Parent Visitors");
            adapter.addFragment(new OthersVisitorsFragment(), "Other Visitors");
        }
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_visitor);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        setupTabs();
        loadVisitors();
    }

    /**
     * A null response leaves the fragments unchanged.
     */
    private void showVisitors(AdminVisitorBean response) {
        if (response != null) {
            List<AdminVisitorBean.AdminVisitorData> parentVisitors = response.getParentVisitors();
            List<AdminVisitorBean.AdminVisitorData> otherVisitors = response.getOtherVisitors();
            List<Fragment> fragments = adapter.getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    // Any fragment that is not a ParentVisitorsFragment is cast to
                    // OthersVisitorsFragment; setupViewPager only adds these two types.
                    if (fragment instanceof ParentVisitorsFragment) {
                        ((ParentVisitorsFragment) fragment).updateVisitors(parentVisitors);
                    } else {
                        ((OthersVisitorsFragment) fragment).updateVisitors(otherVisitors);
                    }
                }
            }
        }
    }

    /**
     * The call is only enqueued while the network is available; otherwise a toast is shown and
     * nothing is fetched.
     */
    private void fetchVisitors(Call<AdminVisitorBean> call) {
        if (AppUtil.isNetworkAvailable(this)) {
            showProgressWithMessage(this, getString(R.string.getting_data));
            call.enqueue(new Callback<AdminVisitorBean>() {
                @Override
                public void onResponse(Call<AdminVisitorBean> call, Response<AdminVisitorBean> response) {
                    hideProgress();
                    if (response.isSuccessful() && response.body() != null) {
                        showVisitors(response.body());
                    } else {
                        showToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<AdminVisitorBean> call, Throwable t) {
                    hideProgress();
                    // A message equal to "timeout" in any case shows the time-out text; a null or
                    // other message shows the generic error.
                    showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out
                            : R.string.an_error_occurred));
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            visitorType = intent.getStringExtra("TYPE");
        }

        // studentId stays null without a DATA extra and becomes empty when the parcel is null;
        // loadVisitors passes it only in student details mode.
        if (intent.hasExtra("DATA")) {
            AdminStudentDetailsData studentDetailsData = intent.getParcelableExtra("DATA");
            studentId = studentDetailsData != null ? studentDetailsData.getStudentProfileId() : "";
        }

        String title = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            title = intent.getStringExtra(getString(R.string.screen));
        }

        // The screen extra replaces the toolbar title only when it is present and non-empty.
        if (getSupportActionBar() != null && title != null && !TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
        }
    }

    private void setupTabs() {
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // Converts 7 dp to pixels, so a density of 2.0 gives a 14 px indicator.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    /**
     * Student details mode asks for one student's visitors; every other mode asks for all admin
     * visitors.
     */
    public void loadVisitors() {
        fetchVisitors(visitorType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")
                ? OtherService.getOtherApi().getVisitorsByStudent(studentId)
                : OtherService.getOtherApi().getAdminVisitors());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
