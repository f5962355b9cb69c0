package com.belbevo.lfgos.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    /** An admin switched to the teacher dashboard counts as a teacher on the screens that ask. */
    @Test
    public void currentUserTypeFollowsAdminSwitch() {
        assertEquals("", AppUtil.getCurrentUserType());
        PreferenceService.getInstance().putString("UserType", "admin");
        assertEquals("admin", AppUtil.getCurrentUserType());
        PreferenceService.getInstance().putString("Admin_Or_Teacher", "teacher");
        assertEquals("teacher", AppUtil.getCurrentUserType());
    }
}
