package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.ValueFormate;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;

/**
 * Shows one line chart per list entry in a RecyclerView and configures its axes on each bind. The
 * context is captured in onCreateViewHolder and cast to Activity to fetch the regular typeface for
 * the axis labels. Chart data comes from createChartData and is applied only when non-null, while
 * the X-axis animation runs either way. The row count follows the size of items.
 */
public class AdminFeeChartAdapter extends RecyclerView.Adapter<AdminFeeChartAdapter.ViewHolder> {

    private ArrayList<String> items = new ArrayList<>();
    private Context context;

    private LineData createChartData(int position) {
        LineData data = null;

        return data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_admin_fee_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        String data = items.get(holder.getAdapterPosition());
        if (data != null) {

            ValueFormate formatter = new ValueFormate();

            // An empty description string clears the chart's description text, and the grid
            // background is turned off.
            holder.chart.setDescription("");
            holder.chart.setDrawGridBackground(false);

            // ******************************** X Axis handler *********************************

            XAxis xAxis = holder.chart.getXAxis();
            // X labels sit below the chart with no vertical grid lines; setLabelsToSkip(0) draws
            // every X label instead of letting the chart skip some when they crowd.
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(AppUtil.getRegularTypeface((Activity) context));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setLabelsToSkip(0);

            // ******************************** Y Axis handler *********************************

            YAxis leftAxis = holder.chart.getAxisLeft();
            leftAxis.setTypeface(AppUtil.getRegularTypeface((Activity) context));
            // The left axis shows about three labels; passing false lets the chart choose rounded
            // values instead of forcing exactly three.
            leftAxis.setLabelCount(3, false);

            // ******************************** Y Axis handler *********************************

            YAxis rightAxis = holder.chart.getAxisRight();
            // The right axis hides its labels and grid lines, so only the left axis shows values.
            rightAxis.setTypeface(AppUtil.getRegularTypeface((Activity) context));
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawLabels(false);

            LineData lineData = createChartData(holder.getAdapterPosition());
            if (lineData != null) {
                holder.chart.setData(lineData);
            }

            // animateX(750) reveals the chart from left to right over 750 milliseconds on every
            // bind, so a recycled row replays the animation.
            holder.chart.animateX(750);

        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chart)
        LineChart chart;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
