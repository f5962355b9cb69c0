/*
 * Declares a public class with no fields or methods.
 */
package com.belbevo.lfgos.utils;

public class FileCache {
}
