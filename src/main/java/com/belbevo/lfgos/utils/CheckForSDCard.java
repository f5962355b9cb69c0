/*
 * Declares the CheckForSDCard class in the utils package, with no members.
 */
package com.belbevo.lfgos.utils;

public class CheckForSDCard {

}
