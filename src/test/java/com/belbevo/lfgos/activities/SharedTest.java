/*
 * Exercises the screens that students, teachers and the principal share, each test against a fresh
 * fake school server and driven through AppDriver as a user would. Tests sign in, open a dashboard
 * item, then assert on screen text, toasts, drawn map text, or on what the server holds
 * afterwards, which server() reads back with a plain GET. Messaging and achievement tests chain
 * the helpers: compose opens the form from an inbox, pick and giveResult carry a search-list
 * choice back to the asking screen, and send submits and waits for the form to close. Some tests
 * sign a second user in mid-test through TeacherTest.signInAs to see the same data from the other
 * side.
 */
package com.belbevo.lfgos.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.services.VehicleTrackingService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared screens: achievements, birthdays, transport, vehicle tracking, messages, SMS, complaints, staff attendance. */
@RunWith(RobolectricTestRunner.class)
public class SharedTest {

    @Before
    public void server() {
        // A fresh server per test keeps messages, complaints and achievements created by one test
        // out of the next.
        AppDriver.freshServer();
    }

    @After
    public void leave() {
        // Runs after every test, pass or fail.
        AppDriver.leave();
    }

    private static String day(int plus) {
        // Gives today shifted by plus days as a two-digit day and a short month name;
        // Locale.ENGLISH fixes the month abbreviation whatever the JVM's default locale, so it can
        // match the app's dates.
        return DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH).format(LocalDate.now().plusDays(plus));
    }

    /** The map the tracking screen draws on. */
    private static GoogleMap map(Activity tracking) {
        // A one-element array holds the map because the lambda may only capture effectively final
        // locals.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) tracking).getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(m -> map[0] = m);
        // getMapAsync hands the map over through a callback; settling the main looper lets it run
        // before map[0] is read, which would otherwise still be null.
        AppDriver.settle(200);
        return map[0];
    }

    /** The words the map draws: its markers' titles and snippets. */
    static List<String> drawn(Activity tracking) {
        // The map fragment's view is drawn onto a Canvas subclass that records each drawText
        // string instead of painting it, so marker text can be checked without reading pixels.
        List<String> words = new java.util.ArrayList<>();
        ((FragmentActivity) tracking).getSupportFragmentManager().findFragmentById(R.id.map).getView().draw(
                new android.graphics.Canvas() {
                    @Override
                    public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                        words.add(text);
                    }
                });
        return words;
    }

    /** A tap, then the main looper runs on: ButterKnife's click listeners take no second tap until it has. */
    private static void tap(Activity activity, int id) {
        AppDriver.click(activity, id);
        AppDriver.settle(300);
    }

    /** Taps the first row of the screen's list, once the list has come. */
    private static void firstRow(Activity activity) {
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Polls up to 40 times, 500 ms each, for the list to get rows; if none arrive,
        // getChildAt(0) is null and the touch fails.
        for (int i = 0; i < 40 && list.getChildCount() == 0; i++) AppDriver.settle(500);
        AppDriver.touch(list.getChildAt(0).findViewById(R.id.rl_main));
    }

    /** In the message the box opened, types the reply and sends it; the app's "sent" message once it has gone. */
    private static void reply(Activity box, String text) {
        // The message details are the screen the box started; the reply is typed there and sent
        // with the app's send button.
        Activity details = AppDriver.follow(box, 10000);
        AppDriver.settle(500);
        AppDriver.type(details, R.id.et_messageBox, text);
        tap(details, R.id.btn_sendAlumni);
        // The details screen finishes once the reply has gone; the loop stops early then, or after
        // 20 rounds of 500 ms.
        for (int i = 0; i < 20 && !details.isFinishing(); i++) AppDriver.settle(500);
        assertEquals(details.getString(R.string.message_send_successfully), AppDriver.toast());
    }

    /** What the school server holds under a path, read as the app's lists are (GET). */
    private static String server(String path) throws Exception {
        // substring(1) drops the path's leading "/" before it is appended to the server's base
        // URL.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppDriver.server().getUrl() + path.substring(1)).openConnection();
        // getInputStream throws on an error status, so a missing path fails the test rather than
        // returning an empty string.
        try (java.io.InputStream in = c.getInputStream()) {
            // The whole body is read and decoded as UTF-8, so tests can search it as JSON text.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    static void grantLocation() {
        // Package-private so other test classes can share it; grants fine location and external
        // storage to the Robolectric application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void birthdaysOfStudentsAndStaffByDate() {
        // A teacher login sees the student birthday list and, separately, the staff one.
        Activity home = AppDriver.home("priya", "teach123");
        Activity students = AppDriver.item(home, "Birthday");
        AppDriver.settle(1500);
        String screen = AppDriver.screen(students);
        // The list must hold both today's and a later date (today plus 2), so it spans more than
        // one day.
        assertTrue(screen, screen.contains(day(0)) && screen.contains(day(2)));
        assertTrue(screen, screen.contains("Aarav Mehta") && screen.contains("Kabir Rao"));
        assertTrue(screen, screen.contains("Class 5-A"));
        // A staff name must not show among student birthdays; it appears on the Staff Birthday
        // screen checked below.
        assertFalse(screen, screen.contains("Priya Sharma"));
        // Closes the student list before the staff list is opened from the same home screen.
        students.finish();
        Activity staff = AppDriver.item(home, "Staff Birthday");
        AppDriver.settle(1500);
        screen = AppDriver.screen(staff);
        assertTrue(screen, screen.contains(day(0)) && screen.contains(day(3)) && screen.contains("Priya Sharma"));
    }

    @Test
    public void studentTransportDetails() {
        Activity transport = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Transport");
        AppDriver.settle(1500);
        String screen = AppDriver.screen(transport);
        assertTrue(screen, screen.contains("Route 1 - Hill Road") && screen.contains("Lake View Circle") && screen.contains("07:15 AM"));
        // Neither default text may still be on screen once the route details fill the fields.
        assertFalse(screen, screen.contains("Key Value") || screen.contains("Jsb"));
        // Each button swaps the detail lines: the driver's name and phone first, then the
        // in-charge's.
        tap(transport, R.id.btn_busDriver);
        screen = AppDriver.screen(transport);
        assertTrue(screen, screen.contains("Mahesh Gowda") && screen.contains("9876560001"));
        tap(transport, R.id.btn_busIncharge);
        screen = AppDriver.screen(transport);
        assertTrue(screen, screen.contains("Ravi Naik") && screen.contains("9876544444"));
    }

    @Test
    public void studentTransportStopLinesDialNobodyAfterTheDriverDetails() {
        Activity transport = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Transport");
        AppDriver.settle(1500);
        tap(transport, R.id.btn_busDriver);
        assertTrue(AppDriver.screen(transport).contains("9876560001"));
        // After the driver's details, the stop button reuses the keyValue2 line for the stop name;
        // touching it must not start a dial intent, since the line now holds a place, not a
        // number.
        tap(transport, R.id.btn_busStop);
        android.widget.TextView stop = transport.findViewById(R.id.keyValue2);
        assertTrue(stop.getText().toString(), stop.getText().toString().contains("Lake View Circle"));
        AppDriver.touch(stop);
        Intent next = shadowOf(transport).getNextStartedActivity();
        // Either nothing started (null) or any intent other than ACTION_DIAL passes.
        assertTrue(String.valueOf(next), next == null || !Intent.ACTION_DIAL.equals(next.getAction()));
    }

    @Test
    public void teacherTransportDetailsFromServer() {
        Activity transport = AppDriver.item(AppDriver.home("priya", "teach123"), "Transport");
        // Teacher transport comes from the server, so the test polls up to 40 × 500 ms for the
        // stop name rather than settling a fixed time; the toast goes into the failure message to
        // show any error.
        for (int i = 0; i < 40 && !AppDriver.screen(transport).contains("City Market"); i++) AppDriver.settle(500);
        String screen = AppDriver.screen(transport);
        assertTrue(screen + " " + AppDriver.toast(), screen.contains("Route 2 - Lake View") && screen.contains("City Market"));
        tap(transport, R.id.btn_busDriver);
        assertTrue(AppDriver.screen(transport).contains("Joseph D'Souza"));
    }

    @Test
    public void vehicleTrackingShowsTheBusAndFollowsIt() throws Exception {
        Activity home = AppDriver.home("aarav", "aarav123");
        // Permissions are granted after sign-in but before the tracking screen opens.
        grantLocation();
        Activity tracking = AppDriver.item(home, "Vehicle Tracking");
        assertTrue(String.valueOf(tracking), tracking instanceof VehicleTrackingActivity);
        AppDriver.settle(1500);
        GoogleMap map = map(tracking);
        // The camera first centres on the bus's stored position from the server.
        assertEquals(new LatLng(12.98, 77.603), map.getCameraPosition().target);
        // the bus reports its new place, as the in-charge's app does
        Map<String, Object> body = new HashMap<>();
        body.put("vehicle_travel_id", "1");
        body.put("latitude", "12.9770");
        body.put("longitude", "77.6000");
        body.put("speed_in_km", "22");
        body.put("vehicleid", "1");
        // The update goes through the app's own API service, run synchronously by execute(), and
        // the server answers "Success".
        assertEquals("Success", VehicleTrackingService.getStringApiService().updateBusLocation(body).execute().body());
        // the screen's timer reads the position again every 5 seconds (real time)
        LatLng moved = new LatLng(12.977, 77.6);
        // A wall-clock deadline of 12 s covers at least two 5 s timer ticks; the loop ends as soon
        // as the camera target equals moved.
        for (long end = System.currentTimeMillis() + 12000; System.currentTimeMillis() < end
                && !moved.equals(map.getCameraPosition().target); ) {
            AppDriver.settle(1000);
        }
        assertEquals(moved, map.getCameraPosition().target);
    }

    @Test
    public void vehicleTrackingShowsTheStopOfARiderWithoutPhoto() {
        Activity home = AppDriver.home("tara", "tara123");
        grantLocation();
        Activity tracking = AppDriver.item(home, "Vehicle Tracking");
        AppDriver.settle(1500);
        // This rider's stop name must still be drawn on the map, read through the text drawn()
        // records.
        assertTrue(drawn(tracking).toString(), drawn(tracking).contains("Hill Street"));
    }

    @Test
    public void studentInboxDetailsMarkedReadAndOutbox() throws Exception {
        Activity inbox = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Communicate");
        AppDriver.settle(1500);
        String screen = AppDriver.screen(inbox);
        assertTrue(screen, screen.contains("Science project feedback") && screen.contains("Priya Sharma"));
        firstRow(inbox);
        Activity details = AppDriver.follow(inbox, 10000);
        assertTrue(String.valueOf(details), details instanceof CommunicationMessageDetailsActivity);
        AppDriver.settle(500);
        String shown = AppDriver.screen(details);
        // The details show the body and a Reply button, and no attachment label since this message
        // carries none.
        assertTrue(shown, shown.contains("very well presented") && shown.contains("Reply") && !shown.contains("Attachment"));
        // marked read on the server
        assertTrue(server("/mobapps/studentinbox?studentid=1001").matches(".*\"id\":101[^}]*\"statusid\":2.*"));
        // Finishing the details returns the inbox to the front for the outbox button.
        details.finish();
        tap(inbox, R.id.fab_inbox_outbox);
        Activity outbox = AppDriver.follow(inbox, 10000);
        AppDriver.settle(1500);
        assertTrue(AppDriver.screen(outbox), AppDriver.screen(outbox).contains("Leave for family function"));
    }

    /** The compose, opened from the inbox by touch. */
    private static Activity compose(Activity inbox) {
        // The inbox gets a second to load before its compose button is touched, and the form
        // another second once opened.
        AppDriver.settle(1000);
        AppDriver.touch(inbox.findViewById(R.id.fab_compose));
        Activity compose = AppDriver.follow(inbox, 10000);
        AppDriver.settle(1000);
        return compose;
    }

    /** Subject and message typed, Send touched and confirmed by touch; the compose closes once it is sent. */
    private static void send(Activity compose, String subject, String message) {
        AppDriver.type(compose, R.id.et_subject, subject);
        AppDriver.type(compose, R.id.et_message, message);
        AppDriver.touch(compose.findViewById(R.id.btn_send));
        // Send raises a confirmation AlertDialog; its positive button confirms the send.
        AppDriver.touch(((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Waits up to 20 × 500 ms for the form to close; on failure the message carries the toast
        // and the screen text, showing why the send was refused.
        for (int i = 0; i < 20 && !compose.isFinishing(); i++) AppDriver.settle(500);
        assertTrue(AppDriver.toast() + " " + AppDriver.screen(compose), compose.isFinishing());
    }

    @Test
    public void studentWritesToClassTeacher() throws Exception {
        Activity compose = compose(AppDriver.item(AppDriver.home("aarav", "aarav123"), "Communicate"));
        String form = AppDriver.screen(compose);
        // A student's form shows no class, student or group pickers; the message has a single
        // fixed recipient.
        assertFalse(form, form.contains("Class with section") || form.contains("Student name") || form.contains("Group"));
        AppDriver.touch(compose.findViewById(R.id.btn_send));
        // Sending with an empty subject is refused by a toast before any confirmation dialog.
        assertEquals("Subject field is mandatory.", AppDriver.toast());
        send(compose, "Bus timing", "The bus came late today.");
        assertTrue(server("/mobapps/studentoutbox?studentid=1001").contains("Bus timing"));
        // The message lands in the student's outbox and in teacher 11's inbox on the server.
        assertTrue(server("/mobapps/teacher/inboxservice?teacherid=11").contains("The bus came late today."));
    }

    @Test
    public void studentsTwoLineMessageReadsOnTwoLinesInTheTeachersInbox() throws Exception {
        Activity home = AppDriver.home("aarav", "aarav123");
        // A two-line body checks that the newline survives the send and the teacher's display.
        send(compose(AppDriver.item(home, "Communicate")), "Bus timing", "The bus came late today.\nIt missed the Lake View stop.");
        // The student signs out and the teacher signs in from the same home screen, whose
        // Communicate item then opens the teacher's inbox.
        Activity inbox = AppDriver.item(TeacherTest.signInAs(home, "priya", "teach123"), "Communicate");
        AppDriver.settle(1500);
        AppDriver.touch(InfoTest.row(inbox, R.id.recyclerView, "Bus timing").findViewById(R.id.rl_main));
        Activity details = AppDriver.follow(inbox, 10000);
        AppDriver.settle(500);
        // The details prefix the body with "Message: "; the "\n" must still be a line break, not
        // flattened.
        assertEquals("Message: The bus came late today.\nIt missed the Lake View stop.",
                ((android.widget.TextView) details.findViewById(R.id.tv_messageAlumni)).getText().toString());
    }

    @Test
    public void teacherRepliesFromInbox() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity inbox = AppDriver.item(home, "Communicate");
        AppDriver.settle(1500);
        assertTrue(AppDriver.screen(inbox), AppDriver.screen(inbox).contains("Leave for family function"));
        firstRow(inbox);
        reply(inbox, "Noted, thank you.");
        // A GET on the reply endpoint lists the stored replies, which must include the text sent.
        assertTrue(server("/mobapps/teacher/replycommunication").contains("Noted, thank you."));
        // the student who wrote (after the teacher signs out) reads the reply in the inbox
        inbox.finish();
        Activity student = AppDriver.item(TeacherTest.signInAs(home, "aarav", "aarav123"), "Communicate");
        AppDriver.settle(1500);
        android.view.View answer = InfoTest.row(student, R.id.recyclerView, "Leave for family function");
        // The student's inbox row for the same subject now names the replying teacher.
        assertTrue(String.join("|", AppDriver.texts(answer)).contains("Priya Sharma"));
        AppDriver.touch(answer.findViewById(R.id.rl_main));
        Activity details = AppDriver.follow(student, 10000);
        AppDriver.settle(500);
        assertTrue(AppDriver.screen(details), AppDriver.screen(details).contains("Noted, thank you."));
    }

    @Test
    public void studentSmsHistoryAndDetails() {
        Activity inbox = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Communicate");
        AppDriver.settle(1000);
        // From the inbox, the SMS history button leads to the list of SMS sent to the student.
        tap(inbox, R.id.fab_sms_history);
        Activity sms = AppDriver.follow(inbox, 10000);
        AppDriver.settle(1500);
        String screen = AppDriver.screen(sms);
        assertTrue(screen, screen.contains("Aarav was absent today") && screen.contains("closed on Friday"));
        firstRow(sms);
        Activity detail = AppDriver.follow(sms, 10000);
        assertTrue(String.valueOf(detail), detail instanceof SMSHistoryDetailActivity);
        AppDriver.settle(300);
        // The SMS detail screen shows the number the message went to.
        assertTrue(AppDriver.screen(detail), AppDriver.screen(detail).contains("9876500001"));
    }

    @Test
    public void staffAttendanceRecords() {
        Activity attendance = AppDriver.item(AppDriver.home("principal", "admin123"), "Staff Attendance");
        AppDriver.settle(2000);
        String screen = AppDriver.screen(attendance);
        // Before any filter the screen shows records with a staff member's code and in-time.
        assertTrue(screen, screen.contains("Priya Sharma") && screen.contains("BIO011") && screen.contains("08:05 AM"));
        assertTrue(screen, screen.contains("Dr. Anil Kumar"));
        // the filter opens over the records: yesterday's and today's records of the Teaching and Administration
        // departments, and Done shows them
        tap(attendance, R.id.fabFilter);
        assertTrue(AppDriver.screen(attendance), AppDriver.screen(attendance).contains("From Date"));
        // performClick opens the multi-select spinner's AlertDialog; the test then ticks each
        // wanted department by calling the spinner's own onClick with checked true, as a tick in
        // that list would.
        attendance.findViewById(R.id.spDepartment).performClick();
        android.support.v7.app.AlertDialog departments = (android.support.v7.app.AlertDialog) AppDriver.dialog();
        for (int i = 0; i < departments.getListView().getCount(); i++)
            if (java.util.Arrays.asList("Teaching", "Administration").contains(departments.getListView().getItemAtPosition(i)))
                ((com.belbevo.lfgos.utils.MultiSelectionSpinner) attendance.findViewById(R.id.spDepartment)).onClick(departments, i, true);
        // The positive button commits the ticked departments to the spinner.
        departments.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(300);
        tap(attendance, R.id.tvSelectFromDate);
        // The From date is set to yesterday through InfoTest.pickDate, then the date dialog's
        // buttonAlert confirms it.
        InfoTest.pickDate(attendance.findViewById(R.id.tvSelectFromDate), InfoTest.day(-1));
        AppDriver.touch(AppDriver.dialog().findViewById(R.id.buttonAlert));
        tap(attendance, R.id.btnDone);
        AppDriver.settle(1500);
        // The RecyclerView's rows and the screen text are joined into one string, so the checks
        // see both.
        screen = AppDriver.rows((android.view.ViewGroup) attendance.findViewById(R.id.rvAttendance)).toString() + AppDriver.screen(attendance);
        assertTrue(screen, screen.contains("08:12 AM") && screen.contains("08:05 AM") && screen.contains("Dr. Anil Kumar"));
        // A staff member outside the filter must no longer show.
        assertFalse(screen, screen.contains("Ravi Naik"));
    }

    @Test
    public void studentAchievements() {
        Activity achievements = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Achievement");
        AppDriver.settle(2000);
        String screen = AppDriver.screen(achievements);
        // The list shows the chess event and its level.
        assertTrue(screen, screen.contains("Inter-school Chess") && screen.contains("District"));
        // the quiz has no event or organiser: its page shows the description in their place
        android.view.ViewGroup pages = achievements.findViewById(R.id.vp_container);
        String quiz = "";
        // Scans the pager's pages for the one naming the quiz; if none does, quiz stays "" and the
        // assertion below fails.
        for (int i = 0; i < pages.getChildCount(); i++) if (AppDriver.texts(pages.getChildAt(i)).contains("Science Quiz")) quiz = String.join("|", AppDriver.texts(pages.getChildAt(i)));
        assertTrue(quiz, quiz.contains("Second place") && !quiz.contains("Organiser") && !quiz.contains("Event"));
    }

    @Test
    public void staffAchievementListAndDetails() {
        Activity list = AppDriver.item(AppDriver.home("priya", "teach123"), "Achievement");
        AppDriver.settle(2000);
        String screen = AppDriver.screen(list);
        assertTrue(screen, screen.contains("Aarav Mehta") && screen.contains("Inter-school Chess") && screen.contains("Diya Mehta"));
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Touching the first row's text area opens that achievement's staff details screen.
        AppDriver.touch(rows.getChildAt(0).findViewById(R.id.llText));
        Activity details = AppDriver.follow(list, 10000);
        assertTrue(String.valueOf(details), details instanceof AchievementStaffDetailsActivity);
        AppDriver.settle(500);
        assertTrue(AppDriver.screen(details), AppDriver.screen(details).contains("Won the inter-school chess tournament."));
    }
    @Test
    public void teacherRecordsComplaintAndSeesItInTheRegister() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity complaints = AppDriver.item(home, "Complaint");
        AppDriver.settle(2000);
        assertTrue(AppDriver.screen(complaints), AppDriver.screen(complaints).contains("CMP101"));
        com.belbevo.lfgos.fragments.ComplaintCreateFragment create = null;
        // The complaint screen hosts more than one fragment; the create form is found by type
        // among the support fragment manager's fragments.
        for (android.support.v4.app.Fragment f : ((FragmentActivity) complaints).getSupportFragmentManager().getFragments())
            if (f instanceof com.belbevo.lfgos.fragments.ComplaintCreateFragment) create = (com.belbevo.lfgos.fragments.ComplaintCreateFragment) f;
        android.view.View form = create.getView();
        ((android.widget.Spinner) form.findViewById(R.id.spinner_complaint_type)).setSelection(1);
        AppDriver.settle(1500);
        // where: Science Block, its ground floor, Lab 1
        for (int id : new int[]{R.id.spinner_block, R.id.spinner_floor, R.id.spinner_room}) {
            ((android.widget.Spinner) form.findViewById(id)).setSelection(id == R.id.spinner_block ? 2 : 1);
            AppDriver.settle(500);
        }
        form.findViewById(R.id.btn_submit).performClick();
        AppDriver.settle(300);
        // Submitting without a description is refused by a toast.
        assertEquals("Fill the description", AppDriver.toast());
        ((android.widget.EditText) form.findViewById(R.id.et_descrComplaint)).setText("Tap broken in the staff room.");
        // the staff it concerns: Dr. Anil Kumar, second after the teacher herself
        ((android.widget.Spinner) form.findViewById(R.id.spinnerStaff)).setSelection(1);
        AppDriver.settle(300);
        // a photo of it, taken with the camera the dialog offers
        TeacherTest.grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.iv_attachComplaint).performClick();
        shadowOf((android.app.AlertDialog) AppDriver.dialog()).clickOnItem(0);
        TeacherTest.takePhoto(complaints);
        AppDriver.settle(500);
        String photo = ((android.widget.TextView) form.findViewById(R.id.tv_attachComplaint)).getText().toString();
        // The attachment label shows the photo's file name, used below to find it on the server.
        assertTrue(photo, photo.endsWith(".jpg"));
        form.findViewById(R.id.btn_submit).performClick();
        // The screen closes once the complaint is accepted, polled up to 20 × 500 ms.
        for (int i = 0; i < 20 && !complaints.isFinishing(); i++) AppDriver.settle(500);
        assertTrue(complaints.isFinishing());
        String register = server("/mobile/complaintRegister");
        assertTrue(register, register.contains("Tap broken in the staff room.") && register.contains("\"complainttype\":\"Plumbing\""));
        // The register holds the photo's file name and a "files/" path ending in it.
        assertTrue(register, register.contains("\"filename\":\"" + photo + "\"") && register.contains("files/" + photo + "\""));
        Activity again = AppDriver.item(home, "Complaint");
        AppDriver.settle(2000);
        // Reopening Complaint from home reloads the list, which must now hold CMP103.
        assertTrue(AppDriver.screen(again), AppDriver.screen(again).contains("CMP103"));
        AppDriver.touch(InfoTest.row(again, R.id.recyclerView, "CMP103"));
        Activity details = AppDriver.follow(again, 10000);
        assertTrue(String.valueOf(details), details instanceof ComplaintDetails);
        AppDriver.settle(300);
        String shown = AppDriver.screen(details);
        // Screen text joins each label and its value with "|", so "Complaint No|CMP103" checks the
        // pair together.
        assertTrue(shown, shown.contains("Complaint No|CMP103") && shown.contains("Science Block") && shown.contains("Lab 1") && !shown.contains("\uf019"));
        // the complaint goes to the staff chosen (Dr. Anil Kumar, 12); the teacher (11) stays its author
        assertTrue(register, register.contains("\"staffid\":\"12\"") && register.contains("\"createdby\":\"11\""));
    }

    /** The screen a picker opened for its result: its result handed back to the screen that asked. */
    private static void giveResult(Activity asker, Activity picker) {
        // Waits up to 10 × 200 ms for the picker to finish, then passes its request intent, result
        // code and result intent to the asker through Robolectric's receiveResult, which triggers
        // the asker's onActivityResult.
        for (int i = 0; i < 10 && !picker.isFinishing(); i++) AppDriver.settle(200);
        shadowOf(asker).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.settle(500);
    }

    /** Ticks the picker's row that shows the text, then Done; the choice goes back to the asking screen. */
    private static void pick(Activity asker, String text) {
        Activity picker = AppDriver.follow(asker, 10000);
        // The picker must be CommonSearchSpinnerActivity; String.valueOf names whatever opened
        // instead.
        assertTrue(String.valueOf(picker), picker instanceof CommonSearchSpinnerActivity);
        AppDriver.settle(500);
        android.support.v7.widget.RecyclerView rows = picker.findViewById(R.id.recyclerView);
        // Ticks the checkbox of every row whose texts contain the given text; only attached rows
        // (getChildCount) are searched.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (String.join("|", AppDriver.texts(rows.getChildAt(i))).contains(text)) rows.getChildAt(i).findViewById(R.id.checkBox).performClick();
        // Done ends the picker with its result, which giveResult then hands back.
        tap(picker, R.id.btnDone);
        giveResult(asker, picker);
    }

    @Test
    public void teacherWritesToStaffWithAttachment() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        // Storage permission lets the file written below be created and listed by the file picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "rehearsal-plan.pdf");
        // The file's exact content is compared below with what the server serves back.
        String pdf = "%PDF-1.4 rehearsal plan\n" + String.join("", java.util.Collections.nCopies(100, "% Friday rehearsal\n"));
        java.nio.file.Files.write(file.toPath(), pdf.getBytes());
        Activity inbox = AppDriver.item(home, "Communicate");
        Activity compose = compose(inbox);
        // the department's staff, picked in the search list
        AppDriver.choose(compose.findViewById(R.id.sp_departmentName), "Administration");
        AppDriver.settle(1000);
        AppDriver.touch(compose.findViewById(R.id.tvSpinnerTeacherName));
        pick(compose, "Dr. Anil Kumar");
        assertTrue(AppDriver.screen(compose), AppDriver.screen(compose).contains("Dr. Anil Kumar"));
        // the attachment, picked from the device's files
        AppDriver.touch(compose.findViewById(R.id.iv_attachmentMultipart));
        // The attach dialog is a platform AlertDialog; its item 2 opens the device's file browser.
        shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Activity files = AppDriver.follow(compose, 10000);
        // The file browser's content view holds a ListView of file names as its first child.
        android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++)
            if ("rehearsal-plan.pdf".equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        // The chosen file's result goes back to the compose form, which attaches it.
        giveResult(compose, files);
        send(compose, "Rehearsal plan", "Please see the rehearsal plan for Friday.");
        assertTrue(server("/mobapps/teacher/outboxservice?teacherid=11").contains("Rehearsal plan"));
        String received = server("/mobapps/teacher/inboxservice?teacherid=12");
        assertTrue(received, received.contains("Please see the rehearsal plan for Friday.") && received.contains("rehearsal-plan.pdf"));
        // The upload is served under "/files/" by name and must equal the written content.
        assertEquals(pdf, server("/files/rehearsal-plan.pdf"));
        // the principal (after the teacher signs out) replies to it: the reply in the principal's outbox, the message marked replied
        compose.finish();
        inbox.finish();
        Activity principal = AppDriver.item(TeacherTest.signInAs(home, "principal", "admin123"), "Communicate");
        AppDriver.settle(1500);
        AppDriver.touch(InfoTest.row(principal, R.id.recyclerView, "Rehearsal plan").findViewById(R.id.rl_main));
        reply(principal, "Friday works for the hall.");
        // As at the inbox check, "[^}]*" keeps statusid 3 inside the Rehearsal plan object, the
        // state after the reply.
        assertTrue(server("/mobapps/teacher/inboxservice?teacherid=12").matches(".*\"subject\":\"Rehearsal plan\"[^}]*\"statusid\":3,.*"));
        tap(principal, R.id.fab_inbox_outbox);
        Activity outbox = AppDriver.follow(principal, 10000);
        AppDriver.settle(1500);
        // The principal's outbox row for the reply names the teacher as its recipient.
        assertTrue(AppDriver.screen(outbox), String.join("|", AppDriver.texts(InfoTest.row(outbox, R.id.recyclerView, "Rehearsal plan"))).contains("Priya Sharma"));
    }

    @Test
    public void teacherRecordsAStudentsAchievement() throws Exception {
        Activity list = AppDriver.item(AppDriver.home("priya", "teach123"), "Achievement");
        AppDriver.settle(1500);
        tap(list, R.id.fab_add_achievement);
        Activity create = AppDriver.follow(list, 10000);
        AppDriver.settle(1500);
        // The class section is picked first; the student picker then lists that section's
        // students.
        tap(create, R.id.tvSpinnerClassSection);
        pick(create, "Class 5 - A");
        AppDriver.settle(1000);
        tap(create, R.id.tvSpinnerStudentName);
        pick(create, "Isha Nair");
        // The picker's choice returns to the form's label.
        assertEquals("Isha Nair", ((android.widget.TextView) create.findViewById(R.id.tvSpinnerStudentName)).getText().toString());
        AppDriver.type(create, R.id.et_rank, "1");
        tap(create, R.id.tv_select_date);
        // A date three days back; its InfoTest.day(-3) text must appear in the stored record.
        InfoTest.pickDate(create.findViewById(R.id.tv_select_date), InfoTest.day(-3));
        AppDriver.touch(AppDriver.dialog().findViewById(R.id.buttonAlert));
        // the achievement's text left empty: the app's message, nothing sent
        tap(create, R.id.btn_save);
        // Saving with an empty remark is refused with the please_enter_remark toast.
        assertEquals(create.getString(R.string.please_enter_remark), AppDriver.toast());
        AppDriver.type(create, R.id.et_remark, "Won the school chess open.");
        tap(create, R.id.btn_save);
        for (int i = 0; i < 20 && !create.isFinishing(); i++) AppDriver.settle(500);
        assertEquals("Achievement Student Created Successfully.", AppDriver.toast());
        create.finish();
        // The server's achievement list for academic year 12 must now hold the saved record with
        // its student and date.
        String kept = server("/mobile/StudentAchivement?academicyearid=12");
        assertTrue(kept, kept.contains("Won the school chess open.") && kept.contains("\"activity_name\":\"Chess\"") && kept.contains("\"studentname\":\"Isha Nair\"") && kept.contains(InfoTest.day(-3)));
    }

    @Test
    public void teacherForwardsAMessage() {
        Activity inbox = AppDriver.item(AppDriver.home("priya", "teach123"), "Communicate");
        AppDriver.settle(1500);
        firstRow(inbox);
        Activity details = AppDriver.follow(inbox, 10000);
        AppDriver.settle(500);
        // Forward opens the compose form prefilled with "Fw: " plus the subject, a From line and
        // the original body.
        tap(details, R.id.btn_forward);
        Activity compose = AppDriver.follow(details, 10000);
        assertTrue(String.valueOf(compose), compose instanceof CommunicationComposeActivity);
        AppDriver.settle(1000);
        String screen = AppDriver.screen(compose);
        assertTrue(screen, screen.contains("Fw: Leave for family function") && screen.contains("From: Aarav Mehta")
                && screen.contains("Aarav will be absent on Monday"));
    }

    @Test
    public void principalWritesToATeacher() throws Exception {
        Activity compose = compose(AppDriver.item(AppDriver.home("principal", "admin123"), "Communicate"));
        // The principal's form offers the teacher picker straight away, with no department to
        // choose first.
        AppDriver.touch(compose.findViewById(R.id.tvSpinnerTeacherName));
        pick(compose, "Priya Sharma");
        send(compose, "Staff meeting", "The staff meeting moves to Thursday.");
        assertTrue(server("/mobapps/teacher/inboxservice?teacherid=11").contains("The staff meeting moves to Thursday."));
    }

    @Test
    public void teacherWritesToStudentsOfASection() throws Exception {
        Activity inbox = AppDriver.item(AppDriver.home("priya", "teach123"), "Communicate");
        Activity compose = compose(inbox);
        // Sender type Student switches the form to the class and student pickers; settling lets
        // them appear.
        AppDriver.choose(compose.findViewById(R.id.sp_senderType), "Student");
        AppDriver.settle(1000);
        // the section, picked in the class spinner's list, brings its students
        AppDriver.touch(compose.findViewById(R.id.sp_class_with_section));
        // The class spinner opens an AlertDialog list; performItemClick on the matching entry
        // selects that section.
        android.widget.ListView sections = ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getListView();
        for (int i = 0; i < sections.getCount(); i++)
            if ("Class 5 - A".equals(sections.getItemAtPosition(i))) sections.performItemClick(null, i, i);
        AppDriver.settle(1000);
        AppDriver.touch(compose.findViewById(R.id.tvSpinnerStudentName));
        pick(compose, "Isha Nair");
        assertTrue(AppDriver.screen(compose), AppDriver.screen(compose).contains("Isha Nair"));
        send(compose, "Sports day", "Sports day practice starts on Monday.");
        // The picked student (id 1009) finds the message, with its sender, in the inbox.
        String received = server("/mobapps/studentinbox?studentid=1009");
        assertTrue(received, received.contains("Sports day practice starts on Monday.") && received.contains("Priya Sharma"));
        // the outbox shows to whom and when; its details too
        tap(inbox, R.id.fab_inbox_outbox);
        Activity outbox = AppDriver.follow(inbox, 10000);
        AppDriver.settle(1500);
        android.view.View sent = InfoTest.row(outbox, R.id.recyclerView, "Sports day");
        String row = String.join("|", AppDriver.texts(sent));
        // The outbox row shows the recipient and today's date as dd-MM-yyyy.
        assertTrue(row, row.contains("Isha Nair") && row.contains(DateTimeFormatter.ofPattern("dd-MM-yyyy").format(LocalDate.now())));
        AppDriver.touch(sent.findViewById(R.id.rl_main));
        Activity details = AppDriver.follow(outbox, 10000);
        AppDriver.settle(500);
        // The sent message's details name the recipient after "Send To".
        assertTrue(AppDriver.screen(details), AppDriver.screen(details).contains("Send To Isha Nair"));
    }
}
