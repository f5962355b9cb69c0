/*
 * Presents the user's own leaves and the team's leaves as two tabs in a pager, at positions 0 and
 * 1. onCreate binds views, sets up the toolbar and an optional title from the intent, and builds
 * the tabs. It then may open the team tab, based on an intent extra. That selection needs the
 * adapter to be set first, which is why it follows setupTabs.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.fragments.MyLeavesTeacherFragment;
import com.belbevo.lfgos.fragments.TeamLeavesTeacherFragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherLeaveActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private void setupViewPager(ViewPager viewPager) {
        // The adapter stays local because nothing else in this class reaches the fragments after
        // setup.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MyLeavesTeacherFragment(), "MY LEAVE");
        adapter.addFragment(new TeamLeavesTeacherFragment(), "TEAM LEAVE");
        viewPager.setAdapter(adapter);
    }
    private void setScreenTitle() {

        String screenName = "";

        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        // TextUtils.isEmpty already covers null, so a missing or empty screen extra simply leaves
        // the existing title.
        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName)) {
            getSupportActionBar().setTitle(screenName);
        }

    }


    /**
     * Uses the same parallel-list design: each addFragment call appends one fragment and one
     * title, so positions line up by index.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyleave);
        ButterKnife.bind(this);
        setupToolbar();

        setScreenTitle();

        setupTabs();

        // This runs only when the extra is present. The value "EmployeeLeave", compared ignoring
        // case, selects index 1 (TEAM LEAVE); any other value selects index 0. Without the extra,
        // the pager stays on its first page.
        if (getIntent().hasExtra("ACTION_TYPE")) {
            int no;

            if (getIntent().getStringExtra("ACTION_TYPE").equalsIgnoreCase("EmployeeLeave")) {


                no = 1;
            } else {
                no = 0;
            }
            viewPager.setCurrentItem(no);

        }
    }

    private void setupTabs() {

        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // The height is 7 dp scaled by screen density and truncated to whole pixels; for example,
        // density 3.0 gives 21 px.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));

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
