/*
 * End-to-end Robolectric tests drive the learning screens of the app: eConnect meetings,
 * e-learning, e-content, discussions, quizzes and quiz results. Each test signs in as a student or
 * a teacher through AppDriver.home and opens a dashboard item. It lets queued work run with settle
 * and finds rows with row or rowWith. It then checks what the screen shows, the intents the screen
 * started, and what the server kept (kept) or now answers (get). The helpers signInAs,
 * studentChapter, teacherQuizzes and reopen chain screens with AppDriver.follow, so a single test
 * can make a change as a teacher and check it as a student. The server is the state the steps
 * share, and each test gets a fresh one, so the counts asserted are measured from its seeded data.
 */
package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.discussion_module.fragments.DiscussionDetailsFragment;
import com.belbevo.lfgos.elearning_module.activites.EContentDetailsActivity;
import com.belbevo.lfgos.utils.EconnectAlarmReceiver;
import com.belbevo.lfgos.utils.filepicker.FileModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a phone's screen (360 x 800 dp): the learning screens' lists sit under a header too tall for the default 320 x 470. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
public class LearningTest {

    @Before
    public void server() {
        // Every kept count asserted below starts from the server's seeded state, for example two
        // discussion comments before any send, so each test needs a new server rather than the
        // previous test's.
        AppDriver.freshServer();
    }

    /** Lets the last tap's frame pass: ButterKnife takes no click anywhere until it has (the flag is static). */
    @After
    public void lastFrame() {
        AppDriver.settle(200);
        // Runs only after the 200 ms settle, so the frame of the last tap has already passed when
        // the test leaves.
        AppDriver.leave();
    }

    /** The row at index of the screen's list (the recycler with that id), laid out as the user sees it. */
    private static View row(Activity screen, int recyclerId, int index) {
        // The view with that id must be a RecyclerView, or the cast throws. get(index) throws when
        // fewer rows are laid out, so an empty list fails here rather than later in an assertion.
        return AppDriver.rows((RecyclerView) screen.findViewById(recyclerId)).get(index);
    }

    /** The row of the screen's list that shows text. */
    private static View rowWith(Activity screen, int recyclerId, String text) {
        // The list is reached through the parent of row 0, so this also forces the layout and
        // fails on an empty list. Only attached children are searched, which is why the tall
        // screen in the class config matters: rows laid out below the screen would not be found.
        RecyclerView list = (RecyclerView) row(screen, recyclerId, 0).getParent();
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        // The message carries every text of the list, so a failing lookup shows what the list did
        // hold.
        throw new AssertionError(text + " is not in " + AppDriver.texts(list));
    }

    /** How many items the server keeps at path. */
    private static int kept(String path) {
        return AppDriver.kept(path).size();
    }

    @Test
    public void studentSeesEConnectAndJoinsMarkingItSeen() {
        // Each test begins at a signed-in home screen; the user and password pick the role, here a
        // student.
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity screen = AppDriver.item(home, "eConnect");
        // Two seconds of settle lets the day's meetings load before the list is read.
        AppDriver.settle(2000);
        String shown = AppDriver.screen(screen);
        // "Shapes around us" is absent because it is not on today's list; the next test finds it
        // after picking tomorrow.
        assertTrue(shown, shown.contains("Fractions revision") && shown.contains("Plants and their parts") && !shown.contains("Shapes around us"));
        assertTrue(shown, shown.contains("You have 2 E-connects today."));
        // The tvConnect view of the first meeting is clicked directly, with no frame wait, because
        // this is the first tap of the screen.
        row(screen, R.id.recyclerView, 0).findViewById(R.id.tvConnect).performClick();
        AppDriver.settle(1000);
        Intent meeting = shadowOf(screen).getNextStartedActivity();
        // Joining hands the meeting link to whatever app views URLs, checked here only by the
        // intent's action and the link's prefix.
        assertEquals(Intent.ACTION_VIEW, meeting.getAction());
        assertTrue(meeting.getDataString().startsWith("https://meet.example.org/"));
        // Joining also records one "seen" entry on the server, so the count goes from zero to one.
        assertEquals(1, kept("/mobile/studenteconnectseen"));
    }

