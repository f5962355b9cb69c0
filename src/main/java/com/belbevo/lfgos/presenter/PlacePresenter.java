/*
 * Geocoder lookups run as RxJava Observables on the io scheduler and deliver on the main thread.
 * The only results they produce are calls on the listener, tagged with an action string.
 * resolveLocation first reports the position and then starts the address lookup, so the screen
 * receives "GET_LOCATION" before the address. The location upload uses a Retrofit call; failures
 * there show a toast and do not reach the listener.
 */
package com.belbevo.lfgos.presenter;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.support.annotation.NonNull;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.GooglePlaceModel;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.services.GoogleApiService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Place work of UpdateStudentLocationActivity: the current or a given position ("GET_LOCATION"),
 * its address through the Geocoder (the action name passed in, or onCommonAction with it when no
 * address could be had), a place search by name (a list of GooglePlaceModel holding the latitude
 * in placeId and the longitude in placeAddress) and the upload of a student's position
 * ("UPDATING_LOCATION").
 */
public class PlacePresenter {

    /**
     * While null, results are dropped silently; only the toasts still appear.
     */
    private Listeners.CommonListener listener;
    /**
     * Set by resolveLocation or from outside through setCurrentLatLng.
     */
    private LatLng currentLatLng;

    public void setListener(Listeners.CommonListener listener) {
        this.listener = listener;
    }

    public void setCurrentLatLng(LatLng currentLatLng) {
        this.currentLatLng = currentLatLng;
    }

    // A null location means the device's own position; any other is shown as the last location.
    public void resolveLocation(final Context context, LatLng location) {
        // Decides the action name under which the address, or the failure, is reported.
        String actionType;
        if (location == null) {
            actionType = "GET_CURRENT_LOCATION_ADDRESS";
            GPSTracker gpsTracker = new GPSTracker(context);
            // GPSTracker has no location without a fix; then its coordinates are not used and no
            // lookup happens.
            if (gpsTracker.location != null) {
                location = new LatLng(gpsTracker.latitude, gpsTracker.longitude);
            }
        } else {
            actionType = "GET_LAST_LOCATION_ADDRESS";
        }

        // Without a position, only the action name is sent, with no data, and the address lookup
        // is skipped.
        if (location == null) {
            if (listener != null) {
                listener.onCommonAction(actionType);
            }
            return;
        }

        currentLatLng = location;
        if (listener != null) {
            listener.onCommonActionWithData(location, "GET_LOCATION");
        }
        // The coordinates go across as strings and are parsed back to doubles inside the lookup.
        fetchLocationAddress(context, String.valueOf(location.latitude), String.valueOf(location.longitude), actionType);
    }

    public void fetchLocationAddress(final Context context, final String latitude, final String longitude, final String actionType) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addressList = geocoder.getFromLocation(Double.parseDouble(latitude),
                        Double.parseDouble(longitude), 1);
                // Only the first result is used; no result takes the error path, so the listener
                // gets onCommonAction(actionType) with no data.
                if (addressList != null && addressList.size() > 0) {
                    emitter.onNext(getAddressText(addressList.get(0)));
                    emitter.onComplete();
                } else {
                    emitter.onError(new IOException("No address found"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String address) {
                        if (listener != null) {
                            listener.onCommonActionWithData(address, actionType);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        if (listener != null) {
                            listener.onCommonAction(actionType);
                        }
                    }
                });
    }

    public void searchPlaces(final Context context, final String placeName) {
        Observable.create(new ObservableOnSubscribe<List<GooglePlaceModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GooglePlaceModel>> emitter) throws Exception {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // Asks for at most 10 matches.
                List<Address> addressList = geocoder.getFromLocationName(placeName, 10);
                List<GooglePlaceModel> places = new ArrayList<>();
                if (addressList != null) {
                    for (Address address : addressList) {
                        GooglePlaceModel model = new GooglePlaceModel();
                        model.setPlaceName(getAddressText(address));
                        model.setPlaceId(String.valueOf(address.getLatitude()));
                        model.setPlaceAddress(String.valueOf(address.getLongitude()));
                        places.add(model);
                    }
                }
                // An empty list is still emitted when nothing matches, so the screen gets
                // "SEARCH_PLACES" with an empty list instead of an error.
                emitter.onNext(places);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GooglePlaceModel>>() {
                    @Override
                    public void accept(List<GooglePlaceModel> places) {
                        if (listener != null) {
                            listener.onCommonActionWithData(places, "SEARCH_PLACES");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // Search failures only show a toast; the listener is not called.
                        AppUtil.showToastOnUiThread(context, context.getString(R.string.an_error_occurred));
                    }
                });
    }

    public void updateLocation(final Context context, String latitude, String longitude, String studentId) {
        // Without a connection no request is made and the listener is not called.
        if (AppUtil.isInternetConnected(context)) {
            // Longitude is passed before latitude here, with the current date-time as the update
            // time.
            Call<String> call = GoogleApiService.getGoogleApi().updateAddressDetail(studentId, longitude, latitude,
                    AppUtil.getCurrentDateTime());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    // Only a successful response with a body reaches the listener; anything else
                    // shows the generic error.
                    if (response.isSuccessful() && response.body() != null) {
                        if (listener != null) {
                            listener.onCommonActionWithData(response.body(), "UPDATING_LOCATION");
                        }
                    } else {
                        AppUtil.showToastOnUiThread(context, context.getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // A failure message of exactly "timeout" (ignoring case) selects the time-out
                    // text.
                    AppUtil.showToastOnUiThread(context, context.getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out : R.string.an_error_occurred)));
                }
            });
        } else {
            AppUtil.showToastOnUiThread(context, context.getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    private String getAddressText(Address address) {
        StringBuilder builder = new StringBuilder();
        // getMaxAddressLineIndex is -1 for an address with no lines, so the loop gives ""; lines
        // "12 Main St" and "Springfield" become "12 Main St, Springfield".
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(address.getAddressLine(i));
        }
        return builder.toString();
    }
}
