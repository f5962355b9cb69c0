/*
 * getLocation, called by the constructor, takes the network provider's last known fix and falls
 * back to GPS only when that gives none. It copies the result into public fields that callers read
 * directly. It registers this object as a listener on each provider it queries and removes it
 * before returning. If no provider is enabled or permission is denied, latitude and longitude keep
 * their defaults of 0.0.
 */
package com.belbevo.lfgos.gps;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * One-shot position from the LocationManager: the constructor reads the last known fix of the
 * GPS or network provider into latitude/longitude; canGetLocation tells whether a provider is on.
 * The static helpers ask the user to switch location on in the system settings.
 */
public class GPSTracker implements LocationListener {

    /**
     * One minute (1000 × 60 = 60000 ms) and 10 m are the minimum spacing asked of the provider.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Context mContext;
    protected LocationManager locationManager;
    /**
     * Set to true as soon as either provider is enabled, even when no fix is found; nothing in
     * this class sets it back to false.
     */
    public boolean canGetLocation = false;
    public Location location;
    /**
     * These stay 0.0 until a fix is read, so check location or canGetLocation before relying on
     * them.
     */
    public double latitude;
    public double longitude;

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    public Location getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (isGPSEnabled || isNetworkEnabled) {
                this.canGetLocation = true;
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                // GPS is asked only while location is still null; since the field keeps its value
                // between calls, a fix from an earlier call also skips GPS when the network
                // provider is off.
                if (isGPSEnabled && location == null) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
                locationManager.removeUpdates(this);
            }
        } catch (SecurityException e) {
            // Without permission the method returns whatever location already held, which is null
            // on the first call.
            e.printStackTrace();
        }
        return location;
    }

    public static void showSettingsAlert(final Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system location settings; the dialog itself does not enable anything
                // or read the position again afterwards.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * showGpsSettingsDialog, requestGps and start all show the same settings alert.
     */
    public static void showGpsSettingsDialog(Context context) {
        showSettingsAlert(context);
    }

    public static void requestGps(Context context) {
        showSettingsAlert(context);
    }

    public static void start(Context context) {
        showSettingsAlert(context);
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
