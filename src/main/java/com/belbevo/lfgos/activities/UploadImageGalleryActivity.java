/*
 * Collects what is needed before uploading gallery images (academic year, one or more class
 * sections, students, a date and a title) and hands it to UploadPictureActivity. Loading is
 * chained. onCreate asks the local database for academic years; onDataLoaded fills the year
 * spinner, picks the default year, then asks for sections, all class sections for admins and the
 * employee's own otherwise. The section result preselects the first section and fetches its
 * students from the server. Section choices and the student picker's result update comma-separated
 * id strings, and the next button runs an internet check whose callback validates the form and
 * starts the upload screen.
 */
package com.belbevo.lfgos.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.StudentDataResponse;
import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.services.StudentNameService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.InternetCheck;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadImageGalleryActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, InternetCheck.InternetStatus,
        MultiSelectionSpinner.OnMultipleItemsSelectedListener {
    /**
     * Used both as the section spinner's owner tag and as the TYPE extra that tells the student
     * picker which screen opened it.
     */
    private final static String simpleName = UploadImageGalleryActivity.class.getSimpleName();
    private  final String studentSpinnerTag = "UploadImageStudentSpinner";
    private  final String classSectionListTag = "CLASS_SECTION_LIST";
    /**
     * -1 means no academic year is selected; validateForm and the section callbacks treat it as
     * missing.
     */
    int selectedAcademicYearId = -1;
    List<ClassesData> classesList;
    @BindView(R.id.classSectionNameSpinner)
    MultiSelectionSpinner multiSpinnerClassSecSpinner;
    @BindView(R.id.tvSpinnerStudentName)
    TextView tvSpinnerStudentName;
    @BindView(R.id.tv_dateField)
    TextView tv_dateField;
    @BindView(R.id.tv_stdname)
    TextView stdntname;
    @BindView(R.id.tv_classtext)
    TextView classtxt;
    @BindView(R.id.tv_academicyear)
    TextView academicyear;
    @BindView(R.id.academic_year_spinner)
    Spinner academicYearSpinner;
    @BindView(R.id.tv_spinner_dropdown_year)
    TextView dropdownyearspinnertxt;
    @BindView(R.id.tv_spinner_dropdown_class)
    TextView dropdownclassspinnertxt;
    @BindView(R.id.tv_spinner_dropdown_student)
    TextView dropdownstudentspinnertxt;
    @BindView(R.id.et_titleTextstd)
    EditText et_titleTextstd;
    private ArrayList<StudentDataResponse.StudentData> studentList;
    private String[] classSectionNames;
    private String[] classSectionIds;
    private String userType;
    private ArrayAdapter<String> academicYearAdapter;
    private List<String> academicYearLabels;
    private List<Academic> academicYears;
    /**
     * Comma-separated server ids, for example "5,9"; an empty string means nothing is selected and
     * fails validation.
     */
    private String selectedStudentIds = "";
    private String selectedSectionIds = "";
    /**
     * Makes onItemsSelected act on the first section callback only.
     */
    private boolean classSpinnerFirstLoad = true;
    /**
     * Starts true so the first year selection only records the id. populateClassSections clears
     * it, so year changes after sections have loaded refetch the students.
     */
    private boolean academicYearInitialized = true;

    /**
     * Posts sections (a comma-separated id string) and academicyearid to the student API. The
     * progress dialog is hidden on both failure and response. An HTTP error still reaches
     * onResponse, with a null body that handleStudentResponse ignores.
     */
    private void loadStudents(String sectionIds, String academicYearId) {
        showProgressWithMessage(UploadImageGalleryActivity.this, "Loading student data");

        Map<String, Object> map = new HashMap<>();
        map.put("sections", sectionIds);
        map.put("academicyearid", academicYearId);

        StudentNameService.getStudentUploadApi().fetchStudents(map).enqueue(new Callback<StudentDataResponse>() {
            @Override
            public void onFailure(@NonNull Call<StudentDataResponse> call, @NonNull Throwable t) {
                hideProgress();
                handleError(t, UploadImageGalleryActivity.this);
            }

            @Override
            public void onResponse(Call<StudentDataResponse> call, Response<StudentDataResponse> response) {
                hideProgress();
                handleStudentResponse(response);
            }
        });
    }

    /**
     * Labels are the section name for admins and the full name otherwise, paired by index with
     * server ids. The first section is preselected and its students are fetched at once with the
     * current year id.
     */
    private void populateClassSections(List<ClassesData> result) {

        if (result != null && result.size() > 0) {

            selectedSectionIds = "";
            classSectionNames = new String[result.size()];
            classSectionIds = new String[result.size()];
            for (int i = 0; i < result.size(); i++) {

                if (userType.equalsIgnoreCase("admin")) {
                    classSectionNames[i] = result.get(i).getName();
                } else {
                    classSectionNames[i] = result.get(i).getFullName();
                }

                classSectionIds[i] = String.valueOf(result.get(i).getServerId());
            }

            if(classSectionIds.length > 0){
                academicYearInitialized = false;
                selectedSectionIds  = classSectionIds[0];
                loadStudents(selectedSectionIds, String.valueOf(selectedAcademicYearId));
            }

            multiSpinnerClassSecSpinner.setItems(classSectionNames, classSectionIds, true, simpleName);

            multiSpinnerClassSecSpinner.setSelectionListener(this, true, classSectionListTag);
        } else {

            // With no sections, a single placeholder label is shown with null ids.
            classSectionNames = new String[1];
            classSectionNames[0] = "Classes not available.";

            multiSpinnerClassSecSpinner.setItems(classSectionNames, null, false, simpleName);
        }
    }


    /**
     * Any body, even one with an empty list, resets the chosen students, because they belonged to
     * the previous section or year. A null response or body leaves the list and label unchanged.
     */
    private void handleStudentResponse(Response<StudentDataResponse> response) {

        if (response != null && response.body() != null) {
            List<StudentDataResponse.StudentData> list = response.body().getStudents();

            selectedStudentIds = "";
            studentList.clear();
            if (list != null && list.size() > 0) {
                studentList.addAll(list);
                tvSpinnerStudentName.setText(studentList.size() > 0 ? "Select Student" : getString(R.string.student_list_not_available));
            } else {
                tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
            }
        }
    }

    private void loadAcademicYears() {
        DatabaseOperations.executeLoad(UploadImageGalleryActivity.this, R.string.getAcademicYear, "");
    }

    private void initSpinners() {
        academicYears = new ArrayList<>();
        academicYearLabels = new ArrayList<>();
        tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
        academicYearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, academicYearLabels);
        academicYearSpinner.setAdapter(academicYearAdapter);
    }

    private void setupAcademicYearListener() {
        academicYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // position indexes academicYears directly, which works because the labels were
                // added in the same order. When the list is empty, only a placeholder label is
                // shown and the id becomes -1.
                selectedAcademicYearId = academicYears.size() > 0 ? academicYears.get(position).getServerId() : -1;

                if (!academicYearInitialized) {
                    loadStudents(selectedSectionIds, String.valueOf(selectedAcademicYearId));
                }
                academicYearInitialized = false;


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * userType decides whether sections come from the admin or the employee query and which name
     * each section shows.
     */
    private void initViews() {
        studentList = new ArrayList<>();

        userType = PreferenceService.getInstance().getString("UserType");
        assert getSupportActionBar() != null;
        getSupportActionBar().setTitle("Upload Image");
        AppUtil.setNarrowRegularFontAlt(academicyear, this);
        AppUtil.setNarrowRegularFontAlt(classtxt, this);
        AppUtil.setNarrowRegularFontAlt(stdntname, this);
        AppUtil.setNarrowRegularFontAlt(tv_dateField, this);


        dropdownyearspinnertxt.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) this));
        dropdownclassspinnertxt.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) this));
        dropdownstudentspinnertxt.setTypeface(AppUtil.getFontAwesomeFreeTypeface((Context) this));


        // The date field starts at today's date as AppUtil formats it; openCalendar lets the user
        // change it.
        tv_dateField.setText(AppUtil.getCurrentDateSlash());
    }

    /**
     * Called back after the internet check started by the next button. Only with a connection and
     * a valid form are the choices passed on, ids as comma-separated strings and the year as an
     * int. This screen then closes, so back does not return to it.
     */
    @Override
    public void onInternetStatus(Boolean status, String alertMessage) {

        if (status) {
            if (validateForm()) {
                Intent i = new Intent(getApplicationContext(), UploadPictureActivity.class);
                i.putExtra("sectionid", selectedSectionIds);
                i.putExtra("titletext", et_titleTextstd.getText().toString());
                i.putExtra("imagedate", tv_dateField.getText().toString());
                i.putExtra("academicyearid", selectedAcademicYearId);
                i.putExtra("studentid", selectedStudentIds);
                startActivity(i);
                finish();
            }
        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));
        }
    }

    @Override
    public void onDataLoaded(List<?> result, Object classType) {

        // classType tells which query finished: sections arrive as ClassesData and academic years
        // as Academic.
        if (classType == ClassesData.class) {
            classesList = (List<ClassesData>) result;
            populateClassSections(classesList);
        } else if (classType == Academic.class) {
            academicYearLabels.clear();
            academicYears.clear();

            // The last year flagged as default wins; with none flagged, position stays -1 and
            // selectedAcademicYearId keeps its previous value.
            int position = -1;
            for (int i = 0; i < result.size(); i++) {
                academicYearLabels.add(((Academic) result.get(i)).getName());
                academicYears.add((Academic) result.get(i));
                if (((Academic) result.get(i)).isDefault()) {
                    selectedAcademicYearId = ((Academic) result.get(i)).getServerId();
                    position = i;
                }
            }

            academicYearAdapter.notifyDataSetChanged();
            academicYearSpinner.setSelection(position);

            // Sections are requested only when at least one year exists; otherwise a placeholder
            // label is added and the chain stops here.
            if (academicYearLabels.size() == 0) {
                academicYearLabels.add("Academic year not defined");
                academicYearAdapter.notifyDataSetChanged();
            } else {
                int loadActionType;
                String dataType;

                if (userType.equalsIgnoreCase("admin")) {
                    loadActionType = R.string.getClassesSections;
                    dataType = "CLASSES_SECTIONS";
                } else {
                    loadActionType = R.string.getEmployeeSections;
                    dataType = "EMPLOYEE_SECTIONS";
                }

                DatabaseOperations.executeLoad(this, loadActionType, dataType);
            }
        }
    }

    @Override
    public void onIndicesSelected(List<Integer> selected, String spinnerType) {
        // selected holds indices into classSectionIds; for indices [0, 2] with ids {"5", "7", "9"}
        // the result is "5,9". With no year selected, the section choice, student choice and
        // student list are all cleared instead of fetched. An empty selection still triggers a
        // fetch with an empty sections value.
        if (spinnerType.equalsIgnoreCase(classSectionListTag)) {
            selectedSectionIds = "";
            if (classSectionIds.length > 0) {
                if (selected != null && selected.size() > 0) {
                    for (Integer index : selected) {
                        selectedSectionIds = selectedSectionIds.length() > 0 ? selectedSectionIds+ "," + classSectionIds[index] : String.valueOf(classSectionIds[index]);
                    }
                }
                if (selectedAcademicYearId != -1) {
                    loadStudents(selectedSectionIds, String.valueOf(selectedAcademicYearId));
                } else {
                    selectedSectionIds = "";
                    selectedStudentIds = "";
                    studentList.clear();
                    tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
                }
            }
        }
    }

    @Override
    public void onItemsSelected(List<?> result, String spinnerType) {

        // Only the first callback for the section list is handled here, refetching students for
        // the ids already set; later selection changes arrive through onIndicesSelected.
        if (spinnerType.equalsIgnoreCase(classSectionListTag) && classSpinnerFirstLoad) {
            classSpinnerFirstLoad = false;
            if (selectedAcademicYearId != -1) {
                loadStudents(selectedSectionIds, String.valueOf(selectedAcademicYearId));
            } else {
                selectedSectionIds = "";
                selectedStudentIds = "";
                studentList.clear();
                tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
            }
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: section, student, year,
     * date, then title. Because the title is checked last, a non-empty title with everything else
     * valid returns true.
     */
    public boolean validateForm() {
        String message;
        if (selectedSectionIds.length() == 0) {
            message = "Not a valid class";
        } else if (selectedStudentIds.length() == 0) {
            message = "Not a valid student name";
        } else if (selectedAcademicYearId == -1) {
            message = "Not a valid academic year";
        } else if (AppUtil.isNullOrBlank(tv_dateField.getText().toString())) {
            message = "Please select a date.";
        } else if (!TextUtils.isEmpty(et_titleTextstd.getText().toString())) {
            return true;
        } else {
            message = "Please enter a title.";
        }

        showToast(message);
        return false;

    }

    @OnClick(R.id.btn_nextbtn)
    public void nxtButton() {
        // The check is built with this activity, which implements InternetStatus; the follow-up is
        // in onInternetStatus.
        new InternetCheck(this);
    }

    @Override
    @RequiresApi
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        try {
            // Progress is hidden for every returning result, whatever the request code.
            hideProgress();

            // Request code 212 is the student picker started in onStudentClick. SelectedId is a
            // comma-separated id list. Each id is matched, ignoring case, against the loaded
            // students' profile ids, and the names are joined with commas in the order of the ids,
            // so "12,15" shows those two names in that order. An empty list restores the prompt
            // text, and any exception is caught and printed.
            if (requestCode == 212
                    && dataIntent != null) {
                String selectedStudentnames = "";

                selectedStudentIds = dataIntent.getStringExtra("SelectedId");
                if (selectedStudentIds.length() > 0) {
                    String[] selectedStudentIdArray = selectedStudentIds.split(",");
                    for (String selectedStudentId : selectedStudentIdArray) {
                        for (StudentDataResponse.StudentData studentData : studentList) {
                            if (selectedStudentId.equalsIgnoreCase(String.valueOf(studentData.getStudentProfileId()))) {
                                selectedStudentnames = selectedStudentnames.length() > 0 ? selectedStudentnames + "," + studentData.getName() : studentData.getName();
                            }
                        }
                    }
                } else {
                    selectedStudentnames = studentList.size() > 0 ? "Select Student" : getString(R.string.student_list_not_available);
                }

                tvSpinnerStudentName.setText(selectedStudentnames);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds first, and the adapter and lists are created before the year listener
        // and the database load that fills them, hence this order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image_gallery);
        ButterKnife.bind(this);

        setupToolbar();
        initViews();
        initSpinners();
        setupAcademicYearListener();
        loadAcademicYears();
    }
    @OnClick(R.id.tvSpinnerStudentName)
    public void onStudentClick() {
        if (studentList.size() > 0) {

            // The student list is handed to the picker through its static sharedData field rather
            // than through the intent; with no students loaded, the picker is not opened.
            CommonSearchSpinnerActivity.sharedData = studentList;

            Intent userInt = new Intent(UploadImageGalleryActivity.this, CommonSearchSpinnerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", simpleName);

            userInt.putExtras(bundle);

            startActivityForResult(userInt, 212);
        } else {
            showToast(getString(R.string.student_list_not_available));
        }
    }

    @OnClick(R.id.tv_dateField)
    public void openCalendar() {
        new MyCalendar(this, tv_dateField, true, 1);
    }
}
