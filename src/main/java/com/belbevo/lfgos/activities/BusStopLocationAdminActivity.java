/*
 * Admin screen for correcting a bus stop's stored coordinates. onCreate binds and styles the
 * views, then fetches the stop list. The first stop is preselected, and a search dialog lets the
 * user pick another, which updates busId and the shown latitude and longitude. Get Data starts a
 * fused location provider whose first fix replaces the shown coordinates. Save checks the
 * displayed text and sends busId with those coordinates to the server, so the TextViews themselves
 * are the state that saving reads, with "N/A" meaning no usable value.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.VehicleLocationModel;
import com.belbevo.lfgos.gps.FusedLocationProviderNew;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.services.VehicleTrackingService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusStopLocationAdminActivity extends BaseActivity implements FusedLocationProviderNew.NotifyCallback
{
    @BindView(R.id.tvSelectBusStop)
    TextView tvSelectBusStop;

    private Dialog busStopDialog;
    /**
     * Id of the stop that Save updates; it stays empty until a non-empty list loads or a row is
     * picked, and isInputValid rejects it while empty.
     */
    private String busId = "";
    @BindView(R.id.tvSelectBusStopText)
    TextView tvSelectBusStopText;
    @BindView(R.id.tvLatitude)
    TextView tvLatitude;
    @BindView(R.id.tvLatitudeData)
    TextView tvLatitudeData;
    @BindView(R.id.tvLongitude)
    TextView tvLongitude;
    @BindView(R.id.tvLongitudeData)
    TextView tvLongitudeData;
    @BindView(R.id.btnGetData)
    Button btnGetData;
    @BindView(R.id.btnSave)
    Button btnSave;
    private BusStopAdapter busStopAdapter;
    /**
     * allBusStops is the full server list. filteredBusStops is the list the dialog adapter shows,
     * and it is refilled from allBusStops on cancel, on pick and on an empty search.
     */
    private List<VehicleLocationModel.VehicleLocationData> allBusStops;
    private List<VehicleLocationModel.VehicleLocationData> filteredBusStops;
    private VehicleLocationModel.VehicleLocationData selectedBusStop;
    /**
     * Gates openBusRoute so the dialog opens only after a non-empty list has loaded, which also
     * guarantees the adapter gets built.
     */
    private boolean hasBusStops;
    private FusedLocationProviderNew locationProvider;
    /**
     * Lets onGettingLocation act only on the first fix after each Get Data tap.
     */
    private boolean locationReceived;
    /**
     * The latest fix as strings, kept in fields so the low-accuracy confirm dialog can write them
     * later.
     */
    private String latitude;
    private String longitude;

    /**
     * Keeps stops whose name contains text as a case-sensitive substring, e.g. "Main" matches
     * "Main St" but not "main st". It relies on busStopAdapter, which only exists once
     * showBusStopDialog has built it.
     */
    private void filterBusStops(String text)
    {
        filteredBusStops.clear();
        for (VehicleLocationModel.VehicleLocationData busStop : allBusStops)
        {
            if (busStop.getName().contains(text))
            {
                filteredBusStops.add(busStop);
            }
        }
        busStopAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces both lists with the server result and preselects the first stop, showing its
     * coordinates, or "N/A" for both if either is empty. For an empty result nothing is
     * selectable, and busId keeps whatever value it already had.
     */
    private void displayBusStops(ArrayList<VehicleLocationModel.VehicleLocationData> busStops)
    {
        filteredBusStops.clear();
        allBusStops.clear();
        if (busStops.size() > 0)
        {
            filteredBusStops.addAll(busStops);
            allBusStops.addAll(busStops);
            hasBusStops = true;
            busId = filteredBusStops.get(0).getId();
            String sltVehicleNo = filteredBusStops.get(0).getName();
            String latitude = filteredBusStops.get(0).getLatitude();
            String longitude = filteredBusStops.get(0).getLongitude();
            tvSelectBusStopText.setText(sltVehicleNo);
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude))
            {
                tvLatitudeData.setText(latitude);
                tvLongitudeData.setText(longitude);
            }
            else
            {
                tvLongitudeData.setText("N/A");
                tvLatitudeData.setText("N/A");
            }
        }
        else
        {
            tvSelectBusStopText.setText(getString(R.string.noData));
            hasBusStops = false;
            tvLatitudeData.setText("N/A");
            tvLongitudeData.setText("N/A");
            showMessage(getString(R.string.no_data_available));
        }
    }

    /**
     * Fetches the stops asynchronously behind a progress dialog. Retrofit delivers callbacks on
     * the Android main thread, so they update views directly. Without a network, only a message is
     * shown and hasBusStops stays false.
     */
    private void loadBusStops()
    {
        if (isNetworkAvailable())
        {
            showProgressDialog(this);
            VehicleTrackingService.getApi().getBusStops().enqueue(
                    new Callback<VehicleLocationModel>()
                    {
                        @Override
                        public void onFailure(Call<VehicleLocationModel> call, Throwable t)
                        {
                            hideProgressDialog();
                            // A failure whose message equals "timeout", ignoring case, shows the
                            // timeout text; any other failure, or a null message, shows the
                            // generic error.
                            showMessage(getString(
                                    (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                                            ? R.string.time_out
                                            : R.string.an_error_occurred)));
                        }

                        @Override
                        public void onResponse(Call<VehicleLocationModel> call, Response<VehicleLocationModel> res)
                        {
                            VehicleLocationModel data = res.body();
                            hideProgressDialog();
                            if (data != null)
                            {
                                ArrayList<VehicleLocationModel.VehicleLocationData> response = data.getData();
                                displayBusStops(response);
                            }
                            else
                            {
                                // A null body, as Retrofit gives for a non-2xx response, is
                                // treated like an empty list, and two messages are shown one after
                                // the other.
                                tvSelectBusStopText.setText(getString(R.string.noData));
                                hasBusStops = false;
                                showMessage(getString(R.string.no_data_available));
                                tvLatitudeData.setText("N/A");
                                tvLongitudeData.setText("N/A");
                                showMessage(getString(R.string.an_error_occurred));
                            }
                        }
                    }
            );
        }
        else
        {
            showMessage(getString(R.string.noInternet));
        }
    }

    /**
     * Creates both lists before loadBusStops runs, so the callbacks and filters never see null. It
     * must follow ButterKnife.bind because it styles bound views.
     */
    private void setupViews()
    {
        allBusStops = new ArrayList<>();
        filteredBusStops = new ArrayList<>();
        Typeface bold = AppUtil.getBoldTypeface(BusStopLocationAdminActivity.this);
        Typeface regular = AppUtil.getRegularTypeface(BusStopLocationAdminActivity.this);

        tvSelectBusStop.setTypeface(regular);
        tvLatitude.setTypeface(regular);
        tvLatitudeData.setTypeface(regular);
        tvLongitude.setTypeface(regular);
        tvLongitudeData.setTypeface(regular);
        tvSelectBusStopText.setTypeface(regular);
        btnGetData.setTypeface(bold);
        btnSave.setTypeface(bold);
    }

    /**
     * Sends the displayed text, not the latitude and longitude fields, so the value sent is
     * whichever the screen shows: the stop's stored coordinates, an accurate fix or a confirmed
     * one. Any successful HTTP status counts as updated, and the response body is not inspected.
     */
    private void submitLocation()
    {
        showProgressDialog(this);
        final String longitude = tvLongitudeData.getText().toString().trim();
        final String latitude = tvLatitudeData.getText().toString().trim();
        VehicleTrackingService.getStringApi().updateBusStopLocation(
                busId,
                latitude,
                longitude
        ).enqueue(
                new Callback<String>()
                {
                    @Override
                    public void onFailure(Call<String> call, Throwable t)
                    {
                        hideProgressDialog();
                        showMessage(getString(
                                (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                                        ? R.string.time_out
                                        : R.string.an_error_occurred)));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> res)
                    {
                        hideProgressDialog();
                        String data = res.body();
                        if (!res.isSuccessful())
                        {
                            showMessage(getString(R.string.an_error_occurred));
                            return;
                        }
                        showMessage("Location Updated.");
                    }
                }
        );
    }

    /**
     * Checks latitude, then longitude, then busId, and reports only the first problem found. "N/A"
     * is matched ignoring case. Example: latitude "12.9" and longitude "N/A" gives "No location
     * found".
     */
    private boolean isInputValid()
    {
        String longitude = tvLongitudeData.getText().toString().trim();
        String latitude = tvLatitudeData.getText().toString().trim();
        String errorMessage;
        if (latitude.length() == 0 || latitude.equalsIgnoreCase("N/A"))
        {
            errorMessage = "No location found";
        }
        else if (longitude.length() == 0 || longitude.equalsIgnoreCase("N/A"))
        {
            errorMessage = "No location found";
        }
        else if (busId.length() == 0)
        {
            errorMessage = "No bus id found";
        }
        else
        {
            return true;
        }
        showMessage(errorMessage);
        return false;
    }

    /**
     * Builds a fresh dialog on every open. It cannot be cancelled by back or an outside touch, so
     * it closes only through Cancel or a row pick, and both restore the full list. The adapter is
     * set only when filteredBusStops is non-empty, which hasBusStops ensures before this is
     * called.
     */
    private void showBusStopDialog()
    {
        busStopDialog = new Dialog(BusStopLocationAdminActivity.this);
        busStopDialog.setCancelable(false);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_search, null);
        busStopDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        EditText etSearch = (EditText) dialogView.findViewById(R.id.etSearch);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        TextView tvNoData = (TextView) dialogView.findViewById(R.id.tv_noData);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
        TextView tvToolbarText = (TextView) dialogView.findViewById(R.id.tvToolbarText);
        TextView tvSearch = (TextView) dialogView.findViewById(R.id.tvSearch);

        Typeface bold = AppUtil.getBoldTypeface(BusStopLocationAdminActivity.this);
        // Despite the variable name, this is the Font Awesome typeface, not the regular text face
        // used in setupViews.
        Typeface regular = AppUtil.getFontAwesomeFreeTypeface((Context) BusStopLocationAdminActivity.this);

        tvSearch.setTypeface(regular);
        tvToolbarText.setTypeface(bold);
        tvCancel.setTypeface(regular);

        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Resets the filter so the next open starts with every stop, then closes without
                // changing the selection.
                filteredBusStops.clear();
                filteredBusStops.addAll(allBusStops);
                busStopDialog.dismiss();
            }
        });

        etSearch.addTextChangedListener(
                new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                        String text = s.toString();
                        // An empty query restores the full list directly instead of running the
                        // substring filter.
                        if (text.length() > 0)
                        {
                            filterBusStops(text);
                        }
                        else
                        {
                            filteredBusStops.clear();
                            filteredBusStops.addAll(allBusStops);
                            busStopAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {

                    }
                }
        );

        if (filteredBusStops.size() > 0)
        {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            busStopAdapter = new BusStopAdapter(filteredBusStops);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(busStopAdapter);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }

        busStopDialog.show();
    }

    /**
     * Does nothing when no provider is active, so getMyLocation, onGettingLocation and onDestroy
     * can all call it without extra checks.
     */
    private void stopLocationUpdates()
    {
        if (locationProvider != null)
        {
            this.locationProvider.stopLocationUpdates();
            this.locationProvider = null;
        }
    }

    /**
     * The order matters: views must be bound before setupViews styles them, and the lists must
     * exist before loadBusStops can fill them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_stop_location);
        ButterKnife.bind(this);
        setupToolbar();
        setupViews();
        loadBusStops();
    }

    @Override
    protected void onDestroy()
    {
        // Ends any running location request before the activity goes away.
        stopLocationUpdates();
        super.onDestroy();
    }

    /**
     * Holds the list it is given by reference, which here is filteredBusStops, so changing that
     * list and calling notifyDataSetChanged redraws the dialog.
     */
    public class BusStopAdapter extends RecyclerView.Adapter
    {
        private List<VehicleLocationModel.VehicleLocationData> locations;

        public BusStopAdapter(List<VehicleLocationModel.VehicleLocationData> locations)
        {
            this.locations = locations;
        }

        @Override
        public int getItemCount()
        {
            return locations.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_textview_with_underline_only, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
        {
            final ViewHolder holder = (ViewHolder) viewHolder;
            VehicleLocationModel.VehicleLocationData object = locations.get(position);
            // A null entry keeps the recycled row's old text but still gets a click listener; an
            // empty or null name shows "NA".
            if (object != null)
            {
                String title = object.getName();
                holder.tvText.setText((title != null && title.length() > 0 ? title : "NA"));
            }
            holder.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reads the row's position at click time, because the bound
                    // position can go stale after filtering. The click then updates the selection,
                    // busId and the coordinates the same way displayBusStops does for the first
                    // stop.
                    selectedBusStop = locations.get(holder.getAdapterPosition());
                    tvSelectBusStopText.setText(selectedBusStop.getName());
                    busId = selectedBusStop.getId();

                    String latitude = selectedBusStop.getLatitude();
                    String longitude = selectedBusStop.getLongitude();
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude))
                    {
                        tvLatitudeData.setText(latitude);
                        tvLongitudeData.setText(longitude);
                    }
                    else
                    {
                        tvLongitudeData.setText("N/A");
                        tvLatitudeData.setText("N/A");
                    }

                    // Restores the full list before dismissing, so the next open is unfiltered.
                    filteredBusStops.clear();
                    filteredBusStops.addAll(allBusStops);
                    busStopDialog.dismiss();
                }
            });
        }

        /**
         * Its tvText field is filled by the generated ViewHolder binding through ButterKnife.bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.tvText)
            TextView tvText;

            public ViewHolder(View view)
            {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Acts only on the first fix after a Get Data tap. Example: an accuracy of 30 shows the fix at
     * once, while 80 shows "N/A" and asks. A positive answer writes the stored fix; a negative
     * answer leaves "N/A". Updates stop in both cases, so retrying means tapping Get Data again.
     */
    @Override
    public void onGettingLocation(Object object)
    {
        Location location = (Location) object;
        if (!this.locationReceived)
        {
            this.locationReceived = true;
            this.latitude = String.valueOf(location.getLatitude());
            this.longitude = String.valueOf(location.getLongitude());
            float accuracy = location.getAccuracy();
            // Fixes worse than 50 metres are only shown after the user confirms them
            if (accuracy <= 50)
            {
                tvLongitudeData.setText(this.longitude);
                tvLatitudeData.setText(this.latitude);
            }
            else
            {
                tvLongitudeData.setText("N/A");
                tvLatitudeData.setText("N/A");
                AppUtil.showCustomConfirmDialog(this, new Listeners.DialogListener() {
                    @Override
                    public void onDialogPositive(DialogInterface dialog) {
                        // Reads the activity fields when the user confirms, not a copy taken when
                        // the dialog opened.
                        tvLongitudeData.setText(longitude);
                        tvLatitudeData.setText(latitude);
                    }

                    @Override
                    public void onDialogNegative(DialogInterface dialog) {

                    }
                }, getString(R.string.gps_alert_of_50_meter), true, "Continue", "Try Again.");
            }
            stopLocationUpdates();
        }
    }

    /**
     * Nothing starts unless checkLocationPermission passes. With GPS off, a settings prompt is
     * shown instead. Otherwise locationReceived is reset and any running provider is replaced by a
     * new one that reports to this activity through NotifyCallback.
     */
    @OnClick(R.id.btnGetData)
    public void getMyLocation()
    {
        if (AppUtil.checkLocationPermission(this))
        {
            if (AppUtil.isGpsEnabled(this))
            {
                this.locationReceived = false;
                stopLocationUpdates();
                locationProvider = new FusedLocationProviderNew(BusStopLocationAdminActivity.this);
            }
            else
            {
                GPSTracker.showSettingsAlert(this);
            }
        }
    }

    /**
     * Validates the input first, so messages about a missing location or bus id come before any
     * network check.
     */
    @OnClick(R.id.btnSave)
    public void onSubmit()
    {
        if (isInputValid())
        {
            if (isNetworkAvailable())
            {
                submitLocation();
            }
            else
            {
                showMessage(getString(R.string.noInternet));
            }
        }
    }

    /**
     * Does nothing until a non-empty stop list has loaded.
     */
    @OnClick(R.id.tvSelectBusStopText)
    public void openBusRoute()
    {
        if (hasBusStops)
        {
            showBusStopDialog();
        }
    }
}
