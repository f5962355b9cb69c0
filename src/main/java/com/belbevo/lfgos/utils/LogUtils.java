/*
 * Wraps Android logging so info and error messages are written only while ServerData.getFlag()
 * returns false.
 */
package com.belbevo.lfgos.utils;

import android.util.Log;

public class LogUtils {

    private LogUtils(){

    }

    public static void logInfo(String tag, String message){
        if (!ServerData.getFlag()) {
            Log.i(tag, message);
        }
    }

    public static void logError(String tag, String message){
        if (!ServerData.getFlag()) {
            Log.e(tag, message);
        }
    }
}
