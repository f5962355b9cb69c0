/*
 * Shows one day-plan entry, either a lead meeting or a trip, which arrives as JSON in the
 * "lead_travels" intent extra. If the entry has no end time, it also shows a form for remark,
 * expense, next action, next date and time, and an attachment. onCreate binds views, parses the
 * entry, applies fonts, fills the views and then sets the title and button text for the entry
 * type. The attach dialog starts the camera (request 1) or FilePickActivity (request 0).
 * onActivityResult turns the returned file into Base64 in attachmentContent and attachmentJson.
 * When the button is pressed, validateForm copies the form into fields, and submitUpdate then
 * posts those fields with the GPS position through MyDayService.
 */
package com.belbevo.lfgos.activities;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.MyDay;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.services.MyDayService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.calender.MyCalendar;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;
import com.google.gson.Gson;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class Lead_TravelDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_startTimeTxt)
    TextView tv_startTimeTxt;
    @BindView(R.id.tv_endTimeTxt)
    TextView tv_endTimeTxt;
    @BindView(R.id.tv_remarkMyDayTxt)
    TextView tv_remarkMyDayTxt;
    @BindView(R.id.tv_purposeTxt)
    TextView tv_purposeTxt;
    @BindView(R.id.tv_addressTxt)
    TextView tv_addressTxt;
    @BindView(R.id.tv_nextActionDt)
    TextView tv_nextActionDt;
    @BindView(R.id.tv_nextActionTm)
    TextView tv_nextActionTm;
    @BindView(R.id.tv_personNameTxt)
    TextView tv_personNameTxt;
    @BindView(R.id.tv_mobileTxt)
    TextView tv_mobileTxt;
    @BindView(R.id.tv_personName)
    TextView tv_personName;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_expenseAmt)
    EditText et_expenseAmt;
    @BindView(R.id.tv_leadName)
    TextView tv_leadName;
    @BindView(R.id.et_nextAction)
    EditText et_nextAction;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_purpose)
    TextView tv_purpose;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_attach)
    TextView tv_attach;
    @BindView(R.id.tv_remarkMyDay)
    TextView tv_remarkMyDay;
    @BindView(R.id.ll_startTime)
    LinearLayout ll_startTime;
    @BindView(R.id.ll_endTime)
    LinearLayout ll_endTime;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.ll_personName)
    LinearLayout ll_personName;
    @BindView(R.id.ll_mobile)
    LinearLayout ll_mobile;
    @BindView(R.id.ll_purpose)
    LinearLayout ll_purpose;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.btn_finishMeeting)
    Button btn_finishMeeting;
    /**
     * Filled by captureLocation just before each update request and sent with it. They stay null
     * until a location is read, and keep their old values when the tracker cannot get one.
     */
    String latitude, longitude;
    /**
     * The entry parsed from the intent extra. Gson returns null when the extra is absent, which is
     * why onCreate guards populateViews.
     */
    MyDay.MyDayData myDayData;
    /**
     * activityType "1" selects the lead layout and any other non-empty value selects the travel
     * layout. capturedImagePath is set when the camera starts and read back when the photo
     * returns. attachmentJson is the payload sent by submitUpdate.
     */
    private String activityType, referenceId, endTime, capturedImagePath, attachmentContent, attachmentJson;
    /**
     * Set by validateForm from the trimmed form text, and read later by submitUpdate, so
     * validation must run before submitting.
     */
    String remark, nextActionDate, nextAction, nextActionTime, expenseAmount;
    /**
     * fileName holds the attachment's display name. processPickedImage also uses it as a fallback
     * path when no Uri comes back.
     */
    private String fileExtension = "", fileName = "";
    /**
     * Server id of the entry, sent as a string in the update call.
     */
    int myDayId;

    /**
     * Resolves the picked Uri to a file path, compresses the image if needed, decodes it and saves
     * a copy through MediaStore. The file name shown and sent is taken from that saved copy, not
     * from the source. For example, a saved path ending in "/Pictures/IMG_7.jpg" gives fileName
     * "IMG_7.jpg". The result is wrapped as
     * {"attachment_array":[{"filename","attachment_content","contenttype"}]}, the same shape the
     * file-picker branch of onActivityResult builds.
     */
    @RequiresApi
    private void processPickedImage(Uri uri) throws JSONException {
        Bitmap bitmap = null;
        String path = null;
        if (uri != null) {
            path = AppUtil.getPathFromUri(this, uri);
        } else {
            path = "/" + fileName;
        }
        String finalPath = AppUtil.compressImageIfNeeded(this, path, false);
        bitmap = AppUtil.decodeScaledBitmap(finalPath);

        Uri url = AppUtil.saveBitmapToMediaStore(this, bitmap);

        //convert to base 64
        String imgString = AppUtil.encodeFileToBase64(finalPath, bitmap);
        attachmentContent = imgString;
        // The detected MIME type is kept in fileExtension, but the JSON below always declares
        // "image/png".
        fileExtension = AppUtil.getMimeType(String.valueOf(finalPath));

        String destinationPath = AppUtil.getPathFromUri(this, url);
        fileName = destinationPath.substring(destinationPath.lastIndexOf("/") + 1);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("filename", fileName);
        jsonObject.put("attachment_content", imgString);
        jsonObject.put("contenttype", "image/png");

        JSONArray ja = new JSONArray();
        // The array always holds exactly one attachment, at index 0.
        ja.put(0, jsonObject);
        JSONObject atta = new JSONObject();
        atta.put("attachment_array", ja);

        String je = atta.toString();

        attachmentJson = je;
        tv_attach.setText(fileName);
    }

    /**
     * Copies the entry's type, lead id and server id into fields that submitUpdate uses. It then
     * relabels the toolbar title, the address heading and the finish button to match the type. If
     * the type is null or empty, the layout keeps its defaults.
     */
    private void configureTitleAndButtons() {
        activityType = myDayData.getTravelTypeId();
        referenceId = myDayData.getLeadId();
        myDayId = myDayData.getServerId();


        TextView mTitle = null;
        endTime = myDayData.getEndTime();


        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            assert toolbar != null;
            // The toolbar's first child is taken as the title view only when it is a TextView.
            // Otherwise mTitle stays null.
            View child = toolbar.getChildAt(0);
            if (child instanceof TextView) {
                mTitle = (TextView) child;
            }

        }


        if (activityType != null && !activityType.isEmpty()) {
            if (activityType.equalsIgnoreCase("1")) {
                assert mTitle != null;
                mTitle.setText(getString(R.string.lead_details));

                tv_address.setText(getString(R.string.address));

                // Lead entries show contact person, purpose and mobile. The travel branch hides
                // these rows and calls the address a destination.
                ll_personName.setVisibility(View.VISIBLE);
                ll_purpose.setVisibility(View.VISIBLE);
                ll_mobile.setVisibility(View.VISIBLE);

                btn_finishMeeting.setText(getString(R.string.finish_meeting));
            } else {

                assert mTitle != null;
                mTitle.setText(getString(R.string.travel_details));

                tv_address.setText(getString(R.string.destination));

                ll_personName.setVisibility(View.GONE);
                ll_purpose.setVisibility(View.GONE);
                ll_mobile.setVisibility(View.GONE);

                btn_finishMeeting.setText(getString(R.string.end_trip));

            }
        }
    }

    /**
     * Writes each entry field into its view, using the n_a string when the field is null or empty.
     * It then switches between read-only and edit mode based on the end time.
     */
    private void populateViews() throws ParseException {

        // Despite its name, this variable holds the lead name shown at the top.
        String activity_id = myDayData.getLeadName();
        String tripStartTime = myDayData.getStartTime();
        String tripEndTime = myDayData.getEndTime();

        String personName = myDayData.getContactPerson();
        String mobile = myDayData.getContactPersonMobileNo();
        String purpose = myDayData.getPurpose();
        String address = myDayData.getDestination();
        String remark = myDayData.getMeetingRemarks();


        if (activity_id != null && activity_id.length() > 0) {
            tv_leadName.setText(activity_id);
        } else {
            tv_leadName.setText(getString(R.string.n_a));
        }


        if (tripStartTime != null && tripStartTime.length() > 0) {
            tv_startTimeTxt.setText(tripStartTime);
        } else {
            tv_startTimeTxt.setText(getString(R.string.n_a));
        }

        if (tripEndTime != null && tripEndTime.length() > 0) {
            tv_endTimeTxt.setText(tripEndTime);
        } else {
            tv_endTimeTxt.setText(getString(R.string.n_a));
        }

        if (personName != null && personName.length() > 0) {
            tv_personNameTxt.setText(personName);
        } else {
            tv_personNameTxt.setText(getString(R.string.n_a));
        }

        if (mobile != null && mobile.length() > 0) {
            tv_mobileTxt.setText(mobile);
        } else {
            tv_mobileTxt.setText(getString(R.string.n_a));
        }

        if (purpose != null && purpose.length() > 0) {
            tv_purposeTxt.setText(purpose);
        } else {
            tv_purposeTxt.setText(getString(R.string.n_a));
        }

        if (address != null && address.length() > 0) {
            tv_addressTxt.setText(address);
        } else {
            tv_addressTxt.setText(getString(R.string.n_a));
        }

        if (remark != null && remark.length() > 0) {
            tv_remarkMyDayTxt.setText(remark);
        } else {
            tv_remarkMyDayTxt.setText(getString(R.string.n_a));
        }

        // Finished entries show end time and remark; open ones show the update form

        if (tripEndTime != null && !TextUtils.isEmpty(tripEndTime)) {
            // An entry that already has an end time, for example "18:30", shows its end time and
            // remark and hides the whole update form, including the finish button.
            ll_endTime.setVisibility(View.VISIBLE);
            ll_remark.setVisibility(View.VISIBLE);

            btn_finishMeeting.setVisibility(View.GONE);
            et_expenseAmt.setVisibility(View.GONE);
            et_nextAction.setVisibility(View.GONE);
            et_remark.setVisibility(View.GONE);
            tv_nextActionDt.setVisibility(View.GONE);
            tv_nextActionTm.setVisibility(View.GONE);
            tv_attach.setVisibility(View.GONE);

        } else {

            ll_endTime.setVisibility(View.GONE);
            ll_remark.setVisibility(View.GONE);

            btn_finishMeeting.setVisibility(View.VISIBLE);
            et_expenseAmt.setVisibility(View.VISIBLE);
            et_nextAction.setVisibility(View.VISIBLE);
            et_remark.setVisibility(View.VISIBLE);
            tv_nextActionDt.setVisibility(View.VISIBLE);
            tv_nextActionTm.setVisibility(View.VISIBLE);
            tv_attach.setVisibility(View.VISIBLE);
        }

        // Underline the attach file label
        SpannableString content = new SpannableString(getString(R.string.attach_file));
        // The span covers the full label, from 0 to its length, so the whole "attach file" text is
        // underlined. This also replaces any file name the label held before.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        tv_attach.setText(content);
    }

    /**
     * Offers camera, library or cancel. The clicked item is matched by its label text, so changing
     * a label string means changing the matching equals check too.
     */
    private void showAttachDialog() {

        final CharSequence[] options = {"Take Photo", "Choose from Library",
                "Cancel"};

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            @RequiresApi
            public void onClick(DialogInterface dialog, int item) {
                Intent intent = null;

                if (options[item].equals("Take Photo")) {
                    // Open camera
                    if (!CameraUtils.checkAppAccess(Lead_TravelDetailsActivity.this)) {
                        CameraUtils.ensureRequiredApi(Lead_TravelDetailsActivity.this);
                        return;
                    } else {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // start the image capture Intent
                        File file = CameraUtils.createMediaFile(
                                1, Lead_TravelDetailsActivity.this);

                        if (file != null) {
                            // The path is remembered so onActivityResult can scan and process the
                            // photo after the camera writes to it. A null file leaves the previous
                            // path in place.
                            capturedImagePath = file.getAbsolutePath();
                        }
                        fileName = CameraUtils.imageFileName
                                + ".jpg";
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                CameraUtils.getFileUri(Lead_TravelDetailsActivity.this, file));

                        // Request code 1 sends the result to the camera branch of
                        // onActivityResult.
                        Lead_TravelDetailsActivity.this.startActivityForResult(intent,
                                1);

                    }
                } else if (options[item].equals("Choose from Library")) {

                    intent = new Intent(Lead_TravelDetailsActivity.this, FilePickActivity.class);
                    // FilePickActivity gets the allowed suffix list. Its choice returns under
                    // request code 0 with a "selectedFile" extra.
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);
                    Lead_TravelDetailsActivity.this.startActivityForResult(intent, 0);

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    @OnClick(R.id.tv_attachAlumni)
    public void AttachFile() {

        showAttachDialog();
    }

    /**
     * Submits only after validation passes. The progress dialog opens before the network call and
     * is hidden in onResponse.
     */
    @OnClick(R.id.btn_finishMeeting)
    public void SaveMeeting() {

        if (validateForm()) {
            showProgressDialog(this, getString(R.string.update_details));
            submitUpdate();
        }
    }

    /**
     * Copies the trimmed inputs into fields and checks them in order: remark, expense, next
     * action, next date. The first empty one shows a message and returns false. The next action
     * time and the attachment are not checked here.
     */
    public boolean validateForm() {

        remark = et_remark.getText().toString().trim();
        expenseAmount = et_expenseAmt.getText().toString().trim();
        nextAction = et_nextAction.getText().toString().trim();
        nextActionDate = tv_nextActionDt.getText().toString().trim();

        if (TextUtils.isEmpty(remark)) {
            showMessage("Please enter remark..");
            return false;
        }
        if (TextUtils.isEmpty(expenseAmount)) {
            showMessage("Please enter expense..");
            return false;
        }
        if (TextUtils.isEmpty(nextAction)) {
            showMessage("Please enter next action..");
            return false;
        }
        if (TextUtils.isEmpty(nextActionDate)) {
            showMessage("Please enter next date");
            return false;
        }
        return true;
    }

    /**
     * Reads the current position from a new GPSTracker. A longitude string of three characters or
     * fewer is treated as no fix and clears both values. For example, 0.0 becomes "0.0", which has
     * length 3, so both become "". If location is unavailable, the settings prompt is shown
     * instead.
     */
    public void captureLocation() {

        GPSTracker gpsTracker = new GPSTracker(this);

        if (gpsTracker.canGetLocation) {
            String latitudeStr = String.valueOf(gpsTracker.latitude);
            String longitudeStr = String.valueOf(gpsTracker.longitude);

            if (longitudeStr.length() > 3) {
                latitude = latitudeStr;
                longitude = longitudeStr;
            } else {
                latitude = "";
                longitude = "";
            }

        } else {
            GPSTracker.showSettingsAlert(this);
        }

        System.out.println("latitude==" + latitude);
        System.out.println("longitude==" + longitude);
    }

    /**
     * Routes each result by request code. Code 2 handles a picked image Uri, code 1 handles the
     * camera photo, and code 0 handles the file chooser. Any exception while handling the file is
     * caught and printed, so a failure leaves the attachment fields as they were.
     */
    @RequiresApi
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                try {

                    processPickedImage(data.getData());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // capture photo
            try {

                if (requestCode == 1) {
                    if (resultCode == RESULT_OK) {
                        // Refreshing the gallery
                        CameraUtils.scanMediaFile(Lead_TravelDetailsActivity.this, capturedImagePath);
                        processCapturedPhoto();
                    } else if (resultCode == RESULT_CANCELED) {
                        // user cancelled Image capture
                        Toast.makeText(this,
                                "User cancelled image capture", Toast.LENGTH_SHORT)
                                .show();
                    }

                    // Returning here keeps a camera result from falling into the file-picker
                    // branch below.
                    return;
                }

                if (requestCode != 0) {
                    return;
                }
                if (resultCode != RESULT_OK) {
                    return;
                }

                if (data == null || !data.hasExtra("selectedFile")) {
                    return;
                }

                FileModel file = data.getParcelableExtra("selectedFile");
                if (file == null) {
                    return;
                }

                fileName = AppUtil.getFileNameFromPath(file.getPath());
                tv_attach.setText(fileName);

                fileExtension = AppUtil.getMimeType(String.valueOf(file.getPath()));

                File compressedImage = new File(file.getPath());
                long fileSize = compressedImage.length();

                // Bytes are converted to megabytes by dividing by 1024 twice. For example,
                // 3,145,728 bytes gives 3.0 MB, which is under the limit and gets encoded.
                double fileSizeInMB = (double) fileSize / 1024 / 1024;
                String imgString = "";

                System.out.println("File Size ==" + fileSizeInMB + "MB");

                // At 5 MB or less, the raw file bytes are Base64-encoded with commons-codec. A
                // larger file keeps its name in the label and JSON but gets an empty content
                // string.
                if (fileSizeInMB <= 5) {
                    byte[] bytes = AppUtil.readFileBytes(compressedImage);
                    Base64 base64 = new Base64();
                    byte[] encodedBytes = base64.encode(bytes);
                    imgString = new String(encodedBytes);

                } else {
                    imgString = "";
                }


                attachmentContent = imgString;

                JSONObject jsonObject = new JSONObject();
                // Same single-attachment JSON shape as processPickedImage, and also always
                // declared as image/png.
                jsonObject.put("filename", fileName);
                jsonObject.put("attachment_content", imgString);
                jsonObject.put("contenttype", "image/png");

                JSONArray ja = new JSONArray();
                ja.put(0, jsonObject);
                JSONObject atta = new JSONObject();
                atta.put("attachment_array", ja);

                String je = atta.toString();

                attachmentJson = je;


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * The order matters. ButterKnife must bind the views before fonts or text are set, and
     * loadMyDayData must run before populateViews and configureTitleAndButtons read myDayData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_travel_details);
        ButterKnife.bind(this);
        setupToolbar();
        loadMyDayData();
        applyFormatting();

        if (myDayData != null) {
            try {
                populateViews();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        configureTitleAndButtons();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow closes this screen instead of going to a parent activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_nextActionDt)
    public void openCalendar() {
        // The calendar is given tv_nextActionDt. validateForm later reads that view's text as the
        // next action date.
        MyCalendar myCalendar = new MyCalendar(Lead_TravelDetailsActivity.this, tv_nextActionDt, true, 1);

    }

    /**
     * Opens a time picker set to the current time, in 12-hour style because the last argument is
     * false. The chosen value is stored without zero padding, for example hour 14 and minute 5
     * give "14:5".
     */
    @OnClick(R.id.tv_nextActionTm)
    public void openTime() {

        // Get Current Time
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {

                        String time = hourOfDay + ":" + minute;
                        tv_nextActionTm.setText(time);
                        nextActionTime = time;

                    }
                }, mHour, mMinute, false);
        timePickerDialog.show();

    }

    /**
     * Parses the "lead_travels" extra into MyDayData with Gson.
     */
    public void loadMyDayData() {
        Gson gson = new Gson();
        myDayData = gson.fromJson(getIntent().getStringExtra("lead_travels"), MyDay.MyDayData.class);
    }

    /**
     * Applies the regular narrow font to the value and input views and the bold narrow font to the
     * headings.
     */
    private void applyFormatting() {

        //body
        AppUtil.setNarrowRegularFontAlt(tv_addressTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_startTimeTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_endTimeTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_purposeTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_mobileTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_leadName, this);

        AppUtil.setNarrowRegularFontAlt(tv_personNameTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_remarkMyDayTxt, this);
        AppUtil.setNarrowRegularFontAlt(et_remark, this);
        AppUtil.setNarrowRegularFontAlt(et_expenseAmt, this);
        AppUtil.setNarrowRegularFontAlt(et_nextAction, this);
        AppUtil.setNarrowRegularFontAlt(tv_nextActionDt, this);

        AppUtil.setNarrowRegularFontAlt(tv_nextActionTm, this);
        AppUtil.setNarrowRegularFontAlt(tv_attach, this);


        //headings
        AppUtil.setNarrowBoldFont(tv_address, this);
        AppUtil.setNarrowBoldFont(tv_startTime, this);
        AppUtil.setNarrowBoldFont(tv_endTime, this);
        AppUtil.setNarrowBoldFont(tv_remarkMyDay, this);
        AppUtil.setNarrowBoldFont(tv_purpose, this);
        AppUtil.setNarrowBoldFont(tv_personName, this);
        AppUtil.setNarrowBoldFont(tv_mobile, this);


    }

    /**
     * Needs a network connection; otherwise it only shows the no-internet message. It joins the
     * next date and time into one string, where each '/' in the date becomes '-', so "a/b/c" and
     * "14:5" give "a-b-c 14:5". It then refreshes the location and sends the update. Both branches
     * make the same call with the same arguments, including the employee id and user id from
     * PreferenceService.
     */
    private void submitUpdate() {

        if (isNetworkAvailable()) {

            // The time is read from the view rather than from the picker callback, so a typed or
            // default label is also sent.
            nextActionTime = tv_nextActionTm.getText().toString();
            String datetime = nextActionDate.replace('/', '-');
            String dt = datetime + " " + nextActionTime;

            //capture lat lng
            captureLocation();


            if (activityType.equalsIgnoreCase("1")) {
                Call<String> call = MyDayService.getMyDayApiAlternate().updateMyDay(
                        String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")),
                        remark,
                        nextAction,
                        dt,
                        AppUtil.getCurrentDate(),
                        expenseAmount,
                        PreferenceService.getInstance().getString("UserId"),
                        String.valueOf(myDayId),
                        referenceId,
                        activityType,
                        attachmentJson,
                        latitude,
                        longitude
                );

                // On success, go back to MyDayActivity
                call.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Shows the timeout string only when the throwable's message is exactly
                        // "timeout", ignoring case. Every other failure shows the generic error.
                        showMessage(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ?
                                R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String myResponse = response.body();
                        JSONObject jObj = null;
                        String status;
                        try {
                            // A body that is not valid JSON leaves jObj null, and the response is
                            // then treated as a failure below.
                            jObj = new JSONObject(myResponse);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                        status = jObj != null ? jObj.optString("status") : null;
                        hideProgressDialog();
                        // Success means the "status" field equals the successfully string,
                        // ignoring case. Only then is MyDayActivity opened.
                        if (status != null && status.equalsIgnoreCase(getString(R.string.successfully))) {
                            showMessage(getString(R.string.leadupdate));
                            startActivity(new Intent(Lead_TravelDetailsActivity.this, MyDayActivity.class));
                        } else {
                            showMessage(getString(R.string.an_error_occurred));
                            return;
                        }
                    }
                });

            } else {

                Call<String> call = MyDayService.getMyDayApiAlternate().updateMyDay(
                        String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")),
                        remark,
                        nextAction,
                        dt,
                        AppUtil.getCurrentDate(),
                        expenseAmount,
                        PreferenceService.getInstance().getString("UserId"),
                        String.valueOf(myDayId),
                        referenceId,
                        activityType,
                        attachmentJson,
                        latitude,
                        longitude
                );

                // On success, go back to MyDayActivity
                call.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showMessage(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ?
                                R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String myResponse = response.body();
                        JSONObject jObj = null;
                        String status;
                        try {
                            jObj = new JSONObject(myResponse);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                        // Same status check as the lead branch: a missing or unparsable body
                        // counts as an error.
                        status = jObj != null ? jObj.optString("status") : null;
                        hideProgressDialog();
                        if (status != null && status.equalsIgnoreCase(getString(R.string.successfully))) {
                            showMessage(getString(R.string.leadupdate));
                            startActivity(new Intent(Lead_TravelDetailsActivity.this, MyDayActivity.class));
                        } else {
                            showMessage(getString(R.string.an_error_occurred));
                        }
                    }
                });

            }

        } else {
            showMessage(getString(R.string.noInternet));
        }
    }

    /**
     * Processes the camera photo at capturedImagePath. The MIME type is read from the original
     * path before compression may replace it. The path is then compressed, decoded with a sample
     * size of 8, and Base64-encoded into attachmentContent. The label shows the name chosen when
     * the camera was launched.
     */
    @RequiresApi
    private void processCapturedPhoto() {
        fileExtension = AppUtil.getMimeType(capturedImagePath);
        capturedImagePath = AppUtil.compressImageIfNeeded(this, capturedImagePath, false);
        Bitmap bitmap = CameraUtils.decodeSampledBitmap(8, capturedImagePath);

        //convert to base 64
        String imgString = AppUtil.encodeFileToBase64(capturedImagePath, bitmap);
        attachmentContent = imgString;

        tv_attach.setText(fileName);
    }

}
