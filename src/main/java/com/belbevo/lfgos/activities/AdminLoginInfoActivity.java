/*
 * Shows admin login statistics for a seven-day window in a tabbed pager, and moves that window a
 * week back or forward with the previous and next controls. onCreate sets the fonts and today's
 * date, builds the tabs and loads the week ending today. Each navigation click recomputes fromDate
 * and toDate from dayOffset and then calls loadLoginInfo. A successful response updates the date
 * label and is pushed into every fragment that ViewPagerAdapter holds. getToDate and getFromDate
 * expose the current window to other code.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.AdminLoginInfoModel;
import com.belbevo.lfgos.fragments.LoginInfoChartViewFragment;
import com.belbevo.lfgos.fragments.LoginInfoTableViewFragment;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AdminLoginInfoActivity extends BaseActivity
{

	@BindView(R.id.tv_previous)
	TextView tv_previous;
	@BindView(R.id.tv_next)
	TextView tv_next;

	@BindView(R.id.tv_userLogin)
	TextView tv_userLogin;
	@BindView(R.id.tv_dateValue)
	TextView tv_dateValue;

	@BindView(R.id.tabs)
	TabLayout tabs;
	@BindView(R.id.viewPager)
	ViewPager viewPager;

	private ViewPagerAdapter pagerAdapter;
	/**
	 * Days from today to the window's last day. 0 is the week ending today, each previous click
	 * subtracts 7, and the next control hides itself once the value reaches 0.
	 */
	private int dayOffset = 0;
	/**
	 * Both dates use dd-MM-yyyy. fromDate stays empty until the first navigation click, and toDate
	 * is set in initDates.
	 */
	private String toDate, fromDate = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_logininfo);
		ButterKnife.bind(this);
		setupToolbar();
		applyScreenTitle();
		initDates();
		setupTabs();
		// Before any navigation fromDate is empty, so this first label works out today minus 6
		// days itself.
		String dateRange = "From : " + (fromDate.length() > 0 ? fromDate : AppUtil.addDaysToToday(-6, "dd-MM-yyyy")) + " To " + toDate;
		loadLoginInfo(toDate, dateRange);
	}

	private void setupViewPager(ViewPager viewPager)
	{
		pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		String groupId = ServerData.getInstance().getInfo(this);
		// These two group ids get only the table tab; every other group gets both the chart and
		// the table tabs.
		if (groupId.equalsIgnoreCase(getString(R.string.manthan_group_id)) || groupId.equalsIgnoreCase(getString(R.string.manthan5_group_id)))
		{
			pagerAdapter.addFragment(new LoginInfoTableViewFragment(), "Table View");
		}
		else
		{
			pagerAdapter.addFragment(new LoginInfoChartViewFragment(), "Chart View");
			pagerAdapter.addFragment(new LoginInfoTableViewFragment(), "Table View");
		}
		viewPager.setAdapter(pagerAdapter);
	}

	private void showLoginInfo(AdminLoginInfoModel loginInfoModel)
	{
		// Every page receives the same model, whether or not it is the visible tab.
		List<Fragment> fragments = pagerAdapter.getFragments();
		if (fragments != null && fragments.size() > 0)
		{
			for (Fragment fragment : fragments)
			{
				// setupViewPager only ever adds these two fragment types, so the cast in the else
				// branch holds.
				if (fragment instanceof LoginInfoChartViewFragment)
				{
					((LoginInfoChartViewFragment) fragment).updateData(loginInfoModel);
				}
				else
				{
					((LoginInfoTableViewFragment) fragment).showLoginInfo(loginInfoModel);
				}
			}
		}
	}

	private void applyScreenTitle()
	{
		Intent intent = getIntent();
		String screen = "";
		if (intent.hasExtra(getString(R.string.screen)))
		{
			screen = intent.getStringExtra(getString(R.string.screen));
		}
		if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen))
		{
			getSupportActionBar().setTitle(screen);
		}
	}

	private void setupTabs()
	{
		setupViewPager(viewPager);
		tabs.setupWithViewPager(viewPager);
		tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
		// Converts 7 dp to pixels using the screen density, so the indicator has the same physical
		// height on every screen.
		tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
		tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
	}

	private void initDates()
	{
		toDate = AppUtil.formatNow("dd-MM-yyyy");
		AppUtil.setNarrowBoldFont(tv_userLogin, this);
		AppUtil.setNarrowBoldFont(tv_dateValue, this);
		// Both arrow labels use the Font Awesome typeface so that their text draws as icons.
		tv_next.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
		tv_previous.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
	}

	@OnClick(R.id.tv_previous)
	void onPreviousClick()
	{
		// Worked example from the start: dayOffset goes from 0 to -7, so the window runs from
		// today minus 13 days to today minus 7 days.
		dayOffset = dayOffset + -7;
		fromDate = AppUtil.addDaysToToday(dayOffset + -6, "dd-MM-yyyy");
		toDate = AppUtil.addDaysToToday(dayOffset, "dd-MM-yyyy");
		System.out.println("::::::: Previous) Count: " + dayOffset + " From: " + toDate + " To " + fromDate);
		// After moving back, dayOffset is below 0, so the next control becomes visible again.
		tv_next.setVisibility(dayOffset >= 0 ? View.INVISIBLE : View.VISIBLE);
		String dateRange = "From : " + fromDate + " To " + toDate;
		loadLoginInfo(toDate, dateRange);
	}

	@OnClick(R.id.tv_next)
	void onNextClick()
	{
		dayOffset = dayOffset + 7;
		fromDate = AppUtil.addDaysToToday(dayOffset + -6, "dd-MM-yyyy");
		toDate = AppUtil.addDaysToToday(dayOffset, "dd-MM-yyyy");
		System.out.println("::::::: Next) Count: " + dayOffset + " From: " + toDate + " To " + fromDate);
		// When dayOffset returns to 0 the next control is hidden, so the window cannot move past
		// the week ending today.
		tv_next.setVisibility(dayOffset == 0 ? View.INVISIBLE : View.VISIBLE);
		String dateRange = "From : " + fromDate + " To " + toDate;
		loadLoginInfo(toDate, dateRange);
	}

	/**
	 * Only the end date is sent to getAdminLoginInfo. dateRange is used only for the label, which
	 * changes only when a non-null body arrives.
	 */
	public void loadLoginInfo(String date, final String dateRange)
	{
		if (isNetworkAvailable())
		{
			showProgressWithMessage(AdminLoginInfoActivity.this, getString(R.string.getting_data));
			OtherService.getOtherApi().getUserLoginInfo(date).enqueue(new retrofit2.Callback<AdminLoginInfoModel>()
			{
				@Override
				public void onFailure(@NonNull Call<AdminLoginInfoModel> call, @NonNull Throwable t)
				{
					showToast(getString(R.string.an_error_occurred));
					hideProgress();
					handleError(t, AdminLoginInfoActivity.this);
				}

				@Override
				public void onResponse(@NonNull Call<AdminLoginInfoModel> call, @NonNull Response<AdminLoginInfoModel> response)
				{
					hideProgress();
					AdminLoginInfoModel loginInfoModel = response.body();
					// A null body keeps the old label and the old fragment data and only shows a
					// toast.
					if (loginInfoModel != null)
					{
						tv_dateValue.setText(dateRange);
						showLoginInfo(loginInfoModel);
					}
					else
					{
						showToast(getString(R.string.no_data_available));
					}
				}
			});
		}
		else
		{
			showToast(getString(R.string.slow_internet_or_no_internet_alert));
		}
	}

	public String getToDate()
	{
		return toDate;
	}

	public String getFromDate()
	{
		return fromDate;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Keeps fragments and titles as two parallel lists that addFragment always fills together, so
	 * one position gives both a page and its tab title.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter
	{
		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		private ViewPagerAdapter(FragmentManager manager)
		{
			super(manager);
		}

		private void addFragment(Fragment fragment, String title)
		{
			fragments.add(fragment);
			titles.add(title);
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

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.set(position, fragment);
			return fragment;
		}

		/**
		 * Returns the live list, not a copy; showLoginInfo walks it to push data into each page.
		 */
		public List<Fragment> getFragments()
		{
			return fragments;
		}
	}
}
