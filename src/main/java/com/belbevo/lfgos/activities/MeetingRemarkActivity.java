/*
 * Lists meeting remarks for visitors from a local table that is refreshed from the server.
 * onCreate reads the FROM, ID and STATUS extras. When FROM names the notification service or
 * VisitorMeetingActivity, it cancels the notification and posts the status for that visitor;
 * otherwise it loads the cached rows. The first onDataLoaded call triggers one server fetch by the
 * stored employee id, and the fetched rows are saved and read back after a delay. Search text
 * filters the adapter, a tap opens VisitorDetailsActivity with the row as JSON, and toolbar
 * navigation returns to MainActivity for the two special sources.
 */
package com.belbevo.lfgos.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.MeetingRemarkAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.MeetingRemark;
import com.belbevo.lfgos.notifications.MyFirebaseMessagingService;
import com.belbevo.lfgos.services.MeetingRemarkService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetingRemarkActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Backs the adapter and the item clicks. onDataLoaded refills it in place, and tapped
     * positions index into it.
     */
    private ArrayList<MeetingRemark.MeetingRemarkData> remarks;
    private MeetingRemarkAdapter remarkAdapter;
    /**
     * Lets only the first onDataLoaded call fetch from the server. The reload after a fetch
     * arrives with this already false, so fetching and reloading do not loop.
     */
    private boolean firstLoad = true;
    /**
     * Filled from the intent extras: from decides the load path and back navigation, while
     * visitorId and status feed updateStatus. Each stays empty when its extra is absent.
     */
    private String status = "", from = "", visitorId ="";

    // ::::: P R I V A T E  M E T H O D S ::::: //

    private void loadVisitors(String id) {

        showProgressWithMessage(this, "Getting Visitor data");

        // Fetches the remark rows for the given employee id. A failure only hides the progress and
        // shows a toast, and the cached list stays on screen.
        MeetingRemarkService.getMeetingRemarkApi().getVisitorMeetingRemarks(id)
                .enqueue(new Callback<MeetingRemark>() {
                    @Override
                    public void onFailure(@NonNull Call<MeetingRemark> call, @NonNull Throwable t) {
                        hideProgress();
                        showToast("Unable to get visitor data");
                    }

                    @Override
                    public void onResponse(@NonNull Call<MeetingRemark> call, @NonNull Response<MeetingRemark> response) {
                        hideProgress();
                        LogUtils.logInfo("", "::::: Geeting visitor data");
                        handleVisitorResponse(response);
                    }
                });

    }

    private void handleVisitorResponse(Response<MeetingRemark> response) {


        // A null response or body leaves the table and the list unchanged.
        if (response != null && response.body() != null) {

            assert response.body() != null;
            List<MeetingRemark.MeetingRemarkData> list = response.body()
                    .getVisitorArray();

            // An empty reply keeps the cached rows and only shows a toast, so only a non-empty
            // reply is saved.
            if (list.size() > 0) {
                LogUtils.logInfo("", "::::: meeting list size: " + list.size());
                DatabaseOperations.saveList(list, "DELETE_ALL", DatabaseUtils.MEETING_REMARK_CLASS);

                // The table is read back 400 ms later on this thread's looper. That calls
                // onDataLoaded again with firstLoad already false.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.executeLoad(MeetingRemarkActivity.this, R.string.getMeetingRemark, "");
                    }
                }, 400);
            } else {
                MeetingRemarkActivity.this.showToast(getResources().getString(R.string.no_visitor_available));
            }

        }
    }

    private void updateStatus(String id){
        // Without a network, no status is sent and this path never refreshes the list.
        if (isNetworkAvailable()) {

            showProgressWithMessage(this, "Updating Status..");

            Map<String, Object> map = new HashMap<>();
            // statusid comes from the STATUS extra and id from the ID extra. For example, STATUS
            // "2" and ID "15" send statusid "2" and id "15".
            map.put("statusid", status);
            map.put("id", id);

            // The alternate API returns the reply as a raw String, which is parsed as JSON below.
            MeetingRemarkService.getMeetingRemarkApiAlternate().updateVisitorMeetingStatus(map).enqueue(new Callback<String>() {
                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable throwable) {
                    hideProgress();
                    System.out.println("::::: Status THROWABLE: " + throwable.toString());
                }

                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    hideProgress();
                    if (response.body() != null){
                        try {
                            final JSONObject jsonObject = new JSONObject(response.body());
                            String message = (String) jsonObject.get("message");
                            // The list is refreshed only when message equals this text, ignoring
                            // case. Any other message, or a null body, leaves the list as it is.
                            if (message != null && message.equalsIgnoreCase("Successfully data saved")){
                                System.out.println("::::: Status uPDATED ");
                                loadEmployeeVisitors();
                            }
                        } catch (JSONException e) {
                            System.out.println("::::: Status ERROR: " + e.toString());
                            e.printStackTrace();
                            showToast("Unable to read status update reply");
                            loadEmployeeVisitors();
                        }
                    }
                }
            });

        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    private void readIntentExtras(){

        Intent intent = getIntent();
        if (intent.hasExtra("FROM")){
            from = intent.getStringExtra("FROM");
        }
        if (intent.hasExtra("ID")){
            visitorId = intent.getStringExtra("ID");
        }
        if (intent.hasExtra("STATUS")){
            status = intent.getStringExtra("STATUS");
        }

        String screen_name = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screen_name = intent.getStringExtra(this.getString(R.string.screen));
        }

        // Use the screen name passed in the intent as the toolbar title
        if (getSupportActionBar() != null && screen_name != null && !TextUtils.isEmpty(screen_name)) getSupportActionBar().setTitle(screen_name);

        System.out.println(":::: From: " + from + ", ID: " + visitorId + ", Status: " + status);

    }

    private void initData(){
        AppUtil.setNarrowRegularFontAlt(et_search, this);

        // Load the local data unless opened from a notification or the visitor meeting screen
        if (!from.equalsIgnoreCase(MyFirebaseMessagingService.class.getSimpleName())
                && !from.equalsIgnoreCase(VisitorMeetingActivity.class.getSimpleName())){
            DatabaseOperations.executeLoad(MeetingRemarkActivity.this, R.string.getMeetingRemark, "");
        }else{
            cancelNotification();
            // This path shows no cached rows first. The list appears only after the status reply
            // leads to a fetch and that fetch's reload arrives.
            updateStatus(visitorId);
        }
    }

    private void loadEmployeeVisitors(){
        if (isNetworkAvailable()) {
            // The employee id is read as the int preference EmployeeId and sent as its decimal
            // text.
            loadVisitors(String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));

        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    private void setupListeners(){
        assert toolbar != null;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the two special sources, MainActivity is started with type MEETING_REMARK
                // and CLEAR_TOP, which removes activities above an existing MainActivity. Every
                // path then finishes this screen.
                if (from.equalsIgnoreCase(MyFirebaseMessagingService.class.getSimpleName())
                        || from.equalsIgnoreCase(VisitorMeetingActivity.class.getSimpleName())){
                    Intent intent = new Intent(MeetingRemarkActivity.this, MainActivity.class);
                    intent.putExtra("type", "MEETING_REMARK");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();

            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new AttenderActivity.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                MeetingRemark.MeetingRemarkData meetingData = remarks.get(position);

                Intent intent = new Intent(MeetingRemarkActivity.this, VisitorDetailsActivity.class);
                Gson gson = new Gson();
                // The tapped row is sent whole, as Gson JSON under visitor_array, for
                // VisitorDetailsActivity.
                String visitorData = gson.toJson(meetingData);
                intent.putExtra("visitor_array", visitorData);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Captures the adapter created in setupRecyclerView, so this method must run after it; if
        // it ran earlier, the watcher would hold null.
        final MeetingRemarkAdapter adapter = remarkAdapter;
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lower-cased with the device locale before it reaches the adapter's
                // filter, and an empty field passes an empty string.
                String text = et_search.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }
        });

    }

    private void cancelNotification() {
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        assert notificationManager != null;
        // Removes this app's notification posted under id 122, so this id must match the one used
        // when it was posted.
        notificationManager.cancel(122);
    }


    private void setupRecyclerView() {

        remarks = new ArrayList<>();
        remarkAdapter = new MeetingRemarkAdapter(this, remarks);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(remarkAdapter);
    }


    // ::::: I N T E R F A C E S ::::: //

    public interface ClickListener {
    }

    // ::::: O V E R R I D E  M E T H O D S ::::: //

    @Override
    public void onDataLoaded(List<?> data, Object dataType) {

        LogUtils.logError(MeetingRemarkActivity.class.getSimpleName(), "))))Meetingdata List: " + data.size());

        // Only a non-empty list whose first element is a MeetingRemarkData fills the screen. An
        // empty list or another type shows the no-data text and leaves remarks as it was.
        if (data.size() > 0 && data.get(0).getClass() == MeetingRemark.MeetingRemarkData.class) {
            remarks.clear();
            remarks.addAll((Collection<? extends MeetingRemark.MeetingRemarkData>) data);
            remarkAdapter.setAllItems(remarks);
            remarkAdapter.notifyDataSetChanged();
            tv_noData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // The first result starts one server fetch by employee id, whether it came from cached
        // rows or from a fetch's reload.
        if (firstLoad){
            firstLoad = false;
            loadEmployeeVisitors();
        }



    }

    // ::::: U T I L I T Y  M E T H O D S ::::: //

    @OnClick(R.id.comp_logo)
    public void hitUrl(){
        final Uri uri = Uri.parse("http://www.vendor.example/");
        // The fixed address opens in whichever app handles ACTION_VIEW for it.
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    // ::::: L I F E S Y C L E S ::::: //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_remark);

        ButterKnife.bind(this);

        setupToolbar();
        // readIntentExtras must come before initData, which branches on from. setupRecyclerView
        // must come before setupListeners, which captures the adapter.
        readIntentExtras();

        initData();
        setupRecyclerView();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item only finishes, without the MainActivity start that the toolbar listener
        // does for the special sources.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
