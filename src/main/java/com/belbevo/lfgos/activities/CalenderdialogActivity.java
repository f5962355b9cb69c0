/*
 * Displays the calenderdialog layout and adds no behaviour of its own.
 */
package com.belbevo.lfgos.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belbevo.lfgos.R;

public class CalenderdialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.calenderdialog);
    }
}
