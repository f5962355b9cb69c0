/*
 * Checks that PreferenceService converts values on read. The string "42" reads as int 42, int 7
 * reads as "7", and "true" reads as boolean true. A missing key or a non-numeric string gives 0.
 * clear removes single values as well as a list saved through the static saveList.
 */
package com.belbevo.lfgos.utils;

import com.belbevo.lfgos.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferenceServiceTest {

    @Test
    public void valuesKeptUnderOneTypeReadUnderAnother() {
        // The list calls below take MainApplication.getContext(), so they rely on Robolectric
        // having started the app's own application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        PreferenceService preferences = PreferenceService.getInstance();
        preferences.putString("UserId", "42");
        preferences.putInt("Count", 7);
        preferences.putString("IsLoggedIn", "true");
        assertEquals(42, preferences.getInt("UserId"));
        assertEquals("7", preferences.getString("Count"));
        assertTrue(preferences.getBoolean("IsLoggedIn"));
        assertEquals(0, preferences.getInt("Missing"));
        preferences.putString("UserId", "abc");
        // "abc" cannot be parsed, and getInt gives 0 instead of throwing.
        assertEquals(0, preferences.getInt("UserId"));

        PreferenceService.saveList("Accounts", Arrays.asList("a", "b"), MainApplication.getContext());
        assertEquals(Arrays.asList("a", "b"), PreferenceService.getStringList("Accounts", MainApplication.getContext()));

        preferences.clear();
        assertNull(preferences.getString("UserId"));
        assertFalse(preferences.getBoolean("IsLoggedIn"));
        // After clear, the saved list reads back as empty rather than null.
        assertTrue(PreferenceService.getStringList("Accounts", MainApplication.getContext()).isEmpty());
    }
}
