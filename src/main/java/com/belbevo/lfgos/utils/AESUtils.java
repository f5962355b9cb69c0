/*
 * Keeps a key as bytes from a fixed string in one private static field.
 */
package com.belbevo.lfgos.utils;

public class AESUtils {

    private static final byte[] keyBytes = "AES_KEY_PLACEHOLDER_0000".getBytes();
}
