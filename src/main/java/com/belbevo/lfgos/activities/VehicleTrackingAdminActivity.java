/*
 * Serves as an admin menu with three themed buttons. The vehicle-location and bus-stop buttons
 * open their screens directly. The route-detail button first checks the network, fetches today's
 * routes and then opens RouteDetailsActivity, passing the routes only when some were returned.
 * Clicks reach these handlers through the matching binding class.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.RouteDetailModel;
import com.belbevo.lfgos.services.VehicleTrackingService;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleTrackingAdminActivity extends BaseActivity {
    private static final String TAG = "VehicleTrackingAdminActivity";

    @BindView(R.id.tvVehicleLocation)
    TextView tvVehicleLocation;
    @BindView(R.id.tvRouteDetail)
    TextView tvRouteDetail;
    @BindView(R.id.tvBusStopLocation)
    TextView tvBusStopLocation;

    /**
     * Each button background must be a GradientDrawable, or the cast throws. All three are filled
     * with colorPrimary at runtime and their text is set in the bold typeface.
     */
    private void applyTheme() {
        GradientDrawable myGrad = (GradientDrawable) (tvVehicleLocation.getBackground());
        GradientDrawable myGrad1 = (GradientDrawable) (tvRouteDetail.getBackground());
        GradientDrawable myGrad2 = (GradientDrawable) (tvBusStopLocation.getBackground());
        myGrad.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        myGrad1.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        myGrad2.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));

        Typeface boldTypeface = AppUtil.getBoldTypeface(this);
        Typeface regularTypeface = AppUtil.getRegularTypeface(this);
        tvVehicleLocation.setTypeface(boldTypeface);
        tvRouteDetail.setTypeface(boldTypeface);
        tvBusStopLocation.setTypeface(boldTypeface);
    }

    @RequiresApi
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_tracking_admin);
        ButterKnife.bind(this);
        setupToolbar();
        applyTheme();
    }

    @OnClick(R.id.tvVehicleLocation)
    public void openVehicleLocation() {
        final Intent intent = new Intent(VehicleTrackingAdminActivity.this, VehicleLocationAdminActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tvRouteDetail)
    public void openRouteDetails() {
        if(isNetworkAvailable()) {
            showProgress(this);
            // Today's date as day-month-year, with two-digit day and month and a four-digit year,
            // is the only request argument.
            String currentDate=AppUtil.formatNow("dd-MM-yyyy");

            VehicleTrackingService.getApi().getRouteDetails(currentDate).enqueue(new Callback<RouteDetailModel>() {

                @Override
                public void onFailure(@NonNull Call<RouteDetailModel> call, @NonNull Throwable t) {
                    hideProgress();
                    showToast(getString(R.string.noInternet));
                }

                @Override
                public void onResponse(@NonNull Call<RouteDetailModel> call, @NonNull Response<RouteDetailModel> response) {
                    hideProgress();
                    final RouteDetailModel resp = response.body();
                    // The route screen is opened for every response: with a null body, after a
                    // no-data toast; with an empty route list, silently. In both of those cases
                    // the ROUTE_DETAIL_DATA extra is left out.
                    ArrayList<RouteDetailModel.RouteDetailData> data=null;
                    if(resp!=null) {
                        if (resp.getRoutes() != null && resp.getRoutes().size() > 0) {
                            data = resp.getRoutes();
                        }
                    }else{
                        showToast(getString(R.string.no_data_available));
                    }

                    final Intent intent = new Intent(VehicleTrackingAdminActivity.this, RouteDetailsActivity.class);
                    if(data!=null && data.size()>0)
                        intent.putExtra("ROUTE_DETAIL_DATA",data);
                    startActivity(intent);
                }
            });
        }else {
            showToast(getString(R.string.noInternet));
        }
    }


    @OnClick(R.id.tvBusStopLocation)
    public void openBusStopLocation() {
        final Intent intent = new Intent(VehicleTrackingAdminActivity.this, BusStopLocationAdminActivity.class);
        startActivity(intent);
    }
}
