/*
 * Callbacks for a recorded attendance with two untyped values, and for dismissal.
 */
package com.belbevo.lfgos.mvvm.navigator;

public interface RFIDAttendanceListener {
    void onAttendanceRecorded(Object caption,Object interactionCall);
    void onDismiss();
}
