/*
 * Shows attendance in two swipeable tabs: a view tab at position 0 and a create/update tab at
 * position 1, each backed by a fragment held in the inner pager adapter. onCreate binds views,
 * sets up the toolbar and an optional title from the launching intent, then builds the adapter and
 * ties the tab strip to the pager. filterAttendance lets other code push a date range into the
 * view tab. It relies on setupTabs having run first, so that pagerAdapter and viewPager are set.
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
import com.belbevo.lfgos.fragments.TeacherAttendanceCreateFragment;
import com.belbevo.lfgos.fragments.TeacherAttendanceViewFragment;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherAttendanceActivity extends BaseActivity {

    /**
     * Kept as a field so filterAttendance can reach the same adapter that backs the pager; it is
     * null until setupTabs runs.
     */
    private ViewPagerAdapter pagerAdapter;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;




    private void setupViewPager(ViewPager viewPager) {
        // The order of adding fixes the tab positions: index 0 must stay the view fragment,
        // because filterAttendance casts position 0 to that type.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new TeacherAttendanceViewFragment(), getString(R.string.view));
        pagerAdapter.addFragment(new TeacherAttendanceCreateFragment(), getString(R.string.create_update));
        viewPager.setAdapter(pagerAdapter);

    }

    private void setScreenTitle() {

        String screenName = "";

        Intent intent = getIntent();
        // The title comes from the extra whose key is the screen string resource; if the extra is
        // absent or empty, the action bar title is left unchanged.
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName)) {
            getSupportActionBar().setTitle(screenName);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_attendance);
        // Binding must come before setupTabs, which dereferences tabLayout and viewPager.
        ButterKnife.bind(this);
        setupToolbar();
        setScreenTitle();
        setupTabs();
    }


    private void setupTabs() {

        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));

        // Converts 7 dp to pixels: at density 2.0 this is 14 px, and at 1.5 the result of 10.5 is
        // truncated to 10.
        tabLayout.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));

        AppUtil.setupTabTitles(TeacherAttendanceActivity.this, tabLayout, pagerAdapter);

    }

    public void filterAttendance(String startDate, String endDate) {

        // Switches to the view tab first, so the filtered result is what the user sees.
        viewPager.setCurrentItem(0);

        // instantiateItem returns the fragment already attached for position 0, or creates it
        // through getItem; the surrounding startUpdate and finishUpdate let the adapter commit any
        // fragment transaction it opened.
        pagerAdapter.startUpdate(viewPager);
        TeacherAttendanceViewFragment teacherAttendanceViewFragment = (TeacherAttendanceViewFragment) pagerAdapter.instantiateItem(viewPager, 0);
        pagerAdapter.finishUpdate(viewPager);

        teacherAttendanceViewFragment.restoreSelection(startDate, endDate);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Fragments and titles sit in parallel lists at matching indexes; addFragment is their only
     * writer, so both lists always have the same size and getPageTitle is valid for every position
     * below getCount.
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
}
