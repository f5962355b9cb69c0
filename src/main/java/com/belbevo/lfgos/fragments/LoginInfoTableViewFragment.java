/*
 * Shows admin login statistics as two tables, one for teachers and one for students. Each table is
 * split into a date column and a values table whose first row holds the category names.
 * showLoginInfo copies the model's series and category arrays into three lists that the fragment
 * keeps, then rebuilds both tables from those lists and decides which table or no-data label to
 * show. initViews creates the lists in onCreateView after the views are bound, so showLoginInfo
 * must run only after that. The no-data labels also act as retry buttons: they read the date range
 * from the host AdminLoginInfoActivity and ask it to load again.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.AdminLoginInfoActivity;
import com.belbevo.lfgos.domains.tables.AdminLoginInfoModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

public class LoginInfoTableViewFragment extends BaseFragment {
    @BindView(R.id.tv_tableHeading_student)
    TextView tv_tableHeading_student;
    @BindView(R.id.tv_tableHeading_teacher)
    TextView tv_tableHeading_teacher;
    @BindView(R.id.tv_noData_teacher)
    TextView tv_noData_teacher;
    @BindView(R.id.tv_noData_student)
    TextView tv_noData_student;
    /**
     * The charts are bound from the shared layout, but initViews hides them, so only the table
     * views ever appear.
     */
    @BindView(R.id.chart_teacher)
    LineChart chart_teacher;
    @BindView(R.id.chart_student)
    LineChart chart_student;

    /**
     * Scroll containers that wrap each table; showLoginInfo shows one only when its login list has
     * entries.
     */
    @BindView(R.id.sv_table_teacher)
    NestedScrollView sv_table_teacher;
    @BindView(R.id.sv_table_student)
    NestedScrollView sv_table_student;

    /**
     * Date column table: a "Date" header row followed by one row per entry of the teacher login
     * list.
     */
    @BindView(R.id.tlColumnsDate_teacher)
    TableLayout tlColumnsDate_teacher;
    /**
     * Values table: a header row of category names followed by one row per entry whose values
     * array is non-empty.
     */
    @BindView(R.id.tlRowName_teacher)
    TableLayout tlRowName_teacher;

    @BindView(R.id.tlColumnsDate_student)
    TableLayout tlColumnsDate_student;
    @BindView(R.id.tlRowName_student)
    TableLayout tlRowName_student;

    /**
     * Set in onAttach. It is cast to Activity for fonts and to AdminLoginInfoActivity by the retry
     * handlers, so the host must be that activity for a retry tap to work.
     */
    private Context context;

    /**
     * Created once in initViews and reused; showLoginInfo clears and refills these lists in place
     * rather than replacing them.
     */
    private ArrayList<AdminLoginInfoModel.AdminLoginInfoData> teacherLogins;
    private ArrayList<AdminLoginInfoModel.AdminLoginInfoData> studentLogins;
    private ArrayList<String> columnNames;


    /**
     * Fills the tables with the given login info,
     * or shows the retry message when there is none.
     */
    public void showLoginInfo(AdminLoginInfoModel loginInfoModel) {
        // A non-null model whose arrays are all null still takes this branch: the lists end up
        // empty, both tables are cleared, and both no-data labels are shown.
        if (loginInfoModel != null) {
            // Clearing before refilling ensures that rows from an earlier call do not linger when
            // the new model leaves an array null.
            columnNames.clear();
            teacherLogins.clear();
            studentLogins.clear();

            if (loginInfoModel.getSeriesArray() != null)
                teacherLogins.addAll(loginInfoModel.getSeriesArray());

            if (loginInfoModel.getStudentSeriesArray() != null)
                studentLogins.addAll(loginInfoModel.getStudentSeriesArray());

            if (loginInfoModel.getCategoryArray() != null)
                columnNames.addAll(loginInfoModel.getCategoryArray());

            // Both fill methods read the lists filled just above, so they must run after the
            // copies.
            fillTeacherTable();
            fillStudentTable();

            // Visibility depends only on the number of series entries. For example, 0 student
            // entries and 5 teacher entries hide the student table and show its label, while the
            // teacher table is shown.
            sv_table_student.setVisibility(studentLogins.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData_student.setVisibility(studentLogins.size() > 0 ? View.GONE : View.VISIBLE);

            sv_table_teacher.setVisibility(teacherLogins.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData_teacher.setVisibility(teacherLogins.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            sv_table_student.setVisibility(View.GONE);
            sv_table_teacher.setVisibility(View.GONE);
            tv_noData_student.setVisibility(View.VISIBLE);
            tv_noData_teacher.setVisibility(View.VISIBLE);
            // Only the null-model path sets the retry text; the non-null path leaves the labels'
            // text as it was.
            tv_noData_teacher.setText(R.string.tap_here_to_retry);
            tv_noData_student.setText(R.string.tap_here_to_retry);
        }
    }

    /**
     * Configures the UI elements and creates the
     * lists used inside the fragment later.
     */
    private void initViews() {
        // Starting state before any data arrives: charts hidden, and both tables and both no-data
        // labels visible until showLoginInfo decides.
        chart_teacher.setVisibility(View.GONE);
        chart_student.setVisibility(View.GONE);
        sv_table_teacher.setVisibility(View.VISIBLE);
        sv_table_student.setVisibility(View.VISIBLE);
        tv_noData_teacher.setVisibility(View.VISIBLE);
        tv_noData_student.setVisibility(View.VISIBLE);

        // context is set in onAttach, which the framework calls before onCreateView, so it is
        // available for the Activity cast here.
        AppUtil.setNarrowBoldFont(tv_tableHeading_student, (Activity) context);
        AppUtil.setNarrowBoldFont(tv_tableHeading_teacher, (Activity) context);
        AppUtil.setNarrowBoldFont(tv_noData_student, (Activity) context);
        AppUtil.setNarrowBoldFont(tv_noData_teacher, (Activity) context);

        // The lists are created only here, after binding; a showLoginInfo call made before
        // onCreateView would find them null.
        columnNames = new ArrayList<>();
        teacherLogins = new ArrayList<>();
        studentLogins = new ArrayList<>();
    }

    /**
     * Fills the teacher table: a header row of column names and one
     * row per entry, plus the date column beside it.
     */
    private void fillTeacherTable() {
        // Colour ints resolved from resources; white and textGray are passed as the two colour
        // arguments to AppUtil.createLabelView.
        int white = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int textGray = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int lastRocknr = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        int firstrow = ResourcesCompat.getColor(getResources(), R.color.black, null);

        // Removing the old rows first makes each call rebuild the table from scratch instead of
        // appending to the previous result.
        tlColumnsDate_teacher.removeAllViews();
        tlRowName_teacher.removeAllViews();

        // Sizes are in pixels: value and date cells are 220x100 with 2px margins, and header cells
        // are 160x120 with 1px margins.
        TableRow.LayoutParams rlp = new TableRow.LayoutParams(220, 100);
        rlp.setMargins(2, 2, 2, 2);

        TableRow.LayoutParams rlpCat = new TableRow.LayoutParams(160, 120);
        rlpCat.setMargins(1, 1, 1, 1);


        // With no category names, neither the header row nor any value row is built, even if
        // logins exist; the date column below is still built.
        if (columnNames.size() > 0) {
            TableRow r = new TableRow(context);
            for (int i = 0; i < columnNames.size(); i++)
                r.addView(AppUtil.createLabelView(context, columnNames.get(i), textGray, white), rlpCat);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tlRowName_teacher.addView(r, lp);

            // Each entry's values array becomes one row of cells, one cell per string. Entries
            // with a null or empty array add no row here, while the date column still adds one for
            // them.
            for (int i = 0; i < teacherLogins.size(); i++) {
                String[] rowData = teacherLogins.get(i).getValues();
                if (rowData != null && rowData.length > 0) {
                    r = new TableRow(context);
                    for (String data : rowData) {
                        r.setGravity(Gravity.CENTER_VERTICAL);
                        r.addView(AppUtil.createLabelView(context, data, white, textGray), rlp);
                    }
                    lp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tlRowName_teacher.addView(r, lp);
                }
            }
        }

        // The loop runs size + 1 times: index 0 is the "Date" header, and index i shows entry i -
        // 1. For example, 3 logins give the rows Date, date0, date1, date2.
        if (teacherLogins.size() > 0)
            for (int i = 0; i <= teacherLogins.size(); i++) {
                TableRow row;
                if (i == 0) {
                    row = new TableRow(context);
                    TextView tv = AppUtil.createLabelView(context, "Date", textGray, white);
                    tv.setGravity(Gravity.CENTER);
                    row.addView(tv, rlpCat);
                } else {
                    row = new TableRow(context);
                    TextView tv = AppUtil.createLabelView(context, (teacherLogins.get(i - 1).getDate()), textGray, white);
                    tv.setGravity(Gravity.CENTER);
                    row.addView(tv, rlp);
                }
                // The header row uses the wider header cell size, while date rows use the value
                // cell size.
                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);                tlColumnsDate_teacher.addView(row, lp);
            }
    }

    /**
     * Runs when the teacher no-data label is tapped. An empty fromDate falls back to six days
     * before today in dd-MM-yyyy format. fromDate only shapes the display label; loadLoginInfo
     * receives toDate and that label.
     */
    @OnClick(R.id.tv_noData_teacher)
    void onRetry() {
        String toDate = ((AdminLoginInfoActivity) context).getToDate();
        String fromDate = ((AdminLoginInfoActivity) context).getFromDate();

        if (fromDate.length() == 0 && fromDate.length() <= 0)
            fromDate = AppUtil.addDaysToToday(-6, "dd-MM-yyyy");

        // Label of the form "From : <fromDate> To <toDate>", handed to the activity together with
        // toDate.
        String date = "From : " + fromDate + " To " + toDate;

        ((AdminLoginInfoActivity) context).loadLoginInfo(toDate, date);
    }

    /**
     * Runs when the student no-data label is tapped and makes the same loadLoginInfo call as
     * onRetry, so either label triggers an identical reload.
     */
    @OnClick(R.id.tv_noData_student)
    void onRetryStudent() {
        String toDate = ((AdminLoginInfoActivity) context).getToDate();
        String fromDate = ((AdminLoginInfoActivity) context).getFromDate();

        if (fromDate.length() == 0 && fromDate.length() <= 0)
            fromDate = AppUtil.addDaysToToday(-6, "dd-MM-yyyy");

        String date = "From : " + fromDate + " To " + toDate;

        ((AdminLoginInfoActivity) context).loadLoginInfo(toDate, date);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_logininfo_chart_and_tableview, container, false);

        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this, fragmentView);
        initViews();

        return fragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building table rows and for the casts to the host activity.
        this.context = context;
    }

    /**
     * Fills the student table the same way as the teacher table.
     */
    private void fillStudentTable() {
        int white = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int textGray = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int lastRocknr = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        int firstrow = ResourcesCompat.getColor(getResources(), R.color.black, null);

        tlColumnsDate_student.removeAllViews();
        tlRowName_student.removeAllViews();

        TableRow.LayoutParams rlp = new TableRow.LayoutParams(220, 100);
        rlp.setMargins(2, 2, 2, 2);

        TableRow.LayoutParams rlpCat = new TableRow.LayoutParams(160, 120);
        rlpCat.setMargins(1, 1, 1, 1);


        if (columnNames.size() > 0) {
            TableRow r = new TableRow(context);
            for (int i = 0; i < columnNames.size(); i++)
                r.addView(AppUtil.createLabelView(context, columnNames.get(i), textGray, white), rlpCat);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tlRowName_student.addView(r, lp);

            for (int i = 0; i < studentLogins.size(); i++) {
                String[] rowData = studentLogins.get(i).getValues();
                if (rowData != null && rowData.length > 0) {
                    r = new TableRow(context);
                    for (String data : rowData) {
                        r.setGravity(Gravity.CENTER_VERTICAL);
                        r.addView(AppUtil.createLabelView(context, data, white, textGray), rlp);
                    }
                    lp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tlRowName_student.addView(r, lp);
                }
            }
        }

        // Builds the student date column with the same size + 1 loop as the teacher one: a "Date"
        // header, then one date per student entry.
        if (studentLogins.size() > 0)
            for (int i = 0; i <= studentLogins.size(); i++) {
                TableRow row;
                if (i == 0) {
                    row = new TableRow(context);
                    TextView tv = AppUtil.createLabelView(context, "Date", textGray, white);
                    tv.setGravity(Gravity.CENTER);
                    row.addView(tv, rlpCat);
                } else {
                    row = new TableRow(context);
                    TextView tv = AppUtil.createLabelView(context, (studentLogins.get(i - 1).getDate()), textGray, white);
                    tv.setGravity(Gravity.CENTER);
                    row.addView(tv, rlp);
                }
                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);                tlColumnsDate_student.addView(row, lp);
            }
    }
}
