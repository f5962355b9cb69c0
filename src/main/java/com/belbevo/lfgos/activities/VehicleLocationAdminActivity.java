/*
 * Lets a user pick one or more vehicles from a multi-select spinner and then shows where the
 * chosen vehicles are. onCreate binds the views, themes them and requests the vehicle list;
 * showVehicles fills the spinner and registers this activity as its selection listener.
 * onItemsSelected turns the picked items into a comma-joined id string in selectedVehicleIds,
 * which findLocation checks before loadSelectedVehicleRoute sends it to the server. Both network
 * calls run asynchronously, hide the progress indicator in every callback and report failures with
 * toasts.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.CommonMultiSpinnerBean;
import com.belbevo.lfgos.domains.SelectedVehicleRouteModel;
import com.belbevo.lfgos.domains.VehicleLocationModel;
import com.belbevo.lfgos.services.VehicleTrackingService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;
import com.belbevo.lfgos.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleLocationAdminActivity extends BaseActivity implements MultiSelectionSpinner.OnMultipleItemsSelectedListener {
    /**
     * Passed to the spinner in setItems along with the names and ids.
     */
    private static final String TAG = "VehicleLocationAdminActivity";


    @BindView(R.id.spVehicle)
    MultiSelectionSpinner spVehicle;
    @BindView(R.id.tvFindLocation)
    TextView tvFindLocation;
    @BindView(R.id.tvSelectVehicle)
    TextView tvSelectVehicle;

    /**
     * Parallel arrays: the name at index i and the id at index i describe the same vehicle. Both
     * are rebuilt on each call to showVehicles.
     */
    private String[] vehicleNames;
    private String[] vehicleIds;

    /**
     * Stays empty until the spinner reports a selection, and findLocation refuses to search while
     * it is empty. For picks with ids 3 and 7 it holds "3,7".
     */
    private String selectedVehicleIds = "";
    /**
     * Builds the id list by appending ",id" after the first entry. For beans with ids 3, 7 and 12
     * it returns "3,7,12"; a null or empty list gives "". Every element must be a
     * CommonMultiSpinnerBean, or the cast in the loop throws ClassCastException.
     */
    private String joinBeanIds(final List<?> beans) {
        String text="";
        if(beans!=null && beans.size()>0) {
            for (final CommonMultiSpinnerBean b : (List<CommonMultiSpinnerBean>) beans) {
                if(!TextUtils.isEmpty(text)) {
                    text = text + "," + b.getId();
                } else {
                    text = String.valueOf(b.getId());
                }
            }
        }
        return text;
    }

    private void showVehicles(ArrayList<VehicleLocationModel.VehicleLocationData> data){
        int i=0;

        // With vehicles present, the arrays are sized to the list and filled in order. With none,
        // a single placeholder entry is shown with no ids and the flag set to false, and no
        // selection listener is registered in that branch.
        if(data.size() >0) {
            vehicleNames= new String[data.size()];
            vehicleIds= new String[data.size()];
            spVehicle.setClickable(true);
            for(VehicleLocationModel.VehicleLocationData vehicle:data){
                vehicleNames[i]=vehicle.getRegistrationNo();
                vehicleIds[i]=vehicle.getId();
                i++;
            }
            // Names and ids are passed together so that the spinner can report the id that matches
            // each picked name.
            spVehicle.setItems(vehicleNames, vehicleIds, true, TAG);
            spVehicle.setSelectionListener(this,true,"");
        } else {
            vehicleNames= new String[1];
            vehicleNames[0]="Vehicles not available.";
            spVehicle.setItems(vehicleNames, null, false, TAG);
        }
    }

    private void loadVehicleLocations() {
        if(isNetworkAvailable()) {
            showProgress(VehicleLocationAdminActivity.this);
            // Asynchronous call; under Retrofit on Android the callbacks run on the main thread,
            // which lets them touch views and start activities.
            VehicleTrackingService.getApi().getVehicleLocations().enqueue(new Callback<VehicleLocationModel>() {
                @Override
                public void onResponse(Call<VehicleLocationModel> call, Response<VehicleLocationModel> response) {
                    final VehicleLocationModel resp = response.body();
                    hideProgress();
                    // body() is null for an unsuccessful HTTP response, and that case shows the
                    // generic error. A response with a null vehicle list leaves the spinner
                    // unchanged and shows no toast.
                    if (resp != null) {
                        final ArrayList<VehicleLocationModel.VehicleLocationData> data = resp.getVehicles();
                        if (data != null) {
                            showVehicles(data);
                        }
                    } else {
                        showToast(getString(R.string.an_error_occurred));
                    }

                }

                @Override
                public void onFailure(Call<VehicleLocationModel> call, Throwable t) {
                    hideProgress();
                    // The time-out message is chosen only when the failure message equals
                    // "timeout", ignoring case; any other failure, or a null message, shows the
                    // generic error.
                    showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        }else {
            showToast(getString(R.string.noInternet));
        }
    }

    private void loadSelectedVehicleRoute() {
        if(isNetworkAvailable()) {
            showProgress(VehicleLocationAdminActivity.this);
            // The comma-joined ids go to the server as one string argument.
            VehicleTrackingService.getApi().getSelectedVehicleRoutes(selectedVehicleIds).enqueue(new Callback<SelectedVehicleRouteModel>() {
                @Override
                public void onResponse(Call<SelectedVehicleRouteModel> call, Response<SelectedVehicleRouteModel> response) {
                    final SelectedVehicleRouteModel resp = response.body();
                    hideProgress();
                    if (resp != null) {
                            final ArrayList<SelectedVehicleRouteModel.SelectedVehicleRouteData> data = resp.getVehicles();
                            // A single vehicle in tracking mode 10 is opened directly by its tracking URL
                            if(data.size() ==1 && ServerData.getInfoCode() == 10){
                                Uri uri = Uri.parse(data.get(0).getTrackingUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } else {
                                // Covers several results, or a single result outside mode 10. For
                                // example, two vehicles selected and two routes returned leads to
                                // the tracking screen, which receives the list and the
                                // "VEHICLE_LOCATION_ADMIN" action tag as extras.
                                if (data.size() > 0) {
                                    final Intent intent = new Intent(VehicleLocationAdminActivity.this, VehicleTrackingActivity.class);
                                    intent.putExtra("VEHICLES_LOCATION_LIST", data);
                                    intent.putExtra("ACTION_TYPE", "VEHICLE_LOCATION_ADMIN");
                                    startActivity(intent);
                                    // Plays a slide-in animation for the entering screen; the 0
                                    // means the leaving screen gets no animation.
                                    overridePendingTransition(R.anim.push_left_in, 0);
                                } else {
                                    showToast(getString(R.string.no_data_for_selected_vehicle));
                                }
                            }
                    } else {
                        showToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<SelectedVehicleRouteModel> call, Throwable t) {
                    hideProgress();
                    showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        }else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * The button background must be a GradientDrawable, or the cast throws. Its fill is recoloured
     * to colorPrimary at runtime.
     */
    private void applyTheme() {
        ((GradientDrawable)(tvFindLocation.getBackground())).setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));

        Typeface boldTypeface = AppUtil.getBoldTypeface(this);
        Typeface regularTypeface = AppUtil.getRegularTypeface(this);
        tvSelectVehicle.setTypeface(regularTypeface);
       tvFindLocation.setTypeface(boldTypeface);

    }


    @OnClick(R.id.tvFindLocation)
    public void findLocation() {
        // Runs the route request only after at least one vehicle has been selected.
        if(selectedVehicleIds.length() > 0)
            loadSelectedVehicleRoute();
        else
            showToast("Please select vehicle.");
    }

    /**
     * Left empty; the selection is taken from onItemsSelected instead.
     */
    @Override
    public void onIndicesSelected(final List<Integer> indices, final String id) {

    }

    @Override
    public void onItemsSelected(final List<?> items, final String id) {
        // Each callback replaces the previous value, so clearing every pick resets it to "" and
        // blocks findLocation.
        selectedVehicleIds = joinBeanIds(items);
    }

    @RequiresApi
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_location_admin);
        // Must run before applyTheme and loadVehicleLocations, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        setupToolbar();
        applyTheme();
        loadVehicleLocations();
    }
}
