/*
 * Shows the routes for a chosen date and fetches the recorded trip history for the selected route.
 * onCreate binds views, sets up typefaces and today's date, attaches listeners, and then loads
 * routes for the date shown in tv_date. The route list fills a spinner, and picking a route
 * decides which Pickup and Drop options are visible and sets the routeId and routeName defaults.
 * The radio group can then switch between a pickup and a drop sub-route. The history button sends
 * routeId and routeName to the tracking service and opens VehicleTrackingActivity with the
 * returned travel points. All of these steps share state in the routes, subRoutes, routeId and
 * routeName fields.
 */
package com.belbevo.lfgos.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.RouteDetailModel;
import com.belbevo.lfgos.domains.RouteDetailSubData;
import com.belbevo.lfgos.domains.VehicleTracking;
import com.belbevo.lfgos.fragments.DashboardFragment;
import com.belbevo.lfgos.services.VehicleTrackingService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripHistoryActivity extends BaseActivity {

    private final static String TAG = DashboardFragment.class.getSimpleName();
    @BindView(R.id.btn_startTrip)
    Button btn_startTrip;
    @BindView(R.id.ll_dateLayout)
    LinearLayout ll_dateLayout;
    @BindView(R.id.ll_routeName)
    LinearLayout ll_routeName;
    @BindView(R.id.tvRouteName)
    TextView tvRouteName;
    @BindView(R.id.tv_calender)
    TextView tv_calender;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.radioDrop)
    RadioButton radioDrop;
    @BindView(R.id.radioPickup)
    RadioButton radioPickup;
    @BindView(R.id.rg_radioDestination)
    RadioGroup rg_radioDestination;
    @BindView(R.id.spn_vehicle_name)
    Spinner spn_vehicle_name;
    @BindView(R.id.spn_root_no)
    Spinner spn_root_no;
    @BindView(R.id.llVehicleName)
    LinearLayout llVehicleName;
    @BindView(R.id.tvVehicleName)
    TextView tvVehicleName;
    @BindView(R.id.btn_go)
    Button btn_go;
    /**
     * Kept parallel to routeNames and the spinner adapter, so spinner position i maps to
     * routes.get(i).
     */
    ArrayList<RouteDetailModel.RouteDetailData> routes;
    /**
     * routeId and routeName are the sub-route that the history request sends; both are null after
     * a failed route load.
     */
    String routeId;
    String routeName;
    private String[] routeNames;
    private List<RouteDetailSubData> subRoutes;
    private RouteDetailModel.RouteDetailData selectedRoute;
    /**
     * "1" marks pickup and "2" marks drop; the radio listener sets it.
     */
    String destinationType = "1";
    private Context context;

    /**
     * Looks in the selected route's sub-routes for one whose type matches destination, ignoring
     * case. If several match, the last one wins; if none match, routeId and routeName keep their
     * previous values.
     */
    private void selectDestination(String destination) {

        if (subRoutes != null && subRoutes.size() > 0) {
            for (RouteDetailSubData subItem : subRoutes) {
                if (subItem != null) {
                    if (subItem.getType().equalsIgnoreCase(destination)) {
                        routeId = subItem.getRouteId();
                        routeName = subItem.getRouteName();
                    }
                }

            }
        }
    }

    /**
     * One-time view setup that runs after binding. It starts routes as an empty list, applies the
     * app typefaces (the calendar glyph uses the icon typeface), shows the date row, hides the go
     * button and vehicle-name views, and puts today's date into tv_date as dd-MM-yyyy, which
     * loadRoutes then reads.
     */
    private void setupViews() {
        routes = new ArrayList<>();
        Typeface typeface = AppUtil.getRegularTypeface(this);
        tvVehicleName.setTypeface(typeface);
        tvRouteName.setTypeface(typeface);
        radioPickup.setTypeface(typeface);
        radioDrop.setTypeface(typeface);
        btn_startTrip.setTypeface(typeface);
        tv_date.setTypeface(typeface);
        tv_calender.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        btn_startTrip.setText(R.string.history);
        ll_dateLayout.setVisibility(View.VISIBLE);
        btn_go.setVisibility(View.GONE);
        tvVehicleName.setVisibility(View.GONE);
        llVehicleName.setVisibility(View.GONE);
        String currentDate = AppUtil.formatCurrentDate("dd-MM-yyyy");
        tv_date.setText(currentDate);
    }

    private void setupListeners() {
        // Fires on user picks and also after loadRoutes sets the adapter and position 0. The size
        // guard keeps an empty routes list from being indexed.
        spn_root_no.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (routes != null && routes.size() > 0) {
                    selectedRoute = routes.get(i);
                    subRoutes = selectedRoute.getRouteDetails();
                    updateDestinationVisibility();
                    if (radioDrop.isChecked() && radioDrop.getVisibility() == View.VISIBLE) {
                        selectDestination("Drop");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rg_radioDestination.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // get selected radio button from radioGroup
                RadioButton radioButton = (RadioButton) rg_radioDestination.findViewById(checkedId);
                // A checkedId of -1 means the group was cleared, so nothing is changed.
                if (radioButton != null && checkedId > -1) {

                    // The choice depends on the radio button's visible text matching "Pickup" or
                    // "Drop" exactly, so the labels and these literals must agree.
                    if (radioButton.getText().equals("Pickup")) {
                        destinationType = "1";
                        selectDestination("Pickup");
                    }
                    if (radioButton.getText().equals("Drop")) {
                        destinationType = "2";
                        selectDestination("Drop");
                    }

                }
            }
        });
    }

    /**
     * Fetches routes for the date currently shown in tv_date. Without a network it only shows a
     * toast and leaves the existing state as it is.
     */
    private void loadRoutes() {
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, getString(R.string.getting_data));
            String date = tv_date.getText().toString();
            VehicleTrackingService.getInstance().getRouteDetails(date).
                    enqueue(new Callback<RouteDetailModel>() {
                        @Override
                        public void onResponse(Call<RouteDetailModel> call, Response<RouteDetailModel> response) {
                            // The progress dialog is dismissed first on both success and failure,
                            // so it never stays on screen.
                            hideProgress();

                            if (response != null && response.body() != null) {
                                RouteDetailModel data = response.body();
                                if (data != null) {
                                    rg_radioDestination.setVisibility(View.VISIBLE);
                                    btn_startTrip.setVisibility(View.VISIBLE);
                                    tvRouteName.setVisibility(View.VISIBLE);
                                    ll_routeName.setVisibility(View.VISIBLE);
                                    // The old list is emptied before the field points at the new
                                    // one.
                                    if (routes != null) {
                                        routes.clear();
                                    }
                                    routes = data.getRoutes();
                                    if (routes != null && routes.size() > 0) {
                                        // Builds the names array in the same order as routes so
                                        // the spinner positions line up with the list.
                                        routeNames = new String[routes.size()];
                                        for (int i = 0; i < routes.size(); i++) {
                                            routeNames[i] = routes.get(i).getRouteName();
                                        }
                                        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(TripHistoryActivity.this, routeNames);
                                        spn_root_no.setAdapter(customSpinnerAdapter);
                                        spn_root_no.setSelection(0);
                                        // The first route's sub-routes are applied here directly
                                        // as well as through the spinner listener, so the defaults
                                        // are right even before that listener runs.
                                        subRoutes = routes.get(0).getRouteDetails();
                                        updateDestinationVisibility();
                                    } else {
                                        routeId = null;
                                        routeName = null;
                                        subRoutes = null;
                                        selectedRoute = null;
                                        btn_startTrip.setVisibility(View.GONE);
                                        routeNames = new String[0];
                                        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(TripHistoryActivity.this, routeNames);
                                        spn_root_no.setAdapter(customSpinnerAdapter);
                                        updateDestinationVisibility();
                                    }

                                }
                            } else {
                                // With no response body, the route controls are hidden, the
                                // selection is cleared and the spinner gets an empty adapter, so
                                // the history button cannot be used with stale ids.
                                showToast(getString(R.string.an_error_occurred));
                                rg_radioDestination.setVisibility(View.GONE);
                                btn_startTrip.setVisibility(View.GONE);
                                tvRouteName.setVisibility(View.GONE);
                                ll_routeName.setVisibility(View.GONE);
                                routeId = null;
                                routeName = null;
                                routeNames = new String[0];
                                CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(TripHistoryActivity.this, routeNames);
                                spn_root_no.setAdapter(customSpinnerAdapter);
                            }

                        }

                        @Override
                        public void onFailure(Call<RouteDetailModel> call, Throwable t) {
                            hideProgress();
                            // A failure with a null message shows no toast; a message equal to
                            // "timeout" (ignoring case) gets the time-out text, and any other
                            // message gets the generic error.
                            if (t.getMessage() != null) {
                                String error = t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? getString(R.string.time_out) : getString(R.string.an_error_occurred);
                                showToast(error);
                            }
                        }
                    });

        } else {

            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Hides both radio buttons, then shows each type that the current sub-routes contain and sets
     * the default routeId and routeName. Pickup always wins: for [Drop A, Pickup B], Drop sets A,
     * then Pickup overwrites it with B. For [Pickup B, Drop A], the continue keeps B. A Drop entry
     * sets the ids only if no Pickup came before it.
     */
    private void updateDestinationVisibility() {
        radioPickup.setVisibility(View.GONE);
        radioDrop.setVisibility(View.GONE);
        if (subRoutes != null && subRoutes.size() > 0) {
            for (RouteDetailSubData data : subRoutes) {
                if (data != null && data.getType().equalsIgnoreCase("Pickup")) {
                    radioPickup.setVisibility(View.VISIBLE);
                    routeId = data.getRouteId();
                    routeName = data.getRouteName();
                } else if (data != null && data.getType().equalsIgnoreCase("Drop")) {
                    radioDrop.setVisibility(View.VISIBLE);
                    if (radioPickup.getVisibility() == View.VISIBLE)
                        continue;
                    routeId = data.getRouteId();
                    routeName = data.getRouteName();
                }

            }
        }
    }

    /**
     * Requests history for the current routeId and routeName. These come from the defaults in
     * updateDestinationVisibility or from a later radio selection.
     */
    private void loadTripHistory() {


        if (AppUtil.isNetworkAvailable(TripHistoryActivity.this)) {
            showProgressWithMessage(TripHistoryActivity.this, getString(R.string.getting_trip_history));
            VehicleTrackingService.getInstance().getTripHistory(routeId, routeName).
                    enqueue(new Callback<VehicleTracking>() {
                        @Override
                        public void onResponse(Call<VehicleTracking> call, Response<VehicleTracking> response) {
                            hideProgress();

                            if (response != null && response.body() != null) {
                                ArrayList<VehicleTracking.VehicleTrackingData> travels = response.body().getTravels();

                                // An empty or null travel list shows "no data" instead of opening
                                // the map screen. A null response body shows the generic error.
                                if (travels != null && travels.size() > 0) {
                                    Intent intent = new Intent(TripHistoryActivity.this, VehicleTrackingActivity.class);
                                    // VehicleTrackingActivity reads the points under LAT_LONG_DATA
                                    // and uses ACTION_TYPE to tell this history mode apart.
                                    intent.putParcelableArrayListExtra("LAT_LONG_DATA", travels);
                                    intent.putExtra("ACTION_TYPE", "TRANSPORT_TRIP_HISTORY");
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.push_left_in, 0);
                                } else {
                                    showToast(getString(R.string.no_data_available));
                                }

                            } else {
                                showToast(getString(R.string.an_error_occurred));
                            }

                        }

                        @Override
                        public void onFailure(Call<VehicleTracking> call, Throwable t) {
                            hideProgress();
                            if (t.getMessage() != null) {
                                String error = t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? getString(R.string.time_out) : getString(R.string.an_error_occurred);
                                showToast(error);
                            }
                        }
                    });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    @OnClick(R.id.btn_startTrip)
    public void getHistory() {
        loadTripHistory();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_history);
        // Binding must come before setupViews and setupListeners, which use the
        // bound views. context must be set before loadRoutes reads it. Listeners are attached
        // before loading so the spinner's first selection reaches them.
        ButterKnife.bind(this);
        context = this;
        setupToolbar();
        setupViews();
        setupListeners();
        loadRoutes();

    }

    @OnClick(R.id.tv_calender)
    public void selectDate() {
        // The picker is given tv_date, and its data callback reloads routes, which reads the date
        // back from tv_date.
        MyCalendar myCalendar = new MyCalendar(TripHistoryActivity.this, tv_date, false, 2);
        myCalendar.setCommonListener(new Listeners.CommonListener() {
            @Override
            public void onCommonAction(Object object) {

            }

            @Override
            public void onCommonActionWithData(Object object, Object object1) {
                loadRoutes();
            }
        });
    }

    /**
     * Tapping the date text opens the same picker as the calendar icon.
     */
    @OnClick(R.id.tv_date)
    public void selectedDate() {
        selectDate();
    }
}
