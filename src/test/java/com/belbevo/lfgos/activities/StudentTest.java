package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudentTest {

    @Before
    public void server() {
        AppDriver.freshServer();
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
}
