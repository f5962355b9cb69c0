/*
 * Shows an employee's leave balance as a two-part table: row labels on the left, and on the right
 * one column per leave type plus a Total column. onCreateView binds the views and calls
 * fetchLeaveBalance, which asks TeacherLeavePresenter to load leaves for the id stored under
 * EmployeeId, with this fragment as listener. The response JSON string is handled in
 * onCommonActionWithData: it is parsed into leaveData and leaveTypes, a Total type is appended,
 * and buildTable draws the table. Each row's values are read from leaveData under a key that the
 * presenter maps from the row label.
 */
package com.belbevo.lfgos.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.DefaultModel;
import com.belbevo.lfgos.presenter.TeacherLeavePresenter;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  This fragment is for Employee.
 *  Shows the leave balance of the employee as a table
 */
public class BalanceLeaveTeacherFragment extends BaseFragment implements Listeners.CommonListener {

    private static final String TAG = BalanceLeaveTeacherFragment.class.getSimpleName();
    private Context context;
    private TeacherLeavePresenter presenter;
    /**
     * Leave types parsed from leaveTypeArray plus an appended Total entry with server id -1; their
     * order fixes the column order and the position of each value.
     */
    private List<DefaultModel> leaveTypes;
    /**
     * Left-hand row labels; the presenter maps each one to a key in leaveData.
     */
    private List<String> leaveTypeLabels;
    /**
     * The whole parsed response; null until the first response arrives.
     */
    private JSONObject leaveData;

    @BindView(R.id.tl_days_rows) TableLayout tl_days_rows;
    @BindView(R.id.tl_columns) TableLayout tl_columns;
    @BindView(R.id.sv_table) ScrollView sv_table;
    @BindView(R.id.tvNoData) TextView tvNoData;

    public BalanceLeaveTeacherFragment() {
    }

    private void fetchLeaveBalance() {
        // leaveTypes starts empty, so a response without leaveTypeArray ends with the no-data
        // text.
        leaveTypes = new ArrayList<>();
        leaveTypeLabels = new ArrayList<>();
        leaveTypeLabels.add("Previous Balance Leaves");
        leaveTypeLabels.add("Current Months Leaves");
        leaveTypeLabels.add("Avail Leaves");
        leaveTypeLabels.add("Future Leave Applied");
        leaveTypeLabels.add("Balance Leaves");
        int staff_id = PreferenceService.getInstance().getInt("EmployeeId");
        presenter = new TeacherLeavePresenter(context);
        presenter.setListener(this);
        // This fragment is the presenter's listener, and the response JSON is handled in
        // onCommonActionWithData.
        presenter.loadLeaves(context, String.valueOf(staff_id));
    }

