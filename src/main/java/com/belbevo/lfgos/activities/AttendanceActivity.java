/*
 * Shows attendance as two tabs: an overall attendance fragment and a department-wise one, in a
 * ViewPager linked to a TabLayout. onCreate binds views, sets up the toolbar, takes the title from
 * the intent extra, reads the user type from preferences and builds the pages. setupViewPager
 * calls setupTabs before it creates the adapter. The tabs therefore depend on the TabLayout link
 * picking up the adapter when viewPager.setAdapter runs.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.fragments.AttendanceDepartmentWiseFragment;
import com.belbevo.lfgos.fragments.AttendanceFragment;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ViewPagerAdapter;

public class AttendanceActivity extends BaseActivity {

    public final int requestCode = 123;
    private ViewPagerAdapter adapter;
    private String userType;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private void setScreenTitle() {
        String screen = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen)))
            screen = intent.getStringExtra(getString(R.string.screen));

        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen))
            getSupportActionBar().setTitle(screen);
    }

    /**
     * Pages are added before setAdapter; Attendance is index 0 and Department Wise is index 1.
     */
    private void setupViewPager() {

        setupTabs();
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(AttendanceFragment.newInstance(), "Attendance");
        adapter.addFragment(AttendanceDepartmentWiseFragment.newInstance(), "Department Wise");
        viewPager.setAdapter(adapter);
    }

    private void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // The indicator is 7 dp tall, scaled by density; for example, density 2.0 gives 14 px.
        tabLayout.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));

        tabLayout.setTabTextColors(
                getResources().getColor(R.color.light_gray),
                getResources().getColor(R.color.white)
        );
    }

    private void loadUserType() {
        // Read from preferences under the key "UserType".
        userType = PreferenceService.getInstance().getString("UserType");
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_attendance);
        // Bind ButterKnife
        ButterKnife.bind(this);

        initToolbar();

        setScreenTitle();
        loadUserType();
        setupViewPager();

    }
}
