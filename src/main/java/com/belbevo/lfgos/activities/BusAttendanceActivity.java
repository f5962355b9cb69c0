/*
 * Runs a bus trip screen. When the first location fix arrives, it requests the route's stops and
 * students and lists every student. The user can filter the list by stop and mark each student's
 * status, and every 15 seconds the screen sends the bus location and the queued status changes
 * until the trip is ended. The needsRouteFetch flag links the location callback to the timer:
 * fixes start the route fetch while it is true, and timer ticks send updates only once it is
 * false. Status changes are kept in studentStatusUpdates, with one entry per route attendance id,
 * and are turned into a JSON attendance array each time they are sent. Ending the trip, from the
 * toolbar or the back button, posts an end-trip request and opens a summary screen with the
 * student counts.
 */
package com.belbevo.lfgos.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.BusStopStudentAdapter;
import com.belbevo.lfgos.adapters.BusStopsAdapter;
import com.belbevo.lfgos.domains.BusStopData;
import com.belbevo.lfgos.domains.StudentStatusUpdateModel;
import com.belbevo.lfgos.gps.FusedLocationProviderNew;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.services.VehicleTrackingService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.RecyclerTouchListenerBusStop;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BusAttendanceActivity extends BaseActivity {
    @BindView(R.id.ll_busAllStop)
    LinearLayout ll_busAllStop;
    @BindView(R.id.rv_busStopRecycler)
    RecyclerView rv_busStopRecycler;
    @BindView(R.id.rv_studentData)
    RecyclerView rv_studentData;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_noDataForStd)
    TextView tv_noDataForStd;
    @BindView(R.id.tv_stdlistof)
    TextView tv_stdlistof;
    @BindView(R.id.txtViewAllStop)
    TextView txtViewAllStop;
    @BindView(R.id.tv_allStopTxt)
    TextView tv_allStopTxt;
    private Location location;
    private FusedLocationProviderNew locationProvider;
    /**
     * Coordinates are strings taken from the latest fix. travelId comes from the route response
     * and is sent with location and end-trip requests. vehicleId, routeId and pickupDrop come from
     * the launching intent.
     */
    private String latitude,longitude,travelId,routeId,routeName,vehicleId,pickupDrop;
    /**
     * Rebuilt from studentStatusUpdates each time attendance is sent, so it always mirrors the
     * current queue.
     */
    private JSONArray attendanceArray;
    /**
     * Holds the pending route request so it can be cancelled before a new one is made.
     */
    private Call<BusStopData> routeCall;
    private ArrayList<BusStopData.BusStopDataDetails> busStops;
    /**
     * Queue of status changes, with at most one entry per route attendance id (kept by
     * updateStudentStatus).
     */
    private ArrayList<StudentStatusUpdateModel.StudentStatusUpdateDetails> studentStatusUpdates;
    private BusStopsAdapter busStopsAdapter;
    private BusStopStudentAdapter studentAdapter;
    /**
     * allStudents holds every student of the route. displayedStudents is the list the student
     * adapter shows: either all students or one stop's subset. Both lists hold the same objects,
     * so a note set through one is seen through the other.
     */
    private ArrayList<BusStopData.BusStopDataDetails.StudentDetails> allStudents, displayedStudents;
    private Timer refreshTimer;
    private Handler handler;
    /**
     * Stays true until a route request is actually started. While it is true, each location fix
     * starts a fetch and timer ticks send nothing. It is set back to true when the route response
     * has no body.
     */
    private boolean needsRouteFetch = true;
    /**
     * Filled by countStudents just before the end-trip summary is opened.
     */
    private int totalStudents = 0, presentCount = 0,absentCount = 0,pendingCount = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_attendance);
        ButterKnife.bind(this);
        setupToolbar();
        applyFonts();
        // Lists and adapters must exist before tracking and the timer start, because the route
        // response and timer ticks read and refill these lists.
        initAdapters();
        // Intent ids are read before any location fix can trigger a route request that sends them.
        readIntentExtras();
        startLocationTracking();
        setupListeners();
        startLocationTimer();
    }

    /**
     * Replaces attendanceArray with one object per queued change, holding its route attendance id,
     * status id and pickup/drop value. A JSON error stops the loop and leaves only the entries
     * added so far.
     */
    private void buildAttendanceArray(){
        attendanceArray = new JSONArray();
        try {
            for (int i = 0; i < studentStatusUpdates.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("student_route_att_id", studentStatusUpdates.get(i).getRouteAttendanceId());
                jsonObject.put("statusid", studentStatusUpdates.get(i).getStatusId());
                jsonObject.put("pickup_drop", studentStatusUpdates.get(i).getPickupDrop());
                System.out.println("statusResult== " + studentStatusUpdates.get(i).getStatusId());
                attendanceArray.put(jsonObject);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the trip id and the last known coordinates to end the trip. If the reply's status
     * matches the success string, it counts students, opens EndTripActivity with the present,
     * absent, pending and total counts, and closes this screen.
     */
    private void endTrip(){
        Map<String, Object> body = new HashMap<>();
        body.put("id", travelId);
        body.put("latitude", latitude);
        body.put("longitude", longitude);
        buildAttendanceArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("attendance_array", attendanceArray);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        if(isNetworkAvailable()) {
            showProgressWithMessage(BusAttendanceActivity.this, getString(R.string.trip_ending));
            VehicleTrackingService.getStringApiService().endVehicleTrip(body).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String questions = response.body();
                    hideProgress();
                    // A missing or empty body only hides the progress and shows no message.
                    if(questions != null && !TextUtils.isEmpty(questions)) {

                        JSONObject location_data = null;
                        try {
                            location_data = new JSONObject(questions);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        assert location_data != null;
                        // A body that is not valid JSON leaves location_data null and leads to the
                        // error toast.
                        if (location_data != null && location_data.optString("status").equalsIgnoreCase(getResources().getString(R.string.successfully))) {
                            showToast(getString(R.string.end_trip_successfully));
                            countStudents();
                            Intent mNavigationIntent = new Intent(BusAttendanceActivity.this,EndTripActivity.class );
                            mNavigationIntent.putExtra(EndTripActivity.presentKey,presentCount );
                            mNavigationIntent.putExtra(EndTripActivity.absentKey,absentCount );
                            mNavigationIntent.putExtra(EndTripActivity.othersKey,pendingCount );
                            mNavigationIntent.putExtra(EndTripActivity.totalKey,totalStudents );
                            startActivity(mNavigationIntent);
                            // Finishing here means Back cannot return to a trip that has already
                            // ended.
                            finish();
                        } else {
                            showToast(getString(R.string.an_error_occurred));
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    // A throwable whose message is "timeout" (any case) shows the timeout text;
                    // every other failure shows the generic error.
                    showToast(getString(t.getMessage()!=null && t.getMessage().equalsIgnoreCase("timeout")?R.string.time_out:R.string.an_error_occurred));
                }
            });
        }else{
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Counts a student as present when its transient note is "1" and as absent otherwise. Notes
     * come from populateStudents ("0") and updateStudentStatus. The counts are added to the
     * fields. Example: notes "1", "0", "2" give present 1, absent 2, total 3. A null list leaves
     * every count unchanged, and an empty list sets the total to 0.
     */
    private void countStudents() {
        if(allStudents!=null) {
            if(allStudents.size()>0) {
                for (BusStopData.BusStopDataDetails.StudentDetails students : allStudents) {
                    if(students.getTransientNote().equalsIgnoreCase("1")){
                        presentCount++;
                    }else{
                        absentCount++;
                    }
                }
            }
            totalStudents = allStudents.size();
        }
    }

    /**
     * A missing extra leaves its field null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("vehicleid"))
            vehicleId = intent.getStringExtra("vehicleid");
        if (intent.hasExtra("routeid"))
            routeId = intent.getStringExtra("routeid");
        if (intent.hasExtra("pickupDropVal"))
            pickupDrop = intent.getStringExtra("pickupDropVal");
    }

    /**
     * Converts the fix's speed from metres per second to km/h (multiplying by 3.6) and formats it
     * in the US locale, five characters wide with one decimal. Example: 10 m/s gives " 36.0". With
     * no fix yet, the speed is 0 and the result is "  0.0".
     */
    private String formatSpeed() {
        double ss = 0.0f;
        if(location!=null){
            ss = location.getSpeed();
        }
        ss = ss * 3.6;
        Formatter fmt = new Formatter(new StringBuilder());
        fmt.format(Locale.US, "%5.1f", (float) ss);
        return fmt.toString();
    }

    /**
     * Posts the queued changes as {"attendance_array": [...]} together with the vehicle id. With
     * an empty queue, no request is made. The queue is not emptied here, so each call sends every
     * change recorded so far.
     */
    private void sendAttendance(boolean isTripEnd){
        if (studentStatusUpdates.size() > 0) {
            buildAttendanceArray();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("attendance_array", attendanceArray);
            }catch (JSONException e) {
                e.printStackTrace();
            }
            if(isNetworkAvailable()) {
                VehicleTrackingService.getStringApiService().updateStudentAttendance(jsonObject.toString(),vehicleId).enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String questions = response.body();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideProgress();
                        showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }
                });
            }else{
                showToast(getString(R.string.noInternet));
            }
        }
    }

    /**
     * Sets the default list heading and the bold or regular typefaces. On tv_stdlistof, the
     * regular setTypeface runs after AppUtil.setNarrowBoldFont, so any typeface that call set is
     * replaced.
     */
    private void applyFonts() {
        tv_stdlistof.setText(getString(R.string.busStopStudentList));
        Typeface boldFont = AppUtil.getBoldTypeface(this);
        Typeface regularFont = AppUtil.getRegularTypeface(this);
        AppUtil.setNarrowBoldFont(tv_stdlistof,this);
        tv_noDataForStd.setTypeface(boldFont);
        tv_allStopTxt.setTypeface(boldFont);
        tv_noData.setTypeface(boldFont);
        txtViewAllStop.setTypeface(regularFont);
        tv_stdlistof.setTypeface(regularFont);
    }

    /**
     * Rebuilds both student lists from busStops. Each student's transient status is set to its
     * stop id, which the stop filter in setupListeners matches on. Each note is reset to "0", so
     * after a fetch every student counts as absent until marked. Stops with a null or empty
     * student list are skipped. Example: stop A with 2 students and stop B with 3 give 5 entries
     * in each list.
     */
    private void populateStudents() {
        displayedStudents.clear();
        allStudents.clear();
        if (busStops != null && busStops.size() > 0) {
            for (BusStopData.BusStopDataDetails busStops : busStops) {
                String busStopId = busStops.getBusStopId();
                ArrayList<BusStopData.BusStopDataDetails.StudentDetails> students = busStops.getStudents();
                if (students != null && students.size() > 0) {
                    for (BusStopData.BusStopDataDetails.StudentDetails studentDetail : students) {
                        studentDetail.setTransientStatus(busStopId);
                        studentDetail.setTransientNote("0");
                    }
                    displayedStudents.addAll(students);
                    allStudents.addAll(students);
                }
            }
        }
    }

    /**
     * Each fix stores the location and its coordinate strings, and starts fetchBusRoute while
     * needsRouteFetch is true. With GPS off, only the settings prompt appears and no provider is
     * created, so no fix arrives and no route is fetched.
     */
    private void startLocationTracking() {
        if (AppUtil.isGpsEnabled(this)) {
            locationProvider = new FusedLocationProviderNew(this, new FusedLocationProviderNew.NotifyCallback() {
                @Override
                public void onGettingLocation(Object object) {
                    location = (Location) object;
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                    if(needsRouteFetch)
                        fetchBusRoute();
                }
            });
        } else {
            GPSTracker.showSettingsAlert(this);
        }
    }

    /**
     * Runs on the main thread at each timer tick. It sends location and attendance only after the
     * route request has started and only while GPS is on. Any exception is caught and ignored, so
     * it does not reach the main looper.
     */
    Runnable locationUpdateTask = new Runnable() {
        public void run() {
            try {
                if (isConnectionGood()) {
                    if (!needsRouteFetch) {
                        if (AppUtil.isGpsEnabled(BusAttendanceActivity.this)) {
                            sendLocationUpdate();
                            sendAttendance(false);
                        } else {
                            GPSTracker.showSettingsAlert(BusAttendanceActivity.this);
                        }
                    }
                } else {
                    showToast(getString(R.string.slow_internet_or_no_internet_alert));
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Posts the trip id, coordinates, formatted speed and vehicle id. A reply with a body is only
     * logged.
     */
    private void sendLocationUpdate() {
        if (AppUtil.isNetworkAvailable(BusAttendanceActivity.this)) {
            String speed = formatSpeed();
            Map<String, Object> body = new HashMap<>();
            body.put("vehicle_travel_id", travelId);
            body.put("latitude", latitude);
            body.put("longitude", longitude);
            body.put("speed_in_km", speed);
            body.put("vehicleid",vehicleId);
            VehicleTrackingService.getStringApiService().updateBusLocation(body).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response!=null && response.body() != null) {
                        LogUtils.logInfo("UpdateBusRouteDetail+++++++", response.toString());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    // A failure with a null message shows nothing.
                    if (t.getMessage() != null)
                        showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * With no network, it shows a toast and closes the screen. Without coordinates it does nothing
     * and leaves needsRouteFetch true, so the next fix tries again.
     */
    private void fetchBusRoute() {
        if (AppUtil.isNetworkAvailable(BusAttendanceActivity.this)) {
            if(latitude !=null&& longitude!=null) {
                // Cleared before the request is sent, so further fixes do not start more fetches
                // while this one is pending.
                needsRouteFetch = false;
                Map<String, Object> body = new HashMap<>();
                int employeeId = PreferenceService.getInstance().getInt("EmployeeId");
                body.put("routeid", routeId);
                body.put("vehicleid", vehicleId);
                body.put("employeeid", employeeId);
                body.put("pickup_drop",pickupDrop);
                body.put("latitude", latitude);
                body.put("longitude", longitude);
                showProgressWithMessage(BusAttendanceActivity.this, "Getting your bus route....");
                // Cancelling any earlier call means only the latest response fills the lists.
                if (routeCall!=null) {
                    routeCall.cancel();
                    routeCall = null;
                }
                routeCall = VehicleTrackingService.getApiService().getBusRouteDetail(body);
                routeCall.enqueue(new retrofit2.Callback<BusStopData>() {
                    @Override
                    public void onResponse(Call<BusStopData> call, Response<BusStopData> response) {
                        hideProgress();
                        if(response!=null && response.body()!=null) {
                            needsRouteFetch = false;
                            BusStopData busDetails = response.body();
                            assert busDetails != null;
                            travelId = busDetails.getUid();
                            routeName = busDetails.getAttendanceId();
                            // Stops are replaced rather than appended, so a second fetch does not
                            // duplicate them.
                            busStops.clear();
                            busStops.addAll(busDetails.getBusStopArray());
                            if (busStops!=null) {
                                populateStudents();
                                // Both adapters are notified because their lists were changed in
                                // place.
                                studentAdapter.notifyDataSetChanged();
                                busStopsAdapter.notifyDataSetChanged();
                                tv_noDataForStd.setVisibility(View.INVISIBLE);
                                tv_noData.setVisibility(View.INVISIBLE);
                                rv_busStopRecycler.setVisibility(View.VISIBLE);
                                rv_studentData.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // A reply with no body sets the flag again, so the next location fix
                            // retries the fetch.
                            needsRouteFetch = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<BusStopData> call, Throwable t) {
                        hideProgress();
                        // A failure with a message closes the screen. A failure without one leaves
                        // needsRouteFetch false, so timer ticks go on sending.
                        if (t.getMessage() != null) {
                            showToast(getString(t.getMessage()!=null && t.getMessage().equalsIgnoreCase("timeout")?R.string.time_out:R.string.an_error_occurred));
                            finish();
                        }
                    }
                });
            }
        } else {
            showToast(getString(R.string.noInternet));
            finish();
        }
    }

    /**
     * Each adapter is given a list object that the activity later clears and refills, so
     * notifyDataSetChanged is enough to refresh it. These fields must not be reassigned after this
     * point. Stops scroll horizontally and students vertically.
     */
    private void initAdapters() {
        displayedStudents = new ArrayList<>();
        allStudents = new ArrayList<>();
        busStops = new ArrayList<>();
        studentStatusUpdates = new ArrayList<>();
        busStopsAdapter = new BusStopsAdapter(BusAttendanceActivity.this, busStops);
        rv_busStopRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_busStopRecycler.setAdapter(busStopsAdapter);
        studentAdapter = new BusStopStudentAdapter(BusAttendanceActivity.this, displayedStudents);
        rv_studentData.setLayoutManager(new LinearLayoutManager(BusAttendanceActivity.this));
        rv_studentData.setAdapter(studentAdapter);
    }

    /**
     * "Yes" ends the trip and also posts the queued attendance. Both requests are sent without
     * waiting for each other. Without a network, the dialog only closes and shows a toast.
     */
    private void showEndTripDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BusAttendanceActivity.this);
        builder.setIcon(0);
        builder.setTitle(getString(R.string.end_trip_bus));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (isNetworkAvailable()) {
                    endTrip();
                    sendAttendance(true);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    showToast(getString(R.string.noInternet));
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Records a status in two places. The matching student in allStudents gets it as its transient
     * note, which countStudents reads. The change queue gets a new or updated entry keyed by route
     * attendance id, compared without case. Example: marking one student "1" and then "2" leaves a
     * single queued entry with status "2".
     */
    public void updateStudentStatus(BusStopData.BusStopDataDetails.StudentDetails student, String status){

        String routeAttendanceId = student.getStudentRouteAttId();
        for(BusStopData.BusStopDataDetails.StudentDetails student1 : allStudents){
            if(student1.getStudentRouteAttId().equalsIgnoreCase(routeAttendanceId)){
                student1.setTransientNote(status);
                break;
            }
        }
        boolean isFound = false;
        if(studentStatusUpdates.size() > 0) {
            for (StudentStatusUpdateModel.StudentStatusUpdateDetails update : studentStatusUpdates) {
                if (update.getRouteAttendanceId().equalsIgnoreCase(routeAttendanceId)) {
                    isFound = true;
                    update.setStatusId(status);
                    break;
                }
            }
        }
        // A new entry is added only when no existing one matched; it takes pickupDrop from the
        // intent.
        if ((studentStatusUpdates.size() == 0) || (!isFound)) {
            StudentStatusUpdateModel.StudentStatusUpdateDetails studentStatusUpdateDetails = new StudentStatusUpdateModel.StudentStatusUpdateDetails();
            studentStatusUpdateDetails.setStatusId(status);
            studentStatusUpdateDetails.setRouteAttendanceId(student.getStudentRouteAttId());
            studentStatusUpdateDetails.setPickupDrop(pickupDrop);
            studentStatusUpdates.add(studentStatusUpdateDetails);
        }
    }
    public void setupListeners(){
        rv_busStopRecycler.addOnItemTouchListener(new RecyclerTouchListenerBusStop(getApplicationContext(), rv_busStopRecycler, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping a stop shows only the students whose transient status equals that stop's
                // id, and retitles the list with the stop name, or the default heading if the name
                // is null.
                BusStopData.BusStopDataDetails stopDetails = busStops.get(position);
                if(stopDetails!=null){
                    String busStopId = stopDetails.getBusStopId();
                    displayedStudents.clear();
                    for (BusStopData.BusStopDataDetails.StudentDetails  studentDetails : allStudents) {
                        if(busStopId.equalsIgnoreCase(studentDetails.getTransientStatus())){
                            displayedStudents.add(studentDetails);
                        }
                    }
                    studentAdapter.notifyDataSetChanged();
                    String busStopName = stopDetails.getBusStopName();
                    if(busStopName!=null){
                        busStopName = getString(R.string.studentListof)+" "+busStopName+" "+getString(R.string.busstop);
                        tv_stdlistof.setText(busStopName);
                    }else{
                        tv_stdlistof.setText(getString(R.string.busStopStudentList));
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // The all-stops row restores the full student list and the default heading.
        ll_busAllStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_stdlistof.setText(getString(R.string.busStopStudentList));
                displayedStudents.clear();
                displayedStudents.addAll(allStudents);
                studentAdapter.notifyDataSetChanged();
            }
        });

        assert toolbar != null;
        // Toolbar navigation opens the end-trip dialog instead of leaving the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEndTripDialog();
            }
        });
    }

    // Posts the location and attendance update to the main thread every 15 seconds.
    public void startLocationTimer(){
        handler = new Handler();
        refreshTimer = new Timer();
        // Timer runs its task on a background thread, so the task only posts the update runnable
        // through a Handler created on the thread that called this method.
        TimerTask scanTask = new TimerTask() {
            public void run() {
                handler.post(locationUpdateTask);
            }
        };
        int timeInterval = 15000;
        // The first run is immediate. It comes before any route request has started, so that tick
        // sends nothing.
        refreshTimer.schedule(scanTask, 0, timeInterval);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the end-trip dialog instead of closing the screen.
        showEndTripDialog();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates, cancels the timer and removes any posted tick still queued, so
        // no update runs after the screen is destroyed.
        super.onDestroy();
        if (locationProvider != null)
            locationProvider.stopLocationUpdates();
        if(refreshTimer!=null){
            refreshTimer.cancel();
            handler.removeCallbacks(locationUpdateTask);
        }
    }

    /**
     * Callback that RecyclerTouchListenerBusStop uses to report taps and long presses on stop
     * items with their adapter position.
     */
    public interface ClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }
}
