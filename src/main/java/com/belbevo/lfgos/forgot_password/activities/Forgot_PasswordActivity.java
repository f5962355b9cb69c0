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
        final FragmentTransaction fragmentTransaction = f().a();
        fragmentTransaction.b(R.ViewIds.fl_fragment_container_forgot, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.c();
    }

    @Override
    public void onBackPressed() {

        if (f().e() == 2) {
            f().c();
        } else if (f().e() == 1) {
            finish();
        }


    }
}
