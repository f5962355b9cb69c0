/*
 * Draws fee figures as tables built from TableLayout rows. One pair of layouts holds the row-name
 * column and the value grid; a second pair holds the particulars column and its values. The caller
 * hands data to setData, which copies the lists, sets the empty-state and section visibility and
 * calls buildTable. buildTable takes one of two modes, depending on whether the type equals the
 * admin fee string. The lists are created in resetViews during onCreateView, so setData must come
 * after the view exists.
 */
package com.belbevo.lfgos.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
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
import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;

public class FeeTableViewFragment extends BaseFragment {
    /**
     * Also passed with each clickable cell that buildTable creates.
     */
    public static final String TAG = FeeTableViewFragment.class.getSimpleName();
    @BindView(R.id.tlColumnsDate)
    TableLayout tlColumnsDate;
    @BindView(R.id.tlRowName)
    TableLayout tlRowName;
    @BindView(R.id.tlColumnsParticulars)
    TableLayout tlColumnsParticulars;
    @BindView(R.id.tlRowNameParticulasrs)
    TableLayout tlRowNameParticulasrs;
    @BindView(R.id.llTableInfo)
    LinearLayout llTableInfo;
    @BindView(R.id.llTableParticulars)
    LinearLayout llTableParticulars;
    @BindView(R.id.llChart)
    LinearLayout llChart;
    @BindView(R.id.llTable)
    LinearLayout llTable;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Header labels, one per data column: plain category names in admin-fee mode and dd-MM-yyyy
     * dates in the other mode.
     */
    private ArrayList<String> columnLabels;
    private Context context;
    /**
     * Rows for the admin table; in the other mode only their names and last values are used, in
     * the particulars section.
     */
    private ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> adminFees;
    /**
     * Per-day rows, filled only outside admin-fee mode.
     */
    private ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> particularItems;
    private String reportId, reportType;

    /**
     * Rebuilds all four tables from the lists; clearing them first keeps a second setData from
     * appending duplicate rows. Header cells use 160 by 120 pixel params and data cells 220 by
     * 100, so name rows in the left column match the height of the data rows beside them.
     */
    private void buildTable(String title) {

        int white = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int primaryColor = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        int bgColor = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);

        tlColumnsDate.removeAllViews();
        tlRowName.removeAllViews();
        tlColumnsParticulars.removeAllViews();
        tlRowNameParticulasrs.removeAllViews();
        TableRow.LayoutParams params = new TableRow.LayoutParams(220, 100);
        params.setMargins(2, 2, 2, 2);

        TableRow.LayoutParams params1 = new TableRow.LayoutParams(160, 120);
        params1.setMargins(1, 1, 1, 1);

