/*
 * Lets an employee create an online meeting for a class, one or more sections and a subject, then
 * sends it to the server. Classes and sections come from the local database through
 * DatabaseOperations and arrive in onDataLoaded, which uses pendingRequestTag to tell which
 * spinner to fill. Subjects come from a network call made once sections are picked. Both network
 * steps start with an InternetCheck whose result lands in onInternetStatus under the tag
 * SUBJECT_API or SUBMIT_API. Submitting runs validateInput, a confirm dialog and then
 * submitMeeting, which may load the User record first and retry once when the academic year or
 * employee id is missing.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.EConnectActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.CommonMultiSpinnerBean;
import com.belbevo.lfgos.domains.EmployeeSubjects;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.EConnectService;
import com.belbevo.lfgos.services.HomeworkService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.InternetCheck;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host context must be an EConnectActivity that also implements Listeners.CommonListener,
 * because onAttach and onCreate cast it to both types.
 */
public class EConnectCreateNewFragment extends BaseFragment implements DatabaseOperations.LocalDatabase, InternetCheck.InternetStatus, Listeners.CommonListener, MultiSelectionSpinner.OnMultipleItemsSelectedListener {

    /**
     * Also passed as the label argument to the section spinner's setItems.
     */
    private final static String TAG = EConnectCreateNewFragment.class.getSimpleName();


    private Context context;

    /**
     * Index 0 holds the "Select a class" placeholder, so classNames[i + 1] names classList[i];
     * with no classes it holds only the "Classes not defined" text.
     */
    private String[] classNames;
    private String[] sectionNames;
    private String[] unusedNames;
    /**
     * Runs in step with sectionNames with no placeholder entry, so sectionIds[i] is the server id
     * of sectionList[i].
     */
    private String[] sectionIds;

