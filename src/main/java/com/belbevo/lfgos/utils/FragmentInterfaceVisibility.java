/*
 * Declares an interface with no methods, so implementing it requires no code.
 */
package com.belbevo.lfgos.utils;

public interface FragmentInterfaceVisibility {
}
