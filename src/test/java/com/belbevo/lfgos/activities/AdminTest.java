/*
 * Robolectric tests that sign in as the principal through AppDriver, open admin dashboard items,
 * and check each screen's text against the test server's data. They then drive taps, spinners,
 * date pickers and dialogs through drill-downs and submissions. Helpers find a fragment's view by
 * class through nested fragment managers, touch list rows by their text and follow the activity
 * that opens, and read back what the server kept with a plain GET. Every test that reads kept data
 * calls AppDriver.freshServer first. Tests that hold a server answer with a latch leave the
 * screen, release the answer, and reset the server at their end.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    /** Lets the last tap's debounce end, so the next test's first tap (ButterKnife's shared switch) goes through. */
    @After
    public void idle() {
        AppDriver.settle(100);
        // Leaving comes after the wait, so the next test starts from the dashboard sign-in that
        // open and AppDriver.home perform.
        AppDriver.leave();
    }

    /**
     * Signs in again on every call and picks the dashboard item by its visible title. The 1500
     * settle gives the screen's first load time to fill its views before the caller reads them.
     */
    private static Activity open(String title) {
        Activity screen = AppDriver.item(AppDriver.home("principal", "admin123"), title);
        AppDriver.settle(1500);
        return screen;
    }

    /** The view of the screen's first fragment of that class. */
    private static View fragment(Activity screen, Class<?> type) {
        // Starts from the activity's top-level support fragments. If nothing matches it throws an
        // AssertionError that names the missing class, instead of returning null.
        View found = fragment(((FragmentActivity) screen).getSupportFragmentManager().getFragments(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    /**
     * A depth-first search in list order: each fragment's child fragments are searched before the
     * next sibling. For example, a table fragment held by a pager inside a parent fragment is
     * found through the parent's child manager.
     */
    private static View fragment(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            // When a fragment is of the type but has no view yet, null comes back here and the
            // loop moves on; that fragment's children are not searched.
            View found = type.isInstance(f) ? f.getView() : fragment(f.getChildFragmentManager().getFragments(), type);
            if (found != null) return found;
        }
        return null;
    }

    private static String dialogText() {
        // The dialog's texts are joined with "|", so an assertion such as a title followed by
        // names checks texts that sit next to each other in the order AppDriver.texts returns
        // them.
        return String.join("|", AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()));
    }

    /** Taps the week-back arrow (a left chevron in the icon font); the dates the screen shows then. */
    private static String weekBack(Activity screen) {
        TextView back = screen.findViewById(R.id.tv_previous);
        // The glyph check makes the test fail if the id ever points at a view other than the back
        // arrow.
        assertEquals("\uf053", back.getText().toString());
        AppDriver.touch(back);
        AppDriver.settle(1500);
        // The date label is read only after the settle, once the screen has reloaded for the
        // earlier week.
        return ((TextView) screen.findViewById(R.id.tv_dateValue)).getText().toString();
    }

    /** Yesterday tapped in the calendar dialog just opened over the field (it writes dd/MM/yyyy there), and confirmed. */
    private static void pickYesterday(View field) {
        // InfoTest.day(-1) gives yesterday in the form the field shows, and InfoTest.pickDate
        // picks it in the open calendar.
        InfoTest.pickDate((TextView) field, InfoTest.day(-1));
        // The dialog's buttonAlert confirms the picked date; the settle lets the screen reload for
        // the new day before the caller reads it.
        AppDriver.touch(AppDriver.dialog().findViewById(R.id.buttonAlert));
        AppDriver.settle(1500);
    }

    @Test
    public void admissionsShowTodaysCountsWeekAndDrillDown() {
        Activity screen = open("Admission");
        // Today's enquiry count of 3 and form sale count of 1 come from the server's seed data for
        // the admissions screen.
        assertEquals("3", ((TextView) screen.findViewById(R.id.tvEnquiryData)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tvFormSaleData)).getText().toString());
        assertTrue(AppDriver.screen(screen).contains("Registrations"));
        // the Table View tab, then the Enquiries row's cell for today
        AppDriver.touch(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1));
        // AppDriver.frames runs the tab switch so the table fragment's rows exist before they are
        // looked up.
        AppDriver.frames(screen, 1000);
        TableLayout table = fragment(screen, com.belbevo.lfgos.fragments.FeeTableViewFragment.class).findViewById(R.id.tlRowName);
        // Both indexes are fixed positions in the table. Row 0 is skipped, so a change to the
        // table's rows or columns moves the cell this reads.
        TextView today = (TextView) ((TableRow) table.getChildAt(1)).getChildAt(6);
        // The cell matches the summary count of 3 read above, so the table and the summary agree
        // for today.
        assertEquals("3", today.getText().toString());
        AppDriver.touch(today);
        AppDriver.settle(1000);
        String dialog = dialogText();
        // Tapping the cell opens a details dialog that lists the two enquirers the server has for
        // today.
        assertTrue(dialog, dialog.contains("Enquiries Details") && dialog.contains("Kabir Singh") && dialog.contains("Isha Nair"));
        AppDriver.dialog().dismiss();
        // One tap back moves the range so that it ends a week before today.
        assertTrue(weekBack(screen).endsWith(" To " + InfoTest.day(-7)));
        android.widget.Spinner classes = screen.findViewById(R.id.spAcademicClass);
        java.util.List<Object> labels = new java.util.ArrayList<>();
        // Collects every spinner entry; each one's toString is its label, so the list prints as
        // the bracketed string compared below.
        for (int i = 0; i < classes.getCount(); i++) labels.add(classes.getItemAtPosition(i));
        assertEquals("[All, Class 5, Class 8]", labels.toString());
        // Picking a class narrows the counts: the enquiry total drops from 3 for all classes to 1
        // for that class.
        AppDriver.choose(classes, "Class 8");
        AppDriver.settle(1500);
        assertEquals("1", ((TextView) screen.findViewById(R.id.tvEnquiryData)).getText().toString());
    }

    @Test
    public void feeCollectionShowsTodayByModeAndTheWeek() {
        Activity screen = open("Fees");
        // Today's collection, one recycler row per payment mode. "Cash|12500" checks that a mode
        // is followed directly by its amount.
        String today = String.join("|", AppDriver.texts(screen.findViewById(R.id.rv_allFeeDetailsRecycler)));
        assertTrue(today, today.contains("Cash|12500") && today.contains("Online|12200"));
        // The week table is a FeeTableViewFragment found anywhere in the screen's fragments, not
        // only on the visible tab.
        String week = String.join("|", AppDriver.texts(fragment(screen, com.belbevo.lfgos.fragments.FeeTableViewFragment.class)));
        assertTrue(week, week.contains("Cheque") && week.contains("15000"));
        // The back arrow shows the seven days from day(-13) through day(-7), the week before the
        // current one.
        assertEquals("From : " + InfoTest.day(-13) + " To " + InfoTest.day(-7), weekBack(screen));
    }

    @Test
    public void studentStrengthClassWiseAndSectionWise() {
        Activity screen = open("Student Info");
        String classes = AppDriver.screen(screen);
        // "|58|" needs separators on both sides, so it cannot match inside 158 or 580. Section
        // labels must be absent before tvSections is tapped.
        assertTrue(classes, classes.contains("Total Students: 130") && classes.contains("Class 8") && classes.contains("|58|") && !classes.contains("Class 5 - A"));
        AppDriver.touch(screen.findViewById(R.id.tvSections));
        AppDriver.settle(1000);
        String sections = AppDriver.screen(screen);
        // After the tap the same screen lists sections, such as the B section of Class 5 with its
        // count of 37.
        assertTrue(sections, sections.contains("Class 5 - B") && sections.contains("|37|"));
    }

    /** The view itself, else the first view inside it, that reacts to a tap. */
    private static View clickable(View view) {
        // Returns the view itself first, then the first clickable view found depth-first among its
        // children; null when nothing in the subtree has a click listener.
        if (view.hasOnClickListeners()) return view;
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the list row showing that text; the screen it opens. */
    private static Activity tapRow(Activity screen, int listId, String text) {
        return tapRow(screen, (android.support.v7.widget.RecyclerView) screen.findViewById(listId), text);
    }

    private static Activity tapRow(Activity screen, android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                clickable(list.getChildAt(i)).performClick();
                Activity next = AppDriver.follow(screen, 10000);
                AppDriver.settle(1000);
                return next;
            }
        }
        throw new AssertionError(text + " not in " + AppDriver.screen(screen));
    }

    @Test
    public void attendanceDrillDownFromSchoolToStudent() {
        Activity school = open("Student Attendance");
        String counts = AppDriver.screen(school);
        // "Present|4" relies on the label and its count being consecutive texts on the screen.
        assertTrue(counts, counts.contains("Present|4") && counts.contains("Absent|2"));
        // The Robolectric shadow fires the calendar menu item as if it were chosen from the
        // options menu.
        org.robolectric.Shadows.shadowOf(school).clickMenuItem(R.id.menu_calendar);
        pickYesterday(school.findViewById(R.id.tv_date_val));
        counts = AppDriver.screen(school);
        // Yesterday's counts differ from today's (3 and 1 against 4 and 2), which shows the screen
        // reloaded for the picked date.
        assertTrue(counts, counts.contains("Present|3") && counts.contains("Absent|1"));
        // The row is matched by an element of AppDriver.texts equal to "Present", so the word must
        // be a whole text on that row.
        Activity classes = touchRow(school, R.id.recyclerView, "Present");
        assertTrue(AppDriver.screen(classes), AppDriver.screen(classes).contains("Class 5|2"));
        Activity sections = touchRow(classes, R.id.recyclerView, "Class 5");
        assertTrue(AppDriver.screen(sections), AppDriver.screen(sections).contains("A|2") && AppDriver.screen(sections).contains("B|0"));
        // Because row matching compares whole texts, "A" matches the section row labelled exactly
        // A, not a student whose name starts with A.
        Activity students = touchRow(sections, R.id.recyclerView, "A");
        String list = AppDriver.screen(students);
        // The listed names must include students of section A and exclude a student from
        // elsewhere.
        assertTrue(list, list.contains("Aarav Mehta") && list.contains("Rohan Das") && !list.contains("Diya Rao"));
        Activity student = touchRow(students, R.id.recyclerView, "Rohan Das");
        // Checking the activity's class shows the last row opened the student's details and not
        // another list.
        assertTrue(student instanceof StudentDetailsActivity);
        assertTrue(AppDriver.screen(student), AppDriver.screen(student).contains("Rohan Das") && AppDriver.screen(student).contains("Mrs. Rina Das"));
    }

    @Test
    public void attendanceSectionWithNobodyOpensNoList() {
        Activity school = open("Student Attendance");
        org.robolectric.Shadows.shadowOf(school).clickMenuItem(R.id.menu_calendar);
        pickYesterday(school.findViewById(R.id.tv_date_val));
        // Drills down school, then Present, then Class 5 in one expression; each touchRow returns
        // the screen opened by the previous tap.
        Activity sections = touchRow(touchRow(school, R.id.recyclerView, "Present"), R.id.recyclerView, "Class 5");
        assertTrue(AppDriver.screen(sections), AppDriver.screen(sections).contains("B|0"));
        android.support.v7.widget.RecyclerView list = sections.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row with a text equal to "B" is touched; here that is the section whose count
            // is 0.
            if (AppDriver.texts(list.getChildAt(i)).contains("B")) AppDriver.touch(list.getChildAt(i));
        }
        AppDriver.settle(500);
        // The app answers an empty section with a toast that names the section.
        assertEquals("No data found B", AppDriver.toast());
        // peekNextStartedActivity returns null when nothing was started, so no student list
        // opened.
        assertEquals(null, org.robolectric.Shadows.shadowOf(sections).peekNextStartedActivity());
    }

    @Test
    public void attendanceOverviewStudentsStaffAndDepartments() {
        Activity screen = open("Attendance");
        String table = String.join("|", AppDriver.texts(fragment(screen, com.belbevo.lfgos.fragments.AttendanceTableViewFragment.class)));
        // The table joins department headers and staff rows, so a name followed by "Teaching"
        // checks that member's department cell.
        assertTrue(table, table.contains("Students|Teaching|Administration") && table.contains("Neeta Verma|Teaching") && table.contains("Sunil Gupta"));
        View department = fragment(screen, com.belbevo.lfgos.fragments.AttendanceDepartmentWiseFragment.class);
        String staff = String.join("|", AppDriver.texts(department));
        assertTrue(staff, staff.contains("Priya Sharma|In Time: 08:02 AM") && staff.contains("Neeta Verma"));
        // The recycler is taken from the department fragment's view before the pager is switched,
        // and the same reference is touched afterwards.
        android.support.v7.widget.RecyclerView rows = department.findViewById(R.id.recyclerView);
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The row at index 1 is touched after the pager has moved to page 1 without animation.
        AppDriver.touch(rows.getChildAt(1));
        AppDriver.settle(500);
        // The leave dialog shows the employee's name and leave type as labelled texts.
        assertTrue(dialogText(), dialogText().contains("Employee Name: Neeta Verma") && dialogText().contains("Leave Type: Casual Leave"));
        View overview = fragment(screen, com.belbevo.lfgos.fragments.AttendanceFragment.class);
        // The overview fragment's calendar and Go button are clicked directly with performClick,
        // not with a touch.
        overview.findViewById(R.id.tv_calender).performClick();
        pickYesterday(overview.findViewById(R.id.tv_date));
        overview.findViewById(R.id.btn_go).performClick();
        AppDriver.settle(1500);
        // The table fragment is read again after Go, so it reflects the picked day.
        table = String.join("|", AppDriver.texts(fragment(screen, com.belbevo.lfgos.fragments.AttendanceTableViewFragment.class)));
        // Yesterday's data must show a different staff member and must not show the earlier one.
        assertTrue(table, table.contains("Priya Sharma|Teaching") && !table.contains("Neeta Verma"));
        // a day the server has no attendance for: the departments of the day shown before go
        overview.findViewById(R.id.tv_calender).performClick();
        // This path uses pickDate and buttonAlert without pickYesterday's settle, since Go is
        // pressed right after the date is confirmed.
        InfoTest.pickDate((TextView) overview.findViewById(R.id.tv_date), InfoTest.day(-3));
        AppDriver.touch(AppDriver.dialog().findViewById(R.id.buttonAlert));
        overview.findViewById(R.id.btn_go).performClick();
        AppDriver.settle(1500);
        table = String.join("|", AppDriver.texts(fragment(screen, com.belbevo.lfgos.fragments.AttendanceTableViewFragment.class)));
        // With no attendance for that day, both the department labels and the earlier rows must be
        // gone and "No Data" shown.
        assertTrue(table, !table.contains("Teaching") && table.contains("No Data"));
        // a day asked for whose answer fails only after the admin has left the screen is let go quietly
        java.util.concurrent.CountDownLatch go = AppDriver.held("GET /mobapps/management/attendanceservice", "not json");
        overview.findViewById(R.id.btn_go).performClick();
        // The screen is left while the request is still held, so the answer arrives after the
        // fragment has gone.
        AppDriver.leave();
        // Releasing only after leaving fixes the order: request, leave, answer.
        go.countDown();
        // No assertion follows; the check is that settling with the late, unparsable answer does
        // not throw out of the test.
        AppDriver.settle(1500);
        // Each test that held an answer ends with a fresh server, so later tests do not meet the
        // held state.
        AppDriver.freshServer();
    }

    @Test
    public void staffDirectoryByDepartmentToProfile() {
        Activity form = open("Staff Detail");
        ((android.widget.Spinner) form.findViewById(R.id.spSelect)).setSelection(1);
        // The department at spinner position 1 is chosen before searching; the settle lets the
        // selection callback run.
        AppDriver.settle(500);
        AppDriver.click(form, R.id.btnSearch);
        Activity list = AppDriver.follow(form, 10000);
        AppDriver.settle(1500);
        String staff = AppDriver.screen(list);
        // The search must list the chosen department's members and leave out a member of another
        // department.
        assertTrue(staff, staff.contains("Priya Sharma") && staff.contains("Neeta Verma") && !staff.contains("Kiran Shah"));
        Activity profile = touchRow(list, R.id.recyclerView, "Priya Sharma");
        String shown = AppDriver.screen(profile);
        // The profile shows the member's subject and phone number.
        assertTrue(shown, shown.contains("Mathematics") && shown.contains("9876511111"));
    }

    /** Touches the list row showing that text as a finger does (a row with no size gets none); the screen it opens. */
    private static Activity touchRow(Activity screen, int listId, String text) {
        // Finds the RecyclerView by id and hands it to the overload below.
        return touchRow(screen, (android.support.v7.widget.RecyclerView) screen.findViewById(listId), text);
    }

    /**
     * Only attached children are searched, so a row scrolled out of the laid-out range is not
     * found. The first row, in child order, with a text equal to the given one wins.
     */
    private static Activity touchRow(Activity screen, android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                // The row is touched as a finger would touch it. The AssertionError below lists
                // the whole screen's text when no row matches.
                AppDriver.touch(list.getChildAt(i));
                // AppDriver.follow returns the activity the tap opened from this screen.
                Activity next = AppDriver.follow(screen, 10000);
                AppDriver.settle(1000);
                return next;
            }
        }
        throw new AssertionError(text + " not in " + AppDriver.screen(screen));
    }

    @Test
    public void staffLeaveRecordsFilteredByStatusToDetails() {
        Activity screen = open("Admin Leaves");
        String all = AppDriver.screen(screen);
        assertTrue(all, all.contains("Neeta Verma") && all.contains("Sunil Gupta"));
        ((android.widget.Spinner) screen.findViewById(R.id.sp_status)).setSelection(2);
        // Status position 2 is selected; the settle lets the list filter before it is read.
        AppDriver.settle(500);
        String approved = AppDriver.screen(screen);
        // The filter keeps the member whose leave has that status and drops the other.
        assertTrue(approved, approved.contains("Sunil Gupta") && !approved.contains("Neeta Verma"));
        Activity details = touchRow(screen, R.id.recyclerView, "Sunil Gupta");
        // The row opens TeacherLeaveDetails, which shows the reason and the approving name.
        assertTrue(details instanceof TeacherLeaveDetails);
        String shown = AppDriver.screen(details);
        assertTrue(shown, shown.contains("Fever") && shown.contains("Dr. Anil Kumar"));
    }

    @Test
    public void staffLeaveRecordsOfAStatusNoneHasSayNoData() {
        Activity screen = open("Admin Leaves");
        ((android.widget.Spinner) screen.findViewById(R.id.sp_status)).setSelection(4);   // Pending: no record has it
        AppDriver.settle(500);
        // When no record has the status, the no-data text is shown and the list is set to GONE
        // rather than left empty.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_noData).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void loginStatisticsForTheWeek() {
        Activity screen = open("Login Info");
        String table = String.join("|", AppDriver.texts(fragment(screen, com.belbevo.lfgos.fragments.LoginInfoTableViewFragment.class)));
        // The totals add up per row: 12 + 4 = 16 and 85 + 28 = 113. "12|4|16" therefore checks the
        // two platform columns followed by their Total.
        assertTrue(table, table.contains("Staff logins") && table.contains("Android|iOS|Total") && table.contains("12|4|16") && table.contains("85|28|113"));
        // Back one week, as in the fee test: day(-13) through day(-7).
        assertEquals("From : " + InfoTest.day(-13) + " To " + InfoTest.day(-7), weekBack(screen));
    }

    @Test
    public void schoolMailboxInboxOutboxToMessage() throws Exception {
        // The test replies to a mail and checks the outbox, so it starts from the server's initial
        // data.
        AppDriver.freshServer();
        // The dashboard activity is kept so School Mails can be opened from it a second time at
        // the end.
        Activity home = AppDriver.home("principal", "admin123");
        Activity screen = AppDriver.item(home, "School Mails");
        AppDriver.settle(1500);
        View inbox = fragment(screen, com.belbevo.lfgos.fragments.SchoolInboxFragment.class);
        String outbox = String.join("|", AppDriver.texts(fragment(screen, com.belbevo.lfgos.fragments.SchoolOutboxFragment.class)));
        // Outbox rows show recipient, initial and subject next to each other, as in "All
        // Staff|A|Annual Day rehearsal".
        assertTrue(outbox, outbox.contains("All Staff|A|Annual Day rehearsal") && outbox.contains("Fee reminder"));
        String mails = String.join("|", AppDriver.texts(inbox));
        assertTrue(mails, mails.contains("Bus timing change") && mails.contains("Library books"));
        android.support.v7.widget.RecyclerView list = inbox.findViewById(R.id.recyclerView);
        // The first inbox row is opened through its clickable view, not with a touch.
        clickable(list.getChildAt(0)).performClick();
        Activity message = AppDriver.follow(screen, 10000);
        AppDriver.settle(500);
        String shown = AppDriver.screen(message);
        // The message shows its body and a Reply control and has no attachment.
        assertTrue(shown, shown.contains("Please move the evening bus on route 3 to 3:45 PM.") && shown.contains("Reply") && !shown.contains("Attachment"));
        // the reply: the mail is marked replied, and the outbox has the reply to its sender
        AppDriver.type(message, R.id.et_messageBox, "The bus will leave at 3:45 PM from Monday.");
        // The send button sends the text typed into the message box as a reply to this mail.
        AppDriver.click(message, R.id.btn_sendAlumni);
        AppDriver.settle(1500);
        // The success toast is compared with the string resource, not with a literal.
        assertEquals(message.getString(R.string.message_send_successfully), AppDriver.toast());
        // the mailbox left open, its lists pulled down, reads them from the server again
        AppDriver.pull(fragment(screen, com.belbevo.lfgos.fragments.SchoolOutboxFragment.class).findViewById(R.id.srl_swipeToRefresh));
        // Both lists are refreshed with a pull gesture on their swipe layouts while the mailbox
        // stays open.
        AppDriver.pull(inbox.findViewById(R.id.srl_swipeToRefresh));
        AppDriver.settle(1500);
        // The same list reference now shows the replied mark on the first mail, so the refresh
        // reused the existing recycler.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_reply).getVisibility());
        View pulled = fragment(screen, com.belbevo.lfgos.fragments.SchoolOutboxFragment.class);
        // AppDriver.rows is called on the outbox list before its texts are read; its return value
        // is not kept.
        AppDriver.rows((android.support.v7.widget.RecyclerView) pulled.findViewById(R.id.recyclerView));
        // The reply appears in the outbox addressed to the mail's sender, with that sender's
        // initial and the mail's subject.
        assertTrue(String.join("|", AppDriver.texts(pulled)), String.join("|", AppDriver.texts(pulled)).contains("Vikram Rao|V|Bus timing change"));
        // A new mailbox activity, opened from the same dashboard, must show the same state after a
        // fresh load from the server.
        Activity again = AppDriver.item(home, "School Mails");
        AppDriver.settle(1500);
        View replied = ((android.support.v7.widget.RecyclerView) fragment(again, com.belbevo.lfgos.fragments.SchoolInboxFragment.class).findViewById(R.id.recyclerView)).getChildAt(0);
        // The replied mark on the first inbox mail persists across screens.
        assertEquals(View.VISIBLE, replied.findViewById(R.id.tv_reply).getVisibility());
        View sentBox = fragment(again, com.belbevo.lfgos.fragments.SchoolOutboxFragment.class);
        AppDriver.rows((android.support.v7.widget.RecyclerView) sentBox.findViewById(R.id.recyclerView));
        outbox = String.join("|", AppDriver.texts(sentBox));
        assertTrue(outbox, outbox.contains("Vikram Rao|V|Bus timing change"));
    }

    @Test
    public void homeworkMonitorByClassToDetails() {
        Activity screen = open("Homework");
        ((android.widget.Spinner) screen.findViewById(R.id.spn_class)).setSelection(1);
        // Class position 1 is selected before Go; the settle lets the spinner callback run.
        AppDriver.settle(300);
        AppDriver.click(screen, R.id.btn_go);
        AppDriver.settle(1000);
        String list = AppDriver.screen(screen);
        // Today's list for that class has a Mathematics entry and no Science entry.
        assertTrue(list, list.contains("Class 5-A|Mathematics") && !list.contains("Science"));
        // Each row whose texts include "Mathematics" has its ll_main touched; the loop does not
        // stop at the first match.
        for (View row : AppDriver.rows((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.recyclerView)))
            if (AppDriver.texts(row).contains("Mathematics")) AppDriver.touch(row.findViewById(R.id.ll_main));
        Activity details = AppDriver.follow(screen, 10000);
        AppDriver.settle(1000);
        // The details screen shows the homework's full text.
        assertTrue(AppDriver.screen(details).contains("Solve exercise 4.2, questions 1 to 10."));
        // The calendar and Go are clicked on the list screen, not on the details screen opened
        // above.
        AppDriver.click(screen, R.id.tv_calender);
        pickYesterday(screen.findViewById(R.id.tv_date));
        AppDriver.click(screen, R.id.btn_go);
        AppDriver.settle(1000);
        list = AppDriver.screen(screen);
        // Yesterday's homework for the class is English; today's Mathematics entry is gone.
        assertTrue(list, list.contains("Class 5-A|English") && !list.contains("Mathematics"));
    }

    @Test
    public void visitorLogToDetailsAndCall() {
        Activity screen = open("Visitors");
        String others = String.join("|", AppDriver.texts(fragment(screen, com.belbevo.lfgos.fragments.OthersVisitorsFragment.class)));
        // The others tab lists non-parent visitors only; a parent visitor must not appear there.
        assertTrue(others, others.contains("Suresh Kulkarni") && !others.contains("Rajesh Mehta"));
        View parents = fragment(screen, com.belbevo.lfgos.fragments.ParentVisitorsFragment.class);
        assertTrue(String.join("|", AppDriver.texts(parents)), String.join("|", AppDriver.texts(parents)).contains("Visitor : Meera Rao"));
        // The RecyclerView overload is used because the list sits inside the parents fragment, not
        // directly on the activity.
        Activity details = touchRow(screen, (android.support.v7.widget.RecyclerView) parents.findViewById(R.id.recyclerView), "Visitor : Rajesh Mehta");
        String shown = AppDriver.screen(details);
        // The details show the student linked to the parent and the purpose of the visit.
        assertTrue(shown, shown.contains("Aarav Mehta") && shown.contains("Progress discussion"));
        AppDriver.click(details, R.id.tvMobileNoData);
        // Tapping the mobile number starts an activity; the shadow returns its intent without
        // running it.
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        // The number is sent as a tel: URI with ACTION_DIAL, so the dialer opens without placing a
        // call.
        assertEquals("tel:9876500001", dial.getDataString());
    }

    @Test
    public void visitorLogShownAgainAfterTheScreenTurns() {
        Activity screen = open("Visitors");
        // A second AdminVisitorActivity is built from the same intent and driven through setup,
        // which creates, starts and resumes it.
        org.robolectric.android.controller.ActivityController<AdminVisitorActivity> turned =
                org.robolectric.Robolectric.buildActivity(AdminVisitorActivity.class, screen.getIntent()).setup();
        try {
            AppDriver.settle(1500);
            // recreate destroys the activity and creates it again, as a screen rotation does.
            turned.recreate();
            AppDriver.settle(1500);
            // turned.get() returns the new instance, so the fragment searched belongs to the
            // recreated activity.
            String parents = String.join("|", AppDriver.texts(fragment(turned.get(), com.belbevo.lfgos.fragments.ParentVisitorsFragment.class)));
            assertTrue(parents, parents.contains("Visitor : Meera Rao"));
        } finally {
            // finally makes sure the extra activity is paused, stopped and destroyed even when the
            // assertion fails.
            turned.pause().stop().destroy();
        }
    }

    @Test
    public void inspectionsByDateAndByStaffMember() {
        Activity screen = open("Inspection");
        String today = AppDriver.screen(screen);
        // Today's list shows one observer's entry and not the other staff member's class
        // observation.
        assertTrue(today, today.contains("Neeta Verma") && !today.contains("Class 5 - B, Science"));
        AppDriver.click(screen, R.id.btn_search);
        Activity search = AppDriver.follow(screen, 10000);
        AppDriver.settle(1000);
        // Suggestions are driven directly through the adapter and the click listener rather than
        // by typing.
        android.widget.AutoCompleteTextView staff = search.findViewById(R.id.act_searchEmp);
        // A throwaway ListView exists only to carry the adapter as the parent argument the
        // listener receives.
        android.widget.ListView suggestions = new android.widget.ListView(search);
        suggestions.setAdapter(staff.getAdapter());
        // The loop walks the adapter's items until one has the wanted staff name; its index is
        // used as both position and id.
        int priya = 0;
        while (!((com.belbevo.lfgos.domains.StaffInfoBean.StaffInfoBeanData) staff.getAdapter().getItem(priya)).getName().equals("Priya Sharma")) priya++;
        // The listener is called with a null row view and the found position for both position and
        // id.
        staff.getOnItemClickListener().onItemClick(suggestions, null, priya, priya);
        AppDriver.settle(1000);
        String observations = AppDriver.screen(search);
        // After picking the staff member, only that member's observations are listed.
        assertTrue(observations, observations.contains("Class 5 - B, Science") && !observations.contains("Neeta Verma"));
    }

    /** What the school server keeps under that path (a GET of its list). */
    private static String kept(String path) throws Exception {
        // The path's leading slash is dropped because it is appended to the server's URL; for
        // example "/mobile/X" becomes "mobile/X". try-with-resources closes the stream.
        try (java.io.InputStream in = new java.net.URL(AppDriver.server().getUrl() + path.substring(1)).openStream()) {
            // readAllBytes reads the whole body, which is decoded as UTF-8.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The SMS portal's chooser from the dashboard, then its button: the SendSmsActivity it opens. */
    private static Activity smsPortal(Activity home, int button) {
        // Every grid item titled "Send Sms" is clicked; there is no break after the first.
        for (View item : AppDriver.gridItems(home))
            if (((TextView) item.findViewById(R.id.title)).getText().toString().equals("Send Sms")) item.performClick();
        AppDriver.settle(300);
        // The chooser dialog's button, for students or staff, opens the SMS screen.
        AppDriver.dialog().findViewById(button).performClick();
        Activity sms = AppDriver.follow(home, 10000);
        AppDriver.settle(1000);
        return sms;
    }

    private static void yes() {
        // Clicks Yes on the dialog shown last, then settles so the send can finish before the
        // toast or server data is read.
        AppDriver.dialog().findViewById(R.id.btn_yes).performClick();
        AppDriver.settle(1000);
    }

    @Test
    public void smsPortalClassSmsIsKeptAndEmptyMessageRefused() throws Exception {
        AppDriver.freshServer();
        Activity home = AppDriver.home("principal", "admin123");
        Activity sms = smsPortal(home, R.id.btn_stuSms);
        // The NewSmsFragment view is taken before the pager switches to page 1.
        View newSms = fragment(sms, com.belbevo.lfgos.fragments.NewSmsFragment.class);
        ((android.support.v4.view.ViewPager) sms.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        AppDriver.touch(newSms.findViewById(R.id.btn_saveNext));
        // Save with an empty message is refused with the type_message toast, read before any
        // settle.
        assertEquals(sms.getString(R.string.type_message), AppDriver.toast());
        AppDriver.settle(300);
        ((android.widget.EditText) newSms.findViewById(R.id.et_typeSms)).setText("PTM on Saturday at 10 AM");
        AppDriver.touch(newSms.findViewById(R.id.btn_saveNext));
        AppDriver.settle(1000);
        // Ticks the first class in the multi-select spinner after the message has been saved.
        AppDriver.tick(newSms.findViewById(R.id.multiSpinnerClass), 0);
        AppDriver.settle(300);
        AppDriver.touch(newSms.findViewById(R.id.btn_sendSms));
        // Confirms the send dialog.
        yes();
        assertEquals(sms.getString(R.string.sent_sms), AppDriver.toast());
        String sent = kept("/mobapps/management/AdminSMSService");
        // The kept request must carry the message text and "classid":"5", written with no spaces.
        assertTrue(sent, sent.contains("PTM on Saturday at 10 AM") && sent.contains("\"classid\":\"5\""));
        // a Class 5 student (after the admin signs out) has it in the SMS history
        sms.finish();
        Activity inbox = AppDriver.item(TeacherTest.signInAs(home, "aarav", "aarav123"), "Communicate");
        AppDriver.settle(1000);
        // The floating button opens the SMS history from the student's Communicate screen.
        inbox.findViewById(R.id.fab_sms_history).performClick();
        Activity history = AppDriver.follow(inbox, 10000);
        AppDriver.settle(1500);
        // Each history row's texts become a list; the list of lists is printed as one string, so
        // contains here is a substring search.
        String shown = AppDriver.rows((ViewGroup) history.findViewById(R.id.recyclerView)).stream().map(AppDriver::texts).collect(java.util.stream.Collectors.toList()).toString();
        assertTrue(shown, shown.contains("PTM on Saturday at 10 AM"));
    }

    /** The item the server keeps under the path, with the picture the form showed. */
    private static void keptWith(String path, String title, String picture) throws Exception {
        // Checks one request kept under the path for both the title and the exact JSON pair
        // "filename":"<picture>".
        String kept = kept(path);
        assertTrue(kept, kept.contains(title) && kept.contains("\"filename\":\"" + picture + "\""));
    }

    /** Manage Website's chooser opened by its tag on the dashboard, then its entry: the form it opens, filled with a
     *  picture of the gallery and submitted; the picture's name the form shows. */
    private static String publish(Activity home, int entry, int titleField, String title) {
        // Manage Website is opened through DashboardFragment.openDashboardItem with its tag,
        // because the grid does not show it as a tile.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
            if (f instanceof com.belbevo.lfgos.fragments.DashboardFragment)
                ((com.belbevo.lfgos.fragments.DashboardFragment) f).openDashboardItem("admin_manage_website", "Manage Website");
        AppDriver.settle(300);
        // The entry id picks news, circular, achievement or image from the chooser dialog.
        AppDriver.dialog().findViewById(entry).performClick();
        Activity form = AppDriver.follow(home, 10000);
        AppDriver.type(form, titleField, title);
        AppDriver.type(form, R.id.etDescription, title + " for the website");
        // Only some forms have a sequence field, so it is filled only when the form has one.
        if (form.findViewById(R.id.etSequence) != null) AppDriver.type(form, R.id.etSequence, "1");
        // A 40 by 30 bitmap is inserted into the media store under the title; the returned URI
        // string stands for the picked picture.
        String picture = android.provider.MediaStore.Images.Media.insertImage(form.getContentResolver(),
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888), title, null);
        // Camera and storage permissions are granted before the attachment is tapped, so the app
        // can go straight to its chooser.
        TeacherTest.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Option 1 of the attachment dialog is then clicked, and the media-store URI is handed
        // back as the result of the activity the form started.
        AppDriver.touch(form.findViewById(R.id.tvAttachment));
        ((android.app.AlertDialog) AppDriver.dialog()).getListView().performItemClick(null, 1, 1);
        org.robolectric.Shadows.shadowOf(form).receiveResult(org.robolectric.Shadows.shadowOf(form).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.parse(picture)));
        AppDriver.settle(500);
        String shown = ((TextView) form.findViewById(R.id.tvAttachment)).getText().toString();
        // The form shows the picture's name once it has read the result; the name must end in
        // .jpg.
        assertTrue(shown, shown.endsWith(".jpg"));
        // After submit, the positive button of the confirmation dialog sends the form.
        AppDriver.click(form, R.id.btnSubmit);
        AppDriver.settle(300);
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(1500);
        // The shown name is returned so keptWith can match it against the kept "filename".
        return shown;
    }

    @Test
    public void manageWebsiteNewsCircularAchievementAndImageAreKept() throws Exception {
        AppDriver.freshServer();
        Activity home = AppDriver.home("principal", "admin123");
        // The negative check proves the tile is absent, which is why publish opens the item by
        // tag.
        assertTrue(!AppDriver.grid(home).contains(home.getString(R.string.manage_website)));
        // Each publish call is checked against its own endpoint with the picture name that form
        // showed.
        keptWith("/mobile/UpdateSchoolNews", "Sports Day", publish(home, R.id.tvNews, R.id.etSubject, "Sports Day"));
        // Only the news form's success toast is checked, against its string resource.
        assertEquals(home.getString(R.string.news_created_successfully), AppDriver.toast());
        keptWith("/mobile/UpdateSchoolCircular", "Winter uniform", publish(home, R.id.tvCircular, R.id.etSubject, "Winter uniform"));
        keptWith("/mobile/UpdateSchoolImageAchievement", "State chess champions", publish(home, R.id.tvAchievement, R.id.etTitle, "State chess champions"));
        keptWith("/mobile/UpdateSchoolImageGallary", "Annual Day photos", publish(home, R.id.tvImage, R.id.etTitle, "Annual Day photos"));
        // with no connection nothing is sent, and the progress shown on Yes closes again
        AppDriver.offline();
        // Published while offline; the toast and dialog checks below show nothing was sent and the
        // progress closed again.
        publish(home, R.id.tvNews, R.id.etSubject, "Library hours");
        assertEquals(home.getString(R.string.noInternet), AppDriver.toast());
        assertTrue(!AppDriver.dialog().isShowing());
        // The achievement form is also tried offline, as a second form that must close its
        // progress the same way.
        publish(home, R.id.tvAchievement, R.id.etTitle, "Science fair winners");
        assertEquals(home.getString(R.string.noInternet), AppDriver.toast());
        assertTrue(!AppDriver.dialog().isShowing());
        // wifi restores the connection that offline turned off, for the tests that follow.
        AppDriver.wifi();
    }

    @Test
    public void studentDocumentMarkedSubmittedWithUploadIsKept() throws Exception {
        // The test uploads a document and reads it back, so it starts from the server's initial
        // data.
        AppDriver.freshServer();
        Activity search = open("Student Document Update");
        AppDriver.type(search, R.id.etData, "Aarav");
        AppDriver.click(search, R.id.btnSearch);
        AppDriver.settle(1000);
        // The search results list the student, whose row opens the document list.
        Activity documents = touchRow(search, R.id.recyclerView, "Aarav Mehta");
        String list = AppDriver.screen(documents);
        assertTrue(list, list.contains("Birth Certificate") && list.contains("Transfer Certificate"));
        // Permissions are granted on the application so the attachment chooser can open without a
        // prompt.
        org.robolectric.Shadows.shadowOf(documents.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.support.v7.widget.RecyclerView rows = documents.findViewById(R.id.recyclerView);
        // Row index 1 is opened through its clickable view, and option 1 of the dialog is picked
        // below.
        clickable(rows.getChildAt(1)).performClick();
        AppDriver.settle(300);
        android.widget.ListView options = ((android.app.AlertDialog) AppDriver.dialog()).getListView();
        options.performItemClick(null, 1, 1);
        AppDriver.settle(300);
        // the gallery hands back a picture the device holds
        java.io.File picture = new java.io.File(documents.getCacheDir(), "transfer_certificate.png");
        // The decoded bytes are written to the file, which the upload later sends under its name.
        java.nio.file.Files.write(picture.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        // A content URI is resolved by the shadow content resolver below, not by a real provider.
        android.net.Uri uri = android.net.Uri.parse("content://com.android.gallery3d.provider/picasa/item/77");
        // Any query on that URI returns this cursor: every column index is 0, moveToFirst
        // succeeds, and getString gives the file's path.
        org.robolectric.Shadows.shadowOf(documents.getContentResolver()).setCursor(uri, new org.robolectric.fakes.BaseCursor() {
            @Override public int getColumnIndexOrThrow(String column) { return 0; }
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return picture.getAbsolutePath(); }
        });
        // The intent the screen started for a result is needed so the result can be delivered
        // against it.
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(documents).getNextStartedActivityForResult().intent;
        // RESULT_OK with the URI as data triggers the app's upload.
        org.robolectric.Shadows.shadowOf(documents).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(uri));
        AppDriver.settle(1500);
        assertEquals("Document saved successfully.", AppDriver.toast());
        String uploads = kept("/mobile/CreateStudentRegistrationDocument");
        // The kept upload carries "document_id":"2" and the file's name.
        assertTrue(uploads, uploads.contains("\"document_id\":\"2\"") && uploads.contains("transfer_certificate.png"));
        // The row shows who updated it, the document name and today's date in dd-MM-yyyy, all as
        // consecutive texts.
        assertTrue(AppDriver.screen(documents).contains("Updated By: Dr. Anil Kumar|Transfer Certificate|Updated On: " + java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
    }

    /** Hostel management from the dashboard: the first hostel, the floors at those positions, the first frequency, today; the attendance screen. */
    private static Activity hostelAttendance(Activity home, int... floors) {
        // The floor positions are ticked in the floor spinner; for example, (0, 1) picks the first
        // two floors.
        Activity form = AppDriver.item(home, "Hostel management");
        AppDriver.settle(1000);
        AppDriver.tick(form.findViewById(R.id.multiSpinnerFloor), floors);
        AppDriver.settle(300);
        // Submitting the form opens the attendance screen, which is followed and settled.
        AppDriver.click(form, R.id.btn_submit);
        Activity attendance = AppDriver.follow(form, 10000);
        AppDriver.settle(1500);
        return attendance;
    }

    @Test
    public void hostelAttendanceMarkedSubmittedAndViewed() throws Exception {
        AppDriver.freshServer();
        Activity home = AppDriver.home("principal", "admin123");
        // Both floors 0 and 1 are loaded, so the list holds students of both.
        Activity attendance = hostelAttendance(home, 0, 1);
        View create = fragment(attendance, com.belbevo.lfgos.fragments.CreateHostelAttendanceFragment.class);
        android.support.v7.widget.RecyclerView students = create.findViewById(R.id.recyclerView);
        String marked = String.join("|", AppDriver.texts(students));
        // "G-01|Aarav Mehta|Present" checks room, name and default status side by side; "P: 4" is
        // the present total.
        assertTrue(marked, marked.contains("G-01|Aarav Mehta|Present") && AppDriver.screen(attendance).contains("P: 4"));
        // The status text of the matching student's row is clicked to open the status picker
        // dialog.
        for (int i = 0; i < students.getChildCount(); i++)
            if (AppDriver.texts(students.getChildAt(i)).contains("Aarav Mehta")) students.getChildAt(i).findViewById(R.id.tvStatus).performClick();
        AppDriver.settle(300);
        // In the dialog's status list, each entry whose texts include "Absent" is clicked.
        android.support.v7.widget.RecyclerView statuses = AppDriver.dialog().findViewById(R.id.statusRecyclerView);
        for (int i = 0; i < statuses.getChildCount(); i++)
            if (AppDriver.texts(statuses.getChildAt(i)).contains("Absent")) clickable(statuses.getChildAt(i)).performClick();
        AppDriver.settle(300);
        // with no connection nothing is sent, and the progress shown on Yes closes again
        AppDriver.offline();
        create.findViewById(R.id.btn_submit).performClick();
        AppDriver.settle(300);
        AppDriver.dialog().findViewById(R.id.btnYes).performClick();
        assertEquals(attendance.getString(R.string.noInternet), AppDriver.toast());
        assertTrue(!AppDriver.dialog().isShowing());
        // Back online, the same submit and Yes send the marks.
        AppDriver.wifi();
        create.findViewById(R.id.btn_submit).performClick();
        AppDriver.settle(300);
        AppDriver.dialog().findViewById(R.id.btnYes).performClick();
        AppDriver.settle(1500);
        String kept = kept("/mobile/UpdateHostelStudentAttendance");
        // The kept request holds the student's id, room id and new status id as one JSON fragment
        // with no spaces.
        assertTrue(kept, kept.contains("\"studentid\":\"501\",\"roomid\":\"101\",\"statusid\":\"2\""));
        // each floor alone reads back its students' marks
        Activity again = hostelAttendance(home, 0);
        String viewed = String.join("|", AppDriver.texts(fragment(again, com.belbevo.lfgos.fragments.ViewHostelAttendanceFragment.class)));
        assertTrue(viewed, viewed.contains("Aarav Mehta|Absent"));
        // Floor 1 alone shows its own student and none from floor 0.
        viewed = String.join("|", AppDriver.texts(fragment(hostelAttendance(home, 1), com.belbevo.lfgos.fragments.ViewHostelAttendanceFragment.class)));
        assertTrue(viewed, viewed.contains("Nikhil Rao|Present") && !viewed.contains("Aarav"));
        // the marking screen left before the school answers (a server error): the late answers go nowhere
        java.util.concurrent.CountDownLatch go = AppDriver.held("GET /mobile/HostelStudentData", null);
        // The screen opens and its student request is held.
        hostelAttendance(home, 0);
        AppDriver.leave();
        go.countDown();
        // No assertion follows; the check is that the late error answer does not throw while
        // settling.
        AppDriver.settle(1500);
        AppDriver.freshServer();
    }

    @Test
    public void hostelAttendanceTotalsStayTheSameWhenTheViewIsShownAgain() {
        AppDriver.freshServer();
        Activity home = AppDriver.home("principal", "admin123");
        // Both floors are marked with their defaults and submitted, so the view tab has saved
        // data.
        View create = fragment(hostelAttendance(home, 0, 1), com.belbevo.lfgos.fragments.CreateHostelAttendanceFragment.class);
        create.findViewById(R.id.btn_submit).performClick();
        AppDriver.settle(300);
        AppDriver.dialog().findViewById(R.id.btnYes).performClick();
        AppDriver.settle(1500);
        // The screen is reopened from the dashboard to read the saved totals.
        FragmentActivity attendance = (FragmentActivity) hostelAttendance(home, 0, 1);
        String totals = String.join("|", AppDriver.texts(fragment(attendance, com.belbevo.lfgos.fragments.ViewHostelAttendanceFragment.class)));
        assertTrue(totals, totals.contains("P: 4"));
        // Detaching and attaching each ViewHostelAttendanceFragment destroys and rebuilds its
        // view, which runs its load again.
        for (Fragment f : attendance.getSupportFragmentManager().getFragments())
            if (f instanceof com.belbevo.lfgos.fragments.ViewHostelAttendanceFragment) {
                attendance.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
                attendance.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
            }
        AppDriver.settle(1500);
        // The totals must equal what was shown before, so "P: 4" must not grow when the view loads
        // a second time.
        assertEquals(totals, String.join("|", AppDriver.texts(fragment(attendance, com.belbevo.lfgos.fragments.ViewHostelAttendanceFragment.class))));
        // the view shown again, whose answer (a server error) comes only after the admin has left the screen, is let go quietly
        java.util.concurrent.CountDownLatch go = AppDriver.held("GET /mobile/HostelStudentData", null);
        // A second detach and attach starts the held request.
        for (Fragment f : attendance.getSupportFragmentManager().getFragments())
            if (f instanceof com.belbevo.lfgos.fragments.ViewHostelAttendanceFragment) {
                attendance.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
                attendance.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
            }
        // The screen is left while that request is still held.
        AppDriver.leave();
        go.countDown();
        AppDriver.settle(1500);
        AppDriver.freshServer();
    }

    /** The transport admin's screen from the dashboard, with the location permission the item asks for. */
    private static Activity transportAdmin(Activity home) {
        // Location permissions are granted on the application before the item is opened, because
        // the item asks for them.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity admin = AppDriver.item(home, "Vehicle Tracking");
        // The message names the activity that opened when it is not VehicleTrackingAdminActivity.
        assertTrue(String.valueOf(admin), admin instanceof VehicleTrackingAdminActivity);
        return admin;
    }

    @Test
    public void transportAdminRouteDetailsAndAllVehiclesOnTheMap() {
        Activity home = AppDriver.home("principal", "admin123");
        Activity admin = transportAdmin(home);
        AppDriver.click(admin, R.id.tvRouteDetail);
        Activity routes = AppDriver.follow(admin, 10000);
        AppDriver.settle(1000);
        String shown = AppDriver.screen(routes);
        // The route list shows today's route and the stop type.
        assertTrue(shown, routes instanceof RouteDetailsActivity && shown.contains("Route 1 - Hill Road") && shown.contains("Pickup"));
        AppDriver.click(routes, R.id.tv_calender);
        // Yesterday is picked and Go pressed, so the spinner holds yesterday's routes.
        pickYesterday(routes.findViewById(R.id.tv_date));
        AppDriver.click(routes, R.id.btn_go);
        AppDriver.settle(1000);
        android.widget.Spinner routeNames = routes.findViewById(R.id.sp_SelectRoute);
        // Exactly one route is listed for yesterday, and it is selected.
        assertEquals(1, routeNames.getAdapter().getCount());
        assertEquals("Route 1 - Hill Road", routeNames.getSelectedItem().toString());
        AppDriver.click(routes, R.id.btn_submit);
        // Submitting opens the tracking screen for the selected route.
        Activity route = AppDriver.follow(routes, 10000);
        assertTrue(String.valueOf(route), route instanceof VehicleTrackingActivity);
        // the stop shown is yesterday's Pickup (route_id 4), not the one picked on today's list
        assertEquals("4", route.getIntent().getStringExtra("SELECTED_ROUTE_ID"));
        AppDriver.settle(300);
        // The admin screen is reopened from the dashboard to reach vehicle locations.
        admin = transportAdmin(home);
        AppDriver.click(admin, R.id.tvVehicleLocation);
        Activity vehicles = AppDriver.follow(admin, 10000);
        AppDriver.settle(1000);
        // Vehicles 0 and 1 are both ticked before the location is searched.
        AppDriver.tick(vehicles.findViewById(R.id.spVehicle), 0, 1);
        AppDriver.settle(300);
        AppDriver.click(vehicles, R.id.tvFindLocation);
        Activity map = AppDriver.follow(vehicles, 10000);
        AppDriver.settle(500);
        String onMap = AppDriver.screen(map);
        // The map screen shows the first vehicle's registration.
        assertTrue(onMap, map instanceof VehicleTrackingActivity && onMap.contains("KA01 AB 1234"));
        android.widget.Spinner spinner = map.findViewById(R.id.spn_vehicle);
        // Both ticked vehicles reach the map's own spinner; item 1 is the second one.
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("KA01 CD 5678", spinner.getAdapter().getItem(1).toString());
    }

    @Test
    public void busStopLocationSetFromTheDeviceIsKept() throws Exception {
        // The test saves a stop location and reads it back, so it starts from the server's initial
        // data.
        AppDriver.freshServer();
        Activity admin = transportAdmin(AppDriver.home("principal", "admin123"));
        AppDriver.click(admin, R.id.tvBusStopLocation);
        Activity stop = AppDriver.follow(admin, 10000);
        AppDriver.settle(1000);
        // The stop screen lists the stop whose location is then set.
        assertTrue(AppDriver.screen(stop), AppDriver.screen(stop).contains("Hill Road stop"));
        android.location.LocationManager locations = (android.location.LocationManager) stop.getSystemService(android.content.Context.LOCATION_SERVICE);
        // The GPS provider is enabled in the shadow location manager before the button asks for a
        // fix.
        org.robolectric.Shadows.shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // The button is clicked before the fix exists, so its request is already waiting when the
        // location arrives.
        AppDriver.click(stop, R.id.btnGetData);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9812);
        fix.setLongitude(77.6021);
        fix.setAccuracy(10);
        // The fix carries the current time.
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the location listeners the screen registered.
        org.robolectric.Shadows.shadowOf(locations).simulateLocation(fix);
        AppDriver.settle(300);
        // The latitude shows with its four decimals, as 12.9812.
        assertEquals("12.9812", ((TextView) stop.findViewById(R.id.tvLatitudeData)).getText().toString());
        AppDriver.click(stop, R.id.btnSave);
        AppDriver.settle(1000);
        // Saving reports "Location Updated." once the server has answered.
        assertEquals("Location Updated.", AppDriver.toast());
        String stops = kept("/mobapps/transport/busstops");
        // The kept stop holds the name and both coordinates as strings, in one JSON fragment with
        // no spaces.
        assertTrue(stops, stops.contains("\"name\":\"Hill Road stop\",\"latitude\":\"12.9812\",\"longitude\":\"77.6021\""));
    }

    @Test
    public void smsPortalSavedTemplateSentToStaffPickedIsKept() throws Exception {
        // The test saves a template and a staff SMS, so it starts from the server's initial data.
        AppDriver.freshServer();
        Activity home = AppDriver.home("principal", "admin123");
        Activity first = smsPortal(home, R.id.btn_staffSms);
        View newSms = fragment(first, com.belbevo.lfgos.fragments.NewSmsFragment.class);
        ((android.widget.EditText) newSms.findViewById(R.id.et_typeSms)).setText("Staff meeting at 3 PM");
        // Save-next stores the typed text as a template; that portal is then finished.
        newSms.findViewById(R.id.btn_saveNext).performClick();
        AppDriver.settle(500);
        first.finish();
        AppDriver.settle(300);
        // A second portal, opened the same way, loads the saved templates afresh.
        Activity sms = smsPortal(home, R.id.btn_staffSms);
        View saved = fragment(sms, com.belbevo.lfgos.fragments.SavedSmsFragment.class);
        android.widget.Spinner templates = saved.findViewById(R.id.select_sms_spinner);
        // The newest template is taken from the spinner's last position and then selected.
        String template = templates.getItemAtPosition(templates.getCount() - 1).toString();
        assertEquals("Staff meeting at 3 PM", template);
        templates.setSelection(templates.getCount() - 1);
        // Department 0 is ticked so the teacher picker can list that department's staff.
        AppDriver.tick(saved.findViewById(R.id.multiSpinnerDepartment), 0);
        AppDriver.settle(1000);
        saved.findViewById(R.id.tvSpinnerTeacherName).performClick();
        Activity picker = AppDriver.follow(sms, 10000);
        // The picker is its own activity, CommonSearchSpinnerActivity, opened from the teacher
        // field.
        assertTrue(String.valueOf(picker), picker instanceof CommonSearchSpinnerActivity);
        AppDriver.settle(500);
        android.support.v7.widget.RecyclerView rows = picker.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (String.join("|", AppDriver.texts(rows.getChildAt(i))).contains("Priya Sharma")) rows.getChildAt(i).findViewById(R.id.checkBox).performClick();
        AppDriver.click(picker, R.id.btnDone);
        // Done is pressed, then settles of 200 are repeated until the picker is finishing, at most
        // ten times.
        for (int i = 0; i < 10 && !picker.isFinishing(); i++) AppDriver.settle(200);
        // The picker's result code and intent are delivered to the SMS screen as the result for
        // the picker's intent.
        org.robolectric.Shadows.shadowOf(sms).receiveResult(picker.getIntent(), org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        AppDriver.settle(500);
        // After the result, the teacher field shows the picked name.
        assertEquals("Priya Sharma", ((TextView) saved.findViewById(R.id.tvSpinnerTeacherName)).getText().toString());
        saved.findViewById(R.id.btn_sendSms).performClick();
        yes();
        String sent = kept("/mobile/EmployeeSMSService");
        // The kept request carries the template text and a single employee id.
        assertTrue(sent, sent.contains(template) && sent.contains("\"employeeids\":\"11\""));
    }
}
