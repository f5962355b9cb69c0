/*
 * Lists the student's SMS history. onCreate binds the views, prepares the list and
 * pull-to-refresh, then calls fetchMessages. When a network is available, fetchMessages asks the
 * communication API for the history, stores any returned messages in the local database under
 * "SMS_HISTORY", and then reads them back. On a failed request, or when offline, it reads the
 * cached copy directly. Every path ends in DatabaseOperations.executeLoad, whose result arrives in
 * onDataLoaded to refill the shared messages list behind the adapter. Tapping a row hands that
 * message to SMSHistoryDetailActivity.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.CommonMessageAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.services.CommunicationService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.fab.FloatingActionButton;
import com.belbevo.lfgos.utils.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the SMS history fetched from the server and cached in the local database.
 **/

public class SMSHistoryActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {
    /*Butterknife  bind variables*/
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_powered)
    TextView tv_powered;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.fab_menu)
    FloatingActionMenu fab_menu;
    @BindView(R.id.fab_inbox_outbox)
    FloatingActionButton fab_inbox_outbox;
    @BindView(R.id.fab_compose)
    FloatingActionButton fab_compose;
    /*adapter and others*/
    private CommonMessageAdapter adapter;
    /**
     * This list is created once in setupRecyclerView and afterwards only cleared and refilled, so
     * the adapter keeps reading the same instance.
     */
    private ArrayList<MessageResponseModel.Message> messages;
    private boolean initialLoad = true;

    /*setting refresh control on the list*/
    private void setupSwipeRefresh() {
        /*theme swipe refresh colors*/
        srl_swipeToRefresh.setColorSchemeColors(
                ResourcesCompat.getColor(this.getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(this.getResources(), R.color.colorPrimaryDark, null));
        /* on refresh reload messages */
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down repeats the whole server-then-database sequence, and stopRefreshing
                // ends the spinner on each of its paths.
                fetchMessages();
            }
        });
    }

    /*-----Setting up recyclerview-----*/
    private void setupRecyclerView() {
        //setting message list view initial values
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        //initializing list
        messages = new ArrayList<>();
        //recycler adapter
        adapter = new CommonMessageAdapter(this, messages);
        adapter.setViewMode(0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }


    //-----Performing other views initial set up-----
    private void setupViews() {
        /*Menu not required*/
        fab_menu.setVisibility(View.GONE);
        AppUtil.setNarrowBoldFont(tv_powered, this);
        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
    }

    /**
     * @action opens the detail screen of the clicked message
     */
    @Override
    public void onItemClick(Object position, Object view) {
        //get clicked item position and message object
        final int pos = (Integer) position;
        // position arrives as an Object and must be an Integer index into messages. The message is
        // sent under "MESSAGE_DATA", the key that SMSHistoryDetailActivity reads with
        // getParcelableExtra.
        MessageResponseModel.Message message = messages.get(pos);
        Intent intent = new Intent(this, SMSHistoryDetailActivity.class);
        intent.putExtra("MESSAGE_DATA", message);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(Object position, Object view) {

    }

    /**
     * @input-vars: List<?> source - loaded objects   param - parameter passed when called
     * @action setting up SMS history data
     */
    @Override
    public void onDataLoaded(List<?> source, Object param) {
        // A null or empty load leaves the previously shown messages untouched. A non-empty source
        // must be an ArrayList of Message for the cast below, and param is not used.
        if (source != null && source.size() > 0) {
            messages.clear();
            messages.addAll((ArrayList<MessageResponseModel.Message>) source);
            adapter.notifyDataSetChanged();
        }
        // Visibility follows the list as it now stands, not the load result, so an empty reload
        // after a good one still shows the old rows.
        tv_noData.setVisibility(messages == null || messages.size() <= 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(messages != null && messages.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * @action closing refresh control
     */
    public void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) srl_swipeToRefresh.setRefreshing(false);
    }

    //--getting SMS history from server, falling back to the local database----------------------------------------------------------
    public void fetchMessages() {
        // The stored int profile id is sent as a string, for example 42 becomes "42".
        final String userName = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        if (isNetworkAvailable()) {
            showProgress(this);
            CommunicationService.getCommunicationApi().getStudentSmsHistory(userName)
                    .enqueue(new Callback<MessageResponseModel>() {
                        @Override
                        public void onFailure(@NonNull Call<MessageResponseModel> call, @NonNull Throwable t) {
                            hideProgress();
                            stopRefreshing();
                            handleError(t, SMSHistoryActivity.this);
                            // After the error is reported, the list falls back to whatever earlier
                            // successful fetches saved.
                            DatabaseOperations.executeLoad(SMSHistoryActivity.this, R.string.getMessages, "SMS_HISTORY");
                        }

                        @Override
                        public void onResponse(@NonNull Call<MessageResponseModel> call, @NonNull final Response<MessageResponseModel> response) {
                            MessageResponseModel res = response.body();
                            // A null body (for example on a non-success HTTP response, where
                            // Retrofit gives no body) skips the save but still runs the reload
                            // below, so cached messages are shown.
                            if (res != null) {
                                //adding messages to database
                                DatabaseOperations.saveList(DatabaseOperations.setListValues(res.getSmsArray(), "SMS_HISTORY"), "SMS_HISTORY", DatabaseUtils.MESSAGE_CLASS);
                            }
                            //displaying results by getting messages from database( above saved )
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.executeLoad(SMSHistoryActivity.this, R.string.getMessages, "SMS_HISTORY");
                                }
                            }, 300);
                            stopRefreshing();
                            hideProgress();
                        }
                    });
        } else {
            stopRefreshing();
            // Offline, no request is made: the user is told, and the cached history is loaded
            // instead.
            showToast(getString(R.string.noInternet));
            DatabaseOperations.executeLoad(SMSHistoryActivity.this, R.string.getMessages, "SMS_HISTORY");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);
        ButterKnife.bind(this);
        setupToolbar();
        setupViews();
        setupRecyclerView();
        setupSwipeRefresh();
        // This must come last, since fetchMessages may reach stopRefreshing and onDataLoaded,
        // which use the views and adapter set up above.
        fetchMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Collapses the floating menu whenever the screen leaves the foreground.
        fab_menu.close(true);
    }

    @OnClick(R.id.fab_inbox_outbox)
    public void openInbox(){
        // Closes this screen, returning to whichever screen started it.
        finish();
    }

    @OnClick(R.id.fab_compose)
    public void openMessageComposer(){
        startActivity(new Intent(this, CommunicationComposeActivity.class));
    }
}
