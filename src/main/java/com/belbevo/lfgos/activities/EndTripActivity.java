/*
 * Shows the attendance summary at the end of a trip. The total, present, absent and other counts
 * arrive as int extras under the public key constants and are written in bold into four labels.
 * Tapping the toolbar closes the screen.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.AppUtil;

public class EndTripActivity extends BaseActivity {
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvPresent)
    TextView tvPresent;
    @BindView(R.id.tvAbsent)
    TextView tvAbsent;
    @BindView(R.id.tvOthers)
    TextView tvOthers;
    /**
     * Each count stays 0 when its extra is missing or the intent is null.
     */
    private int totalCount = 0;
    private int presentCount = 0;
    private int absentCount = 0;
    private int othersCount = 0;

    /**
     * Public keys under which callers put the counts into the launching intent.
     */
    public static String totalKey = "TOTAL";
    public static String presentKey = "PRESENT";
    public static String absentKey = "ABSENT";
    public static String othersKey = "OTHERS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_trip);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        showAttendanceCounts();
        setupListeners();
    }

    private void setupListeners() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(presentKey)) {
                presentCount = intent.getIntExtra(presentKey, 0);
            }
            if (intent.hasExtra(absentKey)) {
                absentCount = intent.getIntExtra(absentKey, 0);
            }
            if (intent.hasExtra(othersKey)) {
                othersCount = intent.getIntExtra(othersKey, 0);
            }
            if (intent.hasExtra(totalKey)) {
                totalCount = intent.getIntExtra(totalKey, 0);
            }
        }
    }

    private void showAttendanceCounts() {
        Typeface boldTypeface = AppUtil.getBoldTypeface(this);
        Typeface regualrTypeface = AppUtil.getRegularTypeface(this);
        tvAbsent.setTypeface(boldTypeface);
        tvPresent.setTypeface(boldTypeface);
        tvTotal.setTypeface(boldTypeface);
        tvOthers.setTypeface(boldTypeface);
        // Each label holds a heading, then the count on a second line; a present count of 18 shows
        // "Present" above "18".
        String presentString = "Present" + "\n" + presentCount;
        String absentString = "Absent" + "\n" + absentCount;
        String othersString = "Others" + "\n" + othersCount;
        String totalString = "Total Students" + "\n" + totalCount;
        tvAbsent.setText(absentString);
        tvPresent.setText(presentString);
        tvTotal.setText(totalString);
        tvOthers.setText(othersString);
    }
}
