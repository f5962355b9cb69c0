package com.belbevo.lfgos.speech;

import android.content.Context;

/**
 * Holds the application context and the calling package for the voice assistant
 * (SpeechToTextActivity runs its own SpeechRecognizer and TextToSpeech).
 */
public class Speech {

    private static Speech instance;

    private final Context context;
    private final String callingPackage;

    private Speech(Context context, String callingPackage) {
        this.context = context.getApplicationContext();
        this.callingPackage = callingPackage;
    }

    public static Speech init(Context context, String callingPackage) {
        if (instance == null || !instance.callingPackage.equals(callingPackage))
            instance = new Speech(context, callingPackage);
        return instance;
    }
}
