/*
 * Shows two line charts of login data, one for teachers and one for students, from a model passed
 * in by the host activity. onAttach stores the context and onCreateView binds views and runs
 * initViews, which creates the empty label and series lists. Later calls to updateData refill
 * those lists, rebuild both charts, and toggle each chart against its no-data text. When the model
 * is null, the no-data texts become retry prompts, and tapping one asks the host
 * AdminLoginInfoActivity to reload.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.AdminLoginInfoActivity;
import com.belbevo.lfgos.domains.tables.AdminLoginInfoModel;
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

public class LoginInfoChartViewFragment extends Fragment {

	/**
	 * Filled by ButterKnife in onCreateView. They are null before then, so no method here may run
	 * before the view exists.
	 */
	@BindView(R.id.tv_tableHeading_student) TextView tv_tableHeading_student;
	@BindView(R.id.tv_tableHeading_teacher) TextView tv_tableHeading_teacher;

	@BindView(R.id.tv_noData_teacher) TextView tv_noData_teacher;
	@BindView(R.id.tv_noData_student) TextView tv_noData_student;


	@BindView(R.id.chart_teacher) LineChart chart_teacher;
	@BindView(R.id.chart_student) LineChart chart_student;

	@BindView(R.id.sv_table_teacher) NestedScrollView sv_table_teacher;
	@BindView(R.id.sv_table_student) NestedScrollView sv_table_student;


	/**
	 * Set in onAttach and cast to Activity and AdminLoginInfoActivity below, so the fragment only
	 * works inside that activity.
	 */
	private Context context;
	/**
	 * X-axis labels shared by both charts. The nth label belongs to the nth value of every series.
	 */
	private ArrayList<String> dateLabels;
	private ArrayList<AdminLoginInfoModel.AdminLoginInfoData> teacherInfoList;
	private ArrayList<AdminLoginInfoModel.AdminLoginInfoData> studentInfoList;


	/**
	 * Turns one series of numeric strings into a styled line. Each string is parsed to a float and
	 * placed at x index i, so the input array with elements "3" and "5" yields the points (index
	 * 0, value 3) and (index 1, value 5). A non-numeric string makes parseFloat throw. color is a
	 * color resource id resolved against this fragment's resources.
	 */
	private LineDataSet createDataSet(String[] weekList, String title, int color) {
		ArrayList<Entry> intakeEntries = new ArrayList<>();
		if (weekList.length > 0)
			for (int i = 0; i < weekList.length; i++) {
				intakeEntries.add(new Entry(Float.parseFloat(weekList[i]), i));
			}
		LineDataSet dataSetWaterIntake = new LineDataSet(intakeEntries, title);
		dataSetWaterIntake.setCircleColor(ResourcesCompat.getColor(getResources(), color, null));
		dataSetWaterIntake.setColor(ResourcesCompat.getColor(getResources(), color, null));
		dataSetWaterIntake.setFillColor(ResourcesCompat.getColor(getResources(), color, null));
		dataSetWaterIntake.setLineWidth(3f);
		dataSetWaterIntake.setCircleRadius(4f);
		dataSetWaterIntake.setDrawCircles(true);
		dataSetWaterIntake.setValueTextSize(9f);
		// Point values are hidden, so the value text size above has no visible effect while this
		// stays false.
		dataSetWaterIntake.setDrawValues(false);
		dataSetWaterIntake.setFormSize(5f);

		return dataSetWaterIntake;
	}

	/**
	 * Must run after ButterKnife binding and before updateData, since updateData clears and fills
	 * the lists created here.
	 */
	private void initViews() {


		// The table containers stay hidden and the no-data texts visible until updateData decides
		// what to show.
		sv_table_teacher.setVisibility(View.GONE);
		sv_table_student.setVisibility(View.GONE);

		tv_noData_teacher.setVisibility(View.VISIBLE);
		tv_noData_student.setVisibility(View.VISIBLE);

		AppUtil.setNarrowBoldFont(tv_tableHeading_student, (Activity) context);
		AppUtil.setNarrowBoldFont(tv_tableHeading_teacher, (Activity) context);
		AppUtil.setNarrowBoldFont(tv_noData_student, (Activity) context);
		AppUtil.setNarrowBoldFont(tv_noData_teacher, (Activity) context);

		dateLabels = new ArrayList<>();

		teacherInfoList = new ArrayList<>();
		studentInfoList = new ArrayList<>();

	}


	/**
	 * Adds one data set per teacher series whose data is non-null. The color comes from the series
	 * index i, so a skipped series still uses up its color. For example, if series 0 has null
	 * data, series 1 is drawn with getStatusColor(1).
	 */
	private void setupTeacherChart() {
		ArrayList<ILineDataSet> graphList = new ArrayList<>();
		if (teacherInfoList.size() > 0) {
			for (int i = 0; i < teacherInfoList.size(); i++) {
				String[] data = teacherInfoList.get(i).getData();
				if (data != null) {
					graphList.add(createDataSet(data, teacherInfoList.get(i).getName(), AppUtil.getStatusColor(i)));
				}
			}
		}
		// Labels and data sets are paired by x index, so series longer than dateLabels have points
		// without a label.
		LineData chartData = new LineData(dateLabels, graphList);
		chart_teacher.setData(chartData);

		Legend legend = chart_teacher.getLegend();
		legend.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);
		legend.setForm(Legend.LegendForm.LINE);

		chart_teacher.setDescription("");
		chart_teacher.setNoDataTextDescription("You need to provide data for the chart.");

		chart_teacher.setTouchEnabled(true);
		chart_teacher.setDragEnabled(true);
		chart_teacher.setScaleEnabled(true);

		chart_teacher.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

		YAxis leftAxis = chart_teacher.getAxisLeft();
		leftAxis.removeAllLimitLines();
		leftAxis.enableGridDashedLine(10f, 10f, 0f);
		leftAxis.setDrawZeroLine(false);
		leftAxis.setDrawLimitLinesBehindData(true);

		YAxis rightAxis = chart_teacher.getAxisRight();
		rightAxis.setEnabled(false);

		// The chart animates its values along the Y axis over 2500 ms.
		chart_teacher.animateY(2500, Easing.EasingOption.EaseInOutQuart);

		// Forces a redraw so the new data and settings appear immediately.
		chart_teacher.invalidate();
	}

	/**
	 * Same construction as setupTeacherChart, applied to studentInfoList and chart_student.
	 */
	private void setupStudentChart() {
		ArrayList<ILineDataSet> graphList = new ArrayList<>();
		if (studentInfoList.size() > 0) {
			for (int i = 0; i < studentInfoList.size(); i++) {
				String[] data = studentInfoList.get(i).getData();
				if (data != null) {
					graphList.add(createDataSet(data, studentInfoList.get(i).getName(), AppUtil.getStatusColor(i)));
				}
			}
		}
		LineData chartData = new LineData(dateLabels, graphList);
		chart_student.setData(chartData);

		Legend legend = chart_student.getLegend();
		legend.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);
		legend.setForm(Legend.LegendForm.LINE);

		chart_student.setDescription("");
		chart_student.setNoDataTextDescription("You need to provide data for the chart.");

		chart_student.setTouchEnabled(true);
		chart_student.setDragEnabled(true);
		chart_student.setScaleEnabled(true);

		chart_student.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

		YAxis leftAxis = chart_student.getAxisLeft();
		leftAxis.removeAllLimitLines();
		leftAxis.enableGridDashedLine(10f, 10f, 0f);
		leftAxis.setDrawZeroLine(false);
		leftAxis.setDrawLimitLinesBehindData(true);

		YAxis rightAxis = chart_student.getAxisRight();
		rightAxis.setEnabled(false);

		chart_student.animateY(2500, Easing.EasingOption.EaseInOutQuart);

		chart_student.invalidate();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_logininfo_chart_and_tableview, container, false);
		// Binding must come before initViews, which touches the bound views.
		ButterKnife.bind(this, view);

		//Initialise views
		initViews();

		return view;
	}

	@Override
	public void onAttach(Context context1) {
		super.onAttach(context1);
		// onAttach runs before onCreateView, so context is available when initViews casts it to
		// Activity.
		this.context = context1;
	}

	/**
	 * Replaces all three lists with the model's arrays, treating a null array as empty, then
	 * rebuilds both charts. Visibility depends on how many series arrived, not how many were
	 * drawn. A list whose series all have null data still shows an empty chart rather than the
	 * no-data text.
	 */
	public void updateData(AdminLoginInfoModel adminLoginInfoModel) {
		if (adminLoginInfoModel != null) {
			dateLabels.clear();
			teacherInfoList.clear();
			studentInfoList.clear();
			if (adminLoginInfoModel.getSeriesArray() != null) {
				teacherInfoList.addAll(adminLoginInfoModel.getSeriesArray());
			}
			if (adminLoginInfoModel.getStudentSeriesArray() != null) {
				studentInfoList.addAll(adminLoginInfoModel.getStudentSeriesArray());
			}
			if (adminLoginInfoModel.getCategoryArray() != null) {
				dateLabels.addAll(adminLoginInfoModel.getCategoryArray());
			}
			//Setup chart for graph view
			setupTeacherChart();
			setupStudentChart();
			chart_student.setVisibility(studentInfoList.size() > 0 ? View.VISIBLE : View.GONE);
			tv_noData_student.setVisibility(studentInfoList.size() > 0 ? View.GONE : View.VISIBLE);
			chart_teacher.setVisibility(teacherInfoList.size() > 0 ? View.VISIBLE : View.GONE);
			tv_noData_teacher.setVisibility(teacherInfoList.size() > 0 ? View.GONE : View.VISIBLE);
		} else {
			//Show no data
			chart_student.setVisibility(View.GONE);
			chart_teacher.setVisibility(View.GONE);
			tv_noData_student.setVisibility(View.VISIBLE);
			tv_noData_teacher.setVisibility(View.VISIBLE);
			// The no-data texts double as retry buttons through the click handlers below.
			tv_noData_teacher.setText(R.string.tap_here_to_retry);
			tv_noData_student.setText(R.string.tap_here_to_retry);
		}
	}

	/**
	 * Reloads using the date range currently held by the host activity. Only toDate and the label
	 * text are passed on; fromDate is used only inside the label.
	 */
	@OnClick(R.id.tv_noData_teacher) void onRetry() {
		String toDate = ((AdminLoginInfoActivity) context).getToDate();
		String fromDate = ((AdminLoginInfoActivity) context).getFromDate();
		// Without a from-date, fall back to six days before today
		fromDate = fromDate.length() == 0 && fromDate.length() <= 0 ? AppUtil.addDaysToToday(-6, "dd-MM-yyyy") : fromDate;
		// The label reads "From : " + fromDate + " To " + toDate, with fromDate already replaced
		// by the six-days-back date if it was empty.
		String date = "From : " + fromDate + " To " + toDate;
		((AdminLoginInfoActivity) context).loadLoginInfo(toDate, date);
	}
	/**
	 * Same reload as onRetry, triggered from the student no-data text.
	 */
	@OnClick(R.id.tv_noData_student) void onRetryStudent() {
		String toDate = ((AdminLoginInfoActivity) context).getToDate();
		String fromDate = ((AdminLoginInfoActivity) context).getFromDate();
		// An empty from-date is replaced by the date six days before today in dd-MM-yyyy form, and
		// this applies to the label only.
		fromDate = fromDate.length() == 0 && fromDate.length() <= 0 ? AppUtil.addDaysToToday(-6, "dd-MM-yyyy") : fromDate;
		String date = "From : " + fromDate + " To " + toDate;
		((AdminLoginInfoActivity) context).loadLoginInfo(toDate, date);
	}
}
