/*
 * Shows one day's admin attendance from the local database as a two-part department table plus a
 * list of absent staff. onCreateView and loadAttendanceForDate both call
 * DatabaseOperations.executeLoad with this fragment as listener, and the result is handled in
 * onDataLoaded. onDataLoaded resets every view, parses the stored JSON into absentList and
 * departmentList, then calls buildTables and sets visibility. Both lists are created once in
 * onCreate and absentAdapter holds the same absentList, so they are cleared and refilled in place
 * rather than replaced.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AttendanceTableViewAbsentAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AdminAttendanceModel;
import com.belbevo.lfgos.domains.tables.AdminAttendance;
import com.belbevo.lfgos.utils.AppUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AttendanceTableViewFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

    private static final String TAG = AttendanceTableViewFragment.class.getSimpleName();
    private Context context;
    /**
     * Date of the data shown, in dd-MM-yyyy; it starts as today and is changed by
     * loadAttendanceForDate.
     */
    private String selectedDate;
    /**
     * Shared with absentAdapter, so it is only changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<AdminAttendanceModel.AdminAttendanceData> absentList;
    private AttendanceTableViewAbsentAdapter absentAdapter;
    /**
     * One entry per department; buildTables reads both the names and the counts from it.
     */
    private List<AdminAttendanceModel.AdminAttendanceData> departmentList;

    @BindView(R.id.llChart)
    LinearLayout llChart;
    @BindView(R.id.llTable)
    LinearLayout llTable;
    @BindView(R.id.llRecyclerView)
    LinearLayout llRecyclerView;
    @BindView(R.id.tlColumnsStatus)
    TableLayout tlColumnsStatus;
    @BindView(R.id.tlRowDepartment)
    TableLayout tlRowDepartment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tvAbsentStatusDate)
    TextView tvAbsentStatusDate;

    public AttendanceTableViewFragment() {
    }

    /**
     * Create Dynamic horizontal/vertical expandable tables
     * First Table containing the Department column
     * Second Table containing columns: Total Staff | Present | Absent | Half Day and the row values
     */
    private void buildTables() {
        int tbl_header_bkg = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int tbl_row_bkg = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int tbl_department_parent_item_bkg = AppUtil.getPrimaryColor(context);
        int tbl_department_child_item_bkg = ResourcesCompat.getColor(getResources(), R.color.black, null);
        // Both tables are emptied first so a rebuild replaces the rows instead of appending to
        // them.
        tlColumnsStatus.removeAllViews();
        tlRowDepartment.removeAllViews();

        List<String> columns = new ArrayList<>();
        columns.add("Total Staff");
        columns.add("Present");
        columns.add("Absent");
        columns.add("Half Day");
        // Department names in list order; table row r uses items.get(r - 1).
        List<String> items = new ArrayList<>();
        for (AdminAttendanceModel.AdminAttendanceData data : departmentList) {
            items.add(data.getDepartmentName());
        }

        TableRow tbrow;
        TableRow rowHeaders = new TableRow(context);
        TextView tv1, tv2, tv3, tv4, tv5, tv6;

        /** Width and height of the row cells */
        TableRow.LayoutParams trParamRowWidth = new TableRow.LayoutParams(220, 100);
        // Row cells are 220×100 px with 2 px margins and header cells are 160×120 px with 1 px
        // margins; these are raw pixels, not dp.
        trParamRowWidth.setMargins(2, 2, 2, 2);

        /** Width and height of the header cells */
        TableRow.LayoutParams trParamColWidth = new TableRow.LayoutParams(160, 120);
        trParamColWidth.setMargins(1, 1, 1, 1);

        /** Static header columns */
        for (int c = 0; c < columns.size(); c++) {
            // Row 0 of the right-hand table holds the four column headers.
            TextView tvRow = AppUtil.createLabelView(context, columns.get(c), tbl_row_bkg, tbl_header_bkg);
            rowHeaders.addView(tvRow, trParamColWidth);
        }
        tlRowDepartment.addView(rowHeaders, new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        /**
         * Department rows from the attendance data
         */
        if (departmentList.size() > 0) {
            // Runs departmentList.size() + 1 times. r = 0 adds the "Department" header cell on the
            // left; each r ≥ 1 adds department r - 1's name on the left and its four counts on the
            // right. With 3 departments r runs 0..3, giving 4 rows on each side. Header cells on
            // both sides use the 120 px header height and data cells the 100 px row height, so the
            // rows line up.
            for (int r = 0; r <= departmentList.size(); r++) {
                if (r == 0) {
                    tbrow = new TableRow(context);
                    tv1 = AppUtil.createLabelView(context, "Department", tbl_department_parent_item_bkg, tbl_header_bkg);
                    tv1.setGravity(Gravity.CENTER);
                    tbrow.addView(tv1, trParamColWidth);
                } else {
                    tbrow = new TableRow(context);
                    tv2 = AppUtil.createLabelView(context, items.get(r - 1), tbl_department_parent_item_bkg, tbl_header_bkg);
                    tv2.setGravity(Gravity.CENTER);
                    tbrow.addView(tv2, trParamRowWidth);
                }
                // dynamically adding tablerows
                tlColumnsStatus.addView(tbrow, new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));


                /** Department row values */
                if (r != 0) {
                    tbrow.setGravity(Gravity.CENTER_VERTICAL);
                    AdminAttendanceModel.AdminAttendanceData departmentData = departmentList.get(r - 1);
                    // Counts are strings in the model and are shown as they are.
                    String totalStaff = departmentData.getTeacherCount();
                    String present = departmentData.getPresent();
                    String absent = departmentData.getAbsent();
                    String halfDay = departmentData.getHalfDay();

                    TableRow rowItems = new TableRow(context);
                    tv3 = AppUtil.createLabelView(context, totalStaff, tbl_header_bkg, tbl_row_bkg);
                    tv4 = AppUtil.createLabelView(context, present, tbl_header_bkg, tbl_row_bkg);
                    tv5 = AppUtil.createLabelView(context, absent, tbl_header_bkg, tbl_row_bkg);
                    tv6 = AppUtil.createLabelView(context, halfDay, tbl_header_bkg, tbl_row_bkg);

                    //Set the parameters for height and width for each view
                    rowItems.addView(tv3, trParamRowWidth);
                    rowItems.addView(tv4, trParamRowWidth);
                    rowItems.addView(tv5, trParamRowWidth);
                    rowItems.addView(tv6, trParamRowWidth);

                    // Each value row goes into the right-hand table, below the header row added
                    // before the loop.
                    tlRowDepartment.addView(rowItems, new TableLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    public static AttendanceTableViewFragment newInstance() {
        return new AttendanceTableViewFragment();
    }

    /**
     * initialize RecyclerView with Linear Manager for vertical
     * list of Absent Employees
     */
    private void setupRecyclerView() {
        // The adapter wraps absentList itself, so later clear, addAll and notifyDataSetChanged
        // calls update the list on screen.
        absentAdapter = new AttendanceTableViewAbsentAdapter(context, absentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(absentAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout has both a chart section and a table section; this page hides the chart and
        // shows the table.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_chart_and_tableview, container, false);
        ButterKnife.bind(this, view);
        llChart.setVisibility(View.GONE);
        llTable.setVisibility(View.VISIBLE);
        // The context is cast to Activity here, so the host must be an Activity.
        tv_noData.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        setupRecyclerView();
        // The first load uses selectedDate, which is today unless loadAttendanceForDate changed it
        // before this view was created.
        DatabaseOperations.executeLoad(this, R.string.getAdminAttendanceData, selectedDate);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Called when the admin attendance of the selected date is loaded from the database.
     * The stored JSON is parsed to fill the department table
     * and the list of absent employees
     */
    @Override
    public void onDataLoaded(List<?> data, Object arg) {
        // Everything is reset to the no-data state first. An empty, unparsable or unexpected
        // result therefore leaves empty tables and the no-data text instead of the previous date's
        // figures.
        absentList.clear();
        departmentList.clear();
        absentAdapter.notifyDataSetChanged();
        tlColumnsStatus.removeAllViews();
        tlRowDepartment.removeAllViews();
        tvAbsentStatusDate.setVisibility(View.GONE);
        llRecyclerView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
        if (data != null && data.size() > 0) {
            // Only the first row is used, and only when it is an AdminAttendance; anything else
            // keeps the no-data state.
            if (data.get(0).getClass() == AdminAttendance.class && data.size() > 0) {
                String jsonData = ((AdminAttendance) data.get(0)).getAttendanceData();
                // Parses the JSON that AttendanceFragment saved from the server response; Gson
                // returns null for an empty string, which skips the block.
                AdminAttendanceModel resource = new Gson().fromJson(jsonData, AdminAttendanceModel.class);
                if (resource != null) {
                    absentList.addAll(resource.getAbsentArray());
                    departmentList.addAll(resource.getDepartmentDataArray());
                    // Tables are built only when there are departments; otherwise both stay empty
                    // from the reset.
                    if (departmentList.size() > 0)
                        buildTables();
                    String text = "Attendance Status of: " + selectedDate;
                    tvAbsentStatusDate.setText(text);
                    // The absent section and the no-data text exclude each other. With 2 absentees
                    // the date label and the list are shown and tv_noData is hidden; with 0, only
                    // tv_noData shows, even when the department table has rows.
                    tvAbsentStatusDate.setVisibility(absentList.size() > 0 ? View.VISIBLE : View.GONE);
                    llRecyclerView.setVisibility(absentList.size() > 0 ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(absentList.size() > 0 ? View.VISIBLE : View.GONE);
                    tv_noData.setVisibility(absentList.size() > 0 ? View.GONE : View.VISIBLE);
                    absentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created here, before onCreateView builds the adapter over absentList.
        absentList = new ArrayList<>();
        departmentList = new ArrayList<>();
        selectedDate = AppUtil.formatNow("dd-MM-yyyy");
    }

    public void loadAttendanceForDate(String date) {
        // Called by the parent after a new fetch has been saved; the stored date feeds the status
        // label that onDataLoaded sets.
        this.selectedDate = date;
        DatabaseOperations.executeLoad(this, R.string.getAdminAttendanceData, date);
    }
}
