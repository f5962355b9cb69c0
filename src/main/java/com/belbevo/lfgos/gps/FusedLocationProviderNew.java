/*
 * Registration happens inside the constructor, so updates start as soon as the object exists. They
 * continue on the main thread until removeUpdates runs through stop or stopLocationUpdates. Fixes
 * from GPS and from the network arrive through the same onLocationChanged and are forwarded
 * unfiltered.
 */
package com.belbevo.lfgos.gps;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Continuous position updates from the LocationManager's GPS and network providers, every
 * updateInterval milliseconds; each fix goes to the NotifyCallback (the Activity itself when it
 * is given alone) as a Location, until stop()/stopLocationUpdates().
 */
public class FusedLocationProviderNew implements LocationListener {

    /**
     * Read only when the constructor registers, so changing it later does not alter a provider
     * that is already running.
     */
    public static long updateInterval = 5000L;

    private final LocationManager locationManager;
    private final NotifyCallback notifyCallback;

    public interface NotifyCallback {
        void onGettingLocation(Object object);
    }

    public FusedLocationProviderNew(Activity activity) {
        // The Activity must implement NotifyCallback; otherwise the cast throws
        // ClassCastException.
        this(activity, (NotifyCallback) activity);
    }

    public FusedLocationProviderNew(Activity activity, NotifyCallback callback) {
        this.notifyCallback = callback;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        startLocationUpdates();
    }

    private void startLocationUpdates() {
        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // A minimum distance of 0 means updates are spaced by time only; the main looper
                // delivers them on the UI thread.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateInterval, 0, this, Looper.getMainLooper());
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, updateInterval, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(this);
    }

    public void stop() {
        stopLocationUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null callback passed to the two-argument constructor turns fixes into no-ops.
        if (notifyCallback != null) {
            notifyCallback.onGettingLocation(location);
        }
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
