/*
 * Robolectric tests that sign in as a student, teacher, admin or alumni user through AppDriver and
 * drive the school-information screens: circulars, news, calendar, gallery and album upload,
 * downloads, syllabus, timetables, meal menu and library. Each test starts from a fresh server and
 * usually opens a dashboard item, lets the looper settle, then reads text out of laid-out lists
 * and dialogs. It then compares that text with the seeded data or with what serverGet reads back.
 * The static helpers do the list walking (rows, row, rowsText), dialog reading, download
 * confirmation, calendar date picking and date formatting. Other test classes can call them
 * because they are package-visible.
 */
package com.belbevo.lfgos.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared information: circulars, news, calendar, gallery (and upload), downloads, syllabus, timetable, meal menu, library. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Before
    public void server() throws Exception {
        // The server is replaced first, so the permission grants and the cleanup below act on a
        // state no earlier test can reach.
        AppDriver.freshServer();
        // Storage and camera are granted up front so that downloads, sharing and the camera picker
        // run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Calling the @After method here also runs AppDriver.leave() before the test, so each test
        // starts with earlier screens closed and the FileProvider cache empty.
        forgetFileRoots();
    }

    /** FileProvider keeps the folders of the first test that used it, but each test has its own: forget them before and after. */
    @After
    public void forgetFileRoots() throws Exception {
        // Screens are closed before the cache is cleared, so no open activity is left holding
        // roots from this test.
        AppDriver.leave();
        // The field is static, which is why get(null) below works. Clearing the map makes the next
        // FileProvider lookup build its roots again from the current test's folders.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        // setAccessible lifts the language access check, so the read works whatever the field's
        // declared visibility.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** The rows of a list, all laid out as a user sees them scrolling through it. */
    static List<View> rows(View root, int listId) {
        // The cast throws ClassCastException if the id names a view that is not a RecyclerView.
        return AppDriver.rows((RecyclerView) root.findViewById(listId));
    }

    /**
     * Looking from the window's decor view also finds lists inside fragments hosted by the
     * activity.
     */
    static List<View> rows(Activity activity, int listId) {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    /**
     * Same lookup as the View overload, started from the activity's whole window.
     */
    static View row(Activity activity, int listId, String text) {
        return row(activity.getWindow().getDecorView(), listId, text);
    }

    /**
     * Collects texts from the activity's whole window, as the View overload does.
     */
    static String rowsText(Activity activity, int listId) {
        return rowsText(activity.getWindow().getDecorView(), listId);
    }

    /** The row of a list showing that text. */
    static View row(View root, int listId, String text) {
        // Each row's texts are joined with "|" and searched as a substring, and the first row in
        // list order wins. A short text such as "B" therefore matches the first row with that
        // letter anywhere in its texts.
        for (View row : rows(root, listId)) if (String.join("|", AppDriver.texts(row)).contains(text)) return row;
        // Failing with the missing text gives a readable test failure instead of a null row
        // further on.
        throw new AssertionError(text + " is not in the list");
    }

    static String rowsText(View root, int listId) {
        // Texts keep list order, then view order within each row.
        List<String> out = new ArrayList<>();
        for (View row : rows(root, listId)) out.addAll(AppDriver.texts(row));
        // The gallery rows "Annual Day" and "Science Fair" come out as "Annual Day|Science Fair".
        // The gallery test compares that string exactly, so one more text view in a row would
        // break it.
        return String.join("|", out);
    }

    /** The latest dialog's texts, its list laid out. */
    static String dialogText() {
        // Only the most recent dialog is read, so earlier dialogs that are still open are not
        // included.
        View root = AppDriver.dialog().getWindow().getDecorView();
        // The returned list is discarded. rows() is called only so that every row is laid out and
        // its texts are part of the tree read below.
        if (root.findViewById(R.id.recyclerView) != null) rows(root, R.id.recyclerView);
        // The whole decor view is read, so the dialog's title and buttons are in the result too.
        return String.join("|", AppDriver.texts(root));
    }

    /** Confirms the app's "download?" question and waits for the file. */
    static void confirmDownload() {
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Three simulated seconds let the download and the hand-off to a viewer finish before the
        // caller checks the toast.
        AppDriver.settle(3000);
    }

    /** The file the app hands to a viewer after its download. */
    static Intent opened(Activity activity) {
        // getNextStartedActivity removes the intent from the recorded queue, so a second call
        // returns the next one started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A null here means the app started no viewer at all.
        assertNotNull(chooser);
        // The app starts a chooser, and the viewing intent that carries the file's type and data
        // sits in its EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Touches a date (dd-MM-yyyy) in the app's calendar dialog as its window lays it out; the calendar writes it into
     *  the field (if it has one) as dd/MM/yyyy and highlights the day. */
    static void pickDate(TextView field, String date) {
        // A short settle lets the calendar dialog appear before it is fetched.
        AppDriver.settle(100);
        Dialog dialog = AppDriver.dialog();
        // Input is dd-MM-yyyy, so dmy holds day, month and year in that order.
        String[] dmy = date.split("-");
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the -1. On the last day of December, day(1) gives
        // (1) * 12 + 1 - 1 - 11 = 1, so nextBtn is touched once. The tests only pass dates next to
        // today.
        int months = (Integer.parseInt(dmy[2]) - now.get(Calendar.YEAR)) * 12 + Integer.parseInt(dmy[1]) - 1 - now.get(Calendar.MONTH);
        // A single touch is made, so the dialog moves by at most one month.
        if (months != 0) AppDriver.touch(dialog.findViewById(months > 0 ? R.id.nextBtn : R.id.backBtn));
        GridView grid = dialog.findViewById(R.id.myCalenderGrid);
        // The grid can show days of neighbouring months with the same number. The loop therefore
        // keeps going after a touch that did not set the wanted date.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Parsing the day drops a leading zero, so "05" is compared as "5", which is how the
            // grid labels it.
            if (((TextView) cell).getText().toString().equals(String.valueOf(Integer.parseInt(dmy[0])))) {
                // The cell is touched the way a finger is, through AppDriver.
                AppDriver.touch(cell);
                // (the calendar counts its first cell as the highlighted one from the start)
                if (i > 0) assertNotEquals(android.graphics.Color.TRANSPARENT, ((android.graphics.drawable.ColorDrawable) grid.getChildAt(i).getBackground()).getColor());
                // With no field, the first matching cell ends the search. With a field, the search
                // ends only once the field shows the date with slashes, for example dd/MM/yyyy.
                if (field == null || field.getText().toString().equals(date.replace("-", "/"))) return;
            }
        }
        // Includes what the field shows, so a wrong month or a wrong cell can be told apart in the
        // failure.
        throw new AssertionError("no day " + date + " in the calendar, field shows " + (field == null ? "" : field.getText()));
    }

    /** What the school server answers now (the list read again). */
    static String serverGet(String path) throws Exception {
        // Every call opens a new connection, so the answer reflects whatever the app has sent to
        // the server so far.
        try (java.io.InputStream in = new java.net.URL(AppDriver.server().getUrl() + path).openStream()) {
            // readAllBytes reads to the end of the stream, and the bytes are decoded as UTF-8. The
            // try-with-resources closes the stream either way.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    static String day(int offset) {
        // Starts from the current clock, so results move with the day the tests run.
        Calendar c = Calendar.getInstance();
        // add() rolls over month and year, so day(1) on the last day of a month gives the 1st of
        // the next.
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale. The dd-MM-yyyy pattern
        // is what pickDate splits and what the library screen shows as a due date.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(c.getTime());
    }

    @Test
    public void studentCircularsByYearAndSearch() {
        Activity circulars = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Circulars");
        AppDriver.settle(1500);
        String list = rowsText(circulars, R.id.recyclerView);
        assertTrue(list, list.contains("Class 5-A parents meeting") && list.contains("Winter uniform"));
        // The teacher's circular and the previous year's circular must not be in the current
        // year's student list.
        assertFalse(list, list.contains("Class 8 science project") || list.contains("Last year's results"));
        View meeting = row(circulars, R.id.recyclerView, "Class 5-A parents meeting");
        // Lets the row finish laying out its text, so the Read More label has been decided.
        AppDriver.settle(500);
        assertTrue(AppDriver.texts(meeting).toString(), AppDriver.texts(meeting).contains("Read More"));
        // a finger on the Read More text
        AppDriver.touch(meeting.findViewById(R.id.readMore));
        // Gives the detail dialog time to open before its text is read.
        AppDriver.settle(300);
        assertTrue(dialogText(), dialogText().contains("Venue: the Class 5 - A room."));
        AppDriver.dialog().dismiss();

        // The search filters the loaded list locally by text.
        AppDriver.type(circulars, R.id.et_search, "picnic");
        list = rowsText(circulars, R.id.recyclerView);
        assertTrue(list, list.contains("Class 5 picnic"));
        assertFalse(list, list.contains("Winter uniform"));
        // The search is cleared first, so the year change below is not also filtered by "picnic".
        AppDriver.type(circulars, R.id.et_search, "");

        Spinner years = circulars.findViewById(R.id.sp_academicYear);
        // The second spinner entry turns out to be the previous year, since its results circular
        // appears. The settle lets that year's list load.
        years.setSelection(1);
        AppDriver.settle(1500);
        list = rowsText(circulars, R.id.recyclerView);
        assertTrue(list, list.contains("Last year's results"));
        assertFalse(list, list.contains("Winter uniform"));
    }

    @Test
    public void teacherSeesCircularsAndTheirAttachments() throws Exception {
        Activity circulars = AppDriver.item(AppDriver.home("priya", "teach123"), "Circulars");
        AppDriver.settle(1500);
        String list = rowsText(circulars, R.id.recyclerView);
        assertTrue(list, list.contains("Class 8 science project") && list.contains("Winter uniform"));

        // The download icon opens a dialog that lists the circular's attachments.
        row(circulars, R.id.recyclerView, "Winter uniform").findViewById(R.id.download).performClick();
        assertTrue(dialogText(), dialogText().contains("winter-uniform.pdf"));

        // the attachment's download asks the school server for the file by its JSON, then opens it
        row(AppDriver.dialog().getWindow().getDecorView(), R.id.recyclerView, "winter-uniform.pdf").findViewById(R.id.tv_fileName).performClick();
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls up to 40 times at 500 ms each, stopping once an activity start is recorded. peek
        // does not consume it, so it is still there for the line below.
        for (int i = 0; i < 40 && shadowOf(circulars).peekNextStartedActivity() == null; i++) AppDriver.settle(500);
        assertEquals(circulars.getString(R.string.files_downloded_successfully), AppDriver.toast());
        // EXTRA_INTENT unwraps the chooser to the viewing intent.
        Intent open = shadowOf(circulars).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        assertTrue(open.getDataString(), open.getDataString().endsWith(".pdf"));
    }

    @Test
    public void studentReadsNewsAndDownloadsAttachment() {
        Activity news = AppDriver.item(AppDriver.home("aarav", "aarav123"), "News");
        AppDriver.settle(1000);
        String list = rowsText(news, R.id.recyclerView);
        assertTrue(list, list.contains("Annual Sports Day") && list.contains("Library Week"));
        assertFalse(list, list.contains("Staff Development Workshop"));

        // Here a plain row click starts the download with no confirm dialog, unlike Downloads and
        // Syllabus.
        row(news, R.id.recyclerView, "Annual Sports Day").performClick();
        AppDriver.settle(3000);
        // The expected string is the exact text the app shows.
        assertEquals("Files downloded successfully", AppDriver.toast());
        assertEquals("application/pdf", opened(news).getType());
    }

    @Test
    public void alumniReadsAlumniNews() {
        // The alumni role gets alumni news and never the school's student news.
        Activity news = AppDriver.item(AppDriver.home("neha", "alumni123"), "News");
        AppDriver.settle(1000);
        String list = rowsText(news, R.id.recyclerView);
        assertTrue(list, list.contains("Alumni Meet") && list.contains("Mentorship Programme"));
        assertFalse(list, list.contains("Annual Sports Day"));
    }

    /** The day cell of the monthly grid showing that day of the month. */
    static View dayCell(Activity calendar, int day) {
        // Walks every laid-out cell of the month grid.
        for (View cell : rows(calendar, R.id.rv_calendar)) {
            TextView date = cell.findViewById(R.id.tv_date);
            // Hidden or blank date views, the padding before the 1st, are skipped before parsing,
            // so parseInt sees only day numbers.
            if (date.getVisibility() == View.VISIBLE && date.getText().toString().trim().length() > 0
                    && Integer.parseInt(date.getText().toString().trim()) == day) return date;
        }
        // Reached when the month has no such day or the grid failed to load.
        throw new AssertionError("no day " + day);
    }

    @Test
    public void studentCalendarMarksEventsAndHolidaysByMonth() throws Exception {
        Activity calendar = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Calendar");
        AppDriver.settle(2000);
        // The shown month label is kept so the right-then-left navigation can be checked against
        // it.
        String month = ((TextView) calendar.findViewById(R.id.tv_month_year)).getText().toString();
        // The month's events are fetched explicitly before any day is opened.
        AppDriver.click(calendar, R.id.tv_refresh);
        AppDriver.settle(1500);

        // Opening the 4th must show its event in a dialog.
        dayCell(calendar, 4).performClick();
        assertTrue(dialogText(), dialogText().contains("Event Name: Parent-Teacher Meeting"));
        AppDriver.dialog().dismiss();
        // The 15th is both an event and a holiday.
        dayCell(calendar, 15).performClick();
        assertTrue(dialogText(), dialogText().contains("Event Name: School Foundation Day") && dialogText().contains("Holiday"));
        AppDriver.dialog().dismiss();

        AppDriver.click(calendar, R.id.tv_right);
        AppDriver.settle(1500);
        // One step right must change the label.
        assertFalse(month.equals(((TextView) calendar.findViewById(R.id.tv_month_year)).getText().toString()));
        AppDriver.click(calendar, R.id.tv_left);
        AppDriver.settle(1500);
        // One step back must return exactly to the starting month.
        assertEquals(month, ((TextView) calendar.findViewById(R.id.tv_month_year)).getText().toString());
        dayCell(calendar, 22).performClick();
        // Only the student's class events show, not another class's.
        assertTrue(dialogText(), dialogText().contains("Class 5 Quiz Contest") && !dialogText().contains("Class 8 Debate"));
        AppDriver.dialog().dismiss();
        // refreshed while the school server fails, the month's events stay marked
        AppDriver.server().route("GET /mobapps/studenteventdata", r -> { throw new IllegalStateException("down"); });
        AppDriver.click(calendar, R.id.tv_refresh);
        AppDriver.settle(1500);
        // The failure is reported by a toast.
        assertEquals(calendar.getString(R.string.an_error_occurred), AppDriver.toast());
        // The day still opens its event after the failed refresh.
        dayCell(calendar, 22).performClick();
        assertTrue(dialogText(), dialogText().contains("Class 5 Quiz Contest"));
        AppDriver.dialog().dismiss();
        // A new server answers normally again for the rest of the test.
        AppDriver.freshServer();
        // back month by month: the month the session starts in is as far as it goes
        for (int i = 0; i < 4; i++) {
            // Each step back waits for that month's load before the next touch.
            AppDriver.click(calendar, R.id.tv_left);
            AppDriver.settle(1000);
        }
        // After four steps back, the app refuses to go further and says why in a toast.
        assertEquals(calendar.getString(R.string.details_for_current_session_message), AppDriver.toast());

        ((ViewPager) calendar.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Gives the yearly tab time to load its list.
        AppDriver.settle(1000);
        String year = rowsText(calendar, R.id.recyclerView);
        // The yearly list holds events from across the session.
        assertTrue(year, year.contains("School Foundation Day") && year.contains("Spring Break"));
        // pulled down with no connection, the year stops refreshing and says so
        AppDriver.offline();
        android.support.v4.widget.SwipeRefreshLayout swipe = calendar.findViewById(R.id.srl_swipeToRefresh);
        // Set on purpose, so the assertion below proves the app turns the spinner off when
        // offline.
        swipe.setRefreshing(true);
        AppDriver.pull(swipe);
        AppDriver.settle(1000);
        assertFalse(swipe.isRefreshing());
        // No progress dialog may be left open after the failed pull.
        assertFalse(AppDriver.dialog().isShowing());
        assertEquals(calendar.getString(R.string.noInternet), AppDriver.toast());
        // Connection back, for the held request that follows.
        AppDriver.wifi();
        // the year asked for again and the app's screens closed before the server answers: the late answer goes nowhere
        java.util.concurrent.CountDownLatch answer = AppDriver.held("GET /mobapps/studenteventdata", null);
        // The pull starts a request that the server holds without answering.
        AppDriver.pull(swipe);
        AppDriver.settle(500);
        // Screens close while the request is still pending.
        AppDriver.leave();
        // Releasing the latch lets the server answer, now with no screen open. The test has no
        // assertion after this, so it passes when handling that late answer throws nothing during
        // the settle.
        answer.countDown();
        AppDriver.settle(1500);
    }

    /** The colour a day cell of the monthly grid is filled with. */
    private static int fill(View dayCell) {
        // Day cells are filled with a GradientDrawable, and its colour state list's default colour
        // is the fill compared below.
        return ((android.graphics.drawable.GradientDrawable) dayCell.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void studentCalendarFillsEachDayWithItsOwnColour() {
        Activity calendar = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Calendar");
        AppDriver.settle(2000);
        // Refreshing loads this month's events into the grid.
        AppDriver.click(calendar, R.id.tv_refresh);
        AppDriver.settle(1500);
        // a weekday of this month with no event (seed-info.json's events fall on the 4th, 10th, 15th and 22nd)
        Calendar plain = Calendar.getInstance();
        // Starting from the 2nd and stepping over Sundays gives a weekday before the first event
        // day, the 2nd or the 3rd.
        plain.set(Calendar.DAY_OF_MONTH, 2);
        while (plain.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || plain.get(Calendar.DAY_OF_MONTH) == 4) {
            plain.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The holiday on the 15th is filled red.
        assertEquals(android.graphics.Color.RED, fill(dayCell(calendar, 15)));
        // A day with no event keeps a transparent fill.
        assertEquals(android.graphics.Color.TRANSPARENT, fill(dayCell(calendar, plain.get(Calendar.DAY_OF_MONTH))));
    }

    @Test
    public void teacherCalendarShowsStaffEventsAndYear() {
        Activity calendar = AppDriver.item(AppDriver.home("priya", "teach123"), "Calendar");
        // Gives both the monthly and the yearly tab time to load.
        AppDriver.settle(2000);
        // the yearly tab, loaded beside it, replaces the stored events: refresh the month as a user does
        AppDriver.click(calendar, R.id.tv_refresh);
        AppDriver.settle(1500);
        // The 5th holds a staff-only event that students do not see.
        dayCell(calendar, 5).performClick();
        assertTrue(dialogText(), dialogText().contains("Staff Meeting"));
        AppDriver.dialog().dismiss();

        ((ViewPager) calendar.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppDriver.settle(1000);
        // The whole screen is read because the yearly tab's content is checked through the screen
        // text.
        String year = AppDriver.screen(calendar);
        assertTrue(year, year.contains("School Foundation Day"));
    }

    @Test
    public void teacherCalendarAndAStudentsOpenOneAfterTheOther() {
        Activity home = AppDriver.home("priya", "teach123");
        Activity lookup = AppDriver.item(home, "Student Detail");
        AppDriver.settle(1000);
        // Searches for the student by name and opens the first result's record.
        AppDriver.type(lookup, R.id.etData, "isha");
        AppDriver.click(lookup, R.id.btnSearch);
        AppDriver.settle(1500);
        AppDriver.rows((RecyclerView) lookup.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.rlMain).performClick();
        Activity record = AppDriver.follow(lookup, 10000);
        AppDriver.settle(1000);
        // Opens the student's calendar from the record's modules, then refreshes it so her events
        // are stored on the phone.
        Activity studentCalendar = TeacherTest.module(record, "Calendar");
        AppDriver.click(studentCalendar, R.id.tv_refresh);
        AppDriver.settle(1500);
        // her month's events, kept on the phone, are not the teacher's own: each calendar opens on its own events
        Activity calendar = AppDriver.item(home, "Calendar");
        AppDriver.settle(2000);
        AppDriver.click(calendar, R.id.tv_refresh);
        AppDriver.settle(1500);
        dayCell(calendar, 5).performClick();
        // Shows the teacher's staff event, not the student's stored ones.
        assertTrue(dialogText(), dialogText().contains("Staff Meeting"));
        AppDriver.dialog().dismiss();
        // Opening the student's calendar again without a refresh must still show her event on the
        // 4th.
        studentCalendar = TeacherTest.module(record, "Calendar");
        dayCell(studentCalendar, 4).performClick();
        assertTrue(dialogText(), dialogText().contains("Event Name: Parent-Teacher Meeting"));
    }

    @Test
    public void studentOpensAlbumAndPictureFullScreen() {
        Activity gallery = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Gallery");
        AppDriver.settle(1500);
        // An exact match: two albums, in this order, each row holding only its name.
        assertEquals("Annual Day|Science Fair", rowsText(gallery, R.id.rv_gallery));

        AppDriver.touch(row(gallery, R.id.rv_gallery, "Annual Day").findViewById(R.id.rl_main));
        // Touching an album opens its pictures in a new activity.
        Activity album = AppDriver.follow(gallery, 5000);
        AppDriver.settle(1000);
        List<View> pictures = rows(album, R.id.rv_gallery);
        // The album being opened holds three pictures.
        assertEquals(3, pictures.size());

        AppDriver.touch(pictures.get(0).findViewById(R.id.rl_main));
        Activity viewer = AppDriver.follow(album, 5000);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        // The viewer pages through the same three pictures as the album.
        assertEquals(3, pager.getAdapter().getCount());
        // each page's spinner goes when its picture is in, the first page's too (the pager makes its neighbour at once)
        AppDriver.settle(2000);
        // Only the pages the pager has created as children are checked.
        for (int i = 0; i < pager.getChildCount(); i++)
            assertEquals(View.GONE, pager.getChildAt(i).findViewById(R.id.progress).getVisibility());
        // swiping on to the third picture lets the pager drop the first page
        pager.setCurrentItem(1);
        // Two steps move past the pager's default offscreen limit of one page, so page 0 can be
        // destroyed.
        pager.setCurrentItem(2);
        AppDriver.settle(500);
        assertEquals(2, pager.getCurrentItem());
        // The third picture's name is on screen.
        assertTrue(AppDriver.screen(viewer), AppDriver.screen(viewer).contains("annual-day-3.png"));
        // The pager's last child is taken as the current third page.
        View page = pager.getChildAt(pager.getChildCount() - 1);
        page.findViewById(R.id.tv_share).performClick();
        // Sharing first saves the picture, hence the long settle.
        AppDriver.settle(3000);
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertNotNull(share);
        // The share is sent as a chooser wrapping an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void alumniSeesAlumniPictures() {
        Activity home = AppDriver.home("neha", "alumni123");
        // For alumni, the Gallery item opens the picture viewer straight away, with no album list.
        Activity viewer = AppDriver.item(home, "Gallery");
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        // Two alumni pictures are expected.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(AppDriver.screen(viewer), AppDriver.screen(viewer).contains("alumni-meet-1.png"));
    }


    @Test
    public void teacherUploadsAlbumThatIsThenListed() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity gallery = AppDriver.item(home, "Gallery");
        AppDriver.settle(1500);
        AppDriver.click(gallery, R.id.upload_img);
        Activity form = AppDriver.follow(gallery, 5000);
        AppDriver.settle(1500);
        // both of her sections
        AppDriver.tick(form.findViewById(R.id.classSectionNameSpinner), 0, 1);
        AppDriver.settle(1000);

        AppDriver.click(form, R.id.tvSpinnerStudentName);
        Activity students = AppDriver.follow(form, 5000);
        AppDriver.settle(500);
        // Select-all picks every student of the chosen sections.
        AppDriver.click(students, R.id.cb_select_all);
        AppDriver.settle(200);
        AppDriver.click(students, R.id.btnDone);
        AppDriver.settle(1000);
        ((UploadImageGalleryActivity) form).onActivityResult(212, shadowOf(students).getResultCode(), shadowOf(students).getResultIntent());
        // The names come back comma-joined with no spaces, across both sections.
        assertEquals("Aarav Mehta,Isha Nair,Rohan Das,Kabir Rao", ((TextView) form.findViewById(R.id.tvSpinnerStudentName)).getText().toString());

        AppDriver.click(form, R.id.btn_nextbtn);
        AppDriver.settle(1000);
        // With no title, the form refuses to go on.
        assertEquals("Please enter a title.", AppDriver.toast());
        // The server's gallery list confirms nothing was uploaded.
        assertFalse(serverGet("mobile/StudentImageGallary").contains("Sports Day"));

        AppDriver.type(form, R.id.et_titleTextstd, "Sports Day");
        AppDriver.click(form, R.id.btn_nextbtn);
        Activity pictures = AppDriver.follow(form, 5000);
        AppDriver.click(pictures, R.id.item_image1);
        // Tapping the first image slot opens a list dialog of picture sources.
        android.widget.ListView options = ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getListView();
        // The first option is picked, and the steps below answer it as the camera.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        // the camera writes its picture where the app asked
        java.lang.reflect.Field path = UploadPictureActivity.class.getDeclaredField("cameraImagePath");
        // The activity keeps the target path in a field that is read through reflection.
        path.setAccessible(true);
        // A small 40x30 bitmap is compressed to JPEG at quality 90 and written to that path.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream((String) path.get(pictures))) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        ((UploadPictureActivity) pictures).onActivityResult(1, Activity.RESULT_OK, null);
        AppDriver.settle(500);
        // Submit uploads the album.
        AppDriver.click(pictures, R.id.submitImage);
        AppDriver.settle(3000);
        // The picture screen finishing shows the upload went through.
        assertTrue(pictures.isFinishing());

        // Reopening Gallery fetches the album list again, so the new album must now be on the
        // server.
        Activity again = AppDriver.item(home, "Gallery");
        AppDriver.settle(1500);
        String albums = rowsText(again, R.id.rv_gallery);
        assertTrue(albums, albums.contains("Sports Day") && albums.contains("Annual Day"));
        AppDriver.touch(row(again, R.id.rv_gallery, "Sports Day").findViewById(R.id.rl_main));
        Activity album = AppDriver.follow(again, 5000);
        AppDriver.settle(1500);
        // The tagged-persons label of the first picture opens a dialog listing who is tagged.
        rows(album, R.id.rv_gallery).get(0).findViewById(R.id.tv_taggedPersons).performClick();
        AppDriver.settle(500);
        String tagged = String.join("|", AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()));
        assertTrue(tagged, tagged.contains("Aarav Mehta") && tagged.contains("Kabir Rao"));
    }

    @Test
    public void studentFiltersDownloadsByDateAndDownloads() {
        Activity downloads = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Downloads");
        AppDriver.settle(1500);
        String list = rowsText(downloads, R.id.recyclerView);
        assertTrue(list, list.contains("Holiday List") && list.contains("Class 5 Reading List"));
        // The other class's download is absent.
        assertFalse(list, list.contains("Class 8 Lab Manual"));

        AppDriver.click(downloads, R.id.tv_calender);
        // Picking the date two days ago filters the list to that date's downloads.
        pickDate(downloads.findViewById(R.id.et_search_download), day(-2));
        list = rowsText(downloads, R.id.recyclerView);
        assertTrue(list, list.contains("Holiday List"));
        assertFalse(list, list.contains("Class 5 Reading List"));

        // Touching the row's main area asks whether to download.
        AppDriver.touch(row(downloads, R.id.recyclerView, "Holiday List").findViewById(R.id.tv_download_main));
        confirmDownload();
        assertEquals("Files downloded successfully", AppDriver.toast());
        assertEquals("application/pdf", opened(downloads).getType());
    }

    @Test
    public void studentOpensSyllabusFile() {
        Activity syllabus = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Syllabus");
        AppDriver.settle(1500);
        String list = rowsText(syllabus, R.id.recyclerView);
        assertTrue(list, list.contains("Mathematics") && list.contains("English"));
        // Syllabi are filtered to the student's subjects.
        assertFalse(list, list.contains("Science"));

        AppDriver.touch(row(syllabus, R.id.recyclerView, "Mathematics").findViewById(R.id.tv_download_main));
        confirmDownload();
        assertEquals("Files downloded successfully", AppDriver.toast());
        assertEquals("application/pdf", opened(syllabus).getType());
    }

    @Test
    public void adminSeesStaffSyllabus() {
        // The admin role sees staff syllabus, which includes subjects a student does not see.
        Activity syllabus = AppDriver.item(AppDriver.home("principal", "admin123"), "Syllabus");
        AppDriver.settle(1500);
        String list = rowsText(syllabus, R.id.recyclerView);
        assertTrue(list, list.contains("Mathematics") && list.contains("Science"));
    }

    @Test
    public void studentSeesWeekTimetable() {
        Activity timetable = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Time Table");
        AppDriver.settle(1000);
        String screen = AppDriver.screen(timetable);
        // The week view shows days, periods and subject with teacher.
        assertTrue(screen, screen.contains("Monday") && screen.contains("Period 1") && screen.contains("Maths - Priya Sharma"));
    }


    /** The timetable chooser of the dashboard: one of its two options. */
    static Activity chooseTimetable(Activity home, int option) {
        // Every dashboard grid item is checked, and the one titled Time Table is clicked, opening
        // the chooser dialog.
        for (View item : AppDriver.gridItems(home))
            if (((TextView) item.findViewById(R.id.title)).getText().toString().equals("Time Table")) item.performClick();
        // The option id picks which timetable screen opens.
        AppDriver.dialog().findViewById(option).performClick();
        Activity timetable = AppDriver.follow(home, 5000);
        AppDriver.settle(1500);
        return timetable;
    }

    @Test
    public void teacherSeesOwnClassAndFilteredClassTimetables() {
        Activity home = AppDriver.home("priya", "teach123");
        Activity mine = chooseTimetable(home, R.id.tvMyClass);
        String screen = AppDriver.screen(mine);
        assertTrue(screen, screen.contains("Class 5 - A Maths") && screen.contains("Class 5 - B English"));
        // Touching the "my class" control on the timetable screen switches it to the class she
        // teaches.
        AppDriver.touch(mine.findViewById(R.id.tvMyClass));
        AppDriver.settle(1500);
        screen = AppDriver.screen(mine);
        // Her class's timetable includes periods taught by other teachers.
        assertTrue(screen, screen.contains("Maths - Priya Sharma") && screen.contains("Hindi - Meena Joshi"));

        Activity classWise = chooseTimetable(home, R.id.tvClassWise);
        // The class-wise view is narrowed to one section through the filter screen.
        Activity filter = filterClass5B(classWise);
        applyFilter(classWise, filter);
        screen = AppDriver.screen(classWise);
        // Only the chosen section's periods are shown.
        assertTrue(screen, screen.contains("Science - Suresh Iyer") && screen.contains("Art - Suresh Iyer"));
    }

    /** The class-wise timetable's filter opened, Class 5 and its section B picked; the filter. */
    private static Activity filterClass5B(Activity classWise) {
        AppDriver.click(classWise, R.id.fab_filter);
        Activity filter = AppDriver.follow(classWise, 5000);
        AppDriver.settle(500);
        // Clicking the class heading opens a section dialog for that class. The substring match
        // picks the first row containing "Class 5".
        row(filter, R.id.recyclerView, "Class 5").findViewById(R.id.tv_heading).performClick();
        AppDriver.settle(500);
        // Inside the section dialog, "B" picks the first row whose texts contain that letter.
        row(AppDriver.dialog().getWindow().getDecorView(), R.id.recyclerView, "B").findViewById(R.id.tv_heading).performClick();
        return filter;
    }

    private static void applyFilter(Activity classWise, Activity filter) {
        // Apply sets the filter's result.
        AppDriver.click(filter, R.id.btnApply);
        ((TeacherTimeTableActivity) classWise).onActivityResult(123, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Gives the timetable time to reload with the new filter.
        AppDriver.settle(1500);
    }

    @Test
    public void teacherFilterBackToAllAfterASectionShowsAllClasses() {
        Activity home = AppDriver.home("priya", "teach123");
        Activity classWise = chooseTimetable(home, R.id.tvClassWise);
        Activity filter = filterClass5B(classWise);
        // the teacher changes her mind and takes all classes again
        row(filter, R.id.recyclerView, "All").findViewById(R.id.tv_heading).performClick();
        applyFilter(classWise, filter);
        String screen = AppDriver.screen(classWise);
        // All classes again, with no section-only periods.
        assertTrue(screen, screen.contains("Class 5 - A Maths") && !screen.contains("Science - Suresh Iyer"));
    }

    @Test
    public void adminSeesClassWiseAndTeacherWiseTimetables() {
        Activity home = AppDriver.home("principal", "admin123");
        Activity classWise = chooseTimetable(home, R.id.tvClassWise);
        String screen = AppDriver.screen(classWise);
        // The class-wise view for the admin covers several classes.
        assertTrue(screen, screen.contains("Maths - Priya Sharma") && screen.contains("Games"));

        Activity teacherWise = chooseTimetable(home, R.id.tvMyClass);
        screen = AppDriver.screen(teacherWise);
        // The teacher-wise option shows teacher-by-class entries.
        assertTrue(screen, screen.contains("Class 5 - A Maths"));
    }

    @Test
    public void staffSeesMealMenuOfTheDayAndAnotherDate() {
        Activity menu = AppDriver.item(AppDriver.home("priya", "teach123"), "Meal Menu");
        AppDriver.settle(1000);
        String list = rowsText(menu, R.id.recyclerView);
        // Today's menu lists the meals with their dishes.
        assertTrue(list, list.contains("Breakfast") && list.contains("Idli and sambar") && list.contains("Lunch"));

        AppDriver.click(menu, R.id.tv_calender);
        // Tomorrow's date is written into the date view. Go then loads that day's menu.
        pickDate(menu.findViewById(R.id.tv_date), day(1));
        AppDriver.settle(200);
        AppDriver.click(menu, R.id.btn_go);
        AppDriver.settle(1000);
        list = rowsText(menu, R.id.recyclerView);
        // Tomorrow's menu replaces today's.
        assertTrue(list, list.contains("Poha") && !list.contains("Idli and sambar"));
    }

    @Test
    public void studentSeesIssuedBooksAndSearchesTheLibrary() {
        Activity library = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Library");
        AppDriver.settle(1000);
        String list = rowsText(library, R.id.rv_library_info);
        // The issued book's due date is shown in the same dd-MM-yyyy form that day() produces.
        assertTrue(list, list.contains("Wings of Fire") && list.contains("Due Date: " + day(1)) && list.contains("The Jungle Book"));

        AppDriver.click(library, R.id.tv_search);
        Activity search = AppDriver.follow(library, 5000);
        // The search runs on the library's catalogue.
        AppDriver.type(search, R.id.et_search, "jungle");
        AppDriver.click(search, R.id.btn_search);
        AppDriver.settle(1000);
        String found = AppDriver.screen(search);
        // Results carry title and author, and only books matching the query.
        assertTrue(found, found.contains("The Jungle Book") && found.contains("Rudyard Kipling") && !found.contains("Wings of Fire"));
    }

    @Test
    public void adminSeesLibrarySummary() {
        Activity library = AppDriver.item(AppDriver.home("principal", "admin123"), "Library");
        AppDriver.settle(1000);
        String list = rowsText(library, R.id.rv_library_info);
        // The admin role sees counts for the whole school instead of a list of issued books.
        assertTrue(list, list.contains("Books issued") && list.contains("42") && list.contains("Books overdue"));
    }
}
