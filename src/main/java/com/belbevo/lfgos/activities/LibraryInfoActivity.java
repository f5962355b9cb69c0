/*
 * Shows a library list whose content depends on the signed-in user type and an optional TYPE
 * extra. On the normal path it shows the empty state and loads saved rows from the local database.
 * The database calls onDataLoaded, which displays the rows and then asks the server once for fresh
 * data. A response with a body sets dataLoaded, saves the returned rows and reloads from the
 * database 300 ms later; the second fetch attempt that this reload triggers returns early because
 * dataLoaded is set. With TYPE ADMIN_STUDENT_DETAILS the screen skips the first local load and
 * fetches the chosen student's books directly, and pulling to refresh clears dataLoaded so a new
 * fetch runs.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.LibraryInfoAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.Library;
import com.belbevo.lfgos.services.LibraryService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryInfoActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @BindView(R.id.rv_library_info)
    RecyclerView rv_library_info;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.tv_powered)
    TextView tv_powered;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.ll_search_button)
    LinearLayout ll_search_button;

    private LibraryInfoAdapter adapter;
    private LibraryService.LibraryApi libraryApi;
    private PreferenceService preferences;
    /**
     * The adapter shares this list, so onDataLoaded changes it in place and only notifies the
     * adapter; assigning a new list object would disconnect it from the adapter.
     */
    private ArrayList<Library.LibraryData> libraryList;
    /**
     * Stays empty unless the TYPE extra is present, and is compared case-insensitively against
     * ADMIN_STUDENT_DETAILS everywhere.
     */
    private String type = "";
    /**
     * The call most recently built by fetchLibraryData or loadContent; requestLibraryData enqueues
     * it.
     */
    private Call<Library> libraryCall;
    /**
     * Read from the preference key UserType. fetchLibraryData matches it case-sensitively, while
     * the other checks ignore case.
     */
    private String userType;
    /**
     * Set only after a response with a body; it blocks further fetches until swipe-to-refresh
     * clears it.
     */
    private boolean dataLoaded;
    /**
     * Parcelable taken from the DATA extra; loadContent uses only its student id.
     */
    private AdminStudentDetailsData studentDetails;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The order matters. Views are bound before they are used, and readIntentExtras and
        // initServices set type and userType before setupRecyclerView reads them in
        // updateSearchVisibility. loadContent runs last because it needs libraryApi and the
        // adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_info);
        ButterKnife.bind(this);

        setupToolbar();
        readIntentExtras();
        initServices();
        setupRecyclerView();
        setupSwipeRefresh();
        styleSearchViews();
        loadContent();
    }

    /**
     * Called when the local database load finishes. Rows are shown only when objectClass is
     * exactly Library.LibraryData.class; any other class, or null, shows the no-data text even if
     * results holds rows.
     */
    @Override
    public void onDataLoaded(final List<?> results, final Object objectClass) {
        LogUtils.logError(LibraryInfoActivity.class.getSimpleName(), "))))Library List Size: " + results.size());

        boolean hasData = (objectClass != null && objectClass == Library.LibraryData.class);

        if (hasData) {
            libraryList.clear();
            libraryList.addAll((Collection<? extends Library.LibraryData>) results);
            adapter.notifyDataSetChanged();
            tv_noData.setVisibility(View.GONE);
            rv_library_info.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.VISIBLE);
            rv_library_info.setVisibility(View.GONE);
        }

        // On the normal path every database result starts a fetch, and fetchLibraryData stops
        // repeats through dataLoaded. The admin-student view never fetches from here because
        // loadContent already did.
        if (!type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            fetchLibraryData();
        }
    }

    /**
     * Opens SearchBookActivity when tv_search is tapped, without passing any extras.
     */
    @OnClick(R.id.tv_search)
    public void startSearch() {
        Intent nextScreen = new Intent(this, SearchBookActivity.class);
        startActivity(nextScreen);
    }

    /**
     * userType has to be set here before setupRecyclerView, which calls equalsIgnoreCase on it.
     */
    private void initServices() {
        preferences = PreferenceService.getInstance();
        userType = preferences.getString("UserType");
        libraryApi = LibraryService.getLibraryApi();
    }

    /**
     * Chooses the endpoint by user type. Students and parents use StudentId, teachers use
     * EmployeeId, and admins get the whole library. The ids are stored as ints and sent as
     * strings.
     */
    private void fetchLibraryData() {
        if (dataLoaded) {
            return;
        }

        // Matching is case-sensitive, and a userType outside these four cases leaves libraryCall
        // unassigned here.
        switch (userType) {
            case "student":
            case "parent":
                String studentId = String.valueOf(preferences.getInt("StudentId"));
                libraryCall = libraryApi.getStudentLibrary(studentId);
                break;
            case "teacher":
                String teacherId = String.valueOf(preferences.getInt("EmployeeId"));
                libraryCall = libraryApi.getTeacherLibrary(teacherId);
                break;
            case "admin":
                libraryCall = libraryApi.getLibraryService();
                break;
        }

        requestLibraryData(libraryCall);
    }

    /**
     * When offline it only shows a toast and enqueues nothing. When online it shows the progress
     * first, and both callbacks stop the refresh spinner and the progress before handling the
     * result.
     */
    private void requestLibraryData(Call<Library> call) {
        if (isNetworkAvailable()) {
            showProgress(this);

            if (call != null) {
                call.enqueue(new Callback<Library>() {
                    @Override
                    public void onResponse(@NonNull Call<Library> call, @NonNull Response<Library> response) {
                        stopRefreshing();
                        hideProgress();
                        handleLibraryResponse(response);
                    }

                    @Override
                    public void onFailure(@NonNull Call<Library> call, @NonNull Throwable t) {
                        if (call.isCanceled()) return;
                        stopRefreshing();
                        hideProgress();
                        handleError(t, LibraryInfoActivity.this);
                    }
                });
            } else {
                // With no call to send, the progress shown just above is hidden again right away.
                stopRefreshing();
                hideProgress();
            }
        } else {
            stopRefreshing();
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * A null body leaves dataLoaded false and posts no reload, so a later refresh can fetch again.
     */
    private void handleLibraryResponse(Response<Library> response) {
        Library library = response.body();

        if (library != null) {
            dataLoaded = true;
            List<Library.LibraryData> dataList = new ArrayList<>();

            // Members and the admin-student view read getBookData, and admins read getLibraryData.
            // For example, an admin with TYPE ADMIN_STUDENT_DETAILS takes the first branch because
            // the TYPE check comes before the admin check.
            if (userType.equalsIgnoreCase("student") ||
                    userType.equalsIgnoreCase("parent") ||
                    userType.equalsIgnoreCase("teacher") ||
                    type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                dataList = library.getBookData();
            } else if (userType.equalsIgnoreCase("admin")) {
                dataList = library.getLibraryData();
            }

            // A null or empty list is not saved; the empty state is shown instead of reloading
            // whatever rows are already stored.
            if (dataList != null && dataList.size() > 0) {
                DatabaseOperations.saveList(dataList, "", DatabaseUtils.LIBRARY_DATA_CLASS);
            } else {
                libraryList.clear();
                adapter.notifyDataSetChanged();
                tv_noData.setVisibility(View.VISIBLE);
                rv_library_info.setVisibility(View.GONE);
                return;
            }

            // Reload the list from the local database after the save
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The result arrives through onDataLoaded; dataLoaded is now true, so that
                    // callback shows the rows without starting another fetch.
                    DatabaseOperations.executeLoad(LibraryInfoActivity.this, R.string.getLibraryData, "");
                }
            }, 300);
        }
    }

    /**
     * Does nothing when there is no toolbar view. Otherwise it installs the toolbar and, when
     * getSupportActionBar() is non-null, calls setDisplayHomeAsUpEnabled(true) on it.
     */
    @Override
    protected void setupToolbar() {
        if (toolbar == null) return;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void styleSearchViews() {
        AppUtil.setNarrowBoldFont(tv_search, this);
        AppUtil.setNarrowRegularFontAlt(tv_powered, this);
        AppUtil.setNarrowBoldFont(tv_noData, this);
    }

    /**
     * All three extras are optional. Without TYPE the normal path runs, without DATA
     * studentDetails stays null, and the screen string is passed to getSupportActionBar().setTitle
     * only when it is non-empty.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }

        if (intent.hasExtra("DATA")) {
            studentDetails = intent.getParcelableExtra("DATA");
        }

        String screen = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }

        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen)) {
            getSupportActionBar().setTitle(screen);
        }
    }

    /**
     * On the admin-student path the search bar is hidden and the no-data text shows until the
     * response arrives; a missing DATA extra sends an empty student id.
     */
    private void loadContent() {
        if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            ll_search_button.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
            rv_library_info.setVisibility(View.GONE);

            AdminStudentDetailsData detailsData = studentDetails;
            String studentId = detailsData != null ? detailsData.getStudentId() : "";
            libraryCall = libraryApi.getStudentLibrary(studentId);
            requestLibraryData(libraryCall);
        } else {
            // The normal path shows the empty state first, so something is visible before the
            // database answers.
            showEmptyState();
            loadFromDatabase();
        }
    }

    /**
     * tv_search's background must be a GradientDrawable or the cast throws; the stroke is 2 px
     * wide and uses colorPrimary.
     */
    private void showEmptyState() {
        Drawable background = tv_search.getBackground();
        GradientDrawable gradDrawable = (GradientDrawable) background;
        int borderColor = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        gradDrawable.setStroke(2, borderColor);
        tv_noData.setVisibility(View.VISIBLE);
        rv_library_info.setVisibility(View.GONE);
    }

    private void loadFromDatabase() {
        DatabaseOperations.executeLoad(this, R.string.getLibraryData, "");
    }

    /**
     * Clearing dataLoaded is what lets fetchLibraryData run again; the spinner is stopped later in
     * requestLibraryData's callbacks or in its null-call branch.
     */
    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dataLoaded = false;
                if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                    loadContent();
                } else {
                    fetchLibraryData();
                }
            }
        });
    }

    /**
     * libraryList is created here and passed to the adapter, so it exists before any onDataLoaded
     * callback.
     */
    private void setupRecyclerView() {
        libraryList = new ArrayList<>();
        adapter = new LibraryInfoAdapter(this, libraryList);
        rv_library_info.setLayoutManager(new LinearLayoutManager(this));
        rv_library_info.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        rv_library_info.setAdapter(adapter);
        updateSearchVisibility();
    }

    /**
     * Students, teachers and the admin-student view get view type 0 (book rows) and the search bar, and
     * admins get view type 1 without search. A parent matches neither branch, so the adapter's
     * type and the search bar's visibility are left unchanged.
     */
    private void updateSearchVisibility() {
        if (userType.equalsIgnoreCase("student") ||
                userType.equalsIgnoreCase("teacher") ||
                type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            adapter.setViewType(0);
            ll_search_button.setVisibility(View.VISIBLE);
        } else if (userType.equalsIgnoreCase("admin")) {
            adapter.setViewType(1);
            ll_search_button.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only stops the swipe-to-refresh spinner if it is running; nothing else is cleared.
     */
    public void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (libraryCall != null) {
            libraryCall.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
