/*
 * Shows the signed-in student's online reports as an expandable list and opens a report's file in
 * an external viewer when a child row is tapped. onCreate binds views, reads the screen title from
 * the launch intent and starts a local database load of the user; onDataLoaded then takes the
 * student id and fetches the reports over the network. The fetched groups are kept in reports,
 * which both the adapter and the child click handler index into.
 */
package com.belbevo.lfgos.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.OtherReport_ExpandableListAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.OtherReport;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherReportsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    private String screenName = "";
    private List<OtherReport.OtherReportData> reports;
    /**
     * Stays 0 when no user row is found, and 0 is then sent as the id.
     */
    private int userId = 0;

    @BindView(R.id.expv_otherReport) ExpandableListView expv_otherReport;
    @BindView(R.id.tv_noData) TextView tv_noData;

    /**
     * A progress dialog is shown before the asynchronous call and hidden in both callbacks; when
     * offline only a toast appears and the list and no-data views keep their current visibility.
     */
    private void loadReport(String userId) {
        if (AppUtil.isNetworkAvailable(this)) {
            showProgressWithMessage(this, getString(R.string.getting_report));

            Call<OtherReport> call = OtherService.getOtherApi().getOnlineReports(userId);
            call.enqueue(new Callback<OtherReport>() {

                @Override
                public void onResponse(@NonNull Call<OtherReport> call, @NonNull Response<OtherReport> response) {
                    OtherReport report = response.body();

                    if(report != null) {
                        // The old list is emptied before being replaced by the response's groups;
                        // initScreen created it, so clear always has a list on the first load.
                        reports.clear();
                        reports = report.getResultGroups();

                        // An empty group list is handled like a missing body: the list is hidden
                        // and the no-data label shown.
                        if (reports.size() > 0) {
                            showReportList();
                        } else {
                            expv_otherReport.setVisibility(View.GONE);
                            tv_noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        expv_otherReport.setVisibility(View.GONE);
                        tv_noData.setVisibility(View.VISIBLE);
                    }

                    hideProgress();
                }

                @Override
                public void onFailure(@NonNull Call<OtherReport> call, @NonNull Throwable t) {
                    expv_otherReport.setVisibility(View.GONE);
                    tv_noData.setVisibility(View.VISIBLE);
                    hideProgress();
                }
            });
        } else {
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        // The title is taken only when the extra is present; otherwise screenName keeps its
        // default and the action bar title is left as is.
        if (intent.hasExtra(getString(R.string.screen)))
            screenName = intent.getStringExtra(getString(R.string.screen));
    }

    private void initScreen() {
        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName))
            getSupportActionBar().setTitle(screenName);

        reports = new ArrayList<>();

        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));

        // Loads the user from the local database; the list arrives in onDataLoaded, which starts
        // the report request.
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void showReportList() {
        expv_otherReport.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);

        OtherReport_ExpandableListAdapter adapter = new OtherReport_ExpandableListAdapter(this, reports);
        expv_otherReport.setAdapter(adapter);
    }

    private void setChildClickHandler() {
        expv_otherReport.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                try {
                    // Group and child positions index directly into reports; a row with no file
                    // path does nothing, otherwise the path goes through AppUtil.buildServerUrl
                    // and is handed to any app that can view the resulting URI.
                    String fileName = reports.get(groupPosition).getReportArray().get(childPosition).getFilePath();
                    if (fileName != null)
                    {
                        Uri uri = Uri.parse (AppUtil.buildServerUrl(fileName));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    showToast(getString(R.string.app_not_installed));
                }

                return false;
            }
        });
    }

    @Override
    public void onDataLoaded(List<?> list, Object entityClass) {
        // Only a User result sets userId; any other entity class still triggers loadReport with
        // the current value, e.g. an empty User list sends "0".
        if (entityClass == User.class) {
            if (list.size() > 0)
                userId = ((User)list.get(0)).getStudentId();
        }

        loadReport(String.valueOf(userId));
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_other_reports);

        ButterKnife.bind(this);

        // Views must be bound before setup, and extras read before initScreen, since it uses
        // screenName for the title and creates the reports list.
        setupToolbar();
        readIntentExtras();
        initScreen();
        setChildClickHandler();
    }
}
