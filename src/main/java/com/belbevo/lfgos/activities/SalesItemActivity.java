/*
 * Lists sale items for the current student. onCreate binds the views, sets the title from the
 * intent and requests cached items from the local database. The first onDataLoaded call triggers a
 * one-time user load, and the user result supplies studentId and starts fetchSalesItems.
 * fetchSalesItems sends the id to the sales API, saves any returned items, and 300 ms later
 * reloads them from the database, so onDataLoaded fills the list again. onDataLoaded tells the two
 * kinds of result apart by the Class passed as its second argument.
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
import com.belbevo.lfgos.adapters.SalesItemAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.SalesItemModel;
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

public class SalesItemActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String screenTitle = "";
    private SalesItemAdapter adapter;
    /**
     * Only studentId is assigned in this class, from the loaded User; the other two keep their
     * empty default.
     */
    private String studentId = "", sectionId = "", classId = "";
    private List<SalesItemModel.SalesItemData> items;
    /**
     * Stays true until the first database result arrives, so the user load that starts the server
     * fetch is issued once.
     */
    private boolean initialLoad = true;
    private static final String TAG = "SalesItemActivity";

    private void readScreenTitle() {
        /*Resolve Intent*/
        Intent intent = getIntent();
        // The extra's key is the text of the R.string.screen resource. A missing or empty title,
        // or no action bar, leaves the current title.
        if (intent.hasExtra(getString(R.string.screen)))
            screenTitle = intent.getStringExtra(getString(R.string.screen));
        /*setting up title*/
        if (getSupportActionBar() != null) {
            if (screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
                getSupportActionBar().setTitle(screenTitle);
            }
        }
    }

    /*-----------setting up refresh listener---------------*/
    private void setupRefreshListener() {
        /* on refresh sales items */
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With sectionId and classId still empty, this check fails. A refresh therefore
                // loads the user, and the User branch of onDataLoaded then calls fetchSalesItems.
                if (sectionId.length() > 0 && studentId.length() > 0
                        && classId.length() > 0) {
                    fetchSalesItems();
                } else {
                    DatabaseOperations.executeLoad(SalesItemActivity.this, R.string.getUser, "");
                }
            }
        });
    }

    //-----setting up adapter-------
    private void setupAdapter() {
        //initializing list
        items = new ArrayList<>();
        //recycler adapter
        adapter = new SalesItemAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //-----setting up tv no data label-----
    private void setupEmptyView() {
        /*setting font*/
        AppUtil.setNarrowBoldFont(tv_noData, this);
    }


    /*load sales items from database*/
    private void loadSalesItemsFromDb() {
        DatabaseOperations.executeLoad(this, R.string.getSalesItem, "");
    }


    //--getting sales items from server--
    private void fetchSalesItems() {
        Map<String, Object> options = new HashMap<>();
        if (isConnectionGood()) {
            OtherService.OtherServiceApi client = OtherService.getOtherApi();
            // The student id is sent under the "studentid" key; before the user has loaded, it is
            // the empty string.
            options.put("studentid", studentId);
            Call<SalesItemModel> callSalesItem = client.getSaleItemData(options);
            showProgress(SalesItemActivity.this);

            if (callSalesItem != null) {
                callSalesItem.enqueue(new Callback<SalesItemModel>() {
                    @Override
                    public void onFailure(@NonNull Call<SalesItemModel> call, @NonNull Throwable t) {
                        hideProgress();
                        // A failed request only clears the progress and the spinner, so the list
                        // keeps showing cached items.
                        srl_swipeToRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(@NonNull Call<SalesItemModel> call, @NonNull final Response<SalesItemModel> response) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        //get response object, save items to database and from there load them into the list
                        SalesItemModel res = response.body();
                        if (res != null) {
                            //adding items to database
                            DatabaseOperations.saveList(res.getItems(), "", DatabaseUtils.SALES_ITEM_CLASS);
                            //displaying saved items
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.executeLoad(SalesItemActivity.this, R.string.getSalesItem, "");
                                }
                            }, 300);
                        }
                    }
                });
            }
        } else {
            // Without a good connection, nothing is requested: the spinner stops and the list
            // keeps its current rows.
            srl_swipeToRefresh.setRefreshing(false);
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }


    /*
     * @def init or refresh the sales item list, or fetch items for the loaded user
     * @input-vars: List<?> source - loaded objects   loadedClass - class of the loaded objects
     * @action updating Recycler View
     */
    @Override
    public void onDataLoaded(List<?> source, Object loadedClass) {
        // loadedClass is compared by identity with Class objects. An item result replaces the list
        // contents, even when empty, and then shows the no-data label.
        if (loadedClass == SalesItemModel.SalesItemData.class) {
            //get items
            items.clear();
            items.addAll((Collection<? extends SalesItemModel.SalesItemData>) source);
            //loading adapter
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(source.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility(source.size() > 0 ? View.GONE : View.VISIBLE);
        } else if (loadedClass == User.class) {
            // Takes the first loaded user, whose profile id (for example 42) becomes studentId
            // "42" before the server fetch.
            User user = (User) source.get(0);
            studentId = String.valueOf(user.getStudentProfileId());
            fetchSalesItems();
        }
        // In order, onCreate's item load arrives here first, flips the flag and requests the user.
        // The User result then fetches from the server, and that save triggers a second item load,
        // which no longer enters this block.
        if (initialLoad) {
            // loading user once to fetch items from server
            initialLoad = false;
            DatabaseOperations.executeLoad(this, R.string.getUser, "");
        }
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_item);
        ButterKnife.bind(this);
        setupToolbar();
        readScreenTitle();
        setupEmptyView();
        setupAdapter();
        // The cached items load before the refresh listener is attached, and their result is what
        // starts the user load and the server fetch.
        loadSalesItemsFromDb();
        setupRefreshListener();
    }
}
