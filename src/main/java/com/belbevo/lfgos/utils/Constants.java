/*
 * Groups constants in nested interfaces, here BillDesk with an inner AuthStatus.
 */
package com.belbevo.lfgos.utils;

/**
 * Constant values
 */

public class Constants {


    public interface BillDesk {

        interface AuthStatus {
        }


    }



}
