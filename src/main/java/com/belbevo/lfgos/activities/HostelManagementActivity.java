/*
 * Lets the user choose a hostel, one or more of its floors, a frequency and a date, then opens the
 * attendance view screen with those choices. onCreate binds the views, creates empty lists and
 * wraps them in adapters, then fetchHostelData loads hostels, floors and frequencies in one
 * request. applyHostelData refills those same lists in place and refreshes the adapters. Picking a
 * hostel filters floorList into the multi-select floor spinner, whose callback stores the joined
 * floor ids. The selectedHostel, selectedFloor and selectedFrequency fields carry ids between the
 * listeners, validateInput and the submit button, which also forwards the whole fetched response
 * as JSON.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.CommonMultiSpinnerBean;
import com.belbevo.lfgos.domains.HostelBean;
import com.belbevo.lfgos.domains.HostelManagementBean;
import com.belbevo.lfgos.services.HostelAttendanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;
import com.belbevo.lfgos.utils.calender.MyCalendar;
import com.ftinc.scoop.Scoop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the multi-selection listener so floor choices made in multiSpinnerFloor come back
 * through onItemsSelected and onIndicesSelected.
 */
public class HostelManagementActivity extends BaseActivity implements MultiSelectionSpinner.OnMultipleItemsSelectedListener {
    private static final String logTag = "HostelManagementActivity";
    /**
     * Last response body from the hostel request, null until it arrives; the submit handler
     * serialises it with Gson for the next screen.
     */
    HostelManagementBean hostelData;
    @BindView(R.id.tv_hostel)
    TextView tv_hostel;
    @BindView(R.id.tv_floor)
    TextView tv_floor;
    @BindView(R.id.tv_frequency)
    TextView tv_frequency;
    @BindView(R.id.tv_dateHeader)
    TextView tv_dateHeader;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.sp_hostel)
    Spinner sp_hostel;
    @BindView(R.id.multiSpinnerFloor)
    MultiSelectionSpinner multiSpinnerFloor;
    @BindView(R.id.sp_frequency)
    Spinner sp_frequency;
    /**
     * hostelList and frequencyList are filled in the same order as hostelNames and frequencyNames,
     * so a spinner position also indexes the matching data item.
     */
    private List<HostelManagementBean.HostelManagementData> hostelList;
    private List<HostelManagementBean.HostelManagementData> floorList;
    private List<HostelManagementBean.HostelManagementData> frequencyList;
    private List<String> hostelNames;
    private List<String> floorNames;
    private List<String> frequencyNames;
    private ArrayAdapter<String> hostelAdapter, floorAdapter, frequencyAdapter;
    private List<String> floorNameList;
    private List<HostelManagementBean.HostelManagementData> extraList;
    /**
     * An empty string means nothing has been chosen yet; validateInput tests these three fields by
     * length.
     */
    private String selectedHostel = "";
    private String selectedFloor = "";
    private String selectedFrequency = "";
    /**
     * Passed along with this listener when the floor spinner is set up; it is not read back in
     * onItemsSelected.
     */
    private final String floorSpinnerTag = "HOSTLE_FLOOR_SPINNER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to run before setContentView, so this order must
        // stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Applied before the layout is inflated, so the views created by setContentView use the
        // Scoop theme.
        Scoop.getInstance().apply(this);
        setContentView(R.layout.activity_hostel_management);
        // Binding must come before initDefaults and setListeners, which use the bound views.
        ButterKnife.bind(this);
        setupToolbar();
        setScreenTitle();
        initDefaults();
        // The lists must exist before setupAdapters, because each adapter keeps a reference to its
        // list; later updates change these same instances rather than replacing them.
        initLists();
        setupAdapters();
        setListeners();
        fetchHostelData();
    }


    private void fetchHostelData() {

        // With no network only a toast is shown, and every spinner stays empty.
        if (AppUtil.isNetworkAvailable(this)) {

            showProgressWithMessage(this, "Getting Hostel Data");
            HostelAttendanceService.getHostelAttendanceApi().getHostelDetail().enqueue(new Callback<HostelManagementBean>() {
                @Override
                public void onFailure(@NonNull Call<HostelManagementBean> call, @NonNull Throwable t) {
                    hideProgress();
                    Toast.makeText(HostelManagementActivity.this, "Unable to get hostel data.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(@NonNull Call<HostelManagementBean> call, @NonNull Response<HostelManagementBean> response) {

                    // Retrofit gives a null body for non-success responses, so that case gets the
                    // same error toast as onFailure.
                    hostelData = response.body();
                    if (hostelData != null) {
                        applyHostelData(hostelData);
                    } else {
                        Toast.makeText(HostelManagementActivity.this, "Unable to get hostel data.", Toast.LENGTH_SHORT).show();
                    }

                    hideProgress();
                }
            });

        } else
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
    }

    private void applyHostelData(HostelManagementBean hostelData) {

        // Clearing first means a repeated call replaces the old entries instead of appending
        // duplicates.
        hostelList.clear();
        hostelNames.clear();
        floorList.clear();
        frequencyList.clear();
        frequencyNames.clear();

        if (hostelData != null) {

            // Each hostel's name is added in the same order as hostelList, keeping spinner
            // positions and list indices aligned.
            if (hostelData.getHostelArray() != null && hostelData.getHostelArray().size() > 0) {
                hostelList.addAll(hostelData.getHostelArray());
                for (HostelManagementBean.HostelManagementData hostelDetailData : hostelList) {
                    hostelNames.add(hostelDetailData.getName());
                }
            }

            if (hostelData.getHostelFloorArray() != null && hostelData.getHostelFloorArray().size() > 0) {
                floorList.addAll(hostelData.getHostelFloorArray());
            }

            if (hostelData.getHostelFrequencyArray() != null && hostelData.getHostelFrequencyArray().size() > 0) {

                frequencyList.addAll(hostelData.getHostelFrequencyArray());

                for (HostelManagementBean.HostelManagementData frequencyData : frequencyList) {
                    frequencyNames.add(frequencyData.getName());
                }
            }


        }

        // The adapters wrap these very lists, so a notify call is enough to show the new contents.
        floorAdapter.notifyDataSetChanged();
        hostelAdapter.notifyDataSetChanged();
        frequencyAdapter.notifyDataSetChanged();

    }

    /**
     * Builds parallel name and id arrays for floors whose hostel id equals the chosen one,
     * ignoring case. Example: floors (hostel "H1", id 3, "First") and (hostel "H2", id 4,
     * "Second"), with "h1" selected, give names ["First"] and ids ["3"]. If floorList is non-empty
     * but nothing matches, both arrays are empty. If floorList is empty, a single placeholder row
     * is shown with null ids.
     */
    private void loadFloors(String getSelectedHostel) {

        floorNameList = new ArrayList();
        // A raw list, but only Strings are added, so the String[] cast on the toArray result
        // holds.
        List floorIdList = new ArrayList();

        if (floorList.size() > 0) {
            multiSpinnerFloor.setClickable(true);

            // only the floors that belong to the selected hostel
            for (HostelManagementBean.HostelManagementData floor : floorList) {
                if (floor.getHostelId().equalsIgnoreCase(getSelectedHostel)) {
                    floorNameList.add(floor.getName());
                    floorIdList.add(String.valueOf(floor.getId()));
                }

            }

            multiSpinnerFloor.setItems(floorNameList.toArray(new String[0]), (String[]) floorIdList.toArray(new String[0]), true, logTag);
            // Registers this activity, so picking floors calls onItemsSelected, which sets
            // selectedFloor.
            multiSpinnerFloor.setSelectionListener(this, true, floorSpinnerTag);

        } else {

            floorNameList = new ArrayList<>();
            floorNameList.add("Floors not available.");
            multiSpinnerFloor.setItems(floorNameList.toArray(new String[0]), null, false, logTag);
        }

    }

    /**
     * Uses the title passed in the intent extra keyed by R.string.screen; without it, or when it
     * is empty, the action bar keeps its default title.
     */
    private void setScreenTitle() {
        String screenTitle = "";

        Intent intent = getIntent();

        if (intent.hasExtra(getString(R.string.screen)))
            screenTitle = intent.getStringExtra(getString(R.string.screen));

        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle))
            getSupportActionBar().setTitle(screenTitle);

    }


    private void initLists() {
        hostelList = new ArrayList<>();
        floorList = new ArrayList<>();
        frequencyList = new ArrayList<>();

        hostelNames = new ArrayList<>();
        floorNames = new ArrayList<>();
        frequencyNames = new ArrayList<>();

        extraList = new ArrayList<>();

    }

    private void setListeners() {

        sp_hostel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The size guard avoids indexing an empty hostelList; position maps straight to
                // hostelList because the names were built in the same order.
                if (hostelList.size() > 0) {
                    selectedHostel = hostelList.get(position).getId();
                    // Floor ids from the previous hostel no longer apply, so the floor choice is
                    // reset and must be made again.
                    selectedFloor = "";
                    loadFloors(selectedHostel);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_frequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (frequencyList.size() > 0) {
                    selectedFrequency = frequencyList.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar is given tv_date, the same view that validateInput checks and
                // submit reads for the date.
                new MyCalendar(HostelManagementActivity.this, tv_date, false, 2);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validateInput()) {

                    // This local hostelData shadows the field, so the fetched response further
                    // down has to be reached through HostelManagementActivity.this.
                    HostelBean hostelData = new HostelBean();
                    hostelData.setSelectedHostelId(selectedHostel);
                    hostelData.setSelectedFloorId(selectedFloor);
                    hostelData.setSelectedFrequencyId(selectedFrequency);
                    // The date is sent as the text shown, which starts as today's date set in
                    // initDefaults.
                    hostelData.setSelectedDate(tv_date.getText().toString());

                    Intent nextScreen = new Intent(HostelManagementActivity.this, ViewAndModifyHostelAttendanceActivity.class);
                    // Passing a HostelBean as an Intent extra requires it to be Serializable or
                    // Parcelable.
                    nextScreen.putExtra("SELECTED_DATA", hostelData);
                    nextScreen.putExtra("DataList", new Gson().toJson(HostelManagementActivity.this.hostelData));

                    startActivity(nextScreen);

                }

            }
        });
    }

    /**
     * Checks hostel, floor, frequency and date in that order and reports only the first gap.
     * Example: a hostel is chosen but selectedFloor is "", so the toast reads "Please select
     * floor." and false is returned. The date is trimmed, so a field of only spaces counts as
     * empty.
     */
    private boolean validateInput() {

        String errorMessage = "";
        boolean isValid = true;

        if (selectedHostel.length() == 0) {
            isValid = false;
            errorMessage = "Please select hostel.";
        } else if (selectedFloor.length() == 0) {
            isValid = false;
            errorMessage = "Please select floor.";
        } else if (selectedFrequency.length() == 0) {
            isValid = false;
            errorMessage = "Please select frequency.";
        } else {

            if (tv_date.getText().toString().trim().length() == 0) {
                isValid = false;
                errorMessage = "Please select date.";
            }
        }

        if (!isValid)
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();

        return isValid;
    }

    /**
     * Only the hostel and frequency adapters are attached to spinners here; floors are shown
     * through multiSpinnerFloor by loadFloors.
     */
    private void setupAdapters() {

        hostelAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, hostelNames);
        floorAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, floorNames);
        frequencyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, frequencyNames);

        sp_hostel.setAdapter(hostelAdapter);
        sp_frequency.setAdapter(frequencyAdapter);
    }

    private void initDefaults() {

        // Prefilling today's date lets validation pass without the user opening the calendar.
        tv_date.setText(AppUtil.getCurrentDateSlash());

        AppUtil.setNarrowRegularFontAlt(tv_hostel, this);
        AppUtil.setNarrowRegularFontAlt(tv_dateHeader, this);
        AppUtil.setNarrowRegularFontAlt(tv_floor, this);
        AppUtil.setNarrowRegularFontAlt(tv_frequency, this);

    }

    @Override
    public void onItemsSelected(List<?> items, String tag) {

        // Each callback replaces the previous value, and an empty selection gives "", which
        // validateInput rejects.
        selectedFloor = joinIds(items);

    }

    // comma-separated ids of the selected floors
    private String joinIds(List<?> items) {
        // Example: selected items with ids 5, 7 and 9 give "5,7,9", and a single item gives just
        // its id. The cast assumes the spinner reports CommonMultiSpinnerBean items.
        String joinedIds = "";

        if (items != null && items.size() > 0) {

            for (CommonMultiSpinnerBean floor : (List<CommonMultiSpinnerBean>) items) {
                if (!TextUtils.isEmpty(joinedIds)) {
                    joinedIds = joinedIds + "," + floor.getId();
                } else {
                    joinedIds = String.valueOf(floor.getId());

                }
            }
        }
        return joinedIds;
    }

    /**
     * Floor choices are taken from onItemsSelected, so this index callback has no work to do.
     */
    @Override
    public void onIndicesSelected(List<Integer> indices, String tag) {

    }
}
