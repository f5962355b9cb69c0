/*
 * Shows the meal menu for one date, fetched from the server and listed in a RecyclerView. onCreate
 * sets today as the menu date, reads the user role and asks the local database for the user.
 * onDataLoaded takes the class and student type ids from the first user row and starts the first
 * fetch. loadMealMenu builds the request body from the role and menuDate, and its callback refills
 * menuList, switches between the list and the no-data text, and notifies the adapter. The Go
 * button and swipe-to-refresh start later fetches, and only Go reads a new date from tv_date.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.MealMenuAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.MealMenuResponse;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MealMenuActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    @BindView(R.id.btn_go)
    Button btn_go;
    @BindView(R.id.tv_calender)
    TextView tv_calender;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_powered)
    TextView tv_powered;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    /**
     * Taken from the first local User row in onDataLoaded. They stay 0 when no row exists, which
     * blocks the fetch for roles other than admin and teacher.
     */
    private int studentTypeId, classId;
    /**
     * Sent as menudate in dd-MM-yyyy form. It is set to today in initViews and replaced by
     * tv_date's text only when Go is pressed.
     */
    private String menuDate = "";
    /**
     * Created in initViews and handed to MealMenuAdapter in setupRecyclerView. onResponse clears
     * and refills this same reference before notifying the adapter, so the field must not be
     * reassigned.
     */
    private List<MealMenuResponse.MealMenuData> menuList;
    String userRole;
    private MealMenuAdapter mealMenuAdapter;


    private void setScreenTitle(){

        String screen_name = "";
        Intent intent = getIntent();
        // When the extra is absent, screen_name stays empty and the toolbar title is left
        // unchanged.
        if (intent.hasExtra(getString(R.string.screen))) {
            screen_name = intent.getStringExtra(this.getString(R.string.screen));
        }

        // Use the screen name passed in the intent as the toolbar title
        if (getSupportActionBar() != null && screen_name != null && !TextUtils.isEmpty(screen_name)) getSupportActionBar().setTitle(screen_name);
    }

    private void setTypefaces() {
        tv_date.setTypeface(AppUtil.getRegularTypeface(this));

        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
    }

    private void loadUser() {
        final int id = R.string.getUser;
        // The result comes back through onDataLoaded with dataType User.class.
        DatabaseOperations.executeLoad(this, id, "");
    }


    private void setupRecyclerView() {
        mealMenuAdapter = new MealMenuAdapter(this, menuList);
        recyclerView.setAdapter(mealMenuAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL));
    }

    private void setupRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resends the current menuDate, so a date shown in tv_date but not
                // confirmed with Go is not used here.
                loadMealMenu();
            }
        });
    }

    private void initViews() {
        // menuDate and tv_date both start at today, so the first fetch matches the date shown.
        menuDate = AppUtil.formatNow("dd-MM-yyyy");
        userRole = AppUtil.getCurrentUserType();

        // The no-data text stays visible until a response that contains meals arrives.
        tv_noData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        menuList = new ArrayList<>();
        tv_calender.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        AppUtil.setNarrowBoldFont(tv_powered, this);
        String today = AppUtil.formatNow("dd-MM-yyyy");
        tv_date.setText(today);


    }

    private void loadMealMenu() {
        // With no network, no request is made and the progress dialog is never opened. Only the
        // refresh spinner is stopped and a toast is shown.
        if (AppUtil.isNetworkAvailable(this)){
            showProgress(this);
            String key;
            String val;

            HashMap<String,Object> body = new HashMap<>();

            // Admin or teacher, in any letter case, sends isteacher=1 instead of class data, and
            // other roles send their student type and class. For example, a student with
            // studentTypeId 3 and classId 7 sends studenttypeid "3", classid "7" and menudate.
            if(userRole.equalsIgnoreCase("admin") || userRole.equalsIgnoreCase("teacher")){
                key = "isteacher";
                val = "1";

            }else {
                body.put("studenttypeid",String.valueOf(studentTypeId));
                key = "classid";
                val = String.valueOf(classId);
            }
            body.put(key,val);
            body.put("menudate",menuDate);

            OtherService.getOtherApi().getMealMenus(body).enqueue(new Callback<MealMenuResponse>() {
                @Override
                public void onFailure(Call<MealMenuResponse> call, Throwable t) {
                    hideProgress();
                    hideRefresh();
                    // A failure whose message is "timeout" in any case shows the time-out text.
                    // Any other failure, including a null message, shows the generic error.
                    showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")?
                            R.string.time_out:
                            R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<MealMenuResponse> call, Response<MealMenuResponse> response) {
                    hideProgress();
                    hideRefresh();

                    final MealMenuResponse mealMenuResponse = response.body();

                    // The old items are dropped before any branch runs, so a failed or empty reply
                    // leaves the list empty instead of showing the previous date's meals.
                    menuList.clear();

                    // Retrofit gives a null body for a non-2xx reply, and that shows the no-data
                    // view plus an error toast. A body with null or empty meals shows the no-data
                    // view only.
                    if (mealMenuResponse != null){
                        final List<MealMenuResponse.MealMenuData> mealMenuListing = mealMenuResponse.getMeals();
                        if (mealMenuListing != null && mealMenuListing.size() > 0){
                            tv_noData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            menuList.addAll(mealMenuListing);
                        }else{
                            tv_noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else {
                        tv_noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                        AppUtil.showToastOnUiThread(MealMenuActivity.this,getString(R.string.an_error_occurred));
                    }

                    // Runs in every branch so the adapter matches the cleared or refilled
                    // menuList.
                    mealMenuAdapter.notifyDataSetChanged();
                }
            });

        }else {
            hideRefresh();
            AppUtil.showToastOnUiThread(this,getString(R.string.noInternet));
        }

    }
    private void hideRefresh() {
        // Stops the spinner only when a swipe started it, so calls after Go or the first load
        // change nothing here.
        if (srl_swipeToRefresh.isRefreshing()) srl_swipeToRefresh.setRefreshing(false);
    }


    @Override
    public void onDataLoaded(List<?> data, Object dataType) {
        if (dataType == User.class){
            List<User> list = (ArrayList<User>) data;
            // With no row, the ids keep their previous values, which are 0 on the first load.
            if (list.size() > 0) {

                studentTypeId = list.get(0).getStudentTypeId();
                classId = list.get(0).getClassId();
            }

            // A fetch runs when both ids are non-zero or the role is teacher or admin. For
            // example, a student with classId 0 gets the no-data toast and no request is sent.
            if ((classId != 0 && studentTypeId != 0) || (userRole.equalsIgnoreCase("teacher") || userRole.equalsIgnoreCase("admin"))){
                loadMealMenu();
            }
            else {
                showToast(getString(R.string.no_data));
            }
        }
    }

    @OnClick(R.id.btn_go)
    public void getAssignment(){
        // Go is the only action that copies the date shown in tv_date into menuDate before
        // fetching.
        menuDate = tv_date.getText().toString();
        loadMealMenu();
    }




    // ::::: L I F E S Y C L E S ::::: //
    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_menu);
        ButterKnife.bind(this);

        setupToolbar();
        // initViews must run before loadUser, because onDataLoaded reads userRole. It must also
        // run before setupRecyclerView, which hands menuList to the adapter.
        initViews();
        setScreenTitle();
        setTypefaces();
        loadUser();
        setupRecyclerView();
        setupRefresh();
    }

    @OnClick(R.id.tv_calender)
    public void selectDate() {
        // The icon and the date text both open the same MyCalendar on tv_date, and a new date is
        // fetched only after Go is pressed.
        new MyCalendar(this, tv_date, true, 1);
    }

    @OnClick(R.id.tv_date)
    public void selectTextDate() {
        new MyCalendar(this, tv_date, true, 1);
    }

}
