/*
 * Hosts the staff attendance screens in one fragment container and switches between the attendance
 * list and its filter screen. The list is shown on create, a staff action opens the filter screen,
 * and the filter results come back through the listener arguments. Those values either refresh the
 * existing attendance fragment or build a new one from them. Every switch goes on the back stack,
 * and back handling closes the activity rather than leaving an empty container.
 */
package com.belbevo.lfgos.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.fragments.StaffAttendanceFilterFragment;
import com.belbevo.lfgos.fragments.StaffAttendanceFragment;
import com.belbevo.lfgos.utils.Listeners;

import java.util.Objects;

public class StaffAttendanceActivity extends BaseActivity implements Listeners.StaffFragmentListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Each replace is added to the back stack, so the stack depth counts every fragment shown
     * since the activity opened, including the first.
     */
    private void replaceFragment(Fragment fragment, String fragmentTag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.fragmentContainer, fragment, fragmentTag);
        transaction.commit();
    }

    /**
     * Looks up the attendance fragment by the class-name tag that replaceFragment gives it; if one
     * is found it is refreshed in place with the raw array.
     */
    private void showAttendanceFragment(Object[] objects) {
        StaffAttendanceFragment staffAttendanceFragment =
                (StaffAttendanceFragment) getSupportFragmentManager().findFragmentByTag(StaffAttendanceFragment.class.getSimpleName());

        if (staffAttendanceFragment != null) {
            staffAttendanceFragment.fetchAttendanceFromArray(objects);
        } else {

            // The array positions are fixed: 0 start date, 1 year, 2 end date, 3 department id, 4
            // month. All five must be Strings, or the casts throw. Note that
            // newInstanceWithFilters takes them in a different order.
            String startDate = (String) objects[0];
            String selectedYear = (String) objects[1];
            String endDate = (String) objects[2];
            String departmentId = (String) objects[3];
            String attnMonth = (String) objects[4];
            replaceFragment(StaffAttendanceFragment.newInstanceWithFilters(startDate, departmentId, attnMonth, endDate, selectedYear), StaffAttendanceFragment.class.getSimpleName());
        }

    }


    /**
     * Both arguments are ignored; any staff action opens a fresh filter fragment.
     */
    @Override
    public void onStaffAction(Object forWhat, Object data) {
        replaceFragment(StaffAttendanceFilterFragment.newInstance(), StaffAttendanceFilterFragment.class.getSimpleName());
    }

    @Override
    public void onStaffActionArgs(Object... objects) {
        // Applies the filter first, then goes back, which pops the filter screen off the stack.
        showAttendanceFragment(objects);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A count of 1 means only the first attendance fragment is left, so the activity closes
        // instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_staff_attendance);
        ButterKnife.bind(this);
        setupToolbar();
        // Throws if setupToolbar did not install an action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        replaceFragment(StaffAttendanceFragment.newInstance(), StaffAttendanceFragment.class.getSimpleName());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