    /**
     * Create Dynamic horizontal/vertical expandable tables
     * First Table containing the row labels of the leave balances
     * Second Table containing all leave types and total as columns with their values
     */
    private void buildTable() {
        int tbl_header_bkg = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int tbl_row_bkg = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int tbl_parent_item_bkg = AppUtil.getPrimaryColor(context);
        int tbl_child_item_bkg = ResourcesCompat.getColor(getResources(), R.color.black, null);
        try {
            // Both tables are emptied so a rebuild replaces the rows instead of appending to them.
            tl_days_rows.removeAllViews();
            tl_columns.removeAllViews();
            TableRow tbrow;

            // Nothing is drawn without leave types; the visibility set at the end then shows the
            // no-data text.
            if (leaveTypes.size() > 0) {

                // first table and first row
                TableRow rowHeaders = new TableRow(context);
                TextView tv1, tv2;

                /** Width and height of the row cells */
                TableRow.LayoutParams trParamRowWidth = new TableRow.LayoutParams(220, 200);
                // Value cells are 220×200 px and header cells 160×100 px; the left labels use the
                // same params as the right side so the rows line up.
                trParamRowWidth.setMargins(2, 2, 2, 2);

                /** Width and height of the header cells */
                TableRow.LayoutParams trParamColWidth = new TableRow.LayoutParams(160, 100);
                trParamColWidth.setMargins(1, 1, 1, 1);

                // Right-hand header row: one cell per leave type name, with Total last.
                for (int c = 0; c < leaveTypes.size(); c++) {
                    TextView tvRow = AppUtil.createLabelView(context, leaveTypes.get(c).getName(), tbl_parent_item_bkg, tbl_header_bkg);
                    rowHeaders.addView(tvRow, trParamColWidth);
                }
                tl_days_rows.addView(rowHeaders, new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                if (leaveTypeLabels.size() > 0) {
                    // Runs leaveTypeLabels.size() + 1 = 6 times. r = 0 adds the "Leaves" header on
                    // the left; r = 1..5 each add a label on the left and a value row on the
                    // right.
                    for (int r = 0; r <= leaveTypeLabels.size(); r++) {
                        if (r == 0) {
                            tbrow = new TableRow(context);
                            tv1 = AppUtil.createLabelView(context, "Leaves", tbl_parent_item_bkg, tbl_header_bkg);
                            tv1.setGravity(Gravity.CENTER);
                            tbrow.addView(tv1, trParamColWidth);
                        } else {
                            tbrow = new TableRow(context);
                            tv2 = AppUtil.createLabelView(context, leaveTypeLabels.get(r - 1), tbl_parent_item_bkg, tbl_header_bkg);
                            tv2.setGravity(Gravity.CENTER);
                            tbrow.addView(tv2, trParamRowWidth);
                        }
                        // dynamically adding tablerows
                        tl_columns.addView(tbrow, new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));


                        /** Start Values */
                        if (r != 0) {
                            List<String> leaveValues = new ArrayList<>();
                            TableRow rowItems = new TableRow(context);
                            leaveValues.clear();
                            if (leaveData != null) {
                                // The trimmed label is mapped to a key. An empty key, or one not
                                // in leaveData, leaves the row's values empty, and the default
                                // values below are used.
                                String key = presenter.getLeaveObjectKey(leaveTypeLabels.get(r - 1).trim());
                                if (key.length() > 0 && leaveData.has(key)) {
                                    JSONObject jsonObject = leaveData.getJSONObject(key);
                                    // The positions in leaveValues are then treated as matching
                                    // the positions in leaveTypes.
                                    leaveValues.addAll(presenter.extractLeaveValues(jsonObject, leaveTypes));
                                    // Deduct the future applied leaves from the balance
                                    if (key.equalsIgnoreCase("employee_closing_balance_Obj")) {
                                        JSONObject futureLeaveObj = leaveData.getJSONObject("employee_future_leave_app_obj");
                                        Iterator<String> iterable = futureLeaveObj.keys();
                                        int index = 0;
                                        while (iterable.hasNext()) {
                                            String leaveTypeId = iterable.next();
                                            index = 0;
                                            for (int j = 0; j < leaveTypes.size(); j++) {
                                                if (leaveTypeId.equalsIgnoreCase(String.valueOf(leaveTypes.get(j).getServerId()))) {
                                                    // The amount is read through its string form, so
                                                    // both numbers and numeric strings parse.
                                                    float deduct = Float.parseFloat(String.valueOf(futureLeaveObj.get(leaveTypeId)));
                                                    leaveValues.set(index, String.valueOf(Float.parseFloat(leaveValues.get(index)) - deduct));
                                                    break;
                                                }
                                                index = index + 1;
                                            }
                                        }
                                    }
                                }
                            }
                            // If No Data Available then set default values
                            List<String> values = new ArrayList<>();
                            // With no values for the row, the presenter supplies defaults for the
                            // leave types; otherwise the values go through presenter.appendTotal
                            // to match the Total column.
                            if (leaveValues.size() == 0) values.addAll(presenter.buildDefaultValues(leaveTypes));
                            else values.addAll(presenter.appendTotal(leaveValues));

                            for (int c = 0; c < values.size(); c++) {
                                rowItems.setGravity(Gravity.CENTER_VERTICAL);
                                TextView tvRow = AppUtil.createLabelView(context,
                                        presenter.formatToTwoDecimals(values.get(c)), tbl_header_bkg, tbl_row_bkg);
                                rowItems.addView(tvRow, trParamRowWidth);
                            }
                            tl_days_rows.addView(rowItems, new TableLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    }
                }
            }
            // Final visibility depends only on whether leave types exist, replacing what
            // onCommonActionWithData set before calling buildTable.
            tvNoData.setVisibility(leaveTypes.size() > 0 ? View.GONE : View.VISIBLE);
            sv_table.setVisibility(leaveTypes.size() > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_balance_leave_teacher, container, false);
        ButterKnife.bind(this, view);
        // Loading starts only after binding, because the response handler draws into the bound
        // views.
        fetchLeaveBalance();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCommonAction(Object arg) {
        //Not used just placeholder for implementation
    }

    @Override
    public void onCommonActionWithData(Object arg, Object metaData) {
        // arg is expected to be the response JSON string; a null arg changes nothing.
        String myDataString = (String) arg;
        if (myDataString != null) {
            try {
                leaveData = new JSONObject(myDataString);
                // Without leaveTypeArray, leaveTypes keeps its previous list, which on the first
                // response is the empty list from fetchLeaveBalance.
                if (leaveData.has("leaveTypeArray")) {
                    JSONArray leavesArray = leaveData.getJSONArray("leaveTypeArray");
                    leaveTypes = presenter.parseDefaultModels(leavesArray);
                }
                // Total is appended only when real types exist, so an empty list still leads to
                // the no-data text.
                if (leaveTypes.size() > 0) {
                    //Add manually Total field for last column as additional
                    DefaultModel leaveTypesModel = new DefaultModel();
                    leaveTypesModel.setName("Total");
                    leaveTypesModel.setServerId(-1);
                    leaveTypes.add(leaveTypesModel);
                }
                // Shown up front; buildTable then resets both by whether leaveTypes is empty.
                tvNoData.setVisibility(View.GONE);
                sv_table.setVisibility(View.VISIBLE);
                buildTable();
            } catch (JSONException e) {
                // A parse failure is printed and the table is not rebuilt.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
