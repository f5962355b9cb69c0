/*
 * Lists the employee's day travel records, showing the locally stored copy first and then
 * refreshing it from the server. onCreate binds the views and starts a local load, and
 * DatabaseOperations answers through onDataLoaded, which fills the adapter's list. On its first
 * delivery, onDataLoaded also starts the network fetch. A successful fetch replaces the stored
 * rows and schedules another local load, so rows reach the screen only through the database. The
 * firstLoad flag, shared with the swipe-refresh listener, decides whether a delivery triggers a
 * fetch.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.MyDayAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.MyDay;
import com.belbevo.lfgos.services.MyDayService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDayActivity extends BaseActivity implements DatabaseOperations.LocalDatabase{
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fab_startMyDay)
    FloatingActionButton fab_startMyDay;
    /**
     * Backing list the adapter was built over; it is cleared and refilled in place, so the adapter
     * keeps seeing the same object.
     */
    private ArrayList<MyDay.MyDayData> dayList;
    private MyDayAdapter myDayAdapter;
    /**
     * True until the first onDataLoaded delivery; a swipe refresh sets it again.
     */
    private boolean firstLoad = true;
    
    /**
     * Both callbacks close the progress dialog and any swipe-refresh spinner before handling the
     * outcome.
     */
    private void loadMyDay(String employeeId) {
        showProgressWithMessage(this, getString(R.string.getting_data));
        Call<MyDay> call = MyDayService.getMyDayApi().getLeadTravels(employeeId);
        call.enqueue(new Callback<MyDay>() {
            @Override
            public void onFailure(@NonNull Call<MyDay> call, @NonNull Throwable t) {
                hideProgress();
                hideRefreshing();
                handleError(t, MyDayActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<MyDay> call, @NonNull Response<MyDay> response) {
                hideProgress();
                hideRefreshing();
                saveMyDayResponse(response);
            }
        });
    }

    /**
     * A null body gives a no-data toast and leaves the stored rows as they are; so does a null or
     * empty travel list.
     */
    private void saveMyDayResponse(Response<MyDay> response) {
        if (response == null) {
            return;
        }
        MyDay myDayResponse = response.body();
        if (myDayResponse == null) {
            showToast(getResources().getString(R.string.no_data_available));
            return;
        }
        List<MyDay.MyDayData> myDays = myDayResponse.getLeadTravels();
        if (myDays != null && myDays.size() > 0){
            // The received rows are saved in "DELETE_ALL" mode under DatabaseUtils.MY_DAY_CLASS. A
            // load of the same query follows 200 ms later on this thread's Looper, and its result
            // comes back through onDataLoaded.
            DatabaseOperations.saveList(myDays, "DELETE_ALL", DatabaseUtils.MY_DAY_CLASS);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DatabaseOperations.executeLoad(MyDayActivity.this, R.string.getMyDayData, "");
                }
            }, 200L);
        } else {
            showToast(getResources().getString(R.string.no_data_available));
        }
    }

    /**
     * The title comes from the screen extra; a missing or empty extra leaves the action bar's
     * existing title.
     */
    private void setScreenTitle() {
        Intent intent = getIntent();
        String screen = "";
        if(intent.hasExtra(getString(R.string.screen)))
            screen = intent.getStringExtra(getString(R.string.screen));
        if(getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen))
            getSupportActionBar().setTitle(screen);
    }

    /**
     * Uses the same getMyDayData load that follows a fetch, so local and refreshed data take one
     * path to the screen.
     */
    private void loadLocalData() {
        DatabaseOperations.executeLoad(this, R.string.getMyDayData, "");
        AppUtil.setNarrowBoldFont(tv_noData, this);
    }

    /**
     * With no network nothing is fetched and no message is shown.
     */
    private void fetchMyDay() {
        if (isNetworkAvailable()) {
            // The stored integer id is sent as text; for example, 42 becomes "42".
            String employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
            loadMyDay(employeeId);
        }
    }

    private void hideRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * Item taps open the travel details screen and pass the tapped record as JSON under the
     * "lead_travels" key; long presses do nothing.
     */
    private void setupListeners() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this,
                recyclerView, new AttenderActivity.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dayList, which holds the same items the adapter shows.
                MyDay.MyDayData myDayListData = dayList.get(position);
                Intent detailsPage = new Intent(MyDayActivity.this, Lead_TravelDetailsActivity.class);
                detailsPage.putExtra("lead_travels", new Gson().toJson(myDayListData));
                startActivity(detailsPage);
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the flag makes the next onDataLoaded, the one after this fetch's save,
                // start one more fetch.
                firstLoad = true;
                fetchMyDay();
            }
        });

        fab_startMyDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startMyDayTravel = new Intent(MyDayActivity.this, StartMyDayActivity.class);
                startActivity(startMyDayTravel);
            }
        });
    }

    /**
     * dayList and myDayAdapter are created here, and onDataLoaded relies on both existing.
     */
    private void setupRecycler() {
            dayList = new ArrayList<>();
            myDayAdapter = new MyDayAdapter(this, dayList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(myDayAdapter);
    }

    /**
     * Only a list tagged MyDay.MyDayData.class replaces the shown rows; any other type shows the
     * no-data text instead. The first delivery, and the first delivery after a swipe refresh, also
     * start a network fetch.
     */
    @Override
    public void onDataLoaded(List<?> currentList, Object objectType) {
        LogUtils.logError(MyDayActivity.class.getSimpleName(), "))))MyDay List: "+currentList.size());
        if(objectType == MyDay.MyDayData.class){
            dayList.clear();
            dayList.addAll((Collection<? extends MyDay.MyDayData>) currentList);
            myDayAdapter.notifyDataSetChanged();
            tv_noData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        if(firstLoad){
            firstLoad = false;
            fetchMyDay();
        }
    }

    /**
     * Opens the company site in whichever app handles a view intent for that address.
     */
    @OnClick(R.id.comp_logo)
    public void hitUrl(){
        Uri uri = Uri.parse("http://www.company-site.example/");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Binding must come before the toolbar setup and the steps that touch bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_day);
        ButterKnife.bind(this);
        setupToolbar();
        loadLocalData();
        setScreenTitle();
        setupRecycler();
        setupListeners();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
