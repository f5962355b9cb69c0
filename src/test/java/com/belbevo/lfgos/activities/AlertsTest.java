/*
 * Drives the app under Robolectric to check its notifications and several alumni and transport
 * screens from end to end. Each test signs a user in through AppDriver, acts on the screens, and
 * then checks one or more of these: posted notifications, started activities, toasts, scheduled
 * alarms or what the test server keeps. Helpers read the shadow NotificationManager and
 * AlarmManager, start MyFirebaseMessagingService with a message intent, and fetch server lists as
 * strings. Most results are read only after AppDriver.settle, AppDriver.follow or a polling loop,
 * because they appear only once the app has been given time to run.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.notifications.DobAlertActivity;
import com.belbevo.lfgos.notifications.MyFirebaseMessagingService;
import com.belbevo.lfgos.notifications.MyScheduledReceiver;
import com.belbevo.lfgos.utils.AlarmReceiver;
import com.belbevo.lfgos.utils.PreferenceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Robolectric runner supplies the Android framework and the shadows that shadowOf reads for
 * notifications, alarms, permissions, locations and started activities.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    @Before
    public void server() {
        // Runs before every test, so each test begins from whatever AppDriver.freshServer
        // prepares; tests that post data read it back later through kept or the server URL.
        AppDriver.freshServer();
    }

    @After
    public void leave() {
        // JUnit runs this after every test, including a failing one, so whatever AppDriver.leave
        // does happens before the next test starts.
        AppDriver.leave();
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns only the notifications still showing, which is why cancelAll in the push loop
        // leaves the list empty before each push.
        return shadowOf(manager).getAllNotifications();
    }

    private static String text(Notification n) {
        // Joins title and body with one space so an assertion can match across both parts; a
        // missing extra appears as the word null through string concatenation rather than failing.
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** The message the device's Firebase hands the app. */
    private static void push(String type, String message) {
        // Sender, name, id and the JSON data extra are fixed, so only the type and message differ
        // between calls; a null type goes in as a null extra.
        Intent message1 = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class);
        message1.putExtra("from", "school");
        message1.putExtra("type", type);
        message1.putExtra("message", message);
        message1.putExtra("name", "Little Flower");
        message1.putExtra("id", "7");
        message1.putExtra("data", "{\"id\":\"7\"}");
        // Robolectric's buildService with create and startCommand runs the service's onCreate and
        // then onStartCommand with this intent, so no Firebase connection is involved.
        Robolectric.buildService(MyFirebaseMessagingService.class, message1).create().startCommand(0, 1);
    }

    private static View row(RecyclerView list, int i) {
        // Delegates to AppDriver.rows; several tests call row(list, 0) on its own before reading
        // the screen, so the screen check only runs after the rows have been fetched.
        return AppDriver.rows(list).get(i);
    }

    /**
     * Covers three stages: a push while signed out posts nothing; each listed type's notification
     * opens its mapped screen; and the special types (interaction call, visitor, untyped and
     * transport without permission) behave as asserted.
     */
    @Test
    public void pushNotificationsOpenTheScreenOfTheirType() {
        push("Student Circular", "Winter uniform");
        // Pushed before anyone signs in; the assertion requires that no notification is posted.
        assertEquals("logged out: no notification", 0, notifications().size());
        AppDriver.home("aarav", "aarav123");
        // LinkedHashMap keeps insertion order, so types are pushed in the listed order and
        // reported in that order; several types map to the same screen, such as the two leave
        // types and the two splash types.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("Student Circular", CircularActivity.class);
        screens.put("Student Homework", HomeworkActivity.class);
        screens.put("Remarks", RemarkActivity.class);
        screens.put("Student Leave", TeacherAndStudentLeaveActivity.class);
        screens.put("UpdateStudentApp", SplashActivity.class);
        screens.put("Transport Alert", SplashActivity.class);
        screens.put("Student Event", CalendarActivity.class);
        screens.put("Communication", CommunicationInboxActivity.class);
        screens.put("Issue Book", LibraryInfoActivity.class);
        screens.put("News", NewsActivity.class);
        screens.put("E-Resource", DownloadsActivity.class);
        screens.put("Syllabus", SyllabusActivity.class);
        screens.put("Infirmary Visit", InfirmaryVisitsActivity.class);
        screens.put("EmployeeLeave", TeacherLeaveActivity.class);
        screens.put("EmployeeLeaveStatus", TeacherLeaveActivity.class);
        screens.put("Requisitions", AlertAndApprovalsActivity.class);
        screens.put("Cheque Bounce", StudentFeeActivity.class);
        screens.put("E-Connect", EConnectActivity.class);
        screens.put("ELearning", com.belbevo.lfgos.elearning_module.activites.ELearningSubjectsActivity.class);
        screens.put("Quiz", com.belbevo.lfgos.elearning_module.activites.QuizSubjectsActivity.class);
        // Mismatches are collected instead of asserted one at a time, so one run reports every
        // wrong type through the final assertion.
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Class<?>> type : screens.entrySet()) {
            ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            push(type.getKey(), "A message about " + type.getKey());
            assertEquals(type.getKey(), 1, notifications().size());
            // The content PendingIntent is unwrapped to the intent it would send, and launching
            // that intent plays the user's tap.
            Intent tapped = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
            Activity main = AppDriver.launch(tapped);
            Intent opened = null;
            // Polls with 200 ms settles for up to 8000 ms of wall time and stops at the first
            // activity the tapped one starts.
            for (long end = System.currentTimeMillis() + 8000; opened == null && System.currentTimeMillis() < end; ) {
                AppDriver.settle(200);
                opened = shadowOf(main).getNextStartedActivity();
            }
            // A null intent, meaning nothing was started in time, also counts as wrong and is
            // recorded as "type -> null".
            if (opened == null || !type.getValue().getName().equals(opened.getComponent().getClassName()))
                wrong.add(type.getKey() + " -> " + (opened == null ? null : opened.getComponent()));
            else if (type.getKey().equals("Transport Alert")) {   // the splash screen reads the student's bus: its places on the map
                // Location is granted first here, unlike the transport case at the end of the
                // test, which starts with the permission denied.
                SharedTest.grantLocation();
                Activity tracking = AppDriver.follow(AppDriver.launch(opened), 10000);
                assertTrue(String.valueOf(tracking), tracking instanceof VehicleTrackingActivity);
                AppDriver.settle(1500);
                // The bus and both named places must be among the labels SharedTest.drawn reports
                // for the map.
                List<String> places = SharedTest.drawn(tracking);
                assertTrue(places.toString(), places.contains("School Bus") && places.contains("Lake View Circle") && places.contains("City Market"));
            }
            // Closes this round's activity before the next type is pushed.
            main.finish();
        }
        assertTrue(String.valueOf(wrong), wrong.isEmpty());
        push("Interaction Call", "Call from the class teacher");
        // An interaction call is checked through storage, not a screen: its message text must end
        // up in the INTERACTION_CALL_DATA preference.
        assertTrue(PreferenceService.getInstance().getString("INTERACTION_CALL_DATA").contains("Call from the class teacher"));
        // a visitor at the gate opens the visitor's screen at once; a message with no type is taken without a crash
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The empty while loop above drains starts already recorded on the application, so the
        // read below sees only what this push starts, without any tap.
        push("Visitor Meeting", "A visitor at the gate");
        Intent visitor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VisitorMeetingActivity.class.getName(), visitor == null ? null : visitor.getComponent().getClassName());
        // Only needs to return without throwing; nothing is asserted about what a message with no
        // type produces.
        push(null, "A message with no type");
        // a transport alert tapped before location is allowed: the app asks, the user allows, the bus's map opens
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions were denied just before, so the splash opened with the transport type
        // has to ask before moving on.
        Activity splash = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("type", "Transport Alert"));
        // The 3500 ms settle comes before AppDriver.dialog is read for the btnAllow button.
        AppDriver.settle(3500);
        AppDriver.dialog().findViewById(R.id.btnAllow).performClick();
        // Allowing leads to a permission request recorded on the splash shadow; the test grants
        // exactly those permissions and then calls onRequestPermissionsResult by hand with the
        // same request code, as the system would after the user allows.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // follow waits up to 10000 ms for the activity the splash starts, which must be the
        // tracking map.
        Activity map = AppDriver.follow(splash, 10000);
        assertTrue(String.valueOf(map), map instanceof VehicleTrackingActivity);
    }

    @Test
    public void libraryReminderNotifiesDueAndOverdueBooks() {
        // a student with no book issued gets no reminder
        Activity home = AppDriver.home("tara", "tara123");
        // Sending the alarm's saved intent as a broadcast plays the alarm time arriving; this
        // student has no book, so no notification may follow.
        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(alarm(AlarmReceiver.class).operation).getSavedIntent());
        AppDriver.settle(1000);
        assertTrue(String.valueOf(notifications()), notifications().isEmpty());
        // (and a book due today is not overdue)
        AppDriver.kept("/mobapps/studentlibrary").add(new com.google.gson.JsonParser().parse("{\"studentid\": \"1001\", \"bookname\": \"Panchatantra\", \"duedate\": \"" + InfoTest.day(0) + "\", \"returndate\": \"\"}"));
        // The record added above is due today with an empty return date; after signing in as the
        // other student, the two other books must appear and this one must not appear at all.
        TeacherTest.signInAs(home, "aarav", "aarav123");
        // The alarm is looked up again after this sign-in rather than reused from the first one.
        Intent fired = shadowOf(alarm(AlarmReceiver.class).operation).getSavedIntent();   // MainActivity set the daily reminder
        RuntimeEnvironment.getApplication().sendBroadcast(fired);
        AppDriver.settle(1000);
        StringBuilder all = new StringBuilder();
        // Every notification's text is joined with newlines, so each contains check can match any
        // one of them regardless of posting order.
        for (Notification n : notifications()) all.append(text(n)).append('\n');
        assertTrue(all.toString(), all.toString().contains("Book due Wings of Fire book is due on"));
        assertTrue(all.toString(), all.toString().contains("Book overdue The Jungle Book book is overdue"));
        assertFalse(all.toString(), all.toString().contains("Panchatantra"));
    }

    /** The alarm set for that receiver. */
    private static ShadowAlarmManager.ScheduledAlarm alarm(Class<?> receiver) {
        // Returns the first scheduled alarm whose saved intent targets the receiver, compared by
        // fully qualified class name; if none matches, the test fails with an AssertionError
        // naming the receiver.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((android.app.AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) return alarm;
        throw new AssertionError("no alarm for " + receiver.getSimpleName());
    }

    @Test
    public void birthdayGreetingScheduledForTheBirthdayShowsAndOpensDobAlert() {
        AppDriver.home("aarav", "aarav123");
        // The birthday alarm must already exist right after sign-in, with no tap or broadcast in
        // between.
        ShadowAlarmManager.ScheduledAlarm birthday = alarm(MyScheduledReceiver.class);
        // at 07:00 of Aarav's next birthday (born 2014-06-15), not before
        assertEquals("06-15 07:00", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(birthday.triggerAtTime)));
        // The upper bound is 366 × 86,400,000 = 31,622,400,000 ms; the L suffix keeps the product
        // in long arithmetic, because as an int it would pass 2,147,483,647 and overflow.
        assertTrue(birthday.triggerAtTime > System.currentTimeMillis() && birthday.triggerAtTime < System.currentTimeMillis() + 366 * 86400000L);
        assertEquals(0, notifications().size());
        // the device has the app's birthday tune
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.happy_birthday),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // The media info registered above (3000 ms duration, 0 ms preparation delay) gives
        // Robolectric's MediaPlayer an entry for the raw resource URI; then the alarm's intent is
        // broadcast as if it had fired.
        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(birthday.operation).getSavedIntent());
        AppDriver.settle(300);
        assertEquals(1, notifications().size());
        assertTrue(text(notifications().get(0)), text(notifications().get(0)).contains("Happy Birthday"));
        // The notification's sound must be that same android.resource URI, built from the package
        // name and the raw resource id.
        assertEquals("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.happy_birthday, String.valueOf(notifications().get(0).sound));
        // Tapping the notification must open DobAlertActivity showing the student's full name.
        Activity greeting = AppDriver.launch(shadowOf(notifications().get(0).contentIntent).getSavedIntent());
        assertTrue(greeting instanceof DobAlertActivity);
        assertTrue(AppDriver.screen(greeting), AppDriver.screen(greeting).contains("Aarav Mehta"));
    }

    @Test
    public void alumniJobsBoardListsAndPostsAJob() {
        Activity jobs = AppDriver.item(AppDriver.home("neha", "alumni123"), "Jobs");
        assertTrue(jobs instanceof AlumniJobActivity);
        AppDriver.settle(1500);
        RecyclerView list = jobs.findViewById(R.id.recyclerView);
        // The empty string between the two texts results makes the + a string concatenation;
        // getChildAt(1) is read directly, so a second row has to be attached.
        String shown = AppDriver.texts(row(list, 0)) + "" + AppDriver.texts(list.getChildAt(1));
        assertTrue(shown, shown.contains("Junior Software Engineer") && shown.contains("Chemistry Teacher"));
        View job = InfoTest.row(jobs, R.id.recyclerView, "Junior Software Engineer");
        // Joining with | checks that the labels and values sit next to each other in this order
        // within the row.
        assertTrue(String.join("|", AppDriver.texts(job)), String.join("|", AppDriver.texts(job)).contains("Title|Junior Software Engineer|Company|Nimbus Labs"));
        // Read more shows a dialog, and its text must contain the job's longer description.
        AppDriver.touch(job.findViewById(R.id.llReadMore));
        assertTrue(InfoTest.dialogText(), InfoTest.dialogText().contains("hiring graduates for its Pune office"));
        AppDriver.dialog().dismiss();
        AppDriver.click(jobs, R.id.fab);
        Activity create = AppDriver.follow(jobs, 10000);
        assertTrue(create instanceof AlumniJobCreateActivity);
        AppDriver.type(create, R.id.etCompanyName, "Orbit Analytics");
        AppDriver.click(create, R.id.btn_create);   // no title
        // The toast is read right after the click that had no title.
        assertEquals("Please enter title.", AppDriver.toast());
        AppDriver.type(create, R.id.etTitle, "Data Analyst");
        AppDriver.click(create, R.id.tvJobDate);
        // Yesterday's date, InfoTest.day(-1), is picked and then confirmed with the dialog's
        // buttonAlert.
        InfoTest.pickDate(create.findViewById(R.id.tvJobDate), InfoTest.day(-1));
        AppDriver.touch(AppDriver.dialog().findViewById(R.id.buttonAlert));
        AppDriver.type(create, R.id.etDescription, "Entry-level analyst role in Bengaluru.");
        AppDriver.click(create, R.id.btn_create);
        AppDriver.settle(1500);
        assertEquals("Job created.", AppDriver.toast());
        // A successful create must show its toast and finish the create screen.
        assertTrue(create.isFinishing());
        // Robolectric does not deliver the result by itself, so the list screen is handed one with
        // request code 122 and null data; after that the assertion expects three jobs.
        shadowOf(jobs).receiveResult(new Intent(jobs, AlumniJobCreateActivity.class), 122, null);
        AppDriver.settle(1500);
        assertEquals(3, list.getAdapter().getItemCount());
        String again = AppDriver.texts(row(list, 0)) + "" + AppDriver.texts(list.getChildAt(1)) + AppDriver.texts(list.getChildAt(2));
        // The expected date text is yesterday as a two-digit day, a newline, and then the short
        // month name in the default locale.
        String day = java.time.LocalDate.now().minusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd\nMMM", java.util.Locale.getDefault()));
        assertTrue(again, again.contains("Data Analyst") && again.contains(day));
    }

    @Test
    public void alumniSeesBatchmates() {
        Activity mates = AppDriver.item(AppDriver.home("neha", "alumni123"), "My Batchmates");
        assertTrue(mates instanceof MyBatchmatesActivity);
        AppDriver.settle(1500);
        RecyclerView list = mates.findViewById(R.id.recyclerViewBatchmate);
        String shown = AppDriver.texts(row(list, 0)) + "" + AppDriver.texts(list.getChildAt(1));
        // The batchmates rows show their fields with labels such as Name and Name Of Organization
        // in front.
        assertTrue(shown, shown.contains("Name: Rohan Desai") && shown.contains("Name: Sara Thomas"));
        assertTrue(shown, shown.contains("Name Of Organization: City Hospital"));
    }

    /** The in-charge's phone: location allowed and on. */
    private static void locationOn() {
        // Grants both location permissions and turns on the GPS provider on the shadow
        // LocationManager, so screens that check either one find location available.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    }

    /** The in-charge signed in: right after, the app signs in again (its refresh) and opens the panel anew. */
    private static Activity signedIn() {
        // follow waits up to 10000 ms for the screen that opens after sign-in; if it is not
        // MainTransportActivity, the last toast becomes the failure message.
        Activity again = AppDriver.follow(AppDriver.home("ravi", "bus123"), 10000);
        assertTrue(AppDriver.toast() + "", again instanceof MainTransportActivity);
        // The 2000 ms settle comes before returning, so callers can read the panel's spinners
        // right away.
        AppDriver.settle(2000);
        return again;
    }

    @Test
    public void transportPanelTakesANewIntentBeforeTheStoreAnswers() throws Exception {
        Activity home = signedIn();
        // The latch from AccountTest.storeVersion is counted down only after the REFRESH intent is
        // delivered, which keeps the order in the test name: intent first, store answer second.
        java.util.concurrent.CountDownLatch store = AccountTest.storeVersion("9.2.0");
        TeacherTest.newIntent(home, new Intent(home, MainTransportActivity.class).putExtra("type", "REFRESH"));
        store.countDown();
        AppDriver.settle(1500);
        // The update prompt must end with the store's version after a space, e.g. "... 9.2.0".
        assertTrue(String.valueOf(AccountTest.updatePrompt()), String.valueOf(AccountTest.updatePrompt()).endsWith(" 9.2.0"));
    }

    @Test
    public void transportPanelTakesAStoreVersionWithASuffix() throws Exception {
        Activity home = signedIn();
        // Here the latch opens before the intent; with a version that carries a suffix, no update
        // prompt may appear.
        AccountTest.storeVersion("9.1.29-beta").countDown();
        TeacherTest.newIntent(home, new Intent(home, MainTransportActivity.class).putExtra("type", "REFRESH"));
        assertNull(AccountTest.updatePrompt());
    }

    @Test
    public void transportInChargeSetsUpATrip() {
        locationOn();
        Activity home = signedIn();
        android.widget.Spinner vehicles = home.findViewById(R.id.spn_vehicle_name);
        android.widget.Spinner routes = home.findViewById(R.id.spn_root_no);
        // Each spinner holds two entries; setSelection(1) picks the second, which the extras below
        // must carry as id "2".
        assertEquals(2, vehicles.getAdapter().getCount());
        assertEquals(2, routes.getAdapter().getCount());
        String screen = AppDriver.screen(home);
        assertTrue(screen, screen.contains("Bus 1") && screen.contains("Route 1 - Hill Road"));
        vehicles.setSelection(1);
        routes.setSelection(1);
        ((android.widget.RadioButton) home.findViewById(R.id.radioDrop)).setChecked(true);
        AppDriver.settle(300);
        AppDriver.click(home, R.id.btn_startTrip);
        Intent trip = null;
        // Same polling as in the push test: up to 8000 ms in 200 ms steps until the panel starts
        // an activity.
        for (long end = System.currentTimeMillis() + 8000; trip == null && System.currentTimeMillis() < end; ) {
            AppDriver.settle(200);
            trip = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull(trip);
        assertEquals(BusAttendanceActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("2", String.valueOf(trip.getExtras().get("vehicleid")));
        assertEquals("2", String.valueOf(trip.getExtras().get("routeid")));
        // pickupDropVal "2" goes with the drop radio button checked above.
        assertEquals("2", trip.getStringExtra("pickupDropVal"));
    }

    /** The items the school server keeps now in one of its lists. */
    private static String kept(String list) throws Exception {
        // Returns the list's string form so tests can search it with contains; the assertions
        // match compact JSON fragments such as "eventid":"31".
        return AppDriver.kept(list).toString();
    }

    @Test
    public void alumniRegistersForAnEventAndPaysUnpaid() throws Exception {
        Activity home = AppDriver.home("neha", "alumni123");
        Activity events = AppDriver.item(home, "Event Register");
        assertTrue(events instanceof EventDataActivity);
        AppDriver.settle(1500);
        RecyclerView list = events.findViewById(R.id.recyclerView);
        // Called only to go through AppDriver.rows before the screen text is read.
        row(list, 0);
        String screen = AppDriver.screen(events);
        assertTrue(screen, screen.contains("Alumni Meet") && screen.contains("Founders' Day Dinner") && screen.contains("Ticket Price: 500"));
        AppDriver.touch(row(list, 0).findViewById(R.id.rlItem));
        Activity meet = AppDriver.follow(events, 10000);
        assertTrue(meet instanceof EventDetailsActivity);
        AppDriver.click(meet, R.id.btnPayment);
        AppDriver.settle(1500);
        assertTrue(meet.isFinishing());
        // Paying on the first event must finish its details screen and leave a RegisterEvent
        // record for event 31 on the server.
        assertTrue(kept("/mobile/RegisterEvent").contains("\"eventid\":\"31\""));
        // The same hand-delivered result with code 122 is used so the events list reloads before
        // the first event is opened again.
        shadowOf(events).receiveResult(new Intent(events, EventDetailsActivity.class), 122, null);
        AppDriver.settle(1500);
        AppDriver.touch(row(list, 0).findViewById(R.id.rlItem));
        Activity ticket = AppDriver.follow(events, 10000);
        AppDriver.settle(500);
        assertTrue(AppDriver.screen(ticket), AppDriver.screen(ticket).contains("Status: Registered"));
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.ivQrCode).getVisibility());
        assertTrue(((android.widget.ImageView) ticket.findViewById(R.id.ivQrCode)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);   // the QR code, not the placeholder
        assertEquals(View.GONE, ticket.findViewById(R.id.btnPayment).getVisibility());
        AppDriver.touch(row(list, 1).findViewById(R.id.rlItem));
        Activity dinner = AppDriver.follow(events, 10000);
        AppDriver.settle(2000);   // the signed-in alumnus, loaded from the device's database, that the payment needs
        assertTrue(AppDriver.screen(dinner), AppDriver.screen(dinner).contains("Payment Status: UnPaid"));
        AppDriver.click(dinner, R.id.btnPayment);
        Activity pay = AppDriver.follow(dinner, 10000);
        assertTrue(pay instanceof MultiplePaymentActivity);
        android.webkit.WebView web = pay.findViewById(R.id.webview);
        String gateway = shadowOf(web).getLastLoadedUrl();
        // The gateway address is read from the WebView's last load and must point at the test
        // server's PaymentGateway with an ORDER_ID.
        assertTrue(gateway, gateway.startsWith(AppDriver.server().getUrl() + "mobile/PaymentGateway?ORDER_ID="));
        String page;
        try (java.io.InputStream in = new java.net.URL(gateway).openStream()) {
            // The test fetches the page itself; the \A delimiter makes the Scanner return the
            // whole stream as a single token.
            page = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(page, page.contains("nothing was paid"));
        // "Return: " is 8 characters long, so the substring starts right after it; the trimmed
        // rest is handed to the WebView client as a page that has started loading.
        String back = page.substring(page.indexOf("Return: ") + 8).trim();
        shadowOf(web).getWebViewClient().onPageStarted(web, back, null);
        assertTrue(pay.isFinishing());
        // The payment screen must finish and an AlumniPayment for event 32 must be kept, even
        // though the gateway page said nothing was paid.
        assertTrue(kept("/mobile/AlumniPayment").contains("\"eventid\":\"32\""));
        try (java.io.InputStream in = new java.net.URL(AppDriver.server().getUrl() + "mobile/AlumniEventData?alumni_profileid=AL501").openStream()) {
            String again = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // indexOf with a start position looks for UnPaid only after event 32's id, so an
            // UnPaid belonging to an earlier event in the response does not count.
            assertTrue(again, again.contains("\"event_id\":\"32\"") && again.indexOf("UnPaid", again.indexOf("\"event_id\":\"32\"")) > 0);
        }
    }

    @Test
    public void alumniEventsShowTheirStartTimeOfDay() {
        Activity events = AppDriver.item(AppDriver.home("neha", "alumni123"), "Event Register");
        AppDriver.settle(1500);
        row(events.findViewById(R.id.recyclerView), 0);
        String screen = AppDriver.screen(events);
        // Start times show with seconds and an AM/PM marker, for one morning event and one evening
        // event.
        assertTrue(screen, screen.contains("10:00:00 AM") && screen.contains("07:00:00 PM"));
    }

    @Test
    public void transportInChargeRunsATrip() throws Exception {
        locationOn();
        Activity home = signedIn();
        ((android.widget.Spinner) home.findViewById(R.id.spn_vehicle_name)).setSelection(1);
        ((android.widget.Spinner) home.findViewById(R.id.spn_root_no)).setSelection(1);
        AppDriver.settle(300);
        AppDriver.click(home, R.id.btn_startTrip);
        Activity trip = AppDriver.follow(home, 10000);
        assertTrue(trip instanceof BusAttendanceActivity);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9612);
        here.setLongitude(77.5855);
        here.setTime(System.currentTimeMillis());
        // A GPS fix at these coordinates, stamped with the current time, is fed through the shadow
        // LocationManager so the trip screen has a position.
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AppDriver.settle(1500);
        RecyclerView students = trip.findViewById(R.id.rv_studentData);
        row(students, 0);
        row((RecyclerView) trip.findViewById(R.id.rv_busStopRecycler), 0);
        String screen = AppDriver.screen(trip);
        assertTrue(screen, screen.contains("Lake View stop") && screen.contains("Boat Club road") && !screen.contains("Itch") && screen.contains("Isha Nair") && screen.contains("Meera Iyer"));
        row(students, 0).findViewById(R.id.switch_toggleButton).performClick();
        ((BusAttendanceActivity) trip).locationUpdateTask.run();
        AppDriver.settle(1500);
        String marked = kept("/mobapps/transport/updatestudentattendance");
        // Part of the attendance record is held as a JSON string, so its quotes appear escaped,
        // while vehicleid is a plain field.
        assertTrue(marked, marked.contains("2101") && marked.contains("\\\"statusid\\\":\\\"1\\\"") && marked.contains("\"vehicleid\":\"2\""));
        String located = kept("vehicle_travels");
        assertTrue(located, located.contains("\"vehicle_travel_id\":\"4\",\"latitude\":\"12.9612\""));
        trip.onBackPressed();
        ((android.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Activity end = AppDriver.follow(trip, 10000);
        assertTrue(end instanceof EndTripActivity);
        // Counts follow the one toggled student: 1 present, 2 absent and 0 others, each shown as a
        // label, a newline and then the count.
        assertEquals("Present\n1", ((android.widget.TextView) end.findViewById(R.id.tvPresent)).getText().toString());
        assertEquals("Absent\n2", ((android.widget.TextView) end.findViewById(R.id.tvAbsent)).getText().toString());
        assertEquals("Others\n0", ((android.widget.TextView) end.findViewById(R.id.tvOthers)).getText().toString());
        assertTrue(kept("vehicle_trip_ends").contains("\"id\":\"4\""));
    }

    @Test
    public void tripHistoryReplaysTheRouteOnTheMap() throws Exception {
        locationOn();
        Activity home = signedIn();
        // a trip run today on Route 1's drop, as the bus app sends it: started, then where the bus was
        java.util.Map<String, Object> trip = new java.util.HashMap<>();
        trip.put("routeid", "1");
        trip.put("vehicleid", "1");
        trip.put("pickup_drop", "2");
        // Retrofit's execute runs both calls synchronously, so the route detail and its single
        // location are stored before the history screen opens; the returned uid becomes the
        // location's vehicle_travel_id.
        String uid = com.belbevo.lfgos.services.VehicleTrackingService.getInstance().getBusRouteDetail(trip).execute().body().getUid();
        java.util.Map<String, Object> at = new java.util.HashMap<>();
        at.put("vehicle_travel_id", uid);
        at.put("latitude", "12.9612");
        at.put("longitude", "77.5855");
        com.belbevo.lfgos.services.VehicleTrackingService.getStringApi().updateBusLocation(at).execute();
        AppDriver.drawer(home, R.id.nav_history);
        Activity history = AppDriver.follow(home, 10000);
        assertTrue(history instanceof TripHistoryActivity);
        AppDriver.settle(1500);
        String screen = AppDriver.screen(history);
        assertTrue(screen, screen.contains("Route 1 - Hill Road"));
        // today's drop replays that trip alone, still after Route 2 (pickup only) and Route 1 again are picked
        AppDriver.touch(history.findViewById(R.id.radioDrop));
        android.widget.Spinner picked = history.findViewById(R.id.spn_root_no);
        AppDriver.choose(picked, "Route 2 - Lake View");
        AppDriver.settle(500);
        AppDriver.choose(picked, "Route 1 - Hill Road");
        AppDriver.settle(500);
        AppDriver.touch(history.findViewById(R.id.btn_startTrip));
        Activity today = AppDriver.follow(history, 10000);
        // The replayed points travel in the LAT_LONG_DATA extra of the started intent, and only
        // the single location posted above may be there.
        ArrayList<com.belbevo.lfgos.domains.VehicleTracking.VehicleTrackingData> run = today.getIntent().getParcelableArrayListExtra("LAT_LONG_DATA");
        assertEquals(1, run.size());
        assertEquals("12.9612", run.get(0).getLatitude());
        today.finish();
        // Switching to pickup and to yesterday's date reloads the routes: only one route is
        // offered, and Drop still shows on the screen.
        AppDriver.touch(history.findViewById(R.id.radioPickup));
        AppDriver.click(history, R.id.tv_calender);
        InfoTest.pickDate(history.findViewById(R.id.tv_date), InfoTest.day(-1));
        AppDriver.touch(AppDriver.dialog().findViewById(R.id.buttonAlert));
        AppDriver.settle(1500);
        android.widget.Spinner routes = history.findViewById(R.id.spn_root_no);
        assertEquals(1, routes.getAdapter().getCount());
        assertTrue(AppDriver.screen(history).contains("Drop"));
        ((android.widget.RadioButton) history.findViewById(R.id.radioDrop)).setChecked(true);
        AppDriver.click(history, R.id.btn_startTrip);
        Activity map = AppDriver.follow(history, 10000);
        assertTrue(map instanceof VehicleTrackingActivity);
        AppDriver.settle(1000);
        // the locations route 1's drop trip kept (seed-shared.json's vehicle_travels of trip 3)
        ArrayList<com.belbevo.lfgos.domains.VehicleTracking.VehicleTrackingData> points = map.getIntent().getParcelableArrayListExtra("LAT_LONG_DATA");
        assertEquals(2, points.size());
        assertEquals("12.9875", points.get(1).getLatitude());
    }

    @Test
    public void alumniMessagesInboxOutboxAndBatchMessageWithAttachment() throws Exception {
        // Storage permissions are granted up front so attaching a file does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity inbox = AppDriver.item(AppDriver.home("neha", "alumni123"), "Communicate");
        assertTrue(inbox instanceof CommunicationInboxActivity);
        AppDriver.settle(1500);
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        String shown = AppDriver.texts(row(list, 0)) + "" + AppDriver.texts(list.getChildAt(1));
        assertTrue(shown, shown.contains("Alumni meet on 26 January") && shown.contains("Mentor a student"));
        AppDriver.touch(row(list, 0).findViewById(R.id.rl_main));
        Activity message = AppDriver.follow(inbox, 10000);
        AppDriver.settle(500);
        String read = AppDriver.screen(message);
        // The opened message must show its body, with no Attachment or Reply text.
        assertTrue(read, read.contains("school auditorium") && !read.contains("Attachment") && !read.contains("Reply"));
        message.finish();
        AppDriver.click(inbox, R.id.fab_compose);
        Activity compose = AppDriver.follow(inbox, 10000);
        assertTrue(compose instanceof AlumniComposeActivity);
        AppDriver.type(compose, R.id.et_subjectAlumni, "Reunion photos");
        AppDriver.type(compose, R.id.et_messageAlumni, "The reunion photos are attached.");
        AppDriver.click(compose, R.id.tv_attachAlumni);
        shadowOf((android.app.AlertDialog) AppDriver.dialog()).clickOnItem(2);   // Choose from Library
        // The pick request is read back so the result can answer that same intent; the small file
        // written to the cache dir is returned as a FileModel in the selectedFile extra.
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "reunion.pdf");
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4 reunion".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("selectedFile", new com.belbevo.lfgos.utils.filepicker.FileModel(file.getPath())));
        AppDriver.settle(200);
        // The attach label must then show only the file's name, not its path.
        assertEquals("reunion.pdf", ((android.widget.TextView) compose.findViewById(R.id.tv_attachAlumni)).getText().toString());
        AppDriver.click(compose, R.id.btn_sendAlumni);
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(1500);
        assertTrue(compose.isFinishing());
        try (java.io.InputStream in = new java.net.URL(AppDriver.server().getUrl() + "mobile/AlumniOutBox?alumni_profileid=AL501").openStream()) {
            // The sent message is read from the server's outbox: it must keep the attached file's
            // name and the batch id.
            String kept = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(kept, kept.contains("\"filename\":\"reunion.pdf\"") && kept.contains("\"batchid\":\"2018\""));
        }
        AppDriver.click(inbox, R.id.fab_inbox_outbox);
        Activity outbox = AppDriver.follow(inbox, 10000);
        assertTrue(outbox instanceof CommunicationOutboxActivity);
        AppDriver.settle(1500);
        RecyclerView sent = outbox.findViewById(R.id.recyclerView);
        StringBuilder all = new StringBuilder();
        row(sent, 0);
        // Every attached row is joined, since both the new message and an older batch message must
        // appear.
        for (int i = 0; i < sent.getChildCount(); i++) all.append(AppDriver.texts(sent.getChildAt(i)));
        assertTrue(all.toString(), all.toString().contains("Reunion photos") && all.toString().contains("Batch of 2018 reunion"));
        String mine = String.join("|", AppDriver.texts(InfoTest.row(outbox, R.id.recyclerView, "Reunion photos")));
        // The new message's row must carry today's date as day-month-year with dashes, formatted
        // in the default time zone.
        assertTrue(mine, mine.contains(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date())));
    }
}
