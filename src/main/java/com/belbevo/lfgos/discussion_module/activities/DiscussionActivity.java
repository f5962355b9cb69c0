/*
 * Hosts the discussion screens in one container, swapping fragments through back-stacked
 * transactions and starting with the discussion fragment. Back presses walk that stack and close
 * the screen once only its first entry is left.
 */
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

    /**
     * Every fragment, including the first one shown in onCreate, is added to the back stack, which
     * is why onBackPressed treats a single entry as the root rather than popping it to an empty
     * container.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_fragment_container, fragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Two or more entries on the back stack: pop one; only the root entry left: close the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 2) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        }

    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion);
        ButterKnife.bind(this);

        setupToolbar();

        // The layout must be set before this call so that the fragment container view exists when
        // the transaction commits.
        replaceFragment(DiscussionFragment.newInstance());
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_discussion, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

}
