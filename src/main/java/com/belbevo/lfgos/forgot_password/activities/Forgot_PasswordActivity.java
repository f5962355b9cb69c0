/*
 * Hosts the forgot-password flow. It sets the container layout, binds views and the toolbar, and
 * shows the role chooser fragment; after that, fragments switch screens through showFragment. Back
 * navigation depends on the back-stack depth that showFragment builds up.
 */
package com.belbevo.lfgos.forgot_password.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.forgot_password.fragments.ForgotPasswordFragment;

public class Forgot_PasswordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot__password);
        ButterKnife.bind(this);
        setupToolbar();
        showFragment(ForgotPasswordFragment.newInstance());

    }

    public void showFragment(Fragment fragment) {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_container_forgot, fragment);
        // Every screen, including the first, is pushed onto the back stack, so the stack depth
        // equals the number of screens shown; onBackPressed relies on this.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {

        // Depth 2 means a second screen is on top, so popping returns to the chooser; depth 1
        // closes the activity. Any other depth, such as 3, does nothing, because
        // super.onBackPressed is never called.
        if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        }


    }
}
