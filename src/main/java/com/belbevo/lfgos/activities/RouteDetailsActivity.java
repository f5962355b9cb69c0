/*
 * Lets the user pick a date, a route and one of its pickup or drop points, then opens vehicle
 * tracking for that pair. Route data arrives either as an intent extra or from the route-details
 * service for the date in tv_date. populateRoutes turns that data into route names plus a map from
 * each name to its stops. Choosing a route refills the second spinner from the map, and choosing a
 * stop records the ids that onSubmit sends on. Both spinners are backed by adapters over these
 * same list fields, so the lists are cleared and refilled, never replaced.
 */
package com.belbevo.lfgos.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.RouteDetailModel;
import com.belbevo.lfgos.domains.RouteDetailSubData;
import com.belbevo.lfgos.domains.VehicleTracking;
import com.belbevo.lfgos.services.VehicleTrackingService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.sp_SelectRoute)
    Spinner sp_SelectRoute;
    @BindView(R.id.btn_go)
    Button btn_go;
    @BindView(R.id.tvSelectRoute)
    TextView tvSelectRoute;
    @BindView(R.id.tvPickUpDrop)
    TextView tvPickUpDrop;
    @BindView(R.id.tv_calender)
    TextView tv_calender;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.sp_PickUpDrop)
    Spinner sp_PickUpDrop;
    /**
     * The adapters wrap routeNames and pickupDropNames directly, and changes show in the spinners
     * only after notifyDataSetChanged.
     */
    private ArrayAdapter<String> routeAdapter;
    private ArrayAdapter<String> pickupDropAdapter;
    private HashMap<String, List<RouteDetailSubData>> routeSubDataMap;
    private List<String> routeNames;
    private List<String> pickupDropNames;
    /**
     * Holds the chosen route's stops in the same order as pickupDropNames, so one spinner position
     * indexes both lists.
     */
    private List<RouteDetailSubData> currentSubData;
    private String selectedRoute;
    /**
     * Both ids stay empty until a real stop is chosen, and onSubmit refuses to continue while
     * either is empty.
     */
    private String selectedPickupDropId = "";
    private String selectedRouteId = "";

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_details);
        ButterKnife.bind(this);
        setupToolbar();
        // The lists must exist before setupAdapters wraps them, and the adapters before
        // handleIntent fills them. Intent data shows first and is replaced when fetchRoutes
        // answers, either by the service's routes or by placeholders.
        initViews();
        setupAdapters();
        handleIntent();
        setupListeners();
        fetchRoutes();
    }

    /**
     * Rebuilds the stop names for the route at position. A route with stops A and B gives [A, B].
     * A route with an empty stop list gives a single no-data entry, while currentSubData is that
     * empty list, so the stop listener ignores the placeholder.
     */
    private void populatePickupDrop(int position) {
        pickupDropNames.clear();
        selectedPickupDropId = "";
        selectedRouteId = "";
        if (routeSubDataMap.size() > 0) {
            currentSubData = routeSubDataMap.get(routeNames.get(position));
            for (RouteDetailSubData subData : currentSubData) {
                pickupDropNames.add(subData.getPickupDropName());
            }
            int shown = sp_PickUpDrop.getSelectedItemPosition();
            if (shown >= 0 && shown < currentSubData.size()) {
                selectedPickupDropId = currentSubData.get(shown).getPickupDropId();
                selectedRouteId = currentSubData.get(shown).getRouteId();
            }
        }
        if (pickupDropNames.size() == 0) {
            pickupDropNames.add(getString(R.string.no_data_available));
        }
        pickupDropAdapter.notifyDataSetChanged();
    }

    /**
     * A null list changes nothing. Names keep their input order. For a repeated name, the map
     * keeps the first occurrence's stops but the name is listed again, so both entries show those
     * stops. The first route's stops load at once to match the initial selection.
     */
    private void populateRoutes(ArrayList<RouteDetailModel.RouteDetailData> detailData) {
        if (detailData != null) {
            routeSubDataMap.clear();
            routeNames.clear();
            for (RouteDetailModel.RouteDetailData detail : detailData) {
                if (!routeSubDataMap.containsKey(detail.getRouteName())) {
                    routeSubDataMap.put(detail.getRouteName(), detail.getRouteDetails());
                }
                routeNames.add(detail.getRouteName());
            }
            if (routeNames.size() > 0) {
                populatePickupDrop(0);
            } else {
                routeNames.add(getString(R.string.no_data_available));
                pickupDropNames.add(getString(R.string.no_data_available));
            }
            routeAdapter.notifyDataSetChanged();
            pickupDropAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the empty collections the adapters will wrap and applies the fonts. It also seeds
     * tv_date with today's date as day-month-year, the text that fetchRoutes later sends.
     */
    private void initViews() {
        routeSubDataMap = new HashMap<>();
        routeNames = new ArrayList<>();
        pickupDropNames = new ArrayList<>();
        currentSubData = new ArrayList<>();
        String currentDate = AppUtil.formatNow("dd-MM-yyyy");
        tv_date.setText(currentDate);

        Typeface iconsFont = AppUtil.getFontAwesomeFreeTypeface((Context) this);
        tv_calender.setTypeface(iconsFont);
        Typeface backIconsFont = AppUtil.getFontAwesomeFreeTypeface(this);
        Typeface headerFont = AppUtil.getBoldTypeface(this);
        tvSelectRoute.setTypeface(headerFont);
        tvPickUpDrop.setTypeface(headerFont);
        btn_go.setTypeface(backIconsFont);
        btn_submit.setTypeface(backIconsFont);
    }

    /**
     * Without the extra, both spinners start with the no-data placeholder.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("ROUTE_DETAIL_DATA")) {
            ArrayList<RouteDetailModel.RouteDetailData> detailData = intent.getParcelableArrayListExtra("ROUTE_DETAIL_DATA");
            populateRoutes(detailData);
        } else {
            resetRouteData();
        }
    }

    private void setupAdapters() {
        routeAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_textview, routeNames);
        pickupDropAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_textview, pickupDropNames);
        sp_SelectRoute.setAdapter(routeAdapter);
        sp_PickUpDrop.setAdapter(pickupDropAdapter);
    }

    private void setupListeners() {
        sp_SelectRoute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (routeSubDataMap.size() > 0 && routeNames.size() > 0) {
                    selectedRoute = routeNames.get(position);
                    populatePickupDrop(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Positions match currentSubData because pickupDropNames was built from it in order. A
        // placeholder sits over an empty list and is skipped by the size check.
        sp_PickUpDrop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (currentSubData.size() > 0) {
                    selectedPickupDropId = currentSubData.get(position).getPickupDropId();
                    selectedRouteId = currentSubData.get(position).getRouteId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A non-null body opens VehicleTrackingActivity with the marking places and both ids as
     * extras. A null body only hides the progress, so the user stays here with no message; a
     * failure also shows an error toast.
     */
    private void openVehicleTracking() {
        if (isNetworkAvailable()) {
            /**Showing the progress when making api call*/
            showProgress(this);
            VehicleTrackingService
                    .getInstance()
                    .getVehicleTracking(selectedPickupDropId, selectedRouteId)
                    .enqueue(new Callback<VehicleTracking>() {
                        @Override
                        public void onFailure(@NonNull Call<VehicleTracking> call, @NonNull Throwable t) {
                            /**Hiding the progress when getting response*/
                            hideProgress();
                            showToast(getString(R.string.an_error_occurred));
                        }

                        @Override
                        public void onResponse(@NonNull Call<VehicleTracking> call, @NonNull Response<VehicleTracking> response) {
                            /**Hiding the progress when getting response*/
                            hideProgress();
                            VehicleTracking vehicleTracking = response.body();
                            //region Result Handling
                            if (vehicleTracking != null) {
                                ArrayList<VehicleTracking.VehicleTrackingData> latLongData = vehicleTracking.getMarkingPlaces();
                                Intent intent = new Intent(RouteDetailsActivity.this, VehicleTrackingActivity.class);
                                intent.putParcelableArrayListExtra("LAT_LONG_DATA", latLongData);
                                //region Pass Extras
                                intent.putExtra("ACTION_TYPE", "ROUTE_DETAILS_ADMIN");
                                intent.putExtra("SELECTED_PICKUP_DROP_ID", selectedPickupDropId);
                                intent.putExtra("SELECTED_ROUTE_ID", selectedRouteId);
                                //endregion
                                startActivity(intent);
                                //region Overriding Activity Transition
                                overridePendingTransition(R.anim.push_left_in, 0);
                                //endregion
                            }
                            //endregion
                        }
                    });
        } else {
            /**Showing no internet reach*/
            showToast(getString(R.string.noInternet));
        }
    }

    //region Get Route Data
    @OnClick(R.id.btn_go)
    public void getRouteData() {
        fetchRoutes();
    }

    /**
     * Loads routes for the trimmed date text in tv_date. At least one route replaces the spinner
     * data. A null body, a null route list or an empty one shows a toast and resets to
     * placeholders. A failed call leaves the current data in place.
     */
    private void fetchRoutes() {
        //region If Connection Available
        if (isNetworkAvailable()) {
            //region Showing Progress
            /**Showing the progress when making api call*/
            showProgress(this);
            //endregion
            String selectedDate = tv_date.getText().toString().trim();

            VehicleTrackingService
                    .getInstance()
                    .getRouteDetails(selectedDate)
                    .enqueue(new Callback<RouteDetailModel>() {
                        @Override
                        public void onFailure(@NonNull Call<RouteDetailModel> call, @NonNull Throwable t) {
                            /**Hiding the progress when getting response*/
                            hideProgress();
                        }

                        @Override
                        public void onResponse(@NonNull Call<RouteDetailModel> call, @NonNull Response<RouteDetailModel> response) {
                            /**Hiding the progress when getting response*/
                            hideProgress();
                            RouteDetailModel detailData = response.body();
                            //region Result Handling
                            if (detailData != null && detailData.getRoutes() != null && detailData.getRoutes().size() > 0) {
                                ArrayList<RouteDetailModel.RouteDetailData> latLongData = detailData.getRoutes();
                                populateRoutes(latLongData);
                            } else {
                                showToast(getString(R.string.no_data_available));
                                resetRouteData();
                            }
                            //endregion
                        }
                    });
        }
        //endregion
        //region If No Internet Connection
        else {
            /**Showing no internet reach*/
            showToast(getString(R.string.noInternet));
        }
        //endregion
    }

    /**
     * One placeholder per name list keeps both spinners from showing blank. currentSubData stays
     * empty, so stop selections are ignored.
     */
    private void resetRouteData() {
        routeNames.clear();
        pickupDropNames.clear();
        routeSubDataMap.clear();
        currentSubData.clear();
        selectedPickupDropId = "";
        selectedRouteId = "";
        routeNames.add(getString(R.string.no_data_available));
        pickupDropNames.add(getString(R.string.no_data_available));
        routeAdapter.notifyDataSetChanged();
        pickupDropAdapter.notifyDataSetChanged();
    }
    //endregion

    //region Perform Action
    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        if (selectedPickupDropId.length() > 0 && selectedRouteId.length() > 0) {
            openVehicleTracking();
        } else {
            showToast("Please select any route.");
        }
    }
    //endregion

    //region Calender
    @OnClick(R.id.tv_calender)
    public void selectDate() {
        // The calendar writes into tv_date, whose text the next fetchRoutes reads. The date text
        // and the calendar icon open the same picker.
        new MyCalendar(this, tv_date, true, 1);
    }

    @OnClick(R.id.tv_date)
    public void selectTextDate() {
        new MyCalendar(this, tv_date, true, 1);
    }
    //endregion
}
