/*
 * Shows a pull-to-refresh list of discussions for the current student and opens a details screen
 * when an item is tapped. When the view is created, it binds the views, builds the adapter over a
 * list the fragment also owns, and asks the local database for the user. onDataLoaded copies the
 * student, section and profile ids from the first row and then fetches discussions from the
 * server. The response refills the shared list in place so the adapter sees the new items. Then
 * either the list or a no-data label is shown.
 */
package com.belbevo.lfgos.discussion_module.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.discussion_module.activities.DiscussionActivity;
import com.belbevo.lfgos.discussion_module.domain.DiscussionModel;
import com.belbevo.lfgos.discussion_module.services.DiscussionService;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.adapter.DiscussionAdapter;
import com.belbevo.lfgos.fragments.BaseFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionFragment extends BaseFragment
    implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.tv_noData)
  TextView tv_noData;

  @BindView(R.id.srl_swipeToRefresh)
  SwipeRefreshLayout srl_swipeToRefresh;

  private DiscussionAdapter adapter;

  /**
   * This list is shared with the adapter. It is cleared and refilled rather than replaced, so the
   * adapter always sees current data.
   */
  private List<DiscussionModel.DiscussionListData> discussionList = new ArrayList<>();

  /**
   * studentId, sectionId and studentProfileId stay 0 until onDataLoaded copies them from the User
   * row.
   */
  private int studentId;

  private int sectionId;

  /**
   * Set in onAttach. It is used for network checks, toasts, typefaces and the cast to
   * DiscussionActivity.
   */
  private Context context;

  private int studentProfileId;

  private String filter = "";

  private void setupSwipeRefresh() {
    // A swipe runs a full reload. loadDiscussions turns the spinner off on response, on failure
    // and when there is no network.
    srl_swipeToRefresh.setOnRefreshListener(() -> loadDiscussions());
  }

  private void setupAdapter() {
    adapter = new DiscussionAdapter(context, discussionList);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    adapter.setItemClickListener(this);
  }

  /**
   * Sends the three ids as string query values, so a studentId of 12 becomes "12". The request
   * runs asynchronously, and the list is updated in the callback.
   */
  private void loadDiscussions() {
    if (AppUtil.isNetworkAvailable(context)) {
      showProgress(context);
      HashMap<String, String> parameters = new HashMap<>();
      parameters.put("studentid", String.valueOf(studentId));
      parameters.put("sectionid", String.valueOf(sectionId));
      parameters.put("studentprofileid", String.valueOf(studentProfileId));
      Call<DiscussionModel> call = DiscussionService.getDiscussionApi().getDiscussionList(parameters);
      if (call != null) {
        call.enqueue(new Callback<DiscussionModel>() {
          @Override
          public void onResponse(Call<DiscussionModel> call, Response<DiscussionModel> response) {
            dismissProgress();
            srl_swipeToRefresh.setRefreshing(false);
            DiscussionModel discussionModel = response.body();
            // Only a body with a non-null list replaces the entries. Otherwise the old entries
            // stay and a toast is shown.
            if (discussionModel != null && discussionModel.getDiscussionList() != null) {
              discussionList.clear();
              discussionList.addAll(discussionModel.getDiscussionList());
              adapter.notifyDataSetChanged();
            } else {
              AppUtil.showToastOnUiThread(context, context.getString(R.string.no_data_available));
            }
            // Visibility depends on the list after the update. With 0 items the list is hidden and
            // the no-data label is shown; with 3 items it is the reverse.
            recyclerView.setVisibility((discussionList != null && discussionList.size() > 0) ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility((discussionList != null && discussionList.size() > 0) ? View.GONE : View.VISIBLE);
          }

          @Override
          public void onFailure(Call<DiscussionModel> call, Throwable t) {
            dismissProgress();
            srl_swipeToRefresh.setRefreshing(false);
            // Once detached, the fragment cannot resolve its string resources, so it returns
            // before calling getString.
            if (!isAdded()) {
              return;
            }
            String message = getString(R.string.an_error_occurred);
            // The match ignores case, so a message of "Timeout" shows the time-out text instead of
            // the generic error.
            if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
              message = getString(R.string.time_out);
            }
            showToast(message);
          }
        });
      }
    } else {
      // Without a network no request is made. The spinner is stopped so a swipe does not stay
      // stuck.
      srl_swipeToRefresh.setRefreshing(false);
      AppUtil.showToastOnUiThread(context, getString(R.string.noInternet));
    }
  }

  public static DiscussionFragment newInstance() {
    return new DiscussionFragment();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // ButterKnife.bind must run before the three setup calls, because each of them uses bound
    // views.
    View view = inflater.inflate(R.layout.fragment_discussion, container, false);
    ButterKnife.bind(this, view);
    applyTypeface();
    setupAdapter();
    setupSwipeRefresh();
    // The result arrives in onDataLoaded, which starts the first server fetch.
    DatabaseOperations.executeLoad(this, R.string.getUser, "");
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Hides the shared menu_more item on this screen. It is skipped if the host menu has no such
    // item.
    MenuItem item = menu.findItem(R.id.menu_more);
    if(item != null){
      item.setVisible(false);
    }
  }

  @Override
  public void onItemClick(Object value, Object tag) {
    // The value is used as an index into discussionList, so a value of 2 opens the third entry. A
    // null title is passed as "".
    int discussionId = (int)value;
    DiscussionModel.DiscussionListData discussionData = discussionList.get(discussionId);
    if (discussionData != null) {
      DiscussionDetailsFragment fragment = DiscussionDetailsFragment.newInstance(discussionData.getId(), discussionData.getTitle() != null ? discussionData.getTitle() : "");
      ((DiscussionActivity) context).replaceFragment(fragment);
    } else {
      showToast(context.getString(R.string.an_error_occurred));
    }
  }

  @Override
  public void onItemLongClick(Object value, Object tag) {
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onDataLoaded(List<?> value, Object tag) {
    // A null or empty result does nothing and no fetch is made. For a non-empty result, the ids
    // are copied only when the first row is a User, but loadDiscussions runs for any type of row.
    if (value != null && value.size() > 0) {
      Class className = value.get(0).getClass();
      if (className == User.class) {
        ArrayList<User> results = (ArrayList<User>) value;
        studentProfileId = results.get(0).getStudentProfileId();
        studentId = results.get(0).getStudentId();
        sectionId = results.get(0).getSectionId();
      }
      loadDiscussions();
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Without this call, onPrepareOptionsMenu is not invoked for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The title is set on every resume, and only when the host activity has a support action bar.
    if(getActivity() != null) {
      if(((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Discussion");
      }
    }
  }

  /**
   * Apply font style to views
   */
  public void applyTypeface() {
    // Casts context to Activity, so it must run after onAttach. onCreateView guarantees this
    // order.
    Typeface boldTypeface = AppUtil.getBoldTypeface((Activity)context);
    AppUtil.getOpenSansTypeface((Activity)context);
    tv_noData.setTypeface(boldTypeface);
  }
}
