/*
 * Shows birthdays from the local database, with one tab per date. onCreate binds the views, reads
 * the birthday type and screen extras, and creates a pager adapter around a map shared with the
 * activity. It then requests birthday rows filtered by type and sets the toolbar title.
 * onDataLoaded groups the rows into that map by date and sorts the dates as "dd MMM". It adds one
 * tab title per date, and each page fetches its list from the map by its title.
 */
package com.belbevo.lfgos.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.Birthday;
import com.belbevo.lfgos.fragments.BirthdayDetailsFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BirthdayActivity extends BaseActivity
                                implements DatabaseOperations.LocalDatabase
{
    @BindView(R.id.tv_powered) TextView tv_powered;
    @BindView(R.id.tv_noData) TextView tv_noData;
    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.vp_container) ViewPager vp_container;

    // for viewPager Adapter
    private HashMap<String, ArrayList<Birthday>> birthdaysByDate;
    ViewPagerAdapter adapter;
    /**
     * Ends up holding the date of the last birthday grouped.
     */
    String currentDate = "";
    /**
     * Stays "" when the extra is absent. Both loadBirthdays and the title then take the staff
     * branch, because only "BIRTHDAY" in any letter case selects student birthdays.
     */
    private String birthdayType = "";


    /**
     * Must run before any data arrives, since groupBirthdays writes into the map and the adapter
     * created here.
     */
    private void setupAdapter(ViewPager viewPager)
    {
        // init the holders
        birthdaysByDate = new HashMap<>();
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), birthdaysByDate);
        viewPager.setAdapter(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void groupBirthdays(ArrayList<Birthday> birthdays)
    {
        for(Birthday birthday : birthdays)
        {
            currentDate = birthday.getDateOfBirth();

            if(currentDate != null)
            {
                // create a new holder in case
                // the current key is not
                // present in the collection
                ArrayList<Birthday> newHolder;

                if(birthdaysByDate.containsKey(currentDate))
                {
                    // use the existing holder if
                    // not exists instance will be created

                    newHolder = birthdaysByDate.get(currentDate);
                }
                else
                {
                    newHolder = new ArrayList<>();
                }

                newHolder.add(birthday);

                // save it in holder
                birthdaysByDate.put(currentDate, newHolder);
            }
        }

        // we have  birthday dates grouped, now
        // populate pager adapter from keys

        if(birthdaysByDate.size() > 0)
        {
            List<String> sortedKeys = new ArrayList<>(birthdaysByDate.keySet());

            // sort by date, hashmap
            // doesnt keep an order

            Collections.sort(sortedKeys, new Comparator<String>() {

                public int compareByDate(String a, String b) {
                    String pattern = "dd MMM";
                    Date aDate = AppUtil.parseDateWithFormat(a, pattern);
                    Date bDate = AppUtil.parseDateWithFormat(b, pattern);
                    return aDate.compareTo(bDate); // date comparison
                }

                @Override
                public int compare(String o1, String o2) {
                    return compareByDate(o1, o2);
                }
            });

            // now populate the titles
            for(int i = 0; i < sortedKeys.size(); i++)
            {
                adapter.addTitle(sortedKeys.get(i));
            }

            // notify the content
            adapter.notifyDataSetChanged();

            AppUtil.setupTabTitles(BirthdayActivity.this, tabs, adapter);
        }
    }

    /**
     * This sets up the toolbar and writes the title into its first child
     * TextView. It must run after readIntent, because the title depends on birthdayType.
     */
    private void setupBirthdayToolbar()
    {
        // set toolbar
        setSupportActionBar(toolbar);
        TextView tvToolbar = null;

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            View childAt = toolbar.getChildAt(0);
            if(childAt instanceof TextView)
            {
                tvToolbar = (TextView) childAt;
            }
        }

        assert tvToolbar != null;
        tvToolbar.setText(
                getString((birthdayType.equalsIgnoreCase("BIRTHDAY")) ?
                        R.string.app_name_birthday : R.string.app_name_staff_birthday)
        );
    }

    /**
     * Missing extras leave birthdayType empty and skip the screen-name title.
     */
    private void readIntent()
    {
        Intent intent = getIntent();

        // birthday type
        if(intent.hasExtra("TYPE_OF_BIRTHDAY"))
        {
            birthdayType = intent.getStringExtra("TYPE_OF_BIRTHDAY");
        }

        // screen title
        String screenName = "";

        if(intent.hasExtra(getString(R.string.screen)))
        {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        if(getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName))
        {
            getSupportActionBar().setTitle(screenName);
        }
    }

    private void setupTabs()
    {
        setupAdapter(vp_container);
        tabs.setupWithViewPager(vp_container);

        // change the selected tab color

        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));

        // A 6 dp indicator converted to pixels; at density 2.0 that is 12 px.
        tabs.setSelectedTabIndicatorHeight((int) (6 * getResources().getDisplayMetrics().density));

        // change the tab color

        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    /**
     * The filter sent to the database is "BIRTHDAY" or "STAFF_BIRTHDAY", derived from
     * birthdayType.
     */
    private void loadBirthdays()
    {
        int actionId = R.string.getBirthDayData;
        String filterByType = "BIRTHDAY";

        if(!birthdayType.equalsIgnoreCase("BIRTHDAY"))
        {
            filterByType = "STAFF_BIRTHDAY";
        }

        DatabaseOperations.executeLoad(BirthdayActivity.this,
                actionId, filterByType);

        AppUtil.setNarrowBoldFont(tv_powered, BirthdayActivity.this);
        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
    }

    /**
     * Any Birthday result shows the pager and tabs, even when it holds no rows. Any other model
     * type shows the no-data text.
     */
    @Override
    public void onDataLoaded(List<?> list, Object modelType)
    {
        LogUtils.logInfo(BirthdayActivity.class.getSimpleName(),
                "))))Birthday List: " + list.size());

        // callback
        if(modelType != null && modelType == Birthday.class)
        {
            // A fresh list is filled from the result before grouping, so the unchecked cast is
            // done only once.
            ArrayList<Birthday> birthdays = new ArrayList<>();

            // clear the existing list

            birthdays.clear();

            // add the new object list

            birthdays.addAll(((ArrayList<Birthday>)list));

            // group birthdays and populate the pager adapter

            groupBirthdays(birthdays);

            tv_noData.setVisibility(View.GONE);
            vp_container.setVisibility(View.VISIBLE);
            tabs.setVisibility(View.VISIBLE);

        }
        else
        {
            tv_noData.setVisibility(View.VISIBLE);
            vp_container.setVisibility(View.GONE);
            tabs.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters. The views are bound before use, the adapter exists before data is
     * requested, and the title is set after readIntent has stored the type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);

        // bindViews
        ButterKnife.bind(this);

        // customise appBar
        setupToolbar();

        // read intent
        readIntent();

        // set the tabs
        setupTabs();

        // now load the
        // birthdays from the
        // local database

        loadBirthdays();

        // now set toolbar title
        // and display backButton
        setupBirthdayToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's home button closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // inner class viewPager Adapter
    // The main thing that this PagerAdapter does is to
    // provide the fragment for the given position using 'getItem' method

    class ViewPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * The page order. getCount and getPageTitle both read it, so a page exists only once its
         * date title has been added.
         */
        private final List<String> titles = new ArrayList<>();
        private HashMap<String, ArrayList<Birthday>> birthdays = new HashMap<>();

        /**
         * Keeps the caller's map by reference, so rows grouped later show up in pages without a
         * copy.
         */
        private ViewPagerAdapter(FragmentManager fm, HashMap<String, ArrayList<Birthday>> birthdays)
        {
            super(fm);
            this.birthdays = birthdays;
        }

        private void addTitle(String title)
        {
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position)
        {
            // called by view pager

            // get birthday list based on
            // the title

            ArrayList<Birthday> birthdayList =
                    this.birthdays.get(titles.get(position));


            BirthdayDetailsFragment birthdayFragment =
                    BirthdayDetailsFragment.newInstance(birthdayList);

            return birthdayFragment;
        }

        @Override
        public int getCount()
        {
            //called by view pager to check the page count
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles.get(position);
        }
    }

}
