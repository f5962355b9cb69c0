/*
 * Downloads, on a background thread, the store page for this app's package in English and reads it
 * whole into memory. It returns the first version number the two patterns find, or null when the
 * download fails or neither pattern matches. The task's parameters are ignored.
 */
package com.belbevo.lfgos.utils;

import android.os.AsyncTask;

import com.belbevo.lfgos.MainApplication;
import com.belbevo.lfgos.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the app's current version name from its Play Store page (R.string.playStoreUrl); null when it cannot be had.
 */
public class VersionChecker extends AsyncTask<String, String, String> {

    /**
     * Matches a dotted number of at least two parts as the first string inside three opening
     * brackets, e.g. [[["2.1.0"]] gives 2.1.0. OLD_VERSION_PATTERN is tried only when this finds
     * nothing.
     */
    private static final Pattern VERSION_PATTERN = Pattern.compile("\\[\\[\\[\"(\\d+(?:\\.\\d+)+)\"\\]\\]");
    /**
     * Takes the text right after a tag carrying itemprop="softwareVersion", trimmed of surrounding
     * whitespace, up to the next "<".
     */
    private static final Pattern OLD_VERSION_PATTERN = Pattern.compile("itemprop=\"softwareVersion\">\\s*([^<\\s]+)\\s*<");

    @Override
    protected String doInBackground(String... params) {
        try {
            URL url = new URL(MainApplication.getContext().getString(R.string.playStoreUrl) + MainApplication.getContext().getPackageName() + "&hl=en");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Connecting and reading may each wait up to 15 seconds before an exception ends the
            // task with null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("User-Agent", "Mozilla/5.0");
            StringBuilder page = new StringBuilder();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    page.append(line).append('\n');
                }
            } finally {
                if (reader != null) {
                    reader.close();
                }
                connection.disconnect();
            }
            Matcher matcher = VERSION_PATTERN.matcher(page);
            if (matcher.find()) {
                return matcher.group(1);
            }
            matcher = OLD_VERSION_PATTERN.matcher(page);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
