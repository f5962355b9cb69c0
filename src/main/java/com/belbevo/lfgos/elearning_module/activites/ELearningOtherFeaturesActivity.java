/*
 * Displays the other-features layout and titles the toolbar from the screen extra. Its own code
 * keeps only that title string and does nothing after onCreate.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;

public class ELearningOtherFeaturesActivity extends BaseActivity {

    /**
     * Stays empty unless the intent carries the screen extra.
     */
    String screen = "";

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }

        // The title is set only when the action bar exists and the extra was non-empty.
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen)) {
            getSupportActionBar().setTitle(screen);
        }
    }

    /*
    * Overridden OnCreate Method to Activity
    * Initializing ViewBinding
    * Feature Setups
    * */
    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning_other_features);
        ButterKnife.bind(this);
        // readIntentExtras runs after setupToolbar, and sets the title only if getSupportActionBar
        // is non-null at that point.
        setupToolbar();
        readIntentExtras();
    }
}
