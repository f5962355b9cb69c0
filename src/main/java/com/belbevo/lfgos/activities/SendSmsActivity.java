/*
 * Shows two tabs, SAVED SMS and NEW SMS, each a fragment built with the CHECK_VALUE string from
 * the launching intent. onCreate reads that extra before building the pager, so both fragments
 * receive it; the tab layout is linked to the pager and styled, then the pager gets its adapter.
 * Pressing home in the action bar finishes the activity.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.fragments.NewSmsFragment;
import com.belbevo.lfgos.fragments.SavedSmsFragment;
import com.ftinc.scoop.Scoop;

import java.util.ArrayList;
import java.util.List;

public class SendSmsActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Stays null when the intent has no CHECK_VALUE extra, and then both fragments get null.
     */
    String checkValue;

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of the calls sets the tab order: SAVED SMS first, NEW SMS second.
        adapter.addFragment(SavedSmsFragment.newInstance(checkValue), "SAVED SMS");
        adapter.addFragment(NewSmsFragment.newInstance(checkValue), "NEW SMS");
        viewPager.setAdapter(adapter);
    }

    /**
     * Only copies the CHECK_VALUE extra into checkValue; it must run before setupViewPager.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("CHECK_VALUE"))
            checkValue = intent.getStringExtra("CHECK_VALUE");
    }

    private void setupTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // The indicator height is 7 dp turned into pixels: with density 2.0 that is 14 px, cast
        // down to an int.
        tabLayout.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        // Unselected tab text is light gray and the selected tab's text is white.
        tabLayout.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Scoop.getInstance().apply(this);
        // Reuses the activity_view_and_modify_hostel_attendance layout, which must contain
        // viewPager and tabLayout.
        setContentView(R.layout.activity_view_and_modify_hostel_attendance);
        ButterKnife.bind(this);

        setupToolbar();
        readIntentExtras();
        setupTabLayout();
        setupViewPager(viewPager);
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
     * Keeps fragments and titles in two parallel lists, so position i gives both the page and its
     * tab title; addFragment adds to both together to keep them aligned.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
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
