/*
 * Shows the students of one hostel, floor, frequency and date, lets the user change each student's
 * attendance status, and submits the whole list to the server. The selection arrives as a
 * HostelBean in the fragment's bundle. It is read into the id fields and sent as the query that
 * fills attendanceList from the network. Every status change, whether from the load or from the
 * chooser dialog, goes through updateStatusCounts, which keeps two count maps and the P/AB/L/O
 * labels in step. The submit button opens a confirmation built from those counts, and only its Yes
 * button builds and posts the JSON payload. The hosting activity must be a
 * ViewAndModifyHostelAttendanceActivity, because several methods cast the context to it to get
 * status names and codes.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.MainActivity;
import com.belbevo.lfgos.activities.ViewAndModifyHostelAttendanceActivity;
import com.belbevo.lfgos.adapters.AttendanceCountStatusAdapter;
import com.belbevo.lfgos.adapters.StatusRecyclerCreateAdapter;
import com.belbevo.lfgos.adapters.ViewHostelAttendanceAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AttendanceStatusCountBean;
import com.belbevo.lfgos.domains.HostelBean;
import com.belbevo.lfgos.domains.ViewHostelBean;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.HostelAttendanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * {@link BaseFragment} subclass that display all the students in the given date, hostel, floor,
 * and frequency.
 */

