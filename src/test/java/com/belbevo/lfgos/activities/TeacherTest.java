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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeacherTest {

    @Before
    public void server() {
        AppDriver.freshServer();
    }

    /** The fragment of that class the screen holds (a tab of its pager). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows a list shows, laid out as on a tall screen. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    static String text(View view) {
        return String.join("|", AppDriver.texts(view));
    }

    @Test
    public void classAttendanceMarkedSavedAndShownInViewTab() {
        Activity home = AppDriver.home("priya", "teach123");
        assertEquals(null, AppDriver.item(home, "Attendance"));
        AppDriver.dialog().findViewById(R.id.btn_stuSms).performClick();
        Activity attendance = AppDriver.follow(home, 10000);
        assertTrue(attendance instanceof TeacherAttendanceActivity);
        AppDriver.settle(2000);
        View create = fragment(attendance, TeacherAttendanceCreateFragment.class).getView();
        List<View> students = rows((RecyclerView) create.findViewById(R.id.recyclerView));
        assertEquals(3, students.size());
        assertTrue(text(create), text(create).contains("Isha Nair|3|P"));
        students.get(1).findViewById(R.id.tvStatus).performClick();
        Dialog chooser = AppDriver.dialog();
        for (View row : rows((RecyclerView) chooser.findViewById(R.id.statusRecyclerView))) {
            if (text(row).equals("Absent")) row.findViewById(R.id.tvText).performClick();
        }
        rows((RecyclerView) create.findViewById(R.id.recyclerView));
        rows((RecyclerView) create.findViewById(R.id.rvAttendanceStatus));
        assertTrue(text(create), text(create).contains("Isha Nair|3|A"));
        create.findViewById(R.id.btn_submit).performClick();
        AppDriver.dialog().findViewById(R.id.btnYes).performClick();
        AppDriver.settle(2000);
        assertEquals("Attendance updated", AppDriver.toast());
        View view = fragment(attendance, TeacherAttendanceViewFragment.class).getView();
        rows((RecyclerView) view.findViewById(R.id.recyclerView));
        assertTrue(text(view), text(view).contains("Isha Nair|3|A"));
        assertTrue(text(view), text(view).contains("Rohan Das|8|L"));
    }
}
