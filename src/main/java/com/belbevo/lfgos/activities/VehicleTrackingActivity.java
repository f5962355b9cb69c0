/*
 * Shows where a transport vehicle is, choosing a mode from the ACTION_TYPE intent extra: a web
 * page in a WebView, a list or spinner of vehicles, or a map with markers and connecting lines.
 * onCreate reads extras into the latitude, longitude, passedLocations and vehicleRoutes fields.
 * setupMap then picks the visible views and, for map modes, requests the map asynchronously.
 * onMapReady draws the first markers, starts the first network load and, for the three live modes,
 * starts a timer that repeats the load every five seconds. Each Retrofit callback fills
 * trackingLocations, copies its last point into latitude and longitude, then redraws the vehicle
 * marker and the polyline segments. The directions button separately turns the device's current
 * fix and the last vehicle position into an external directions request.
 */
package com.belbevo.lfgos.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.SelectedVehicleRouteModel;
import com.belbevo.lfgos.domains.VehicleTracking;
import com.belbevo.lfgos.gps.FusedLocationProviderNew;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.services.VehicleTrackingService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Passes itself to getMapAsync as the OnMapReadyCallback; the marker click and drag interfaces
 * only have default or empty bodies.
 */
public class VehicleTrackingActivity extends BaseActivity implements GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMarkerDragListener, OnMapReadyCallback {

    private static final String TAG = "VehicleTrackingActivity";

    /**
     * url is loaded into the WebView in URL mode. latitude and longitude hold the current vehicle
     * position as strings and are parsed only in updateMapMarkers; when either is null or empty,
     * no vehicle marker is drawn.
     */
    private String url, latitude, longitude;
    /**
     * Stays empty unless the mode is ROUTE_DETAILS_ADMIN, when readIntentExtras fills it and
     * routeId for getRouteTracking.
     */
    private String pickupDropId = "";
    private String routeId = "";
    /**
     * Compared case-insensitively in setupMap, onMapReady and the refresh task to choose the
     * screen mode and which loader runs.
     */
    private String actionType;
    /**
     * Id sent to getSelectedRoute; set from the first vehicle in the intent list and then from
     * each spinner selection.
     */
    private String vehicleId;
    /**
     * Ensures only the first fix of each openDirections run is used, even if the provider reports
     * more before it is stopped.
     */
    private boolean locationReceived;
    /**
     * Set once the map exists; the spinner listener uses it to decide between drawing at once and
     * requesting the map first.
     */
    private boolean mapReady;
    /**
     * The Timer fires on its own background thread; refreshHandler is created on the main thread,
     * so the work it posts runs there.
     */
    private Timer refreshTimer;
    private Handler refreshHandler;
    /**
     * Last parsed vehicle position; launchDirections uses it as the destination and shows a toast
     * while it is still null.
     */
    private LatLng destination;
    private FusedLocationProviderNew locationProvider;
    /**
     * The single vehicle marker, removed and re-added on each update so only one is shown.
     */
    private Marker vehicleMarker;
    private SelectedVehicleRouteModel.SelectedVehicleRouteData selectedRoute;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    /**
     * passedLocations are stops from the intent, drawn as markers once and then cleared;
     * trackingLocations are the points joined by polylines.
     */
    private ArrayList<VehicleTracking.VehicleTrackingData> passedLocations,trackingLocations;
    /**
     * routeStops is drawn by drawPolylines only when trackingLocations is empty.
     */
    private ArrayList<SelectedVehicleRouteModel.SelectedVehicleRouteData> vehicleRoutes, routeStops;
    /**
     * Filled in the same order as vehicleRoutes, so a spinner position is also an index into
     * vehicleRoutes.
     */
    private ArrayList<String> vehicleNames;
    @BindView(R.id.btnGoogle)
    Button btnGoogle;

    @BindView(R.id.rlMap)
    RelativeLayout rlMap;

    @BindView(R.id.rl_dataLocation)
    RelativeLayout rl_dataLocation;

