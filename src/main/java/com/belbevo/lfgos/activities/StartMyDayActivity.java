/*
 * Runs the start-of-day screen, where the user picks Meeting or Travel in a spinner, searches
 * leads by typing into an autocomplete field, fills in a form and submits it with a GPS fix
 * through MyDayService. The spinner listener sets selectedType, which decides which panel is
 * shown, which autocomplete field gets suggestions and which validation the start button runs.
 * Both text watchers feed searchLeads, whose response refills the parallel leadNames and
 * leadDataList lists that item clicks index into to set selectedLeadId. On a successful submit the
 * returned travel id drives a one-minute timer that reads GPS and posts a travel log until the
 * activity is destroyed. setupAdapters must run before any search response arrives, because the
 * response handler clears and fills the lists it creates.
 */
package com.belbevo.lfgos.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.LeadNameMyday;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.services.MyDayService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartMyDayActivity extends BaseActivity {

    @BindView(R.id.tv_goingTo)
    TextView tv_goingTo;

    @BindView(R.id.sp_goingTo)
    Spinner sp_goingTo;

    @BindView(R.id.tv_spinner_dropdown_goingTo)
    TextView tv_spinner_dropdown_goingTo;

    @BindView(R.id.rl_meeting)
    RelativeLayout rl_meeting;

    @BindView(R.id.tv_schoolName)
    TextView tv_schoolName;

    @BindView(R.id.act_schoolName)
    AutoCompleteTextView act_schoolName;

    @BindView(R.id.tv_personName)
    TextView tv_personName;

    @BindView(R.id.et_personName)
    EditText et_personName;

    @BindView(R.id.tv_mobileNo)
    TextView tv_mobileNo;

    @BindView(R.id.et_mobileNo)
    EditText et_mobileNo;

    @BindView(R.id.tv_purpose)
    TextView tv_purpose;

    @BindView(R.id.et_purpose)
    EditText et_purpose;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.rl_travel)
    RelativeLayout rl_travel;

    @BindView(R.id.tv_leadName)
    TextView tv_leadName;

    @BindView(R.id.act_leadName)
    AutoCompleteTextView act_leadName;

    @BindView(R.id.tv_destination)
    TextView tv_destination;

    @BindView(R.id.et_destination)
    EditText et_destination;

    @BindView(R.id.btn_start)
    Button btn_start;

    /**
     * Index 0 is a placeholder; onItemSelected uses the spinner position directly as an index
     * here, so this order must match the adapter: "Meeting" maps to type "1", "Travel" to "2", and
     * anything else to "0".
     */
    String[] goingToOptions = new String[]{"---- Select Type ----", "Meeting", "Travel"};
    String goingTo = "";


    /**
     * Filled by validateForm or validateTravelForm and sent by submitMyDay; for Travel, address
     * holds the destination text.
     */
    private String mobileNumber;
    private String purpose;
    private String address;

    /**
     * Parallel lists where leadNames.get(i) is the name of leadDataList.get(i); suggestion clicks
     * use the adapter position to index leadDataList, so both must be cleared and filled together
     * in the same order.
     */
    private List<String> leadNames;
    private List<LeadNameMyday.leadNameData> leadDataList = null;
    /**
     * Empty means no lead is chosen; every text change resets it and only a suggestion click sets
     * it, and both validators reject an empty value.
     */
    String selectedLeadId = "";

    /**
     * Null until the spinner first reports a selection, then "0", "1" or "2"; refreshSuggestions
     * and the start button both branch on it.
     */
    String selectedType;

    /**
     * Last trimmed text searched from either field; submitMyDay also sends it as its first
     * argument.
     */
    String searchText;


    /**
     * The search request in flight, kept so a newer keystroke or a suggestion click can cancel it.
     */
    private Call<LeadNameMyday> leadCall;
    private String personName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before fonts, adapters and listeners, because all three dereference
        // bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_my_day);
        ButterKnife.bind(this);
        setupToolbar();
        applyFonts();
        setupAdapters();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        // Stops the periodic location posts so they don't keep running after the screen is gone.
        if (locationTimer != null) {
            locationTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Cancels any earlier search first, so only the latest keyword can refill the suggestions.
     */
    private void searchLeads(String keyword, String employeeId) {

        if (leadCall != null) {
            leadCall.cancel();
            leadCall = null;
        }

        leadCall = MyDayService.getMyDayApi().searchLeads(keyword, employeeId);
        leadCall.enqueue(new Callback<LeadNameMyday>() {
            @Override
            public void onResponse(@NonNull Call<LeadNameMyday> call, @NonNull Response<LeadNameMyday> response) {
                LeadNameMyday results = response.body();
                // A null body leaves the current suggestions unchanged.
                if (results != null) {
                    List<LeadNameMyday.leadNameData> leads = results.getLeads();
                    // Both lists are cleared before refilling so leadNames stays aligned by index
                    // with leadDataList.
                    leadDataList.clear();
                    leadNames.clear();

                    leadDataList.addAll(leads);

                    for (int i = 0; i < leads.size(); i++) {
                        leadNames.add(leads.get(i).getName());
                    }
                    // Builds a fresh adapter over the refilled names and attaches it to the field
                    // for the current type.
                    refreshSuggestions();
                }

            }

            @Override
            public void onFailure(@NonNull Call<LeadNameMyday> call, @NonNull Throwable t) {
                hideProgress();

            }
        });
    }

    /**
     * Reads one fix from GPSTracker into the latitude and longitude fields; when location can't be
     * obtained it shows the settings alert and leaves the previous values in place.
     */
    public void updateLocation() {
        GPSTracker gps = new GPSTracker(StartMyDayActivity.this);
        if (gps.canGetLocation) {
            String latitude = String.valueOf(gps.latitude);
            String longitude = String.valueOf(gps.longitude);
            // A too-short longitude is treated as no valid fix
            if (longitude.length() <= 3) {
                latitude = "";
                longitude = "";
            }
            this.latitude = latitude;
            this.longitude = longitude;
        } else {
            GPSTracker.showSettingsAlert(StartMyDayActivity.this);
        }
        System.out.println("latitude==" + latitude);
        System.out.println("longitude==" + longitude);
    }

    /**
     * At most one timer is kept: startPeriodicPost cancels the old one before replacing it, and
     * onDestroy cancels it.
     */
    Timer locationTimer;


    /**
     * Last fix as strings; null before updateLocation first runs, and empty when a fix was
     * rejected.
     */
    String longitude;
    String latitude;


    /**
     * Sends one travel-log entry for travelId with the current time and the last stored
     * coordinates; the response body is parsed but no value is read from it.
     */
    private void postLocation(String travelId) {

        if (isNetworkAvailable()) {

            String currentDateandTime = AppUtil.getCurrentDateTime();

            Call<String> callBack = MyDayService.getMyDayApiAlternate().addTravelLog(travelId, currentDateandTime, latitude, longitude);

            callBack.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String results = response.body();
                    if (results != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(results);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    hideProgress();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showToast(getString(R.string.an_error_occurred));
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }

    }

    private void setupAdapters() {
        // These lists are created here, before setupListeners, so a search response always finds
        // them.
        leadNames = new ArrayList<>();
        leadDataList = new ArrayList<>();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, goingToOptions);
        sp_goingTo.setAdapter(adapter);

        // selectedType is still null at this point, so this only builds an empty adapter and
        // attaches it to neither field.
        refreshSuggestions();

    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {

        // Shows only the panel for the chosen type and hides the start button for the placeholder,
        // so the button's click handler only ever sees type "1" or "2".
        sp_goingTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                goingTo = goingToOptions[i];

                if (goingTo.equalsIgnoreCase("meeting")) {
                    rl_meeting.setVisibility(View.VISIBLE);
                    rl_travel.setVisibility(View.GONE);
                    btn_start.setVisibility(View.VISIBLE);
                    selectedType = "1";

                } else if (goingTo.equalsIgnoreCase("travel")) {
                    rl_meeting.setVisibility(View.GONE);
                    rl_travel.setVisibility(View.VISIBLE);
                    btn_start.setVisibility(View.VISIBLE);
                    selectedType = "2";

                } else {
                    rl_travel.setVisibility(View.GONE);
                    rl_meeting.setVisibility(View.GONE);
                    btn_start.setVisibility(View.GONE);
                    selectedType = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Read once when listeners are installed; both watchers capture this value, so a later
        // change to the stored id is not seen here.
        int employeeId = PreferenceService.getInstance().getInt("EmployeeId");

        act_schoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches only once the field holds at least two characters, so typing "a" sends
                // nothing and "ab" sends a request.
                if (act_schoolName.getText().length() > 1) {
                    searchText = act_schoolName.getText().toString().trim();
                    if (isNetworkAvailable()) {

                        try {
                            searchLeads(searchText, String.valueOf(employeeId));
                        } catch (Exception e) {
                            System.out.print(e);

                        }

                    } else {
                        Toast.makeText(StartMyDayActivity.this, R.string.internet_unreachable, Toast.LENGTH_LONG).show();
                    }
                }
                // Any edit, including clearing the field, drops the chosen lead. When a suggestion
                // is picked, AutoCompleteTextView sets the text before it calls the item click
                // listener, so the id set there survives this reset.
                selectedLeadId = "";


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the right-hand drawable clears the field
        act_schoolName.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getCompoundDrawables returns left, top, right and bottom in that order, so index
                // 2 is the right-hand drawable.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the icon when its x position is within one
                    // drawable width of the field's right edge; returning false lets the field
                    // still handle the touch normally.
                    if (event.getRawX() >= (act_schoolName.getRight() - act_schoolName.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        act_schoolName.setText("");
                        return false;
                    }
                }
                return false;
            }
        });

        act_schoolName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes leadDataList directly, which holds because the
                // adapter shows leadNames in the same order.
                LeadNameMyday.leadNameData data = leadDataList.get(position);
                selectedLeadId = data.getId();

                // Cancels the pending search so a late response can't rebuild the suggestions
                // after the pick.
                leadCall.cancel();
            }
        });


        // Same search, clear and pick behaviour as the school field, used by the Travel panel.
        act_leadName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (act_leadName.getText().length() > 1) {
                    searchText = act_leadName.getText().toString().trim();
                    if (isNetworkAvailable()) {

                        try {
                            searchLeads(searchText, String.valueOf(employeeId));
                        } catch (Exception e) {
                            System.out.print(e);

                        }

                    } else {
                        Toast.makeText(StartMyDayActivity.this, R.string.internet_unreachable, Toast.LENGTH_LONG).show();
                    }
                }
                selectedLeadId = "";
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Tapping the right-hand drawable clears the field
        act_leadName.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (act_leadName.getRight() - act_leadName.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        act_leadName.setText("");
                        return false;
                    }
                }
                return false;
            }
        });

        act_leadName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LeadNameMyday.leadNameData data = leadDataList.get(position);
                selectedLeadId = data.getId();

                leadCall.cancel();
            }
        });

        btn_start.setOnClickListener(new View.OnClickListener() {
            @RequiresApi

            @Override
            public void onClick(View v) {
                // The Meeting path validates, then needs location permission (with a toast when
                // missing), then network and GPS; it returns silently when network or GPS fails.
                if (selectedType.equalsIgnoreCase("1")) {
                    if (!validateForm())
                        return;
                    if (AppUtil.checkLocationPermission(StartMyDayActivity.this)) {
                        updateLocation();
                        if (!isNetworkAvailable())
                            return;

                        if (!AppUtil.isGpsEnabled(StartMyDayActivity.this))
                            return;

                        submitMyDay();
                    } else {
                        showToast("Please allow location permission");
                    }
                } else {
                    // The Travel path checks network before permission and shows a toast only for
                    // missing network; missing permission or GPS returns silently.
                    if (!validateTravelForm())
                        return;
                    if (!isNetworkAvailable()) {
                        showToast(getString(R.string.noInternet));
                        return;
                    }
                    if (!AppUtil.checkLocationPermission(StartMyDayActivity.this))
                        return;
                    // updateLocation runs before the GPS check, so a fix is stored even if
                    // submission stops there.
                    updateLocation();
                    if (!AppUtil.isGpsEnabled(StartMyDayActivity.this))
                        return;
                    submitMyDay();
                }

            }
        });

    }

    /**
     * Sends the form fields with the last coordinates. For Travel, personName, mobileNumber and
     * purpose keep whatever validateForm last stored, which is null if the meeting form was never
     * validated.
     */
    private void submitMyDay() {


        Call<String> callBack = MyDayService.getMyDayApiAlternate().addLeadTravel(searchText, String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")), selectedLeadId, selectedType,
                mobileNumber, personName, purpose, address, latitude, longitude);
        callBack.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String results = response.body();
                if (results != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(results);

                        String status = jsonObject.optString("status");
                        hideProgress();
                        // Success is decided by comparing the status field with a string resource,
                        // ignoring case.
                        if (status != null && status.equalsIgnoreCase(getString(R.string.successfully))) {
                            showToast(getString(R.string.leadupdate));

                            // optString returns an empty string when travel_id is absent, and the
                            // timer then posts with that empty id.
                            String travelId = jsonObject.optString("travel_id");
                            // The timer belongs to this activity, so posting continues after
                            // MyDayActivity opens and stops only when this activity is destroyed.
                            startPeriodicPost(travelId);

                            Intent i = new Intent(StartMyDayActivity.this, MyDayActivity.class);
                            startActivity(i);
                        } else {
                            showToast(getString(R.string.an_error_occurred));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.an_error_occurred));
                    }
                } else {
                    showToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showToast(getString(R.string.an_error_occurred));
            }
        });


    }


    /**
     * Replaced by each refreshSuggestions call.
     */
    CustomSpinnerAdapter leadAdapter;

    /**
     * Always builds a new adapter over the shared leadNames list, but attaches it only for type
     * "1" or "2"; a null or "0" type attaches nothing.
     */
    private void refreshSuggestions() {

        leadAdapter = new CustomSpinnerAdapter(this, leadNames);

        if (selectedType == null)
            return;
        if (selectedType.equalsIgnoreCase("1")) {
            act_schoolName.setAdapter(leadAdapter);
        } else if (selectedType.equalsIgnoreCase("2")) {
            act_leadName.setAdapter(leadAdapter);
        }

    }

    private void applyFonts() {

        AppUtil.setNarrowRegularFontAlt(tv_goingTo, this);
        AppUtil.setNarrowRegularFontAlt(tv_schoolName, this);
        AppUtil.setNarrowRegularFontAlt(tv_personName, this);
        AppUtil.setNarrowRegularFontAlt(tv_purpose, this);
        AppUtil.setNarrowRegularFontAlt(tv_address, this);
        AppUtil.setNarrowRegularFontAlt(tv_mobileNo, this);
        AppUtil.setNarrowRegularFontAlt(tv_leadName, this);
        AppUtil.setNarrowRegularFontAlt(tv_destination, this);

        AppUtil.setNarrowRegularFontAlt(act_schoolName, this);
        AppUtil.setNarrowRegularFontAlt(et_personName, this);
        AppUtil.setNarrowRegularFontAlt(et_mobileNo, this);
        AppUtil.setNarrowRegularFontAlt(et_purpose, this);
        AppUtil.setNarrowRegularFontAlt(et_address, this);

        AppUtil.setNarrowBoldFont(btn_start, this);

        // The dropdown label uses an icon font, so its text is shown as a glyph.
        tv_spinner_dropdown_goingTo.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
    }

    /**
     * The Timer runs on its own thread, so each tick is posted to a Handler created on the calling
     * thread. Since this is called from the Retrofit response, the GPS read, the request and any
     * toast run on the main thread.
     */
    public void startPeriodicPost(String travelId) {
        final Handler handler = new Handler();
        if (locationTimer != null) {
            locationTimer.cancel();
        }
        locationTimer = new Timer();

        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failing tick is swallowed so it can't crash the app, and the next tick
                        // still runs.
                        try {
                            if (isNetworkAvailable()) {
                                updateLocation();
                                postLocation(travelId);
                            } else {
                                showToast(getString(R.string.noInternet));
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            }
        };
        // The first run comes after 1 ms, then one every 60000 ms with a fixed delay, so posts
        // happen at about 0 s, 60 s, 120 s and so on.
        locationTimer.schedule(doAsynchronousTask, 1, 60000);//60 seconds
    }

    /**
     * Stores all four fields before checking, even when validation fails, and checks them in order
     * so only the first problem is reported. The text isn't trimmed, so a field holding only
     * spaces passes.
     */
    public boolean validateForm() {
        personName = et_personName.getText().toString();
        mobileNumber = et_mobileNo.getText().toString();
        purpose = et_purpose.getText().toString();
        address = et_address.getText().toString();

        if (TextUtils.isEmpty(selectedLeadId)) {
            showToast("Please select currect school information");
            return false;
        } else if (TextUtils.isEmpty(personName)) {
            showToast("Please enter person name");
            return false;
        } else if (TextUtils.isEmpty(mobileNumber)) {
            showToast("Please enter mobile no.");
            return false;
        } else if (TextUtils.isEmpty(purpose)) {
            showToast("Please enter purpose");
            return false;
        } else if (TextUtils.isEmpty(address)) {
            showToast("Please enter address");
            return false;
        }
        return true;
    }

    public boolean validateTravelForm() {

        // The destination is stored in address, the same field the meeting form uses, so whichever
        // validator ran last decides what submitMyDay sends.
        address = et_destination.getText().toString();

        if (TextUtils.isEmpty(selectedLeadId)) {
            showToast("Please select currect lead details");
            return false;
        } else if (TextUtils.isEmpty(address)) {
            showToast("Please enter destination");
            return false;
        }
        return true;
    }
}
