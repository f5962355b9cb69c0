/*
 * Builds the home screen for a signed-in user: a three-column grid of feature tiles chosen by the
 * stored user role, a profile header, a fee-due notice for students and parents, and a trip-start
 * panel for transport staff. Local database results come back through onDataLoaded, which picks a
 * branch by the class of the first list element and fills fields that later taps read, such as
 * school links, transport URLs and academic ids. openDashboardItem turns a tile tag into a numeric
 * mode and the mode into a screen, a web link, a dialog or a network lookup. Attendance choosers,
 * group-wise data loading and the group-wise dialog run as one ordered chain over shared name
 * lists.
 */
package com.belbevo.lfgos.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.AchievementActivity;
import com.belbevo.lfgos.activities.AchievementStaffActivity;
import com.belbevo.lfgos.activities.AdminAdmissionActivity;
import com.belbevo.lfgos.activities.AdminFeeActivity;
import com.belbevo.lfgos.activities.AdminLeaveRecordsActivity;
import com.belbevo.lfgos.activities.AdminLoginInfoActivity;
import com.belbevo.lfgos.activities.AdminStaffDetailsFormActivity;
import com.belbevo.lfgos.activities.AdminStudentAttendanceActivity;
import com.belbevo.lfgos.activities.AdminStudentDetailsActivity;
import com.belbevo.lfgos.activities.AdminTimeTableActivity;
import com.belbevo.lfgos.activities.AdminVisitorActivity;
import com.belbevo.lfgos.activities.AlumniJobActivity;
import com.belbevo.lfgos.activities.AlumniProfileActivity;
import com.belbevo.lfgos.activities.AttendanceActivity;
import com.belbevo.lfgos.activities.AttenderActivity;
import com.belbevo.lfgos.activities.BaseNavigationActivity;
import com.belbevo.lfgos.activities.BaseNavigationTransportActivity;
import com.belbevo.lfgos.activities.BirthdayActivity;
import com.belbevo.lfgos.activities.BusAttendanceActivity;
import com.belbevo.lfgos.activities.CalendarActivity;
import com.belbevo.lfgos.activities.CircularActivity;
import com.belbevo.lfgos.activities.CommunicationInboxActivity;
import com.belbevo.lfgos.activities.ComplaintActivity;
import com.belbevo.lfgos.activities.ConsentFormActivity;
import com.belbevo.lfgos.activities.DownloadsActivity;
import com.belbevo.lfgos.activities.EConnectActivity;
import com.belbevo.lfgos.activities.EventDataActivity;
import com.belbevo.lfgos.activities.FeedbackActivity;
import com.belbevo.lfgos.activities.HomeworkActivity;
import com.belbevo.lfgos.activities.HomeworkAdminActivity;
import com.belbevo.lfgos.activities.HostelManagementActivity;
import com.belbevo.lfgos.activities.ImageGalleryActivity;
import com.belbevo.lfgos.activities.ImprestAccountActivity;
import com.belbevo.lfgos.activities.InfirmaryVisitsActivity;
import com.belbevo.lfgos.activities.InspectionActivity;
import com.belbevo.lfgos.activities.InspectionAdminActivity;
import com.belbevo.lfgos.activities.LibraryInfoActivity;
import com.belbevo.lfgos.activities.MealMenuActivity;
import com.belbevo.lfgos.activities.MeetingRemarkActivity;
import com.belbevo.lfgos.activities.MyAttendanceActivity;
import com.belbevo.lfgos.activities.MyBatchmatesActivity;
import com.belbevo.lfgos.activities.MyDayActivity;
import com.belbevo.lfgos.activities.MyStudentActivity;
import com.belbevo.lfgos.activities.NewsActivity;
import com.belbevo.lfgos.activities.OnlineFeePaymentActivity;
import com.belbevo.lfgos.activities.OtherReportsActivity;
import com.belbevo.lfgos.activities.PerformanceActivity;
import com.belbevo.lfgos.activities.ProfileActivity;
import com.belbevo.lfgos.activities.QuizResultActivity;
import com.belbevo.lfgos.activities.RFIDAttendanceActivity;
import com.belbevo.lfgos.activities.RemarkActivity;
import com.belbevo.lfgos.activities.ResultActivity;
import com.belbevo.lfgos.activities.SalesItemActivity;
import com.belbevo.lfgos.activities.SchoolAddNewsCircularActivity;
import com.belbevo.lfgos.activities.SchoolImageAndAchievementActivity;
import com.belbevo.lfgos.activities.SchoolMailsActivity;
import com.belbevo.lfgos.activities.SendSmsActivity;
import com.belbevo.lfgos.activities.SpeechToTextActivity;
import com.belbevo.lfgos.activities.StaffAttendanceActivity;
import com.belbevo.lfgos.activities.StudentFeeActivity;
import com.belbevo.lfgos.activities.StudentInfoActivity;
import com.belbevo.lfgos.activities.StudentLeaveActivity;
import com.belbevo.lfgos.activities.StudentTimeTableActivity;
import com.belbevo.lfgos.activities.SyllabusActivity;
import com.belbevo.lfgos.activities.TaskActivity;
import com.belbevo.lfgos.activities.TeacherAndStudentLeaveActivity;
import com.belbevo.lfgos.activities.TeacherAttendanceActivity;
import com.belbevo.lfgos.activities.TeacherLeaveActivity;
import com.belbevo.lfgos.activities.TeacherTimeTableActivity;
import com.belbevo.lfgos.activities.TransportDetailActivity;
import com.belbevo.lfgos.activities.VehicleTrackingActivity;
import com.belbevo.lfgos.activities.VehicleTrackingAdminActivity;
import com.belbevo.lfgos.activities.ViewImagesActivity;
import com.belbevo.lfgos.adapters.DashboardAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.discussion_module.activities.DiscussionActivity;
import com.belbevo.lfgos.domains.GroupWiseAttendance;
import com.belbevo.lfgos.domains.ImageGalleryGridDomain;
import com.belbevo.lfgos.domains.SchoolDetail;
import com.belbevo.lfgos.domains.TranportVehicleRouteData;
import com.belbevo.lfgos.domains.VehicleTracking;
import com.belbevo.lfgos.domains.tables.CircularModel;
import com.belbevo.lfgos.domains.tables.DashboardItem;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.domains.tables.ImageGalleryGroup;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.domains.tables.Transport;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.activites.EContentTeacherClassActivity;
import com.belbevo.lfgos.elearning_module.activites.ELearningSubjectsActivity;
import com.belbevo.lfgos.elearning_module.activites.ELearningTeacherClassActivity;
import com.belbevo.lfgos.elearning_module.activites.QuizSubjectsActivity;
import com.belbevo.lfgos.elearning_module.activites.QuizTeacherActivity;
import com.belbevo.lfgos.gps.FusedLocationProviderNew;
import com.belbevo.lfgos.gps.GPSTracker;
import com.belbevo.lfgos.services.AttendanceService;
import com.belbevo.lfgos.services.CircularService;
import com.belbevo.lfgos.services.ImageGalleryService;
import com.belbevo.lfgos.services.VehicleTrackingService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.BadgeCounterAsync;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.belbevo.lfgos.utils.calender.MyCalendar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This will hold all of the dashboard items running on a single grid view. Icon + Text
 * It has services which will update and add dashboard items.
 */

