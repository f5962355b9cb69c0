/*
 * Robolectric tests that drive the app as a user would, through AppDriver, against the local
 * school server. Each test starts from freshly reset seed data and ends with every screen it
 * opened closed. Most tests sign in a seed user, move through the drawer or the dashboard grid,
 * and check the joined screen text, the dialogs shown or the intents started. Some tests change
 * the server's data through reflection in the middle of a test, so the app's next request sees the
 * change. Other tests hold a server answer back with a latch to fix the order in which events
 * happen.
 */
package com.belbevo.lfgos.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.fragments.DashboardFragment;
import com.belbevo.lfgos.multipleuser.activities.UserManagementActivity;
import com.belbevo.lfgos.utils.PreferenceService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void server() {
        // Resetting undoes the changes earlier tests made, such as an altered password, added
        // items or removed registrations.
        AppDriver.freshServer();
    }

    @After
    public void leave() {
        // Closes the screens and waits for queued background saves, so no timer or late write
        // reaches the next test.
        AppDriver.leave();
    }

    /** The school server's seed data as it holds it now. */
    private static JsonObject serverData() throws Exception {
        // Reflection hands back the server's own object, not a copy, so changes made to the result
        // change the seed data the server answers from.
        Field data = SchoolServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JsonObject) data.get(AppDriver.server());
    }

    private static JsonObject seedItem(String list, String key, String value) throws Exception {
        // Returns the first match. An element without the key fails with a NullPointerException
        // before any later element is checked.
        for (JsonElement e : serverData().getAsJsonArray(list))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        throw new AssertionError(value + " not in " + list);
    }

    private static List<String> registrations() throws Exception {
        List<String> out = new ArrayList<>();
        // The push tokens currently registered on the server, one per entry in its device list.
        for (JsonElement e : AppDriver.kept("devices")) out.add(e.getAsJsonObject().get("regid").getAsString());
        return out;
    }

    private static Intent nextIntent(Activity activity) {
        // Takes the intent off the shadow's queue, so repeated calls drain it; the empty while
        // loops below use this to throw away older intents, so follow and the next lookup see only
        // newly started screens.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Follows the screens opened through the splash screen to the next home screen. */
    private static Activity followHome(Activity from) {
        // Follow returns null on a timeout, which is not a SplashActivity, so the loop ends and
        // null is returned.
        Activity next = AppDriver.follow(from, 10000);
        while (next instanceof SplashActivity) next = AppDriver.follow(next, 10000);
        AppDriver.settle(1500);
        return next;
    }

    /** Lets the app run until the condition holds (or ten seconds have passed). */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        // The condition is checked before each 200 ms settle. On a timeout the method simply
        // returns, and the assertions that follow fail instead.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; )
            AppDriver.settle(200);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Both specs are 0, which means UNSPECIFIED mode with no size; the layout that follows
        // gives the list a fixed 1000×2000 area, so its adapter binds the rows that getChildAt
        // reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void pushTokenFromAppStartIsSentAtLoginAndDroppedAtLogout() throws Exception {
        Activity main = AppDriver.home("aarav", "aarav123");
        String token = PreferenceService.getInstance().getString("FirebaseToken");
        // The token is stored when the app starts, so it already exists at login.
        assertNotNull(token);
        assertTrue(registrations().contains(token));
        AppDriver.drawer(main, R.id.nav_logout);
        ((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.follow(main, 10000) instanceof SplashActivity);
        assertFalse(registrations().contains(token));
        // Logout removes the registration from the server but keeps the token on the device for
        // the next login.
        assertEquals(token, PreferenceService.getInstance().getString("FirebaseToken"));
    }

    @Test
    public void refreshShowsServerChangeAndRefusedLoginOffersLogout() throws Exception {
        Activity main = AppDriver.home("aarav", "aarav123");
        seedItem("students", "studentid", "1001").addProperty("name", "Aarav R. Mehta");
        seedItem("students", "studentid", "1001").addProperty("studentname", "Aarav R. Mehta");
        // the dashboard pulled down
        AppDriver.pull(main.findViewById(R.id.swipe_refresh));
        Activity refreshed = AppDriver.follow(main, 10000);
        AppDriver.settle(1500);
        assertTrue(AppDriver.screen(refreshed).contains("Aarav R. Mehta"));
        // the password changed elsewhere: the drawer's refresh is refused and the user is asked to log out
        seedItem("users", "username", "aarav").addProperty("password", "changed1");
        AppDriver.drawer(refreshed, R.id.nav_refresh);
        AppDriver.settle(2000);
        Dialog refused = AppDriver.dialog();
        assertTrue(AppDriver.texts(refused.getWindow().getDecorView()).contains(refreshed.getString(R.string.authentication_failed)));
        ((AlertDialog) refused).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.follow(refreshed, 10000) instanceof SplashActivity);
    }

    @Test
    public void savedAccountsAddSwitchBackAndRemove() {
        Activity main = AppDriver.home("aarav", "aarav123");
        AppDriver.drawer(main, R.id.nav_user_management);
        Activity users = AppDriver.follow(main, 5000);
        AppDriver.settle(500);
        // The joined text shows the signed-in account and the empty list of other accounts.
        assertTrue(AppDriver.screen(users).contains("Name|Aarav Mehta|User type|Student|No other accounts"));
        // add a teacher of the other branch, checked on that branch's server, and switch to her
        AppDriver.click(users, R.id.btn_addUserMu);
        AppDriver.settle(200);
        // Row 1 is the second branch in the list; picking it makes the new account's login go to
        // that branch.
        laidOut((RecyclerView) users.findViewById(R.id.rv_branches)).getChildAt(1).findViewById(R.id.tvSchoolName).performClick();
        AppDriver.type(users, R.id.et_userName, "priya");
        AppDriver.type(users, R.id.et_password, "teach123");
        while (nextIntent(users) != null) ;
        AppDriver.click(users, R.id.btn_addUser);
        Activity teacher = followHome(users);
        assertTrue(AppDriver.screen(teacher).contains("My Students"));
        assertTrue(AppDriver.screen(teacher).contains("Priya Sharma"));
        // and back to the first account
        while (nextIntent(teacher) != null) ;
        AppDriver.drawer(teacher, R.id.nav_user_management);
        users = AppDriver.follow(teacher, 5000);
        AppDriver.settle(500);
        assertTrue(AppDriver.screen(users).contains("Name|Priya Sharma|User type|Teacher"));
        // Both accounts are listed now, the first with its school line.
        assertTrue(AppDriver.screen(users).contains("Name|Aarav Mehta|User type|Student|School|Little Flower Group, City Campus"));
        while (nextIntent(users) != null) ;
        // A real touch, so the tap must land on the visible middle of the row, as a finger's
        // would.
        AppDriver.touch(((RecyclerView) users.findViewById(R.id.rv_newUserMu)).getChildAt(0).findViewById(R.id.rlMain));
        Activity back = followHome(users);
        assertTrue(AppDriver.screen(back).contains("Aarav Mehta"));
        assertFalse(AppDriver.screen(back).contains("My Students"));
        // remove the added account (once the home screen's refresh has saved the accounts again)
        AppDriver.settle(4000);
        while (nextIntent(back) != null) ;
        AppDriver.drawer(back, R.id.nav_user_management);
        users = AppDriver.follow(back, 5000);
        AppDriver.settle(500);
        assertTrue(AppDriver.screen(users).contains("Name|Priya Sharma|User type|Teacher"));
        // The first row is the added account; its delete area is touched the same way.
        AppDriver.touch(((RecyclerView) users.findViewById(R.id.rv_newUserMu)).getChildAt(0).findViewById(R.id.ll_deleteUser));
        AppDriver.settle(500);
        assertTrue(AppDriver.screen(users).contains("No other accounts"));
        // and it stays removed after a refresh (the login again)
        users.finish();
        AppDriver.drawer(back, R.id.nav_refresh);
        Activity refreshed = followHome(back);
        AppDriver.drawer(refreshed, R.id.nav_user_management);
        Activity again = AppDriver.follow(refreshed, 5000);
        AppDriver.settle(500);
        assertTrue(again instanceof UserManagementActivity);
        // The refresh signs in again, and the removed account must not return from the saved
        // accounts.
        assertFalse(AppDriver.screen(again).contains("Priya"));
    }

    @Test
    public void settingsKeptAcrossRestartAndThemeAppliedAfterRestart() {
        Activity main = AppDriver.home("aarav", "aarav123");
        AppDriver.drawer(main, R.id.nav_settings);
        Activity settings = AppDriver.follow(main, 5000);
        ((Switch) settings.findViewById(R.id.switch_sound)).setChecked(false);
        // The launcher starts the app again; because the user is still signed in, it goes straight
        // to the home screen, as the assertion checks.
        Activity again = AppDriver.follow(AppDriver.launcher(), 10000);
        assertTrue(again instanceof MainActivity);
        AppDriver.drawer(again, R.id.nav_settings);
        settings = AppDriver.follow(again, 5000);
        assertFalse(((Switch) settings.findViewById(R.id.switch_sound)).isChecked());
        // The vibrate switch was never touched and keeps its default of on.
        assertTrue(((Switch) settings.findViewById(R.id.switch_vibrate)).isChecked());
        // pick the second colour theme: the app starts again at the splash screen in it
        AppDriver.click(settings, R.id.tv_change_theme);
        Activity themes = AppDriver.follow(settings, 5000);
        // The second theme row; the dialog that follows confirms the change.
        laidOut((RecyclerView) themes.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        ((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity splash = AppDriver.follow(themes, 5000);
        assertTrue(splash instanceof SplashActivity);
        Activity home = AppDriver.follow(splash, 10000);
        assertTrue(home instanceof MainActivity);
        TypedValue primary = new TypedValue();
        // Resolves colorPrimary in the new activity's theme, which must now be the pink colour.
        home.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(home.getResources().getColor(R.color.primaryColorPink), primary.data);
    }

    @Test
    public void aboutRateUsBannerAndNoUpdatePrompt() {
        Activity main = AppDriver.home("aarav", "aarav123");
        // the school's banner from the login answer; "don't show again" is kept
        Dialog banner = AppDriver.dialog();
        assertNotNull(banner.findViewById(R.id.wv_webBanner));
        ((CheckBox) banner.findViewById(R.id.cb_dontShow)).setChecked(true);
        banner.findViewById(R.id.btn_close).performClick();
        AppDriver.drawer(main, R.id.nav_about);
        // The about dialog lists the version, the website and the helpdesk.
        List<String> about = AppDriver.texts(AppDriver.dialog().getWindow().getDecorView());
        assertTrue(about.contains("Version : 1.0"));
        assertTrue(about.contains("www.lfgroup.example.org"));
        assertTrue(about.contains("Parent Helpdesk"));
        AppDriver.drawer(main, R.id.nav_rate_us);
        Dialog rate = AppDriver.dialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        rate.findViewById(R.id.tv_submit).performClick();
        // A five-star rating sends the user to the app's store page through a view intent.
        assertEquals("market://details?id=com.belbevo.lfgos", nextIntent(main).getDataString());
        // after a refresh (and its daily update check with no store answer) no banner and no update prompt show
        AppDriver.drawer(main, R.id.nav_refresh);
        Activity refreshed = AppDriver.follow(main, 10000);
        AppDriver.settle(1500);
        assertTrue(refreshed instanceof MainActivity);
        // After the refresh, any dialog other than the dismissed banner that is still showing must
        // be neither a banner, which has the don't-show box, nor an update prompt, which has the
        // update button.
        for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog != banner && dialog.isShowing()) {
                assertNull(dialog.findViewById(R.id.cb_dontShow));
                assertNull(dialog.findViewById(R.id.btn_Update));
            }
        }
    }

    /** The store page answers this version once the returned latch is let go (none after 5 s). */
    static java.util.concurrent.CountDownLatch storeVersion(String version) {
        java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);
        // Each store request waits for the latch. await returns false after 5 s, and the page is
        // then empty, with no version to compare.
        AppDriver.server().route("GET /store/apps/details", r -> go.await(5, java.util.concurrent.TimeUnit.SECONDS)
                ? "<div itemprop=\"softwareVersion\"> " + version + " </div>" : "");
        return go;
    }

    /** The update prompt's version line, or null when none shows. */
    static String updatePrompt() {
        // Only a dialog that is showing and has the version line counts as the prompt.
        for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(R.id.tvVersionInfo) != null)
                return ((TextView) dialog.findViewById(R.id.tvVersionInfo)).getText().toString();
        return null;
    }

    @Test
    public void refreshedHomeIsUpBeforeTheStoreAnswersThenPromptsTheUpdate() {
        Activity main = AppDriver.home("aarav", "aarav123");
        // The store's answer is held while the refresh runs, so the new home screen must come up
        // without it.
        java.util.concurrent.CountDownLatch store = storeVersion("9.2.0");
        AppDriver.drawer(main, R.id.nav_refresh);
        assertTrue(AppDriver.follow(main, 10000) instanceof MainActivity);
        store.countDown();
        AppDriver.settle(1500);
        // The assertion message shows what the prompt said, or null.
        assertTrue(String.valueOf(updatePrompt()), String.valueOf(updatePrompt()).endsWith(" 9.2.0"));
    }

    @Test
    public void storeVersionWithASuffixPromptsNoUpdate() {
        Activity main = AppDriver.home("aarav", "aarav123");
        // Released at once, so the store answers immediately; the version's suffix must not lead
        // to a prompt.
        storeVersion("9.1.29-beta").countDown();
        AppDriver.drawer(main, R.id.nav_refresh);
        assertTrue(AppDriver.follow(main, 10000) instanceof MainActivity);
        AppDriver.settle(1500);
        assertNull(updatePrompt());
    }

    @Test
    public void homeShowsNameAndBadgeOfNewCircular() throws Exception {
        Activity main = AppDriver.home("aarav", "aarav123");
        assertTrue(AppDriver.screen(main).contains("Aarav Mehta"));
        // A deep copy, so changing its id and name leaves the first circular unchanged; the list
        // kept lives on the server, so add puts the new item on its list.
        JsonObject circular = AppDriver.kept("/mobapps/studentcircular").get(0).getAsJsonObject().deepCopy();
        circular.addProperty("id", 9);
        circular.addProperty("name", "Sports day");
        AppDriver.kept("/mobapps/studentcircular").add(circular);
        JsonObject news = AppDriver.kept("/mobapps/schoolnews").get(0).getAsJsonObject().deepCopy();
        news.addProperty("id", 19);
        news.addProperty("title", "Chess club");
        AppDriver.kept("/mobapps/schoolnews").add(news);
        AppDriver.drawer(main, R.id.nav_refresh);
        Activity refreshed = AppDriver.follow(main, 10000);
        // the news in the login answer is counted again from the second refresh on (the first after sign-in skips it: FROM_LOGIN_BADGECOUNT)
        waitFor(() -> PreferenceService.getInstance().getInt("badgesCount_Circular") == 1);
        AppDriver.settle(1500);
        AppDriver.drawer(refreshed, R.id.nav_refresh);
        refreshed = AppDriver.follow(refreshed, 10000);
        waitFor(() -> PreferenceService.getInstance().getInt("badgesCount_News") == 1);
        AppDriver.settle(500);
        // the new circular, the new news item, and the one unread message
        java.util.Map<String, String> badges = new java.util.HashMap<>();
        // Maps each title to its badge text, or to an empty string when the badge is hidden, so a
        // failure message shows every item.
        for (View item : AppDriver.gridItems(refreshed)) {
            TextView badge = item.findViewById(R.id.badgeCount);
            badges.put(((TextView) item.findViewById(R.id.title)).getText().toString(), badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "");
        }
        assertEquals(badges.toString(), "1", badges.get("Circulars"));
        assertEquals(badges.toString(), "1", badges.get("News"));
        assertEquals(badges.toString(), "1", badges.get("Communicate"));
    }

    @Test
    public void homeOfStudentWithDuesLinksToOnlinePayment() {
        Activity main = AppDriver.home("rhea", "rhea123");
        assertTrue(AppDriver.screen(main).contains("Rhea Iyer|Please click here to pay the pending fees."));
        // For a student with dues, the grid is not visible, so gridItems returns nothing.
        assertTrue(AppDriver.gridItems(main).isEmpty());
        TextView block = main.findViewById(R.id.tv_feePendingBlock);
        Spanned text = (Spanned) block.getText();
        // The fee text carries a clickable span, and its first span must cover exactly the link
        // words.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("click here", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Calling the span's click directly must start the online payment screen.
        links[0].onClick(block);
        assertEquals(OnlineFeePaymentActivity.class.getName(), nextIntent(main).getComponent().getClassName());
    }

    @Test
    public void studentSeesOwnProfileAndCallsHome() {
        Activity main = AppDriver.home("aarav", "aarav123");
        Activity profile = AppDriver.item(main, "My Profile");
        AppDriver.settle(1500);
        String screen = AppDriver.screen(profile);
        assertTrue(screen.contains("Aarav Mehta|9876500001|rohit.mehta@example.org|Mrs. Anita Mehta|GR No. : GR1001|Mr. Rohit Mehta"));
        // The full address appears only after the tap.
        AppDriver.touch(profile.findViewById(R.id.tv_address));
        assertTrue(AppDriver.screen(profile).contains("12 Lake View Road,Bengaluru,Karnataka,India,560001,"));
        AppDriver.click(profile, R.id.tv_phone);
        AppDriver.settle(200);
        Intent dial = nextIntent(profile);
        // A dial intent, which opens the dialler with the number without placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876500001", dial.getDataString());
    }

    @Test
    public void teacherSeesOwnProfileAndWritesMail() {
        Activity main = AppDriver.home("priya", "teach123");
        Activity profile = AppDriver.item(main, "My Profile");
        AppDriver.settle(1500);
        String screen = AppDriver.screen(profile);
        assertTrue(screen.contains("Priya Sharma|9876511111|priya.sharma@example.org|I'm the class teacher of Class 5 - A"));
        AppDriver.touch(profile.findViewById(R.id.tv_address));
        assertTrue(AppDriver.screen(profile).contains("21 Park Avenue,Bengaluru,Karnataka,India,560003,"));
        AppDriver.click(profile, R.id.tv_email);
        AppDriver.settle(200);
        Intent chooser = nextIntent(profile);
        // The mail intent comes wrapped in a chooser and is read from its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:priya.sharma@example.org", mail.getDataString());
    }

    @Test
    public void alumniSeesAlumniProfile() {
        Activity main = AppDriver.home("neha", "alumni123");
        Activity profile = AppDriver.item(main, "My Profile");
        AppDriver.settle(1000);
        assertTrue(profile instanceof AlumniProfileActivity);
        String screen = AppDriver.screen(profile);
        assertTrue(screen.contains("Neha Kapoor|Mobile|Email|Class|Father Name|Mother Name|Date Of Birth|Address|9876555555|neha.kapoor@example.org|Class 12 - A|Sunil Kapoor|Ritu Kapoor"));
        assertTrue(screen.contains("44 Park Avenue,Pune,India,"));
        // The first argument is the message that shows the screen text when the check fails.
        assertTrue(screen, screen.contains("Batch: 2018/17"));
    }

    /** Taps the dashboard item; the page it hands to the browser or maps. */
    private static String tapLink(Activity home, String title) {
        // Clicks every item with that title. The single nextIntent call then reads and removes the
        // first started intent; with none, the call on view fails with a NullPointerException.
        for (View item : AppDriver.gridItems(home))
            if (((TextView) item.findViewById(R.id.title)).getText().toString().equals(title)) item.performClick();
        AppDriver.settle(300);
        Intent view = nextIntent(home);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void schoolLinksOpenTheSchoolsPages() {
        Activity main = AppDriver.home("aarav", "aarav123");
        while (nextIntent(main) != null) ;
        assertEquals("https://www.lfgroup.example.org/city", tapLink(main, "Website"));
        assertEquals("https://facebook.com/lfgroupcity", tapLink(main, "Facebook"));
        assertEquals("https://twitter.com/lfgroupcity", tapLink(main, "Twitter"));
        assertEquals("https://instagram.com/lfgroupcity", tapLink(main, "Instagram"));
        assertEquals("https://youtube.com/@lfgroupcity", tapLink(main, "YouTube"));
        // location: with the permission granted and a fix, directions from here to the school
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        for (View item : AppDriver.gridItems(main))
            if (((TextView) item.findViewById(R.id.title)).getText().toString().equals("Location")) item.performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.1);
        here.setLongitude(72.9);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        // The simulated fix is the start of the directions link; the destination is the school's
        // coordinates.
        shadowOf(locations).simulateLocation(here);
        AppDriver.settle(300);
        assertEquals("http://maps.google.com/?saddr=19.1,72.9&daddr=19.0760,72.8777", nextIntent(main).getDataString());
        // the items this build hides still open their pages when asked for by their tag
        DashboardFragment dashboard = (DashboardFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        String[][] hidden = {{"britannica", "https://school.ebonline.in"}, {"PYP", "https://play.google.com/store/apps/details?id=com.toddle.family"},
                {"IB", "https://ib-school.example/login"}, {"e_report_submit", "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform"}};
        for (String[] tag : hidden) {
            // The tag is passed as both arguments, as for the items shown in the grid.
            dashboard.openDashboardItem(tag[0], tag[0]);
            assertEquals(tag[1], nextIntent(main).getDataString());
        }
    }

    @Test
    public void busTrackingOpensTheSchoolsTrackingApp() {
        AppDriver.wifi();
        // The second branch, the one whose dashboard has the tracking item.
        Activity main = StartAndLoginTest.login(StartAndLoginTest.toLogin(1), "aarav", "aarav123");
        AppDriver.settle(2000);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        while (nextIntent(main) != null) ;
        assertEquals("https://play.google.com/store/apps/details?id=org.example.schoolbus", tapLink(main, "Vehicle Tracking"));
    }

    @Test
    public void guestFillsFormSeesGuestPagesAndLogsOut() {
        Activity login = StartAndLoginTest.toLogin(0);
        AppDriver.settle(1000);
        AppDriver.click(login, R.id.guestUser);
        Activity guest = AppDriver.follow(login, 5000);
        assertTrue(guest instanceof GuestUserLoginActivity);
        // Google and Facebook sign-in can't be had: they answer "not signed in" and the form stays
        AppDriver.settle(500);
        ((android.view.ViewGroup) guest.findViewById(R.id.btnGoogle)).getChildAt(0).performClick();
        AppDriver.settle(300);
        Intent google = nextIntent(guest);
        // A cancelled sign-in result gives the failure toast, and the form stays on screen.
        shadowOf(guest).receiveResult(google, Activity.RESULT_CANCELED, null);
        AppDriver.settle(300);
        assertEquals("signInResult:failed code=4", AppDriver.toast());
        AppDriver.click(guest, R.id.btn_fbLogin);
        AppDriver.settle(300);
        // The second social sign-in starts no screen at all.
        assertNull(nextIntent(guest));
        assertTrue(AppDriver.screen(guest).contains("Login"));
        AppDriver.type(guest, R.id.name, "Sunita Rao");
        AppDriver.type(guest, R.id.email, "sunita@example.org");
        AppDriver.click(guest, R.id.btnLogin);
        AppDriver.settle(300);
        // The form checks its fields in order: with the name and email filled in, the mobile
        // number is the one it asks for.
        assertEquals("Please enter your mobile", AppDriver.toast());
        AppDriver.type(guest, R.id.mobile, "9876512345");
        AppDriver.click(guest, R.id.btnLogin);
        Activity pages = AppDriver.follow(guest, 5000);
        AppDriver.settle(1000);
        assertTrue(pages instanceof GuestUserMainActivity);
        NavigationView nav = pages.findViewById(R.id.navigationView);
        List<String> titles = new ArrayList<>();
        // Only the visible menu items are counted.
        for (int i = 0; i < nav.getMenu().size(); i++) if (nav.getMenu().getItem(i).isVisible()) titles.add(nav.getMenu().getItem(i).getTitle().toString());
        assertTrue(titles.containsAll(java.util.Arrays.asList("About us", "Admissions", "Contact", "Logout")));
        WebView web = pages.findViewById(R.id.webView);
        assertEquals("https://www.littleflower.example.org/about", shadowOf(web).getLastLoadedUrl());
        // Selecting menu item id 2 must load the admissions page into the same WebView.
        nav.getMenu().performIdentifierAction(2, 0);
        assertEquals("https://www.littleflower.example.org/admissions", shadowOf(web).getLastLoadedUrl());
        AppDriver.drawer(pages, R.id.logout);
        Activity splash = AppDriver.follow(pages, 5000);
        assertTrue(splash instanceof SplashActivity);
        // After a guest logs out, the splash screen leads to branch selection, not to the login.
        assertTrue(AppDriver.follow(splash, 10000) instanceof SelectDomainActivity);
    }
}
