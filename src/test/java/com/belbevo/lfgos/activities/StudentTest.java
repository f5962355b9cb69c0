package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.notifications.MyFirebaseInstanceIDService;
import com.belbevo.lfgos.utils.filepicker.FileModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    @Before
    public void server() {
        AppDriver.freshServer();
        // the device's Firebase hands the app its token, as it does at install
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays a list out as on a tall screen so that each of its items is bound. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The parent signed in with the second ward (Diya) chosen in the drawer. */
    private static Activity parentWithSecondWard() {
        Activity main = AppDriver.home("mehta", "parent123");
        AppDriver.drawer(main, R.id.nav_switch_ward);
        RecyclerView wards = laidOut((RecyclerView) AppDriver.dialog().findViewById(R.id.recyclerView));
        wards.getChildAt(1).findViewById(R.id.rlMain).performClick();
        Activity other = AppDriver.follow(main, 10000);
        AppDriver.settle(2000);
        return other;
    }

    /** A picture on the device, as a picker hands it back. */
    private static Intent pickedFile(Activity a, String name) throws Exception {
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return new Intent().putExtra("selectedFile", new FileModel(file.getAbsolutePath()));
    }

    /** Picks "Files" in the app's attachment chooser and hands back a file from the picker. */
    private static void attachFile(Activity a, String name) throws Exception {
        AlertDialog chooser = (AlertDialog) AppDriver.dialog();
        chooser.getListView().performItemClick(null, 2, 2);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, pickedFile(a, name));
    }

    @Test
    public void attendanceShowsMonthColouredWithCountsAndPreviousMonth() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity att = AppDriver.item(home, "Attendance");
        AppDriver.settle(2000);
        Calendar today = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(today.getTime()), text(att, R.id.currentMonth));
        // today is a present day in the seed: its cell is green, the counts are filled
        RecyclerView calendar = laidOut((RecyclerView) att.findViewById(R.id.calendar));
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        TextView cell = calendar.getChildAt(first.get(Calendar.DAY_OF_WEEK) - 2 + today.get(Calendar.DAY_OF_MONTH)).findViewById(R.id.tv_date);
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), cell.getText().toString());
        assertEquals(att.getResources().getColor(R.color.present), ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor());
        assertTrue(Integer.parseInt(text(att, R.id.presentDays)) >= 1);
        assertTrue(Integer.parseInt(text(att, R.id.workingDays)) > Integer.parseInt(text(att, R.id.tvPresentDays)) - 1);
        AppDriver.click(att, R.id.prevMonth);
        AppDriver.settle(2000);
        today.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(today.getTime()), text(att, R.id.currentMonth));
        assertTrue(Integer.parseInt(text(att, R.id.absentDays)) >= 1);
    }

    @Test
    public void homeworkOfTheDayWithAttachmentsAndSubmission() throws Exception {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity hw = AppDriver.item(home, "Homework");
        AppDriver.settle(2000);
        RecyclerView list = laidOut((RecyclerView) hw.findViewById(R.id.rv_homework));
        String screen = AppDriver.screen(hw);
        assertTrue(screen, screen.contains("Mathematics / Homework") && screen.contains("English / Homework"));
        assertFalse(screen.contains("Plant parts chart"));
        list.getChildAt(0).findViewById(R.id.tv_download_main).performClick();
        AppDriver.settle(300);
        laidOut((RecyclerView) AppDriver.dialog().findViewById(R.id.recyclerView));
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("fractions-worksheet.pdf"));
        AppDriver.dialog().dismiss();
        // submit the English homework with an answer and a photo
        list.getChildAt(1).findViewById(R.id.btnSubmitHomework).performClick();
        AppDriver.settle(1000);
        Dialog submit = AppDriver.dialog();
        ((TextView) submit.findViewById(R.id.et_answer)).setText("My favourite festival is Diwali.");
        submit.findViewById(R.id.iv_attach).performClick();
        attachFile(hw, "festival.png");
        submit.findViewById(R.id.btnSubmit).performClick();
        AppDriver.settle(1000);
        assertEquals("Homework Submitted Successfully", AppDriver.toast());
        // opened again, it shows the answer as submitted: no more submit button
        list.getChildAt(1).findViewById(R.id.btnSubmitHomework).performClick();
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
        assertTrue(screen, screen.contains("Helped organise the science exhibition.") && screen.contains("Late to school three times this month."));
        assertFalse(screen.contains("Won the 100 m race"));
        ((android.widget.Spinner) remarks.findViewById(R.id.sp_remarkTypeSpinner)).setSelection(2);
        AppDriver.settle(1000);
        screen = AppDriver.screen(remarks);
        assertTrue(screen, screen.contains("Late to school three times this month."));
        assertFalse(screen, screen.contains("Helped organise the science exhibition."));
    }
}
