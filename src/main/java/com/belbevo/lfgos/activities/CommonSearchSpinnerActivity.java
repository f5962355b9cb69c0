/*
 * Shows a searchable multi-select list of students, teachers, staff or class sections that arrives
 * in the launching intent, and returns the chosen ids as the activity result. onCreate reads the
 * list and a TYPE string, copies the list into two lists and hands one of them to the adapter. It
 * then creates a CommonSearchPresenter, which is given the search field. The presenter and adapter
 * report back through onCommonActionWithData with a string tag, and each report recomputes
 * selectedIds. onDoneClick sends that string back to the caller and closes the screen.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.CommonSearchSpinnerAdapter;
import com.belbevo.lfgos.domains.StaffInfoBean;
import com.belbevo.lfgos.domains.StudentDataResponse;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.TeacherList;
import com.belbevo.lfgos.fragments.RemarkCreateFragment;
import com.belbevo.lfgos.fragments.SavedSmsFragment;
import com.belbevo.lfgos.presenter.CommonSearchPresenter;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;

public class CommonSearchSpinnerActivity extends BaseActivity implements Listeners.CommonListener {
    /**
     * Built in setupRecyclerView over selectedItems, so it shows whatever that list holds after
     * refreshItems is called.
     */
    public CommonSearchSpinnerAdapter adapter;
    /**
     * Static, so the value outlives this activity instance; when the intent has no DATA entry,
     * initViews copies whatever list an earlier launch left here.
     */
    public static ArrayList<? extends Object> sharedData;
    @BindView(R.id.btnDone)
    Button btnDone;

    @BindView(R.id.cb_select_all)
    CheckBox cb_select_all;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Created on each Done tap only to post the delayed finish.
     */
    Handler handler;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Full, unfiltered copy of the incoming items, never cleared after initViews, so items hidden
     * by the search still get walked when ids are collected.
     */
    private ArrayList<Object> allItems;
    private String dataType = "";
    /**
     * Comma-separated ids returned as the "SelectedId" extra; stays empty until the first tagged
     * callback recomputes it.
     */
    private String selectedIds = "";
    /**
     * Shared with the adapter by reference: its contents are what the list displays, and
     * For_item_click positions index into it.
     */
    private ArrayList<Object> selectedItems;
    private CommonSearchPresenter presenter;

    private void setupSelectAllListener() {
        // The presenter is only assigned later in onCreate; this listener reads it only when the
        // checkbox state changes. The search field is hidden while select-all is checked.
        cb_select_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.setAllSelected(dataType, isChecked, selectedItems);
            et_search.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("DATA")) {
                sharedData = extras.getParcelableArrayList("DATA");
            }
            // getString returns null when TYPE is absent; the "" default only survives when the
            // intent has no extras at all.
            dataType = extras.getString("TYPE");
        }
    }

    private void setupRecyclerView() {
        allItems = new ArrayList<>();
        selectedItems = new ArrayList<>();
        // Must run after readIntentExtras, because the adapter is built with dataType.
        adapter = new CommonSearchSpinnerAdapter(this, selectedItems, dataType);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private void initViews() {
        AppUtil.setNarrowBoldFont(tv_noData, this);
        et_search.setTypeface(AppUtil.getRegularTypeface(this));
        // Both lists start with the same items. The select-all box shows only for a non-empty
        // list, and otherwise the no-data text takes the RecyclerView's place.
        selectedItems.addAll(sharedData);
        allItems.addAll(sharedData);

        adapter.notifyDataSetChanged();
        cb_select_all.setVisibility(selectedItems.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(allItems.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(allItems.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCommonAction(Object data) {

    }

    @Override
    public void onCommonActionWithData(Object data, Object viewId) {
        // The tag decides what data holds: a boolean for For_CheckBox_State, a replacement list
        // for For_Spinner_Data, and an int position for For_item_click.
        String tag = (String) viewId;

        if (tag != null) {
            if (tag.equalsIgnoreCase("For_CheckBox_State")) {
                boolean isSelectAll = (boolean) data;
                cb_select_all.setVisibility(isSelectAll ? View.VISIBLE : View.GONE);
            } else if (tag.equalsIgnoreCase("For_Spinner_Data")) {
                // The list's contents are replaced in place rather than the field being
                // reassigned, because the adapter holds this same list object.
                ArrayList<Object> clearItems = (ArrayList<Object>) data;
                selectedItems.clear();
                selectedItems.addAll(clearItems);
                adapter.notifyDataSetChanged();
            } else if (tag.equalsIgnoreCase("After_select_deselect_all_data")) {
                adapter.notifyDataSetChanged();
            } else if (tag.equalsIgnoreCase("For_item_click")) {
                int position = (int) data;
                // The position is into the displayed list, so if a search leaves 2 of 10 items,
                // position 1 is the second visible item and not allItems.get(1).
                Object selectedItem = selectedItems.get(position);
                presenter.toggleSelection(dataType, selectedItem);
                adapter.notifyDataSetChanged();
            }
            // Runs after every non-null tag, including unrecognised ones, so selectedIds is
            // refreshed after each callback.
            collectSelectedIds();
        }
    }

    // Collects the ids of the checked items, then takes the presenter's selection for this type.
    public void collectSelectedIds() {
        selectedIds = "";
        for (Object item : allItems) {
            String selectedId = "";
            boolean isSelected = false;

            if (dataType.equalsIgnoreCase(RemarkCreateFragment.class.getSimpleName())) {
                StudentDataResponse.StudentData student = (StudentDataResponse.StudentData) item;
                selectedId = student.getStudentId();
                isSelected = student.isSelected();
            } else if (dataType.equalsIgnoreCase("COMMUNICATION_TEACHER")) {
                TeacherList teacher = (TeacherList) item;
                selectedId = String.valueOf(teacher.getTeacherId());
                isSelected = teacher.isSelected();
            } else if (dataType.equalsIgnoreCase("COMMUNICATION_STUDENT")) {
                StudentDataResponse.StudentData student = (StudentDataResponse.StudentData) item;
                selectedId = String.valueOf(student.getUserId());
                isSelected = student.isSelected();
            } else if (dataType.equalsIgnoreCase(UploadImageGalleryActivity.class.getSimpleName())) {
                StudentDataResponse.StudentData student = (StudentDataResponse.StudentData) item;
                selectedId = String.valueOf(student.getStudentId());
                isSelected = student.isSelected();
            } else if (dataType.equalsIgnoreCase(SavedSmsFragment.class.getSimpleName())) {
                StaffInfoBean.StaffInfoBeanData staff = (StaffInfoBean.StaffInfoBeanData) item;
                selectedId = String.valueOf(staff.getStaffId());
                isSelected = staff.isSelected();
            } else if (dataType.equalsIgnoreCase("LOGTAG_CLASS_SECTIONS")) {
                ClassesData classes = (ClassesData) item;
                selectedId = String.valueOf(classes.getServerId());
                isSelected = classes.isSelected();
            } else if (dataType.equalsIgnoreCase("LOGTAG_STUDENT")) {
                StudentDataResponse.StudentData student = (StudentDataResponse.StudentData) item;
                selectedId = String.valueOf(student.getStudentId());
                isSelected = student.isSelected();
            }

            if (isSelected) {
                selectedIds = selectedIds.length() > 0 ? selectedIds + "," + selectedId : selectedId;
            }
        }
        // The presenter's selection for dataType is the value onDoneClick returns.
        selectedIds = presenter.getSelectedIds(dataType);

    }

    /**
     * Returns the live list, not a copy, so changes made by a caller affect the items walked in
     * collectSelectedIds.
     */
    public ArrayList<Object> getItems() {
        return allItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_search_spinner);

        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        setupRecyclerView();
        initViews();
        setupSelectAllListener();

        // The presenter is created last, after views, lists and intent data are ready. It is then
        // asked to mark every item unselected before the user acts.
        presenter = new CommonSearchPresenter(this, dataType, et_search);
        presenter.startSearch();
        presenter.setAllSelected(dataType, false, selectedItems);
    }

    @OnClick(R.id.btnDone)
    public void onDoneClick() {
        showProgressWithMessage(this, getString(R.string.processing));

        // The result code tells the caller which kind of list came back. For example, TYPE
        // COMMUNICATION_STUDENT gives 222, and any type not listed here, such as the
        // RemarkCreateFragment or SavedSmsFragment types, gives 123.
        int requestCode;
        if (dataType.equalsIgnoreCase("COMMUNICATION_TEACHER")) {
            requestCode = 111;
        } else if (dataType.equalsIgnoreCase("COMMUNICATION_STUDENT")) {
            requestCode = 222;
        } else if (dataType.equalsIgnoreCase("LOGTAG_CLASS_SECTIONS")) {
            requestCode = 121;
        } else if (dataType.equalsIgnoreCase("LOGTAG_STUDENT")) {
            requestCode = 122;
        } else {
            requestCode = 123;
        }

        // The result is set first, and finish runs 300 ms later on the main thread while the
        // progress message is showing.
        setResult(requestCode, new Intent().putExtra("SelectedId", selectedIds));
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                finish();
            }
        }, 300);
    }
}
