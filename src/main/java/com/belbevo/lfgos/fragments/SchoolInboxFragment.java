/*
 * Shows the school inbox as a swipe-to-refresh list that is always filled from the local database.
 * When online, loadMessages fetches the mailbox over Retrofit, saves the result under the
 * "MAIL_INBOX" key and then reloads those rows. When offline, it skips the request and loads the
 * stored rows directly. The rows arrive in onDataLoaded, which refills the messages list, switches
 * the empty-state text and stops the refresh spinner. Tapping a row opens the details screen with
 * the message passed as JSON.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.CommunicationMessageDetailsActivity;
import com.belbevo.lfgos.adapters.CommonMessageAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.services.CommunicationService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolInboxFragment extends BaseFragment implements
        Listeners.ItemClickListener, DatabaseOperations.LocalDatabase {

    /**
     * Created in initRecyclerView and refilled in place by onDataLoaded, so onItemClick can index
     * it by adapter position.
     */
    private ArrayList<MessageResponseModel.Message> messages;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so it is non-null
     * when the views are built.
     */
    private Context context;
    private CommonMessageAdapter adapter;
    private Call<MessageResponseModel> call;

    /**
     * Must run after ButterKnife binding because it uses recyclerView, and before any load because
     * onDataLoaded writes into messages and notifies adapter.
     */
    private void initRecyclerView() {
        messages = new ArrayList<>();
        adapter = new CommonMessageAdapter(context, messages, this);
        adapter.setViewMode(1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    private void loadMessages() {

        CommunicationService.CommunicationApi handler = CommunicationService.getCommunicationApi();

        // The call stays null when offline, and the null check below uses that to choose the
        // cached-only path.
        if (isConnected(context)) {
            call = handler.getSchoolMailbox();
        } else {
            call = null;
        }

        if (call != null) {
            showProgress(context);

            call.enqueue(new Callback<MessageResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<MessageResponseModel> call, @NonNull Response<MessageResponseModel> response) {

                    // Both callbacks dismiss the progress dialog, so it closes whether the request
                    // succeeds or fails.
                    dismissProgress();

                    MessageResponseModel schoolInboxRes = response.body();

                    // A null body, as Retrofit gives for an error status, skips the save, but the
                    // delayed reload still runs and shows whatever inbox rows were stored earlier.
                    if (schoolInboxRes != null) {
                        DatabaseOperations.
                                saveList(DatabaseOperations.setListValues(schoolInboxRes.getCommunicationData(), "MAIL_INBOX"),
                                        "MAIL_INBOX",
                                        DatabaseUtils.MESSAGE_CLASS);
                    }

                    // The reload is posted 100 ms later and reads the inbox back from the
                    // database, so the list shows stored rows rather than the raw response.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DatabaseOperations.executeLoad(SchoolInboxFragment.this, R.string.getMessages, "MAIL_INBOX");
                        }
                    }, 100);
                }

                @Override
                public void onFailure(@NonNull Call<MessageResponseModel> call, @NonNull Throwable t) {
                    dismissProgress();
                    hideRefresh();
                    handleError(t);
                }
            });
        } else {
            showToast(getResources().getString(R.string.noInternet));
            // The cached inbox rows are still loaded offline, so the screen fills without a
            // network.
            DatabaseOperations.executeLoad(SchoolInboxFragment.this, R.string.getMessages, "MAIL_INBOX");
        }
    }

    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schoolinbox_view, container, false);
        ButterKnife.bind(this, view);
        tv_noData.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        initRecyclerView();
        setupSwipeRefresh();
        loadMessages();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onItemClick(Object position, Object view) {
        // position arrives as an Object and is unboxed to int, so it must be an Integer from 0 to
        // messages.size() - 1.
        int pos = (int) position;
        MessageResponseModel.Message message = messages.get(pos);
        Intent intent = new Intent(context, CommunicationMessageDetailsActivity.class);
        intent.putExtra("MESSAGE_DATA", new Gson().toJson(message));
        intent.putExtra("ACTION_TYPE", "fragmentInbox");
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(Object position, Object view) {

    }

    @Override
    public void onDataLoaded(List<?> results, Object tag) {
        LogUtils.logError(SchoolInboxFragment.class.getSimpleName(), "))))SchoolInboxList List: " + results.size());

        // Clearing and adding into the same list keeps the instance the adapter was built with;
        // the unchecked cast assumes the loader returns an ArrayList of messages.
        messages.clear();
        messages.addAll((ArrayList<MessageResponseModel.Message>) results);
        adapter.notifyDataSetChanged();

        // Example: 0 rows shows tv_noData and hides recyclerView; 5 rows hides tv_noData and shows
        // recyclerView.
        tv_noData.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
        hideRefresh();
    }

    /**
     * Stops the swipe spinner only if it is showing; it is called on each load result and on
     * request failure.
     */
    public void hideRefresh() {
        if (srl_swipeToRefresh.isRefreshing())
            srl_swipeToRefresh.setRefreshing(false);
    }

    static class IgnoreResponseCallback implements Callback<String> {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {

        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {

        }
    }

}
