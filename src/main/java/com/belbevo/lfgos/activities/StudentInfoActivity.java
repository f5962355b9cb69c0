/*
 * Shows a table of student counts for the current academic year, taken from one of two enrollment
 * endpoints that return the same JSON shape. On start-up the user row is read from the local
 * database, and onDataLoaded takes its current academic year id, caches it in userCode and picks a
 * loader from showByClass. The two loaders differ only in the endpoint they call. Each one hides
 * the table, fetches the body, stores its type, gender, student-type and class arrays in fields
 * and calls buildStudentCountTable, which redraws both table halves from those fields and sums
 * per-column totals into two maps through addCount. The Classes and Sections tabs flip showByClass
 * and reload, first going back to the database when no year id is cached yet.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.StudentInfoModel;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.services.OtherService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentInfoActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tvClasses)
    TextView tvClasses;
    @BindView(R.id.tvSections)
    TextView tvSections;
    @BindView(R.id.sv_table)
    NestedScrollView sv_table;
    /**
     * Left-hand column of row labels: "Class", a blank half-height spacer, one row per class and a
     * final "Total". Each of its rows must stay level with the matching row added to
     * tlRowDepartment.
     */
    @BindView(R.id.tlColumnsStatus)
    TableLayout tlColumnsStatus;
    /**
     * Receives the right-hand side of the table: the header labels, the gender sub-header, one row
     * of counts per class and the totals row, in that order, so it lines up with tlColumnsStatus.
     */
    @BindView(R.id.tlRowDepartment)
    LinearLayout tlRowDepartment;
    @BindView(R.id.llClassOrSectionWise)
    LinearLayout llClassOrSectionWise;
    @BindView(R.id.llTotalStudents)
    LinearLayout llTotalStudents;
    @BindView(R.id.llTables)
    LinearLayout llTables;

    @BindView(R.id.tvTotalStudent)
    TextView  tvTotalStudent;
    @BindView(R.id.tvTotalInactiveStudent)
    TextView tvTotalInactiveStudent;
    /**
     * Cell sizes in pixels for TableRow.LayoutParams. Gender sub-cells use half of each, for
     * example 110 wide and 75 high with these values.
     */
    private  int columnWidth = 220;
    private int rowHeight = 150;
    /**
     * Running totals across all classes, kept as decimal strings and keyed exactly like the class
     * JSON fields, for example "<gender>_count" or "<type>_<gender>_count". buildStudentCountTable
     * clears them before each rebuild so that reloads do not add onto old sums.
     */
    private HashMap<String, String> genderCounts, studentTypeCounts;
    /**
     * Column header labels parsed from type_array, with a "Students" entry put in front for the
     * total-count column.
     */
    private List<StudentInfoModel.StudentInfoData> studentList;
    /**
     * Replaced on every successful response. classArray is set to null when the body has no
     * class_array, and every reader checks it for null and length before use.
     */
    private JSONArray classArray,typeArray,genderArray,studentTypeArray;
    /**
     * Chooses which loader onDataLoaded and a reload call. It starts true, so the first load uses
     * the class endpoint.
     */
    private boolean showByClass = true;
    /**
     * Current academic year id from the stored user. An empty string means it has not been loaded
     * yet, and the tab handlers use that to decide between reloading directly and reading the
     * database first.
     */
    private String userCode="";


    /**
     * Sets the action bar title from the intent extra whose key is the R.string.screen text. A
     * missing, null or empty extra leaves the existing title unchanged.
     */
    private void applyScreenTitle() {
        String screen_name = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screen_name = intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && screen_name != null && !TextUtils.isEmpty(screen_name)) {
            getSupportActionBar().setTitle(screen_name);
        }
    }


    /**
     * Must run after ButterKnife.bind, because it styles bound views. It must also run before any
     * load, because buildStudentCountTable clears and fills these collections and would fail on
     * null. The tab colours set here match the Classes tab being selected, in line with
     * showByClass starting true.
     */
    private void initViews(){
        studentList=new ArrayList<>();
        genderCounts=new HashMap<>();
        studentTypeCounts=new HashMap<>();

        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
        tvClasses.setTypeface(AppUtil.getBoldTypeface(this));
        tvSections.setTypeface(AppUtil.getBoldTypeface(this));

        tvClasses.setBackgroundColor(AppUtil.getPrimaryColor(this));
        tvClasses.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvSections.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvSections.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
    }


    /**
     * Starts a local database load tagged with R.string.getUser and passes this activity as the
     * LocalDatabase. onDataLoaded acts only on results tagged User.class.
     */
    private void fetchUserFromDb(){
        DatabaseOperations.executeLoad(StudentInfoActivity.this, R.string.getUser, "");
    }


    /**
     * Fetches counts from the section endpoint for the given academic year. It clears the screen
     * and shows a progress message while the request runs. On success, the response fields are
     * stored and buildStudentCountTable redraws the table. Without a good connection, only a toast
     * is shown and the current table stays on screen.
     */
    public void loadSectionStudents(String academicYearId) {

        if (isConnectionGood()) {

            // Clears the view before the request: the message view stays visible but empty, and
            // the table and totals are hidden until a parsed response decides what to show.
            tv_noData.setVisibility(View.VISIBLE);
            tv_noData.setText("");
            llTables.setVisibility(View.GONE);
            llTotalStudents.setVisibility(View.GONE);

            showProgressWithMessage(this, getString(R.string.getting_Student_List));
            Call<String> call = OtherService.getOtherApiAlternate()
                    .getStudentEnrollmentBySection(academicYearId);
            call.enqueue(new Callback<String>() {


                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    hideProgress();
                    String responseString = response.body();
                    // Retrofit gives a null body for unsuccessful responses. That case only shows
                    // the error text, because the table is already hidden.
                    if (responseString == null) {
                        tv_noData.setVisibility(View.VISIBLE);
                        tv_noData.setText(getString(R.string.an_error_occurred));
                    }
                    if (responseString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            // A body without type_array changes nothing more, so the screen stays
                            // in its cleared state. When type_array is present, gender_array and
                            // student_type_array are read with getJSONArray, which throws
                            // JSONException if either is missing, and that lands in the catch
                            // below.
                            if(jsonObject.has("type_array")){
                                typeArray=jsonObject.getJSONArray("type_array");
                                genderArray=jsonObject.getJSONArray("gender_array");
                                studentTypeArray=jsonObject.getJSONArray("student_type_array");
                                Type listType = new TypeToken<List<StudentInfoModel.StudentInfoData>>(){}.getType();
                                studentList=new Gson().fromJson(String.valueOf(typeArray), listType);
                                // Index 0 becomes the "Students" header so that it sits over the
                                // per-class total-count column that buildStudentCountTable places
                                // first in each count row.
                                studentList.add(0,new StudentInfoModel.StudentInfoData("Students","student"));
                                if(jsonObject.has("class_array")){
                                    classArray=jsonObject.getJSONArray("class_array");
                                }else{
                                    classArray=null;
                                }
                                if(jsonObject.has("total_student_count")){
                                    String total_student_count="Total Students: "+jsonObject.getString("total_student_count");
                                    tvTotalStudent.setText(total_student_count);
                                }
                                if(jsonObject.has("inactive_student_count")){
                                    String inactive_student_count="Inactive Students: "+jsonObject.getString("inactive_student_count");
                                    tvTotalInactiveStudent.setText(inactive_student_count);
                                }
                                // The table is built before the visibility changes, so it is
                                // complete when llTables is shown. The table, the totals and the
                                // message view all switch on the same test, a non-null and
                                // non-empty classArray.
                                buildStudentCountTable();
                                tv_noData.setVisibility((classArray!=null&&classArray.length()>0)?View.GONE:View.VISIBLE);
                                tv_noData.setText((classArray!=null&&classArray.length()>0)?"":
                                        getString(R.string.no_data_available));

                                llTables.setVisibility((classArray!=null&&classArray.length()>0)?View.VISIBLE:View.GONE);
                                llTotalStudents.setVisibility((classArray!=null&&classArray.length()>0)?View.VISIBLE:View.GONE);
                            }

                        } catch (JSONException e) {
                            // Any parse failure replaces the view with the error text and hides
                            // both the table and the totals line.
                            e.printStackTrace();
                            tv_noData.setVisibility(View.VISIBLE);
                            tv_noData.setText(getString(R.string.an_error_occurred));
                            llTables.setVisibility(View.GONE);
                            llTotalStudents.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // Network or conversion failures show a toast, pass the throwable to
                    // handleError and leave the same error state as a parse failure.
                    showToast(getString(R.string.an_error_occurred));
                    hideProgress();
                    handleError(t, StudentInfoActivity.this);
                    tv_noData.setVisibility(View.VISIBLE);
                    tv_noData.setText(getString(R.string.an_error_occurred));
                    llTables.setVisibility(View.GONE);
                    llTotalStudents.setVisibility(View.GONE);

                }
            });

        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));

        }
    }

    /**
     * Adds a decimal count string onto the value already stored under key, storing the sum back as
     * a string. For example, "m_count"→"12" plus "5" becomes "17", and a new key simply stores
     * "5". Null or empty keys and counts are skipped, and parseInt throws NumberFormatException on
     * any other text that is not a number.
     */
    public void addCount(HashMap<String, String> map,String key,String sCount){
        if(key!=null&&key.length()>0&&sCount!=null&&sCount.length()>0){
            int currentCount=Integer.parseInt(sCount);
            if(map.containsKey(key)){
                int previousCount=Integer.parseInt(map.get(key));
                map.put(key,String.valueOf((currentCount+previousCount)));
            }else{
                map.put(key,String.valueOf(currentCount));
            }
        }

    }

    /**
     * Acts only on results tagged User.class and only when the list has at least one row, using
     * the first row. Any other tag or an empty list does nothing, so userCode stays empty and no
     * request is made.
     */
    @Override
    public void onDataLoaded(List<?> list, Object tag) {

        if (tag==User.class) {
            if (list.size()>0) {
                User user = (User) list.get(0);
                userCode=user.getCurrentAcademicYearId();

                // The cached year id lets later tab clicks reload without another database read.
                if(showByClass) {
                    loadClassStudents(userCode);
                }else{
                    loadSectionStudents(userCode);
                }
            }
        }

    }


    /**
     * Same flow and parsing as loadSectionStudents; the only difference is that it calls the class
     * enrollment endpoint.
     */
    public void loadClassStudents(String academicYearId) {

        if (isConnectionGood()) {

            tv_noData.setVisibility(View.VISIBLE);
            tv_noData.setText("");
            llTables.setVisibility(View.GONE);
            llTotalStudents.setVisibility(View.GONE);

            showProgressWithMessage(this, getString(R.string.getting_Student_List));
            Call<String> call = OtherService.getOtherApiAlternate()
                    .getStudentEnrollment(academicYearId);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    hideProgress();
                    String responseString = response.body();
                    if (responseString == null) {
                        tv_noData.setVisibility(View.VISIBLE);
                        tv_noData.setText(getString(R.string.an_error_occurred));
                    }
                    if (responseString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            if(jsonObject.has("type_array")){
                                typeArray=jsonObject.getJSONArray("type_array");
                                genderArray=jsonObject.getJSONArray("gender_array");
                                studentTypeArray=jsonObject.getJSONArray("student_type_array");
                                Type listType = new TypeToken<List<StudentInfoModel.StudentInfoData>>(){}.getType();
                                studentList=new Gson().fromJson(String.valueOf(typeArray), listType);
                                studentList.add(0,new StudentInfoModel.StudentInfoData("Students","student"));
                                if(jsonObject.has("class_array")){
                                    classArray=jsonObject.getJSONArray("class_array");
                                }else{
                                    classArray=null;
                                }
                                if(jsonObject.has("total_student_count")){
                                    String total_student_count="Total Students: "+jsonObject.getString("total_student_count");
                                    tvTotalStudent.setText(total_student_count);
                                }
                                if(jsonObject.has("inactive_student_count")){
                                    String inactive_student_count="Inactive Students: "+jsonObject.getString("inactive_student_count");
                                    tvTotalInactiveStudent.setText(inactive_student_count);
                                }
                                buildStudentCountTable();
                                tv_noData.setVisibility((classArray!=null&&classArray.length()>0)?View.GONE:View.VISIBLE);
                                tv_noData.setText((classArray!=null&&classArray.length()>0)?"":
                                        getString(R.string.no_data_available));

                                llTables.setVisibility((classArray!=null&&classArray.length()>0)?View.VISIBLE:View.GONE);
                                llTotalStudents.setVisibility((classArray!=null&&classArray.length()>0)?View.VISIBLE:View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            tv_noData.setVisibility(View.VISIBLE);
                            tv_noData.setText(getString(R.string.an_error_occurred));
                            llTables.setVisibility(View.GONE);
                            llTotalStudents.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    showToast(getString(R.string.an_error_occurred));
                    hideProgress();
                    handleError(t, StudentInfoActivity.this);
                    tv_noData.setVisibility(View.VISIBLE);
                    tv_noData.setText(getString(R.string.an_error_occurred));
                    llTables.setVisibility(View.GONE);
                    llTotalStudents.setVisibility(View.GONE);
                }
            });

        } else {
            showToast(getString(R.string.slow_internet_or_no_internet_alert));

        }
    }


    // Rebuilds the student count table from the loaded type, gender and class arrays.
    void buildStudentCountTable() {
        // Builds the grid in three parts: header rows, one count row per class, and a totals row.
        // Every right-hand row is paired with a left-hand label row of the same height. A
        // JSONException anywhere stops the build at the catch, and the rows already added stay on
        // screen.
        try {
            // Clearing the maps and removing the old views here stops a reload or tab switch from
            // adding to earlier totals or appending a second table.
            genderCounts.clear();
            studentTypeCounts.clear();
            int bgColorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
            int txtColorGray = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
            int txtColorBlack = ResourcesCompat.getColor(getResources(), R.color.black, null);

            tlRowDepartment.removeAllViews();
            tlColumnsStatus.removeAllViews();

            //Show Header Labels
            TableRow tableRowDepartment = new TableRow(getApplicationContext());
            TableRow tableRowClassStatus = new TableRow(getApplicationContext());
            TableRow.LayoutParams textViewParameters = new TableRow.LayoutParams(columnWidth, rowHeight);
            textViewParameters.setMargins(3, 2, 2, 2);

            // Top-left cell. It is full height, matching the header label row added to
            // tlRowDepartment.
            TableRow rowClass = new TableRow(getApplicationContext());
            rowClass.addView(AppUtil.createLabelView(this, "Class", txtColorGray, bgColorWhite), textViewParameters);
            tableRowClassStatus.addView(rowClass);
            tlColumnsStatus.addView(tableRowClassStatus, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            //Add Student Type Header Columns
            for (int i = 0; i < studentList.size(); i++) {
                // One full-size header cell for each studentList entry, in list order. A null
                // entry or label shows as an empty cell.
                StudentInfoModel.StudentInfoData studentInfoData = studentList.get(i);
                String label = "";

                if (studentInfoData != null && studentInfoData.getLabel() != null) {
                    label = studentInfoData.getLabel();
                }

                textViewParameters = new TableRow.LayoutParams(columnWidth, rowHeight);
                textViewParameters.setMargins(3, 2, 2, 2);

                TableRow row = new TableRow(getApplicationContext());
                row.addView(AppUtil.createLabelView(this, label, txtColorGray, bgColorWhite), textViewParameters);
                tableRowDepartment.addView(row);
            }
            tlRowDepartment.addView(tableRowDepartment, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            TableRow tableStudents =new TableRow(getApplicationContext());

            // A blank half-height spacer in the left column that lines up with the gender
            // sub-header row built next.
            TableRow rowGenderCount = new TableRow(getApplicationContext());
            textViewParameters = new TableRow.LayoutParams(columnWidth, rowHeight/2);
            textViewParameters.setMargins(3, 2, 2, 2);
            rowGenderCount.addView(AppUtil.createLabelView(this, "", txtColorGray, bgColorWhite), textViewParameters);
            tableStudents.addView(rowGenderCount);
            tlColumnsStatus.addView(tableStudents, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            TableRow tableGender =new TableRow(getApplicationContext());
            // Adds genderArray.length()+1 blank half-height cells: one above each class's
            // total-count cell and one above each gender count cell. With two genders, that is
            // three blanks.
            if(genderArray.length()>0){
                for (int i = 0; i < genderArray.length()+1; i++) {
                    TableRow rowLable = new TableRow(getApplicationContext());
                    textViewParameters = new TableRow.LayoutParams(columnWidth, rowHeight/2);
                    textViewParameters.setMargins(3, 2, 2, 2);
                    rowLable.addView(AppUtil.createLabelView(this, "", txtColorGray, bgColorWhite), textViewParameters);
                    tableGender.addView(rowLable);
                }
            }
            // Then, once per student type, a nested row of gender labels at half width. These sit
            // above the per-type, per-gender count cells that each class row adds in the same
            // order. Nothing is added here when there are no genders.
            for (int i = 0; i < studentTypeArray.length(); i++) {
                if(genderArray.length()>0){
                    TableRow rowStudentTypeCount =new TableRow(getApplicationContext());
                    for(int j=0;j<genderArray.length();j++){
                        JSONObject objOfStudent = genderArray.getJSONObject(j);
                        String student_type_label = "";
                        if (objOfStudent != null && objOfStudent.has("label")) {
                            student_type_label = objOfStudent.getString("label");
                        }
                        textViewParameters = new TableRow.LayoutParams(columnWidth/2, rowHeight/2);
                        textViewParameters.setMargins(0, 2, 2, 2);
                        rowStudentTypeCount.addView(AppUtil.createLabelView(this, student_type_label, txtColorGray, bgColorWhite), textViewParameters);
                    }
                    tableGender.addView(rowStudentTypeCount);
                }
            }

            tlRowDepartment.addView(tableGender, new TableLayout.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

            // Each class adds a name row on the left and a count row on the right. Inside a count
            // row the order is: total count, one cell per gender, then one cell or group per
            // student type, matching the header order.
            if (classArray != null && classArray.length() > 0) {
                // Sum of student_count over all classes. For example, classes with 30 and 25
                // students give 55 in the grand-total cell.
                int totalStudents=0;
                for (int i = 0; i < classArray.length(); i++) {
                    JSONObject objOfClass = classArray.getJSONObject(i);
                    String class_name = "";

                    if (objOfClass != null && objOfClass.has("classname")) {
                        class_name = objOfClass.getString("classname");
                    }

                    TableRow rowClassName=new TableRow(getApplicationContext());
                    // These full-size params are also used for the total-count and gender cells
                    // further on. They are reset here on every class because the student-type loop
                    // replaces them with half-width params.
                    textViewParameters = new TableRow.LayoutParams(columnWidth, rowHeight);
                    textViewParameters.setMargins(3, 2, 2, 2);
                    TableRow row = new TableRow(getApplicationContext());
                    row.addView(AppUtil.createLabelView(this, class_name, txtColorGray, bgColorWhite), textViewParameters);
                    rowClassName.addView(row);
                    tlColumnsStatus.addView(rowClassName, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                    TableRow rowStudentCount=new TableRow(getApplicationContext());

                    // A missing student_count counts as "0". A value that is present but not an
                    // integer makes parseInt throw NumberFormatException, which is not caught
                    // here.
                    String studentCount="0";
                    if (objOfClass != null && objOfClass.has("student_count")) {
                        studentCount=objOfClass.getString("student_count");
                    } else {
                        studentCount="0";
                    }
                    TableRow rowStudent=new TableRow(getApplicationContext());
                    // The two colour arguments are passed in the opposite order from the label
                    // cells. The totals row below uses the label order.
                    rowStudent.addView(AppUtil.createLabelView(this, studentCount, bgColorWhite, txtColorGray), textViewParameters);
                    rowStudentCount.addView(rowStudent);
                    totalStudents= totalStudents+Integer.parseInt(studentCount);

                    if(genderArray.length()>0){
                        for(int j=0;j<genderArray.length();j++){
                            JSONObject genderObj =  genderArray.getJSONObject(j);
                            // getString throws if a gender entry has no "key", which ends the
                            // whole build at the catch.
                            String key=genderObj.getString("key");

                            if(key!=null&&key.length()>0) {
                                LogUtils.logInfo("", ":::::::::: Key (With Gender): " + key);
                                // The class field is looked up as key plus "_count". For example,
                                // gender key "f" reads "f_count", and the same suffixed key is
                                // used in genderCounts, which the totals row looks up in the same
                                // way.
                                key=key+"_count";
                                String genderCount="0";
                                if (objOfClass != null && objOfClass.has(key)) {
                                    genderCount=objOfClass.getString(key);
                                } else {
                                    genderCount="0";
                                }
                                TableRow rowGender=new TableRow(getApplicationContext());
                                rowGender.addView(AppUtil.createLabelView(this, genderCount, bgColorWhite, txtColorGray), textViewParameters);
                                rowStudentCount.addView(rowGender);
                                addCount(genderCounts,key,genderCount);
                            }
                        }
                    }

                    // Student-type cells use full-size params when there are no genders, and
                    // half-width cells per gender otherwise.
                    if (studentTypeArray.length() > 0) {
                        String student_type_key = "";

                        textViewParameters = new TableRow.LayoutParams(columnWidth, rowHeight);
                        textViewParameters.setMargins(3, 2, 2, 2);

                        for (int j = 0; j < studentTypeArray.length(); j++) {

                            JSONObject objOfStudent = studentTypeArray.getJSONObject(j);

                            if (objOfStudent != null && objOfStudent.has("key")) {
                                student_type_key = objOfStudent.getString("key");
                            } else {
                                student_type_key = "";

                            }

                            // Entries with no key, or an empty one, add no cell, so that column is
                            // left out for every class and for the totals.
                            if(student_type_key.length()>0){
                                String current_student_type=student_type_key;

                                if(genderArray.length()>0){
                                    TableRow rowCategory=new TableRow(getApplicationContext());

                                    for(int g=0;g<genderArray.length();g++){
                                        JSONObject objOfGender = genderArray.getJSONObject(g);
                                        String gender=objOfGender.getString("key");
                                        // Builds keys such as "new_f_count" for type key "new" and
                                        // gender key "f", so the type-by-gender total in
                                        // studentTypeCounts ends up under the same key as the
                                        // class field.
                                        current_student_type=student_type_key+"_"+gender+"_"+"count";

                                        String category_student_count="0";
                                        if (objOfClass != null && objOfClass.has(current_student_type)) {
                                            category_student_count=objOfClass.getString(current_student_type);
                                        } else {
                                            category_student_count="0";
                                        }
                                        textViewParameters = new TableRow.LayoutParams(columnWidth/2, rowHeight);
                                        textViewParameters.setMargins(3, 2, 2, 2);
                                        rowCategory.addView(AppUtil.createLabelView(this, category_student_count, bgColorWhite, txtColorGray), textViewParameters);
                                        addCount(studentTypeCounts,current_student_type,category_student_count);
                                    }
                                    rowStudentCount.addView(rowCategory);
                                }else {
                                    // With no genders, the key is type plus "_count", for example
                                    // "new_count". The value is read into a single full-size cell
                                    // and added to studentTypeCounts.
                                    current_student_type=current_student_type+"_"+"count";

                                    String category_student_count="0";
                                    if (objOfClass != null && objOfClass.has(current_student_type)) {
                                        category_student_count=objOfClass.getString(current_student_type);
                                    } else {
                                        category_student_count="0";
                                    }
                                    TableRow rowCategory=new TableRow(getApplicationContext());
                                    rowCategory.addView(AppUtil.createLabelView(this, category_student_count, bgColorWhite, txtColorGray), textViewParameters);
                                    rowStudentCount.addView(rowCategory);
                                    addCount(studentTypeCounts,current_student_type,category_student_count);
                                }
                            }

                        }
                    }

                    // Added after all of the class's cells, so it lands directly below the
                    // previous class row and level with its name in tlColumnsStatus.
                    tlRowDepartment.addView(rowStudentCount, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                }

                // Totals row: "Total" on the left, then on the right the grand total, each gender
                // total and each type total, in the same column order as the class rows.
                textViewParameters = new TableRow.LayoutParams(columnWidth, rowHeight);
                textViewParameters.setMargins(3, 2, 2, 2);

                TableRow rowTotalStrength = new TableRow(getApplicationContext());
                TableRow addTotalRow=new TableRow(getApplicationContext());
                addTotalRow.addView(AppUtil.createLabelView(this, "Total", txtColorGray, bgColorWhite), textViewParameters);
                rowTotalStrength.addView(addTotalRow);
                tlColumnsStatus.addView(rowTotalStrength, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                TableRow rowTotalStudents = new TableRow(getApplicationContext());
                TableRow addGrandTotalRow=new TableRow(getApplicationContext());
                addGrandTotalRow.addView(AppUtil.createLabelView(this, String.valueOf(totalStudents), txtColorGray, bgColorWhite), textViewParameters);
                rowTotalStudents.addView(addGrandTotalRow);

                // Gender totals are only added when at least one gender count was summed. Each
                // gender key is then looked up with the same "_count" suffix, and a gender that
                // was never counted shows 0.
                if(genderCounts.size()>0){
                    for(int g=0;g<genderArray.length();g++){
                        JSONObject objOfGender = genderArray.getJSONObject(g);
                        String gender=objOfGender.getString("key");
                        if(gender!=null&&gender.length()>0){
                            gender=gender+"_count";
                            int totalCount=0;
                            if(genderCounts.containsKey(gender)){
                                totalCount=Integer.parseInt(genderCounts.get(gender));
                            }

                            TableRow rowGender=new TableRow(getApplicationContext());
                            rowGender.addView(AppUtil.createLabelView(this, String.valueOf(totalCount), txtColorGray, bgColorWhite), textViewParameters);
                            rowTotalStudents.addView(rowGender);
                        }
                    }
                }

                // Student-type totals follow the same key building as the class rows but read the
                // summed strings from studentTypeCounts, shown as "0" when a key is absent. This
                // block is skipped entirely when nothing was summed.
                if(studentTypeCounts.size()>0){
                    for (int j = 0; j < studentTypeArray.length(); j++) {
                        JSONObject objOfStudent = studentTypeArray.getJSONObject(j);
                        String student_type_key = "";
                        if (objOfStudent != null && objOfStudent.has("key")) {
                            student_type_key = objOfStudent.getString("key");
                        } else {
                            student_type_key = "";

                        }
                        if(student_type_key.length()>0){
                            String current_student_type=student_type_key;

                            if(genderArray.length()>0){
                                TableRow rowCategory=new TableRow(getApplicationContext());

                                for(int g=0;g<genderArray.length();g++){
                                    JSONObject objOfGender = genderArray.getJSONObject(g);
                                    String gender=objOfGender.getString("key");
                                    current_student_type=student_type_key+"_"+gender+"_"+"count";
                                    String category_student_count="0";
                                    if (studentTypeCounts.containsKey(current_student_type)) {
                                        category_student_count=studentTypeCounts.get(current_student_type);
                                    } else {
                                        category_student_count="0";
                                    }
                                    textViewParameters = new TableRow.LayoutParams(columnWidth/2, rowHeight);
                                    textViewParameters.setMargins(3, 2, 2, 2);
                                    rowCategory.addView(AppUtil.createLabelView(this, category_student_count, txtColorGray, bgColorWhite), textViewParameters);

                                }
                                rowTotalStudents.addView(rowCategory);
                            }else {
                                current_student_type=current_student_type+"_"+"count";
                                String category_student_count="0";
                                if (studentTypeCounts.containsKey(current_student_type)) {
                                    category_student_count=studentTypeCounts.get(current_student_type);
                                } else {
                                    category_student_count="0";
                                }
                                TableRow rowCategory=new TableRow(getApplicationContext());
                                rowCategory.addView(AppUtil.createLabelView(this, category_student_count, txtColorGray, bgColorWhite), textViewParameters);
                                rowTotalStudents.addView(rowCategory);
                            }
                        }

                    }
                }

                // Only added when at least one class exists. With no classes, the table has just
                // its two header rows and the loaders hide it anyway.
                tlRowDepartment.addView(rowTotalStudents, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            }


        } catch (JSONException e) {
            // Stops the build at the first JSONException. Rows added before it stay in place.
            e.printStackTrace();

        }

    }

    /**
     * Selects the class view: sets showByClass, swaps the tab colours and reloads from the class
     * endpoint. If userCode is still empty it reads the user first, and onDataLoaded then follows
     * showByClass.
     */
    @OnClick(R.id.tvClasses)
    public void onClassesClick() {
        showByClass = true;
        tvClasses.setBackgroundColor(AppUtil.getPrimaryColor(this));
        tvClasses.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvSections.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvSections.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        if(userCode.length()>0) {
            loadClassStudents(userCode);
        }else{
            fetchUserFromDb();
        }
    }


    /**
     * ButterKnife.bind has to come before initViews and the title setup, because both use bound
     * views. The user fetch comes last, once the collections exist that buildStudentCountTable
     * needs.
     */
    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info);
        ButterKnife.bind(this);

        setupToolbar();
        initViews();
        applyScreenTitle();
        fetchUserFromDb();

    }

    /**
     * Selects the section view. It mirrors onClassesClick, with the colours and flag reversed and
     * loadSectionStudents as the reload.
     */
    @OnClick(R.id.tvSections)
    public void onSectionClick() {
        showByClass = false;
        tvSections.setBackgroundColor(AppUtil.getPrimaryColor(this));
        tvSections.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvClasses.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvClasses.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        if(userCode.length()>0) {
            loadSectionStudents(userCode);
        }else{
            fetchUserFromDb();
        }
    }
}
