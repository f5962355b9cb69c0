/*
 * Shows the sub-activity details of one performance activity as two aligned tables, reusing the
 * activity_performance layout. tl_columns lists an "Activity" header and one name per detail, and
 * tl_days_rows holds a header row plus one value row per detail. The activity id comes from the
 * ACTIVITY_ID intent extra; the student id comes from the stored User in onDataLoaded, which then
 * calls loadDetails. Each response's isGrade, isOutOfMaxMarks, isMarks, isMaxMarks, isExamDate and
 * isOutOfMarks flags choose the columns, and the header and every row check them in the same
 * order.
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
import com.belbevo.lfgos.domains.PerformanceDetailsModel;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.PerformanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PerformanceDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase,
        Listeners.ItemClickListener {

    @BindView(R.id.tl_days_rows)
    TableLayout tl_days_rows;
    @BindView(R.id.tl_columns)
    TableLayout tl_columns;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.sv_table)
    ScrollView sv_table;

    private static final String TAG = "PerformanceDetailsActivity";
    /**
     * Rows to render; replaced by the response's list, and its size decides between the table and
     * the no-data text.
     */
    private List<PerformanceDetailsModel.PerformanceDetailsData> details;
    /**
     * Set to every response body, even null; renderDetailsTable reads its column flags.
     */
    private PerformanceDetailsModel detailsModel;
    /**
     * activityId stays null when the launching intent has no ACTIVITY_ID extra.
     */
    private String studentId, activityId;

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        ButterKnife.bind(this);
        setupToolbar();
        // readIntentExtras must run before loadUser, because the request started from onDataLoaded
        // sends activityId.
        readIntentExtras();
        initLists();
        loadUser();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("ACTIVITY_ID")) {
            activityId = intent.getStringExtra("ACTIVITY_ID");
        }
    }

    private void initLists() {
        details = new ArrayList<>();
        AppUtil.setNarrowBoldFont(tvNoData, this);
    }

    private void loadUser() {
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
    }

    private void loadDetails() {
        // With no connection only a toast is shown and no request is made.
        if (isConnectionGood()) {
            showProgress(this);
            PerformanceService.getPerformanceApi().getSubActivityDetails(activityId, studentId)
                    .enqueue(new Callback<PerformanceDetailsModel>() {
                        @Override
                        public void onResponse(@NonNull Call<PerformanceDetailsModel> call, @NonNull Response<PerformanceDetailsModel> response) {
                            hideProgress();
                            detailsModel = response.body();

                            // details is pointed at the response's list rather than copied into
                            // it; a null body or list leaves the earlier list in place.
                            if (detailsModel != null && detailsModel.getModalBoxData() != null) {
                                details = detailsModel.getModalBoxData();
                                renderDetailsTable();
                            }
                            // Runs even when rendering was skipped, so an empty first response
                            // shows the no-data text.
                            updateEmptyViews();
                        }

                        @Override
                        public void onFailure(@NonNull Call<PerformanceDetailsModel> call, @NonNull Throwable t) {
                            // details is left as it was, so earlier rows stay visible, or the
                            // no-data text shows on first load.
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
        // The table is shown only when at least one detail row exists.
        tvNoData.setVisibility(details != null && details.size() > 0 ? View.GONE : View.VISIBLE);
        sv_table.setVisibility(details != null && details.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void renderDetailsTable() {
        int ivWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int ivGray = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int primaryColor = AppUtil.getPrimaryColor(this);
        int ivBlack = ResourcesCompat.getColor(getResources(), R.color.black, null);

        // Both tables are emptied first so a repeat render replaces rows instead of appending.
        tl_days_rows.removeAllViews();
        tl_columns.removeAllViews();

        TableRow tr_days_row = null, tr_subject_row = null;
        if (details != null) {
            //for table header and rows
            TableRow.LayoutParams TBRowParams = new TableRow.LayoutParams(220, 200);
            TBRowParams.setMargins(2, 2, 2, 2);

            TableRow.LayoutParams TBRowParams1 = new TableRow.LayoutParams(300, 150);
            TBRowParams1.setMargins(1, 1, 1, 1);
            tr_days_row = new TableRow(this);

            // Header cells are added in a fixed flag order; each value row below checks the same
            // flags in the same order, so values sit under their headers. With isGrade and isMarks
            // true, the columns are Grade then Marks.
            if (detailsModel.isGrade()) {
                tr_days_row.addView(AppUtil.createLabelView(this, "Grade", primaryColor, ivWhite), TBRowParams1);
            }

            if (detailsModel.isOutOfMaxMarks()) {
                tr_days_row.addView(AppUtil.createLabelView(this, "Out of Max Marks", primaryColor, ivWhite), TBRowParams1);
            }

            if (detailsModel.isMarks()) {
                tr_days_row.addView(AppUtil.createLabelView(this, "Marks", primaryColor, ivWhite), TBRowParams1);
            }

            if (detailsModel.isMaxMarks()) {
                tr_days_row.addView(AppUtil.createLabelView(this, "Max Marks", primaryColor, ivWhite), TBRowParams1);
            }

            if (detailsModel.isExamDate()) {
                tr_days_row.addView(AppUtil.createLabelView(this, "Exam Date", primaryColor, ivWhite), TBRowParams1);
            }

            if (detailsModel.isOutOfMarks()) {
                tr_days_row.addView(AppUtil.createLabelView(this, "Out of Marks", primaryColor, ivWhite), TBRowParams1);
            }

            tl_days_rows.addView(tr_days_row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

            //for table column
            if (details.size() > 0) {
                // Runs size+1 times: i == 0 adds the "Activity" header opposite the title row, and
                // each i >= 1 handles details[i-1]. For 2 details, i goes 0..2, giving 3 rows per
                // table.
                for (int i = 0; i <= details.size(); i++) {
                    PerformanceDetailsModel.PerformanceDetailsData detailsDatum = null;
                    if (i == 0) {
                        tr_subject_row = new TableRow(this);
                        TextView tv = AppUtil.createLabelView(this, "Activity", primaryColor, ivWhite);
                        tv.setGravity(Gravity.CENTER);
                        tr_subject_row.addView(tv, TBRowParams1);
                    } else {
                        detailsDatum = details.get(i - 1);
                        // A null entry is skipped before any row is added, so both tables lose
                        // that row together and stay aligned.
                        if (detailsDatum == null) continue;
                        if (detailsDatum != null) {
                            tr_subject_row = new TableRow(this);
                            TextView tv = AppUtil.createLabelView(this, detailsDatum.getActivity(), primaryColor, ivWhite);
                            tv.setGravity(Gravity.CENTER);
                            tr_subject_row.addView(tv, TBRowParams1);
                        }
                    }

                    // For i == 0 this is the header row, level with the column-title row already
                    // placed in tl_days_rows.
                    tl_columns.addView(tr_subject_row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT));

                    //for table content
                    if (i != 0) {
                        if (detailsDatum != null) {
                            tr_days_row = new TableRow(this);

                            if (detailsModel.isGrade()) {
                                String grade = detailsDatum.getGrade(); //grade
                                // A null grade or exam date is shown as an empty cell.
                                tr_days_row.addView(AppUtil.createLabelView(this, grade != null ? grade : "", ivWhite, ivGray), TBRowParams1);
                            }

                            if (detailsModel.isOutOfMaxMarks()) {
                                // Numeric values are turned into text with String.valueOf.
                                tr_days_row.addView(AppUtil.createLabelView(this, String.valueOf(detailsDatum.getOutOfMaxMarks()), ivWhite, ivGray), TBRowParams1);
                            }

                            if (detailsModel.isMarks()) {
                                tr_days_row.addView(AppUtil.createLabelView(this, String.valueOf(detailsDatum.getMarks()), ivWhite, ivGray), TBRowParams1);
                            }

                            if (detailsModel.isMaxMarks()) {
                                tr_days_row.addView(AppUtil.createLabelView(this, String.valueOf(detailsDatum.getMaxMarks()), ivWhite, ivGray), TBRowParams1);
                            }

                            if (detailsModel.isExamDate()) {
                                String examDate = detailsDatum.getExamDate(); //exam date
                                tr_days_row.addView(AppUtil.createLabelView(this, examDate != null ? examDate : "", ivWhite, ivGray), TBRowParams1);
                            }

                            if (detailsModel.isOutOfMarks()) {
                                String outOfMarks = detailsDatum.getOutOfMarks(); //out of marks
                                tr_days_row.addView(AppUtil.createLabelView(this, outOfMarks, ivWhite, ivGray), TBRowParams1);
                            }

                            tr_days_row.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        tl_days_rows.addView(tr_days_row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                                TableLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        }
    }

    /**
     * message must be a String, or the cast throws ClassCastException; it is shown as a toast.
     */
    @Override
    public void onItemClick(Object message, Object type) {
        showToast((String) message);
    }

    @Override
    public void onItemLongClick(Object item, Object type) {

    }

    /**
     * Only a User result is handled; the first row supplies the student id and starts the details
     * request. An empty result sends no request.
     */
    @Override
    public void onDataLoaded(List<?> data, Object type) {
        if (type != null) {
            ArrayList list;

            if (type == User.class) {
                list = (ArrayList) data;
                if (list.size() > 0) {
                    studentId = String.valueOf(((User) list.get(0)).getStudentId());
                    loadDetails();
                }
            }
        }
    }
}
