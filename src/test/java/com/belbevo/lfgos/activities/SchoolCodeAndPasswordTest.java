/*
 * Tests for choosing the school code and for the three ways a password changes: forced at login,
 * from the drawer, and by the forgot-password reset. Helpers reach the school-code screen from the
 * login screen and the change-password screen through a logged-in student's drawer. The fill
 * helper types id and text pairs into a view tree and clicks a button. The reset test holds server
 * requests on latches from AppDriver.held, leaves the screen before they are answered, and
 * restores the server each time before a last, full reset.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.forgot_password.activities.Forgot_PasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SchoolCodeAndPasswordTest {

    @Before
    public void server() {
        AppDriver.freshServer();
    }

    @After
    public void leave() {
        AppDriver.leave();
    }

    private static Activity toSchoolCode() {
        Activity login = StartAndLoginTest.toLogin(0);
        AppDriver.click(login, R.id.changeSchoolCode);
        // Follows to the activity opened from the login screen, passing 5000 as the wait.
        Activity schoolCode = AppDriver.follow(login, 5000);
        assertTrue(schoolCode instanceof SchoolCodeActivity);
        return schoolCode;
    }

    /** Types into the views of a dialog or a screen part (by id), then clicks its button. */
    static void fill(View root, int button, Object... idAndText) {
        // idAndText alternates Integer view ids and String texts, so it must have even length; a
        // wrong type fails its cast.
        for (int i = 0; i < idAndText.length; i += 2) {
            ((EditText) root.findViewById((Integer) idAndText[i])).setText((String) idAndText[i + 1]);
        }
        root.findViewById(button).performClick();
        AppDriver.settle(3000);
    }

    @Test
    public void schoolCodeLeadsToLogin() {
        Activity schoolCode = toSchoolCode();
        AppDriver.type(schoolCode, R.id.etSchoolCode, "LFG01");
        AppDriver.click(schoolCode, R.id.btnProceed);
        assertTrue(AppDriver.follow(schoolCode, 10000) instanceof LoginActivity);
    }

    @Test
    public void wrongSchoolCodeSaysSo() {
        Activity schoolCode = toSchoolCode();
        AppDriver.type(schoolCode, R.id.etSchoolCode, "NOSUCH");
        AppDriver.click(schoolCode, R.id.btnProceed);
        // the lookup's answer, however long the server takes (an older toast may still be the latest)
        for (int i = 0; i < 40 && !"Invalid school code".equals(AppDriver.toast()); i++) AppDriver.settle(500);
        // The loop stops after at most 40 waits of 500, so this assert then reports the last toast
        // seen.
        assertEquals("Invalid school code", AppDriver.toast());
    }

    @Test
    public void forcedPasswordChangeIsKept() {
        Activity login = StartAndLoginTest.toLogin(0);
        // kabir's first login returns no home and opens the change-password dialog instead.
        assertEquals(null, StartAndLoginTest.login(login, "kabir", "kabir123"));
        Dialog dialog = AppDriver.dialog();
        fill(dialog.getWindow().getDecorView(), R.id.btn_change_password, R.id.et_current_password, "kabir123",
                R.id.et_new_password, "kabir456", R.id.et_confirm_password, "kabir456");
        assertEquals("Password changed successfully, please log in again", AppDriver.toast());
        // The same login screen now accepts only the new password.
        assertTrue(StartAndLoginTest.login(login, "kabir", "kabir456") instanceof MainActivity);
    }

    private static Activity toChangePassword() {
        // Assumes a student lands on a BaseNavigationActivity; the cast fails otherwise.
        BaseNavigationActivity main = (BaseNavigationActivity) StartAndLoginTest.login(StartAndLoginTest.toLogin(0), "aarav", "aarav123");
        NavigationView drawer = main.findViewById(R.id.navigationView);
        // Calls the drawer handler directly with the menu item instead of tapping it.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_change_password));
        Activity change = AppDriver.follow(main, 5000);
        assertTrue(change instanceof ChangePasswordActivity);
        return change;
    }

    @Test
    public void drawerChangePasswordIsKept() {
        AppDriver.wifi();
        Activity change = toChangePassword();
        AppDriver.type(change, R.id.et_current_password, "aarav123");
        AppDriver.type(change, R.id.et_new_password, "aarav456");
        AppDriver.type(change, R.id.et_confirm_password, "aarav456");
        AppDriver.click(change, R.id.btn_change_password);
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(3000);
        assertEquals("Password change successfully", AppDriver.toast());
        // Two hops from the change screen reach the screen with btnGo; the second is given 10000.
        Activity select = AppDriver.follow(AppDriver.follow(change, 5000), 10000);
        AppDriver.click(select, R.id.btnGo);
        ((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming btnGo leads back to a login screen, where only the new password is tried.
        assertTrue(StartAndLoginTest.login(AppDriver.follow(select, 10000), "aarav", "aarav456") instanceof MainActivity);
    }

    @Test
    public void wrongCurrentPasswordSaysSo() {
        Activity change = toChangePassword();
        AppDriver.type(change, R.id.et_current_password, "wrong123");
        AppDriver.type(change, R.id.et_new_password, "aarav456");
        AppDriver.type(change, R.id.et_confirm_password, "aarav456");
        AppDriver.click(change, R.id.btn_change_password);
        // A wrong current password is answered by toast after a short settle.
        AppDriver.settle(1000);
        assertEquals("Current password is incorrect.", AppDriver.toast());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        Activity login = StartAndLoginTest.toLogin(0);
        AppDriver.click(login, R.id.forgotPassword);
        Activity forgot = AppDriver.follow(login, 5000);
        assertTrue(forgot instanceof Forgot_PasswordActivity);
        // the screen left while the school looks the number up, then while it sets the password: the late answers go nowhere
        java.util.concurrent.CountDownLatch go = AppDriver.held("GET /appsibling", null);
        // First round: the enrollment-number lookup is held and the screen is left before it
        // returns.
        leaveBeforeTheAnswer(verifiedStudent(forgot), go);
        View screens = verifiedStudent(forgot);
        // Second round: the lookup is answered, and the held request is the password update.
        go = AppDriver.held("POST /mobile/updateUserPwd", "Password updated");
        fill(screens, R.id.btn_update, R.id.et_new_password, "kabir789", R.id.et_confirm_password, "kabir789");
        leaveBeforeTheAnswer(screens, go);
        // Third round runs unheld, so the update completes.
        screens = verifiedStudent(forgot);
        fill(screens, R.id.btn_update, R.id.et_new_password, "kabir789", R.id.et_confirm_password, "kabir789");
        // A completed update finishes the reset screen.
        assertTrue(forgot.isFinishing());
        // The original login screen takes the reset password.
        assertTrue(StartAndLoginTest.login(login, "kabir", "kabir789") instanceof MainActivity);
    }

    /** Opens the student's reset screen and sends the enrollment number to be looked up. */
    private static View verifiedStudent(Activity forgot) {
        AppDriver.touch(forgot.findViewById(R.id.iv_student));
        AppDriver.settle(500);
        // The reset screen is the fragment shown in the forgot-password container after tapping
        // the student icon.
        View screens = visibleFragment(forgot).getView();
        fill(screens, R.id.btn_verify, R.id.et_user_code, "LFG1003");
        return screens;
    }

    /** Goes back from the reset screen, then lets the held request be answered, and puts the school server back. */
    private static void leaveBeforeTheAnswer(View screens, java.util.concurrent.CountDownLatch go) {
        // Going back first and only then releasing the latch makes the answer arrive after the
        // screen is gone; settle lets it be handled before the server is restored.
        screens.findViewById(R.id.iv_back).performClick();
        go.countDown();
        AppDriver.settle(1500);
        AppDriver.freshServer();
    }

    private static Fragment visibleFragment(Activity activity) {
        // Whichever fragment currently fills the forgot-password container.
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container_forgot);
    }
}
