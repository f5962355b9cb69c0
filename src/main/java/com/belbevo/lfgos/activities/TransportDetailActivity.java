/*
 * Shows a student's or teacher's bus details on one screen, with tabs for stops, driver and
 * incharge staff that all write into the same eight reusable text rows. onCreate reads the launch
 * extras, then either loads the cached transport record from the local database or, for an admin
 * viewing a student, fetches it over the network. A teacher user also triggers a network fetch for
 * their employee id. Each network reply with a body is saved through DatabaseOperations and read
 * back, so onDataLoaded and bindTransport are the only route by which the string fields read by
 * every tab handler get set.
 */
package com.belbevo.lfgos.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.tables.Transport;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *<p><b>TransportDetailActivity</b> is sub class of <b>Activity</b> class.
 * Transport detail activity class implements layout of transport detail screen and Uses the butterknife library
 * for getting reference of layout components.<p>
 */
public class TransportDetailActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    /**
     * Two alternative icon rows. setupTransportViews shows the one whose id ends in Jsb only when
     * the client code equals "jsb" ignoring case, and hides the other; for any other code it does
     * the reverse.
     */
    @BindView(R.id.rl_tranportDetailsIcon)
    RelativeLayout rl_tranportDetailsIcon;
    @BindView(R.id.rl_transportDetailsIconJsb)
    RelativeLayout rl_transportDetailsIconJsb;
    /**
     * Tab buttons of the default icon row. Each tab handler swaps their backgrounds so the
     * selected tab gets its drawable ending in 1 and the others get the plain drawable.
     */
    @BindView(R.id.btn_busDriver)
    Button btn_busDriver;
    @BindView(R.id.btn_busStop)
    Button btn_busStop;
    @BindView(R.id.btn_busIncharge)
    Button btn_busIncharge;
    /**
     * Buttons of the Jsb icon row, which adds a tracking button. Their handlers fill the rows with
     * the same text as the default row's handlers but attach no tap-to-dial listeners.
     */
    @BindView(R.id.btn_bustrackingJsb)
    Button btn_bustrackingJsb;
    @BindView(R.id.btn_busStopJsb)
    Button btn_busStopJsb;
    @BindView(R.id.btn_busInchargeJsb)
    Button btn_busInchargeJsb;
    @BindView(R.id.btn_busDriverJsb)
    Button btn_busDriverJsb;
    /**
     * Eight generic rows that every tab rewrites. The stop tab fills rows 1 to 3 and 5 to 7 and
     * hides rows 4 and 8. The driver and incharge tabs show all eight, and on the default row
     * attach dial listeners to rows 2, 4, 6 and 8.
     */
    @BindView(R.id.keyValue1)
    TextView keyValue1;
    @BindView(R.id.keyValue2)
    TextView keyValue2;
    @BindView(R.id.keyValue3)
    TextView keyValue3;
    @BindView(R.id.keyValue4)
    TextView keyValue4;
    @BindView(R.id.keyValue5)
    TextView keyValue5;
    @BindView(R.id.keyValue6)
    TextView keyValue6;
    @BindView(R.id.keyValue7)
    TextView keyValue7;
    @BindView(R.id.keyValue8)
    TextView keyValue8;
    /**
     * Heading above the rows; each tab handler except tracking replaces it with that tab's title
     * string.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Section labels that this class only restyles with the narrow font; it never changes their
     * text.
     */
    @BindView(R.id.tv_pickupInfo)
    TextView tv_pickupInfo;
    @BindView(R.id.tv_dropInfo)
    TextView tv_dropInfo;
    /**
     * Read once in onCreate, before loadTransportData runs, because setupTransportViews and the
     * tracking handler both compare it to "jsb" ignoring case.
     */
    private String clientCode;
    /**
     * Only a value equal to "teacher" ignoring case changes behaviour, by adding the teacher
     * network fetch in onCreate.
     */
    String userType;


    /**
     * Starts as an empty string so the equalsIgnoreCase call in loadTransportData has a receiver
     * when the "TYPE" extra is absent.
     */
    private String LAUNCH_TYPE = "";
    /**
     * Student parcelled in the "DATA" extra. Only its profile id is used, and only in the admin
     * launch mode; it stays null when the extra is missing.
     */
    private AdminStudentDetailsData studentDetails;

    /**
     * Intialise controls. Method for intialise all components of layout.
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transport_detail);

        // Views must be bound before loadTransportData, whose setupTransportViews path restyles
        // them and changes their visibility.
        ButterKnife.bind(this);
        // Extras are read first so LAUNCH_TYPE and studentDetails already hold their values when
        // loadTransportData chooses between the network path and the cached path.
        readIntentExtras();
        clientCode = ServerData.getInstance().getInfo(this);
        setupToolbar();
        loadTransportData();

        // For a teacher outside admin mode, both the cached load from loadTransportData and this
        // network fetch run. Both results reach onDataLoaded, so whichever is delivered last
        // decides the values the tabs show.
        userType = PreferenceService.getInstance().getString("UserType");

        if (userType.equalsIgnoreCase("teacher")) {
            loadTeacherTransport();
        }
    }

    /**
     * Fetches the signed-in teacher's transport, sending the employee id stored in preferences as
     * a string. A progress message stays up while the call is in flight. With no connection it
     * only shows a toast, and the fields keep whatever the cached load set.
     */
    private void loadTeacherTransport() {
        int employeeId = PreferenceService.getInstance().getInt("EmployeeId");
        Context context = TransportDetailActivity.this;
        if (isConnectionGood()) {
            showProgressWithMessage(context, "Getting data");

            OtherService.getOtherApi().getTeacherTransportDetail(String.valueOf(employeeId)).enqueue(new Callback<StudentLogin>() {
                // Retrofit delivers these callbacks on the main thread on Android, so the progress
                // dialog and, later, the views can be changed from here.
                @Override
                public void onResponse(@NonNull Call<StudentLogin> call, @NonNull Response<StudentLogin> response) {
                    hideProgress();
                    handleTransportResponse(response);
                }

                @Override
                public void onFailure(@NonNull Call<StudentLogin> call, @NonNull Throwable t) {
                    // The progress dialog is hidden before handleError runs, so a failed call does
                    // not leave it open over the screen.
                    hideProgress();
                    handleError(t, TransportDetailActivity.this);
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Admin-student mode fetches the record of the student passed in the "DATA" extra by profile
     * id; if that extra was missing, an empty string is sent. Any other mode loads the cached
     * record and applies fonts and the icon row choice, which the admin path never does.
     */
    private void loadTransportData() {
        if (LAUNCH_TYPE.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            loadStudentTransport(String.valueOf(studentDetails != null ? studentDetails.getStudentProfileId() : ""));
        } else {
            setupTransportViews();
        }
    }

    /**
     * Copies the launch mode and student from the intent. The toolbar title is replaced only when
     * the extra stored under the R.string.screen key is present and non-empty, and only if a
     * toolbar is available at this point.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent.hasExtra("TYPE")) {
            LAUNCH_TYPE = intent.getStringExtra("TYPE");
        }

        if (intent.hasExtra("DATA")) {
            studentDetails = intent.getParcelableExtra("DATA");
        }

        String title = "";

        if (intent.hasExtra(getString(R.string.screen))) {
            title = intent.getStringExtra(getString(R.string.screen));
        }

        if (getToolbar() != null && title != null && !TextUtils.isEmpty(title)) {
            getToolbar().setTitle(title);
        }
    }

    /**
     * Same flow as loadTeacherTransport, but against the student endpoint with the given id. Its
     * reply goes through the same handleTransportResponse path, so admin and teacher data end up
     * bound the same way.
     */
    private void loadStudentTransport(String studentId) {
        Context context = TransportDetailActivity.this;

        if (isConnectionGood()) {
            showProgressWithMessage(context, "Getting data");

            OtherService.getOtherApi().getStudentTransportData(studentId).enqueue(new Callback<StudentLogin>() {
                @Override
                public void onResponse(@NonNull Call<StudentLogin> call, @NonNull Response<StudentLogin> response) {
                    hideProgress();
                    handleTransportResponse(response);
                }

                @Override
                public void onFailure(@NonNull Call<StudentLogin> call, @NonNull Throwable t) {
                    hideProgress();
                    handleError(t, TransportDetailActivity.this);
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Only a reply with a body is used; with Retrofit, an error status gives a null body, and such
     * replies are dropped without any message. The transport data is saved to the local database
     * and then read back with the getTransport query, so the result reaches the screen only
     * through onDataLoaded, the same route the cached load uses.
     */
    private void handleTransportResponse(Response<StudentLogin> response) {
        if (response != null && response.body() != null) {
            StudentLogin studentLogin = response.body();
            assert studentLogin != null;
            DatabaseOperations.saveObject(studentLogin.getTransportData(), "");
            DatabaseOperations.executeLoad(TransportDetailActivity.this, R.string.getTransport, "");
        }
    }

    /**
     * Copies only the first record into the fields; onDataLoaded calls this only for a non-empty
     * list, so get(0) has an element. Several fields with second or third in their names hold
     * drop-side values: secondDriverName comes from getDropDriverName, secondConductorMobile from
     * getDropConductorContactno, thirdInchargeName from getDropFirstInchargeName and
     * firstInchargeMobile from getDropFirstInchargeContactno.
     */
    private void bindTransport(ArrayList<Transport> message) {
        pickupRoute = message.get(0).getPickupRoute();
        pickupStop = message.get(0).getPickupStop();
        pickupTime = message.get(0).getPickupTime();
        dropRoute = message.get(0).getDropRoute();
        dropStop = message.get(0).getDropStop();
        dropTime = message.get(0).getDropTime();
        vehicleNumber = message.get(0).getVehicleNumber();
        transportId = message.get(0).getTransportId();
        driverName = message.get(0).getDriverName();
        driverMobile = message.get(0).getDriverContactno();
        conductorName = message.get(0).getConductorName();
        conductorMobile = message.get(0).getConductorContactno();
        firstInchargeName = message.get(0).getFirstInchargeName();
        firstInchargeContact = message.get(0).getFirstInchargeContactno();
        secondInchargeName = message.get(0).getSecondInchargeName();
        secondInchargeContact = message.get(0).getSecondInchargeContactno();
        secondConductorMobile =message.get(0).getDropConductorContactno();
        secondConductorName = message.get(0).getDropConductorName();
        secondDriverMobile = message.get(0).getDropDriverContactno();
        secondDriverName =message.get(0).getDropDriverName();
        thirdInchargeName = message.get(0).getDropFirstInchargeName();
        firstInchargeMobile = message.get(0).getDropFirstInchargeContactno();
        secondInchargeDetail= message.get(0).getSecondInchargeName();
        secondInchargeMobile = message.get(0).getSecondInchargeContactno();


        // After binding, the stop content is shown. Row 4 and row 8 are hidden because
        // showRouteDetails writes nothing into them; rows 5 and 6 keep their current visibility,
        // unlike in the stop tab handlers.
        showRouteDetails();
        keyValue4.setVisibility(View.GONE);
        keyValue7.setVisibility(View.VISIBLE);
        keyValue8.setVisibility(View.GONE);
    }

    /**
     * Starts the cached load first; its result comes back through onDataLoaded, while the rest of
     * this method restyles the title, both section labels and all eight rows with the narrow font.
     */
    private void setupTransportViews() {
        DatabaseOperations.executeLoad(this, R.string.getTransport, "");

        AppUtil.setNarrowRegularFontAlt(tv_title,this);
        AppUtil.setNarrowRegularFontAlt(keyValue1,this);
        AppUtil.setNarrowRegularFontAlt(tv_pickupInfo,this);
        AppUtil.setNarrowRegularFontAlt(tv_dropInfo,this);
        AppUtil.setNarrowRegularFontAlt(keyValue2,this);
        AppUtil.setNarrowRegularFontAlt(keyValue3,this);
        AppUtil.setNarrowRegularFontAlt(keyValue4,this);
        AppUtil.setNarrowRegularFontAlt(keyValue5,this);
        AppUtil.setNarrowRegularFontAlt(keyValue6,this);
        AppUtil.setNarrowRegularFontAlt(keyValue7,this);
        AppUtil.setNarrowRegularFontAlt(keyValue8,this);

        // This comparison decides which icon row, and so which set of click handlers, the user can
        // reach for the rest of the screen's life.
        if (clientCode.equalsIgnoreCase("jsb")) {
            rl_transportDetailsIconJsb.setVisibility(View.VISIBLE);
            rl_tranportDetailsIcon.setVisibility(View.GONE);
        } else {
            rl_transportDetailsIconJsb.setVisibility(View.GONE);
            rl_tranportDetailsIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Values copied from the first Transport record by bindTransport and read by every tab
     * handler. Until a record has been bound they stay null (transportId stays 0), and every row
     * then shows its label followed by the n_a text.
     */
    String pickupRoute;
    String pickupStop;
    String pickupTime;
    String dropRoute;
    String dropStop;
    String dropTime;
    String vehicleNumber;
    int transportId;
    String driverName;
    String driverMobile;
    String conductorName;
    String conductorMobile;
    String firstInchargeName;
    String firstInchargeContact;
    String secondInchargeName;
    String secondInchargeContact;
    String secondConductorMobile;
    String secondConductorName;
    String secondDriverMobile;
    String secondDriverName;
    String thirdInchargeName;
    String firstInchargeMobile;
    String secondInchargeDetail;
    String secondInchargeMobile;

    /**
     * Last list delivered by onDataLoaded for the Transport type; only its first element is bound.
     */
    ArrayList<Transport> transportList;

    /**
     * Fills the stop tab: pickup route, stop and time in rows 1 to 3, and drop route, stop and
     * time in rows 5 to 7. Each row is a label, some tabs and a value, falling back to the n_a
     * text when the value is null or empty. For example, a pickupRoute of "R5" gives the
     * pickup_route label, four tabs and "R5", while a null pickupRoute gives the label, three tabs
     * and n_a. Drop stop and drop time values use five tabs.
     */
    private void showRouteDetails() {
        // Listeners from a driver or incharge tab are removed first; otherwise tapping a row that
        // now shows a stop or a time would still open the dialer with an old number.
        keyValue2.setOnClickListener(null);
        keyValue4.setOnClickListener(null);
        keyValue6.setOnClickListener(null);
        keyValue8.setOnClickListener(null);
        String Mpickup_routeNotKnown = getResources().getString(R.string.pickup_route) + "\t\t\t" + getResources().getString(R.string.n_a);
        String Mpickup_stopNotKnown = getResources().getString(R.string.pickup_stop) + "\t\t\t\t" + getResources().getString(R.string.n_a);
        String Mpickup_timeNotKnown = getResources().getString(R.string.pickup_time) + "\t\t\t\t" + getResources().getString(R.string.n_a);
        String Mdrop_routeNotKnown = getResources().getString(R.string.drop_route) + "\t\t\t\t" + getResources().getString(R.string.n_a);
        String Mdrop_stopNotKnown = getResources().getString(R.string.drop_stop) + "\t\t\t\t" + getResources().getString(R.string.n_a);
        String Mdrop_timeNotKnown = getResources().getString(R.string.drop_time) + "\t\t\t\t" + getResources().getString(R.string.n_a);

        if (pickupRoute != null && (!pickupRoute.isEmpty())) {
            Mpickup_routeNotKnown = getResources().getString(R.string.pickup_route) + "\t\t\t\t" + pickupRoute;
        }
        keyValue1.setText(Mpickup_routeNotKnown);

        if (pickupStop != null && (!pickupStop.isEmpty())) {
            Mpickup_stopNotKnown = getResources().getString(R.string.pickup_stop) + "\t\t\t\t" + pickupStop;
            keyValue2.setText(Mpickup_stopNotKnown);
        } else {
            keyValue2.setText(Mpickup_stopNotKnown);
        }

        if (pickupTime != null && (!pickupTime.isEmpty())) {
            Mpickup_timeNotKnown = getResources().getString(R.string.pickup_time) + "\t\t\t\t" + pickupTime;
            keyValue3.setText(Mpickup_timeNotKnown);
        } else {
            keyValue3.setText(Mpickup_timeNotKnown);
        }
        if (dropRoute != null && (!dropRoute.isEmpty())) {
            Mdrop_routeNotKnown = getResources().getString(R.string.drop_route) + "\t\t\t\t" + dropRoute;
            keyValue5.setText(Mdrop_routeNotKnown);
        } else
            keyValue5.setText(Mdrop_routeNotKnown);
        if (dropStop != null && (!dropStop.isEmpty())) {
            Mdrop_stopNotKnown = getResources().getString(R.string.drop_stop) + "\t\t\t\t\t" + dropStop;
            keyValue6.setText(Mdrop_stopNotKnown);
        } else
            keyValue6.setText(Mdrop_stopNotKnown);
        if (dropTime != null && (!dropTime.isEmpty())) {
            Mdrop_timeNotKnown = getResources().getString(R.string.drop_time) + "\t\t\t\t\t" + dropTime;
            keyValue7.setText(Mdrop_timeNotKnown);
        } else {
            keyValue7.setText(Mdrop_timeNotKnown);
        }
    }

    /**
     * Callback of DatabaseOperations.LocalDatabase for each executeLoad started here. The identity
     * check against Transport.class ignores results of any other type. The cast assumes the loader
     * hands back an ArrayList for this type; any other List would throw ClassCastException. An
     * empty list changes nothing, so the rows keep their earlier text.
     */
    @Override
    public void onDataLoaded(List<?> data, Object dataType) {
        if (dataType != null && dataType == Transport.class) {
            transportList = (ArrayList<Transport>) data;
            if (transportList.size() > 0) {
                bindTransport(transportList);
            }
        }
    }

    /**
     * Bound only to the tracking button, which exists only in the Jsb icon row.
     */
    @OnClick(R.id.btn_bustrackingJsb)
    public void btn_bustrackingJsb() {
        icon1();
    }

    /**
     * Highlights the tracking icon, resets the other Jsb icons and opens the tracking page with
     * ACTION_VIEW. The address is set only when the client code is jsb, the same condition that
     * makes this button's row visible. The title and rows are left as they were.
     */
    private void icon1() {
        btn_busStopJsb.setBackgroundResource(R.drawable.busicon);
        btn_busDriverJsb.setBackgroundResource(R.drawable.driver);
        btn_busInchargeJsb.setBackgroundResource(R.drawable.incharge);
        btn_bustrackingJsb.setBackgroundResource(R.drawable.bustraking1);

        Uri uri = null;
        if (clientCode.equalsIgnoreCase("jsb")) {
            uri = Uri.parse("http://bustracking.example");
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Driver tab of the default row. Rows 1 to 4 show the pickup driver and conductor, and rows 5
     * to 8 show the drop driver and conductor from the second fields. Each row with a known number
     * gets a listener that opens the dialer through ACTION_DIAL with "tel:" plus the number; the
     * call is not placed. Each listener reads its field when tapped, not when attached, so a later
     * rebind changes the number it dials.
     */
    @OnClick(R.id.btn_busDriver)
    public void busDriverClick() {
        // Clearing first means a row whose number is now unknown no longer dials the number set by
        // an earlier tab.
        keyValue2.setOnClickListener(null);
        keyValue4.setOnClickListener(null);
        keyValue6.setOnClickListener(null);
        keyValue8.setOnClickListener(null);
        btn_busStop.setBackgroundResource(R.drawable.busicon);
        btn_busDriver.setBackgroundResource(R.drawable.driver1);
        btn_busIncharge.setBackgroundResource(R.drawable.incharge);

        tv_title.setText(getResources().getString(R.string.bus_driver_details));

        // Rows 4 and 8 are hidden by the stop tab and by bindTransport, so they must be shown
        // again before the conductor numbers are written into them.
        keyValue4.setVisibility(View.VISIBLE);
        keyValue8.setVisibility(View.VISIBLE);
        String Mdriver_nameNotKnown = getResources().getString(R.string.driver_name) + "\t\t\t\t\t\t\t" + getResources().getString(R.string.n_a);
        String Mdriver_mobNotKnown = getResources().getString(R.string.driver_mob) + "\t\t\t\t\t\t" + getResources().getString(R.string.n_a);
        String Mconductor_nameNotKnown = getResources().getString(R.string.conductor_name) + "\t\t\t\t\t" + getResources().getString(R.string.n_a);
        String Mconductor_mobNotKnown = getResources().getString(R.string.conductor_mob) + "\t\t\t\t" + getResources().getString(R.string.n_a);
        if (driverName != null && (!driverName.isEmpty())) {
            Mdriver_nameNotKnown = getResources().getString(R.string.driver_name) + "\t\t\t\t\t\t\t" + driverName;
            keyValue1.setText(Mdriver_nameNotKnown);
        } else
            keyValue1.setText(Mdriver_nameNotKnown);

        if (driverMobile != null && (!driverMobile.isEmpty())) {
            Mdriver_mobNotKnown = getResources().getString(R.string.driver_mob) + "\t\t\t\t\t\t" + driverMobile;
            keyValue2.setText(Mdriver_mobNotKnown);
            keyValue2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + driverMobile));
                    startActivity(callIntent);
                }
            });
        } else {
            keyValue2.setText(Mdriver_mobNotKnown);
        }

        if (conductorName != null && (!conductorName.isEmpty())) {
            Mconductor_nameNotKnown = getResources().getString(R.string.conductor_name) + "\t\t\t\t\t" + conductorName;
            keyValue3.setText(Mconductor_nameNotKnown);
        } else
            keyValue3.setText(Mconductor_nameNotKnown);
        if (conductorMobile != null && (!conductorMobile.isEmpty())) {
            Mconductor_mobNotKnown = getResources().getString(R.string.conductor_mob) + "\t\t\t\t" + conductorMobile;
            keyValue4.setText(Mconductor_mobNotKnown);
            keyValue4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + conductorMobile));
                    startActivity(callIntent);
                }
            });
        } else {
            keyValue4.setText(Mconductor_mobNotKnown);
        }

        if (secondDriverName != null && (!secondDriverName.isEmpty())) {
            Mdriver_nameNotKnown = getResources().getString(R.string.driver_name) + "\t\t\t\t\t\t\t" + secondDriverName;
        }
        keyValue5.setText(Mdriver_nameNotKnown);

        if (secondDriverMobile!= null && (!secondDriverMobile.isEmpty())) {
            Mdriver_mobNotKnown = getResources().getString(R.string.driver_mob) + "\t\t\t\t\t\t" + secondDriverMobile;
            keyValue6.setText(Mdriver_mobNotKnown);
            keyValue6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + secondDriverMobile));
                    startActivity(callIntent);
                }
            });
        } else {
            keyValue6.setText(Mdriver_mobNotKnown);
        }

        if (secondConductorName != null && (!secondConductorName.isEmpty())) {
            Mconductor_nameNotKnown = getResources().getString(R.string.conductor_name) + "\t\t\t\t\t" + secondConductorName;
            keyValue7.setText(Mconductor_nameNotKnown);
        } else {
            keyValue7.setText(Mconductor_nameNotKnown);
        }
        if (secondConductorMobile != null && (!secondConductorMobile.isEmpty())) {
            Mconductor_mobNotKnown = getResources().getString(R.string.conductor_mob) + "\t\t\t\t" + secondConductorMobile;
            keyValue8.setText(Mconductor_mobNotKnown);
            keyValue8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + secondConductorMobile));
                    startActivity(callIntent);
                }
            });
        } else {
            keyValue8.setText(Mconductor_mobNotKnown);
        }
    }


    /**
     * Driver tab of the Jsb row: the same labels and fallbacks as busDriverClick, plus a reset of
     * the tracking icon. It attaches no dial listeners, so the numbers appear as plain text.
     */
    @OnClick(R.id.btn_busDriverJsb)
    public void busDriverJsbClick() {
        btn_busStopJsb.setBackgroundResource(R.drawable.busicon);
        btn_busDriverJsb.setBackgroundResource(R.drawable.driver1);
        btn_busInchargeJsb.setBackgroundResource(R.drawable.incharge);
        btn_bustrackingJsb.setBackgroundResource(R.drawable.bustraking);
        tv_title.setText(getResources().getString(R.string.bus_driver_details));
        keyValue4.setVisibility(View.VISIBLE);
        keyValue8.setVisibility(View.VISIBLE);
        String Mdriver_nameNotKnown = getResources().getString(R.string.driver_name) + "\t\t\t\t\t\t\t" + getResources().getString(R.string.n_a);
        String Mdriver_mobNotKnown = getResources().getString(R.string.driver_mob) + "\t\t\t\t\t\t" + getResources().getString(R.string.n_a);
        String Mconductor_nameNotKnown = getResources().getString(R.string.conductor_name) + "\t\t\t\t\t" + getResources().getString(R.string.n_a);
        String Mconductor_mobNotKnown = getResources().getString(R.string.conductor_mob) + "\t\t\t\t" + getResources().getString(R.string.n_a);
        if (driverName != null && (!driverName.isEmpty())) {
            Mdriver_nameNotKnown = getResources().getString(R.string.driver_name) + "\t\t\t\t\t\t\t" + driverName;
            keyValue1.setText(Mdriver_nameNotKnown);
        } else
            keyValue1.setText(Mdriver_nameNotKnown);

        if (driverMobile != null && (!driverMobile.isEmpty())) {
            Mdriver_mobNotKnown = getResources().getString(R.string.driver_mob) + "\t\t\t\t\t\t" + driverMobile;
            keyValue2.setText(Mdriver_mobNotKnown);
        } else
            keyValue2.setText(Mdriver_mobNotKnown);

        if (conductorName != null && (!conductorName.isEmpty())) {
            Mconductor_nameNotKnown = getResources().getString(R.string.conductor_name) + "\t\t\t\t\t" + conductorName;
            keyValue3.setText(Mconductor_nameNotKnown);
        } else
            keyValue3.setText(Mconductor_nameNotKnown);
        if (conductorMobile != null && (!conductorMobile.isEmpty())) {
            Mconductor_mobNotKnown = getResources().getString(R.string.conductor_mob) + "\t\t\t\t" + conductorMobile;
            keyValue4.setText(Mconductor_mobNotKnown);
        } else {
            keyValue4.setText(Mconductor_mobNotKnown);
        }

        if (secondDriverName != null && (!secondDriverName.isEmpty())) {
            Mdriver_nameNotKnown = getResources().getString(R.string.driver_name) + "\t\t\t\t\t\t\t" + secondDriverName;
        }
        keyValue5.setText(Mdriver_nameNotKnown);

        if (secondDriverMobile!= null && (!secondDriverMobile.isEmpty())) {
            Mdriver_mobNotKnown = getResources().getString(R.string.driver_mob) + "\t\t\t\t\t\t" + secondDriverMobile;
            keyValue6.setText(Mdriver_mobNotKnown);
        } else {
            keyValue6.setText(Mdriver_mobNotKnown);
        }

        if (secondConductorName != null && (!secondConductorName.isEmpty())) {
            Mconductor_nameNotKnown = getResources().getString(R.string.conductor_name) + "\t\t\t\t\t" + secondConductorName;
            keyValue7.setText(Mconductor_nameNotKnown);
        } else {
            keyValue7.setText(Mconductor_nameNotKnown);
        }
        if (secondConductorMobile != null && (!secondConductorMobile.isEmpty())) {
            Mconductor_mobNotKnown = getResources().getString(R.string.conductor_mob) + "\t\t\t\t" + secondConductorMobile;
            keyValue8.setText(Mconductor_mobNotKnown);
        } else {
            keyValue8.setText(Mconductor_mobNotKnown);
        }
    }

    /**
     * Incharge tab of the Jsb row. Rows 1 to 4 show the first and second pickup incharges with
     * their contacts. Row 5 shows thirdInchargeName and row 6 shows firstInchargeMobile, both
     * drop-side values, and rows 7 and 8 depend on secondInchargeDetail and secondInchargeMobile.
     * A missing first-incharge name shows the label, three tabs and n_a, while a known one uses
     * four tabs before the name. No dial listeners are attached.
     */
    @OnClick(R.id.btn_busInchargeJsb)
    public void busInchargeJsbclick() {
        btn_busStopJsb.setBackgroundResource(R.drawable.busicon);
        btn_busDriverJsb.setBackgroundResource(R.drawable.driver);
        btn_busInchargeJsb.setBackgroundResource(R.drawable.incharge1);
        btn_bustrackingJsb.setBackgroundResource(R.drawable.bustraking);
        tv_title.setText(getResources().getString(R.string.bus_incharge));
        keyValue4.setVisibility(View.VISIBLE);
        keyValue8.setVisibility(View.VISIBLE);

        String Mfirst_inchargeNameNotKnown = getResources().getString(R.string.first_incharge) + "\t\t\t" + getResources().getString(R.string.n_a);
        String Mfirst_inchargeNumberNotKnwon = getResources().getString(R.string.contact) + "\t\t\t\t\t" + getResources().getString(R.string.n_a);
        String Msecond_inchargeNameNotKnown = getResources().getString(R.string.sec_incharge) + "\t\t\t\t" + getResources().getString(R.string.n_a);
        String Msecond_inchargeNumberNotKnown = getResources().getString(R.string.contact) + "\t\t\t\t\t" + getResources().getString(R.string.n_a);
        if (firstInchargeName != null && (!firstInchargeName.isEmpty())) {
            Mfirst_inchargeNameNotKnown = getResources().getString(R.string.first_incharge) + "\t\t\t\t" + firstInchargeName;
            keyValue1.setText(Mfirst_inchargeNameNotKnown);
        } else
            keyValue1.setText(Mfirst_inchargeNameNotKnown);
        if (firstInchargeContact != null && (!firstInchargeContact.isEmpty())) {
            Mfirst_inchargeNumberNotKnwon = getResources().getString(R.string.contact) + "\t\t\t\t\t" + firstInchargeContact;
            keyValue2.setText(Mfirst_inchargeNumberNotKnwon);
        } else
            keyValue2.setText(Mfirst_inchargeNumberNotKnwon);
        if (secondInchargeName != null && (!secondInchargeName.isEmpty())) {
            Msecond_inchargeNameNotKnown = getResources().getString(R.string.sec_incharge) + "\t\t\t\t" + secondInchargeName;
            keyValue3.setText(Msecond_inchargeNameNotKnown);
        } else
            keyValue3.setText(Msecond_inchargeNameNotKnown);
        if (secondInchargeContact != null && (!secondInchargeContact.isEmpty())) {
            Msecond_inchargeNumberNotKnown = getResources().getString(R.string.contact) + "\t\t\t\t\t" + secondInchargeContact;
            keyValue4.setText(Msecond_inchargeNumberNotKnown);
        } else
            keyValue4.setText(Msecond_inchargeNumberNotKnown);

        if (thirdInchargeName != null && (!thirdInchargeName.isEmpty())) {
            Mfirst_inchargeNameNotKnown = getResources().getString(R.string.first_incharge) + "\t\t\t\t" + thirdInchargeName;
        }
        keyValue5.setText(Mfirst_inchargeNameNotKnown);

        if (firstInchargeMobile != null && (!firstInchargeMobile.isEmpty())) {
            Mfirst_inchargeNumberNotKnwon = getResources().getString(R.string.contact) + "\t\t\t\t\t" + firstInchargeMobile;
            keyValue6.setText(Mfirst_inchargeNumberNotKnwon);
        } else {
            keyValue6.setText(Mfirst_inchargeNumberNotKnwon);
        }

        if (secondInchargeDetail!= null && (!secondInchargeDetail.isEmpty())) {
            Msecond_inchargeNameNotKnown = getResources().getString(R.string.sec_incharge) + "\t\t\t\t" + secondInchargeDetail;
            keyValue7.setText(Msecond_inchargeNameNotKnown);
        } else {
            keyValue7.setText(Msecond_inchargeNameNotKnown);
        }
        if (secondInchargeMobile != null && (!secondInchargeMobile.isEmpty())) {
            Msecond_inchargeNumberNotKnown = getResources().getString(R.string.contact) + "\t\t\t\t\t" + secondInchargeContact;
            keyValue8.setText(Msecond_inchargeNumberNotKnown);
        } else {
            keyValue8.setText(Msecond_inchargeNumberNotKnown);
        }
    }

    /**
     * Incharge tab of the default row, with the same row layout as busInchargeJsbclick. Rows 2, 4,
     * 6 and 8 get dial listeners when their contact field is non-empty. Listeners are cleared
     * first so an unknown contact does not keep the previous tab's number.
     */
    @OnClick(R.id.btn_busIncharge)
    public void busInchargeclick() {
        keyValue2.setOnClickListener(null);
        keyValue4.setOnClickListener(null);
        keyValue6.setOnClickListener(null);
        keyValue8.setOnClickListener(null);
        btn_busStop.setBackgroundResource(R.drawable.busicon);
        btn_busDriver.setBackgroundResource(R.drawable.driver);
        btn_busIncharge.setBackgroundResource(R.drawable.incharge1);
        tv_title.setText(getResources().getString(R.string.bus_incharge));
        keyValue4.setVisibility(View.VISIBLE);
        keyValue8.setVisibility(View.VISIBLE);

        String Mfirst_inchargeNameNotKnown = getResources().getString(R.string.first_incharge) + "\t\t\t" + getResources().getString(R.string.n_a);
        String Mfirst_inchargeNumberNotKnwon = getResources().getString(R.string.contact) + "\t\t\t\t\t" + getResources().getString(R.string.n_a);
        String Msecond_inchargeNameNotKnown = getResources().getString(R.string.sec_incharge) + "\t\t\t\t" + getResources().getString(R.string.n_a);
        String Msecond_inchargeNumberNotKnown = getResources().getString(R.string.contact) + "\t\t\t\t\t" + getResources().getString(R.string.n_a);
        if (firstInchargeName != null && (!firstInchargeName.isEmpty())) {
            Mfirst_inchargeNameNotKnown = getResources().getString(R.string.first_incharge) + "\t\t\t\t" + firstInchargeName;
            keyValue1.setText(Mfirst_inchargeNameNotKnown);
        } else
            keyValue1.setText(Mfirst_inchargeNameNotKnown);
        if (firstInchargeContact != null && (!firstInchargeContact.isEmpty())) {
            Mfirst_inchargeNumberNotKnwon = getResources().getString(R.string.contact) + "\t\t\t\t\t" + firstInchargeContact;
            keyValue2.setText(Mfirst_inchargeNumberNotKnwon);
            keyValue2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + firstInchargeContact));
                    startActivity(callIntent);
                }
            });
        } else {
            keyValue2.setText(Mfirst_inchargeNumberNotKnwon);
        }
        if (secondInchargeName != null && (!secondInchargeName.isEmpty())) {
            Msecond_inchargeNameNotKnown = getResources().getString(R.string.sec_incharge) + "\t\t\t\t" + secondInchargeName;
            keyValue3.setText(Msecond_inchargeNameNotKnown);
        } else
            keyValue3.setText(Msecond_inchargeNameNotKnown);
        if (secondInchargeContact != null && (!secondInchargeContact.isEmpty())) {
            Msecond_inchargeNumberNotKnown = getResources().getString(R.string.contact) + "\t\t\t\t\t" + secondInchargeContact;
            keyValue4.setText(Msecond_inchargeNumberNotKnown);
            keyValue4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + secondInchargeContact));
                    startActivity(callIntent);
                }
            });
        } else {
            keyValue4.setText(Msecond_inchargeNumberNotKnown);
        }

        if (thirdInchargeName != null && (!thirdInchargeName.isEmpty())) {
            Mfirst_inchargeNameNotKnown = getResources().getString(R.string.first_incharge) + "\t\t\t\t" + thirdInchargeName;
        }
        keyValue5.setText(Mfirst_inchargeNameNotKnown);

        if (firstInchargeMobile != null && (!firstInchargeMobile.isEmpty())) {
            Mfirst_inchargeNumberNotKnwon = getResources().getString(R.string.contact) + "\t\t\t\t\t" + firstInchargeMobile;
            keyValue6.setText(Mfirst_inchargeNumberNotKnwon);
            keyValue6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + firstInchargeMobile));
                    startActivity(callIntent);
                }
            });
        } else {
            keyValue6.setText(Mfirst_inchargeNumberNotKnwon);
        }

        if (secondInchargeDetail!= null && (!secondInchargeDetail.isEmpty())) {
            Msecond_inchargeNameNotKnown = getResources().getString(R.string.sec_incharge) + "\t\t\t\t" + secondInchargeDetail;
            keyValue7.setText(Msecond_inchargeNameNotKnown);
        } else {
            keyValue7.setText(Msecond_inchargeNameNotKnown);
        }
        if (secondInchargeMobile!= null && (!secondInchargeMobile.isEmpty())) {
            Msecond_inchargeNumberNotKnown = getResources().getString(R.string.contact) + "\t\t\t\t\t" + secondInchargeMobile;
            keyValue8.setText(Msecond_inchargeNumberNotKnown);
            keyValue8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + secondInchargeMobile));
                    startActivity(callIntent);
                }
            });
        } else {
            keyValue8.setText(Msecond_inchargeNumberNotKnown);
        }
    }

    /**
     * Stop tab of the default row. Rows 5 and 6 are forced visible, and rows 4 and 8 are hidden
     * because showRouteDetails writes only six rows and leaves those two with text from the
     * previous tab.
     */
    @OnClick(R.id.btn_busStop)
    public void busStopClick() {
        btn_busStop.setBackgroundResource(R.drawable.busicon1);
        btn_busDriver.setBackgroundResource(R.drawable.driver);
        btn_busIncharge.setBackgroundResource(R.drawable.incharge);
        tv_title.setText(getResources().getString(R.string.bus_stop_detail));
        showRouteDetails();
        keyValue5.setVisibility(View.VISIBLE);
        keyValue6.setVisibility(View.VISIBLE);
        keyValue4.setVisibility(View.GONE);
        keyValue7.setVisibility(View.VISIBLE);
        keyValue8.setVisibility(View.GONE);
    }

    /**
     * Jsb version of busStopClick; it also resets the tracking icon so only the stop icon looks
     * selected.
     */
    @OnClick(R.id.btn_busStopJsb)
    public void busStopJsbClick() {
        btn_busStopJsb.setBackgroundResource(R.drawable.busicon1);
        btn_busDriverJsb.setBackgroundResource(R.drawable.driver);
        btn_busInchargeJsb.setBackgroundResource(R.drawable.incharge);
        btn_bustrackingJsb.setBackgroundResource(R.drawable.bustraking);
        tv_title.setText(getResources().getString(R.string.bus_stop_detail));
        showRouteDetails();
        keyValue5.setVisibility(View.VISIBLE);
        keyValue6.setVisibility(View.VISIBLE);
        keyValue4.setVisibility(View.GONE);
        keyValue7.setVisibility(View.VISIBLE);
        keyValue8.setVisibility(View.GONE);
    }

    /**
     * The logo opens a fixed portal page in whatever app handles ACTION_VIEW for web addresses.
     */
    @OnClick(R.id.comp_logo)
    public void logoClick() {
        Uri uri = Uri.parse("http://www.schoolportal.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * The toolbar's home arrow closes this screen and returns to the previous one; any other item
     * is passed to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
