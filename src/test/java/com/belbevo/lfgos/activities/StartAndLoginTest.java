/*
 * Robolectric tests that walk the app from the launcher through picking a branch and signing in to
 * the main screen. Each test starts from AppDriver.freshServer() and ends with AppDriver.leave().
 * toLogin returns the login screen, and login takes that screen and returns whatever screen
 * follows it. The test then checks the student's dashboard tiles and drawer entries as the
 * server's rows shape them.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Before
    public void server() {
        AppDriver.freshServer();
    }

    @After
    public void leave() {
        AppDriver.leave();
    }

    /** From the launcher: the built-in group has two branches; picking one leads to login. */
    public static Activity toLogin(int branch) {
        // The splash screen has to hand over to SelectDomainActivity; any other screen fails the
        // assert before the spinner is touched.
        Activity splash = AppDriver.launcher();
        Activity select = AppDriver.follow(splash, 10000);
        assertTrue(select instanceof SelectDomainActivity);
        ((Spinner) select.findViewById(R.id.spinnerDomains)).setSelection(branch);
        // Go opens an AlertDialog, and only its positive button leads on, so the dialog is
        // confirmed before waiting for the next screen.
        AppDriver.click(select, R.id.btnGo);
        ((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity login = AppDriver.follow(select, 10000);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /**
     * Fills both fields on the login screen from toLogin and presses login. The caller gets
     * whatever screen follows, so a failed sign-in can be asserted by the caller.
     */
    public static Activity login(Activity login, String user, String password) {
        AppDriver.type(login, R.id.userName, user);
        AppDriver.type(login, R.id.userPassword, password);
        AppDriver.click(login, R.id.btnLogin);
        return AppDriver.follow(login, 10000);
    }

    @Test
    public void pickBranchThenStudentLogsIn() {
        // The spinner index is zero-based, so 1 picks the second of the two built-in branches.
        Activity login = toLogin(1);
        Activity main = login(login, "aarav", "aarav123");
        assertTrue(main instanceof MainActivity);
        // Waits for the dashboard rows to arrive before the grid is read.
        AppDriver.settle(3000);
        // the student grid, with the server's rows applied: fee renamed, meal menu hidden
        List<String> grid = AppDriver.grid(main);
        // Only the first four tiles are checked for order; the later ones are checked only for
        // being present or absent.
        assertEquals(Arrays.asList("My Profile", "Attendance", "Homework", "Circulars"), grid.subList(0, 4));
        assertTrue(grid.contains("Fees & Payments") && !grid.contains("Meal Menu"));
        assertEquals(Arrays.asList("Refresh", "Payment", "Settings", "User management", "About", "Rate us", "Change password", "Logout"),
                LoginTest.drawer(main));
    }
}
