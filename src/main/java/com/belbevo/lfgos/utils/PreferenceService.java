/*
 * Every read goes through getValue, which fetches the whole map from the default SharedPreferences
 * of MainApplication's context on each call; the typed getters then convert that value. Writes use
 * apply, so later reads in the same process see them at once. saveList and getStringList store a
 * string list as a Gson JSON array under one key, using a Context the caller supplies.
 */
package com.belbevo.lfgos.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belbevo.lfgos.MainApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's key-value store (session, user and school values) on the application's default
 * SharedPreferences. A value put under one type may be read under another (ids are put as
 * strings and read as numbers): getString/getInt/getBoolean convert what is stored.
 */
public class PreferenceService {

    /** One-shot flag: set by the splash screen, read and reset by MainActivity. */
    public static boolean loaded = false;

    private static PreferenceService instance;

    /**
     * Lazily created once; the instance keeps no values and reads the preferences on every call.
     */
    public static synchronized PreferenceService getInstance() {
        if (instance == null) {
            instance = new PreferenceService();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext());
    }

    public Object getValue(String key) {
        return getPreferences().getAll().get(key);
    }

    public String getString(String key) {
        Object value = getValue(key);
        // Any stored type is turned into text, for example int 5 gives "5" and true gives "true";
        // a missing key gives null.
        return value == null ? null : String.valueOf(value);
    }

    public String getPreference(String key) {
        return getString(key);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void putString(String key, int value) {
        // An int stored this way is kept as text; getInt and getNumber parse it back.
        putString(key, String.valueOf(value));
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public int getInt(String key) {
        // Narrows the long to int, so out-of-range values wrap; for example, 4294967297 gives 1.
        return (int) getNumber(key);
    }

    public long getNumber(String key) {
        Object value = getValue(key);
        // For example, " 42 " gives 42, "4.5" gives 0 because Long.parseLong rejects decimals, a
        // stored float 4.5 gives 4, and a missing key gives 0.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        Object value = getValue(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A string is true only if, after trimming, it equals "true" ignoring case; numbers and
        // missing keys give false.
        return value != null && Boolean.parseBoolean(String.valueOf(value).trim());
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void clear() {
        // Removes every key in the default preferences, including lists stored with saveList under
        // the same app.
        getPreferences().edit().clear().apply();
    }

    public static void saveList(String key, List<String> list, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static ArrayList<String> getStringList(String key, Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        // A missing key gives a new, empty list.
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }
}
