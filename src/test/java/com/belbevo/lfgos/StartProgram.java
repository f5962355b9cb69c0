package com.belbevo.lfgos;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the manifest's launcher activity with the real Application against the school
 * server stand-in, lets it run, follows the screens it opens and prints what each shows, saving a
 * screenshot of the last one to target/screen.png. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        long seconds = Long.getLong("start.seconds", 10);
        Activity activity = AppDriver.launcher();
        while (activity != null) {
            System.out.println("== " + activity.getClass().getSimpleName());
            AppDriver.settle(1000);
            for (String text : AppDriver.texts(activity.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
            AppDriver.screenshot(activity, "target/screen.png");
            Activity next = AppDriver.follow(activity, seconds * 1000);
            if (next == null && AppDriver.toast() != null) {
                System.out.println("   toast: " + AppDriver.toast());
            }
            activity = next;
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
