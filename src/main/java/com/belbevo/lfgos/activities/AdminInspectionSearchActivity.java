/*
 * Lets an admin choose a staff member from an autocomplete list and view that person's inspection
 * records, with a dialog of details for a tapped record. onCreate builds an empty recycler first,
 * which also creates allStaff, then loads the staff list into the autocomplete adapter and sets
 * the listeners. Picking a staff member sends their staff code to loadObservations. That method
 * replaces observations and rebuilds the recycler adapter over the new list, and the touch
 * listener reads the tapped record from that same list by position.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AutoCompleteTextViewCustomerAdapter;
import com.belbevo.lfgos.adapters.InspectionAdminAdapter;
import com.belbevo.lfgos.domains.StaffInfoBean;
import com.belbevo.lfgos.domains.tables.Inspection;
import com.belbevo.lfgos.services.InspectionService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminInspectionSearchActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.act_searchEmp)
    AutoCompleteTextView act_searchEmp;

    /**
     * Dialog views kept as fields; each tap assigns them to the views of the dialog it creates.
     */
    TextView titleView, teacherNameView, observeDateView, typeView, remarkView, observedByView;
    Button dialogButton;
    /**
     * Staff shown by the autocomplete adapter; replaced by the list from each non-empty staff
     * response.
     */
    private List<StaffInfoBean.StaffInfoBeanData> staffList;
    /**
     * Filled from the first non-empty staff response; created empty in setupRecyclerView, which
     * onCreate calls before loadStaffList, so it exists when the response arrives.
     */
    List<StaffInfoBean.StaffInfoBeanData> allStaff;
    /**
     * Records for the chosen staff member; each successful load replaces it with a new list and
     * the recycler adapter is rebuilt to match.
     */
    private List<Inspection.InspectionData> observations = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_inspection_search);
        ButterKnife.bind(this);
        setupToolbar();
        // setupRecyclerView has to come before loadStaffList because it creates allStaff, which
        // the staff response adds to.
        setupRecyclerView();
        loadStaffList();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the staff search and the observation list click listeners.
     */
    private void setupListeners() {
        AppUtil.setNarrowRegularFontAlt(act_searchEmp, this);
        act_searchEmp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list adapter is the one set in loadStaffList, so the item at this position
                // is a staff entry.
                AutoCompleteTextViewCustomerAdapter customerAdapter = (AutoCompleteTextViewCustomerAdapter) parent.getAdapter();
                final StaffInfoBean.StaffInfoBeanData customer = customerAdapter.getItem(position);
                String regId = customer.getStaffCode();
                // A staff entry without a staff code starts no request.
                if (regId != null) {
                    // Load the observations.
                    loadObservations(regId);
                }
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(AdminInspectionSearchActivity.this, recyclerView, new AttenderActivity.ClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The position is counted in the current observations list, the same list the
                // current InspectionAdminAdapter was built over.
                Inspection.InspectionData inspectionData = observations.get(position);
                final Dialog dialog = new Dialog(AdminInspectionSearchActivity.this);
                dialog.setContentView(R.layout.dialog_inspection);
                titleView = (TextView) dialog.findViewById(R.id.tv_titleMain);
                teacherNameView = (TextView) dialog.findViewById(R.id.tv_teacherName);
                observeDateView = (TextView) dialog.findViewById(R.id.tv_observDate);
                typeView = (TextView) dialog.findViewById(R.id.tv_type);
                remarkView = (TextView) dialog.findViewById(R.id.tv_remark);
                observedByView = (TextView) dialog.findViewById(R.id.tv_observeby);
                dialogButton = (Button) dialog.findViewById(R.id.btn_dialogButton);

                AppUtil.setNarrowBoldFont(titleView, AdminInspectionSearchActivity.this);
                AppUtil.setNarrowRegularFontAlt(teacherNameView, AdminInspectionSearchActivity.this);
                AppUtil.setNarrowRegularFontAlt(observeDateView, AdminInspectionSearchActivity.this);
                AppUtil.setNarrowRegularFontAlt(typeView, AdminInspectionSearchActivity.this);
                AppUtil.setNarrowRegularFontAlt(observedByView, AdminInspectionSearchActivity.this);
                AppUtil.setNarrowRegularFontAlt(remarkView, AdminInspectionSearchActivity.this);
                AppUtil.setNarrowRegularFontAlt(dialogButton, AdminInspectionSearchActivity.this);

                // Each line joins a label resource and the record's value, for example the staff
                // name label, " : " and the teacher name.
                String staffName = getString(R.string.staff_name) + " : " + inspectionData.getTeacherName();
                String observeDate = getString(R.string.date) + " : " + inspectionData.getInspectionDate();
                String observationType = getString(R.string.inspection_type) + " : " + inspectionData.getInspectionType();
                String observationBy = getString(R.string.inspection_by) + " : " + inspectionData.getInspectionName();
                String remark = getString(R.string.remark) + " : " + inspectionData.getRemarks();

                teacherNameView.setText(staffName);
                observeDateView.setText(observeDate);
                typeView.setText(observationType);
                observedByView.setText(observationBy);
                remarkView.setText(remark);

                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is made non-cancelable below, so this button is the only way
                        // to close it; back presses and outside touches are ignored.
                        dialog.cancel();
                    }
                });

                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Loads the observations.
     *
     * @param staffCode The staff code.
     */
    private void loadObservations(final String staffCode) {
        // Without a network only a toast appears and the current list stays as it is.
        if (AppUtil.isNetworkAvailable(this)) {
            showProgressWithMessage(this, getString(R.string.getting_observation));

            InspectionService.getInspectionApi().getTeacherObservation(staffCode).enqueue(new Callback<Inspection>() {
                @Override
                public void onFailure(@NonNull Call<Inspection> call, @NonNull Throwable t) {
                    // A failed request hides the previous records and shows the no-data text, then
                    // hides the progress dialog.
                    showNoObservations();
                    hideProgress();
                }

                @Override
                public void onResponse(@NonNull Call<Inspection> call, @NonNull Response<Inspection> response) {
                    Inspection data = response.body();
                    if (data != null) {
                        List<Inspection.InspectionData> list = data.getObservationData();
                        // A null body, a null list and an empty list all lead to the
                        // no-observations message.
                        if (list != null && list.size() > 0) {
                            // A new list is made on every load, so the adapter is rebuilt below,
                            // because the previous adapter still holds the old list.
                            observations = new ArrayList<>();
                            observations.clear();
                            observations.addAll(list);
                            tv_noData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            setupRecyclerView();
                        } else {
                            showNoObservations();
                        }
                    } else {
                        showNoObservations();
                    }
                    // The progress dialog is hidden only after the views are updated, on every
                    // response path.
                    hideProgress();
                }
            });
        } else {
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    /**
     * Loads the staff list.
     */
    private void loadStaffList() {
        if (AppUtil.isNetworkAvailable(this)) {
            showProgressWithMessage(this, getString(R.string.getting_list_employee));

            InspectionService.getInspectionApi().getEmployeeService().enqueue(new Callback<StaffInfoBean>() {
                @Override
                public void onFailure(@NonNull Call<StaffInfoBean> call, @NonNull Throwable t) {
                    hideProgress();
                }

                @Override
                public void onResponse(@NonNull Call<StaffInfoBean> call, @NonNull Response<StaffInfoBean> response) {
                    StaffInfoBean data = response.body();
                    if (data != null) {
                        staffList = new ArrayList<>();
                        // An empty or missing list leaves staffList as a new empty list, so the
                        // adapter is still set but offers no suggestions.
                        if (data.getStaffList() != null && data.getStaffList().size() > 0) {
                            staffList = data.getStaffList();
                            // allStaff is filled only while it is empty, so later responses do not
                            // add duplicates.
                            if (allStaff.size() == 0) {
                                allStaff.addAll(data.getStaffList());
                            }
                        }
                        // The adapter gets both the current staffList and allStaff.
                        AutoCompleteTextViewCustomerAdapter customerAdapter = new AutoCompleteTextViewCustomerAdapter(AdminInspectionSearchActivity.this, R.layout.admin_mycustom_list_autocomplate, staffList, allStaff);
                        act_searchEmp.setAdapter(customerAdapter);
                    }
                    hideProgress();
                }
            });
        } else {
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    /**
     * Shows a message indicating no observations.
     */
    private void showNoObservations() {
        // Sets the message text each time, since the same tv_noData view is shown for this case.
        tv_noData.setText(getString(R.string.no_observation_detail_yet));
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the recycler views.
     */
    private void setupRecyclerView() {
        // Makes a new empty allStaff list each time it runs, so calling it after an observations
        // load empties the staff list the autocomplete adapter was given.
        allStaff = new ArrayList<>();
        // Starts with observations as it is; at onCreate that is still null, and after a load it
        // is the new list.
        InspectionAdminAdapter mAdapter = new InspectionAdminAdapter(this, observations);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // observations is null only on the first call from onCreate, so the divider is added once.
        if (observations == null) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
    }
}
