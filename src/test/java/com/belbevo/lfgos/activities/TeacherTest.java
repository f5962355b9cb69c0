/*
 * Drives the app's teacher and administrator screens end to end under Robolectric: each test signs
 * in through AppDriver, taps views, waits with settle, and checks both what the screens show and
 * what the school server answers afterwards. The @Before method resets the server and empties
 * FileProvider's static cache, and the @After method calls AppDriver.leave. Static helpers find
 * fragments, rows, spinner items and dialog choices by their text, and read the server back over a
 * plain GET or a form POST. Other helpers feed the app made-up camera, speech, text-to-speech and
 * push-message results. Results that a child screen sets are passed to its parent by hand with
 * receiveResult, and two tests install a geocoder shadow that answers every lookup with one fixed
 * place.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.fragments.TeacherAttendanceCreateFragment;
import com.belbevo.lfgos.fragments.TeacherAttendanceViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs every test on Robolectric's simulated Android, so permissions, location fixes, dialogs,
 * started activities and notifications are read and steered through shadowOf rather than a device.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {

    @After
    public void leave() {
        // Runs after every test, whether it passed or failed.
        AppDriver.leave();
    }

    @Before
    public void server() throws Exception {
        // Every test starts from freshServer, so data written by one test, such as a saved remark
        // or a decided requisition, cannot show up in the next.
        AppDriver.freshServer();
        // FileProvider keeps the folders of the first test's device in a static cache; each test has its own
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it is read through reflection and get is called with a
        // null instance; clearing the map makes FileProvider build its folder table again for this
        // test's device.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The fragment of that class the screen holds (a tab of its pager). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Scans every fragment the support manager holds, not only the visible pager tab, so a
        // tab's view can be read before the user switches to it; the first instance of the class
        // wins.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        // Failing with the simple class name keeps the message short when a pager has not yet
        // created that tab.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** What the school server answers a GET now (the list read again). */
    static String server(String pathAndQuery) throws Exception {
        // substring(1) drops the path's leading slash before it is appended to the server's URL;
        // openStream issues a GET, and try-with-resources closes the stream even when reading
        // fails.
        try (java.io.InputStream in = new java.net.URL(AppDriver.server().getUrl() + pathAndQuery.substring(1)).openStream()) {
            // The \A delimiter makes the whole body a single token, so next returns the full
            // answer; an empty body makes Scanner throw NoSuchElementException rather than return
            // an empty string.
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The row of a list that shows that text. */
    static View row(RecyclerView list, String text) {
        // Matches by substring on the row's texts joined with bars, so the first row that contains
        // the text is returned even when other rows also contain it.
        for (View row : AppDriver.rows(list)) if (text(row).contains(text)) return row;
        // The message lists the whole list's text, which shows what was actually on screen when
        // the lookup failed.
        throw new AssertionError(text + " not in " + text(list));
    }

    /** Hands the screen the picture the camera was asked to take (written where the request said). */
    static void takePhoto(Activity activity) throws Exception {
        // Takes the next activity the screen started for a result, which must be the camera
        // request; if another for-result start came first, that intent is read instead.
        android.content.Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The regex strips the first path segment of the output URI, so a path such as
        // /root/a/b.jpg becomes a/b.jpg and is resolved under the app's external files folder,
        // where the provider maps it.
        java.io.File file = new java.io.File(activity.getExternalFilesDir(null), out.getPath().replaceFirst("^/[^/]+/", ""));
        try (java.io.OutputStream o = new java.io.FileOutputStream(file)) {
            // A blank 40 by 40 bitmap compressed to JPEG at quality 90 gives the app a real,
            // decodable image file to upload.
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The result carries RESULT_OK and no data intent, matching a camera that was given
        // EXTRA_OUTPUT and wrote the file itself.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The item of the answer's list (under key) whose field has that value. */
    static com.google.gson.JsonObject item(String answer, String key, String field, String value) {
        // Parses the whole answer as an object and iterates the array under key; a missing key
        // gives a null array and a NullPointerException.
        for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(answer).getAsJsonObject().getAsJsonArray(key)) {
            // value.equals puts the expected text first; an item without that field still throws,
            // because Gson's get returns null there.
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        // Includes the whole answer in the failure so a renamed field or a missing item is visible
        // at once.
        throw new AssertionError(value + " not in " + answer);
    }

    /**
     * Grants the permissions to the application as a whole, so runtime checks made by any of its
     * activities pass without a permission prompt.
     */
    static void grant(String... permissions) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Joins a view tree's texts with bars, so assertions such as a name, roll number and status
     * appear as consecutive bar-separated fields in shown order.
     */
    static String text(View view) {
        return String.join("|", AppDriver.texts(view));
    }

    @Test
    public void classAttendanceMarkedSavedAndShownInViewTab() {
        Activity home = AppDriver.home("priya", "teach123");
        // Tapping the Attendance tile starts no screen by itself and shows a chooser dialog
        // instead, which the next line answers.
        assertEquals(null, AppDriver.item(home, "Attendance"));
        AppDriver.dialog().findViewById(R.id.btn_stuSms).performClick();
        // Waits up to the given timeout for the activity that home starts in answer to the dialog.
        Activity attendance = AppDriver.follow(home, 10000);
        assertTrue(attendance instanceof TeacherAttendanceActivity);
        AppDriver.settle(2000);
        View create = fragment(attendance, TeacherAttendanceCreateFragment.class).getView();
        List<View> students = AppDriver.rows((RecyclerView) create.findViewById(R.id.recyclerView));
        // The fixture section lists three students, and every row starts as N/A until a status is
        // chosen.
        assertEquals(3, students.size());
        assertTrue(text(create), text(create).contains("Isha Nair|3|N/A"));
        // Opens the status chooser for the second row; the next assertions show this is the
        // student whose status turns from N/A to A.
        students.get(1).findViewById(R.id.tvStatus).performClick();
        Dialog chooser = AppDriver.dialog();
        // Only the row whose whole text equals Absent is clicked; an exact match keeps rows such
        // as a longer label that merely contains the word from being picked.
        for (View row : AppDriver.rows((RecyclerView) chooser.findViewById(R.id.statusRecyclerView))) {
            if (text(row).equals("Absent")) row.findViewById(R.id.tvText).performClick();
        }
        // Both lists are walked again and the results dropped; the calls are made before the text
        // is read so it reflects the changed status.
        AppDriver.rows((RecyclerView) create.findViewById(R.id.recyclerView));
        AppDriver.rows((RecyclerView) create.findViewById(R.id.rvAttendanceStatus));
        assertTrue(text(create), text(create).contains("Isha Nair|3|A"));
        // Submitting asks for confirmation, and nothing is sent until btnYes is clicked on the
        // dialog that follows.
        create.findViewById(R.id.btn_submit).performClick();
        AppDriver.dialog().findViewById(R.id.btnYes).performClick();
        AppDriver.settle(2000);
        assertEquals("Attendance updated", AppDriver.toast());
        // The view tab is a second fragment of the same pager; it must show both the changed
        // student as A and an untouched student as P.
        View view = fragment(attendance, TeacherAttendanceViewFragment.class).getView();
        AppDriver.rows((RecyclerView) view.findViewById(R.id.recyclerView));
        assertTrue(text(view), text(view).contains("Isha Nair|3|A"));
        assertTrue(text(view), text(view).contains("Rohan Das|8|P"));
    }

    @Test
    public void myStudentsListedAndPhotoSetIsKept() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        // item returns the screen the tile opens; the settle gives its student list time to load
        // from the server.
        Activity students = AppDriver.item(home, "My Students");
        AppDriver.settle(1500);
        assertTrue(AppDriver.screen(students), AppDriver.screen(students).contains("Aarav Mehta"));
        // The total is checked as label and count joined by a bar, that is, two adjacent texts on
        // the screen.
        assertTrue(AppDriver.screen(students).contains("Total students|3"));
        grant(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera and storage are granted first, so the camera icon goes straight to the source
        // chooser instead of asking for permissions.
        row((RecyclerView) students.findViewById(R.id.recyclerView), "Isha Nair").findViewById(R.id.iv_camera).performClick();
        // Item 0 of the latest alert dialog is taken as the camera choice; takePhoto then answers
        // the request that choice starts.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        takePhoto(students);
        AppDriver.settle(3000);
        assertEquals("Image updated", AppDriver.toast());
        // The uploaded picture is checked on the server, not only on screen: the student's
        // image_url must now point into /files/ with an IMG_ name.
        assertTrue(item(server("/mobapps/teacher/studentservice?sectionid=51"), "studentarray", "name", "Isha Nair").get("image_url").getAsString().contains("/files/IMG_"));
    }

    /** The device's geocoder, knowing the one place the tests stand at. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Replaces Geocoder.getFromLocation: whatever the coordinates, one English address at
         * those coordinates with a fixed first line is returned, and max is ignored.
         */
        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double latitude, double longitude, int max) {
            android.location.Address place = new android.location.Address(java.util.Locale.ENGLISH);
            place.setLatitude(latitude);
            place.setLongitude(longitude);
            place.setAddressLine(0, "12 Lake View Road, Bengaluru");
            return java.util.Collections.singletonList(place);
        }

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocationName(String name, int max) {
            // Every name lookup resolves to the same fixed coordinates, so a test that searches a
            // place can then expect latitude 12.9698 on the server.
            return getFromLocation(12.9698, 77.7500, max);
        }
    }

    /**
     * This test installs the geocoder shadow, so the address shown for the punch comes from it
     * rather than from a network service.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = PlaceGeocoder.class)
    public void ownMonthShownAndGeoPunchKeptInIt() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity month = AppDriver.item(home, "My Attendance");
        AppDriver.settle(2000);
        String shown = AppDriver.screen(month);
        // The month heading is compared with today's month formatted the same way in the default
        // locale.
        assertTrue(shown, shown.contains(new java.text.SimpleDateFormat("MMMM, yyyy").format(new java.util.Date())));
        // The present-day count before the punch is kept, so the later assertion can expect
        // exactly one more.
        int present = Integer.parseInt(((android.widget.TextView) month.findViewById(R.id.presentDays)).getText().toString());
        grant(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.location.LocationManager locations = (android.location.LocationManager) month.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Without an enabled GPS provider the screen would not wait for a GPS fix; the fix itself
        // is fed below.
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        AppDriver.click(month, R.id.tvMarkAttendance);
        Activity geo = AppDriver.follow(month, 10000);
        assertTrue(geo instanceof GeoAttendanceActivity);
        // A fix with a fresh time and 20 m accuracy is pushed to every listener registered on the
        // GPS provider.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        fix.setAccuracy(20);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        AppDriver.settle(1500);
        // The photo is answered after the fix has settled, so the screen holds both a location and
        // a picture before submitting.
        takePhoto(geo);
        AppDriver.settle(500);
        // The fixed line shows that the punch screen turned its fix into an address through the
        // shadow geocoder.
        assertTrue(AppDriver.screen(geo), AppDriver.screen(geo).contains("12 Lake View Road, Bengaluru"));
        AppDriver.touch(geo.findViewById(R.id.btnSubmit));
        AppDriver.settle(2000);
        assertEquals("Attendance submitted successfully.", AppDriver.toast());
        // On success the punch screen closes itself.
        assertTrue(geo.isFinishing());
        // The month screen is handed the result by hand with result code 122; a present count of,
        // say, 4 must then be shown as 5.
        shadowOf(month).receiveResult(new android.content.Intent(month, GeoAttendanceActivity.class), 122, null);
        AppDriver.settle(2000);
        assertEquals(String.valueOf(present + 1), ((android.widget.TextView) month.findViewById(R.id.presentDays)).getText().toString());
        // back month by month to the session's first: no further
        for (int i = 0; i < 4; i++) {
            AppDriver.click(month, R.id.prevMonth);
            AppDriver.settle(1500);
        }
        // After four steps back the last toast must be the session limit, so the screen refuses to
        // move to a month before the session.
        assertEquals("Attendance is available for current session only", AppDriver.toast());
    }

    /** Picks the item with that text in a spinner, as a user's tap on it does. */
    static void pick(android.widget.Spinner spinner, String text) {
        // Compares String.valueOf of every adapter item, so items whose toString differs from
        // their label, or null items shown as null, would not match.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).equals(text)) {
                // setSelection fires the spinner's listener asynchronously, so the short settle
                // lets that callback and anything it loads run before the caller goes on.
                spinner.setSelection(i);
                AppDriver.settle(300);
                return;
            }
        }
        // Failing here instead of leaving the spinner unchanged stops a later step from silently
        // working on the wrong class or category.
        throw new AssertionError(text + " not offered");
    }

    @Test
    public void remarkCreatedKeptListedAndSeenByStudent() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity remarks = AppDriver.item(home, "Remarks");
        AppDriver.settle(2000);
        // An existing remark from the fixture must already be listed before a new one is made.
        assertTrue(AppDriver.screen(remarks), AppDriver.screen(remarks).contains("Aarav solved every problem"));
        View create = fragment(remarks, com.belbevo.lfgos.fragments.RemarkCreateFragment.class).getView();
        pick((android.widget.Spinner) create.findViewById(R.id.spinnerClassName), "Class 5 - A");
        AppDriver.settle(1000);
        pick((android.widget.Spinner) create.findViewById(R.id.spinner_category), "Sports");
        pick((android.widget.Spinner) create.findViewById(R.id.spinner_remarkType), "Positive");
        ((android.widget.EditText) create.findViewById(R.id.et_remarkSend)).setText("Won the inter-house relay.");
        // Submitting before any student is chosen must be refused with the validation toast.
        create.findViewById(R.id.btn_submit).performClick();
        assertEquals("Not a valid student name", AppDriver.toast());
        AppDriver.settle(200);
        // The student field is a text view that opens a search screen rather than a spinner.
        create.findViewById(R.id.tvSpinnerStudentName).performClick();
        Activity search = AppDriver.follow(remarks, 10000);
        AppDriver.settle(500);
        row((RecyclerView) search.findViewById(R.id.recyclerView), "Isha Nair").findViewById(R.id.checkBox).performClick();
        row((RecyclerView) search.findViewById(R.id.recyclerView), "Aarav Mehta").findViewById(R.id.checkBox).performClick();
        search.findViewById(R.id.btnDone).performClick();
        AppDriver.settle(500);
        // Robolectric does not deliver a finished activity's result to its caller, so the search
        // screen's own request intent, result code and data are handed to the remarks screen by
        // hand.
        shadowOf(remarks).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(text(create), text(create).contains("Isha Nair") && text(create).contains("Aarav Mehta"));
        AppDriver.settle(200);
        // The confirmation is an AlertDialog whose positive button actually sends the remark.
        create.findViewById(R.id.btn_submit).performClick();
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(2500);
        assertEquals("Remark saved.", AppDriver.toast());
        // The list is a ListView inside the same screen, so it is found from the activity rather
        // than from the create fragment.
        android.widget.ListView list = remarks.findViewById(R.id.lv_remarkListView);
        String listed = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built directly from the adapter with a null convertView, so the check
            // does not depend on which rows the ListView has laid out.
            listed += text(list.getAdapter().getView(i, null, list)) + "\n";
        }
        assertTrue(listed, listed.contains("Sports|Remark Won the inter-house relay.|Name :  Isha Nair"));
        // The profile queried here belongs to one of the two chosen students.
        assertTrue(server("/mobapps/studentremarksdata?studentprofileid=2009").contains("Won the inter-house relay."));
        // Aarav sees it once among his remarks
        remarks.finish();
        // The remarks screen is finished before signing out, so the next follow picks up the
        // sign-out's screens and not this one.
        Activity own = AppDriver.item(signInAs(home, "aarav", "aarav123"), "Remarks");
        AppDriver.settle(2000);
        String seen = AppDriver.screen(own);
        // Equal first and last indexes mean the remark appears at most once; both are -1 when it
        // is absent, which the next assertion rules out.
        assertEquals(seen, seen.indexOf("Won the inter-house relay."), seen.lastIndexOf("Won the inter-house relay."));
        assertTrue(seen, seen.contains("Won the inter-house relay."));
    }

    /** Ticks the items with those texts in a choice dialog and confirms it. */
    static void choose(android.support.v7.app.AlertDialog dialog, String... texts) {
        // Works on the dialog's own ListView, so it fits multi-choice dialogs whose items are
        // plain strings.
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The texts list is rebuilt for each item; matching is exact, and each listed text
            // ticks every item with that text.
            if (java.util.Arrays.asList(texts).contains(String.valueOf(list.getAdapter().getItem(i)))) {
                // performItemClick runs the dialog's click listener as a tap would, toggling the
                // item's check state.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // A single-choice dialog may already be dismissed by the item click and a plain list
        // dialog has no positive button, so confirming is skipped in both cases.
        if (dialog.isShowing() && dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Gives whatever the choice loads, such as the subjects of a chosen section, time to
        // arrive.
        AppDriver.settle(500);
    }

    @Test
    public void homeworkCreatedKeptListedAndGivenToTheSection() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity homework = AppDriver.item(home, "Homework");
        AppDriver.settle(2000);
        View create = fragment(homework, com.belbevo.lfgos.fragments.HomeworkCreateNewFragment.class).getView();
        pick((android.widget.Spinner) create.findViewById(R.id.sp_class), "Class 5");
        // Section is a view that opens a choice dialog, so it is answered with choose rather than
        // pick.
        create.findViewById(R.id.sp_section).performClick();
        choose((android.support.v7.app.AlertDialog) AppDriver.dialog(), "B");
        AppDriver.settle(1500);
        create.findViewById(R.id.sp_subject).performClick();
        choose((android.support.v7.app.AlertDialog) AppDriver.dialog(), "Science");
        pick((android.widget.Spinner) create.findViewById(R.id.sp_assignmentType), "Homework");
        create.findViewById(R.id.tv_deadlineDate).performClick();
        pickToday();
        // The first submit leaves the title empty on purpose and must be refused with the
        // mandatory-title toast.
        create.findViewById(R.id.btn_submit).performClick();
        assertEquals("Assignment title is mandatory", AppDriver.toast());
        AppDriver.settle(200);
        ((android.widget.EditText) create.findViewById(R.id.et_assignmentName)).setText("Magnet experiment");
        ((android.widget.EditText) create.findViewById(R.id.et_description)).setText("Note which objects a magnet attracts.");
        create.findViewById(R.id.btn_submit).performClick();
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(3000);
        assertEquals("Homework created", AppDriver.toast());
        View view = fragment(homework, com.belbevo.lfgos.fragments.HomeworkViewFragment.class).getView();
        List<View> listed = AppDriver.rows((RecyclerView) view.findViewById(R.id.rv_homework));
        // The last row's header is tapped to expand it, and the title is then looked for in the
        // whole tab.
        listed.get(listed.size() - 1).findViewById(R.id.rl_header).performClick();
        AppDriver.rows((RecyclerView) view.findViewById(R.id.rv_homework));
        assertTrue(text(view), text(view).contains("Magnet experiment"));
        // The homework must also reach the chosen section's list on the server, not only this
        // screen.
        assertTrue(server("/mobapps/studenthomework?sectionid=52").contains("Magnet experiment"));
    }

    @Test
    public void studentFoundByNameOpensRecordAndItsModules() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity lookup = AppDriver.item(home, "Student Detail");
        AppDriver.settle(1000);
        // The search is a case-sensitive-looking lower-case fragment of the first name and must
        // still find exactly one student.
        AppDriver.type(lookup, R.id.etData, "isha");
        AppDriver.click(lookup, R.id.btnSearch);
        AppDriver.settle(1500);
        RecyclerView found = lookup.findViewById(R.id.recyclerView);
        // Exactly one match, so get(0) on the next lines opens that student.
        assertEquals(1, AppDriver.rows(found).size());
        grant(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.rows(found).get(0).findViewById(R.id.rlMain).performClick();
        Activity record = AppDriver.follow(lookup, 10000);
        assertTrue(record instanceof StudentDetailsActivity);
        AppDriver.settle(1000);
        String shown = AppDriver.screen(record);
        assertTrue(shown, shown.contains("Isha Nair") && shown.contains("LFG1009") && shown.contains("Suresh Nair") && shown.contains("Lakshmi Nair"));
        // her mother's mobile, scrolled to on a phone's screen, dials
        AppDriver.touch(record.findViewById(R.id.tv_motherMob));
        // Touching the number must start a dial intent whose data is a tel URI with that number.
        assertEquals("tel:9876500006", org.robolectric.Shadows.shadowOf(record).getNextStartedActivity().getDataString());
        // today's attendance, kept by the class teacher's app: Isha absent
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date());
        // Attendance is written straight through the app's own service API, with a status id of 2
        // for this student, before the Attendance module is opened.
        com.belbevo.lfgos.services.TeacherAttendanceService.getStringApi().updateAttendance("{\"sectionid\":\"51\",\"date\":\"" + today
                + "\",\"attendancearray\":[{\"studentid\":\"1009\",\"statusid\":\"2\"}]}", "1").execute();
        Activity attendance = module(record, "Attendance");
        assertTrue(attendance instanceof MyAttendanceActivity);
        assertEquals("ADMIN_STUDENT_DETAILS", attendance.getIntent().getStringExtra("TYPE"));
        // The module is opened in the administrator's view of a student, and that single written
        // day shows as one absent day.
        assertEquals("1", ((android.widget.TextView) attendance.findViewById(R.id.absentDays)).getText().toString());
        // her transport opens on the answer (a 404 made it throw), and her leaves are read without keeping anything
        String transport = AppDriver.screen(module(record, "Transport"));
        assertTrue(transport, transport.contains("Pickup route"));
        // The count of stored leaves before opening the module lets the next lines show that
        // merely reading leaves stores nothing.
        int kept = AppDriver.kept("/mobapps/studentleaves").size();
        String leaves = AppDriver.screen(module(record, "Student Leaves"));
        assertTrue(leaves, leaves.contains("Family wedding in Kochi"));
        assertEquals(kept, AppDriver.kept("/mobapps/studentleaves").size());
        // a server error on her leaves shows that there are none
        AppDriver.server().route("POST /mobapps/studentleaves", r -> { throw new IllegalStateException("down"); });
        module(record, "Student Leaves");
        assertEquals(record.getString(R.string.no_data_available), AppDriver.toast());
        // A fresh server removes the failing route before the next module is opened.
        AppDriver.freshServer();
        // her messages: Communicate shows her inbox, read again, still hers, when pulled down
        Activity messages = module(record, "Communicate");
        String inbox = AppDriver.screen(messages);
        assertTrue(inbox, inbox.contains("Swimming trials") && inbox.contains("Art exhibition"));
        // The swipe-to-refresh reload must keep showing the same student's messages.
        AppDriver.pull(messages.findViewById(R.id.srl_swipeToRefresh));
        AppDriver.settle(1500);
        inbox = AppDriver.screen(messages);
        assertTrue(inbox, inbox.contains("Swimming trials") && inbox.contains("Art exhibition"));
    }

    /** Opens the student record's module with that title; its screen, loaded. */
    static Activity module(Activity record, String title) {
        // Every item whose title equals the given title is clicked; with duplicate titles more
        // than one screen could be started, and follow takes what record started.
        for (View item : AppDriver.rows((RecyclerView) record.findViewById(R.id.recyclerView))) {
            if (((android.widget.TextView) item.findViewById(R.id.title)).getText().toString().equals(title)) item.performClick();
        }
        // follow waits for the started screen, and the settle gives that screen's loads time to
        // finish before it is returned.
        Activity screen = AppDriver.follow(record, 10000);
        AppDriver.settle(2000);
        return screen;
    }

    /** A finger on the view of the list's row showing that text, the list laid out as on the screen. */
    static void touch(RecyclerView list, String text, int id) {
        // Unlike row, this looks only at the children the RecyclerView has laid out and touches
        // the view with that id inside the first match.
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(text)) { AppDriver.touch(list.getChildAt(i).findViewById(id)); return; }
        throw new AssertionError(text + " not in " + text(list));
    }
    @Test
    public void visitorMeetingsListedRemarkedAndAcceptedFromTheNotification() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity meetings = AppDriver.item(home, "Meeting Remarks");
        AppDriver.settle(1500);
        RecyclerView list = meetings.findViewById(R.id.recyclerView);
        // Three meetings in the fixture list, one of them the visitor opened next.
        assertEquals(3, AppDriver.rows(list).size());
        assertTrue(text(list), text(list).contains("Sunil Kapoor"));
        AppDriver.touch(row(list, "Sunil Kapoor"));
        Activity details = AppDriver.follow(meetings, 10000);
        assertTrue(details instanceof VisitorDetailsActivity);
        assertTrue(AppDriver.screen(details).contains("Discuss Aarav's maths progress"));
        // Saving without a remark must be refused with the enter-remark toast.
        AppDriver.click(details, R.id.btn_saveBtn);
        assertEquals("Please Enter Remark", AppDriver.toast());
        AppDriver.settle(200);
        AppDriver.type(details, R.id.et_remark, "Parents to meet again after the unit test.");
        AppDriver.click(details, R.id.btn_saveBtn);
        AppDriver.settle(1500);
        assertEquals("Remarks saved successfully", AppDriver.toast());
        // Saving a remark changes the meeting's status on the server to Meeting Done.
        assertEquals("Meeting Done", item(server("/mobile/VisitorMeetingRemarks?employeeid=11"), "visitor_array", "name", "Sunil Kapoor").get("status_name").getAsString());

        // Builds the data map a push message would carry: a type, a message and a data field
        // holding the visitor as JSON.
        java.util.Map<String, String> message = new java.util.HashMap<>();
        message.put("type", "Visitor Meeting");
        message.put("message", "Arjun Shah is at the gate");
        message.put("data", "{\"visitor_name\":\"Arjun Shah\",\"id\":\"3\",\"visitor_image\":\"\",\"org\":\"Parent\"}");
        // The messaging service is built and created by Robolectric and handed the message
        // directly, as if it had arrived from Firebase.
        org.robolectric.Robolectric.buildService(com.belbevo.lfgos.notifications.MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage("school", message));
        // Reads the notification with id 122 from the shadow notification manager; a null here
        // means the message was not posted under that id.
        android.app.Notification shown = shadowOf((android.app.NotificationManager) home.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(122);
        // The content intent is a PendingIntent, whose saved intent is launched as though the
        // notification had been tapped.
        android.content.Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        Activity visitor = AppDriver.launch(tapped);
        assertTrue(visitor instanceof VisitorMeetingActivity);
        assertTrue(AppDriver.screen(visitor).contains("Arjun Shah"));
        AppDriver.click(visitor, R.id.btnAccept);
        Activity updated = AppDriver.follow(visitor, 10000);
        // Accepting leaves the visitor screen for the meeting remarks list.
        assertTrue(updated instanceof MeetingRemarkActivity);
        AppDriver.settle(1500);
        // Accepting the visitor from the notification records Approved on the server for that
        // visitor.
        assertEquals("Approved", item(server("/mobile/VisitorMeetingRemarks?employeeid=11"), "visitor_array", "name", "Arjun Shah").get("status_name").getAsString());
    }

    @Test
    public void classLeaveRequestApprovedWithRemarkIsKept() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        // Aarav of her class asks for a leave, as his app sends it
        String day = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(System.currentTimeMillis() + 6 * 86400000L));
        // The leave is created through the app's own secondary leaves API, as the student's app
        // would send it, before the teacher opens her list.
        com.belbevo.lfgos.services.LeavesService.getLeavesApiSecondary().createStudentLeave("2001", "12", 1001, 51, 5, day, day, "Cousin's naming ceremony", "", "", "").execute();
        Activity leaves = AppDriver.item(home, "Student Leaves");
        AppDriver.settle(1500);
        RecyclerView list = leaves.findViewById(R.id.recyclerView);
        // Five rows: the fixture leaves plus the one just created.
        assertEquals(5, AppDriver.rows(list).size());
        // The row is found by its from-date text, which singles out the new leave among the five.
        AppDriver.touch(row(list, "From date " + day));
        Activity details = AppDriver.follow(leaves, 10000);
        assertTrue(details instanceof TeacherStudentLeaveDetailsActivity);
        assertTrue(AppDriver.screen(details), AppDriver.screen(details).contains("Aarav Mehta"));
        java.util.List<String> seen = AppDriver.texts(details.getWindow().getDecorView());
        assertEquals(seen.toString(), "Cousin's naming ceremony", seen.get(seen.indexOf("Reason") + 1));   // each label above its value
        // The update icon is touched before the remark field is typed into, as the remark is
        // entered only after it.
        AppDriver.touch(details.findViewById(R.id.iv_updateimg));
        AppDriver.type(details, R.id.et_remark, "Approved, please share the notes missed.");
        AppDriver.touch(details.findViewById(R.id.iv_approveimg));
        AppDriver.settle(1500);
        assertEquals("Leave update", AppDriver.toast());
        // After approving, the details screen returns to the leaves list screen.
        assertTrue(AppDriver.follow(details, 10000) instanceof TeacherAndStudentLeaveActivity);
        // Aarav's own list shows the decision and the remark
        Activity own = AppDriver.item(signInAs(home, "aarav", "aarav123"), "Apply Leaves");
        AppDriver.settle(2000);
        RecyclerView mine = own.findViewById(R.id.recyclerView);
        // The row's header is tapped to expand it, so the remark and the approver's name are shown
        // in its text.
        row(mine, "From date " + day).findViewById(R.id.rl_header).performClick();
        String shown = text(row(mine, "From date " + day));
        assertTrue(shown, shown.contains("Approved, please share the notes missed.") && shown.contains("Priya Sharma"));
    }

    /** Signs out from home and in again as that user: the user's home. */
    static Activity signInAs(Activity home, String user, String password) {
        // Clearing earlier started activities makes sure the follow below reads the screens that
        // signing out starts.
        shadowOf(home).clearNextStartedActivities();
        // Opens the drawer entry for logout, which asks for confirmation before signing out.
        AppDriver.drawer(home, R.id.nav_logout);
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Follows two screens in turn, each started by the one before, to reach the sign-in screen
        // that AppDriver.home then uses.
        AppDriver.follow(AppDriver.follow(home, 10000), 10000);
        return AppDriver.home(user, password);
    }

    /** Picks today in the app's calendar dialog and confirms it. */
    static void pickToday() {
        // The calendar dialog is taken before a date is picked, so its confirm button can still be
        // found after the picker changes.
        Dialog calendar = AppDriver.dialog();
        // Picks the day at offset 0 from today in whichever picker is showing.
        InfoTest.pickDate(null, InfoTest.day(0));
        // A touch rather than performClick sends the event through the button as a finger would.
        AppDriver.touch(calendar.findViewById(R.id.buttonAlert));
        AppDriver.settle(200);
    }

    @Test
    public void ownLeaveListedAppliedWithBalanceAndTeamLeaveApproved() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity leave = AppDriver.item(home, "My Leave");
        AppDriver.settle(1500);
        View mine = fragment(leave, com.belbevo.lfgos.fragments.MyLeavesTeacherFragment.class).getView();
        AppDriver.rows((RecyclerView) mine.findViewById(R.id.recyclerView));
        // The fixture's own leaves must both be listed before a new one is applied.
        assertTrue(text(mine), text(mine).contains("Sister's wedding") && text(mine).contains("Medical check-up"));
        RecyclerView own = mine.findViewById(R.id.recyclerView);
        AppDriver.touch(row(own, "Sister's wedding"));
        Activity decided = AppDriver.follow(leave, 10000);
        assertTrue(decided instanceof TeacherLeaveDetails);
        assertTrue(AppDriver.screen(decided), AppDriver.screen(decided).contains("Enjoy the wedding"));
        java.util.List<String> seen = AppDriver.texts(decided.getWindow().getDecorView());
        assertEquals(seen.toString(), "Sister's wedding", seen.get(seen.indexOf("Reason") + 1));
        // The apply button is a floating action button in the my-leaves tab, and it starts the
        // apply screen.
        mine.findViewById(R.id.fab_applyLeave).performClick();
        Activity apply = AppDriver.follow(leave, 10000);
        assertTrue(apply instanceof ApplyLeaveTeacherActivity);
        AppDriver.settle(1500);
        View balance = fragment(apply, com.belbevo.lfgos.fragments.BalanceLeaveTeacherFragment.class).getView();
        assertTrue(text(balance), text(balance).contains("Casual Leave"));
        View form = fragment(apply, com.belbevo.lfgos.fragments.ApplyLeaveTeacherFragment.class).getView();
        // Applying with no from date must be refused with the select-from-date string.
        form.findViewById(R.id.btn_applyTeacherLeave).performClick();
        // The expected text is read from the app's resources, so it follows whichever string the
        // app shows.
        assertEquals(apply.getString(R.string.select_from_date), AppDriver.toast());
        AppDriver.settle(200);
        form.findViewById(R.id.tv_dateFromValue).performClick();
        pickToday();
        form.findViewById(R.id.tv_dateToValue).performClick();
        pickToday();
        pick((android.widget.Spinner) form.findViewById(R.id.sp_leaveType), "Casual Leave");
        ((android.widget.EditText) form.findViewById(R.id.et_reasonValue)).setText("Parent-teacher conference at my son's school");
        // with no connection nothing is sent, and the progress shown on confirming closes again
        AppDriver.offline();
        form.findViewById(R.id.btn_applyTeacherLeave).performClick();
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(300);
        assertEquals(apply.getString(R.string.noInternet), AppDriver.toast());
        // The progress dialog that confirming opens must be dismissed again when no request could
        // be sent.
        assertTrue(!AppDriver.dialog().isShowing());
        AppDriver.wifi();
        form.findViewById(R.id.btn_applyTeacherLeave).performClick();
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(1500);
        assertEquals("Applied leave", AppDriver.toast());
        Activity again = AppDriver.follow(apply, 10000);
        assertTrue(again instanceof TeacherLeaveActivity);
        AppDriver.settle(1500);
        View listed = fragment(again, com.belbevo.lfgos.fragments.MyLeavesTeacherFragment.class).getView();
        AppDriver.rows((RecyclerView) listed.findViewById(R.id.recyclerView));
        assertTrue(text(listed), text(listed).contains("Parent-teacher conference at my son's school"));

        // The team tab's fragment and list are fetched before the pager switches to it.
        View team = fragment(again, com.belbevo.lfgos.fragments.TeamLeavesTeacherFragment.class).getView();
        RecyclerView teamList = team.findViewById(R.id.recyclerView);
        ((android.support.v4.view.ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        AppDriver.touch(row(teamList, "House shifting"));
        Activity request = AppDriver.follow(again, 10000);
        assertTrue(request instanceof TeacherTeamLeaveDetailsActivity);
        java.util.List<String> shown = AppDriver.texts(request.getWindow().getDecorView());
        assertEquals(shown.toString(), "House shifting", shown.get(shown.indexOf("Reason") + 1));
        AppDriver.type(request, R.id.et_remark, "Approved, the registers go to Farhan.");
        AppDriver.touch(request.findViewById(R.id.iv_approveimg));
        AppDriver.settle(1500);
        assertEquals("Leave update", AppDriver.toast());
        // Both the decision and the remark are read back from the server's team-leaves answer for
        // this employee.
        com.google.gson.JsonObject decision = item(server("/mobapps/teacher/EmployeeMyTeamLeaves?employeeid=11"), "employee_leaves", "reason", "House shifting");
        assertEquals("Approved", decision.get("statusname").getAsString());
        assertEquals("Approved, the registers go to Farhan.", decision.get("remarks").getAsString());
    }

    @Test
    public void myAndAssignedTasksListed() {
        Activity home = AppDriver.home("priya", "teach123");
        Activity mine = AppDriver.item(home, "My Task");
        AppDriver.settle(1500);
        AppDriver.rows((RecyclerView) mine.findViewById(R.id.recyclerView));
        assertTrue(AppDriver.screen(mine), AppDriver.screen(mine).contains("Prepare Class 5 unit test papers"));
        assertTrue(AppDriver.screen(mine).contains("Update the science lab inventory"));
        mine.finish();
        Activity assigned = AppDriver.item(home, "Assignedtask");
        AppDriver.settle(1500);
        AppDriver.rows((RecyclerView) assigned.findViewById(R.id.recyclerView));
        assertTrue(AppDriver.screen(assigned), AppDriver.screen(assigned).contains("Kavya: collect the field trip consent forms"));
        // The assigned list must not include the teacher's own task, so the two screens read
        // different lists.
        assertTrue(!AppDriver.screen(assigned).contains("Prepare Class 5 unit test papers"));
    }

    @Test
    public void observationsOfTheTeacherListed() {
        Activity home = AppDriver.home("priya", "teach123");
        Activity inspections = AppDriver.item(home, "Class Inspection");
        AppDriver.settle(3000);
        RecyclerView list = inspections.findViewById(R.id.recyclerView);
        // Expands the first two laid-out rows; fewer than two laid-out children would make
        // getChildAt return null and throw.
        for (int i = 0; i < 2; i++) AppDriver.touch(list.getChildAt(i).findViewById(R.id.rl_header));
        String shown = AppDriver.screen(inspections);
        assertTrue(shown, shown.contains("Engaging fractions lesson") && shown.contains("Corrections are regular and neat."));
    }

    @Test
    public void requisitionQuantityChangedAndApprovedFromTheBell() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        // Clicks the toolbar's notification menu item through the shadow, as a tap on the bell
        // would.
        shadowOf(home).clickMenuItem(R.id.menu_notification);
        Activity alerts = AppDriver.follow(home, 10000);
        assertTrue(alerts instanceof AlertAndApprovalsActivity);
        AppDriver.settle(1500);
        RecyclerView list = alerts.findViewById(R.id.recyclerView);
        assertEquals(2, AppDriver.rows(list).size());
        assertTrue(text(list), text(list).contains("REQ-301") && text(list).contains("REQ-302"));
        // The REQ-302 row's view opens a screen listing its items, which is checked and then
        // closed.
        touch(list, "REQ-302", R.id.fl_view);
        Activity work = AppDriver.follow(alerts, 10000);
        AppDriver.settle(1500);
        // row throws when the item is missing, so this line works as the assertion that the item
        // is listed.
        row((RecyclerView) work.findViewById(R.id.recyclerView), "ITEM: Notice board repair");
        work.finish();
        touch(list, "REQ-301", R.id.fl_view);
        Activity details = AppDriver.follow(alerts, 10000);
        assertTrue(details instanceof AlertAndApprovalsDetailsActivity);
        AppDriver.settle(1500);
        RecyclerView items = details.findViewById(R.id.recyclerView);
        // Tapping the item's view opens a dialog where an approved quantity can be entered.
        row(items, "Beaker 250 ml").findViewById(R.id.fl_view).performClick();
        Dialog edit = AppDriver.dialog();
        ((android.widget.EditText) edit.findViewById(R.id.et_approved_quantity)).setText("15");
        edit.findViewById(R.id.btnDone).performClick();
        pick((android.widget.Spinner) details.findViewById(R.id.spn_status), "Approved");
        AppDriver.type(details, R.id.et_approval_rejection, "Approved 15, the rest next term");
        AppDriver.click(details, R.id.btn_save);
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(1500);
        assertEquals("Requistion Approved Successfully", AppDriver.toast());
        // The changed quantity is checked on the requisition's item list and the decision on the
        // approvals list.
        assertEquals("15", item(server("/mobile/Requisition_Items?requistionid=301&requisitiontype=1"), "data", "item_code", "GL-250").get("approved_quantity").getAsString());
        assertEquals("Approved", item(server("/mobile/Inventory_Approval_Requisitions?employeeid=11"), "approved_items", "requisition_no", "REQ-301").get("status").getAsString());
    }

    @Test
    public void myDayListedAndAMeetingStartedWithItsLocationLog() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity day = AppDriver.item(home, "My Day");
        AppDriver.settle(1500);
        RecyclerView list = day.findViewById(R.id.recyclerView);
        // Two rows in the fixture day, one of them the school used in the next test.
        assertTrue(text(list), AppDriver.rows(list).size() == 2 && text(list).contains("Greenwood Public School"));
        grant(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) day.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        // The same fix is pushed on both GPS and network, so the screen has a location whichever
        // provider it listens to.
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            android.location.Location fix = new android.location.Location(provider);
            fix.setLatitude(12.9352);
            fix.setLongitude(77.6245);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(fix);
        }
        AppDriver.click(day, R.id.fab_startMyDay);
        Activity start = AppDriver.follow(day, 10000);
        assertTrue(start instanceof StartMyDayActivity);
        pick((android.widget.Spinner) start.findViewById(R.id.sp_goingTo), "Travel");
        // Choosing Travel shows a destination field and hides the person-name field; Meeting is
        // then chosen for the real submission.
        assertTrue(AppDriver.screen(start), AppDriver.screen(start).contains("Destination") && !AppDriver.screen(start).contains("Person name"));
        pick((android.widget.Spinner) start.findViewById(R.id.sp_goingTo), "Meeting");
        AppDriver.click(start, R.id.btn_start);
        // Starting without a school chosen from the suggestions must be refused with this exact
        // toast text.
        assertEquals("Please select currect school information", AppDriver.toast());
        android.widget.AutoCompleteTextView school = start.findViewById(R.id.act_schoolName);
        // Typing a prefix makes the field query the server for suggestions; the settle lets them
        // arrive.
        school.setText("Green");
        AppDriver.settle(1500);
        // The first suggestion for the prefix must be the full school name.
        assertEquals("Greenwood Public School", school.getAdapter().getItem(0).toString());
        school.setText("Greenwood Public School");
        // The item-click listener is called directly with position 0 and null parent and view, as
        // a tap on the first suggestion would.
        school.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AppDriver.type(start, R.id.et_personName, "Mr. Raghav Rao");
        AppDriver.type(start, R.id.et_mobileNo, "9845100001");
        AppDriver.type(start, R.id.et_purpose, "Plan the science fair");
        AppDriver.type(start, R.id.et_address, "Jayanagar 4th Block");
        AppDriver.click(start, R.id.btn_start);
        AppDriver.settle(1500);
        assertEquals("Lead update", AppDriver.toast());
        assertTrue(AppDriver.follow(start, 10000) instanceof MyDayActivity);
        assertEquals("Plan the science fair", item(server("/mobile/LeadTravels?employeeid=11"), "lead_travels", "purpose", "Plan the science fair").get("purpose").getAsString());
        // The travel log must hold the latitude of the simulated fix, so the meeting start was
        // logged with its location.
        assertTrue(server("/mobile/TravelLogs"), server("/mobile/TravelLogs").contains("12.9352"));
    }

    @Test
    @org.robolectric.annotation.Config(shadows = PlaceGeocoder.class)
    public void studentHomeLocationFoundOnTheMapAndKept() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity lookup = AppDriver.item(home, "Student Location");
        AppDriver.settle(1000);
        AppDriver.type(lookup, R.id.etData, "aarav");
        AppDriver.click(lookup, R.id.btnSearch);
        AppDriver.settle(1500);
        grant(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) lookup.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        AppDriver.rows((RecyclerView) lookup.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.rlMain).performClick();
        Activity map = AppDriver.follow(lookup, 10000);
        assertTrue(map instanceof UpdateStudentLocationActivity);
        AppDriver.settle(500);
        AppDriver.type(map, R.id.etPlaces, "Whitefield");
        AppDriver.click(map, R.id.btnSearch);
        AppDriver.settle(1500);
        RecyclerView found = map.findViewById(R.id.recyclerView);
        AppDriver.rows(found).get(0).findViewById(R.id.tvTextData).performClick();
        AppDriver.settle(1500);
        // The selected address is the shadow's fixed line, because the place search goes through
        // its name lookup.
        assertTrue(AppDriver.screen(map), AppDriver.screen(map).contains("Selected Address: 12 Lake View Road, Bengaluru"));
        AppDriver.click(map, R.id.btnUpdate);
        AppDriver.settle(1500);
        assertEquals("Location updated successfully.", AppDriver.toast());
        // The stored latitude is the one the shadow's name lookup returns, not the device's own
        // location.
        assertEquals("12.9698", item(server("/mobapps/management/studentservice?sectionid=51"), "student_array", "name", "Aarav Mehta").get("latitude").getAsString());
    }

    @Test
    public void periodAttendanceOfASectionMarkedAndKept() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        AppDriver.item(home, "Attendance");
        // The first chooser button is clicked, and after a settle the button of that id on
        // whichever dialog is now latest is clicked again.
        AppDriver.dialog().findViewById(R.id.btn_staffSms).performClick();
        AppDriver.settle(300);
        AppDriver.dialog().findViewById(R.id.btn_staffSms).performClick();
        AppDriver.settle(1500);
        Dialog choose = null;
        // Several dialogs may be showing; the last one holding the class-with-section spinner is
        // kept, and none found leaves choose null so the next line throws.
        for (Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.sp_classWithSection) != null) choose = shown;
        }
        // Choosing a class loads its subjects, so the settle comes before the subject spinner is
        // picked.
        pick((android.widget.Spinner) choose.findViewById(R.id.sp_classWithSection), "Class 5 - A");
        AppDriver.settle(1000);
        pick((android.widget.Spinner) choose.findViewById(R.id.sp_subjectName), "Science");
        pick((android.widget.Spinner) choose.findViewById(R.id.sp_periodName), "Period 2");
        choose.findViewById(R.id.btnSubmit).performClick();
        Activity attendance = AppDriver.follow(home, 10000);
        assertTrue(attendance instanceof TeacherAttendanceActivity);
        AppDriver.settle(2000);
        View create = fragment(attendance, TeacherAttendanceCreateFragment.class).getView();
        RecyclerView students = create.findViewById(R.id.recyclerView);
        assertEquals(3, AppDriver.rows(students).size());
        row(students, "Rohan Das").findViewById(R.id.tvStatus).performClick();
        for (View row : AppDriver.rows((RecyclerView) AppDriver.dialog().findViewById(R.id.statusRecyclerView))) {
            if (text(row).equals("Absent")) row.findViewById(R.id.tvText).performClick();
        }
        create.findViewById(R.id.btn_submit).performClick();
        AppDriver.dialog().findViewById(R.id.btnYes).performClick();
        AppDriver.settle(2000);
        assertEquals("Attendance updated", AppDriver.toast());
        String date = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date());
        // Reads back that section, period and subject's attendance for today's date in the same
        // day-month-year format.
        String kept = server("/mobapps/teacher/attendance?sectionid=51&periodid=2&subjectid=502&date=" + date);
        assertEquals("A", item(kept, "student_array", "name", "Rohan Das").get("attendancestatus").getAsString());
        // A student left untouched is kept as present while the changed student is kept as absent.
        assertEquals("P", item(kept, "student_array", "name", "Isha Nair").get("attendancestatus").getAsString());
    }

    /** What the teacher says, as the device's speech recognizer hands it to the app. */
    static void say(String words) {
        // Builds the results bundle a recognizer hands its listener, with the words as the only
        // candidate.
        android.os.Bundle results = new android.os.Bundle();
        results.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new java.util.ArrayList<>(java.util.Collections.singletonList(words)));
        // Delivers the results to the most recently created recognizer, so the app must have
        // started listening again before each call.
        shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // Gives the app time to answer, speak and start listening again before the next words.
        AppDriver.settle(1500);
    }

    /** The teacher's voice attendance opened, its speech engine ready; the engine. */
    private static android.speech.tts.TextToSpeech voiceAttendance() {
        Activity home = AppDriver.home("priya", "teach123");
        grant(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity voice = AppDriver.launch(new android.content.Intent(home, SpeechToTextActivity.class));
        AppDriver.settle(1000);
        // the device's speech engine answers the app's check that its voice data is installed
        android.content.Intent check = shadowOf(voice).getNextStartedActivityForResult().intent;
        shadowOf(voice).receiveResult(check, android.speech.tts.TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        // The activity's text-to-speech engine is the last instance Robolectric created.
        android.speech.tts.TextToSpeech tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine's init listener is called by hand with SUCCESS, since the simulated engine
        // does not report readiness itself.
        shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        AppDriver.settle(1000);
        return tts;
    }

    @Test
    public void voiceAttendanceMarksTheNamedRollNumberAndSavesIt() throws Exception {
        android.speech.tts.TextToSpeech tts = voiceAttendance();
        // Each say is one answer in the spoken dialogue; the order of yes and no below follows the
        // questions the app asks.
        say("mark attendance");
        assertTrue(shadowOf(tts).getLastSpokenText(), shadowOf(tts).getLastSpokenText().contains("Is there any student Absent?"));
        say("yes");
        // Naming a roll number marks that student absent, and the app answers with a sentence
        // starting with Okay, Done.
        say("roll number 8");
        assertTrue(shadowOf(tts).getLastSpokenText(), shadowOf(tts).getLastSpokenText().startsWith("Okay, Done."));
        say("no");
        say("no");
        say("yes");
        say("no");
        AppDriver.settle(1500);
        // The whole spoken list is searched, since later prompts may follow the success sentence.
        assertTrue(String.join(" / ", shadowOf(tts).getSpokenTextList()), shadowOf(tts).getSpokenTextList().contains("Attendance Updated Successfully."));
        String date = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date());
        String kept = server("/mobapps/teacher/sectionattendance?sectionid=51&date=" + date);
        // The named roll number is kept absent on the server and another student present.
        assertEquals("A", item(kept, "studentattendance", "name", "Rohan Das").get("attendancestatus").getAsString());
        assertEquals("P", item(kept, "studentattendance", "name", "Aarav Mehta").get("attendancestatus").getAsString());
    }

    @Test
    public void voiceAttendanceWithNobodyMarkedSpeaksTheCountApartFromItsWords() throws Exception {
        AppDriver.freshServer();
        android.speech.tts.TextToSpeech tts = voiceAttendance();
        say("mark attendance");
        say("no");
        say("no");
        say("yes");
        say("no");
        AppDriver.settle(1500);
        String spoken = String.join(" / ", shadowOf(tts).getSpokenTextList());
        // The backreference needs the present count to equal the total, and ( /|$) needs the
        // sentence to end at a separator or the end, so "Out of 3 Students, 3 are marked Present"
        // matches but nothing may run straight after Present.
        assertTrue(spoken, java.util.regex.Pattern.compile("Out of (\\d+) Students, \\1 are marked Present( /|$)").matcher(spoken).find());
        AppDriver.freshServer();
    }

    @Test
    public void myDayVisitFinishedWithRemarkNextActionAndExpenseIsKeptAndShown() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity day = AppDriver.item(home, "My Day");
        AppDriver.settle(1500);
        RecyclerView list = day.findViewById(R.id.recyclerView);
        AppDriver.touch(row(list, "Greenwood Public School"));
        Activity visit = AppDriver.follow(day, 10000);
        assertTrue(visit instanceof Lead_TravelDetailsActivity);
        assertTrue(AppDriver.screen(visit), AppDriver.screen(visit).contains("Mr. Raghav Rao") && AppDriver.screen(visit).contains("Inter-school science quiz"));
        // Finishing without a remark must be refused first.
        AppDriver.click(visit, R.id.btn_finishMeeting);
        assertEquals("Please enter remark..", AppDriver.toast());
        AppDriver.settle(200);
        AppDriver.type(visit, R.id.et_remark, "Quiz dates agreed with the principal");
        AppDriver.type(visit, R.id.et_expenseAmt, "350");
        AppDriver.type(visit, R.id.et_nextAction, "Send the quiz rules");
        AppDriver.click(visit, R.id.btn_finishMeeting);
        // With remark, expense and next action but no next date, finishing must be refused with
        // the next-date toast.
        assertEquals("Please enter next date", AppDriver.toast());
        AppDriver.settle(200);
        AppDriver.click(visit, R.id.tv_nextActionDt);
        pickToday();
        AppDriver.click(visit, R.id.btn_finishMeeting);
        AppDriver.settle(1500);
        assertEquals("Lead update", AppDriver.toast());
        Activity again = AppDriver.follow(visit, 10000);
        assertTrue(again instanceof MyDayActivity);
        AppDriver.settle(1500);
        RecyclerView listed = again.findViewById(R.id.recyclerView);
        // The finished visit's row must show the expense and an end time.
        assertTrue(text(listed), text(row(listed, "Greenwood Public School")).contains("350") && text(row(listed, "Greenwood Public School")).contains("End Time"));
        com.google.gson.JsonObject kept = item(server("/mobile/LeadTravels?employeeid=11"), "lead_travels", "lead_name", "Greenwood Public School");
        assertEquals("Send the quiz rules", kept.get("next_action").getAsString());
        AppDriver.touch(row(listed, "Greenwood Public School"));
        Activity done = AppDriver.follow(again, 10000);
        assertTrue(AppDriver.screen(done), AppDriver.screen(done).contains("Quiz dates agreed with the principal"));
    }

    /** The colour the toolbar's bell shows. */
    static int bell(Activity home) throws Exception {
        // notificationItem is a private field of MainActivity, so it is read through reflection
        // from the given home screen.
        java.lang.reflect.Field item = MainActivity.class.getDeclaredField("notificationItem");
        item.setAccessible(true);
        // A ClassCastException follows if home is not a MainActivity, and a NullPointerException
        // if the menu item was never set.
        android.graphics.drawable.Drawable icon = ((android.view.MenuItem) item.get(home)).getIcon();
        // The icon must be a GradientDrawable; its colour state list's default colour is the
        // colour the bell shows.
        return ((android.graphics.drawable.GradientDrawable) icon).getColor().getDefaultColor();
    }

    /** Hands the screen an intent as Android does for a singleTop activity already on top. */
    static void newIntent(Activity activity, android.content.Intent intent) throws Exception {
        // onNewIntent is protected on Activity; invoke still dispatches to the activity's own
        // override, so the screen's handling runs.
        java.lang.reflect.Method newIntent = Activity.class.getDeclaredMethod("onNewIntent", android.content.Intent.class);
        newIntent.setAccessible(true);
        // Called directly on the running activity, with none of the lifecycle steps the framework
        // would add around it.
        newIntent.invoke(activity, intent);
        AppDriver.settle(1500);
    }

    /** What the school server answers a form POST. */
    static String post(String path, String form) throws Exception {
        // As in server, the leading slash is dropped before the path is appended to the server's
        // URL.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppDriver.server().getUrl() + path.substring(1)).openConnection();
        // setDoOutput turns the request into a POST once the body is written.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The output stream is written but not closed; getInputStream below sends the request and
        // reads the answer.
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // The body is read whole as one Scanner token, and try-with-resources closes the input
        // stream.
        try (java.io.InputStream in = c.getInputStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void bellIsYellowWhileRequisitionsWaitAndPlainOnceDecided() throws Exception {
        // Signing in first stores the session, so starting the app again from the launcher goes to
        // home.
        AppDriver.home("priya", "teach123");
        Activity home = AppDriver.follow(AppDriver.launcher(), 10000);
        assertTrue(home instanceof MainActivity);
        // the app started again signs in again (REFRESH) and hands home that answer's intent
        android.content.Intent refreshed = null;
        // Polls up to 40 times at 250 ms, about ten seconds, for home to start the refreshed
        // sign-in's intent; if nothing comes, refreshed stays null and the next line throws.
        for (int i = 0; i < 40 && refreshed == null; i++) {
            AppDriver.settle(250);
            refreshed = shadowOf(home).getNextStartedActivity();
        }
        // The intent started must target MainActivity itself, the screen already on top.
        assertEquals(MainActivity.class.getName(), refreshed.getComponent().getClassName());
        newIntent(home, refreshed);
        // While both requisitions wait for a decision the bell shows the colour the test's name
        // calls yellow.
        assertEquals(0xFFCFD861, bell(home));
        // Both requisitions are decided straight on the server with a form POST, not through the
        // app's screens.
        post("/mobile/Update_Approval_Requisitions", "employeeid=11&id=301&statusid=2&remarks=ok&item_array=%5B%5D");
        post("/mobile/Update_Approval_Requisitions", "employeeid=11&id=302&statusid=3&remarks=later&item_array=%5B%5D");
        newIntent(home, refreshed);
        // Handing the same intent again reloads home's counts, and the bell returns to its plain
        // colour.
        assertEquals(0xFF61ACD8, bell(home));
    }

    @Test
    public void adminRemarkOnAnyClassOfTheSchoolIsKeptAndListed() throws Exception {
        Activity home = AppDriver.home("principal", "admin123");
        Activity remarks = AppDriver.item(home, "Remarks");
        AppDriver.settle(2000);
        View create = fragment(remarks, com.belbevo.lfgos.fragments.RemarkCreateFragment.class).getView();
        android.widget.Spinner classes = create.findViewById(R.id.spinnerClassName);
        // A class is picked and then another, so the student list that counts is the one loaded
        // for the second class.
        pick(classes, "Class 8 - A");
        pick(classes, "Class 5 - B");
        AppDriver.settle(1000);
        pick((android.widget.Spinner) create.findViewById(R.id.spinner_category), "Behaviour");
        pick((android.widget.Spinner) create.findViewById(R.id.spinner_remarkType), "Positive");
        ((android.widget.EditText) create.findViewById(R.id.et_remarkSend)).setText("Kabir led the school assembly well.");
        create.findViewById(R.id.tvSpinnerStudentName).performClick();
        Activity search = AppDriver.follow(remarks, 10000);
        AppDriver.settle(500);
        row((RecyclerView) search.findViewById(R.id.recyclerView), "Kabir Rao").findViewById(R.id.checkBox).performClick();
        search.findViewById(R.id.btnDone).performClick();
        AppDriver.settle(500);
        // As in the teacher's remark test, the search screen's result is delivered to the remarks
        // screen by hand.
        shadowOf(remarks).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppDriver.settle(200);
        create.findViewById(R.id.btn_submit).performClick();
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(2500);
        assertEquals("Remark saved.", AppDriver.toast());
        // The remark is kept both for the student's profile and in the daily remarks of the
        // principal's account.
        assertTrue(server("/mobapps/studentremarksdata?studentprofileid=2003").contains("Kabir led the school assembly well."));
        assertTrue(server("/mobapps/teacher/dailyremarkservices?employeeid=12").contains("Kabir led the school assembly well."));
    }

    @Test
    public void adminOpensAStudentsModulesThroughMore() {
        Activity home = AppDriver.home("principal", "admin123");
        Activity lookup = AppDriver.item(home, "Student Detail");
        AppDriver.settle(1000);
        AppDriver.type(lookup, R.id.etData, "isha");
        AppDriver.click(lookup, R.id.btnSearch);
        AppDriver.settle(1500);
        grant(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.rows((RecyclerView) lookup.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.rlMain).performClick();
        Activity record = AppDriver.follow(lookup, 10000);
        assertTrue(record instanceof StudentDetailsActivity);
        AppDriver.settle(1000);
        assertTrue(AppDriver.screen(record), AppDriver.screen(record).contains("Isha Nair") && AppDriver.screen(record).contains("Suresh Nair"));
        AppDriver.settle(200);
        // For the principal's account the More button is visible on the student's record.
        assertEquals(View.VISIBLE, record.findViewById(R.id.btnMore).getVisibility());
        AppDriver.touch(record.findViewById(R.id.btnMore));
        // After the touch the button's text becomes the back string, showing that the extra
        // modules are on display.
        assertEquals(record.getString(R.string.back), ((android.widget.TextView) record.findViewById(R.id.btnMore)).getText().toString());
        // Clicks each module whose title is exactly Remarks.
        for (View item : AppDriver.rows((RecyclerView) record.findViewById(R.id.recyclerView))) {
            if (((android.widget.TextView) item.findViewById(R.id.title)).getText().toString().equals("Remarks")) item.performClick();
        }
        Activity remarks = AppDriver.follow(record, 10000);
        assertTrue(remarks instanceof RemarkActivity);
        assertEquals("ADMIN_STUDENT_DETAILS", remarks.getIntent().getStringExtra("TYPE"));
    }
}
