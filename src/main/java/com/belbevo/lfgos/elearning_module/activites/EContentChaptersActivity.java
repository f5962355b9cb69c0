/*
 * Shows the chapters of one subject and class, fetched from the e-content API, and opens a detail
 * screen for the chapter the user taps. onCreate binds the views, reads the IDs and title from the
 * intent, builds the adapter over the chapters list, and then requests data. Swipe-to-refresh and
 * onNewIntent repeat the same request. The Retrofit callback refills that same list object in
 * place, so the adapter must keep the instance created in setupViews. A tapped chapter reaches the
 * detail screen through a static field on that activity, not through the intent.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.content.Intent;
import android.os.Bundle;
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
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.elearning_module.adapter.EContentChaptersAdapter;
import com.belbevo.lfgos.elearning_module.domain.EContentModel;
import com.belbevo.lfgos.elearning_module.services.EContentService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EContentChaptersActivity extends BaseActivity implements Listeners.CommonListener {

    /**
     * subjectId and classId stay null until an intent supplies them, and are then sent as-is in
     * the request. screenName starts empty so the toolbar title is skipped unless an extra
     * provides one.
     */
    private String subjectId, classId, screenName = "";
    /**
     * Created once in setupViews and shared with the adapter; later loads clear and refill it
     * rather than replace it.
     */
    private List<EContentModel.ChaptersData>chapters;
    private EContentChaptersAdapter adapter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private void setupRefresh() {
        // A pull gesture reruns the full request; each callback path turns the spinner off again.
        srl_swipeToRefresh.setOnRefreshListener(() -> loadChapters());
    }

    @Override
    public void onCommonAction(Object object) {

    }

    /**
     * The adapter reports a tap with the row position as object1; object2 is not read.
     */
    @Override
    public void onCommonActionWithData(Object object1, Object object2) {
        int position = (int) object1;
        EContentModel.ChaptersData chaptersData = chapters.get(position);
        // The chosen chapter is handed over through a static field, so it must be set before
        // startActivity for the detail screen to see it.
        EContentDetailsActivity.chaptersData = chapters.get(position);
        Intent intent = new Intent(EContentChaptersActivity.this, EContentDetailsActivity.class);
        // "CHAPTER" tells the detail screen which kind of item it shows; the screen title is
        // forwarded so both screens share one heading.
        intent.putExtra("TYPE","CHAPTER");
        intent.putExtra(getString(R.string.screen), screenName);
        startActivity(intent);
    }

    /**
     * Each extra is read only when present, so a later intent without an ID keeps the value from
     * the earlier one.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if(intent.hasExtra("E_CONTENT_SUBJECT_ID")){
            subjectId = intent.getStringExtra("E_CONTENT_SUBJECT_ID");
        }
        if(intent.hasExtra("E_CONTENT_CLASS_ID")){
            classId = intent.getStringExtra("E_CONTENT_CLASS_ID");
        }
        if (intent.hasExtra(getString(R.string.screen)))
            screenName = intent.getStringExtra(getString(R.string.screen));
        // The title changes only for a non-empty name, leaving whatever setupToolbar set
        // otherwise.
        if (getToolbar() != null && screenName != null && !TextUtils.isEmpty(screenName))
            getToolbar().setTitle(screenName);
    }

    private void setupViews() {
        // The list is visible and the no-data text hidden from the start; neither is toggled
        // later, so an empty result shows an empty list.
        chapters =new ArrayList<>();
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.chapters));
        adapter = new EContentChaptersAdapter(this, chapters);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both labels use the same custom typeface from AppUtil.
        tv_noData.setTypeface(AppUtil.getKefaTypeface(this));
        tvTitle.setTypeface(AppUtil.getKefaTypeface(this));
    }

    private void loadChapters() {
        // With no network, nothing is requested, and the refresh spinner is stopped so it does not
        // spin forever.
        if (AppUtil.isNetworkAvailable(this)) {
            showProgress(this);
            HashMap<String, String> params = new HashMap<>();
            // The server gets both IDs as string parameters, e.g. subjectid=5 and classid=9.
            params.put("subjectid", subjectId);
            params.put("classid", classId);
            Call<EContentModel> call = EContentService.getEContentApi().getEmployeeResourceDetails(params);
            // If the service returns no call, nothing is enqueued and the progress dialog shown
            // above stays up.
            if (call != null) {
                call.enqueue(new Callback<EContentModel>() {
                    @Override
                    public void onFailure(Call<EContentModel> call, Throwable t) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        // Only a failure whose message equals "timeout" in any case gets the
                        // time-out text; any other or null message gets the generic error.
                        int id = (t.getMessage() != null && t.getMessage() != null &&
                                t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out :
                                R.string.an_error_occurred;
                        showToast(getString(id));
                    }

                    @Override
                    public void onResponse(Call<EContentModel> call, Response<EContentModel> response) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        EContentModel eContentModel = response.body();
                        // A null body or a null chapter array leaves the current list as it was
                        // and only shows the no-data toast.
                        if (eContentModel != null && eContentModel.getChapters() != null) {
                            if (EContentChaptersActivity.this.chapters != null) {
                                EContentChaptersActivity.this.chapters.clear();
                                // clear then addAll on the same object keeps the adapter's
                                // reference valid before notifyDataSetChanged redraws.
                                EContentChaptersActivity.this.chapters.addAll(eContentModel.getChapters());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            AppUtil.showToastOnUiThread(EContentChaptersActivity.this, getString(R.string.no_data_available));
                        }
                    }
                });
            }
        } else {
            srl_swipeToRefresh.setRefreshing(false);
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_econtent_chapters);
        // Views must be bound before any setup method touches them.
        ButterKnife.bind(this);
        setupToolbar();
        // Extras are read before loading because the request uses subjectId and classId, and
        // setupViews must run first so the callback finds chapters and the adapter.
        readIntentExtras();
        setupViews();
        loadChapters();
        setupRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets readIntentExtras see the new extras instead of the ones
        // the activity started with.
        setIntent(intent);
        readIntentExtras();
        loadChapters();

    }
}
