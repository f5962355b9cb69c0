/*
 * Shows a student's attenders as a list, fetched from a remote service and mirrored into the local
 * database before display. onCreate reads the intent extras and sets up the list. In the
 * admin-student-details case it fetches straight away; otherwise it shows whatever is stored
 * locally and wires up item taps. A successful response replaces every stored attender row, and a
 * delayed local load then calls back into onDataLoaded, which refills the list and switches
 * between the list and the empty-state view. The fetchPending flag joins the two paths: until a
 * response arrives, each local load starts another remote fetch.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AttenderAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.StudentAttender;
import com.belbevo.lfgos.services.AttenderService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AttenderActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.attenderrecyclerview)
    RecyclerView attenderRecycler;

    @BindView(R.id.comp_logo)
    ImageView imageLogo;

    @BindView(R.id.tv_poweredby)
    TextView tv_poweredby;

    @BindView(R.id.noData)
    TextView noData;
    private AttenderAdapter adapter;
    /**
     * Backing list shared with the adapter. It is assigned only in setupRecycler and is afterwards
     * cleared and refilled in place, so the adapter and the tap handler always index the same
     * instance.
     */
    private ArrayList<StudentAttender.StudentAttenderData> attenderList;
    /**
     * Starts true so the first local load also starts a remote fetch. Any response sets it to
     * false, even one with a null body, and a failure sets it back to true.
     */
    private boolean fetchPending = true;
    private AdminStudentDetailsData studentDetails;
    /**
     * Stays empty unless the intent carries a TYPE extra, which initScreenData compares
     * case-insensitively.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attender);
        ButterKnife.bind(this);
        setupToolbar();
        // Must run before initScreenData, because type and studentDetails decide which branch it
        // takes. setupRecycler must also come first, because loads fill attenderList and notify
        // the adapter.
        readIntentExtras();
        setupRecycler();
        initScreenData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the profile id stored in preferences rather than the intent's studentDetails. It
        // runs on every resume, including the one right after onCreate.
        loadAttenderData(String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId")));
    }

    private void loadAttenderData(String studentId) {
        // With no network only a toast is shown, and fetchPending keeps its current value.
        if (isNetworkAvailable()) {
            showProgressWithMessage(this, "Getting data");
            AttenderService.getAttenderApi().getStudentContactData(studentId).enqueue(new retrofit2.Callback<StudentAttender>() {
                @Override
                public void onFailure(@NonNull Call<StudentAttender> call, @NonNull Throwable t) {
                    hideProgress();
                    // Keeping the flag true makes the next onDataLoaded call retry the fetch
                    // through refreshIfPending.
                    fetchPending = true;
                    handleError(t, AttenderActivity.this);
                }

                @Override
                public void onResponse(@NonNull Call<StudentAttender> call, @NonNull Response<StudentAttender> response) {
                    hideProgress();
                    fetchPending = false;
                    showAttenderData(response);
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    private void showAttenderData(Response<StudentAttender> response) {
        if (response != null) {
            StudentAttender body = response.body();
            if (body != null) {
                // The DELETE_ALL mode replaces the stored attender rows instead of merging with
                // them, so the screen shows exactly the latest server list.
                DatabaseOperations.saveList(body.getStudentContacts(), "DELETE_ALL", DatabaseUtils.STUDENT_ATTENDER_CLASS);
                // reload from the local database once the saved rows are in place
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.executeLoad(AttenderActivity.this, R.string.getAttenderData, "");
                    }
                }, 300L);
                return;
            }
        }
        // Reached when the response or its body is null, for example on an HTTP error status,
        // where Retrofit leaves body() null.
        noData.setVisibility(View.VISIBLE);
        attenderRecycler.setVisibility(View.GONE);
    }

    @OnClick(R.id.comp_logo)
    public void hitUrl() {
        // Opens a fixed web page in an external app through ACTION_VIEW. The binding class calls
        // this when the logo is clicked.
        Uri webUrl = Uri.parse("http://www.campus-portal.example/");
        startActivity(new Intent(Intent.ACTION_VIEW, webUrl));
    }

    private void readIntentExtras() {
        String screenTitle = "";
        Intent mIntent = getIntent();
        if (mIntent.hasExtra("TYPE")) type = mIntent.getStringExtra("TYPE");
        if (mIntent.hasExtra("DATA"))
            studentDetails = (AdminStudentDetailsData) mIntent.getParcelableExtra("DATA");
        if (mIntent.hasExtra(getString(R.string.screen)))
            screenTitle = mIntent.getStringExtra(getString(R.string.screen));
        // The toolbar title changes only when the SCREEN extra holds a non-empty string.
        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
            getSupportActionBar().setTitle(screenTitle);
        }
    }

    private void setupRecycler() {
        attenderList = new ArrayList<>();
        adapter = new AttenderAdapter(this, attenderList);
        attenderRecycler.setLayoutManager(new LinearLayoutManager(this));
        attenderRecycler.setAdapter(adapter);
    }

    private void initScreenData() {
        // The admin path fetches for the profile id carried in the parcelable DATA extra, or for
        // an empty id when that extra is absent. It skips the local load and never registers the
        // item tap listener.
        if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            final String studProfileID = studentDetails != null ? studentDetails.getStudentProfileId() : "";
            loadAttenderData(studProfileID);
        } else {
            loadLocalData();
            setupListeners();
        }
    }

    private void loadLocalData() {
        DatabaseOperations.executeLoad(this, R.string.getAttenderData, "");
        AppUtil.setNarrowBoldFont(tv_poweredby, this);
    }

    @Override
    public void onDataLoaded(List<?> result, Object className) {
        LogUtils.logError(AttenderActivity.class.getSimpleName(), "))))AttenderActivity List: " + result.size());
        // Compares class objects by identity. Any other type, including a null className, shows
        // the empty state.
        if (className == StudentAttender.StudentAttenderData.class) {
            attenderList.clear();
            // This unchecked cast relies on the loader returning StudentAttenderData elements
            // whenever it reports that class.
            attenderList.addAll((Collection<? extends StudentAttender.StudentAttenderData>) result);
            adapter.notifyDataSetChanged();
            noData.setVisibility(View.GONE);
            attenderRecycler.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
            attenderRecycler.setVisibility(View.GONE);
        }
        // Runs in both branches, so while fetchPending is true every local load also starts a
        // network fetch.
        refreshIfPending();
    }

    private void refreshIfPending() {
        if (fetchPending) {
            loadAttenderData(String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId")));
        }
    }

    /**
     * Registers a touch listener on the list. Tapping a row opens AttenderDetails with that
     * attender serialised to JSON under "attender_data", which AttenderDetails parses back in its
     * own setup.
     */
    public void setupListeners() {

        attenderRecycler.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), attenderRecycler, new ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position maps straight into attenderList, because the adapter was built on
                // this same list.
                StudentAttender.StudentAttenderData attender = attenderList.get(position);
                Intent intent = new Intent(AttenderActivity.this, AttenderDetails.class);
                intent.putExtra("attender_data", new Gson().toJson(attender));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Callback contract for RecyclerTouchListener. Only single taps do anything here; long presses
     * are ignored.
     */
    public interface ClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
