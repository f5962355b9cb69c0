/*
 * Shows school mail as two swipeable tabs, inbox first and outbox second, under a toolbar whose
 * title may come from an intent extra. onCreate binds the views, sets up the toolbar and title,
 * then builds the tab adapter and links it to the TabLayout. The toolbar's home item closes the
 * screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.fragments.SchoolInboxFragment;
import com.belbevo.lfgos.fragments.SchoolOutboxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * This class extends {@link BaseActivity} and
 * displays the school inbox and outbox
 * sections as tabs.
 */

public class SchoolMailsActivity extends BaseActivity
{
	private ViewPagerAdapter viewPagerAdapter;

	@BindView(R.id.tabs)
	TabLayout tabs;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	@BindView(R.id.tv_powered)
	TextView tv_powered;


	private void setupViewPager(ViewPager viewPager)
	{
		viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		// The order of the addFragment calls sets the tab order: inbox at position 0, outbox at
		// position 1.
		viewPagerAdapter.addFragment(new SchoolInboxFragment(), getString(R.string.school_inbox));
		viewPagerAdapter.addFragment(new SchoolOutboxFragment(), getString(R.string.school_outbox));

		viewPager.setAdapter(viewPagerAdapter);
	}

	private void setScreenTitle()
	{
		String screenName = "";

		Intent intent = getIntent();

		// The extra's key is the text of the screen string resource, not a fixed literal. When the
		// extra is missing or empty, the toolbar keeps its default title.
		if (intent.hasExtra(getString(R.string.screen)))
			screenName = intent.getStringExtra(getString(R.string.screen));

		if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName))
			getSupportActionBar().setTitle(screenName);
	}

	private void setupTabs()
	{
		setupViewPager(viewPager);
		// setupWithViewPager reads tab titles from the adapter's getPageTitle, so the adapter must
		// be set first.
		tabs.setupWithViewPager(viewPager);
		tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
		// The indicator height is 7 dp converted to pixels: at density 2.0 it is 14 px, and at 3.0
		// it is 21 px.
		tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
		tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
	}

	/***************************************************** Activity lifecycle Methods: Start *******************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_mails);
		ButterKnife.bind(this);

		setupToolbar();

		setScreenTitle();

		setupTabs();
	}
	/***************************************************** Activity lifecycle Methods: End *********************************************************************/

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Serves fragments held in memory by index. fragments and titles are filled together by
	 * addFragment, so position n in one list matches position n in the other.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter
	{
		// this is for fragment tabs
		private final List<Fragment> fragments = new ArrayList<>();
		// titles of the fragment tabs
		private final List<String> titles = new ArrayList<>();

		private ViewPagerAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int position)
		{
			return fragments.get(position);
		}

		@Override
		public int getCount()
		{
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			return titles.get(position);
		}

		private void addFragment(Fragment fragment, String title)
		{
			fragments.add(fragment);
			titles.add(title);
		}
	}
}
