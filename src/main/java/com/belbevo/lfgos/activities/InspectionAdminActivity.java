/*
 * Shows the observations recorded on one chosen date in a list, fetched through InspectionService,
 * and opens a detail dialog when a row is tapped. onCreate binds views, sets the toolbar and
 * title, puts today's date into tv_date, loads that date and then attaches the row-tap handler.
 * The Go button reloads for whatever date tv_date holds, which the calendar picker writes into.
 * inspectionList is shared state: the network callback replaces it and the row-tap handler indexes
 * into it by the tapped position.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.InspectionAdminAdapter;
import com.belbevo.lfgos.domains.tables.Inspection;
import com.belbevo.lfgos.services.InspectionService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.RecyclerTouchListener;
import com.belbevo.lfgos.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InspectionAdminActivity extends BaseActivity {

    /**
     * These dialog views are looked up again each time a row opens a new detail dialog, so they
     * always point at the most recent dialog.
     */
    Button dialogButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_powered)
    TextView tv_powered;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_calender)
    TextView tv_calender;

    TextView teacherNameView;
    TextView observDateView;
    TextView typeView;
    TextView remarkView;
    TextView observedByView;
    TextView titleView;

    /**
     * Stays null until the first non-empty response, then is replaced by a fresh list on each such
     * response, so row positions refer to the latest result.
     */
    private List<Inspection.InspectionData> inspectionList = null;
    /**
     * Holds a dd/MM/yyyy date string, sent unchanged as the query date.
     */
    private String selectedDate = "";
    /**
     * setupRecyclerView runs after every successful load; this flag keeps the divider from being
     * added a second time.
     */
    private boolean dividerAdded = false;



    /**
     * When offline, only a toast appears and the current list stays as it is. Otherwise a progress
     * message is shown while the request runs asynchronously, and both callbacks hide it.
     */
    private void loadInspections(String getDate) {
        if (AppUtil.isNetworkAvailable(this)) {
            showProgressWithMessage(this, getString(R.string.getting_observation));
            InspectionService.getInspectionApi().getTeacherObservationByDate(getDate).enqueue(new Callback<Inspection>() {
                @Override
                public void onFailure(
                        @NonNull Call<Inspection> call,
                        @NonNull Throwable e) {
                    // On failure nothing else changes, so the list or empty text from the previous
                    // load stays on screen.
                    hideProgress();
                }

                @Override
                public void onResponse(
                        @NonNull Call<Inspection> call,
                        @NonNull Response<Inspection> response) {
                    Inspection pojoResponse = response.body();
                    List<Inspection.InspectionData> responseData;
                    // The list is read once inside the condition; a null body or an empty list
                    // both lead to the no-data branch.
                    if (pojoResponse != null && (responseData = pojoResponse.getObservationData()).size() > 0) {
                        inspectionList = new ArrayList<>();
                        inspectionList.clear();
                        inspectionList.addAll(responseData);

                        tv_noData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is built over the new list on every successful load.
                        setupRecyclerView();
                    } else {
                        // Hiding the list here also means an earlier result is no longer shown
                        // when a later date has no observations.
                        tv_noData.setText(getString(R.string.no_observation_detail_yet));
                        tv_noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    hideProgress();
                }
            });
        } else {
            AppUtil.showToastOnUiThread(this, getString(R.string.noInternet));
        }
    }

    // Uses the screen name passed in the intent as the action bar title.
    private void setScreenTitle() {
        String nextScreen = "";
        Intent intent = getIntent();
        // The title is replaced only when the extra is present and non-empty; otherwise the
        // default title stays.
        if (intent.hasExtra(getString(R.string.screen))) {
            nextScreen = intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && nextScreen != null && !TextUtils.isEmpty(nextScreen)) {
            getSupportActionBar().setTitle(nextScreen);
        }
    }



    private void applyTypefaces() {
        tv_date.setTypeface(AppUtil.getRegularTypeface(this));
        tv_noData.setTypeface(AppUtil.getBoldTypeface(this));
    }

    private void setupRecyclerView() {
        InspectionAdminAdapter adapter = new InspectionAdminAdapter(this, inspectionList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (!dividerAdded) {
            recyclerView.addItemDecoration(
                    new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
            dividerAdded = true;
        }
    }

    private void setupRowClicks() {
        // The listener is added only once, from onCreate; the position it reports is used directly
        // as an index into inspectionList.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new AttenderActivity.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Inspection.InspectionData listItem = inspectionList.get(position);

                // A fresh dialog is built for each tap rather than reused.
                final Dialog dialog = new Dialog(InspectionAdminActivity.this);
                dialog.setContentView(R.layout.dialog_inspection);

                titleView = (TextView) dialog.findViewById(R.id.tv_titleMain);
                teacherNameView = (TextView) dialog.findViewById(R.id.tv_teacherName);
                observDateView = (TextView) dialog.findViewById(R.id.tv_observDate);
                typeView = (TextView) dialog.findViewById(R.id.tv_type);
                remarkView = (TextView) dialog.findViewById(R.id.tv_remark);
                observedByView = (TextView) dialog.findViewById(R.id.tv_observeby);
                dialogButton = (Button) dialog.findViewById(R.id.btn_dialogButton);
                AppUtil.setNarrowBoldFont(titleView, InspectionAdminActivity.this);
                AppUtil.setNarrowRegularFontAlt(teacherNameView, InspectionAdminActivity.this);
                AppUtil.setNarrowRegularFontAlt(observDateView, InspectionAdminActivity.this);
                AppUtil.setNarrowRegularFontAlt(typeView, InspectionAdminActivity.this);
                AppUtil.setNarrowRegularFontAlt(observedByView, InspectionAdminActivity.this);
                AppUtil.setNarrowRegularFontAlt(remarkView, InspectionAdminActivity.this);
                AppUtil.setNarrowRegularFontAlt(dialogButton, InspectionAdminActivity.this);

                // Each line joins a localized label and the item's value with " : ", so a teacher
                // name shows after the staff-name label.
                String str_staffName =
                        getString(R.string.staff_name)+" : " +listItem.getTeacherName();
                String str_date =
                        getString(R.string.date)+" : " +listItem.getInspectionDate();
                String str_type =
                        getString(R.string.inspection_type)+" : "+listItem.getInspectionType();
                String str_by =
                        getString(R.string.inspection_by)+" : "+listItem.getInspectionName();
                String str_remarks =
                        getString(R.string.remark)+" : "+listItem.getRemarks();


                teacherNameView.setText(str_staffName);
                observDateView.setText(str_date);
                typeView.setText(str_type);
                observedByView.setText(str_by);
                remarkView.setText(str_remarks);

                // The button is the only way to close the dialog, because it is made
                // non-cancelable below, so the back key does not dismiss it.
                dialogButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    private void initViews() {
        // Starting with today's date means the first load, run from onCreate, asks for today's
        // observations.
        selectedDate = AppUtil.formatNow("dd/MM/yyyy");

        // Until a load returns data, the empty-state text is shown and the list is hidden.
        tv_noData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        tv_calender.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));
        AppUtil.setNarrowBoldFont(tv_powered, this);
        tv_date.setText(selectedDate);
    }

    @OnClick(R.id.btn_go)
    public void getInspection() {
        // Reading from the text view means a date picked through MyCalendar, which writes into
        // tv_date, is the one sent.
        selectedDate = tv_date.getText().toString();
        loadInspections(selectedDate);
    }



    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_admin);
        ButterKnife.bind(this);

        setupToolbar();
        setScreenTitle();
        initViews();
        applyTypefaces();
        // The load starts before the row handler is attached, but rows can only be tapped once the
        // callback has filled the list.
        loadInspections(selectedDate);
        setupRowClicks();
    }

    @OnClick(R.id.btn_search)
    public void searchEmployee() {
        startActivity(new Intent(this, AdminInspectionSearchActivity.class));
    }

    @OnClick(R.id.tv_calender)
    public void selectDate() {
        // The calendar icon and the date text both open the same picker targeting tv_date.
        new MyCalendar(this, tv_date, false, 2);
    }

    @OnClick(R.id.tv_date)
    public void selectTextDate() {
        new MyCalendar(this, tv_date, false, 2);
    }
}
