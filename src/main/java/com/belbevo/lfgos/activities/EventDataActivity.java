/*
 * Shows the events for the profile id stored under ALUMNI_PROFILEID in a list and lets the user
 * open one for details. onCreate binds the views, builds an empty list and its adapter, and then
 * fetches the events; pull-to-refresh runs the same fetch. loadEvents parses the JSON string
 * response with Gson, refills the shared events list in place, and switches between the list and
 * the empty-state text. Tapping a row opens EventDetailsActivity with request code 121. A 122
 * result, which that screen sends after a successful registration, reloads the list.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.EventDataAdapter;
import com.belbevo.lfgos.domains.EventData;
import com.belbevo.lfgos.services.AlumniService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDataActivity extends BaseActivity implements Listeners.ItemClickListener {
    private static final String TAG = EventDataActivity.class.getSimpleName();

    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    /**
     * The adapter holds the same list object as events, so loadEvents must clear and refill it
     * rather than assign a new list, or the adapter would keep showing the old one.
     */
    private EventDataAdapter adapter;
    private List<EventData> events;
    // ----------------------------- Helper Method(s) ------------------------------------------------------------------------

    private void loadEvents() {
        String message;
        // Without a stored profile id no request is sent, and the user sees the generic error
        // message below.
        String profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
        if (profileId != null) {
            if (AppUtil.isNetworkAvailable(this)) {
                showProgressDialog(this);
                AlumniService.getApi().getAlumniEventData(profileId)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // Both callbacks stop the refresh spinner and close the progress
                                // dialog, whichever way the request ends.
                                srl_swipeToRefresh.setRefreshing(false);
                                hideProgressDialog();
                                // Retrofit gives a null body for an unsuccessful response, so the
                                // previous list and view visibility stay as they were.
                                String events_alumni = response.body();
                                if (events_alumni != null) {
                                    // The anonymous TypeToken subclass keeps the generic element
                                    // type, so Gson builds EventData objects rather than maps.
                                    Type eventListType = new TypeToken<List<EventData>>() {}.getType();
                                    List<EventData> event_data_list = new Gson().fromJson(events_alumni, eventListType);
                                    events.clear();
                                    events.addAll(event_data_list);
                                    adapter.notifyDataSetChanged();
                                    // With zero events the empty-state text shows and the list
                                    // hides; with one or more events it is the other way round.
                                    tv_noData.setVisibility(events.size() > 0 ? View.GONE : View.VISIBLE);
                                    recyclerView.setVisibility(events.size() > 0 ? View.VISIBLE : View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable error) {
                                showMessage(getString(R.string.an_error_occurred));
                                srl_swipeToRefresh.setRefreshing(false);
                                hideProgressDialog();
                                // The list is left as it was, so an earlier successful load stays
                                // on screen; if nothing ever loaded, the empty-state text shows.
                                tv_noData.setVisibility(events.size() > 0 ? View.GONE : View.VISIBLE);
                                recyclerView.setVisibility(events.size() > 0 ? View.VISIBLE : View.GONE);
                            }
                        });
                // Returning here keeps the offline or error message below from showing for a
                // request that was actually sent.
                return;
            } else {
                message = getString(R.string.internet_unreachable);
            }
        } else {
            message = getString(R.string.an_error_occurred);
        }

        // Reached only when no request was sent; this stops a spinner started by a
        // pull-to-refresh.
        srl_swipeToRefresh.setRefreshing(false);
        showMessage(message);
    }


    private void applyScreenTitle() {
        // Get intent
        Intent intent = getIntent();
        String screenName = "";

        // The extra's key is itself a string resource, so the sender must set the extra with the
        // same resource.
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        // A missing or empty name leaves the toolbar's current title in place.
        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName)) {
            getSupportActionBar().setTitle(screenName);
        }
    }

    private void setupTypeface() {
        tv_noData.setTypeface(AppUtil.getBoldTypeface(EventDataActivity.this));
    }

    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null), ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
        // Set on refresh call back
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadEvents();
            }
        });
    }

    private void setupRecyclerView() {
        // Init
        events = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new EventDataAdapter(this, events);
        adapter.setItemClickListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    // ----------------------------- Listener(s) on Callback(s) ------------------------------------------------------------------------

    @Override
    public void onItemClick(Object _item_position_, Object o2) {
        // The first argument carries the adapter position as a boxed Integer, and it indexes
        // events, the same list the adapter displays.
        int item_clicked_position = (int) _item_position_;
        EventData currentEvent = events.get(item_clicked_position);
        // Prepare the intent to open in separate activity
        Intent eventDetailsIntent = new Intent(this, EventDetailsActivity.class);
        eventDetailsIntent.putExtra("DATA", currentEvent);
        // Request code 121 is the one onActivityResult checks before it reloads the list.
        startActivityForResult(eventDetailsIntent, 121);
    }

    @Override
    public void onItemLongClick(Object o1, Object o2) {


    }

    // ----------------------------- Activity life cycle's method(s) ------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a 122 result from the details screen, sent after a successful registration, reloads
        // the list. A back press returns RESULT_CANCELED and changes nothing.
        if (requestCode == 121) {
            if (resultCode == 122) {
                loadEvents();
            }
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_data);
        ButterKnife.bind(this);
        // Set up the toolbar
        setupToolbar();
        setupTypeface();
        applyScreenTitle();
        // setupRecyclerView must come before loadEvents so the list and adapter exist when the
        // response arrives.
        setupRecyclerView();
        loadEvents();
        setupSwipeRefresh();

    }
}
