package com.belbevo.lfgos.utils.timer;

/**
 * Told by CircularTimerView how much time is left (to make the text it shows) and when it is up.
 */
public interface CircularTimerListener {
    String formatRemainingTime(long remainingMillis);

    void onTimeUp();
}
