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
import static org.robolectric.Shadows.shadowOf;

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

    /** What the school server answers a GET now (the list read again). */
    static String server(String pathAndQuery) throws Exception {
        try (java.io.InputStream in = new java.net.URL(AppDriver.server().getUrl() + pathAndQuery.substring(1)).openStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The row of a list that shows that text. */
    static View row(RecyclerView list, String text) {
        for (View row : rows(list)) if (text(row).contains(text)) return row;
        throw new AssertionError(text + " not in " + text(list));
    }

    /** Hands the screen the picture the camera was asked to take (written where the request said). */
    static void takePhoto(Activity activity) throws Exception {
        android.content.Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File file = new java.io.File(activity.getExternalFilesDir(null), out.getPath().replaceFirst("^/[^/]+/", ""));
        try (java.io.OutputStream o = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The item of the answer's list (under key) whose field has that value. */
    static com.google.gson.JsonObject item(String answer, String key, String field, String value) {
        for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(answer).getAsJsonObject().getAsJsonArray(key)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(value + " not in " + answer);
    }

    static void grant(String... permissions) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(permissions);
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

    @Test
    public void myStudentsListedAndPhotoSetIsKept() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity students = AppDriver.item(home, "My Students");
        AppDriver.settle(1500);
        assertTrue(AppDriver.screen(students), AppDriver.screen(students).contains("Aarav Mehta"));
        assertTrue(AppDriver.screen(students).contains("Total students|3"));
        grant(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row((RecyclerView) students.findViewById(R.id.recyclerView), "Isha Nair").findViewById(R.id.iv_camera).performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        takePhoto(students);
        AppDriver.settle(3000);
        assertEquals("Image updated", AppDriver.toast());
        assertTrue(item(server("/mobapps/teacher/studentservice?sectionid=51"), "studentarray", "name", "Isha Nair").get("image_url").getAsString().contains("/files/IMG_"));
    }
}
