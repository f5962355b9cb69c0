/*
 * Shows a staff member's achievements for one academic year, with a year spinner, a
 * swipe-to-refresh list, a no-data message and a button that opens the create screen. onCreate
 * binds the views, builds empty lists and their adapters, creates the presenter with the stored
 * employee id, and then wires the listeners. Results come back through the two
 * Listeners.CommonListener callbacks. onCommonActionWithData tells academic years from achievement
 * rows by the class of the first element, and onCommonAction handles error codes. The lists are
 * created once and afterwards only cleared and refilled, so the adapters keep working on the same
 * instances.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.AchievementStaffAdapter;
import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.AchievementListStaff;
import com.belbevo.lfgos.presenter.AchievementPresenter;
import com.belbevo.lfgos.utils.CustomSpinnerAdapter;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

public class AchievementStaffActivity extends BaseActivity implements Listeners.CommonListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sp_academic_year)
    Spinner sp_academic_year;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.fab_add_achievement)
    FloatingActionButton fab_add_achievement;

    /**
     * Replaced by a new, attached instance on every initPresenter call, which includes every
     * onResume.
     */
    private AchievementPresenter presenter;
    private AchievementStaffAdapter adapter;
    private CustomSpinnerAdapter spinnerAdapter;

    /**
     * achievementList backs the recycler adapter. onItemSelected reads academicYears at the
     * spinner position, so academicYearLabels must keep the same order and length as
     * academicYears.
     */
    private List<AchievementListStaff.AchievementListStaffData> achievementList;
    private List<String> academicYearLabels;
    private List<Academic> academicYears;

    /**
     * Server id of the chosen year, also reused by swipe-to-refresh. It stays 0 until a year is
     * picked or the default arrives with the year list.
     */
    private int selectedAcademicYearId;
    /**
     * The stored int preference turned into text, for example 42 becomes "42".
     */
    private String employeeId;

    @OnClick(R.id.fab_add_achievement)
    public void onFabClick() {
        Intent intent = new Intent(this, AchievementCreateActivity.class);
        startActivity(intent);
    }

    /* Sets the academic year selection and swipe-to-refresh listeners */
    private void setupListeners() {
        // Picking a year stores its server id and requests that year's achievements. The
        // setSelection call made after the year list arrives may also fire this listener, which
        // requests the same year again.
        sp_academic_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedAcademicYearId = academicYears.get(position).getServerId();
                sp_academic_year.setSelection(position);
                presenter.loadAchievements(selectedAcademicYearId, employeeId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        /* Swipe to refresh achievement list */
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadAchievements(selectedAcademicYearId, employeeId);
            }
        });
    }

    /**
     * Initialize the Views
     */
    private void initViews() {
        // The lists must exist before the adapters are built on them. Later updates use clear and
        // addAll rather than new lists, so notifyDataSetChanged sees the changes.
        achievementList = new ArrayList<>();
        academicYears = new ArrayList<>();
        academicYearLabels = new ArrayList<>();
        spinnerAdapter = new CustomSpinnerAdapter(this, academicYearLabels);
        sp_academic_year.setAdapter(spinnerAdapter);
        adapter = new AchievementStaffAdapter(this, achievementList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * Initialize the presenter
     */
    private void initPresenter() {
        // The employee id is read before the presenter is built, so any load can use it.
        employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
        presenter = new AchievementPresenter(this);
        presenter.attachView(this);
    }

    /**
     * Shows the no-data view when nothing was found, otherwise an error message
     *
     * @param response Response Data
     */

    @Override
    public void onCommonAction(Object response) {
        // The response must be a String error code. Any other non-null type throws
        // ClassCastException here.
        String errorCode = (String) response;
        hideProgress();
        // Progress and the refresh spinner are stopped in every case, before the code is examined.
        srl_swipeToRefresh.setRefreshing(false);
        String msg = getString(R.string.an_error_occurred);
        // A null code falls through to the generic error toast.
        if (errorCode != null) {
            // "NO_DATA_FOUND" (any case) is not shown as an error. It empties the list, so the
            // no-data text shows and the list hides, and then it returns before the toast.
            if (errorCode.equalsIgnoreCase("NO_DATA_FOUND")) {
                achievementList.clear();
                adapter.notifyDataSetChanged();

                tv_noData.setVisibility(achievementList.size() > 0 ? View.GONE : View.VISIBLE);
                recyclerView.setVisibility(achievementList.size() > 0 ? View.VISIBLE : View.GONE);
                return;
            } else if (errorCode.equalsIgnoreCase("timeout")) {
                msg = getString(R.string.time_out);
            }
        }
        showToast(msg);
    }

    /**
     * Fills the academic year spinner or the achievement list with the received data
     *
     * @param data    The Data or List of objects
     * @param payload the data you need to carry other than the data
     */
    @Override
    public void onCommonActionWithData(Object data, Object payload) {
        // A null or empty list only stops the progress indicators and changes nothing else.
        List list = (List) data;
        hideProgress();

        srl_swipeToRefresh.setRefreshing(false);

        if (list != null && list.size() > 0) {
            // The exact class of the first element decides how the whole list is treated. A
            // subclass instance or any other type matches neither branch and is ignored.
            if (list.get(0).getClass() == Academic.class) {

                academicYears.clear();
                academicYearLabels.clear();
                academicYears.addAll(list);
                academicYearLabels.addAll(presenter.getAcademicYearNames(academicYears));
                spinnerAdapter.notifyDataSetChanged();

                // After the year list is refilled, the presenter's default year is loaded at once.
                // The spinner is then moved to the presenter's index for it.
                selectedAcademicYearId = presenter.getDefaultAcademicYearId();
                presenter.loadAchievements(selectedAcademicYearId, employeeId);

                int defaultAcademicYearIndex = presenter.getSelectedAcademicYearIndex();
                sp_academic_year.setSelection(defaultAcademicYearIndex);
            } else if (list.get(0).getClass() == AchievementListStaff.AchievementListStaffData.class) {

                // Rows are replaced in place. Because this branch only runs on a non-empty list,
                // the list is shown and the no-data text hidden.
                achievementList.clear();
                achievementList.addAll(list);
                adapter.notifyDataSetChanged();
                tv_noData.setVisibility(achievementList.size() > 0 ? View.GONE : View.VISIBLE);
                recyclerView.setVisibility(achievementList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_staff);
        ButterKnife.bind(this);

        // ButterKnife must bind before anything touches the views. initViews must run before
        // setupListeners, because the listeners use the lists and the presenter.
        setupToolbar();
        initViews();
        initPresenter();
        setupListeners();
    }

    /**
     * Reloads the data whenever the screen is shown again
     */
    @Override
    protected void onResume() {
        // On first launch onCreate and onResume both call initPresenter, so a presenter is built
        // and attached twice.
        super.onResume();
        initPresenter();
    }
}
