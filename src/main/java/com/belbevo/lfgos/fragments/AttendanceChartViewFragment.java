/*
 * Shows one day's attendance as a grouped bar chart with one group per department. onAttach keeps
 * the host context, onCreate creates the lists and the default date, and onCreateView binds the
 * views and asks DatabaseOperations for the stored attendance record. The fragment passes itself
 * as the LocalDatabase callback, so the result arrives in onDataLoaded. onDataLoaded parses the
 * record's JSON with Gson and fills the chart list and the table list, then drawChart builds four
 * bar series per department from the chart list. loadAttendance repeats the load for another date
 * along the same path.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AdminAttendanceModel;
import com.belbevo.lfgos.domains.tables.AdminAttendance;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.ValueFormate;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AttendanceChartViewFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

    private static final String TAG = "AttendanceChartViewFragment";
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.llChart)
    LinearLayout llChart;
    @BindView(R.id.llTable)
    LinearLayout llTable;
    /**
     * chartData feeds the bars. tableData takes the absent list from the same JSON. Both are
     * created in onCreate and cleared and refilled on every load.
     */
    private List<AdminAttendanceModel.AdminAttendanceData> chartData, tableData;
    private Context context;
    private String currentDate;

    public static AttendanceChartViewFragment newInstance() {
        return new AttendanceChartViewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
        View rootView = layoutInflater.inflate(R.layout.fragment_chart_and_tableview, container, false);
        ButterKnife.bind(this, rootView);
        // The shared layout has a chart area and a table area, and this fragment shows only the
        // chart area.
        llChart.setVisibility(View.VISIBLE);
        llTable.setVisibility(View.GONE);
        // currentDate is already set because onCreate runs before onCreateView.
        DatabaseOperations.executeLoad(this, R.string.getAdminAttendanceData, currentDate);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so drawChart can cast it to Activity to get typefaces.
        this.context = context;
    }

    @Override
    public void onDataLoaded(List<?> data, Object _id) {
        // Clearing first means a repeated load replaces the old rows instead of adding to them.
        tableData.clear();
        chartData.clear();
        if (data != null && data.size() > 0) {
            // Only an AdminAttendance first row is read. Rows of any other class leave both lists
            // empty and leave the chart as it was.
            if (data.get(0).getClass() == AdminAttendance.class) {
                AdminAttendance model = (AdminAttendance) data.get(0);
                String jsonData = model.getAttendanceData();
                // The whole attendance payload is one JSON string in the first row. Gson returns
                // null for a null or empty string, and the null check below handles that case.
                AdminAttendanceModel adminAttendanceModel = new Gson().fromJson(jsonData, AdminAttendanceModel.class);
                if (adminAttendanceModel != null) {
                    tableData.addAll(adminAttendanceModel.getAbsentArray());
                    chartData.addAll(adminAttendanceModel.getDepartmentDataArray());
                    // If there are no department rows, the chart is not redrawn and keeps its
                    // previous drawing.
                    if (chartData.size() > 0) {
                        drawChart();
                    }
                }
            }
        } else {
            // The chart is cleared only when the load returns no rows at all.
            barChart.clear();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tableData = new ArrayList<>();
        chartData = new ArrayList<>();
        // The date has a two-digit day, a two-digit month and a four-digit year, joined by
        // hyphens. It is used as the first load key.
        currentDate = AppUtil.formatNow("dd-MM-yyyy");
    }

    /**
     * Reloads for another date in the same format. The result comes back through onDataLoaded like
     * the first load.
     */
    public void loadAttendance(String date) {
        DatabaseOperations.executeLoad(this, R.string.getAdminAttendanceData, date);
    }

    public void drawChart() {
        barChart.setDescription("");
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals0 = new ArrayList<>();
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        ArrayList<BarEntry> yVals3 = new ArrayList<>();
        // Each department i adds one entry at x index i to each of the four series and one label
        // at position i in xVals, so the bars and their labels stay aligned.
        for (int i = 0; i < chartData.size(); i++) {
            String present = chartData.get(i).getPresent();
            String absent = chartData.get(i).getAbsent();
            String halfDay = chartData.get(i).getHalfDay();
            String totalTeacher = chartData.get(i).getTeacherCount();
            String departmentName = chartData.get(i).getDepartmentName();
            float value1 = 0f;
            float value2 = 0f;
            float value3 = 0f;
            float value4 = 0f;

            // A null count becomes 0. A string that is not a number makes Float.parseFloat throw
            // NumberFormatException.
            if (present != null) {
                value1 = Float.parseFloat(present);
            }
            if (absent != null) {
                value2 = Float.parseFloat(absent);
            }
            if (halfDay != null) {
                value3 = Float.parseFloat(halfDay);
            }
            if (totalTeacher != null) {
                value4 = Float.parseFloat(totalTeacher);
            }

            // For example, present "12", absent null, halfDay "1.5" and teacherCount "20" at i = 0
            // give bars of 12, 0, 1.5 and 20 at x index 0.
            yVals0.add(new BarEntry(value1, i));
            yVals1.add(new BarEntry(value2, i));
            yVals2.add(new BarEntry(value3, i));
            yVals3.add(new BarEntry(value4, i));
            // An empty label is still added so xVals keeps one entry per department.
            if (departmentName == null) {
                departmentName = "";
            }
            xVals.add(departmentName);
        }


        // One formatter instance is shared by all four series.
        ValueFormate valueFormate = new ValueFormate();

        BarDataSet set1 = new BarDataSet(yVals0, "Present");
        set1.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        set1.setValueFormatter(valueFormate);
        set1.setValueTextSize(10f);

        BarDataSet set2 = new BarDataSet(yVals1, "Absent");
        set2.setColor(ResourcesCompat.getColor(getResources(), R.color.deep_orange_900, null));
        set2.setValueFormatter(valueFormate);
        set2.setValueTextSize(10f);

        BarDataSet set3 = new BarDataSet(yVals2, "Half day");
        set3.setColor(ResourcesCompat.getColor(getResources(), R.color.yellow_900, null));
        set3.setValueFormatter(valueFormate);
        set3.setValueTextSize(10f);

        BarDataSet set4 = new BarDataSet(yVals3, "Total");
        set4.setColor(ResourcesCompat.getColor(getResources(), R.color.light_blue_a700, null));
        set4.setValueFormatter(valueFormate);
        set4.setValueTextSize(10f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        dataSets.add(set4);

        // Four data sets over the same x labels are drawn as a group of four bars per department.
        BarData data = new BarData(xVals, dataSets);
        barChart.setData(data);
        barChart.invalidate();

        Legend l = barChart.getLegend();
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);
        l.setTypeface(AppUtil.getRegularTypeface((Activity) context));

        XAxis xAxis = barChart.getXAxis();
        xAxis.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setTextSize(10f);

        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        // LargeValueFormatter shortens large axis values, for example 1500 becomes 1.5k.
        yAxis.setValueFormatter(new LargeValueFormatter());
        yAxis.setDrawGridLines(false);
        // Leaves 25 percent headroom above the tallest bar so its value text fits.
        yAxis.setSpaceTop(25f);

        YAxis rYAxis = barChart.getAxisRight();
        // Only the left axis is shown, so the scale is not drawn twice.
        rYAxis.setEnabled(false);
    }
}