public class CreateHostelAttendanceFragment extends BaseFragment implements
        DatabaseOperations.LocalDatabase {

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tvTotalPresent)
    TextView tvTotalPresent;

    @BindView(R.id.tvTotalAbsent)
    TextView tvTotalAbsent;

    @BindView(R.id.tvTotalLeave)
    TextView tvTotalLeave;

    @BindView(R.id.tvTotalOther)
    TextView tvTotalOther;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvNo)
    TextView tvNo;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context;
    private ViewHostelAttendanceAdapter attendanceAdapter;

    /**
     * Sum of the per-name counts, recomputed by computeStatusCounts each time the confirmation
     * opens, so it follows statusCountsById rather than attendanceList.size().
     */
    int totalCount = 0;
    /**
     * Filled from the current User row once the database load started in initViews reports back;
     * it stays empty if that result has not arrived before submission.
     */
    String academicYearId = "";
    /**
     * Copied from the HostelBean argument; they form both the load query and the submit payload,
     * so both requests target the same selection.
     */
    private String hostelId = "", floorId = "", frequencyId = "", attendanceDate = "";

    /**
     * Counts per display bucket, keyed only by "Present", "Absent", "Leave" or "others"; these
     * drive the four total labels.
     */
    private HashMap<String, Integer> statusCounts = new HashMap<>();
    /**
     * Counts keyed by the status name returned by getNameForCode, not by the raw code, with one
     * entry per distinct name, shown row by row in the confirmation dialog.
     */
    private HashMap<String, Integer> statusCountsById = new HashMap<>();
    private ArrayList<ViewHostelBean.ViewHostelData> attendanceList = new ArrayList<>();
    /**
     * Index into attendanceList of the row whose status chooser is open; the chooser's selection
     * is written to this row.
     */
    private int selectedPosition = 0;
    /**
     * Status name to status code, taken from the activity; its keys are the choices offered and
     * its values are written into the student's status id.
     */
    private HashMap<String, String> statusMap;
    private List<AttendanceStatusCountBean> statusSummaryList = new ArrayList<>();
    JSONArray attendanceArray;

    /**
     * Status code the tapped student had before the chooser opened; it lets updateStatusCounts
     * subtract the old status before adding the new one.
     */
    private String selectedStatusId;
    /**
     * Name for selectedStatusId; it is cleared at the start of every updateStatusCounts call, so
     * only the current old status is subtracted from the counts.
     */
    private String previousStatus;

    /**
     * Packs the chosen hostel, floor, frequency and date under "SELECTED_DATA", the key
     * readArguments looks for.
     */
    public static CreateHostelAttendanceFragment newInstance(HostelBean bean){
        CreateHostelAttendanceFragment fragment = new CreateHostelAttendanceFragment();
        Bundle args = new Bundle();
        args.putParcelable("SELECTED_DATA", bean);
        fragment.setArguments(args);

        return fragment;
    }

    @RequiresApi
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_create_hostel_attendance, container, false);

        // Binding must come first: initViews, setupRecyclerView and the load callback all touch
        // the bound views.
        ButterKnife.bind(this, v);

        // Order matters: the ids must be read before requestAttendance uses them, statusMap must
        // be set by initViews before a row can be tapped, and the adapter must exist before the
        // load's callback uses it.
        readArguments();
        initViews();
        setupRecyclerView();
        requestAttendance();

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for the fragment's lifetime; the casts of this context to Activity and to
        // ViewAndModifyHostelAttendanceActivity depend on the host's type.
        this.context = context;
    }

    /**
     * Receives the result of the getUser load. It compares the first element's exact class to User
     * before the unchecked cast, so any other list is ignored, and it takes the academic year from
     * the first user only.
     */
    @Override
    public void onDataLoaded(List<?> obj, Object requestCode) {

        if (obj != null && obj.size() > 0 && obj.get(0).getClass() == User.class) {

            ArrayList<User> userData = (ArrayList<User>) obj;
            if (userData.size() > 0) {
                academicYearId = userData.get(0).getCurrentAcademicYearId();
            }

        }

    }

    /**
     * Reads the HostelBean from the bundle returned by getArguments(). With no bundle, no key or a
     * null bean, all four ids stay empty strings and the request is still sent with them.
     */
    private void readArguments() {

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("SELECTED_DATA")){

            HostelBean selectedData = bundle.getParcelable("SELECTED_DATA");
            if (selectedData != null) {

                hostelId = selectedData.getSelectedHostelId();
                floorId = selectedData.getSelectedFloorId();
                frequencyId = selectedData.getSelectedFrequencyId();
                attendanceDate = selectedData.getSelectedDate();

            }

        }

    }

    /**
     * Builds the query map with the server's parameter names; the values are the raw strings from
     * the argument, and they are empty when none was given.
     */
    private void requestAttendance() {

        Map<String, Object> cmdMap = new HashMap<>();
        cmdMap.put("date", attendanceDate);
        cmdMap.put("hostelid", hostelId);
        cmdMap.put("floorid", floorId);
        cmdMap.put("frequencyid", frequencyId);

        loadAttendance(cmdMap);

    }

    /**
     * With no network, shows the empty state and an alert and sends nothing; otherwise a progress
     * message is shown and is closed in both callbacks.
     */
    private void loadAttendance(Map<String, Object> cmdMap) {

        if (AppUtil.isNetworkAvailable(context)) {

            showProgressWithMessage(context, getString(R.string.getting_attendance_data));

            Call<ViewHostelBean> service = HostelAttendanceService
                    .getHostelAttendanceApi()
                    .getHostelStudentStatus(cmdMap);
            service.enqueue(new Callback<ViewHostelBean>() {
                @Override
                public void onResponse(@NonNull Call<ViewHostelBean> call,
                                       @NonNull Response<ViewHostelBean> response) {
                    if (!isAdded()) {
                        dismissProgress();
                        return;
                    }

                    ViewHostelBean result = response.body();
                    if (result != null) {

                        final List<ViewHostelBean.ViewHostelData> data = result.getStudents();
                        // A non-null result with an empty student list shows the empty state plus
                        // a message.
                        if (data.size() > 0) {

                            // The list is cleared before refilling, so a repeated load replaces
                            // the rows; each student is counted before being added, so the totals
                            // move as rows arrive.
                            attendanceList.clear();
                            for (int i = 0; i < data.size(); i++) {

                                updateStatusCounts(data.get(i));

                                attendanceList.add(data.get(i));

                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            tv_noData.setVisibility(View.GONE);
                            attendanceAdapter.notifyDataSetChanged();

                        } else {
                            showNoData();
                            showMessage(getString(R.string.attendanceNotMarked));
                        }

                    } else {
                        // A null result shows the same empty state without a message.
                        showNoData();
                    }

                    dismissProgress();

                }

                @Override
                public void onFailure(@NonNull Call<ViewHostelBean> call,
                                      @NonNull Throwable t) {
                    // Failure only hides the progress; the previous list and empty-state views are
                    // left as they were.
                    dismissProgress();

                }
            });

        } else {
            showNoData();
            showToast(context, getString(R.string.noInternet));
        }

    }

    /**
     * Moves one student into the counts. Example: loading three students whose codes map to
     * "Present", "present" and "Absent" leaves statusCounts at Present 2, Absent 1 and the labels
     * at "P: 2", "AB: 1", "L: ", "O: ". Changing one student from Present to Absent later, with
     * selectedStatusId holding the old code, subtracts 1 from Present and adds 1 to Absent, giving
     * Present 1, Absent 2. A student with a null status id is skipped entirely.
     */
    private void updateStatusCounts(ViewHostelBean.ViewHostelData studentInfo) {

        String statusId = studentInfo.getStatusId();

        if (statusId != null) {

            // Display name of the code; statusCountsById is keyed by this name.
            String statusedId = ((ViewAndModifyHostelAttendanceActivity) context)
                    .getNameForCode(statusId);

            String statusName = null;
            previousStatus = null;

            // Set only once a row has been tapped; during the first load selectedStatusId is null,
            // so nothing is subtracted.
            if (selectedStatusId != null && !TextUtils.isEmpty(selectedStatusId)) {

                previousStatus = ((ViewAndModifyHostelAttendanceActivity) context)
                        .getNameForCode(selectedStatusId);

            }

            // Case-insensitive match of the name against three fixed words; any other name is
            // counted under "others".
            if (statusedId.toLowerCase().equalsIgnoreCase("present")) {
                statusName = "Present";
            } else if (statusedId.toLowerCase().equalsIgnoreCase("absent")) {
                statusName = "Absent";
            }else if (statusedId.toLowerCase().equalsIgnoreCase("leave")) {
                statusName = "Leave";
            } else {
                statusName = "others";
            }

            String previousStudentStatusName = null;

            if (previousStatus != null && !TextUtils.isEmpty(previousStatus)) {

                if (previousStatus.toLowerCase().equalsIgnoreCase("present")) {
                    previousStudentStatusName = "Present";
                } else if (previousStatus.toLowerCase().equalsIgnoreCase("absent")) {
                    previousStudentStatusName = "Absent";
                }else if (previousStatus.toLowerCase().equalsIgnoreCase("leave")) {
                    previousStudentStatusName = "Leave";
                } else {
                    previousStudentStatusName = "others";
                }

                // The bucket is decremented only if it already exists, with no lower bound,
                // whereas the per-name count below is clamped at zero.
                if (statusCounts.containsKey(previousStudentStatusName)) {

                    statusCounts.put(previousStudentStatusName,
                            statusCounts.get(previousStudentStatusName) - 1);

                }

                if (statusCountsById.containsKey(previousStatus)) {

                    statusCountsById.put(previousStatus, statusCountsById.get(previousStatus) > 0
                            ? statusCountsById.get(previousStatus) -1 : 0);

                }

            }

            // A missing key starts at 1, so the first student with a status creates its entry.
            int total = 1;
            if (statusCounts.containsKey(statusName)) {
                total = statusCounts.get(statusName) + 1;
            }

            statusCounts.put(statusName, total);

            int totalResul = 1;
            if (statusCountsById.containsKey(statusedId)) {
                totalResul = statusCountsById.get(statusedId) + 1;
            }

            statusCountsById.put(statusedId, totalResul);

            // The labels are refreshed after every single update, including once per student
            // during a load.
            updateStatusTotals();
        }

    }

    private void showNoData() {
        tv_noData.setText(getString(R.string.attendanceNotMarked));
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter is given attendanceList itself, so edits to the list and the refill in
     * loadAttendance reach it without creating a new adapter.
     */
    private void setupRecyclerView() {

        attendanceAdapter = new ViewHostelAttendanceAdapter(getActivity(), attendanceList, "CREATE");

        attendanceAdapter.setStatusListener(new ViewHostelAttendanceAdapter.ChangeStatusListener() {
            @Override
            public void onStatusChanged(Object object) {

                // The listener passes the tapped row's position boxed as an Integer.
                selectedPosition = (int) object;
                // With no status names available, no chooser opens; the old code is captured
                // before the chooser can overwrite it.
                if (statusMap.size() > 0) {
                    selectedStatusId = attendanceList.get(selectedPosition).getStatusId();
                    showStatusChooser();
                }

            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(attendanceAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL));

    }

    @RequiresApi
    private void initViews() {

        // The empty map is replaced at once by the activity's name-to-code map.
        statusMap = new HashMap<>();
        statusMap = ((ViewAndModifyHostelAttendanceActivity) context)
                .getNameToCode();

        // Starts the asynchronous user load whose result arrives in onDataLoaded and supplies
        // academicYearId.
        DatabaseOperations.executeLoad(this,
                R.string.getUser, "");

        AppUtil.setNarrowRegularFont(tvName, (Activity) context);
        AppUtil.setNarrowRegularFont(tvStatus, (Activity) context);
        AppUtil.setNarrowRegularFont(tvNo, (Activity) context);
        AppUtil.setNarrowRegularFont(tv_noData, (Activity) context);

        AppUtil.setNarrowRegularFont(tvTotalAbsent, (Activity) context);
        AppUtil.setNarrowRegularFont(tvTotalLeave, (Activity) context);
        AppUtil.setNarrowRegularFont(tvTotalOther, (Activity) context);
        AppUtil.setNarrowRegularFont(tvTotalPresent, (Activity) context);

        // Only three of the totals get a colour here; tvTotalOther keeps its layout colour.
        tvTotalPresent.setTextColor(ResourcesCompat
                .getColor(context.getResources(), R.color.colorPrimary, null));
        tvTotalAbsent.setTextColor(ResourcesCompat
                .getColor(context.getResources(), R.color.red_400, null));
        tvTotalLeave.setTextColor(ResourcesCompat
                .getColor(context.getResources(), R.color.orange_a400, null));

    }

    /**
     * Rebuilds the array from scratch on each submit, one object per row in list order, using the
     * status ids as edited in the chooser. A JSONException stops the loop and leaves the array
     * with the rows added so far.
     */
    private void buildAttendanceArray() {

        attendanceArray = new JSONArray();

        try {

            for (int i = 0; i < attendanceList.size(); i++) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("studentid", attendanceList.get(i).getStudentProfileId());
                jsonObject.put("roomid", attendanceList.get(i).getRoomId());

                jsonObject.put("statusid", attendanceList.get(i).getStatusId());

                jsonObject.put("floorid", attendanceList.get(i).getFloorId());
                System.out.println("statusResult== "+attendanceList.get(i).getStatusId());
                attendanceArray.put(jsonObject);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The payload wraps the array with the selection ids, the academic year, and the employee id
     * that is stored in preferences as an int and sent as a string.
     */
    private void submitAttendance() {

        buildAttendanceArray();

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("attendancearray", attendanceArray);

            jsonObject.put("employeeid", String.valueOf(
                    PreferenceService.getInstance()
                            .getInt("EmployeeId")));

            jsonObject.put("academicyearid", academicYearId);

            jsonObject.put("floorid", floorId);

            jsonObject.put("date", attendanceDate);

            jsonObject.put("hostelid", hostelId);

            jsonObject.put("frequencyid", frequencyId);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without a connection the progress is closed and a message is shown, and the built
        // payload is discarded.
        if (isConnected(context)) {

            Call<String> service = HostelAttendanceService
                    .getHostelAttendanceApiSecondary()
                    .updateHostelStudentAttendance(jsonObject.toString(), "1");

            service.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    String result = response.body();

                    if (result != null && !TextUtils.isEmpty(result)) {

                        try {

                            // The reply string is parsed as JSON. Success depends only on its
                            // "valid" field matching the yes string case-insensitively; on success
                            // an Intent for MainActivity with type "NEW_SMS" is handed to
                            // startActivity().
                            JSONObject jsonObject = new JSONObject(result);
                            jsonObject.optString("message");
                            String valid = jsonObject.optString("valid");

                            dismissProgress();

                            if (valid.equalsIgnoreCase(getString(R.string.yes))) {

                                showMessage(getString(R.string.attendanceUpdate));

                                Intent intent = new Intent(context, MainActivity.class);
                                intent.putExtra("type", "NEW_SMS");

                                startActivity(intent);

                            } else {
                                showMessage(getString(R.string.an_error_occurred));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgress();
                            showMessage(getString(R.string.an_error_occurred));
                        }

                    } else {
                        dismissProgress();
                        showMessage(getString(R.string.an_error_occurred));
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    dismissProgress();
                    showMessage(getString(R.string.an_error_occurred));
                }
            });

        } else {
            dismissProgress();
            showMessage(getString(R.string.noInternet));
        }

    }

    /**
     * Skipped until at least one status has been counted, so the labels keep their layout text
     * before the first student. A missing bucket shows only its prefix, such as "L: ".
     */
    private void updateStatusTotals() {

        if (statusCounts.size() > 0) {

            String present = statusCounts.containsKey("Present") ?
                    "P: " + String.valueOf(statusCounts.get("Present")) : "P: ";

            String absent = statusCounts.containsKey("Absent") ?
                    "AB: " + String.valueOf(statusCounts.get("Absent")) : "AB: ";

            String leave = statusCounts.containsKey("Leave") ?
                    "L: " + String.valueOf(statusCounts.get("Leave")) : "L: ";

            String others = statusCounts.containsKey("others") ?
                    "O: " + String.valueOf(statusCounts.get("others")) : "O: ";

            tvTotalPresent.setText(present);
            tvTotalAbsent.setText(absent);
            tvTotalLeave.setText(leave);
            tvTotalOther.setText(others);

        }

    }

    /**
     * Offers every status name as a choice. The key array is taken once per dialog because HashMap
     * order is not fixed, and the adapter position must map back through this same array.
     */
    public void showStatusChooser() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_status_chooser_create, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        final Dialog dialog = new Dialog(context);

        dialog.setContentView(view, layoutParams);
        final String[] statusKeys = statusMap.keySet().toArray(new String[0]);

        TextView tvClose = (TextView) view.findViewById(R.id.tvClose);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.statusRecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        final StatusRecyclerCreateAdapter adapter = new StatusRecyclerCreateAdapter(context, statusKeys);
        adapter.setItemSelectListener(new StatusRecyclerCreateAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(Object object) {

                int clickPosition = (int) object;
                String statusType = statusKeys[clickPosition];
                // Writes the chosen code into the tapped student, recounts, calls
                // attendanceAdapter.notifyDataSetChanged() and closes; closing with tvClose changes
                // nothing.
                if (statusMap.containsKey(statusType)) {

                    String statusId = statusMap.get(statusType);
                    attendanceList.get(selectedPosition).setStatusId(statusId);
                    updateStatusCounts(attendanceList.get(selectedPosition));
                    attendanceAdapter.notifyDataSetChanged();
                    dialog.dismiss();

                }

            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

        dialog.show();

    }

    /**
     * Replaces statusCountsById with the map returned by the activity's getCountsByName,
     * so the rows the confirmation lists come from that map from then on.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        statusCountsById = ((ViewAndModifyHostelAttendanceActivity) context).getCountsByName();

    }

    /**
     * Refreshes statusSummaryList and totalCount first, so the dialog lists one row per status
     * name with its count, plus the total.
     */
    public void showConfirmDialog() {

        computeStatusCounts();

        View dialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_attendance_status, null);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(),
                AlertDialog.THEME_HOLO_LIGHT).create();

        dialog.setView(dialogView);

        TextView tvAlertMessage = (TextView) dialogView.findViewById(R.id.tvAlertMessage);
        TextView tvStudentCount = (TextView) dialogView.findViewById(R.id.tvStudentCount);

        TextView btnNo = (TextView) dialogView.findViewById(R.id.btnNo);
        TextView btnYes = (TextView) dialogView.findViewById(R.id.btnYes);

        AttendanceCountStatusAdapter adapter = new AttendanceCountStatusAdapter((Activity) context,
                statusSummaryList);

        RecyclerView rvStatus = (RecyclerView) dialogView.findViewById(R.id.rvStatus);

        rvStatus.setLayoutManager(new LinearLayoutManager(context));

        rvStatus.setAdapter(adapter);

        rvStatus.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        tvStudentCount.setTextColor(Color.BLUE);
        AppUtil.setNarrowRegularFontAlt(tvAlertMessage, getActivity());
        AppUtil.setNarrowRegularFontAlt(tvStudentCount, getActivity());
        AppUtil.setNarrowRegularFontAlt(btnNo, getActivity());
        AppUtil.setNarrowRegularFontAlt(btnYes, getActivity());

        String totCount = getString(R.string.total_student) + " " + totalCount;
        tvStudentCount.setText(totCount);
        String message = getString(R.string.update_attendance) + " " + attendanceDate + " ?";
        tvAlertMessage.setText(message);

        // add listener to the dialog button
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes shows the updating progress before submission starts; that progress is
                // dismissed once the submission ends, whatever its outcome.
                dialog.dismiss();
                showProgressWithMessage(context, getString(R.string.updating_attendance));
                submitAttendance();
            }
        });


        // shows the dialog
        dialog.setCancelable(false);
        // Not cancelable, so only No or Yes closes it.
        dialog.show();

    }

    /**
     * Example: a statusCountsById of Present 1, Absent 2 gives two summary rows and a totalCount
     * of 3; an empty or null map gives no rows and a total of 0.
     */
    public void computeStatusCounts() {

        totalCount = 0;

        statusSummaryList.clear();

        if (statusCountsById != null && statusCountsById.size() > 0) {

            String[] statusCountsByIdList = statusCountsById.keySet().toArray(new String[0]);
            if (statusCountsByIdList.length > 0) {

                for (String statusId : statusCountsByIdList) {

                    AttendanceStatusCountBean attendanceStatusCountBean = new AttendanceStatusCountBean();
                    attendanceStatusCountBean.setName(statusId);
                    attendanceStatusCountBean.setCount(String.valueOf(statusCountsById.get(statusId)));
                    statusSummaryList.add(attendanceStatusCountBean);

                    totalCount += statusCountsById.get(statusId);

                }

            }

        }

    }

    /**
     * Bound to btn_submit through the generated binding; it only opens the confirmation and never
     * submits directly.
     */
    @OnClick(R.id.btn_submit)
    public void getAttendance() {
        showConfirmDialog();
    }


}
