/*
 * Declares an empty outer class and an empty static nested class; neither holds data.
 */
package com.belbevo.lfgos.domains;

public class UpdateHostelAttendanceRequest {

    public static class UpdateHostelAttendanceData{
    }

}
