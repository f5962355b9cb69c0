/*
 * Shows staff attendance records fetched from a remote service in a list, filtered by department,
 * wing, status and a date range. Filter values come from fragment arguments in onCreate or from
 * fetchAttendanceFromArray, and are kept in fields. fetchAttendance sends them, replaces the list
 * contents on success, and switches between the list and a no-data label. The filter button asks
 * the host activity to act, through the same listener interface the filter screen uses.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.StaffAttendanceAdapter;
import com.belbevo.lfgos.domains.StaffAttendanceModel;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.fab.FloatingActionButton;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffAttendanceFragment extends Fragment {

    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.rvAttendance)
    RecyclerView rvAttendance;
    @BindView(R.id.fabFilter)
    FloatingActionButton fabFilter;

    private Context context;
    private StaffAttendanceAdapter adapter;
    private List<StaffAttendanceModel.StaffAttendanceData> attendanceData;
    private Listeners.StaffFragmentListener listener;

    /**
     * The current filters; an empty value means unset, and fetchAttendance then defaults the dates
     * to today.
     */
    private String departmentIds = "", fromDate = "", toDate = "", statusIds = "", wingIds = "";

    /**
     * Packs the five filters into arguments that onCreate reads back, so they survive recreation
     * of the fragment.
     */
    public static StaffAttendanceFragment newInstanceWithFilters(String departmentIds, String wingIds, String statusIds, String fromDate, String toDate) {
        StaffAttendanceFragment staffAttendanceFragment = new StaffAttendanceFragment();
        Bundle args = new Bundle();
        args.putString("DEPARTMENT_IDS", departmentIds);
        args.putString("WING_IDS", wingIds);
        args.putString("STATUS_IDS", statusIds);
        args.putString("FROM_DATE", fromDate);
        args.putString("TO_DATE", toDate);
        staffAttendanceFragment.setArguments(args);
        return staffAttendanceFragment;
    }

    /**
     * Builds the request map from the stored employee id and the filters, using today's date
     * formatted as dd-MM-yyyy for a null or empty From or To date. Without a network connection it
     * only shows a toast. Otherwise it shows a progress dialog, which both callbacks dismiss.
     */
    private void fetchAttendance(String departmentIds, String toDate, String fromDate, String wingIds, String statusIds) {
        int empId = PreferenceService.getInstance().getInt("EmployeeId");
        String today = AppUtil.formatCurrentDate("dd-MM-yyyy");
        Map<String, Object> params = new HashMap<>();
        params.put("employeeid", empId);
        params.put("fromdate", fromDate == null || fromDate.length() <= 0 ? today : fromDate);
        params.put("todate", toDate == null || toDate.length() <= 0 ? today : toDate);
        params.put("departmentid", departmentIds);
        params.put("wingid", wingIds);
        params.put("statusid", statusIds);
        if (AppUtil.isNetworkAvailable(context)) {
            AppUtil.showProgressDialog(context, getString(R.string.getting_data));
            OtherService.getOtherApi().getAttendanceViewAccess(params).enqueue(new Callback<StaffAttendanceModel>() {
                @Override
                public void onResponse(@NonNull Call<StaffAttendanceModel> call, @NonNull Response<StaffAttendanceModel> response) {
                    AppUtil.dismissProgressDialog();
                    StaffAttendanceModel model = response.body();
                    // A response with no body or no attendance list is treated as an error and
                    // leaves the current rows in place.
                    if (model != null && model.getAttendanceData() != null) {
                        // Clears and refills the list that was passed to the adapter, then
                        // notifies the adapter of the change.
                        attendanceData.clear();
                        attendanceData.addAll(model.getAttendanceData());
                        adapter.notifyDataSetChanged();
                        // An empty result shows the no-data label and hides the list; a non-empty
                        // result does the reverse.
                        tv_noData.setVisibility(attendanceData.size() > 0 ? View.GONE : View.VISIBLE);
                        rvAttendance.setVisibility(attendanceData.size() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        AppUtil.showToastOnUiThread(context, context.getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StaffAttendanceModel> call, @NonNull Throwable t) {
                    AppUtil.dismissProgressDialog();
                    assert context != null;
                    // Only a throwable whose message equals "timeout", ignoring case, gets the
                    // time-out text; every other failure gets the generic text.
                    AppUtil.showToastOnUiThread(context, t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? "Request time out. Please try again." : "An error occurred. Please try again.");
                }
            });
        } else {
            AppUtil.showToastOnUiThread(context, context.getString(R.string.internet_unreachable));
        }
    }

    public static StaffAttendanceFragment newInstance() {
        return new StaffAttendanceFragment();
    }

    private void setupTypeface() {
        tv_noData.setTypeface(AppUtil.getBoldTypeface((Activity) (context)));
    }//SetupTypeface

    /**
     * Must run before fetchAttendance, which writes into attendanceData and notifies the adapter
     * created here.
     */
    private void setupRecyclerView() {
        attendanceData = new LinkedList<>();
        adapter = new StaffAttendanceAdapter(attendanceData);
        rvAttendance.setAdapter(adapter);
        rvAttendance.setLayoutManager(new LinearLayoutManager(context));
        rvAttendance.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onResume() {
        super.onResume();
        // requireNonNull throws if there is no activity or the activity has no support action bar.
        Objects.requireNonNull(((AppCompatActivity) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle(context.getString(R.string.staff_attendance));
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_staff_attendance, container, false);

        ButterKnife.bind(this, view);
        setupTypeface();
        setupRecyclerView();
        // Runs after onCreate has copied any arguments into the fields, so the first fetch uses
        // them.
        fetchAttendance(departmentIds, toDate, fromDate, wingIds, statusIds);
        return view;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        this.context = ctx;
        // The cast throws ClassCastException unless the host implements
        // Listeners.StaffFragmentListener.
        listener = (Listeners.StaffFragmentListener) context;
    }

    /**
     * Expects at least five Strings in the order department, To date, From date, wing, status,
     * which is the order onDoneClick passes them in. Stores them so that a later onCreateView
     * refetches with the same filters, then fetches at once.
     */
    public void fetchAttendanceFromArray(Object[] args) {
        departmentIds = (String) args[0];
        toDate = (String) args[1];
        fromDate = (String) args[2];
        wingIds = (String) args[3];
        statusIds = (String) args[4];
        fetchAttendance((String) args[0], (String) args[1], (String) args[2], (String) args[3], (String) args[4]);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is read only if present, so a missing argument keeps its empty default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("DEPARTMENT_IDS"))
                departmentIds = bundle.getString("DEPARTMENT_IDS");
            if (bundle.containsKey("WING_IDS"))
                wingIds = bundle.getString("WING_IDS");
            if (bundle.containsKey("STATUS_IDS"))
                statusIds = bundle.getString("STATUS_IDS");
            if (bundle.containsKey("FROM_DATE"))
                fromDate = bundle.getString("FROM_DATE");
            if (bundle.containsKey("TO_DATE"))
                toDate = bundle.getString("TO_DATE");
        }
    }

    @OnClick(R.id.fabFilter)
    public void onFabClick() {
        if (listener != null) {
            listener.onStaffAction(null, null);
        }
    }
}
