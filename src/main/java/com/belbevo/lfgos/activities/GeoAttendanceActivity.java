/*
 * Lets a user mark attendance with their current GPS position, a reverse-geocoded address and a
 * camera photo. onCreate binds views, loads fonts, asks DatabaseOperations for the stored User
 * (read back in onDataLoaded) and starts a fused location provider whose fixes go to
 * onLocationReceived. An accurate fix is shown, geocoded through an RxJava Observable, and then
 * the camera opens if no photo exists yet. The photo comes back through onActivityResult to
 * onImageCaptured, which compresses it and stamps the capture time. Submit turns the shared fields
 * into a JSON payload and posts it with the image as a multipart request; any failure restarts
 * location fetching through onRetryClick.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.gps.FusedLocationProviderNew;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.services.AttendanceService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;
import com.belbevo.lfgos.utils.PreferenceService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoAttendanceActivity extends BaseActivity implements DatabaseOperations.LocalDatabase{
    /**
     * Static, so it outlives this activity instance; enableGps sets it and nothing in this class
     * clears it, so enableGps shows the GPS settings dialog at most once while it stays true.
     */
    public static boolean gpsRequested;

    @BindView(R.id.rlMainLayout)
    RelativeLayout rlMainLayout;
    @BindView(R.id.tv_attachAlumni)
    TextView tv_attach;

    @BindView(R.id.iv_attachImg)
    ImageView iv_attachImg;
    @BindView(R.id.tvCapturedLocation)
    TextView tvCapturedLocation;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_remarkGeo)
    TextView tv_remarkGeo;
    @BindView(R.id.et_remarkSendGeo)
    EditText et_remarkSendGeo;
    @BindView(R.id.fl_captured_image)
    FrameLayout fl_captured_image;
    @BindView(R.id.btnRetry)
    Button btnRetry;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;



    private Typeface titleTypeface, bodyTypeface;
    private FusedLocationProviderNew locationProvider;
    private Location lastLocation;
    /**
     * An empty path means no photo has been taken; fetchAddress tests this before it opens the
     * camera on its own.
     */
    private String imagePath = "";
    /**
     * Coordinates stay empty strings until an accepted fix arrives; isReadyToSubmit refuses to
     * submit while either one is empty.
     */
    private String latitude = "";
    private String longitude = "";
    private String imageFileName = "";
    private String imageContentType = "";
    /**
     * Set when a photo is processed, not at submit time; this is the datetime value sent to the
     * server.
     */
    private String captureDateTime;
    private String userType;
    private boolean imageMissing = true;
    /**
     * Holds the "Address: " prefix once a geocode succeeds; the payload strips that prefix again.
     */
    private String address = "";
    /**
     * Both values are filled from the stored User in onDataLoaded and fall back to "" in the
     * payload while they are still unset.
     */
    private String biometricCode = "";
    private String employeeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_attendance);
        // Binding must come before loadUserInfo, which already touches fl_captured_image.
        ButterKnife.bind(this);
        setupToolbar();
        loadFonts();
        loadUserInfo();
        fetchLocation();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates started in fetchLocation or onRetryClick so that no fixes reach
        // onLocationReceived after the activity is gone.
        if (locationProvider != null) {
            locationProvider.stopLocationUpdates();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every return to the screen, including after the GPS settings dialog, so the
        // GPS and network checks are repeated there.
        if (!AppUtil.isGpsEnabled(this))
            enableGps();

        if (!AppUtil.isInternetConnected(this))
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
    }

    private void loadUserInfo() {
        userType = PreferenceService.getInstance().getString("UserType");
        fl_captured_image.setVisibility(View.GONE);

        // Passes this activity as the LocalDatabase listener; onDataLoaded picks the User row out
        // of the result.
        DatabaseOperations.executeLoad(this,
                R.string.getUser, "");
    }

    @OnClick(R.id.btnRetry)
    public void onRetryClick() {
        // The old provider is dropped before fetchLocation builds a new one, so only one source
        // feeds onLocationReceived at a time.
        if (locationProvider != null) {
            locationProvider.stopLocationUpdates();
            locationProvider = null;
        }

        imageMissing = (imagePath == null || imagePath.length() == 0);

        fetchLocation();
    }

    private void loadFonts() {

        titleTypeface = AppUtil.getBoldTypeface(this);
        bodyTypeface = AppUtil.getRegularTypeface(this);
    }

    private void fetchLocation() {
        if (AppUtil.isGpsEnabled(this)) {
            // The interval is a static field on the provider class, so it is set before the
            // constructor runs.
            FusedLocationProviderNew.updateInterval = 10000L;

            AppUtil.showProgressDialog(this, "Fetching your location.");

            // Each fix the provider delivers calls onLocationReceived through this method
            // reference.
            locationProvider = new FusedLocationProviderNew(this,
                    this::onLocationReceived);
        } else {
            // Shows the dialog directly here, without going through enableGps, so the gpsRequested
            // flag is not consulted on this path.
            GPSTracker.showGpsSettingsDialog(this);
        }
    }

    private void onLocationReceived(Object location) {
        if (AppUtil.isGpsEnabled(this)) {
            String currentTime = new SimpleDateFormat("HH:mm:ss",
                    Locale.getDefault()).format(new Date());

            System.out.println("******* Time: " + currentTime);

            lastLocation = (Location) location;

            // Android reports accuracy as a radius in meters, so a fix of 35.0 is accepted while
            // 150.0 leaves the progress dialog open and waits for the next update.
            if (lastLocation.getAccuracy() <= 100) {
                AppUtil.dismissProgressDialog();

                latitude = String.valueOf(lastLocation.getLatitude());
                longitude = String.valueOf(lastLocation.getLongitude());

                // String.valueOf(0.0) gives "0.0", so a fix with either coordinate at exactly zero
                // is treated as no fix and shows the retry button instead.
                if (latitude != null && !latitude.equalsIgnoreCase("0.0") &&
                        !longitude.equalsIgnoreCase("0.0")) {
                    btnRetry.setVisibility(View.GONE);
                    rlMainLayout.setVisibility(View.VISIBLE);
                    fl_captured_image.setVisibility(View.VISIBLE);

                    String LatLong = getString(R.string.your_captured_location) +
                            ":\nLatitude: " + latitude + "\nLongitude: " + longitude;

                    // The text before the first colon gets the title font and the text after it
                    // the body font; the colon itself falls between the two spans. In "Date: x",
                    // indexOf(":") is 4, so span one covers 0 to 4 and span two starts at 5.
                    SpannableString LatLongSpannableString = new SpannableString(LatLong);
                    LatLongSpannableString.setSpan
                            (new CustomTypefaceSpan("", titleTypeface),
                                    0, LatLong.indexOf(":"),
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    LatLongSpannableString.setSpan
                            (new CustomTypefaceSpan("", bodyTypeface),
                                    LatLong.indexOf(":") + 1, LatLong.length(),
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvCapturedLocation.setText(LatLongSpannableString);

                    // This runs for every accepted fix, so the address is geocoded again on each
                    // update; the camera opens again only while imagePath is still empty.
                    fetchAddress();
                } else {
                    btnRetry.setVisibility(View.VISIBLE);
                    rlMainLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                showToast("We are unable to get your accurate location. please try to move to an open area");
            }
        } else {
            System.out.println("{}{}{}{}");
            enableGps();
        }
    }

    private void fetchAddress() {
        // Callbacks are observed on the Android main thread, which lets onNext and onError update
        // views and start the camera directly.
        geocode(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Address>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(List<Address> addressList) {
                        // With no address found the camera still opens, so a failed lookup does
                        // not block taking the photo.
                        AppUtil.dismissProgressDialog();

                        // No address found for this location: go on to the camera without one
                        if (addressList == null || addressList.isEmpty()) {
                            if (imagePath == null || imagePath.length() == 0)
                                openCamera();
                            return;
                        }

                        // getFromLocation was asked for one result, and only the first address
                        // line of that result is used.
                        address = addressList.get(0).getAddressLine(0);

                        System.out.println("******* Address: " + address
                                + " ---- Lat: " + latitude + ", Long: " + longitude);

                        String currentTime = new SimpleDateFormat("HH:mm:ss",
                                Locale.getDefault()).format(new Date());

                        System.out.println("******* Address End Time: " + currentTime);

                        System.out.println("\n\n");

                        // The prefix supplies the colon that the span split relies on;
                        // buildAttendanceJson removes it again.
                        address = "Address: " + address;

                        SpannableString addressSpannableString = new SpannableString(address);
                        addressSpannableString.setSpan
                                (new CustomTypefaceSpan("", titleTypeface),
                                        0, address.indexOf(":"),
                                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        addressSpannableString.setSpan
                                (new CustomTypefaceSpan("", bodyTypeface),
                                        address.indexOf(":") + 1, address.length(),
                                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvAddress.setText(addressSpannableString);

                        if (imagePath == null || imagePath.length() == 0)
                            openCamera();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("\n\n");
                        if (imagePath == null || imagePath.length() == 0)
                            openCamera();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println(":::: On Complete");
                    }
                });
    }

    /**
     * Runs inside Observable.create for each subscription. It emits the Geocoder result once and
     * then completes. When getFromLocation throws IOException, no list is emitted and onError
     * follows instead.
     */
    private void reverseGeocode(String latitude, String longitude, ObservableEmitter emitter) {
        if (!emitter.isDisposed()) {
            String currentTime = new SimpleDateFormat("HH:mm:ss",
                    Locale.getDefault()).format(new Date());

            System.out.println("******* Address Start Time: " + currentTime);

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addressList = null;

            try {
                addressList = geocoder.getFromLocation(Double.parseDouble(latitude),
                        Double.parseDouble(longitude), 1);
                emitter.onNext(addressList);

            } catch (IOException e) {
                e.printStackTrace();
                emitter.onError(e);
                return;
            }

            emitter.onComplete();
        }
    }

    private Observable<List<Address>> geocode(String latitude, String longitude) {
        // The lambda runs only when fetchAddress subscribes, so no lookup happens until then.
        return Observable.create(e -> reverseGeocode(latitude, longitude, e));
    }

    @Override
    public void onDataLoaded(List<?> data, Object o) {
        // Only a non-empty result tagged with User.class is used, and its first row supplies the
        // biometric code and employee id.
        if (data.size() > 0 && o == User.class) {
            User user = (User) ((ArrayList<?>) data).get(0);

            biometricCode = user.getBiometricCode();
            employeeId = String.valueOf(user.getEmployeeId());
        }
    }

    @OnClick(R.id.iv_attachImg)
    public void onAttachClick() {
        openCamera();
    }


    private void openCamera() {
        // A fresh media file is created for every capture, and imagePath is pointed at it before
        // the camera starts so that onActivityResult knows where the photo was written. If file is
        // null, imagePath keeps its previous value. Request code 1 is the one onActivityResult
        // checks.
        if (CameraUtils.checkAppAccess(this)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = CameraUtils.createMediaFile(1, this);
            if (file != null) {
                imagePath = file.getAbsolutePath();
            }

            imageFileName = CameraUtils.imageFolderName + ".jpg";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(this, file));
            startActivityForResult(intent, 1);
        }
    }

    @RequiresApi
    private void onImageCaptured() {
        // The MIME type is read from the uncompressed file, before compressImageIfNeeded can swap
        // the path.
        imageContentType = AppUtil.getMimeType(imagePath);

        CameraUtils.decodeSampledBitmap(8, imagePath);

        // The path may be replaced by the compressed file; a null or empty result means no usable
        // image, and only a toast is shown.
        imagePath = AppUtil.compressImageIfNeeded(this, imagePath, true);

        if (imagePath != null && !imagePath.isEmpty()) {
            // The capture timestamp shown here is the same value later sent as datetime.
            captureDateTime = AppUtil.formatNow("dd-MM-yyyy HH:mm:ss");

            String timePrinter = "Date: " + captureDateTime;

            SpannableString timePrinterSpannableString = new SpannableString(timePrinter);
            timePrinterSpannableString.setSpan
                    (new CustomTypefaceSpan("", titleTypeface),
                            0, timePrinter.indexOf(":"),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            timePrinterSpannableString.setSpan
                    (new CustomTypefaceSpan("", bodyTypeface),
                            timePrinter.indexOf(":") + 1, timePrinter.length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvDate.setText(timePrinterSpannableString);
            fl_captured_image.setVisibility(View.VISIBLE);

            if (imagePath != null && imagePath.length() > 0)
                Glide.with(this)
                        .load(imagePath)
                        .apply(new RequestOptions().skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(iv_attachImg);
        } else
            showToast("Unable to fetch file.");

    }

    @OnClick(R.id.tv_attachAlumni)
    public void onEditClick() {
        openCamera();
    }

    @RequiresApi
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the camera request are handled. After a capture, the file is scanned
        // into the media store before processing. Any exception is printed and the screen is left
        // as it was.
        if (requestCode == 1) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    CameraUtils.scanMediaFile(this, imagePath);
                    onImageCaptured();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        if (AppUtil.isGpsEnabled(this)) {
            if (isReadyToSubmit()) {
                showProgressWithMessage(this, getString(R.string.marking_attendance));

                // Location updates stop before upload so that late fixes can neither change the
                // coordinates nor start the camera while the request is in flight.
                if (locationProvider != null) {
                    locationProvider.stopLocationUpdates();
                    locationProvider = null;
                }

                imageMissing = false;

                // Returns the JSON payload text, built from the current field values, that becomes
                // the text part of the request.
                String dataMap = buildAttendanceJson();

                submitAttendance(
                        dataMap
                );
            }
        } else {
            enableGps();
        }
    }

    private void submitAttendance(String dataMap) {

        HashMap<String,String> params = new HashMap<>();

        // The image part is added only when the file at imagePath exists; otherwise markAttendance
        // receives null for it.
        File sourceFile = new File(imagePath);
        MultipartBody.Part fileToUpload = null;

        if (sourceFile.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), sourceFile);
            fileToUpload = MultipartBody.Part.createFormData("image_1",
                    imageFileName, fileBody);
        }

        RequestBody mapToJson = RequestBody.create(
                MediaType.parse("text/plain"), dataMap);

        Call<String> call = AttendanceService
                .getScalarAttendanceApi()
                .uploadBiometricPunch(
                        mapToJson,
                        fileToUpload

                );

        // A null call means the request could not be built, so the progress dialog is closed and
        // the user is told what happened.
        if (call != null) {
            call.enqueue(new Callback<String>() {

                @Override
                public void onFailure(Call<String> call, Throwable e) {
                    // After any network failure, onRetryClick restarts location fetching so fresh
                    // coordinates are ready for another submit. A message equal to "timeout",
                    // ignoring case, picks the timeout text.
                    handleError(e, GeoAttendanceActivity.this);

                    hideProgress();

                    onRetryClick();

                    showToast(getString(e.getMessage() != null &&
                            e.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();

                    String json = response.body();

                    // The reply is parsed as a JSON object whose "status" field is cast to String.
                    if (json != null && !json.isEmpty()) {
                        try {
                            JSONObject responseObject = new JSONObject(json);

                            String status = (String) responseObject.get("status");

                            // Only a status equal, ignoring case, to the successfully string
                            // closes the screen with result 122. Any other status only hides the
                            // progress dialog and keeps the screen open.
                            if (status.equalsIgnoreCase(getString(R.string.successfully))) {
                                showToast("Attendance submitted successfully.");
                                setResult(122);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            onRetryClick();
                            showToast(getString(R.string.an_error_occurred));
                        }
                    } else {
                        showToast(getString(R.string.no_data_available));
                        onRetryClick();
                    }
                }

            });
        } else {
            hideProgress();
            showToast("An error occurred. some parameters are missing.");
        }
    }


    /**
     * Location needs both coordinate strings to be non-empty. Only a null imagePath is rejected
     * here; with an empty path, submitAttendance finds no file and sends the request without an
     * image part.
     */
    private boolean isReadyToSubmit() {
        if (latitude == null || longitude == null
                || latitude.length() == 0 || longitude.length() == 0) {
            showToast("Location not fetched.");
            return false;
        } else if (imagePath == null) {
            showToast("Image unavailable.");
            return false;
        }

        return true;
    }

    /**
     * Builds {"data":[{...}]} with a single record. The key names are sent exactly as written
     * here, null biometric code, datetime and employee id become "", and the address loses its
     * "Address: " prefix, so an address that was never found goes out as "".
     */
    private String buildAttendanceJson() {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();

            JSONArray jsonArray = new JSONArray();

            JSONObject jsonObjectChild = new JSONObject();

            jsonObjectChild.put("biomatric_code",
                    biometricCode != null ? biometricCode : "");
            jsonObjectChild.put("machine_code", "Android");
            jsonObjectChild.put("datetime",
                    captureDateTime != null ? captureDateTime : "");
            jsonObjectChild.put("longitude", longitude);
            jsonObjectChild.put("latitude", latitude);
            jsonObjectChild.put("address", address.replace("Address: ", ""));
            jsonObjectChild.put("contenttype", imageContentType);
            jsonObjectChild.put("remarks", et_remarkSendGeo.getText().toString());
            jsonObjectChild.put("employeeid",
                    employeeId != null ? employeeId : "");

            jsonArray.put(jsonObjectChild);

            jsonObject.put("data", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // jsonObject is assigned at the start of the try block, before any put can throw, so it is
        // not null here.
        return jsonObject.toString();
    }

    /**
     * The static flag limits this path to a single settings dialog; onResume, onLocationReceived
     * and onSubmitClick all come through here.
     */
    private void enableGps() {
        if (!gpsRequested) {
            gpsRequested = true;

            GPSTracker.showGpsSettingsDialog(this);
        }
    }
}
