/*
 * Shows alumni jobs fetched from AlumniService, with pull-to-refresh, a search box that filters
 * the list, and a create button whose result can trigger a reload. Two lists are kept: allJobs
 * holds the last fetch, and jobs is the adapter's own list holding what is shown. loadAlumniJobs
 * fills both lists. searchJobs rebuilds jobs from a copy of allJobs on an io thread and hands the
 * result back on the main thread. setupRecyclerView creates both lists, so it must run before
 * loading or listening.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AlumniJobAdapter;
import com.belbevo.lfgos.domains.AlumniJobModel;
import com.belbevo.lfgos.services.AlumniService;
import com.belbevo.lfgos.utils.AppUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlumniJobActivity extends BaseActivity {

    private static final String TAG = "AlumniJobActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.et_search)
    EditText et_search;

    private AlumniJobAdapter jobAdapter;
    /**
     * jobs is the same instance the adapter was given, so it is only cleared and refilled, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<AlumniJobModel.AlumniJobData> jobs, allJobs;
    /**
     * Holds at most one running filter. It is created lazily, cleared before each search and
     * disposed in onDestroy.
     */
    private CompositeDisposable disposables;

    /**
     * Add the filter action for searching job list
     */
    private void searchJobs(final String filterText) {

        // A disposed CompositeDisposable disposes anything added to it straight away, so after a
        // dispose a fresh one is needed.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        // Cancels a filter still running for older text so its result cannot overwrite the newer
        // one.
        disposables.clear();
        // The copy is taken on the main thread so the background loop never iterates allJobs while
        // loadAlumniJobs refills it.
        final List<AlumniJobModel.AlumniJobData> jobsSnapshot = new ArrayList<>(allJobs);

        disposables.add(Observable.create(new ObservableOnSubscribe<List<AlumniJobModel.AlumniJobData>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<AlumniJobModel.AlumniJobData>> emitter) {

                        List<AlumniJobModel.AlumniJobData> filteredJobList = new ArrayList<>();
                        for (AlumniJobModel.AlumniJobData job : jobsSnapshot) {
                            // A job matches when its company name or title contains the text,
                            // ignoring case; null fields are skipped. For example, "dev" matches
                            // the title "Android Developer". Empty text matches every job that has
                            // at least one of the two fields.
                            if ((job.getCompanyName() != null &&
                                    job.getCompanyName().toLowerCase().contains(filterText.toLowerCase())) ||
                                    (job.getTitle() != null &&
                                            job.getTitle().toLowerCase().contains(filterText.toLowerCase()))) {
                                filteredJobList.add(job);
                            }
                        }
                        // Emits only if the filter has not been cancelled by a newer search or by
                        // onDestroy.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(filteredJobList);
                            emitter.onComplete();
                        }
                    }
                })
                .debounce(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<AlumniJobModel.AlumniJobData>>() {

                    @Override
                    public void onNext(List<AlumniJobModel.AlumniJobData> filteredJobs) {
                        // Runs on the main thread and replaces the shown list in place.
                        jobs.clear();
                        jobs.addAll(filteredJobs);
                        jobAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Without a network, only a toast is shown and the refresh spinner stops. A body with a job
     * array replaces both lists and shows the list, discarding any search filter. A null body or
     * array only stops the spinners and leaves the current list. A failure shows an error and
     * hides the list.
     */
    private void loadAlumniJobs() {

        if (AppUtil.isNetworkAvailable(this)) {

            showProgress(this);
            AlumniService.getAlumniJobApi().getAlumniJobs().enqueue(new Callback<AlumniJobModel>() {
                @Override
                public void onResponse(Call<AlumniJobModel> call, Response<AlumniJobModel> response) {

                    srl_swipeToRefresh.setRefreshing(false);
                    hideProgress();
                    // if response exist
                    AlumniJobModel alumniJobModel = response.body();
                    if (alumniJobModel != null && alumniJobModel.getJobArray() != null) {
                        jobs.clear();
                        jobs.addAll(alumniJobModel.getJobArray());
                        allJobs.clear();
                        allJobs.addAll(alumniJobModel.getJobArray());

                        jobAdapter.notifyDataSetChanged();
                        tv_noData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<AlumniJobModel> call, Throwable t) {
                    showToast(getString(R.string.an_error_occurred));
                    srl_swipeToRefresh.setRefreshing(false);
                    hideProgress();
                    tv_noData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        } else {
            showToast(getString(R.string.internet_unreachable));
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * For the screen label to load into the screen
     */
    private void applyScreenTitle() {
        // The title is read from an extra whose key is the R.string.screen text. If that extra is
        // absent or empty, the action bar keeps its title.
        Intent intent = getIntent();
        String screenTitle = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screenTitle = intent.getStringExtra(getString(R.string.screen));
        }

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (screenTitle != null && !TextUtils.isEmpty(screenTitle))
                supportActionBar.setTitle(screenTitle);
        }
    }

    private void applyFonts() {
        et_search.setTypeface(AppUtil.getRegularTypeface(this));
        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
    }

    private void setupListeners() {

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new filter over the full list.
                String filterText = et_search.getText().toString().toLowerCase(Locale.getDefault());
                searchJobs(filterText);
            }
        });

        srl_swipeToRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));

        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the full fetch.
                loadAlumniJobs();
            }
        });
    }

    /**
     * Creates both lists before the adapter takes jobs; all later updates mutate these same
     * instances.
     */
    private void setupRecyclerView() {
        jobs = new ArrayList<>();
        allJobs = new ArrayList<>();

        // create an adapter for rendering the list of jobs in recyclerview
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        jobAdapter = new AlumniJobAdapter(this, jobs);

        // Set the layout manager and adapter
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(jobAdapter);
    }

    @RequiresApi(api = 29)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alumni_job);
        ButterKnife.bind(this);

        // Views are bound before fonts and title are applied, and the lists exist before the first
        // load or search can touch them.
        setupToolbar();
        applyFonts();
        applyScreenTitle();
        setupRecyclerView();
        loadAlumniJobs();
        setupListeners();
    }

    /**
     * Reloads only when the screen started with request code 121 returns result code 122; any
     * other pair is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check which request we're responding to
        if (requestCode == 121) {
            // Make sure the request was successful
            if (resultCode == 122) {
                loadAlumniJobs();
            }
        }
    }

    /**
     * Opens job creation with request code 121, the code onActivityResult checks before reloading.
     */
    public void onFloatingActionButtonClick(View view) {
        Intent intent = new Intent(this, AlumniJobCreateActivity.class);
        startActivityForResult(intent, 121);
    }

    /**
     * Disposes a pending filter so its callback cannot update the list after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (disposables != null) {
            disposables.dispose();
        }
    }
}
