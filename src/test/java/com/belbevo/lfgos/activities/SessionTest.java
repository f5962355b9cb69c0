/*
 * Robolectric checks of a signed-in session's lifecycle, each run against a fresh fake school
 * server that is torn down after the test. Every test signs in through AppDriver.home, drives the
 * navigation drawer or a dialog, and follows the next started screen to assert where the app
 * leads. The tests cover logging out from the drawer, relaunching while the IsLoggedIn preference
 * still holds, an admin switching to the teacher role and back, a teacher never seeing that
 * switch, and a parent changing the ward the dashboard shows.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.PreferenceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void server() {
        // A fresh server before each test keeps one test's sign-ins and server-side changes out of
        // the next.
        AppDriver.freshServer();
    }

    @After
    public void leave() {
        // Runs after every test, pass or fail, pairing with server().
        AppDriver.leave();
    }

    private static Activity loggedIn(String user, String password) {
        // Asserting the landing screen here makes a failed login fail at this line rather than
        // later on a cast or a view lookup.
        Activity main = AppDriver.home(user, password);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    @Test
    public void logoutFromDrawerClearsSessionAndStartsOver() {
        Activity main = loggedIn("aarav", "aarav123");
        AppDriver.drawer(main, R.id.nav_logout);
        ((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog's positive button carries out the logout; the app then moves from
        // the dashboard to SplashActivity with the stored IsLoggedIn flag cleared.
        Activity splash = AppDriver.follow(main, 10000);
        assertTrue(splash instanceof SplashActivity);
        assertFalse(PreferenceService.getInstance().getBoolean("IsLoggedIn"));
        // With the flag false, the splash goes on to domain selection rather than the dashboard.
        assertTrue(AppDriver.follow(splash, 10000) instanceof SelectDomainActivity);
    }

    @Test
    public void restartWhileLoggedInOpensDashboard() {
        loggedIn("aarav", "aarav123");
        // Relaunching through the launcher while the login is stored lands straight on
        // MainActivity, showing the signed-in student's name.
        Activity again = AppDriver.follow(AppDriver.launcher(), 10000);
        assertTrue(again instanceof MainActivity);
        assertTrue(AppDriver.screen(again).contains("Aarav Mehta"));
    }

    @Test
    public void adminSwitchesToTeacherAndBack() {
        Activity main = loggedIn("principal", "admin123");
        // The "Admission" entry marks the admin dashboard; after the switch its absence shows the
        // teacher menu replaced it.
        assertTrue(AppDriver.screen(main).contains("Admission"));
        AppDriver.drawer(main, R.id.nav_switch);
        Activity teacher = AppDriver.follow(main, 10000);
        // Settling lets the new dashboard finish loading before its text is read.
        AppDriver.settle(2000);
        assertTrue(AppDriver.screen(teacher).contains("My Students"));
        assertFalse(AppDriver.screen(teacher).contains("Admission"));
        NavigationView nav = teacher.findViewById(R.id.navigationView);
        // After switching, the same drawer item is retitled to offer the way back to admin.
        assertEquals(teacher.getString(R.string.switch_to_admin), nav.getMenu().findItem(R.id.nav_switch).getTitle().toString());
        AppDriver.drawer(teacher, R.id.nav_switch);
        Activity admin = AppDriver.follow(teacher, 10000);
        AppDriver.settle(2000);
        assertTrue(AppDriver.screen(admin).contains("Admission"));
    }

    @Test
    public void teacherIsNotOfferedRoleSwitch() {
        Activity main = loggedIn("priya", "teach123");
        NavigationView nav = main.findViewById(R.id.navigationView);
        // For a teacher the nav_switch item stays in the menu but is hidden.
        assertFalse(nav.getMenu().findItem(R.id.nav_switch).isVisible());
    }

    @Test
    public void parentSwitchesWard() {
        Activity main = loggedIn("mehta", "parent123");
        assertTrue(AppDriver.screen(main).contains("Aarav Mehta"));
        AppDriver.drawer(main, R.id.nav_switch_ward);
        Dialog wards = AppDriver.dialog();
        RecyclerView list = wards.findViewById(R.id.recyclerView);
        // The dialog's list gets no layout pass of its own here, so it is measured and laid out by
        // hand; without this, getChildAt returns no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // The parent has two wards; touching the second row (index 1) reopens MainActivity for
        // that ward.
        AppDriver.touch(list.getChildAt(1).findViewById(R.id.rlMain));
        Activity other = AppDriver.follow(main, 10000);
        assertTrue(other instanceof MainActivity);
        AppDriver.settle(2000);
        assertTrue(AppDriver.screen(other).contains("Diya Mehta"));
    }
}
