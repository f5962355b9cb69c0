/*
 * Shows the teacher leave screen as two swipeable tabs: one fragment to apply for leave and one
 * showing leave balances. onCreate inflates the layout, binds views, sets up the toolbar and takes
 * the title from the intent extra. It then builds the nested ViewPagerAdapter and links the
 * TabLayout to the pager. The toolbar home button closes the screen.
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
import com.belbevo.lfgos.fragments.ApplyLeaveTeacherFragment;
import com.belbevo.lfgos.fragments.BalanceLeaveTeacherFragment;

import java.util.ArrayList;
import java.util.List;

public class ApplyLeaveTeacherActivity extends BaseActivity {

    private static final String logTag = "ApplyLeaveTeacherActivity";
    private ViewPagerAdapter adapter;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The order of addFragment calls sets the tab order: apply at index 0 and balance at index 1.
     * Pages are added before setAdapter so the pager sees both from the start.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ApplyLeaveTeacherFragment(), "APPLY LEAVES");
        adapter.addFragment(new BalanceLeaveTeacherFragment(), "BALANCE LEAVES");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i of each describes the same
     * page. addFragment is the only writer and appends to both together, so the lists stay the
     * same length.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        private ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            // These titles become the tab labels through tabs.setupWithViewPager.
            return titles.get(pos);
        }

        private void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    private void setScreenTitle() {
        String screen = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen)))
            screen = intent.getStringExtra(getString(R.string.screen));

        // A missing or empty extra leaves the toolbar's current title.
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen))
            getSupportActionBar().setTitle(screen);
    }

    private void setupTabs() {
        setupViewPager(viewPager);
        // Linked after the adapter is set, so the tabs are built from the two page titles at once.
        tabs.setupWithViewPager(viewPager);

        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // Converts 7 dp to pixels with the screen density, and the cast truncates. For example,
        // density 1.5 gives 7 × 1.5 = 10.5, which becomes 10 px.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        // The first colour is for unselected tabs and the second for the selected one.
        tabs.setTabTextColors(
                getResources().getColor(R.color.light_gray),
                getResources().getColor(R.color.white)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_leave_teacher);
        // Bind ButterKnife
        ButterKnife.bind(this);

        initToolbar();

        setScreenTitle();
        setupTabs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; finishing returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
