/*
 * Each constant holds how many milliseconds one unit lasts, and toMillis multiplies a count by it,
 * so 3 with HOUR gives 10800000.
 */
package com.belbevo.lfgos.utils.timer;

/**
 * Unit of the time given to CircularTimerView.setTimerListener.
 */
public enum TimeFormatEnum {
    MILLIS(1L),
    SECONDS(1000L),
    MINUTES(60 * 1000L),
    HOUR(60 * 60 * 1000L),
    DAY(24 * 60 * 60 * 1000L);

    private final long millis;

    TimeFormatEnum(long millis) {
        this.millis = millis;
    }

    public long toMillis(long time) {
        return time * millis;
    }
}
