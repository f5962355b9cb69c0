/*
 * Lists infirmary visits for the current student in a RecyclerView, showing stored data first and
 * then refreshing it from the server. onCreate starts a database load of stored visits, and the
 * first onDataLoaded callback triggers a load of the stored User. The User callback copies the
 * student profile id and calls fetchVisits. fetchVisits posts the id, saves the returned visits
 * with saveList and reloads them from the database 300 ms later, which again arrives at
 * onDataLoaded. The visits list is shared with the adapter, so it is cleared and refilled in
 * place.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.InfirmaryVisitAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.InfirmaryVisitModel;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfirmaryVisitsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noInfirmiry)
    TextView tv_noInfirmiry;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private static final String TAG = "InfirmaryVisitsActivity";
    private InfirmaryVisitAdapter adapter;
    /**
     * Stays true until the first onDataLoaded callback of any kind; only that callback starts the
     * User load.
     */
    private boolean firstLoad = true;
    private List<InfirmaryVisitModel.InfirmaryVisitData> visits;

    /**
     * Set from the loaded User; schoolId and academicYearId keep their initial empty value in this
     * class.
     */
    private String studentProfileId = "";
    private String schoolId = "";
    private String academicYearId = "";


    private void setScreenTitle() {
        String screenName = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        if (getSupportActionBar() != null && (screenName != null && !TextUtils.isEmpty(screenName)))
            getSupportActionBar().setTitle(screenName);
    }

    /**
     * Because schoolId and academicYearId stay empty here, the condition is false, so each refresh
     * loads the User again. The User callback then sets studentProfileId and calls fetchVisits.
     */
    private void setupRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (schoolId.length() > 0 && studentProfileId.length() > 0 && academicYearId.length() > 0){
                    fetchVisits();
                }else {
                    DatabaseOperations.executeLoad(InfirmaryVisitsActivity.this, Integer.valueOf(R.string.getUser), "");
                }
            }
        });
    }

    /**
     * The adapter holds this same list object, so onDataLoaded changes it in place and calls
     * notifyDataSetChanged instead of replacing it.
     */
    private void setupRecycler() {
        visits = new ArrayList<>();
        adapter = new InfirmaryVisitAdapter(this, visits);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void applyTypeface(){
        AppUtil.setNarrowRegularFontAlt(tv_noInfirmiry,this);
    }

    private void loadVisits(){
        DatabaseOperations.executeLoad(this, Integer.valueOf(R.string.getInfirmaryVisit), "");
    }

    /**
     * Sends the profile id under the key "studentprofileid". Without a connection, only a toast is
     * shown. Both callbacks hide the progress and stop the swipe spinner.
     */
    private void fetchVisits() {
        Map<String, Object> map = new HashMap<>();
        if (isConnectionGood()) {
            OtherService.OtherServiceApi apiService = OtherService.getOtherApi();
            map.put("studentprofileid",studentProfileId);
            Call<InfirmaryVisitModel> infirmaryVisitModelCall = apiService.getInfirmaryVisits(map);
            showProgress(this);
            if (infirmaryVisitModelCall != null) {
                infirmaryVisitModelCall.enqueue(new Callback<InfirmaryVisitModel>() {
                    @Override
                    public void onFailure(@NonNull Call<InfirmaryVisitModel> call, @NonNull Throwable error) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        showToast(getString(R.string.slow_internet_or_no_internet_alert));
                    }

                    @Override
                    public void onResponse(@NonNull Call<InfirmaryVisitModel> call, @NonNull Response<InfirmaryVisitModel> response) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);

                        //Insert all the rows into the db
                        InfirmaryVisitModel visitModel = response.body();
                        if (visitModel != null) {
                            DatabaseOperations.saveList(visitModel.getInfirmaryVisitArray(), "", DatabaseUtils.INFIRMARY_VISIT_CLASS);
                            // The list shown comes from the database read 300 ms after saving, not
                            // directly from the response.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.executeLoad(InfirmaryVisitsActivity.this, Integer.valueOf(R.string.getInfirmaryVisit), "");
                                }
                            }, 300);
                        } else {
                            showToast(getString(R.string.slow_internet_or_no_internet_alert));
                        }

                    }
                });
            }
        } else
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
    }

    @Override
    public void onDataLoaded(List<?> list, Object object) {
        // A visit load replaces the shown list and switches between the recycler and the no-visits
        // text based on the count. A User load with at least one row takes its student profile id
        // and fetches fresh visits. An empty User result does nothing here.
        if (object == InfirmaryVisitModel.InfirmaryVisitData.class) {
            visits.clear();
            visits.addAll((Collection<? extends InfirmaryVisitModel.InfirmaryVisitData>) list);
            adapter.notifyDataSetChanged();

            recyclerView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noInfirmiry.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

        }
        if (object == User.class) {
            if (list.size() > 0) {
                User user = (User)list.get(0);
                studentProfileId = String.valueOf(user.getStudentProfileId());
                fetchVisits();
            }
        }

        // Runs once, after whichever load reports first.
        if (firstLoad){
            firstLoad = false;
            DatabaseOperations.executeLoad(this, Integer.valueOf(R.string.getUser), "");
        }

    }

    /**
     * setupRecycler runs before loadVisits, so visits and adapter exist when the result arrives.
     * tv_noData is hidden because this screen uses tv_noInfirmiry for the empty case.
     */
    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infirmiry_visit);
        ButterKnife.bind(this);
        setupToolbar();
        setScreenTitle();
        applyTypeface();
        setupRecycler();
        loadVisits();
        setupRefresh();
        tv_noData.setVisibility(View.GONE);
    }
}
