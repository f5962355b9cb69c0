/*
 * Lets an admin or teacher pick a class, and a teacher also a section, then returns the chosen id
 * to the caller as the activity result. onCreate prepares the lists and the adapter, then asks
 * DatabaseOperations for classes using a schema chosen by the stored user type. Loaded rows come
 * back through onDataLoaded, which either refills the class list with an "All" row first, or
 * filters sections and opens a section dialog. The selected class id, section id and display text
 * are shared by the list callback, the dialog callback and onSubmit.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.FilterAdapter;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity
        implements FilterAdapter.ItemSelectionListener, DatabaseOperations.LocalDatabase {

    private static final String TAG = FilterActivity.class.getSimpleName();
    private final int requestCode = 123;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.llSelectedText)
    LinearLayout llSelectedText;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.llButtons)
    LinearLayout llButtons;
    /**
     * Loaded class rows with an "All" row inserted at index 0, so adapter positions index straight
     * into this list and position 0 always means "All".
     */
    private List<ClassesData> classes;
    private FilterAdapter adapter;
    private String userType;
    /**
     * selectedText is the label shown in tvSelected, built as "Selected Class: <name>" with
     * "-<section>" appended once a section is picked.
     */
    private String selectedText, selectedClassId;
    private String selectedSectionId;
    /**
     * Sections of the selected class, refilled in place by filterSectionsByClass so the same list
     * object is handed to the section dialog's adapter.
     */
    private List<ClassesData> sections;
    private String selectedSectionName;

    /**
     * Keeps only non-null rows whose class id equals selectedClassId ignoring case, then replaces
     * the contents of sections instead of reassigning the field.
     */
    private void filterSectionsByClass(List<ClassesData> list) {
        List<ClassesData> sectionByClassIdList = new ArrayList<>();

        for (ClassesData modelClass : list) {
            if (modelClass != null)
                if (modelClass.getClassId().equalsIgnoreCase(selectedClassId))
                    sectionByClassIdList.add(modelClass);
        }

        sections.clear();
        sections.addAll(sectionByClassIdList);
    }

    private void setupTypefaces() {
        Typeface boldTypeface = AppUtil.getBoldTypeface(this);
        AppUtil.getRegularTypeface(this);
        tvSelected.setTypeface(boldTypeface);
        btnApply.setTypeface(boldTypeface);
        btnCancel.setTypeface(boldTypeface);
    }

    private void initLists() {
        classes = new ArrayList<>();
        sections = new ArrayList<>();
    }

    /**
     * Admins load "CLASSES_SECTIONS" and teachers load "EMPLOYEE_CLASSES"; onDataLoaded checks the
     * row type against these same names. Any other user type returns without loading, so the class
     * list stays empty.
     */
    private void loadClassesForUserType() {
        userType = PreferenceService.getInstance().getString("UserType");
        Integer classLoadFunctionId = 0;
        String classLoadSchemaName = "";
        if (userType.equalsIgnoreCase("admin")) {
            classLoadFunctionId = R.string.getClassesSections;
            classLoadSchemaName = "CLASSES_SECTIONS";
        } else if (userType.equalsIgnoreCase("teacher")) {
            classLoadFunctionId = R.string.getEmployeeClasses;
            classLoadSchemaName = "EMPLOYEE_CLASSES";
        } else {
            return;
        }
        DatabaseOperations.executeLoad(this, classLoadFunctionId, classLoadSchemaName);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new FilterAdapter(this, classes);
        adapter.setItemSelectionListener(this);
        // "CLASSES" marks the main list, while the section dialog's adapter is given "SECTION".
        adapter.setFilterType("CLASSES");
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void showSectionDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        LinearLayout.LayoutParams parentLayout =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams emptyViewLayout =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View inflatedLayout = inflater.inflate(R.layout.dialog_section_chooser, null);

        // With rows the dialog wraps its content; with none it gets a fixed height of 300 so the
        // no-data message has room.
        dialog.setContentView(
                inflatedLayout, sections != null && sections.size() > 0 ? parentLayout : emptyViewLayout);

        RecyclerView mRecycler = dialog.findViewById(R.id.recyclerView);
        TextView tv_noData = dialog.findViewById(R.id.tv_noData);
        TextView tvBack = dialog.findViewById(R.id.tvBack);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);

        tvBack.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        tvTitle.setText("Sections");

        tvBack.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));

        tv_noData.setVisibility(
                (sections != null && sections.size() > 0) ? View.GONE : View.VISIBLE);
        mRecycler.setVisibility((sections != null && sections.size() > 0) ? View.VISIBLE : View.GONE);

        tvBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        FilterAdapter sectionAdapter = new FilterAdapter(this, sections);
        sectionAdapter.setFilterType("SECTION");

        sectionAdapter.setItemSelectionListener(
                new FilterAdapter.ItemSelectionListener() {
                    @Override
                    public void onItemSelected(Object positionValue) {
                        // The position indexes sections. Any earlier section suffix is cut at the
                        // first "-" before the new one is added, e.g. "Selected Class: 5A-Blue"
                        // becomes "Selected Class: 5A-Red" when Red is chosen.
                        int position = (int) positionValue;
                        selectedSectionId = String.valueOf(sections.get(position).getServerId());
                        selectedSectionName = sections.get(position).getName();
                        llSelectedText.setVisibility(View.VISIBLE);
                        if (selectedText.contains("-"))
                            selectedText =
                                    selectedText.substring(0, selectedText.indexOf("-"));
                        selectedText += "-" + selectedSectionName;
                        tvSelected.setText(selectedText);
                        dialog.dismiss();
                    }
                });

        mRecycler.setLayoutManager(new LinearLayoutManager(FilterActivity.this));
        mRecycler.setAdapter(sectionAdapter);

        dialog.show();
    }

    @Override
    public void onItemSelected(Object value) {
        int position = (int) value;
        selectedText = "";
        selectedSectionId = "";

        // ADMIN
        if (userType.equalsIgnoreCase("admin")) {
            if (position == 0) {
                selectedClassId = "0";
                selectedText = "All";
            } else {
                selectedClassId = String.valueOf(classes.get(position).getServerId());
                selectedText = classes.get(position).getName();
            }
            llSelectedText.setVisibility(View.VISIBLE);
            selectedText = "Selected Class: " + selectedText;
            // TEACHER
        } else if (userType.equalsIgnoreCase("teacher")) {
            if (position != 0) {
                selectedClassId = String.valueOf(classes.get(position).getServerId());
                selectedText = classes.get(position).getName();
                // selectedClassId must be set before this load, because filterSectionsByClass
                // matches the returned rows against it.
                DatabaseOperations.executeLoad(
                        this, R.string.getEmployeeSections, "EMPLOYEE_SECTIONS");
                // Kept only as the prefix that the section dialog appends to; tvSelected is not
                // updated on this path.
                selectedText = "Selected Class: " + selectedText;
                return;
            } else {
                selectedClassId = "0";
                selectedText = "All";
                selectedText = "Selected Class: " + selectedText;
            }
        } else {
            return;
        }
        tvSelected.setText(selectedText);
    }

    @Override
    public void onDataLoaded(List<?> models, Object modelClass) {
        if (modelClass == ClassesData.class && models.size() > 0) {
            String type = ((ClassesData) models.get(0)).getType();
            if (type.equalsIgnoreCase("CLASSES_SECTIONS")
                    || type.equalsIgnoreCase("EMPLOYEE_CLASSES")) {
                classes.clear();
                classes.addAll((List<ClassesData>) models);
                classes.add(0, new ClassesData("All"));
                adapter.notifyDataSetChanged();
                tv_noData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                llButtons.setVisibility(View.VISIBLE);
            } else if (type.equalsIgnoreCase("EMPLOYEE_SECTIONS")) {
                filterSectionsByClass((List<ClassesData>) models);
                if (sections.size() > 0) showSectionDialog();
                else showToast("No section found for selected class");
            }
        }

        // Checked after every load, including section loads and empty results: while no class rows
        // exist, the list and the Apply/Cancel buttons are hidden and the no-data text is shown.
        if (classes.size() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llButtons.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnCancel)
    public void onCancel() {
        selectedClassId = "";
        selectedSectionId = "";
        this.finish();
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        setupToolbar();

        // Order matters: the lists must exist before the adapter is built from them, and the
        // adapter must exist before a load can reach onDataLoaded and notify it.
        initLists();
        setupRecyclerView();
        setupTypefaces();
        loadClassesForUserType();
    }

    @OnClick(R.id.btnApply)
    public void onSubmit() {

        // ADMIN
        if (userType.equalsIgnoreCase("admin")) {
            if (selectedClassId != null && !TextUtils.isEmpty(selectedClassId)) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent.putExtra("SELECTED_CLASS_OR_SECTION", selectedClassId));
                finish();
                return;
            }
        } else {
            if (selectedClassId != null && !TextUtils.isEmpty(selectedClassId)) {
                if (!selectedClassId.equalsIgnoreCase("0")) {
                    if (selectedSectionId == null || TextUtils.isEmpty(selectedSectionId)) {
                        showToast("Please select a section.");
                        return;
                    }
                }
                Intent intent = new Intent();
                setResult(RESULT_OK, intent.putExtra("SELECTED_CLASS_OR_SECTION",
                        selectedClassId.equalsIgnoreCase("0") ? selectedClassId : selectedSectionId));
                finish();
                return;
            }
        }
        showToast("Please select a class.");
    }
}
