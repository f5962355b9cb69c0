/*
 * Lets a user choose a new map location for the student passed in as JSON, then sends it to the
 * server through PlacePresenter. onCreate binds views, decodes the student, creates the presenter
 * with this activity as its listener, and requests the map; when the map is ready it is configured
 * and the presenter is asked to resolve a location. The presenter's results come back through
 * onCommonActionWithData, keyed by an action string: a position moves the camera and adds a
 * marker, address strings fill the details label, a list fills the search results, and a finished
 * update closes the screen with result 123. The location field holds the chosen point and is
 * shared by the map, search, last-location and update handlers.
 */
package com.belbevo.lfgos.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AutoCompleteAdapter;
import com.belbevo.lfgos.domains.GooglePlaceModel;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.presenter.PlacePresenter;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UpdateStudentLocationActivity extends BaseActivity implements Listeners.CommonListener, OnMapReadyCallback {

    /**
     * Static, so once a GPS start is requested it stays true for later instances of this activity
     * in the same process unless other code clears it; startGpsTracking relies on it to call
     * GPSTracker.start a single time.
     */
    public static boolean gpsStarted = false;
    @BindView(R.id.etPlaces)
    EditText etPlaces;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.tv_addressDetails)
    TextView tv_addressDetails;
    @BindView(R.id.tv_lastLocation)
    TextView tv_lastLocation;
    /**
     * Filled in place with search results, followed by notifyDataSetChanged; ADDRESS_SELECTED
     * reads rows from it by the tapped position.
     */
    private ArrayList<GooglePlaceModel> places;
    private AutoCompleteAdapter autoCompleteAdapter;
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    private PlacePresenter placePresenter;
    /**
     * The point currently chosen; null until a position arrives or after the locate button is
     * pressed, and while null updateLocation does nothing.
     */
    private LatLng location;
    private Typeface headingTypeface, bodyTypeface;
    private String studentId;
    private AdminStudentModel.AdminStudentData studentData;

    /**
     * Set true when the current-address lookup fails and the label shows the retry text, and
     * cleared again by any successful address result.
     */
    private boolean retryNeeded = false;

    /**
     * Runs from onMapReady, after initViews has created placePresenter. The my-location layer is
     * enabled only when the permission check passes, which is why the lint warning is suppressed.
     * If a location is already known the camera zooms to level 19 on it and a marker is added; a
     * point with either coordinate exactly 0 is treated as absent. The presenter is then asked to
     * resolve the location, even when it is null.
     */
    @SuppressLint("MissingPermission")
    private void setupMap(GoogleMap googleMap) {


        // Kept so later results (GET_LOCATION, ADDRESS_SELECTED) can move the camera and add
        // markers.
        this.googleMap = googleMap;
        // map options and UI settings
        googleMap.setTrafficEnabled(false);
        if (AppUtil.checkLocationPermission(this)) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.setBuildingsEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setIndoorLevelPickerEnabled(true);

        googleMap.getUiSettings().setScrollGesturesEnabled(true);

        googleMap.getUiSettings().setZoomGesturesEnabled(true);

        googleMap.getUiSettings().setCompassEnabled(true);


        if (location != null && location.latitude != 0 && location.longitude != 0) {

            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(location, 19);
            googleMap.animateCamera(update);

            MarkerOptions options = new MarkerOptions().position(location);
            googleMap.addMarker(options);
        }

        placePresenter.resolveLocation(UpdateStudentLocationActivity.this, location);
    }

    /**
     * Decodes the DATA extra, a JSON string, into the student record with Gson and takes the
     * student id from its profile id; without the extra, both fields stay null.
     */
    private void readIntentExtras() {

        Intent intent = getIntent(); // gets the previously created intent

        if (intent.hasExtra("DATA")) {

            String dataString = intent.getStringExtra("DATA");

            if (dataString != null && !TextUtils.isEmpty(dataString)) {
                Gson gson = new Gson();
                studentData = gson.fromJson(dataString, AdminStudentModel.AdminStudentData.class);
                studentId = studentData.getStudentProfileId();
            }
        }
    }

    /**
     * getMapAsync calls onMapReady on this activity; if the fragment is not in the layout, the map
     * is never set up.
     */
    private void setupMapFragment() {

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Must run before setupRecyclerView and setupMapFragment, because it creates the places list
     * the adapter is built on and the presenter that setupMap uses.
     */
    private void initViews() {

        headingTypeface = AppUtil.getBoldTypeface(this);
        bodyTypeface = AppUtil.getRegularTypeface(this);
        places = new ArrayList<>();
        placePresenter = new PlacePresenter();
        placePresenter.setListener(this);

        etPlaces.setTypeface(bodyTypeface);
        btnSearch.setTypeface(headingTypeface);
        btnUpdate.setTypeface(headingTypeface);
    }

    private void setupRecyclerView() {

        autoCompleteAdapter = new AutoCompleteAdapter(this, places);
        recyclerView.setAdapter(autoCompleteAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    /**
     * Guarded by the static flag so repeated GET_LOCATION results with GPS off call
     * GPSTracker.start only once.
     */
    private void startGpsTracking() {

        if (!gpsStarted) {
            gpsStarted = true;
            GPSTracker.start(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        setupMap(googleMap);
    }

    @Override
    public void onCommonAction(Object data) {

        String actionName = (String) data;

        if (actionName.equalsIgnoreCase("GET_CURRENT_LOCATION_ADDRESS")) {
            retryNeeded = true;
            tv_addressDetails.setText(getString(R.string.retry));
            tv_addressDetails.setTextColor(ResourcesCompat.getColor(getResources(), R.color.blue_bg, null));
        }
    }

    @Override
    public void onCommonActionWithData(Object object, Object data) {

        String actionType = (String) data;
        if (actionType.equalsIgnoreCase("GET_LOCATION")) {
            location = (LatLng) object;


            // A fresh position is drawn only when location permission is granted and GPS is on.
            // With permission but GPS off, GPS tracking is started instead. Without permission
            // nothing is drawn, though location has already been updated.
            if (AppUtil.checkLocationPermission(this)) {

                if (AppUtil.isGpsEnabled(this)) {

                    if (location != null && location.latitude != 0 && location.longitude != 0) {

                        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(location, 19);
                        googleMap.animateCamera(update);

                        MarkerOptions options = new MarkerOptions().position(location);
                        googleMap.addMarker(options);
                    }

                } else {
                    startGpsTracking();
                }
            }

        } else if (actionType.equalsIgnoreCase("GET_CURRENT_LOCATION_ADDRESS")) {

            retryNeeded = false;
            tv_addressDetails.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            // The span boundaries come from the first colon. For "Current Address: X" the heading
            // face covers indices 0 to 15 ("Current Address") and the body face runs from 16 to
            // the end, so a colon inside the address does not move the split. The colon itself
            // keeps the view's own face.
            String spannableString = "Current Address: " + (String) object;
            SpannableString text = new SpannableString(spannableString);
            text.setSpan(new CustomTypefaceSpan("", headingTypeface),
                    0, spannableString.indexOf(":"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            text.setSpan(new CustomTypefaceSpan("", bodyTypeface),
                    spannableString.indexOf(":") + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            tv_addressDetails.setText(text);


        } else if (actionType.equalsIgnoreCase("GET_LAST_LOCATION_ADDRESS")) {

            retryNeeded = false;
            tv_addressDetails.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            // Same two-face layout as the current address; here the colon sits at index 12, after
            // "Last Address".
            String spannableString = "Last Address: " + (String) object;
            SpannableString text = new SpannableString(spannableString);
            text.setSpan(new CustomTypefaceSpan("", headingTypeface),
                    0, spannableString.indexOf(":"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            text.setSpan(new CustomTypefaceSpan("", bodyTypeface),
                    spannableString.indexOf(":") + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            tv_addressDetails.setText(text);

        } else if (actionType.equalsIgnoreCase("GET_SELECTED_LOCATION_ADDRESS")) {

            retryNeeded = false;
            tv_addressDetails.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            // Same layout again, with the colon at index 16, after "Selected Address".
            String spannableString = "Selected Address: " + (String) object;
            SpannableString text = new SpannableString(spannableString);
            text.setSpan(new CustomTypefaceSpan("", headingTypeface),
                    0, spannableString.indexOf(":"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            text.setSpan(new CustomTypefaceSpan("", bodyTypeface),
                    spannableString.indexOf(":") + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            tv_addressDetails.setText(text);

        } else if (actionType.equalsIgnoreCase("ADDRESS_SELECTED")) {

            // object is the tapped row's index into places, so the list must not have changed
            // since the rows were shown.
            int selectPosition = (Integer) object;

            GooglePlaceModel model = places.get(selectPosition);


            // The model's place id is parsed as the latitude and its address as the longitude; a
            // value that is not a number throws NumberFormatException.
            location = new LatLng(Double.parseDouble(model.getPlaceId()), Double.parseDouble(model.getPlaceAddress()));

            // The presenter is given the new point and asked for its address, which returns as
            // GET_SELECTED_LOCATION_ADDRESS and fills the label.
            placePresenter.setCurrentLatLng(location);
            placePresenter.fetchLocationAddress(this, String.valueOf(location.latitude), String.valueOf(location.longitude), "GET_SELECTED_LOCATION_ADDRESS");


            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(location, 19);
            googleMap.animateCamera(update);

            MarkerOptions options = new MarkerOptions().position(location);
            googleMap.addMarker(options);

        } else if (actionType.equalsIgnoreCase("UPDATING_LOCATION")) {
            // The server update has finished; result code 123 tells the caller the location
            // changed before the screen closes.
            showToast("Location updated successfully.");
            setResult(123);
            finish();

        } else {

            // Any other action string is treated as a list of place search results, which replaces
            // the current rows; an empty list also shows the no-data toast.
            List<GooglePlaceModel> results = (List<GooglePlaceModel>) object;
            places.clear();
            places.addAll(results);
            autoCompleteAdapter.notifyDataSetChanged();

            if (places != null && places.size() == 0) {
                showToast(getString(R.string.no_data_available));
            }
        }
    }

    @OnClick(R.id.ivLocate)
    public void currentLocation() {

        // Clearing location before resolving passes null to the presenter, the same value setupMap
        // passes when nothing has been chosen; until a new position arrives, updateLocation
        // ignores clicks.
        location = null;
        placePresenter.resolveLocation(UpdateStudentLocationActivity.this, location);
    }

    @OnClick(R.id.tv_lastLocation)
    public void getLastLocation() {

        // Uses the coordinates stored on the student from the DATA extra. An empty string leaves
        // that coordinate at 0.0, and the zero checks in setupMap and GET_LOCATION treat such a
        // point as absent; non-numeric text throws NumberFormatException.
        String latitude = studentData.getLatitude();
        String longitude = studentData.getLongitude();
        if (latitude != null && longitude != null) {

            double lat = 0.0d;
            double lng = 0.0d;
            if (latitude != null && latitude.length() > 0) {
                lat = Double.parseDouble(latitude);
            }

            if (longitude != null && longitude.length() > 0) {
                lng = Double.parseDouble(longitude);
            }

            location = new LatLng(lat, lng);


            placePresenter.resolveLocation(UpdateStudentLocationActivity.this, location);
        } else {
            showToast(getString(R.string.no_data_available));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. Views are bound before they are styled, the student is decoded before
        // anything reads it, and the map is requested last so onMapReady finds the presenter
        // already created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_search_place_from_text);
        ButterKnife.bind(this);

        setupToolbar();
        readIntentExtras();
        initViews();
        setupRecyclerView();
        setupMapFragment();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btnSearch)
    public void onSearchClick() {

        // The query is trimmed; a blank query runs no search and empties the current results
        // instead.
        if (etPlaces.getText().toString().trim().length() > 0) {
            placePresenter.searchPlaces(UpdateStudentLocationActivity.this, etPlaces.getText().toString().trim());
        } else {

            places.clear();
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btnUpdate)
    public void updateLocation() {
        // With no point chosen, or after the locate button has cleared it, nothing is saved or
        // sent.
        if (location == null) {
            return;
        }

        // The coordinates are written to preferences as strings before the server request is made.
        // They are then sent with studentId, which is null if no DATA extra was given.
        PreferenceService.getInstance().putString("LATITUDE", String.valueOf(location.latitude));
        PreferenceService.getInstance().putString("LONGITUDE", String.valueOf(location.longitude));

        placePresenter.updateLocation(UpdateStudentLocationActivity.this, String.valueOf(location.latitude), String.valueOf(location.longitude), studentId);
    }
}
