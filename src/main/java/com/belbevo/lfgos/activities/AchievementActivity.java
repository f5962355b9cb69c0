package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.FragmentAchievementAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.AchievementStudent;
import com.belbevo.lfgos.services.AchievementService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomCircleIndicator;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchievementActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    @BindView(R.id.ci_circleIndicator)
    CustomCircleIndicator ci_circleIndicator;

    private FragmentAchievementAdapter adapter;
    private List<AchievementStudent.AchievementStudentData> achievements;
    private String userType;

    private AdminStudentDetailsData adminStudentDetails;
    private String type = "";
    //+++++++++++++++++++++++++++++++++++++ Life Cycle Methods ++++++++++++++++++++++++++++++++++++++++//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achivement);
        ButterKnife.bind(this);

        setupToolbar();

        readIntentExtras();

        loadUserTypeAndData();
        setupAdapter();
        loadAchievementsByType();



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

//++++++++++++++++++++++++++++++++++++++ Helper Methods ++++++++++++++++++++++++++++++++++++//

    /**
     * Reads the user type and loads the achievements from the local database.
     */
    private void loadUserTypeAndData() {


        userType = PreferenceService.getInstance().getString("UserType");

        DatabaseOperations.executeLoad(this, R.string.getAchivement,"");
        AppUtil.setNarrowBoldFont(tv_noData, this);


    }


    /**
     * Loads achievements based on the student profile ID.
     * If a connection is available, fetches the achievements from the API.
     * Otherwise, displays "No Internet" message and hides achievements.
     *
     * @param profileId The unique ID of the student profile.
     */
    private void loadAchievements(String profileId) {
        if (isConnectionGood()) {
            showProgressWithMessage(this, "Getting data");

            Call<AchievementStudent> call = AchievementService.getAchievementApi().getStudentAchievementData(profileId);

            call.enqueue(new Callback<AchievementStudent>() {
                @Override
                public void onResponse(@NonNull Call<AchievementStudent> call,
                                       @NonNull Response<AchievementStudent> response) {
                    hideProgress();
                    handleAchievementResponse(response);
                }

                @Override
                public void onFailure(@NonNull Call<AchievementStudent> call,
                                      @NonNull Throwable t) {
                    hideProgress();
                    tv_noData.setVisibility(View.VISIBLE);
                    vp_container.setVisibility(View.GONE);
                    handleError(t, AchievementActivity.this);
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
            tv_noData.setVisibility(View.VISIBLE);
            vp_container.setVisibility(View.GONE);
        }
    }



    /**
     * Handles the response from the achievement API.
     * For admin student details the list is updated directly; otherwise the data
     * is stored locally and loaded again from the database.
     *
     * @param response The server response containing the achievement data.
     */
    private void handleAchievementResponse(Response<AchievementStudent> response) {
        if (response != null) {
            AchievementStudent studentData = response.body();
            if (studentData != null) {
                if(type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")){
                    // Control visibility of views based on data availability
                    tv_noData.setVisibility((studentData.getAchievementData() != null &&
                            studentData.getAchievementData().size() == 0) ? View.VISIBLE : View.GONE);
                    vp_container.setVisibility((studentData.getAchievementData() != null &&
                            studentData.getAchievementData().size() > 0) ? View.VISIBLE : View.GONE);

                    // Update the achievement list if data is available
                    if (studentData.getAchievementData() != null &&
                            studentData.getAchievementData().size() > 0) {
                        achievements.clear();
                        achievements.addAll(studentData.getAchievementData());

                        // Notify adapter of data change
                        adapter.notifyDataSetChanged();
                        ci_circleIndicator.setViewPager(vp_container);
                    }
                }else {
                    DatabaseOperations.saveList(studentData.getAchievementData(),
                            "DELETE_ALL", DatabaseUtils.ACHIEVEMENT_CLASS);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //calling load each time data save
                            DatabaseOperations.executeLoad(AchievementActivity.this, R.string.getAchivement,"");
                        }
                    }, 400);
                }
            } else {
                // If student data is null, hide the achievement views and show "No Data"
                tv_noData.setVisibility(View.VISIBLE);
                vp_container.setVisibility(View.GONE);
            }
        } else {
            // If the response is null, display "No Data"
            tv_noData.setVisibility(View.VISIBLE);
            vp_container.setVisibility(View.GONE);
        }
    }

    private void loadAchievementsByType() {
        if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            loadAchievements(String.valueOf(adminStudentDetails != null ? adminStudentDetails.getStudentProfileId() : ""));
        } else {
            loadUserTypeAndData();
            loadStudentAchievements();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }
        if (intent.hasExtra("DATA")) {
            adminStudentDetails = intent.getParcelableExtra("DATA");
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
     * Loads achievements for the student using their profile ID from preferences.
     * Fetches achievements via an API call if a connection is available,
     * otherwise, displays a "No Internet" message.
     */
    private void loadStudentAchievements() {
        loadAchievements(String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId")));
    }

    //++++++++++++++++++++++++++++++++++++ Other Methods +++++++++++++++++++++++++++++++++++++++++++//

    /**
     * Initializes the ViewPager adapter with the list of achievements.
     * Sets the page transformer for a zoom-out slide effect.
     */
    private void setupAdapter() {
        achievements = new ArrayList<>();
        adapter = new FragmentAchievementAdapter(getSupportFragmentManager(), achievements);
        vp_container.setAdapter(adapter);
        vp_container.setPageTransformer(true,new ZoomOutSlideTransformer());
    }

    @Override
    public void onDataLoaded(List<?> parsedData, Object classz) {
        LogUtils.logError(StudentFeeActivity.class.getSimpleName(), "))))AchievementStudent List: " + parsedData.size());
        if (classz == AchievementStudent.AchievementStudentData.class) {
            achievements.clear();
            achievements.addAll((ArrayList<AchievementStudent.AchievementStudentData>) parsedData);
            adapter.notifyDataSetChanged();
            ci_circleIndicator.setViewPager(vp_container);
        }
        tv_noData.setVisibility(achievements.size() > 0 ? View.GONE : View.VISIBLE);
        vp_container.setVisibility(achievements.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