        // With no column labels, no header or data rows are built, though the left name column
        // below is still filled.
        if (columnLabels.size() > 0) {
            TableRow header = new TableRow(context);
            TableRow headerParticulars = new TableRow(context);
            if (title.equalsIgnoreCase(getString(R.string.admin_fee))) {
                for (int i = 0; i < columnLabels.size(); i++) {
                    header.addView(AppUtil.createLabelView(context, columnLabels.get(i), bgColor, white), params1);
                }
            } else {
                // Reformats each dd-MM-yyyy label to day and short month for the header.
                for (int i = 0; i < columnLabels.size(); i++) {
                    String date_ = columnLabels.get(i);
                    String formattedDate = AppUtil.reformatDate(date_, "dd-MM-yyyy", "dd MMM");
                    header.addView(AppUtil.createLabelView(context, formattedDate, bgColor, white), params1);
                }
            }
            // Only the dated mode gets the extra Total header, in both the grid and the
            // particulars section.
            if (!title.equalsIgnoreCase(getString(R.string.admin_fee))) {
                header.addView(AppUtil.createLabelView(context, "Total", bgColor, white), params1);
                headerParticulars.addView(AppUtil.createLabelView(context, "Total", bgColor, white), params1);
            }

            tlRowName.addView(header, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tlRowNameParticulasrs.addView(headerParticulars, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

            if (title.equalsIgnoreCase(getString(R.string.admin_fee))) {
                // Each admin row that has data becomes one row of plain cells; rows whose data is
                // null or empty are skipped here.
                for (int i = 0; i < adminFees.size(); i++) {

                    String[] dataArray = adminFees.get(i).getData();
                    if (dataArray != null && dataArray.length > 0) {
                        TableRow row = new TableRow(context);
                        for (int j = 0; j < dataArray.length; j++) {
                            row.setGravity(Gravity.CENTER_VERTICAL);
                            String data = dataArray[j];
                            View child = AppUtil.createLabelView(context, data, white, bgColor);
                            row.addView(child, params);
                        }
                        tlRowName.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            } else {
                // Each per-day row gets a color from its index via getStatusColor and one
                // clickable cell per value. Each cell is given the report ids, the matching column
                // label, the value and the row name. The values are summed with Integer.parseInt,
                // so {"3","5","2"} ends with a Total cell of 10, and a non-integer value throws
                // NumberFormatException.
                for (int i = 0; i < particularItems.size(); i++) {
                    int color = ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(i), null);

                    String[] dataArray = particularItems.get(i).getData();
                    if (dataArray != null && dataArray.length > 0) {
                        TableRow row = new TableRow(context);
                        int total = 0;
                        for (int j = 0; j < dataArray.length; j++) {
                            row.setGravity(Gravity.CENTER_VERTICAL);
                            String data = dataArray[j];

                            View child = AppUtil.createClickableLabel(context, data, color, white, TAG, reportId, reportType, columnLabels.get(j), data, particularItems.get(i).getName());
                            row.addView(child, params);
                            total += Integer.parseInt(data);
                        }
                        row.addView(AppUtil.createLabelView(context, String.valueOf(total), bgColor, white), params);
                        tlRowName.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    }
                }

                // The particulars section shows only the last value of each admin row.
                for (int i = 0; i < adminFees.size(); i++) {

                    String[] dataArray = adminFees.get(i).getData();
                    if (dataArray != null && dataArray.length > 0) {
                        TableRow row = new TableRow(context);
                        View child = AppUtil.createLabelView(context, dataArray[dataArray.length - 1], bgColor, white);
                        row.addView(child, params);
                        tlRowNameParticulasrs.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        }

        // Left column: index 0 is the header cell and index i shows the name of row i - 1, hence
        // the loop runs to size inclusive. Two rows give three cells: Date, then the two names.
        if (title.equalsIgnoreCase(getString(R.string.admin_fee))) {
            if (adminFees.size() > 0) {
                for (int i = 0; i <= adminFees.size(); i++) {
                    TableRow row = null;
                    if (i == 0) {
                        row = new TableRow(context);
                        TextView child = AppUtil.createLabelView(context, "Date", bgColor, white);
                        child.setGravity(Gravity.CENTER);
                        row.addView(child, params1);
                    } else {
                        row = new TableRow(context);
                        TextView child = AppUtil.createLabelView(context, adminFees.get(i - 1).getName(), bgColor, white);
                        child.setGravity(Gravity.CENTER);
                        row.addView(child, params);
                    }
                    tlColumnsDate.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        } else {
            if (particularItems.size() > 0) {
                for (int i = 0; i <= particularItems.size(); i++) {

                    // At i == 0 this maps to index -1, but that color is only applied to the name
                    // rows from i == 1.
                    int color = ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(i - 1), null);

                    TableRow row1 = null;
                    TableRow row2 = null;
                    if (i == 0) {
                        row1 = new TableRow(context);
                        TextView child1 = AppUtil.createLabelView(context, "Date", bgColor, white);
                        child1.setGravity(Gravity.CENTER);
                        row1.addView(child1, params1);

                        row2 = new TableRow(context);
                        TextView child2 = AppUtil.createLabelView(context, "Particulars", bgColor, white);
                        child2.setGravity(Gravity.CENTER);
                        row2.addView(child2, params1);
                    } else {
                        row1 = new TableRow(context);
                        TextView child1 = AppUtil.createLabelView(context, particularItems.get(i - 1).getName(), color, white);
                        child1.setGravity(Gravity.CENTER);
                        row1.addView(child1, params);

                        // The particulars column gets a name only while admin rows remain, so it
                        // stops at the adminFees count even when there are more per-day rows.
                        if (i <= adminFees.size()) {
                            row2 = new TableRow(context);
                            TextView child2 = AppUtil.createLabelView(context, adminFees.get(i - 1).getName(), color, white);
                            child2.setGravity(Gravity.CENTER);
                            row2.addView(child2, params);
                        }
                    }
                    tlColumnsDate.addView(row1, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    if (row2 != null) {
                        tlColumnsParticulars.addView(row2, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        }
    }

    /**
     * Shows the table and hides the chart, and creates the empty lists that setData later clears
     * and refills.
     */
    private void resetViews() {
        llChart.setVisibility(View.GONE);
        llTable.setVisibility(View.VISIBLE);
        columnLabels = new ArrayList<>();
        adminFees = new ArrayList<>();
        particularItems = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fee_chart_and_tableview, container, false);
        ButterKnife.bind(this, view);
        resetViews();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Must be called after onCreateView, since it uses the bound views and the lists made in
     * resetViews. type is compared case-insensitively with the admin fee string to pick the mode,
     * and is passed on to buildTable as its title.
     */
    public void setData(AdminFeeAdmissionArray data, String type,String reportId , String reportType) {
        if (data != null) {
            columnLabels.clear();
            adminFees.clear();
            particularItems.clear();
            this.reportId = reportId;
            this.reportType = reportType;

            adminFees.addAll(data.getAdmissionArray());

            if (type.equalsIgnoreCase(getString(R.string.admin_fee))) {
                columnLabels.addAll(data.getCategoryArray());
            } else {
                columnLabels.addAll(data.getCategoryArrayNew());
                particularItems.addAll(data.getAdmissionArrayPerDay());
            }

            // An empty label list shows the no-data text and hides the table section, yet
            // buildTable still runs and fills the left name column.
            tv_noData.setVisibility((columnLabels.size() > 0) ? View.GONE : View.VISIBLE);

            llTableInfo.setVisibility((columnLabels.size() > 0) ? View.VISIBLE : View.GONE);
            llTableParticulars.setVisibility((particularItems.size() > 0) ? View.VISIBLE : View.GONE);

            buildTable(type);

        } else {
            // A null payload shows the retry text; the lists and the tables already built are left
            // as they were.
            tv_noData.setVisibility(View.VISIBLE);
            llTableInfo.setVisibility(View.GONE);
            llTableParticulars.setVisibility(View.GONE);
            tv_noData.setText(R.string.tap_here_to_retry);

        }
    }
}
