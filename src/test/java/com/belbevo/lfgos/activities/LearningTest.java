package com.belbevo.lfgos.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.discussion_module.fragments.DiscussionDetailsFragment;
import com.belbevo.lfgos.utils.EconnectAlarmReceiver;
import com.belbevo.lfgos.utils.filepicker.FileModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    @Before
    public void server() {
        AppDriver.freshServer();
    }

    /** The row at index of the screen's list (the recycler with that id), laid out as the user sees it. */
    private static View row(Activity screen, int recyclerId, int index) {
        RecyclerView list = screen.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(index);
    }

    /** How many items the server keeps at path. */
    private static int kept(String path) {
        try {
            java.lang.reflect.Field store = SchoolServer.class.getDeclaredField("store");
            store.setAccessible(true);
            java.lang.reflect.Method items = store.getType().getDeclaredMethod("items", String.class);
            items.setAccessible(true);
            return ((com.google.gson.JsonArray) items.invoke(store.get(AppDriver.server()), path)).size();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void studentSeesEConnectAndJoinsMarkingItSeen() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity screen = AppDriver.item(home, "eConnect");
        AppDriver.settle(2000);
        String shown = AppDriver.screen(screen);
        assertTrue(shown, shown.contains("Fractions revision") && shown.contains("Plants and their parts"));
        row(screen, R.id.recyclerView, 0).findViewById(R.id.tvConnect).performClick();
        AppDriver.settle(1000);
        Intent meeting = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, meeting.getAction());
        assertTrue(meeting.getDataString().startsWith("https://meet.example.org/"));
        assertEquals(1, kept("/mobile/studenteconnectseen"));
    }

    @Test
    public void loadedMeetingsScheduleTheirReminderAndItsBroadcastNotifies() {
        Activity home = AppDriver.home("aarav", "aarav123");
        AppDriver.item(home, "eConnect");
        AppDriver.settle(2000);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        Intent fired = null;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent().getClassName().equals(EconnectAlarmReceiver.class.getName())) fired = intent;
        }
        assertNotNull(fired);
        new EconnectAlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), fired);
        AppDriver.settle(1000);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        String text = String.valueOf(shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
        assertTrue(text, text.contains("Plants and their parts"));
    }

    @Test
    public void studentOpensELearningDownToAResourceMarkingChapterSeen() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity subjects = AppDriver.item(home, "eLearning");
        AppDriver.settle(1500);
        assertTrue(AppDriver.screen(subjects), AppDriver.screen(subjects).contains("Science"));
        row(subjects, R.id.recyclerView, 0).findViewById(R.id.ll_main).performClick();
        Activity chapters = AppDriver.follow(subjects, 10000);
        AppDriver.settle(1500);
        assertTrue(AppDriver.screen(chapters), AppDriver.screen(chapters).contains("Decimals"));
        row(chapters, R.id.recyclerView, 0).findViewById(R.id.cl_main).performClick();
        Activity details = AppDriver.follow(chapters, 10000);
        AppDriver.settle(1000);
        assertTrue(AppDriver.screen(details).contains("Parts of a whole"));
        assertEquals(1, kept("/mobile/StudentSeenELearning"));
        AppDriver.click(details, R.id.ll_topic_subtopic);
        Activity topics = AppDriver.follow(details, 10000);
        AppDriver.settle(1000);
        row(topics, R.id.recyclerView, 0).findViewById(R.id.cl_main).performClick();
        Activity topic = AppDriver.follow(topics, 10000);
        AppDriver.settle(1000);
        assertTrue(AppDriver.screen(topic).contains("Numerator smaller than the denominator"));
        AppDriver.click(topic, R.id.ll_topic_subtopic);
        Activity subtopics = AppDriver.follow(topic, 10000);
        AppDriver.settle(1000);
        row(subtopics, R.id.recyclerView, 1).findViewById(R.id.cl_main).performClick();
        Activity subtopic = AppDriver.follow(subtopics, 10000);
        AppDriver.settle(1000);
        assertEquals(3, kept("/mobile/StudentSeenELearning"));
        AppDriver.click(subtopic, R.id.cl_docs);
        View document = row(subtopic, R.id.recyclerView, 0);
        assertTrue(AppDriver.texts(document).contains("Equivalent fractions notes"));
        document.findViewById(R.id.ll_main).performClick();
        Intent open = shadowOf(subtopic).getNextStartedActivity();
        assertTrue(open.getDataString().endsWith("files/equivalent.pdf"));
    }

    private static DiscussionDetailsFragment openDiscussion(Activity screen) {
        row(screen, R.id.recyclerView, 0).findViewById(R.id.rlMain).performClick();
        AppDriver.settle(1500);
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (f instanceof DiscussionDetailsFragment) return (DiscussionDetailsFragment) f;
        throw new AssertionError("no discussion opened");
    }

    @Test
    public void studentReadsADiscussionAndComments() {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity screen = AppDriver.item(home, "Discussion");
        AppDriver.settle(1500);
        String shown = AppDriver.screen(screen);
        assertTrue(shown, shown.contains("How do plants make food?") && shown.contains("Favourite book this term"));
        openDiscussion(screen);
        assertTrue(AppDriver.texts(row(screen, R.id.recyclerView, 1)).contains("The green colour is chlorophyll."));
        AppDriver.type(screen, R.id.et_comment, "Plants need sunlight.");
        AppDriver.click(screen, R.id.tv_send);
        AppDriver.settle(1500);
        assertEquals(3, kept("/mobile/StudentSaveDiscussionComment"));
        assertTrue(AppDriver.texts(row(screen, R.id.recyclerView, 2)).contains("Plants need sunlight."));
    }

    @Test
    public void commentWithAnAttachmentIsKeptAndAnEmptyOneIsNotSent() throws Exception {
        Activity home = AppDriver.home("aarav", "aarav123");
        Activity screen = AppDriver.item(home, "Discussion");
        AppDriver.settle(1500);
        DiscussionDetailsFragment details = openDiscussion(screen);
        AppDriver.click(screen, R.id.tv_send);
        AppDriver.settle(500);
        assertEquals(2, kept("/mobile/StudentSaveDiscussionComment"));
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.pdf");
        java.nio.file.Files.write(file.toPath(), "leaf".getBytes());
        // the file picker hands back the chosen file
        details.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("selectedFile", new FileModel(file.getPath())));
        assertTrue(AppDriver.screen(screen).contains("leaf.pdf"));
        AppDriver.type(screen, R.id.et_comment, "My leaf drawing");
        AppDriver.click(screen, R.id.tv_send);
        AppDriver.settle(1500);
        assertEquals(3, kept("/mobile/StudentSaveDiscussionComment"));
        View mine = row(screen, R.id.recyclerView, 2);
        assertTrue(AppDriver.texts(mine).contains("My leaf drawing"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_right_download).getVisibility());
    }
}
