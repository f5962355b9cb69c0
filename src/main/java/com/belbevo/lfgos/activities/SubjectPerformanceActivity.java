/*
 * Draws a table of subject marks from a parcelable list passed in through the intent under
 * "MYLIST". onCreate binds the views and the toolbar. loadPerformanceData then reads the list, and
 * populateTables clears both tables and fills tl_data_rows with a header row and one row per
 * entry. Nothing here touches the network or the database; the screen shows only what the caller
 * passed.
 */
package com.belbevo.lfgos.activities;

import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.PerformanceModel;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class SubjectPerformanceActivity extends BaseActivity {

    private static final String TAG = "SubjectPerformanceActivity";

    @BindView(R.id.tl_data_rows)
    TableLayout tl_data_rows;

    @BindView(R.id.tl_data_columns)
    TableLayout tl_data_columns;

    @BindView(R.id.sv_suject_performance_table)
    ScrollView sv_suject_performance_table;

    String title = "";



    /**
     * Replaced by the list from the extras. It is null when that key is absent, which
     * populateTables checks for.
     */
    private List<PerformanceModel.PerformanceAanalysisData> performanceData;

    private void loadPerformanceData() {
        Bundle intentmyBundle = getIntent().getExtras();
        performanceData = new ArrayList<>();
        performanceData.clear();
        // Without extras nothing is drawn, and the tables stay as they were inflated.
        if (intentmyBundle != null) {
            performanceData = intentmyBundle.getParcelableArrayList("MYLIST");
            populateTables();
        }
    }

    private void populateTables() {
        // Header cells pass these two colors as text then background. Data cells pass them in the
        // reverse order.
        int col_header_bg = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int col_header_txt = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);

        // Both tables are emptied first so that a second call does not stack new rows onto the old
        // ones.
        tl_data_columns.removeAllViews();
        tl_data_rows.removeAllViews();

        if (performanceData != null) {
            TableRow row = new TableRow(this);
            // Every header and data cell shares one cell size of 250 by 130 pixels with 1-pixel
            // margins.
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(250, 130);
            layoutParams.setMargins(1, 1, 1, 1);
            row.addView(AppUtil.createLabelView(this, "Sr No.", col_header_txt, col_header_bg), layoutParams);
            row.addView(AppUtil.createLabelView(this, "Subject - Term Name", col_header_txt, col_header_bg), layoutParams);
            row.addView(AppUtil.createLabelView(this, "Activity Name", col_header_txt, col_header_bg), layoutParams);
            row.addView(AppUtil.createLabelView(this, "Max Marks", col_header_txt, col_header_bg), layoutParams);
            row.addView(AppUtil.createLabelView(this, "Marks Obtained", col_header_txt, col_header_bg), layoutParams);
            row.addView(AppUtil.createLabelView(this, "Grade", col_header_txt, col_header_bg), layoutParams);

            TableLayout.LayoutParams tl_layoutparams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            tl_data_rows.addView(row, tl_layoutparams);

            if (performanceData.size() > 0) {
                // The serial number counts from 1, so the third entry shows "3".
                int s_no = 0;
                for (int i = 0; i < performanceData.size(); i++) {
                    s_no = s_no + 1;
                    PerformanceModel.PerformanceAanalysisData item = performanceData.get(i);
                    if (item != null) {
                        String skillTitle = "";
                        row = new TableRow(this);
                        row.addView(AppUtil.createLabelView(this, String.valueOf(s_no), col_header_bg, col_header_txt), layoutParams);
                        // The title joins subject and term: "Maths" and "Term 1" give "Maths -
                        // Term 1". With no term only the subject is shown, and with no subject the
                        // term alone is used.
                        if (item.getSubjectName() != null && item.getTermName() != null)
                            skillTitle = item.getSubjectName() + " - " + item.getTermName();
                        else if (item.getSubjectName() != null)
                            skillTitle = item.getSubjectName();
                        else
                            skillTitle = item.getTermName();
                        row.addView(AppUtil.createLabelView(this, skillTitle, col_header_bg, col_header_txt), layoutParams);

                        // Each remaining column gets a cell; a non-null value is converted with
                        // String.valueOf, and a null value leaves its cell empty.
                        if (item.getActivityName() != null) {
                            row.addView(AppUtil.createLabelView(this, String.valueOf(item.getActivityName()), col_header_bg, col_header_txt), layoutParams);
                        } else {
                            row.addView(AppUtil.createLabelView(this, "", col_header_bg, col_header_txt), layoutParams);
                        }
                        if (item.getMaxMarks() != null) {
                            row.addView(AppUtil.createLabelView(this, String.valueOf(item.getMaxMarks()), col_header_bg, col_header_txt), layoutParams);
                        } else {
                            row.addView(AppUtil.createLabelView(this, "", col_header_bg, col_header_txt), layoutParams);
                        }
                        if (item.getMarksObtained() != null) {
                            row.addView(AppUtil.createLabelView(this, String.valueOf(item.getMarksObtained()), col_header_bg, col_header_txt), layoutParams);
                        } else {
                            row.addView(AppUtil.createLabelView(this, "", col_header_bg, col_header_txt), layoutParams);
                        }
                        if (item.getGrade() != null) {
                            row.addView(AppUtil.createLabelView(this, String.valueOf(item.getGrade()), col_header_bg, col_header_txt), layoutParams);
                        } else {
                            row.addView(AppUtil.createLabelView(this, "", col_header_bg, col_header_txt), layoutParams);
                        }
                        // Cells of different heights line up on their vertical centers.
                        row.setGravity(Gravity.CENTER_VERTICAL);
                    }

                    // Each row spans the full table width and wraps its height.
                    TableLayout.LayoutParams tl_row_params = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                    if (item != null) tl_data_rows.addView(row, tl_row_params);
                }
            }
        }
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_performance);
        ButterKnife.bind(this);
        setupToolbar();
        loadPerformanceData();
    }
}
