/*
 * Shows the current user's inbox messages, loading them from the server when possible and
 * otherwise from the local database. onCreate binds views, reads intent extras, builds the list
 * and then calls refreshMessages. refreshMessages either fetches a given student's inbox for an
 * admin or picks an endpoint by user type. A server result is saved under "MESSAGE_INBOX" and then
 * read back through DatabaseOperations.executeLoad, which is handed this activity as its
 * LocalDatabase callback, so onDataLoaded fills the one messages list the adapter wraps. Tapping a
 * message marks it read on the server, sets needsRefresh and opens the details screen, so onResume
 * reloads the list on return.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.CommonMessageAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.fragments.DashboardFragment;
import com.belbevo.lfgos.services.CommunicationService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.fab.FloatingActionButton;
import com.belbevo.lfgos.utils.fab.FloatingActionMenu;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CommunicationInboxActivity extends BaseActivity implements DatabaseOperations.LocalDatabase,
        Listeners.ItemClickListener {

    // Set when a message is opened so the list is reloaded on return.
    public static boolean needsRefresh = false;
    String userType;
    private CommonMessageAdapter adapter;
    /**
     * Same list instance given to the adapter; onDataLoaded clears and refills it in place so the
     * adapter always sees the current rows.
     */
    private ArrayList<MessageResponseModel.Message> messages;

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
    @BindView(R.id.fab_sms_history)
    FloatingActionButton fab_sms_history;

    private PreferenceService preferences;
    private Call<MessageResponseModel> call;
    private AdminStudentDetailsData studentDetails;
    /**
     * Comes from the "TYPE" extra and only picks the ACTION_TYPE sent to the details screen;
     * defaults to empty so that check does not match.
     */
    private String type = "";
    /**
     * Read from preferences rather than the intent, and decides which branch refreshMessages
     * takes.
     */
    private String adminType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);
        ButterKnife.bind(this);
        // Records this screen in a static field on DashboardFragment.
        DashboardFragment.lastActivityName = CommunicationInboxActivity.class.getSimpleName();
        setupToolbar();
        readIntentExtras();
        setupRecyclerView();
        setupSwipeRefresh();
        // Must run after setupRecyclerView, because onDataLoaded writes into messages and adapter,
        // which that method creates.
        refreshMessages();
        fab_menu.setIconAnimated(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Collapses the floating menu with animation so it is not left open when the user returns.
        fab_menu.close(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is static and set in onItemClick; clearing it before reloading means one return
        // triggers only one refresh.
        if (needsRefresh) {
            needsRefresh = false;
            refreshMessages();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE"))
            type = intent.getStringExtra("TYPE");
        if (intent.hasExtra("DATA"))
            studentDetails = intent.getParcelableExtra("DATA");
        String screen = "";
        if (intent.hasExtra(getString(R.string.screen)))
            screen = intent.getStringExtra(getString(R.string.screen));

        // The title is replaced only when a non-empty screen name was passed.
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen))
            getSupportActionBar().setTitle(screen);
        adminType = PreferenceService.getInstance().getString("adminType");
    }

    private void refreshMessages() {
        // Admin viewing one student: loads that student's inbox, or uses an empty id when no DATA
        // extra was given, and hides compose and SMS history.
        if (adminType != null && adminType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            String studentId = studentDetails != null ? studentDetails.getStudentId() : "";
            userType = AppUtil.getCurrentUserType();
            fab_sms_history.setVisibility(View.GONE);
            fab_compose.setVisibility(View.GONE);
            call = CommunicationService.getCommunicationApi().getStudentInbox(studentId);
            loadMessages(call);
        } else {
            // setupViews must run first because it sets preferences and userType, which
            // fetchMessages reads.
            setupViews();
            fetchMessages();
        }
    }

    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the same branch; the spinner is stopped in onDataLoaded
                // or in onFailure.
                refreshMessages();
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        messages = new ArrayList<>();
        adapter = new CommonMessageAdapter(this, messages);
        adapter.setViewMode(1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    private void setupViews() {
        AppUtil.setNarrowBoldFont(tv_powered, this);
        AppUtil.setNarrowBoldFont(tv_noData, this);
        preferences = PreferenceService.getInstance();
        userType = AppUtil.getCurrentUserType();
        // When this preference flag is true the whole floating menu is hidden, not just one
        // button.
        boolean hide = PreferenceService.getInstance().getBoolean("hide_reply_in_comm_to_parent");
        if (hide)
            fab_menu.setVisibility(View.GONE);
        // SMS history is shown only to students and parents, compared case-insensitively.
        fab_sms_history.setVisibility(userType != null && (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) ? View.VISIBLE : View.GONE);
    }

    private void fetchMessages() {
        fab_inbox_outbox.setLabelText("Outbox");
        CommunicationService.CommunicationApi api = CommunicationService.getCommunicationApi();
        // Offline, loadMessages(null) shows the no-internet toast and loads the stored copy
        // instead.
        if (!isNetworkAvailable()) {
            loadMessages(null);
            return;
        }
        // Unlike the other checks this match is case-sensitive; a user type matching no case
        // leaves call as it was, and a null call goes down the offline path in loadMessages.
        switch (userType) {
            case "student":
            case "parent":
                // Ids are stored as ints in preferences and sent as strings.
                call = api.getStudentInbox(String.valueOf(preferences.getInt("StudentId")));
                break;
            case "admin":
            case "teacher":
                call = api.getTeacherInbox(String.valueOf(preferences.getInt("EmployeeId")));
                break;
            case "alumni":
                call = api.getAlumniInbox(preferences.getString("ALUMNI_PROFILEID"));
                break;
        }
        loadMessages(call);
    }

    /**
     * A null call means show the stored copy only; otherwise the request runs asynchronously with
     * a progress dialog and the list is filled later by onDataLoaded.
     */
    private void loadMessages(Call<MessageResponseModel> call) {
        if (call != null) {
            showProgress(this);
            call.enqueue(new retrofit2.Callback<MessageResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<MessageResponseModel> call, @NonNull Throwable t) {
                    hideProgress();
                    stopRefreshing();
                    handleError(t, CommunicationInboxActivity.this);
                    // After reporting the error, whatever is stored locally is still shown.
                    DatabaseOperations.executeLoad(CommunicationInboxActivity.this, R.string.getMessages, "MESSAGE_INBOX");
                }

                @Override
                public void onResponse(@NonNull Call<MessageResponseModel> call, @NonNull Response<MessageResponseModel> response) {
                    try {
                        MessageResponseModel result = response.body();
                        // A missing body skips the save but still reads back the previously stored
                        // messages.
                        if (result != null) {
                            // Alumni responses keep messages in getMyMessageArray, all others in
                            // getCommunicationData; both are tagged "MESSAGE_INBOX" and stored as
                            // DatabaseUtils.MESSAGE_CLASS.
                            DatabaseOperations.saveList(userType.equalsIgnoreCase("alumni")
                                    ? DatabaseOperations.setListValues(result.getMyMessageArray(), "MESSAGE_INBOX")
                                    : DatabaseOperations.setListValues(result.getCommunicationData(), "MESSAGE_INBOX"),
                                    "MESSAGE_INBOX", DatabaseUtils.MESSAGE_CLASS);
                        }

                        // Read the stored messages back shortly after saving them.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Online and offline both end in this load, so the screen always
                                // shows the stored copy rather than the raw response.
                                DatabaseOperations.executeLoad(CommunicationInboxActivity.this, R.string.getMessages, "MESSAGE_INBOX");
                            }

                        }, 200);
                    } catch (Exception e) {
                        // An exception during the save only hides the progress dialog; the stored
                        // list is not read back in that case.
                        hideProgress();
                    }
                }
            });
        } else {
            showToast(getResources().getString(R.string.noInternet));
            DatabaseOperations.executeLoad(this, R.string.getMessages, "MESSAGE_INBOX");
        }
    }

    @Override
    public void onDataLoaded(List<?> localCopy, Object typeClass) {
        // Only Message rows replace the list; any other result still updates the empty view and
        // stops both spinners.
        if (typeClass == MessageResponseModel.Message.class) {
            messages.clear();
            messages.addAll((ArrayList<MessageResponseModel.Message>) localCopy);
            adapter.notifyDataSetChanged();
        }
        // An empty list shows the no-data text in place of the list, for example after a first
        // offline start with nothing stored.
        tv_noData.setVisibility(messages != null && messages.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(messages != null && messages.size() > 0 ? View.VISIBLE : View.GONE);
        stopRefreshing();
        hideProgress();
    }

    @OnClick(R.id.fab_compose)
    public void openMessageComposer() {
        // Alumni compose on their own screen; every other user type uses the common composer.
        startActivity(userType.equalsIgnoreCase("alumni") ? new Intent(this, AlumniComposeActivity.class) :
                new Intent(this, CommunicationComposeActivity.class));
    }

    @OnClick(R.id.fab_inbox_outbox)
    public void openOutbox() {
        startActivity(new Intent(this, CommunicationOutboxActivity.class));
    }

    @OnClick(R.id.fab_sms_history)
    public void openSmsHistory() {
        startActivity(new Intent(this, SMSHistoryActivity.class));
    }

    @Override
    public void onItemClick(Object position1, Object position2) {
        // position1 carries the adapter position as a boxed int; position2 is not used.
        int pos = (int) position1;
        MessageResponseModel.Message message = messages.get(pos);
        // Marking as read is asynchronous, so the details screen opens without waiting for it.
        markAsRead(message, pos);
        // Makes onResume reload the list when the user comes back from the details screen.
        needsRefresh = true;
        Intent intent = new Intent(this, CommunicationMessageDetailsActivity.class);
        // The message travels as a JSON string rather than a Parcelable.
        intent.putExtra("MESSAGE_DATA", new Gson().toJson(message));
        // This reads the TYPE extra, not the adminType preference used by refreshMessages.
        intent.putExtra("ACTION_TYPE", type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS") ?
                "ADMIN_STUDENT_DETAILS" : "Inbox");
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(Object position1, Object position2) {
    }

    public void stopRefreshing() {
        // Turns the spinner off only when it is active, so calls from non-swipe loads do nothing
        // here.
        if (srl_swipeToRefresh.isRefreshing())
            srl_swipeToRefresh.setRefreshing(false);
    }

    /**
     * Sends the message's student and teacher profile ids; on success the local row gets status id
     * 2 and only that row is redrawn, using the position captured at click time.
     */
    private void markAsRead(final MessageResponseModel.Message message, final int position) {
        String teacherProfileId = message.getCommunicationTeacherId();
        String studentProfileId = message.getCommunicationStudentId();
        CommunicationService.getScalarCommunicationApi().updateCommunicationStatus(studentProfileId, teacherProfileId)
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A failure message of exactly "timeout" (any case) gets the time-out
                        // text; all other failures get the generic error.
                        String errorMessage = t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ?
                                getString(R.string.time_out) : getString(R.string.an_error_occurred);
                        showToast(errorMessage);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            message.setStatusId(2);
                            adapter.notifyItemChanged(position);
                        }
                    }

                });
    }
}
