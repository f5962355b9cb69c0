package com.belbevo.lfgos.discussion_module.activities;

import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;

import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.discussion_module.fragments.DiscussionFragment;

public class DiscussionActivity extends BaseActivity {

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = f().a();
        transaction.b(R.id.fl_fragment_container, fragment);
        transaction.a((String) null);
        transaction.c();
    }

    @Override
    public void onBackPressed() {
        // Two entries on the back stack: pop one; only the root entry left: close the screen.
        if (f().e() == 2) {
            f().c();
        } else if (f().e() == 1) {
            finish();
        }

    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion);
        ButterKnife.a(this);

        setupToolbar();

        replaceFragment(DiscussionFragment.newInstance());
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_discussion, menu);
        return true;
    }

}
