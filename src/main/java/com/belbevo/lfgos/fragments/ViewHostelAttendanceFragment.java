/*
 * Shows one hostel attendance record, identified by hostel, floor, frequency and date taken from a
 * HostelBean passed through the fragment arguments. On view creation it reads those arguments,
 * styles the header and totals, sets up the list and requests the students' attendance. A reply
 * with students replaces the shown list. It tallies each student's status into Present, Absent,
 * Leave or others buckets and writes the totals as "P:", "AB:", "L:" and "O:". The host must be a
 * ViewAndModifyHostelAttendanceActivity, because status codes are turned into names through it.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.ViewAndModifyHostelAttendanceActivity;
import com.belbevo.lfgos.adapters.ViewHostelAttendanceAdapter;
import com.belbevo.lfgos.domains.HostelBean;
import com.belbevo.lfgos.domains.ViewHostelBean;
import com.belbevo.lfgos.services.HostelAttendanceService;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewHostelAttendanceFragment extends BaseFragment {
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvTotalPresent)
    TextView tvTotalPresent;
    @BindView(R.id.tvTotalAbsent)
    TextView tvTotalAbsent;
    @BindView(R.id.tvTotalLeave)
    TextView tvTotalLeave;
    @BindView(R.id.tvTotalOther)
    TextView tvTotalOther;

    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Set in onAttach and cast to Activity and to the hosting attendance activity elsewhere.
     */
    private Context context;

    private ViewHostelAttendanceAdapter hostelAdapter;
    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough to show new
     * rows.
     */
    private ArrayList<ViewHostelBean.ViewHostelData> hostelData = new ArrayList<>();

    /**
     * These stay empty strings when no HostelBean was passed and are sent to the server as they
     * are.
     */
    private String hostelId = "";
    private String floorId = "";
    private String frequencyId = "";
    private String date = "";

    /**
     * Keys are only "Present", "Absent", "Leave" and "others"; rebuilt from scratch for each
     * reply.
     */
    private HashMap<String, Integer> statusCounts = new HashMap<>();
    /**
     * Keyed by the exact label text from the activity, so "Present" and "PRESENT" are counted
     * apart here while both land in the Present bucket above.
     */
    private HashMap<String, Integer> labelCounts = new HashMap<>();

    /**
     * The HostelBean travels as a Parcelable under "SELECTED_DATA", which readArguments reads
     * back.
     */
    public static ViewHostelAttendanceFragment newInstance(HostelBean hostelBean) {
        ViewHostelAttendanceFragment fragment = new ViewHostelAttendanceFragment();
        Bundle args = new Bundle();
        args.putParcelable("SELECTED_DATA", hostelBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A student with a null status id is skipped entirely and counted in no bucket. The label
     * match ignores case, and anything else goes to others: a label of "Sick Leave" is not exactly
     * "leave", so it counts as others.
     */
    private void updateStatusCounts(int position, ViewHostelBean.ViewHostelData student) {
        String status = student.getStatusId();
        if (status != null) {
            // Throws ClassCastException if the fragment is hosted by any other activity.
            final Activity attendanceActivity = (ViewAndModifyHostelAttendanceActivity) context;
            final String statusLabel = ((ViewAndModifyHostelAttendanceActivity) attendanceActivity).getNameForCode(status);
            String statusName = "";
            if (statusLabel.toLowerCase().equalsIgnoreCase("present")) {
                statusName = "Present";
            } else if (statusLabel.toLowerCase().equalsIgnoreCase("absent")) {
                statusName = "Absent";
            } else if (statusLabel.toLowerCase().equalsIgnoreCase("leave")) {
                statusName = "Leave";
            } else {
                statusName = "others";
            }
            // The first sighting of a bucket stores 1; each later one adds 1, e.g. three absent
            // students give Absent=3.
            int count = 1;
            if (statusCounts.containsKey(statusName)) {
                count = statusCounts.get(statusName) + 1;
            }
            statusCounts.put(statusName, count);
            int countLabel = 1;
            if (labelCounts.containsKey(statusLabel)) {
                countLabel = labelCounts.get(statusLabel) + 1;
            }
            labelCounts.put(statusLabel, countLabel);
        }
    }

    private void loadAttendance(Map<String, Object> params) {
        // Only the network check guards the request; with no network the no-data view and a toast
        // are shown instead.
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context,getString(R.string.getting_attendance_data));
            Call<ViewHostelBean> attendanceListCall = HostelAttendanceService.getHostelAttendanceApi().getHostelStudentView(params);
            attendanceListCall.enqueue(new Callback<ViewHostelBean>() {
                @Override
                public void onFailure(@NonNull Call<ViewHostelBean> call, @NonNull Throwable t) {
                    // A failed request only hides the progress dialog; the screen keeps whatever
                    // it showed before.
                    dismissProgress();
                }

                @Override
                public void onResponse(@NonNull Call<ViewHostelBean> call,
                                       @NonNull Response<ViewHostelBean> response) {
                    // If the fragment is no longer attached, the reply is dropped before any view
                    // or getString call is made.
                    if (!isAdded()) {
                        dismissProgress();
                        return;
                    }
                    final ViewHostelBean attendanceData = response.body();
                    if (attendanceData != null) {
                        List<ViewHostelBean.ViewHostelData> students = attendanceData.getStudents();
                        if (students.size() > 0) {
                            // The list and both tallies are cleared only when the reply has
                            // students, so an empty reply does not reset them.
                            hostelData.clear();
                            statusCounts.clear();
                            labelCounts.clear();
                            for (int i = 0; i < students.size(); ++i) {
                                updateStatusCounts(i, students.get(i));
                                hostelData.add(students.get(i));
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_noData.setVisibility(View.GONE);
                            hostelAdapter.notifyDataSetChanged();
                            // The totals are left unchanged when no student had a status id. A
                            // missing bucket shows its prefix with no number: 2 present and 1
                            // absent give "P: 2", "AB: 1", "L: " and "O: ".
                            if (statusCounts.size() > 0) {
                                final String present = statusCounts.containsKey("Present") ? "P: " + statusCounts.get("Present") : "P: ";
                                final String absent = statusCounts.containsKey("Absent") ? "AB: " + statusCounts.get("Absent") : "AB: ";
                                final String leave = statusCounts.containsKey("Leave") ? "L: " + statusCounts.get("Leave") : "L: ";
                                final String other = statusCounts.containsKey("others") ? "O: " + statusCounts.get("others") : "O: ";
                                tvTotalPresent.setText(present);
                                tvTotalAbsent.setText(absent);
                                tvTotalLeave.setText(leave);
                                tvTotalOther.setText(other);
                            }
                        } else {
                            // An empty student list is shown as attendance not marked, with a
                            // toast saying the same.
                            showNoData();
                            showToast(getString(R.string.attendanceNotMarked));
                        }
                    } else {
                        // A reply with no body shows the no-data view without a toast.
                        showNoData();
                    }
                    // Reached on every attached reply path, so the dialog is hidden whether or not
                    // data came back.
                    dismissProgress();
                }
            });
        } else {
            showNoData();
            showToast(getString(R.string.noInternet));
        }
    }

    private void showNoData() {
        // The text is always set to the attendance-not-marked message, also when the cause was no
        // network.
        tv_noData.setText(getString(R.string.attendanceNotMarked));
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }

    private void setupRecyclerView() {
        // The adapter works on hostelData itself and is created in "VIEW" mode.
        hostelAdapter = new ViewHostelAttendanceAdapter(getActivity(), hostelData, "VIEW");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(hostelAdapter);
        // Orientation 1 is the vertical constant, so dividers go between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1));
    }

    @RequiresApi
    private void setupTextColors() {
        // Applies the narrow regular font to the headers, the no-data text and the four totals;
        // the context must be an Activity.
        AppUtil.setNarrowRegularFont(tvName, (Activity) context);
        AppUtil.setNarrowRegularFont(tvStatus, (Activity) context);
        AppUtil.setNarrowRegularFont(tvNo, (Activity) context);
        AppUtil.setNarrowRegularFont(tv_noData, (Activity) context);
        AppUtil.setNarrowRegularFont(tvTotalAbsent, (Activity) context);
        AppUtil.setNarrowRegularFont(tvTotalLeave, (Activity) context);
        AppUtil.setNarrowRegularFont(tvTotalOther, (Activity) context);
        AppUtil.setNarrowRegularFont(tvTotalPresent, (Activity) context);
        // Present, Absent and Leave totals get their own colors; Other keeps the layout's default.
        tvTotalPresent.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));
        tvTotalAbsent.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_400, null));
        tvTotalLeave.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_a400, null));
    }

    private void readArguments() {
        final Bundle args = getArguments();
        // Missing arguments or a null bean leave all four ids as empty strings.
        if (args != null && args.containsKey("SELECTED_DATA")) {
            final HostelBean hostelBean = args.getParcelable("SELECTED_DATA");
            if (hostelBean != null) {
                hostelId = hostelBean.getSelectedHostelId();
                floorId = hostelBean.getSelectedFloorId();
                frequencyId = hostelBean.getSelectedFrequencyId();
                date = hostelBean.getSelectedDate();
            }
        }
    }

    private void fetchAttendance() {
        // Builds the request from the values readArguments set, with statusid always sent as an
        // empty string.
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("hostelid", hostelId);
        params.put("floorid", floorId);
        params.put("frequencyid", frequencyId);
        params.put("statusid", "");
        loadAttendance(params);
    }

    @RequiresApi
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // readArguments must run before fetchAttendance so the ids are set. setupRecyclerView must
        // also run first so the adapter exists when the reply arrives.
        View itemView = inflater.inflate(R.layout.fragment_view_hostel_attendance,
                container, false);
        ButterKnife.bind(this, itemView);
        readArguments();
        setupTextColors();
        setupRecyclerView();
        fetchAttendance();
        return itemView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onCreateView and the reply callback need it as the hosting activity.
        this.context = context;
    }
}
