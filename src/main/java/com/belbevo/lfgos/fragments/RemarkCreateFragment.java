/*
 * Builds the form for creating a daily remark for one or more students. Local loads fill the
 * class, category and remark-type spinners, and also supply the current user's academic year and
 * employee id. Choosing a class fetches that section's students over the network, and a separate
 * picker screen returns the chosen student ids. Spinner listeners and the checkbox copy each
 * choice into string id fields, which isInputValid checks and submitRemark sends. The shared
 * requestType field tells onDataLoaded whether incoming remark data is categories or remark types,
 * so the two delayed loads in onCreateView depend on their order.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.CommonSearchSpinnerActivity;
import com.belbevo.lfgos.activities.RemarkActivity;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.StudentDataResponse;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.Remark;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.RemarkService;
import com.belbevo.lfgos.services.StudentNameService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Local query results come back through onDataLoaded, the method this class provides for
 * DatabaseOperations.LocalDatabase.
 */
public class RemarkCreateFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {
    private final static String TAG = RemarkCreateFragment.class.getSimpleName();
    @BindView(R.id.tv_remarkdate)
    TextView tv_remarkdate;
    @BindView(R.id.tv_classtext)
    TextView tv_classtext;
    @BindView(R.id.tv_spinner_dropdown_class)
    TextView tv_spinner_dropdown_class;
    @BindView(R.id.tv_spinner_dropdown_category)
    TextView tv_spinner_dropdown_category;
    @BindView(R.id.tv_spinner_dropdown_remarkType)
    TextView tv_spinner_dropdown_remarkType;
    @BindView(R.id.tv_spinner_dropdown_student)
    TextView tv_spinner_dropdown_student;
    @BindView(R.id.tv_stdname)
    TextView tv_stdname;
    @BindView(R.id.et_selectDt)
    EditText et_selectDt;
    @BindView(R.id.spinnerClassName)
    Spinner spinnerClassName;
    @BindView(R.id.tvSpinnerStudentName)
    TextView tvSpinnerStudentName;
    @BindView(R.id.cb_excludeStudentLogin)
    CheckBox cb_excludeStudentLogin;
    @BindView(R.id.spinner_category)
    Spinner spinner_category;
    @BindView(R.id.spinner_remarkType)
    Spinner spinner_remarkType;
    @BindView(R.id.et_remarkSend)
    EditText et_remarkSend;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_remarkType)
    TextView tv_remarkType;
    @BindView(R.id.tv_enterRemark)
    TextView tv_enterRemark;
    private Context context;
    private String[] classNames, categoryNames, remarkTypeNames;
    /**
     * Selection state sent with the remark, where an empty string means nothing is chosen and
     * isInputValid rejects it. selectedStudentIds holds comma-separated student profile ids from
     * the picker, and excludeStudentLogin is "1" or "0" following the checkbox.
     */
    private String sectionId = "", categoryId = "", remarkTypeId = "", selectedStudentIds, excludeStudentLogin = "0";
    /**
     * Students of the chosen section; the same list is handed to the picker screen and is used to
     * turn returned ids back into names.
     */
    private ArrayList<StudentDataResponse.StudentData> students;
    private List<ClassesData> classes;
    private List<Remark.RemarkData> categories;
    private List<Remark.RemarkData> remarkTypes;
    /**
     * Set just before each remark-data load so onDataLoaded can tell categories from remark types,
     * since both arrive as Remark.RemarkData.
     */
    private String requestType;
    private String userRole;
    private String userId;
    /**
     * Filled from the User row in onDataLoaded; student loading is skipped while it is empty.
     */
    private String academicYearId;


    /**
     * Fetches students for the section and academic year in params, with a progress message until
     * the call answers or fails. A failure only shows a toast and leaves the current student list
     * as it is.
     */
    private void loadStudents(Map<String, Object> params) {
        showProgressWithMessage(context, "Loading student data..");
        StudentNameService.getStudentUploadApi()

                .fetchStudents(params)
                .enqueue(new Callback<StudentDataResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<StudentDataResponse> call, @NonNull Response<StudentDataResponse> response) {
                        dismissProgress();
                        handleStudentResponse(response);
                    }

                    @Override
                    public void onFailure(@NonNull Call<StudentDataResponse> call, @NonNull Throwable t) {
                        dismissProgress();
                        showToast(context, getString(R.string.an_error_occurred));
                    }
                });
    }

    /**
     * Replaces the student list with the response's students and resets the student label to the
     * prompt. If that list is null or empty, it clears the students and shows the not-available
     * text, while a null body leaves the list untouched. Any earlier student selection is dropped
     * in every case, since those ids may belong to the previous section.
     */
    private void handleStudentResponse(Response<StudentDataResponse> response) {
        if (response != null && response.body() != null) {

            StudentDataResponse dataResponse = response.body();
            assert dataResponse != null;
            List<StudentDataResponse.StudentData> responseData = dataResponse.getStudents();
            if (responseData != null && responseData.size() > 0) {
                selectedStudentIds = "";
                students.clear();
                students.addAll(responseData);
                if (students.size() > 0) {
                    tvSpinnerStudentName.setText(R.string.select_student);
                }
            } else {
                students.clear();
                tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
            }
        }
        selectedStudentIds = "";
    }

    /**
     * Applies fonts to labels and inputs, giving the dropdown arrow views the Font Awesome
     * typeface so their text draws as icons, and starts the date field at today's date.
     */
    private void setupViews() {
        AppUtil.setNarrowRegularFontAlt(tv_remarkdate, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_classtext, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_stdname, getActivity());
        AppUtil.setNarrowRegularFontAlt(et_selectDt, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_category, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_remarkType, getActivity());
        AppUtil.setNarrowRegularFontAlt(tv_enterRemark, getActivity());
        AppUtil.setNarrowRegularFontAlt(cb_excludeStudentLogin, getActivity());
        et_remarkSend.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tv_spinner_dropdown_student.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) getActivity()));
        tv_spinner_dropdown_remarkType.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) getActivity()));
        tv_spinner_dropdown_class.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) getActivity()));
        tv_spinner_dropdown_category.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) getActivity()));

        et_selectDt.setText(AppUtil.getCurrentDateSlash());

    }

    /**
     * Rebuilds the class spinner with a placeholder at index 0 followed by each class's full name,
     * so spinner position p maps to classes.get(p - 1). For example, three classes give four
     * entries, and position 2 is classes.get(1). With no classes, the spinner shows a single
     * message, becomes unclickable and sectionId is cleared.
     */
    private void populateClassSpinner() {
        if (classes.size() > 0) {
            classNames = new String[classes.size() + 1];
            spinnerClassName.setClickable(true);
            classNames[0] = "Select a class";
            int i = 0;
            for (ClassesData classData : classes) {
                i++;
                classNames[i] = classData.getFullName();
            }
        } else {
            classNames = new String[]{"Classes not defined"};
            spinnerClassName.setClickable(false);
            sectionId = "";
        }
        CustomSpinnerAdapter arrayAdapter = new CustomSpinnerAdapter(getActivity(), classNames);
        spinnerClassName.setAdapter(arrayAdapter);
    }

    /**
     * Same layout as the class spinner: placeholder first, then category names, so position i maps
     * to categories.get(i - 1). An empty list disables the spinner and clears categoryId.
     */
    private void populateCategorySpinner() {
        if (categories.size() > 0) {
            categoryNames = new String[categories.size() + 1];
            spinner_category.setClickable(true);
            categoryNames[0] = "Select a Category";
            int i = 0;
            for (Remark.RemarkData catData : categories) {
                i++;
                categoryNames[i] = catData.getName();
            }
        } else {
            categoryNames = new String[]{"Category not defined"};
            spinner_category.setClickable(false);
            categoryId = "";
        }
        CustomSpinnerAdapter arrayAdapter = new CustomSpinnerAdapter(getActivity(), categoryNames);
        spinner_category.setAdapter(arrayAdapter);
    }


    /**
     * Placeholder plus remark type names, indexed like the other spinners so the listener reads
     * remarkTypes.get(i - 1).
     */
    private void populateRemarkTypeSpinner() {
        if (remarkTypes.size() > 0) {
            remarkTypeNames = new String[remarkTypes.size() + 1];
            spinner_remarkType.setClickable(true);
            remarkTypeNames[0] = "Select remarks type";
            int i = 0;
            for (Remark.RemarkData remarkTypesData : remarkTypes) {
                i++;
                remarkTypeNames[i] = remarkTypesData.getName();
            }
        } else {
            remarkTypeNames = new String[]{"Remarks Type not defined"};
            spinner_remarkType.setClickable(false);
        }
        CustomSpinnerAdapter arrayAdapter = new CustomSpinnerAdapter(getActivity(), remarkTypeNames);
        spinner_remarkType.setAdapter(arrayAdapter);
    }

    /**
     * Sends the collected fields to the remark API only when a connection is available. The
     * progress dialog is opened by sendRemark before this call, so every path here dismisses it.
     */
    private void submitRemark() {
        if (isConnected(context)) {
            String remarks = et_remarkSend.getText().toString().trim();
            String remarkDate = et_selectDt.getText().toString().trim();
            RemarkService.getRemarkApiAlternate().createDailyRemark(categoryId, remarkTypeId, remarks, remarkDate, academicYearId, sectionId, selectedStudentIds, userId, excludeStudentLogin).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only a body equal to the data_saved string, ignoring case, counts as
                    // success; any other body, including null, shows the generic error.
                    String responseStr = response.body();
                    dismissProgress();
                    if (responseStr != null && responseStr.equalsIgnoreCase(getResources().getString(R.string.data_saved))) {
                        // On success the host context is cast to RemarkActivity to refresh its
                        // list, so this fragment must be hosted there. The form is then cleared
                        // for the next remark.
                        showToast(context, "Remark saved.");
                        ((RemarkActivity) context).refreshRemarks();
                        resetForm();
                    } else {
                        showToast(context, getString(R.string.an_error_occurred));
                    }
                }


                @Override
                public void onFailure(Call<String> call, Throwable error) {
                    dismissProgress();
                    // A throwable whose message is "timeout" gets the time-out text; anything
                    // else, including a null message, gets the generic error.
                    showToast(getString(error.getMessage() != null && error.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            dismissProgress();
            showToast(context, getString(R.string.noInternet));
        }
    }

    /**
     * Clears all selection ids and inputs. academicYearId is wiped and then reloaded with the user
     * row so that the next class choice can fetch students again. Moving each spinner back to
     * position 0 also makes its listener clear the matching id when the position actually changes.
     */
    private void resetForm() {
        categoryId = "";
        remarkTypeId = "";
        academicYearId = "";
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        sectionId = "";
        selectedStudentIds = "";
        excludeStudentLogin = "0";
        et_remarkSend.setText("");
        spinner_category.setSelection(0);
        spinner_remarkType.setSelection(0);
        spinnerClassName.setSelection(0);
        cb_excludeStudentLogin.setChecked(false);
        tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
    }

    private void setSpinnerListeners() {
        // Position 0 is the placeholder. For a real class while online, sectionId takes that
        // class's server id, students are requested, and the method returns. When offline, or on
        // the placeholder, the student label shows the not-available text and control falls
        // through to clear sectionId.
        spinnerClassName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                if (pos != 0) {
                    if (isConnected(context)) {
                        Map<String, Object> map = new HashMap<>();
                        // pos - 1 skips the placeholder entry; for example, position 1 is the
                        // first class.
                        sectionId = String.valueOf(classes.get(pos - 1).getServerId());
                        // If the academic year has not loaded yet, sectionId stays set but no
                        // student request is made.
                        if (!TextUtils.isEmpty(academicYearId)) {
                            map.put("sectionid", sectionId);
                            map.put("academicyearid", academicYearId);
                            loadStudents(map);
                        }
                        return;
                    } else {
                        tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
                        showToast(context, getString(R.string.noInternet));
                    }
                } else {
                    tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
                }
                sectionId = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_remarkType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // The placeholder gives an empty id; any other position maps to the server id of
                // the remark type at i - 1.
                remarkTypeId = (i != 0) ? String.valueOf(remarkTypes.get(i - 1).getServerId()) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Same mapping for categories: position 0 leaves categoryId empty.
                categoryId = (i != 0) ? String.valueOf(categories.get(i - 1).getServerId()) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        cb_excludeStudentLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Kept as the string "1" or "0" because it is passed unchanged to
                // createDailyRemark.
                excludeStudentLogin = (isChecked) ? "1" : "0";
            }
        });
    }


    /**
     * Binds the views before anything touches them, then starts local loads. Sections are loaded
     * by role: employee sections for a teacher, class sections otherwise. Categories follow after
     * 300 ms, remark types after 600 ms, and then the user row. The two remark-data loads are
     * spaced out because onDataLoaded reads requestType, which each delayed task overwrites.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remark_create, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        setSpinnerListeners();
        userRole = AppUtil.getCurrentUserType();
        int stringdata;
        String r_Type;
        if (userRole.equalsIgnoreCase("teacher")) {
            stringdata = R.string.getEmployeeSections;
            r_Type = "EMPLOYEE_SECTIONS";
        } else {
            stringdata = R.string.getClassesSections;
            r_Type = "CLASSES_SECTIONS";
        }
        DatabaseOperations.executeLoad(this, stringdata, r_Type);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestType = "DAILY_CATEGORY";
                DatabaseOperations.executeLoad(RemarkCreateFragment.this, R.string.getRemarkData, requestType);
            }
        }, 300);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestType = "DAILY_REMARK_TYPES";
                DatabaseOperations.executeLoad(RemarkCreateFragment.this, R.string.getRemarkData, requestType);
            }
        }, 600);
        DatabaseOperations.executeLoad(this, R.string.getUser, "");
        return view;
    }

    /**
     * Handles the picker's result under request code 212, the code used in onStudentSpinnerClick.
     * The comma-separated ids are matched case-insensitively to student profile ids, and the names
     * are joined with commas in id order. For example, "5,9" with students 5 and 9 named X and Y
     * shows "X,Y". Ids with no matching student are skipped, and an empty result shows the select
     * prompt or the not-available text, depending on whether students exist.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dismissProgress();
        if (requestCode == 212 && data != null) {
            String studentName = "";
            selectedStudentIds = data.getStringExtra("SelectedId");

            if (selectedStudentIds.length() > 0) {
                String[] selectedIdArray = selectedStudentIds.split(",");
                for (String s : selectedIdArray) {
                    for (StudentDataResponse.StudentData studentData : students) {
                        if (s.equalsIgnoreCase(studentData.getStudentProfileId())) {
                            if (studentName.length() > 0)
                                studentName = studentName + "," + studentData.getName();
                            else
                                studentName = studentData.getName();
                        }
                    }
                }
            } else {
                studentName = getString(students.size() > 0 ? R.string.select_student : R.string.student_list_not_available);
            }
            tvSpinnerStudentName.setText(studentName);
        }
    }

    /**
     * Keeps the host context for toasts, progress dialogs, intents and the RemarkActivity cast; it
     * is set before onCreate and onCreateView run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Routes a local query result by the exact runtime class of its first element. ClassesData
     * fills the class spinner, Remark.RemarkData goes to categories or remark types depending on
     * the current requestType, and User supplies the academic year and employee id. A null or
     * empty result is ignored, so the lists keep their earlier contents. Each list is cleared
     * before adding, so repeated loads do not duplicate entries.
     */
    @Override
    public void onDataLoaded(List<?> data, Object object) {
        if (data != null && data.size() > 0) {
            if (data.get(0).getClass() == ClassesData.class) {
                classes.clear();
                classes.addAll((Collection<? extends ClassesData>) data);
                populateClassSpinner();
            } else if (data.get(0).getClass() == Remark.RemarkData.class) {
                if (requestType.equalsIgnoreCase("DAILY_CATEGORY")) {
                    categories.clear();
                    categories.addAll((Collection<? extends Remark.RemarkData>) data);
                    populateCategorySpinner();
                } else if (requestType.equalsIgnoreCase("DAILY_REMARK_TYPES")) {
                    remarkTypes.clear();
                    remarkTypes.addAll((Collection<? extends Remark.RemarkData>) data);
                    populateRemarkTypeSpinner();
                }
            } else if (data.get(0).getClass() == User.class) {
                academicYearId = ((User) data.get(0)).getCurrentAcademicYearId();
                userId = String.valueOf(((User) data.get(0)).getEmployeeId());
            }
        }
    }


    /**
     * Creates the lists and name arrays once per fragment instance, before onCreateView starts the
     * loads whose results fill them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classNames = new String[]{};
        students = new ArrayList<>();
        classes = new ArrayList<>();
        categoryNames = new String[]{};
        categories = new ArrayList<>();
        remarkTypeNames = new String[]{};
        remarkTypes = new ArrayList<>();
    }

    /**
     * Checks date, class, selected students, category and remark type in that order, and toasts
     * only the first one that is empty. Returns true only when all five are present.
     */
    public boolean isInputValid() {
        if (TextUtils.isEmpty(et_selectDt.getText().toString().trim())) {
            Toast.makeText(getActivity(), "Select a date", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(sectionId)) {
            Toast.makeText(getActivity(), "Not a valid class", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(selectedStudentIds)) {
            Toast.makeText(getActivity(), "Not a valid student name", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(categoryId)) {
            Toast.makeText(getActivity(), "Not a valid category", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(remarkTypeId)) {
            Toast.makeText(getActivity(), "Not a valid remark", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Opens the searchable picker, passing the current students through a static field and tagging
     * the request with this class's TAG. The result comes back under request code 212 in
     * onActivityResult.
     */
    @OnClick(R.id.tvSpinnerStudentName)
    public void onStudentSpinnerClick() {
        if (students.size() > 0) {
            CommonSearchSpinnerActivity.sharedData = students;
            Intent intent = new Intent(context, CommonSearchSpinnerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", TAG);
            intent.putExtras(bundle);
            startActivityForResult(intent, 212);
        } else {
            showToast(context, "No student available. ");
        }
    }

    /**
     * Hands the date field to MyCalendar; that field's text is what validation and submitRemark
     * read.
     */
    @OnClick(R.id.et_selectDt)
    public void openCalendar() {
        new MyCalendar(getActivity(), et_selectDt, true, 1);
    }

    /**
     * After validation, asks for confirmation with the date in the message. Only the positive
     * button shows progress and submits; the negative one just closes the dialog.
     */
    @OnClick(R.id.btn_submit)
    public void sendRemark() {
        if (isInputValid()) {
            AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialog) {
                    showProgressWithMessage(context, getString(R.string.sending_remark));
                    submitRemark();
                }

                @Override
                public void onDialogNegative(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }, "Do you really want to save the remark for date " + et_selectDt.getText().toString(), true);
        }
    }
}
