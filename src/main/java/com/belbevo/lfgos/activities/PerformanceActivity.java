/*
 * Shows a student's performance report as two aligned tables: tl_columns holds a "Subjects" header
 * plus one clickable label per subject, and tl_days_rows holds one row of column titles plus one
 * row of mark/grade cells per subject, so row n of each table describes the same subject. onCreate
 * asks the local database for the user, and onDataLoaded copies three ids from the first User
 * before calling loadPerformance. loadPerformance fetches the report through Retrofit, refills the
 * lists and calls renderTables to rebuild both tables. onItemClick receives an activity id and
 * opens PerformanceDetailsActivity. onSubjectSelected receives a subject name and opens
 * SubjectPerformanceActivity with the matching analysis entries.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.PerformanceDetailDataModel;
import com.belbevo.lfgos.domains.PerformanceModel;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.PerformanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Performance Screen
 * This screen has two table. One for subjects column and another for
 * days header.
 */
public class PerformanceActivity extends BaseActivity implements DatabaseOperations.LocalDatabase,
        Listeners.ItemClickListener, Listeners.ItemSubjectListener {

    /**
     * Passed to AppUtil.createClickableLabel with every subject label and mark cell this screen
     * builds.
     */
    private static final String TAG = "PerformanceActivity";

    @BindView(R.id.tl_days_rows)
    TableLayout tl_days_rows;
    @BindView(R.id.tl_columns)
    TableLayout tl_columns;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.sv_table)
    ScrollView sv_table;

    /**
     * Column headers of the report; their count decides whether the table or the no-data text is
     * shown.
     */
    private List<PerformanceModel.PerformanceData> performances;
    /**
     * One entry per subject row; each entry's marks/grade list fills the cells of that row.
     */
    private List<PerformanceDetailDataModel> subjectDetails;
    /**
     * Arguments for getStudentAnalysisReport; they stay null until onDataLoaded receives a User.
     */
    private String sessionId, studentId, classId;
    /**
     * analysisData is replaced by each response; subjectAnalysis is a reused buffer rebuilt on
     * every subject tap.
     */
    private ArrayList<PerformanceModel.PerformanceAanalysisData> analysisData, subjectAnalysis;
    /**
     * Taken from the response; when true every cell text starts with "Show Sub Activity" and the
     * cell uses the primary color instead of gray.
     */
    private boolean showSubActivities;

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        ButterKnife.bind(this);
        setupToolbar();
        // Must run before loadUser, because the network callback and renderTables call clear,
        // addAll and size on these lists.
        initLists();
        // The User result arrives in onDataLoaded, which then starts the network load.
        loadUser();
    }

    private void initLists() {
        performances = new ArrayList<>();
        subjectDetails = new ArrayList<>();
        analysisData = new ArrayList<>();
        subjectAnalysis = new ArrayList<>();
        AppUtil.setNarrowBoldFont(tvNoData, this);
    }

    private void loadUser() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void loadPerformance() {
        // With no connection only a toast is shown and no request is made.
        if (isConnectionGood()) {
            showProgress(this);
            // classId actually carries the user's student profile id (see onDataLoaded); arguments
            // go in session, class, student order.
            PerformanceService.getPerformanceApi().getStudentAnalysisReport(sessionId, classId, studentId)
                    .enqueue(new Callback<PerformanceModel>() {
                        @Override
                        public void onResponse(@NonNull Call<PerformanceModel> call, @NonNull Response<PerformanceModel> response) {
                            hideProgress();
                            PerformanceModel performanceModel = response.body();

                            // A null body, as Retrofit returns for a non-2xx status, or null data
                            // skips rendering and only refreshes the empty views.
                            if (performanceModel != null && performanceModel.getData() != null) {
                                PerformanceModel.PerformanceData performanceData = performanceModel.getData();
                                List<PerformanceModel.PerformanceData> _performances = performanceData.getHeaders();
                                List<PerformanceDetailDataModel> _subjectDetails = performanceData.getSubjectDetails();
                                analysisData.clear();
                                // The old list is cleared and the field is then pointed at the
                                // response's list, which onSubjectSelected later filters by
                                // subject name.
                                analysisData = performanceModel.getAnalysisData();
                                showSubActivities = performanceData.isShowSubActivity();

                                // A null header or subject list keeps the previous contents
                                // instead of wiping them.
                                if (_performances != null) {
                                    performances.clear();
                                    performances.addAll(_performances);
                                }

                                if (_subjectDetails != null) {
                                    subjectDetails.clear();
                                    subjectDetails.addAll(_subjectDetails);
                                }
                                renderTables();
                            }
                            // Runs even when rendering was skipped, so an empty first response
                            // shows the no-data text.
                            updateEmptyViews();
                        }

                        @Override
                        public void onFailure(@NonNull Call<PerformanceModel> call, @NonNull Throwable t) {
                            // The lists are left as they were, so updateEmptyViews shows earlier
                            // data if any was loaded, or the no-data text on first load.
                            hideProgress();
                            showToast(getString(R.string.slow_internet_or_no_internet_alert));
                            updateEmptyViews();
                        }
                    });
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    private void updateEmptyViews() {
        // Visibility depends only on headers: with headers but zero subjects the table view is
        // still shown, holding just the title row.
        tvNoData.setVisibility(performances != null && performances.size() > 0 ? View.GONE : View.VISIBLE);
        sv_table.setVisibility(performances != null && performances.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Dynamically create Performance tables
     */
    private void renderTables() {
        int ivWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int ivGray = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int primaryColor = AppUtil.getPrimaryColor(this);
        int ivBlack = ResourcesCompat.getColor(getResources(), R.color.black, null);
        // Both tables are emptied first so a repeat render replaces rows instead of appending to
        // them.
        tl_days_rows.removeAllViews();
        tl_columns.removeAllViews();
        TableRow tr_days_row, tr_subject_row;

        if (performances.size() > 0) {
            //for table header
            tr_days_row = new TableRow(this);
            // Body cells are 220x200 px with 2 px margins; header cells (TBRowParams1) are 300x150
            // px with 1 px margins. LayoutParams sizes are raw pixels.
            TableRow.LayoutParams TBRowParams = new TableRow.LayoutParams(220, 200);
            TBRowParams.setMargins(2, 2, 2, 2);

            TableRow.LayoutParams TBRowParams1 = new TableRow.LayoutParams(300, 150);
            TBRowParams1.setMargins(1, 1, 1, 1);

            // One title label per header entry, in list order; this row sits at the top of
            // tl_days_rows, opposite the "Subjects" cell.
            for (int i = 0; i < performances.size(); i++) {
                tr_days_row.addView(AppUtil.createLabelView(this, performances.get(i).getTitle(), primaryColor, ivWhite), TBRowParams1);
            }
            tl_days_rows.addView(tr_days_row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

            //for table column
            if (subjectDetails.size() > 0) {
                // Runs size+1 times: i == 0 builds the "Subjects" header cell, and each i >= 1
                // handles subjectDetails[i-1], adding one row to each table. For 3 subjects, i
                // goes 0..3, giving 4 rows in tl_columns and, with the title row, 4 rows in
                // tl_days_rows.
                for (int i = 0; i <= subjectDetails.size(); i++) {
                    if (i == 0) {
                        tr_subject_row = new TableRow(this);
                        TextView tv = AppUtil.createLabelView(this, "Subjects", primaryColor, ivWhite);
                        tv.setGravity(Gravity.CENTER);
                        tr_subject_row.addView(tv, TBRowParams1);
                    } else {
                        tr_subject_row = new TableRow(this);
                        tr_subject_row.setGravity(Gravity.CENTER);
                        // Pairs this subject's id with the subjectName string resource as extra
                        // data for the clickable label.
                        Object[] extraFields = new Object[]{subjectDetails.get(i - 1).getSubjectId(), getString(R.string.subjectName)};
                        tr_subject_row.addView(AppUtil.createClickableLabel(this,
                                subjectDetails.get(i - 1).getSubjectName(), ivWhite, primaryColor, TAG, extraFields), TBRowParams);
                    }
                    tl_columns.addView(tr_subject_row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT));

                    //for table row content
                    if (i != 0) {
                        // A fresh row per subject; the title row built above is already attached,
                        // so the variable can be reused.
                        tr_days_row = new TableRow(this);
                        List<PerformanceDetailDataModel.PerformanceDetailData> dataList = subjectDetails.get(i - 1).getMarksGrade();
                        // A subject with no marks still gets one blank gray cell, so its row keeps
                        // its height and stays in line with its subject label.
                        if (dataList != null && dataList.size() > 0) {
                            for (int k = 0; k < dataList.size(); k++) {

                                // Cell text is an optional "Show Sub Activity" line, then the
                                // grade, then the marks, with no separator: grade "A" and marks
                                // "85" give "A85".
                                StringBuilder sb = new StringBuilder();
                                String marks = dataList.get(k).getDataValue(); //marks
                                String grade = dataList.get(k).getGrade();//grade

                                if (showSubActivities) {
                                    sb.append("Show Sub Activity\n");
                                }
                                if (grade != null && !grade.isEmpty()) {
                                    sb.append(grade);
                                }

                                if (marks != null && !marks.isEmpty()) {
                                    sb.append(marks);
                                }

                                tr_days_row.setGravity(Gravity.CENTER_VERTICAL);
                                // The activity id and the showSubActivities flag go to
                                // createClickableLabel along with TAG.
                                tr_days_row.addView(AppUtil.createClickableLabel(this, sb.toString(), ivWhite, showSubActivities ? primaryColor : ivGray,
                                        TAG, dataList.get(k).getActivityId(), showSubActivities, null), TBRowParams);
                            }
                        } else {
                            tr_days_row.addView(AppUtil.createLabelView(this, "", ivGray, ivWhite), TBRowParams);
                        }
                        tl_days_rows.addView(tr_days_row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                                TableLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        } else {
            // Reached only when there are no headers; subject rows are then not drawn at all.
            updateEmptyViews();
        }
    }

    /**
     * itemId must be a String activity id, or the cast throws ClassCastException. The id is sent
     * as the ACTIVITY_ID extra, which PerformanceDetailsActivity reads in readIntentExtras.
     */
    @Override
    public void onItemClick(Object itemId, Object type) {
        String activityId = (String) itemId;
        Intent intent = new Intent(this, PerformanceDetailsActivity.class);
        intent.putExtra("ACTIVITY_ID", activityId);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(Object item, Object type) {

    }

    /**
     * Only a User result is handled. The first row supplies the student, profile and academic-year
     * ids and starts the report load. An empty result leaves the ids null and sends no request.
     */
    @Override
    public void onDataLoaded(List<?> data, Object type) {
        if (type != null) {
            ArrayList list;
            if (type == User.class) {
                list = (ArrayList) data;
                if (list.size() > 0) {
                    studentId = String.valueOf(((User) list.get(0)).getStudentId());
                    classId = String.valueOf(((User) list.get(0)).getStudentProfileId());
                    sessionId = String.valueOf(((User) list.get(0)).getAcademicYearId());
                    loadPerformance();
                }
            }
        }
    }

    /**
     * Collects every analysisData entry whose subject name matches, ignoring case, and sends them
     * to SubjectPerformanceActivity as the MYLIST parcelable list. If nothing matches, no screen
     * opens. A null or empty name shows the no-data toast instead.
     */
    @Override
    public void onSubjectSelected(Object subjectName, Object type) {
        String subjectRow = (String) subjectName;
        if (subjectRow != null && !subjectRow.isEmpty()) {
            // subjectAnalysis is reused, so it is cleared before each search.
            subjectAnalysis.clear();
            for (int i = 0; i < analysisData.size(); i++) {
                if (subjectRow.equalsIgnoreCase(analysisData.get(i).getSubjectName())) {
                    subjectAnalysis.add(analysisData.get(i));
                }
            }
            if (subjectAnalysis.size() > 0) {
                Intent intent = new Intent(this, SubjectPerformanceActivity.class);
                Bundle extras = new Bundle();
                extras.putParcelableArrayList("MYLIST", subjectAnalysis);
                intent.putExtras(extras);
                startActivity(intent);
            }
        } else {
            showToast(getString(R.string.no_data_available));
        }

    }
}