    @BindView(R.id.spn_vehicle)
    Spinner spn_vehicle;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.rv_loactionList)
    RecyclerView rv_loactionList;


    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_tracking);
        // Binding must happen before any method below touches the bound views.
        ButterKnife.bind(this);
        setupToolbar();
        // initLists must run before readIntentExtras so the lists exist even when extras are
        // missing; readIntentExtras must run before checkLocationPermission, because setupMap
        // reads actionType and url.
        initLists();
        readIntentExtras();
        setupGoogleButton();
        checkLocationPermission();
    }

    private void initLists(){
        passedLocations = new ArrayList<>();
        trackingLocations = new ArrayList<>();
        vehicleRoutes = new ArrayList<>();
        vehicleNames = new ArrayList<>();
        routeStops = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a fused location provider that may still be waiting for a directions fix.
        stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The map is set up only for request code 120 and only when the first permission in the
        // result was granted; a denial leaves the screen without content.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 120) {
                setupMap();
            }
        }
    }

    /**
     * Chooses which views are visible for the current mode and, in most map modes, asks for the
     * map; onMapReady continues from there.
     */
    private void setupMap(){
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // URL mode shows only the WebView and never requests the map.
        if(actionType.equalsIgnoreCase("VEHICLE_ROUTE_BY_URL")){
            rlMap.setVisibility(View.GONE);
            spn_vehicle.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            setupWebView();
        }else{
            if(actionType.equalsIgnoreCase("VEHICLE_ROUTE_BY_LAT_LANG")){
                rlMap.setVisibility(View.VISIBLE);
                spn_vehicle.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
            }else if(actionType.equalsIgnoreCase("VEHICLE_LOCATION_ADMIN")){
                // When ServerData.getInfoCode() returns 10, the admin view is a tappable vehicle
                // list, and the early return skips the map request.
                if(ServerData.getInfoCode() == 10){
                    rl_dataLocation.setVisibility(View.GONE);
                    rv_loactionList.setVisibility(View.VISIBLE);
                    setupLocationList();
                    return;
                }else{
                    // Otherwise the admin view uses the spinner; the map stays hidden until a
                    // vehicle without a tracking URL is selected.
                    rl_dataLocation.setVisibility(View.VISIBLE);
                    rv_loactionList.setVisibility(View.GONE);
                    rlMap.setVisibility(View.GONE);
                    spn_vehicle.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    populateVehicleSpinner();
                    setupSpinnerListener();
                }

            }else if(actionType.equalsIgnoreCase("ROUTE_DETAILS_ADMIN")){
                rlMap.setVisibility(View.VISIBLE);
                spn_vehicle.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                // Called before the map exists; loadRouteDetails only stores the points then,
                // because its drawing is guarded by mapReady.
                loadRouteDetails();
            }else if(actionType.equalsIgnoreCase("TRANSPORT_TRIP_HISTORY")){
                rlMap.setVisibility(View.VISIBLE);
                spn_vehicle.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
            } else {
               // Unknown action types leave the layout as inflated and request no map.
               return;
            }

            mapFragment.getMapAsync(VehicleTrackingActivity.this);

        }
    }

    //Function to initialize location list
    private void setupLocationList(){
        // The adapter shares the vehicleRoutes list itself, so it shows whatever readIntentExtras
        // stored there.
        VehicleLocationAdapter adapter =  new VehicleLocationAdapter(this, vehicleRoutes);
        rv_loactionList.setLayoutManager(new LinearLayoutManager(this));
        rv_loactionList.setAdapter(adapter);

    }

    //Adapter for location list
    public class VehicleLocationAdapter extends RecyclerView.Adapter {

        /**
         * Replaced in createVehicleHolder by the parent's context, which ViewHolder casts to
         * Activity to load the typeface.
         */
        private Context context;
        private List<SelectedVehicleRouteModel.SelectedVehicleRouteData> routes;

        public VehicleLocationAdapter(Context context, List<SelectedVehicleRouteModel.SelectedVehicleRouteData> data) {
            this.context = context;
            this.routes = data;
        }

        @Override
        public int getItemCount() {
            return routes.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createVehicleHolder(parent, viewType);
        }

        @NonNull
        public ViewHolder createVehicleHolder(@NonNull ViewGroup parent, int viewType) {
            // Must be assigned before the ViewHolder constructor runs, since that constructor
            // reads context.
            context = parent.getContext();
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter, parent, false);
            ButterKnife.bind(this, view);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindVehicleHolder((ViewHolder) holder, position);
        }

        public void bindVehicleHolder(@NonNull ViewHolder holder, int position) {
            // A null entry leaves the heading text unchanged and the URL empty, so tapping it does
            // nothing.
            SelectedVehicleRouteModel.SelectedVehicleRouteData vData = routes.get(holder.getAdapterPosition());
            String trackingUrl = "";
            if(vData != null){
               String registrationNo = vData.getRegistrationNo();
               // A null or empty registration number shows as an empty heading.
               holder.tv_heading.setText((registrationNo != null && registrationNo.length() > 0) ? registrationNo : "");
               trackingUrl = vData.getTrackingUrl();
            }

            // Copied into a final local so the click listener can capture it.
            final String finalUrl = trackingUrl;
            holder.tv_heading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows without a tracking URL ignore taps instead of firing an ACTION_VIEW
                    // intent with an empty URI.
                    if (TextUtils.isEmpty(finalUrl)) {
                        return;
                    }
                    Uri location = Uri.parse(finalUrl);
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, location);
                    startActivity(viewIntent);
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_heading)
            TextView tv_heading;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // Relies on context being an Activity, which holds when the RecyclerView sits in
                // this activity.
                Typeface typeface = AppUtil.getRegularTypeface((Activity) context);
                tv_heading.setTypeface(typeface);
            }
        }
    }

    private void setupWebView(){
        webView.setWebViewClient(new WebViewClient() {

            // One dialog per client; it is created on the first resource load and is reused, never
            // recreated, afterwards.
            ProgressDialog progressDialog;

            // To open links in WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every clicked link in the same WebView instead of handing it to another
                // app.
                view.loadUrl(url);
                return true;
            }

            // Shows a progress dialog until the webpage has loaded,
            // the progress dialog is dismissed in onPageFinished()
            @Override
            public void onLoadResource(WebView view, String url) {
                // onLoadResource fires for each resource, so the null check keeps the dialog from
                // being created more than once.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(VehicleTrackingActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismiss dialog when loading complete
                try {
                    // progressDialog is still null if the page finishes before any resource load
                    // is reported; the catch absorbs that case as well as errors from dismissing.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        });

        // Set web view
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setSupportZoom(true);
        // url comes from the URL_TO_USE extra.
        webView.loadUrl(url);

    }

    private void readIntentExtras() {
        final Intent intent = getIntent();
        if(intent != null){
            actionType = intent.getStringExtra("ACTION_TYPE");
            url = intent.getStringExtra("URL_TO_USE");
            // Either key triggers the read, but the list is always taken from LAT_LONG_DATA.
            if (intent.hasExtra("LAT_LONG_DATA") || intent.hasExtra("TRANSPORT_TRIP_HISTORY")) {
                passedLocations = intent.getParcelableArrayListExtra("LAT_LONG_DATA");
            }
            if (actionType.equalsIgnoreCase("ROUTE_DETAILS_ADMIN")) {
                pickupDropId = intent.getStringExtra("SELECTED_PICKUP_DROP_ID");
                routeId = intent.getStringExtra("SELECTED_ROUTE_ID");
            }
            // The last passed point becomes the starting vehicle position; with three points,
            // index 2 is used.
            if(passedLocations != null && passedLocations.size() > 0){
                final VehicleTracking.VehicleTrackingData trackingData = passedLocations.get(passedLocations.size()-1);
                latitude = trackingData.getLatitude();
                longitude = trackingData.getLongitude();
            }
            // Read after the passed points, so when both extras are present the first vehicle's
            // current position wins.
            if(intent.hasExtra("VEHICLES_LOCATION_LIST")){
                vehicleRoutes = intent.getParcelableArrayListExtra("VEHICLES_LOCATION_LIST");
                selectedRoute = vehicleRoutes.get(0);
                vehicleId = selectedRoute.getRecordId();
                latitude = selectedRoute.getCurrentLatitude();
                longitude = selectedRoute.getCurrentLongitude();
            }

        }
    }

    private void populateVehicleSpinner(){
        // One name per route, in list order, which keeps spinner positions aligned with
        // vehicleRoutes.
        if(vehicleRoutes.size() > 0){
            for(SelectedVehicleRouteModel.SelectedVehicleRouteData vRoute : vehicleRoutes){
               vehicleNames.add(vRoute.getRegistrationNo());
            }
        }
        final ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.layout_spinner_textview, vehicleNames);
        spn_vehicle.setAdapter(adapter);
    }

    private void setupSpinnerListener(){
        spn_vehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if(vehicleRoutes.size() > 0){
                    // The position indexes vehicleRoutes directly; this holds because
                    // populateVehicleSpinner builds the names in the same order.
                    selectedRoute = vehicleRoutes.get(position);
                    if(selectedRoute !=null){
                        String tracking_Url = selectedRoute.getTrackingUrl();
                        vehicleId = selectedRoute.getRecordId();
                        // With no tracking URL, the vehicle is shown on the map from its own
                        // coordinates and refreshed by timer.
                        if(tracking_Url == null || tracking_Url.isEmpty() ){
                            webView.setVisibility(View.GONE);
                            rlMap.setVisibility(View.VISIBLE);
                            //if tracking url is empty, get location from lat and lng, and load google map for the vehicle.
                            latitude = selectedRoute.getCurrentLatitude();
                            longitude = selectedRoute.getCurrentLongitude();
                            // Clears the previous vehicle's points so the polyline starts over for
                            // the newly selected one.
                            trackingLocations.clear();
                            // Once the map exists, the new vehicle is drawn and the timer
                            // restarted straight away; before that, onMapReady performs the same
                            // steps for this mode.
                            if(mapReady){
                                updateMapMarkers(true);
                                loadVehicleRoute();
                                // startTrackingRefresh cancels any running timer first, so
                                // switching vehicles leaves only one refresh loop.
                                startTrackingRefresh();
                            }else{
                                mapFragment.getMapAsync(VehicleTrackingActivity.this);
                            }

                        }else {
                            // Vehicles with a tracking URL show that page instead of the map, in a
                            // WebView with a plain client so links stay inside it.
                            webView.setVisibility(View.VISIBLE);
                            rlMap.setVisibility(View.GONE);
                            WebSettings webSettings = webView.getSettings();
                            //enable JavaScript for the tracking page
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setLoadWithOverviewMode(true);
                            webSettings.setUseWideViewPort(true);
                            webView.setWebViewClient(new WebViewClient());
                            webView.loadUrl(tracking_Url);

                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void checkLocationPermission(){
        // setupMap runs here only if location permission is already held; otherwise it runs only
        // from onRequestPermissionsResult.
        if(AppUtil.checkLocationPermission(this)){
            setupMap();
        }

    }

    private void setupGoogleButton(){
        btnGoogle.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                // Directions need the device location, so the button does nothing without location
                // permission.
                if(AppUtil.checkLocationPermission(VehicleTrackingActivity.this)){
                    openDirections();
                }
            }
        });
    }

    private void openDirections(){
        // Single-element arrays let the anonymous callbacks write the chosen coordinates.
        final String[] latitudes = {""};
        final String[] longitudes = {""};
        if(AppUtil.isGpsEnabled(this)){
            // Resetting the flag and stopping any earlier provider means only one provider listens
            // and its first fix is used.
            locationReceived = false;
            stopLocationUpdates();
            locationProvider = new FusedLocationProviderNew(this, new FusedLocationProviderNew.NotifyCallback() {
                @Override
                public void onGettingLocation(Object object) {
                    Location location = (Location)object;
                    if (!locationReceived) {
                        locationReceived = true;
                        final String latitude = String.valueOf(location.getLatitude());
                        final String longitude = String.valueOf(location.getLongitude());
                        // getAccuracy is a radius in meters. At 120 m the user is asked to
                        // continue with the rough fix or try again, and "Try Again." restarts
                        // openDirections with a new provider. At 30 m directions open at once.
                        if(location.getAccuracy() > 50){
                            AppUtil.showCustomConfirmDialog(VehicleTrackingActivity.this, new Listeners.DialogListener() {
                                @Override
                                public void onDialogPositive(DialogInterface dialog) {
                                    longitudes[0] = longitude;
                                    latitudes[0] = latitude;
                                    dialog.dismiss();
                                    launchDirections(latitudes[0], longitudes[0]);
                                }

                                @Override
                                public void onDialogNegative(DialogInterface dialog) {
                                    dialog.dismiss();
                                    openDirections();
                                }
                            }, getString(R.string.gps_alert_of_50_meter), true,"Continue","Try Again." );
                            // Stops listening while the dialog is up; a retry creates a fresh
                            // provider.
                            stopLocationUpdates();
                        }else{
                            longitudes[0] = longitude;
                            latitudes[0] = latitude;
                            stopLocationUpdates();
                            launchDirections(latitudes[0], longitudes[0]);
                        }
                    }
                }
            });
        }else {
            // With GPS off, the user is sent to a settings prompt instead.
            GPSTracker.showSettingsAlert(this);
        }

    }

    private void launchDirections(String sourceLat, String sourceLon) {
        // destination is set only once updateMapMarkers has parsed a vehicle position.
        if (destination != null) {
            final String destinationLat = String.valueOf(destination.latitude);
            final String destinationLon = String.valueOf(destination.longitude);
            // Source is the device fix and destination the vehicle, passed as saddr and daddr to a
            // maps web URL opened with ACTION_VIEW.
            final String uri = "http://maps.google.com/?saddr=" + sourceLat + "," + sourceLon + "&daddr=" + destinationLat + "," + destinationLon;
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        } else {
            showToast(getString(R.string.no_data_available));
        }
    }

    /**
     * The lint check is suppressed because location permission is checked before setupMap, and so
     * before the map exists. Only VEHICLE_ROUTE_BY_LAT_LANG mode calls this.
     */
    @SuppressLint("MissingPermission")
    private void configureMap(GoogleMap googleMap) {

        googleMap.setMyLocationEnabled(true);
        googleMap.setTrafficEnabled(true);
        googleMap.setBuildingsEnabled(true);

        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);
        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setRotateGesturesEnabled(true);

    }

    //Method created to get routes of specific vehicle
    private void loadVehicleRoute(){
        // Each call appends only the first returned vehicle's current position, so every
        // five-second refresh extends the path by one point; after three refreshes there are three
        // points and two connecting segments.
        if(isConnectionGood()){
             final Call<SelectedVehicleRouteModel> selectedRouteCall = VehicleTrackingService.getInstance().getSelectedRoute(vehicleId);
             selectedRouteCall.enqueue(new retrofit2.Callback<SelectedVehicleRouteModel>() {
                 @Override
                 public void onResponse(Call<SelectedVehicleRouteModel> call, Response<SelectedVehicleRouteModel> response) {
                     SelectedVehicleRouteModel routeData = response.body();
                     if(routeData != null){
                         ArrayList<SelectedVehicleRouteModel.SelectedVehicleRouteData> stops = routeData.getVehicles();
                         if(stops != null && stops.size() > 0){
                             VehicleTracking.VehicleTrackingData trackingData = new VehicleTracking.VehicleTrackingData();
                             trackingData.setLatitude(stops.get(0).getCurrentLatitude());
                             trackingData.setLongitude(stops.get(0).getCurrentLongitude());
                             trackingLocations.add(trackingData);
                             // The appended point becomes the vehicle position used by
                             // updateMapMarkers.
                             latitude = trackingLocations.get(trackingLocations.size()-1).getLatitude();
                             longitude = trackingLocations.get(trackingLocations.size()-1).getLongitude();
                             updateMapMarkers(true);
                             drawPolylines();
                         }

                     }
                 }
                 @Override
                 public void onFailure(Call<SelectedVehicleRouteModel> call, Throwable t) {
                     LogUtils.logInfo(TAG, "::::ERROR: " + t.toString());

                 }
             });

        }else{
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    private void loadVehicleTracking() {
        if (isConnectionGood()) {
            // Only one id is sent, based on user type: student and parent send the profile id,
            // teacher sends the employee id, and any other type sends an empty map.
            final int profileId = PreferenceService.getInstance().getInt("StudentProfileId");
            final int employeeId = PreferenceService.getInstance().getInt("EmployeeId");
            final String userType = PreferenceService.getInstance().getString("UserType");
            final Map<String, Object> params = new HashMap<>();
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                params.put("studentprofileid", profileId);
            } else if (userType.equalsIgnoreCase("teacher")) {
                params.put("employeeid", employeeId);
            }
            final Call<VehicleTracking> vehicleTrackingCall = VehicleTrackingService.getInstance().getVehicleTracking(params);
            vehicleTrackingCall.enqueue(new retrofit2.Callback<VehicleTracking>() {
                @Override
                public void onResponse(Call<VehicleTracking> call, Response<VehicleTracking> response) {
                    if (response != null && response.body() != null) {
                        final ArrayList<VehicleTracking.VehicleTrackingData> vehicleTrackingData = response.body().getTravels();
                        if (vehicleTrackingData != null && vehicleTrackingData.size() > 0) {
                            // This call replaces the whole path with the server's travel history;
                            // it does not append to it.
                            trackingLocations.clear();
                            trackingLocations.addAll(vehicleTrackingData);
                            latitude = trackingLocations.get(trackingLocations.size()-1).getLatitude();
                            longitude = trackingLocations.get(trackingLocations.size()-1).getLongitude();
                            updateMapMarkers(true);
                            drawPolylines();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VehicleTracking> call, Throwable t) {
                    LogUtils.logInfo(TAG, "::::ERROR: " + t.toString());
                }
            });

        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    private void loadRouteDetails() {
        if (isConnectionGood()) {
            // Uses the route and pickup/drop ids from the intent; in other modes they stay as
            // empty strings.
            final Call<VehicleTracking> vehicleTrackingCall = VehicleTrackingService.getInstance().getRouteTracking(routeId, pickupDropId);
            vehicleTrackingCall.enqueue(new retrofit2.Callback<VehicleTracking>() {
                @Override
                public void onResponse(Call<VehicleTracking> call, Response<VehicleTracking> response) {
                   VehicleTracking trackingModal = response.body();
                   if(trackingModal !=null){
                       final ArrayList<VehicleTracking.VehicleTrackingData> vehicleTrackingData = trackingModal.getTravels();
                       if (vehicleTrackingData != null && vehicleTrackingData.size() > 0) {
                           trackingLocations.clear();
                           trackingLocations.addAll(vehicleTrackingData);
                           latitude = trackingLocations.get(trackingLocations.size()-1).getLatitude();
                           longitude = trackingLocations.get(trackingLocations.size()-1).getLongitude();
                           // Points are stored even before the map exists, but drawing waits for
                           // mapReady. false keeps the intent stops from being drawn again.
                           if (mapReady) {
                               updateMapMarkers(false);
                               drawPolylines();
                           }
                       }
                   }
                }
                @Override
                public void onFailure(Call<VehicleTracking> call, Throwable t) {
                    LogUtils.logInfo(TAG, "::::ERROR: " + t.toString());
                }
            });
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    /**
     * Joins consecutive points with geodesic segments in a fixed color. The first valid point gets
     * a one-point polyline.
     */
    private void drawPolylines() {
        double lon = 0.0d, lat = 0.0d;
        LatLng previous = null;
        if(trackingLocations.size() > 0){
            for (VehicleTracking.VehicleTrackingData data : trackingLocations) {
                String lati = data.getLatitude();
                String logi = data.getLongitude();
                // Points with a blank coordinate are skipped without resetting previous, so for A,
                // blank B, C the segment runs A to C. Non-numeric strings make parseDouble throw
                // NumberFormatException.
                if (lati != null && logi != null && logi.length() > 0 && lati.length() >0) {
                    lon = Double.parseDouble(logi);
                    lat = Double.parseDouble(lati);
                    LatLng latLng = new LatLng(lat,lon);
                    System.out.println("LINE_LAT_LANG===" + latLng);
                    if(previous != null){
                        googleMap.addPolyline(
                                new PolylineOptions().add(latLng,previous).width(11).color(Color.parseColor("#073A8A")).geodesic(true)
                        );

                    }else{
                        googleMap.addPolyline(
                                new PolylineOptions().add(latLng).width(11).color(Color.parseColor("#073A8A")).geodesic(true)
                        );
                    }
                    previous = new LatLng(lat,lon);
                }
            }
        }else{
            // Fallback used only when trackingLocations is empty; these stops have no blank check,
            // so every coordinate must parse.
            if(routeStops.size() > 0){
                for (SelectedVehicleRouteModel.SelectedVehicleRouteData stop : routeStops) {
                    String lati = stop.getCurrentLatitude();
                    String logi =stop.getCurrentLongitude();
                    lon = Double.parseDouble(logi);
                    lat = Double.parseDouble(lati);
                    LatLng latLng = new LatLng(lat,lon);
                    System.out.println("LINE_LAT_LANG===" + latLng);
                    if(previous != null){
                        googleMap.addPolyline(
                                new PolylineOptions().add(latLng,previous).width(10).color(Color.parseColor("#073A8A")).geodesic(true)
                        );
                    }else{
                        googleMap.addPolyline(
                                new PolylineOptions().add(latLng).width(10).color(Color.parseColor("#073A8A")).geodesic(true)
                        );
                    }
                    previous = new LatLng(lat,lon);
                }

            }
        }

    }

    /**
     * The locals shadow the string fields, which are read through this; refreshMap controls
     * whether the intent stops are also drawn.
     */
    private void updateMapMarkers(boolean refreshMap) {
        double latitude = 0.0d, longitude = 0.0d;
        if (!TextUtils.isEmpty(this.latitude) && !TextUtils.isEmpty(this.longitude)) {
            longitude = Double.parseDouble(this.longitude);
            latitude = Double.parseDouble(this.latitude);
            destination = new LatLng(latitude, longitude);
            // Removing the old marker keeps a single vehicle marker however often the position
            // refreshes.
            if (vehicleMarker != null) {
                vehicleMarker.remove();
            }
            vehicleMarker = googleMap.addMarker(new MarkerOptions().position(destination).title("School Bus")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.tracking_icon)));
            // The camera is centered on the vehicle at zoom 18 with a fixed tilt and bearing.
            final CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(destination)      // Sets the center of the map to the vehicle
                    .zoom(18)                   // Sets the zoom
                    .tilt(90)                   // Sets the tilt of the camera
                    .bearing(30)                // Sets the orientation of the camera
                    .build();
            CameraUpdateFactory.newLatLngZoom(vehicleMarker.getPosition(), 18);
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        // Intent stops are drawn only when refreshMap is true and then cleared, so later refreshes
        // find an empty list and add no duplicate markers.
        if (passedLocations.size() > 0 && refreshMap) {
            for (VehicleTracking.VehicleTrackingData data : passedLocations) {
                String lati = data.getLatitude();
                String logi = data.getLongitude();
                String key = data.getKey();
                String label = data.getLabel();
                String time = data.getEstimatedTime();
                String snippetToSet = "";
                double lon = Double.parseDouble(logi);
                double lat = Double.parseDouble(lati);
                BitmapDescriptor icon;
                 // A student stop uses the profile image as its marker and moves the camera to it,
                 // replacing the earlier view of the vehicle.
                 if (key != null && key.equalsIgnoreCase("student_stop")) {
                    Bitmap markerBitmap = AppUtil.loadProfileImage(this);
                    Bitmap finalMarker = AppUtil.createMarkerBitmap(this, markerBitmap);
                    LatLng latLng = new LatLng(lat, lon);
                    icon = BitmapDescriptorFactory.fromBitmap(finalMarker);
                    // An ETA snippet is added only when the time is non-empty and not the literal
                    // text "null"; for "07:45" it reads "ETA : 07:45".
                    if(time != null && !TextUtils.isEmpty(time) && !time.equalsIgnoreCase("null")){
                        snippetToSet = "ETA : "+time;
                    }
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
                } else if (key != null && key.equalsIgnoreCase("school")) {
                    // The school stop is marked with the app's logo; every other key, including
                    // null, gets a flag icon.
                    icon = BitmapDescriptorFactory.fromBitmap(AppUtil.createMarkerBitmap(this, BitmapFactory.decodeResource(getResources(), R.drawable.logo_notify)));
                    if(time != null && !TextUtils.isEmpty(time) && !time.equalsIgnoreCase("null")){
                        snippetToSet = "ETA : "+time;
                    }
                } else {
                    if(time != null && !TextUtils.isEmpty(time) && !time.equalsIgnoreCase("null")){
                        snippetToSet = "ETA : "+time;
                    }
                    icon = BitmapDescriptorFactory.fromResource(R.drawable.map_flag);
                }
                googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title(label).snippet(snippetToSet)
                        .icon(icon));

            }
            passedLocations.clear();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before any branch runs because updateMapMarkers and drawPolylines draw on this
        // field.
        this.googleMap = googleMap;
        mapReady = true;
        if(actionType.equalsIgnoreCase("VEHICLE_ROUTE_BY_LAT_LANG")){
            // Only this mode turns on the my-location layer and the extra gestures; it draws the
            // intent stops, then loads the history.
            configureMap(googleMap);
            updateMapMarkers(true);
            loadVehicleTracking();

        }else if(actionType.equalsIgnoreCase("VEHICLE_LOCATION_ADMIN")){
            // Admin mode starts from the first vehicle's coordinates with an empty path, which
            // loadVehicleRoute then extends.
            trackingLocations.clear();
            updateMapMarkers(true);
            loadVehicleRoute();
        }else if(actionType.equalsIgnoreCase("ROUTE_DETAILS_ADMIN")){
            // Route details mode draws only the vehicle marker here; the route points come from
            // loadRouteDetails.
            updateMapMarkers(false);
            loadRouteDetails();
        }else if(actionType.equalsIgnoreCase("TRANSPORT_TRIP_HISTORY")){
            // Trip history is drawn once from the intent points and returns before any refresh
            // timer starts. Because updateMapMarkers gets false, the stops are not drawn as
            // markers.
            trackingLocations.clear();
            trackingLocations.addAll(passedLocations);
            drawPolylines();
            updateMapMarkers(false);
            return;
        }else{
            return;
        }
        // Reached only by the three live modes.
        startTrackingRefresh();

    }

    // Reloads the tracking data every 5 seconds
    public void startTrackingRefresh() {
        // A cancelled Timer cannot be rescheduled, so a new one is created each time and the old
        // one is cancelled.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshHandler = new Handler();
        refreshTimer = new Timer();
        final TimerTask refreshTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs off the main thread; posting to the handler moves the load and
                // any toast onto the main thread.
                refreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Exceptions thrown while starting a refresh are caught and dropped so
                        // they do not propagate out of the posted runnable.
                        try {
                            if(isConnectionGood()){
                                // VEHICLE_ROUTE_BY_LAT_LANG and any other mode fall through to
                                // loadVehicleTracking.
                                if(actionType.equalsIgnoreCase("VEHICLE_LOCATION_ADMIN")){
                                    loadVehicleRoute();
                                }else if(actionType.equalsIgnoreCase("ROUTE_DETAILS_ADMIN")){
                                    loadRouteDetails();
                                }else{
                                    loadVehicleTracking();
                                }
                            }else{
                                showToast(getString(R.string.slow_internet_or_no_internet_alert));
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        // The delay of 0 runs the first load immediately, so one also starts right after the load
        // that onMapReady already began; later loads follow every 5000 ms.
        refreshTimer.schedule(refreshTask, 0, 5000);
    }

    private void stopLocationUpdates() {
        if (locationProvider != null) {
            // Setting the field to null makes repeated calls no-ops.
            locationProvider.stop();
            locationProvider = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the five-second polling whenever the activity is no longer visible.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }
}
