/*
 * Shows the user's sent messages in a list that can be pulled to refresh. Messages are fetched
 * from the communication API and saved locally under the "MESSAGE_OUTBOX" key, then read back
 * through DatabaseOperations.executeLoad. onDataLoaded, from the DatabaseOperations.LocalDatabase
 * interface, fills the list. onCreate binds views, reads the intent extras, builds the list and
 * refresh control, then calls loadData. loadData fetches either one student's outbox, for an admin
 * viewing that student, or the outbox for the stored user role. A call failure and a missing call
 * both fall back to the local load, so cached rows still appear when a fetch fails.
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
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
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
import retrofit2.Callback;
import retrofit2.Response;

public class CommunicationOutboxActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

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

    private CommonMessageAdapter adapter;

    /**
     * Defaults to empty so the mode check in loadData has a string to compare when no TYPE extra
     * was passed.
     */
    private String type = "";

    /**
     * Stays null when no DATA extra is present; loadData then uses an empty student id.
     */
    private AdminStudentDetailsData studentDetails;

    private PreferenceService preferenceService;

    /**
     * The same list object is handed to the adapter in setupRecyclerView, so onDataLoaded refills
     * it in place and onItemClick indexes into it by row position.
     */
    private ArrayList<MessageResponseModel.Message> messages;

    /**
     * fetchMessages assigns it only for the roles "student", "parent", "admin", "teacher" and
     * "alumni"; for any other role it keeps its earlier value, which is null on the first load and
     * sends loadMessages down its no-network branch.
     */
    private Call<MessageResponseModel> currentCall;
    /**
     * Filled by initUserRole, which the student-details mode never calls, so there it stays null;
     * loadMessages compares it with the literal on the left, and the compose button that
     * dereferences it is hidden in that mode.
     */
    String userType;

    /**
     * A null call means the device is offline: it shows a toast and loads only local data.
     * Otherwise it shows progress and enqueues the request; both outcomes end in a local load.
     */
    private void loadMessages(Call<MessageResponseModel> message_call) {

        if (message_call != null) {

            showProgress(this);

            message_call.enqueue(new Callback<MessageResponseModel>() {

                @Override
                public void onResponse(@NonNull Call<MessageResponseModel> call, @NonNull Response<MessageResponseModel> response) {

                    MessageResponseModel responseModel = response.body();

                    // A missing body, for example on an error status, skips saving but the delayed
                    // local load below still runs.
                    if (responseModel != null) {

                        // Alumni responses carry their outbox in a separate array from the other
                        // roles' communication data.
                        List<MessageResponseModel.Message> list = (List<MessageResponseModel.Message>) DatabaseOperations.setListValues("alumni".equalsIgnoreCase(userType)? responseModel.getAlumniOutboxArray(): responseModel.getCommunicationData(), "MESSAGE_OUTBOX");

                        DatabaseOperations.saveList(list, "MESSAGE_OUTBOX", DatabaseUtils.MESSAGE_CLASS);
                    }

                    // The saved rows are read back 500 ms after saveList rather than at once; the
                    // progress indicator stays up until onDataLoaded hides it.
                    new Handler().postDelayed(new Runnable() {

                        public void run() {

                            DatabaseOperations.executeLoad(CommunicationOutboxActivity.this, R.string.getMessages, "MESSAGE_OUTBOX");
                        }
                    }, 500);
                }

                @Override
                public void onFailure(@NonNull Call<MessageResponseModel> call, @NonNull Throwable t) {

                    // This path hides progress and stops the refresh spinner itself, then loads
                    // whatever is stored locally.
                    hideProgress();

                    updateRefreshing();

                    handleError(t, CommunicationOutboxActivity.this);

                    DatabaseOperations.executeLoad(CommunicationOutboxActivity.this, R.string.getMessages, "MESSAGE_OUTBOX");
                }
            });
        } else {

            showToast(getResources().getString(R.string.noInternet));

            DatabaseOperations.executeLoad(this, R.string.getMessages, "MESSAGE_OUTBOX");
        }
    }

    private void readIntentExtras() {

        Intent intent = getIntent();

        if (intent.hasExtra("TYPE"))
            type = intent.getStringExtra("TYPE");

        if (intent.hasExtra("DATA"))
            studentDetails = intent.getParcelableExtra("DATA");
    }

    private void loadData() {

        // An admin viewing one student gets that student's outbox with compose and SMS history
        // hidden; this branch does no network check, so offline requests end in onFailure.
        if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {

            String studentId = studentDetails != null? studentDetails.getStudentId(): "";

            fab_sms_history.setVisibility(View.GONE);
            fab_compose.setVisibility(View.GONE);

            currentCall = CommunicationService.getCommunicationApi().getStudentOutbox(studentId);

            loadMessages(currentCall);
        } else {
            // initUserRole must run before fetchMessages, which switches on userType and reads ids
            // from preferenceService; a null userType in that switch would throw.
            initUserRole();
            fetchMessages();
        }
    }

    private void setupSwipeRefresh() {

        srl_swipeToRefresh.setColorSchemeColors(

                ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null)

        );

        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // A pull-to-refresh reruns the whole load, including the role setup.
                loadData();
            }
        });
    }

    private void setupRecyclerView() {

        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);

        // Created once here and never replaced.
        messages = new ArrayList<>();

        adapter = new CommonMessageAdapter(this, messages);
        adapter.setViewMode(1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    private void initUserRole() {

        preferenceService = PreferenceService.getInstance();

        userType = preferenceService.getString("UserType");

        fab_inbox_outbox.setLabelText("Inbox");

        AppUtil.setNarrowBoldFont(tv_powered, this);
        AppUtil.setNarrowBoldFont(tv_noData, this);

        // SMS history is offered only to students and parents.
        fab_sms_history.setVisibility(userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")? View.VISIBLE: View.GONE);
    }

    private void fetchMessages() {

        CommunicationService.CommunicationApi api = CommunicationService.getCommunicationApi();

        if (isNetworkAvailable()) {

            // A string switch matches case-sensitively, unlike the equalsIgnoreCase checks
            // elsewhere, so only these exact lowercase roles pick a call.
            switch (userType) {

                case "student":
                case "parent":

                    // Students and parents share the stored int StudentId, converted to a string.
                    currentCall = api.getStudentOutbox(String.valueOf(preferenceService.getInt("StudentId")));

                    break;
                case "admin":
                case "teacher":

                    currentCall = api.getTeacherOutbox(String.valueOf(preferenceService.getInt("EmployeeId")));

                    break;
                case "alumni":

                    // Alumni are keyed by a stored string profile id, not an int.
                    currentCall = api.getAlumniOutbox(preferenceService.getString("ALUMNI_PROFILEID"));

                    break;
            }

            loadMessages(currentCall);
        } else {

            loadMessages(null);
        }
    }

    /**
     * Called from the failure path and from onDataLoaded; it stops the spinner only if a refresh
     * is running.
     */
    public void updateRefreshing() {

        if (srl_swipeToRefresh.isRefreshing())
            srl_swipeToRefresh.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_communication);

        ButterKnife.bind(this);

        setupToolbar();

        readIntentExtras();

        setupRecyclerView();

        setupSwipeRefresh();

        loadData();

        fab_menu.setIconAnimated(false);
    }

    @Override
    protected void onPause() {

        super.onPause();

        // Closes the floating menu with animation so it is not left open when the screen returns.
        fab_menu.close(true);
    }

    @OnClick(R.id.fab_inbox_outbox)
    public void openInbox() {

        // Finishes this screen instead of starting a new one, returning to whatever activity lies
        // beneath it.
        finish();
    }

    @OnClick(R.id.fab_compose)
    public void openMessageComposer() {

        // Alumni get a separate composer from the other roles.
        Intent intent = userType.equalsIgnoreCase("alumni")? new Intent(this, AlumniComposeActivity.class): new Intent(this, CommunicationComposeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.fab_sms_history)
    public void openSmsHistory() {

        startActivity(new Intent(this, SMSHistoryActivity.class));
    }

    @Override
    public void onItemClick(Object position, Object item) {

        // The adapter passes the row position as a boxed Integer; the message travels to the
        // details screen as JSON, marked as Outbox.
        int index = (int) position;

        MessageResponseModel.Message messageModel = messages.get(index);

        startActivity(new Intent(this, CommunicationMessageDetailsActivity.class).putExtra("MESSAGE_DATA", new Gson().toJson(messageModel)).putExtra("ACTION_TYPE", "Outbox"));
    }

    @Override
    public void onItemLongClick(Object position, Object item) {

    }

    @Override
    public void onDataLoaded(List<?> list, Object model) {

        // The model is compared by identity with the Message class; any other model leaves the
        // list untouched, but visibility, the spinner and progress are still updated.
        if (model != null && model == MessageResponseModel.Message.class) {

            messages.clear();
            messages.addAll((ArrayList<MessageResponseModel.Message>) list);
            adapter.notifyDataSetChanged();
        }

        // With zero messages the no-data text replaces the list.
        tv_noData.setVisibility(messages!= null && messages.size() > 0? View.GONE: View.VISIBLE);
        recyclerView.setVisibility(messages!= null && messages.size() > 0? View.VISIBLE: View.GONE);

        updateRefreshing();

        hideProgress();
    }
}
