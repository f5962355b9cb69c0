/*
 * Empty holder class with no fields or methods in its body.
 */
package com.belbevo.lfgos;

public class BR {
}
