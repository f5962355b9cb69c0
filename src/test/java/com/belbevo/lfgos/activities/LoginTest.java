/*
 * Robolectric tests that log in one user of each type from the launcher and check where they land.
 * Each run starts on a fresh server and leaves at the end, so no test sees another's logins. The
 * as helper reaches the login screen with toLogin(1), submits the user and password, and settles
 * before returning the home activity, or null when login is refused. The drawer helper reads the
 * visible titles of whichever navigation menu the home holds, and the tests compare them with the
 * dashboard grid from AppDriver.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each user type logs in from the launcher and sees its own home: the dashboard grid and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void server() {
        // A new server per test keeps every account at its starting state.
        AppDriver.freshServer();
    }

    @After
    public void leave() {
        AppDriver.leave();
    }

    /**
     * Returns whatever StartAndLoginTest.login returns, so a refused login gives null, as the two
     * refusal tests expect.
     */
    private static Activity as(String user, String password) {
        Activity home = StartAndLoginTest.login(StartAndLoginTest.toLogin(1), user, password);
        AppDriver.settle(3000);
        return home;
    }

    /** The drawer's visible items, top to bottom. */
    static List<String> drawer(Activity home) {
        // The home must extend one of the two navigation base classes; any other activity fails
        // the cast.
        Menu menu = (home instanceof BaseNavigationActivity ? ((BaseNavigationActivity) home).navigationView
                : ((BaseNavigationTransportActivity) home).navigationView).getMenu();
        List<String> out = new ArrayList<>();
        // Hidden items are skipped, so the expected lists hold only what the user can see, e.g.
        // the alumni drawer has no "Change password".
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).isVisible()) out.add(menu.getItem(i).getTitle().toString());
        return out;
    }

    @Test
    public void parentSeesStudentGridAndSwitchWard() {
        Activity home = as("mehta", "parent123");
        assertTrue(home instanceof MainActivity);
        // Only the first three tiles are fixed here; later tiles may vary.
        assertEquals(Arrays.asList("My Profile", "Attendance", "Homework"), AppDriver.grid(home).subList(0, 3));
        assertTrue(drawer(home).contains("Switch ward"));
    }

    @Test
    public void teacherSeesTeacherGrid() {
        Activity home = as("priya", "teach123");
        assertTrue(home instanceof MainActivity);
        List<String> grid = AppDriver.grid(home);
        assertEquals(Arrays.asList("My Profile", "Attendance", "My Students", "My Attendance"), grid.subList(0, 4));
        assertTrue(grid.contains("Class Inspection"));
        // The whole drawer is compared, order included.
        assertEquals(Arrays.asList("Refresh", "Settings", "User management", "About", "Rate us", "Change password", "Logout"), drawer(home));
    }

    @Test
    public void adminSeesAdminGridAndSwitchToTeacher() {
        Activity home = as("principal", "admin123");
        assertTrue(home instanceof MainActivity);
        List<String> grid = AppDriver.grid(home);
        assertEquals(Arrays.asList("Admission", "My Attendance", "Student Info"), grid.subList(0, 3));
        assertTrue(grid.contains("Visitors"));
        assertTrue(drawer(home).contains("Switch to teacher"));
    }

    @Test
    public void alumniSeesAlumniGridWithoutPasswordChange() {
        Activity home = as("neha", "alumni123");
        assertTrue(home instanceof MainActivity);
        // The alumni grid is checked in full: twelve tiles, in order.
        assertEquals(Arrays.asList("My Profile", "Communicate", "Gallery", "News", "Jobs", "Event Register", "My Batchmates",
                "Facebook", "Twitter", "Instagram", "YouTube", "Location"), AppDriver.grid(home));
        assertEquals(Arrays.asList("Refresh", "Settings", "About", "Rate us", "Logout"), drawer(home));
    }

    @Test
    public void transportInchargeSeesVehicleAndRoutePanel() {
        Activity home = as("ravi", "bus123");
        assertTrue(home instanceof MainTransportActivity);
        // The transport home has no grid, so its panel is checked through every text in the window
        // instead.
        assertTrue(AppDriver.grid(home).isEmpty());
        List<String> screen = AppDriver.texts(home.getWindow().getDecorView());
        // The screen's texts are the failure message, so a miss shows what was shown.
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("Ravi Naik", "Bus 1", "Route 1 - Hill Road", "Start Trip")));
        assertTrue(drawer(home).contains("Trip history"));
        assertFalse(drawer(home).contains("Change password"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        assertNull(as("aarav", "wrong"));
        // A wrong password is reported by toast.
        assertEquals("Incorrect login credentials", AppDriver.toast());
    }

    @Test
    public void userTypeNotForThisAppIsRefused() {
        assertNull(as("visitor", "visit123"));
        // An unsupported user type is reported in a dialog, not a toast.
        String text = AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).toString();
        assertTrue(text, text.contains("This App is not for accountant usertype"));
    }
}
