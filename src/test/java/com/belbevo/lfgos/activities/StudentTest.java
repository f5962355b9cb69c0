/*
 * Robolectric tests of the student and parent screens. Most tests sign in with AppDriver.home,
 * open a dashboard tile with AppDriver.item, wait with settle and then read the screen's text.
 * Each test starts from AppDriver.freshServer() and ends with AppDriver.leave(). Some tests change
 * the records returned by AppDriver.kept for a server path before opening a screen, so the screen
 * reads the changed data. The private helpers do the steps a user would: laidOut binds a list's
 * rows, pickToday and pickDay drive the two kinds of date dialog, and attachFile feeds a file back
 * through the app's chooser.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.filepicker.FileModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudentTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    @Before
    public void server() {
        AppDriver.freshServer();
    }

    /**
     * Throws if the id is missing or is not a TextView, which fails the test at that point.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays a list out as on a tall screen so that each of its items is bound. */
    private static RecyclerView laidOut(RecyclerView list) {
        // A measure spec of 0 is UNSPECIFIED. The fixed 1080 by 20000 layout then gives the list
        // room to create and bind a child for each item that fits within 20000 pixels.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The parent signed in with the second ward (Diya) chosen in the drawer. */
    private static Activity parentWithSecondWard() {
        Activity main = AppDriver.home("mehta", "parent123");
        // The switch-ward entry opens a dialog whose list has to be laid out before its rows
        // exist.
        AppDriver.drawer(main, R.id.nav_switch_ward);
        RecyclerView wards = laidOut((RecyclerView) AppDriver.dialog().findViewById(R.id.recyclerView));
        // Child 1 is the second ward in the list, so this depends on the server's ward order.
        AppDriver.touch(wards.getChildAt(1).findViewById(R.id.rlMain));
        // Choosing a ward starts a new screen from main, and the rest of the test works on that
        // screen.
        Activity other = AppDriver.follow(main, 10000);
        AppDriver.settle(2000);
        return other;
    }

    /** Picks today in the app's calendar dialog opened from that date field, and confirms. */
    private static void pickToday(Activity a, int field) {
        AppDriver.click(a, field);
        // The dialog is taken before the date is picked, so its confirm button can still be
        // reached afterwards.
        Dialog calendar = AppDriver.dialog();
        InfoTest.pickDate(a.findViewById(field), InfoTest.day(0));
        AppDriver.touch(calendar.findViewById(R.id.buttonAlert));
        // Confirming has to close the calendar. If it stays open, the date was not accepted.
        assertFalse(calendar.isShowing());
    }

    /** Picks the day that many days from today in the date picker that the field opens. */
    private static void pickDay(Activity a, TextView field, int days) {
        field.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) AppDriver.dialog();
        // Calendar.add rolls over month and year, so an offset of -7 on the 3rd lands on the 26th
        // or so of the month before.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Calendar.MONTH is zero-based, like the month argument of updateDate, so it is passed on
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(100);
    }

    /** A picture on the device, as a picker hands it back. */
    private static Intent pickedFile(Activity a, String name) throws Exception {
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a short header is written. The tests check the file's name as shown, not what
            // it holds.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // The result carries a FileModel under "selectedFile", the extra that the receiving screen
        // reads.
        return new Intent().putExtra("selectedFile", new FileModel(file.getAbsolutePath()));
    }

    /** Picks "Files" in the app's attachment chooser and hands back a file from the picker. */
    private static void attachFile(Activity a, String name) throws Exception {
        // The chooser may be a framework or a support AlertDialog, so both casts are handled.
        // Position 2, the third row, is the Files entry.
        Dialog chooser = AppDriver.dialog();
        (chooser instanceof AlertDialog ? ((AlertDialog) chooser).getListView()
                : ((android.support.v7.app.AlertDialog) chooser).getListView()).performItemClick(null, 2, 2);
        // The intent started for a result is taken so that receiveResult answers that same request
        // with the picked file.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, pickedFile(a, name));
    }

    @Test
    public void attendanceShowsMonthColouredWithCountsAndPreviousMonth() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity att = AppDriver.item(home, "Attendance");
        AppDriver.settle(2000);
        Calendar today = Calendar.getInstance();
        // The header shows the month as "MMMM, yyyy" in the default locale, so the expected text
        // is built the same way.
        assertEquals(new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(today.getTime()), text(att, R.id.currentMonth));
        // today is a present day in the seed: its cell is green, the counts are filled
        RecyclerView calendar = laidOut((RecyclerView) att.findViewById(R.id.calendar));
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // With Sunday as 1, the index is (first weekday - 1) blanks plus (day - 1). For a month
        // starting on Wednesday (4) and today the 10th: 4 - 2 + 10 = 12. This assumes the grid
        // starts on Sunday and has no header cells.
        TextView cell = calendar.getChildAt(first.get(Calendar.DAY_OF_WEEK) - 2 + today.get(Calendar.DAY_OF_MONTH)).findViewById(R.id.tv_date);
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), cell.getText().toString());
        // The day cell's background is a GradientDrawable whose fill must equal the present
        // colour.
        assertEquals(att.getResources().getColor(R.color.present), ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor());
        assertTrue(Integer.parseInt(text(att, R.id.presentDays)) >= 1);
        // For integers, a > b - 1 means a >= b, so there are at least as many working days as
        // present days.
        assertTrue(Integer.parseInt(text(att, R.id.workingDays)) > Integer.parseInt(text(att, R.id.tvPresentDays)) - 1);
        AppDriver.click(att, R.id.prevMonth);
        AppDriver.settle(2000);
        // today is moved back one month to match the previous-month view, and later moved forward
        // again for the next-month check.
        today.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(today.getTime()), text(att, R.id.currentMonth));
        assertTrue(Integer.parseInt(text(att, R.id.absentDays)) >= 1);
        AppDriver.click(att, R.id.nextMonth);
        AppDriver.settle(2000);
        today.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(today.getTime()), text(att, R.id.currentMonth));
    }

    @Test
    public void homeworkOfTheDayWithAttachmentsAndSubmission() throws Exception {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity hw = AppDriver.item(home, "Homework");
        AppDriver.settle(2000);
        RecyclerView list = laidOut((RecyclerView) hw.findViewById(R.id.rv_homework));
        String screen = AppDriver.screen(hw);
        // The screen text is the assert message, so a failure shows what was actually on screen.
        assertTrue(screen, screen.contains("Mathematics / Homework") && screen.contains("English / Homework"));
        // A homework title that must not appear in today's list.
        assertFalse(screen.contains("Plant parts chart"));
        // Row 0's download link opens a dialog listing its attachments. Its list is laid out
        // before its texts are read.
        list.getChildAt(0).findViewById(R.id.tv_download_main).performClick();
        AppDriver.settle(300);
        laidOut((RecyclerView) AppDriver.dialog().findViewById(R.id.recyclerView));
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("fractions-worksheet.pdf"));
        // The attachment dialog is closed before the submit button is pressed, so the next dialog
        // read is the submit form.
        AppDriver.dialog().dismiss();
        // submit the English homework with an answer and a photo
        list.getChildAt(1).findViewById(R.id.btnSubmitHomework).performClick();
        AppDriver.settle(1000);
        Dialog submit = AppDriver.dialog();
        ((TextView) submit.findViewById(R.id.et_answer)).setText("My favourite festival is Diwali.");
        // The attach icon opens the chooser that attachFile drives.
        AppDriver.touch(submit.findViewById(R.id.iv_attach));
        attachFile(hw, "festival.png");
        submit.findViewById(R.id.btnSubmit).performClick();
        AppDriver.settle(1000);
        // The success toast shows that the server accepted the answer and the photo.
        assertEquals("Homework Submitted Successfully", AppDriver.toast());
        // opened again, it shows the answer as submitted: no more submit button
        list.getChildAt(1).findViewById(R.id.btnSubmitHomework).performClick();
        // Opening the same row again reloads it, and the form must now show the answer read-only,
        // with the sent file listed.
        AppDriver.settle(1000);
        Dialog done = AppDriver.dialog();
        assertEquals("My favourite festival is Diwali.", ((TextView) done.findViewById(R.id.et_answer)).getText().toString());
        assertFalse(done.findViewById(R.id.btnSubmit).isShown());
        laidOut((RecyclerView) done.findViewById(R.id.rvAttachment));
        assertTrue(AppDriver.texts(done.getWindow().getDecorView()).contains("festival.png"));
    }

    @Test
    public void parentSeesSecondWardsRemarksAndFiltersNegative() {
        Activity remarks = AppDriver.item(parentWithSecondWard(), "Remarks");
        AppDriver.settle(2000);
        String screen = AppDriver.screen(remarks);
        // Both remarks of the second ward show, and a remark that must not be on this ward's list
        // stays absent.
        assertTrue(screen, screen.contains("Helped organise the science exhibition.") && screen.contains("Late to school three times this month."));
        assertFalse(screen.contains("Won the 100 m race"));
        ((android.widget.Spinner) remarks.findViewById(R.id.sp_remarkTypeSpinner)).setSelection(2);
        // Spinner position 2 is taken to be the negative type. After the refresh, only the
        // late-to-school remark may remain.
        AppDriver.settle(1000);
        screen = AppDriver.screen(remarks);
        assertTrue(screen, screen.contains("Late to school three times this month."));
        assertFalse(screen, screen.contains("Helped organise the science exhibition."));
        // a tap unfolds the remark to show who gave it
        android.widget.ListView list = remarks.findViewById(R.id.lv_remarkListView);
        // Row 0 is the only remark left after filtering. Tapping it unfolds the cell in place, so
        // the same view is read again.
        View cell = AppDriver.rows(list).get(0);
        list.performItemClick(cell, 0, 0);
        AppDriver.settle(2000);
        assertTrue(AppDriver.texts(cell).toString(), AppDriver.texts(cell).contains("Remark by Suresh Iyer"));
    }

    @Test
    public void resultsPagerOpensOneExamsReport() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity results = AppDriver.item(home, "Results");
        AppDriver.settle(2000);
        android.support.v4.view.ViewPager pager = results.findViewById(R.id.vp_container);
        // One page for each exam: two in the server's results.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(AppDriver.screen(results).contains("View result Term 1 Examination"));
        // Moves to the second exam's page.
        pager.setCurrentItem(1);
        AppDriver.settle(500);
        String screen = AppDriver.screen(results);
        assertTrue(screen, screen.contains("View result Half-yearly Examination"));
        // ViewPager keeps neighbouring pages as children in no fixed order, so the page is found
        // by its text. The last child is the fallback.
        ViewGroup page = (ViewGroup) pager.getChildAt(pager.getChildCount() - 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (AppDriver.texts(pager.getChildAt(i)).contains("View result Half-yearly Examination")) page = (ViewGroup) pager.getChildAt(i);
        }
        page.findViewById(R.id.tv_resultName).performClick();
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(200);
        // Confirming the dialog starts a VIEW intent whose data must point at the half-yearly
        // report file.
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().endsWith("/files/results/LFG1001-halfyearly.pdf"));
    }

    @Test
    public void leaveAppliedWithAttachmentIsListedAsNewAndEmptyReasonIsRefused() throws Exception {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity leave = AppDriver.item(home, "Apply Leaves");
        AppDriver.settle(2000);
        // A leave from 20 days ago is expected on the list, shown as "dd-MM-yyyy" after the
        // from-date label.
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_MONTH, -20);
        assertTrue(AppDriver.screen(leave).contains(leave.getString(R.string.fromdate) + " " + new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(earlier.getTime())));
        ((android.support.v4.view.ViewPager) leave.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppDriver.settle(300);
        // Page 1 of the pager is the apply form. Both dates are set to today through the calendar
        // dialog.
        pickToday(leave, R.id.tv_fromDateValue);
        pickToday(leave, R.id.tv_toDateValue);
        // The form shows dates as dd/MM/yyyy. The list shows the same date with dashes, hence the
        // replace below.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        assertEquals(today, text(leave, R.id.tv_toDateValue));
        // The first apply has no reason and must be refused with the reason toast before any
        // request is made.
        AppDriver.click(leave, R.id.btn_applpyLeave);
        assertEquals(leave.getString(R.string.enter_valid_reason), AppDriver.toast());
        AppDriver.type(leave, R.id.et_reason, "Grandmother's wedding anniversary");
        // The permissions are granted first, so the attach icon goes straight to the chooser.
        shadowOf(leave.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.settle(100);
        AppDriver.click(leave, R.id.iv_attachAlumni);
        attachFile(leave, "invitation.png");
        assertEquals("invitation.png", text(leave, R.id.tv_attachAlumni));
        AppDriver.settle(100);
        // The second apply asks for confirmation, and only then sends the leave.
        AppDriver.click(leave, R.id.btn_applpyLeave);
        ((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(2000);
        assertEquals(leave.getString(R.string.applied_leave), AppDriver.toast());
        // My leaves, read again from the server, lists it as new
        RecyclerView list = laidOut((RecyclerView) leave.findViewById(R.id.recyclerView));
        // -1 means today's leave is missing. When several rows match, the last matching row is
        // kept.
        int at = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(leave.getString(R.string.fromdate) + " " + today.replace("/", "-"))) at = i;
        }
        assertTrue(AppDriver.screen(leave), at >= 0);
        // A tap on the header unfolds the row. The list is laid out again and the child re-read so
        // the unfolded text is bound.
        list.getChildAt(at).findViewById(R.id.rl_header).performClick();
        laidOut(list);
        View kept = list.getChildAt(at);
        assertTrue(AppDriver.texts(kept).toString(), AppDriver.texts(kept).contains(leave.getString(R.string.reason) + "   Grandmother's wedding anniversary"));
        // The header background is a ColorDrawable. Its colour marks the leave as new.
        assertEquals(leave.getResources().getColor(R.color.colorleavenew),
                ((android.graphics.drawable.ColorDrawable) kept.findViewById(R.id.rl_header).getBackground()).getColor());
    }

    @Test
    public void parentSeesSaleItemsOfTheWard() {
        Activity home = AppDriver.home("mehta", "parent123");
        Activity sales = AppDriver.item(home, "Sales Items");
        AppDriver.settle(2000);
        laidOut((RecyclerView) sales.findViewById(R.id.recyclerView));
        String screen = AppDriver.screen(sales);
        assertTrue(screen, screen.contains("Item Name: Winter uniform set") && screen.contains("Item Name: Class 5 notebook pack"));
        // The receipt number of a sale item is shown as well as the names. Geometry box must not
        // appear among this ward's items.
        assertTrue(screen, screen.contains("Receipt No: SR-2024-0412"));
        assertFalse(screen.contains("Geometry box"));
    }

    @Test
    public void infirmaryVisitsOfTheStudent() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity visits = AppDriver.item(home, "Infirmary Visits");
        AppDriver.settle(2000);
        laidOut((RecyclerView) visits.findViewById(R.id.recyclerView));
        String screen = AppDriver.screen(visits);
        // Both visit reasons and the checker's name show. Stomach ache must not appear in this
        // student's visits.
        assertTrue(screen, screen.contains("Reason: Headache") && screen.contains("Reason: Scraped knee during games"));
        assertTrue(screen, screen.contains("Checked By: Nurse Kavita"));
        assertFalse(screen.contains("Stomach ache"));
    }

    @Test
    public void imprestAccountHiddenOnDashboardOpensByItsTag() {
        Activity home = AppDriver.home("aarav", "aarav123");
        // The grid is lowercased, so no casing of "imprest" may appear among the tiles.
        assertFalse(AppDriver.grid(home).toString(), AppDriver.grid(home).toString().toLowerCase().contains("imprest"));
        // The screen is opened by its tag through the dashboard fragment, since no tile leads to
        // it. dashboard stays null, and the call throws, if no such fragment is attached.
        com.belbevo.lfgos.fragments.DashboardFragment dashboard = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.belbevo.lfgos.fragments.DashboardFragment) dashboard = (com.belbevo.lfgos.fragments.DashboardFragment) f;
        }
        dashboard.openDashboardItem("imprest_account", "Imprest Account");
        Activity imprest = AppDriver.follow(home, 10000);
        assertTrue(imprest instanceof ImprestAccountActivity);
        AppDriver.settle(2000);
        String screen = AppDriver.screen(imprest);
        assertTrue(screen, screen.contains("Term deposit by parent") && screen.contains("Botanical garden visit"));
        // Both entries' texts and the figure 3650 must appear on the screen.
        assertTrue(screen, screen.contains("3650"));
    }

    @Test
    public void imprestAccountEntryShowsParticularsAndNarrationUnderTheirHeaders() {
        Activity home = AppDriver.home("aarav", "aarav123");
        com.belbevo.lfgos.fragments.DashboardFragment dashboard = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.belbevo.lfgos.fragments.DashboardFragment) dashboard = (com.belbevo.lfgos.fragments.DashboardFragment) f;
        }
        dashboard.openDashboardItem("imprest_account", "Imprest Account");
        Activity imprest = AppDriver.follow(home, 10000);
        AppDriver.settle(2000);
        ViewGroup table = imprest.findViewById(R.id.tlRowDepartment);
        // Row 0 is the header: Particulars comes first and Narration second.
        assertEquals("Particulars", AppDriver.texts(table.getChildAt(0)).get(0));
        assertEquals("Narration", AppDriver.texts(table.getChildAt(0)).get(1));
        boolean found = false;
        // Data rows start at index 1. Only the deposit row is checked for its column order, and
        // found makes sure at least one such row exists.
        for (int i = 1; i < table.getChildCount(); i++) {
            java.util.List<String> cells = AppDriver.texts(table.getChildAt(i));
            if (!cells.contains("Term deposit by parent")) continue;
            found = true;
            assertEquals(cells.toString(), "Term deposit by parent", cells.get(0));
            assertEquals(cells.toString(), "Deposit", cells.get(1));
        }
        assertTrue(AppDriver.screen(imprest), found);
    }

    @Test
    public void otherReportsGroupsExpandAndAReportOpens() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity reports = AppDriver.item(home, "Other Reports");
        AppDriver.settle(2000);
        android.widget.ExpandableListView list = reports.findViewById(R.id.expv_otherReport);
        String screen = AppDriver.screen(reports);
        assertTrue(screen, screen.contains("Health reports") && screen.contains("Activity reports"));
        // Group 0 holds the health reports. Its children have to show after expanding it.
        list.expandGroup(0);
        AppDriver.settle(300);
        screen = AppDriver.screen(reports);
        assertTrue(screen, screen.contains("Annual health check-up") && screen.contains("Eye test"));
        // With group 0 expanded, flat position 0 is its header, 1 its first child and 2 its
        // second, the eye test, whose PDF must open.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        Intent open = shadowOf(reports).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().endsWith("/files/reports/LFG1001-eye.pdf"));
    }

    @Test
    public void rfidSwipesBetweenTwoDatesAndFromAfterToIsRefused() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity rfid = AppDriver.item(home, "Rfid Attendance");
        AppDriver.settle(1000);
        TextView from = rfid.findViewById(R.id.tvFromDateText), to = rfid.findViewById(R.id.tvToDateText);
        pickDay(rfid, from, 0);
        // From today and To 7 days ago is a From date after To, which has to be refused with the
        // toast.
        pickDay(rfid, to, -7);
        AppDriver.click(rfid, R.id.submitButton);
        AppDriver.settle(500);
        assertEquals("From date should be lesser than To date", AppDriver.toast());
        // A valid week, 7 days ago to today, loads the swipes.
        pickDay(rfid, from, -7);
        pickDay(rfid, to, 0);
        AppDriver.click(rfid, R.id.submitButton);
        AppDriver.settle(2000);
        laidOut((RecyclerView) rfid.findViewById(R.id.recyclerView));
        Calendar day = Calendar.getInstance();
        // Yesterday's swipe has to be listed with its in and out times.
        day.add(Calendar.DAY_OF_MONTH, -1);
        String screen = AppDriver.screen(rfid);
        assertTrue(screen, screen.contains("Date:  " + new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(day.getTime())));
        assertTrue(screen, screen.contains("In Time:  09:07 AM") && screen.contains("Out Time:  03:11 PM"));
        // day is now 10 days back, outside the chosen week, so no row may carry that date.
        day.add(Calendar.DAY_OF_MONTH, -9);
        assertFalse(screen, screen.contains(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(day.getTime())));
    }

    /** The choice with that text in the feedback question's list, as the user sees it. */
    private static android.widget.RadioButton choice(Activity a, String text) {
        // The list is laid out first so each choice's radio button is bound. An absent choice
        // fails with the screen text.
        RecyclerView list = laidOut((RecyclerView) a.findViewById(R.id.radioRecycler));
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.RadioButton radio = list.getChildAt(i).findViewById(R.id.radio_feedback);
            if (radio.getText().toString().equals(text)) return radio;
        }
        throw new AssertionError(text + " not in " + AppDriver.screen(a));
    }

    @Test
    public void feedbackQuestionsOneByOneSubmittedAndKept() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity feedback = AppDriver.item(home, "Student Feedback");
        AppDriver.settle(1500);
        assertEquals("Question How do you rate the teaching this term?", text(feedback, R.id.questionText));
        // The choice made on question one must survive moving forward and back again.
        choice(feedback, "Good").performClick();
        AppDriver.click(feedback, R.id.btnForward);
        assertEquals("Question Is the homework load right?", text(feedback, R.id.questionText));
        AppDriver.click(feedback, R.id.btnPrevious);
        assertEquals("Question How do you rate the teaching this term?", text(feedback, R.id.questionText));
        assertTrue(choice(feedback, "Good").isChecked());
        AppDriver.click(feedback, R.id.btnForward);
        choice(feedback, "Just right").performClick();
        AppDriver.click(feedback, R.id.btnForward);
        assertEquals("Question Any suggestions for the school?", text(feedback, R.id.questionText));
        // On the last question the forward button reads Submit, and pressing it saves the form and
        // finishes the screen.
        assertEquals(feedback.getString(R.string.submit), text(feedback, R.id.btnForward));
        AppDriver.type(feedback, R.id.etReply, "More library periods, please.");
        AppDriver.click(feedback, R.id.btnForward);
        AppDriver.settle(1500);
        assertEquals("Feedback saved.", AppDriver.toast());
        assertTrue(feedback.isFinishing());
        // opened again, the form shows the answers kept by the school
        Activity again = AppDriver.item(home, "Student Feedback");
        AppDriver.settle(1500);
        assertTrue(choice(again, "Good").isChecked());
        assertFalse(choice(again, "Excellent").isChecked());
        // a form the school closed stays closed past a question it kept no answer for
        again.finish();
        // The first kept feedback record gets islocked set to false, and choicegroupid_2 is
        // removed from the first kept update. The form opened next must still be read-only on its
        // third question, with the saved reply shown but not editable.
        AppDriver.kept("/mobile/StudentFeedback").get(0).getAsJsonObject().addProperty("islocked", false);
        AppDriver.kept("/mobile/UpdateStudentFeedback").get(0).getAsJsonObject().remove("choicegroupid_2");
        Activity closed = AppDriver.item(home, "Student Feedback");
        AppDriver.settle(1500);
        // Two forward presses reach the third question.
        AppDriver.click(closed, R.id.btnForward);
        AppDriver.click(closed, R.id.btnForward);
        assertEquals("More library periods, please.", text(closed, R.id.etReply));
        assertFalse(closed.findViewById(R.id.etReply).isEnabled());
        assertFalse(closed.findViewById(R.id.btnForward).isEnabled());
    }
    @Test
    public void attenderDetailsWithQrCodeAndPhotoReplaced() throws Exception {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity attenders = AppDriver.item(home, "Attender");
        AppDriver.settle(2000);
        RecyclerView list = laidOut((RecyclerView) attenders.findViewById(R.id.attenderrecyclerview));
        String screen = AppDriver.screen(attenders);
        assertTrue(screen, screen.contains("Rohit Mehta") && screen.contains("Anita Mehta"));
        // Child 1 is the second attender. Tapping it opens the details screen for that attender.
        AppDriver.touch(list.getChildAt(1));
        Activity details = AppDriver.follow(attenders, 10000);
        assertTrue(details instanceof AttenderDetails);
        AppDriver.settle(1000);
        screen = AppDriver.screen(details);
        assertTrue(screen, screen.contains("Anita Mehta") && screen.contains("Mother"));
        android.graphics.drawable.Drawable qr = ((android.widget.ImageView) details.findViewById(R.id.img_qrImage)).getDrawable();
        // The QR code must be drawn into a BitmapDrawable.
        assertTrue(qr instanceof android.graphics.drawable.BitmapDrawable);
        // a new photo taken with the camera is sent and kept
        shadowOf(details.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(details.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.click(details, R.id.iv_attenderImage);
        ((AlertDialog) AppDriver.dialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result intent carries no data, so the photo is written at the path built from
        // CameraUtils' folder and file name before the result is delivered.
        File photo = new File(new File(details.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), com.belbevo.lfgos.utils.CameraUtils.imageFolderName),
                com.belbevo.lfgos.utils.CameraUtils.imageFileName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(details).receiveResult(camera, Activity.RESULT_OK, new Intent());
        AppDriver.settle(1500);
        assertEquals(details.getString(R.string.image_updated), AppDriver.toast());
        // Both screens are closed, so the attender list is read again from the server.
        details.finish();
        attenders.finish();
        Activity again = AppDriver.item(home, "Attender");
        AppDriver.settle(2000);
        laidOut((RecyclerView) again.findViewById(R.id.attenderrecyclerview));
        AppDriver.touch(((RecyclerView) again.findViewById(R.id.attenderrecyclerview)).getChildAt(1));
        Activity kept = AppDriver.follow(again, 10000);
        // The reopened details carry the attender data, which must now point at the photo under
        // the attenders files path.
        assertTrue(kept.getIntent().getStringExtra("attender_data"), kept.getIntent().getStringExtra("attender_data").contains("/files/attenders/" + photo.getName()));
    }

    @Test
    public void consentFormAcceptedWithSignatureLeavesPendingList() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity forms = AppDriver.item(home, "Consent Form");
        AppDriver.settle(1500);
        RecyclerView list = laidOut((RecyclerView) forms.findViewById(R.id.recyclerView));
        String screen = AppDriver.screen(forms);
        assertTrue(screen, screen.contains("SUBJECT: Field trip consent") && screen.contains("SUBJECT: Photo consent"));
        // Row 0 is the field trip form. Its view button opens the form's screen.
        list.getChildAt(0).findViewById(R.id.fl_view).performClick();
        Activity form = AppDriver.follow(forms, 10000);
        assertTrue(AppDriver.screen(form).contains("Botanical garden field trip"));
        ((android.widget.RadioButton) form.findViewById(R.id.rbAgree)).performClick();
        // Agreeing without a signature is refused with the signature toast.
        AppDriver.click(form, R.id.btnSearch);
        assertEquals("Please upload signature.", AppDriver.toast());
        // sign on the pad
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.settle(100);
        AppDriver.click(form, R.id.tvSignTheContent);
        // The signing request is peeked, so the intent stays available for delivering the signing
        // screen's result to the form below.
        Intent toSign = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity sign = AppDriver.follow(form, 10000);
        View pad = sign.findViewById(R.id.signature_pad), save = sign.findViewById(R.id.btn_save);
        // Touching save on an empty pad must neither enable it nor finish the screen.
        AppDriver.touch(save);   // an empty pad can't be saved
        assertFalse(save.isEnabled() || sign.isFinishing());
        long now = android.os.SystemClock.uptimeMillis();
        // Down at (20, 20), a move to (80, 60) and up at (140, 40), 30 ms apart, draw one stroke
        // on the pad.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 30, android.view.MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 60, android.view.MotionEvent.ACTION_UP, 140, 40, 0));
        AppDriver.touch(save);
        assertTrue(sign.isFinishing());
        // The signing screen's result is handed back to the form by hand, which then shows the
        // signature.
        shadowOf(form).receiveResult(toSign, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertTrue(form.findViewById(R.id.ivAttachSign).isShown());
        AppDriver.settle(100);
        // With agreement and signature both set, submitting approves the form and finishes its
        // screen.
        AppDriver.click(form, R.id.btnSearch);
        AppDriver.settle(1500);
        assertEquals("Consent Approved Successfully", AppDriver.toast());
        assertTrue(form.isFinishing());
        // read again, the form has left the pending list
        Activity again = AppDriver.item(home, "Consent Form");
        AppDriver.settle(1500);
        laidOut((RecyclerView) again.findViewById(R.id.recyclerView));
        screen = AppDriver.screen(again);
        assertTrue(screen, screen.contains("SUBJECT: Photo consent"));
        assertFalse(screen, screen.contains("Field trip"));
    }

    @Test
    public void performanceTablesOpenActivityDetailsAndSubjectPerformance() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity performance = AppDriver.item(home, "Performance");
        AppDriver.settle(1500);
        String screen = AppDriver.screen(performance);
        assertTrue(screen, screen.contains("Unit test 1") && screen.contains("Half-yearly") && screen.contains("Mathematics") && screen.contains("English"));
        // Grades show with their marks in brackets, such as A1 (46/50).
        assertTrue(screen, screen.contains("A1 (46/50)"));
        android.widget.TableLayout subjects = performance.findViewById(R.id.tl_columns);
        ((ViewGroup) subjects.getChildAt(1)).getChildAt(0).performClick();
        Activity subject = AppDriver.follow(performance, 10000);
        assertTrue(subject instanceof SubjectPerformanceActivity);
        AppDriver.settle(500);
        screen = AppDriver.screen(subject);
        // The subject screen shows 81 and A2 and must not show 84.
        assertTrue(screen, screen.contains("81") && screen.contains("A2"));
        assertFalse(screen, screen.contains("84"));
        // The performance screen is still there under the subject screen, so its marks table can
        // be tapped next.
        android.widget.TableLayout marks = performance.findViewById(R.id.tl_days_rows);
        ((ViewGroup) marks.getChildAt(1)).getChildAt(0).performClick();
        Activity details = AppDriver.follow(performance, 10000);
        assertTrue(details instanceof PerformanceDetailsActivity);
        AppDriver.settle(1500);
        screen = AppDriver.screen(details);
        assertTrue(screen, screen.contains("Written test") && screen.contains("Mental maths"));
    }

    @Test
    public void subjectPerformanceKeepsTheGradeUnderItsColumnWhenMarksAreNotIn() {
        // marks_obtain is removed from the second analysis entry of every kept report before the
        // student signs in.
        for (com.google.gson.JsonElement report : AppDriver.kept("/mobile/StudentAnalysisReport"))
            report.getAsJsonObject().getAsJsonArray("analysis_data").get(1).getAsJsonObject().remove("marks_obtain");
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity performance = AppDriver.item(home, "Performance");
        AppDriver.settle(1500);
        android.widget.TableLayout subjects = performance.findViewById(R.id.tl_columns);
        ((ViewGroup) subjects.getChildAt(1)).getChildAt(0).performClick();
        Activity subject = AppDriver.follow(performance, 10000);
        assertTrue(subject instanceof SubjectPerformanceActivity);
        AppDriver.settle(500);
        // Row 2 of the data table is the half-yearly row. It must still have six cells, with A2 in
        // the sixth, so the grade stays under its column when marks are missing.
        ViewGroup halfYearly = (ViewGroup) ((ViewGroup) subject.findViewById(R.id.tl_data_rows)).getChildAt(2);
        assertEquals(AppDriver.texts(halfYearly).toString(), 6, halfYearly.getChildCount());
        assertEquals("A2", ((TextView) halfYearly.getChildAt(5)).getText().toString());
    }
}