    @Test
    public void loadedMeetingsScheduleTheirReminderAndItsBroadcastNotifies() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity screen = AppDriver.item(home, "eConnect");
        AppDriver.settle(2000);
        // the toolbar's calendar picks tomorrow
        AppDriver.touch(screen.findViewById(R.id.menu_calendar));
        // day(1) is tomorrow. The null first argument means no form field receives the date; only
        // the toolbar's picker does.
        InfoTest.pickDate(null, InfoTest.day(1));
        AppDriver.settle(2000);
        // Loading tomorrow's meetings is what schedules their reminders, so the alarms are read
        // only after the list has settled.
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        Intent fired = null;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Only alarms whose saved intent targets EconnectAlarmReceiver and carries MeetingId 0
            // match; the default of -1 keeps alarms without that extra from matching. If several
            // match, the last one wins.
            if (intent.getComponent().getClassName().equals(EconnectAlarmReceiver.class.getName()) && intent.getIntExtra("MeetingId", -1) == 0) fired = intent;
        }
        assertNotNull(fired);
        // The receiver is called directly with the saved intent instead of waiting for the alarm
        // time to pass.
        new EconnectAlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), fired);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // the receiver reads the meetings from the database first
        for (int i = 0; i < 40 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) AppDriver.settle(250);
        // Exactly one notification is expected, so a duplicate reminder would fail here.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        String text = String.valueOf(shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
        assertTrue(text, text.contains("Shapes around us"));
    }

    @Test
    public void studentOpensELearningDownToAResourceMarkingChapterSeen() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity subjects = AppDriver.item(home, "eLearning");
        AppDriver.settle(1500);
        assertTrue(AppDriver.screen(subjects), AppDriver.screen(subjects).contains("Science"));
        // The first subject row is tapped through its ll_main view, which holds the click
        // listener; the check above only shows that Science is listed.
        AppDriver.touch(row(subjects, R.id.recyclerView, 0).findViewById(R.id.ll_main));
        // follow waits up to 10000 ms for the next screen started from subjects and returns it.
        Activity chapters = AppDriver.follow(subjects, 10000);
        AppDriver.settle(1500);
        assertTrue(AppDriver.screen(chapters), AppDriver.screen(chapters).contains("Decimals"));
        AppDriver.touch(row(chapters, R.id.recyclerView, 0).findViewById(R.id.cl_main));
        Activity details = AppDriver.follow(chapters, 10000);
        AppDriver.settle(1000);
        assertTrue(AppDriver.screen(details).contains("Parts of a whole"));
        // Opening a chapter's details records one "seen" entry; topics and subtopics add more
        // below.
        assertEquals(1, kept("/mobile/StudentSeenELearning"));
        AppDriver.touch(details.findViewById(R.id.ll_topic_subtopic));
        Activity topics = AppDriver.follow(details, 10000);
        AppDriver.settle(1000);
        AppDriver.touch(row(topics, R.id.recyclerView, 0).findViewById(R.id.cl_main));
        Activity topic = AppDriver.follow(topics, 10000);
        AppDriver.settle(1000);
        assertTrue(AppDriver.screen(topic).contains("Numerator smaller than the denominator"));
        AppDriver.touch(topic.findViewById(R.id.ll_topic_subtopic));
        Activity subtopics = AppDriver.follow(topic, 10000);
        AppDriver.settle(1000);
        // Index 1 opens the second subtopic, not the first.
        AppDriver.touch(row(subtopics, R.id.recyclerView, 1).findViewById(R.id.cl_main));
        Activity subtopic = AppDriver.follow(subtopics, 10000);
        AppDriver.settle(1000);
        // Chapter, topic and subtopic each added one entry: 1 after the chapter, 3 after the
        // subtopic.
        assertEquals(3, kept("/mobile/StudentSeenELearning"));
        // cl_docs switches the subtopic's list to its documents, so row 0 below is a document and
        // not a video.
        AppDriver.touch(subtopic.findViewById(R.id.cl_docs));
        View document = row(subtopic, R.id.recyclerView, 0);
        assertTrue(AppDriver.texts(document).contains("Equivalent fractions notes"));
        AppDriver.touch(document.findViewById(R.id.ll_main));
        Intent open = shadowOf(subtopic).getNextStartedActivity();
        // Opening a document starts an intent whose data is the file's URL on the server, ending
        // in files/equivalent.pdf.
        assertTrue(open.getDataString().endsWith("files/equivalent.pdf"));
    }

    /**
     * The discussion opens as a fragment inside the same activity, not as a new screen. So the
     * fragment is found in the support fragment manager after a 1.5 s settle, and an
     * AssertionError is thrown if none appeared.
     */
    private static DiscussionDetailsFragment openDiscussion(Activity screen) {
        AppDriver.touch(row(screen, R.id.recyclerView, 0).findViewById(R.id.rlMain));
        AppDriver.settle(1500);
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (f instanceof DiscussionDetailsFragment) return (DiscussionDetailsFragment) f;
        throw new AssertionError("no discussion opened");
    }

    @Test
    public void studentReadsADiscussionAndComments() throws Exception {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity screen = AppDriver.item(home, "Discussion");
        AppDriver.settle(1500);
        String shown = AppDriver.screen(screen);
        // Both seeded discussions must be listed before the offline checks start.
        assertTrue(shown, shown.contains("How do plants make food?") && shown.contains("Favourite book this term"));
        // pulled down with no connection, the list and then the discussion stop refreshing
        AppDriver.offline();
        android.support.v4.widget.SwipeRefreshLayout swipe = screen.findViewById(R.id.srl_swipeToRefresh);
        // Refreshing is set by hand first, so the assertFalse that follows proves the pull cleared
        // it and did not merely leave it off.
        swipe.setRefreshing(true);
        AppDriver.pull(swipe);
        assertFalse(swipe.isRefreshing());
        AppDriver.wifi();
        // The discussion fragment has its own swipe layout with the same id, so it is looked up in
        // the fragment's view and not in the activity's view.
        swipe = openDiscussion(screen).getView().findViewById(R.id.srl_swipeToRefresh);
        AppDriver.offline();
        swipe.setRefreshing(true);
        AppDriver.pull(swipe);
        assertFalse(swipe.isRefreshing());
        AppDriver.wifi();
        // Row 1 is the second seeded comment of the opened discussion.
        assertTrue(AppDriver.texts(row(screen, R.id.recyclerView, 1)).contains("The green colour is chlorophyll."));
        AppDriver.type(screen, R.id.et_comment, "Plants need sunlight.");
        AppDriver.click(screen, R.id.tv_send);
        AppDriver.settle(1500);
        // Two comments were already kept, so one send makes three; the new comment then shows as
        // row 2, after the two seeded rows.
        assertEquals(3, kept("/mobile/StudentSaveDiscussionComment"));
        assertTrue(AppDriver.texts(row(screen, R.id.recyclerView, 2)).contains("Plants need sunlight."));
        // the student leaves the discussions while the list still loads: its late failure is taken without a crash
        java.util.concurrent.CountDownLatch held = AppDriver.held("GET /mobile/StudentDiscussionList", "not json");
        org.robolectric.android.controller.ActivityController<? extends Activity> again =
                org.robolectric.Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup();
        AppDriver.settle(500);
        again.get().onBackPressed();
        assertTrue(again.get().isFinishing());
        // The screen is fully destroyed before the latch is released, so the failing response can
        // only reach a destroyed screen.
        again.pause().stop().destroy();
        held.countDown();
        // The late response is processed here; the test passes if nothing throws.
        AppDriver.settle(1500);
    }

    @Test
    public void commentWithAnAttachmentIsKeptAndAnEmptyOneIsNotSent() throws Exception {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity screen = AppDriver.item(home, "Discussion");
        AppDriver.settle(1500);
        DiscussionDetailsFragment details = openDiscussion(screen);
        // Sending with an empty comment field must send nothing, so the kept count stays at the
        // seeded two.
        AppDriver.click(screen, R.id.tv_send);
        AppDriver.settle(500);
        assertEquals(2, kept("/mobile/StudentSaveDiscussionComment"));
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.pdf");
        java.nio.file.Files.write(file.toPath(), "leaf".getBytes());
        // the file picker hands back the chosen file
        details.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("selectedFile", new FileModel(file.getPath())));
        // The picked file's name, leaf.pdf, is shown on the screen before the comment is sent.
        assertTrue(AppDriver.screen(screen).contains("leaf.pdf"));
        AppDriver.type(screen, R.id.et_comment, "My leaf drawing");
        AppDriver.click(screen, R.id.tv_send);
        AppDriver.settle(1500);
        assertEquals(3, kept("/mobile/StudentSaveDiscussionComment"));
        View mine = row(screen, R.id.recyclerView, 2);
        assertTrue(AppDriver.texts(mine).contains("My leaf drawing"));
        // The student's own comment shows the download view on the right side, because it now
        // carries the file.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_right_download).getVisibility());
        // a plain comment after it goes without the file
        AppDriver.type(screen, R.id.et_comment, "Thank you");
        AppDriver.click(screen, R.id.tv_send);
        AppDriver.settle(1500);
        // The count goes from 3 to 4, and row 3 is the plain comment.
        assertEquals(4, kept("/mobile/StudentSaveDiscussionComment"));
        View plain = row(screen, R.id.recyclerView, 3);
        assertTrue(AppDriver.texts(plain).contains("Thank you"));
        // isShown is used here, and not a visibility value, so a view hidden by any of its parents
        // also counts as absent; this proves the file was not attached a second time.
        assertFalse(plain.findViewById(R.id.tv_left_download).isShown() || plain.findViewById(R.id.tv_right_download).isShown());
    }

    /** The texts of every row of the screen's list. */
    private static java.util.List<String> listTexts(Activity screen, int recyclerId) {
        // The call to row forces the list's layout and fails on an empty list before its texts are
        // read.
        row(screen, recyclerId, 0);
        return AppDriver.texts(screen.findViewById(recyclerId));
    }

    /** The school server's answer to a GET, as the app would read it. */
    private static String get(String pathAndQuery) throws Exception {
        // The leading slash of the path is dropped before the path is appended to the server's
        // base URL. The try block closes the stream, and an IOException propagates to the test.
        try (java.io.InputStream in = new java.net.URL(AppDriver.server().getUrl() + pathAndQuery.substring(1)).openStream()) {
            // The body is decoded as UTF-8; readAllBytes needs Java 9 or later.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static void pickTime(Activity screen, int id, int hour, int minute) {
        // A frame passes before the click, since a ButterKnife-bound view takes one click per
        // frame.
        AppDriver.settle(100);
        AppDriver.click(screen, id);
        // The dialog that opens must be a TimePickerDialog, or the cast throws.
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) AppDriver.dialog();
        // Hours are 24-hour values, so 16, 30 is 4:30 pm.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void teacherSchedulesEConnectForASectionThatItsStudentsSee() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity screen = AppDriver.item(home, "eConnect");
        AppDriver.settle(1500);
        assertTrue(listTexts(screen, R.id.recyclerView).toString().contains("Fractions revision"));
        AppDriver.click(screen, R.id.fab_add);
        AppDriver.settle(1000);
        ((Spinner) screen.findViewById(R.id.sp_class)).setSelection(1);
        AppDriver.settle(1000);
        screen.findViewById(R.id.sp_section).performClick();
        AlertDialog sections = (AlertDialog) AppDriver.dialog();
        ListView choices = sections.getListView();
        // getView builds the row at position 1 so that performItemClick can check that item; the
        // position and the id are both 1.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        // The section choice takes effect only after the dialog's positive button is pressed.
        sections.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(1500);
        ((Spinner) screen.findViewById(R.id.sp_subject)).setSelection(2);
        AppDriver.settle(500);
        AppDriver.type(screen, R.id.et_TitleName, "Living things quiz prep");
        AppDriver.type(screen, R.id.et_Url, "https://meet.example.org/living");
        pickTime(screen, R.id.tv_startTime, 16, 30);
        // The meeting runs from 16:30 to 17:15, so the end is after the start.
        pickTime(screen, R.id.tv_endTime, 17, 15);
        // The date field is found in the create-form fragment's view, through
        // TeacherTest.fragment.
        android.widget.TextView date = TeacherTest.fragment(screen, com.belbevo.lfgos.fragments.EConnectCreateNewFragment.class).getView().findViewById(R.id.tv_date);
        AppDriver.touch(date);
        // day(2) is two days from today, and it goes into the form's date field.
        InfoTest.pickDate(date, InfoTest.day(2));
        AppDriver.settle(100);
        AppDriver.click(screen, R.id.btn_submit);
        ((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(2000);
        assertEquals(screen.getString(R.string.meeting_created_successfully), AppDriver.toast());
        // listed on its day, picked in the toolbar's calendar
        AppDriver.touch(screen.findViewById(R.id.menu_calendar));
        // The new meeting is not on today's list, so the toolbar's calendar moves the list to its
        // day.
        InfoTest.pickDate(null, InfoTest.day(2));
        AppDriver.settle(1500);
        String listed = listTexts(screen, R.id.recyclerView).toString();
        assertTrue(listed, listed.contains("Living things quiz prep") && listed.contains("Class 5-B"));
        // The student endpoint returns the meeting only for class 5, section 52, on its own day,
        // and not on another day or for section 51 of the same class.
        assertTrue(get("/mobile/StudentEConnect?classid=5&sectionid=52&date=" + InfoTest.day(2)).contains("Living things quiz prep"));
        assertFalse(get("/mobile/StudentEConnect?classid=5&sectionid=52&date=" + InfoTest.day(0)).contains("Living things quiz prep"));
        assertFalse(get("/mobile/StudentEConnect?classid=5&sectionid=51&date=" + InfoTest.day(2)).contains("Living things quiz prep"));
    }

    private static void fillAndSubmit(Activity screen, String name) {
        // The form is a dialog opened by the floating add button.
        AppDriver.click(screen, R.id.fab_add);
        android.app.Dialog form = AppDriver.dialog();
        ((EditText) form.findViewById(R.id.et_Name)).setText(name);
        ((EditText) form.findViewById(R.id.et_description)).setText(name + " in short");
        View chapterNo = form.findViewById(R.id.et_chapter_no);
        // The chapter number and the subject are filled only when the form has those views, so the
        // same helper serves the chapter, topic and subtopic forms.
        if (chapterNo != null) ((EditText) chapterNo).setText("3");
        View subject = form.findViewById(R.id.sp_subject);
        if (subject != null) ((Spinner) subject).setSelection(1);
        AppDriver.settle(300);
        form.findViewById(R.id.btn_submit).performClick();
        // The 1.5 s settle lets the add request and the list's reload finish before the caller
        // checks the toast and the list.
        AppDriver.settle(1500);
    }

    @Test
    public void teacherAddsAChapterATopicAndASubtopic() {
        Activity home = AppDriver.home("priya", "teach123");
        Activity classes = AppDriver.item(home, "eLearning");
        AppDriver.settle(1500);
        assertTrue(listTexts(classes, R.id.recyclerView).toString().contains("Class 6"));
        AppDriver.touch(row(classes, R.id.recyclerView, 0).findViewById(R.id.ll_main));
        Activity chapters = AppDriver.follow(classes, 10000);
        AppDriver.settle(1500);
        assertTrue(listTexts(chapters, R.id.recyclerView).toString().contains("Decimals"));
        fillAndSubmit(chapters, "Percentages");
        assertEquals("Chapter Added Successfully.", AppDriver.toast());
        assertTrue(listTexts(chapters, R.id.recyclerView).toString().contains("Percentages"));
        // Row 0 is the first chapter of the list, not necessarily the one just added.
        AppDriver.touch(row(chapters, R.id.recyclerView, 0).findViewById(R.id.cl_main));
        Activity topics = AppDriver.follow(chapters, 10000);
        AppDriver.settle(1500);
        fillAndSubmit(topics, "Percent of a number");
        assertEquals("Topic Added Successfully.", AppDriver.toast());
        assertTrue(listTexts(topics, R.id.recyclerView).toString().contains("Percent of a number"));
        AppDriver.touch(row(topics, R.id.recyclerView, 0).findViewById(R.id.cl_main));
        Activity subtopics = AppDriver.follow(topics, 10000);
        AppDriver.settle(1500);
        fillAndSubmit(subtopics, "Discounts");
        assertEquals("Sub Topic Added Successfully.", AppDriver.toast());
        assertTrue(listTexts(subtopics, R.id.recyclerView).toString().contains("Discounts"));
        // The teacher signs out and the student signs in on the same home screen, then opens
        // Percentages under Mathematics.
        Activity chapter = studentChapter(signInAs(home, "aarav", "aarav123"), "Percentages");
        assertTrue(AppDriver.screen(chapter), AppDriver.screen(chapter).contains("Percentages in short"));
    }

    /** The student's e-learning, Mathematics, the chapter named name. */
    private static Activity studentChapter(Activity home, String name) {
        Activity subjects = AppDriver.item(home, "eLearning");
        AppDriver.settle(1500);
        // Rows are found by exact text, not by position, because added chapters can shift the
        // order.
        AppDriver.touch(rowWith(subjects, R.id.recyclerView, "Mathematics").findViewById(R.id.ll_main));
        Activity chapters = AppDriver.follow(subjects, 10000);
        AppDriver.settle(1500);
        AppDriver.touch(rowWith(chapters, R.id.recyclerView, name).findViewById(R.id.cl_main));
        Activity details = AppDriver.follow(chapters, 10000);
        AppDriver.settle(1000);
        return details;
    }

    /** After an e-content change the details screen goes back to the chapter list (single top), which reloads; the chapter is opened again. */
    private static Activity reopen(Activity chapters, Activity details, int chapter) throws Exception {
        // After a change, the details screen must have started the chapter list's component;
        // otherwise the assertion fails.
        Intent back = shadowOf(details).getNextStartedActivity();
        assertEquals(chapters.getComponentName(), back.getComponent());
        // onNewIntent is protected in Activity, so it is called through reflection on the existing
        // chapters screen, as a single-top start would deliver it.
        java.lang.reflect.Method newIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        newIntent.setAccessible(true);
        newIntent.invoke(chapters, back);
        // The reload triggered by the new intent needs time before the chapter row is tapped.
        AppDriver.settle(1500);
        AppDriver.touch(row(chapters, R.id.recyclerView, chapter).findViewById(R.id.cl_main));
        Activity again = AppDriver.follow(chapters, 10000);
        AppDriver.settle(1000);
        // The returned screen is a new details activity; callers replace their reference to the
        // old one with it.
        return again;
    }

    /** A finger's tap on a ButterKnife-bound view: its listener takes one click a frame, so the frame passes first. */
    private static void tap(Activity screen, int id) {
        AppDriver.settle(100);
        AppDriver.touch(screen.findViewById(id));
    }

    private static void addEContent(Activity details, int type, String title, String url, java.io.File file, int pickerRequest) {
        // The settle lets the frame of the previous click pass, so the add button takes this
        // click.
        AppDriver.settle(100);
        AppDriver.click(details, R.id.fab_add);
        android.app.Dialog form = AppDriver.dialog();
        ((Spinner) form.findViewById(R.id.sp_type)).setSelection(type);
        // The 300 ms settle lets the form react to the new type before the title and URL are set.
        AppDriver.settle(300);
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        if (url != null) ((EditText) form.findViewById(R.id.et_url)).setText(url);
        if (file != null) {
            // the file picker hands back the chosen file
            ((EContentDetailsActivity) details).onActivityResult(pickerRequest, Activity.RESULT_OK, new Intent().putExtra("selectedFile", new FileModel(file.getPath())));
        }
        form.findViewById(R.id.btn_submit).performClick();
        AppDriver.settle(1500);
    }

    @Test
    public void teacherAddsEContentAndPublishesHidesAndDeletesIt() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity classes = AppDriver.item(home, "eContent");
        AppDriver.settle(1500);
        AppDriver.touch(row(classes, R.id.recyclerView, 0).findViewById(R.id.ll_main));
        Activity subjects = AppDriver.follow(classes, 10000);
        AppDriver.settle(1500);
        assertTrue(listTexts(subjects, R.id.recyclerView).toString().contains("Science"));
        AppDriver.touch(row(subjects, R.id.recyclerView, 0).findViewById(R.id.rl_subjectData));
        Activity chapters = AppDriver.follow(subjects, 10000);
        AppDriver.settle(1500);
        assertTrue(listTexts(chapters, R.id.recyclerView).toString().contains("Decimals"));
        AppDriver.touch(row(chapters, R.id.recyclerView, 0).findViewById(R.id.cl_main));
        Activity details = AppDriver.follow(chapters, 10000);
        AppDriver.settle(1000);
        assertTrue(listTexts(details, R.id.recyclerView).toString().contains("Fractions explained"));

        // Position 3 with a URL and no file adds a video link.
        addEContent(details, 3, "Fractions song", "https://video.example.org/song", null, 0);
        assertEquals("Data Added Successfully.", AppDriver.toast());
        // Each successful add sends the user back to the chapter list, so the chapter is reopened
        // before the next step.
        details = reopen(chapters, details, 0);
        assertTrue(listTexts(details, R.id.recyclerView).toString().contains("Fractions song"));
        addEContent(details, 4, "Fraction wall", "https://web.example.org/wall", null, 0);
        details = reopen(chapters, details, 0);
        java.io.File notes = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "halves.pdf");
        java.nio.file.Files.write(notes.toPath(), "halves".getBytes());
        // a file picked in a form that is then cancelled is not sent with the next form
        AppDriver.settle(100);
        AppDriver.click(details, R.id.fab_add);
        ((Spinner) AppDriver.dialog().findViewById(R.id.sp_type)).setSelection(2);
        AppDriver.settle(300);
        ((EContentDetailsActivity) details).onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("selectedFile", new FileModel(notes.getPath())));
        // Cancelling this form must drop the file picked in it.
        AppDriver.dialog().findViewById(R.id.tvCancel).performClick();
        addEContent(details, 2, "Halves and quarters", null, null, 0);
        // The next document form without a file is refused with this toast, which shows the
        // earlier pick was not carried over.
        assertEquals("Please attach file.", AppDriver.toast());
        // The refused form stays open, so it is cancelled before the real add.
        AppDriver.dialog().findViewById(R.id.tvCancel).performClick();
        // Here the file is passed in with the form, and the add goes through.
        addEContent(details, 2, "Halves and quarters", null, notes, 0);
        details = reopen(chapters, details, 0);
        java.io.File talk = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "halves.mp3");
        java.nio.file.Files.write(talk.toPath(), "halves".getBytes());
        // Request code 3 is the one passed with the audio file.
        addEContent(details, 1, "Halves read aloud", null, talk, 3);
        details = reopen(chapters, details, 0);
        tap(details, R.id.cl_docs);
        assertTrue(listTexts(details, R.id.recyclerView).toString().contains("Halves and quarters"));
        tap(details, R.id.cl_audio);
        assertTrue(listTexts(details, R.id.recyclerView).toString().contains("Halves read aloud"));

        // the web link "Fractions game" is not published: publish it, then hide it again
        tap(details, R.id.cl_weblink);
        View game = rowWith(details, R.id.recyclerView, "Fractions game");
        // An unpublished item shows tv_publish; once it is published, the row shows tvHide
        // instead, as checked after the reopen.
        assertEquals(View.VISIBLE, game.findViewById(R.id.tv_publish).getVisibility());
        game.findViewById(R.id.tv_publish).performClick();
        AppDriver.settle(1500);
        assertEquals("Content Published Successfully.", AppDriver.toast());
        details = reopen(chapters, details, 0);
        tap(details, R.id.cl_weblink);
        game = rowWith(details, R.id.recyclerView, "Fractions game");
        assertEquals(View.VISIBLE, game.findViewById(R.id.tvHide).getVisibility());
        // Hiding sends the item back to unpublished, so tv_publish shows again after the reopen.
        game.findViewById(R.id.tvHide).performClick();
        AppDriver.settle(1500);
        details = reopen(chapters, details, 0);
        tap(details, R.id.cl_weblink);
        assertEquals(View.VISIBLE, rowWith(details, R.id.recyclerView, "Fractions game").findViewById(R.id.tv_publish).getVisibility());

        // publish the new video, delete the first one
        tap(details, R.id.cl_videos);
        // The new video is published so that the student can see it at the end.
        rowWith(details, R.id.recyclerView, "Fractions song").findViewById(R.id.tv_publish).performClick();
        AppDriver.settle(1500);
        details = reopen(chapters, details, 0);
        tap(details, R.id.cl_videos);
        // "Fractions explained" is the seeded video that the list showed before any add.
        rowWith(details, R.id.recyclerView, "Fractions explained").findViewById(R.id.tv_delete).performClick();
        AppDriver.settle(1500);
        assertEquals("Content Delete Successfully.", AppDriver.toast());
        details = reopen(chapters, details, 0);
        assertFalse(listTexts(details, R.id.recyclerView).toString().contains("Fractions explained"));
        // the class's students see what is published, and not what is hidden or deleted
        Activity chapter = studentChapter(signInAs(home, "aarav", "aarav123"), "Fractions");
        tap(chapter, R.id.cl_videos);
        String videos = listTexts(chapter, R.id.recyclerView).toString();
        // The published song is listed and the deleted video is not.
        assertTrue(videos, videos.contains("Fractions song") && !videos.contains("Fractions explained"));
        tap(chapter, R.id.cl_weblink);
        // The web link hidden again above must not appear anywhere on the student's screen.
        assertFalse(AppDriver.screen(chapter).contains("Fractions game"));
    }

    @Test
    public void studentTakesAQuizAnswersAreKeptAndSubmittingEndsIt() throws Exception {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity subjects = AppDriver.item(home, "Quiz");
        AppDriver.settle(1500);
        assertTrue(listTexts(subjects, R.id.rvUpcomingQuiz).toString().contains("Plants quiz"));
        // the status of the quiz in three days, the upcoming list's first row (latest first)
        AppDriver.touch(rowWith(subjects, R.id.rvUpcomingQuiz, "Decimals check").findViewById(R.id.view));
        // The tapped row's view opens a dialog whose message text is the quiz's scheduled status.
        String status = ((android.widget.TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(status, status.startsWith("Your quiz is scheduled at"));
        ((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.touch(rowWith(subjects, R.id.recyclerView, "Mathematics").findViewById(R.id.ll_main));
        Activity quizzes = AppDriver.follow(subjects, 10000);
        AppDriver.settle(1000);
        View open = rowWith(quizzes, R.id.recyclerView, "Fractions check");
        // The instructions button starts a separate screen.
        open.findViewById(R.id.btnInstruction).performClick();
        Activity instructions = AppDriver.follow(quizzes, 10000);
        AppDriver.settle(1000);
        assertTrue(AppDriver.screen(instructions).contains("Answer every question."));
        // The quiz's row is looked up again on the list rather than reusing the earlier reference.
        rowWith(quizzes, R.id.recyclerView, "Fractions check").findViewById(R.id.btnStart).performClick();
        Activity quiz = AppDriver.follow(quizzes, 10000);
        AppDriver.settle(2000);
        String asked = "", mathAsked = "";
        // Only pages with a view are read. The question's HTML comes from the data last passed to
        // loadDataWithBaseURL, and its maths from the MathJaxView text.
        for (android.support.v4.app.Fragment page : ((android.support.v4.app.FragmentActivity) quiz).getSupportFragmentManager().getFragments()) {
            if (page.getView() == null) continue;
            android.webkit.WebView html = page.getView().findViewById(R.id.wv_question);
            if (shadowOf(html).getLastLoadDataWithBaseURL() != null) asked += shadowOf(html).getLastLoadDataWithBaseURL().data;
            mathAsked += ((com.belbevo.lfgos.utils.MathJaxView) page.getView().findViewById(R.id.mjv_question)).getText();
        }
        assertTrue(asked, asked.contains("What is 1/2 + 1/4?"));
        // The MathML fraction with 2 over 4 must reach the maths view.
        assertTrue(mathAsked, mathAsked.contains("<mfrac><mn>2</mn><mn>4</mn></mfrac>"));
        RecyclerView options = quiz.findViewById(R.id.recyclerView_objective);
        // The options list is measured and laid out at an exact 1080 x 5000 px so its rows exist
        // to be tapped.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 5000);
        AppDriver.touch(options.getChildAt(0).findViewById(R.id.tv_webView_answer));
        AppDriver.settle(300);
        // Moving to the next question saves the answered one, so the kept count becomes 1.
        tap(quiz, R.id.ivRight);
        AppDriver.settle(1500);
        assertEquals(1, kept("/mobile/SaveSingleQuizQuestion"));
        // The quiz is not yet completed, so the server still returns its questions.
        assertTrue(get("/mobile/StudentQuizQuestionDetails?quizid=71&studentid=1001").contains("question_array"));
        for (android.support.v4.app.Fragment page : ((android.support.v4.app.FragmentActivity) quiz).getSupportFragmentManager().getFragments())
            if (page.getView() != null && page.getView().findViewById(R.id.llSubjective).getVisibility() == View.VISIBLE)
                ((EditText) page.getView().findViewById(R.id.et_answer)).setText("Both are half of the whole.");
        // the page takes the written answer a second (real time) after the last key
        AppDriver.settle(5000);
        // Submitting saves the written answer as well (kept 2) and opens the review screen.
        tap(quiz, R.id.btn_submit);
        Activity review = AppDriver.follow(quiz, 10000);
        AppDriver.settle(500);
        assertEquals(2, kept("/mobile/SaveSingleQuizQuestion"));
        assertEquals("2", ((android.widget.TextView) review.findViewById(R.id.tvAttemptedText)).getText().toString());
        // Both questions count as attempted: 2 attempted and 0 unattempted.
        assertEquals("0", ((android.widget.TextView) review.findViewById(R.id.tvUnAttemptedText)).getText().toString());
        ((android.widget.CheckBox) review.findViewById(R.id.checkBox)).setChecked(true);
        tap(review, R.id.btnSubmit);
        AppDriver.settle(1500);
        // The final submit, after the box is ticked, saves once more, making 3.
        assertEquals(3, kept("/mobile/SaveSingleQuizQuestion"));
        ((android.app.AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity back = AppDriver.follow(review, 10000);
        // Confirming returns the student to the quiz subjects screen.
        assertTrue(back instanceof com.belbevo.lfgos.elearning_module.activites.QuizSubjectsActivity);
        // After the final submit, the server refuses the quiz's questions with this message.
        assertTrue(get("/mobile/StudentQuizQuestionDetails?quizid=71&studentid=1001").contains("Quiz already completed."));
        String answers = AppDriver.kept("/mobile/SaveSingleQuizQuestion").toString();
        // The chosen option is saved as its id, 811, and the written answer as its text.
        assertTrue(answers, answers.contains("\"optioncorrectids\":\"811\"") && answers.contains("\"option_contents\":\"Both are half of the whole.\""));
        // the quiz list reloads every 10 seconds on a timer of its own until it is destroyed
        new android.app.Instrumentation().callActivityOnDestroy(subjects);
        new android.app.Instrumentation().callActivityOnDestroy(back);
        // the chosen option is marked by the key; the written answer waits for the teacher
        Activity results = AppDriver.item(home, "Quiz Result");
        AppDriver.settle(1500);
        // The result row shows the exact text "2/5".
        assertTrue(AppDriver.texts(rowWith(results, R.id.recyclerView, "Fractions check")).contains("2/5"));
        Activity teacher = teacherQuizzes(signInAs(home, "priya", "teach123"));
        rowWith(teacher, R.id.recyclerView, "Fractions check").findViewById(R.id.btnCheckQuiz).performClick();
        Activity students = AppDriver.follow(teacher, 10000);
        AppDriver.settle(1500);
        // Aarav's row on the teacher's list is still marked Pending.
        assertTrue(AppDriver.texts(rowWith(students, R.id.recyclerView, "Aarav Mehta")).contains("Pending"));
    }

    @Test
    public void photoAnswerSavedWithThreeImagesTakesNoFourth() throws Exception {
        // on an earlier visit the student saved the written question with all three photos
        TeacherTest.post("/mobile/SaveSingleQuizQuestion", "studentid=1001&quizid=71&questiontypeid=1&questionid=82&marks=3"
                + "&option_contents=&optioncorrectids=0&issubmit=0&image_1=page1.jpg&image_2=page2.jpg&image_3=page3.jpg");
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity subjects = AppDriver.item(home, "Quiz");
        AppDriver.settle(1500);
        AppDriver.touch(rowWith(subjects, R.id.recyclerView, "Mathematics").findViewById(R.id.ll_main));
        Activity quizzes = AppDriver.follow(subjects, 10000);
        AppDriver.settle(1000);
        rowWith(quizzes, R.id.recyclerView, "Fractions check").findViewById(R.id.btnStart).performClick();
        Activity quiz = AppDriver.follow(quizzes, 10000);
        AppDriver.settle(2000);
        // The photo answer is on the second page, so the test moves on one page.
        tap(quiz, R.id.ivRight);
        // frames runs the quiz screen for 1500 ms so the new page is laid out before it is
        // searched.
        AppDriver.frames(quiz, 1500);
        View written = null;
        for (android.support.v4.app.Fragment page : ((android.support.v4.app.FragmentActivity) quiz).getSupportFragmentManager().getFragments())
            if (page.getView() != null && page.getView().findViewById(R.id.llSubjective).getVisibility() == View.VISIBLE) written = page.getView();
        // All three saved photos are listed.
        assertEquals(3, ((RecyclerView) written.findViewById(R.id.rv_Attach)).getAdapter().getItemCount());
        AppDriver.touch(written.findViewById(R.id.iv_attachAlumni));
        // A fourth photo is refused with the three-images toast.
        assertEquals(quiz.getString(R.string.three_image_only), AppDriver.toast());
        // a quick second tap on a photo's remove, before the list is laid out again, is ignored
        View remove = ((RecyclerView) written.findViewById(R.id.rv_Attach)).getChildAt(0).findViewById(R.id.iv_deleteAttachment);
        remove.performClick();
        // The second click lands before the list is laid out again; the test passes if nothing
        // throws.
        remove.performClick();
    }

    /** Signs out from home and in again as user: that user's home. */
    private static Activity signInAs(Activity home, String user, String password) {
        AppDriver.drawer(home, R.id.nav_logout);
        ((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two screens follow sign-out, and the second is the one with btnGo.
        Activity select = AppDriver.follow(AppDriver.follow(home, 10000), 10000);
        AppDriver.click(select, R.id.btnGo);
        ((android.app.AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // StartAndLoginTest.login fills in the login screen and returns the signed-in home screen.
        Activity next = StartAndLoginTest.login(AppDriver.follow(select, 10000), user, password);
        AppDriver.settle(2000);
        return next;
    }

    /** The teacher's quizzes: no dashboard list carries quiz_teacher, the dashboard opens it by its tag. */
    private static Activity teacherQuizzes(Activity home) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments())
            if (f instanceof com.belbevo.lfgos.fragments.DashboardFragment) ((com.belbevo.lfgos.fragments.DashboardFragment) f).openDashboardItem("quiz_teacher", "Quiz");
        Activity quizzes = AppDriver.follow(home, 10000);
        AppDriver.settle(1500);
        return quizzes;
    }

    @Test
    public void studentSeesQuizResultsAndOpensAReport() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity results = AppDriver.item(home, "Quiz Result");
        AppDriver.settle(1500);
        String shown = listTexts(results, R.id.recyclerView).toString();
        assertTrue(shown, shown.contains("Multiplication tables") && shown.contains("Animals around us"));
        // The report button of the "Animals around us" row opens that quiz's report.
        rowWith(results, R.id.recyclerView, "Animals around us").findViewById(R.id.tv_reportBtn).performClick();
        Activity report = AppDriver.follow(results, 10000);
        AppDriver.settle(1500);
        assertTrue(AppDriver.screen(report).contains("Science"));
        // The report's score is read as the exact text "4/5".
        assertEquals("4/5", ((android.widget.TextView) report.findViewById(R.id.tv_ScoreTxt)).getText().toString());
        assertTrue(AppDriver.screen(report).contains("Animals around us"));
        // The report's scroll view is shown.
        assertEquals(View.VISIBLE, report.findViewById(R.id.sv_testReport).getVisibility());
    }

    @Test
    public void teacherEvaluatesAStudentsQuizAnswers() throws Exception {
        Activity home = AppDriver.home("priya", "teach123");
        Activity quizzes = teacherQuizzes(home);
        assertTrue(listTexts(quizzes, R.id.recyclerView).toString().contains("Animals around us"));
        // The check button of "Multiplication tables" opens the list of its students.
        rowWith(quizzes, R.id.recyclerView, "Multiplication tables").findViewById(R.id.btnCheckQuiz).performClick();
        Activity students = AppDriver.follow(quizzes, 10000);
        AppDriver.settle(1500);
        // Kabir's row holds the exact text "8".
        assertTrue(AppDriver.texts(rowWith(students, R.id.recyclerView, "Kabir Rao")).contains("8"));
        AppDriver.touch(rowWith(students, R.id.recyclerView, "Aarav Mehta").findViewById(R.id.cl_Quiz_Main));
        Activity answers = AppDriver.follow(students, 10000);
        AppDriver.settle(2000);
        android.support.v4.app.Fragment page = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) answers).getSupportFragmentManager().getFragments())
            if (f.getView() != null && page == null) page = f;
        // toString().contains is a substring match, unlike the whole-text matches used elsewhere.
        assertTrue(AppDriver.texts(page.getView()).toString(), AppDriver.texts(page.getView()).toString().contains("7, 14, 21, 28, 35"));
        ((EditText) page.getView().findViewById(R.id.et_marks)).setText("4");
        ((Spinner) page.getView().findViewById(R.id.sp_correctType)).setSelection(3);
        ((EditText) page.getView().findViewById(R.id.etRemarks)).setText("Check 7 x 4 again");
        // the teacher taps the student's photo answer: the page fetches it from the server and opens it in the image editor
        shadowOf(answers.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = page.getView().findViewById(R.id.rv_attach_student);
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // The photos list is laid out at 1080 x 400 px so that its first row exists to be clicked.
        photos.layout(0, 0, 1080, 400);
        photos.getChildAt(0).findViewById(R.id.iv_attachImg).performClick();
        // The tap fetches the photo from the server and starts the image editor.
        Activity editor = AppDriver.follow(answers, 10000);
        assertTrue(editor instanceof com.belbevo.lfgos.photoeditor.EditImageActivity);
        // The first child of the edit container is the view that takes the pen strokes.
        View pen = ((android.widget.FrameLayout) editor.findViewById(R.id.fl_editContainer)).getChildAt(0);
        long now = android.os.SystemClock.uptimeMillis();
        // ACTION_DOWN must be consumed (true) for the move and the up to reach the view; the
        // stroke runs from (10,10) through (60,40) to (90,80).
        assertTrue(pen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0)));
        pen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        pen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 40, android.view.MotionEvent.ACTION_UP, 90, 80, 0));
        editor.findViewById(R.id.btn_save).performClick();
        // Saving finishes the editor with RESULT_OK and the saved file's name in edited_file_name.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        String annotated = shadowOf(editor).getResultIntent().getStringExtra("edited_file_name");
        // The result is delivered to the answers screen by hand, with the editor's own intent, as
        // the platform would return it.
        shadowOf(answers).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // The annotated photo becomes the one teacher attachment.
        assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.rv_attach_teacher)).getAdapter().getItemCount());
        AppDriver.settle(300);
        tap(answers, R.id.ivRight);
        AppDriver.settle(1500);
        // Moving on from the page saves the teacher's marks and remarks, so the kept count becomes
        // 1.
        assertEquals(1, kept("/mobile/updatestudentquizremarks"));
        String result = get("/mobile/studentquizesdetailsquestion?quizid=61&studentid=1001");
        assertTrue(result, result.contains("\"marks_obtain\":\"4\"") && result.contains("Check 7 x 4 again") && result.contains("\"correct_type\":\"3\""));
        // The annotated image is stored on the server under files/ with the name the editor
        // returned.
        assertTrue(result, result.contains("files/" + annotated));
        // the student's quiz result shows the marks the teacher gave (its screens show no remarks, correctness or images)
        Activity student = signInAs(home, "aarav", "aarav123");
        Activity results = AppDriver.item(student, "Quiz Result");
        AppDriver.settle(1500);
        rowWith(results, R.id.recyclerView, "Multiplication tables").findViewById(R.id.tv_reportBtn).performClick();
        Activity report = AppDriver.follow(results, 10000);
        AppDriver.settle(1500);
        // The report now shows "9/10", the score after the teacher's marks of 4 for this answer.
        assertEquals("9/10", ((android.widget.TextView) report.findViewById(R.id.tv_ScoreTxt)).getText().toString());
    }
}
