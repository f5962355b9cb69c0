/*
 * Shows a two-tab screen for one hostel: a VIEW tab and a CREATE/UPDATE tab, and each tab's
 * fragment is built with the hostel taken from the intent. The attendance statuses come as JSON in
 * the DataList extra and are read into three maps, keyed by code, by name and by name with counts
 * starting at zero. These maps are reachable through the public getters. onCreate must read the
 * intent before building the pager, so that both fragments get the selected hostel.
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
import com.belbevo.lfgos.domains.HostelBean;
import com.belbevo.lfgos.domains.HostelManagementBean;
import com.belbevo.lfgos.fragments.CreateHostelAttendanceFragment;
import com.belbevo.lfgos.fragments.ViewHostelAttendanceFragment;
import com.ftinc.scoop.Scoop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewAndModifyHostelAttendanceActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Stays null when the SELECTED_DATA extra is absent, and is then passed to both fragments as
     * null.
     */
    private HostelBean selectedHostel;

    HostelManagementBean hostelManagement;

    private HashMap<String,String> codeToName = new HashMap<>();
    private HashMap<String,String> nameToCode = new HashMap<>();
    /**
     * Every status name starts at 0. The getter returns this live map, so changes made by callers
     * persist here.
     */
    private HashMap<String, Integer> countsByName = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Scoop.getInstance().apply(this);
        setContentView(R.layout.activity_view_and_modify_hostel_attendance);

        ButterKnife.bind(this);
        setupToolbar();
        readIntentData();
        setupTabs();
        populateMaps();
        setupViewPager(viewPager);

    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ViewHostelAttendanceFragment.newInstance(selectedHostel),"VIEW");
        adapter.addFragment(CreateHostelAttendanceFragment.newInstance(selectedHostel), "CREATE/UPDATE");
        viewPager.setAdapter(adapter);
    }

    private void populateMaps() {
        if(hostelManagement!=null){
            final List<HostelManagementBean.HostelManagementData> statusArray = hostelManagement.getHostelAttStatusArray();
            // Each status fills all three maps. For an entry with id "X" and name "Name X", the
            // result is X→Name X, Name X→X and Name X→0. A repeated id or name overwrites the
            // earlier entry in the maps keyed by it.
            if (statusArray.size() > 0) {
                for (int i = 0; i < statusArray.size(); i++) {
                    String k = statusArray.get(i).getId();
                    String v = statusArray.get(i).getName();
                    codeToName.put(k, v);
                    nameToCode.put(v, k);
                    countsByName.put(v,0);
                }
            }
        }
    }


    private void readIntentData() {
        Intent intent = getIntent();
        if(intent.hasExtra("SELECTED_DATA")){
            selectedHostel = intent.getParcelableExtra("SELECTED_DATA");
        }
        Gson gson = new Gson();
        String DataList = getIntent().getStringExtra("DataList");
        // Gson returns null for a null JSON string. A missing DataList extra therefore leaves
        // hostelManagement null, and populateMaps leaves the maps empty.
        hostelManagement = gson.fromJson(DataList, HostelManagementBean.class);
    }

    private void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // Converts 7 dp to pixels; for example, a density of 2.0 gives a 14-pixel indicator.
        tabLayout.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home button closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The fragments and titles lists are parallel and indexed by page position. With the order
     * used in setupViewPager, page 0 is VIEW and page 1 is CREATE/UPDATE.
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

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    public String getNameForCode(String k){
        // Returns null for a null or empty code, before any statuses are loaded, or for a code
        // that is not in the map.
        if(this.codeToName!=null && codeToName.size()>0 && k!=null && k.length()>0) {
            return codeToName.get(k);
        }else{
            return null;
        }
    }

    public HashMap<String, Integer> getCountsByName() {
        return countsByName;
    }

    public HashMap<String,String> getNameToCode(){
        return nameToCode;
    }
}
