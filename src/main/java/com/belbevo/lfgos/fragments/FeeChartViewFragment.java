/*
 * Draws fee figures as a line chart, one line per fee series, over x labels taken from the
 * category array. onCreateView binds the views, and resetState creates empty label and series
 * lists. setFeeData has to come after that, since it clears and refills those lists, builds the
 * chart in setupChart and switches between the chart and the no-data label. A null input hides the
 * chart and shows a retry prompt instead.
 */
package com.belbevo.lfgos.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo;
import com.belbevo.lfgos.utils.AppUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class FeeChartViewFragment extends Fragment {

    private Context context;

    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.llChart)
    LinearLayout llChart;
    @BindView(R.id.llTable)
    LinearLayout llTable;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    private ArrayList<String> xLabels;
    private ArrayList<AdminFeeAdmissionArrayInfo> feeItems;

    /**
     * Turns one series of numeric strings into a line where each value's x index is its position,
     * with line, circles and fill all in the given color resource; for example, ["10","25"] gives
     * entries (10, 0) and (25, 1). A non-numeric string throws NumberFormatException.
     */
    private LineDataSet createDataSet(String[] dataValues, String colorName, int colorValue) {
        ArrayList<Entry> data = new ArrayList<>();
        if (dataValues.length > 0)
            for (int j = 0; j < dataValues.length; j++) {
                data.add(new Entry(Float.parseFloat(dataValues[j]), j));
            }
        LineDataSet set = new LineDataSet(data, colorName);
        set.setCircleColor(ResourcesCompat.getColor(getResources(), colorValue, null));
        set.setColor(ResourcesCompat.getColor(getResources(), colorValue, null));
        set.setFillColor(ResourcesCompat.getColor(getResources(), colorValue, null));
        set.setLineWidth(3.f);
        set.setCircleRadius(4.f);
        set.setDrawCircles(true);
        set.setValueTextSize(9.f);

        set.setDrawValues(false);
        set.setFormSize(5.f);
        return set;
    }

    /**
     * Starts with the chart area visible but the chart and table hidden, and gives xLabels and
     * feeItems fresh empty lists that setFeeData later clears and refills.
     */
    private void resetState() {
        llChart.setVisibility(View.VISIBLE);
        llTable.setVisibility(View.GONE);
        chart.setVisibility(View.GONE);
        xLabels = new ArrayList<>();
        feeItems = new ArrayList<>();
    }

    private void setupChart() {
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        // Series with null data are skipped, but colors still follow the index i, so a skipped
        // series leaves its color unused.
        if (feeItems.size() > 0)
            for (int i = 0; i < feeItems.size(); i++) {
                String[] dataValues = feeItems.get(i).getData();
                if (dataValues != null)
                    lineDataSets.add(createDataSet(dataValues, feeItems.get(i).getName(), AppUtil.getStatusColor(i)));
            }
        // Each entry's x index points into xLabels, so the labels and the series values are
        // matched by position.
        LineData dataToSet = new LineData(xLabels, lineDataSets);
        chart.setData(dataToSet);

        Legend legend = chart.getLegend();
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);
        legend.setForm(Legend.LegendForm.LINE);

        chart.setDescription("");
        chart.setNoDataTextDescription("You need to provide data for the chart.");

        chart.setTouchEnabled(true);

        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        // Only the left y axis is drawn, with dashed grid lines, and the x labels sit below the
        // chart.
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = chart.getAxisLeft();

        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // The y values rise in over 2500 ms with ease-in-out, and invalidate asks for an immediate
        // redraw.
        chart.animateY(2500, Easing.EasingOption.EaseInOutQuart);
        chart.invalidate();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fee_chart_and_tableview, container, false);
        ButterKnife.bind(this, view);
        resetState();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * feeType matching the admin_fee string, ignoring case, picks the admission array, and any
     * other value picks the per-day array; calling this before onCreateView fails because the
     * lists do not exist yet.
     */
    public void setFeeData(AdminFeeAdmissionArray output, String feeType) {
        if (output != null) {
            xLabels.clear();
            feeItems.clear();
            if (feeType.equalsIgnoreCase(getString(R.string.admin_fee)))
                feeItems.addAll(output.getAdmissionArray());
            else
                feeItems.addAll(output.getAdmissionArrayPerDay());
            xLabels.addAll(output.getCategoryArray());
            setupChart();
            // Visibility follows only the label count, so series with no labels still leave the
            // chart hidden and the no-data label shown.
            chart.setVisibility(xLabels.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility(xLabels.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            chart.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
            // Only this branch changes the label's text, so an empty label list keeps whatever
            // text the label already had.
            tv_noData.setText(R.string.tap_here_to_retry);
        }
    }
}
