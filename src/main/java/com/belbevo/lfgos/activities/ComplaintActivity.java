/*
 * Complaint screen with two tabs, VIEW and CREATE, each backed by a fragment in a ViewPager. The
 * toolbar title can be replaced by a string passed in the intent. The up arrow finishes the
 * screen. The inner pager adapter keeps fragments and tab titles in two parallel lists, filled
 * before it is attached.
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
import com.belbevo.lfgos.fragments.ComplaintCreateFragment;
import com.belbevo.lfgos.fragments.ComplaintViewFragment;

import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;

    /**
     * The order of the addFragment calls sets the tab order: index 0 is VIEW, index 1 is CREATE.
     */
    private void setupViewPager(ViewPager viewPager) {

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        pagerAdapter.addFragment(new ComplaintViewFragment(), "VIEW");
        pagerAdapter.addFragment(new ComplaintCreateFragment(), "CREATE");

        viewPager.setAdapter(pagerAdapter);
    }

    private void setupToolbarTitle() {

        Intent intent = getIntent();

        String screen = "";

        // The extra's key is the text of the R.string.screen resource, not a literal.
        if (intent.hasExtra(getString(R.string.screen)))
            screen = intent.getStringExtra(getString(R.string.screen));

        // The title is replaced only by a non-empty string; otherwise the toolbar keeps its
        // default title.
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen))
            getSupportActionBar().setTitle(screen);
    }

    private void setupTabs() {

        setupViewPager(viewPager);

        // setupWithViewPager takes its tab labels from getPageTitle, so the pager must already
        // have its adapter.
        tabs.setupWithViewPager(viewPager);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // 7 dp converted to pixels: on a screen with density 2.0 the indicator is 14 px tall.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complaint);

        ButterKnife.bind(this);

        setupToolbar();

        setupToolbarTitle();

        setupTabs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home arrow closes the screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Index i in fragments and titles describes the same page, so addFragment is the only writer
     * and adds to both lists together.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();

        private final List<String> titles = new ArrayList<>();

        private ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        private void addFragment(Fragment fragment, String title) {

            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the added pages throws IndexOutOfBoundsException.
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