public class DashboardFragment extends BaseFragment implements DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    /**
     * Log tag built from the class's simple name; setupDashboardItems uses it when it logs the
     * chosen tile list as JSON.
     */
    private static final String TAG = DashboardFragment.class.getSimpleName();

    @BindView(R.id.iv_userImage)
    ImageView iv_userImage;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    @BindView(R.id.tv_userName)
    TextView tv_userName;

    /**
     * Panel that holds the vehicle and route spinners, the pickup/drop radio group and the
     * start-trip button. setupDashboardItems makes it visible only when the role maps to mode 5
     * (transport_incharge).
     */
    @BindView(R.id.rl_container_transport)
    RelativeLayout rl_container_transport;

    @BindView(R.id.tvRouteName)
    TextView tvRouteName;

    @BindView(R.id.tvVehicleName)
    TextView tvVehicleName;

    /**
     * Route spinner. Its positions match indexes in rootRoutes because loadBusRoute builds
     * rootNumbers in list order, and the selection listener in setupListeners depends on that
     * match.
     */
    @BindView(R.id.spn_root_no)
    Spinner spn_root_no;

    /**
     * Vehicle spinner. Its positions match indexes in vehicleRoutes in the same way, so position i
     * selects vehicleRoutes.get(i).
     */
    @BindView(R.id.spn_vehicle_name)
    Spinner spn_vehicle_name;

    @BindView(R.id.radioPickup)
    RadioButton radioPickup;

    @BindView(R.id.radioDrop)
    RadioButton radioDrop;

    @BindView(R.id.btn_startTrip)
    Button btn_startTrip;

    /**
     * Radio group whose checked button sets pickupDrop to "1" or "2" through the listener added in
     * setupListeners.
     */
    @BindView(R.id.rg_radioDestination)
    RadioGroup rg_radioDestination;

    /**
     * Tile grid. It is INVISIBLE for transport staff, GONE while a student or parent has fees
     * pending, and switches between grid and list through setLayoutMode.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView ;
    /**
     * At most one live location provider. startLocationNavigation stops any earlier one before it
     * creates a new one, and onDestroy stops the last one, so location updates do not outlive the
     * fragment.
     */
    private FusedLocationProviderNew locationProvider;
    /**
     * Tiles on the grid. onCreate creates the list empty, setupDashboardItems swaps in the role's
     * list, and onDataLoaded and filterDashboardItems remove entries from it in place before the
     * adapter is told to redraw.
     */
    private List<DashboardItem> dashboardItems ;
    /**
     * Vehicle and route lists from the bus route response, together with the name arrays built
     * from them. Entry i of each name array comes from entry i of its list, which is what lets
     * spinner positions index back into the lists.
     */
    private ArrayList<TranportVehicleRouteData.RouteDetailData> vehicleRoutes ;
    private ArrayList<TranportVehicleRouteData.RouteDetailData> rootRoutes ;
    private String[] vehicleNames ;
    private String[] rootNumbers ;
    /**
     * Rows last picked in the vehicle and route spinners; their ids are copied into vehicleId and
     * routeId for startBusAttendance.
     */
    private TranportVehicleRouteData.RouteDetailData selectedVehicleRoute;
    private TranportVehicleRouteData.RouteDetailData selectedRootRoute;
    /**
     * School domain parsed from the stored "SelectedDomain" JSON in onCreate; its SchoolDetail
     * seeds the link fields before any database result arrives.
     */
    private Domain selectedDomain;
    /**
     * Latest circular request handed to Retrofit by loadCircularBadge, kept in a field apart from
     * the method's local variable of the same name.
     */
    private Call<CircularModel> circularCall;
    /**
     * Academic year, section and class ids come from the User branch of onDataLoaded, with the
     * role deciding which are set. loadCircularBadge sends them, and the group-wise submit stores
     * academicYearId.
     */
    private String academicYearId;
    private String sectionId;
    private String classId;
    /**
     * Teacher's class-section id as text. Mode 28 opens the student list only when this is
     * non-null, non-empty and not "0".
     */
    private String assignedClassId;
    /**
     * Name lists shown by the group-wise attendance dialog. showAttendanceOrSmsDialog recreates
     * them, loadAttendanceData appends to them, and loadSubjectAttendance refills subjectNames.
     * Their positions match the GroupWiseData lists declared further down.
     */
    private List<String> classNames ;
    private List<String> groupNames ;
    private List<String> periodNames ;
    private List<String> subjectNames ;
    private List<String> sectionNames ;
    /**
     * Adapter for the subject spinner. It is rebuilt on every subject response, so the spinner
     * always shows the latest class or section's subjects.
     */
    private CustomSpinnerAdapter subjectAdapter;
    private DashboardAdapter dashboardAdapter;
    private Context context;

    /**
     * Role string read from the "UserType" preference. Many methods call equalsIgnoreCase on it
     * directly, so setupDashboardItems or loadDashboardData must set it before any of them run.
     */
    private String userType;
    /**
     * School links and coordinates copied from SchoolDetail in onCreate and again when a Domain
     * list arrives. When one is null or empty, openDashboardItem falls back to a default page or a
     * toast.
     */
    private String youtubeUrl;
    private String originLongitude;
    private String originLatitude;
    /**
     * Starts as an empty string, not null, so openTrackingApp tests for a non-empty value to
     * decide whether a pickup tracking URL actually arrived from the Transport load.
     */
    private String pickupUrl = "";
    private String dropUrl;
    private String twitterUrl;
    private String webUrl;
    private String facebookUrl;
    private String instagramUrl;
    private String appBaseUrl;
    private String appPackageName;
    private String britannicaUrl;
    private String locationUrl;
    private String destLongitude;
    private String destLatitude;
    /**
     * Holder for the most recently built fee-payment or SMS intent. It is reassigned before each
     * use and read nowhere else.
     */
    Intent pendingIntent;
    /**
     * Ids of the chosen vehicle and route. The spinner listeners set them, and startBusAttendance
     * passes them as the "vehicleid" and "routeid" extras.
     */
    String routeId;
    String vehicleId;
    /**
     * Both point into the group-wise dialog that was built last, so loadSubjectAttendance and
     * validateAttendanceInput work on that dialog's spinner and date label.
     */
    private Spinner subjectSpinner;
    private TextView dateTextView;
    /**
     * Alumni gallery images and the viewer models built from them. galleryImages must be filled
     * before buildImageViewerModels iterates it.
     */
    private ArrayList<ViewImagesActivity.ImageViewPagerModel> imagePagerModels;
    private ArrayList<ImageGalleryGridDomain> galleryImages;

    /**
     * Guard that makes startLocationNavigation act on only the first location fix after each
     * start; later callbacks that arrive before the provider stops are ignored.
     */
    private boolean locationFetched = false;

    /**
     * Creates the fragment with no arguments bundle. All setup comes from preferences, the local
     * database and network calls.
     */
    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    /**
     * Static and shared across instances. onResume compares it with the simple class names of the
     * inbox, circular and news screens, then clears it, so each value triggers at most one
     * refresh.
     */
    public static String lastActivityName = "";

    /**
     * Fills the header name and avatar from preferences, then sets the avatar tap. A null name
     * shows as empty text. The image value can be a JSON object (teacher and transport roles), a
     * bare file key or a full URL, and it is turned into something Glide can load.
     */
    private void setupUserProfile() {
        //USER INFO
        String userName = PreferenceService.getInstance().getString("Name");
        String profileImage = PreferenceService.getInstance().getString("profile_image");
        tv_userName.setText(AppUtil.capitalizeWords((userName==null)?"":userName));
        // For these two roles the stored image is a JSON object, and only its servingUrl field is
        // used. If parsing fails, the JSONException is printed and the raw string is kept as the
        // image value.
        if(userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("transport_incharge")) {
            if(profileImage != null) {
                try {
                    if(profileImage.length() > 0) {
                        JSONObject object = new JSONObject(profileImage);
                        // optString returns an empty string when servingUrl is missing, which
                        // sends the flow into the placeholder branch below rather than loading a
                        // URL.
                        profileImage = object.optString("servingUrl");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Default avatar resource. A different drawable replaces it only when
        // ServerData.getInfoCode() returns 158.
        int placeholder = R.drawable.blank_user;
        if(ServerData.getInfoCode() == 158) {
            placeholder = R.drawable.desktop_icon;
        }
        RequestBuilder<Drawable> drawableRequestBuilder;
        // With no image, Glide loads the placeholder drawable itself with a circle crop, so the
        // header still shows a round default avatar instead of an empty view.
        if(profileImage == null || profileImage.length() <= 0) {
            // diskCacheStrategy is set twice on these options. The later DiskCacheStrategy.ALL
            // call replaces the earlier NONE, as with any repeated RequestOptions setter.
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);
            drawableRequestBuilder = Glide.with(this).applyDefaultRequestOptions(options)
                    .load(ResourcesCompat.getDrawable(getResources(), placeholder, null));
        }else {
            iv_userImage.setVisibility(View.VISIBLE);

            // A bare key is turned into a server file URL. For example, "abc" becomes
            // AppUtil.buildServerUrl("/file?key=abc"), while values that already contain
            // "/file?key=" or start with "http" pass through unchanged.
            if (!profileImage.contains("/file?key=") && !profileImage.startsWith("http")) {
                profileImage = AppUtil.buildServerUrl("/file?key=" + profileImage);
            }

            RequestOptions options = new RequestOptions()
                    .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
            // Loads through the attached context, not the fragment, using blank_user as the
            // placeholder while the remote image downloads.
            drawableRequestBuilder = Glide.with(context).setDefaultRequestOptions(options).load(profileImage);

        }
        drawableRequestBuilder.into(iv_userImage);

        iv_userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only teacher, student and parent open ProfileActivity. Taps from admin, alumni
                // or transport users are ignored.
                if(userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                    startActivity(new Intent(getActivity(),ProfileActivity.class));
                }
            }
        });
    }

    /**
     * Applies the app's bold typeface to the transport panel and user name, and the regular one to
     * the fee notice. The attached context is cast to Activity, so the fragment must be hosted by
     * an Activity.
     */
    private void applyTypefaces(){
        Typeface regularTypeFace = AppUtil.getRegularTypeface((Activity) context);
        Typeface boldTypeFace = AppUtil.getBoldTypeface((Activity) context);

        tvVehicleName.setTypeface(boldTypeFace);
        tvRouteName.setTypeface(boldTypeFace);
        radioPickup.setTypeface(boldTypeFace);
        radioDrop.setTypeface(boldTypeFace);
        btn_startTrip.setTypeface(boldTypeFace);
        tv_userName.setTypeface(boldTypeFace);
        tv_feePendingBlock.setTypeface(regularTypeFace);
    }

    /**
     * Notice shown in place of the grid while fees are pending. It is bound with the other views,
     * even though it is declared between methods.
     */
    @BindView(R.id.tv_feePendingBlock)
    TextView tv_feePendingBlock;
    /**
     * For students and parents only, chooses between the grid and the fee notice from the
     * "pendingFee" preference, then turns part of the notice text into a link that opens
     * OnlineFeePaymentActivity.
     */
    private void setupFeePendingBlock() {
        // Java assertions are off by default on Android, so this line does not stop a null
        // userType at run time. Callers set userType before calling this method.
        assert userType != null;
        if((userType.equalsIgnoreCase("student")|| userType.equalsIgnoreCase("parent"))){
            String pendingFee = PreferenceService.getInstance().getString("pendingFee");
            // Only the exact text "true", in any case, hides the grid. A null or any other value
            // shows the grid and hides the notice.
            if(pendingFee != null && pendingFee.equalsIgnoreCase("true")) {
                recyclerView.setVisibility(View.GONE);
                tv_feePendingBlock.setVisibility(View.VISIBLE);

            }else {
                recyclerView.setVisibility(View.VISIBLE);
                tv_feePendingBlock.setVisibility(View.GONE);
            }
            // The span is built over the notice's current text, so its indexes refer to whatever
            // text the TextView holds at this point.
            SpannableStringBuilder spannable = new SpannableStringBuilder(tv_feePendingBlock.getText().toString()); // to enable hyperlink and to style particular word in line
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    pendingIntent = new Intent(context,OnlineFeePaymentActivity.class);
                    startActivity(pendingIntent);
                }
            };
            // The link covers characters 7 up to, but not including, 17 of the default warning:
            // ten characters. The text must be at least 17 characters long, or setSpan throws an
            // IndexOutOfBoundsException.
            int start = 7,end = 17;// clickable range of the warning text

            String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
            // For info code 1 with one specific entered school code, or for info code 185, the
            // notice switches to an alternate string and the link moves to characters 52 to 64.
            // That string must therefore be at least 65 characters long.
            if((ServerData.getInfoCode() == 1 && schoolCode.equalsIgnoreCase("sfsi")) || ServerData.getInfoCode() == 185){
                tv_feePendingBlock.setText(context.getString(R.string.pending_fees_warning_message_st));
                spannable = new SpannableStringBuilder(tv_feePendingBlock.getText().toString()); // to enable hyperlink and to style particular word in line
                start = 52;
                end = 65;
            }
            spannable.setSpan(clickableSpan, start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //making it clickable
            tv_feePendingBlock.setText(spannable);
            // Without LinkMovementMethod, a ClickableSpan in a TextView receives no taps, so this
            // call is what makes the payment link work.
            tv_feePendingBlock.setMovementMethod(LinkMovementMethod.getInstance());    //making it clickable


        }

    }

    /**
     * Fetches the vehicles and routes assigned to the stored "EmployeeId" and fills the two
     * transport spinners. With no network it only shows a toast, and the progress dialog is
     * dismissed on both success and failure.
     */
    private void loadBusRoute() {
        if(AppUtil.isNetworkAvailable(context)){
            int empId = PreferenceService.getInstance().getInt("EmployeeId");
            showProgressWithMessage(context,"Getting your bus route");
            VehicleTrackingService.getInstance().getVehicleRoutes(empId).enqueue(new Callback<TranportVehicleRouteData>() {
                @Override
                public void onResponse(Call<TranportVehicleRouteData> call, Response<TranportVehicleRouteData> response) {
                    dismissProgress();
                    // A null body leaves the spinners as they were. A null vehicle or route list
                    // leaves only that spinner untouched.
                    if(response != null && response.body() != null){
                        TranportVehicleRouteData routeData = response.body();
                        vehicleRoutes = routeData.getVehicleList();
                        rootRoutes = routeData.getRouteList();

                        if(vehicleRoutes != null) {
                            // Builds names in list order, so spinner position i and list index i
                            // refer to the same row. For example, picking position 2 on the
                            // vehicle spinner selects vehicleRoutes.get(2).
                            vehicleNames = new String[vehicleRoutes.size()];
                            for (int i = 0; i < vehicleRoutes.size(); i++) {
                                vehicleNames[i] = vehicleRoutes.get(i).getName();
                            }
                            CustomSpinnerAdapter vehicleAdapter = new CustomSpinnerAdapter((Activity) context, vehicleNames);
                            spn_vehicle_name.setAdapter(vehicleAdapter);
                        }

                        if(rootRoutes != null){
                            rootNumbers = new String[rootRoutes.size()];
                            for (int i = 0; i < rootRoutes.size(); i++) {
                                rootNumbers[i] = rootRoutes.get(i).getName();
                            }

                            CustomSpinnerAdapter rootAdapter = new CustomSpinnerAdapter((Activity) context, rootNumbers);
                            spn_root_no.setAdapter(rootAdapter);
                        }
                    }
                }

                @Override
                public void onFailure(Call<TranportVehicleRouteData> call, Throwable t) {
                    dismissProgress();
                    // A failure with a null message shows nothing. Otherwise the text "timeout" in
                    // any case shows the time-out string, and any other message shows the generic
                    // error.
                    if(t.getMessage() != null) {
                        showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ?
                                R.string.time_out :R.string.an_error_occurred));
                    }
                }
            });
        }else{
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Reads the role, picks the matching tile list from AppUtil, and attaches a three-column grid
     * adapter. It must run before the other setup steps in onCreateView because it sets userType,
     * which they dereference.
     */
    private void setupDashboardItems() {

        userType = PreferenceService.getInstance().getString("UserType");
        int userMode = -1;

        // Maps the role string to a numeric mode. For example, "parent" gives 0 and "admin" gives
        // 3. An unlisted role keeps -1, which matches no case below and leaves dashboardItems as
        // onCreate made it.
        switch (userType) {
            case "student":
                userMode = 1;
                break;
            case "teacher":
                userMode = 2;
                break;
            case "alumni":
                userMode = 4;
                break;
            case "parent":
                userMode = 0;
                break;
            case "admin":
                userMode = 3;
                break;
            case "transport_incharge":
                userMode = 5;
                break;
        }

        switch (userMode) {
            // Parents and students share the student tile list. Mode 5 loads no tiles: it hides
            // the grid and shows the transport panel, so the adapter receives the empty list from
            // onCreate.
            case 0:
            case 1:
                dashboardItems = AppUtil.getStudentDashboardItems(context);
                break;
            case 2:
                dashboardItems = AppUtil.getTeacherDashboardItems(context);
                break;

            case 3:
                dashboardItems = AppUtil.getAdminDashboardItems(context);
                break;
            case 4:
                dashboardItems = AppUtil.getAlumniDashboardItems(context);
                break;
            case 5:
                recyclerView.setVisibility(View.INVISIBLE);
                rl_container_transport.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        LogUtils.logInfo(TAG,"}} Dashboard Array: " + new Gson().toJson(dashboardItems));
        // Three columns with view mode 0 match the grid layout that setLayoutMode(0) restores
        // later.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        dashboardAdapter = new DashboardAdapter(this, dashboardItems, context);
        dashboardAdapter.setViewMode(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(dashboardAdapter);
    }

    /**
     * Attaches role-specific listeners. A null role or transport_incharge gets pull-to-refresh
     * through the transport host plus the spinner and radio listeners. Every other role gets
     * pull-to-refresh through the navigation host and a long-press on the avatar.
     */
    private void setupListeners() {
        if(userType == null || userType.equalsIgnoreCase("transport_incharge") )
        {

            swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    ((BaseNavigationTransportActivity) context).loginAgain("", "REFRESH");
                    swipe_refresh.setRefreshing(false);
                }
            });

            spn_vehicle_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes straight into vehicleRoutes, which works because
                    // loadBusRoute filled the adapter from that same list in the same order.
                    selectedVehicleRoute = vehicleRoutes.get(i);
                    vehicleId = selectedVehicleRoute.getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            spn_root_no.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        selectedRootRoute = rootRoutes.get(i);
                        routeId = selectedRootRoute.getId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            rg_radioDestination.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The checked button is looked up in rootView. Its label decides the value
                    // sent to BusAttendanceActivity: "Pickup" gives "1" and "Drop" gives "2". Any
                    // other label leaves the previous value in place.
                    RadioButton radioSelected = (RadioButton) rootView.findViewById(checkedId);
                    if(radioSelected != null && checkedId > -1){
                        if(radioSelected.getText().equals("Pickup")){
                            pickupDrop = "1";
                        }
                        if(radioSelected.getText().equals("Drop")){
                            pickupDrop = "2";
                        }
                    }

                }
            });
        }else{
            //If User is any one other than transport incharge
            swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    ((BaseNavigationActivity) context).handleActionRequest("", "REFRESH");
                    swipe_refresh.setRefreshing(false);
                }
            });

            iv_userImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Speech-to-text opens only for a teacher under info code 1 whose stored
                    // school code equals one specific value, and only after AppUtil grants storage
                    // and audio permissions. Other teachers get nothing, and every other role gets
                    // a toast.
                    String savedSchoolCode = PreferenceService.getInstance().getString("SchoolCodeOrGroupId");
                    if(userType.equalsIgnoreCase("teacher")){
                        if (ServerData.getInfoCode() == 1 && savedSchoolCode != null && savedSchoolCode.equalsIgnoreCase("15001")) {
                            if(AppUtil.checkStorageAudioPermissions(context)) {
                                startActivity(new Intent(context,SpeechToTextActivity.class));
                            }
                        }
                    }else{
                        Toast.makeText(context, "You are not eligible for this feature.", Toast.LENGTH_SHORT).show();
                    }
                    // Returning false leaves the long press unconsumed, so the avatar's click
                    // listener can still run when the finger lifts.
                    return false;
                }
            });
        }
    }
    /**
     * Handles the first button of the shared chooser dialog. "att" opens class-wise
     * TeacherAttendanceActivity and records the type, "sub_att" starts the group-wise data load,
     * and any other key opens SendSmsActivity for students. The dialog is cancelled in every case.
     */
    private void handleChooserAction(String key,String screenType, Dialog dialog, View view){
        if (key.equalsIgnoreCase("att")) {
            startActivity(new Intent(getActivity(), TeacherAttendanceActivity.class).putExtra(getString(R.string.screen), screenType));
            PreferenceService.getInstance().setString("type",getString(R.string.class_wise_att));
        }else if (key.equalsIgnoreCase("sub_att")){
                loadAttendanceData(getString(R.string.group_wise_att));
        }else{
            pendingIntent = new Intent(getActivity(), SendSmsActivity.class);
            pendingIntent.putExtra("CHECK_VALUE", "STUDENT_SMS");
            startActivity(pendingIntent);
        }
        dialog.cancel();
    }

    /**
     * Shows one chooser layout in three roles. "att" offers class-wise or subject/period-wise
     * attendance, "sub_att" offers group-wise or section-wise, and any other key offers student or
     * staff SMS with the layout's own button labels. The view comment at this method's end traces
     * a full path.
     */
    private void showAttendanceOrSmsDialog(String key, final String screenType) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_layout_send_sms);
        Button stuSms = (Button) dialog.findViewById(R.id.btn_stuSms);
        Button staffSms = (Button) dialog.findViewById(R.id.btn_staffSms);
        TextView tvBack = (TextView) dialog.findViewById(R.id.tvBack);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        tvCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        // The name lists are recreated on every chooser, so loadAttendanceData appends into empty
        // lists instead of adding to names from an earlier attempt.
        classNames = new ArrayList<>();
        groupNames = new ArrayList<>();
        periodNames = new ArrayList<>();
        subjectNames = new ArrayList<>();
        sectionNames = new ArrayList<>();

        if (key.equalsIgnoreCase("att")) {
            txtTitle.setText(R.string.attendance);
            staffSms.setText(getString(R.string.subject_period_wise_att));
            stuSms.setText(getString(R.string.class_wise_att));
        } else if(key.equalsIgnoreCase("sub_att")){
            txtTitle.setText(R.string.attendance);
            staffSms.setText(getString(R.string.section_wise_att));
            stuSms.setText(getString(R.string.group_wise_att));
        }else{
            txtTitle.setText(R.string.send_sms);
        }
        tvBack.setVisibility(View.INVISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        stuSms.setOnClickListener(view -> handleChooserAction(key,screenType,dialog,view));

        // Second button. Under "att" it opens a nested chooser with "sub_att", which resets the
        // name lists again. Under "sub_att" it loads section-wise data. Otherwise it opens staff
        // SMS. For example, teacher_attendance, then this button, then the first button, leads to
        // loadAttendanceData(group_wise_att).
        staffSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (key.equalsIgnoreCase("att")) {
                    showAttendanceOrSmsDialog("sub_att",screenType);
                }else if (key.equalsIgnoreCase("sub_att")) {
                    loadAttendanceData(getString(R.string.section_wise_att));
                }else{
                    pendingIntent = new Intent(getActivity(), SendSmsActivity.class);
                    pendingIntent.putExtra("CHECK_VALUE", "STAFF_SMS");
                    startActivity(pendingIntent);
                }
                dialog.cancel();
            }
        });
        dialog.show();

    }

    /**
     * Opens a tile's target in two steps: the tag string picks a MODE_ID, then MODE_ID picks an
     * intent, a direct launch, a dialog or a network load. Several tags share one target. It
     * returns early when the fragment has no activity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi
    public void openDashboardItem(String tag, String screenName) {
        if(getActivity()==null) return;
        // An unknown tag leaves MODE_ID at -1. No case in the second switch matches it, intent
        // stays null and the tap does nothing.
        int MODE_ID = -1;
        switch (tag) {
            case "circulars":
                MODE_ID = 0;
                break;
            case "teacher_circulars":
                MODE_ID = 1;
                break;
            case "admin_circular":
                MODE_ID = 2;
                break;
            case "attendance":
                MODE_ID = 3;
                break;
            case "teacherself_attendance":
                MODE_ID = 4;
                break;
            case "adminself_attendance":
                MODE_ID = 5;
                break;
            case "library":
                MODE_ID = 6;
                break;
            case "teacher_library":
                MODE_ID = 7;
                break;
            case "admin_libary":
                MODE_ID = 8;
                break;
            case "image_gallary":
                MODE_ID = 11;
                break;
            case "teacher_image_gallary":
                MODE_ID = 12;
                break;
            case "admin_image_gallary":
                MODE_ID = 13;
                break;
            case "admin_staff":
                MODE_ID = 86;
                break;
            case "attender":
                MODE_ID = 14;
                break;
            case "fee":
                MODE_ID = 15;
                break;
            case "admin_fee":
                MODE_ID = 16;
                break;
            case "remarks":
                MODE_ID = 17;
                break;
            case "teacher_remarks":
                MODE_ID = 18;
                break;
            case "admin_remarks":
                MODE_ID = 19;
                break;
            case "homework":
                MODE_ID = 20;
                break;
            case "teacher_homework":
                MODE_ID = 21;
                break;
            case "admin_homeworks":
                MODE_ID = 22;
                break;
            case "communication":
                MODE_ID = 25;
                break;
            case "teacher_communicate":
                MODE_ID = 24;
                break;
            case "admin_communication":
                MODE_ID = 23;
                break;
            case "transport":
                MODE_ID = 26;
                break;
            case "teacher_transport":
                MODE_ID = 27;
                break;
            case "tch_mystudent":
                MODE_ID = 28;
                break;
            case "event_calender":
                MODE_ID = 29;
                break;
            case "teacher_calendar":
                MODE_ID = 30;
                break;
            case "admin_calendar":
                MODE_ID = 31;
                break;
            case "syllabus":
                MODE_ID = 32;
                break;
            case "teacher_syllabus":
                MODE_ID = 33;
                break;
            case "downloads":
                MODE_ID = 35;
                break;
            case "teacher_downloads":
                MODE_ID = 34;
                break;
            case "student_leaves":
                MODE_ID = 36;
                break;
            case "teacherself_leaves":
                MODE_ID = 37;
                break;
            case "timetable":
                MODE_ID = 63;
                break;
            case "teacher_timetable":
                MODE_ID = 62;
                break;
            case "admin_timetable":
                MODE_ID = 61;
                break;
            case "staff_meal_menu":
                MODE_ID = 65;
                break;
            case "meal_menu":
                MODE_ID = 64;
                break;
            case "teacher_mytask":
                MODE_ID = 66;
                break;
            case "admin_mytask":
                MODE_ID = 67;
                break;

            case "teacher_assignedtask":
                MODE_ID = 68;
                break;
            case "admin_assignedtask":
                MODE_ID = 69;
                break;
            case "start_my_day":
                MODE_ID = 70;
                break;

            case "inspection":
                MODE_ID = 71;
                break;

            case "admin_inspection":
                MODE_ID = 72;
                break;
            case "admin_attendance":
                MODE_ID = 74;
                break;
            case "teacher_attendance":
                MODE_ID = 73;
                break;
            case "admin_student_att_detail":
                MODE_ID = 75;
                break;
            case "admin_hostel_attendance":
                MODE_ID = 76;
                break;
            case "admin_smsportal":
                MODE_ID = 77;
                break;
            case "teacher_studentsdetail":
                MODE_ID = 79;
                break;
            case "admin_studentsdetail":
                MODE_ID = 78;
                break;
            case "admin_updatestudentlocation":
                MODE_ID = 80;
                break;
            case "teacher_updatestudentlocation":
                MODE_ID = 81;
                break;
            case "admin_studentdocumentupdate":
                MODE_ID = 82;
                break;
            case "admin_schoolmailbox":
                MODE_ID = 83;
                break;

            case "admin_admission":
                MODE_ID = 84;
                break;
            case "onlinereport":
                MODE_ID = 85;
                break;
            case "admin_studentinfo":
                MODE_ID = 87;
                break;

            case "admin_visitors":
                MODE_ID = 88;
                break;
            case "admin_userlogininfo":
                MODE_ID = 89;
                break;
            case "admin_manage_website":
                MODE_ID = 90;
                break;
            case "student_feedback":
                MODE_ID = 91;
                break;
            case "student_salesItem":
                MODE_ID = 92;
                break;
            case "infirmary_visits":
                MODE_ID = 93;
                break;
            case "britannica":
                MODE_ID = 94;
                break;
            case "imprest_account":
                MODE_ID = 95;
                break;
            case "PYP":
                MODE_ID = 96;
                break;
            case "IB":
                MODE_ID = 97;
                break;
            case "consent_form":
                MODE_ID = 98;
                break;
            case "complaint":
                MODE_ID = 99;
                break;
            case "teacher_complaint":
                MODE_ID = 100;
                break;
            case "admin_complaint":
                MODE_ID = 101;
                break;
            case "my_batchmates":
                MODE_ID = 102;
                break;
            case "jobs":
                MODE_ID = 103;
                break;
            case "event_registration":
                MODE_ID = 104;
                break;
            case "rfid_attendance":
                MODE_ID = 105;
                break;
            case "staff_attendance":
                MODE_ID = 106;
                break;
            case "student_performance":
                MODE_ID = 107;
                break;
            case "teacher_econnect":
                MODE_ID = 108;
                break;
            case "econnect":
                MODE_ID = 109;
                break;
            case "teachr_profile":
                MODE_ID = 9;
                break;
            case "my_profile":
                MODE_ID = 10;
                break;
            case "teacher_meeting_remark":
                MODE_ID = 51;
                break;
            case "admin_meeting_remark":
                MODE_ID = 52;
                break;
            case "leave_records":
                MODE_ID = 50;
                break;
            case "teacher_leaves":
                MODE_ID = 49;
                break;
            case "teacher_birthday":
                MODE_ID = 45;
                break;
            case "admin_birthday":
                MODE_ID = 46;
                break;
            case "admin_staff_birthday":
                MODE_ID = 48;
                break;
            case "teacher_staff_birthday":
                MODE_ID = 47;
                break;
            case "teacher_news":
                MODE_ID = 39;
                break;
            case "admin_school_news":
                MODE_ID = 40;
                break;
            case "school_news":
                MODE_ID = 38;
                break;
            case "staff_achievements":
                MODE_ID = 41;
                break;
            case "student_announces":
                MODE_ID = 117;
                break;
            case "achievements":
                MODE_ID = 42;
                break;
            case "results":
                MODE_ID = 43;
                break;
            case "twitter":
                MODE_ID = 44;
                break;
            case "facebook":
                MODE_ID = 56;
                break;
            case "instagram":
                MODE_ID = 57;
                break;
            case "youtube_url":
                MODE_ID = 58;
                break;
            case "web":
                MODE_ID = 59;
                break;
            case "location":
                MODE_ID = 60;
                break;
            case "lattitude_langtitude":
                MODE_ID = 55;
                break;
            case "bustraking1":
                MODE_ID = 53;
                break;
            case "teacher_bustraking":
                MODE_ID = 54;
                break;
            case "teacher_econtent":
                MODE_ID = 112;
                break;
            case "teacher_elearning":
                MODE_ID = 111;
                break;
            case "elearning":
                MODE_ID = 110;
                break;
            case "quiz":
                MODE_ID = 113;
                break;
            case "quiz_result":
                MODE_ID = 114;
                break;
            case "quiz_teacher":
                MODE_ID = 115;
                break;
            case "discussion":
                MODE_ID = 116;
                break;
            case "e_report_submit":
                MODE_ID = 118;
                break;

        }
        // Cases that fill intent are launched once at the end of the method. Cases that start an
        // activity themselves, show a dialog or load data leave intent null, so nothing is
        // launched twice.
        Intent intent = null;
        switch (MODE_ID) {
            case 0:
            case 1:
            case 2:
                intent = new Intent(getActivity(), CircularActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 3:
            case 4:
            case 5:
                intent = new Intent(getActivity(), MyAttendanceActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 6:
            case 7:
            case 8:
                intent = new Intent(getActivity(), LibraryInfoActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 11:
            case 12:
            case 13:
                // Alumni do not get the gallery screen. Their images are fetched from the server
                // and opened straight in the image viewer through loadAlumniGallery.
                if (userType.equalsIgnoreCase("alumni")) {
                    loadAlumniGallery();
                } else {
                    intent = new Intent(getActivity(), ImageGalleryActivity.class).putExtra(getString(R.string.screen), screenName);
                }
                break;
            case 86:
                intent = new Intent(getActivity(), AdminStaffDetailsFormActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 9:
            case 10:
                if (userType.equalsIgnoreCase("alumni")) {
                    intent = new Intent(getActivity(), AlumniProfileActivity.class).putExtra(getString(R.string.screen), screenName);
                } else {
                    intent = new Intent(getActivity(), ProfileActivity.class).putExtra(getString(R.string.screen), screenName);
                }
                break;
            case 14:
                intent = new Intent(getActivity(), AttenderActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 15:
                intent = new Intent(getActivity(), StudentFeeActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 16:
                intent = new Intent(getActivity(), AdminFeeActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 17:
            case 18:
            case 19:
                intent = new Intent(getActivity(), RemarkActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 20:
            case 21:
                intent = new Intent(getActivity(), HomeworkActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 22:
                intent = new Intent(getActivity(), HomeworkAdminActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 23:
            case 24:
            case 25:
                // The inbox is started directly, and the screen name is saved as "adminType" in
                // preferences for the inbox to read.
                startActivity(new Intent(getActivity(), CommunicationInboxActivity.class).putExtra(getString(R.string.screen), screenName));
                PreferenceService.getInstance().setString("adminType",screenName);
                break;
            case 26:
            case 27:
                intent = new Intent(getActivity(), TransportDetailActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 28:
                    // The student list opens only after the User load has given this teacher a
                    // class-section id other than "0". Otherwise a toast explains that no class is
                    // assigned.
                    if(assignedClassId != null && !assignedClassId.isEmpty() && !assignedClassId.equalsIgnoreCase("0")) {
                        intent = new Intent(getActivity(), MyStudentActivity.class).putExtra(getString(R.string.screen), screenName);
                    }else {
                        showToast("It seems you have been not assigned any class or there are no student in your class.");
                    }
                break;
            case 29:
            case 30:
            case 31:
                intent = new Intent(getActivity(), CalendarActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 32:
            case 33:
                intent = new Intent(getActivity(), SyllabusActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 34:
            case 35:
                intent = new Intent(getActivity(), DownloadsActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 36:
                intent = new Intent(getActivity(), StudentLeaveActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 37:
                intent = new Intent(getActivity(), TeacherLeaveActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 38:
            case 39:
            case 40:
                intent = new Intent(getActivity(), NewsActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 41:
                intent = new Intent(getActivity(), AchievementStaffActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 42:
                intent = new Intent(getActivity(), AchievementActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 43:
                intent = new Intent(getActivity(), ResultActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 44:
                // The platform's home page is the fallback. A non-empty school twitterUrl replaces
                // it, and the chosen address is opened with ACTION_VIEW.
                Uri uriTwitter = Uri.parse("https://twitter.com");
                if (twitterUrl != null && !TextUtils.isEmpty(twitterUrl)) {
                     uriTwitter = Uri.parse(twitterUrl);
                }

                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, uriTwitter);
                startActivity(twitterIntent);
                break;

            case 45:
            case 46:
                // Both birthday tags open the same screen. Only the TYPE_OF_BIRTHDAY extra differs
                // between student ("BIRTHDAY") and staff ("STAFF_BIRTHDAY") lists, and no screen
                // name is passed.
                intent = new Intent(getActivity(), BirthdayActivity.class).putExtra("TYPE_OF_BIRTHDAY", "BIRTHDAY");
                break;
            case 47:
            case 48:
                intent = new Intent(getActivity(), BirthdayActivity.class).putExtra("TYPE_OF_BIRTHDAY", "STAFF_BIRTHDAY");
                break;
            case 49:
                intent = new Intent(getActivity(), TeacherAndStudentLeaveActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 50:
                intent = new Intent(getActivity(), AdminLeaveRecordsActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 51:
            case 52:
                intent = new Intent(getActivity(), MeetingRemarkActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 56:
                Uri uriFb = Uri.parse("https://www.facebook.com/");
                if (facebookUrl != null && !TextUtils.isEmpty(facebookUrl)) {
                    uriFb = Uri.parse(facebookUrl);
                }
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW, uriFb);
                startActivity(facebookIntent);
                break;
            case 57:
                Uri uriInsta = Uri.parse("https://www.instagram.com/");
                if (instagramUrl != null && !TextUtils.isEmpty(instagramUrl)) {
                    uriInsta = Uri.parse(instagramUrl);
                }
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uriInsta);
                startActivity(instagramIntent);
                break;
            case 58:
                // Opens the school's YouTube address, or a fixed watch address when youtubeUrl is
                // null or empty.
                Uri uriYoutube = Uri.parse((TextUtils.isEmpty(youtubeUrl)) ?
                        "https://www.youtube.com/watch?v=VIDEO_ID" :
                        youtubeUrl);
                Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, uriYoutube);
                startActivity(youtubeIntent);
                break;
            case 59:
                // An empty webUrl shows a long toast and leaves the switch. A null webUrl skips
                // the block and reaches the toast below, which is posted through AppUtil's
                // UI-thread helper.
                if (webUrl != null) {
                    if (TextUtils.isEmpty(webUrl)) {
                        Toast.makeText(getActivity(), R.string.webpage_not_avail, Toast.LENGTH_LONG).show();
                        break;
                    } else {
                        Uri uriWeb = Uri.parse(webUrl);
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, uriWeb);
                        startActivity(webIntent);
                        break;
                    }
                }
                AppUtil.showToastOnUiThread(context,getString(R.string.webpage_not_avail));
                break;

            case 60:
                // Without a configured location URL, the method works out directions from the
                // device's position to the school's coordinates, but only once location permission
                // is granted.
                if(TextUtils.isEmpty(locationUrl)){
                    if (AppUtil.checkLocationPermission(context)) {
                        startLocationNavigation();
                    }
                }else {
                    Uri uriLocation = Uri.parse(locationUrl);
                    Intent uriLocationIntent = new Intent(Intent.ACTION_VIEW, uriLocation);
                    startActivity(uriLocationIntent);
                }
                break;

            case 53:
            case 54:
            case 55:
              // The three tracking tags share one path. The runtime permission check happens
              // inside openBusTrackingIfPermitted.
              openBusTrackingIfPermitted();
                break;
            case 61:
            case 62:
                // Admin and teacher timetables open a chooser between class-wise and teacher or
                // my-class views, instead of going straight to a screen.
                showTimetableTypeDialog();
                break;
            case 63:
                intent = new Intent(getActivity(), StudentTimeTableActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 64:
            case 65:
                intent = new Intent(getActivity(), MealMenuActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 66:
            case 67:
                intent = new Intent(getActivity(), TaskActivity.class).putExtra("task_type","MY_TASK").putExtra(getString(R.string.screen), screenName);
                break;

            case 68:
            case 69:
                intent = new Intent(getActivity(), TaskActivity.class).putExtra("task_type","ASSIGN_TASK").putExtra(getString(R.string.screen), screenName);
                break;

            case 70:
                intent = new Intent(getActivity(), MyDayActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 71:
                intent = new Intent(getActivity(),InspectionActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 72:
                intent = new Intent(getActivity(),InspectionAdminActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 74:
                intent = new Intent(getActivity(), AttendanceActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 73:
                    // Teacher attendance starts the "att" chooser, which can open class-wise
                    // attendance or lead on to the group-wise and section-wise flow.
                    showAttendanceOrSmsDialog("att",screenName);
                 break;
            case 76:
                intent = new Intent(getActivity(), HostelManagementActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 75:
                intent = new Intent(getActivity(), AdminStudentAttendanceActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 77:
                showAttendanceOrSmsDialog("sendSms",screenName);
                break;

            case 78:
            case 79:
                intent = new Intent(getActivity(),AdminStudentDetailsActivity.class).putExtra(getString(R.string.screen), screenName);
                // Modes 78 to 82 all open AdminStudentDetailsActivity. The "TYPE" extra tells it
                // whether to show details, location updates or document updates.
                intent.putExtra("TYPE","FOR_STUDENT_DETAILS");
                break;

            case 80:
            case 81:
                intent = new Intent(getActivity(),AdminStudentDetailsActivity.class).putExtra(getString(R.string.screen), screenName);
                intent.putExtra("TYPE","FOR_STUDENT_LOCATION_UPDATE");
                break;

            case 82:
                intent = new Intent(getActivity(),AdminStudentDetailsActivity.class).putExtra(getString(R.string.screen), screenName);
                intent.putExtra("TYPE","FOR_STUDENT_DOCUMENT_UPDATE");
                break;

            case 83:
                intent = new Intent(getActivity(), SchoolMailsActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 84:
                intent = new Intent(getActivity(), AdminAdmissionActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 85:
                intent = new Intent(getActivity(), OtherReportsActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 87:
                intent = new Intent(getActivity(), StudentInfoActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 88:
                intent = new Intent(getActivity(), AdminVisitorActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 89:
                intent = new Intent(getActivity(), AdminLoginInfoActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 90:
              showManageWebsiteDialog();
                break;

            case 91:
                intent = new Intent(getActivity(), FeedbackActivity.class).putExtra(getString(R.string.screen), screenName);
                break;
            case 92:
                intent = new Intent(getActivity(), SalesItemActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 93:
                intent = new Intent(getActivity(), InfirmaryVisitsActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 94:
                // A null or empty britannicaUrl opens a fixed fallback address. Otherwise the
                // configured one opens, and each branch launches its own ACTION_VIEW intent.
                if (britannicaUrl != null) {
                    if (TextUtils.isEmpty(britannicaUrl)) {
                        Uri uriBritannica = Uri.parse("https://school.ebonline.in");
                        Intent britannicaIntent = new Intent(Intent.ACTION_VIEW, uriBritannica);
                        startActivity(britannicaIntent);
                        break;
                    } else {
                        Uri uriBritannica = Uri.parse(britannicaUrl);
                        Intent britannicaIntent = new Intent(Intent.ACTION_VIEW, uriBritannica);
                        startActivity(britannicaIntent);
                        break;
                    }
                }else{
                    Uri uriBritannica = Uri.parse("https://school.ebonline.in");
                    Intent britannicaIntent = new Intent(Intent.ACTION_VIEW, uriBritannica);
                    startActivity(britannicaIntent);
                }
                break;
            case 95:
                intent = new Intent(getActivity(), ImprestAccountActivity.class).putExtra(getString(R.string.screen), screenName);
            break;
            case 96:
                // Looks up a companion app, with one package for students and parents and another
                // for staff. If it is installed, its launch intent stays in intent and starts at
                // the end. If not, its Play Store page opens and intent stays null.
                if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.toddle.family");
                    if (intent == null) {
                        //if app is not installed
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.toddle.family");
                        Intent intentPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intentPlayStore);
                        break;
                    }
                } else {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.toddle.teacher");
                    if (intent == null) {
                        //if app is not installed
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.toddle.teacher");
                        Intent intentPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intentPlayStore);
                        break;
                    }
                }
                break;
            case 97:
                // Opens a fixed login address in the browser. No school setting affects it.
                Uri ibUri = Uri.parse("https://ib-school.example/login");
                Intent ibIntent = new Intent(Intent.ACTION_VIEW, ibUri);
                startActivity(ibIntent);
                break;
            case 98:
                intent = new Intent(context, ConsentFormActivity.class);
                break;

            case 99:
            case 100:
            case 101:
                intent = new Intent(getActivity(), ComplaintActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 102:
                intent = new Intent(getActivity(), MyBatchmatesActivity.class);
                break;

            case 103:
                intent = new Intent(getActivity(), AlumniJobActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 104:
                intent = new Intent(getActivity(), EventDataActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 105:
                intent = new Intent(getActivity(), RFIDAttendanceActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 106:
                intent = new Intent(getActivity(), StaffAttendanceActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 107:
                intent = new Intent(getActivity(), PerformanceActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 111:
                intent = new Intent(getActivity(), ELearningTeacherClassActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 112:
                intent = new Intent(getActivity(), EContentTeacherClassActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 108:
            case 109:
                intent = new Intent(getActivity(), EConnectActivity.class).putExtra(getString(R.string.screen), screenName);
                break;

            case 110:
                intent = new Intent(getActivity(), ELearningSubjectsActivity.class).
                        putExtra(getString(R.string.screen), screenName);
                break;

            case 113:
                intent = new Intent(getActivity(), QuizSubjectsActivity.class).
                        putExtra(getString(R.string.screen), "Quiz");
                break;

            case 114:
                intent = new Intent(getActivity(), QuizResultActivity.class).
                        putExtra(getString(R.string.screen), "Quiz Results");
                break;

            case 115:
                intent = new Intent(getActivity(), QuizTeacherActivity.class).
                        putExtra(getString(R.string.screen), "Quiz");
                break;

            case 116:
                intent = new Intent(getActivity(), DiscussionActivity.class).
                        putExtra(getString(R.string.screen), "Discussion");
                break;
            case 118:
                Uri report_url = Uri.parse("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform");
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, report_url);
                startActivity(linkIntent);
                break;
            }
        // Single launch point for every case above that built an intent.
        if(intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Before Android M, permissions are granted at install time, so tracking opens straight away.
     * From M onward it opens only when AppUtil reports that location permission is held.
     */
    @RequiresApi
    private void openBusTrackingIfPermitted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openTrackingApp();
        } else {
            if (AppUtil.checkLocationPermission(context)) {
                openTrackingApp();
            }
        }
    }

    /**
     * Takes one location fix and opens directions from it to the school. It resets the first-fix
     * guard and stops any earlier provider before starting a new one. With GPS off, it shows the
     * settings alert instead.
     */
    private void startLocationNavigation() {
        if(AppUtil.isGpsEnabled(context)) {
            locationFetched = false;
            stopLocationUpdates();
            locationProvider = new FusedLocationProviderNew((Activity) context, new FusedLocationProviderNew.NotifyCallback() {
                @Override
                public void onGettingLocation(Object object) {
                    Location location = (Location) object;
                    if(!locationFetched) {
                        locationFetched = true;
                        String latitude = String.valueOf(location.getLatitude());
                        String longitude = String.valueOf(location.getLongitude());
                        float accuracy = location.getAccuracy();
                        // A fix less accurate than 50 metres asks before continuing. For example,
                        // an accuracy of 72.5 shows the dialog, while 12 goes straight to
                        // navigation. "Continue" uses the coarse fix, and "Try Again." does
                        // nothing, so the user taps the tile again.
                        if (accuracy  > 50 ) {
                            AppUtil.showCustomConfirmDialog(context, new Listeners.DialogListener() {
                                @Override
                                public void onDialogPositive(DialogInterface dialog) {
                                    originLongitude = longitude;
                                    originLatitude = latitude;
                                    openNavigation();
                                }

                                @Override
                                public void onDialogNegative(DialogInterface dialogInterface) {

                                }
                            }, getString(R.string.gps_alert_of_50_meter), true, "Continue", "Try Again.");
                        } else {
                            originLongitude = longitude;
                            originLatitude = latitude;
                            openNavigation();
                        }

                        // Updates stop after the first fix is handled, so the callback does not
                        // keep running or reopen navigation.
                        stopLocationUpdates();
                    }
                }
            });
        }else{
            GPSTracker.showSettingsAlert(context);
        }
    }

    /**
     * Safe to call repeatedly: the provider is nulled after stopping, so a second call does
     * nothing.
     */
    private void stopLocationUpdates(){
        if(locationProvider != null){
            locationProvider.stop();
            locationProvider = null;
        }
    }

    private void openNavigation() {
        // Builds a Google Maps directions address from the saved origin and the school's
        // destLatitude and destLongitude. For example, origin 12.9,77.6 and school 13.0,77.7 give
        // saddr=12.9,77.6 and daddr=13.0,77.7.
        String uri = "http://maps.google.com/?saddr=" + originLatitude + "," + originLongitude + "&daddr=" + destLatitude + "," + destLongitude;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intent);
    }

    /**
     * A configured tracking package wins: the app launches if installed, or its store page opens.
     * Without one, admins get VehicleTrackingAdminActivity and other roles use the pickup and drop
     * URLs or the server route.
     */
    private void openTrackingApp(){
        Intent intent;
        if(appPackageName != null && !appPackageName.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            if(intent == null){
                try {
                    // The store address is appBaseUrl followed by the package name. A parse
                    // failure or a missing handler for the address shows an "Invalid Url" toast.
                    Uri uri = Uri.parse(appBaseUrl + appPackageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }catch(Exception e){
                    showToast("Invalid Url");
                }
                return;
            }
        }else{
            if (userType.equalsIgnoreCase("admin")) {
                intent = new Intent(getActivity(), VehicleTrackingAdminActivity.class);
            }else{
                //If Pickup and drop url both are present then show dialog asking for which one to select and open else without dialog directly pass for the one, not null.
                if((pickupUrl != null && dropUrl != null && !dropUrl.isEmpty()) && !pickupUrl.isEmpty()){
                    showSelectUrlDialog();
                }else{
                    if(dropUrl != null && !dropUrl.isEmpty()){
                        openUrl(dropUrl);
                    }else if(pickupUrl != null && !pickupUrl.isEmpty()) {
                        openUrl(pickupUrl);
                    }else{
                        loadVehicleTrackingData();
                    }
                }
                return;
            }
        }
        startActivity(intent);
    }

    /**
     * Fetches route points for the map. Students and parents query by "StudentProfileId" and use
     * marking places, teachers query by "EmployeeId" and use travels. Any other role sends no
     * request and only clears the progress dialog.
     */
    private void loadVehicleTrackingData() {
        if(AppUtil.isNetworkAvailable(context)){
            int studentprofileid = PreferenceService.getInstance().getInt("StudentProfileId");
            int employeeId = PreferenceService.getInstance().getInt("EmployeeId");
            Map<String, Object> jsonparams = new HashMap<>();
            Call<VehicleTracking> callVehicle = null;
            showProgress(context);
            if(userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                jsonparams.put("studentprofileid", studentprofileid);
                callVehicle = VehicleTrackingService.getInstance().getStudentVehicleTracking(jsonparams);
            } else if(userType.equalsIgnoreCase("teacher")) {
                jsonparams.put("employeeid", employeeId);
                callVehicle = VehicleTrackingService.getInstance().getTeacherVehicleTracking(jsonparams);
            }

            if(callVehicle != null)
                callVehicle.enqueue(new Callback<VehicleTracking>() {
                    @Override
                    public void onResponse(Call<VehicleTracking> call, Response<VehicleTracking> response) {
                        dismissProgress();
                        if (response != null && response.body() != null) {
                            VehicleTracking vehicleTracking  = response.body();
                            ArrayList<VehicleTracking.VehicleTrackingData> arrayList = new ArrayList<>();

                            if(userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                                arrayList.addAll(vehicleTracking.getMarkingPlaces());
                            }else if(userType.equalsIgnoreCase("teacher")) {
                                arrayList.addAll(vehicleTracking.getTravels());
                            }

                            // The points go to VehicleTrackingActivity as a parcelable list under
                            // "LAT_LONG_DATA". An empty result shows "no data" instead.
                            if(arrayList.size() > 0) {
                                Intent intent = new Intent(context,VehicleTrackingActivity.class);
                                intent.putParcelableArrayListExtra("LAT_LONG_DATA", arrayList);
                                intent.putExtra("ACTION_TYPE","VEHICLE_ROUTE_BY_LAT_LANG");
                                startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.push_left_in,0);
                            }else {
                                showToast(getString(R.string.no_data_available));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTracking> call, Throwable t) {
                        dismissProgress();
                        showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                    }
                });
            else {
                dismissProgress();
            }
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Chooser for staff timetables. Admins get class-wise or teacher-wise AdminTimeTableActivity,
     * and teachers get class-wise or my-class TeacherTimeTableActivity. The choice is sent in the
     * "TYPE" extra.
     */
    private void showTimetableTypeDialog(){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps do not close this dialog. Only the cancel icon or one of the two
        // options does.
        dialog.setCancelable(false);
        LinearLayout.LayoutParams DialogBox = new LinearLayout.LayoutParams(700, LinearLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert layoutInflater != null;
        View v = layoutInflater.inflate(R.layout.dialog_timetabletype_chooser, null);
        dialog.setContentView(v);

        TextView classWise = (TextView) dialog.findViewById(R.id.tvClassWise);
        TextView myClass = (TextView) dialog.findViewById(R.id.tvMyClass);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        tvCancel.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.select_an_option);

        tvCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        classWise.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        myClass.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        txtTitle.setTypeface(AppUtil.getBoldTypeface((Activity) context));

        classWise.setText(getString(R.string.class_wise_time_table));
        // The second option's label depends on role, so admins see teacher-wise and teachers see
        // their own class.
        myClass.setText(getString((userType.equalsIgnoreCase("admin"))? R.string.teacher_wise_time_table : R.string.my_class_time_table));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        myClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(userType.equalsIgnoreCase("admin")) {
                    startActivity(new Intent(getActivity(), AdminTimeTableActivity.class).putExtra("TYPE", "TEACHER_WISE_TIME_TABLE"));
                } else {
                    startActivity(new Intent(getActivity(), TeacherTimeTableActivity.class).putExtra("TYPE", "MY_CLASS_TIME_TABLE"));
                }
                dialog.dismiss();
            }
        });
        classWise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(userType.equalsIgnoreCase("admin")) {
                    startActivity(new Intent(getActivity(), AdminTimeTableActivity.class).putExtra("TYPE", "CLASS_WISE_TIME_TABLE"));
                }else {
                    startActivity(new Intent(getActivity(), TeacherTimeTableActivity.class).putExtra("TYPE", "CLASS_WISE_TIME_TABLE"));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Four-option chooser for editing website content. News and circulars open
     * SchoolAddNewsCircularActivity, and achievements and images open
     * SchoolImageAndAchievementActivity, each with its own "TYPE" value.
     */
    private void showManageWebsiteDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert layoutInflater != null;
        View v = layoutInflater.inflate(R.layout.dialog_manage_website_chooser, null);
        dialog.setContentView(v, layout);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        TextView tvImage = (TextView) dialog.findViewById(R.id.tvImage);
        TextView tvAchievement = (TextView) dialog.findViewById(R.id.tvAchievement);
        TextView tvNews = (TextView) dialog.findViewById(R.id.tvNews);
        TextView tvCircular = (TextView) dialog.findViewById(R.id.tvCircular);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.tvTitle);

        tvCancel.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.select_an_option);

        tvCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tvImage.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tvAchievement.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tvNews.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tvCircular.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        txtTitle.setTypeface(AppUtil.getBoldTypeface((Activity) context));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SchoolAddNewsCircularActivity.class).putExtra("TYPE", "NEWS"));
                dialog.dismiss();
            }
        });
        tvCircular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SchoolAddNewsCircularActivity.class).putExtra("TYPE", "CIRCULARS"));
                dialog.dismiss();
            }
        });
        tvAchievement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SchoolImageAndAchievementActivity.class).putExtra("TYPE", "ACHIEVEMENT"));
                dialog.dismiss();
            }
        });
        tvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SchoolImageAndAchievementActivity.class).putExtra("TYPE", "IMAGE_UPLOAD"));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Callback for local database loads. The class of the first element picks how the list is
     * used: tile updates, school links, tracking URLs, user ids or inbox messages. Null or empty
     * lists are ignored.
     */
    @Override
    public void onDataLoaded(List<?> data, Object flag) { //use object for extra data
        if(data != null && data.size() > 0) {
            // Merges server tile settings by case-insensitive app id. A hidden match is removed
            // and the inner scan stops. A visible match takes the incoming name. For example, an
            // incoming item with app id "fee" and hidden true drops the "fee" tile.
            if (data.get(0).getClass() == DashboardItem.class) {
                ArrayList<DashboardItem> items = (ArrayList<DashboardItem>) data;

                for (DashboardItem item: items) {
                    Iterator<DashboardItem> iterator = dashboardItems.iterator();
                    while (iterator.hasNext()) {
                        DashboardItem selectedItem = iterator.next();
                        if (selectedItem.getAppId().equalsIgnoreCase(item.getAppId())) {
                            if (item.isHidden()) {
                                iterator.remove();
                                break;
                            } else {
                                selectedItem.setApplicationName(item.getApplicationName());
                            }
                        }
                    }
                }
                // Filtering runs after every merge, so school-specific tiles removed there stay
                // removed even when the merge keeps them.
                filterDashboardItems();
            } else if (data.get(0).getClass() == Domain.class) {
                LogUtils.logInfo("", ":::: Domain Item " );
                // Only the first Domain is read. Its SchoolDetail replaces the link fields that
                // onCreate first set from preferences.
                Domain domain = ((ArrayList<Domain>) data).get(0);
                if (domain != null && domain.getSchoolDetail() != null) {
                    SchoolDetail schoolDetail = domain.getSchoolDetail();
                    facebookUrl = schoolDetail.getFacebookUrl();
                    instagramUrl = schoolDetail.getInstagramUrl();
                    appPackageName = schoolDetail.getTrackingAppPackage();
                    appBaseUrl = schoolDetail.getTrackingAppBaseUrl();
                    twitterUrl = schoolDetail.getTwitterUrl();
                    webUrl = schoolDetail.getWebsite();
                    youtubeUrl = schoolDetail.getYoutubeUrl();
                    locationUrl = schoolDetail.getLocationUrl();
                    destLatitude = schoolDetail.getLatitude();
                    destLongitude = schoolDetail.getLongitude();
                    britannicaUrl = schoolDetail.getBritannicaUrl();
                }
            } else if (data.get(0).getClass() == Transport.class) {
                // A null tracking URL in the entity keeps the field's earlier value, so pickupUrl
                // stays an empty string when no pickup URL arrives.
                Transport entity = ((ArrayList<Transport>) data).get(0);
                if(entity != null) {
                    if(entity.getPickupTrackingUrl() != null)
                        pickupUrl = entity.getPickupTrackingUrl();
                    if(entity.getDropTrackingUrl() != null)
                        dropUrl = entity.getDropTrackingUrl();
                }

            } else if (data.get(0).getClass() == User.class ) {
                // Which ids are kept depends on role. Students and parents keep year, section and
                // class, admins keep only the year, and teachers keep year and class-section.
                // Every branch then requests circulars for the badge.
                if(userType.equalsIgnoreCase("student")|| userType.equalsIgnoreCase("parent")){
                    academicYearId = ((User) data.get(0)).getCurrentAcademicYearId();
                    sectionId = String.valueOf(((User) data.get(0)).getSectionId());
                    classId = String.valueOf(((User) data.get(0)).getClassId());
                } else if (userType.equalsIgnoreCase("admin")) {
                    academicYearId = ((User) data.get(0)).getAcademicYearId();
                }else if (userType.equalsIgnoreCase("teacher")) {
                    academicYearId = ((User) data.get(0)).getAcademicYearId();
                    assignedClassId = String.valueOf(((User) data.get(0)).getClassSectionId());
                }
                loadCircularBadge();
            } else if(data.get(0).getClass() == MessageResponseModel.Message.class) {
                // Inbox messages go to BadgeCounterAsync with mode 2 and this fragment as
                // listener, which ties into the badge refresh in onCommonActionWithData.
                new BadgeCounterAsync(context, 2, this).execute((ArrayList<MessageResponseModel.Message>)data);
            }
        }
    }

    /**
     * Requests circulars for the badge. Students and parents send class, year and section, while
     * teachers and admins send only the year. Other roles create no new request. Nothing runs
     * without a network connection.
     */
    private void loadCircularBadge() {
        if(AppUtil.isNetworkAvailable(context)) {
            Call<CircularModel> circularCall = null;
            Map<String, Object> jsonparams = new HashMap<>();
            switch (userType) {
                case "parent":
                case "student":
                    jsonparams.put("classid", classId);
                    jsonparams.put("academciyearid", academicYearId);
                    jsonparams.put("sectionid", sectionId);
                    circularCall = CircularService.getCircularApi().getStudentCirculars(jsonparams);
                    this.circularCall = circularCall;
                    break;
                case "teacher":
                case "admin":
                    jsonparams.put("academicyearid", academicYearId);
                    circularCall = CircularService.getCircularApi().getTeacherCirculars(jsonparams);
                    this.circularCall = circularCall;
                    break;
            }
            if (this.circularCall != null) {
                this.circularCall.enqueue(new Callback<CircularModel>() {
                    @Override
                    public void onResponse(Call<CircularModel> call, Response<CircularModel> response) {
                        // The response is handled only while the fragment is still added, so a
                        // reply that arrives after the screen closes does not start badge
                        // counting.
                        if(isAdded() && response != null && response.body() != null) {
                            CircularModel model = response.body();
                            assert model != null;
                            List<CircularModel.Circular> circularArrayList = model.getStudentCircular();
                            // Counts circulars for the badge with mode 0, and this fragment as the
                            // listener that refreshes the grid.
                            new BadgeCounterAsync(context, 0, DashboardFragment.this).execute((ArrayList) circularArrayList);
                        }
                    }

                    @Override
                    public void onFailure(Call<CircularModel> call, Throwable t) {}
                });
            }
        }
    }

    /**
     * Pickup/drop flag for bus attendance. It defaults to "1" (pickup), and the radio listener
     * changes it.
     */
    String pickupDrop = "1";

    /**
     * Opens bus attendance with the chosen vehicle id, route id and pickup/drop value. Until the
     * spinners report a selection, the ids are null.
     */
    public void startBusAttendance() {
        Intent intent = new Intent(getActivity(), BusAttendanceActivity.class);
        intent.putExtra("vehicleid",vehicleId);
        intent.putExtra("routeid",routeId);
        intent.putExtra("pickupDropVal",pickupDrop);
        startActivity(intent);
    }

    /**
     * Removes tiles that apply only to certain schools, then asks the adapter to redraw. Info code
     * 1 checks the entered school code against allowed values. Other info codes check
     * ServerData.getInfoCode() itself.
     */
    private void filterDashboardItems(){
        String enteredSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

        Iterator<DashboardItem> iterator = dashboardItems.iterator();
        while(iterator.hasNext()) {
            DashboardItem item = iterator.next();
            // Null items are kept and skipped. A null context skips every item, since the app id
            // strings cannot be resolved without it.
            if (item == null || context == null) {
                continue;
            }
            if (ServerData.getInfoCode() == 1) {
                // Under info code 1 with no entered school code, no tile is removed.
                if (enteredSchoolCode == null) {
                    continue;
                }
                // Each restricted tile stays only for its listed codes. For example, with entered
                // code "wbs", the imprest-account tile is removed and the britannica tile stays.
                if ((item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_admin_manage_website))
                        && !enteredSchoolCode.equalsIgnoreCase("15001")
                        && !enteredSchoolCode.equalsIgnoreCase("v2")
                        && !enteredSchoolCode.equalsIgnoreCase("V2"))
                        || (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_imprest_account))
                        && !enteredSchoolCode.equalsIgnoreCase("vchf")
                        && !enteredSchoolCode.equalsIgnoreCase("tvis"))
                        || (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_britannica))
                        && !enteredSchoolCode.equalsIgnoreCase("wbs")
                        && !enteredSchoolCode.equalsIgnoreCase("kmgi"))
                        || (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_toddel)) && !enteredSchoolCode.equalsIgnoreCase("genesis"))
                        || (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_ib)) && !enteredSchoolCode.equalsIgnoreCase("genesis"))
                        || (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_e_report_submit)) && !enteredSchoolCode.equalsIgnoreCase("bvbpjaipur")) )
                    iterator.remove();
            } else {
                // Outside info code 1, the manage-website and e-report tiles are removed every
                // time. The imprest tile stays only for codes 67 and 92, britannica only for 162,
                // and both the companion-app and IB tiles only for 165.
                if (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_admin_manage_website))
                ||  (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_imprest_account)) && ServerData.getInfoCode() != 67 && ServerData.getInfoCode() != 92)
                ||  (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_britannica)) && ServerData.getInfoCode() != 162 )
                ||  (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_toddel)) && ServerData.getInfoCode() != 165 )
                ||   (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_ib)) && ServerData.getInfoCode() != 165)
                ||   item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_e_report_submit)))
                    iterator.remove();
            }
        }
        if (dashboardAdapter != null)
            dashboardAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCommonAction(Object data) {

    }

    /**
     * Listener callback used by BadgeCounterAsync instances created here. It redraws the grid so
     * updated badges show. The other callback, onCommonAction, does nothing.
     */
    @Override
    public void onCommonActionWithData(Object data, Object flag) {
        if (dashboardAdapter != null)
        dashboardAdapter.notifyDataSetChanged();
    }

    /**
     * Turns a GroupWiseData list into its names in the same order. A null or empty list, or a list
     * whose first element is another type, gives an empty list.
     */
    public List<String> extractGroupWiseNames(Object objects) {
        List classesList = (List) objects;
        List<String> className = new ArrayList<>();
        if (classesList != null && classesList.size() > 0) {
            className.clear();
            if (classesList.get(0).getClass() == GroupWiseAttendance.GroupWiseData.class) {
                for (int i = 0; i < classesList.size(); i++) {
                    className.add(((GroupWiseAttendance.GroupWiseData) classesList.get(i)).getName());
                }
            }
        }
        return className;
    }

    /**
     * Server rows behind the attendance spinners. Position i in each spinner reads .get(i).getId()
     * from the matching list, so names and rows must stay in the same order.
     */
    List<GroupWiseAttendance.GroupWiseData> classAttendanceList = new ArrayList<>();
    List<GroupWiseAttendance.GroupWiseData> groupAttendanceList = new ArrayList<>();
    List<GroupWiseAttendance.GroupWiseData> periodAttendanceList = new ArrayList<>();
    List<GroupWiseAttendance.GroupWiseData> sectionAttendanceList = new ArrayList<>();
    List<GroupWiseAttendance.GroupWiseData> subjectAttendanceList = new ArrayList<>();

    /**
     * Ids picked in the group-wise dialog. They start empty, so validation fails until each
     * spinner has reported a selection.
     */
    private String selectedClassId = "";
    private String selectedGroupId = "";
    private String selectedPeriodId = "";
    private String selectedSubjectId = "";

    /**
     * Fetches classes, groups, periods and sections for period-wise attendance, appends their
     * names to the lists prepared by showAttendanceOrSmsDialog, and then opens the group-wise
     * dialog in the given mode.
     */
    private void loadAttendanceData(String type) {
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context,"Getting Data");
            AttendanceService.getAttendanceApi().getPeriodwiseAttendance().enqueue(new Callback<GroupWiseAttendance>() {
                @Override
                public void onResponse(Call<GroupWiseAttendance> call, Response<GroupWiseAttendance> response) {
                    dismissProgress();
                    if (response != null && response.body() != null) {
                        GroupWiseAttendance groupWiseAttendance = response.body();
                        // An array missing from the response leaves both its row list and its name
                        // list as they were. Present arrays replace the row list and append their
                        // names.
                        if (groupWiseAttendance.getClassArray() != null) {
                            classAttendanceList = groupWiseAttendance.getClassArray();
                            classNames.addAll(extractGroupWiseNames(classAttendanceList));
                        }
                        if (groupWiseAttendance.getGroupArray() != null) {
                            groupAttendanceList = groupWiseAttendance.getGroupArray();
                            groupNames.addAll(extractGroupWiseNames(groupAttendanceList));
                        }
                        if (groupWiseAttendance.getPeriodArray() != null) {
                            periodAttendanceList = groupWiseAttendance.getPeriodArray();
                            periodNames.addAll(extractGroupWiseNames(periodAttendanceList));
                        }
                        if (groupWiseAttendance.getSectionArray() != null) {
                            sectionAttendanceList = groupWiseAttendance.getSectionArray();
                            sectionNames.addAll(extractGroupWiseNames(sectionAttendanceList));
                        }
                        // The dialog opens only after a non-null body. Failures show a toast or
                        // nothing, and the user stays on the chooser flow.
                        showGroupWiseAttendanceDialog(type);
                    }
                }

                @Override
                public void onFailure(Call<GroupWiseAttendance> call, Throwable t) {
                    dismissProgress();
                    if(t.getMessage() != null) {
                        showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ?
                                R.string.time_out :R.string.an_error_occurred));
                    }
                }
            });
        }else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Fetches the subjects for the class or section in paramsMap and rebuilds the subject spinner.
     * subjectSpinner must already point to an open group-wise dialog, so this runs only from that
     * dialog's class selection.
     */
    private void loadSubjectAttendance(HashMap<String,String> paramsMap) {
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context,"Getting Subject Data");
            AttendanceService.getAttendanceApi().getClassSubjects(paramsMap).enqueue(new Callback<GroupWiseAttendance>() {
                @Override
                public void onResponse(Call<GroupWiseAttendance> call, Response<GroupWiseAttendance> response) {
                    dismissProgress();
                    if (response != null && response.body() != null) {
                        GroupWiseAttendance groupWiseAttendance = response.body();
                        // Clearing first keeps subject names from a previous class out of the new
                        // spinner, so positions line up with the new subjectAttendanceList.
                        subjectNames.clear();
                        subjectAttendanceList = groupWiseAttendance.getSubjectArray();
                        subjectNames.addAll(extractGroupWiseNames(subjectAttendanceList));
                        subjectAdapter = new CustomSpinnerAdapter((Activity) context, subjectNames);
                        subjectSpinner.setAdapter(subjectAdapter);
                    }
                }

                @Override
                public void onFailure(Call<GroupWiseAttendance> call, Throwable t) {
                    dismissProgress();
                    if(t.getMessage() != null) {
                        showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ?
                                R.string.time_out :R.string.an_error_occurred));
                    }
                }
            });
        }else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Builds the attendance filter dialog. Section-wise mode hides the group spinner and lists
     * sections, while group-wise mode lists classes and shows groups. On submit, the choices are
     * saved and TeacherAttendanceActivity opens.
     */
    private void showGroupWiseAttendanceDialog(final String type) {
        CustomSpinnerAdapter attendanceAdapter;
        final Dialog dialog= new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_groupwise_attendance);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        dateTextView = (TextView) dialog.findViewById(R.id.tv_select_date);
        TextView tvCalender = (TextView) dialog.findViewById(R.id.tv_calender);
        Spinner classChooserSpinner = (Spinner) dialog.findViewById(R.id.sp_classWithSection);
        Spinner groupSpinner = (Spinner) dialog.findViewById(R.id.sp_group);
        subjectSpinner = (Spinner) dialog.findViewById(R.id.sp_subjectName);
        Spinner periodSpinner = (Spinner) dialog.findViewById(R.id.sp_periodName);
        LinearLayout ll_GroupSpinner = (LinearLayout) dialog.findViewById(R.id.ll_group);
        TextView tv_classWithSection = (TextView) dialog.findViewById(R.id.tv_class_with_section);
        Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);

        // The mode string is compared with the section-wise resource text. Any other value,
        // including group-wise, takes the class-and-group layout.
        if ((type).equalsIgnoreCase(getString(R.string.section_wise_att))) {
                    attendanceAdapter = new CustomSpinnerAdapter((Activity) context, sectionNames);
                    ll_GroupSpinner.setVisibility(View.GONE);
                    tv_classWithSection.setText(getString(R.string.class_section));
                    txtTitle.setText(getString(R.string.section_wise_att));
        } else {
            attendanceAdapter = new CustomSpinnerAdapter((Activity) context, classNames);
            ll_GroupSpinner.setVisibility(View.VISIBLE);
            tv_classWithSection.setText(getString(R.string.class_text));
            txtTitle.setText(getString(R.string.group_wise_att));
        }
        classChooserSpinner.setAdapter(attendanceAdapter);
        groupSpinner.setAdapter(new CustomSpinnerAdapter((Activity) context, groupNames));
        periodSpinner.setAdapter(new CustomSpinnerAdapter((Activity) context, periodNames));
        // Choosing a class or section stores its id and loads its subjects, sent as "sectionid" in
        // section mode or "classid" otherwise. Android also reports the first item once the
        // adapter is set, so subjects load on open.
        classChooserSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                HashMap<String, String> paramsMap = new HashMap<>();
                if ((type).equalsIgnoreCase(getString(R.string.section_wise_att))) {
                    selectedClassId = sectionAttendanceList.get(position).getId();
                    paramsMap.put("sectionid", selectedClassId);
                } else {
                    selectedClassId = classAttendanceList.get(position).getId();
                    paramsMap.put("classid", selectedClassId);
                }
                loadSubjectAttendance(paramsMap);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                selectedGroupId = groupAttendanceList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                    selectedPeriodId = periodAttendanceList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                    selectedSubjectId = subjectAttendanceList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
        // The date starts as today in dd/MM/yyyy form. Tapping the date or the calendar icon
        // builds a MyCalendar bound to this label.
        dateTextView.setText(AppUtil.formatCurrentDate("dd/MM/yyyy"));
        tvCalender.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tvCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tvCancel.setVisibility(View.VISIBLE);

        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCalendar myCalendar = new MyCalendar((Activity) context, dateTextView, true, 1);
            }
        });
        tvCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCalendar myCalendar = new MyCalendar((Activity) context, dateTextView, true, 1);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved or opened until validation passes. Each failed check shows its
                // own toast.
                if (validateAttendanceInput(type)) {
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(dateTextView.getText().toString());
                    dataList.add(academicYearId);
                    dataList.add(selectedClassId);
                    dataList.add(selectedGroupId);
                    dataList.add(selectedPeriodId);
                    dataList.add(selectedSubjectId);
                    // Stored by position: date, academic year, class or section id, group, period
                    // and subject. Group-wise and section-wise differ only in the "type"
                    // preference written next.
                    PreferenceService.saveList("dataList",dataList,context);

                    if ((type).equalsIgnoreCase(getString(R.string.section_wise_att))) {
                        PreferenceService.getInstance().setString("type",getString(R.string.section_wise_att));
                    } else {
                        PreferenceService.getInstance().setString("type",getString(R.string.group_wise_att));
                    }
                    startActivity(new Intent(getActivity(), TeacherAttendanceActivity.class).putExtra(getString(R.string.screen), "Attendance"));
                    dialog.cancel();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Checks the chosen ids and date in order and stops at the first empty one. The group check is
     * skipped in section-wise mode, where there is no group spinner.
     */
    public boolean validateAttendanceInput(String type) {
        try {
            if (TextUtils.isEmpty(selectedClassId)) {
                Toast.makeText(getActivity(), "Not a valid class", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(selectedGroupId) && !type.equalsIgnoreCase(getString(R.string.section_wise_att))) {
                Toast.makeText(getActivity(), "Not a  valid Group", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(selectedPeriodId)) {
                Toast.makeText(getActivity(), "Not a  valid Period", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(selectedSubjectId) ) {
                Toast.makeText(getActivity(), "Not a  valid Subject", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(dateTextView.getText())) {
                Toast.makeText(getActivity(), "Date is mandatory", Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Lets the user choose between pickup and drop tracking. Unlike the other choosers here, it
     * can be dismissed with back or an outside tap.
     */
    private void showSelectUrlDialog(){
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_url);

        TextView txtTitle = (TextView) dialog.findViewById(R.id.tvSelectType);
        TextView txtpickUpVal = (TextView) dialog.findViewById(R.id.tvPickUpUrl);
        TextView txtDropVal = (TextView) dialog.findViewById(R.id.tvDropUrl);

        txtTitle.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        txtpickUpVal.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        txtDropVal.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        txtpickUpVal.setOnClickListener(new View.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openUrl(pickupUrl);
            }
        });
        txtDropVal.setOnClickListener(new View.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openUrl(dropUrl);
            }
        });
        dialog.show();
    }

    /**
     * Opens any address with ACTION_VIEW. A parse failure, or no app able to handle the address,
     * shows an "Invalid Url." toast instead of crashing.
     */
    private void openUrl(String url){
         try {
        Uri urlVal = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, urlVal);
        startActivity(i);
    }catch(Exception e){
        showToast("Invalid Url.");
    }
    }

    /**
     * Builds viewer models if needed, then fills the static ViewImagesActivity.images list. The
     * images reach the viewer through that static list; the "IMAGES_TO_SHOW" extra carries only
     * the boolean that addAll returns.
     */
    private void openImageViewer() {
        if (imagePagerModels == null || imagePagerModels.size() == 0) {
            buildImageViewerModels();
        }

        ViewImagesActivity.images = new ArrayList<>();
        Intent intent = new Intent(context, ViewImagesActivity.class);
        intent.putExtra("IMAGES_TO_SHOW", ViewImagesActivity.images.addAll(imagePagerModels));
        startActivity(intent);
    }


    /**
     * Maps each gallery image to a viewer model with its remote URL and file name, in gallery
     * order. galleryImages must be non-null before this runs.
     */
    private void buildImageViewerModels() {
        imagePagerModels = new ArrayList<>();
        imagePagerModels.clear();

        for (ImageGalleryGridDomain galleryItem : galleryImages) {
            ViewImagesActivity.ImageViewPagerModel imageViewPagerModel = new ViewImagesActivity.ImageViewPagerModel();
            imageViewPagerModel.setRemoteUrl(galleryItem.getRemoteUrl());
            imageViewPagerModel.setFileName(galleryItem.getFileName());
            this.imagePagerModels.add(imageViewPagerModel);
        }
    }

    /**
     * Fetches images for the stored "ALUMNI_PROFILEID" and opens them in the viewer. An empty
     * image list shows a "data not available" toast, and no network shows the offline toast.
     */
    private void loadAlumniGallery() {
           String userProfileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, "Getting Data");
            ImageGalleryService.getImageGalleryApi().getAlumniImages(userProfileId).enqueue(new Callback<ImageGalleryGroup.ImageGalleryGroupData>() {
                @Override
                public void onResponse(Call<ImageGalleryGroup.ImageGalleryGroupData> call, Response<ImageGalleryGroup.ImageGalleryGroupData> response) {
                    dismissProgress();
                    if (response != null && response.body() != null) {
                        galleryImages = new ArrayList<>();
                        ImageGalleryGroup.ImageGalleryGroupData imageGallery = response.body();
                        galleryImages = imageGallery.getImages();
                        if (galleryImages.size() > 0) {
                            buildImageViewerModels();
                            openImageViewer();
                        } else {
                            showToast(getString(R.string.datanotavail));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ImageGalleryGroup.ImageGalleryGroupData> call, Throwable t) {
                    dismissProgress();
                    if (t.getMessage() != null) {
                        showToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                    }
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Re-runs the header, the database-backed data and the fee notice, for callers that need the
     * dashboard to reflect changed preferences.
     */
    public void refreshViews() {
        setupUserProfile();
        loadDashboardData();
        setupFeePendingBlock();
    }

    /**
     * Mode 0 restores the three-column grid and mode 1 switches to a vertical list. Other values
     * do nothing. Before setupDashboardItems has made the adapter, an error toast is shown.
     */
    public void setLayoutMode(int mode) {
        if (dashboardAdapter != null) {
            switch (mode) {
                case 0 :
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                    recyclerView.setLayoutManager(layoutManager);
                    dashboardAdapter.setViewMode(0);
                    dashboardAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // The same adapter is set again on the list layout, and its view mode is
                    // changed before the redraw so rows use the list style.
                    recyclerView.setAdapter(dashboardAdapter);
                    dashboardAdapter.setViewMode(1);
                    dashboardAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
          AppUtil.showToastOnUiThread(context,getString(R.string.an_error_occurred));
        }
    }

    /**
     * Coming back from the inbox reloads messages, which recounts the inbox badge through
     * onDataLoaded. Coming back from circulars or news only redraws the grid. Clearing the name
     * afterwards makes each return count once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(lastActivityName.equalsIgnoreCase(CommunicationInboxActivity.class.getSimpleName())) {
            DatabaseOperations.executeLoad(this, R.string.getMessages, "MESSAGE_INBOX");
        } else if (lastActivityName.equalsIgnoreCase(CircularActivity.class.getSimpleName()) || lastActivityName.equalsIgnoreCase(NewsActivity.class.getSimpleName())) {
            if (dashboardAdapter !=null)
            dashboardAdapter.notifyDataSetChanged();
        }

        lastActivityName = "";
    }

    /**
     * Root of the inflated layout. The radio listener looks up the checked button in it.
     */
    private  View rootView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound right after inflation, so every setup step below can use the @BindView
        // fields.
        rootView = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this,rootView);

        // Order matters. setupDashboardItems sets userType and the adapter, setupUserProfile and
        // setupListeners read userType, loadDashboardData starts the database loads whose results
        // reach onDataLoaded, and the fee notice runs last.
        setupDashboardItems();
        setupUserProfile();
        loadDashboardData();
        setupListeners();
        applyTypefaces();
        setupFeePendingBlock();
        AppUtil.showRatingDialog(context);
        return rootView;
    }

    /**
     * Keeps the attached context for the rest of the lifecycle. It is set before onCreate and
     * onCreateView, which both depend on it.
     */
    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        this.context = c;
    }

    /**
     * Stops any running location provider so no fix arrives after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    /**
     * Starts a bus trip once location permission is held and GPS is on. With GPS off, it shows the
     * settings alert instead. Without permission, nothing happens here.
     */
    @OnClick(R.id.btn_startTrip)
    public void startTrip(){
        if (AppUtil.checkLocationPermission(context)) {
            if (AppUtil.isGpsEnabled(context)) {
                // Bus attendance opens two seconds after the tap, not immediately, using the
                // vehicle, route and pickup/drop values held at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startBusAttendance();
                    }
                }, 2000);
            } else {
                GPSTracker.showSettingsAlert(context);
            }
        }
    }

    /**
     * Starts the loads that fill the dashboard. The user record comes first. An "Admin_Or_Teacher"
     * preference then picks dashboard tiles or filtering. Otherwise the role picks the tile load
     * or the bus route, followed by a delayed transport load.
     */
    public void loadDashboardData() {
        // Loads the user record first. Its arrival in onDataLoaded fills the academic ids and
        // starts the circular badge request.
        DatabaseOperations.executeLoad(this, R.string.getUser,"");

        userType = PreferenceService.getInstance().getString("UserType");
        String schoolTypeVal = PreferenceService.getInstance().getString("Admin_Or_Teacher");

        if (userType != null) {
            // With the "Admin_Or_Teacher" preference set, the value "admin" loads tiles with the
            // "DASHBOARD" flag, and any other value only filters the current list. No transport
            // load follows in this branch.
            if(schoolTypeVal != null && schoolTypeVal.length() > 0){
                if(schoolTypeVal.equalsIgnoreCase("admin")){
                    DatabaseOperations.executeLoad(this, R.string.getDashboardItems, "DASHBOARD");
                }else{
                    filterDashboardItems();
                }
            }else {
                // Students and parents load tiles with an empty flag. Transport staff load their
                // bus route from the server instead of tiles. All other roles load tiles with the
                // "DASHBOARD" flag.
                if (userType.equalsIgnoreCase("transport_incharge") || userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                    if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                        DatabaseOperations.executeLoad(this, R.string.getDashboardItems, "");
                    } else {
                        loadBusRoute();
                    }
                } else {
                    DatabaseOperations.executeLoad(this, R.string.getDashboardItems, "DASHBOARD");
                }

                // Transport tracking URLs load 300 ms later for every role in this branch. The
                // Transport branch of onDataLoaded fills pickupUrl and dropUrl from the result.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.executeLoad(DashboardFragment.this, R.string.getTransport, "");
                    }
                },300);
            }
        }
    }

    /**
     * Runs before the view exists. It prepares an empty tile list and copies school links from the
     * stored domain JSON, so tiles have working links even before the database returns a Domain.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty, so the adapter has a list to show for roles that setupDashboardItems gives
        // no tiles to.
        dashboardItems = new ArrayList<>();
        String domainStringObj = PreferenceService.getInstance().getString("SelectedDomain");
        if (domainStringObj != null) {
            selectedDomain = new Gson().fromJson(domainStringObj, Domain.class);
            if (selectedDomain != null) {
                SchoolDetail schoolDetail = selectedDomain.getSchoolDetail();
                // Same assignments as the Domain branch of onDataLoaded. A later Domain result
                // overwrites these values.
                facebookUrl = schoolDetail.getFacebookUrl();
                instagramUrl = schoolDetail.getInstagramUrl();
                appPackageName = schoolDetail.getTrackingAppPackage();
                appBaseUrl = schoolDetail.getTrackingAppBaseUrl();
                twitterUrl = schoolDetail.getTwitterUrl();
                webUrl = schoolDetail.getWebsite();
                youtubeUrl = schoolDetail.getYoutubeUrl();
                locationUrl = schoolDetail.getLocationUrl();
                destLatitude = schoolDetail.getLatitude();
                destLongitude = schoolDetail.getLongitude();
                britannicaUrl = schoolDetail.getBritannicaUrl();

                LogUtils.logInfo("", ":::: Facebook URL: "+facebookUrl);
                // The online payment terms URL is stored only when present and non-empty, so an
                // earlier stored value is not erased by a blank one.
                if (schoolDetail.getOnlinePayTncUrl()!= null && !schoolDetail.getOnlinePayTncUrl().isEmpty()) {
                    PreferenceService.getInstance().setString("onlinepayTncUrl", schoolDetail.getOnlinePayTncUrl());
                }
            }
        }
    }
}
