/*
 * Shows an alumni profile read from the local database, and lets the user tap the email or mobile
 * value to open a mail app or the dialer. onCreate binds views and starts the load through
 * DatabaseOperations.executeLoad. Results come back through onDataLoaded, which keeps the list in
 * users and fills the screen from its first entry via bindProfile. The click handlers read that
 * same first entry, so they do nothing until data has arrived. Any blank field is shown with the
 * R.string.na text instead of empty.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class AlumniProfileActivity extends BaseActivity  implements DatabaseOperations.LocalDatabase {

    public static boolean refreshRequired = false;
    private String userId;
    /**
     * Null until onDataLoaded delivers a User list; only index 0 is ever used.
     */
    private ArrayList<User> users;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvClassNameAlumni)
    TextView tvClassNameAlumni;
    @BindView(R.id.tv_fatherName)
    TextView tv_fatherName;
    @BindView(R.id.tv_motherName)
    TextView tv_motherName;
    @BindView(R.id.tv_dateOfBirth)
    TextView tv_dateOfBirth;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_profile)
    ImageView iv_profile;
    @BindView(R.id.tvMobileVal)
    TextView tvMobileVal;
    @BindView(R.id.tvEmailVal)
    TextView tvEmailVal;
    @BindView(R.id.tvClassNameAlumniVal)
    TextView tvClassNameAlumniVal;
    @BindView(R.id.tv_fatherNameVal)
    TextView tv_fatherNameVal;
    @BindView(R.id.tv_motherNameVal)
    TextView tv_motherNameVal;
    @BindView(R.id.tv_dateOfBirthVal)
    TextView tv_dateOfBirthVal;
    @BindView(R.id.tv_addressVal)
    TextView tv_addressVal;
    @BindView(R.id.tv_batch)
    TextView tv_batch;

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email. Nothing
     * happens when no user is loaded or the address is empty.
     */
    @OnClick(R.id.tvEmailVal)
    public void sendEmail() {
        if (users != null && users.size() > 0) {
            String emailId = users.get(0).getEmailId();
            if (emailId != null && emailId.length() > 0) {
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                mailIntent.setData(Uri.parse("mailto:" + emailId));
                startActivity(Intent.createChooser(mailIntent, "Send Email Via:"));
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. Any
     * exception, such as no app handling the intent, is caught and printed so the screen stays
     * open.
     */
    @OnClick(R.id.tvMobileVal)
    public void makePhoneCall() {

        if (users != null && users.size() > 0) {
            String mobileNumber = users.get(0).getMobileNo();
            if (mobileNumber != null && mobileNumber.length() > 0) {
                try {
                    Intent callInt = new Intent(Intent.ACTION_DIAL);
                    callInt.setData(Uri.parse("tel:" + mobileNumber));
                    startActivity(callInt);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDataLoaded(final List<?> data, final Object valueTag) {
        // The tag is compared by identity with User.class, so results loaded under any other tag
        // are ignored.
        if (valueTag == User.class) {
            // Unchecked cast: the list delivered for User.class must be an ArrayList, or this line
            // throws ClassCastException.
            users = (ArrayList<User>) data;
            if (users != null && users.size() > 0) {
                bindProfile(users);
            }
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alumni_profile);
        // Bind ButterKnife
        ButterKnife.bind(this);

        loadUserAndSetTitle();
        initToolbar();
    }

    /**
     * Every value comes from users.get(0); the caller ensures the list is non-empty.
     */
    private void bindProfile(ArrayList<User> users) {

        String address = users.get(0).getAddress();
        String city = users.get(0).getCity();
        String state = users.get(0).getState();
        String country = users.get(0).getCountry();
        String batchRollNumber = users.get(0).getBatchRollNumber();
        String mobileNumber = users.get(0).getMobileNo();
        String pinCode = users.get(0).getPincode();
        String emailId = users.get(0).getEmailId();

        String studentName = users.get(0).getStudentName();
        String studentClass = users.get(0).getClassSectionName();
        String fatherName = users.get(0).getFatherName();
        String motherName = users.get(0).getMotherName();
        String dateOfBirth = users.get(0).getDob();
        String imageURL = users.get(0).getImage();

        String fullAddress = "";

        // The batch line shows this default unless a roll number exists; for example, "A12"
        // becomes "Batch: A12".
        String batchName = "No Batch Name";

        if (studentName != null && studentName.length() > 0) {
            tv_username.setText(studentName);
        } else {
            tv_username.setText("No Name");
        }
        if (batchRollNumber != null && batchRollNumber.length() > 0) {
            batchName = "Batch: " + batchRollNumber;
        }
        tv_batch.setText(batchName);

        // The blank_user drawable is shown while Glide loads the image URL into iv_profile.
        Glide.with(this)
                .setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null)))
                .load(imageURL).into(iv_profile);

        if (mobileNumber != null && mobileNumber.length() > 0) {
            tvMobileVal.setText(mobileNumber);
        } else {
            tvMobileVal.setText(getString(R.string.na));
        }

        if (emailId != null && emailId.length() > 0) {
            tvEmailVal.setText(emailId);
        } else {
            tvEmailVal.setText(getString(R.string.na));
        }

        if (studentClass != null && studentClass.length() > 0) {
            tvClassNameAlumniVal.setText(studentClass);
        } else {
            tvClassNameAlumniVal.setText(getString(R.string.na));
        }

        if (fatherName != null && fatherName.length() > 0) {
            tv_fatherNameVal.setText(fatherName);
        } else {
            tv_fatherNameVal.setText(getString(R.string.na));
        }

        if (motherName != null && motherName.length() > 0) {
            tv_motherNameVal.setText(motherName);
        } else {
            tv_motherNameVal.setText(getString(R.string.na));
        }

        if (dateOfBirth != null && dateOfBirth.length() > 0) {
            tv_dateOfBirthVal.setText(dateOfBirth);
        } else {
            tv_dateOfBirthVal.setText(getString(R.string.na));
        }

        // Address, city, state and country are each appended with a trailing comma, and the pin
        // code is appended without one. For example, address "12 Main", city "Pune" and pin
        // "411001" give "12 Main,Pune,411001". Without the pin, the result ends in a comma: "12
        // Main,Pune,".
        if (address != null && address.length() > 0) {
            fullAddress = fullAddress + address + ",";
        }

        if (city != null && city.length() > 0) {
            fullAddress = fullAddress + city + ",";
        }

        if (state != null && state.length() > 0) {
            fullAddress = fullAddress + state + ",";
        }

        if (country != null && country.length() > 0) {
            fullAddress = fullAddress + country + ",";
        }

        if (pinCode != null && pinCode.length() > 0) {
            fullAddress = fullAddress + pinCode;
        }

        // The text stays empty only when all five parts were blank, and in that case the na text
        // is shown instead.
        if (fullAddress.length() > 0) {
            tv_addressVal.setText(fullAddress);
        } else {
            tv_addressVal.setText(getString(R.string.na));
        }
    }

    /**
     * Starts the user load and sets the action bar title from the intent extra keyed by
     * R.string.screen. A missing or empty extra leaves the title unchanged.
     */
    private void loadUserAndSetTitle() {
        userId = AppUtil.getUserId();
        // The result arrives through onDataLoaded, tagged by the class of the loaded rows.
        DatabaseOperations.executeLoad(this, Integer.valueOf(R.string.getUser), "");
        String screen = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen)) {
            getSupportActionBar().setTitle(screen);
        }
    }
}