    @BindView(R.id.et_TitleName)
    EditText et_TitleName;
    @BindView(R.id.et_description)
    EditText et_description;
    @BindView(R.id.et_Url)
    EditText et_Url;
    @BindView(R.id.sp_class)
    Spinner sp_class;
    @BindView(R.id.sp_subject)
    Spinner sp_subject;
    @BindView(R.id.sp_section)
    MultiSelectionSpinner sp_section;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date_text)
    TextView tv_date_text;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_startTime_text)
    TextView tv_startTime_text;
    @BindView(R.id.tv_endTime_text)
    TextView tv_endTime_text;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_section)
    TextView tv_section;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_url_text)
    TextView tv_url_text;

    /**
     * Created in onCreate and afterwards only cleared and refilled, never replaced, so the
     * spinners and onDataLoaded always work on the same list objects.
     */
    private ArrayList<ClassesData> classList, sectionList;
    private List<EmployeeSubjects.EmployeeSubjectsData> subjectList;

    private String[] subjectNames;
    /**
     * Holds the chosen class's server id as a string, or "" while the placeholder row is selected.
     */
    private String selectedClassId;
    /**
     * Comma-separated server ids of the ticked sections, built by joinIds; it is sent as-is to
     * both the subject query and the save call.
     */
    private String selectedSectionIds;
    /**
     * Seeded from the activity in onCreate; submitMeeting needs a non-empty value here and a
     * non-zero employeeId, otherwise it loads the User record to fill them.
     */
    private String academicYearId;
    private int    employeeId;
    private String selectedSubjectId;
    /**
     * Set just before each database load so onDataLoaded knows whether a list of ClassesData holds
     * classes or sections.
     */
    private String pendingRequestTag;
    private Listeners.CommonListener commonListener;
    /**
     * Only selections reported with this tag trigger the subject lookup in onItemsSelected.
     */
    private final String sectionSpinnerTag = "EConnectSectionSpinner";
    /**
     * Set once the User record has been read, so a second failed id check shows an error instead
     * of loading the user again.
     */
    private boolean userLoaded;
    /**
     * When this equals ADMIN_STUDENT_DETAILS, the academic year id from the activity is kept and
     * not taken from the User record.
     */
    private String launchSource;
    private String userType;
    private String meetingDate;
    private String meetingTitle;
    private String meetingUrl;
    private String startTime;
    private String endTime;
    private String[] meetingTypes = {"Select Type", "Meeting", "Video"};

    /**
     * Remember the last picked times so each picker reopens where it was left; they stay 0 until a
     * time is picked.
     */
    private int startHour, startMinute, endHour, endMinute;

    /**
     * Joins the ids of the selected CommonMultiSpinnerBean items with commas; items with ids 3, 7
     * and 12 give "3,7,12", and a null or empty list gives "".
     */
    private String joinIds(final List<?> finalList) {
        String finalValue = "";
        if (finalList != null) {
            if (finalList.size() > 0) {
                for (CommonMultiSpinnerBean data : ((List<CommonMultiSpinnerBean>) finalList)) {
                    if (!TextUtils.isEmpty(finalValue)) {
                        finalValue = finalValue + "," + data.getId();
                    } else {
                        finalValue = String.valueOf(data.getId());
                    }
                }
            }
        }
        return finalValue;
    }

    private void setStartTime(TimePicker timePicker, int hour, int minute) {
        startHour = hour;
        startMinute = minute;
        // Only minutes are zero-padded; the dialog reports hours from 0 to 23, so 9 and 5 give
        // "9:05" and 14 and 30 give "14:30".
        String time = startHour + ":" + (startMinute < 10 ? "0" + startMinute : startMinute);
        tv_startTime.setText(time);
    }

    private void setEndTime(TimePicker timePicker, int hour, int minute) {
        endHour = hour;
        endMinute = minute;
        // Same format as the start time: hour unpadded, minute padded to two digits.
        String time = endHour + ":" + (endMinute < 10 ? "0" + endMinute : endMinute);
        tv_endTime.setText(time);
    }

    /**
     * Takes no arguments; the empty Bundle only gives the fragment a non-null arguments object.
     */
    public static EConnectCreateNewFragment newInstance() {
        EConnectCreateNewFragment myFragment = new EConnectCreateNewFragment();
        Bundle args = new Bundle();
        myFragment.setArguments(args);
        return myFragment;
    }

    public EConnectCreateNewFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_econnect_new_create, container, false);
        // Views must be bound before loadEmployeeClasses sets tv_date and before the typeface and
        // listeners are applied.
        ButterKnife.bind(this, view);
        // The class list arrives later in onDataLoaded, which fills sp_class.
        loadEmployeeClasses();
        applyTypeface();
        setupSpinnerListeners();
        return view;
    }

    private void applyTypeface() {
        AppUtil.getRegularTypeface(((Activity) context));
        Typeface typeface = AppUtil.getRegularTypeface(((Activity) context));
        tv_class.setTypeface(typeface);
        tv_section.setTypeface(typeface);
        tv_subject.setTypeface(typeface);
        tv_title.setTypeface(typeface);
        tv_date.setTypeface(typeface);
        tv_date_text.setTypeface(typeface);
        tv_description.setTypeface(typeface);
        tv_startTime_text.setTypeface(typeface);
        tv_startTime.setTypeface(typeface);
        tv_endTime_text.setTypeface(typeface);
        tv_endTime.setTypeface(typeface);
        et_description.setTypeface(typeface);
        et_TitleName.setTypeface(typeface);
        tv_url_text.setTypeface(typeface);
        et_Url.setTypeface(typeface);
    }

    private void loadEmployeeClasses() {
        //Loads the classes of the employee:
        pendingRequestTag = "EMPLOYEE_CLASSES";
        DatabaseOperations.executeLoad(this, R.string.getEmployeeClasses, pendingRequestTag);
        // Starts the form on today's date in dd/MM/yyyy; onSubmit later turns the slashes into
        // dashes.
        tv_date.setText(AppUtil.formatCurrentDate("dd/MM/yyyy"));
    }


    private void setupSpinnerListeners() {
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the placeholder, so row n maps to classList[n - 1]; picking row 3
                // selects classList[2] and loads its sections.
                if (position != 0) {
                    parent.getItemAtPosition(position).toString();
                    selectedClassId = String.valueOf(classList.get(position - 1).getServerId());
                    pendingRequestTag = "EMPLOYEE_SECTIONS";
                    DatabaseOperations.executeLoadByArgs(EConnectCreateNewFragment.this, R.string.getEmployeeClassesOrSections, new String[]{selectedClassId, pendingRequestTag});
                } else {
                    // Choosing the placeholder clears sections and subjects and repopulates both
                    // spinners, which then show their "not available" entries.
                    selectedClassId = "";
                    //Clear out existing sections, and subjects:
                    if (sectionList != null) {
                        sectionList.clear();
                        populateSectionSpinner();
                    }
                    if (subjectList != null) {
                        subjectList.clear();
                        populateSubjectSpinner();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // The subject spinner also leads with a placeholder, so the same minus-one
                    // offset applies.
                    selectedSubjectId = subjectList.get(position - 1).getSubjectId();
                } else {
                    selectedSubjectId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void populateClassSpinner() {
        // An empty class list shows one message row and makes the spinner unclickable in place of
        // a list.
        if (classList.size() > 0) {
            int spinnerCount = 0;
            classNames = new String[classList.size() + 1];
            sp_class.setClickable(true);
            classNames[spinnerCount++] = "Select a class";
            for (ClassesData data : classList) {
                classNames[spinnerCount++] = data.getName();
            }
        } else {
            classNames = new String[]{"Classes not defined"};
            sp_class.setClickable(false);
        }

        CustomSpinnerAdapter customSpinnerAdapter=new CustomSpinnerAdapter(((Activity) context), classNames);
        sp_class.setAdapter(customSpinnerAdapter);

    }

    private void populateSubjectSpinner() {
        // The adapter is replaced below, so any earlier subject choice no longer matches a row and
        // is cleared here.
        selectedSubjectId = "";
        if (subjectList.size() > 0) {
            int spinnerCount = 0;
            subjectNames = new String[subjectList.size() + 1];
            sp_subject.setClickable(true);
            subjectNames[spinnerCount++] = "Select a subject";
            for (EmployeeSubjects.EmployeeSubjectsData data : subjectList) {
                subjectNames[spinnerCount++] = data.getSubjectName();
            }
        } else {
            subjectNames = new String[]{"Subjects not available"};
            sp_subject.setClickable(false);
        }

        CustomSpinnerAdapter subjectSpinnerAdapter = new CustomSpinnerAdapter(((Activity) context), subjectNames);
        sp_subject.setAdapter(subjectSpinnerAdapter);
    }


    private void populateSectionSpinner() {
        if (sectionList.size() > 0) {
            int spinnerCount = 0;
            // The multi-select spinner has no placeholder row, so both arrays are exactly the size
            // of sectionList.
            sectionNames = new String[sectionList.size()];
            sectionIds = new String[sectionList.size()];
            sp_section.setClickable(true);
            for (ClassesData data : sectionList) {
                sectionNames[spinnerCount] = data.getName();
                sectionIds[spinnerCount] = String.valueOf(data.getServerId());
                spinnerCount++;
            }
            // The ids are passed alongside the names so selections come back as beans whose ids
            // joinIds can read.
            sp_section.setItems(sectionNames, sectionIds, true, TAG);
            sp_section.setListener(this, true, sectionSpinnerTag);
        } else {
            // With no sections only a message row is shown, with no ids and the flag false.
            sectionNames = new String[]{"Sections not available."};
            sp_section.setItems(sectionNames, null, false, TAG);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Kept to tell the host activity that a meeting was saved.
        commonListener = (Listeners.CommonListener) context;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The calendar menu item belongs to the host's menu; it is hidden while this form shows,
        // and only if it exists.
        MenuItem menuItem = menu.findItem(R.id.menu_calendar);
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    @Override
    public void onInternetStatus(Boolean status, String connectedTo) {
        // These values are read fresh from the activity for the subject query; the fields of the
        // same names are not used here.
        String academicYearId = ((EConnectActivity) context).getUserProfileKey();
        int employeeId = ((EConnectActivity) context).getTransportId();
        LogUtils.logInfo("", ":::: Academic Year Id: " + academicYearId + ", And Employee Id: " + employeeId);
        // A false status or null tag ends in the no-internet toast.
        if (status && connectedTo != null) {
            if (connectedTo.equalsIgnoreCase("SUBJECT_API")) {
                HashMap<String, String> queryMap = new HashMap<>();
                queryMap.put("employeeid", String.valueOf(employeeId));
                // sectionid carries the comma-separated list from joinIds, which may name several
                // sections.
                queryMap.put("sectionid", String.valueOf(selectedSectionIds));
                queryMap.put("classid", String.valueOf(selectedClassId));
                queryMap.put("academicyearid", String.valueOf(academicYearId));
                HomeworkService.getHomeworkApi().getEmployeeSubjects(queryMap).enqueue(new Callback<EmployeeSubjects>() {
                    @Override
                    public void onFailure(Call<EmployeeSubjects> call, Throwable t) {
                        hideProgressDialog();
                        if (context != null) {
                            AppUtil.showToastOnUiThread(context, getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onResponse(Call<EmployeeSubjects> call, Response<EmployeeSubjects> response) {
                        hideProgressDialog();
                        EmployeeSubjects employeeSubjects = response.body();
                        if (employeeSubjects != null) {
                            List<EmployeeSubjects.EmployeeSubjectsData> dataList = employeeSubjects.getSubjectArray();
                            // The list's contents are replaced, not the list itself; a null data
                            // array leaves it empty, so the spinner shows "Subjects not
                            // available".
                            if (subjectList != null) {
                                subjectList.clear();
                                if (dataList != null) {
                                    subjectList.addAll(dataList);
                                }
                                populateSubjectSpinner();
                            } else {
                                AppUtil.showToastOnUiThread(context, getString(R.string.no_subject_available));
                                // Reached only if subjectList is null; the new array is not put
                                // into an adapter here.
                                subjectNames = new String[]{"Subjects not available."};
                                sp_subject.setClickable(false);
                            }
                        } else {
                            AppUtil.showToastOnUiThread(context, getString(R.string.an_error_occurred));
                        }
                    }
                });
            } else if (connectedTo.equalsIgnoreCase("SUBMIT_API")) {
                submitMeeting();
            }
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    private void submitMeeting() {
        // Remarks are read at send time, unlike the title, URL, date and times, which
        // validateInput and onSubmit store in fields.
        String remarks = et_description.getText().toString();
        showProgressWithMessage(context, getString(R.string.saving_meeting));
        // Both ids must be present before sending; if they are missing and the user has not been
        // loaded yet, the User record is loaded and onDataLoaded calls this method again.
        if (academicYearId != null && !TextUtils.isEmpty(academicYearId) && employeeId != 0) {
            // Arguments go in the order the EConnect API expects: year, class, subject, employee,
            // sections, title, date, start, end, URL, remarks.
            EConnectService.getEConnectApi().addEConnect(academicYearId, selectedClassId, selectedSubjectId, String.valueOf(employeeId), selectedSectionIds, meetingTitle, meetingDate, startTime, endTime,meetingUrl,remarks).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgressDialog();
                    AppUtil.showToastOnUiThread(context, getString(R.string.time_out));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgressDialog();
                    if (response != null) {
                        String jsonResponse = response.body();
                        try {
                            // The body is parsed as a JSON object; success needs a "status" value
                            // equal, ignoring case, to the data_saved string, and any parse error
                            // shows the generic error toast.
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase(getString(R.string.data_saved))) {
                                // Notifies the host with null arguments before the form is reset.
                                commonListener.onCommonActionWithData(null, null);
                                showToast(getString(R.string.meeting_created_successfully));
                                resetForm();
                            } else {
                                AppUtil.showToastOnUiThread(context, getString(R.string.an_error_occurred));
                            }
                        } catch (Exception ex) {
                            AppUtil.showToastOnUiThread(context, getString(R.string.an_error_occurred));
                        }
                    }
                }
            });
        } else if (!userLoaded) {
            // Ids are missing: load the user once and submit again
            DatabaseOperations.executeLoad(this, R.string.getUser, "");
        } else {
            // The user was already loaded and the ids are still missing, so there is nothing more
            // to retry.
            hideProgressDialog();
            AppUtil.showToastOnUiThread(context, "An error occurred. Please try again after refreshing the app.");
        }
    }

    @Override
    public void onCommonAction(Object extraData) {
        // Any plain common action is treated as a timeout.
        hideProgressDialog();
        AppUtil.showToastOnUiThread(context, getString(R.string.time_out));
    }

    @Override
    public void onDataLoaded(List<?> finalList, Object extraData) {
        if (finalList != null) {
            if (finalList.size() > 0) {
                // Results are told apart by the exact class of the first item: ClassesData lists
                // fill classes or sections according to pendingRequestTag, and a User list
                // completes the id lookup for submitMeeting; null or empty results change nothing.
                if(finalList.get(0).getClass() == ClassesData.class) {
                    if (pendingRequestTag.equalsIgnoreCase("EMPLOYEE_CLASSES")) {
                        if (classList != null) {
                            classList.clear();
                        }
                        assert classList != null;
                        // The list is cleared and refilled, not replaced, so the spinner code
                        // keeps using the same object.
                        classList.addAll((Collection<? extends ClassesData>) finalList);
                        populateClassSpinner();
                    } else if (pendingRequestTag.equalsIgnoreCase("EMPLOYEE_SECTIONS")) {
                        if (sectionList != null) {
                            sectionList.clear();
                        }
                        assert sectionList != null;
                        sectionList.addAll((Collection<? extends ClassesData>) finalList);
                        populateSectionSpinner();
                    }
                } else {
                        if(finalList.size() > 0) {
                            if(finalList.get(0).getClass() == User.class) {
                                // Marked before the retry so that submitMeeting does not load the
                                // user again if the ids are still missing.
                                userLoaded = true;
                                User user = ((User)finalList.get(0));
                                employeeId = user.getEmployeeId();
                                if (!launchSource.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                                    // Teachers use the user's academic year id; other user types
                                    // use the current academic year id.
                                    academicYearId = (userType.equalsIgnoreCase("teacher")) ? user.getAcademicYearId() : user.getCurrentAcademicYearId();
                                }
                                // Retries the save now that the ids are set.
                                submitMeeting();
                            }
                        }

                }
            }
        }
    }

    @Override
    public void onIndicesSelected(List<Integer> selectedItems, String tag) {
    }

    @Override
    public void onCommonActionWithData(Object action, Object data) {
        hideProgressDialog();
        // The action must be a String; anything other than "Fail", ignoring case, counts as
        // success.
        if (!((String) action).equalsIgnoreCase("Fail")) {
            commonListener.onCommonActionWithData(null, null);
            showToast(getString(R.string.meeting_created_successfully));
            resetForm();
        } else {
            AppUtil.showToastOnUiThread(context, getString(R.string.an_error_occurred));
        }
    }

    /**
     * Clears every selection and input so the next meeting starts fresh.
     */
    public void resetForm() {
       meetingTitle=et_TitleName.getText().toString();
       meetingDate=tv_date.getText().toString();
       startTime=tv_startTime.getText().toString();
       endTime=tv_endTime.getText().toString();
      selectedClassId="";
      selectedSectionIds="";
      selectedSubjectId="";
      meetingTitle="";
      meetingDate="";
      startTime="";
      endTime="";
        // The lists are emptied before the repopulate calls at the end, so both spinners show
        // their "not available" entries until a class is picked again.
        sectionList.clear();
        subjectList.clear();
      et_TitleName.setText("");
      et_Url.setText("");
      et_description.setText("");
      // Moves the class spinner back to its placeholder row.
      sp_class.setSelection(0);
      // The reset date uses dd-MM-yyyy, while loadEmployeeClasses uses dd/MM/yyyy; onSubmit makes
      // both dash-separated.
      tv_date.setText(AppUtil.formatCurrentDate("dd-MM-yyyy"));
      // The time labels go back to their prompt strings, which validateInput rejects until real
      // times are picked; the stored hours and minutes are left alone, so the pickers reopen at
      // the last times.
      tv_endTime.setText(getString(R.string.select_end_time));
      tv_startTime.setText(getString(R.string.select_time));
      et_description.setText("");
      populateSectionSpinner();
      populateSubjectSpinner();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu to be called.
        setHasOptionsMenu(true);
        userType = PreferenceService.getInstance().getString("UserType");
        classNames = new String[]{};
        sectionNames = new String[]{};
        sectionIds = new String[]{};
        subjectNames = new String[]{};
        unusedNames = new String[]{};
        classList = new ArrayList<>();
        sectionList = new ArrayList<>();
        subjectList = new ArrayList<>();
        // onAttach has already run, so context is the host activity here.
        academicYearId = ((EConnectActivity) context).getUserProfileKey();
        employeeId = ((EConnectActivity) context).getTransportId();
        launchSource = ((EConnectActivity) context).getRequestType();
    }

    @Override
    public void onItemsSelected(List<?> finalList, String tag) {
        // Only the section spinner's tag is handled; a non-empty selection starts the subject
        // lookup, whose result arrives in onInternetStatus as SUBJECT_API.
        if (tag.equalsIgnoreCase(sectionSpinnerTag)) {
            selectedSectionIds = joinIds(finalList);
            if (!TextUtils.isEmpty(selectedSectionIds)) {
                new InternetCheck(context, "SUBJECT_API", this);
            } else {
                Toast.makeText(context, "No Section Selected", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies the form's values into the meeting fields, then checks them in order: class, section,
     * subject, topic, URL present, URL scheme, date, start time, end time. The first failing check
     * shows its toast and the method returns false.
     */
    public boolean validateInput() {
        try
        {
            meetingTitle=et_TitleName.getText().toString();
            meetingDate=tv_date.getText().toString();
            startTime=tv_startTime.getText().toString();
            endTime=tv_endTime.getText().toString();
            meetingUrl=et_Url.getText().toString();
        int errorCount = 0;
        // selectedClassId holds a server id or "", so the placeholder text check only rejects an
        // id that literally matches that text.
        if(!TextUtils.isEmpty(selectedClassId)&&!(selectedClassId.equalsIgnoreCase("Select a class")))
        {
            if(!TextUtils.isEmpty(selectedSectionIds))
            {
                if(!TextUtils.isEmpty(selectedSubjectId) )
                {
                if(!TextUtils.isEmpty(meetingTitle) )
                {
                    if(!TextUtils.isEmpty(meetingUrl) )
                    {
                        if(meetingUrl.startsWith("https://")|| meetingUrl.startsWith("http://"))
                        {
                            if(!TextUtils.isEmpty(meetingDate) )
                            {
                                // The start and end labels hold their prompt strings until a time
                                // is picked, so matching the prompt means no time was chosen.
                                if(!TextUtils.isEmpty(startTime) && !(startTime.equalsIgnoreCase(getString(R.string.select_time))) )
                                {
                                    if(!TextUtils.isEmpty(endTime) && !(endTime.equalsIgnoreCase(getString(R.string.select_end_time))))
                                    {
                                        return true;
                                    }else {
                                        errorCount++;
                                        Toast.makeText(getActivity(),"End time is mandatory",Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    errorCount++;
                                    Toast.makeText(getActivity(),"Start time is mandatory",Toast.LENGTH_LONG).show();
                                }
                            }else {
                                errorCount++;
                                Toast.makeText(getActivity(),"Date is mandatory",Toast.LENGTH_LONG).show();
                            }
                         } else {
                            errorCount++;
                            Toast.makeText(getActivity(),"Invalid Url",Toast.LENGTH_LONG).show();
                            }
                    } else {
                        errorCount++;
                        Toast.makeText(getActivity(),"Url is mandatory",Toast.LENGTH_LONG).show();
                    }
                }else {
                    errorCount++;
                    Toast.makeText(getActivity(),"Topic is mandatory",Toast.LENGTH_LONG).show();
                    }
                } else {
                    errorCount++;
                    Toast.makeText(getActivity(),"Not a valid subject",Toast.LENGTH_LONG).show();

                }
            } else {
                errorCount++;
                Toast.makeText(getActivity(),"Not a  valid section",Toast.LENGTH_LONG).show();

            }
        } else {
            errorCount++;
            Toast.makeText(getActivity(),"Not a valid class",Toast.LENGTH_LONG).show();
        }
        return errorCount == 0;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        if (validateInput()) {
            // Slashes become dashes, so a date in dd/MM/yyyy is sent as dd-MM-yyyy; the same text
            // appears in the confirm message.
            meetingDate=tv_date.getText().toString().replace("/","-");
            String message = "Do you want to save meeting detail for " + meetingDate + " ?";
            AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialogInterface) {
                    // Only a positive answer starts the connectivity check; its SUBMIT_API result
                    // leads to submitMeeting.
                    new InternetCheck(context, "SUBMIT_API", EConnectCreateNewFragment.this);
                }

                @Override
                public void onDialogNegative(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }
            }, message, true);
        }
    }

    @OnClick(R.id.tv_date)
    public void selectDate() {
        // tv_date is handed to MyCalendar, and validateInput later reads the date back from
        // tv_date; the listener here only dismisses the calendar.
        MyCalendar myCalendar = new MyCalendar((Activity) context, tv_date, false, 1);
        myCalendar.setDateListener(new Listeners.DateListener() {
            @Override
            public void onDateSet(Object arg, Object value) {
                myCalendar.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_endTime)
    public void selectMeetingEndTime() {
        // Opens at the last picked end time, or 0:00 before any pick; the last argument false asks
        // for a 12-hour view.
        TimePickerDialog dialog = new TimePickerDialog(context, (timePicker, hour, minute) -> setEndTime(timePicker, hour, minute), endHour, endMinute, false);
        dialog.show();
    }

    @OnClick(R.id.tv_startTime)
    public void selectMeetingTime() {
        // Same as the end-time picker, but seeded with and writing to the start time.
        TimePickerDialog dialog = new TimePickerDialog(context, (timePicker, hour, minute) -> setStartTime(timePicker, hour, minute), startHour, startMinute, false);
        dialog.show();
    }
}
