/*
 * Collects staff attendance filters and hands them to the host activity: one or more departments,
 * a wing, a status and a From/To date range. Creating the view binds the widgets, sets both date
 * labels to today, starts three background loads and attaches the single-choice spinner listeners.
 * Each load returns through onDataLoaded, which refills the matching list and rebuilds its
 * spinner. The selection callbacks keep wingId, statusId and departmentIds current, and the Done
 * button checks the dates before passing all five values to the listener. Spinner positions are
 * offset by one, because a spinner filled with data has a placeholder at index 0.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.database.DatabaseUtils;
import com.belbevo.lfgos.domains.CommonMultiSpinnerBean;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.DefaultModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Acts both as the database load callback and as the multi-select listener for the department
 * spinner, so both kinds of result arrive on this instance.
 */
public class StaffAttendanceFilterFragment extends Fragment implements DatabaseOperations.LocalDatabase, MultiSelectionSpinner.OnMultipleItemsSelectedListener {

    private static final String TAG = StaffAttendanceFilterFragment.class.getSimpleName();

    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvFromDate)
    TextView tvFromDate;
    @BindView(R.id.tvSelectFromDate)
    TextView tvSelectFromDate;
    @BindView(R.id.tvToDate)
    TextView tvToDate;
    @BindView(R.id.tvSelectToDate)
    TextView tvSelectToDate;
    @BindView(R.id.tvWing)
    TextView tvWing;
    @BindView(R.id.spDepartment)
    MultiSelectionSpinner spDepartment;
    @BindView(R.id.spWing)
    Spinner spWing;
    @BindView(R.id.spStatus)
    Spinner spStatus;

    /**
     * Set in onAttach and used for typefaces, strings and toasts. It is cast to Activity in
     * several places, so the fragment must be attached to an Activity.
     */
    private Context context;
    /**
     * The host activity, cast in onAttach; it receives the chosen filters from onDoneClick.
     */
    private Listeners.StaffFragmentListener listener;

    /**
     * Backing lists for the three spinners, created empty in loadSpinnerData and refilled in
     * onDataLoaded. List index i matches spinner position i + 1.
     */
    private ArrayList<ClassesData> classes;
    private ArrayList<DefaultModel> wings;
    private ArrayList<DefaultModel> statuses;
    /**
     * The current selections sent on Done; an empty string means no filter was chosen for that
     * field.
     */
    private String wingId = "", statusId = "", departmentIds = "";

    /**
     * Joins the ids of the selected items with commas and shows their names on the department
     * spinner. For selected items with ids 3 and 7 the result is "3,7". For a null or empty list
     * it returns "", and the spinner shows the placeholder text instead. The cast assumes every
     * element is a CommonMultiSpinnerBean.
     */
    private String buildDepartmentIds(List<?> data) {
        List<String> departments = new ArrayList<>();
        String ids = "";
        if (data != null && data.size() > 0) {
            for (CommonMultiSpinnerBean classesData : (List<CommonMultiSpinnerBean>) data) {
                // The first id is written without a leading comma; each later id is appended after
                // one.
                if (!TextUtils.isEmpty(ids)) {
                    ids = ids + "," + classesData.getId();
                } else {
                    ids = String.valueOf(classesData.getId());
                }
                departments.add(classesData.getName());
            }
        } else {
            departments.add("Select a department");
        }
        spDepartment.setSelection(departments);
        return ids;
    }

    /**
     * Must run after ButterKnife.bind, since every view it touches is a bound field.
     */
    private void setupViews() {
        //Set textView fonts
        tvDepartment.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        tvFromDate.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        tvToDate.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        tvWing.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        tvSelectFromDate.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tvSelectToDate.setTypeface(AppUtil.getRegularTypeface((Activity) context));

        //Set default date for tvFromDate and tvToDate
        tvSelectFromDate.setText(AppUtil.formatCurrentDate("dd/MM/yyyy"));
        tvSelectToDate.setText(AppUtil.formatCurrentDate("dd/MM/yyyy"));
    }

    /**
     * Builds parallel name and id arrays with a placeholder (id "-1") at index 0 and each
     * department at index i + 1. With two departments A and B, the names are placeholder, A, B and
     * the ids are "-1", idA, idB. With no departments, a single "Department not defined" entry is
     * shown and the spinner is made unclickable.
     */
    private void setupDepartmentSpinner() {
        //Setup department name spinner
        if (classes.size() > 0) {
            String[] classNames = new String[classes.size() + 1];
            String[] classIds = new String[classes.size() + 1];
            classNames[0] = "Select a department";
            classIds[0] = "-1";
            int i = 0;
            for (ClassesData classesData : classes) {
                i++;
                classNames[i] = classesData.getName();
                classIds[i] = String.valueOf(classesData.getClassId());
            }
            spDepartment.setItems(classNames, classIds, true, TAG);
            // onItemsSelected matches this caller key to decide when to update departmentIds.
            spDepartment.setListener(this, true, "STAFF_ATTENDANCE_DEPARTMENT");
        } else {
            String[] classesNotFound = {"Department not defined"};
            String[] classIds = {"-1"};
            spDepartment.setItems(classesNotFound, classIds, false, "MPAndroidChart");
            spDepartment.setClickable(false);
        }
    }

    /**
     * Fills the wing spinner with a placeholder at position 0 and one name per wing after it. With
     * no wings it shows a single "Wing not defined" entry and disables clicks.
     */
    private void setupWingSpinner() {
        //Setup wing name spinner
        String[] wingNamesArr;
        if (wings.size() > 0) {
            wingNamesArr = new String[wings.size() + 1];
            spWing.setClickable(true);
            wingNamesArr[0] = "Select a wing";
            int i = 0;
            for (DefaultModel defaultModel : wings) {
                i++;
                wingNamesArr[i] = defaultModel.getName();
            }
        } else {
            wingNamesArr = new String[]{"Wing not defined"};
            spWing.setClickable(false);
        }
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter((Activity) context, wingNamesArr);
        spWing.setAdapter(customSpinnerAdapter);
    }

    /**
     * Same layout as the wing spinner: a placeholder at position 0 and statuses from position 1,
     * or a single disabled "Status not defined" entry when the list is empty.
     */
    private void setupStatusSpinner() {
        //Setup status name spinner
        String[] statusNamesArr;
        if (statuses.size() > 0) {
            statusNamesArr = new String[statuses.size() + 1];
            spStatus.setClickable(true);
            statusNamesArr[0] = "Select a status";
            int i = 0;
            for (DefaultModel defaultModel : statuses) {
                i++;
                statusNamesArr[i] = defaultModel.getName();
            }
        } else {
            statusNamesArr = new String[]{"Status not defined"};
            spStatus.setClickable(false);
        }
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter((Activity) context, statusNamesArr);
        spStatus.setAdapter(customSpinnerAdapter);
    }

    public static StaffAttendanceFilterFragment newInstance() {
        return new StaffAttendanceFilterFragment();
    }

    /**
     * Maps the chosen position back to a server id by subtracting the placeholder slot. Picking
     * position 2 on the wing spinner reads wings.get(1); position 0 clears the filter to "".
     */
    private void setupSpinnerListeners() {
        spWing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    wingId = String.valueOf(wings.get(position - 1).getServerId());
                } else {
                    wingId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    statusId = String.valueOf(statuses.get(position - 1).getServerId());
                } else {
                    statusId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Resets the three lists, then runs each query on a three-thread pool so they load in
     * parallel. Results arrive through onDataLoaded, tagged with the caller given here. The lists
     * are created before any task starts, so they are non-null when onDataLoaded checks them after
     * this has run.
     */
    private void loadSpinnerData() {
        classes = new ArrayList<>();
        wings = new ArrayList<>();
        statuses = new ArrayList<>();
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(3);
        Runnable departmentRunnable = new Runnable() {
            @Override
            public void run() {
                DatabaseOperations.executeLoad(StaffAttendanceFilterFragment.this, R.string.getAdminDepartmentArray, "DEPARTMENT_ARRAY");
            }
        };
        Runnable statusRunnable = new Runnable() {
            @Override
            public void run() {
                DatabaseOperations.executeLoadWithArgs(StaffAttendanceFilterFragment.this, R.string.getStatusArray, "FOR_STATUS_ARRAY", new String[]{"STAFF_STATUS_ARRAY"});
            }
        };
        Runnable wingRunnable = new Runnable() {
            @Override
            public void run() {
                DatabaseOperations.executeLoadWithArgs(StaffAttendanceFilterFragment.this, R.string.getWingArray, "FOR_WINGS_ARRAY", new String[]{"WING_ARRAY"});
            }
        };
        threadPoolExecutor.execute(departmentRunnable);
        threadPoolExecutor.execute(wingRunnable);
        threadPoolExecutor.execute(statusRunnable);
        // shutdown lets the three queued tasks finish but accepts no new ones, so the pool ends
        // once the loads complete.
        threadPoolExecutor.shutdown();
    }

    /**
     * Sets the action bar title. requireNonNull throws if the fragment has no activity or the
     * activity has no support action bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        Objects.requireNonNull(((AppCompatActivity) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle(context.getString(R.string.staff_attendance_filter));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound before setupViews and the loads use them, and the lists
        // read by the spinner listeners exist once loadSpinnerData has run.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_staff_attendance_filter, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        loadSpinnerData();
        setupSpinnerListeners();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host does not implement
        // Listeners.StaffFragmentListener.
        listener = (Listeners.StaffFragmentListener) context;
    }

    /**
     * Dispatches each load result by its caller tag. The department result refills classes and
     * rebuilds the multi-select spinner; the status and wing results refill their lists and
     * rebuild their single-choice spinners. A null caller or null data is ignored, and an
     * unmatched tag does nothing.
     */
    @Override
    public void onDataLoaded(List<?> data, Object caller) {
        if (caller == null || data == null) return;
        if (caller == DatabaseUtils.CLASSES_DATA_CLASS) {
            if (classes != null) {
                classes.clear();
                classes.addAll((Collection<? extends ClassesData>) data);
                setupDepartmentSpinner();
            }
        } else if (caller == "FOR_STATUS_ARRAY") {
            if (statuses != null) {
                statuses.clear();
                statuses.addAll((Collection<? extends DefaultModel>) data);
            }
            setupStatusSpinner();
        } else if (caller == "FOR_WINGS_ARRAY") {
            if (wings != null) {
                wings.clear();
                wings.addAll((Collection<? extends DefaultModel>) data);
            }
            setupWingSpinner();
        }
    }

    @Override
    public void onIndicesSelected(List<Integer> strings, String caller) {

    }

    /**
     * Only the department spinner's key updates departmentIds; calls with any other key are
     * ignored.
     */
    @Override
    public void onItemsSelected(List<?> data, String caller) {
        if (caller.equalsIgnoreCase("STAFF_ATTENDANCE_DEPARTMENT")) {
            departmentIds = buildDepartmentIds(data);
        }
    }

    /**
     * If either date label still shows the "select a date" text, the filters are sent with both
     * dates empty. Otherwise, a negative compareDates result is treated as To falling before From:
     * a toast is shown and nothing is sent. The listener receives the To date before the From
     * date.
     */
    @OnClick(R.id.btnDone)
    public void onDoneClick() {
        String toDate = tvSelectToDate.getText().toString().trim();
        String fromDate = tvSelectFromDate.getText().toString().trim();
        if (fromDate.equalsIgnoreCase(context.getString(R.string.select_a_date)) || toDate.equalsIgnoreCase(context.getString(R.string.select_a_date))) {
            if (listener != null) {
                listener.onStaffActionArgs(departmentIds, "", "", wingId, statusId);
            }
            return;
        }
        if (AppUtil.compareDates(toDate, fromDate, "dd/MM/yyyy") < 0) {
            AppUtil.showToastOnUiThread(context, "To date should be greater than From date");
            return;
        }
        if (listener != null) {
            listener.onStaffActionArgs(departmentIds, toDate, fromDate, wingId, statusId);
        }
    }

    /**
     * Opens a date picker that writes into the From label. After a pick, if a To date is set and
     * falls before the new From date, a toast warns the user, but the chosen date is kept.
     */
    @OnClick(R.id.tvSelectFromDate)
    public void onFromDateClick() {
        MyCalendar myCalendar = new MyCalendar(getActivity(), tvSelectFromDate, false, 2);
        myCalendar.setCommonListener(new Listeners.CommonListener() {
            @Override
            public void onCommonAction(Object commonAction) {
                // Do nothing
            }

            @Override
            public void onCommonActionWithData(Object caller, Object data) {
                String toDate = tvSelectToDate.getText().toString().trim();
                String fromDate = tvSelectFromDate.getText().toString().trim();
                if (toDate.equalsIgnoreCase(context.getString(R.string.select_a_date))) return;
                if (AppUtil.compareDates(toDate, fromDate, "dd/MM/yyyy") < 0) {
                    AppUtil.showToastOnUiThread(context, "From date should be lesser than To date");
                }
            }
        });
    }

    /**
     * Mirrors onFromDateClick for the To label. After a pick, it warns when the new To date falls
     * before an existing From date, without undoing the choice.
     */
    @OnClick(R.id.tvSelectToDate)
    public void onToDateClick() {
        MyCalendar myCalendar = new MyCalendar(getActivity(), tvSelectToDate, false, 2);
        myCalendar.setCommonListener(new Listeners.CommonListener() {
            @Override
            public void onCommonAction(Object commonAction) {
                // Do nothing
            }

            @Override
            public void onCommonActionWithData(Object caller, Object data) {
                String toDate = tvSelectToDate.getText().toString().trim();
                String fromDate = tvSelectFromDate.getText().toString().trim();
                if (fromDate.equalsIgnoreCase(context.getString(R.string.select_a_date))) return;
                if (AppUtil.compareDates(toDate, fromDate, "dd/MM/yyyy") < 0) {
                    AppUtil.showToastOnUiThread(context, "To date should be greater than From date");
                }
            }
        });
    }
}
