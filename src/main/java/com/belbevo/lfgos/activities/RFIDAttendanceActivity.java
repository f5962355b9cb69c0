/*
 * Lets the user pick a from date and a to date, then lists RFID attendance records for that range.
 * It uses a data-bound layout and RFIDAttendanceViewModel, which is created lazily, given this
 * activity as its listener, and initialised before the layout and list are bound to it. Submitting
 * shows progress and asks the view model to search. Results arrive through the observed attendance
 * LiveData, and the listener callbacks hide the progress.
 */
package com.belbevo.lfgos.activities;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.databinding.ActivityRfidAttendanceBinding;
import com.belbevo.lfgos.mvvm.BaseActivity2;
import com.belbevo.lfgos.mvvm.RFIDAttendanceViewModel;
import com.belbevo.lfgos.mvvm.RFIDModel;
import com.belbevo.lfgos.mvvm.navigator.RFIDAttendanceListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * RFID attendance of the student between a from date and a to date (dashboard item).
 */
public class RFIDAttendanceActivity extends BaseActivity2<ActivityRfidAttendanceBinding, RFIDAttendanceViewModel>
        implements RFIDAttendanceListener, View.OnClickListener {

    private RFIDAttendanceViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rfid_attendance;
    }

    /**
     * Returns the same instance on every call, so repeated calls, including the one in onCreate,
     * share one view model.
     */
    @Override
    protected RFIDAttendanceViewModel createViewModel() {
        if (viewModel == null)
            viewModel = new RFIDAttendanceViewModel();
        return viewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityRfidAttendanceBinding binding = getBinding();
        createViewModel();

        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            String screen = getIntent().getStringExtra(getString(R.string.screen));
            if (!TextUtils.isEmpty(screen))
                getSupportActionBar().setTitle(screen);
        }

        // The target is set before init and before any search, so the view model's callbacks reach
        // this activity.
        viewModel.setTarget(this);
        viewModel.init();

        binding.setViewModel(viewModel);
        binding.setClickListener(this);
        binding.tvFromDate.setOnClickListener(this);
        binding.tvToDate.setOnClickListener(this);
        binding.recyclerLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerLayout.recyclerView.setAdapter(viewModel.getAdapter());

        // Observed with this activity as lifecycle owner, so updates are delivered only while it
        // is started.
        viewModel.getAttendanceList().observe(this, new Observer<List<RFIDModel.RFIDAttendanceData>>() {
            @Override
            public void onChanged(@Nullable List<RFIDModel.RFIDAttendanceData> list) {
                if (list != null)
                    viewModel.showAttendance(list);
                // The empty-state text shows for a null or empty list and hides once there is at
                // least one record.
                binding.tvEmptyState.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The dialog opens on today's date, and the chosen date is written into the tapped field as
     * day/month/year with zero padding.
     */
    private void pickDate(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month counts from zero, hence month + 1; day 5 with month index 2
                // gives 05/03 followed by the four-digit year.
                textView.setText(String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View view) {
        ActivityRfidAttendanceBinding binding = getBinding();
        // Views are told apart by identity, and any other view is ignored.
        if (view == binding.tvFromDate) {
            pickDate(binding.tvFromDate);
        } else if (view == binding.tvToDate) {
            pickDate(binding.tvToDate);
        } else if (view == binding.submitButton) {
            showProgress(this);
            // The field texts are passed trimmed. The view model gets whatever is there, including
            // an empty string when no date was picked.
            viewModel.searchAttendance(binding.tvFromDate.getText().toString().trim(),
                    binding.tvToDate.getText().toString().trim());
        }
    }

    /**
     * Hides the progress shown on submit and toasts the text of the second argument.
     */
    @Override
    public void onAttendanceRecorded(Object caption, Object interactionCall) {
        hideProgress();
        showToast(String.valueOf(interactionCall));
    }

    /**
     * Only hides the progress shown on submit.
     */
    @Override
    public void onDismiss() {
        hideProgress();
    }
}
