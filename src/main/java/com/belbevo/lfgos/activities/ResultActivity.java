/*
 * Shows a student's results as swipeable pages loaded from the results service. The extras are
 * read first and then decide where the query ids come from. For an admin viewing a student, the
 * ids come from a parcelable extra and the request is sent at once. Otherwise the stored user is
 * read from the local database, and the request is sent from the async onDataLoaded callback. Both
 * paths end in fetchResults, whose response either fills the ViewPager or switches to the no-data
 * text.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.FragmentResultAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.Result;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.ResultService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomCircleIndicator;
import com.belbevo.lfgos.utils.PreferenceService;
import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing LocalDatabase lets DatabaseOperations hand the stored user back through
 * onDataLoaded.
 */
public class ResultActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    @BindView(R.id.tv_poweredby)
    TextView tv_poweredby;
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.ci_circleIndicator)
    CustomCircleIndicator ci_circleIndicator;
    private FragmentResultAdapter resultAdapter;
    private String resultType;
    private String academicYearId;
    private int studentId;
    private AdminStudentDetailsData studentDetails;
    private List<Result.ResultData> resultList;
    private int sectionId;
    private int classId;
    private final int requestCode = 123;

    /**
     * Starting resultType as an empty string means an intent without a TYPE extra simply fails the
     * ADMIN_STUDENT_DETAILS comparison.
     */
    public ResultActivity() {
        resultType = "";
    }

    /**
     * The progress shown here is hidden in both Retrofit callbacks, so every outcome of the call
     * clears it. A failure also switches to the no-data text before the throwable goes to
     * handleError.
     */
    private void fetchResults(Map<String, Object> params) {
        /**Showing The Progress*/
        showProgressWithMessage(this, getString(R.string.getting_result_data));
        ResultService.getResultApi()
                .getStudentResult(params)
                .enqueue(new Callback<Result>() {
                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                        /**Hiding The Progress*/
                        hideProgress();
                        showNoData();
                        handleError(t, ResultActivity.this);
                    }

                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                        /**Hiding The Progress*/
                        hideProgress();
                        displayResults(response);
                    }
                });
    }

    /**
     * A missing body and an empty result list both end in showNoData. Only a non-empty list builds
     * a new adapter, so each response replaces any earlier pages.
     */
    private void displayResults(Response<Result> response) {
        Result result = response.body();
        if (result != null) {
            resultList = new ArrayList<>();
            List<Result.ResultData> listResults = result.getResultData();
            if (listResults.size() > 0) {
                resultList.clear();
                resultList.addAll(listResults);
                resultAdapter = new FragmentResultAdapter(getSupportFragmentManager(), resultList);
                vp_container.setAdapter(resultAdapter);
                vp_container.setPageTransformer(true, new ZoomOutSlideTransformer());
                showResultPager();
            } else {
                showNoData();
            }
        } else {
            showNoData();
        }
    }

    /**
     * For ADMIN_STUDENT_DETAILS, compared ignoring case, the ids are parsed from the strings in
     * studentDetails and the request is sent without a connectivity check. Any other type defers
     * to the stored user. The no-data text gets its typeface first, so it is styled on both paths.
     */
    private void loadResults() {
        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
        if (resultType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            String studentProfileId = studentDetails != null ? studentDetails.getStudentProfileId() : "";
            sectionId = Integer.valueOf(studentDetails != null ? studentDetails.getSectionId() : "");
            academicYearId = studentDetails != null ? studentDetails.getAcademicYearId() : "";
            studentId = Integer.parseInt(studentDetails != null ? studentDetails.getStudentId() : "");
            classId = Integer.parseInt(studentDetails != null ? studentDetails.getClassId() : "");
            /**Getting Results*/
            Map<String, Object> params = new HashMap<>();
            params.put("sectionid", sectionId);
            params.put("academicyearid", academicYearId);
            params.put("classid", classId);
            params.put("studentid", studentId);
            params.put("studentprofileid", studentProfileId);
            fetchResults(params);
        } else {
            loadUserFromDatabase();
        }
    }

    //<editor-fold desc="Handle Intents">
    private void readIntentExtras() {
        // Every extra is optional. TYPE and DATA replace the defaults only when present, and the
        // title changes only for a non-empty screen extra when an action bar exists.
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            resultType = intent.getStringExtra("TYPE");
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
    //</editor-fold>

    //<editor-fold desc="Get Results">
    private void loadStudentResults() {
        // Unlike the admin path, the student profile id comes from preferences rather than from
        // the user row. An offline device gets the no-data view and a toast instead of a request.
        if (isConnectionGood()) {
            Map<String, Object> params = new HashMap<>();
            params.put("sectionid", sectionId);
            params.put("academicyearid", academicYearId);
            params.put("classid", classId);
            params.put("studentid", studentId);
            params.put("studentprofileid", PreferenceService.getInstance().getPreference("StudentProfileId"));
            fetchResults(params);
        } else {
            showNoData();
            showToast(getResources().getString(R.string.noInternet));
        }
    }

    /**
     * showNoData and showResultPager keep the pager and the no-data text mutually exclusive.
     */
    private void showNoData() {
        vp_container.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }

    private void showResultPager() {
        vp_container.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
    }
    //</editor-fold>

    //<editor-fold desc="Handle Database Async Callback">
    private void loadUserFromDatabase() {
        // The read is asynchronous and its result arrives in onDataLoaded, so code after this call
        // cannot rely on the ids being set.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        AppUtil.setNarrowBoldFont(tv_poweredby, this);
    }

    @Override
    public void onDataLoaded(List<?> mDataList, Object tableName) {
        // Only User loads are handled, and only the first row is used. With no rows nothing is
        // requested and the views keep their layout state.
        if (tableName == User.class) {
            ArrayList<?> users = (ArrayList<?>) mDataList;
            if (users.size() > 0) {
                academicYearId = ((User) users.get(0)).getAcademicYearId();
                sectionId = ((User) users.get(0)).getSectionId();
                classId = ((User) users.get(0)).getClassId();
                studentId = ((User) users.get(0)).getStudentId();
                loadStudentResults();
            }
        }
    }
    //</editor-fold>

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        /**Binding views with the current class*/
        ButterKnife.bind(this);
        // Views must be bound before the title is set and tv_noData is styled, and the extras must
        // be read before the type check that picks the data source.
        setupToolbar();
        readIntentExtras();
        loadResults();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
