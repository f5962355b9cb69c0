/*
 * Shows one student's profile from a JSON string passed in the "DATA" extra; the "TYPE" extra
 * ("STUDENT_LIST" or "ADMIN_STUDENT_DETAILS") decides which sections appear and which image field
 * is loaded. onCreate parses the JSON with Gson into studentData, styles the views, fills every
 * field with "N/A"-style fallbacks and builds a grid of per-student modules. The More button swaps
 * the profile panel for that grid and back. Tapping a grid item maps its app id to a code, copies
 * the ids that module needs into an AdminStudentDetailsData and opens the module's screen with
 * TYPE "ADMIN_STUDENT_DETAILS". Guardian contacts are listed through the inner
 * GuardianDataAdapter, which reads the same list the activity builds.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.DashboardAdapter;
import com.belbevo.lfgos.domains.AdminStudentDetailsData;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.domains.tables.DashboardItem;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CircularImageView;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ItemClickListener for the dashboard grid. onItemClick receives the tapped item's app
 * id as the key and the DashboardItem as the item.
 */
public class StudentDetailsActivity extends BaseActivity implements Listeners.ItemClickListener {

    /**
     * Shown in place of the grid when the filtered module list is empty.
     */
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_fatherName)
    TextView tv_fatherName;
    @BindView(R.id.tv_motherName)
    TextView tv_motherName;
    @BindView(R.id.tv_fatherMob)
    TextView tv_fatherMob;
    @BindView(R.id.tv_motherMob)
    TextView tv_motherMob;
    @BindView(R.id.tv_fatherEmail)
    TextView tv_fatherEmail;
    @BindView(R.id.tv_motherEmail)
    TextView tv_motherEmail;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_classData)
    TextView tv_classData;
    /**
     * Guardian section. It is hidden when the student has no contact entries.
     */
    @BindView(R.id.rl_guardian)
    RelativeLayout rl_guardian;
    @BindView(R.id.rlClass)
    RelativeLayout rlClass;
    /**
     * Panel that onMoreClick shows while expanded. It always has the opposite visibility of
     * llStudentInfo.
     */
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_studentInfo)
    LinearLayout llStudentInfo;
    /**
     * Address block. setupViews shows it only for "ADMIN_STUDENT_DETAILS".
     */
    @BindView(R.id.ll_addressAndButton)
    LinearLayout llAddressAndButton;
    /**
     * Three-column grid of modules built by setupDashboardGrid.
     */
    @BindView(R.id.recyclerViewDetail)
    RecyclerView recyclerView;

    /**
     * Toggles between profile and grid. It is hidden for the student list and for teacher users.
     */
    @BindView(R.id.btnMore)
    Button btnMore;

    @BindView(R.id.tv_admsnNo)
    TextView tv_admsnNo;

    @BindView(R.id.tv_mobilNo)
    TextView tv_mobilNo;

    @BindView(R.id.tv_houseVal)
    TextView tv_houseVal;

    @BindView(R.id.tv_dobVal)
    TextView tv_dobVal;

    @BindView(R.id.tv_doaVal)
    TextView tv_doaVal;

    @BindView(R.id.tv_house)
    TextView tv_house;

    @BindView(R.id.tv_dob)
    TextView tv_dob;

    @BindView(R.id.tv_doa)
    TextView tv_doa;

    @BindView(R.id.tv_bloodGrpVal)
    TextView tv_bloodGrpVal;

    @BindView(R.id.tv_bloodGrp)
    TextView tv_bloodGrp;

    @BindView(R.id.tv_corrs_address)
    TextView tv_corrs_address;

    @BindView(R.id.tv_corrs_addressData)
    TextView tv_corrs_addressData;

    @BindView(R.id.tv_rollNoVal)
    TextView tv_rollNoVal;

    @BindView(R.id.tv_rollNo)
    TextView tv_rollNo;

    @BindView(R.id.tv_admsnNoVal)
    TextView tv_admsnNoVal;

    @BindView(R.id.tv_mobilNoVal)
    TextView tv_mobilNoVal;

    @BindView(R.id.tv_family_detailDetail)
    TextView tv_familyDetail;

    @BindView(R.id.tv_guardian_detailDetail)
    TextView tv_guardianDetail;

    @BindView(R.id.tv_addressData)
    TextView tv_addressData;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_nameTextView)
    TextView tv_nameTextView;
    @BindView(R.id.iv_stuImgDetail)
    CircularImageView iv_stuImgDetail;

    @BindView(R.id.tv_motherTxt)
    TextView tv_motherTxt;

    @BindView(R.id.tv_fatherTxt)
    TextView tv_fatherTxt;

    @BindView(R.id.tv_fatherMobTxt)
    TextView tv_fatherMobTxt;

    @BindView(R.id.tv_motherMobTxt)
    TextView tv_motherMobTxt;

    @BindView(R.id.tv_FatherEmailText)
    TextView tv_FatherEmailText;

    @BindView(R.id.tv_motherEmailText)
    TextView tv_motherEmailText;

    /**
     * Vertical list of guardian contacts, filled only when the contact array has entries.
     */
    @BindView(R.id.recyclerViewGuardian)
    RecyclerView recyclerViewGaurdian;

    /**
     * Rebuilt on each populateStudentDetails call. The same list instance is handed to
     * GuardianDataAdapter.
     */
    ArrayList<AdminStudentModel.AdminStudentData.GuardianData> guardians;

    /**
     * Set from the "TYPE" extra and compared case-insensitively against "STUDENT_LIST" and
     * "ADMIN_STUDENT_DETAILS". Any other value leaves the layout's default visibilities and image.
     */
    private String screenType;

    /**
     * Stays null when the "DATA" extra is absent or empty. populateStudentDetails then leaves
     * every field with its layout text.
     */
    AdminStudentModel.AdminStudentData studentData;

    private String studentJson;
    /**
     * False at start, matching the collapsed state that setupViews sets up. onMoreClick flips it
     * after each toggle.
     */
    private boolean isMoreExpanded;

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before anything touches them, and the extras must be
        // read before parsing. hideMoreForTeacher runs last so it overrides the VISIBLE that
        // setupViews gives btnMore on the admin screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        parseStudentData();
        setupViews();
        populateStudentDetails();
        setupDashboardGrid();
        hideMoreForTeacher();
    }

    /**
     * A null or empty "UserType" preference leaves the button as setupViews left it. A value of
     * "teacher", in any case, removes the button, so that user never reaches the module grid.
     */
    private void hideMoreForTeacher() {
        String userType = PreferenceService.getInstance().getString("UserType");
        if (userType != null && !userType.isEmpty()) {
            if (userType.equalsIgnoreCase("teacher")) {
                btnMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Collects every dashboard item from the student, teacher and admin lists, in that order, and
     * keeps only those whose app id is in the whitelist below. Nothing removes repeats, so an id
     * present in two lists shows twice.
     */
    private void setupDashboardGrid() {
        List<DashboardItem> itemList = new ArrayList<>();

        List<DashboardItem> unfilteredItems = new ArrayList<>();
        unfilteredItems.addAll(AppUtil.getStudentDashboardItems(this));
        unfilteredItems.addAll(AppUtil.getTeacherDashboardItems(this));
        unfilteredItems.addAll(AppUtil.getAdminDashboardItems(this));

        // Only the modules that can be opened for a single student are shown
        for (DashboardItem dashboardItem : unfilteredItems) {
            // Each id kept here needs a matching case in onItemClick. An id kept here without one
            // maps to code -1, and tapping it does nothing.
            switch (dashboardItem.getAppId()) {
                case "achievements":
                case "event_calender":
                case "communication":
                case "homework":
                case "fee":
                case "library":
                case "attender":
                case "transport":
                case "remarks":
                case "results":
                case "teacher_leaves":
                case "attendance":
                case "admin_visitors":
                    itemList.add(dashboardItem);
                    break;
            }
        }
        LogUtils.logInfo("", ":::: Grid Item Size: " + itemList.size());
        // With zero kept items, the no-data text replaces the grid.
        tv_noData.setVisibility(itemList.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(itemList.size() > 0 ? View.VISIBLE : View.GONE);

        GridLayoutManager glm = new GridLayoutManager(this,3);
        // The activity is passed in so that taps on grid cells come back through onItemClick.
        DashboardAdapter adapter = new DashboardAdapter(itemList, this);
        adapter.setViewMode(0);
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A missing extra leaves its field null. Nothing here validates the values.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("DATA")) {
            studentJson = intent.getStringExtra("DATA");
        }
        if (intent.hasExtra("TYPE")) {
            screenType = intent.getStringExtra("TYPE");
        }
    }
    /**
     * Returns the first whitespace-separated token, or "***" for null, empty or "***" input. For
     * example, "Mr. A B" gives "Mr.". Input with leading whitespace gives an empty first token,
     * because split produces an empty leading element.
     */
    public static String getFirstWord(String text) {
        if(!TextUtils.isEmpty(text) && !text.equals("***")){
            String[] strings = text.split("\\s+");
            String firstWord = text.split("\\s+")[0];
            return firstWord;}
        return "***";
    }

    /**
     * Does nothing when studentData is null. Otherwise each text field shows its value or a
     * not-available string, and non-empty phone numbers become tappable dial links. Guardians,
     * class, address, photo, parent names and the correspondence address are handled in turn.
     */
    private void populateStudentDetails() {
        if (studentData != null) {
            String enrollmentNo = studentData.getEnrollmentNo();
            final String mobileNo = studentData.getMobileNo();
            String name = studentData.getName();
            String mothersName = studentData.getMotherName();
            final String mothersMobile = studentData.getMotherPhone();
            final String mothersEmail = studentData.getMotherEmailId();
            final String fatherEmail = studentData.getFatherEmailId();
            String fatherName = studentData.getFatherName();
            final String fatherMobile = studentData.getFatherPhone();
            String imagePath = studentData.getImage();
            String address = studentData.getAddress();
           String city = studentData.getCity();
            String pincode = studentData.getPinCode();
            String state = studentData.getState();
            String country = studentData.getCountry();
            String correspondenceAddressUDF = studentData.getCorrespondenceAddressUdf();
            String houseName = studentData.getHouseName();
            String dob = studentData.getDob();
         String correspondenceadd = "",correspondencecity = "",correspondencepincode = "",correspondencestate = "",correspondencecountry = "";
            // A fresh list is assigned, so the adapter created below holds this exact instance.
            guardians = new ArrayList<>();
            guardians.clear();
            // Hides the guardian section when the contact array is null or empty. In that case no
            // adapter is attached.
            if (studentData.getStudentContactArray()!=null && !studentData.getStudentContactArray().isEmpty()) {
                guardians.addAll(studentData.getStudentContactArray());
                if (guardians != null && guardians.size() > 0) {
                    GuardianDataAdapter adapter = new GuardianDataAdapter(StudentDetailsActivity.this, guardians);
                    recyclerViewGaurdian.setLayoutManager(new LinearLayoutManager(StudentDetailsActivity.this));
                    recyclerViewGaurdian.setAdapter(adapter);
                } else {
                    rl_guardian.setVisibility(View.GONE);
                }
            } else {
                rl_guardian.setVisibility(View.GONE);
            }
            String className = studentData.getClassName();
            String sectionData = studentData.getSectionName();

            // Computed from the raw names before the title prefixes are added further down. For an
            // empty name the result is "***", which never matches a title.
            String fthrFirstWord = getFirstWord(fatherName);
            String mothrFirstWord = getFirstWord(mothersName);

            String rollNo = studentData.getStudentRollNo();
            String bloodGrpNm = studentData.getBloodGroupName();
            String doa = studentData.getDateOfAdmission();

            // Null or zero-length values fall back to R.string.na. The name, admission number and
            // phone number below use R.string.n_a instead.
            tv_rollNoVal.setText(rollNo==null || rollNo.length()<=0?getString(R.string.na):rollNo);
            tv_bloodGrpVal.setText(bloodGrpNm==null || bloodGrpNm.length()<=0?getString(R.string.na):bloodGrpNm);
            tv_doaVal.setText(doa==null || doa.length()<=0?getString(R.string.na):doa);
            tv_dobVal.setText(dob==null || dob.length()<=0?getString(R.string.na):dob);
            tv_houseVal.setText(houseName==null || houseName.length()<=0?getString(R.string.na):houseName);

            if (name!=null && !TextUtils.isEmpty(name))
                tv_nameTextView.setText(name);
            else
                tv_nameTextView.setText(getString(R.string.n_a));

            if (enrollmentNo!=null && !TextUtils.isEmpty(enrollmentNo))
                tv_admsnNoVal.setText(enrollmentNo);
            else
                tv_admsnNoVal.setText(getString(R.string.n_a));

            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // The primary colour marks the number as tappable.
            if (mobileNo!=null && !TextUtils.isEmpty(mobileNo)) {
                tv_mobilNoVal.setText(mobileNo);
                tv_mobilNoVal.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.colorPrimary, null));
                tv_mobilNoVal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + mobileNo));
                        startActivity(intent);
                    }
                });
            }

            else
                tv_mobilNoVal.setText(getString(R.string.n_a));

            // The section is only appended when a class name is present
            className = (className !=null && className.length()>0)?className:"";
            // Worked example: class "5" with section "A" gives "5-A". Class "5" with no section
            // stays "5". An empty class with section "A" becomes "" and then falls back to
            // R.string.na.
            className = className +((className.length()>0 && sectionData !=null && sectionData.length()>0)?("-"+ sectionData): "");
            className = className.length()<=0?getString(R.string.na):className;

            tv_classData.setText(className);

            // Each non-empty part gets a trailing comma, and the parts are joined as address,
            // city, state, country, pincode. For example, address "12 Main Rd" and city "X" with
            // the rest empty gives "12 Main Rd,X,", trailing comma included.
            address = (address != null && address.length()>0)?(address+","):"";
            city = city != null && city.length()>0 ? (city+","):"";
            state = state != null && state.length()>0 ? (state+","):"";
            country = country != null && country.length()>0 ? (country+","):"";
            pincode = pincode != null && pincode.length()>0 ? (pincode+","):"";

            String adderss = address+city+state+country+pincode;
            // Every part empty joins to "", which shows R.string.na.
            tv_addressData.setText(TextUtils.isEmpty(adderss) ? getString(R.string.na) : adderss);

            // The student list takes the photo from getImage, while the admin screen uses
            // getImagePath. Glide shows blank_user while the image loads. Other screen types leave
            // the image as the layout set it.
            if (screenType.equalsIgnoreCase("STUDENT_LIST")) {
                if (!TextUtils.isEmpty(imagePath)) {
                    iv_stuImgDetail.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null));
                    Glide.with(this)
                            .setDefaultRequestOptions(options)
                            .load(imagePath)
                            .into(iv_stuImgDetail);
                } else
                    iv_stuImgDetail.setImageResource(R.drawable.blank_user);
            } else if (screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                imagePath = studentData.getImagePath();
                if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
                    iv_stuImgDetail.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null));
                    Glide.with(this)
                            .setDefaultRequestOptions(options)
                            .load(imagePath)
                            .into(iv_stuImgDetail);
                } else
                    iv_stuImgDetail.setImageResource(R.drawable.blank_user);
            }
            // A father's name whose first word is "Mr" or "Mr." in any case is shown unchanged.
            // Otherwise "Mr. " is prefixed, so "A B" shows "Mr. A B". An empty name shows
            // R.string.n_a.
            if(fthrFirstWord.equalsIgnoreCase("MR.")||fthrFirstWord.equalsIgnoreCase("Mr"))
            {
                tv_fatherName.setText(fatherName);
            }else {
         fatherName = TextUtils.isEmpty(fatherName) ? getString(R.string.n_a) : "Mr. "+fatherName;
                tv_fatherName.setText(fatherName);
            }

            // Same rule as for the father, using "Mrs"/"Mrs." and the "Mrs. " prefix.
            if(mothrFirstWord.equalsIgnoreCase("MRS.")||mothrFirstWord.equalsIgnoreCase("Mrs"))
            {
                tv_motherName.setText(mothersName);
            }else {
                mothersName = TextUtils.isEmpty(mothersName) ? getString(R.string.n_a) : "Mrs. "+mothersName;
                tv_motherName.setText(mothersName);
            }



            // Parents' numbers get the same dial-link treatment as the student's number.
            if (mothersMobile!=null && !TextUtils.isEmpty(mothersMobile)) {

                tv_motherMob.setText(mothersMobile);

                tv_motherMob.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorPrimary,null));
                tv_motherMob.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+mothersMobile));
                        startActivity(intent);
                    }
                });
            } else
                tv_motherMob.setText(getString(R.string.n_a));

            if (fatherMobile!=null && !TextUtils.isEmpty(fatherMobile)) {

                tv_fatherMob.setText(fatherMobile);

                tv_fatherMob.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorPrimary,null));
                tv_fatherMob.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+fatherMobile));
                        startActivity(intent);

                    }
                });
            } else
                tv_fatherMob.setText(getString(R.string.n_a));


            // Emails are shown as plain text and get no click action.
            if (mothersEmail!=null && !TextUtils.isEmpty(mothersEmail))
                tv_motherEmail.setText(mothersEmail);
            else
                tv_motherEmail.setText(getString(R.string.n_a));

            if (fatherEmail!=null && !TextUtils.isEmpty(fatherEmail))
                tv_fatherEmail.setText(fatherEmail);
            else
                tv_fatherEmail.setText(getString(R.string.n_a));
            // The correspondence address arrives as a JSON object string with the keys address,
            // city, pincode, state and country. When it is null, the correspondence field keeps
            // its layout text.
            if (correspondenceAddressUDF!=null){
                try {
                    if (!correspondenceAddressUDF.isEmpty()){

                        JSONObject jsonObject = new JSONObject(correspondenceAddressUDF);
                        // optString returns "" for a missing key, so absent parts drop out of the
                        // join below.
                        correspondenceadd = jsonObject.optString("address");
                        correspondencecity = jsonObject.optString("city");
                        correspondencepincode = jsonObject.optString("pincode");
                        correspondencestate = jsonObject.optString("state");
                        correspondencecountry = jsonObject.optString("country");
                    }

                } catch (JSONException e) {
                    // On a parse failure the parts stay "", and the field ends up showing an empty
                    // string rather than a fallback.
                    e.printStackTrace();
                }


                // Joined with the same trailing-comma rule and part order as the main address,
                // pincode last.
                correspondenceadd = (correspondenceadd != null && correspondenceadd.length()>0)?(correspondenceadd+","):"";
                correspondencecity = correspondencecity != null && correspondencecity.length()>0 ? (correspondencecity+","):"";
                correspondencestate = correspondencestate != null && correspondencestate.length()>0 ? (correspondencestate+","):"";
                correspondencecountry = correspondencecountry != null && correspondencecountry.length()>0 ? (correspondencecountry+","):"";
                correspondencepincode = correspondencepincode != null && correspondencepincode.length()>0 ? (correspondencepincode+","):"";

                String correspondanceAddress = correspondenceadd+correspondencecity+correspondencestate+correspondencecountry+correspondencepincode;
                tv_corrs_addressData.setText(correspondanceAddress);
            }
        }
    }

    /**
     * Applies the regular narrow font to values and the bold narrow font to headings, then sets
     * the panel visibilities. It reads screenType, so it must run after readIntentExtras.
     */
    private void setupViews() {
        AppUtil.setNarrowRegularFontAlt(tv_classData, this);
        AppUtil.setNarrowRegularFontAlt(tv_addressData, this);
        AppUtil.setNarrowRegularFontAlt(tv_corrs_addressData, this);
        AppUtil.setNarrowRegularFontAlt(tv_admsnNoVal, this);
        AppUtil.setNarrowRegularFontAlt(tv_mobilNoVal, this);
        AppUtil.setNarrowRegularFontAlt(tv_admsnNoVal, this);
        AppUtil.setNarrowRegularFontAlt(tv_mobilNoVal, this);
        AppUtil.setNarrowRegularFontAlt(tv_motherName, this);
        AppUtil.setNarrowRegularFontAlt(tv_motherMob, this);
        AppUtil.setNarrowRegularFontAlt(tv_motherMobTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_motherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_fatherMob, this);
        AppUtil.setNarrowRegularFontAlt(tv_fatherMobTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_fatherName, this);
        AppUtil.setNarrowRegularFontAlt(tv_fatherTxt, this);
        AppUtil.setNarrowRegularFontAlt(tv_fatherEmail, this);
        AppUtil.setNarrowRegularFontAlt(tv_FatherEmailText, this);
        AppUtil.setNarrowRegularFontAlt(tv_motherEmailText, this);
        AppUtil.setNarrowRegularFontAlt(tv_motherEmail, this);

        AppUtil.setNarrowRegularFontAlt(tv_rollNoVal, this);
        AppUtil.setNarrowRegularFontAlt(tv_bloodGrpVal, this);
        AppUtil.setNarrowRegularFontAlt(tv_doaVal, this);
        AppUtil.setNarrowRegularFontAlt(tv_dobVal, this);
        AppUtil.setNarrowRegularFontAlt(tv_houseVal, this);
        AppUtil.setNarrowBoldFont(tv_nameTextView, this);
        AppUtil.setNarrowBoldFont(tv_admsnNo, this);
        AppUtil.setNarrowBoldFont(tv_mobilNo, this);
        AppUtil.setNarrowBoldFont(tv_familyDetail, this);
        AppUtil.setNarrowBoldFont(tv_guardianDetail, this);
        AppUtil.setNarrowBoldFont(btnMore, this);
        AppUtil.setNarrowBoldFont(tv_address, this);
        AppUtil.setNarrowBoldFont(tv_corrs_address, this);
        AppUtil.setNarrowBoldFont(tv_class, this);
        AppUtil.setNarrowBoldFont(tv_noData, this);

        AppUtil.setNarrowBoldFont(tv_rollNo, this);
        AppUtil.setNarrowBoldFont(tv_bloodGrp, this);
        AppUtil.setNarrowBoldFont(tv_doa, this);
        AppUtil.setNarrowBoldFont(tv_dob, this);
        AppUtil.setNarrowBoldFont(tv_house, this);

        // Starts collapsed: profile visible, grid panel hidden, matching isMoreExpanded being
        // false.
        llStudentInfo.setVisibility(View.VISIBLE);
        ll_main.setVisibility(View.GONE);

        // The admin screen shows class, address and the More button, while the student list hides
        // all three.
        if (screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            rlClass.setVisibility(View.VISIBLE);
            llAddressAndButton.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
        } else if (screenType.equalsIgnoreCase("STUDENT_LIST")) {
            rlClass.setVisibility(View.GONE);
            llAddressAndButton.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }
    }

    /**
     * When collapsed, shows the grid panel, hides the profile, relabels the button to back and
     * animates the grid in. When expanded, it does the reverse with the out animation. The flag
     * flips only at the end, so each branch tests the state before the click.
     */
    @OnClick(R.id.btnMore)
    void onMoreClick() {
        if (!isMoreExpanded) {
            ll_main.setVisibility(View.VISIBLE);
            llStudentInfo.setVisibility(View.GONE);
            btnMore.setText(R.string.back);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left_in_login );
            recyclerView.setAnimation(hyperspaceJumpAnimation);
        } else {
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left_out_login );
            recyclerView.setAnimation(hyperspaceJumpAnimation);
            ll_main.setVisibility(View.GONE);
            llStudentInfo.setVisibility(View.VISIBLE);
            btnMore.setText(R.string.more);
        }
        isMoreExpanded = !isMoreExpanded;
    }

    /**
     * Converts the tapped item's app id into a numeric code, then builds the target Intent and an
     * AdminStudentDetailsData holding just the studentData ids that case copies. For example,
     * "results" gives code 11, which copies profile, academic year, class, section and student ids
     * and opens ResultActivity.
     */
    @Override
    public void onItemClick(Object key, Object item) {
        String where = (String) key;
        DashboardItem clicked = (DashboardItem) item;
        int code = -1;
        switch (where) {
            case "attendance":
                code = 0;
                break;
            case "attender":
                code = 2;
                break;
            case "fee":
                code = 3;
                break;
            case "remarks":
                code = 4;
                break;
            case "library":
                code = 1;
                break;

            case "event_calender":
                code = 5;
                break;
            case "homework":
                code = 6;
                break;
            case "communication":
                code = 7;
                break;
            case "transport":
                code = 8;
                break;
            case "teacher_leaves":
                code = 9;
                break;

            case "achievements":
                code = 10;
                break;
            case "results":
                code = 11;
                break;
            case "admin_visitors":
                code = 12;
                break;
        }
        // Stays null for an unmatched code (-1), so the launch block at the end is skipped.
        Intent intent = null;
        AdminStudentDetailsData data = null;
        switch (code) {
            case 12: // Visitors
                data = new AdminStudentDetailsData();
                data.setStudentProfileId(studentData.getStudentProfileId());
                intent = new Intent(this, AdminVisitorActivity.class);
                break;
            case 11: // Results
                data = new AdminStudentDetailsData();
                data.setStudentProfileId(studentData.getStudentProfileId());
                data.setAcademicYearId(studentData.getAcademicYearId());
                data.setClassId(studentData.getClassId());
                data.setSectionId(studentData.getSectionId());
                data.setStudentId(studentData.getStudentId());
                intent = new Intent(this, ResultActivity.class);
                break;
            case 10: // Achievements
                data = new AdminStudentDetailsData();
                data.setStudentProfileId(studentData.getStudentProfileId());
                intent = new Intent(this, AchievementActivity.class);
                break;
            case 9: // Teacher and Student Leaves
                data = new AdminStudentDetailsData();
                data.setStudentProfileId(studentData.getStudentProfileId());
                data.setAcademicYearId(studentData.getAcademicYearId());
                intent = new Intent(this, TeacherAndStudentLeaveActivity.class);
                break;
            case 8: // Transport
                data = new AdminStudentDetailsData();
                data.setStudentProfileId(studentData.getStudentProfileId());
                intent = new Intent(this, TransportDetailActivity.class);
                break;
            // Communication also stores "adminType" in preferences and starts its activity here.
            // Its early return skips the shared launch block, though the extras it sets are the
            // same.
            case 7: // Announcements - communication
                data = new AdminStudentDetailsData();
                data.setStudentId(studentData.getStudentId());
                intent = new Intent(this, CommunicationInboxActivity.class);
                PreferenceService.getInstance().putString("adminType", "ADMIN_STUDENT_DETAILS");
                intent.putExtra("TYPE", "ADMIN_STUDENT_DETAILS");
                intent.putExtra("DATA", data);
                startActivity(intent);
                return;
            case 6: // Homework
                data = new AdminStudentDetailsData();
                data.setClassId(studentData.getClassId());
                data.setSectionId(studentData.getSectionId());
                data.setAcademicYearId(studentData.getAcademicYearId());
                intent = new Intent(this, HomeworkActivity.class);
                break;
            case 5: // Events
                data = new AdminStudentDetailsData();
                data.setClassId(studentData.getClassId());
                data.setSectionId(studentData.getSectionId());
                intent = new Intent(this, CalendarActivity.class);
                break;
            case 4: // Remarks
                data = new AdminStudentDetailsData();
                data.setStudentProfileId(studentData.getStudentProfileId());
                intent = new Intent(this, RemarkActivity.class);
                break;
            case 3: // Student fees
                data = new AdminStudentDetailsData();
                data.setAcademicYearId(studentData.getAcademicYearId());
                data.setStudentProfileId(studentData.getStudentProfileId());
                data.setSectionId(studentData.getSectionId());
                data.setStudentId(studentData.getStudentId());
                intent = new Intent(this, StudentFeeActivity.class);
                break;
            case 2: // Attender
                data = new AdminStudentDetailsData();
                data.setStudentProfileId(studentData.getStudentProfileId());
                // Also stores the profile id as an int under "StudentProfileId". Integer.parseInt
                // needs a decimal integer string and throws NumberFormatException for anything
                // else.
                PreferenceService.getInstance().putInt("StudentProfileId", Integer.parseInt(studentData.getStudentProfileId()));
                intent = new Intent(this, AttenderActivity.class);
                break;
            case 1: // Library
                data = new AdminStudentDetailsData();
                data.setStudentId(studentData.getStudentId());
                intent = new Intent(this, LibraryInfoActivity.class);
                break;
            case 0: // Attendance
                data = new AdminStudentDetailsData();
                data.setStudentId(studentData.getStudentId());
                intent = new Intent(this, MyAttendanceActivity.class);
                break;
            default:
                break;
        }
        // Shared launch for every case but communication. The data object goes out through
        // putExtra under "DATA", with TYPE fixed to "ADMIN_STUDENT_DETAILS".
        if (intent != null) {
            intent.putExtra("TYPE", "ADMIN_STUDENT_DETAILS");
            intent.putExtra("DATA", data);
            startActivity(intent);
        }
    }

    /**
     * Long presses on grid items are ignored.
     */
    @Override
    public void onItemLongClick(Object key, Object item) {

    }


    /**
     * Gson maps the JSON fields onto AdminStudentData. A null or empty string leaves studentData
     * null, and later steps check for that.
     */
    public void parseStudentData() {
        if (studentJson != null && !TextUtils.isEmpty(studentJson)) {
            Gson gson = new Gson();
            studentData = gson.fromJson(studentJson, AdminStudentModel.AdminStudentData.class);
        }
    }
    /**
     * The toolbar home/up button closes this screen. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Inner, non-static class, so it can call the activity's getString for fallback text. It shows
     * one row per guardian in the list it was given.
     */
    public class GuardianDataAdapter extends RecyclerView.Adapter<GuardianDataAdapter.ViewHolder> {
        private List<AdminStudentModel.AdminStudentData.GuardianData> guardians;

        /**
         * Cast to Activity for the font helper, so it must be an Activity instance. This activity
         * passes itself.
         */
        private Context context;

        public GuardianDataAdapter(Context context, List<AdminStudentModel.AdminStudentData.GuardianData> guardians) {
            this.context = context;
            this.guardians = guardians;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // while leaving attachment to RecyclerView.
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.adapter_guardian, parent, false);
            return new ViewHolder(view);
        }

        @RequiresApi
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // The row is chosen from holder.getAdapterPosition() rather than the position
            // argument.
            bindGuardian(holder);

        }

        @Override
        public int getItemCount() {

            // One row per list entry. The list is never null here, since the activity builds it
            // before creating the adapter.
            return guardians.size();
        }

        /**
         * Holds one guardian row. The *Txt views get values and the others are labels, and fonts
         * are applied once per holder, not on every bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_guardianNameTxt)

            TextView tv_guardianNameTxt;
            @BindView(R.id.tv_guardianAddress)


            TextView tv_guardianAddress;
            @BindView(R.id.tv_guardianAddressTxt)

            TextView tv_guardianAddressTxt;

            @BindView(R.id.tv_guardianName)

            TextView tv_guardianName;
            @BindView(R.id.tv_guardianEmailTxt)
            TextView tv_guardianEmailTxt;

            @BindView(R.id.tv_guardianMobileTxt)
            TextView tv_guardianMobileTxt;

            @BindView(R.id.tv_guardianRelationTxt)
            TextView tv_guardianRelationTxt;

            @BindView(R.id.tv_guardianRelation)
            TextView tv_guardianRelation;
            @BindView(R.id.tv_guardianMobile)
            TextView tv_guardianMobile;
            @BindView(R.id.tv_guardianEmail)
            TextView tv_guardianEmail;

            private View itemView;


            ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                ButterKnife.bind(this, itemView);
                // Every label and value view gets the regular narrow font. The context cast relies
                // on the adapter being built with an Activity.
                AppUtil.setNarrowRegularFontAlt(tv_guardianEmail, (Activity) context);


                AppUtil.setNarrowRegularFontAlt(tv_guardianAddress, (Activity) context);

                AppUtil.setNarrowRegularFontAlt(tv_guardianMobile, (Activity) context);

                AppUtil.setNarrowRegularFontAlt(tv_guardianName, (Activity) context);

                AppUtil.setNarrowRegularFontAlt(tv_guardianRelation, (Activity) context);

                AppUtil.setNarrowRegularFontAlt(tv_guardianEmailTxt, (Activity) context);
                AppUtil.setNarrowRegularFontAlt(tv_guardianAddressTxt, (Activity) context);
                AppUtil.setNarrowRegularFontAlt(tv_guardianMobileTxt, (Activity) context);
                AppUtil.setNarrowRegularFontAlt(tv_guardianNameTxt, (Activity) context);
                AppUtil.setNarrowRegularFontAlt(tv_guardianRelationTxt, (Activity) context);
            }
        }


        /**
         * Reads the guardian at the holder's current position and fills the five value views. Each
         * null or empty field falls back to R.string.n_a, so a guardian with no relation shows the
         * n_a text in the relation row. Label views keep their layout text.
         */
        private void bindGuardian(ViewHolder holder) {

            AdminStudentModel.AdminStudentData.GuardianData guardian = guardians.get(holder.getAdapterPosition());
            String nameStr = guardian.getName();
            String emailStr = guardian.getEmailId();
            String mobileStr = guardian.getMobileNo();
            String addressStr = guardian.getAddress();
            String guardianRelation = guardian.getRelation();

            nameStr = (nameStr == null || nameStr.isEmpty()) ? getString(R.string.n_a) : nameStr;
            holder.tv_guardianNameTxt.setText(nameStr);

            emailStr = (emailStr == null || emailStr.isEmpty()) ? getString(R.string.n_a) : emailStr;
            holder.tv_guardianEmailTxt.setText(emailStr);

            mobileStr = (mobileStr == null || mobileStr.isEmpty()) ? getString(R.string.n_a) : mobileStr;
            holder.tv_guardianMobileTxt.setText(mobileStr);

            addressStr = (addressStr == null || addressStr.isEmpty()) ? getString(R.string.n_a) : addressStr;
            holder.tv_guardianAddressTxt.setText(addressStr);

            guardianRelation = (guardianRelation == null || guardianRelation.isEmpty()) ? getString(R.string.n_a) : guardianRelation;
            holder.tv_guardianRelationTxt.setText(guardianRelation);


        }


    }







}
